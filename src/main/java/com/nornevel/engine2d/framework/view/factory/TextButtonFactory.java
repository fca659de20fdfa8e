/*
 * Builds scene2d TextButtons from a TextButtonStyle made of a font and, where given, a background
 * drawable. Menu buttons draw over the pack's "button" drawable in the NORNEVEL font from
 * FontPool, while simple buttons have no background at all. The Command variants wrap the command
 * in an InputListener that runs it on touch down.
 */
package com.nornevel.engine2d.framework.view.factory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.pools.FontPool;
import com.nornevel.engine2d.pools.FontPool.Font;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.pools.TexturePool.TexturePack;

public final class TextButtonFactory {

	private TextButtonFactory() {
	}

	/**
	 * Up and down use the same drawable, so pressing the button does not change its look. The text
	 * colour follows the font and falls back to white.
	 */
	public static final TextButton create(String text, Drawable click, BitmapFont font) {
		TextButtonStyle style = new TextButtonStyle();
		style.font = font;
		if (font.getColor() == null) {
			style.fontColor = Color.WHITE;
		} else {
			// The style keeps the same Color object the font returns; no copy is made here.
			style.fontColor = font.getColor();
		}

		style.up = click;
		style.down = click;

		return new TextButton(text, style);
	}

	/**
	 * No background drawable is set, so only white text is drawn.
	 */
	public static final TextButton create(final String text, final BitmapFont font) {
		TextButtonStyle style = new TextButtonStyle();
		style.font = font;
		style.fontColor = Color.WHITE;
		return new TextButton(text, style);
	}

	public static TextButton createMenuButton(final String title, final EventListener listener) {
		final Drawable drawable = TexturePool.getDrawable(TexturePack.PACK, "button");
		final TextButton textButton = TextButtonFactory.create(title, drawable, FontPool.get(Font.NORNEVEL));
		textButton.addListener(listener);
		return textButton;
	}

	public static TextButton createSimpleButton(final String title, final Command command) {
		return createSimpleButton(title, FontPool.get(Font.NORNEVEL), command);
	}

	public static TextButton createSimpleButton(final String title, final BitmapFont font, final Command command) {
		final TextButtonStyle style = new TextButtonStyle();
		style.font = font;
		style.fontColor = Color.WHITE;
		final TextButton textButton = new TextButton(title, style);
		textButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The command runs on press rather than release, and gets null as its argument.
				command.execute(null);
				// Returning false leaves the touch unclaimed, so this listener receives no later
				// drag or up events for that touch.
				return false;
			}

		});
		return textButton;
	}

	/**
	 * Same touch-down behaviour as createSimpleButton, but drawn over the pack's "button" drawable
	 * in the NORNEVEL font.
	 */
	public static TextButton createMenuButton(final String title, final Command command) {

		return createMenuButton(title, new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				command.execute(null);
				return false;
			}

		});
	}

	@Deprecated
	public static TextButton create(String string, BitmapFont bitmapFont, NinePatch ninePatch) {
		GlyphLayout bounds = new GlyphLayout(bitmapFont, string);
		NinePatchDrawable patchDrawable = new NinePatchDrawable(ninePatch);
		// The patch is kept at least as large as the measured text, so text measuring 120 by 20
		// keeps the patch at least 120 by 20.
		patchDrawable.setMinWidth(bounds.width);
		patchDrawable.setMinHeight(bounds.height);

		TextButtonStyle style = new TextButtonStyle();
		// fontColor stays unset here, unlike in the other create methods.
		style.font = bitmapFont;

		style.up = patchDrawable;
		style.down = patchDrawable;

		return new TextButton(string, style);
	}
}
