/*
 * Shows a read-only inspection application, taking the header rows from the InspectApplyBean
 * passed in the intent and the measured items from a detail request sent through
 * ProcessinspectLogic. init picks the header titles, their matching values and the measured-item
 * titles by the bean's check project, sends the request, then builds the header rows.
 * onSuccessResponse hands the returned ApplicateDetailBean to detailData, which fills the remark
 * and the RecyclerView. The arrays chosen in init are state that this later callback reads.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectreport;

import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.processinspection.ProcessinspectLogic;
import com.alvivik.szwh.ui.home.processinspection.adapter.RecyclerAddAplicAdapter;
import com.alvivik.szwh.ui.home.processinspection.bean.AddHeadBean;
import com.alvivik.szwh.ui.home.processinspection.bean.ApplicateDetailBean;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectApplyBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.util.ArrayList;
import java.util.List;

public class InspectDetailActivity extends BaseWisdomSiteActivity   {


    @BindView(R.id.lin_dete_head)
    LinearLayout layoutHead;
    @BindView(R.id.lin_remark_layout)
    LinearLayout layoutRemark;

    @BindView(R.id.edit_input_remark)
    NoInterceptEventEditText editText;
    @BindView(R.id.text_title_remark)
    TextView textTitleRemark;

    @BindView(R.id.recycler_inspect_report)
    RecyclerView recyclerView;

    /**
     * headItems and valueItems are read in pairs, since addViewToLayout reads values[i] for each
     * title, so both must have the same length.
     */
    private String[] headItems;
    /**
     * centerItems and showTypes are read by the same index in initRecycler, so they must match in
     * length.
     */
    private String[] centerItems;
    private String[] valueItems;
    private int[] showTypes;
    private InspectApplyBean reportBean;
    private ProcessinspectLogic processLogic;
    private RecyclerAddAplicAdapter recyAdapter;
    /**
     * Created in the constructor, filled in initRecycler and handed to the adapter as its rows.
     */
    private List<AddHeadBean> dataList;
    private String action;

    public InspectDetailActivity(){
        dataList=new ArrayList<>();
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_detail_inspect;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("报检查看").setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    public void init() {
        processLogic = registLogic(new ProcessinspectLogic(InspectDetailActivity.this, mContext));
        // Without the action extra the screen stays empty, with no bean read, no request sent and
        // no rows built.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("APPLICATE_ACTION"))) {
            return;
        }
        reportBean = (InspectApplyBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
        action = getIntent().getStringExtra("APPLICATE_ACTION");
        editText.setInterceptEvent(false);
        // Each check project value picks a fixed set of titles. For project 1 the measured items
        // also depend on whether the location name equals one fixed name, which gives five items
        // instead of one.
        switch (reportBean.getCheckProject()) {
            case 1:
                textTitleRemark.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
                textTitleRemark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                if (reportBean.getLocationName().equals("上路床")) {
                    headItems = new String[]{"标段", "检测项目", "幅段", "路段", "桩号", "区位", "层位"};
                    centerItems = new String[]{"压实度（%）[multi]", "宽度（mm）[multi]", "弯沉（mm）", "平整度（mm）", "横坡（%）"};
                    showTypes=new int[]{2,2,-1,-1,-1};
                } else {
                    headItems = new String[]{"标段", "检测项目", "幅段", "路段", "桩号", "区位", "层位"};
                    centerItems = new String[]{"压实度（%）[multi]"};
                    showTypes=new int[]{2};
                }
                valueItems = new String[]{reportBean.getTenderName(), reportBean.getCheckProjectName(),
                        reportBean.getAmplitudeName(), reportBean.getRoadParagraph(), reportBean.getStakeNo(),
                        reportBean.getLocationName(), reportBean.getHorizon()};
                // Only project 1 shows the remark block, and detailData fills its text for the
                // same project.
                layoutRemark.setVisibility(View.VISIBLE);
                break;
            case 2:
                headItems = new String[]{"标段", "检测项目", "桥名", "桩号", "浇筑类型", "路段", "部位", "构件编号"};
                centerItems = new String[]{"混凝土强度"};
                valueItems = new String[]{reportBean.getTenderName(), reportBean.getCheckProjectName(),
                        reportBean.getCulvertName(), reportBean.getStakeNo(), reportBean.getPouringFormName(),
                        reportBean.getRoadParagraph(), reportBean.getCulvertPosition(),reportBean.getBuildNumber()};
                showTypes=new int[]{-1};
                break;
            case 3:
                // A present construction process becomes an extra header row, giving nine rows
                // instead of eight. One particular process name then switches which two measured
                // items are listed.
                if (!TextUtils.isEmpty(reportBean.getConstructionProcess())) {
                    headItems=new String[]{"标段","检测项目","桥名","桩号","幅段","路段","部位","施工工序","构件编号"};
                    valueItems= new String[]{reportBean.getTenderName(), reportBean.getCheckProjectName(),
                            reportBean.getBridgeName(), reportBean.getStakeNo(), reportBean.getAmplitudeName(),
                            reportBean.getRoadParagraph(),reportBean.getPositionName(),
                            reportBean.getConstructionProcess(),reportBean.getBuildNumber()};
                    if(reportBean.getConstructionProcess().equals("钢筋安装")) {
                        centerItems=new String[]{"受力钢筋间距（mm）[multi]","钢保厚度（mm）[multi]"};
                        showTypes=new int[]{1,1};
                    }else{
                        centerItems=new String[]{"混凝土强度（MPa）[multi]","几何尺寸偏差（mm）[multi]"};
                        showTypes=new int[]{1,1};
                    }
                }else{
                    headItems=new String[]{"标段","检测项目","桥名","桩号","幅段","路段","部位","构件编号"};
                    valueItems= new String[]{reportBean.getTenderName(), reportBean.getCheckProjectName(),
                            reportBean.getBridgeName(), reportBean.getStakeNo(), reportBean.getAmplitudeName(),
                            reportBean.getRoadParagraph(),reportBean.getPositionName(),
                            reportBean.getBuildNumber()};
                    centerItems=new String[]{"混凝土强度（MPa）[multi]","几何尺寸偏差（mm）[multi]"};
                    showTypes=new int[]{1,1};
                }
                break;
            case 4:
                headItems = new String[]{"标段", "检测项目", "幅段",
                        "路段", "桩号", "部位", "材料类型"};
                centerItems = new String[]{"压实度（%）[multi]", "厚度（mm）[multi]", "弯拉强度（mm）[multi]"};
                valueItems = new String[]{reportBean.getTenderName(), reportBean.getCheckProjectName(),
                        reportBean.getAmplitudeName(), reportBean.getRoadParagraph(), reportBean.getStakeNo(),
                       reportBean.getPlaceName(), reportBean.getMaterialTypeName()
                };
                showTypes = new int[]{2,2,2};
                break;
        }
        // The header rows need only the intent bean, so they are built right after the request is
        // sent, while the measured list waits for the response.
        showProgress();
        // The R.id.get_applicate_detail id tags this request and is matched against msg.what in
        // onSuccessResponse.
        processLogic.inspectionVerifyDetail(reportBean.getId(), R.id.get_applicate_detail);
        addViewToLayout(headItems, layoutHead, valueItems);
    }




    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // A non-zero result code is dropped without a message, leaving the measured list empty.
        if (result.getCode() != 0) {
            return;
        }
        // Only the detail request is handled here, and any other message id is ignored.
        if (msg.what == R.id.get_applicate_detail) {
            ApplicateDetailBean detailBean = (ApplicateDetailBean) result.getData();
            detailData(detailBean);
        }
    }


    /**
     * Adds one row per title to parentLayout, each an OptionLayout inside a horizontal
     * LinearLayout, with a 2-pixel divider between rows. For the seven headers of project 1 that
     * gives seven rows and six dividers.
     */
    private void addViewToLayout(String[] headTitleArr, LinearLayout parentLayout, String[] values) {
        for (int i = 0; i < headTitleArr.length; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            linearLayout.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams lName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            OptionLayout optionLayout = new OptionLayout(mContext, 1, 0, false,
                    true, true,14, mContext.getResources().getColor(R.color.color_8C8C8C),mContext.getResources().getColor(R.color.color_333333));
            optionLayout.setLayoutParams(lName);
            optionLayout.setTitleText(headTitleArr[i]);
            // Null or empty values are shown as a single space.
            optionLayout.setEditText(TextUtils.isEmpty(values[i])?" ":values[i]);
            linearLayout.addView(optionLayout);

            parentLayout.addView(linearLayout);
            // divider between rows, not after the last one
            if (i != headTitleArr.length - 1) {
                View view = new View(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(mContext.getResources().getColor(R.color.underline_color));
                parentLayout.addView(view);
            }
        }
    }

    private void detailData(ApplicateDetailBean detailBean) {
                // The remark block is only visible for project 1, so the remark text is set only
                // then, using a single space when it is empty.
                if(reportBean.getCheckProject()==1){
                    editText.setText(TextUtils.isEmpty(detailBean.getRemark())?" ":detailBean.getRemark());
                }

                initRecycler(detailBean);
    }

    /**
     * Builds one AddHeadBean per measured title, all taken from the single detail bean. Titles
     * containing "[" take its child list and hide their header, and the others take its value. For
     * project 2 the only title has no "[", so its row shows detailBean.getValue().
     */
    private void initRecycler(ApplicateDetailBean detailBean){
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The layout manager is set before this check, so with no titles the list keeps no adapter
        // and shows nothing.
        if(centerItems==null||centerItems.length<=0)return;
        for(int i=0;i<centerItems.length;i++){
            AddHeadBean addHeadData=new AddHeadBean();
            String title=centerItems[i];
            addHeadData.setTitle(title);
            // showTypes[i] pairs with centerItems[i], so a shorter showTypes array would throw
            // here.
            addHeadData.setShowType(showTypes[i]);
            // The detail bean's title is overwritten on each pass, so after the loop it holds the
            // last title.
            detailBean.setTitle(title);
            // titles tagged with "[multi]" show child rows instead of a single value
            if (title.indexOf("[") != -1) {
                // Every tagged title receives the same child list from the one detail bean.
                addHeadData.setChildBeans(detailBean.getChildBeans());
                addHeadData.setIshideHead(true);
            }else{
                addHeadData.setValue(detailBean.getValue());
            }
            dataList.add(addHeadData);

        }

        // The adapter is created only after all rows are in dataList.
        recyAdapter=new RecyclerAddAplicAdapter(mContext,dataList);
        recyAdapter.setShowDetail(true);
        recyclerView.setAdapter(recyAdapter);
    }

}
