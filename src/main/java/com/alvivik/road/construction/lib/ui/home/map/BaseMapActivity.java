/*
 * Sets up a Baidu map screen that subclasses fill with clustered markers. init takes the map from
 * mapView, which must already be assigned, and wires a ClusterManager to receive map status
 * changes and marker clicks. It also hides the built-in controls and animates to zoom 8.
 * initbeforeFile copies a bundled style file into app storage and points the map style path at it.
 * The style is switched on once the map reports it has loaded, and only then do subclasses get
 * onMapLoadCallBack; lifecycle calls are forwarded to mapView.
 */
package com.alvivik.road.construction.lib.ui.home.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.transport.MyItem;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.MarkerManager;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class BaseMapActivity extends BaseRoadConstructionActivity {
    protected MapView mapView;
    protected BaiduMap baiduMap;
    /**
     * Name of the style file inside the customConfigdir assets folder.
     */
    private String PATH = "custom_config_map";
    protected ClusterManager<MyItem> mClusterManager;
    protected MapStatus mapStatus;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_mixing_map;
    }

    @Override
    public void init() {
        this.baiduMap = mapView.getMap();
        this.mClusterManager = new ClusterManager<>(this, baiduMap);
        // Registering the manager for both callbacks lets it see every map move and every marker
        // tap.
        this.baiduMap.setOnMapStatusChangeListener(mClusterManager);
        this.baiduMap.setOnMarkerClickListener(mClusterManager);

        this.mapView.showScaleControl(false);
        this.mapView.showZoomControls(false);
        // Drops the child at index 1, then also hides whatever now sits at index 1 when it is an
        // ImageView or ZoomControls, so up to two children after the first are taken out of sight.
        this.mapView.removeViewAt(1);
        View zoom = mapView.getChildAt(1);
        if (zoom != null &&
                (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.GONE);
        }
        this.baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes any open info window; POI taps just return false.
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        this.baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Custom styling is enabled only after the map has loaded, before the subclass
                // hook runs; onDestroy turns it off again.
                MapView.setMapCustomEnable(true);
                onMapLoadCallBack();
            }
        });
        mapStatus = new MapStatus.Builder()
                .zoom(8)
                .build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @Override
    protected void initbeforeFile() {
        super.initbeforeFile();

        setMapCustomFile(this, PATH);
    }

    protected void onMapLoadCallBack() {

    }

    /**
     * Replaces the manager made in init with one built from itemList and the two flags, and
     * registers it again, since the map would otherwise keep calling the old manager.
     */
    protected void initManager(List<MyItem> itemList, boolean isCluster, boolean showSingle) {
        MarkerManager markerManager = new MarkerManager(baiduMap);
        this.mClusterManager = new ClusterManager<>(this, baiduMap, markerManager, itemList, isCluster, showSingle);
        this.baiduMap.setOnMapStatusChangeListener(mClusterManager);
        this.baiduMap.setOnMarkerClickListener(mClusterManager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MapView.setMapCustomEnable(false);
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 将assets中的自定义地图样式复制到应用目录，并设为地图样式路径
     */
    private void setMapCustomFile(Context context, String path) {

        FileOutputStream out = null;
        InputStream inputStream = null;
        String filesDir = null;
        try {
            inputStream = context.getAssets()
                    .open("customConfigdir" + "/" + path);
            // The whole asset is read into one buffer sized by available().
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filesDir = context.getFilesDir().getAbsolutePath();
            File f = new File(filesDir + "/" + "map_style.txt");
            // Any earlier copy is removed so the file holds only this asset's bytes.
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();
            out = new FileOutputStream(f);
            out.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Runs after the try block whether or not the copy succeeded.
        MapView.setCustomMapStylePath(filesDir + "/map_style.txt");
    }

}
