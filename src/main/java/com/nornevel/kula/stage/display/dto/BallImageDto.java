/*
 * Bundles a domain Ball with the scene2d actors that draw it and its Dot type, plus a lifecycle
 * state. StagePresenter marks a ball DEAD before asking the view to remove it.
 */
package com.nornevel.kula.stage.display.dto;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.nornevel.kula.stage.domain.Ball;
import com.nornevel.kula.stage.domain.BallState;
import com.nornevel.kula.themes.domain.heroes.Dot;

public class BallImageDto {

	private Ball ball;
	private Actor actor;
	private Actor ballImage;
	/**
	 * Every new ball starts RUNNING; only setBallState changes it.
	 */
	private BallState ballState = BallState.RUNNING;
	private Dot dotType;

	public BallImageDto(Ball ball, Actor ballGroup, Actor ballImage, Dot dotType) {
		this.ball = ball;
		// actor is the ball's enclosing group, kept apart from ballImage, the image inside it.
		this.actor = ballGroup;
		this.ballImage = ballImage;
		this.dotType = dotType;
	}

	public void setBallState(BallState ballState) {
		this.ballState = ballState;
	}

	public Ball getBall() {
		return ball;
	}

	public Actor getActor() {
		return actor;
	}

	public Actor getBallImage() {
		return ballImage;
	}

	public Dot getDotType() {
		return dotType;
	}

	/**
	 * Compares the current state with the one given.
	 */
	public boolean is(BallState state) {
		return this.ballState.equals(state);
	}

}
