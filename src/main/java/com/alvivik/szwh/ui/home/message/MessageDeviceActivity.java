/*
 * Shows a device-run summary for one warning message. init sets the title from the message's
 * warning time, builds a horizontal tab strip over totalList and two vertical lists over childList
 * and child2List, and then requests the device detail. When the detail arrives, the returned
 * devices are added to totalList and the first one is marked checked. That device is copied into
 * both lower lists, and its two counters fill the summary text views. Tapping a tab title does the
 * same for the tapped position, so the lower lists then show the device whose tab was tapped. A
 * reply tagged R.id.item_save_token sends the same request again.
 */
package com.alvivik.szwh.ui.home.message;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.message.adapter.DeviceElectronicAdapter;
import com.alvivik.szwh.ui.home.message.adapter.DeviceOffLineAdapter;
import com.alvivik.szwh.ui.home.message.adapter.DeviceTitleAdapter;
import com.alvivik.szwh.ui.home.message.bean.MessageBean;
import com.alvivik.szwh.ui.home.message.devicebean.DeviceHeadBean;
import com.alvivik.szwh.ui.home.message.devicebean.DeviceListBean;

import java.util.ArrayList;
import java.util.List;

public class MessageDeviceActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.rc_tab_title)
    RecyclerView rcTitle;
    @BindView(R.id.rc_tab_content)
    RecyclerView rcElectronic;
    @BindView(R.id.rc_tab_content2)
    RecyclerView rcOffLine;
    @BindView(R.id.tv_zcsb_num)
    TextView tvZcsbNum;
    @BindView(R.id.tv_drsg_num)
    TextView tvDrsgNum;

    private MessageBean messageBean;
    private MessageLogic messageLogic;
    private AttendanceLogic attendanceLogic;

    private DeviceHeadBean headBean;
    private DeviceTitleAdapter titleAdapter;
    private DeviceElectronicAdapter electronicAdapter;
    private DeviceOffLineAdapter offLineAdapter;

    /**
     * Holds every device returned by the server, one per tab. The isCheck flag on each entry marks
     * the selected tab for the title adapter.
     */
    private List<DeviceListBean> totalList = new ArrayList<>();
    /**
     * childList and child2List each hold the selected device for one of the two lower lists. Each
     * adapter has its own list, so clearing one list does not empty the other.
     */
    private List<DeviceListBean> childList = new ArrayList<>();
    private List<DeviceListBean> child2List = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.layout_yjmsg_device;
    }

    @Override
    public void init() {
        messageLogic = registLogic(new MessageLogic(mContext,mContext));
        attendanceLogic = registLogic(new AttendanceLogic(this,mContext));

        if (getIntent() != null){
            messageBean = (MessageBean) getIntent().getSerializableExtra("CHECK_DATA_BEAN");
            // A null or empty warning time gives the fixed title. Otherwise the time is put in
            // front of the summary title.
            if (TextUtils.isEmpty(messageBean.getWarningTime())){
                setTitle("设备总结");
            }else {
                setTitle(messageBean.getWarningTime()+"设备运行总结");
            }
        }

        titleAdapter = new DeviceTitleAdapter();
        LinearLayoutManager llm1 = new LinearLayoutManager(mContext);
        llm1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTitle.setLayoutManager(llm1);
        rcTitle.setAdapter(titleAdapter);
        titleAdapter.setNewData(totalList);

        electronicAdapter = new DeviceElectronicAdapter();
        electronicAdapter.setType("0");
        LinearLayoutManager llm2 = new LinearLayoutManager(mContext);
        rcElectronic.setLayoutManager(llm2);
        rcElectronic.setAdapter(electronicAdapter);
        electronicAdapter.setNewData(childList);

        offLineAdapter = new DeviceOffLineAdapter();
        offLineAdapter.setType("0");
        LinearLayoutManager llm3 = new LinearLayoutManager(mContext);
        rcOffLine.setLayoutManager(llm3);
        rcOffLine.setAdapter(offLineAdapter);
        offLineAdapter.setNewData(child2List);


        titleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView titleName = view.findViewById(R.id.tv_title);
                DeviceListBean item = (DeviceListBean) adapter.getItem(position);

                switch (view.getId()){
                    case R.id.tv_title:
                        // Exactly one tab ends up checked. For example, tapping position 2 of 4
                        // leaves the flags false, false, true, false.
                        for (int i=0;i<totalList.size();i++){
                            if(i==position){
                                totalList.get(i).isCheck = true;
                            }else {
                                totalList.get(i).isCheck = false;
                            }
                        }

                        // The whole strip is redrawn, so the tab that lost its flag updates along
                        // with the tapped one.
                        titleAdapter.notifyDataSetChanged();

                        //设置切换type数据   数据需要刷新
                        tvZcsbNum.setText(totalList.get(position).onCenceNumber+"");
                        tvDrsgNum.setText(totalList.get(position).todayOnlineNumber+"");

                        // Each lower list is emptied and refilled with only the tapped device, and
                        // its adapter gets setNum(0) before the new data. Both adapters are reset
                        // in the same way.
                        childList.clear();
                        childList.add(totalList.get(position));
                        electronicAdapter.setNum(0);
                        electronicAdapter.setNewData(childList);

                        child2List.clear();
                        child2List.add(totalList.get(position));
                        offLineAdapter.setNum(0);
                        offLineAdapter.setNewData(child2List);

                        break;
                }
            }
        });

        showProgress();
        // The R.id.get_warn_detail tag is the case that onSuccessResponse matches to fill the
        // tabs, lists and counters.
        messageLogic.warningDeviceDetail(messageBean.getType(),String.valueOf(messageBean.getId()),R.id.get_warn_detail);
    }

    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        BaseResult baseResult = (BaseResult) message.obj;
        switch (message.what){
            case R.id.get_warn_detail:
                headBean = (DeviceHeadBean) baseResult.getData();
                // The returned devices are appended, not swapped in, so a repeated reply adds its
                // devices after the tabs already shown.
                totalList.addAll(headBean.equipmentWarningDetailList);
                if (headBean.equipmentWarningDetailList.isEmpty()) {
                    break;
                }

                // This matches a tap on position 0: the first entry is checked and both lower
                // lists start with it. An empty returned device list stops above and leaves the
                // tabs and both lists as they were.
                totalList.get(0).isCheck = true;//默认选中第一个
                //全部设备
                titleAdapter.setNewData(totalList);
                //电子围栏
                childList.add(headBean.equipmentWarningDetailList.get(0));
                electronicAdapter.setNewData(childList);
                //离线设备
                child2List.add(headBean.equipmentWarningDetailList.get(0));
                offLineAdapter.setNewData(child2List);

                //总结
                tvZcsbNum.setText(totalList.get(0).onCenceNumber+"");
                // On a first reply, totalList.get(0) is the device just added and checked, so the
                // summary counters match the selected tab.
                tvDrsgNum.setText(totalList.get(0).todayOnlineNumber+"");
                break;

            case R.id.item_save_token:
                // Sends the same detail request, with the same type and id, again. Its answer
                // comes back through the get_warn_detail case above.
                messageLogic.warningDeviceDetail(messageBean.getType(),String.valueOf(messageBean.getId()),R.id.get_warn_detail);
            break;
        }
    }

    @Override
    public void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        BaseResult baseResult = (BaseResult) message.obj;
        // On an error, only the server's message is shown as a toast; the tabs and lists stay as
        // they were.
        AppUtil.toast(mContext,baseResult.getMsg());
    }

    /**
     * Left empty because setTitle, called from init, builds the toolbar once the title is known
     * from the intent.
     */
    @Override
    protected void initToolbar() {
    }

    private void setTitle(String title){
        // Builds a toolbar with a back button and the given title.
        new BaseActivity.TitleBuilder(mContext).setTitle(title).setShowToolbar(true).setShowBackEnable().build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> mHttpActionIDs) {

    }

}
