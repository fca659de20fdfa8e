/*
 * Gray Orange theme, cost 25: fixed colours for the background, the score font, both ball roles
 * and the remove colour, with buttons and errors inherited from AbstractTheme.
 */
package com.nornevel.kula.themes.domain.colors;

import com.badlogic.gdx.graphics.Color;
import com.nornevel.engine2d.utils.ColorUtils;

public class GrayOrangeStageTheme extends AbstractTheme {

	@Override
	public Color getBackground() {
		// The 0-255 triplets here are handed to getTransformedColor; alpha is passed as 1, meaning
		// fully opaque.
		return ColorUtils.getTransformedColor(187, 173, 160, 1);
	}

	public Color getScoreFontColor() {
		return ColorUtils.getTransformedColor(204, 192, 179, 1);
	}

	@Override
	public Color getBlueBallColor() {
		return ColorUtils.getTransformedColor(237, 207, 114, 1);
	}

	@Override
	public Color getRedBallColor() {
		return ColorUtils.getTransformedColor(245, 149, 99, 1);
	}

	@Override
	public void setRemoveBallColor(Color color) {
		// Writes into the caller's Color instead of allocating one; this theme uses distinct
		// channel inputs 238, 228 and 218, with alpha 1.
		color.set(ColorUtils.getValue(238), ColorUtils.getValue(228), ColorUtils.getValue(218), 1);
	}

	@Override
	public StageThemeType getType() {
		return StageThemeType.GRAY_ORANGE;
	}

}
