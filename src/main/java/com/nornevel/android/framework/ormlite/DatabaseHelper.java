/*
 * OrmLite open helper over a given SQLite file at schema version 1. The create and upgrade hooks
 * are empty, so the tables already in the file are used as they are. getDaos wraps getDao and
 * returns null, after printing the stack trace, when the DAO cannot be built. close shuts the
 * connection and then runs a command the owner must set beforehand; without one it throws, after
 * the connection is already closed.
 */
package com.nornevel.android.framework.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.nornevel.android.framework.Configuration;
import com.nornevel.framework.Command;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    
    private Command<DatabaseHelper> onCloseCommand;
    
    public Command<DatabaseHelper> getOnCloseCommand() {
        return onCloseCommand;
    }
    
    public void setOnCloseCommand(final Command<DatabaseHelper> onCloseCommand) {
        this.onCloseCommand = onCloseCommand;
    }
    
    /**
     * Opens the file whose path the configuration keeps; OrmLite's helper manager calls this one.
     */
    public DatabaseHelper(final Context context) {
        this(context, Configuration.DB_FILE_PATH);
    }

    public DatabaseHelper(final Context context, final String filePath) {
        // filePath is passed as the database name, so the helper opens that file, with no cursor
        // factory.
        super(context, filePath, null, 1);
        Log.i("cc1", "DatabaseHelper initialized file: " + filePath);
    }
    
    @Override
    public void onCreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {
    }
    
    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource, final int oldVersion, final int newVersion) {
        
    }
    
    /**
     * The cast to D is unchecked: asking for a DAO type other than the one OrmLite builds fails
     * with ClassCastException at the caller.
     */
    public <D extends Dao<T, Long>, T> D getDaos(final Class<T> clazz) {
        
        Dao<T, Long> dao = null;
        try {
            dao = getDao(clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        
        return (D) dao;
    }
    
    @Override
    public void close() {
        super.close();
        if (onCloseCommand == null) {
            throw new IllegalStateException("Clean command not implemented. You shoud clean your stuff!!");
        }
        onCloseCommand.execute(this);
    }
    
}
