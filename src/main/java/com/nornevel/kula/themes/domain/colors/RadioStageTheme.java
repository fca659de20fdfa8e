/*
 * Radio theme, cost 50: fixed background, score font and ball-role colours, inheriting the buttons
 * and the error colour from AbstractTheme.
 */
package com.nornevel.kula.themes.domain.colors;

import com.badlogic.gdx.graphics.Color;
import com.nornevel.engine2d.utils.ColorUtils;

public class RadioStageTheme extends AbstractTheme {

	@Override
	public Color getBackground() {
		return ColorUtils.getTransformedColor(51, 51, 51, 1);
	}

	public Color getScoreFontColor() {
		return ColorUtils.getTransformedColor(49, 81, 108, 1);
	}

	@Override
	public Color getBlueBallColor() {
		return ColorUtils.getTransformedColor(147, 194, 53, 1);
	}

	@Override
	public Color getRedBallColor() {
		// Through AbstractTheme this also colours the left button, just as 147,194,53 colours the
		// right one.
		return ColorUtils.getTransformedColor(255, 204, 0, 1);
	}

	@Override
	public void setRemoveBallColor(Color color) {
		// Same input for all three channels, with alpha 1.
		color.set(ColorUtils.getValue(228), ColorUtils.getValue(228), ColorUtils.getValue(228), 1);
	}

	@Override
	public StageThemeType getType() {
		return StageThemeType.RADIO;
	}

}
