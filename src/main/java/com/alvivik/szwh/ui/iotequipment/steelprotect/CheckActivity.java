/*
 * Shows the measuring points of one survey area in one of two modes, chosen in init. Without a
 * "status" extra, it reads a paired Bluetooth device from stored preferences and opens a device
 * connector. It then turns the text messages the connector receives into point rows, which the
 * finish button uploads. With the extra, it pages the saved points from the server through
 * SteelLogic. Both modes share checkPointBeans, which the adapter shows, and server replies arrive
 * in onSuccessResponse keyed by the request id passed to SteelLogic. In device mode a strain
 * message must come before a data message, because it sets fixedPoint, which decides how readings
 * become points.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvotia.parser.ZBLMsg;
import com.fenvotia.protocol.device.ZBLDeviceType;
import com.fenvotia.protocol.device.ZBLRecvDevMsgListener;
import com.fenvotia.protocol.util.LogUtil;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasePageTotalBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.steelprotect.adapter.CheckPointAdapter;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.CheckPointBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.CqBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:检测点列表
 */
public class CheckActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.text_data_check)
    TextView textView;
    @BindView(R.id.super_recycler_point)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.option_gj_name)
    OptionLayout optionGjname;
    @BindView(R.id.option_record_no)
    OptionLayout optionRecordNo;
    @BindView(R.id.option_jcm_name)
    OptionLayout optionJcmname;
    @BindView(R.id.option_cq_code)
    OptionLayout optionCqcode;
    @BindView(R.id.lin_check_finish)
    LinearLayout layoutFinish;
    @BindView(R.id.lin_blue_top)
    LinearLayout topLayout;
    @BindView(R.id.text_blue_status)
    TextView textBluestaus;
    @BindView(R.id.image_blue_icon)
    ImageView imageBlueIcon;

    /**
     * Built in initToolbar and reused by setTitleName, so the title can be changed after the
     * toolbar exists.
     */
    private BaseActivity.TitleBuilder builder;
    private SteelLogic steelLogic;
    private CheckPointAdapter checkPointAdapter;
    /**
     * Rows shown by the adapter; the device parser and the server reply both change this same list
     * in place and then call notifyDataSetChanged.
     */
    private List<CheckPointBean> checkPointBeans = new ArrayList<>();
    private CqBean cqBean;
    private SteelProtectBean steelProtectBean;
    private BluetoothDevice device;
    /**
     * Set from a CONTENT_REBAR_STRAIN message and read when a CONTENT_REBAR_DATA message arrives;
     * "1", "2" or "3" picks how readings are grouped, and any other value or none leaves the list
     * empty.
     */
    private String fixedPoint;
    /**
     * Only created in checking mode with a paired device; it stays null otherwise.
     */
    protected ZBLDeviceConnector2 zblDeviceConnector;
    /**
     * True means live checking from the device; init sets it false when a "status" extra is
     * present, before initRecycler reads it.
     */
    private boolean isChecking = true;
    /**
     * Server page number, reset to 1 on refresh and increased on load-more; limit is the page size
     * sent with it.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    public void init() {
        steelLogic = registLogic(new SteelLogic(this, mContext));
        // A missing intent or an empty "status" extra selects checking mode; any non-empty status
        // selects view mode, which hides the finish button and the Bluetooth bar.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("status"))) {
            initZblConnector();
        } else {
            isChecking = false;
            layoutFinish.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            setTitleName("查看测点数据");
        }
        // Both serialized beans must be present to fill the header and to request points, since
        // getDataPoint reads the survey area id from cqBean.
        if (getIntent() != null && getIntent().getSerializableExtra(Constants.DATA_INTENT) != null
                && getIntent().getSerializableExtra("SteelData") != null) {
            cqBean = (CqBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
            steelProtectBean = (SteelProtectBean) getIntent().getSerializableExtra("SteelData");
            // Null or empty names are shown as empty text.
            optionGjname.setEditText(TextUtils.isEmpty(steelProtectBean.getComponentName()) ? "" : steelProtectBean.getComponentName());
            optionRecordNo.setEditText(TextUtils.isEmpty(steelProtectBean.getRecordNo()) ? "" : steelProtectBean.getRecordNo());
            optionJcmname.setEditText(TextUtils.isEmpty(cqBean.getTestFaceName()) ? "" : cqBean.getTestFaceName());
            optionCqcode.setEditText(TextUtils.isEmpty(cqBean.getSurveyAreaCode()) ? "" : cqBean.getSurveyAreaCode());
            if (!isChecking) {
                getDataPoint();
            }
        }
        // Runs after isChecking is settled, because the recycler setup branches on it.
        initRecycler();
    }
    //获取测点列表
    private void getDataPoint() {
        // Page values are sent as strings; the reply comes back in onSuccessResponse under
        // R.id.send_safety_hat.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(limit));
        map.put("surveyAreaId", String.valueOf(cqBean.getId()));
        steelLogic.measuringPoint(map, R.id.send_safety_hat);
    }
    //检测蓝牙连接
    private void initZblConnector() {
        // The paired device is kept as its address and taken back from the adapter. A missing or
        // malformed value gives null and takes the unconnected branch.
        Object value = BaseInfoSP.getInstance().getValueByKey(mContext, Constants.BLUE_TOOTH_DEVICE);
        BluetoothDevice blueBack = BluetoothAdapter.checkBluetoothAddress((String) value)
                ? BluetoothAdapter.getDefaultAdapter().getRemoteDevice((String) value) : null;
        if (blueBack != null && blueBack instanceof BluetoothDevice) {
            device = blueBack;
            topLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_DBECFF));
            textBluestaus.setText("蓝牙设备: 已连接");
            textBluestaus.setTextColor(mContext.getResources().getColor(R.color.color_tab_blue));
            imageBlueIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_blue_connected));
            // Fixed configuration handed to the connector as its data JSON; a JSONException is
            // only printed, and the connector gets whatever was put before it.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("baseInfoId", "0001");
                jsonObject.put("machineId", "123456");
                jsonObject.put("SerialNo", "1-2");
                jsonObject.put("type", 0);
                JSONArray array = new JSONArray();
                JSONObject objectpile = new JSONObject();
                objectpile.put("pileId", "63-1");
                objectpile.put("pileNo", "1-1");
                array.put(objectpile);
                jsonObject.put("pileList", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZBLDeviceType type = new ZBLDeviceType();
            type.setType(ZBLDeviceType.DeviceEnum.Bluetooth);
            type.setDataJson(jsonObject.toString()); // 设置配置信息
            //设置回调
            zblDeviceConnector = new ZBLDeviceConnector2(this, type, new ZBLRecvDevMsgListener() {
                @Override
                public void onFileJson(ZBLMsg zblMsg) {
                    String jsonStr = "ZBLType:" + zblMsg.machineType + " ZBLContenType：" + zblMsg.contentType + " \n Json:" + zblMsg.jsonMsg + "\n";
                    setDataJson(jsonStr);
                    LogUtil.e("ZBLMsg", jsonStr);
                }

                @Override
                public void onEorre(String error) {
                    LogUtil.e("ZBLMsg", error);
                }
            });
            //开始蓝牙连接任务
            zblDeviceConnector.startDeviceBluetoothConn(device);
            zblDeviceConnector.startTask();
        } else {
            topLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFEEDB));
            textBluestaus.setText("蓝牙设备: 未连接");
            textBluestaus.setTextColor(mContext.getResources().getColor(R.color.color_FF8103));
            imageBlueIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_blue_unconnect));
        }

    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(manager);
        // Checking mode shows ten empty placeholder rows and no paging; the check in onClick
        // rejects them because the first row has no C1 or C2.
        if (isChecking) {
            superRecyclerView.setLoadMoreEnabled(false);
            superRecyclerView.setRefreshEnabled(false);
            for (int i = 0; i < 10; i++) {
                checkPointBeans.add(new CheckPointBean());
            }
        } else {
            // View mode pages from the server: refresh restarts at page 1, and load-more asks for
            // the next page.
            superRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    getDataPoint();
                }

                @Override
                public void onLoadMore() {
                    page++;
                    getDataPoint();
                }
            });
        }

        checkPointAdapter = new CheckPointAdapter(mContext, checkPointBeans);
        superRecyclerView.setAdapter(checkPointAdapter);
        // The cancel action opens CqActivity with status "onResume" and closes this screen.
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View view) {
                Intent intent = new Intent(mContext, CqActivity.class);
                intent.putExtra("status", "onResume");
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Appends the raw message to the log text and, for rebar messages, rebuilds the point list;
     * the work is posted to the UI thread because the device listener calls this and views and the
     * list are touched here.
     */
    private void setDataJson(String jsonStr) {
        CheckActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String data = textView.getText().toString();
                data += jsonStr;
                textView.setText(data);
                // Takes the JSON from the first "{" and drops the last character, the newline
                // added in onFileJson.
                String json = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.length() - 1);
                // A strain message only records fixedPoint and does not change the list.
                if (jsonStr.contains("CONTENT_REBAR_STRAIN")) {
                    JSONObject objectR;
                    try {
                        objectR = new JSONObject(json);
                        fixedPoint = objectR.getString("fixedPoint");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                } else if (jsonStr.contains("CONTENT_REBAR_DATA")) {
                    JSONObject object;
                    try {
                        object = new JSONObject(json);
                        object.getString("uuid");
                        String thicData = object.getString("thickData");
                        // Readings are the text between the first "[" and the last "]", split on
                        // commas; each value lies between its "=" and "}", so "[{v=12},{v=15}]"
                        // gives 12 and 15.
                        String thickValues = thicData.substring(thicData.indexOf("[") + 1, thicData.lastIndexOf("]"));
                        String[] array = thickValues.split(",");
                        // The list is cleared before regrouping, so each data message replaces the
                        // previous rows.
                        checkPointBeans.clear();
                        if (!TextUtils.isEmpty(fixedPoint)) {
                            if (fixedPoint.equals("1")) {
                                // Mode "1" makes each reading its own point, with the same value
                                // as C1 and C2, numbered from 1.
                                for (int i = 0; i < array.length; i++) {
                                    String c1 = array[i].substring(array[i].indexOf("=") + 1, array[i].indexOf("}"));
                                    CheckPointBean bean = new CheckPointBean();
                                    bean.setC1(c1);
                                    bean.setC2(c1);
                                    bean.setMeasuringPointNumber(i + 1);
                                    bean.setSurveyAreaId(cqBean.getId());
                                    checkPointBeans.add(bean);
                                }
                            } else if (fixedPoint.equals("2")) {
                                // "2" takes readings in pairs as C1 and C2, and a last unpaired
                                // reading is skipped. Six readings give points 1, 2 and 3 (i/2+1).
                                for (int i = 0; i + 1 < array.length; i = i + 2) {
                                    CheckPointBean bean = new CheckPointBean();
                                    String c1 = array[i].substring(array[i].indexOf("=") + 1, array[i].indexOf("}"));
                                    String c2 = array[i + 1].substring(array[i + 1].indexOf("=") + 1, array[i + 1].indexOf("}"));
                                    bean.setC1(c1);
                                    bean.setC2(c2);
                                    bean.setMeasuringPointNumber(i / 2+1);
                                    bean.setSurveyAreaId(cqBean.getId());
                                    checkPointBeans.add(bean);
                                }
                            } else if (fixedPoint.equals("3")) {
                                // Mode "3" steps by three and keeps the first two of each group as
                                // C1 and C2, so six readings give point 1 from readings 0 and 1
                                // and point 2 from readings 3 and 4.
                                for (int i = 0; i + 1 < array.length; i = i + 3) {
                                    CheckPointBean bean = new CheckPointBean();
                                    String c1 = array[i].substring(array[i].indexOf("=") + 1, array[i].indexOf("}"));
                                    String c2 = array[i + 1].substring(array[i + 1].indexOf("=") + 1, array[i + 1].indexOf("}"));
                                    bean.setC1(c1);
                                    bean.setC2(c2);
                                    bean.setMeasuringPointNumber(i / 3+1);
                                    bean.setSurveyAreaId(cqBean.getId());
                                    checkPointBeans.add(bean);
                                }
                            }
                        }
                        // The adapter is notified after every clear, whether or not fixedPoint is set.
                        checkPointAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected void initToolbar() {
        builder = new BaseActivity.TitleBuilder(mContext);
        setTitleName("开始检测");
    }

    private void setTitleName(String name) {
        builder.setTitle(name).setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> tagList) {
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_chceck;
    }

    @OnClick({R.id.lin_check_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_check_finish:
                // Upload needs at least one row and a first row with C1 or C2 set; the device-mode
                // placeholders fail this until a data message replaces them.
                if (checkPointBeans.size() <= 0 || (TextUtils.isEmpty(checkPointBeans.get(0).getC1())&&TextUtils.isEmpty(checkPointBeans.get(0).getC2()))) {
                    AppUtil.toast(mContext, "请先完成测点检测再上传数据!");
                    return;
                }
                showProgress();
                // The whole list is uploaded, and the reply is handled under
                // R.id.upload_test_point.
                steelLogic.uploadPoints(checkPointBeans, R.id.upload_test_point);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        switch (msg.what) {
            case R.id.send_safety_hat:
                BaseResult result = (BaseResult) msg.obj;
                // The base handler runs first; non-zero codes get no further handling here.
                if (result.getCode() == 0) {
                    if (!isChecking) {
                        // Stops both the refresh and the load-more indicators, whichever one
                        // started the request.
                        superRecyclerView.completeLoadMore();
                        superRecyclerView.completeRefresh();
                    }
                    BasePageTotalBean pageBean = (BasePageTotalBean) result.getData();
                    List<CheckPointBean> dataJsonBeans = pageBean.getRows();
                    if (isChecking) {
                        checkPointBeans.clear();
                        checkPointBeans.addAll(dataJsonBeans);
                        checkPointAdapter.notifyDataSetChanged();
                    } else {
                        if (dataJsonBeans != null && dataJsonBeans.size() > 0) {
                            // Page 1 replaces the list and later pages append; an empty page
                            // clears the list on page 1 and marks that there is no more data.
                            if (page == 1) {
                                checkPointBeans.clear();
                            }
                            checkPointBeans.addAll(dataJsonBeans);
                        } else {
                            if (page == 1) {
                                checkPointBeans.clear();
                            }
                            superRecyclerView.setNoMore(true);
                        }
                        checkPointAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.upload_test_point:
                BaseResult uploadResult = (BaseResult) msg.obj;
                if (uploadResult.getCode() == 0) {
                    // Only a success code shows a tip; other codes show nothing here.
                    showDialogTip("上传成功!", true, null, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (zblDeviceConnector != null) {
            // Closes the device connection opened in initZblConnector. It is null in view mode and
            // without a paired device.
            zblDeviceConnector.onClose();
        }
    }
}
