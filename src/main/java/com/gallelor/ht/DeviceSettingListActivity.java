/*
 * Lists stored device settings and lets the user open, create, update or delete them through
 * EditHtSettingActivity. onCreate starts a QueryEntitiesTask that queries the DeviceSettings
 * content URI into mCursor in the background and then, on the UI thread, binds that cursor to the
 * list through bindListView. Tapping a row edits it; a row's context menu offers create, update
 * and delete, and a confirmed delete re-runs the query task; the options menu offers create.
 * mCursor and mListAdapter are shared state that each query run replaces.
 */
package com.gallelor.ht;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.gallelor.database.HtDataBaseContract;
import com.gallelor.util.WeakAsyncTask;

public class DeviceSettingListActivity extends AppCompatActivity {

	/**
	 * MENU_ITEM_CREATE and MENU_SUBITEM_CREATE share the value Menu.FIRST but belong to different
	 * menus, options and context; the context-menu switch tells create, update and delete apart by
	 * the three consecutive subitem values.
	 */
	static final int MENU_ITEM_CREATE = Menu.FIRST;
	static final int MENU_SUBITEM_CREATE = Menu.FIRST;
	static final int MENU_SUBITEM_UPDATE = Menu.FIRST +1;
	static final int MENU_SUBITEM_DELETE = Menu.FIRST +2;
	private SimpleCursorAdapter mListAdapter;
	private ListView mListView;
	private Cursor mCursor;
	private static String TAG = "DeviceSettingListActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.general_list_item);
		setTitle(R.string.devicelisttitle);
		mListView = (ListView)findViewById(android.R.id.list);
		mListView.setEmptyView(findViewById(android.R.id.empty));
		mListView.setDividerHeight(2);
	    mListView.setFocusable(true);
	    mListView.setOnCreateContextMenuListener(this);
	    new QueryEntitiesTask(this).execute();
	    
	}
	/**
	 * Called after each query finishes. With a cursor it builds a new adapter mapping the columns
	 * sbbh, jdbh, jdrq and sfmr, in that order, onto the four row views, and attaches the row tap
	 * listener; with a null cursor the list keeps any earlier adapter.
	 */
	private void bindListView() {
		
        if (mCursor != null) {
            mListAdapter = new SimpleCursorAdapter(
                    this,
                    R.layout.devicesetting_list_item,
                    mCursor,
                    new String[]{"sbbh","jdbh","jdrq","sfmr"},
                    new int[]{R.id.sbbh,R.id.jdbh,R.id.jdrq,R.id.isdefault});
            mListView.setAdapter(mListAdapter);
            mListView.setOnItemClickListener(mViewListener);
        }
        
    }
	
    /**
     * WeakAsyncTask hands the activity into each callback, so the query runs in doInBackground and
     * binding runs in onPostExecute only after mCursor has been assigned.
     */
    public static class QueryEntitiesTask extends
			WeakAsyncTask<Void, Void, Integer, DeviceSettingListActivity> {

		public QueryEntitiesTask(DeviceSettingListActivity activity) {
			super(activity);
		}

		@Override
		protected Integer doInBackground(DeviceSettingListActivity activity,
				Void... params) {
			// Queries every column of every device setting row; the new cursor replaces mCursor
			// and is given to the activity to manage across its lifecycle.
			activity.mCursor = activity.getContentResolver().query(HtDataBaseContract.DeviceSettings.CONTENT_URI, null, null, null, null);
            activity.startManagingCursor(activity.mCursor);
			return null;
		}

		@Override
		protected void onPostExecute(DeviceSettingListActivity activity,
				Integer result) {
			activity.bindListView();
		}
    
    }
    
    /**
     * Opens the editor in edit mode for the tapped row: the adapter item at that position is the
     * cursor moved to that row, so its _id column gives the record id sent as the _id extra.
     */
    private AdapterView.OnItemClickListener mViewListener =
        new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

        	Intent intent = new Intent(DeviceSettingListActivity.this, EditHtSettingActivity.class);
        	Cursor c = (Cursor) mListAdapter.getItem(position);            
            int idColumnIndex = c.getColumnIndexOrThrow("_id");
            intent.putExtra("_id", c.getLong(idColumnIndex));
            intent.setAction(Intent.ACTION_EDIT);
            startActivity(intent);
        }
    };
	
	
	 @Override
	 public boolean onContextItemSelected(MenuItem item) { 
		 	super.onContextItemSelected(item);
		 	AdapterView.AdapterContextMenuInfo info;
	
	        try {
	            // The info is only an AdapterContextMenuInfo when the menu came from an adapter
	            // view; otherwise the item is reported as not handled.
	            info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	        } catch (ClassCastException e) {     
	            return false;
	        }
	
	        Cursor cursor = (Cursor) mListView.getAdapter().getItem(info.position);
	        // A negative row id makes the handler return false without acting.
	        Long idObj = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
	        if(idObj == null || idObj < 0){
	        	return false;
	        }
	      
	        final Long id = idObj;
	        int menuId = item.getItemId();
	        // Update and delete act on this row's id; create ignores it and opens the editor in
	        // insert mode.
	        switch(menuId){
	        case MENU_SUBITEM_DELETE:
	        	new AlertDialog.Builder(this)
                .setTitle(R.string.deleteConfirmation_title)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(R.string.deleteDeviceDataConfirmation)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    	// Deletes with a selection built from the row id, for example _id=5, then
                    	// starts a new query task so the list is rebuilt from fresh data.
                    	DeviceSettingListActivity.this.getContentResolver().delete(
                    			HtDataBaseContract.DeviceSettings.CONTENT_URI,
                        		"_id=" + String.valueOf(id), null);
                    new QueryEntitiesTask(DeviceSettingListActivity.this).execute();
                    }
                })
                .setCancelable(false).create().show();
	        	break;
	        case MENU_SUBITEM_UPDATE:
	        	Intent updateIntent = new Intent(this,EditHtSettingActivity.class);
	        	updateIntent.setAction(Intent.ACTION_EDIT);
	        	updateIntent.putExtra("_id", id);
	        	startActivity(updateIntent);
	        	break;
	        case MENU_SUBITEM_CREATE:
	        	Intent createIntent = new Intent(this,EditHtSettingActivity.class);
	        	createIntent.setAction(Intent.ACTION_INSERT);
	        	startActivity(createIntent);
	        	break;
	        }
		    // Returns true for any menu id once the row id passes the check, including ids outside
		    // the three cases.
		    return true;
	        
	 }

 	 @Override
	 public void onCreateContextMenu(ContextMenu menu, View v,
	            ContextMenu.ContextMenuInfo menuInfo) {
	        super.onCreateContextMenu(menu, v, menuInfo);
	        // Every row's context menu gets the same three items, all in group 0 with order 0.
	        menu.add(0, MENU_SUBITEM_CREATE, 0, R.string.menu_create);
	        menu.add(0, MENU_SUBITEM_UPDATE, 0, R.string.menu_update);
	        menu.add(0, MENU_SUBITEM_DELETE, 0, R.string.menu_delete);
	 }
	 
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 
		 	menu.add(0, MENU_ITEM_CREATE, 0, R.string.createConfirmation_title);
	        return super.onCreateOptionsMenu(menu);
	        
	 }
	 
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	        // Returns true whatever the superclass call reports, so every options item counts as
	        // handled even when it is not create.
	        super.onOptionsItemSelected(item);
	        int menuId = item.getItemId();
	        if(menuId == MENU_ITEM_CREATE){
	        	Intent createIntent = new Intent(this,EditHtSettingActivity.class);
	        	createIntent.setAction(Intent.ACTION_INSERT);
	        	startActivity(createIntent);
	        }
		    return true;
	 }

}
