/*
 * Prepares the database and produces its DatabaseHelper from a Configuration. load first runs
 * createBackup: when the versioned copy is missing, or the configuration is dev, NEW mode copies
 * the asset database to the versioned file. ADD mode instead copies it to a temporary file, reads
 * every configured table into a map keyed by class, then closes that helper and drops it. load
 * then opens or reuses the cached helper and hooks its close to the handler given to
 * setCloseHandler. In dev ADD mode it writes the saved rows through that helper.
 */
package com.nornevel.android.framework.ormlite;

import android.content.Context;
import android.util.Log;

import com.google.common.collect.Maps;
import com.j256.ormlite.dao.Dao;
import com.nornevel.android.framework.Configuration;
import com.nornevel.android.framework.application.Application;
import com.nornevel.android.framework.application.Mode;
import com.nornevel.framework.Command;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class DatabaseLoader {
    
    private final Context context;
    
    private DatabaseHelper databaseHelper;
    
    private CloseConnectionHandler closeConnectionHandler;
    
    public DatabaseLoader(final Context context) {
        this.context = context;
    }
    
    public void load(final Application application, final Configuration configuration) {
        
        DatabaseBackup databaseBackup = new DatabaseBackup(configuration);
        HashMap<Object, Object> maps = createBackup(configuration, databaseBackup);
        
        // The helper is cached in one field, so this path takes effect only if no helper is
        // cached; after ADD mode the field is null, so a fresh helper opens on the versioned file.
        getHelper(databaseBackup.getGeneratedFilePath()).setOnCloseCommand(new Command<DatabaseHelper>() {
            
            @Override
            public Result execute(final DatabaseHelper type) {
                // The handler is read when the helper closes, not now, so setCloseHandler must be
                // called before that; a missing handler gives NullPointerException.
                closeConnectionHandler.close();
                return null;
            }
        });
        handleInitData(configuration, maps);
        
    }
    
    private void handleInitData(final Configuration configuration,
            final HashMap<Object, Object> maps) {
        // Rows are written only in dev and ADD together; in ADD without dev, createBackup may
        // still fill the map, but nothing is written.
        if (configuration.isDev()) {
            if (configuration.isMode(Mode.ADD)) {
                for (Object clazz : maps.keySet()) {
                    // getHelper() returns the helper cached by load; rows that fail to insert are
                    // logged and skipped.
                    Dao daos = getHelper().getDaos((Class<?>) clazz);
                    for (Object object : (Iterable<?>) maps.get(clazz)) {
                        try {
                            daos.create(object);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
    
    private HashMap<Object, Object> createBackup(final Configuration configuration,
            final DatabaseBackup databaseBackup) {
        HashMap<Object, Object> maps = Maps.newHashMap();
        
        // NEW and ADD are tested separately, so a configuration matching both would copy the
        // versioned file and also read the temporary one.
        if (!databaseBackup.isGeneratedFileExist() || configuration.isDev()) {
            if (configuration.isMode(Mode.NEW)) {
                Log.i("log", "create Beckup");
                databaseBackup.createBackup(context);
            }
            if (configuration.isMode(Mode.ADD)) {
                String path = databaseBackup.temporaryForDataLoading(context);
                DatabaseHelper helper = getHelper(path);
                helper.setOnCloseCommand(new Command<DatabaseHelper>() {
                    
                    @Override
                    public Result execute(final DatabaseHelper databaseHelper) {
                        return null;
                    }
                });
                for (Class<?> clazz : configuration.getTables()) {
                    Dao<?, Long> daos = helper.getDaos(clazz);
                    
                    List<?> list;
                    try {
                        list = daos.queryForAll();
                        // A table whose query fails gets no entry in the map, so handleInitData
                        // skips it.
                        maps.put(clazz, list);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                
                // getHelper() returns the cached temporary helper here, not one on DB_FILE_PATH.
                // The no-op command set above keeps close from throwing, and clearing the field
                // lets load open a new helper.
                getHelper().close();
                databaseHelper = null;
            }
        }
        return maps;
    }
    
    /**
     * Opens a helper on DB_FILE_PATH only when none is cached; after load it returns the helper
     * load created.
     */
    public DatabaseHelper getDbHelper() {
        return getHelper();
    }
    
    private DatabaseHelper getHelper() {
        return getHelper(Configuration.DB_FILE_PATH);
    }
    
    private DatabaseHelper getHelper(final String path) {
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context, path);
        }
        
        return databaseHelper;
    }
    
    public void setCloseHandler(final CloseConnectionHandler closeConnectionHandler) {
        this.closeConnectionHandler = closeConnectionHandler;
    }
    
    public interface CloseConnectionHandler {
        void close();
    }
}
