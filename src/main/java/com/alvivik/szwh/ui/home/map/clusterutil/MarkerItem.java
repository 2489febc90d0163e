/*
 * Wraps one vehicle's GPS record and map position as a clusterable marker whose icon is drawn from
 * an inflated info-window layout showing the vehicle's speed. The item can also travel through a
 * Parcel: the record is written as a Serializable and the position as a Parcelable, and both are
 * read back in that order.
 */
package com.alvivik.szwh.ui.home.map.clusterutil;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.filter.PlateBean;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterItem;

public class MarkerItem implements ClusterItem , Parcelable {
    private LatLng mPosition;
    private PlateBean plateBean;//车辆gps
    private View view;//充当清楚自定义view，显示速度的时候才会使用到
    private TextView tvSpeed;

    public MarkerItem(PlateBean plateBean, LatLng mPosition) {
        // Each item inflates its own view with no parent, so every marker keeps a separate speed
        // TextView instead of sharing one.
        view= LayoutInflater.from(SzwhApplication.getContext()).inflate(R.layout.layout_map_gps_info_window,null);
        tvSpeed=view.findViewById(R.id.tv_speed);
        this.plateBean = plateBean;
        this.mPosition = mPosition;
    }

    public PlateBean getPlateBean() {
        return plateBean;
    }

    public void setPlateBean(PlateBean plateBean) {
        this.plateBean = plateBean;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // With no record, the speed text keeps whatever the layout or an earlier call left; a
        // speed of 60 becomes "60km/h".
        if(plateBean!=null){
            tvSpeed.setText(plateBean.getSpeed()+"km/h");
        }
        // The icon is rebuilt from the view's current state on every call, so a newer speed shows
        // on the next request.
        return BitmapDescriptorFactory.fromView(view);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in this same order, so the record must stay
        // first and the position second.
        dest.writeSerializable(this.plateBean);
        dest.writeParcelable(this.mPosition, flags);
    }

    protected MarkerItem(Parcel in) {
        // Reads fields in the order writeToParcel wrote them. The view and tvSpeed are inflated
        // here as in the public constructor.
        view= LayoutInflater.from(SzwhApplication.getContext()).inflate(R.layout.layout_map_gps_info_window,null);
        tvSpeed=view.findViewById(R.id.tv_speed);
        this.plateBean = (PlateBean) in.readSerializable();
        // LatLng's class loader is passed so the Parcel can recreate the position object.
        this.mPosition = in.readParcelable(LatLng.class.getClassLoader());
    }

    public static final Creator<MarkerItem> CREATOR = new Creator<MarkerItem>() {
        @Override
        public MarkerItem createFromParcel(Parcel source) {
            return new MarkerItem(source);
        }

        @Override
        public MarkerItem[] newArray(int size) {
            return new MarkerItem[size];
        }
    };
}
