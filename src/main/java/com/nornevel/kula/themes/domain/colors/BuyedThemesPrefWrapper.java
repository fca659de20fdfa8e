/*
 * Keeps bought values of cls in sync with one comma-separated preference: the constructor parses
 * it once, and addElement appends and rewrites it.
 */
package com.nornevel.kula.themes.domain.colors;

import com.badlogic.gdx.Preferences;
import com.nornevel.commons.EnumUtils;
import com.nornevel.commons.base.Optional;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Encapsula la lectura de los diferentes temas comprados desde las preferencias
 */
public class BuyedThemesPrefWrapper<T> {
	private final Preferences preferences;
	private String key;
	private Class<T> cls;
	private final List<T> types = new ArrayList<>();
	private static final String SEPARATOR = ",";

	public BuyedThemesPrefWrapper(Preferences preferences, String key, Class<T> cls) {
		this.preferences = preferences;
		this.key = key;
		this.cls = cls;
		String themeList = preferences.getString(key);
		buildList(themeList);
	}

	private void buildList(String string) {
		if (string != null) {
			String[] split = string.split(SEPARATOR);
			for (String name : split) {
				// Unknown names are skipped; repeated names are kept.
				Optional<T> e = EnumUtils.getEnum(cls, name);
				if (e.isPresent()) {
					types.add(e.get());
				}
			}
		}
	}

	public List<T> getElements(){
		// This is the live internal list, so changes made through it are saved only when a later
		// addElement rewrites the key.
		return types;
	}

	public void addElement(T theme) {
		if (!types.contains(theme)) {
			types.add(theme);
			// Example: adding LIMONE to [NORMAL] stores NORMAL,LIMONE, and flush then persists it.
			String join = StringUtils.join(types, SEPARATOR);
			preferences.putString(key, join);
			preferences.flush();
		}
	}

}
