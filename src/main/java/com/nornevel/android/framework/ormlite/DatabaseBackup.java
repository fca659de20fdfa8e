/*
 * Copies the database file bundled in the app's assets to storage under the configured application
 * path. createBackup writes it to a versioned name, whose path getGeneratedFilePath returns and
 * whose existence isGeneratedFileExist checks. temporaryForDataLoading writes the same asset to
 * test.sqlite in that directory and returns that path. Every copy goes through saveFileInPath,
 * which logs and swallows I/O errors, so callers get no sign that a copy failed.
 */
package com.nornevel.android.framework.ormlite;

import android.content.Context;
import android.util.Log;

import com.nornevel.android.framework.Configuration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseBackup {
    
    private final Configuration configuration;
    
    public DatabaseBackup(final Configuration configuration) {
        this.configuration = configuration;
    }
    
    public void createBackup(final Context context) {
        String filePath = configuration.getApplicationPath();
        saveFileInPath(context, getGeneratedFilePath(filePath));
        
    }
    
    private void saveFileInPath(final Context context, String filePath) {
        // open the bundled db asset as the input stream and the target file as the output stream;
        // both are closed when the copy ends, whether it succeeds or fails
        try (InputStream myinput = context.getAssets().open(configuration.getDataBaseAssetsPath());
                OutputStream myoutput = new FileOutputStream(filePath)) {
            
            Log.i(DatabaseHelper.class.getName(), "DB Path : " + filePath);
            
            // transfer bytes from the input to the output file
            byte[] buffer = new byte[1024];
            int length;
            // The loop ends when read returns -1 at the end of the asset; only the bytes actually
            // read are written.
            while ((length = myinput.read(buffer)) > 0) {
                myoutput.write(buffer, 0, length);
            }
            myoutput.flush();
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    private String getGeneratedFilePath(final String filePath) {
        String outfilename = null;
        String preFileName = "database_ver_";
        String postFileName = "_db.sqlite";
        String file = preFileName + configuration.getVersion() + postFileName;
        
        // A separator is added only when needed: path /data/app with version 3 gives
        // /data/app/database_ver_3_db.sqlite, and /data/app/ gives the same result.
        if (filePath.endsWith("/")) {
            outfilename = filePath + file;
        } else {
            outfilename = filePath + "/" + file;
        }
        return outfilename;
    }
    
    private boolean checkdatabase(final String filePath) {
        boolean checkdb = false;
        String myPath = getGeneratedFilePath(filePath);
        File dbfile = new File(myPath);
        checkdb = dbfile.exists();
        Log.i(DatabaseHelper.class.getName(), "DB Exist : " + checkdb);
        return checkdb;
    }
    
    public boolean isGeneratedFileExist() {
        return checkdatabase(configuration.getApplicationPath());
    }
    
    public String getGeneratedFilePath() {
        return getGeneratedFilePath(configuration.getApplicationPath());
    }
    
    public String temporaryForDataLoading(final Context context) {
        // Unlike getGeneratedFilePath, this always inserts a slash, whatever the configured path
        // ends with.
        String path = configuration.getApplicationPath() + "/test.sqlite";
        saveFileInPath(context, path);
        return path;
    }
    
}
