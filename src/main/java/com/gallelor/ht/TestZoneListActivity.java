/*
 * Lists the test-zone rows for one project and component from a content provider. init reads both
 * ids from the launching Intent, attaches a cursor adapter with no rows to the ListView, and
 * starts an asynchronous query filtered by those ids. QueryHandler passes the resulting cursor to
 * the adapter, whose changeCursor looks up column indices that bindView then uses for every row.
 * Each row shows its 1-based position, sixteen readings as two comma-separated lines of eight, and
 * three summary values. onDestroy detaches the adapter's cursor.
 */
package com.gallelor.ht;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.content.Intent;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.gallelor.base.BaseDeviceActivity;
import com.gallelor.database.HtDataBaseContract;
import com.alvivik.baselib.base.BaseActivity;

import java.util.List;

public class TestZoneListActivity extends BaseDeviceActivity {
    /**
     * This token is passed to startQuery. onQueryComplete does not check it because only this one
     * query is issued.
     */
    static final int        MY_QUERY_TOKEN = 42;
    private static final String TAG = "TestZoneListActivity";
    /**
     * These are static, so every instance of the activity shares them and they hold whatever the
     * most recent init stored.
     */
    private static long mProjectId;
    private static long mComponentId;
    private Cursor mAdapterCursor;
    private ListView mListView;
    private TestZoneListAdapter mListAdapter;
    private QueryHandler    mQueryHandler;

    /**
     * This projection must contain every name the adapter's changeCursor looks up, or that index
     * becomes -1. CursorAdapter also needs the "_id" column.
     */
    static final String[] CURSOR_COLS = new String[]{
            "_id",
            "data1",
            "data2",
            "data3",
            "data4",
            "data5",
            "data6",
            "data7",
            "data8",
            "data9",
            "data10",
            "data11",
            "data12",
            "data13",
            "data14",
            "data15",
            "data16",
            "coal1",
            "coal2",
            "coal3",
            "data_avg",
            "coal_avg",
            "fcui"
    };
    @Override
    public int getLayoutID() {
        return R.layout.activity_tesezonelist;
    }

