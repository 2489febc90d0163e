/*
 * Lets the user edit or create one device-setting record, and fill three of its fields with
 * readings fetched over Bluetooth. onCreate picks edit or insert mode from the intent action; in
 * edit mode QueryDeviceTask loads the row by id in the background, and bindEditors copies it into
 * the form. Clicking a refer button records which field is waiting, then goes through
 * startBlueTooth, device selection and connect. Once the handler gets the device name it sends a
 * fixed request string, and a reply ending in '#' is parsed as hex into that field. The save menu
 * item writes the form through the content provider with an update or an insert, then finishes.
 */
package com.gallelor.ht;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import com.gallelor.bluetooth.BluetoothChatService;
import com.gallelor.bluetooth.DeviceListActivity;
import com.gallelor.database.HtDataBaseContract;
import com.gallelor.util.WeakAsyncTask;

public class EditHtSettingActivity  extends AppCompatActivity implements Button.OnClickListener{

    private static final String TAG = "EditHtSettingActivity";

    /**
     * The three refer buttons map one to one onto the ad1, ad2 and ad3 fields that processReadData
     * fills.
     */
    private Button mRefert1Btn;

    private Button mRefert2Btn;

    private Button mRefert3Btn;

    /**
     * Holds the refer button whose reading is pending, so the next parsed reply goes to the
     * matching ad field; it stays null until the first click and is overwritten by each later
     * click.
     */
    private Button mRequestRefer;

    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 1;
    /**
     * Lets onActivityResult tell the device-list result apart from the enable-Bluetooth result.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    // Message types sent from the BluetoothChatService Handler

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

    // Name of the connected device
    private String mConnectedDeviceName = null;
    // Array adapter for the conversation thread
    private ArrayAdapter<String> mConversationArrayAdapter;
    // String buffer for outgoing messages
    private StringBuffer mOutStringBuffer;
    // Local Bluetooth adapter
    private BluetoothAdapter mBluetoothAdapter = null;
    // Member object for the chat services
    private BluetoothChatService mChatService = null;

    /**
     * onCreate reassigns this, so it ends up pointing at the right-hand title text, and the
     * handler writes connection status into it.
     */
    private TextView mTitle;


    /**
     * These ids are added in onCreateOptionsMenu and matched in onOptionsItemSelected, so the two
     * places must stay in step.
     */
    static final int MENU_ITEM_SAVE = 1;
    static final int MENU_ITEM_CANCEL = 2;

    /**
     * saveSettingData picks update for STATE_EDIT and insert for STATE_INSERT; STATE_UNKNOWN saves
     * nothing and reports failure.
     */
    private static final int STATE_UNKNOWN  = 0;
    private static final int STATE_EDIT = 1;
    private static final int STATE_INSERT = 2;

    /**
     * Each constant is the index of its column name in COLUMNS, as passed to the query projection;
     * for example SCZ1 = 8 selects "scz1", the ninth entry. Reordering COLUMNS without renumbering
     * these would make bindEditors read the wrong columns.
     */
    private interface DeviceSettingDataQuery{
        int _ID =0;
        int SBBH = 1;
        int SFMR = 2;
        int JDBH =3;
        int JDRQ =4;
        int AD1 = 5;
        int AD2 = 6;
        int AD3 = 7;
        int SCZ1 = 8;
        int SCZ2 = 9;
        int SCZ3 = 10;
        int XS_A1 =11;
        int XS_A2 =12;
        int XS_A3 =13;
        int XS_B1 =14;
        int XS_B2 =15;
        int XS_B3 =16;


        String[] COLUMNS = new String[]{
                "_id",
                "sbbh",
                "sfmr",
                "jdbh",
                "jdrq",
                "ad1",
                "ad2",
                "ad3",
                "scz1",
                "scz2",
                "scz3",
                "xs_a1",
                "xs_a2",
                "xs_a3",
                "xs_b1",
                "xs_b2",
                "xs_b3"


        };
    }

    /**
     * Being static, this value is shared by every instance of the activity; onCreate sets it only
     * for edit and insert intents.
     */
    private static int mState = STATE_UNKNOWN;

