package com.alvivik.szwh.ui.home.map;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterItem;

//一个简单的POJO用来表示地图上的项目

public class SzwhMyItem<T> implements ClusterItem {
    public final LatLng mPosition;
    public String id;
    public int resId;
    public T data;
    private View view;
    private ImageView imageView;

    private int postion;  //item在数组中位置。


    /**
     * Inflates map_layout_safety with the application context and puts the drawable resId into its
     * image. getBitmapDescriptor later renders this view. resId must name an existing drawable, or
     * getDrawable throws Resources.NotFoundException.
     */
    public SzwhMyItem(T t, LatLng mPosition, int resId) {
        this.data = t;
        this.mPosition = mPosition;
        this.resId = resId;
        view = LayoutInflater.from(SzwhApplication.getContext()).inflate(R.layout.map_layout_safety, null);
        imageView = view.findViewById(R.id.image_map_safety);
        imageView.setImageDrawable(SzwhApplication.getContext().getResources().getDrawable(resId));
    }

    /**
     * No view is built here, so the marker uses icon_end_point.
     */
    public SzwhMyItem(LatLng mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * No view is built, so the marker draws icon_end_point.
     */
    public SzwhMyItem(T t, LatLng mPosition, String id) {
        this.data = t;
        this.mPosition = mPosition;
        this.id = id;
    }


    /**
     * Builds the same view as the first constructor but stores a list position instead of data.
     */
    public SzwhMyItem(LatLng mPosition, int postion, int resId) {
        this.mPosition = mPosition;
        this.resId = resId;
        this.postion = postion;
        view = LayoutInflater.from(SzwhApplication.getContext()).inflate(R.layout.map_layout_safety, null);
        imageView = view.findViewById(R.id.image_map_safety);
        imageView.setImageDrawable(SzwhApplication.getContext().getResources().getDrawable(resId));
    }

    /**
     * resId is stored but no view is built, so the marker still draws icon_end_point.
     */
    public SzwhMyItem(T t, LatLng mPosition, int resId, String id) {
        this.data = t;
        this.mPosition = mPosition;
        this.resId = resId;
        this.id = id;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {

        // Only the two constructors that inflate a view produce a custom icon.
        if (view == null) {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_end_point);
        } else {
            // A fresh descriptor is made from the inflated view on every call.
            return BitmapDescriptorFactory.fromView(view);
        }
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

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
