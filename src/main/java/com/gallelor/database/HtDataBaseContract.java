/*
 * Holds the constants shared by callers and DatabaseProvider: the column names of the four tables,
 * the provider authority, and, for each table, its content URI and the two MIME types that getType
 * returns. The column interfaces supply the keys of the provider's projection maps and the _id
 * names used in its row-id clauses. The nested classes build their URIs from AUTHORITY_URI, so
 * their path segments must stay equal to the patterns registered in the provider's UriMatcher.
 */
package com.gallelor.database;

import android.net.Uri;

/**
 * Contains only static constants; none of the code shown instantiates it or keeps state in it.
 */
public final class HtDataBaseContract {
	
    /**
     * Column names of the projects table. Each value is the literal SQL column name and maps to
     * itself in sProjectsProjectionMap, so changing a value changes what queries select.
     */
    public interface ProjectsColumns {
        /**
         * Every column interface defines _ID as _id. The provider's update method writes that name
         * as a literal instead of reading these constants.
         */
        public static final String _ID = "_id";

        /** rwbh */
        public static final String RWBH = "rwbh";

        /** cydd */
        public static final String CYDD= "cydd";

        /** cybz */
        public static final String CYBZ = "cybz";

        /** cyrq */
        public static final String CYRQ = "cyrq";
        
        /** skqd */
        public static final String SKQD = "skqd";
        
        /** cyad */
        public static final String CYAD = "cyad";
        
        /** cyyj */
        public static final String CYYJ = "cyyj";
        
        /** ssfs */
        public static final String SSFS = "ssfs";
        
        /** single_batch */
        public static final String SINGLE_BATCH = "single_batch";

        public static final String PIC = "pic";
            
        public static final String N = "n";  
        
        public static final String MFCU = "mfcu";  
        
        public static final String SFCU = "sfcu";  
        
        public static final String FUCMIN = "fucmin";
        
        public static final String FCU1 = "fcu1";   
        
        public static final String FCU2 = "fcu2";  
        
        public static final String FCUE = "fcue"; 
        
        /**
         * The only constant here whose value is not its name in lower case: SGDWID is stored as
         * sgdw_id.
         */
        public static final String SGDWID = "sgdw_id"; 
    }
    
    /**
     * Column names of the components table. Several of them, such as fucmin, mfcu, pic and n,
     * repeat names in ProjectsColumns but refer to columns of this table.
     */
    public interface ComponentsColumns {
        public static final String _ID = "_id";

        /** project_id */
        public static final String PROJECT_ID = "project_id";

        /** jgbw */
        public static final String JGBW= "jgbw";

        /** qddj */
        public static final String QDDJ = "qddj";

        /** jzxz */
        public static final String JZXZ = "jzxz";
        
        /** jzrq */
        public static final String JZRQ = "jzrq";
        
        /** jdxz */
        public static final String JDXZ = "jdxz";
        
        /** water */
        public static final String WATER = "water";
        
        /** friction */
        public static final String FRICTION = "friction";
        
        /** win_dry */
        public static final String WIN_DRY = "win_dry";
        
        /** sharp */
        public static final String SHARP= "sharp";
        
        public static final String FUCMIN = "fucmin";
     
        public static final String MFCU = "mfcu";      
        
        public static final String SFCU = "sfcu"; 
        
        public static final String FCU1 = "fcu1";  
        
        public static final String FCU2 = "fcu2";  
        
        public static final String FCUE = "fcue";  
               
        public static final String PIC = "pic";       
        
        public static final String GJ_XH = "gj_xh";  
        
        public static final String GPSLNG = "gpslng";  
        
        public static final String GPSLAT = "gpslat";  
        
        public static final String SENDFLAG = "sendflag";   
        
        public static final String N = "n";  
        
        public static final String COAL_AVG = "coal_avg";  
        
        public static final String COAL_DESC = "coal_desc";         
    }

    /**
     * Column names of the testzones table: sixteen numbered data columns, data_avg, three coal
     * columns with coal_avg, and project_id and component_id, among others.
     */
    public interface TestZonesColumns {
        public static final String _ID = "_id";

        /** project_id */
        public static final String PROJECT_ID = "project_id";

        /** component_id */
        public static final String COMPONENT_ID = "component_id";
        
        /** data1 */
        public static final String DATA1 = "data1";

        /** data2 */
        public static final String DATA2 = "data2";

        /** data3 */
        public static final String DATA3 = "data3";

        /** data4 */
        public static final String DATA4 = "data4";

        /** data5 */
        public static final String DATA5 = "data5";
        
        /** data6 */
        public static final String DATA6 = "data6";
        
        /** data7 */
        public static final String DATA7 = "data7";
        
        /** data8 */
        public static final String DATA8= "data8";
        
        /** data9 */
        public static final String DATA9 = "data9";
        
