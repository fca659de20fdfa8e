/*
 * Default theme, cost 0: besides the usual colours it overrides the left button colour, so the
 * left button no longer follows the red ball colour.
 */
package com.nornevel.kula.themes.domain.colors;

import com.badlogic.gdx.graphics.Color;
import com.nornevel.engine2d.utils.ColorUtils;

public class NormalStageTheme extends AbstractTheme {

	@Override
	public Color getBackground() {
		return ColorUtils.getTransformedColor(250, 230, 209, 1);
	}

	public Color getScoreFontColor() {
		return ColorUtils.getTransformedColor(255, 198, 139, 1);
	}

	@Override
	public Color getBlueBallColor() {
		// Built directly from 0-1 floats rather than through ColorUtils; the right button inherits
		// this colour.
		return new Color(0.117f, 0.654f, 1f, 1f);
	}

	@Override
	public Color getRedBallColor() {
		return ColorUtils.getTransformedColor(231, 105, 22, 1);

	}

	@Override
	public Color getLeftButtonColor() {
		return ColorUtils.getTransformedColor(255, 135, 50, 1);
	}

	@Override
	public void setRemoveBallColor(Color color) {
		color.set(0, 0, 0, 1);
	}

	@Override
	public StageThemeType getType() {
		return StageThemeType.NORMAL;
	}

}
