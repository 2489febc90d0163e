/*
 * Shows a form for one project record and saves it through the Projects content URI, inserting or
 * updating depending on the launching intent's action. For an edit, QueryProjectsTask loads the
 * row in the background and bindEditors fills the form from that cursor. For an insert,
 * doAddAction fills defaults, including the next id and the current time, and adds spinners for
 * creating components along with the project. Both paths request the construction-company list
 * from CommonLogic, and onSuccessResponse fills the shared companyBeanList behind the company
 * spinner. Every date and time picker writes into the single mStartTime object that
 * getProjectSavingVale reads, and PersistTask writes the project, creates or recomputes its
 * components, and closes the screen unless the write failed.
 */
package com.gallelor.ht;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.gallelor.ReboundDeviceInit;
import com.gallelor.base.BaseDeviceActivity;
import com.gallelor.base.CommonLogic;
import com.gallelor.bean.CompanyBean;
import com.gallelor.database.DatabaseHelper;
import com.gallelor.database.HtDataBaseContract;
import com.gallelor.util.TestHammerUtils;
import com.gallelor.util.WeakAsyncTask;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the done and discard buttons itself through onClick; the date and time controls use the
 * inner listener classes.
 */
public class EditProjectActivity extends BaseDeviceActivity implements View.OnClickListener {
    private static final String TAG = "EditProjectActivity";

    /**
     * Spinners store these exact strings, and bindEditors looks a stored value up in the same
     * array, so editing an entry leaves rows saved with the old text unmatched.
     */
    private static final String[] PROJECT_STABLE_VALUE = new String[]{"合格", "不合格"};
    private static final String[] PROJECT_SAMPLE_DEPENDENCY_VALUE = new String[]
            {"JGJ/T23-2011", "JGJ/T23-2001", "DGJ32/TJ 145-2012", "DGJ32/TJ 193-2015"};
    private static final String[] PROJECT_TRANSPORT_VALUE = new String[]{"非泵送", "泵送"};
    /**
     * bindEditors compares single_batch literally with the second entry to decide whether the
     * batch statistics are shown.
     */
    private static final String[] PROJECT_SINGLE_BATCH_VALUE = new String[]{"单个", "批量"};

    /**
     * Upper bound for components created with a new project; saveComponentData returns without
     * inserting when given a larger count.
     */
    private static int MAX_COMPONENT_NUM = 99;
    /**
     * Count used instead when the entered component count exceeds MAX_COMPONENT_NUM, e.g. an entry
     * of 150 creates 10 components, not 99.
     */
    private static int DEFAULT_COMPONENT_NUM = 10;

    private CommonLogic commonLogic;
    /**
     * Shared by both loading paths and the company adapter; onSuccessResponse appends to it, and
     * the done button refuses to save while it is empty.
     */
    private List<CompanyBean> companyBeanList = new ArrayList<>();
    private Spinner mConstructionCompanySpinner;
    private CompanySpinnerAdapter companySpinnerAdapter;

    private TextView tvProjectDate;
    private Button mStartDateButton;
    private Button mStartTimeButton;

    private Spinner mProjectStableSpinner;
    private ArrayAdapter<String> mProjectStableAdapter;

    private Spinner mProjectSampleDependencySpinner;
    private ArrayAdapter<String> mProjectSampleDependencyAdapter;

    private Spinner mProjectTransportSpinner;
    private ArrayAdapter<String> mProjectTransportAdapter;

    private Spinner mProjectSingleSpinner;
    private ArrayAdapter<String> mProjectSingleAdapter;

    private Spinner mComponent_QDDJ_Spinner;
    private ArrayAdapter<String> mComponent_QDDJ_Spinner_Adapter;

    private Spinner mComponent_JDXZ_Spinner;
    private ArrayAdapter<String> mComponent_JDXZ_Spinner_Adapter;

    private Spinner mComponent_JZXZ_Spinner;
    private ArrayAdapter<String> mComponent_JZXZ_Spinner_Adapter;

    /**
     * Start date and time of the project; the date and time listeners all change this one
     * instance, and getProjectSavingVale stores its millis as cyrq.
     */
    private Time mStartTime;

    private String TASK_PREFIX = "0";

    /**
     * Set by QueryProjectsTask in the background, read by bindEditors, then closed and cleared in
     * that task's onPostExecute, so it is valid only for that one bind.
     */
    private Cursor mEditProjectCursor;
    LinearLayout mContent;
    /**
     * Holds the return of LayoutInflater.inflate with a root, which is mContent itself, so lookups
     * through it search the whole inflated form.
     */
    View mEditors;

