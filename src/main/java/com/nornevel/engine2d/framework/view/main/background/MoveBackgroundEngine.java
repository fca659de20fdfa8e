/*
 * Shows a texture enlarged past the screen and slides it forever between random offsets. display
 * sizes and places the image, then attaches a forever action. That action reads and updates
 * previousX and previousY, which hold the current target offset unnegated, and chains one
 * MoveToAction after another.
 */
package com.nornevel.engine2d.framework.view.main.background;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nornevel.engine2d.math.MathRound;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.utils.ScreenUtils;

import org.apache.commons.lang.math.RandomUtils;

public class MoveBackgroundEngine extends BackgroundViewEngine {

	private Image background;

	private int previousX;
	private int previousY;
	/**
	 * getRandom needs (width - 1) * (size - 1) to be at least 1, so size must leave that much
	 * room.
	 */
	private float size = 3f;
	private final String backgroundPath;
	private float speed = 0.04f;

	public MoveBackgroundEngine(final String backgroundPath) {
		this.backgroundPath = backgroundPath;
	}

	public MoveBackgroundEngine(final String backgroundPath, final float size) {
		this.backgroundPath = backgroundPath;
		this.size = size;
	}

	public void setSize(final float size) {
		this.size = size;
	}

	public void setSpeed(final float speed) {
		this.speed = speed;
	}

	@Override
	public void dispose() {
		// display must have run first, because background is only assigned there.
		background.remove();
	}

	private Texture getImage(final String backGroundPath) {
		return TexturePool.getTexture(backGroundPath);
	}

	@Override
	public void display(final Stage stage) {
		final Texture image = getImage(backgroundPath);

		background = new Image(image);
		final Vector2 normalizeToScreen = ScreenUtils.normalizeToScreen(background.getWidth(), background.getHeight());
		int width = (int) normalizeToScreen.x;
		int height = (int) normalizeToScreen.y;
		background.setSize(width * size, height * size);

		stage.addActor(background);

		// The start offset lies between 1 and (width-1)*(size-1), negated, so the image's corner
		// sits left of and below the screen origin; like each target, it is kept unnegated.
		this.previousX = getRandom(width);
		this.previousY = getRandom(height);
		background.setPosition(-previousX, -previousY);
		background.addAction(getAction());
	}

	private Action getAction() {
		final int width = Gdx.graphics.getWidth();
		final int height = Gdx.graphics.getHeight();
		// Targets are drawn from the screen's pixel size, not from the normalised image size used
		// for the start offset.
		return Actions.forever(getMoveToAction(width, height));
	}

	private Action getMoveToAction(final int screenWidth, final int screenHeight) {
		return new Action() {

			MoveToAction moveTo = new MoveToAction();

			boolean start = true;

			@Override
			public boolean act(final float delta) {
				boolean finished = false;
				// The first call picks a target at once. Later calls advance the current move and
				// pick the next target when it ends.
				if (start || moveTo.act(delta)) {
					start = false;
					int widthPoint = 0;
					int heightPoint = 0;
					double distance = 0d;
					// pick a random target that differs from the previous one
					while (distance <= 0) {
						widthPoint = getRandom(screenWidth);
						heightPoint = getRandom(screenHeight);
						distance = MathRound.distance(widthPoint, heightPoint, previousX, previousY);
					}
					previousX = widthPoint;
					previousY = heightPoint;
					// Speed is in screen widths per second: distance 400 on an 800-wide screen at
					// speed 0.04 gives 0.5 / 0.04 = 12.5 seconds.
					final float duration = (float) ((distance / screenWidth) / speed);
					moveTo = new MoveToAction();
					moveTo.setPosition(-widthPoint, -heightPoint);
					moveTo.setDuration(duration);
					// The inner move is never added to the actor, so it must be told which actor
					// to move, namely the one the forever action runs on.
					moveTo.setActor(getActor());
					finished = true;
				}
				return finished;
			}

		};
	}

	private int getRandom(final int width) {
		// nextInt(n) returns 0 to n-1, so the result is 1 to n. Width 800 with size 3 gives n =
		// 1598 and values from 1 to 1598.
		return RandomUtils.nextInt((int) ((width - 1) * (size - 1))) + 1;
	}
}
