/*
 * Copies a prebuilt SQLite database from the app's assets into the app's databases directory and
 * opens it read-only. The overridden getReadableDatabase copies the asset when forceRecreate is
 * set or the file is missing. It then opens the file directly through openDatabase rather than
 * through the base helper's own open path. The opened handle is kept in the public database field,
 * which close releases. The version given to the base class is the app's version code, and
 * onUpgrade deletes the file and copies the asset again.
 */
package com.cyvirel.TOEICtest.database;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cyvirel.TOEICtest.AppSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    private final static Boolean DEBUG = false;
    private Context context = null;
    /**
     * Static, so it is shared by every instance and rewritten by each constructor.
     */
    private static String databasePath = null; // database's directory
    private String databaseName;
    private boolean forceRecreate = false;

    public SQLiteDatabase database = null;

    public DatabaseHelper(Activity activity, final String name, boolean forceRecreate) {
        // Using the app's version code as the database version means each new build with a higher
        // code counts as an upgrade and reaches onUpgrade.
        super(activity.getApplicationContext(), name, null, AppSettings.getVersionCode(activity.getApplicationContext()));
       
        this.context = activity.getApplicationContext();
        this.databaseName = name;
        this.forceRecreate = forceRecreate;
        
        ApplicationInfo application = context.getApplicationInfo();  
        // The path ends with a slash, so appending databaseName gives the full file path used by
        // the copy, the existence check and the open.
        databasePath = application.dataDir +"/databases/" ;
    }

    /**
     * copy database from /assets to /data/data/package.name/databases/
     * @throws IOException
     */
    private void copyAssetsDatabase() throws IOException {
        if (DEBUG) Log.d("EnglishTest", "enter copyAssetsDataBase() on SQLiteHelper.");

        File f= new File(databasePath);
        // mkdir creates only the last directory level, which is enough because the app's data
        // directory is its parent.
        if(!f.exists()) f.mkdir();

        InputStream myInput = context.getAssets().open(databaseName);  
        OutputStream myOutput = null;
        try {
            myOutput = new FileOutputStream(databasePath + databaseName);  
            byte[] buffer = new byte[1024];  
            int length;  
            // Copies in 1024-byte chunks until read reports no more bytes.
            while ((length = myInput.read(buffer)) > 0){  
                myOutput.write(buffer, 0, length);  
            }
        } catch (IOException e) {
            // A partial copy is deleted, so it is neither opened nor kept as if it were whole.
            if( myOutput != null ) new File(databasePath + databaseName).delete();
            throw e;
        } finally {
            if( myInput != null ) myInput.close();

            // The output is flushed before closing so buffered bytes reach the file.
            if( myOutput != null ){
                myOutput.flush();
                myOutput.close();
            }
        }

        if (DEBUG) Log.d("EnglishTest", "copy Assets DataBase ok: " + databasePath+databaseName);
    }

    private synchronized void openDatabase() {
        if (DEBUG) Log.d("EnglishTest", "enter openDataBase() on SQLiteHelper.");
        // NO_LOCALIZED_COLLATORS skips locale setup, so the copied file does not need an
        // android_metadata table to open. Read-only fits callers, which only run queries.
        database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, 
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    /**
     * Copy failures are only printed. A partial copy has been deleted, so the next call copies the
     * asset again; the caller still opens whatever file exists, and openDatabase throws if there
     * is none.
     */
    private void createDatabase() {
        try {
            if (DEBUG) Log.e("EnglishTest", "To create db in here....");
            copyAssetsDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void close() {
        // The handle opened by openDatabase is released before the base helper closes its own.
        if(database != null) {
            if( database.isOpen() ) database.close();
            database = null;
        }
        super.close();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        // dbExist is only read in the else branch.
        boolean dbExist = true; 

        // With forceRecreate, the asset is copied over the existing file on every call, discarding
        // any earlier copy.
        if(forceRecreate) createDatabase();
        else {
            dbExist = AppSettings.fileExists(databasePath+databaseName); 
            if( !dbExist ) createDatabase();
        }

        openDatabase();

        // The null check only logs; callers get whatever openDatabase stored.
        if (database == null) {
            if (DEBUG) Log.e("EnglishTest", "myDataBase == null,can't getReadableDatabase().");
        }

        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (DEBUG) Log.d("EnglishTest", "onCreate() on SQLiteHelper.");
        createDatabase();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (DEBUG) Log.d("EnglishTest", "onUpgrade() on SQLiteHelper.");

        if( newVersion >= oldVersion ) {
            if (DEBUG) Log.d("EnglishTest", "Database version higher than old." + "("+ newVersion + ">=" + oldVersion + ")");

            // To delete old database and create new one.
            File f = new File(databasePath+databaseName);
            // The result of delete is only checked for logging. The copy that follows overwrites
            // the file either way.
            if (DEBUG) {
            	if (f.delete()) Log.d("EnglishTest", "deleteDatabase...success.");
            	else Log.e("EnglishTest", "deleteDatabase...fail.");
            }
            
            // onCreate ignores db and copies the asset file again.
            onCreate(db);
        }
    }
}
