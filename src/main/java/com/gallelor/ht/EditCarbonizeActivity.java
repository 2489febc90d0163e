/*
 * Lets the user edit three coal values for each test zone of one component, moving from zone to
 * zone and saving each zone's values through the test zone content provider. onCreate reads the
 * component id from the launching intent and wires the views. It then starts QueryTask, which
 * queries the zone rows in the background and hands the cursor to bindEditors; that method caches
 * every row's three values in a map keyed by 1-based zone index and shows zone 1. Tapping a value
 * button fills whichever editor has focus and moves focus on, and filling the third editor starts
 * PersistTask. PersistTask updates the row at the current index and, when a row changed, calls
 * refreshEditors to cache the values and move to the next zone. The zone index, current values,
 * map and cursor are state shared by these steps, several of them held in static fields.
 */
package com.gallelor.ht;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallelor.database.HtDataBaseContract;
import com.gallelor.util.TestHammerUtils;
import com.gallelor.util.WeakAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity is the click listener for every button it wires, so onClick tells the buttons apart
 * by view id or by identity.
 */
public class EditCarbonizeActivity extends AppCompatActivity implements Button.OnClickListener {
    private static String TAG = "EditCarbonizeActivity";

    private TextView mTextViewAllTestZoneNumber;
    private TextView mTextViewTextZoneIndex;
    private Button mBtnPrevious;
    private Button mBtnNext;
    private Button mExit;
    private EditText mEditTextCoal1;
    private EditText mEditTextCoal2;
    private EditText mEditTextCoal3;
    /**
     * 1-based index of the zone on screen, kept between 1 and mTestZoneCount by navigation;
     * bindEditors also uses it as a row counter while loading and then sets it back to 1.
     */
    private int mCurrentTestZoneIndex = 1;
    /**
     * Static, so these are shared by every instance of this activity, and the static nested task
     * classes read and write them directly rather than through their target.
     */
    private static long mTestZoneCount;
    private static long mComponentId;
    private static long mCurrentTestZoneId;
    /**
     * Values of the zone being edited. setCoalValue, bindEditors, refreshEditors and
     * updateCoalEditTextData keep them in step with the editors, and PersistTask copies them when
     * it starts.
     */
    private static Double mCurrentCoal1;
    private static Double mCurrentCoal2;
    private static Double mCurrentCoal3;
    /**
     * Cache of each zone's three values keyed by 1-based zone index. bindEditors builds it and
     * refreshEditors updates it after a successful save; previous and next read from it, not from
     * the cursor.
     */
    private static HashMap<Integer, ArrayList<Double>> mCoalData;
    /**
     * Set by QueryTask and kept open so PersistTask can look up row ids by position; onDestroy
     * closes it.
     */
    private Cursor mCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_carbonize);
        setTitle(R.string.carbonize_title);

        final Intent intent = getIntent();
        // The id is read as an int extra and widened into the long field; -1 is the default when
        // the extra is absent.
        mComponentId = intent.getIntExtra("component_id", -1);
        if(mComponentId==-1){
            Log.e(TAG, "Could not get component id during edit carbonize");
            finish();
        }

        // The views must be looked up before the query starts, because QueryTask's onPostExecute
        // calls bindEditors, which writes into them.
        establishInitialState();
        // The intent is passed as the task parameter, but the query takes the component id from
        // the static field set above.
        new QueryTask(this).execute(intent);

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The cursor is still null if the activity ends before QueryTask has assigned it.
        if (mCursor != null) {
            mCursor.close();
        }
    }

    /**
     * Looks up the views and registers this activity on the previous, next and exit buttons and on
     * the 29 value buttons whose ids onClick matches. Focus starts on the first editor, because
     * setCoalValue uses focus to choose which field receives a value.
     */
    private void establishInitialState(){

        mTextViewAllTestZoneNumber = findViewById(R.id.textzone_all_num);
        mTextViewTextZoneIndex = findViewById(R.id.textzone_index);
        mEditTextCoal1 = findViewById(R.id.edit_coal1);
        mEditTextCoal2 = findViewById(R.id.edit_coal2);
        mEditTextCoal3 = findViewById(R.id.edit_coal3);
        mEditTextCoal1.requestFocus();
        mBtnPrevious = findViewById(R.id.previous_testzone);
        mBtnPrevious.setOnClickListener(this);
        mBtnNext = findViewById(R.id.next_testzone);
        mBtnNext.setOnClickListener(this);
        mExit =findViewById(R.id.exit);
        mExit.setOnClickListener(this);
        Button btn_coal_val1 =  findViewById(R.id.coal_value1);
        btn_coal_val1.setOnClickListener(this);
        Button btn_coal_val2 =  findViewById(R.id.coal_value2);
        btn_coal_val2.setOnClickListener(this);
        Button btn_coal_val3 =  findViewById(R.id.coal_value3);
        btn_coal_val3.setOnClickListener(this);
        Button btn_coal_val4 =  findViewById(R.id.coal_value4);
        btn_coal_val4.setOnClickListener(this);
        Button btn_coal_val5 =  findViewById(R.id.coal_value5);
        btn_coal_val5.setOnClickListener(this);
        Button btn_coal_val6 =  findViewById(R.id.coal_value6);
        btn_coal_val6.setOnClickListener(this);
        Button btn_coal_val7 =  findViewById(R.id.coal_value7);
        btn_coal_val7.setOnClickListener(this);
        Button btn_coal_val8 =  findViewById(R.id.coal_value8);
        btn_coal_val8.setOnClickListener(this);
        Button btn_coal_val9 =  findViewById(R.id.coal_value9);
        btn_coal_val9.setOnClickListener(this);
        Button btn_coal_val10 =  findViewById(R.id.coal_value10);
        btn_coal_val10.setOnClickListener(this);
        Button btn_coal_val11 =  findViewById(R.id.coal_value11);
        btn_coal_val11.setOnClickListener(this);
        Button btn_coal_val12 =  findViewById(R.id.coal_value12);
        btn_coal_val12.setOnClickListener(this);
        Button btn_coal_val13 =  findViewById(R.id.coal_value13);
        btn_coal_val13.setOnClickListener(this);
        Button btn_coal_val14 =  findViewById(R.id.coal_value14);
        btn_coal_val14.setOnClickListener(this);
        Button btn_coal_val15 =  findViewById(R.id.coal_value15);
        btn_coal_val15.setOnClickListener(this);
        Button btn_coal_val16 =  findViewById(R.id.coal_value16);
        btn_coal_val16.setOnClickListener(this);
        Button btn_coal_val17 =  findViewById(R.id.coal_value17);
        btn_coal_val17.setOnClickListener(this);
        Button btn_coal_val18 =  findViewById(R.id.coal_value18);
        btn_coal_val18.setOnClickListener(this);
        Button btn_coal_val19 =  findViewById(R.id.coal_value19);
        btn_coal_val19.setOnClickListener(this);
        Button btn_coal_val20 =  findViewById(R.id.coal_value20);
        btn_coal_val20.setOnClickListener(this);
        Button btn_coal_val21 =  findViewById(R.id.coal_value21);
        btn_coal_val21.setOnClickListener(this);
        Button btn_coal_val22 =  findViewById(R.id.coal_value22);
        btn_coal_val22.setOnClickListener(this);
        Button btn_coal_val23 =  findViewById(R.id.coal_value23);
        btn_coal_val23.setOnClickListener(this);
        Button btn_coal_val24 =  findViewById(R.id.coal_value24);
        btn_coal_val24.setOnClickListener(this);
        Button btn_coal_val25 =  findViewById(R.id.coal_value25);
        btn_coal_val25.setOnClickListener(this);
        Button btn_coal_val26 =  findViewById(R.id.coal_value26);
        btn_coal_val26.setOnClickListener(this);
        Button btn_coal_val27 =  findViewById(R.id.coal_value27);
        btn_coal_val27.setOnClickListener(this);
        Button btn_coal_val28 =  findViewById(R.id.coal_value28);
        btn_coal_val28.setOnClickListener(this);
        Button btn_coal_val29 =  findViewById(R.id.coal_value29);
        btn_coal_val29.setOnClickListener(this);

    }

    /**
     * 保存当前测试区的数据并切换到下一个测试区，已到最后一个测试区则直接返回
     */
    private void refreshEditors(){
        // Caches the current values under the current index, so that returning to this zone later
        // shows what was just saved.
        ArrayList<Double> item = new ArrayList<>();
        item.add(mCurrentCoal1);
        item.add(mCurrentCoal2);
        item.add(mCurrentCoal3);
        mCoalData.put(mCurrentTestZoneIndex,item);
        // On the last zone the index does not move.
        if(mCurrentTestZoneIndex == mTestZoneCount) {
            return;
        }
        // Example: with 4 zones and index 2, the index becomes 3, and zone 3's cached values go
        // into the editors and the current values with focus back on the first editor.
        mCurrentTestZoneIndex ++;
        mTextViewTextZoneIndex.setText(Integer.toString(mCurrentTestZoneIndex));

        ArrayList<Double> queryList = mCoalData.get(mCurrentTestZoneIndex);

        // If the zone has no cached list, the editors and current values stay as they were.
        if (queryList != null && queryList.size() != 0) {
            Log.d(TAG, "get queryList size:" + queryList.size());
            mEditTextCoal1.setText(Double.toString(queryList.get(0)));
            mEditTextCoal1.requestFocus();
            mEditTextCoal2.setText(Double.toString(queryList.get(1)));
            mEditTextCoal3.setText(Double.toString(queryList.get(2)));
            mCurrentCoal1 = queryList.get(0);
            mCurrentCoal2 = queryList.get(1);
            mCurrentCoal3 = queryList.get(2);
        }
    }

    /**
     * Walks every cursor row once, using mCurrentTestZoneIndex as a 1-based counter: row 0 is
     * stored under key 1, row 1 under key 2, and so on. Only the first row fills the editors and
     * sets the current values and mCurrentTestZoneId.
     */
    private void bindEditors(){
        // The cursor is null when QueryTask skipped the query because the component id was not
        // positive.
        if (mCursor != null) {
            mTestZoneCount = mCursor.getCount();
            if(mTestZoneCount < 1){
                Log.i(TAG, "no Testzone data to carbonize");
                finish();
            }
            mTextViewAllTestZoneNumber.setText(Long.toString(mTestZoneCount));
            mTextViewTextZoneIndex.setText(Integer.toString(mCurrentTestZoneIndex));
            mCoalData =  new HashMap<>();
            Double coal1=0.0;Double coal2=0.0;Double coal3=0.0;
            // On a fresh cursor moveToNext starts before the first row, so the loop visits
            // positions 0 to count-1.
            while (mCursor.moveToNext()) {
                Log.d(TAG, "get pos for cursor:" + mCursor.getPosition());
                ArrayList<Double> tmpList = new ArrayList<>();
                coal1 = mCursor.getDouble(TestZoneCoalDataQuery.COAL1);
                coal2 = mCursor.getDouble(TestZoneCoalDataQuery.COAL2);
                coal3 = mCursor.getDouble(TestZoneCoalDataQuery.COAL3);
                if (mCurrentTestZoneIndex == 1) {
                    // A value that is not greater than zero is shown as "0", but the raw value is
                    // still kept in the current values and in the map.
                    mEditTextCoal1.setText(coal1 > 0 ? Double.toString(coal1) : "0");
                    mEditTextCoal2.setText(coal2 > 0 ? Double.toString(coal2) : "0");
                    mEditTextCoal3.setText(coal3 > 0 ? Double.toString(coal3) : "0");
                    mCurrentCoal1 = coal1;mCurrentCoal2 = coal2;mCurrentCoal3 = coal3;
                    mCurrentTestZoneId = mCursor.getLong(TestZoneCoalDataQuery._ID);
                }
                tmpList.add(coal1);
                tmpList.add(coal2);
                tmpList.add(coal3);
                mCoalData.put(mCurrentTestZoneIndex, tmpList);
                mCurrentTestZoneIndex ++;
            }
            mCurrentTestZoneIndex = 1;   //cursor复位到解析第一页的数据
            mCursor.moveToFirst();

        }
    }

    /**
     * Fills the focused editor with v and moves focus from the first editor to the second to the
     * third. The field just filled turns bold and the one before it returns to normal weight. For
     * example, tapping 1.25, then 2.00, then 0.50 sets the three values in order, and the third
     * tap starts a save. If no editor has focus, nothing happens.
     */
    private void setCoalValue(String v){
        if(mEditTextCoal1.isFocused()){
            mEditTextCoal1.setText(v);
            mEditTextCoal1.setTypeface(null, Typeface.BOLD);
            mEditTextCoal2.requestFocus();
            mCurrentCoal1 = Double.valueOf(v);
        } else if(mEditTextCoal2.isFocused()){
            mEditTextCoal2.setText(v);
            mEditTextCoal2.setTypeface(null, Typeface.BOLD);
            mEditTextCoal3.requestFocus();
            mEditTextCoal1.setTypeface(null, Typeface.NORMAL);
            mCurrentCoal2 = Double.valueOf(v);
        } else if(mEditTextCoal3.isFocused()){
            mEditTextCoal3.setText(v);
            mEditTextCoal3.setTypeface(null, Typeface.BOLD);
            mEditTextCoal2.setTypeface(null, Typeface.NORMAL);
            mCurrentCoal3 = Double.valueOf(v);
            //触发后台保存线程，更新当前测试区的碳化数据
            if(mCurrentTestZoneIndex<=mTestZoneCount)
                new PersistTask(this).execute();
        }
    }

    /**
     * Shows the cached values of a 1-based zone in the editors without saving anything. It resets
     * all three to normal weight and returns focus to the first editor, so the next value tap
     * starts again at coal1. A position with no cache entry changes nothing, including the shown
     * index.
     */
    private void updateCoalEditTextData(int position){
        if(position<0)
            return;
        ArrayList<Double> queryList = mCoalData.get(position);
        if (queryList != null && queryList.size() > 0){
            Double coal1 = queryList.get(0);
            Double coal2 = queryList.get(1);
            Double coal3 = queryList.get(2);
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
            mTextViewTextZoneIndex.setText(Integer.toString(position));
        }

    }


    /**
     * Value buttons 1 to 29 pass strings from 0.0 to 7.00 in steps of 0.25, so button n passes
     * (n-1) × 0.25; for example, button 9 gives 2.00. setCoalValue parses the string with
     * Double.valueOf.
     */
    @Override
    public void onClick(View v) {
        Button b = findViewById(R.id.coal_value1);
        Log.d(TAG,"get v.getId():"+v.getId());
        if(v.getId()==R.id.coal_value1){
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
        } else if (v.getId() == R.id.coal_value29) {
            setCoalValue("7.00");
        } else if (v == mBtnNext){
            // Next only changes the view and does not write the current values into the map first.
            // With 5 zones it stops at index 5.
            if (mCurrentTestZoneIndex < mTestZoneCount) {
                mCurrentTestZoneIndex++;
                updateCoalEditTextData(mCurrentTestZoneIndex);
            }
        } else if(v == mBtnPrevious){
            // Index 1 is the first zone, so previous does nothing there.
            if (mCurrentTestZoneIndex <= 1)
                return;
            mCurrentTestZoneIndex--;
            updateCoalEditTextData(mCurrentTestZoneIndex);
            if(mCursor != null)
                mCursor.moveToNext();
        }else if(v == mExit){
            mCurrentTestZoneIndex = 1;
            finish();
        }

    }

    /**
     * Cursor data to be bound to the UI editor fields
     */
    private interface TestZoneCoalDataQuery {
        /**
         * The index constants below must match this order. bindEditors and PersistTask read
         * columns 0, 3, 4 and 5 through them.
         */
        String[] COLUMNS = {
                "_id",
                "component_id",
                "project_id",
                "coal1",
                "coal2",
                "coal3",
                "coal_avg"};

        int _ID = 0;

        int COMPONENT_ID = 1;

        int PROJECT_ID = 2;

        int COAL1 = 3;

        int COAL2 = 4;

        int COAL3 = 5;

        int COAL_AVG = 6;

    }

    /**
     * Receives the activity as target in each callback. It runs the query first and binds
     * afterwards, so bindEditors sees the cursor this task has just assigned.
     */
    private static class QueryTask extends WeakAsyncTask<Intent, Void, Void, EditCarbonizeActivity> {
        public QueryTask(EditCarbonizeActivity target) {
            super(target);
        }
        @Override
        protected Void doInBackground(EditCarbonizeActivity target, Intent... params) {
            //根据节点id查询测试区
            ContentResolver contentResolver = target.getContentResolver();
            if (mComponentId > 0) {  //找出指定节点的测试区进行检测
                // The selection is built by appending the numeric id, with no selection arguments.
                // With an id that is not positive, no query runs and mCursor stays null.
                target.mCursor = contentResolver.query(HtDataBaseContract.TestZones.CONTENT_URI,
                        TestZoneCoalDataQuery.COLUMNS,
                        "component_id=" + mComponentId,
                        null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(EditCarbonizeActivity target, Void result) {
            target.bindEditors();
        }
    }

    /**
     * Saves the current zone in three phases: onPreExecute reads the row id and copies the values,
     * doInBackground updates that row, and onPostExecute moves the editors on when a row changed.
     * Its fields carry data from one phase to the next.
     */
    public static class PersistTask extends WeakAsyncTask<Void, Void, Integer, EditCarbonizeActivity> {
        int updatedCount = 0;
        boolean hasRow = false;
        long rowId;
        Double coal1, coal2, coal3;
        public PersistTask(EditCarbonizeActivity target) {
            super(target);
        }

        /**
         * {@inheritDoc}
         */
        protected void onPreExecute(final EditCarbonizeActivity target) {
            super.onPreExecute(target);
            // The zone index is 1-based and the cursor is 0-based, so zone 3 is row position 2.
            if (target.mCursor != null && target.mCursor.moveToPosition(target.mCurrentTestZoneIndex-1)) {
                rowId = target.mCursor.getLong(TestZoneCoalDataQuery._ID);
                hasRow = true;
            }
            // These copies keep the values as they were when the task started; a later tap
            // replaces the static Double references, not these.
            coal1 = mCurrentCoal1;
            coal2 = mCurrentCoal2;
            coal3 = mCurrentCoal3;
        }

        /**
         * {@inheritDoc}
         */
        protected Integer doInBackground(final EditCarbonizeActivity target,
                                         Void... params) {

            ContentValues values = new ContentValues();
            // These are the static current values kept by setCoalValue and bindEditors, read when
            // the task started, not the text in the editors.
            values.put("coal1", coal1);
            values.put("coal2", coal2);
            values.put("coal3", coal3);
            // The average comes from TestHammerUtils.coal_avg, given the values' string forms such
            // as "1.25", and is boxed into a Double before it is stored.
            values.put("coal_avg", Double.valueOf(TestHammerUtils.coal_avg(String.valueOf(coal1),String.valueOf(coal2),String.valueOf(coal3))));

            ContentResolver contentResolver = target.getContentResolver();
            // The row is read before the task starts. If the position was out of range, nothing
            // is updated, updatedCount stays 0 and refreshEditors is not called.
            if (hasRow) {
                //获取coal的数据开始更新
                mCurrentTestZoneId = rowId;

                // The update targets the zone's row by primary key. The returned number of changed
                // rows decides in onPostExecute whether the editors move on.
                updatedCount = contentResolver.update(HtDataBaseContract.TestZones.CONTENT_URI, values,
                        "_id=" + Long.toString(mCurrentTestZoneId),
                        null);

            }

            return updatedCount;

        }

        /**
         * {@inheritDoc}
         */
        protected void onPostExecute(final EditCarbonizeActivity target,
                                     final Integer result) {
            super.onPostExecute(target, result);

            Log.d(TAG, "save onPostExecute, updatedCount:" + updatedCount);

            // For example, after saving zone 2 of 4 the editors show zone 3. After saving the last
            // zone, refreshEditors caches the values but stays on that zone.
            if(updatedCount > 0){
                target.refreshEditors();
            }


        }


    }

}
