/*
 * Keeps an SQLite database of four tables (projects, components, testzones, devicesettings) behind
 * one shared helper instance. getInstance creates that helper on its first call. establishDatabase
 * then returns either the helper's readable database or a file opened directly at a fixed SD-card
 * path. onCreate builds the full current schema through createTable, while onUpgrade adds columns
 * to older schemas. dropTable empties the rows, and deleteHtDatabaseFile removes the SD-card file.
 */
package com.gallelor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

public class DatabaseHelper extends SDSQLiteOpenHelper {
    private static final String TAG = "DatabaseHelper";
    /**
     * SDCard上的数据库版本，如果升级就要修改。
     */
    private static final int DATABASE_VERSION = 104;

    /**
     * SDCard上的数据库名称
     */
    public static final String DATABASE_NAME = "ht.db";
    /**
     * 单例模式
     */
    private static DatabaseHelper sSingleton = null;
    /**
     * This path is shared by establishDatabase(true) and deleteHtDatabaseFile.
     */
    private static File dbSDCardPath = new File("/sdcard/SZWH/database/" + DATABASE_NAME);
    private File dbSDCardDirectory = new File("/sdcard/SZWH/database/");

    /**
     * 构造函数，指定了文件名、版本号。
     *
     * @param context
     */
    DatabaseHelper(Context context) {

        // Version 104 goes to the superclass. onUpgrade compares exact version pairs, so raising
        // DATABASE_VERSION needs a matching new branch there.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * When fromSdCard is true, SQLiteDatabase opens or creates the file at dbSDCardPath itself,
     * without this helper's onCreate. A newly created file therefore has no tables. The caller
     * owns whichever database comes back.
     */
    public synchronized SQLiteDatabase establishDatabase(boolean fromSdCard) {
        SQLiteDatabase db;
        if (fromSdCard) {
            db = SQLiteDatabase.openOrCreateDatabase(dbSDCardPath, null);
        } else {
            db = getReadableDatabase();
        }
        return db;
    }

    /**
     * The first caller's context builds the instance. Later calls return that same instance and
     * ignore their own context, and the synchronized lock stops two first calls from creating two
     * instances.
     */
    public synchronized static DatabaseHelper getInstance(Context context) {
        if (null == sSingleton) {
            sSingleton = new DatabaseHelper(context);
        }
        return sSingleton;
    }

    /**
     * 清理Table
     *
     * @param db
     */
    public void dropTable(SQLiteDatabase db) {
        // DELETE removes rows but keeps the tables and indexes. AUTOINCREMENT counters in
        // sqlite_sequence survive, so new _id values continue past the old maximum.
        db.execSQL("DELETE FROM projects;");
        db.execSQL("DELETE FROM components;");
        db.execSQL("DELETE FROM testzones;");
        db.execSQL("DELETE FROM devicesettings;");
        // VACUUM rebuilds the file to reclaim the freed pages. SQLite rejects it inside an open
        // transaction, so callers must not wrap dropTable in one.
        db.execSQL("VACUUM;");
    }

    public void createTable(SQLiteDatabase db) {
        // CREATE TABLE has no IF NOT EXISTS and throws if the table exists, so createTable suits
        // only an empty database; the index statements do use IF NOT EXISTS. The schema already
        // holds every column that onUpgrade adds, so a fresh database at 104 matches an upgraded
        // one.
        db.execSQL("CREATE TABLE projects ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "rwbh TEXT,"
                + "cydd STRING DEFAULT '施工现场',"
                + "cybz TEXT,"
                + "cyrq TEXT,"
                + "skqd TEXT,"
                + "cyad TEXT,"
                + "cyyj TEXT 'JGJ/T23-2001',"
                + "ssfs STRING DEFAULT '非泵送',"
                + "single_batch STRING DEFAULT '单个',"
                + "pic TEXT,"
                + "n TEXT,"
                + "mfcu TEXT,"
                + "sfcu TEXT,"
                + "fucmin TEXT,"
                + "fcu1 TEXT, "
                + "fcu2 TEXT, "
                + "fcue TEXT, "
                + "sgdw_id TEXT);");
        // This index speeds lookups of projects by rwbh.
        db.execSQL("CREATE INDEX  IF NOT EXISTS projectIndex ON projects (rwbh);");


        db.execSQL("CREATE TABLE components ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "project_id INTEGER,"
                + "gj_xh INTEGER,"
                + "jgbw STRING DEFAULT '混凝土梁',"
                + "qddj TEXT DEFAULT 'C25',"
                + "jzxz STRING DEFAULT '不修正',"
                + "jzrq long,"
                + "jdxz TEXT DEFAULT '0',"
                + "water INTEGER, "
                + "friction INTEGER, "
                + "win_dry INTEGER, "
                + "sharp INTEGER, "
                + "fucmin TEXT, "
                + "mfcu TEXT, "
                + "sfcu TEXT, "
                + "fcu1 TEXT, "
                + "fcu2 TEXT, "
                + "fcue TEXT,"
                + "pic TEXT,"

                + "gpslat TEXT,"
                + "gpslng TEXT,"
                + "sendflag INTEGER,"
                + "n TEXT,"
                + "coal_avg TEXT,"
                + "coal_desc TEXT"
                + ");");
        // components links to projects through project_id, with no foreign-key constraint
        // declared. Deleting a project leaves its components in place unless the caller removes
        // them too.
        db.execSQL("CREATE INDEX IF NOT EXISTS componentsProjectIndex ON components (project_id);");

        db.execSQL("CREATE TABLE testzones ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "project_id INTEGER,"
                + "component_id INTEGER," // 属于哪个构件
                + "gj_xh INTEGER,"
                + "cq_xh INTEGER,"
                + "data1 INTEGER, "
                + "data2 INTEGER, "
                + "data3 INTEGER, "
                + "data4 INTEGER, "
                + "data5 INTEGER, "
                + "data6 INTEGER, "
                + "data7 INTEGER, "
                + "data8 INTEGER, "
                + "data9 INTEGER, "
                + "data10 INTEGER, "
                + "data11 INTEGER, "
                + "data12 INTEGER, "
                + "data13 INTEGER, "
                + "data14 INTEGER, "
                + "data15 INTEGER, "
                + "data16 INTEGER, "
                + "data_avg TEXT, "
                + "coal1 TEXT, "
                + "coal2 TEXT, "
                + "coal3 TEXT, "
                + "coal_avg TEXT, "
                + "fcui TEXT"
                + " );");
        // With project_id as the leading column, this index serves filters on project_id alone or
        // on project_id plus component_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
                + " testZoneIndex ON testzones (project_id,component_id);");


        db.execSQL("CREATE TABLE devicesettings ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "sbbh    TEXT,"
                + "sfmr    BOOL,"
                + "jdbh    TEXT,"
                + "jdrq    TEXT, "
                + "ad1     TEXT, "
                + "ad2     TEXT, "
                + "ad3     TEXT, "
                + "scz1    TEXT, "
                + "scz2    TEXT, "
                + "scz3    TEXT, "
                + "xs_a1   TEXT, "
                + "xs_a2   TEXT, "
                + "xs_a3   TEXT, "
                + "xs_b1 TEXT, "
                + "xs_b2 TEXT, "
                + "xs_b3 TEXT "
                + ");");
    }


