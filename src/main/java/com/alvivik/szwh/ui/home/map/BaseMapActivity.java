/*
 * Base activity for screens that show a Baidu map with clustered markers. Before the layout is set
 * up, initbeforeFile copies a style JSON from assets into the app files directory and points
 * MapView at that copy. init then hides built-in controls, zooms to level 8, builds the
 * ClusterManager, and registers map-click and map-loaded listeners. The fields mBaiduMap,
 * mapStatus, mClusterManager and overlayList are shared with subclasses, which use the helpers to
 * recentre, zoom or fit the view. Activity lifecycle calls are forwarded to mMapView.
 */
package com.alvivik.szwh.ui.home.map;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.alvivik.road.construction.lib.ui.transport.MyItem;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.map.clusterutil.MarkerManager;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.Cluster;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapActivity extends BaseWisdomSiteActivity {


    @BindView(R.id.bd_map_view)
    protected MapView mMapView;

    /**
     * Asset file name, resolved under the assets folder customConfigdir, that setMapCustomFile
     * copies into the files directory.
     */
    private String PATH = "custom_map_config_white.json";


    protected MapStatus mapStatus;


    protected BaiduMap mBaiduMap;

    /**
     * Created in initManager. It also receives the map's status-change and marker-click events.
     */
    protected ClusterManager<SzwhMyItem> mClusterManager;

    /**
     * zoomToSpan casts every entry to Marker, so only Marker overlays may be added here, or it
     * throws ClassCastException.
     */
    protected List<Overlay> overlayList = new ArrayList<>();
    protected List<MyItem> items = new ArrayList<>();

    @Override
    public void init() {
        // initMap dereferences mMapView, so init must run after the @BindView field has been
        // filled.
        initMap();
    }

    /**
     * 初始化地图界面
     */
    private void initMap() {
        // Only the child at index 1 is hidden, and only when it is an ImageView or ZoomControls.
        // Any other view at that slot stays visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.GONE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        // This is a static, process-wide switch. It uses the style path set earlier in
        // initbeforeFile and is switched off again in onDestroy.
        MapView.setMapCustomEnable(true);
        mapStatus = new MapStatus.Builder().zoom(8f).build();
        mBaiduMap = mMapView.getMap();
        // The status has no target, so the camera keeps its current centre and only animates to
        // zoom 8.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // Passes the background image and text style used to draw cluster bubbles. A subclass may
        // call initManager again to replace the manager and its listeners.
        initManager(R.mipmap.label01, R.style.Cluster_TextBlue_10);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map closes any open info window.
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false means POI taps get no handling of their own here.
                return false;
            }
        });
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Forwards to the overridable hook, so subclasses add markers only once the map is
                // ready.
                onMapLoadCallBack();
            }
        });


    }

    public void initManager(int bgresId, int clusterTextAppearance) {
        MarkerManager markerManager = new MarkerManager(mBaiduMap);
        mClusterManager = new ClusterManager<>(mContext, mBaiduMap, markerManager, bgresId, clusterTextAppearance);
        // Map status changes and marker taps are routed to the cluster manager. Any listener a
        // subclass sets later on the same BaiduMap setter takes the place of these.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager
                .setOnClusterClickListener(new ClusterManager.OnClusterClickListener<SzwhMyItem>() {
                    public boolean onClusterClick(
                            Cluster<SzwhMyItem> cluster) {
                        // The current zoom is truncated before stepping in one level. For example,
                        // a tap at zoom 12.7 becomes 12 and then animates to 13, centred on the
                        // cluster.
                        int zoom = (int) mBaiduMap.getMapStatus().zoom;
                        updateMap(cluster.getPosition(),zoom+1);
                        return false;
                    }
                });

    }

    /**
     * Builds one bounds box over the positions of all markers in overlayList and jumps to it
     * without animation. The width/2 and height/3 arguments are taken from the view size; a
     * 1080x1920 view gives 540 and 640.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overLay : overlayList) {
            builder = builder.include(((Marker) overLay).getPosition());
        }
        //要移动的点的集合
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() / 2, mMapView.getHeight() / 3);
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * Parses zoom as a float, and rotation and overlook as ints. The inputs "15", "30", "-20"
     * work, while "30.5" for rotation throws and shows the toast, leaving the map unchanged. The
     * current status is copied, so the target stays the same.
     */
    public void updateMapStatus(String mapZoom, String mapRouate, String mapOverlook) {
        try {
            float zoom = Float.parseFloat(mapZoom);
            int rotate = Integer.parseInt(mapRouate);
            int overlook = Integer.parseInt(mapOverlook);
            if (mBaiduMap.getMapStatus() != null) {
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(mBaiduMap.getMapStatus()).rotate(rotate).zoom(zoom).overlook(overlook).build());
                mBaiduMap.animateMapStatus(msu);
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确参数，旋转角和俯角需为整数", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 地图加载完成回调函数
     */
    protected void onMapLoadCallBack() {
    }

    /**
     * With a null latLng only the zoom changes and the centre stays put. Either way the mapStatus
     * field is overwritten with the new status.
     */
    protected void updateMap(LatLng latLng, int level) {
        if (latLng != null) {
            mapStatus = new MapStatus.Builder().target(latLng).zoom(level).build();
        } else {
            mapStatus = new MapStatus.Builder().zoom(level).build();
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * Jumps without animation to zoom 18 at latLng. The mapStatus field is left unchanged.
     */
    public void setMapStats(LatLng latLng) {
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder()
                        .target(latLng)
                        .zoom(18)
                        .build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }


    /**
     * 初始化style文件，使用方法建议在super.initbeforeFile()最后添加
     */
    @Override
    protected void initbeforeFile() {
        // The parent hook runs first, then the style file is copied and registered.
        super.initbeforeFile();
        setMapCustomFile(this, PATH);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns off the global custom style before the view is destroyed, so other maps are not
        // left styled.
        MapView.setMapCustomEnable(false);
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    /**
     * Reads the whole asset into one buffer, replaces szwh_map_style.txt in the files directory
     * with those bytes, and registers that path with MapView. An IOException is printed, and both
     * streams are closed in finally.
     */
    private void setMapCustomFile(Context context, String PATH) {

        FileOutputStream out = null;
        InputStream inputStream = null;
        String filesDirPath = null;
        try {
            inputStream = context.getAssets()
                    .open("customConfigdir/" + PATH);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filesDirPath = context.getFilesDir().getAbsolutePath();
            File file = new File(filesDirPath + "/szwh_map_style.txt");
            // Any earlier copy is removed and recreated, so the file holds only the current asset
            // bytes.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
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
        MapView.setCustomMapStylePath(filesDirPath + "/" + "szwh_map_style.txt");
    }

    /**
     * Does the same copy as setMapCustomFile but keeps the asset's own name as the file name and
     * returns the full path. It returns null only when closing a stream throws.
     */
    private String getCustomStyleFilePath(Context context, String customStyleFileName) {
        String cutomFilePath = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open("customConfigdir/" + customStyleFileName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            cutomFilePath = context.getFilesDir().getAbsolutePath();
            File file = new File(cutomFilePath + "/" + customStyleFileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);
        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
                return null;
            }
        }
        return cutomFilePath + "/" + customStyleFileName;
    }

    @Override
    public int getLayoutID() {
        // The layout must contain bd_map_view, or the binding fails.
        return R.layout.activity_safety_helmet;
    }


}
