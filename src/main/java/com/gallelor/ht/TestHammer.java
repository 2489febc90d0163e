/*
 * Lists the projects stored through the Projects content provider, newest first, and drives
 * everything a project can do from that list. A SimpleCursorAdapter holds the one shared cursor:
 * queryProjects replaces it, projectAt moves it to a row, and every tap or context-menu action
 * reads the project's _id, rwbh and cydd from it before starting another screen or working on the
 * data. Inserts and edits run in EditProjectActivity for a result, and the list is queried again
 * when they return OK. Uploads build an UploadDataBean from the project and its test zones and
 * hand it to CommonLogic, whose answers come back through onSuccessResponse and onErrorResponse.
 */
package com.gallelor.ht;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.gallelor.ReboundDeviceInit;
import com.gallelor.base.BaseDeviceActivity;
import com.gallelor.base.CommonLogic;
import com.gallelor.bean.SingleDataBean;
import com.gallelor.bean.UploadDataBean;
import com.gallelor.database.DatabaseHelper;
import com.gallelor.database.HtDataBaseContract;
import com.gallelor.util.TestHammerUtils;
import com.gallelor.widget.popview.BasePopup;
import com.gallelor.widget.popview.EasyPopup;
import com.gallelor.widget.popview.TriangleDrawable;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Home of the offline rebound hammer: the projects kept in the local database. A tap opens the
 * project's components; a long press edits, deletes, prints or uploads it; the title bar menu
 * creates a project and opens the device settings, the parameters and the about screen. The
 * server, token and project of the app come from {@link ReboundDeviceInit}.
 */
public class TestHammer extends BaseDeviceActivity {
    private static final String TAG = "TestHammer";

    /**
     * The order matters: the list code reads the row by position, with 0 as _id, 1 as rwbh and 2
     * as cydd. CursorAdapter also needs an _id column to work at all.
     */
    static final String[] PROJECT_COLUMNS = new String[]{"_id", "rwbh", "cydd", "cyrq", "single_batch"};

    /**
     * Used for both the insert from the popup menu and the edit from the context menu, so
     * onActivityResult reloads after either one.
     */
    private static final int REQUEST_EDIT_PROJECT = 1;
    /**
     * The five context-menu ids are consecutive from Menu.FIRST and must stay distinct, because
     * onContextItemSelected switches on them.
     */
    private static final int MENU_ITEM_OPEN = Menu.FIRST;
    private static final int MENU_ITEM_UPDATE = Menu.FIRST + 1;
    private static final int MENU_ITEM_DELETE = Menu.FIRST + 2;
    private static final int MENU_ITEM_PRINT = Menu.FIRST + 3;
    private static final int MENU_ITEM_UPLOAD = Menu.FIRST + 4;

    private ListView mListView;
    /**
     * Owns the cursor from the last queryProjects call. positions passed to projectAt index into
     * it.
     */
    private SimpleCursorAdapter mAdapter;
    private EasyPopup mMenuPopup;
    /**
     * Set in init and used by uploadProject to send the request, so an upload can only start after
     * init.
     */
    private CommonLogic mCommonLogic;

    /**
     * One column of a row printed in form mode (BluetoothPrinterMsgProtocol.formPrintV): where it
     * starts, its font and its bytes.
     */
    public static class formItem {
        public int nPos;
        public byte byFontType;
        public byte[] byData;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_test_hammer;
    }

