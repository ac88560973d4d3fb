/*
 * Shows parks as labelled markers on a map and opens a park's detail screen when its marker is
 * tapped. initGui registers a receiver for three SDK broadcast actions, sets the starting view and
 * sends the park request. The response stores the ParkBean in the application object, re-centres
 * on the first park and calls showIcon, which draws one marker per park. markerList and the park
 * list share one index order, and onMarkerClick uses that to map a tapped marker back to its park.
 * onDestroy undoes the receiver and listener set up in initGui.
 */
package com.ly.webapp.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.renreren.logs.Logs;
import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseActivity;
import com.ly.webapp.android.application.MyApplication;
import com.ly.webapp.android.eneity.ParkBean;
import com.ly.webapp.service.APPRestClient;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener {
    /**
     * Registered in initGui and unregistered in onDestroy; the two calls must stay paired.
     */
    private SDKReceiver mReceiver;
    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Markers in the same order as the park list, so marker i belongs to park i; created lazily by
     * showIcon.
     */
    private List<Marker> markerList = null;
    List<ParkBean.ReturnDataBean> parkList;

    @Override
    protected int getContentLayout() {
        return R.layout.baidumap;
    }

    @Override
    protected void initGui() {
        // Hardware acceleration is turned on for every device model except the one named here.
        if(!Build.MODEL.equals("SM-A5009")){
            Logs.e("aaaa","开启硬件加速");
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check ok");
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        mReceiver = new SDKReceiver();
        registerReceiver(mReceiver, iFilter);
        initTitleBar("园区分布", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMapView = ((TextureMapView) findViewById(R.id.bmapView));
        mBaiduMap = mMapView.getMap();
        loadParkData();
        // Starts at the fixed guide point at zoom 8. The park response also calls
        // initCenterStatus, so whichever call runs last sets the view.
        initCenterStatus(getGuideLatLng(),8);
        mBaiduMap.setOnMarkerClickListener(this);
    }

    private void loadParkData() {
        APPRestClient.post("phone_index4Mg/queryPark.do", new APPRequestCallBack<ParkBean>(ParkBean.class) {
            @Override
            public void onResponse(ParkBean result) {
                // Stored on the application object because showIcon and onMarkerClick read the
                // parks back through app.getParkBean(), not through parkList.
                MyApplication.getInstance().setParkBean(result);
                parkList=result.getReturn_data();
                // With no parks the map stays on the guide point and shows no marker.
                if (parkList.isEmpty()) {
                    return;
                }
                // Centres on the first park. Lat and lng arrive as strings, so unparsable text
                // throws here.
                LatLng latLng=new LatLng(Double.valueOf(parkList.get(0).getLat()),Double.valueOf(parkList.get(0).getLng()));
                // A user whose role equals this fixed string gets a close street-level zoom of 18.
                // Every other role gets zoom 10.
                if(MyApplication.getInstance().getRole().equals("园区管理员")){
                    initCenterStatus(latLng,18);
                }else{
                    initCenterStatus(latLng,10);
                }
                showIcon();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void initAction() {

    }
    @Override
    protected void onPause() {
        // Forwards each lifecycle step to the map view so its rendering pauses, resumes and is
        // released together with the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
        // Detaches this activity as marker listener and drops the receiver registered in initGui.
        // A second unregister of the same receiver would throw.
        mBaiduMap.removeMarkerClickListener(this);
        unregisterReceiver(mReceiver);
    }

    /**
     * Fallback centre used before any park data arrives; both coordinates are parsed from fixed
     * literals.
     */
    private LatLng getGuideLatLng() {
        double lat = Double.valueOf("26.407485");
        double lon =Double.valueOf("111.049771");
        LatLng latLng = new LatLng(lat, lon);
        return latLng;
    }

    /**
     * Moves the camera in one step to latLng at the given zoom level, with no animation.
     */
    public  void initCenterStatus(LatLng latLng,float zoomIndex){
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(zoomIndex)
                .build();
        MapStatusUpdate mMapStatusUpdate= MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    public   void showIcon(){
        // Clears all overlays and empties markerList before redrawing, so repeated calls neither
        // stack markers nor shift the indices.
        mBaiduMap.clear();
        if (markerList == null) {
            markerList = new ArrayList<Marker>();
        } else {
            markerList.clear();
        }
        // Adds marker i while reading park i, which keeps markerList.get(i) and return_data.get(i)
        // describing the same park.
        for (int i=0;i<app.getParkBean().getReturn_data().size();i++){
            ParkBean.ReturnDataBean bean=app.getParkBean().getReturn_data().get(i);
            String title= bean.getPark_name();
            Logs.d(title);
            //文字覆盖物
            View vt = LayoutInflater.from(getApplicationContext()).inflate(R.layout.marker_layout, null);
            TextView mtv = (TextView) vt.findViewById(R.id.marker_title);
            mtv.setText(title);
            ImageView mImg = (ImageView) vt.findViewById(R.id.marker_img);
            mImg.setBackgroundResource(R.mipmap.ic_park);
            LatLng latLng=new LatLng(Double.valueOf(bean.getLat()),Double.valueOf(bean.getLng()));
            // Renders the inflated title-and-icon view into a bitmap, so each marker carries its
            // own park name.
            BitmapDescriptor vt_bmp=BitmapDescriptorFactory.fromView(vt);
            OverlayOptions option = new MarkerOptions().position(latLng).icon(vt_bmp);
            //覆盖物添加
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            //将marker添加到markerlist中
            markerList.add(marker);
        }
    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Matches markers by identity. For example, a tap on the third marker drawn matches at i =
        // 2, and the detail screen gets the fields of return_data.get(2).
        for (int i=0;i<markerList.size();i++){
            if(marker==markerList.get(i)){
                ParkBean.ReturnDataBean bean=app.getParkBean().getReturn_data().get(i);
                Intent intent=new Intent(act,AreaDetailActivity.class);
                intent.putExtra("park_name",bean.getPark_name());
                intent.putExtra("cover",bean.getCover());
                intent.putExtra("intro",bean.getIntro());
                intent.putExtra("time1",bean.getTime1());
                intent.putExtra("time2",bean.getTime2());
                startActivity(intent);
            }
        }
        return false;
    }

    /**
     * Of the three registered actions, only the network-error action is acted on, and only by
     * writing a log line.
     */
    public class SDKReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            if (s.equals("network error")) {
                Logs.d("网络出错");
            }
        }
    }
}