    /**
     * fzxbh of the company stored on the edited row; onSuccessResponse selects the spinner entry
     * with the same value when the list arrives.
     */
    private String editSGDWId = "";
    /**
     * Written as _id when saving; stays 1 unless getProjectsCount finds existing rows, and
     * PersistTask removes it for an edit.
     */
    private int mInsertId = 1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_editproject;
    }

    @Override
    public void init() {
        // The CommonLogic registered here performs the company-list requests whose results come
        // back through onSuccessResponse.
        commonLogic = registLogic(new CommonLogic(this, mContext));
        Intent intent = getIntent();
        String action = intent.getAction();

        mContent = (LinearLayout) findViewById(R.id.proeditors);

        findViewById(R.id.edpt_done).setOnClickListener(this);
        findViewById(R.id.edpt_discard).setOnClickListener(this);
        setTitle(R.string.projectedit_title);

        mStartTime = new Time();
        // Only ACTION_EDIT and ACTION_INSERT build the form; with any other action nothing is
        // inflated and mEditors stays null.
        if (Intent.ACTION_EDIT.equals(action)) {
            // The row is queried in the background and the form is built afterwards in the task's
            // onPostExecute.
            new QueryProjectsTask(this).execute(intent);
        } else if (Intent.ACTION_INSERT.equals(action)) {
            doAddAction();
        }
    }

    @Override
    protected void initToolbar() {
        Intent intent = getIntent();
        String action = intent.getAction();
        // The toolbar title follows the same action test as init: the update title for
        // ACTION_EDIT, the create title otherwise.
        new BaseActivity.TitleBuilder(mContext)
                .setTitle(Intent.ACTION_EDIT.equals(action) ? R.string.menu_update_pro : R.string.menu_create_pro)
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    private void getConstructionCompanyList(int requestId) {
        /*施工单位列表加载*/
        commonLogic.getConstructionCompanyList(requestId);
    }

    /**
     * Formats the date with year, abbreviated month and weekday, then appends the time of day, in
     * 24-hour form when the device uses it, and shows both in one TextView.
     */
    private void setDate(TextView textView, long millis) {
        int flags = DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_ABBREV_WEEKDAY
                | DateUtils.FORMAT_SHOW_DATE;
        String dateString = DateUtils.formatDateTime(this, millis, flags);
        flags = DateUtils.FORMAT_SHOW_TIME;
        if (DateFormat.is24HourFormat(this)) {
            flags |= DateUtils.FORMAT_24HOUR;
        }
        dateString += DateUtils.formatDateTime(this, millis, flags);
        textView.setText(dateString);
    }

    /**
     * Same time-of-day formatting as the second half of setDate, without the date.
     */
    private void setTime(TextView textView, long millis) {
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (DateFormat.is24HourFormat(this)) {
            flags |= DateUtils.FORMAT_24HOUR;
        }
        String timeString = DateUtils.formatDateTime(this, millis, flags);
        textView.setText(timeString);
    }

    /**
     * Builds the insert form; getProjectsCount runs here, so mInsertId is known before anything
     * can be saved.
     */
    protected void doAddAction() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        mContent.removeAllViews();
        mEditors = inflater.inflate(R.layout.editproject, mContent);

        // getProjectsCount returns the highest existing _id plus one and stores it in mInsertId;
        // rows up to _id 7 give 8, an empty table gives 1.
        int insertId = getProjectsCount();
        TextView taskIdView = (TextView) mEditors.findViewById(R.id.project_taskid);
        taskIdView.setText(Integer.toString(insertId));

        TextView addrView = (TextView) mEditors.findViewById(R.id.project_addr);
        // The address starts as the project name from ReboundDeviceInit and stays editable.
        addrView.setText(ReboundDeviceInit.getProjectName());

        mConstructionCompanySpinner = (Spinner) mEditors.findViewById(R.id.construction_company_spinner);
        // The adapter wraps companyBeanList itself, so entries appended later by onSuccessResponse
        // appear after notifyDataSetChanged.
        companySpinnerAdapter = new CompanySpinnerAdapter(mContext, companyBeanList);
        mConstructionCompanySpinner.setAdapter(companySpinnerAdapter);

        tvProjectDate = (TextView) mEditors.findViewById(R.id.project_date);
        mStartDateButton = (Button) mEditors.findViewById(R.id.start_date);
        mStartTimeButton = (Button) mEditors.findViewById(R.id.start_time);

        // All three listeners share mStartTime, so picking a date keeps the time already chosen
        // and picking a time keeps the date.
        tvProjectDate.setOnClickListener(new DateClickListener(mStartTime));
        mStartDateButton.setOnClickListener(new DateClickListener(mStartTime));
        mStartTimeButton.setOnClickListener(new TimeClickListener(mStartTime));

        long beginMillis = System.currentTimeMillis();
        // The timezone field is switched to the current zone only for set(), so the fields come
        // out as local wall-clock time; the old value is then restored and normalize(true)
        // recomputes the derived fields ignoring DST.
        String noTimezone = mStartTime.timezone;
        mStartTime.timezone = Time.getCurrentTimezone();
        mStartTime.set(beginMillis);
        mStartTime.timezone = noTimezone;
        mStartTime.normalize(true);
        // beginMillis now reflects the normalized fields and is used here only for the label.
        beginMillis = mStartTime.toMillis(false);

        setDate(tvProjectDate, beginMillis);

        mProjectStableSpinner = (Spinner) mEditors.findViewById(R.id.project_stable_spinner);
        mProjectStableAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_display_style, R.id.text1, PROJECT_STABLE_VALUE);
        mProjectStableAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
        mProjectStableSpinner.setAdapter(mProjectStableAdapter);
        mProjectStableSpinner.setVisibility(View.VISIBLE);

        mProjectSampleDependencySpinner = (Spinner) mEditors.findViewById(R.id.project_sample_dependency_spinner);
        mProjectSampleDependencyAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_display_style, R.id.text1, PROJECT_SAMPLE_DEPENDENCY_VALUE);
        mProjectSampleDependencyAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
        mProjectSampleDependencySpinner.setAdapter(mProjectSampleDependencyAdapter);

        mProjectTransportSpinner = (Spinner) mEditors.findViewById(R.id.project_transport_spinner);
        mProjectTransportAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_display_style, R.id.text1, PROJECT_TRANSPORT_VALUE);
        mProjectTransportAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
        mProjectTransportSpinner.setAdapter(mProjectTransportAdapter);

        mProjectSingleSpinner = (Spinner) mEditors.findViewById(R.id.project_single_batch_spinner);
        mProjectSingleAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_display_style, R.id.text1, PROJECT_SINGLE_BATCH_VALUE);
        mProjectSingleAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
        mProjectSingleSpinner.setAdapter(mProjectSingleAdapter);

        // These three spinners are looked up from the activity; bindEditors hides their layouts,
        // so they take effect only when inserting.
        mComponent_QDDJ_Spinner = (Spinner) findViewById(R.id.component_qddj_spinner);
        mComponent_QDDJ_Spinner_Adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_display_style, R.id.text1, EditComponentActivity.COMPONENT_SPINNER_QDDJ_VALUE);
        mComponent_QDDJ_Spinner_Adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
        mComponent_QDDJ_Spinner.setAdapter(mComponent_QDDJ_Spinner_Adapter);

        mComponent_JDXZ_Spinner = (Spinner) findViewById(R.id.component_jdxz_spinner);
        mComponent_JDXZ_Spinner_Adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_display_style, R.id.text1, EditComponentActivity.COMPONENT_SPINNER_JDXZ_VALUE);
        mComponent_JDXZ_Spinner_Adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
        mComponent_JDXZ_Spinner.setAdapter(mComponent_JDXZ_Spinner_Adapter);

        mComponent_JZXZ_Spinner = (Spinner) findViewById(R.id.component_jzxz_spinner);
        mComponent_JZXZ_Spinner_Adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_display_style, R.id.text1, EditComponentActivity.COMPONENT_SPINNER_JZXZ_VALUE);
        mComponent_JZXZ_Spinner_Adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
        mComponent_JZXZ_Spinner.setAdapter(mComponent_JZXZ_Spinner_Adapter);

        mContent.setVisibility(View.VISIBLE);

        // This request id makes onSuccessResponse fill the list without preselecting a company.
        getConstructionCompanyList(R.id.get_construction_company_list_add);
    }


    @Override
    public void onSuccessResponse(Message response) {
        super.onSuccessResponse(response);
        BaseResult result = (BaseResult) response.obj;
        if (response.what == R.id.get_construction_company_list_add) {
            List<CompanyBean> tmpList = (List<CompanyBean>) result.getData();
            // addAll appends rather than replaces, so the list holds the entries of every response
            // received.
            companyBeanList.addAll(tmpList);
            companySpinnerAdapter.notifyDataSetChanged();
        } else if (response.what == R.id.get_construction_company_list_edit) {
            List<CompanyBean> tmpList = (List<CompanyBean>) result.getData();
            companyBeanList.addAll(tmpList);
            companySpinnerAdapter.notifyDataSetChanged();
            // There is no break, so when several entries share the fzxbh the last one stays
            // selected; with no match the spinner keeps its default position.
            for (int i = 0; i < companyBeanList.size(); i++) {
                CompanyBean bean = companyBeanList.get(i);
                if (editSGDWId.equals(bean.getFzxbh())) {
                    mConstructionCompanySpinner.setSelection(i);
                }
            }
        }
    }

    /**
     * Fills the form from the first row of mEditProjectCursor and returns without inflating
     * anything when the cursor is null or empty. It must read everything before QueryProjectsTask
     * closes the cursor, which it does by running synchronously inside that task's onPostExecute.
     */
    protected void bindEditors() {
        Log.d(TAG, "go to bindEditors");
        if (mEditProjectCursor == null || !mEditProjectCursor.moveToFirst()) {
            return;
        }

        /*initial projectEditors view*/
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        mContent.removeAllViews();
        mEditors = inflater.inflate(R.layout.editproject, mContent);

        mConstructionCompanySpinner = (Spinner) mEditors.findViewById(R.id.construction_company_spinner);
        companySpinnerAdapter = new CompanySpinnerAdapter(mContext, companyBeanList);
        mConstructionCompanySpinner.setAdapter(companySpinnerAdapter);

        // The list is requested before editSGDWId is read below; the selection only happens in the
        // later response.
        getConstructionCompanyList(R.id.get_construction_company_list_edit);

        tvProjectDate = (TextView) mEditors.findViewById(R.id.project_date);
        mStartDateButton = (Button) mEditors.findViewById(R.id.start_date);
        mStartTimeButton = (Button) mEditors.findViewById(R.id.start_time);

        tvProjectDate.setOnClickListener(new DateClickListener(mStartTime));
        mStartDateButton.setOnClickListener(new DateClickListener(mStartTime));
        mStartTimeButton.setOnClickListener(new TimeClickListener(mStartTime));

        // Component creation is offered only when inserting, so the count field and the three
        // component spinners are hidden.
        mEditors.findViewById(R.id.project_component_num_layout).setVisibility(View.GONE);
        mEditors.findViewById(R.id.component_qddj_layout).setVisibility(View.GONE);
        mEditors.findViewById(R.id.component_jdxz_layout).setVisibility(View.GONE);
        mEditors.findViewById(R.id.component_jzxz_layout).setVisibility(View.GONE);

        // The row's _id goes into the task-id view, while rwbh has its own editable field.
        String taskId = mEditProjectCursor.getString(ProjectDataQuery._ID);
        TextView taskIdView = (TextView) mEditors.findViewById(R.id.project_taskid);
        taskIdView.setText(taskId);

        String rwbh = mEditProjectCursor.getString(ProjectDataQuery.RWBH);
        TextView rwbhView = (TextView) mEditors.findViewById(R.id.project_rwbh_value);
        rwbhView.setText(rwbh);

        String addr = mEditProjectCursor.getString(ProjectDataQuery.CYDD);
        EditText addrView = (EditText) mEditors.findViewById(R.id.project_addr);
        addrView.setText(addr);

        editSGDWId = mEditProjectCursor.getString(ProjectDataQuery.SGDWID);

        String remark = mEditProjectCursor.getString(ProjectDataQuery.CYBZ);
        EditText remarkView = (EditText) mEditors.findViewById(R.id.project_remark);
        remarkView.setText(remark);

        String startString = mEditProjectCursor.getString(ProjectDataQuery.CYRQ);
        // cyrq holds epoch millis and is read as a long; the string read just above is not used
        // afterwards.
        long beginMillis = mEditProjectCursor.getLong(ProjectDataQuery.CYRQ);

        // Same timezone swap as in doAddAction, so mStartTime holds the stored moment in local
        // fields before any picker opens.
        String noTimezone = mStartTime.timezone;
        mStartTime.timezone = Time.getCurrentTimezone();
        mStartTime.set(beginMillis);
        mStartTime.timezone = noTimezone;
        mStartTime.normalize(true);

        setDate(tvProjectDate, beginMillis);

        String block = mEditProjectCursor.getString(ProjectDataQuery.SKQD);
        EditText blockView = (EditText) mEditors.findViewById(R.id.project_block);
        blockView.setText(block);

        String stable = mEditProjectCursor.getString(ProjectDataQuery.CYAD);
        // A negative index means not found; the spinner is then left without an adapter, shows
        // nothing and gives a null selected item on save. The three blocks below follow the same
        // rule.
        int index = TestHammerUtils.getStringArraryIndex(PROJECT_STABLE_VALUE, stable);
        if (index >= 0) {
            mProjectStableSpinner = (Spinner) mEditors.findViewById(R.id.project_stable_spinner);
            mProjectStableAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_display_style, R.id.text1, PROJECT_STABLE_VALUE);
            mProjectStableAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
            mProjectStableSpinner.setAdapter(mProjectStableAdapter);
            mProjectStableSpinner.setVisibility(View.VISIBLE);
            mProjectStableSpinner.setSelection(index);
        }

        String sampleDependency = mEditProjectCursor.getString(ProjectDataQuery.CYYJ);
        index = TestHammerUtils.getStringArraryIndex(PROJECT_SAMPLE_DEPENDENCY_VALUE, sampleDependency);
        if (index >= 0) {
            mProjectSampleDependencySpinner = (Spinner) mEditors.findViewById(R.id.project_sample_dependency_spinner);
            mProjectSampleDependencyAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_display_style, R.id.text1, PROJECT_SAMPLE_DEPENDENCY_VALUE);
            mProjectSampleDependencyAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
            mProjectSampleDependencySpinner.setAdapter(mProjectSampleDependencyAdapter);
            mProjectSampleDependencySpinner.setVisibility(View.VISIBLE);
            mProjectSampleDependencySpinner.setSelection(index);
        }

        String transport = mEditProjectCursor.getString(ProjectDataQuery.SSFS);
        index = TestHammerUtils.getStringArraryIndex(PROJECT_TRANSPORT_VALUE, transport);
        if (index >= 0) {
            mProjectTransportSpinner = (Spinner) mEditors.findViewById(R.id.project_transport_spinner);
            mProjectTransportAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_display_style, R.id.text1, PROJECT_TRANSPORT_VALUE);
            mProjectTransportAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
            mProjectTransportSpinner.setAdapter(mProjectTransportAdapter);
            mProjectTransportSpinner.setVisibility(View.VISIBLE);
            mProjectTransportSpinner.setSelection(index);
        }

        String singleBatch = mEditProjectCursor.getString(ProjectDataQuery.SINGLE_BATCH);
        Log.d(TAG, "single data:" + singleBatch);
        // These branches only log which kind of row was read.
        if (singleBatch.equals("单个")) {
            Log.d(TAG, "is single");
        } else if (singleBatch.equals("批量")) {
            Log.d(TAG, "is batch");
        }
        index = TestHammerUtils.getStringArraryIndex(PROJECT_SINGLE_BATCH_VALUE, singleBatch);
        Log.d(TAG, "get pos:" + index);
        if (index >= 0) {
            mProjectSingleSpinner = (Spinner) mEditors.findViewById(R.id.project_single_batch_spinner);
            mProjectSingleAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_display_style, R.id.text1, PROJECT_SINGLE_BATCH_VALUE);
            mProjectSingleAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
            mProjectSingleSpinner.setAdapter(mProjectSingleAdapter);
            mProjectSingleSpinner.setVisibility(View.VISIBLE);
            mProjectSingleSpinner.setSelection(index);
        }

        // pl_layout holds the batch statistics; they are filled and shown only when single_batch
        // equals the batch value, otherwise the layout is hidden.
        LinearLayout plLayout = (LinearLayout) findViewById(R.id.pl_layout);
        if (singleBatch.equals("批量")) {
            String n = mEditProjectCursor.getString(ProjectDataQuery.N);
            EditText projectN = (EditText) mEditors.findViewById(R.id.project_n);
            projectN.setText(n);

            String mfcu = mEditProjectCursor.getString(ProjectDataQuery.MFCU);
            EditText projectMfcu = (EditText) mEditors.findViewById(R.id.project_mfcu);
            projectMfcu.setText(mfcu);

            String sfcu = mEditProjectCursor.getString(ProjectDataQuery.SFCU);
            EditText projectSFCU = (EditText) mEditors.findViewById(R.id.project_sfcu);
            projectSFCU.setText(sfcu);

            String fucmin = mEditProjectCursor.getString(ProjectDataQuery.FUCMIN);
            EditText projectFucmin = (EditText) mEditors.findViewById(R.id.project_fucmin);
            projectFucmin.setText(fucmin);

            String fcue = mEditProjectCursor.getString(ProjectDataQuery.FCUE);
            EditText projectFcue = (EditText) mEditors.findViewById(R.id.project_fcue);
            projectFcue.setText(fcue);

            plLayout.setVisibility(View.VISIBLE);
        } else {
            plLayout.setVisibility(View.GONE);
        }

        mContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Saving is refused while companyBeanList is empty, e.g. before the company list request
        // has answered, since no company could be stored.
        if (v.getId() == R.id.edpt_done) {
            Log.d(TAG, "begin save operation");
            if (companyBeanList.isEmpty() == true) {
                AppUtil.toast(mContext, "暂无施工单位数据");
                return;
            }
            // The save runs asynchronously; the keyboard is hidden right after it is started.
            new PersistTask(this).execute();
            if (getCurrentFocus() != null) {
                final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else if (v.getId() == R.id.edpt_discard) {
            Log.d(TAG, "begin discard operation");
            // finish() does not leave onClick, so the keyboard is still hidden afterwards.
            finish();
            if (getCurrentFocus() != null) {
                final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Inserts componentNum component rows for projectId through the Components content URI, inside
     * a transaction on the helper's writable database. A count below 0 or above MAX_COMPONENT_NUM
     * inserts nothing, and 0 runs the loop zero times.
     */
    private void saveComponentData(long projectId, int componentNum, ContentValues additionVal) {
        if (componentNum < 0 || componentNum > MAX_COMPONENT_NUM) {
            return;
        }
        /*获取当前系统数据库句柄*/
        ContentResolver resolver = getContentResolver();
        SQLiteDatabase db = DatabaseHelper.getInstance(this).getWritableDatabase();
        try {
            db.beginTransaction();
            for (int i = 0; i < componentNum; i++) {
                // values is the caller's object, not a copy, so the qddj, jdxz and jzxz keys it
                // carries reach every insert and the keys put below are overwritten on each pass.
                ContentValues values = additionVal;
                values.put("project_id", projectId);
                values.put("jzrq", System.currentTimeMillis());
                values.put("win_dry", "1");
                values.put("friction", "1");
                // Component numbers start at 1; componentNum 3 gives gj_xh 1, 2 and 3.
                values.put("gj_xh", i + 1);
                resolver.insert(HtDataBaseContract.Components.CONTENT_URI, values);
            }
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            Log.e(TAG, "Encounter SQLiteException in saveComponentData():" + e.toString());
            // Rethrown after logging; endTransaction in finally then ends a transaction that was
            // never marked successful.
            throw e;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * RESULT_OK with an empty intent tells the caller that a save happened.
     */
    private void onSaveCompleted() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * onPreExecute shows a progress dialog, doInBackground writes the project and its components,
     * and onPostExecute reports the result and closes the screen; each callback receives the
     * activity as target.
     */
    public static class PersistTask extends WeakAsyncTask<Void, Void, Integer, EditProjectActivity> {
        /**
         * Kept in a WeakReference; onPostExecute dismisses the dialog through get().
         */
        private WeakReference<ProgressDialog> progress;

        public PersistTask(EditProjectActivity target) {
            super(target);
        }

        private static final int RESULT_SUCCESS = 1;
        private static final int RESULT_FAILURE = 2;
        private static final int RESULT_UNCHANGED = 0;
        private static final int PERSIST_TRIES = 3;

        @Override
        protected void onPreExecute(EditProjectActivity target) {
            progress = new WeakReference<ProgressDialog>(ProgressDialog.show(target, null,
                    target.getText(R.string.savingProject)));
        }

        @Override
        protected Integer doInBackground(EditProjectActivity target, Void... params) {
            final ContentResolver resolver = target.getContentResolver();
            // Starts as RESULT_FAILURE and keeps that value only when an SQLException escapes the
            // writes below.
            Integer result = RESULT_FAILURE;
            try {
                ContentValues values = target.getProjectSavingVale();
                Log.d(TAG, "get insertValue:" + values);
                Intent intent = target.getIntent();
                boolean isEdit = Intent.ACTION_EDIT.equals(intent.getAction());
                if (isEdit) {
                    // _id is removed so the update never rewrites the key; the row is chosen by
                    // the id parsed from the intent data.
                    values.remove("_id");
                    long projectId = ContentUris.parseId(intent.getData());
                    final int updated = resolver.update(HtDataBaseContract.Projects.CONTENT_URI, values,
                            "_id=" + Long.toString(projectId), null);
                    // Any non-negative count counts as success, including 0 rows matched.
                    result = (updated < 0) ? RESULT_UNCHANGED : RESULT_SUCCESS;
                    // 采样依据 and 输送方式 give the zones' strengths: each component is recomputed, as its save does
                    Cursor components = resolver.query(HtDataBaseContract.Components.CONTENT_URI, new String[]{"_id"},
                            "project_id=?", new String[]{String.valueOf(projectId)}, null);
                    // Each component id goes to updateStrengths one at a time; the cursor is
                    // closed once all are processed.
                    while (components.moveToNext()) {
                        TestHammerUtils.updateStrengths(target, components.getLong(0));
                    }
                    components.close();
                } else {
                    /*data数据库插入操作*/
                    Uri resultUri = resolver.insert(HtDataBaseContract.Projects.CONTENT_URI, values);
                    /*直接创建对应的构件*/
                    EditText et = (EditText) target.findViewById(R.id.project_component_num_value);
                    // The count field exists only in the insert form; no components are created
                    // when the insert returned no uri or the field is empty.
                    if (resultUri != null && et != null) {
                        String tmp_VAL = et.getText().toString();
                        if (!TextUtils.isEmpty(tmp_VAL)) {
                            int num = Integer.parseInt(tmp_VAL);
                            Log.d(TAG, "get insert component num:" + num);
                            // Larger counts fall back to DEFAULT_COMPONENT_NUM, while negative
                            // counts pass through and are rejected by saveComponentData.
                            if (num > MAX_COMPONENT_NUM) {
                                num = DEFAULT_COMPONENT_NUM;
                            }
                            long projectId = ContentUris.parseId(resultUri);
                            // The three component spinner values are read from the views here and
                            // stored on every created component.
                            if (projectId > 0) {
                                ContentValues val = new ContentValues();
                                val.put("qddj", (String) ((Spinner) target.findViewById(R.id.component_qddj_spinner)).getSelectedItem());
                                val.put("jdxz", (String) ((Spinner) target.findViewById(R.id.component_jdxz_spinner)).getSelectedItem());
                                val.put("jzxz", (String) ((Spinner) target.findViewById(R.id.component_jzxz_spinner)).getSelectedItem());

                                target.saveComponentData(projectId, num, val);
                            }
                        }
                    }
                    // the new project's n counts the components made with it, as a component's save does
                    if (resultUri != null) {
                        TestHammerUtils.updateProjectStrengths(target, String.valueOf(ContentUris.parseId(resultUri)));
                    }
                    // A null uri from insert gives RESULT_UNCHANGED, not failure, so the screen
                    // still closes.
                    result = (resultUri != null) ? RESULT_SUCCESS : RESULT_UNCHANGED;
                }
            } catch (SQLException e) {
                Log.w(TAG, "Version consistency failed, re-parenting: " + e.toString());
            }
            return result;
        }

        @Override
        protected void onPostExecute(EditProjectActivity target, Integer result) {
            if (result == RESULT_SUCCESS) {
                Toast.makeText(target, R.string.projectSavedToast, Toast.LENGTH_SHORT).show();
            } else if (result == RESULT_FAILURE) {
                Toast.makeText(target, R.string.projectSavedErrorToast, Toast.LENGTH_LONG).show();
            }
            progress.get().dismiss();
            // This runs for every result except RESULT_FAILURE, which keeps the screen open with
            // the entered data. RESULT_UNCHANGED shows no toast.
            if (result != RESULT_FAILURE) {
                target.onSaveCompleted();
            }
        }
    }

    /**
     * Collects the form into ContentValues keyed by column name; used for both insert and update.
     */
    private ContentValues getProjectSavingVale() {
        ContentValues values = new ContentValues();
        View editorView = mEditors;
        // After doAddAction this is the highest _id plus one, e.g. 8 when ids run up to 7.
        values.put("_id", mInsertId);
        CharSequence rwbh = ((TextView) editorView.findViewById(R.id.project_taskid))
                .getText();
        String rawRwbhVal = ((EditText) editorView.findViewById(R.id.project_rwbh_value))
                .getText().toString();
        values.put("rwbh", rawRwbhVal);
        String projectAddr = ((EditText) editorView.findViewById(R.id.project_addr)).getText().toString();
        values.put("cydd", projectAddr);

        /*获取施工单位选择值*/
        Object obj = ((Spinner) editorView.findViewById(R.id.construction_company_spinner)).getSelectedItem();
        if (obj instanceof CompanyBean) {
            values.put("sgdw_id", ((CompanyBean) obj).getFzxbh());
        }
        String projectRemark = ((EditText) editorView
                .findViewById(R.id.project_remark)).getText().toString();
        values.put("cybz", projectRemark);

        // Converted with toMillis(true), which ignores DST in the conversion.
        values.put("cyrq", mStartTime.toMillis(true));
        String projectBlock = ((EditText) editorView
                .findViewById(R.id.project_block)).getText().toString();
        // An empty block field is stored as "0".
        if (TextUtils.isEmpty(projectBlock)) {
            projectBlock = "0";
        }
        values.put("skqd", projectBlock);

        // Each spinner's selected string is stored as shown, so bindEditors can find it again in
        // the same array.
        values.put("cyad", (String) ((Spinner) editorView.findViewById(R.id.project_stable_spinner))
                .getSelectedItem());

        values.put("cyyj", (String) ((Spinner) editorView.findViewById(R.id.project_sample_dependency_spinner))
                .getSelectedItem());

        values.put("ssfs", (String) ((Spinner) editorView.findViewById(R.id.project_transport_spinner))
                .getSelectedItem());

        values.put("single_batch", (String) ((Spinner) editorView.findViewById(R.id.project_single_batch_spinner))
                .getSelectedItem());

        return values;
    }

    /**
     * Returns the highest _id plus one, not a row count, e.g. ids 1, 2 and 5 give 6; also copies
     * that value into mInsertId when any row exists, and returns 1 for an empty table.
     */
    private int getProjectsCount() {
        int num = 1;
        Cursor cursor = getContentResolver().query(HtDataBaseContract.Projects.CONTENT_URI,
                ProjectDataQuery.COLUMNS, null, null, " _id DESC ");
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int maxId = cursor.getInt(ProjectDataQuery._ID);
                num += maxId;
                mInsertId = num;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return num;
    }

    /**
     * Projection and matching column positions: each constant is the index of its column in
     * COLUMNS, e.g. SGDWID 18 reads sgdw_id, so adding or reordering a column means shifting every
     * following constant.
     */
    private interface ProjectDataQuery {
        String[] COLUMNS = new String[]{
                "_id",
                "rwbh",
                "cydd",
                "cybz",
                "cyrq",
                "skqd",
                "cyad",
                "cyyj",
                "ssfs",
                "single_batch",
                "pic",
                "n",
                "mfcu",
                "sfcu",
                "fucmin",
                "fcu1",
                "fcu2",
                "fcue",
                "sgdw_id"
        };

        int _ID = 0;
        int RWBH = 1;
        int CYDD = 2;
        int CYBZ = 3;
        int CYRQ = 4;
        int SKQD = 5;
        int CYAD = 6;
        int CYYJ = 7;
        int SSFS = 8;
        int SINGLE_BATCH = 9;
        int PIC = 10;
        int N = 11;
        int MFCU = 12;
        int SFCU = 13;
        int FUCMIN = 14;
        int FCU1 = 15;
        int FCU2 = 16;
        int FCUE = 17;
        int SGDWID = 18;

    }

    /**
     * Opens a date picker seeded from the given Time; the chosen date goes to DateListener, which
     * then opens a time picker.
     */
    private class DateClickListener implements View.OnClickListener {
        private Time mTime;

        public DateClickListener(Time time) {
            mTime = time;
        }

        public void onClick(View v) {
            // A new DateListener is made for each click and keeps the clicked view.
            DateListener dl = new DateListener(v);
            DatePickerDialog dpd = new DatePickerDialog(EditProjectActivity.this, dl,
                    mTime.year, mTime.month, mTime.monthDay);
            dpd.show();
        }
    }

    private class TimeClickListener implements View.OnClickListener {
        private Time mTime;

        public TimeClickListener(Time time) {
            mTime = time;
        }

        public void onClick(View v) {
            // The time picker follows the device's 24-hour setting, like the labels.
            TimeListener tl = new TimeListener(v);
            TimePickerDialog tpd = new TimePickerDialog(EditProjectActivity.this, tl, mTime.hour,
                    mTime.minute, DateFormat.is24HourFormat(EditProjectActivity.this));
            tpd.show();
        }
    }

    /**
     * Writes the chosen date into mStartTime, the same object the click listeners were given, then
     * opens a time picker so date and time are set in one flow.
     */
    private class DateListener implements DatePickerDialog.OnDateSetListener {
        View mView;

        public DateListener(View v) {
            mView = v;
        }

        public void onDateSet(DatePicker view, int year, int month, int monthDay) {
            Time time = mStartTime;
            time.year = year;
            // DatePicker and Time both number months from 0, so month is copied without
            // adjustment.
            time.month = month;
            time.monthDay = monthDay;
            // normalize(true) recomputes weekday and day of year from the new fields, ignoring
            // DST.
            time.normalize(true);

            TimeListener tl = new TimeListener(mView);
            TimePickerDialog tpd = new TimePickerDialog(EditProjectActivity.this, tl, time.hour,
                    time.minute, DateFormat.is24HourFormat(EditProjectActivity.this));
            tpd.show();
        }
    }

    /**
     * Writes the chosen hour and minute into mStartTime and refreshes the date label, which also
     * shows the time.
     */
    private class TimeListener implements TimePickerDialog.OnTimeSetListener {
        private View mView;

        public TimeListener(View view) {
            mView = view;
        }

        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            Time time = mStartTime;
            time.hour = hourOfDay;
            time.minute = minute;
            time.normalize(true);

            long millis = time.toMillis(true);
            // The label updated is always tvProjectDate, whichever control opened the pickers.
            setDate(tvProjectDate, millis);
        }
    }

    /**
     * Nothing is done after a re-login on this screen.
     */
    @Override
    protected void afterReLoginAction(List<Integer> actions) {

    }

    /**
     * Nothing is done when the token is reported invalid on this screen.
     */
    @Override
    protected void onInvalidToken() {

    }

    /*查询该行数据指定的*/
    private static class QueryProjectsTask extends WeakAsyncTask<Intent, Void, Void, EditProjectActivity> {
        public QueryProjectsTask(EditProjectActivity target) {
            super(target);
        }

        @Override
        protected Void doInBackground(EditProjectActivity target, Intent... params) {
            Cursor cursor;
            Intent intent = params[0];
            ContentResolver resolver = target.getContentResolver();
            final Uri uri = intent.getData();
            Log.d(TAG, "data:" + uri);
            if (uri != null) {

                final long projectId = ContentUris.parseId(uri);
                // The id is both appended to the Projects uri and repeated as an _id selection.
                String selection = "_id=" + Long.toString(projectId);
                Uri projectUri = ContentUris.withAppendedId(HtDataBaseContract.Projects.CONTENT_URI, projectId);
                Log.d(TAG, "pojrctUsi:" + projectUri);
                cursor = resolver.query(projectUri, ProjectDataQuery.COLUMNS, selection, null, null);
                target.mEditProjectCursor = cursor;
            }
            return null;
        }

        @Override
        protected void onPostExecute(EditProjectActivity target, Void result) {
            // bindEditors reads every value before returning, so the cursor can be closed and
            // cleared right after.
            target.bindEditors();
            if (target.mEditProjectCursor != null) {
                target.mEditProjectCursor.close();
                target.mEditProjectCursor = null;
            }
        }
    }
}
