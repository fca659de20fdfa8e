/*
 * Describes a purchasable item by cost, name and description; the shared Function casts any
 * Buyable and turns anything else, null included, into null.
 */
package com.nornevel.kula.themes.domain.colors;

import com.google.common.base.Function;

/**
 * Objetos que se pueden comprar
 */
public interface Buyable {
	Function<Object, Buyable> GET_AS_BUYABLE_FUNCTION = new Function<Object, Buyable>() {
		public Buyable apply(Object input) {
			return input instanceof Buyable ? (Buyable) input : null;
		}
	};

	int getCost();
	String getName();
	String getDescription();
	
}
