/*
 * The contract every stage theme fulfils, plus the catalogue of themes that can be bought: a theme
 * reports its StageThemeType and the colours and atlas names the stage draws with.
 */
package com.nornevel.kula.themes.domain.colors;

import com.badlogic.gdx.graphics.Color;
import com.nornevel.kula.stage.domain.Ball;

public interface StageTheme {
	public enum StageThemeType implements Buyable {
		/**
		 * Cost and display name for each constant; NORMAL is the only one costing 0.
		 */
		NORMAL(0, "Default"), LIMONE(10, "Limone"), GRAY_ORANGE(25, "Gray Orange"), RADIO(50, "Radio"), METALIC(50, "Metalic"), RED_DRAGON(50,
				"Red Dragon"), GOLD_CHOCOLADE(100, "Chocolate");

		private int cost;
		private String name;
		private StageThemeType(int cost, String name) {
			this.cost = cost;
			this.name = name;
		}

		@Override
		public int getCost() {
			return cost;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getDescription() {
			// No constant has a description, so callers get null.
			return null;
		}

		
	}

	StageThemeType getType();

	Color getBallColor(Ball ball);

	Color getRedBallColor();

	Color getBlueBallColor();

	Color getErrorBallColor();
	void setRemoveBallColor(Color color);

	Color getScoreFontColor();
	Color getBackground();

	Color getLeftButtonColor();
	Color getRightButtonColor();

	String leftButtonAtlasName();
	String rightButtonAtlasName();

}