        /** data10 */
        public static final String DATA10 = "data10";
        
        /** data11 */
        public static final String DATA11 = "data11";
        
        /** data12 */
        public static final String DATA12= "data12";
        
        /** data13 */
        public static final String DATA13 = "data13";
        
        /** data14 */
        public static final String DATA14= "data14";
        
        /** data15 */
        public static final String DATA15= "data15";
        
        /** data16 */
        public static final String DATA16 = "data16";    
        
        public static final String DATA_AVG = "data_avg";  
        
        public static final String COAL1 = "coal1";  
        
        public static final String COAL2= "coal2";  
        
        public static final String COAL3= "coal3";  
        
        public static final String COAL_AVG= "coal_avg";  
        
        public static final String FCUI= "fcui";  
        
        public static final String GJ_XH= "gj_xh";  
        
        public static final String CQ_XH= "cq_xh";  
    }
    
    /**
     * Column names of the devicesettings table, whose ad, scz, xs_a and xs_b series each have
     * three numbered columns.
     */
    public interface DeviceSettingColumns {
        public static final String _ID = "_id";

        /** sbbh 设备编号*/
        public static final String SBBH = "sbbh";

        /** sfmr */
        public static final String SFMR= "sfmr";

        /** jdbh 校对编号*/
        public static final String JDBH = "jdbh";

        /** jdrq 校对日期*/
        public static final String JDRQ = "jdrq";
        
        /** ad1 */
        public static final String AD1 = "ad1";
        
        /** ad2 */
        public static final String AD2 = "ad2";
        
        /** ad3 */
        public static final String AD3 = "ad3";
        
        /** scz1 */
        public static final String SCZ1= "scz1";
        
        /** scz2 */
        public static final String SCZ2= "scz2";
        
        /** scz3 */
        public static final String SCZ3= "scz3";
             
        /** xs_a1 系数*/
        public static final String XS_A1= "xs_a1";
        
        /** xs_a2 系数*/
        public static final String XS_A2= "xs_a2";
        
        /** xs_a3 系数*/
        public static final String XS_A3= "xs_a3";
        
        /** xs_b1 系数*/
        public static final String XS_B1= "xs_b1";
        
        /** xs_b2 系数*/
        public static final String XS_B2= "xs_b2";
        
        /** xs_b3 系数*/
        public static final String XS_B3= "xs_b3";
    }

    /**
     * DatabaseProvider registers all its URI patterns under this value, so a URI with any other
     * authority gets NO_MATCH and an IllegalArgumentException.
     */
    public static final String AUTHORITY = "com.gallelor.extra.database";
    
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    public static final class Projects {
    	
    	public static final Uri CONTENT_URI = Uri.withAppendedPath(
                AUTHORITY_URI, "projects");

    	/**
    	 * Returned by getType for the whole-table URI; the dir prefix marks a URI that can yield
    	 * many rows.
    	 */
    	public static final String CONTENT_TYPE 
    			= "vnd.android.cursor.dir/project";
    	
    	/**
    	 * Returned by getType for a URI that ends in a row id; the item prefix marks a single row.
    	 */
    	public static final String CONTENT_ITEM_TYPE 
    			= "vnd.android.cursor.item/project";   
    }
    
    /**
     * Same layout as Projects: .../components and .../components/<id> match COMPONENTS and
     * COMPONENTS_ID.
     */
    public static final class Components {
    	
    	public static final Uri CONTENT_URI = Uri.withAppendedPath(
                AUTHORITY_URI, "components");

    	public static final String CONTENT_TYPE 
    			= "vnd.android.cursor.dir/component";
    	
    	public static final String CONTENT_ITEM_TYPE 
    			= "vnd.android.cursor.item/component";   
    }
    
    /**
     * Same layout as Projects: .../testzones and .../testzones/<id> match TESTZONES and
     * TESTZONES_ID.
     */
    public static final class TestZones {
    	
    	public static final Uri CONTENT_URI = Uri.withAppendedPath(
                AUTHORITY_URI, "testzones");

    	public static final String CONTENT_TYPE 
    			= "vnd.android.cursor.dir/testzone";
    	
    	public static final String CONTENT_ITEM_TYPE 
    			= "vnd.android.cursor.item/testzone";   
    }
    
    /**
     * Same layout as Projects: .../devicesettings and .../devicesettings/<id> match DEVICESETTINGS
     * and DEVICESETTINGS_ID.
     */
    public static final class DeviceSettings {
    	
    	public static final Uri CONTENT_URI = Uri.withAppendedPath(
                AUTHORITY_URI, "devicesettings");

    	public static final String CONTENT_TYPE 
    			= "vnd.android.cursor.dir/devicesetting";
    	
    	public static final String CONTENT_ITEM_TYPE 
    			= "vnd.android.cursor.item/devicesetting";   
    }

}
