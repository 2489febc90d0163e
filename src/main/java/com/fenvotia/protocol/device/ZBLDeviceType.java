/*
 * Holds the settings ZBLDeviceConnector reads: which link to use, the WIFI port, and the form JSON
 * that must parse and contain a pile list, baseInfoId and SerialNo.
 */
package com.fenvotia.protocol.device;

import android.bluetooth.BluetoothDevice;

public class ZBLDeviceType {
     /** 设备连接方式 **/
     private DeviceEnum type;
     /** wifi端口号 **/
     private int prot;
     /** 报检单参数 **/
     private String dataJson;

     private BluetoothDevice currentUsedBluetooth;

     public enum DeviceEnum{
          WIFI , Bluetooth;
     }

     public DeviceEnum getType() {
          return type;
     }
     public void setType(DeviceEnum type) {
          this.type = type;
     }
     /**
      * A port of 0 makes ZBLDeviceConnector skip the WIFI connection, and it is reported as an
      * error when file receiving starts.
      */
     public int getProt() {
          return prot;
     }
     public void setProt(int prot) {
          this.prot = prot;
     }
     public String getDataJson() {
          return dataJson;
     }
     public void setDataJson(String dataJson) {
          this.dataJson = dataJson;
     }
     public BluetoothDevice getCurrentUsedBluetooth() {
          return currentUsedBluetooth;
     }
     public void setCurrentUsedBluetooth(BluetoothDevice currentUsedBluetooth) {
          this.currentUsedBluetooth = currentUsedBluetooth;
     }
}