    /**
     * 初始化数据库。
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        Log.i(TAG, "Bootstrapping database");
        // Creates the full version-104 schema, so no onUpgrade step runs on a new database.
        createTable(db);
    }

    /**
     * 数据库升级函数。
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
        // Branches match exact version pairs only. ALTER TABLE ADD COLUMN fails on a column that
        // already exists, so each step must run once per database. 101→102, 102→103 and 101→103
        // are handled. An upgrade to 104 also runs the earlier steps that oldVer lacks, then sgdw_id.
        if (oldVer == 101 && (newVer == 102 || newVer == 104)) {
            // This step adds the GPS and sendflag columns to components. For 101→104 it runs
            // together with the next block and the sgdw_id step.
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  gpslat TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  gpslng TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  sendflag INTEGER;");
        }

        // For 102→103 only this block runs. For 102→104, newVer >= 103 matches, so this block runs
        // followed by sgdw_id, skipping the first block since a 102 schema already has those
        // columns.
        if ((oldVer == 102 && newVer >= 103) || (oldVer == 101 && newVer == 104)) {
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  n TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  coal_avg TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  coal_desc TEXT;");

            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  n TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  mfcu TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  sfcu TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  fucmin TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  fcu1 TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  fcu2 TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  fcue TEXT;");
        }
        // A 101 schema needs both column sets. The first block does not match newVer 103, so all
        // of its statements are repeated here, followed by the second block's.
        if (oldVer == 101 && newVer == 103) {
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  gpslat TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  gpslng TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  sendflag INTEGER;");
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  n TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  coal_avg TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.COMPONENTS + " ADD COLUMN  coal_desc TEXT;");


            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  n TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  mfcu TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  sfcu TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  fucmin TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  fcu1 TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  fcu2 TEXT;");
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  fcue TEXT;");

        }

        // This branch ignores oldVer, so a 103→104 upgrade runs only this statement.
        if(newVer == 104){
            db.execSQL("ALTER TABLE "
                    + Tables.PROJECTS + " ADD COLUMN  sgdw_id TEXT;");
        }

    }

    public static synchronized void deleteHtDatabaseFile() {
        // File.delete returns false when the file is absent or cannot be removed, and that result
        // is ignored here.
        dbSDCardPath.delete();
    }

    /**
     * 数据库表定义。
     */
    public interface Tables {
        /**
         * onUpgrade uses these constants, but createTable and dropTable spell the table names
         * literally, so renaming a table means changing both places.
         */
        String PROJECTS = "projects";
        String COMPONENTS = "components";
        String TESTZONES = "testzones";
        String DEVICESETTINGS = "devicesettings";
    }
}
