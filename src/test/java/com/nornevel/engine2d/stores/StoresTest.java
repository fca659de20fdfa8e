/*
 * Tests three stores. TmpStore keeps entries under tags and gives out ids from one growing
 * counter. ServiceManager finds services by type. Store replaces an entry that shares an id.
 */
package com.nornevel.engine2d.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nornevel.android.data.Store;
import com.nornevel.android.data.StoreEntry;
import com.nornevel.helper.manager.ServiceManager;

import java.util.Arrays;

import org.junit.Test;

public class StoresTest {

    static class Entry extends TmpStore.TmpEntry {
    }

    static class Item implements StoreEntry {
        private final Long id;

        Item(long id) {
            this.id = id;
        }

        @Override
        public Long getId() {
            return id;
        }
    }

    @Test
    public void tmpStoreKeepsEntriesUnderTagsWithGrowingIds() {
        TmpStore<Entry> store = new TmpStore<Entry>();
        Entry first = new Entry();
        Entry second = new Entry();
        Entry third = new Entry();
        // Ids come from one counter shared by all tags, so the third entry added, under "items",
        // gets 3.
        store.addAll("enemies", Arrays.asList(first, second));
        store.add("items", third);
        assertEquals(Arrays.asList(first, second), store.getData("enemies"));
        assertEquals(Long.valueOf(3), TmpStore.getId(third));

        // remove(entry) clears the entry's id to null. remove(tag, entry) leaves the id at 2.
        store.remove(first);
        assertNull(first.getId());
        assertEquals(Arrays.asList(second), store.getData("enemies"));
        store.remove("enemies", second);
        assertEquals(Long.valueOf(2), second.getId());
        // Adding an entry again takes the next id, 4. Freed ids are not reused.
        store.add("enemies", first);
        assertEquals(Long.valueOf(4), first.getId());

        // clear empties the tags but keeps the counter, so the next add gets 5.
        store.clear();
        assertTrue(store.isEmpty("enemies"));
        store.add("items", third);
        assertEquals(Long.valueOf(5), third.getId());
    }

    @Test
    public void serviceManagerAndStoreFindTheirEntries() {
        // Lookup matches by assignable type, so asking for CharSequence finds the String. A type
        // with no registered service gives null.
        ServiceManager.addService(Integer.valueOf(5));
        ServiceManager.addService("service");
        assertSame("service", ServiceManager.getService(CharSequence.class));
        assertNull(ServiceManager.getService(Thread.class));

        Store<Item> store = new Store<Item>();
        Item one = new Item(1);
        Item replaced = new Item(1);
        store.add(one);
        store.add(new Item(2));
        // An entry with an id already stored replaces the old one, so two items remain.
        store.add(replaced);
        assertSame(replaced, store.get(1L));
        assertEquals(2, store.getAll().size());
    }
}