    /**
     * This is the row id from the "_id" extra in edit mode; the background query and the update
     * selection both use it.
     */
    private long mDeviceId;

    /**
     * The background task fills this, and onPostExecute reads it through bindEditors before
     * closing it and setting it back to null.
     */
    private Cursor mEditDeviceCursor;

    EditText mEditDeviceId;
    CheckBox mCheckDefault;

    /**
     * The Handler that gets information back from the BluetoothChatService
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created while the activity is constructed on the main thread, so
            // these cases run there and may update views directly.
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    Log.i(TAG, "MESSAGE_STATE_CHANGE: " + msg.arg1);
                    switch (msg.arg1) {
                        case 3: // connected
                            mTitle.setText(R.string.title_connected_to);
                            mTitle.append(mConnectedDeviceName);
                            break;
                        case 2: // connecting
                            mTitle.setText(R.string.title_connecting);
                            break;
                        case 1: // listening
                        case 0: // idle
                            mTitle.setText(R.string.title_not_connected);
                            break;
                    }
                    break;
                case MESSAGE_WRITE:
                    byte[] writeBuf = (byte[]) msg.obj;
                    // construct a string from the buffer
                    String dataText = new String(writeBuf);
                    break;
                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    // construct a string from the valid bytes in the buffer
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    Log.d(TAG, "get readMesage:"+readMessage);
                    // Only a chunk whose text ends with '#' is parsed; any other chunk is just
                    // logged and dropped, not buffered with later reads.
                    if(readMessage.endsWith("#"))
                    {
                        // The copy trims the buffer to the msg.arg1 valid bytes, so
                        // processReadData sees the real length and not the buffer's size.
                        processReadData(Arrays.copyOf(readBuf, msg.arg1));
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    Toast.makeText(getApplicationContext(), "连接到:"
                            + mConnectedDeviceName, Toast.LENGTH_SHORT).show();

                    // Sending the request right after the connection is made means the click that
                    // started the connection gets its reading without a second click.
                    String sendString= "$0555AACC#";
                    EditHtSettingActivity.this.sendMessage(sendString);
                    break;
                case MESSAGE_TOAST:
                    Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The custom title feature has to be requested before setContentView, and the title layout
        // is set after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.edit_setting);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.custom_title);

        // The left title text gets a fixed caption, then mTitle is rebound to the right text,
        // which later shows connection status.
        mTitle = (TextView) findViewById(R.id.title_left_text);
        Log.d(TAG, "get mTitle:"+mTitle);
        mTitle.setText(R.string.devicesettinglist_title);
        mTitle = (TextView) findViewById(R.id.title_right_text);

        final Intent intent = getIntent();
        final String action = intent.getAction();
        // In edit mode, a missing or negative "_id" extra ends the activity at once; otherwise the
        // row is loaded in the background and the form is filled when it arrives.
        if (Intent.ACTION_EDIT.equals(action)) {
            mDeviceId = intent.getLongExtra("_id", -1);
            Log.d(TAG,"get LongExtra:"+mDeviceId);
            if(mDeviceId <0)
            {
                Log.e(TAG,"device id <0");
                finish();
                return;
            }
            mState = STATE_EDIT;
            new QueryDeviceTask(this).execute(intent);

        }else if(Intent.ACTION_INSERT.equals(action)){
            Log.d(TAG,"go to create");

            mState = STATE_INSERT;
        }
        mRefert1Btn = (Button)findViewById(R.id.refer1_btn);
        mRefert1Btn.setOnClickListener(this);

        mRefert2Btn = (Button)findViewById(R.id.refer2_btn);
        mRefert2Btn.setOnClickListener(this);

        mRefert3Btn = (Button)findViewById(R.id.refer3_btn);
        mRefert3Btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The clicked button is stored before starting Bluetooth, because the reply arrives later
        // through the handler and needs to know which field to fill.
        if(v == mRefert1Btn){
            mRequestRefer = mRefert1Btn;
            startBlueTooth();

        }
        if(v == mRefert2Btn){
            mRequestRefer = mRefert2Btn;
            startBlueTooth();
        }
        if(v == mRefert3Btn){
            mRequestRefer = mRefert3Btn;
            startBlueTooth();
        }
    }

    /**
     * Decodes a reply and shows it in the ad field chosen by mRequestRefer. For the bytes
     * "$A01F4#", offsets 2 to 5 give "01F4", which parses as hex to 500, and "500" is written to
     * the field. A null or empty array does nothing, and a reply that is too short or not hex is
     * logged and ignored.
     */
    private void processReadData(byte[] readData )
    {
        String displayData = null;
        if(readData!= null && readData.length >0)
        {
            // the reading is four hex digits starting at offset 2
            if(readData.length < 6)
            {
                Log.w(TAG,"read data too short:"+readData.length);
                return;
            }
            byte[] needData = new byte[4];
            System.arraycopy(readData,2,needData,0,4);
            int realData;
            try {
                realData = Integer.parseInt(new String(needData),16);
            } catch (NumberFormatException e) {
                Log.w(TAG,"read data is not hex:"+new String(needData));
                return;
            }
            displayData = Integer.toString(realData);
            Log.d(TAG,"displayData:"+displayData);
            // If no refer button was clicked yet, the parsed value is only logged.
            if(mRequestRefer != null)
            {
                if(mRequestRefer == mRefert1Btn)
                {
                    EditText adEditText = (EditText) findViewById(R.id.ad1);
                    adEditText.setText(displayData);
                }else if(mRequestRefer == mRefert2Btn)
                {
                    EditText adEditText = (EditText) findViewById(R.id.ad2);
                    adEditText.setText(displayData);
                }else if(mRequestRefer == mRefert3Btn)
                {
                    EditText adEditText = (EditText) findViewById(R.id.ad3);
                    adEditText.setText(displayData);
                }
            }


        }
    }


