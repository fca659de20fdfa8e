/*
 * Builds scene2d Labels, each with a font taken from FontPool.getNew in the NORNEVEL face and
 * scaled per call. One variant adds a background and starts out transparent. The others can pin
 * the alpha the label is drawn with, so the parent's alpha is ignored.
 */
package com.nornevel.engine2d.framework.view.factory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.pools.FontPool;
import com.nornevel.engine2d.pools.FontPool.Font;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.pools.TexturePool.TexturePack;
import com.nornevel.engine2d.tools.view.Colors;
import com.nornevel.engine2d.tools.view.Ratio;

@Deprecated
public final class UiFactory {

	public static Label createLabel(final String text, final float size, final Drawable drawable) {
		final BitmapFont bitmapFont = FontPool.getNew(Font.NORNEVEL);
		// The scale combines camera zoom and size, so zoom 2 with size 0.5 gives a scale of 1.
		bitmapFont.getData().setScale(CameraUtils.getZoom() * size);
		final LabelStyle style = new LabelStyle(bitmapFont, Colors.WHITE);
		style.font = bitmapFont;
		style.background = drawable;
		final Label label = new Label(text, style);
		label.getStyle().background = drawable;
		// The actor colour is black with alpha 0, so the label draws nothing until its colour is
		// changed.
		label.setColor(0f, 0f, 0f, 0);
		return label;
	}

	public static Label createLabel(final String text, final float size) {
		// The cast selects the Float overload over the Drawable one. A null alpha means the
		// parent's alpha is used as usual.
		return createLabel(text, size, (Float) null);
	}

	public static Label createLabel(final String text, final float size, final Float customAlpha, final Color color) {
		final BitmapFont bitmapFont = FontPool.getNew(Font.NORNEVEL);
		// Unlike the Drawable overload, size is used directly as the scale, with no camera zoom.
		bitmapFont.getData().setScale(size);
		final LabelStyle style = new LabelStyle(bitmapFont, Colors.WHITE);
		style.font = bitmapFont;
		final Label label = new Label(text, style) {

			@Override
			public void draw(Batch batch, float parentAlpha) {
				if (customAlpha == null) {
					super.draw(batch, parentAlpha);
				} else {
					// A set alpha replaces the parent's alpha. With customAlpha 1 the label stays
					// opaque even while its parent fades to 0.3.
					super.draw(batch, customAlpha);
				}
			}

		};
		label.setColor(color);
		return label;
	}

	public static Label createSolidLabel(final String text, final float size, final Color color) {
		return createLabel(text, size, 1f, color);
	}

	public static Label createSolidLabel(final String text, final float size) {
		return createLabel(text, size, 1f, Colors.WHITE);
	}

	public static Label createLabel(final String text, final float size, final Float customAlpha) {
		return createLabel(text, size, customAlpha, Colors.WHITE);
	}

	public static Label getTopMenuLabel(final String text) {
		final BitmapFont bitmapFont = FontPool.getNew(Font.NORNEVEL);
		// The scale comes from Ratio.getSize(.5f) rather than from a caller's size.
		bitmapFont.getData().setScale(Ratio.getSize(.5f));
		final LabelStyle style = new LabelStyle(bitmapFont, Colors.WHITE);
		style.background = TexturePool.getDrawable(TexturePack.PACK, "button");
		return new Label(text, style);
	}
}
