/*
 * Shared StageTheme behaviour: the ball and button colours come from the subclass's two ball
 * colours, so each theme mainly supplies those plus background, score font, remove colour and
 * type.
 */
package com.nornevel.kula.themes.domain.colors;

import com.badlogic.gdx.graphics.Color;
import com.nornevel.kula.stage.domain.Ball;
import com.nornevel.kula.stage.domain.BallColor;

public abstract class AbstractTheme implements StageTheme {

	private static final String GRAY_BUTTON = "gray-button";

	@Override
	public Color getBallColor(Ball ball) {
		BallColor color = ball.getColor();
		// Only BLUE and RED get a colour; any other value, null included, yields null.
		return BallColor.BLUE.equals(color) ? getBlueBallColor() : BallColor.RED.equals(color) ? getRedBallColor() : null;
	}

	@Override
	public Color getErrorBallColor() {
		return new Color(1, 0, 0, 1);
	}

	@Override
	public Color getLeftButtonColor() {
		return getRedBallColor();
	}

	@Override
	public Color getRightButtonColor() {
		return getBlueBallColor();
	}

	public String leftButtonAtlasName() {
		return GRAY_BUTTON;
	}

	public String rightButtonAtlasName() {
		return GRAY_BUTTON;
	}

}
