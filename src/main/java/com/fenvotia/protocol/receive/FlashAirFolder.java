/*
 * Holds a folder's name and path so they can pass between Android components as a Parcel; the
 * listing parser fills only the name. The Parcel constructor must read the two strings in the
 * order writeToParcel writes them.
 */
package com.fenvotia.protocol.receive;

import android.os.Parcel;
import android.os.Parcelable;

public class FlashAirFolder implements Parcelable {

    /**
     * 文件夹名
     */
    public String fileName;

    /**
     * 文件夹路径
     */
    public String fileUri;

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be added here and in the Parcel constructor at the same position.
        dest.writeString(this.fileName);
        dest.writeString(this.fileUri);
    }

    public FlashAirFolder() {
    }

    protected FlashAirFolder(Parcel in) {
        this.fileName = in.readString();
        this.fileUri = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FlashAirFolder> CREATOR = new Parcelable.Creator<FlashAirFolder>() {
        @Override
        public FlashAirFolder createFromParcel(Parcel source) {
            return new FlashAirFolder(source);
        }

        @Override
        public FlashAirFolder[] newArray(int size) {
            return new FlashAirFolder[size];
        }
    };
}
