/*
 * Keeps entries in named lists and stamps each added entry with an id from one counter shared by
 * all tags. A tag's list is created on first use, so reading, clearing or removing on an unknown
 * tag leaves an empty list behind. The "all" list exists from construction but fills only when
 * callers add to that tag.
 */
package com.nornevel.engine2d.stores;

import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stores entries grouped by tag and assigns them sequential ids.
 */
public class TmpStore<T extends TmpStore.TmpEntry> {

    private static final String ALL = "all";

    private final Map<String, List<T>> tagged = new ConcurrentHashMap<String, List<T>>();
    /**
     * This is the next id to hand out. It starts at 1 and only grows, so ids are never reused
     * after a removal or clear.
     */
    private Long index;

    public TmpStore() {
        tagged.put(ALL, new CopyOnWriteArrayList<T>());
        index = 1L;
    }

    private void addAll(List<T> list, List<? extends T> elements) {
        for (final T t : elements) {
            add(list, t);
        }
    }

    /**
     * Adding the same entry twice gives it the newer id and leaves two references to it in the
     * list.
     */
    private void add(List<T> list, T t) {
        t.setId(index);
        list.add(t);
        index++;
    }

    public void addAll(String tag, List<? extends T> elements) {
        final boolean hasTag = tagged.containsKey(tag);

        if (!hasTag) {
            tagged.put(tag, createNewSynchronizedList());
        }
        final List<T> list = tagged.get(tag);
        addAll(list, elements);
    }

    private List<T> createNewSynchronizedList() {
        return new Vector<T>();
    }

    public void remove(T obj) {
        for (final List<T> list : tagged.values()) {
            list.remove(obj);
        }
        // Ids are nulled only here and in removeAll; remove(tag, el) leaves the id set.
        obj.setId(null);
    }

    public void remove(String tag, T el) {
        this.getData(tag).remove(el);
    }

    public void removeAll(List<T> obj) {
        for (final List<T> list : tagged.values()) {
            list.removeAll(obj);
        }
        for (final T entry : obj) {
            entry.setId(null);
        }
    }

    public void clear() {
        for (final List<T> c : tagged.values()) {
            c.clear();
        }
        // This also drops the tag created in the constructor; getData recreates any tag when it is
        // next asked for.
        tagged.clear();
    }

    public void add(String tag, T obj) {
        add(getData(tag), obj);
    }

    public List<T> getData(String tag) {
        final boolean hasTag = tagged.containsKey(tag);

        if (!hasTag) {
            tagged.put(tag, createNewSynchronizedList());
        }
        return tagged.get(tag);
    }

    public boolean isEmpty(String tag) {
        return getData(tag).isEmpty();
    }

    public static Long getId(TmpEntry el) {
        return el.id;
    }

    public void clear(String tag) {
        this.getData(tag).clear();
    }

    /**
     * The list is stored as given for mainTag, and its entries keep whatever ids they already
     * have.
     */
    public void setStore(String mainTag, List list) {
        tagged.put(mainTag, list);
    }

    public static class TmpEntry {
        private Long id;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }
    }
}
