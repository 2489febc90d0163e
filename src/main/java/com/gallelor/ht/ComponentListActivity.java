/*
 * Shows one project's components as a list and sends each row's actions to other screens. init
 * reads the project id from the launching intent's URI, builds the list and the popup, and starts
 * an asynchronous query through doQuery. QueryHandler hands the finished cursor to
 * ComponentListAdapter, which caches column indexes in changeCursor and fills each row in
 * bindView. A row tap or the context menu records the chosen row's _id and gj_xh in fields, which
 * later steps read: photo saving, and deleting the row's test zones and picture file. Results that
 * come back through onActivityResult, takeSuccess or onRestart run doQuery again, so the list
 * matches the database. mProjectId and mMenuSelectRwbh are static, so every instance shares them.
 */
package com.gallelor.ht;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.gallelor.base.BaseDeviceActivity;
import com.gallelor.database.DatabaseHelper;
import com.gallelor.database.HtDataBaseContract;
import com.gallelor.database.HtDataBaseContract.Components;
import com.gallelor.database.HtDataBaseContract.TestZones;
import com.gallelor.util.TestHammerUtils;
import com.gallelor.widget.popview.BasePopup;
import com.gallelor.widget.popview.EasyPopup;
import com.gallelor.widget.popview.TriangleDrawable;
import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.picture.CapturePhotoHelper;
import com.alvivik.baselib.util.DisplayUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 
 * 构件强度列表Activity
 * 
 */
public class ComponentListActivity extends BaseDeviceActivity{
    private static final String TAG = "ComponentListActivity";
    /**
     * Projection for the list query. The adapter looks these columns up by name in changeCursor,
     * so if a name is dropped here, getColumnIndex returns -1 for that row field.
     */
    static final String[] CURSOR_COLS = new String[] {
            "_id",
            "jgbw",
            "qddj",
            "mfcu",
            "sfcu",
            "fcue",
            "project_id",
            "pic",
            "gj_xh",
    };    
    /**
     * Static, so it is shared across instances and outlives this one. init sets it from the intent
     * URI before anything else reads it.
     */
    private static long mProjectId;
    /**
     * The rwbh extra from the launching intent. It is added to the title and passed to
     * EditTestZoneActivity whenever a zone test starts.
     */
    private static String mMenuSelectRwbh;
    /**
     * The cursor QueryHandler delivered most recently; the adapter also holds it through
     * changeCursor.
     */
    private Cursor mComponentCursor;
    private QueryHandler mQueryHandler;
    private ComponentListAdapter mComponentListAdapter;
    private final int MENU_CREATE_COM = Menu.FIRST;
    private final int MENU_UPDATE_COM = Menu.FIRST + 1;
    private final int MENU_DELETE_COM = Menu.FIRST + 2;
    static final int MENU_ITEM_NEW_COMPONENT = Menu.FIRST;
    static final int MENU_ITEM_UPDATE_COMPONENT = Menu.FIRST + 1;
    static final int MENU_ITEM_DELETE_COMPONENT = Menu.FIRST + 2;
    static final int MENU_ITEM_VIEW_TESTZONE = Menu.FIRST + 3;
    static final int MENU_ITEM_START_TESTZONE = Menu.FIRST + 4;
    static final int MENU_ITEM_CARBONIZE = Menu.FIRST + 5;
    static final int MENU_ITEM_TAKE_PHOTO = Menu.FIRST + 6;
    