    /**
     * This has four outcomes. Without an adapter, it shows a toast and stops. With Bluetooth off,
     * it asks to enable it, and onActivityResult continues from there. With no service yet, it
     * creates one and opens the device list. With a service present but not connected, it opens
     * the device list again. With a connected service, it sends the request string again over the
     * current link.
     */
    private void startBlueTooth()
    {
        // Get local Bluetooth adapter
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) {
            // On a device without a Bluetooth adapter, no service is created and no field is
            // updated.
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();

            return;
        }else{
            // If BT is not on, request that it be enabled.
            // setupChat() will then be called during onActivityResult
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                // Otherwise, setup the chat session
            } else {
                // The service is created before the device list opens, because onActivityResult
                // calls connect on mChatService when a device is picked.
                if (mChatService == null){
                    setupChat();

                    startSearchDeviceList();
                }
                else if (mChatService.getState() != 3){
                    startSearchDeviceList();
                }
                else{

                    String sendString= "$0555AACC#";
                    sendMessage(sendString);
                }
            }
        }
    }

    public void startSearchDeviceList()
    {
        // The result comes back to onActivityResult under REQUEST_CONNECT_DEVICE with the chosen
        // address.
        Intent serverIntent = new Intent(this, DeviceListActivity.class);
        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + resultCode);
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);


                    // Get the BLuetoothDevice object
                    Log.d(TAG,"onActivityResult mBluetoothAdapter:"+mBluetoothAdapter);
                    // Connecting only starts the link; the request string goes out later, when the
                    // handler receives MESSAGE_DEVICE_NAME.
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                    Log.d(TAG,"device:"+device);
                    Log.d(TAG,"mChatService:"+mChatService);
                    // Attempt to connect to the device
                    mChatService.connect(device);
                }
                break;
            // If the user agrees to enable Bluetooth, this continues the same way as the
            // first-connection path of startBlueTooth; a refusal only shows a toast.
            case REQUEST_ENABLE_BT:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up a chat session
                    setupChat();
                    startSearchDeviceList();
                } else {
                    // User did not enable Bluetooth or an error occurred
                    Log.d(TAG, "BT not enabled");
                    Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
                }
        }
    }
    /**
     * The handler is passed to the service, so state changes, reads and device names come back to
     * this activity as messages.
     */
    public void setupChat() {
        Log.d(TAG, "go to setupChat");

        // Initialize the BluetoothChatService to perform bluetooth connections
        mChatService = new BluetoothChatService(this, mHandler);

        // Initialize the buffer for outgoing messages
        mOutStringBuffer = new StringBuffer("");
    }


    /**
     * Sends a message.
     * @param message  A string of text to send.
     */
    private void sendMessage(String message){
        // The service is created here too if none exists yet, so the connected-state check below
        // always has an object to ask.
        if (mChatService == null) {
            mChatService = new BluetoothChatService(this, mHandler);
            mOutStringBuffer = new StringBuffer("");
        }
        // Check that we're actually connected before trying anything
        if (mChatService.getState() != 3) {
            Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
            return;
        }

        // Check that there's actually something to send
        if (message.length() > 0) {
            // Get the message bytes and tell the BluetoothChatService to write
            byte[] send = message.getBytes();
            mChatService.write(send);

            // Reset out string buffer to zero
            mOutStringBuffer.setLength(0);

            Log.d(TAG,"get mOutStringBuffer:"+mOutStringBuffer);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service exists only after a refer click has reached setupChat or sendMessage, hence
        // the null check.
        if (mChatService != null) {
            mChatService.stop();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case MENU_ITEM_SAVE:
                Log.d(TAG,"begin save:");

                // The activity finishes after a save whether it succeeded or not; only the toast
                // differs.
                boolean saveResult = saveSettingData();
                if(saveResult){
                    Toast.makeText(this, "保存回弹设备设置成功", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "保存回弹设备设置失败", Toast.LENGTH_SHORT).show();
                }
                finish();
                break;
            case MENU_ITEM_CANCEL:
                finish();
                break;
        }
        return true;
    }

    /**
     * Collects the device setting fields from the UI into ContentValues that can be passed into a
     * {@link android.content.ContentProvider} for saving.
     */

    private ContentValues composeDeviceSettingData() {
        // Each key matches a column name in DeviceSettingDataQuery.COLUMNS except _id. Values are
        // the raw field text, so an empty field is stored as an empty string.
        final ContentValues values = new ContentValues();
        EditText deviceIdEditText = (EditText) findViewById(R.id.deviceid_value);
        String deviceId = deviceIdEditText.getText().toString();
        values.put("sbbh",deviceId);


        CheckBox defaultCheckBox = (CheckBox)findViewById(R.id.defaultDevice);
        // The checkbox is stored as "T" or "F", which is the encoding bindEditors reads back.
        String checkValue = "F";
        if(defaultCheckBox.isChecked())
        {
            checkValue = "T";
        }

        values.put("sfmr",checkValue);

        EditText jdNumberEditText = (EditText)findViewById(R.id.jdNumber_value);
        String jdNumber = jdNumberEditText.getText().toString();
        values.put("jdbh",jdNumber);

        EditText jdDateEditText  = (EditText)findViewById(R.id.date_value);
        String jdDate = jdDateEditText.getText().toString();
        values.put("jdrq",jdDate);

        EditText scz1EditText  = (EditText)findViewById(R.id.actualData1);
        String scz1 = scz1EditText.getText().toString();
        values.put("scz1",scz1);

        EditText scz2EditText  = (EditText)findViewById(R.id.actualData2);
        String scz2 = scz2EditText.getText().toString();
        values.put("scz2",scz2);

        EditText scz3EditText  = (EditText)findViewById(R.id.actualData3);
        String scz3 = scz3EditText.getText().toString();
        values.put("scz3",scz3);


        EditText ad1EditText  = (EditText)findViewById(R.id.ad1);
        String ad1 = ad1EditText.getText().toString();
        values.put("ad1",ad1);

        EditText ad2EditText  = (EditText)findViewById(R.id.ad2);
        String ad2 = ad2EditText.getText().toString();
        values.put("ad2",ad2);

        EditText ad3EditText  = (EditText)findViewById(R.id.ad3);
        String ad3 = ad3EditText.getText().toString();
        values.put("ad3",ad3);


        EditText xs_a1EditText  = (EditText)findViewById(R.id.quotietyA1);
        String xs_a1 = xs_a1EditText.getText().toString();
        values.put("xs_a1",xs_a1);

        EditText xs_a2EditText  = (EditText)findViewById(R.id.quotietyA2);
        String xs_a2 = xs_a2EditText.getText().toString();
        values.put("xs_a2",xs_a2);

        EditText xs_a3EditText  = (EditText)findViewById(R.id.quotietyA3);
        String xs_a3 = xs_a3EditText.getText().toString();
        values.put("xs_a3",xs_a3);


        EditText xs_b1EditText  = (EditText)findViewById(R.id.quotietyB1);
        String xs_b1 = xs_b1EditText.getText().toString();
        values.put("xs_b1",xs_b1);

        EditText xs_b2EditText  = (EditText)findViewById(R.id.quotietyB2);
        String xs_b2 = xs_b2EditText.getText().toString();
        values.put("xs_b2",xs_b2);

        EditText xs_b3EditText  = (EditText)findViewById(R.id.quotietyB3);
        String xs_b3 = xs_b3EditText.getText().toString();
        values.put("xs_b3",xs_b3);

        return values;
    }

    /**
     * The background step only runs the query; views are touched in onPostExecute, which runs on
     * the main thread. The activity is passed into each callback as target.
     */
    private static class QueryDeviceTask extends WeakAsyncTask<Intent, Void, Void, EditHtSettingActivity> {

        public QueryDeviceTask(EditHtSettingActivity target) {
            super(target);
        }

        @Override
        protected Void doInBackground(EditHtSettingActivity target, Intent... params) {
            final Context context = target;
            final ContentResolver resolver = context.getContentResolver();

            // The row URI is the content URI with the id appended; for example, id 7 gives a URI
            // ending in "/7".
            final Uri deviceUri = ContentUris.withAppendedId(HtDataBaseContract.DeviceSettings.CONTENT_URI, target.mDeviceId);

            if (deviceUri != null) {
                target.mEditDeviceCursor = resolver.query(deviceUri, DeviceSettingDataQuery.COLUMNS, null, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(EditHtSettingActivity target, Void result) {
            // bindEditors has to run before the cursor is closed, because it reads the cursor's
            // first row.
            target.bindEditors();
            if (target.mEditDeviceCursor != null) {
                target.mEditDeviceCursor.close();
                target.mEditDeviceCursor = null;
            }
        }
    }

    /**
     * Only the first row is used. If the cursor is null or empty, the form keeps whatever it
     * already shows.
     */
    private void bindEditors(){
        if(mEditDeviceCursor != null && mEditDeviceCursor.moveToFirst()){

            String deviceId = mEditDeviceCursor.getString(DeviceSettingDataQuery.SBBH);
            EditText deviceIdEditText = (EditText) findViewById(R.id.deviceid_value);
            deviceIdEditText.setText(deviceId);

            String defaultDeviceValue = mEditDeviceCursor.getString(DeviceSettingDataQuery.SFMR);
            CheckBox defaultCheckBox = (CheckBox) findViewById(R.id.defaultDevice);
            // Only the exact value "T" checks the box; "F", any other value and null all leave it
            // unchecked.
            if("T".equals(defaultDeviceValue))
            {
                defaultCheckBox.setChecked(true);
            }else{
                defaultCheckBox.setChecked(false);
            }

            String jdbhString = mEditDeviceCursor.getString(DeviceSettingDataQuery.JDBH);
            EditText jdbhEditText = (EditText) findViewById(R.id.jdNumber_value);
            jdbhEditText.setText(jdbhString);

            String jdrqString = mEditDeviceCursor.getString(DeviceSettingDataQuery.JDRQ);
            EditText jdrqEditText = (EditText) findViewById(R.id.date_value);
            jdrqEditText.setText(jdrqString);


            String scz1String = mEditDeviceCursor.getString(DeviceSettingDataQuery.SCZ1);
            EditText scz1EditText = (EditText) findViewById(R.id.actualData1);
            scz1EditText.setText(scz1String);

            String scz2String = mEditDeviceCursor.getString(DeviceSettingDataQuery.SCZ2);
            EditText scz2EditText = (EditText) findViewById(R.id.actualData2);
            scz2EditText.setText(scz2String);

            String scz3String = mEditDeviceCursor.getString(DeviceSettingDataQuery.SCZ3);
            EditText scz3EditText = (EditText) findViewById(R.id.actualData3);
            scz3EditText.setText(scz3String);


            String ad1String = mEditDeviceCursor.getString(DeviceSettingDataQuery.AD1);
            EditText ad1EditText = (EditText) findViewById(R.id.ad1);
            ad1EditText.setText(ad1String);

            String ad2String = mEditDeviceCursor.getString(DeviceSettingDataQuery.AD2);
            EditText ad2EditText = (EditText) findViewById(R.id.ad2);
            ad2EditText.setText(ad2String);

            String ad3String = mEditDeviceCursor.getString(DeviceSettingDataQuery.AD3);
            EditText ad3EditText = (EditText) findViewById(R.id.ad3);
            ad3EditText.setText(ad3String);

            String xs_a1String = mEditDeviceCursor.getString(DeviceSettingDataQuery.XS_A1);
            EditText xs_a1EditText = (EditText) findViewById(R.id.quotietyA1);
            xs_a1EditText.setText(xs_a1String);

            String xs_a2String = mEditDeviceCursor.getString(DeviceSettingDataQuery.XS_A2);
            EditText xs_a2EditText = (EditText) findViewById(R.id.quotietyA2);
            xs_a2EditText.setText(xs_a2String);

            String xs_a3String = mEditDeviceCursor.getString(DeviceSettingDataQuery.XS_A3);
            EditText xs_a3EditText = (EditText) findViewById(R.id.quotietyA3);
            xs_a3EditText.setText(xs_a3String);


            String xs_b1String = mEditDeviceCursor.getString(DeviceSettingDataQuery.XS_B1);
            EditText xs_b1EditText = (EditText) findViewById(R.id.quotietyB1);
            xs_b1EditText.setText(xs_b1String);

            String xs_b2String = mEditDeviceCursor.getString(DeviceSettingDataQuery.XS_B2);
            EditText xs_b2EditText = (EditText) findViewById(R.id.quotietyB2);
            xs_b2EditText.setText(xs_b2String);

            String xs_b3String = mEditDeviceCursor.getString(DeviceSettingDataQuery.XS_B3);
            EditText xs_b3EditText = (EditText) findViewById(R.id.quotietyB3);
            xs_b3EditText.setText(xs_b3String);
        }
    }

    /**
     * Returns true only when an update changed at least one row or an insert returned a URI. The
     * update selection is built by concatenation; for example, mDeviceId 7 gives "_id=7", with no
     * selection arguments.
     */
    private boolean saveSettingData(){
        final ContentValues values = composeDeviceSettingData();
        if(values != null){
            final ContentResolver resolver = getContentResolver();
            if(mState == STATE_EDIT){
                final int count = resolver.update(HtDataBaseContract.DeviceSettings.CONTENT_URI,values,"_id" +"="+mDeviceId,null);
                Log.d(TAG,"update count:"+count);
                if(count >0 ){
                    return true;
                }
            }else if(mState == STATE_INSERT){
                final Uri deviceUri = resolver.insert(HtDataBaseContract.DeviceSettings.CONTENT_URI,values);
                if(deviceUri != null){
                    return true;
                }
            }else{
                Log.i(TAG,"Edit device setting had unknow state");
            }
        }
        return false;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Two items are added, save and cancel, using the ids handled in onOptionsItemSelected.
        menu.add(Menu.NONE, MENU_ITEM_SAVE, Menu.NONE, R.string.save);
        menu.add(Menu.NONE, MENU_ITEM_CANCEL, Menu.NONE, R.string.cancel);
        return true;
    }
}
