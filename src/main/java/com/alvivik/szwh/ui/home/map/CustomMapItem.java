/*
 * Cluster item with a fixed position and optional id, icon resource, yalujiid, index and
 * firstIndex. Each constructor fills a different subset, and the rest keep Java defaults of null
 * or 0. getBitmapDescriptor uses resId when it is non-zero and otherwise falls back to
 * icon_map_position. The Parcelable round trip carries the position, resId, id and yalujiid in
 * that order. index and firstIndex are not written, so they come back as 0.
 */
package com.alvivik.szwh.ui.home.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterItem;

public class CustomMapItem implements ClusterItem, Parcelable {

    /**
     * Final and set by every constructor, including the Parcel one.
     */
    public final LatLng mLatLng;
    public String id;
    public int resId;
    private String yalujiid;

    private int index;

    // 被第几个百度点聚合起来
    private int firstIndex;

    public CustomMapItem(LatLng mLatLng) {
        this.mLatLng = mLatLng;
    }

    public CustomMapItem(int index, LatLng mLatLng, int resId) {
        this.index = index;
        this.mLatLng = mLatLng;
        this.resId = resId;
    }

    public CustomMapItem(LatLng mLatLng, int resId) {
        this.mLatLng = mLatLng;
        this.resId = resId;
    }

    public CustomMapItem(LatLng mLatLng, String id) {
        this.mLatLng = mLatLng;
        this.id = id;
    }

    public CustomMapItem(LatLng mLatLng, String id, int resId) {
        this.mLatLng = mLatLng;
        this.id = id;
        this.resId = resId;
    }

    public CustomMapItem(LatLng mLatLng, String id, int resId, String yalujiid) {
        this.mLatLng = mLatLng;
        this.id = id;
        this.resId = resId;
        this.yalujiid = yalujiid;
    }

    public CustomMapItem(LatLng mLatLng, int resId, String yalujiid) {
        this.mLatLng = mLatLng;
        this.resId = resId;
        this.yalujiid = yalujiid;
    }


    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Zero means no icon was given. For example, new CustomMapItem(latLng, "a") draws
        // icon_map_position.
        if (resId != 0) {
            return BitmapDescriptorFactory.fromResource(resId);
        }
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_position);
    }


    public int getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getYalujiid() {
        return yalujiid;
    }

    public void setYalujiid(String yalujiid) {
        this.yalujiid = yalujiid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

// parcel部分

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor. Changing one
        // without the other misreads the fields.
        dest.writeParcelable(mLatLng, flags);
        dest.writeInt(resId);
        dest.writeString(id);
        dest.writeString(yalujiid);
    }

    protected CustomMapItem(Parcel in) {
        // LatLng's own class loader is passed so its Parcelable creator can be found.
        mLatLng = in.readParcelable(LatLng.class.getClassLoader());
        resId = in.readInt();
        id = in.readString();
        yalujiid = in.readString();
    }

    /**
     * Required by Parcelable and rebuilds items through the protected Parcel constructor.
     */
    public static final Creator<CustomMapItem> CREATOR = new Creator<CustomMapItem>() {
        @Override
        public CustomMapItem createFromParcel(Parcel in) {
            return new CustomMapItem(in);
        }

        @Override
        public CustomMapItem[] newArray(int size) {
            return new CustomMapItem[size];
        }
    };
}
