package com.gallelor.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallelor.ht.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Lists any paired devices and devices detected in the area after
 * discovery. When a device is chosen by the user, the MAC address of the
 * device is sent back to the parent Activity in the result Intent.
 */
public class DeviceListActivity extends AppCompatActivity {
    // Debugging
    private static final String TAG = "DeviceListActivity";
    private static final boolean D = true;

    // Return Intent extra
    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    // Member fields
    private BluetoothAdapter mBtAdapter;
    private ArrayAdapter<String> mPairedDevicesArrayAdapter;
    private ArrayAdapter<String> mNewDevicesArrayAdapter;
    private ArrayList<String> mNewDevicesAddressArrayList;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup the window
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // requestWindowFeature must come before setContentView; Android rejects feature requests
        // once content is set.
        setContentView(R.layout.device_list);

        // Set result CANCELED incase the user backs out
        setResult(Activity.RESULT_CANCELED);

        // Must be assigned before any setTitle call, since the override below writes to this view.
        tvTitle = (TextView) findViewById(R.id.tv_title);

        // Initialize the button to perform device discovery
        TextView scanButton = (TextView) findViewById(R.id.button_scan);
        scanButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doDiscovery();
                // The button is hidden after one press and nothing here shows it again, so
                // discovery starts from it only once.
                v.setVisibility(View.GONE);
            }
        });

        // Initialize array adapters. One for already paired devices and
        // one for newly discovered devices
        mPairedDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
        mNewDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
        // Holds the addresses already shown, so repeated ACTION_FOUND broadcasts for one device
        // add only one row.
        mNewDevicesAddressArrayList = new ArrayList<String>();

        // Find and set up the ListView for paired devices
        ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
        pairedListView.setAdapter(mPairedDevicesArrayAdapter);
        pairedListView.setOnItemClickListener(mDeviceClickListener);

        // Find and set up the ListView for newly discovered devices
        ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
        newDevicesListView.setAdapter(mNewDevicesArrayAdapter);
        newDevicesListView.setOnItemClickListener(mDeviceClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter discoveryFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(mReceiver, discoveryFilter);

        // Register for broadcasts when discovery has finished
        discoveryFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The same receiver is registered under a second filter. The single unregisterReceiver in
        // onDestroy removes both registrations.
        this.registerReceiver(mReceiver, discoveryFilter);

        // Get the local Bluetooth adapter
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();


        // Get a set of currently paired devices
        final Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();

        // If there are paired devices, add each one to the ArrayAdapter
        if (pairedDevices.size() > 0) {
            findViewById(R.id.layout_paired_devices).setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {
                // Rows are "name\naddress" so the click handler can cut the address off the end.
                mPairedDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        } else {
            String noDevices = getResources().getText(R.string.none_paired).toString();
            mPairedDevicesArrayAdapter.add(noDevices);
        }

        // Activity.setTitle(int) resolves the string and calls setTitle(CharSequence), so this
        // also lands in tvTitle.
        this.setTitle(R.string.devicelisttitle);

        TextView buttonUnpair = (TextView) findViewById(R.id.button_unpair);
        buttonUnpair.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pairedDevices.size() <= 0) {
                    return;
                }
                // successUnpair stays true only if every device unpairs.
                // A false return from removeBond counts as a failure, as does an exception.
                // pairedDevices is the set read once in onCreate.
                boolean successUnpair = true;
                for (Iterator<BluetoothDevice> i = pairedDevices.iterator(); i.hasNext(); ) {
                    try {
                        BluetoothDevice device = i.next();
                        if (!removeBond(device.getClass(), device)) {
                            successUnpair = false;
                        }
                    } catch (Exception e) {
                        successUnpair = false;
                        Log.e(TAG, "Unpair device exception:" + e.toString());
                    }
                }
                if (successUnpair) {
                    mPairedDevicesArrayAdapter.clear();
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    // Calls the hidden BluetoothDevice.removeBond() via reflection
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean removeBond(Class btClass, BluetoothDevice btDevice)
            throws Exception {
        // getMethod finds only public methods and throws NoSuchMethodException if none exists. The
        // result is cast to Boolean, so callers must catch Exception.
        Method removeBondMethod = btClass.getMethod("removeBond");
        Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);
        return returnValue.booleanValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Make sure we're not doing discovery anymore
        if (mBtAdapter != null) {
            mBtAdapter.cancelDiscovery();
        }

        // Unregister broadcast listeners
        this.unregisterReceiver(mReceiver);
    }

    /**
     * Start device discover with the BluetoothAdapter
     */
    private void doDiscovery() {
        if (D) Log.d(TAG, "doDiscovery()");

        // Indicate scanning in the title
        setProgressBarIndeterminateVisibility(true);
        setTitle(R.string.scanning);

        // Turn on sub-title for new devices
        findViewById(R.id.layout_new_devices).setVisibility(View.VISIBLE);

        // If we're already discovering, stop it
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        mBtAdapter.startDiscovery();
    }

    // The on-click listener for all devices in the ListViews
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // Cancel discovery because it's costly and we're about to connect
            mBtAdapter.cancelDiscovery();

            // Get the device MAC address, which is the last 17 chars in the View
            String info = ((TextView) v).getText().toString();
            Log.d(TAG, "get info:" + info);
            if (TextUtils.isEmpty(info)) {
                return;
            }
            // Placeholder rows carry no address and are recognised only by their text, so they
            // must equal these resource strings exactly.
            if (info.equals(getResources().getText(R.string.none_found).toString())
                    || info.equals(getResources().getText(R.string.none_paired).toString())) {
                return;
            }
            // A MAC address is 17 characters: six two-digit hex pairs plus five colons, 12 + 5 =
            // 17. Every row except the placeholders ends with one.
            String address = info.substring(info.length() - 17);

            // Create the result Intent and include the MAC address
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DEVICE_ADDRESS, address);

            // Set result and finish this Activity
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    // The BroadcastReceiver that listens for discovered devices and
    // changes the title when discovery is finished
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                if (D) Log.d(TAG, "get bt action:" + action);
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // Already bonded devices are listed with the paired devices
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    Log.i(TAG, "Bluetooth debvice is not bonded, try to bond");
                    return;
                }
                // Skip devices that have already been listed
                if (!mNewDevicesAddressArrayList.contains(device.getAddress())) {
                    Log.d(TAG, "new devide found,device.getName()" + device.getName() + " |device.getAddress():" + device.getAddress());
                    // Devices with no name are neither listed nor recorded. A later broadcast for
                    // the same device that does carry a name can still add it.
                    if (!TextUtils.isEmpty(device.getName())) {
                        mNewDevicesAddressArrayList.add(device.getAddress());
                        mNewDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
                    }
                }
                // When discovery is finished, change the Activity title
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setProgressBarIndeterminateVisibility(false);
                setTitle(R.string.select_device);
                // The placeholder is added only when discovery listed no named device; the click
                // handler ignores it.
                if (mNewDevicesArrayAdapter.getCount() == 0) {
                    String noDevices = getResources().getText(R.string.none_found).toString();
                    mNewDevicesArrayAdapter.add(noDevices);
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                Log.d(TAG, "is ACTION_BOND_STATE_CHANGED action");
            }
        }
    };

}
