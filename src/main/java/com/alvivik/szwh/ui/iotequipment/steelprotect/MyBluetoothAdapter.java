/*
 * Shows Bluetooth devices in a RecyclerView, one row per device with its name and address, and
 * reports row taps through an optional listener. The adapter keeps the caller's list itself. The
 * caller therefore edits that list and then calls notifyDataSetChanged, and getData returns the
 * same list.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;

import java.util.List;

/**
 * 蓝牙adapter
 */
public class MyBluetoothAdapter extends RecyclerView.Adapter<MyBluetoothAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, kept by reference. If it is null, getItemCount returns 0.
     */
    private List<BluetoothDevice> deviceList;
    private IBluetoothItemOnClickListener iBluetoothItemOnClickListener;

    public void setiBluetoothItemOnClickListener(IBluetoothItemOnClickListener iBluetoothItemOnClickListener) {
        this.iBluetoothItemOnClickListener = iBluetoothItemOnClickListener;
    }

    public MyBluetoothAdapter(Context context, List<BluetoothDevice> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    /**
     * Returns the same reference the adapter displays, so clearing it empties the caller's list as
     * well.
     */
    public List<BluetoothDevice> getData() {
        return deviceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bluetooth, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BluetoothDevice bluetoothDevice = deviceList.get(position);
        // Name and address are joined with "--->". A device with no name shows "null" before the
        // arrow.
        holder.tvName.setText(bluetoothDevice.getName() + "--->" + bluetoothDevice.getAddress());
        //添加点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing. The position is the one captured when the
                // row was bound.
                if (null != iBluetoothItemOnClickListener) {
                    iBluetoothItemOnClickListener.item(position, bluetoothDevice);
                }
            }
        });

        // The divider is hidden only on the last row. For example, with 3 devices, rows 0 and 1
        // show it and row 2 hides it.
        holder.blueView.setVisibility(position == deviceList.size()-1 ? View.GONE :View.VISIBLE );

    }

    @Override
    public int getItemCount() {
        return deviceList != null ? deviceList.size() : 0;
    }

    /**
     * Looks up the name text and the divider view once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View blueView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
            blueView = itemView.findViewById(R.id.under_blue_view);
        }
    }

    /**
     * Receives the tapped row's position and device.
     */
    public interface IBluetoothItemOnClickListener {
        void item(int position, BluetoothDevice bluetoothDevice);
    }
}
