/*
 * Keeps entries in a map by id; re-adding an id replaces its entry, and getAll returns a new
 * unordered list.
 */
package com.nornevel.android.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Store<T extends StoreEntry> {

	private HashMap<Long, T> data = new HashMap<Long, T>();

	public void add(T t) {
		data.put(t.getId(), t);
	}

	public T get(Long id) {
		return data.get(id);
	}

	public List<T> getAll() {
		return new ArrayList<T>(data.values());
	}
}
