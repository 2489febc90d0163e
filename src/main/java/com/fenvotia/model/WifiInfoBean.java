/*
 * Carries an IP address and a MAC address string across Android Parcel boundaries.
 */
package com.fenvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiInfoBean implements Parcelable {

    public String ipAddress;
    public String macAddress;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor: IP first, then MAC.
        dest.writeString(this.ipAddress);
        dest.writeString(this.macAddress);
    }

    public WifiInfoBean() {
    }

    protected WifiInfoBean(Parcel in) {
        this.ipAddress = in.readString();
        this.macAddress = in.readString();
    }

    /**
     * Required by Parcelable; rebuilds instances through the protected Parcel constructor and
     * sizes arrays.
     */
    public static final Parcelable.Creator<WifiInfoBean> CREATOR = new Parcelable.Creator<WifiInfoBean>() {
        @Override
        public WifiInfoBean createFromParcel(Parcel source) {
            return new WifiInfoBean(source);
        }

        @Override
        public WifiInfoBean[] newArray(int size) {
            return new WifiInfoBean[size];
        }
    };
}