    /**
     * Token passed to startQuery. onQueryComplete does not check it, so every query from this
     * screen is handled the same way.
     */
    static final int MY_QUERY_TOKEN = 42;
    /**
     * gj_xh of the row last tapped or long-pressed, -1 until then. It names the photo file and the
     * file to delete.
     */
    private int menuSelectComponentIndex = -1;
    /**
     * _id of the row last long-pressed. Only onContextItemSelected sets it, and a plain row tap
     * leaves it unchanged. savePhotoBitmaptoDatabase and the delete step use it as their target
     * row.
     */
    private int menuSelectComponentId = -1;
    /**
     * Request code for the component editor; the list is queried again only when it replies
     * RESULT_OK.
     */
    private static final int COMPONENT_SAVE=1;
    /**
     * Coordinates returned by the test-zone editor; both stay 0.0 until the first result for
     * request 100.
     */
    private double gpsLat=0.0,gpsLng=0.0;
    private ListView mListView;
    /**
     * Opens the editor in insert mode, with the project id both appended to the components URI and
     * sent as an extra.
     */
    private final View.OnClickListener newComponentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ComponentListActivity.this, EditComponentActivity.class);
            intent.setAction(Intent.ACTION_INSERT);
            intent.setData(ContentUris.withAppendedId(HtDataBaseContract.Components.CONTENT_URI, mProjectId));
            intent.putExtra("project_id", mProjectId);
            startActivityForResult(intent, COMPONENT_SAVE);
        }
    };
    
    @Override
    protected void onDestroy() {
        // Passing null makes the adapter release and close the cursor it holds; the overridden
        // changeCursor skips index lookup for null.
        if (mComponentListAdapter != null) {
            mComponentListAdapter.changeCursor(null);
        }
        super.onDestroy();
        //Stop the chat service of the test zone activity
        if (EditTestZoneActivity.mChatService != null) {
            EditTestZoneActivity.mChatService.stop();
            EditTestZoneActivity.mChatService = null;
        }
    }

    /**
     * 查询数据库
     */
    private Cursor doQuery() {
        String selectionStatement = "project_id=" + mProjectId;
        // The query runs off the UI thread. Its cursor reaches the adapter later in
        // onQueryComplete, not through this method's return value. mProjectId is a long placed
        // straight into the selection text, so it needs no quoting.
        mQueryHandler.startQuery(MY_QUERY_TOKEN, null, Components.CONTENT_URI,
                CURSOR_COLS, selectionStatement, null, null);
            return null;
    }
    private Cursor cursor = null;
    /**
     * A row tap opens the test-zone editor for that component with request code 100, so the GPS
     * extras it returns reach updateComponentList.
     */
    private AdapterView.OnItemClickListener mViewListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(ComponentListActivity.this, EditTestZoneActivity.class);
            intent.setData(getComponentUri(position));
            // getItem moves the adapter's cursor to the tapped row and returns it, so the reads
            // below all come from that row.
            cursor = (Cursor)mComponentListAdapter.getItem(position);
            int componentId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            String jgbw = cursor.getString(cursor.getColumnIndexOrThrow("jgbw"));
            menuSelectComponentIndex = cursor.getInt(cursor.getColumnIndexOrThrow("gj_xh"));
            Log.d(TAG, "projectid:" + mProjectId);
            intent.putExtra("project_id", mProjectId);
            intent.putExtra("component_id", componentId);
            intent.putExtra("jgbw", jgbw);
            intent.putExtra("rwbh", mMenuSelectRwbh);
            Log.d(TAG, "get menuSelectComponentIndex:" + menuSelectComponentIndex);
            intent.putExtra("gj_xh", menuSelectComponentIndex);            
            startActivityForResult(intent, 100);     
        }
    };
    
    /**
     * Counts a component's test zones with a blocking query on the calling thread, and returns 0
     * when the provider returns null. For example, 3 zones give the menu label suffix "(共3个测区)".
     */
    private int getTestZonesNumber(long componentID) {
        Cursor c = getContentResolver().query(
                TestZones.CONTENT_URI,
                null,
                "component_id=" + componentID, null, null);
         
        int nums = 0;
        if (c != null) {  
             nums = c.getCount();
             c.close();
        }
        return nums;
    }
    
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info;
        try {
             // Menus opened from something other than an AdapterView carry a different info type;
             // the failed cast then ends without adding items.
             info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        } catch (ClassCastException e) {
             Log.e(TAG, "bad menuInfo", e);
             return;
        }
        
        Log.d(TAG,"info:"+info+" info.position:"+info.position);
        // getItem moves the adapter's cursor to the pressed row; null means there is no row to
        // read.
        Cursor c = (Cursor) mListView.getAdapter().getItem(info.position);        
        if (c == null) {
            return;
        }
        
        int id = c.getColumnIndex("_id");   
        int testZonesNumber = getTestZonesNumber(c.getLong(id));
        // Every item uses group 0 and order 0, so items show in the order added.
        // onContextItemSelected matches the item ids.
        menu.add(0, MENU_ITEM_START_TESTZONE, 0, R.string.menu_start_testzone);
        menu.add(0, MENU_ITEM_VIEW_TESTZONE, 0, getString(R.string.menu_view_testzone) + "(共"+testZonesNumber + "个测区)");
        menu.add(0, MENU_ITEM_NEW_COMPONENT, 0, R.string.menu_create_component);
        menu.add(0, MENU_ITEM_UPDATE_COMPONENT, 0, R.string.menu_update_component);
        menu.add(0, MENU_ITEM_DELETE_COMPONENT, 0, R.string.menu_delete_component);
        menu.add(0, MENU_ITEM_CARBONIZE, 0, R.string.carbonize);
        menu.add(0, MENU_ITEM_TAKE_PHOTO, 0, R.string.menu_take_photo);
    }
    /**
     * Target file named by doTakePhoto; the CAMERA_WITH_DATA branch sends it to the crop step.
     */
    private File mCurrentPhotoFile;         // Photo file
    private static final int CAMERA_WITH_DATA = 3023;
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private CapturePhotoHelper capturePhotoHelper;
    /**
     * Built once, when the class loads, from the external storage directory.
     */
    private static final File PHOTO_DIR = new File(
            Environment.getExternalStorageDirectory() + "/SZWH/Photo");// 照片目录
    
    /**
     * Photo editor
     * 
     * @param f
     */
    protected void doCropPhoto(File f) {
        // A missing crop activity throws ActivityNotFoundException, which is caught here as
        // Exception, so the user only sees a toast.
        try {
            // Launch gallery to crop the photo
            final Intent intent = getCropImageIntent(Uri.fromFile(f));
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);  
        } catch (Exception e) {
            Toast.makeText(this, "picker not found", Toast.LENGTH_LONG).show();
        }
    }    
    
    /**
     * Asks for a 1:1 crop scaled to 80x80 pixels and returned inline as a Bitmap under the "data"
     * extra, which the PHOTO_PICKED_WITH_DATA branch reads.
     */
    public static Intent getCropImageIntent(Uri photoUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(photoUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 80);
        intent.putExtra("outputY", 80);
        intent.putExtra("return-data", true);
        return intent;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 refreshes the list only on RESULT_OK. Request 100 comes back from the
        // test-zone editor carrying GPS extras. Request 3023 (camera) leads to the crop step, and
        // 3021 (crop) stores the returned bitmap. Any other request (TakePhoto's, from
        // doTakePhoto) goes to the base class, which hands the photo to takeSuccess.
        switch (requestCode) {
        case COMPONENT_SAVE:
            if (resultCode == Activity.RESULT_OK) {
                doQuery();
            }
            break;
        case 100:
            Log.e("debugtag", "12345");
            updateComponentList(data);
            break;
        case CAMERA_WITH_DATA:
            doCropPhoto(mCurrentPhotoFile);            	
            break;
        case PHOTO_PICKED_WITH_DATA: {
            // The inline bitmap that getCropImageIntent asked for; it is stored on the row whose
            // _id is in menuSelectComponentId.
            final Bitmap photo = data.getParcelableExtra("data");
            Log.d(TAG, "ok for get photo:"+photo);            
            if (savePhotoBitmaptoDatabase(photo)) {
            	doQuery();
                Toast.makeText(this, "存储图片成功", Toast.LENGTH_LONG).show();
            }
            break;
            }
        default:
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The photo doTakePhoto took (cropped square by TakePhoto) is stored like a cropped one, at
     * the crop's 80x80.
     */
    @Override
    public void takeSuccess(TResult result) {
        // Decodes the first image's compressed file and scales it to 80x80 with filtering. If
        // decoding fails the result is null and nothing is saved.
        Bitmap photo = BitmapFactory.decodeFile(result.getImages().get(0).getCompressPath());
        if (photo != null && savePhotoBitmaptoDatabase(Bitmap.createScaledBitmap(photo, 80, 80, true))) {
            doQuery();
            Toast.makeText(this, "存储图片成功", Toast.LENGTH_LONG).show();
        }
    }

    /** Back from a zone, carbonation or other screen: the strengths may have changed. */
    @Override
    protected void onRestart() {
        // onRestart runs whenever the activity comes back from being stopped. That covers screens
        // opened with plain startActivity, which send no result.
        super.onRestart();
        doQuery();
    }

    /**
     * The base class requires these hooks; this screen does nothing on them.
     */
    @Override
    protected void onInvalidToken() {

    }

    @Override
    protected void afterReLoginAction(List<Integer> taskIdList) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_componentlist;
    }

    @Override
    public void init() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        
        capturePhotoHelper = new CapturePhotoHelper();
        
        // parseId reads the URI's last path segment as a number and throws if it is not numeric. A
        // value of 0 or less closes the screen before any views are set up.
        final Intent intent = getIntent();
        final Uri projectsUri = intent.getData();
        mProjectId = ContentUris.parseId(projectsUri);
        if (mProjectId <= 0) {
            Log.i(TAG, "Could not find project id during create new component");
            finish();
            return;
        }
        initPopupView();

        mListView = (ListView) findViewById(android.R.id.list);
        mListView.setEmptyView(findViewById(android.R.id.empty));
        mListView.setFocusable(true);
        mListView.setOnCreateContextMenuListener(this);        
        mListView.setOnItemClickListener(mViewListener);
        mListView.setDividerHeight(2);        
        // The from and to arrays are empty, so SimpleCursorAdapter binds nothing itself; newView
        // and bindView fill every row. No cursor is given here; the first one arrives through
        // QueryHandler.
        mComponentListAdapter = new ComponentListAdapter(this, mListView,
                R.layout.simple_component_list_item, new String[]{}, new int[]{});
        mListView.setAdapter(mComponentListAdapter);
        
        // For example, rwbh "A1" and cydd "East" give "<title>(A1 East)". With no rwbh the title
        // stays plain and cydd is not used.
        StringBuilder sb = new StringBuilder(getString(R.string.componentlist_title));
        String rwbh = intent.getStringExtra("rwbh");
        mMenuSelectRwbh=rwbh ;
        if (!TextUtils.isEmpty(rwbh)) {
            sb.append("(" + rwbh);
            String cydd = intent.getStringExtra("cydd");
            if (!TextUtils.isEmpty(cydd)) {
              sb.append(" " + cydd);
            }
            sb.append(")");
        }
        setTitle(sb.toString());
        // The handler must exist before doQuery, which calls startQuery on it.
        mQueryHandler = new QueryHandler(this);
        doQuery();
    }

    private EasyPopup mItemPopupView;
    /**
     * Popup shown from the toolbar's right icon. Its "new" entry dismisses the popup, then starts
     * the editor exactly as newComponentListener does.
     */
    private void initPopupView() {
        mItemPopupView = EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.small_popup_view_layout_component)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        View dayView = view.findViewById(R.id.view_day);
                        dayView.setBackground(
                                new TriangleDrawable(TriangleDrawable.TOP, getResources().getColor(R.color.white)));
                        View newBuildView = view.findViewById(R.id.lin_new_build);
                        newBuildView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemPopupView.dismiss();
                                Intent intent = new Intent(ComponentListActivity.this, EditComponentActivity.class);
                                intent.setAction(Intent.ACTION_INSERT);
                                intent.setData(ContentUris.withAppendedId(HtDataBaseContract.Components.CONTENT_URI, mProjectId));
                                intent.putExtra("project_id", mProjectId);
                                startActivityForResult(intent, COMPONENT_SAVE);
                            }
                        });
                    }
                }).setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(mListView)
                .apply();
    }

    @Override
    protected void initToolbar() {
        // The right-hand menu icon opens the popup through showPopupView.
        new BaseActivity.TitleBuilder(mContext).setTitle("构件列表").setShowToolbar(true).setShowBackEnable(true)
                .setShowRightImgEnable(true).setRightDrawableId(R.mipmap.icon_menu)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupView(v);
                    }
                }).build();
    }

    /**
     * 显示新建构件菜单
     * @param view
     */
    private void showPopupView(View view) {
        float xOffsetDp = 20.0f;
        int xOffset = DisplayUtil.dpTopx(xOffsetDp);
        float yOffsetDp = 7.0f;
        int yOffset = DisplayUtil.dpTopx(yOffsetDp);
        // Places the popup below the anchor with right edges aligned, shifted down by 7 dp
        // converted to pixels, with no horizontal shift.
        mItemPopupView.showAtAnchorView(view, BasePopup.VERTICAL_BELOW, BasePopup.HORIZONTAL_ALIGN_RIGHT, 0, yOffset);
    }

    /**
     * Update component list information with gps info
     * @param data
     */
    private void updateComponentList(Intent data) {
        // Bundle.getDouble returns 0.0 for a missing key, so absent coordinates are written as
        // zeros.
        final Bundle bundle = data.getExtras();
        gpsLng = bundle.getDouble("lng");
        gpsLat = bundle.getDouble("lat");

        Log.e(TAG, "经度:" + gpsLng + " 纬度:" + gpsLat);
        doUpdate();
    }
    
    /**
     * The selection is project_id, so the GPS pair is written to every component of the project,
     * not only the one just tested. The returned update count is logged only.
     */
    private Cursor doUpdate() {
        ContentResolver cr = getContentResolver();
        String selectionStatement = "project_id=" + mProjectId;
        ContentValues cv = getContentValue();
        int updataCount = cr.update(Components.CONTENT_URI, cv, selectionStatement, null);
        Log.d(TAG, "update successfully:" + updataCount);
        return null;
    }
    
    private ContentValues getContentValue() {
        /** cv contains the gps values to update */
        ContentValues cv = new ContentValues();
        cv.put("gpslat", gpsLat);
        cv.put("gpslng", gpsLng);
        return cv;
    }
    
    public void setPhotoBitmap(Bitmap photo, ContentValues values) {
        /** If data is null delete the data for this field. */
        if (photo == null) {
            // A null bitmap stores SQL NULL in pic, which bindView shows as no image.
            values.put("pic", (byte[]) null);
            return;
        }

        /** Otherwise store the image. */
        /** Create an estimated size for the output stream which is four bytes per pixel (ARGB). */
        int size = photo.getWidth() * photo.getHeight() * 4;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(size);
        try {
            /**
             * Write the compressed bitmap to the output stream. Note: Quality is ignored for PNGs.
             */
            photo.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // flush and close do nothing on a ByteArrayOutputStream, and toByteArray still works
            // after close.
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            values.put("pic", byteArrayOutputStream.toByteArray());
        } catch (IOException e) {
            Log.w(TAG, "Unable to serialize photo: " + e.toString());
        }
    }
    
    /**
     * Writes the pic column of the row whose _id is menuSelectComponentId. Returns true only if at
     * least one row changed; for example, it returns false while the id is still -1 and no row
     * matches.
     */
    protected boolean savePhotoBitmaptoDatabase(Bitmap photo) {
        int components = 0;
        ContentValues values = new ContentValues();
        setPhotoBitmap(photo, values);
        ContentResolver cr = getContentResolver();
        
        components= cr.update(Components.CONTENT_URI,
                values,
                "_id=" +menuSelectComponentId, null);
        if (components<=0) {
            return false;
        }
      return true;
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info;
        try {
            info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        } catch (ClassCastException e) {
            Log.e(TAG, "bad menuInfo", e);
            return false;
        }
        // The row is read before the switch, so every branch sees the same component. Its _id and
        // gj_xh are also stored for callbacks that run later: the photo result and the delete
        // confirmation.
        Cursor c = (Cursor) mListView.getAdapter().getItem(info.position);
        String colname[] = c.getColumnNames();
        for (int i=0;i< colname.length;i++)
            Log.d(TAG,"get colun name:"+colname[i]);
        Log.d(TAG,"get index:"+c.getColumnIndex("project_id"));
        Uri componentUri = getComponentUri(info.position);
        int componentId = c.getInt(c.getColumnIndexOrThrow("_id"));
        menuSelectComponentIndex = c.getInt(c.getColumnIndex("gj_xh"));
        menuSelectComponentId=componentId;
        String jgbw = c.getString(c.getColumnIndexOrThrow("jgbw"));
        switch (item.getItemId()) {
        // Does not return, so control falls through to super.onContextItemSelected at the end, as
        // the carbonize branch also does.
        case MENU_ITEM_TAKE_PHOTO:{
            doTakePhoto(mProjectId);
            break;
        }
        case MENU_ITEM_NEW_COMPONENT: {
            Intent intent = new Intent(this, EditComponentActivity.class);
            intent.setAction(Intent.ACTION_INSERT);
            // Here the insert intent carries the pressed row's component URI, while the popup and
            // newComponentListener pass the project id appended to the components URI.
            intent.setData(componentUri);
            intent.putExtra("project_id", mProjectId);
            startActivityForResult(intent, COMPONENT_SAVE);
            return true;
        }
        case MENU_ITEM_UPDATE_COMPONENT: {
            Intent intent = new Intent(this, EditComponentActivity.class);
            intent.setAction(Intent.ACTION_EDIT);
            Log.d(TAG, "get componentUri:"+componentUri);
            intent.setData(componentUri);
            intent.putExtra("project_id", mProjectId);
            intent.putExtra("component_id", componentId);
            startActivityForResult(intent, COMPONENT_SAVE);
            return true;
        }
            
        case MENU_ITEM_DELETE_COMPONENT: {
            // Nothing is deleted until the user confirms. setCancelable(false) means Back does not
            // dismiss the dialog, so only OK or Cancel closes it.
            new AlertDialog.Builder(this)
            .setTitle(R.string.deleteConfirmation_title)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setMessage(R.string.deleteComponentConfirmation)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
					ContentResolver cr = getContentResolver();
					Uri componentsUri = ContentUris.withAppendedId(Components.CONTENT_URI, componentId);
					SQLiteDatabase db = DatabaseHelper.getInstance(ComponentListActivity.this).getWritableDatabase();
					try {
						db.beginTransaction();
						// The component row is deleted through the provider. Its test zones and
						// photo file are removed only if that delete removed a row.
						int delcomponentNums = cr.delete(componentsUri,
								null, null);                      
						if (delcomponentNums > 0) {
							cr.delete(TestZones.CONTENT_URI,
									"component_id="
											+ menuSelectComponentId, null);
							deleteComponentPic(mProjectId,
									menuSelectComponentIndex);

							// Marking the transaction successful before endTransaction commits it.
							// The finally block ends a transaction still open after an exception
							// without that mark, which rolls it back.
							db.setTransactionSuccessful();
							db.endTransaction();
							// the project's n and strengths come from the components left (none: n 0, no strengths)
							TestHammerUtils.updateProjectStrengths(ComponentListActivity.this, String.valueOf(mProjectId));
							doQuery();
						}
					} catch (SQLiteException e) {
						Log.e(TAG, "SQLiteException in delete projects():" + e.toString());
					} finally {
						// Close the transaction if it was left open
						if (db.inTransaction()) {
							db.endTransaction();
						}
					}
                }
            })
            .setCancelable(false)
            .create()
            .show();
            
            return true;
        }

        // The componentIndex extra is the list position, not gj_xh.
        case MENU_ITEM_VIEW_TESTZONE: { 
            Intent viewTestZoneIntent = new Intent(this,TestZoneListActivity.class);
            viewTestZoneIntent.putExtra("project_id", mProjectId);
            viewTestZoneIntent.putExtra("component_id", componentId);
            viewTestZoneIntent.putExtra("jgbw", jgbw); 
            viewTestZoneIntent.putExtra("componentIndex", info.position);
            startActivity(viewTestZoneIntent);
            return true;
        }

        // Uses the same request code 100 as a row tap, so this result also goes to
        // updateComponentList.
        case MENU_ITEM_START_TESTZONE: {
            Log.d(TAG,"start testzone");
            Intent intent = new Intent(this, EditTestZoneActivity.class);
            intent.setData(componentUri);
            Log.d(TAG,"set mProjectId:"+mProjectId);
            intent.putExtra("project_id", mProjectId);
            intent.putExtra("component_id", componentId);
            intent.putExtra("rwbh", mMenuSelectRwbh);
            intent.putExtra("jgbw", jgbw); 
            intent.putExtra("gj_xh", menuSelectComponentIndex);            
            startActivityForResult(intent, 100);
            return true;
        }
            
        case MENU_ITEM_CARBONIZE: {
        	// Opened with plain startActivity, so no result comes back; the list is refreshed by
        	// onRestart instead.
        	Intent carbIntent = new Intent(this, EditThsdActivity.class);
        	carbIntent.putExtra("project_id", mProjectId);
    		carbIntent.putExtra("component_id", componentId);
        	startActivity(carbIntent);
        	break;
        }
        }
        
        return super.onContextItemSelected(item);
    }
    
    /**
     * Deletes the photo file built from the two numbers and skips it when either is 0 or less,
     * such as gj_xh -1. For example, project 5 and gj_xh 3 give
     * ".../SZWH/Photo/project5_component3.jpg". The boolean that File.delete returns, false for a
     * missing file, is ignored.
     */
    private void deleteComponentPic(long projectId, long componentIndex){
    	if(projectId > 0 && componentIndex >0){
			String filePath = null;
			filePath = Environment.getExternalStorageDirectory() + "/SZWH/Photo/project" + Long.toString(projectId)
					+ "_component" + componentIndex + ".jpg";
			Log.d(TAG, "get filepath:" + filePath);
			File file = new File(filePath);
			file.delete();
    	}
    }

    /**
     * Get component URI which pointing to database
     * @param position
     * @return
     */
    private Uri getComponentUri(int position) {
        // -1 is AdapterView.INVALID_POSITION. For a valid row with _id 12, the result is
        // Components.CONTENT_URI with "/12" appended.
        if (position == -1) {
            throw new IllegalArgumentException("Position not in list bounds");
        }

        Cursor c = (Cursor) mComponentListAdapter.getItem(position);
        long componentId = c.getLong(c.getColumnIndexOrThrow("_id"));
        return ContentUris.withAppendedId(Components.CONTENT_URI, componentId);
    }
    
    /**
     * Binds each component row by hand through a ViewHolder, using column indexes cached once per
     * cursor.
     */
    class ComponentListAdapter extends SimpleCursorAdapter {
        private Context mContext;
        final ListView mAdapterListView;

        /**
         * Indexes into the current cursor, refreshed on each changeCursor. mcomponentIdx holds the
         * index of gj_xh, so the first text field shows gj_xh, not _id.
         */
        private int mcomponentIdx;
        private int mstructureIdx;
        private int mintensityIdx;
        private int mfcuIdx;
        private int sfcuIdx;
        private int fcueIdx;
        private int mPIC_Index;
        private int mId;

        public ComponentListAdapter(Context context, ListView listView, int layout, String[] from,
                int[] to) {
            super(context, layout, null, from, to);
            mContext=context;
            mAdapterListView = listView;
        }

        class ViewHolder {
            TextView component_id;
            TextView structure_pos;
            TextView intensity_deg;
            TextView mfcu;
            TextView sfcu;
            TextView fcue;          
            ImageView photo;
            char[] buffer2;
            CharArrayBuffer buffer1;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            View view = super.newView(context, cursor, parent);
            // Create a new view holder
            ViewHolder holder = new ViewHolder();
            holder.component_id = (TextView) view.findViewById(R.id.componentId_value);
            holder.structure_pos = (TextView) view.findViewById(R.id.component_structure_value);
            holder.intensity_deg = (TextView) view.findViewById(R.id.component_intensity_degree_value);
            holder.mfcu =(TextView)view.findViewById(R.id.component_mfcu_value);
            holder.sfcu =(TextView)view.findViewById(R.id.component_sfcu_value);
            holder.fcue =(TextView)view.findViewById(R.id.component_fcue_value);
            holder.photo = (ImageView) view.findViewById(R.id.component_photo);
            // CharArrayBuffer(100) only sets the starting array; copyStringToBuffer replaces the
            // array when jgbw is longer.
            holder.buffer1 = new CharArrayBuffer(100);
            holder.buffer2 = new char[200];
            view.setTag(holder);
            return view;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // The holder was built in newView, so findViewById runs once per row view rather than
            // on every bind.
            final ViewHolder holder = (ViewHolder) view.getTag();
            //Set component id value
            String componentId = cursor.getString(mcomponentIdx);
            holder.component_id.setText(componentId);
            //Set structure position value
            cursor.copyStringToBuffer(mstructureIdx, holder.buffer1);
            // Copying into the reused buffer avoids creating a String for jgbw on each bind.
            holder.structure_pos.setText(holder.buffer1.data, 0, holder.buffer1.sizeCopied); 
            //Set intensity degree
            holder.intensity_deg.setText(cursor.getString(mintensityIdx));
            //Set mfcu
            holder.mfcu.setText(cursor.getString(mfcuIdx));
            //Set sfcu
            holder.sfcu.setText(cursor.getString(sfcuIdx));
            //Set fcue
            holder.fcue.setText(cursor.getString(fcueIdx));            
            // The picture is decoded on the UI thread on every bind, with no cache.
            final byte[] PicByteArray=cursor.getBlob(mPIC_Index);
            holder.photo.setImageBitmap(PicByteArray == null ? null
                    : BitmapFactory.decodeByteArray(PicByteArray, 0, PicByteArray.length, null));

            long id = cursor.getLong(mcomponentIdx);
        }

        /**
         * Build the columns 
         * {@inheritDoc}
         */
        @Override
        public void changeCursor(Cursor cursor) {
            // super runs first so the new cursor is installed. For null, the old indexes stay as
            // they were.
            super.changeCursor(cursor);
            if (cursor != null) {
				mcomponentIdx = cursor.getColumnIndex("gj_xh");
                mstructureIdx = cursor.getColumnIndex("jgbw");
                mintensityIdx = cursor.getColumnIndex("qddj");
                mfcuIdx = cursor.getColumnIndex("mfcu");
                sfcuIdx = cursor.getColumnIndex("sfcu");
                fcueIdx = cursor.getColumnIndex("fcue");
                mPIC_Index =cursor.getColumnIndex("pic");
                mId=cursor.getColumnIndex("_id");
            }
        }

    }

    /**
     * Inner class, so onQueryComplete can reach the adapter and isFinishing of this activity.
     */
    private final class QueryHandler extends AsyncQueryHandler {
        public QueryHandler(Context context) {
            super(context.getContentResolver());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // If the screen is already finishing, the cursor is closed instead of handed to the
            // adapter, which would never close it.
            if (!isFinishing()) {
                ComponentListActivity.this.mComponentListAdapter.changeCursor(cursor);
                mComponentCursor = cursor;
            } else {
                cursor.close();
            }
        }
    }

	protected void doTakePhoto(long projectId) {
		try {
			// mkdirs returns false when the folder already exists; that result is ignored.
			PHOTO_DIR.mkdirs();// 创建照片的存储目录
			// Named from the project id and menuSelectComponentIndex, the gj_xh of the row that
			// was long-pressed.
			mCurrentPhotoFile = new File(PHOTO_DIR, TestHammerUtils.formatPhotoName(projectId,menuSelectComponentIndex));// 给新照的照片文件命名
			Log.d(TAG,"get mCurrentPhotoFile:"+mCurrentPhotoFile);
			capturePhotoHelper.onClick(getTakePhoto(), true, 1, 1, true);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "Can not start photo picker", Toast.LENGTH_LONG).show();
		}
	}
	
	public static Intent getTakePickIntent(File f) {
		// A camera intent that writes the full-size image to the given file through a file URI.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		return intent;
	}
}