    @Override
    public void init() {
        final Intent intent = getIntent();
        // Missing extras default to 0. The check below rejects only negative ids, so a missing id
        // still runs the query with 0.
        mProjectId = intent.getLongExtra("project_id", 0);
        mComponentId = intent.getIntExtra("component_id", 0);
        if (mProjectId < 0 || mComponentId < 0) {
            Log.i(TAG, "Could not find project/component id during display textzone list");
            finish();
            return;
        }

        mListView= (ListView) findViewById(android.R.id.list);
        mListView.setFocusable(true);
        // Empty from/to arrays turn off SimpleCursorAdapter's automatic binding, so bindView fills
        // every view. The adapter starts with no cursor, so the list stays empty until the query
        // finishes.
        mListAdapter = new TestZoneListAdapter(this, mListView, R.layout.testzone_list_item, new String[0], new int[0]);
        mListView.setAdapter(mListAdapter);

        setTitle(R.string.testzonelist_title);
        // The handler must exist before doQuery, which issues the query through it.
        mQueryHandler = new QueryHandler(this);
        doQuery();
        mListView.setOnCreateContextMenuListener(this);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    /**
     * The filter is built by joining the numeric ids, so project 3 and component 7 give
     * "project_id=3 AND component_id=7". There is no sort order, so the provider's default order
     * applies. Rows arrive later in onQueryComplete, and this method returns null in every case.
     */
    private Cursor doQuery() {
        String whereClause = "project_id" + "=" + mProjectId + " AND " +
                "component_id" + "=" + mComponentId;
        String orderClause = null;
        mQueryHandler.startQuery(MY_QUERY_TOKEN, null, HtDataBaseContract.TestZones.CONTENT_URI, CURSOR_COLS, whereClause, null, orderClause);
        return null;

    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    protected void onInvalidToken() {

    }

    /**
     * Passing null through changeCursor lets CursorAdapter close the current cursor; the adapter's
     * override skips the index lookup when the cursor is null.
     */
    @Override
    protected void onDestroy() {
        if (mListAdapter != null) {
            mListAdapter.changeCursor(null);
        }
        super.onDestroy();
    }

    /**
     * This is an inner class so that the completion callback can reach the activity's adapter and
     * finishing state.
     */
    private final class QueryHandler extends AsyncQueryHandler {

        public QueryHandler(Context context) {
            super(context.getContentResolver());
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // If the activity is already finishing, no adapter will take the cursor, so it is
            // closed here to release it.
            if (isFinishing()) {
                cursor.close();
                return;
            }

            // The adapter now owns this cursor, and CursorAdapter closes the previous one, if any,
            // during the swap.
            mListAdapter.changeCursor(cursor);

            // Make sure the progress indicator is hidden
            setProgressBarIndeterminateVisibility(false);
        }
    }


    /**
     * Binds each test-zone cursor row to the item layout through a ViewHolder, using column
     * indices cached per cursor.
     */
    class TestZoneListAdapter extends SimpleCursorAdapter {
        final ListView              mListView;
        /**
         * These indices are set in changeCursor and stay 0 until a cursor arrives. bindView runs
         * only while a cursor is present, so it always sees indices from the current cursor.
         */
        private int mData1Idx;
        private int mData2Idx;
        private int mData3Idx;
        private int mData4Idx;
        private int mData5Idx;
        private int mData6Idx;
        private int mData7Idx;
        private int mData8Idx;
        private int mData9Idx;
        private int mData10Idx;
        private int mData11Idx;
        private int mData12Idx;
        private int mData13Idx;
        private int mData14Idx;
        private int mData15Idx;
        private int mData16Idx;
        private int mDataAvgIdx;
        private int mCoalAvgIdx;
        private int mFcuiIdx;
        /**
         * One builder is reused for all rows instead of a new one per bind; it is cleared at the
         * start of each bind.
         */
        private final StringBuilder mBuilder = new StringBuilder();

        public TestZoneListAdapter(Context context, ListView listView, int layout, String[] from,int[] to) {
            super(context, layout, null, from, to);
            mListView = listView;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // super.newView inflates the item layout that was passed to the constructor.
            View view = super.newView(context, cursor, parent);

            // The view lookups happen once per inflated view and are kept in the tag, so recycled
            // views skip findViewById in bindView.
            final ViewHolder holder = new ViewHolder();
            holder.listindex = (TextView)view.findViewById(R.id.listindex);
            holder.testzonedata = (TextView)view.findViewById(R.id.testzonedata);
            holder.data_avg = (TextView)view.findViewById(R.id.testzonelist_dataavg_value);
            holder.coal_avg= (TextView)view.findViewById(R.id.testzonelist_coalavg_value);
            holder.fcui= (TextView)view.findViewById(R.id.testzonelist_fcui_value);
            // buffer2 starts at 200 chars and bindView grows it only when a row's text is longer.
            holder.buffer1 = new CharArrayBuffer(100);
            holder.buffer2 = new char[200];
            view.setTag(holder);

            return view;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            final ViewHolder holder = (ViewHolder) view.getTag();
            {
                // The cursor position is 0-based, so the first row shows "1".
                int pos = cursor.getPosition() + 1;
                holder.listindex.setText(Integer.toString(pos));
            }
            {
                // The 16 readings, eight per line
                StringBuilder builder = mBuilder;
                // Clears the text left from the previously bound row.
                builder.delete(0, builder.length());
                // String concatenation turns a null column value into the text "null". Values "1"
                // through "16" give "1,2,3,4,5,6,7,8\n9,10,11,12,13,14,15,16", which is 38 chars:
                // the first line is 16 with its newline and the second is 22.
                builder.append(cursor.getString(mData1Idx)+",");
                builder.append(cursor.getString(mData2Idx)+",");
                builder.append(cursor.getString(mData3Idx)+",");
                builder.append(cursor.getString(mData4Idx)+",");
                builder.append(cursor.getString(mData5Idx)+",");
                builder.append(cursor.getString(mData6Idx)+",");
                builder.append(cursor.getString(mData7Idx)+",");
                builder.append(cursor.getString(mData8Idx)+"\n");
                builder.append(cursor.getString(mData9Idx)+",");
                builder.append(cursor.getString(mData10Idx)+",");
                builder.append(cursor.getString(mData11Idx)+",");
                builder.append(cursor.getString(mData12Idx)+",");
                builder.append(cursor.getString(mData13Idx)+",");
                builder.append(cursor.getString(mData14Idx)+",");
                builder.append(cursor.getString(mData15Idx)+",");
                builder.append(cursor.getString(mData16Idx));

                // Copy to the character buffer. Expand if needed.
                int lineSize= builder.length();
                // The buffer only grows and never shrinks, so after a long row it stays large for
                // shorter ones.
                if (holder.buffer2.length < lineSize) {
                    holder.buffer2 = new char[lineSize];
                }
                // Copy data into buffer2 from the builder
                builder.getChars(0, lineSize, holder.buffer2, 0);
                // Only the first lineSize chars are shown, so leftover chars from a longer earlier
                // row that remain in the buffer are never displayed.
                holder.testzonedata.setText(holder.buffer2, 0, lineSize);
            }
            {
                final String avg = cursor.getString(mDataAvgIdx);
                // An empty or null value clears the view, so no text from an earlier row is kept.
                if(!TextUtils.isEmpty(avg)){
                    holder.data_avg.setText(avg);
                } else {
                    holder.data_avg.setText("");
                }
            }
            {
                // The same clearing rule as the average above applies, so a recycled view never
                // shows coal data from another row.
                final String coal_avg = cursor.getString(mCoalAvgIdx);
                if(!TextUtils.isEmpty(coal_avg)){
                    holder.coal_avg.setText(coal_avg);
                } else {
                    holder.coal_avg.setText("");
                }
            }
            {
                // An empty fcui value likewise clears the text.
                final String fcui = cursor.getString(mFcuiIdx);
                if(!TextUtils.isEmpty(fcui)){
                    holder.fcui.setText(fcui);
                } else {
                    holder.fcui.setText("");
                }
            }

        }

        @Override
        public void changeCursor(Cursor cursor) {
            super.changeCursor(cursor);
            if (cursor != null) {
                mData1Idx = cursor.getColumnIndex("data1");
                mData2Idx = cursor.getColumnIndex("data2");
                mData3Idx = cursor.getColumnIndex("data3");
                mData4Idx = cursor.getColumnIndex("data4");
                mData5Idx = cursor.getColumnIndex("data5");
                mData6Idx = cursor.getColumnIndex("data6");
                mData7Idx = cursor.getColumnIndex("data7");
                mData8Idx = cursor.getColumnIndex("data8");
                mData9Idx = cursor.getColumnIndex("data9");
                mData10Idx = cursor.getColumnIndex("data10");
                mData11Idx = cursor.getColumnIndex("data11");
                mData12Idx = cursor.getColumnIndex("data12");
                mData13Idx = cursor.getColumnIndex("data13");
                mData14Idx = cursor.getColumnIndex("data14");
                mData15Idx = cursor.getColumnIndex("data15");
                mData16Idx = cursor.getColumnIndex("data16");
                mDataAvgIdx = cursor.getColumnIndex("data_avg");
                mCoalAvgIdx = cursor.getColumnIndex("coal_avg");
                mFcuiIdx = cursor.getColumnIndex("fcui");

            }
        }


        /**
         * Holds the views found once in newView together with the character buffers that bindView
         * reuses for the readings text.
         */
        class ViewHolder {
            TextView                listindex;              // the listindex
            TextView                testzonedata;           // 16波数据
            TextView                data_avg;
            TextView                coal_avg;
            TextView                fcui;
            CharArrayBuffer         buffer1;
            char[]                  buffer2;
        }
    }
}
