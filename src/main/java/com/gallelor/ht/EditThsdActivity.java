/*
 * Lets the user enter three coal readings for each test zone of one component by tapping
 * fixed-value buttons, and saves each zone's readings with their average to the test-zone table.
 * init wires the views and starts QueryTask, which loads the component's zone rows off the UI
 * thread. Its onPostExecute calls bindEditors, which caches every row's readings in a map keyed by
 * the 1-based zone index and builds the zone spinner. Button taps fill the focused editor in turn;
 * the third starts PersistTask, which writes the row, recomputes strengths and, on success, moves
 * the spinner to the next zone. The current readings, zone count, component id and cache are
 * static fields, so the static nested tasks can reach them, and the spinner and cache exist only
 * after bindEditors has run.
 */
package com.gallelor.ht;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.gallelor.base.BaseDeviceActivity;
import com.gallelor.database.HtDataBaseContract;
import com.gallelor.util.TestHammerUtils;
import com.gallelor.util.WeakAsyncTask;
import com.alvivik.baselib.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditThsdActivity extends BaseDeviceActivity implements View.OnClickListener {
	private static String TAG = "EditThsdActivity";

	private EditText mEditTextCoal1;
	private EditText mEditTextCoal2;
	private EditText mEditTextCoal3;

	/**
	 * Readings of the zone being edited. They are set first by bindEditors and later by
	 * setCoalValue and updateCoalEditTextData. PersistTask copies them in its constructor, which
	 * runs on the UI thread.
	 */
	private static Double mCurrentCoal1;
	private static Double mCurrentCoal2;
	private static Double mCurrentCoal3;

	private Button mBtnPrevious;
	private Button mBtnNext;
	private Button mExit;
	private TextView mTextViewAllTestZoneNumber;
	private TextView mTextViewTextZoneIndex;
	/**
	 * 1-based index of the zone shown, so spinner position is always this minus one; for example,
	 * zone 3 is spinner item 2. bindEditors also uses it as a loop counter and resets it to 1
	 * afterwards.
	 */
	private int mCurrentTestZoneIndex = 1;

	/**
	 * Row count of the loaded cursor, set in bindEditors; neither Next nor refreshEditors moves
	 * the index past it.
	 */
	private static int mTestZoneCount;

	private Spinner mTestzone_index_spinner;

	private ArrayAdapter<Integer> mTestzone_index_spinner_Adapter;

	ArrayList<Integer> mTestzone_indexList = null;

	/**
	 * Read from the "component_id" int extra, so -1 marks a missing extra; it filters the zone
	 * query and is passed to updateStrengths after each save.
	 */
	private static long mComponentId;
	private static long mCurrentTestZoneId;

	/**
	 * Maps each 1-based zone index to a three-element list [coal1, coal2, coal3]. It stays null
	 * until bindEditors runs. When a zone is selected, the editors are reloaded from this map, not
	 * from the cursor.
	 */
	private static HashMap<Integer, ArrayList<Double>> mCoalData = null;


	/**
	 * Opened by QueryTask on a background thread and closed in onDestroy; PersistTask looks up a
	 * zone's row id in it by position.
	 */
	private Cursor mCursor;

	@Override
	protected void onDestroy() {
		if (mCursor != null) {
			mCursor.close();
		}
		super.onDestroy();
	}

	/**
	 * Saves the three coal values of the current zone and their average to that zone's row, then
	 * recomputes the strengths. The values come from the static fields set on the UI thread, not
	 * from the editors.
	 */
	public static class PersistTask extends WeakAsyncTask<Void, Void, Integer, EditThsdActivity> {
		/**
		 * Written in doInBackground and read in onPostExecute; it stays 0 when the zone has no
		 * cursor row, so onPostExecute then does nothing.
		 */
		int updatedCount = 0;
		private final int mZoneIndex;
		private final Double mCoal1;
		private final Double mCoal2;
		private final Double mCoal3;
		private boolean mHasRow = false;
		private long mZoneId;
		/**
		 * Captures the zone index, the readings and the row id when the task is built, so the save
		 * uses the zone whose third reading was just entered even if another zone is selected
		 * before it finishes. For zone 2 the row is read at cursor position 1.
		 */
		public PersistTask(EditThsdActivity activity) {
			super(activity);
			mZoneIndex = activity.mCurrentTestZoneIndex;
			mCoal1 = mCurrentCoal1;
			mCoal2 = mCurrentCoal2;
			mCoal3 = mCurrentCoal3;
			// cursor rows are in test zone order, index is 1-based
			if (activity.mCursor != null && activity.mCursor.moveToPosition(mZoneIndex - 1)) {
				mZoneId = activity.mCursor.getLong(TestZoneCoalDataQuery._ID);
				mCurrentTestZoneId = mZoneId;
				mHasRow = true;
			}
		}

		@Override
		protected void onPostExecute(EditThsdActivity activity, Integer result) {
			super.onPostExecute(activity, result);
			Log.d(TAG, "save onPostExecute, updatedCount:" + updatedCount);
			// Advances to the next zone only when the database row actually changed and the saved
			// zone is still the current one.
			if (updatedCount > 0) {
				// If the spinner still shows the saved zone, refreshEditors caches the values and
				// selects the next zone. Otherwise only the saved zone's cache entry is
				// overwritten with the captured values, and the editors stay untouched.
				if (activity.mCurrentTestZoneIndex == mZoneIndex) {
					activity.refreshEditors();
				} else {
					ArrayList<Double> saved = new ArrayList<Double>();
					saved.add(mCoal1);
					saved.add(mCoal2);
					saved.add(mCoal3);
					mCoalData.put(mZoneIndex, saved);
				}
			}
		}

		@Override
		protected void onPreExecute(EditThsdActivity activity) {
			super.onPreExecute(activity);
		}

		@Override
		protected Integer doInBackground(EditThsdActivity activity, Void ... ignored) {
			ContentValues updateValues = null;

			updateValues = new ContentValues();
			updateValues.put("coal1", mCoal1);
			updateValues.put("coal2", mCoal2);
			updateValues.put("coal3", mCoal3);
			// TestHammerUtils computes the average from the string forms of the three captured
			// values, and it is stored with them in coal_avg.
			Double coal_avg = TestHammerUtils.coal_avg(String.valueOf(mCoal1), 
													   String.valueOf(mCoal2),
													   String.valueOf(mCoal3));

			updateValues.put("coal_avg", coal_avg);

			final ContentResolver resolver = activity.getContentResolver();
			// With no matching row, no update is issued and strengths are not recomputed.
			if (mHasRow) {
				// The update targets only this zone's row by _id; updateStrengths runs after the
				// write, for the whole component.
				updatedCount = resolver.update(HtDataBaseContract.TestZones.CONTENT_URI, updateValues, "_id=" + mZoneId, null);
				TestHammerUtils.updateStrengths(activity, mComponentId);
			}

			return updatedCount;

		}
	}

	/**
	 * Turns the 0-based spinner position into the 1-based zone index and reloads the editors from
	 * the cache. Next, Previous and refreshEditors change zones only by calling setSelection,
	 * which reaches this listener.
	 */
	private class TestZoneSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			mCurrentTestZoneIndex = pos + 1;
			updateCoalEditTextData(mCurrentTestZoneIndex);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			Toast.makeText(getApplicationContext(), "什么也没选！", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public int getLayoutID() {
		return R.layout.edit_carbonize;
	}

	@Override
	public void init() {
		Intent intent = getIntent();
		mComponentId = intent.getIntExtra("component_id", -1);

		if (mComponentId == -1) {
			Log.e(TAG, "Could not get component id during edit carbonize");
			finish();
		}

		establishInitialState();

		// bindEditors runs in this task's onPostExecute, so the spinner and cache are built only
		// once the query returns.
		new QueryTask(this).execute(intent);
	}

	@Override
	protected void initToolbar() {
		new BaseActivity.TitleBuilder(mContext).setTitle(R.string.carbonize_title).setShowToolbar(true).setShowBackEnable(true).build();
	}

	private static class QueryTask extends WeakAsyncTask<Intent, Void, Void, EditThsdActivity> {
		public QueryTask(EditThsdActivity activity) {
			super(activity);
		}

		@Override
		protected Void doInBackground(EditThsdActivity activity, Intent ... params) {
			final ContentResolver resolver = activity.getContentResolver();

			// A non-positive id leaves mCursor null, and bindEditors then does nothing.
			if (mComponentId > 0) {
				activity.mCursor = resolver.query(HtDataBaseContract.TestZones.CONTENT_URI, TestZoneCoalDataQuery.COLUMNS, "component_id=" + mComponentId, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(EditThsdActivity activity, Void result) {
			activity.bindEditors();
		}
	}

	/**
	 * Focus starts on the first editor, so the first value tap fills coal1. All 29 value buttons
	 * and the three navigation buttons share this activity's onClick.
	 */
	private void establishInitialState() {
		mTextViewAllTestZoneNumber = (TextView)findViewById(R.id.textzone_all_num);
		mTextViewTextZoneIndex = (TextView)findViewById(R.id.textzone_index);


		mEditTextCoal1 = (EditText)findViewById(R.id.edit_coal1);
		mEditTextCoal2 = (EditText)findViewById(R.id.edit_coal2);
		mEditTextCoal3 = (EditText)findViewById(R.id.edit_coal3);

		mEditTextCoal1.requestFocus();

		mBtnPrevious = (Button)findViewById(R.id.previous_testzone);
		mBtnPrevious.setOnClickListener(this);

		mBtnNext = (Button)findViewById(R.id.next_testzone);
		mBtnNext.setOnClickListener(this);

		mExit = (Button)findViewById(R.id.exit);
		mExit.setOnClickListener(this);
		
		findViewById(R.id.coal_value1).setOnClickListener(this);
		findViewById(R.id.coal_value2).setOnClickListener(this);
		findViewById(R.id.coal_value3).setOnClickListener(this);
		findViewById(R.id.coal_value4).setOnClickListener(this);
		findViewById(R.id.coal_value5).setOnClickListener(this);
		findViewById(R.id.coal_value6).setOnClickListener(this);
		findViewById(R.id.coal_value7).setOnClickListener(this);
		findViewById(R.id.coal_value8).setOnClickListener(this);
		findViewById(R.id.coal_value9).setOnClickListener(this);
		findViewById(R.id.coal_value10).setOnClickListener(this);
		findViewById(R.id.coal_value11).setOnClickListener(this);
		findViewById(R.id.coal_value12).setOnClickListener(this);
		findViewById(R.id.coal_value13).setOnClickListener(this);
		findViewById(R.id.coal_value14).setOnClickListener(this);
		findViewById(R.id.coal_value15).setOnClickListener(this);
		findViewById(R.id.coal_value16).setOnClickListener(this);
		findViewById(R.id.coal_value17).setOnClickListener(this);
		findViewById(R.id.coal_value18).setOnClickListener(this);
		findViewById(R.id.coal_value19).setOnClickListener(this);
		findViewById(R.id.coal_value20).setOnClickListener(this);
		findViewById(R.id.coal_value21).setOnClickListener(this);
		findViewById(R.id.coal_value22).setOnClickListener(this);
		findViewById(R.id.coal_value23).setOnClickListener(this);
		findViewById(R.id.coal_value24).setOnClickListener(this);
		findViewById(R.id.coal_value25).setOnClickListener(this);
		findViewById(R.id.coal_value26).setOnClickListener(this);
		findViewById(R.id.coal_value27).setOnClickListener(this);
		findViewById(R.id.coal_value28).setOnClickListener(this);
		findViewById(R.id.coal_value29).setOnClickListener(this);
	}

	/**
	 * Called after the current zone is saved. It stores the current readings in the cache, then
	 * selects the next zone, and the listener reloads the editors. On the last zone it stops, so
	 * the saved values stay shown; for example, with 4 zones, saving zone 2 selects position 2,
	 * which is zone 3.
	 */
	private void refreshEditors() {
		ArrayList<Double> testzoneCoalData = new ArrayList<Double>();

		testzoneCoalData.add(mCurrentCoal1);
		testzoneCoalData.add(mCurrentCoal2);
		testzoneCoalData.add(mCurrentCoal3);

		mCoalData.put(mCurrentTestZoneIndex, testzoneCoalData);

		if (mCurrentTestZoneIndex == mTestZoneCount) {
			return;
		} else {
			mCurrentTestZoneIndex++;

			mTestzone_index_spinner.setSelection(mCurrentTestZoneIndex - 1);
		}
	}

	/**
	 * Runs on the UI thread after the query. It walks each row once from before the first, filling
	 * cache keys 1..count in cursor order and putting row 1's readings in the editors, where
	 * non-positive readings show as "0". For example, 3 rows give cache keys 1, 2, 3 and spinner
	 * items [1, 2, 3].
	 */
	private void bindEditors() {
		if (mCursor != null) {
			mTestzone_indexList = new ArrayList<>();

			mTestZoneCount = mCursor.getCount();

			// finish() only schedules closing; the method goes on, and with no rows the loop adds
			// nothing.
			if (mTestZoneCount <= 0) {
				Log.i(TAG, "no Testzone data to carbonize");
				finish();
			}

			mTextViewAllTestZoneNumber.setText(Long.toString(mTestZoneCount));
			mTextViewTextZoneIndex.setText(Integer.toString(mCurrentTestZoneIndex));
			
			mCoalData = new HashMap<Integer, ArrayList<Double>>();

			Double coal1 = 0.0;
			Double coal2 = 0.0;
			Double coal3 = 0.0;

			while (mCursor.moveToNext()) {
				Log.d(TAG, "get pos for cursor:" + mCursor.getPosition());

				ArrayList<Double> testzoneCoalData = new ArrayList<Double>();

				coal1 = mCursor.getDouble(TestZoneCoalDataQuery.COAL1);
				coal2 = mCursor.getDouble(TestZoneCoalDataQuery.COAL2);
				coal3 = mCursor.getDouble(TestZoneCoalDataQuery.COAL3);

				if (mCurrentTestZoneIndex == 1) {
					mEditTextCoal1.setText(coal1 > 0.0 ? Double.toString(coal1) : "0");
					mEditTextCoal2.setText(coal2 > 0.0 ? Double.toString(coal2) : "0");
					mEditTextCoal3.setText(coal3 > 0.0 ? Double.toString(coal3) : "0");

					mCurrentCoal1 = coal1;
					mCurrentCoal2 = coal2;
					mCurrentCoal3 = coal3;

					mCurrentTestZoneId = mCursor.getLong(TestZoneCoalDataQuery._ID);
				}

				testzoneCoalData.add(coal1);
				testzoneCoalData.add(coal2);
				testzoneCoalData.add(coal3);

				mCoalData.put(mCurrentTestZoneIndex, testzoneCoalData);

				mTestzone_indexList.add(mCurrentTestZoneIndex);
				mCurrentTestZoneIndex++;
			}

			// After the loop the index equals count plus one, so it is set back to 1 and the
			// cursor rewound before the spinner is built.
			mCurrentTestZoneIndex = 1;
			mCursor.moveToFirst();

			//create a adapter for spinner
			mTestzone_index_spinner = (Spinner)findViewById(R.id.testzone_index_spinner);
			mTestzone_index_spinner_Adapter = new ArrayAdapter<Integer>(this, R.layout.my_spinner_item, mTestzone_indexList);

			//设置下拉列表的风格
			mTestzone_index_spinner_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mTestzone_index_spinner.setAdapter(mTestzone_index_spinner_Adapter);

			mTestzone_index_spinner.setSelection(0, true);
			//添加事件Spinner事件监听
			mTestzone_index_spinner.setOnItemSelectedListener(new TestZoneSelectedListener());
		}
	}

	/**
	 * The focused editor decides which reading the value fills. Focus moves coal1 to coal2 to
	 * coal3; the editor just set turns bold and the one before it goes back to normal. Filling
	 * coal3 starts a PersistTask for the current zone, and focus stays on coal3 until a zone
	 * change returns it to coal1. With none of the three editors focused, nothing happens.
	 */
	private void setCoalValue(String v) {
		if (mEditTextCoal1.isFocused()) {
			mEditTextCoal1.setText(v);
			mEditTextCoal1.setTypeface(null, Typeface.BOLD);

			mEditTextCoal2.requestFocus();

			mCurrentCoal1 = Double.valueOf(v);
		} else if (mEditTextCoal2.isFocused()) {
			mEditTextCoal2.setText(v);
			mEditTextCoal2.setTypeface(null, Typeface.BOLD);

			mEditTextCoal3.requestFocus();
			mEditTextCoal1.setTypeface(null, Typeface.NORMAL);

			mCurrentCoal2 = Double.valueOf(v);
		} else if (mEditTextCoal3.isFocused()) {
			mEditTextCoal3.setText(v);
			mEditTextCoal3.setTypeface(null, Typeface.BOLD);

			mEditTextCoal2.setTypeface(null, Typeface.NORMAL);

			mCurrentCoal3 = Double.valueOf(v);

			if (mCurrentTestZoneIndex <= mTestZoneCount) {
				new EditThsdActivity.PersistTask(this).execute();
			}
		}
	}

	/**
	 * Negative indexes are ignored, and a zone with no cache entry leaves the editors unchanged. A
	 * cache list is read as exactly three values. Double.toString shows a zero reading as "0.0"
	 * here, but bindEditors shows it as "0".
	 */
	private void updateCoalEditTextData(int testZoneIndex) {
		if (testZoneIndex < 0) {
			return;
		}

		ArrayList<Double> testzoneCoalData = mCoalData.get(testZoneIndex);
		if (testzoneCoalData != null && testzoneCoalData.size() > 0) {
			Double coal1 = testzoneCoalData.get(0);
			Double coal2 = testzoneCoalData.get(1);
			Double coal3 = testzoneCoalData.get(2);

			mEditTextCoal1.setText(Double.toString(coal1));
			mEditTextCoal2.setText(Double.toString(coal2));
			mEditTextCoal3.setText(Double.toString(coal3));

			mEditTextCoal1.setTypeface(null, Typeface.NORMAL);
			mEditTextCoal2.setTypeface(null, Typeface.NORMAL);
			mEditTextCoal3.setTypeface(null, Typeface.NORMAL);

			mEditTextCoal1.requestFocus();

			mCurrentCoal1 = coal1;
			mCurrentCoal2 = coal2;
			mCurrentCoal3 = coal3;

			mTextViewTextZoneIndex.setText(Integer.toString(testZoneIndex));
		}
	}

	@Override
	public void onClick(View v) {
		Button btn = (Button)findViewById(R.id.coal_value1);
		Log.d(TAG, "get v.getId():" + v.getId());
		if (v.getId() == R.id.coal_value1) {
			setCoalValue("0.0");
		} else if (v.getId() == R.id.coal_value2) {
			setCoalValue("0.25");
		} else if (v.getId() == R.id.coal_value3) {
			setCoalValue("0.50");
		} else if (v.getId() == R.id.coal_value4) {
			setCoalValue("0.75");
		} else if (v.getId() == R.id.coal_value5) {
			setCoalValue("1.00");
		} else if (v.getId() == R.id.coal_value6) {
			setCoalValue("1.25");
		} else if (v.getId() == R.id.coal_value7) {
			setCoalValue("1.50");
		} else if (v.getId() == R.id.coal_value8) {
			setCoalValue("1.75");
		} else if (v.getId() == R.id.coal_value9) {
			setCoalValue("2.00");
		} else if (v.getId() == R.id.coal_value10) {
			setCoalValue("2.25");
		} else if (v.getId() == R.id.coal_value11) {
			setCoalValue("2.50");
		} else if (v.getId() == R.id.coal_value12) {
			setCoalValue("2.75");
		} else if (v.getId() == R.id.coal_value13) {
			setCoalValue("3.00");
		} else if (v.getId() == R.id.coal_value14) {
			setCoalValue("3.25");
		} else if (v.getId() == R.id.coal_value15) {
			setCoalValue("3.50");
		} else if (v.getId() == R.id.coal_value16) {
			setCoalValue("3.75");
		} else if (v.getId() == R.id.coal_value17) {
			setCoalValue("4.00");
		} else if (v.getId() == R.id.coal_value18) {
			setCoalValue("4.25");
		} else if (v.getId() == R.id.coal_value19) {
			setCoalValue("4.50");
		} else if (v.getId() == R.id.coal_value20) {
			setCoalValue("4.75");
		} else if (v.getId() == R.id.coal_value21) {
			setCoalValue("5.00");
		} else if (v.getId() == R.id.coal_value22) {
			setCoalValue("5.25");
		} else if (v.getId() == R.id.coal_value23) {
			setCoalValue("5.50");
		} else if (v.getId() == R.id.coal_value24) {
			setCoalValue("5.75");
		} else if (v.getId() == R.id.coal_value25) {
			setCoalValue("6.00");
		} else if (v.getId() == R.id.coal_value26) {
			setCoalValue("6.25");
		} else if (v.getId() == R.id.coal_value27) {
			setCoalValue("6.50");
		} else if (v.getId() == R.id.coal_value28) {
			setCoalValue("6.75");
		}else if (v.getId() == R.id.coal_value29) {
			setCoalValue("7.00");
		} else {
			if (v == mBtnNext) {
				// Next clamps at the zone count; with 5 zones, pressing it on zone 5 keeps index
				// 5, spinner position 4.
				mCurrentTestZoneIndex++;

				if (mCurrentTestZoneIndex >= mTestZoneCount) {
					mCurrentTestZoneIndex = mTestZoneCount;
				}

				mTestzone_index_spinner.setSelection(mCurrentTestZoneIndex - 1);

			} else if (v == mBtnPrevious) {
				// Previous clamps at 1, which is spinner position 0.
				mCurrentTestZoneIndex--;

				if (mCurrentTestZoneIndex < 1) {
					mCurrentTestZoneIndex = 1;
				}

				mTestzone_index_spinner.setSelection(mCurrentTestZoneIndex - 1);

				if (mCursor != null) {
					mCursor.moveToNext();
				}
			} else if (v == mExit) {
				mCurrentTestZoneIndex = 1;
				finish();
			}
		}
	}

	/**
	 * The index constants must stay in step with the order of COLUMNS. Column 0 is _id, which is
	 * what getLong(_ID) reads.
	 */
	private interface TestZoneCoalDataQuery {
		String[] COLUMNS = {
			"_id",
			"component_id",
			"project_id",
			"coal1",
			"coal2",
			"coal3",
			"coal_avg"
		};

		int _ID = 0;
		int COMPONENT_ID = 1;
		int PROJECT_ID = 2;
		int COAL1 = 3;
		int COAL2 = 4;
		int COAL3 = 5;
		int COAL_AVG = 6;
	}

	/**
	 * Both hooks are empty here, so re-login and an invalid token cause no extra work on this
	 * screen.
	 */
	@Override
	protected void afterReLoginAction(List<Integer> eids) {
	}

	@Override
	protected void onInvalidToken() {
	}
}
