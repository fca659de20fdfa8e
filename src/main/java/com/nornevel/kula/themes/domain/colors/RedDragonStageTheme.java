/*
 * Red Dragon theme, cost 50: on top of the usual colour set it replaces the inherited error
 * colour, so errors show as 10,10,200 instead of AbstractTheme's 1,0,0,1.
 */
package com.nornevel.kula.themes.domain.colors;

import com.badlogic.gdx.graphics.Color;
import com.nornevel.engine2d.utils.ColorUtils;

public class RedDragonStageTheme extends AbstractTheme {

	@Override
	public Color getBackground() {
		return ColorUtils.getTransformedColor(255, 184, 50, 1);
	}

	public Color getScoreFontColor() {
		return ColorUtils.getTransformedColor(235, 134, 10, 1);
	}

	@Override
	public Color getBlueBallColor() {
		return ColorUtils.getTransformedColor(155, 10, 10, 1);
	}

	@Override
	public Color getRedBallColor() {
		return ColorUtils.getTransformedColor(255, 2, 2, 1);
	}

	@Override
	public void setRemoveBallColor(Color color) {
		// No alpha is passed, so what the Color's alpha becomes is left to setTransformedColor.
		ColorUtils.setTransformedColor(color, 255, 255, 255);
	}

	@Override
	public Color getErrorBallColor(){
		return ColorUtils.getTransformedColor(10, 10, 200, 1);
	}
	
	@Override
	public StageThemeType getType() {
		return StageThemeType.RED_DRAGON;
	}


}
