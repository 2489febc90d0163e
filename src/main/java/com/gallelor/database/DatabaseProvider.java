/*
 * Exposes four SQLite tables (projects, components, testzones and devicesettings) through the
 * Android ContentProvider interface, under the authority defined in HtDataBaseContract. Every
 * entry point first runs the URI through a shared static UriMatcher. The matcher picks a table and
 * tells a whole-table URI apart from one that ends in a numeric row id; an unknown URI raises
 * IllegalArgumentException. Reads go through SQLiteQueryBuilder with a per-table projection map
 * and an optional limit query parameter. Inserts, updates and deletes go through small helpers
 * that open the writable database from mDbHelper. onCreate must have set mDbHelper before any
 * other call, and each write that changes rows notifies observers of the request URI.
 */
package com.gallelor.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import com.gallelor.util.TestHammerUtils;

import java.util.HashMap;

public class DatabaseProvider extends ContentProvider {

    private static final String TAG = "DatabaseProvider";
    
    /**
     * Gates the Log.d calls in getType, insert and query; the Log.v and Log.d calls in update and
     * delete run whatever its value.
     */
    private static final boolean IS_DEBUG = true;
    
    /**
     * Set by initialize during onCreate, and every query and write helper takes its database from
     * here, so it stays null until onCreate has run.
     */
    protected DatabaseHelper mDbHelper;
    
    //UriMatcher stuff
    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    
    /**
     * Maps each projects column a caller may request to the same name. SQLiteQueryBuilder checks
     * requested columns against it, so a plain column name missing from the map makes the query
     * throw, and a null projection selects every column listed here.
     */
    private static final HashMap<String, String> sProjectsProjectionMap;
    
    /**
     * Same role as sProjectsProjectionMap, for the components table.
     */
    private static final HashMap<String, String> sComponentsProjectionMap;
    
    /**
     * Same role as sProjectsProjectionMap, for the testzones table.
     */
    private static final HashMap<String, String> sTestZonesProjectionMap;
	    
	/**
	 * Same role as sProjectsProjectionMap, for the devicesettings table.
	 */
	private static final HashMap<String, String> sDeviceSettingsProjectionMap;
	
	/**
	 * Match codes returned by sUriMatcher. Each even code marks a whole-table URI, and the next
	 * odd code marks the same table addressed by row id; every switch below depends on these
	 * pairs.
	 */
	private static final int PROJECTS = 1000;

    private static final int PROJECTS_ID = 1001;
    
    private static final int COMPONENTS = 1002;

    private static final int COMPONENTS_ID = 1003;
   
    private static final int TESTZONES = 1004;
    
    private static final int TESTZONES_ID = 1005;
    
    private static final int DEVICESETTINGS = 1006;
    
    private static final int DEVICESETTINGS_ID = 1007;
	
