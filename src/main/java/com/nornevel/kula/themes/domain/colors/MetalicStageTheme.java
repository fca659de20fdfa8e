package com.nornevel.kula.themes.domain.colors;

import com.badlogic.gdx.graphics.Color;
import com.nornevel.engine2d.utils.ColorUtils;

public class MetalicStageTheme extends AbstractTheme {

	@Override
	public Color getBackground() {
		return ColorUtils.getTransformedColor(186, 184, 167, 1);
	}

	public Color getScoreFontColor() {
		return ColorUtils.getTransformedColor(156, 163, 151, 1);
	}

	@Override
	public Color getBlueBallColor() {
		// Blue and red balls are near-black and near-white here, so contrast depends on the
		// mid-grey background.
		return ColorUtils.getTransformedColor(45, 48, 49, 1);
	}

	@Override
	public Color getRedBallColor() {
		return ColorUtils.getTransformedColor(242, 246, 245, 1);
	}

	@Override
	public void setRemoveBallColor(Color color) {
		// Uses setTransformedColor on 0-255 values instead of set; alpha is not passed and is left
		// to that helper.
		ColorUtils.setTransformedColor(color, 255, 255, 255);
	}

	@Override
	public StageThemeType getType() {
		return StageThemeType.METALIC;
	}

}
