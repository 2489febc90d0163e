package com.gallelor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * A SQLiteOpenHelper whose database file lives on the SD card, in SZWH/database/ under the
 * external storage directory, so the records stay when the app is removed. Like SQLiteOpenHelper
 * it creates the file on first use and runs onCreate, or onUpgrade when the stored version is
 * older than the one given. Without mounted external storage the file goes to the app's database
 * folder. When the open file has gone (card removed or swapped), the next call opens it again.
 */
public abstract class SDSQLiteOpenHelper {
    private static final String TAG = "SDSQLiteOpenHelper";
    private static final String DIRECTORY = "SZWH/database";

    private final Context mContext;
    private final String mName;
    private final SQLiteDatabase.CursorFactory mFactory;
    private final int mNewVersion;
    private SQLiteDatabase mDatabase;
    private File mDatabaseFile;

    public SDSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        if (version < 1) {
            throw new IllegalArgumentException("Version must be >= 1, was " + version);
        }
        mContext = context;
        mName = name;
        mFactory = factory;
        mNewVersion = version;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        if (mDatabase != null && mDatabase.isOpen() && !mDatabase.isReadOnly() && mDatabaseFile.exists()) {
            return mDatabase;
        }
        if (mDatabase != null) {
            mDatabase.close();
            mDatabase = null;
        }
        File file = databaseFile();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, mFactory);
        try {
            int version = db.getVersion();
            if (version != mNewVersion) {
                db.beginTransaction();
                try {
                    if (version == 0) {
                        onCreate(db);
                    } else {
                        onUpgrade(db, version, mNewVersion);
                    }
                    db.setVersion(mNewVersion);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        } catch (SQLiteException e) {
            db.close();
            throw e;
        }
        mDatabase = db;
        mDatabaseFile = file;
        return db;
    }

    /** The same database as getWritableDatabase; opened read-only only when it cannot be written. */
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (mDatabase != null && mDatabase.isOpen() && mDatabaseFile.exists()) {
            return mDatabase;
        }
        try {
            return getWritableDatabase();
        } catch (SQLiteException e) {
            Log.e(TAG, "Couldn't open " + mName + " for writing, trying read-only", e);
            File file = databaseFile();
            mDatabase = SQLiteDatabase.openDatabase(file.getPath(), mFactory, SQLiteDatabase.OPEN_READONLY);
            mDatabaseFile = file;
            return mDatabase;
        }
    }

    private File databaseFile() {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory(), DIRECTORY);
        } else {
            dir = mContext.getDatabasePath(mName).getParentFile();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "Couldn't create " + dir);
        }
        return new File(dir, mName);
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
