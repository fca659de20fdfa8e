package com.nornevel.kula.themes.domain.colors;

import com.badlogic.gdx.graphics.Color;
import com.nornevel.engine2d.utils.ColorUtils;

public class MetalicStageTheme extends AbstractTheme {

	@Override
	public Color getBackground() {
		return ColorUtils.getTranformedColor(186, 184, 167, 1);
	}

	public Color getScoreFontColor() {
		return ColorUtils.getTranformedColor(156, 163, 151, 1);
	}

	@Override
	public Color getBlueBallColor() {
		// Blue and red balls are near-black and near-white here, so contrast depends on the
		// mid-grey background.
		return ColorUtils.getTranformedColor(45, 48, 49, 1);
	}

	@Override
	public Color getRedBallColor() {
		return ColorUtils.getTranformedColor(242, 246, 245, 1);
	}

	@Override
	public void setRemoveBallColor(Color color) {
		// Uses setTranformedColor on 0-255 values instead of set; alpha is not passed and is left
		// to that helper.
		ColorUtils.setTranformedColor(color, 255, 255, 255);
	}

	@Override
	public StageThemeType getType() {
		return StageThemeType.METALIC;
	}

}