    @Override
    public void init() {
        // The id given with each request comes back as msg.what in onSuccessResponse, which is how
        // the upload's success is told apart from other replies.
        mCommonLogic = registLogic(new CommonLogic(this, mContext));
        mListView = findViewById(android.R.id.list);
        // The ListView shows the empty view whenever the adapter has no rows, including while the
        // cursor is still null.
        mListView.setEmptyView(findViewById(android.R.id.empty));
        // Starts with a null cursor that queryProjects fills at the end of init. Flags 0 registers
        // no content observer, so the list changes only when queryProjects is called again.
        mAdapter = new SimpleCursorAdapter(this, R.layout.project_list_item, null,
                new String[]{"rwbh", "cydd", "cyrq"},
                new int[]{R.id.project_rwbh_value, R.id.project_addr_value, R.id.project_date_value}, 0);
        // Returning true only for the date view makes the adapter skip its own binding there. For
        // rwbh and cydd, false lets it set the column text as it is.
        mAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                // cyrq is kept as epoch milliseconds
                if (view.getId() == R.id.project_date_value) {
                    ((android.widget.TextView) view).setText(formatDate(cursor.getLong(columnIndex)));
                    return true;
                }
                return false;
            }
        });
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the list position, not the row id, because openComponents reads the
                // project's fields from the adapter's cursor at that position.
                openComponents(position);
            }
        });
        // A long press then calls onCreateContextMenu and, after a choice, onContextItemSelected
        // with an AdapterContextMenuInfo for the pressed row.
        registerForContextMenu(mListView);
        // Must follow the assignment of mListView, since the popup uses the list as the view it
        // dims behind itself.
        initMenuPopup();
        queryProjects();
    }

    @Override
    protected void initToolbar() {
        // The app's project name is the title. When it is null or empty, the screen's own title
        // string is used.
        String title = ReboundDeviceInit.getProjectName();
        new BaseActivity.TitleBuilder(mContext)
                .setTitle(TextUtils.isEmpty(title) ? getString(R.string.test_hammer_title) : title)
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.icon_menu)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops the popup below the menu icon, aligned to its right edge and 7dp
                        // lower.
                        mMenuPopup.showAtAnchorView(v, BasePopup.VERTICAL_BELOW, BasePopup.HORIZONTAL_ALIGN_RIGHT, 0, DisplayUtil.dpTopx(7));
                    }
                }).build();
    }

    private void initMenuPopup() {
        // Built once and reused on each icon tap. Every entry dismisses the popup before starting
        // its screen, and a tap outside it also closes it.
        mMenuPopup = EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.small_popup_view_layout_test_hammer)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        // Draws a white triangle pointing up, so the popup seems to point at the
                        // icon above it.
                        view.findViewById(R.id.view_day).setBackground(
                                new TriangleDrawable(TriangleDrawable.TOP, getResources().getColor(R.color.white)));
                        view.findViewById(R.id.lin_new_build).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMenuPopup.dismiss();
                                Intent intent = new Intent(mContext, EditProjectActivity.class);
                                // ACTION_INSERT with the Projects collection uri tells
                                // EditProjectActivity to create a project, not edit one. Starting
                                // it for a result lets onActivityResult reload the list.
                                intent.setAction(Intent.ACTION_INSERT);
                                intent.setData(HtDataBaseContract.Projects.CONTENT_URI);
                                startActivityForResult(intent, REQUEST_EDIT_PROJECT);
                            }
                        });
                        view.findViewById(R.id.lin_device_setting).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMenuPopup.dismiss();
                                startActivity(new Intent(mContext, DeviceSettingListActivity.class));
                            }
                        });
                        view.findViewById(R.id.lin_config).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMenuPopup.dismiss();
                                startActivity(new Intent(mContext, ParamsConfigActivity.class));
                            }
                        });
                        view.findViewById(R.id.lin_about).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMenuPopup.dismiss();
                                startActivity(new Intent(mContext, AboutActivity.class));
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(mListView)
                .apply();
    }

    private void queryProjects() {
        // Sorting by _id descending puts the newest project first. changeCursor closes the cursor
        // it replaces, so repeated reloads do not leave open cursors behind.
        Cursor cursor = getContentResolver().query(HtDataBaseContract.Projects.CONTENT_URI,
                PROJECT_COLUMNS, null, null, "_id DESC");
        mAdapter.changeCursor(cursor);
    }

    @Override
    protected void onDestroy() {
        // Closes the adapter's cursor before the activity goes away.
        mAdapter.changeCursor(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled insert or edit leaves the list as it is, because only RESULT_OK triggers a
        // reload.
        if (requestCode == REQUEST_EDIT_PROJECT && resultCode == RESULT_OK) {
            queryProjects();
        }
    }

    private Cursor projectAt(int position) {
        // CursorAdapter.getItem returns the adapter's own cursor moved to the position, not a
        // copy. Callers must read what they need at once, before the cursor moves again.
        return (Cursor) mAdapter.getItem(position);
    }

    private void openComponents(int position) {
        Cursor c = projectAt(position);
        Intent intent = new Intent(this, ComponentListActivity.class);
        // Appends the row's _id to the collection uri, so project 42 opens with
        // Projects.CONTENT_URI/42. rwbh and cydd go along as extras.
        intent.setData(ContentUris.withAppendedId(HtDataBaseContract.Projects.CONTENT_URI, c.getLong(0)));
        intent.putExtra("rwbh", c.getString(1));
        intent.putExtra("cydd", c.getString(2));
        startActivity(intent);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Items appear in the order they are added: open, update, delete, print, upload.
        menu.add(0, MENU_ITEM_OPEN, 0, R.string.menu_open_pro);
        menu.add(0, MENU_ITEM_UPDATE, 0, R.string.menu_update_pro);
        menu.add(0, MENU_ITEM_DELETE, 0, R.string.menu_delete_pro);
        menu.add(0, MENU_ITEM_PRINT, 0, R.string.menu_print_pro);
        menu.add(0, MENU_ITEM_UPLOAD, 0, R.string.menu_upload_pro);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info;
        try {
            // The cast is guarded because a context menu registered on other views could carry a
            // different menuInfo. In that case the selection is declined.
            info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        } catch (ClassCastException e) {
            Log.e(TAG, "bad menuInfo", e);
            return false;
        }
        // The row's values are read here, before the switch. The delete dialog answers later, when
        // the shared cursor may point elsewhere, so projectId is copied into a final local.
        Cursor c = projectAt(info.position);
        final long projectId = c.getLong(0);
        String rwbh = c.getString(1);
        String cydd = c.getString(2);
        switch (item.getItemId()) {
            case MENU_ITEM_OPEN:
                openComponents(info.position);
                return true;
            case MENU_ITEM_UPDATE: {
                Intent intent = new Intent(this, EditProjectActivity.class);
                intent.setAction(Intent.ACTION_EDIT);
                intent.setData(ContentUris.withAppendedId(HtDataBaseContract.Projects.CONTENT_URI, projectId));
                startActivityForResult(intent, REQUEST_EDIT_PROJECT);
                return true;
            }
            case MENU_ITEM_DELETE:
                // The dialog cannot be cancelled by back or outside taps, so it closes only
                // through Cancel, which does nothing, or OK, which deletes and then reloads the
                // list.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.deleteConfirmation_title)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setMessage(R.string.deleteProjectConfirmation)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteProject(projectId);
                                queryProjects();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            case MENU_ITEM_PRINT: {
                Intent intent = new Intent(this, BtPrinterListActivity.class);
                // The id is passed to the printer screen as an int extra, next to the project's
                // rwbh and cydd.
                intent.putExtra("project_id", (int) projectId);
                intent.putExtra("rwbh", rwbh);
                intent.putExtra("cydd", cydd);
                startActivity(intent);
                return true;
            }
            case MENU_ITEM_UPLOAD:
                uploadProject(projectId);
                return true;
        }
        // Any id not listed above goes to the superclass.
        return super.onContextItemSelected(item);
    }

    /** Deletes the project with its components and test zones, all or nothing. */
    private void deleteProject(long projectId) {
        // Runs three deletes by project_id: test zones first, then components, then the project
        // row itself. They run between beginTransaction and endTransaction on the DatabaseHelper
        // database. An SQLiteException is logged, and the transaction then ends without being
        // marked successful.
        ContentResolver cr = getContentResolver();
        SQLiteDatabase db = DatabaseHelper.getInstance(this).getWritableDatabase();
        db.beginTransaction();
        try {
            cr.delete(HtDataBaseContract.TestZones.CONTENT_URI, "project_id=?", new String[]{String.valueOf(projectId)});
            cr.delete(HtDataBaseContract.Components.CONTENT_URI, "project_id=?", new String[]{String.valueOf(projectId)});
            cr.delete(ContentUris.withAppendedId(HtDataBaseContract.Projects.CONTENT_URI, projectId), null, null);
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            Log.e(TAG, "delete project " + projectId + " failed", e);
        } finally {
            db.endTransaction();
        }
        // Runs after the transaction has ended, whatever its result. For project 7, it passes the
        // name prefix project7_ to clear that project's photos from the photo directory.
        TestHammerUtils.deleteFileFromDirectory(TestHammerUtils.PHOTO_DIR, "project" + projectId + "_", false);
    }

    /**
     * Sends every test zone of the project to the app's server: the device number, the project's
     * construction company and the app's project code, then per zone its component, number, mean,
     * 16 readings, 3 carbonation depths and their mean, and the test date.
     */
    private void uploadProject(long projectId) {
        ContentResolver cr = getContentResolver();
        UploadDataBean upload = new UploadDataBean();
        // The device number is read from the app's configuration preferences, with the
        // default_sbbh string when none is stored.
        SharedPreferences prefs = getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, Context.MODE_PRIVATE);
        upload.setDesunCode(prefs.getString(TestHammerUtils.PREFERENCE_SBBH_KEY, getString(R.string.default_sbbh)));
        upload.setXcbh(ReboundDeviceInit.getProjectCode());
        String testDate = "";
        Cursor project = cr.query(ContentUris.withAppendedId(HtDataBaseContract.Projects.CONTENT_URI, projectId),
                new String[]{"sgdw_id", "cyrq"}, null, null, null);
        if (project != null) {
            // sgdw_id becomes fzxbh, and cyrq becomes the test date given to every zone. A missing
            // project row, or a date of 0 or less, leaves testDate as an empty string.
            if (project.moveToFirst()) {
                upload.setFzxbh(project.getString(0));
                testDate = formatDate(project.getLong(1));
            }
            project.close();
        }
        List<SingleDataBean> zones = new ArrayList<>();
        Cursor zone = cr.query(HtDataBaseContract.TestZones.CONTENT_URI, null, "project_id=?",
                new String[]{String.valueOf(projectId)}, "component_id, cq_xh");
        if (zone != null) {
            while (zone.moveToNext()) {
                SingleDataBean bean = new SingleDataBean();
                // Looks up the component's jgbw with one query per zone, so a project with 30
                // zones runs 30 component queries.
                bean.setJgbw(componentName(cr, zone.getLong(zone.getColumnIndex("component_id"))));
                bean.setXh(zone.getString(zone.getColumnIndex("cq_xh")));
                bean.setZh(zone.getString(zone.getColumnIndex("data_avg")));
                String[] data = new String[16];
                // Columns data1 to data16 go into exsj1 to exsj16. coal1 to coal3 then fill exsj17
                // to exsj19, and coal_avg fills exsj101.
                for (int i = 0; i < 16; i++) {
                    data[i] = zone.getString(zone.getColumnIndex("data" + (i + 1)));
                }
                bean.setExsj1(data[0]);
                bean.setExsj2(data[1]);
                bean.setExsj3(data[2]);
                bean.setExsj4(data[3]);
                bean.setExsj5(data[4]);
                bean.setExsj6(data[5]);
                bean.setExsj7(data[6]);
                bean.setExsj8(data[7]);
                bean.setExsj9(data[8]);
                bean.setExsj10(data[9]);
                bean.setExsj11(data[10]);
                bean.setExsj12(data[11]);
                bean.setExsj13(data[12]);
                bean.setExsj14(data[13]);
                bean.setExsj15(data[14]);
                bean.setExsj16(data[15]);
                bean.setExsj17(zone.getString(zone.getColumnIndex("coal1")));
                bean.setExsj18(zone.getString(zone.getColumnIndex("coal2")));
                bean.setExsj19(zone.getString(zone.getColumnIndex("coal3")));
                bean.setExsj101(zone.getString(zone.getColumnIndex("coal_avg")));
                bean.setJsrq(testDate);
                zones.add(bean);
            }
            zone.close();
        }
        // With no zones, nothing is sent and no progress is shown. The user only sees a toast.
        if (zones.isEmpty()) {
            AppUtil.toast(mContext, getString(R.string.upload_no_data));
            return;
        }
        upload.setResilienceVOlist(zones);
        // The progress indicator is shown before the request is sent. The reply arrives through
        // onSuccessResponse or onErrorResponse with R.id.upload_test_zone_data as msg.what.
        showProgress();
        mCommonLogic.uploadTestZoneData(upload, R.id.upload_test_zone_data);
    }

    /**
     * Returns null when the provider gives no cursor or no row for componentId, and that null is
     * what the zone's jgbw receives.
     */
    private static String componentName(ContentResolver cr, long componentId) {
        Cursor c = cr.query(ContentUris.withAppendedId(HtDataBaseContract.Components.CONTENT_URI, componentId),
                new String[]{"jgbw"}, null, null, null);
        String name = null;
        if (c != null) {
            if (c.moveToFirst()) {
                name = c.getString(0);
            }
            c.close();
        }
        return name;
    }

    private static String formatDate(long millis) {
        // Values of 0 or less mean no date and give an empty string. Other values are formatted as
        // yyyy-MM-dd in the device's default time zone.
        return millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Only the upload request's id gets the success toast. Other successful replies only reach
        // the superclass.
        if (msg.what == R.id.upload_test_zone_data) {
            AppUtil.toast(mContext, getString(R.string.upload_success));
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Runs for an error on any request. It shows the server's message when there is one, or
        // the generic upload-failed text when that message is empty or null.
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(mContext, TextUtils.isEmpty(result.getMsg()) ? getString(R.string.upload_fail) : result.getMsg());
    }

    /** The app's token is no longer valid: back to the app's login screen. */
    @Override
    protected void onInvalidToken() {
        Class loginClass = ReboundDeviceInit.getJumpLoginClazz();
        // When the app has registered no login class, an invalid token does nothing here.
        if (loginClass == null) {
            return;
        }
        Intent intent = new Intent(mContext, loginClass);
        intent.putExtra("is_relogin", true);
        // NEW_TASK together with CLEAR_TASK ends the current task's activities, so the login
        // screen starts in a fresh task. The is_relogin extra tells it this is a repeat login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Left empty, so nothing is resent after a new login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
