/*
 * Provides the screen for creating or editing one component row that belongs to a project, with
 * the data going through the content provider at HtDataBaseContract.Components. init reads the
 * project id and the intent action. For ACTION_EDIT it loads the row on a background task and then
 * fills the form in bindEditors; for ACTION_INSERT doAddAction fills the form with the project's
 * rwbh and the next gj_xh number. A location client keeps overwriting gpsLat and gpsLng while the
 * screen is open, and the date and time pickers write into the shared mStartTime. The Done button
 * runs PersistTask, which builds values from the widgets and those fields, inserts or updates
 * according to mState, recomputes strengths and closes the screen on success.
 */
package com.gallelor.ht;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gallelor.base.BaseDeviceActivity;
import com.gallelor.database.HtDataBaseContract;
import com.gallelor.util.TestHammerUtils;
import com.gallelor.util.WeakAsyncTask;
import com.alvivik.baselib.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditComponentActivity extends BaseDeviceActivity implements
		View.OnClickListener {

	private static final String TAG = "EditComponentActivity";

	/**
	 * Default state set at the start of every init; PersistTask writes nothing in this state, logs
	 * it and reports failure.
	 */
	private static final int STATE_UNKNOWN = 0;

	/** Edit an existing component */
	private static final int STATE_EDIT = 1;

	/** Insert a new component */
	private static final int STATE_INSERT = 2;
	/**
	 * Static, so it is shared by every instance of this activity and read directly by the static
	 * PersistTask; init resets it before deciding the mode.
	 */
	private static int mState;

	private TextView mRwbhTextView; // 任务编号
	private TextView mComponentIdTextView; // 构件编号

	private long mId;

	private Spinner mComponent_QDDJ_Spinner; // 强度等级
	private ArrayAdapter<String> mComponent_QDDJ_Spinner_Adapter;
	private static final String[] COMPONENT_SPINNER_JGBW_VALUE = new String[] {
			"混凝土梁", "混凝土柱", "剪力墙", "框架梁", "框架柱", "楼面梁", };
	/**
	 * The saved qddj value is the selected string itself; in edit mode the stored string is looked
	 * up in this array to restore the spinner position.
	 */
	public static final String[] COMPONENT_SPINNER_QDDJ_VALUE = new String[] {
			"C10", "C15", "C20", "C25", "C30", "C35", "C40", "C45", "C50",
			"C55", "C60", "C70", };
	/**
	 * Angle values are kept and saved as text, so the stored jdxz column holds one of these
	 * strings rather than a number.
	 */
	public static final String[] COMPONENT_SPINNER_JDXZ_VALUE = new String[] {
			"0", "30", "-30", "30", "45", "-45", "60", "-60", "90", "-90", };
	public static final String[] COMPONENT_SPINNER_JZXZ_VALUE = new String[] {
			"不修正", "顶面", "底面", };
	private Spinner mComponent_JGBW_Spinner; // 结构部位
	private ArrayAdapter<String> mComponent_JGBW_Spinner_Adapter;

	private Spinner mComponent_JDXZ_Spinner; // 角度修正
	private ArrayAdapter<String> mComponent_JDXZ_Spinner_Adapter;

	private Spinner mComponent_JZXZ_Spinner;
	private ArrayAdapter<String> mComponent_JZXZ_Spinner_Adapter;

	private TextView tvProjectDate;

	private TextView tvLatitude;

	private TextView tvLongitude;

	private LocationClient mLocClient;

	/**
	 * Comes from the "project_id" extra; a value of zero or less makes init return before any
	 * view, button or location client is set up.
	 */
	private long mProjectId;

	private String TASK_PREFIX = "TT-";
	private Cursor mEditComponentCursor;
	private long mComponentCount;
	/**
	 * Stays -1 until doAddAction computes the next number or bindEditors reads the stored one; it
	 * is saved as gj_xh.
	 */
	private int mComponentIndex = -1;
	/**
	 * Row _id of the component being edited, taken from the "component_id" extra; used for the
	 * query URI, the update selection and the strength recomputation.
	 */
	private int mComponentId;
	/**
	 * The single Time holding the component's jzrq; doAddAction or bindEditors seed it, the date
	 * and time listeners change it, and getComponentSavingVale saves it with toMillis(true).
	 */
	private Time mStartTime;

	/**
	 * Overwritten by every location callback and, in edit mode, by the stored coordinates; a save
	 * stores whichever value was written last, so a fix that arrives after loading replaces the
	 * stored position.
	 */
	private double gpsLat = 0.000000d;
	private double gpsLng = 0.000000d;

	boolean isRefresh;

	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		}
	};

	@Override
	protected void afterReLoginAction(List<Integer> argList) {
	}

	@Override
	protected void onInvalidToken() {
	}

	public void onDestroy() {
		// init() may return before the location client is created
		if (mLocClient != null) {
			mLocClient.stop();
		}
		// The cursor that QueryComponentsTask opened stays open for bindEditors and is released
		// only here.
		if (mEditComponentCursor != null) {
			mEditComponentCursor.close();
		}
		super.onDestroy();
	}

	@Override
	public int getLayoutID() {
		return R.layout.comedit;
	}

	public void init() {
		// mState is static, so this clears any mode left by an earlier instance before the intent
		// is examined.
		mState = STATE_UNKNOWN;
		final Intent intent = getIntent();
		final String action = intent.getAction();
		mProjectId = intent.getLongExtra("project_id", -1);
		Log.d(TAG, "mProjectId:" + mProjectId);
		if (mProjectId <= 0) {
			Log.e(TAG, "Could not find project id during create new component");
			return;
		}

		// mStartTime has to exist before the date listener is built and before doAddAction or
		// bindEditors write into it.
		mStartTime = new Time();
		tvProjectDate = (TextView) findViewById(R.id.project_date);
		tvProjectDate.setOnClickListener(new DateClickListener(mStartTime));

		tvLongitude = (TextView) findViewById(R.id.tv_longitude);
		tvLatitude = (TextView) findViewById(R.id.tv_latitude);

		// An action other than EDIT or INSERT leaves mState unknown but still wires the buttons
		// and location, so pressing Done ends in the failure toast.
		if (Intent.ACTION_EDIT.equals(action)) {
			mComponentId = intent.getIntExtra("component_id", -1);
			Log.d(TAG, "get LongExtra:" + mComponentId);
			if (mComponentId < 0) {
				return;
			}

			mState = STATE_EDIT;
			// The row is read off the UI thread; QueryComponentsTask calls bindEditors in
			// onPostExecute once the cursor is set.
			final QueryComponentsTask task = new QueryComponentsTask(this);
			task.execute(intent);
		} else if (Intent.ACTION_INSERT.equals(action)) {
			mState = STATE_INSERT;
			doAddAction();
		}

		findViewById(R.id.edcp_done).setOnClickListener(this);
		findViewById(R.id.edcp_discard).setOnClickListener(this);

		// Created after the form is set up, so every callback writes into fields whose text views
		// already exist.
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(new MyLocationListenner());
		setLocationOption();
		// isRefresh is set to false just before the test, so the first branch always runs and the
		// client is started here.
		isRefresh = false;
		if (!isRefresh) {
			isRefresh = true;
			setLocationOption();
			mLocClient.start();
		} else {
			isRefresh = false;
			mLocClient.stop();
		}
	}

	@Override
	protected void initToolbar() {
		new BaseActivity.TitleBuilder(mContext).setTitle("新建构件").setShowToolbar(true)
				.setShowBackEnable(true).build();
	}

	/**
	 * Scan span 3000 means the listener gets repeated fixes roughly every three seconds while the
	 * client runs; the coordinates are in the bd09ll system and are stored as is.
	 */
	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setIsNeedLocationPoiList(true);
		option.setAddrType("all");
		option.setScanSpan(3000);
		option.setPriority(LocationClientOption.NetWorkFirst);
		option.disableCache(true);
		mLocClient.setLocOption(option);
	}

	/**
	 * Ignores its argument and shows the current gpsLng and gpsLat fields; any exception while
	 * setting the text is caught and printed.
	 */
	public void logMsg(String str) {
		String msg = "经度:" + gpsLng + " 纬度:" + gpsLat;
		try {
			tvLongitude.setText(String.valueOf(gpsLng));
			tvLatitude.setText(String.valueOf(gpsLat));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each fix first stores latitude and longitude into the shared fields, then builds a
	 * diagnostic text that is only logged; GPS fixes add speed and satellites, network fixes add
	 * address parts.
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null)
				return;

			StringBuffer sb = new StringBuffer(256);
			sb.append("time : ");
			sb.append(location.getTime());
			sb.append("\nerror code : ");
			sb.append(location.getLocType());
			sb.append("\nlatitude : ");
			sb.append(location.getLatitude());
			gpsLat = location.getLatitude();
			sb.append("\nlontitude : ");
			sb.append(location.getLongitude());
			gpsLng = location.getLongitude();
			sb.append("\nradius : ");
			sb.append(location.getRadius());
			if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
				sb.append("\nspeed : ");
				sb.append(location.getSpeed());
				sb.append("\nsatellite : ");
				sb.append(location.getSatelliteNumber());
			} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
				sb.append("\n省：");
				sb.append(location.getProvince());
				sb.append("\n市：");
				sb.append(location.getCity());
				sb.append("\n区/县：");
				sb.append(location.getDistrict());
				sb.append("\naddr : ");
				sb.append(location.getAddrStr());
			}
			sb.append("\nsdk version : ");
			sb.append(mLocClient.getVersion());
			sb.append("\nisCellChangeFlag : ");
			sb.append(location.isCellChangeFlag());
			logMsg(sb.toString());
			Log.i(TAG, sb.toString());
		}
	}

	/**
	 * matches() needs the whole string to be digits, so "123" gives true, "12a" false, and the
	 * empty string true because of the star.
	 */
	protected boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		return isNum.matches();
	}

	/**
	 * 判断gps是否可用
	 * 
	 * @return
	 */
	public boolean isGPSEnabled() {

		android.location.LocationManager locationManager = (LocationManager) EditComponentActivity.this
				.getSystemService(Context.LOCATION_SERVICE);
		return locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * 打开GPS设置页面
	 */
	public void openGPSSetting() {
		// Tries the location settings screen first; if no activity handles it, the general
		// settings screen is tried, and any failure there is swallowed.
		Intent GPSIntent = new Intent();
		GPSIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
		GPSIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(GPSIntent);
		} catch (ActivityNotFoundException ex) {
			// Fall back to the general settings screen.
			GPSIntent.setAction(Settings.ACTION_SETTINGS);
			try {
				startActivity(GPSIntent);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns the rwbh of the project row, or null when the query returns no cursor or no rows;
	 * the cursor is closed in finally on every path.
	 */
	private String queryRwbhByProjectId(long projectId) {
		String rwbh = null;
		Cursor cursor = getContentResolver().query(
				HtDataBaseContract.Projects.CONTENT_URI, null,
				"_id=" + projectId, null, null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				final int colRwbhIndex = cursor
						.getColumnIndex("rwbh");
				rwbh = cursor.getString(colRwbhIndex);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return rwbh;
	}

	/**
	 * Takes the highest _id among rows matching the selection and adds one, e.g. a top _id of 7
	 * gives 8; with no rows it gives 1 and zeroes mComponentCount. The result is also stored in
	 * mId.
	 */
	private int getMaxIdBySelection(String selection) {
		int maxIdIndex = 0;
		Cursor cursor = getContentResolver().query(
				HtDataBaseContract.Components.CONTENT_URI,
				ComponentDataQuery.COLUMNS,
				selection,
				null, "_id DESC ");

		try {
			if (cursor != null && cursor.moveToFirst()) {
				final int idx = cursor.getInt(ComponentDataQuery._ID);
				maxIdIndex = idx + 1;
				Log.d(TAG, "get maxIdIndex:" + maxIdIndex);

			} else {
				Log.d(TAG, "cursor is null ");
				maxIdIndex = 1;
				mComponentCount = 0;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		mId = maxIdIndex;
		return maxIdIndex;
	}

	/**
	 * Not a row count: it reads gj_xh from the row with the highest _id and adds one, e.g. gj_xh 4
	 * gives 5; a project with no components gives 0. The result also becomes mComponentIndex,
	 * which is saved as the new row's gj_xh.
	 */
	private int getComponentsCountByProjectId(long projectId) {
		int count = 0;
		Cursor cursor = getContentResolver().query(
				HtDataBaseContract.Components.CONTENT_URI,
				ComponentDataQuery.COLUMNS,
				"project_id=" + projectId,
				null, "_id DESC ");
		try {
			if (cursor != null && cursor.moveToFirst()) {
				final int idx = cursor.getInt(ComponentDataQuery.GJ_XH);
				count = idx + 1;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		mComponentIndex = count;
		return count;
	}

	/**
	 * Initializes the UI fields for a new component.
	 */
	protected void doAddAction() {
		mRwbhTextView = ((TextView) findViewById(R.id.component_rwdh_value));
		mRwbhTextView.setText(queryRwbhByProjectId(mProjectId));

		mComponentIdTextView = ((TextView) findViewById(R.id.component_id_value));
		// The number shown here is the same mComponentIndex that will be saved, so the label
		// matches the stored gj_xh.
		int componentsCountByProjectId = getComponentsCountByProjectId(mProjectId);
		mComponentIdTextView.setText(Integer
				.toString(componentsCountByProjectId));

		((EditText) findViewById(R.id.component_jgbw_edit))
				.setVisibility(View.VISIBLE);

		// The spinners get their adapters here in insert mode; getComponentSavingVale later reads
		// the selected strings back from these same views.
		mComponent_QDDJ_Spinner = ((Spinner) findViewById(R.id.component_qddj_spinner));
		mComponent_QDDJ_Spinner_Adapter = new ArrayAdapter<String>(
				EditComponentActivity.this, R.layout.simple_spinner_display_style,
				R.id.text1, COMPONENT_SPINNER_QDDJ_VALUE);
		mComponent_QDDJ_Spinner_Adapter
				.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
		mComponent_QDDJ_Spinner.setAdapter(mComponent_QDDJ_Spinner_Adapter);
		mComponent_QDDJ_Spinner.setVisibility(View.VISIBLE);

		mComponent_JDXZ_Spinner = ((Spinner) findViewById(R.id.component_jdxz_spinner));
		mComponent_JDXZ_Spinner_Adapter = new ArrayAdapter<String>(
				EditComponentActivity.this, R.layout.simple_spinner_display_style,
				R.id.text1, COMPONENT_SPINNER_JDXZ_VALUE);
		mComponent_JDXZ_Spinner_Adapter
				.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
		mComponent_JDXZ_Spinner.setAdapter(mComponent_JDXZ_Spinner_Adapter);
		mComponent_JDXZ_Spinner.setVisibility(View.VISIBLE);

		mComponent_JZXZ_Spinner = ((Spinner) findViewById(R.id.component_jzxz_spinner));
		mComponent_JZXZ_Spinner_Adapter = new ArrayAdapter<String>(
				EditComponentActivity.this, R.layout.simple_spinner_display_style,
				R.id.text1, COMPONENT_SPINNER_JZXZ_VALUE);
		mComponent_JZXZ_Spinner_Adapter
				.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
		mComponent_JZXZ_Spinner.setAdapter(mComponent_JZXZ_Spinner_Adapter);
		mComponent_JZXZ_Spinner.setVisibility(View.VISIBLE);

		final long now = System.currentTimeMillis();
		long when = now;

		// The current time is interpreted in the device's current zone, then the Time's own zone
		// is restored before normalize(true) recomputes the fields without relying on the DST
		// flag.
		String tz = mStartTime.timezone;
		mStartTime.timezone = Time.getCurrentTimezone();
		mStartTime.set(when);
		mStartTime.timezone = tz;
		mStartTime.normalize(true);

		long startMillis = mStartTime.toMillis(false);
		setDate(tvProjectDate, startMillis);
	}

	/**
	 * The date part shows year and abbreviated weekday and month; the time part follows the system
	 * 24-hour setting, and the two strings are joined with no separator.
	 */
	private void setDate(TextView view, long millis) {
		int flags = DateUtils.FORMAT_SHOW_DATE;
		flags |= DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_WEEKDAY
				| DateUtils.FORMAT_ABBREV_MONTH;
		String dateString = DateUtils.formatDateTime(this, millis, flags);
		flags = DateUtils.FORMAT_SHOW_TIME;
		if (DateFormat.is24HourFormat(this)) {
			flags |= DateUtils.FORMAT_24HOUR;
		}
		view.setText(dateString
				+ DateUtils.formatDateTime(this, millis, flags));
	}

	private void setTime(TextView view, long millis) {
		int flags = DateUtils.FORMAT_SHOW_TIME;
		if (DateFormat.is24HourFormat(this)) {
			flags |= DateUtils.FORMAT_24HOUR;
		}
		view.setText(DateUtils.formatDateTime(this, millis, flags));
	}

	/**
	 * Does nothing unless the loaded cursor has a first row; every value is read through the
	 * ComponentDataQuery indices, so they must match the query's column order.
	 */
	private void bindEditors() {
		if (mEditComponentCursor != null && mEditComponentCursor.moveToFirst()) {
			// task id
			mRwbhTextView = ((TextView) findViewById(R.id.component_rwdh_value));
			Log.d(TAG, "get mProjectId:" + mProjectId);
			mRwbhTextView.setText(queryRwbhByProjectId(mProjectId));

			// component id
			mComponentIdTextView = ((TextView) findViewById(R.id.component_id_value));
			// Keeps the stored gj_xh so that an update writes the same number back.
			mComponentIndex = mEditComponentCursor
					.getInt(ComponentDataQuery.GJ_XH);
			mComponentIdTextView.setText(Integer.toString(mComponentIndex));

			// get longitue and latitude when get in edit state
			String tempLng = mEditComponentCursor
					.getString(ComponentDataQuery.GPSLNG);

			// A null or unparsable stored coordinate throws inside valueOf and falls back to 0.0.
			try {
				gpsLng = Double.valueOf(tempLng);
			} catch (Exception e) {
				gpsLng = 0.000000d;
			}

			String tempLat = mEditComponentCursor
					.getString(ComponentDataQuery.GPSLAT);

			try {
				gpsLat = Double.valueOf(tempLat);
			} catch (Exception e) {
				gpsLat = 0.000000d;
			}

			String msg = "经度:" + gpsLng + " 纬度:" + gpsLat;
			tvLongitude.setText(String.valueOf(gpsLng));
			tvLatitude.setText(String.valueOf(gpsLat));

			// jgbw
			String jgbw = mEditComponentCursor
					.getString(ComponentDataQuery.JGBW);
			((EditText) findViewById(R.id.component_jgbw_edit)).setText(jgbw);

			// qddj
			String qddj = mEditComponentCursor
					.getString(ComponentDataQuery.QDDJ);
			// A spinner gets its adapter and selection only when the stored value is found in its
			// array; a negative index leaves that spinner as it was.
			final int qddjIndex = TestHammerUtils.getStringArraryIndex(
					COMPONENT_SPINNER_QDDJ_VALUE, qddj);
			if (qddjIndex >= 0) {
				mComponent_QDDJ_Spinner = ((Spinner) findViewById(R.id.component_qddj_spinner));
				mComponent_QDDJ_Spinner_Adapter = new ArrayAdapter<String>(
						EditComponentActivity.this,
						R.layout.simple_spinner_display_style, R.id.text1,
						COMPONENT_SPINNER_QDDJ_VALUE);
				mComponent_QDDJ_Spinner_Adapter
						.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
				mComponent_QDDJ_Spinner
						.setAdapter(mComponent_QDDJ_Spinner_Adapter);
				mComponent_QDDJ_Spinner.setVisibility(View.VISIBLE);
				mComponent_QDDJ_Spinner.setSelection(qddjIndex);
			}

			// jdxz
			String jdxz = mEditComponentCursor
					.getString(ComponentDataQuery.JDXZ);
			final int jdxzIndex = TestHammerUtils.getStringArraryIndex(
					COMPONENT_SPINNER_JDXZ_VALUE, jdxz);
			if (jdxzIndex >= 0) {
				mComponent_JDXZ_Spinner = ((Spinner) findViewById(R.id.component_jdxz_spinner));
				mComponent_JDXZ_Spinner_Adapter = new ArrayAdapter<String>(
						EditComponentActivity.this,
						R.layout.simple_spinner_display_style, R.id.text1,
						COMPONENT_SPINNER_JDXZ_VALUE);
				mComponent_JDXZ_Spinner_Adapter
						.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
				mComponent_JDXZ_Spinner
						.setAdapter(mComponent_JDXZ_Spinner_Adapter);
				mComponent_JDXZ_Spinner.setVisibility(View.VISIBLE);
				mComponent_JDXZ_Spinner.setSelection(jdxzIndex);
			}
			// jzxz
			String jzxz = mEditComponentCursor
					.getString(ComponentDataQuery.JZXZ);
			final int jzxzIndex = TestHammerUtils.getStringArraryIndex(
					COMPONENT_SPINNER_JZXZ_VALUE, jzxz);
			if (jzxzIndex >= 0) {
				mComponent_JZXZ_Spinner = ((Spinner) findViewById(R.id.component_jzxz_spinner));
				mComponent_JZXZ_Spinner_Adapter = new ArrayAdapter<String>(
						EditComponentActivity.this,
						R.layout.simple_spinner_display_style, R.id.text1,
						COMPONENT_SPINNER_JZXZ_VALUE);
				mComponent_JZXZ_Spinner_Adapter
						.setDropDownViewResource(R.layout.simple_spinner_dropdown_style);
				mComponent_JZXZ_Spinner
						.setAdapter(mComponent_JZXZ_Spinner_Adapter);
				mComponent_JZXZ_Spinner.setVisibility(View.VISIBLE);
				mComponent_JZXZ_Spinner.setSelection(jzxzIndex);
			}

			// JZRQ
			final long jzrqMillis = mEditComponentCursor
					.getLong(ComponentDataQuery.JZRQ);

			// Same zone handling as doAddAction, so the date picker opens on the stored jzrq.
			String tz = mStartTime.timezone;
			mStartTime.timezone = Time.getCurrentTimezone();
			mStartTime.set(jzrqMillis);
			mStartTime.timezone = tz;
			mStartTime.normalize(true);

			setDate(tvProjectDate, jzrqMillis);

			// water
			boolean water = mEditComponentCursor
					.getInt(ComponentDataQuery.WATER) > 0 ? true : false;
			((Switch) findViewById(R.id.switch_component_cs)).setChecked(water);

			// win_dry
			boolean win_dry = mEditComponentCursor
					.getInt(ComponentDataQuery.WIN_DRY) > 0 ? true : false;
			((Switch) findViewById(R.id.switch_component_fg))
					.setChecked(win_dry);

			// sharp
			boolean sharp = mEditComponentCursor
					.getInt(ComponentDataQuery.SHARP) > 0 ? true : false;
			((Switch) findViewById(R.id.switch_component_cc))
					.setChecked(sharp);

			// friction
			boolean friction = mEditComponentCursor
					.getInt(ComponentDataQuery.FRICTION) > 0 ? true : false;

			((Switch) findViewById(R.id.switch_component_gj))
					.setChecked(friction);
		}
	}

	/**
	 * Called only after a successful save, so the caller sees RESULT_OK just in that case.
	 */
	private void onSaveCompleted() {
		setResult(RESULT_OK, new Intent());
		finish();
	}

	/**
	 * Reads every widget by id on each call, so the views must already be set up; PersistTask
	 * calls it from its background work. Switch states go in as Booleans and the date as
	 * mStartTime.toMillis(true).
	 */
	private ContentValues getComponentSavingVale() {
		final ContentValues values = new ContentValues();
		values.put("project_id", mProjectId);

		final String jgbw = ((EditText) findViewById(R.id.component_jgbw_edit))
				.getText().toString();
		values.put("jgbw", jgbw);

		final String qddj = (String) ((Spinner) findViewById(R.id.component_qddj_spinner))
				.getSelectedItem();
		values.put("qddj", qddj);

		final String jdxz = (String) ((Spinner) findViewById(R.id.component_jdxz_spinner))
				.getSelectedItem();
		values.put("jdxz", jdxz);

		final String jzxz = (String) ((Spinner) findViewById(R.id.component_jzxz_spinner))
				.getSelectedItem();
		values.put("jzxz", jzxz);

		values.put("jzrq", mStartTime.toMillis(true));

		boolean water = ((Switch) findViewById(R.id.switch_component_cs))
				.isChecked();
		values.put("water", water);

		boolean win_dry = ((Switch) findViewById(R.id.switch_component_fg))
				.isChecked();
		values.put("win_dry", win_dry);

		boolean sharp = ((Switch) findViewById(R.id.switch_component_cc))
				.isChecked();
		values.put("sharp", sharp);

		boolean friction = ((Switch) findViewById(R.id.switch_component_gj))
				.isChecked();
		values.put("friction", friction);

		values.put("gj_xh", mComponentIndex);

		values.put("gpslat", gpsLat);
		values.put("gpslng", gpsLng);

		return values;
	}

	/**
	 * Discard finishes without calling setResult, so the caller gets the activity's default
	 * result.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.edcp_done) {
			Log.d(TAG, "begin save operation");
			new PersistTask(this).execute();
		} else if (v.getId() == R.id.edcp_discard) {
			Log.d(TAG, "begin discard operation");
			finish();
		}
	}

	/**
	 * The callbacks receive the activity as their first argument, so the static task needs no
	 * reference of its own to the outer instance.
	 */
	private static class QueryComponentsTask extends
			WeakAsyncTask<Intent, Void, Void, EditComponentActivity> {

		public QueryComponentsTask(EditComponentActivity target) {
			super(target);
		}

		@Override
		protected Void doInBackground(EditComponentActivity aContext,
				Intent... intent) {
			final ContentResolver resolver = aContext.getContentResolver();
			final Uri componentUri = ContentUris.withAppendedId(
					HtDataBaseContract.Components.CONTENT_URI,
					aContext.mComponentId);
			if (componentUri != null) {
				// The cursor is stored on the activity so that onPostExecute can bind it and
				// onDestroy can close it.
				aContext.mEditComponentCursor = resolver.query(componentUri,
						ComponentDataQuery.COLUMNS, null, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(EditComponentActivity aContext, Void result) {
			aContext.bindEditors();
		}
	}

	/**
	 * Result codes: RESULT_SUCCESS closes the screen; RESULT_UNCHANGED and RESULT_FAILURE both
	 * show the error toast and keep the form open.
	 */
	public static class PersistTask extends
			WeakAsyncTask<Void, Void, Integer, EditComponentActivity> {
		private static final int PERSIST_TRIES = 3;

		private static final int RESULT_UNCHANGED = 0;
		private static final int RESULT_SUCCESS = 1;
		private static final int RESULT_FAILURE = 2;

		private WeakReference<ProgressDialog> progress;

		public PersistTask(EditComponentActivity target) {
			super(target);
		}

		@Override
		protected void onPreExecute(EditComponentActivity aContext) {
			// The dialog is shown before the background work starts and dismissed in
			// onPostExecute.
			progress = new WeakReference<ProgressDialog>(ProgressDialog.show(
					aContext, null, // No title
					aContext.getText(R.string.savingComponent)));
		}

		@Override
		protected Integer doInBackground(EditComponentActivity aContext,
				Void... params) {
			final ContentResolver resolver = aContext.getContentResolver();

			Integer res = RESULT_FAILURE;
			try {
				final ContentValues values = aContext.getComponentSavingVale();

				int count;
				String where;
				final Uri componentUri;

				// The mode comes from the static mState set in init, not from anything passed to
				// the task.
				if (mState == STATE_EDIT) {
					if (values.containsKey("_id")) {
						values.remove("_id");
						Log.d(TAG, "get insertValue:" + values);
					}
					
					where = "_id="
							+ aContext.mComponentId;
					count = resolver.update(
							HtDataBaseContract.Components.CONTENT_URI, values,
							where, null);
					Log.d(TAG, "update successfully:" + count);
					// Strengths are recomputed for the edited id whatever the update count is.
					TestHammerUtils.updateStrengths(aContext, aContext.mComponentId);

					// update returns zero or more, so this branch gives RESULT_SUCCESS whenever no
					// exception occurs, even when zero rows changed.
					res = count >= 0 ? RESULT_SUCCESS : RESULT_UNCHANGED;

				} else if (mState == STATE_INSERT) {
					componentUri = resolver
							.insert(HtDataBaseContract.Components.CONTENT_URI,
									values);
					Log.d(TAG, "get insertValue:" + values);
					Log.d(TAG, "insert successfully:" + componentUri);
					if (componentUri != null) {
						// parseId takes the new row's id from the returned URI, and strengths are
						// recomputed only when the insert returned a URI.
						TestHammerUtils.updateStrengths(aContext, ContentUris.parseId(componentUri));
					}
					res = componentUri != null ? RESULT_SUCCESS : RESULT_UNCHANGED;
				} else
					Log.i(TAG, "Edit component had unknow state");
			} catch (SQLException e) {
				Log.w(TAG,
						"Version consistency failed, re-parenting: "
								+ e.toString());
			}
			return res;
		}

		@Override
		protected void onPostExecute(EditComponentActivity aContext, Integer result) {
			// Only a successful save closes the screen with RESULT_OK through onSaveCompleted;
			// otherwise the error toast shows and the form stays open.
			if (result == RESULT_SUCCESS) {
				Toast.makeText(aContext, R.string.componentSavedToast,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(aContext, R.string.componentSavedErrorToast,
						Toast.LENGTH_LONG).show();
			}

			// The dialog is dismissed after the toast is queued and before the screen may finish.
			progress.get().dismiss();

			if (result == RESULT_SUCCESS) {
				aContext.onSaveCompleted();
			}
		}

	}

	/**
	 * Opens a date picker preset from the Time it was given; init passes mStartTime.
	 */
	private class DateClickListener implements View.OnClickListener {

		private Time mTime;

		public DateClickListener(Time time) {
			mTime = time;
		}

		public void onClick(View v) {
			new DatePickerDialog(EditComponentActivity.this, new DateListener(v),
					mTime.year, mTime.month, mTime.monthDay).show();
		}
	}

	private class DateListener implements DatePickerDialog.OnDateSetListener {
		View mView;

		public DateListener(View view) {
			mView = view;
		}

		/**
		 * The chosen date is written into mStartTime before the time picker opens, so cancelling
		 * the time picker keeps the new date while the label still shows the old value.
		 */
		public void onDateSet(DatePicker view, int year, int month,
				int monthDay) {
			Time startTime = mStartTime;
			startTime.year = year;
			startTime.month = month;
			startTime.monthDay = monthDay;

			startTime.normalize(true);

			// Let the user pick the time after the date
			TimePickerDialog timepickerdialog = new TimePickerDialog(mContext,
					new TimeListener(mView), startTime.hour, startTime.minute,
					DateFormat.is24HourFormat(mContext));
			timepickerdialog.show();
		}
	}

	private class TimeClickListener implements View.OnClickListener {

		private Time mTime;

		public TimeClickListener(Time time) {
			mTime = time;
		}

		public void onClick(View v) {
			new TimePickerDialog(EditComponentActivity.this, new TimeListener(v),
					mTime.hour, mTime.minute,
					DateFormat.is24HourFormat(EditComponentActivity.this)).show();
		}
	}

	private class TimeListener implements TimePickerDialog.OnTimeSetListener {

		private View mView;

		public TimeListener(View view) {
			mView = view;
		}

		/**
		 * Writes the hour and minute into mStartTime and refreshes tvProjectDate with the combined
		 * date and time, whatever view was passed in.
		 */
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			Time startTime = mStartTime;
			startTime.hour = hourOfDay;
			startTime.minute = minute;

			startTime.normalize(true);
			long startMillis = startTime.toMillis(true);

			setDate(tvProjectDate, startMillis);
		}
	}

	/**
	 * Projection used by every components query here; each index constant is the position of its
	 * column in COLUMNS, e.g. GJ_XH = 17 is "gj_xh", so adding or moving a column means shifting
	 * every later index.
	 */
	protected interface ComponentDataQuery {
		static final String[] COLUMNS = new String[] { "_id",
				"project_id", "jgbw",
				"qddj", "jzxz",
				"jzrq", "jdxz",
				"water", "friction",
				"win_dry", "sharp",
				"fucmin", "mfcu",
				"sfcu", "fcu1",
				"fcu2", "fcue",
				"gj_xh", "gpslng",
				"gpslat", "sendflag",
				"n", "coal_avg",
				"coal_desc" };

		/**
		 * The cursor getters in this class use these positions directly instead of looking names
		 * up, so a mismatch reads the wrong column without any error.
		 */
		static final int _ID = 0;
		static final int PROJECT_ID = 1;
		static final int JGBW = 2;
		static final int QDDJ = 3;
		static final int JZXZ = 4;
		static final int JZRQ = 5;
		static final int JDXZ = 6;
		static final int WATER = 7;
		static final int FRICTION = 8;
		static final int WIN_DRY = 9;
		static final int SHARP = 10;
		static final int FUCMIN = 11;
		static final int MFCU = 12;
		static final int SFCU = 13;
		static final int FCU1 = 14;
		static final int FCU2 = 15;
		static final int FCUE = 16;
		static final int GJ_XH = 17;
		static final int GPSLNG = 18;
		static final int GPSLAT = 19;
		static final int SENDFLAG = 20;
		static final int N = 21;
		static final int COAL_AVG = 22;
		static final int COAL_DESC = 23;
	}

}
