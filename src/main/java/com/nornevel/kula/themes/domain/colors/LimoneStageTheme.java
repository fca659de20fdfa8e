/*
 * Limone theme, the lowest nonzero cost at 10: colours for the background, the score font and both
 * ball roles, with buttons, errors and ball lookup from AbstractTheme.
 */
package com.nornevel.kula.themes.domain.colors;

import com.badlogic.gdx.graphics.Color;
import com.nornevel.engine2d.utils.ColorUtils;

public class LimoneStageTheme extends AbstractTheme {

	@Override
	public Color getBackground() {
		// Triplets are 0-255 components for getTransformedColor; the trailing 1 keeps the colour
		// fully opaque.
		return ColorUtils.getTransformedColor(122, 182, 68, 1);
	}

	@Override
	public Color getScoreFontColor() {
		return ColorUtils.getTransformedColor(58, 90, 32, 1);
	}

	@Override
	public Color getBlueBallColor() {
		return ColorUtils.getTransformedColor(198, 211, 44, 1);
	}

	@Override
	public Color getRedBallColor() {
		return ColorUtils.getTransformedColor(13, 145, 69, 1);
	}

	@Override
	public void setRemoveBallColor(Color color) {
		// Fills the given Color in place, passing the same input 228 to all three channels and
		// alpha 1.
		color.set(ColorUtils.getValue(228), ColorUtils.getValue(228), ColorUtils.getValue(228), 1);
	}

	@Override
	public StageThemeType getType() {
		return StageThemeType.LIMONE;
	}

}