    static {
    	//只有通过上content:// + AUTHORITY即"content://com.gallelor.extra.database" 能指定到本应用
        sUriMatcher.addURI(HtDataBaseContract.AUTHORITY, "projects", PROJECTS);
        // The # wildcard matches a single path segment made only of digits. So projects/12 gives
        // PROJECTS_ID, while projects/abc gives NO_MATCH and ends in the default branch that
        // throws.
        sUriMatcher.addURI(HtDataBaseContract.AUTHORITY, "projects/#", PROJECTS_ID);      
        sUriMatcher.addURI(HtDataBaseContract.AUTHORITY, "components", COMPONENTS);
        sUriMatcher.addURI(HtDataBaseContract.AUTHORITY, "components/#", COMPONENTS_ID);    
        sUriMatcher.addURI(HtDataBaseContract.AUTHORITY, "testzones", TESTZONES);
        sUriMatcher.addURI(HtDataBaseContract.AUTHORITY, "testzones/#", TESTZONES_ID);    
        sUriMatcher.addURI(HtDataBaseContract.AUTHORITY, "devicesettings", DEVICESETTINGS);
        sUriMatcher.addURI(HtDataBaseContract.AUTHORITY, "devicesettings/#", DEVICESETTINGS_ID);    
        
        // Every entry maps a name to itself, so the builder passes requested columns through
        // unchanged. A column added to the table must also be added here before query can return
        // it.
        sProjectsProjectionMap = new HashMap<String, String>();
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns._ID, HtDataBaseContract.ProjectsColumns._ID);
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.RWBH, HtDataBaseContract.ProjectsColumns.RWBH);
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.CYDD, HtDataBaseContract.ProjectsColumns.CYDD);
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.CYBZ, HtDataBaseContract.ProjectsColumns.CYBZ);
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.CYRQ, HtDataBaseContract.ProjectsColumns.CYRQ);
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.SKQD, HtDataBaseContract.ProjectsColumns.SKQD);
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.CYAD, HtDataBaseContract.ProjectsColumns.CYAD);
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.CYYJ, HtDataBaseContract.ProjectsColumns.CYYJ);
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.SSFS, HtDataBaseContract.ProjectsColumns.SSFS);
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.SINGLE_BATCH, HtDataBaseContract.ProjectsColumns.SINGLE_BATCH);
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.PIC, HtDataBaseContract.ProjectsColumns.PIC);    
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.N, HtDataBaseContract.ProjectsColumns.N);    
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.MFCU, HtDataBaseContract.ProjectsColumns.MFCU);  
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.SFCU, HtDataBaseContract.ProjectsColumns.SFCU);    
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.FUCMIN, HtDataBaseContract.ProjectsColumns.FUCMIN);   
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.FCU1, HtDataBaseContract.ProjectsColumns.FCU1);     
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.FCU2, HtDataBaseContract.ProjectsColumns.FCU2);    
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.FCUE, HtDataBaseContract.ProjectsColumns.FCUE);    
        sProjectsProjectionMap.put(HtDataBaseContract.ProjectsColumns.SGDWID, HtDataBaseContract.ProjectsColumns.SGDWID);    
        
        // Identity map for components; it must list every column a caller is allowed to select
        // from that table.
        sComponentsProjectionMap = new HashMap<String, String>();
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns._ID, HtDataBaseContract.ComponentsColumns._ID);
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.PROJECT_ID, HtDataBaseContract.ComponentsColumns.PROJECT_ID);
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.JGBW, HtDataBaseContract.ComponentsColumns.JGBW);
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.QDDJ, HtDataBaseContract.ComponentsColumns.QDDJ);
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.JZXZ, HtDataBaseContract.ComponentsColumns.JZXZ);
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.JZRQ, HtDataBaseContract.ComponentsColumns.JZRQ);
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.JDXZ, HtDataBaseContract.ComponentsColumns.JDXZ);
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.WATER, HtDataBaseContract.ComponentsColumns.WATER);
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.FRICTION, HtDataBaseContract.ComponentsColumns.FRICTION);
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.WIN_DRY, HtDataBaseContract.ComponentsColumns.WIN_DRY);
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.SHARP, HtDataBaseContract.ComponentsColumns.SHARP);
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.FUCMIN, HtDataBaseContract.ComponentsColumns.FUCMIN);   
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.MFCU, HtDataBaseContract.ComponentsColumns.MFCU);  
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.SFCU, HtDataBaseContract.ComponentsColumns.SFCU);   
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.FCU1, HtDataBaseContract.ComponentsColumns.FCU1);     
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.FCU2, HtDataBaseContract.ComponentsColumns.FCU2);    
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.FCUE, HtDataBaseContract.ComponentsColumns.FCUE);     
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.PIC, HtDataBaseContract.ComponentsColumns.PIC);  
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.GJ_XH, HtDataBaseContract.ComponentsColumns.GJ_XH);  
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.GPSLNG, HtDataBaseContract.ComponentsColumns.GPSLNG);  
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.GPSLAT, HtDataBaseContract.ComponentsColumns.GPSLAT); 
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.SENDFLAG, HtDataBaseContract.ComponentsColumns.SENDFLAG);    
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.N, HtDataBaseContract.ComponentsColumns.N);  
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.COAL_AVG, HtDataBaseContract.ComponentsColumns.COAL_AVG);  
        sComponentsProjectionMap.put(HtDataBaseContract.ComponentsColumns.COAL_DESC, HtDataBaseContract.ComponentsColumns.COAL_DESC);  
        
        // Identity map for testzones, covering all sixteen data columns as well as the averages
        // and the remaining columns.
        sTestZonesProjectionMap = new HashMap<String, String>();
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns._ID, HtDataBaseContract.TestZonesColumns._ID);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.PROJECT_ID, HtDataBaseContract.TestZonesColumns.PROJECT_ID);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.COMPONENT_ID, HtDataBaseContract.TestZonesColumns.COMPONENT_ID); 
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA1, HtDataBaseContract.TestZonesColumns.DATA1);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA2, HtDataBaseContract.TestZonesColumns.DATA2);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA3, HtDataBaseContract.TestZonesColumns.DATA3);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA4, HtDataBaseContract.TestZonesColumns.DATA4);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA5, HtDataBaseContract.TestZonesColumns.DATA5);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA6, HtDataBaseContract.TestZonesColumns.DATA6);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA7, HtDataBaseContract.TestZonesColumns.DATA7);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA8, HtDataBaseContract.TestZonesColumns.DATA8);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA9, HtDataBaseContract.TestZonesColumns.DATA9);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA10, HtDataBaseContract.TestZonesColumns.DATA10);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA11, HtDataBaseContract.TestZonesColumns.DATA11);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA12, HtDataBaseContract.TestZonesColumns.DATA12);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA13, HtDataBaseContract.TestZonesColumns.DATA13);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA14, HtDataBaseContract.TestZonesColumns.DATA14);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA15, HtDataBaseContract.TestZonesColumns.DATA15);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA16, HtDataBaseContract.TestZonesColumns.DATA16);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.DATA_AVG, HtDataBaseContract.TestZonesColumns.DATA_AVG);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.COAL1, HtDataBaseContract.TestZonesColumns.COAL1);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.COAL2, HtDataBaseContract.TestZonesColumns.COAL2);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.COAL3, HtDataBaseContract.TestZonesColumns.COAL3);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.COAL_AVG, HtDataBaseContract.TestZonesColumns.COAL_AVG);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.FCUI, HtDataBaseContract.TestZonesColumns.FCUI);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.GJ_XH, HtDataBaseContract.TestZonesColumns.GJ_XH);
        sTestZonesProjectionMap.put(HtDataBaseContract.TestZonesColumns.CQ_XH, HtDataBaseContract.TestZonesColumns.CQ_XH);
       
        // Identity map for devicesettings, which fills the last of the four maps used by query.
        sDeviceSettingsProjectionMap = new HashMap<String, String>();
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns._ID, HtDataBaseContract.DeviceSettingColumns._ID);
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.SBBH, HtDataBaseContract.DeviceSettingColumns.SBBH);
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.SFMR, HtDataBaseContract.DeviceSettingColumns.SFMR);
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.JDBH, HtDataBaseContract.DeviceSettingColumns.JDBH);
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.JDRQ, HtDataBaseContract.DeviceSettingColumns.JDRQ);
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.AD1, HtDataBaseContract.DeviceSettingColumns.AD1);
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.AD2, HtDataBaseContract.DeviceSettingColumns.AD2);
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.AD3, HtDataBaseContract.DeviceSettingColumns.AD3);
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.SCZ1, HtDataBaseContract.DeviceSettingColumns.SCZ1);
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.SCZ2, HtDataBaseContract.DeviceSettingColumns.SCZ2);
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.SCZ3, HtDataBaseContract.DeviceSettingColumns.SCZ3);   
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.XS_A1, HtDataBaseContract.DeviceSettingColumns.XS_A1);    
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.XS_A2, HtDataBaseContract.DeviceSettingColumns.XS_A2); 
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.XS_A3, HtDataBaseContract.DeviceSettingColumns.XS_A3);
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.XS_B1, HtDataBaseContract.DeviceSettingColumns.XS_B1); 
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.XS_B2, HtDataBaseContract.DeviceSettingColumns.XS_B2); 
        sDeviceSettingsProjectionMap.put(HtDataBaseContract.DeviceSettingColumns.XS_B3, HtDataBaseContract.DeviceSettingColumns.XS_B3); 
    }

	/**
	 * Returns the collection MIME type for a whole-table URI and the item type for a URI that ends
	 * in an id; for example, .../components/3 gives vnd.android.cursor.item/component. An
	 * unmatched URI throws rather than returning null.
	 */
	@Override
	public String getType(Uri uri) {
		 int match = sUriMatcher.match(uri);
		if(IS_DEBUG) Log.d(TAG,"match:"+match);
        switch (match) {
           case PROJECTS:
              return HtDataBaseContract.Projects.CONTENT_TYPE;
           case PROJECTS_ID:
              return HtDataBaseContract.Projects.CONTENT_ITEM_TYPE;
           case COMPONENTS:
              return HtDataBaseContract.Components.CONTENT_TYPE;
           case COMPONENTS_ID:
              return HtDataBaseContract.Components.CONTENT_ITEM_TYPE;
           case TESTZONES:
               return HtDataBaseContract.TestZones.CONTENT_TYPE;
           case TESTZONES_ID:
               return HtDataBaseContract.TestZones.CONTENT_ITEM_TYPE;
           case DEVICESETTINGS:
               return HtDataBaseContract.DeviceSettings.CONTENT_TYPE;
           case DEVICESETTINGS_ID:
               return HtDataBaseContract.DeviceSettings.CONTENT_ITEM_TYPE;
           default:
              throw new IllegalArgumentException("Unknown URI:");
		}
	}

	/**
	 * Accepts only whole-table URIs; a URI ending in an id falls to the default branch and throws.
	 * The new row id is appended to the request URI, so inserting into .../testzones and getting
	 * row 42 returns .../testzones/42.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if(IS_DEBUG) Log.d(TAG,"DatabaseProvider insert:"+uri);
		switch (sUriMatcher.match(uri)) {
	        case PROJECTS:
	            long rowIdProjects = insertTableData("projects",values);
	            // SQLiteDatabase.insert reports failure as -1, so a failed insert returns null and
	            // sends no change notification.
	            if(rowIdProjects < 0){
	            	return null;
	            }
	            // Notifies only after a successful insert, so cursors that query registered on
	            // this URI can reload.
	            getContext().getContentResolver().notifyChange(uri, null);
	            return ContentUris.withAppendedId(uri, rowIdProjects);
	        case COMPONENTS:
	        	long rowIdComponents = insertTableData("components",values);
	            if(rowIdComponents < 0){
	            	return null;
	            }
	            getContext().getContentResolver().notifyChange(uri, null);
	            return ContentUris.withAppendedId(uri, rowIdComponents);
	        case TESTZONES:
	        	long rowIdTestZones = insertTableData("testzones",values);
	            if(rowIdTestZones < 0){
	            	return null;
	            }
	            getContext().getContentResolver().notifyChange(uri, null);
	            return ContentUris.withAppendedId(uri, rowIdTestZones);
	        case DEVICESETTINGS:
	        	long rowIdDeviceSettings =insertTableData("devicesettings",values);
	            if(rowIdDeviceSettings < 0){
	            	return null;
	            }
	            getContext().getContentResolver().notifyChange(uri, null);
	            return ContentUris.withAppendedId(uri, rowIdDeviceSettings);
	        default:
	            throw new IllegalArgumentException("Unknown URI during Insert");
	    }
	}
	
	/**
	 * A RuntimeException during setup is logged and reported as false instead of propagating out
	 * of provider startup.
	 */
	@Override
	public boolean onCreate() {
		try {
            return initialize();
        } catch (RuntimeException e) {
            Log.e(TAG, "Cannot start provider", e);
            return false;
        }
	}
	
	/**
	 * Stores the helper first, then returns true only when establishDatabase returns a non-null
	 * result. The value of TestHammerUtils.isSaveInSDCard at this moment is what gets passed in.
	 */
	private boolean initialize() {
		mDbHelper = DatabaseHelper.getInstance(getContext());
        return mDbHelper.establishDatabase(TestHammerUtils.isSaveInSDCard) != null;
	}

	/**
	 * Builds the query in three steps: choose the table and projection map from the URI match,
	 * narrow to one row for id URIs, then run it with the caller's projection, selection, sort
	 * order and the parsed limit. Grouping and having are always null.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		
		if(IS_DEBUG) Log.d(TAG,"DatabaseProvider query:"+uri);

        // Opened before the URI is checked, so an unknown URI still opens the database before the
        // default branch throws.
        final SQLiteDatabase db = mDbHelper.getReadableDatabase();

        final SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();

        // Taken from the limit query parameter; for example, .../projects?limit=10 caps the result
        // at 10 rows, and null means no limit.
        final String limit = getLimit(uri);
        switch (sUriMatcher.match(uri)) {
            case PROJECTS:
                setTablesAndProjectionMap(qBuilder,"projects",
                        sProjectsProjectionMap);
                break;
            case PROJECTS_ID: {
                long id = ContentUris.parseId(uri);
                setTablesAndProjectionMap(qBuilder,"projects",
                        sProjectsProjectionMap);
                // The id is a long from ContentUris.parseId, so only a number reaches the SQL
                // text. The builder joins this clause with the caller's selection using AND.
                qBuilder.appendWhere(HtDataBaseContract.ProjectsColumns._ID + "=" + id);
                break;
            }
            case COMPONENTS:
                setTablesAndProjectionMap(qBuilder,"components",
                        sComponentsProjectionMap);
                break;
            case COMPONENTS_ID: {
                long id = ContentUris.parseId(uri);
                setTablesAndProjectionMap(qBuilder,"components",
                        sComponentsProjectionMap);
                qBuilder.appendWhere(HtDataBaseContract.ComponentsColumns._ID + "=" + id);
                break;
            }
            case TESTZONES:
                setTablesAndProjectionMap(qBuilder,"testzones",
                        sTestZonesProjectionMap);
                break;                            
            case TESTZONES_ID: {
                setTablesAndProjectionMap(qBuilder,"testzones",
                        sTestZonesProjectionMap);
                // Here the id is bound as a parameter instead. concatenateWhere turns a caller
                // selection data1>? into (data1>?) AND (_id=?), and appendSelectionArgs puts the
                // id last, so testzones/5 with args [3] runs with [3, 5]. A null or empty
                // selection yields just _id=?.
                selection = DatabaseUtils.concatenateWhere(selection, HtDataBaseContract.TestZonesColumns._ID + "=?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                        new String[]{String.valueOf(ContentUris.parseId(uri))});
                break;
            }
            case DEVICESETTINGS:
                setTablesAndProjectionMap(qBuilder,"devicesettings",
                        sDeviceSettingsProjectionMap);
                break;       
            case DEVICESETTINGS_ID: {
                long id = ContentUris.parseId(uri);
                setTablesAndProjectionMap(qBuilder,"devicesettings",
                        sDeviceSettingsProjectionMap);
                qBuilder.appendWhere(HtDataBaseContract.DeviceSettingColumns._ID + "=" + id);
                break;
            }
           
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }

        // The limit string goes straight into the LIMIT clause, and getLimit returns only
        // validated non-negative integers or null.
        final Cursor ret = qBuilder.query(db, projection, selection, selectionArgs,
                null, null, sortOrder, limit);

        // Ties the cursor to the request URI so that later notifyChange calls from insert, update
        // and delete can mark it as changed.
        ret.setNotificationUri(getContext().getContentResolver(), uri);

        return ret;
	}
	
    /**
     * Normalizes the limit parameter through Integer.parseInt, or returns null when it is absent,
     * negative or not an int. So limit=007 gives 7, limit=0 stays 0, and limit=-1, limit=abc and
     * limit=3000000000 all give null.
     */
    private String getLimit(Uri uri) {
        String limitParam = uri.getQueryParameter("limit");
        if (null == limitParam) {
            return null;
        }
        // make sure that the limit is a non-negative number
        try {
            int limit = Integer.parseInt(limitParam);
            if (limit < 0) {
                Log.w(TAG, "Invalid limit parameter: " + limitParam);
                return null;
            }
            return String.valueOf(limit);
        } catch (NumberFormatException ex) {
            Log.w(TAG, "Invalid limit parameter: " + limitParam);
            return null;
        }
    }

	/**
	 * Writes go through updateTableData. The id clause is added before the switch, so it applies
	 * the same way to all four tables.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		 Log.v(TAG, "updateInTransaction: " + uri);

	        // Each table's collection and item URIs share one branch. Rows are chosen by selection and
	        // selectionArgs, and a null selection on a collection URI updates every row of the table.
	        // An item URI adds its id as a parameter, combined with AND with the caller's selection, as
	        // query does. The return value is the number of rows changed.
	        final int match = sUriMatcher.match(uri);
	        // The literal _id equals the _ID value in all four column interfaces of
	        // HtDataBaseContract, so this one clause serves every table.
	        if (match == PROJECTS_ID || match == COMPONENTS_ID || match == TESTZONES_ID || match == DEVICESETTINGS_ID) {
	            selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
	            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{String.valueOf(ContentUris.parseId(uri))});
	        }
	        int retVal = 0;
	        switch (match) {
	            case PROJECTS:
	            case PROJECTS_ID:
	                retVal = updateTableData("projects", values, selection, selectionArgs);
	                break;
	            case COMPONENTS:
	            case COMPONENTS_ID:
	                retVal = updateTableData("components", values, selection, selectionArgs);
	                break;
	            case TESTZONES:
	            case TESTZONES_ID:
	                retVal = updateTableData("testzones", values, selection, selectionArgs);
	                break;
	            case DEVICESETTINGS:
	            case DEVICESETTINGS_ID:
	                retVal = updateTableData("devicesettings", values, selection, selectionArgs);
	                break;
	            default:
	                throw new IllegalArgumentException("Unknown URL " + uri);
	        }
	        // Observers are notified only when at least one row changed; an update that matches
	        // nothing returns 0 with no notification.
	        if (retVal > 0) {
	            getContext().getContentResolver().notifyChange(uri, null);
	        }
	        return retVal;
	}
	
	/**
	 * Whole-table URIs pass the caller's selection straight through, and a null selection removes
	 * every row of the table. Id URIs ignore selection and selectionArgs and delete only the row
	 * whose _id equals the parsed id; for example, components/8 becomes the clause _id=8.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Log.v(TAG, "deleteInTransaction: " + uri);
        final int match = sUriMatcher.match(uri);
        int retVal = 0;
        switch (match) {
            case PROJECTS:
                retVal = deleteTableData("projects", selection, selectionArgs);
                break;
            case PROJECTS_ID:
                long id = ContentUris.parseId(uri);
                retVal = deleteTableData("projects", HtDataBaseContract.ProjectsColumns._ID + "=" + id, null);
                break;
            case COMPONENTS:
                retVal = deleteTableData("components", selection, selectionArgs);
                break;
            case COMPONENTS_ID:
                long componentId = ContentUris.parseId(uri);
                retVal = deleteTableData("components", HtDataBaseContract.ComponentsColumns._ID + "=" + componentId, null);
                break;
            case TESTZONES:
                retVal = deleteTableData("testzones", selection, selectionArgs);
                break;
            case TESTZONES_ID:
                long testZoneId = ContentUris.parseId(uri);
                retVal = deleteTableData("testzones", HtDataBaseContract.TestZonesColumns._ID + "=" + testZoneId, null);
                break;    
            case DEVICESETTINGS:
                retVal = deleteTableData("devicesettings", selection, selectionArgs);
                break;
            case DEVICESETTINGS_ID:
                long deviceSettingId = ContentUris.parseId(uri);
                retVal = deleteTableData("devicesettings", HtDataBaseContract.DeviceSettingColumns._ID + "=" + deviceSettingId, null);
                break;
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
        Log.d(TAG,"number delete:"+retVal);
        // Same rule as update: when no rows are removed, no notification is sent.
        if (retVal > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return retVal;
	}
    
    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 on failure; insert relies on that
     * sign to choose between a new URI and null.
     */
    private long insertTableData(String tableName,ContentValues values){
    	SQLiteDatabase db = mDbHelper.getWritableDatabase();
    	long rowId = db.insert(tableName, null, values);
    	return rowId;
    }
    
    /**
     * Returns the number of changed rows; selection and args arrive already combined with any id
     * clause added by update.
     */
    private int updateTableData(String tableName,ContentValues values,String selection, String[] selectionArgs){
    	SQLiteDatabase db = mDbHelper.getWritableDatabase();
    	return db.update(tableName, values, selection, selectionArgs);
    }
    
    /**
     * Returns the number of deleted rows; with a null selection the whole table is cleared and the
     * full count is returned.
     */
    private int deleteTableData(String tableName,String selection, String[] selectionArgs){
    	SQLiteDatabase db = mDbHelper.getWritableDatabase();
    	return db.delete(tableName, selection, selectionArgs);
    }

	/**
	 * Points the builder at one table and its projection map. Every query branch calls this before
	 * adding an id clause, and the map must belong to the same table, or requested columns are
	 * checked against the wrong names.
	 */
	private void setTablesAndProjectionMap(
            SQLiteQueryBuilder qBuilder,
            String tablesName, HashMap<String, String> projectionMap) {

        qBuilder.setTables(tablesName);
        qBuilder.setProjectionMap(projectionMap);
    }
}
