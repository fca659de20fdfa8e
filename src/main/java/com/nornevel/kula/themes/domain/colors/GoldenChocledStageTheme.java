/*
 * Chocolate theme, priced at 100 in StageThemeType: it gives fixed colours for the background, the
 * score font and both ball roles, and inherits the rest from AbstractTheme.
 */
package com.nornevel.kula.themes.domain.colors;

import com.badlogic.gdx.graphics.Color;
import com.nornevel.engine2d.utils.ColorUtils;

public class GoldenChocledStageTheme extends AbstractTheme {

	@Override
	public Color getBackground() {
		// Components look like 0-255 values, which getTransformedColor is given to convert, with
		// alpha already on the 0-1 scale.
		return ColorUtils.getTransformedColor(54, 31, 31, 1f);
	}

	@Override
	public Color getScoreFontColor() {
		return ColorUtils.getTransformedColor(112, 59, 59, 1f);
	}

	@Override
	public Color getBlueBallColor() {
		// There is no button override, so the right button shares this colour and the left button
		// uses 112,160,173 from getRedBallColor.
		return ColorUtils.getTransformedColor(225, 162, 74, 1f);
	}

	@Override
	public Color getRedBallColor() {
		return ColorUtils.getTransformedColor(112, 160, 173, 1f);
	}

	@Override
	public void setRemoveBallColor(Color color) {
		color.set(ColorUtils.getValue(228), ColorUtils.getValue(228), ColorUtils.getValue(228), 1);
	}

	@Override
	public StageThemeType getType() {
		return StageThemeType.GOLD_CHOCOLADE;
	}

}
