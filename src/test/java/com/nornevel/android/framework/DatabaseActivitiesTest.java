/*
 * Checks that activities built on the framework copy a bundled SQLite database out of their assets
 * and then serve injected beans that read and write it. Before each test, a note table with one
 * row is written to a file under target. Each test activity hands that file out as its "database"
 * asset through a mocked AssetManager. One long test walks through a plain activity, an activity
 * configured to add, a fragment activity and a preference activity, counting rows as they change.
 * Another test checks the backup file name built from the application path.
 */
package com.nornevel.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;

import android.content.ContentValues;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.nornevel.android.R;
import com.nornevel.android.fragments.BaseFragmentActivity;
import com.nornevel.android.fragments.FormFragment;
import com.nornevel.android.framework.application.Mode;
import com.nornevel.android.framework.ormlite.DataBaseProvider;
import com.nornevel.android.framework.ormlite.DatabaseBackup;
import com.nornevel.android.framework.ormlite.DatabaseHelper;
import com.nornevel.android.framework.ormlite.SimpleService;
import com.nornevel.di.Injector;
import com.nornevel.di.annotation.Wire;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.AdditionalAnswers;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DatabaseActivitiesTest {

    /**
     * Maps onto the table that bundledDatabase creates, with the id generated by the database.
     */
    @DatabaseTable(tableName = "note")
    public static class Note {
        @DatabaseField(generatedId = true)
        Long id;
        @DatabaseField
        String text;
    }

    /**
     * count goes through the service's DAO, so the result shows which database the bean currently
     * reaches.
     */
    public static class NoteService extends GenericService<Note> {
        long count() throws Exception {
            return getDAO().countOf();
        }
    }

    /**
     * Receives the provider and the helper by field injection, so the test can compare them.
     */
    public static class Holder {
        @Wire
        DataBaseProvider provider;
        @Wire
        DatabaseHelper helper;
    }

    /**
     * Each activity builds a new injector that registers the same two classes.
     */
    static Injector injector() {
        Injector injector = new Injector();
        injector.register(NoteService.class);
        injector.register(DataBaseProvider.class);
        return injector;
    }

    /**
     * Resolved against the working directory once, when the class loads, so every later open finds
     * the same file.
     */
    private static final File BUNDLED = new File("target/test-db/database").getAbsoluteFile();

    /**
     * The activity's assets, with the bundled database that the test made.
     */
    static AssetManager withBundledDatabase(AssetManager assets) {
        // Every call goes through to the real assets except open("database").
        AssetManager bundled = mock(AssetManager.class, AdditionalAnswers.delegatesTo(assets));
        try {
            // The answer opens a new stream on each call, so the asset can be read more than once.
            doAnswer(invocation -> new FileInputStream(BUNDLED)).when(bundled).open("database");
        } catch (IOException e) {
            // open is declared to throw IOException, so the stubbing call has to handle it.
            throw new IllegalStateException(e);
        }
        return bundled;
    }

    public static class NotesActivity extends BaseActivity {
        @Override
        public Injector getInjector() {
            return injector();
        }

        @Override
        public AssetManager getAssets() {
            return withBundledDatabase(super.getAssets());
        }
    }

    /**
     * Keeps the base application path but switches on dev mode and ADD mode and lists the Note
     * table. After this activity starts, the count reads 3 where the plain activity read 2.
     */
    public static class AddingNotesActivity extends NotesActivity {
        @Override
        public Configuration getConfiguration() {
            final Configuration base = super.getConfiguration();
            return new Configuration() {
                @Override
                public String getApplicationPath() {
                    return base.getApplicationPath();
                }

                @Override
                public boolean isDev() {
                    return true;
                }

                @Override
                public Mode getMode() {
                    return Mode.ADD;
                }

                @Override
                public Class[] getTables() {
                    return new Class[] {Note.class};
                }
            };
        }
    }

    /**
     * The title is set in onCreateForm, and the test then reads it through the activity.
     */
    public static class TitleFragment extends FormFragment {
        @Override
        protected int getRootId() {
            return R.layout.component_headerbuttonlist;
        }

        @Override
        protected void onCreateForm() {
            setText(R.id.headerButtonListComponent_title, "Notes");
        }
    }

    public static class NotesFragmentActivity extends BaseFragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The frame takes the R.id.content id so that the fragment transaction has a container
            // to add into.
            frame.setId(R.id.content);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(R.id.content, new TitleFragment()).commit();
        }

        @Override
        public Injector getInjector() {
            return injector();
        }

        @Override
        public AssetManager getAssets() {
            return withBundledDatabase(super.getAssets());
        }
    }

    public static class NotesPreferenceActivity extends BasePreferenceActivity {
        @Override
        protected Injector getInjector() {
            return injector();
        }

        @Override
        public AssetManager getAssets() {
            return withBundledDatabase(super.getAssets());
        }
    }

    /**
     * The bundled database asset: a note table with one row.
     */
    @Before
    public void bundledDatabase() {
        // The old file is deleted first, so each test starts with exactly one bundled row.
        BUNDLED.getParentFile().mkdirs();
        BUNDLED.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(BUNDLED, null);
        db.execSQL("CREATE TABLE note (id INTEGER PRIMARY KEY AUTOINCREMENT, text VARCHAR)");
        ContentValues values = new ContentValues();
        values.put("text", "bundled");
        db.insert("note", null, values);
        db.close();
    }

    @Test
    public void activitiesCopyTheBundledDatabaseAndServeBeansThatReachIt() throws Exception {
        NotesActivity activity = Robolectric.buildActivity(NotesActivity.class).setup().get();
        // The copy is placed in the app's data directory under the versioned name that the backup
        // test also expects.
        File copy = new File(activity.getApplicationInfo().dataDir, "database_ver_1_db.sqlite");
        assertTrue(copy.exists());
        assertEquals(1, activity.getBean(NoteService.class).count());
        Holder holder = activity.inject(new Holder());
        // The injected helper and the helper behind the provider are the same instance.
        assertSame(holder.helper, holder.provider.getDatabaseHelper());

        Note note = new Note();
        note.text = "saved";
        // This service reaches the DAO straight through the helper, apart from NoteService, yet
        // NoteService still sees the new row.
        new SimpleService<Note>() {
            @Override
            protected Dao<Note, Long> getDao() {
                return holder.provider.getDatabaseHelper().getDaos(Note.class);
            }
        }.save(note);
        assertEquals(2, activity.getBean(NoteService.class).count());

        // Once the helper is closed, getBean returns null for the service.
        holder.helper.close();
        assertNull(activity.getBean(NoteService.class));

        AddingNotesActivity adding = Robolectric.buildActivity(AddingNotesActivity.class).setup().get();
        assertEquals(3, adding.getBean(NoteService.class).count());

        NotesFragmentActivity fragments = Robolectric.buildActivity(NotesFragmentActivity.class).setup().get();
        assertEquals("Notes", ((TextView) fragments.findViewById(R.id.headerButtonListComponent_title)).getText().toString());
        assertNotNull(fragments.inject(new Holder()).helper);

        ActivityController<NotesPreferenceActivity> opened = Robolectric.buildActivity(NotesPreferenceActivity.class).setup();
        NotesPreferenceActivity preferences = opened.get();
        // The preference activity stores the copy's path in the static DB_FILE_PATH.
        assertEquals(copy.getPath(), Configuration.DB_FILE_PATH);
        assertEquals(3, preferences.getBean(NoteService.class).count());
        assertNotNull(preferences.inject(new Holder()).provider);
        // Destroying the activity clears its beans.
        opened.pause().stop().destroy();
        assertNull(preferences.getBean(NoteService.class));
    }

    @Test
    public void backupFileNameTakesTheVersionWithOrWithoutATrailingSlash() {
        Configuration configuration = new Configuration();
        configuration.setApplicationPath("/data/app");
        // With or without a trailing slash, the path ends up with exactly one separator before the
        // file name.
        assertEquals("/data/app/database_ver_1_db.sqlite", new DatabaseBackup(configuration).getGeneratedFilePath());
        configuration.setApplicationPath("/data/app/");
        assertEquals("/data/app/database_ver_1_db.sqlite", new DatabaseBackup(configuration).getGeneratedFilePath());
    }
}
