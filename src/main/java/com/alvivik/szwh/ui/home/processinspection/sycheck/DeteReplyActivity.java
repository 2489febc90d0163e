/*
 * Shows the parameter form for one inspection application: it takes new check data when opened
 * with action ADD, and otherwise shows the saved data. init reads the application from the intent,
 * fills the two header rows, sets four parallel field arrays by check project and requests the
 * detail. The detail's displayFieldsId is a comma-separated list of indices into those arrays, and
 * it picks which fields showTitle puts into dataList and the nested RecyclerView adapter. Typed
 * values stay in the on-screen views until saveCurPosData copies them into the beans, which
 * happens before rows are added or removed and before submit. isDataEmpty then validates the beans
 * and experCheckAdd maps them onto server keys and posts them; both network results come back
 * through onSuccessResponse, keyed by request id.
 */
package com.alvivik.szwh.ui.home.processinspection.sycheck;

import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.processinspection.ProcessinspectLogic;
import com.alvivik.szwh.ui.home.processinspection.adapter.RecyclerAddAplicAdapter;
import com.alvivik.szwh.ui.home.processinspection.bean.AddChildBean;
import com.alvivik.szwh.ui.home.processinspection.bean.AddHeadBean;
import com.alvivik.szwh.ui.home.processinspection.bean.ApplicateDetailBean;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectApplyBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.PointLengthFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* @Description:  工序检测-检查申请单据-检查添加和详情
*/
public class DeteReplyActivity extends BaseWisdomSiteActivity {
    /**
     * Registered in init; it sends the detail request and the submit, and their results arrive in
     * onSuccessResponse under the request ids passed with them.
     */
    private ProcessinspectLogic processLogic;
    @BindView(R.id.lin_submit)
    LinearLayout submitLayout;
    @BindView(R.id.lin_action_add_layout)
    LinearLayout examinAddLayout;
    @BindView(R.id.image_examine_state)
    ImageView imageExamState;
    @BindView(R.id.lin_remark_layout)
    LinearLayout layoutRemark;
    @BindView(R.id.option_bw_item)
    OptionLayout optionBwItem;
    @BindView(R.id.option_type_item)
    OptionLayout optionTypeItem;

    @BindView(R.id.lin_add_applicate_item)
    LinearLayout layoutAdd;
    @BindView(R.id.recycler_add_applicate)
    RecyclerView recyclerView;
    @BindView(R.id.edit_input_remark)
    NoInterceptEventEditText editText;

    private BaseActivity.TitleBuilder builder;
    private RecyclerAddAplicAdapter recyAdapter;
    /**
     * One entry per displayed field, filled by showTitle, updated from the views by saveCurPosData
     * and read by isDataEmpty and experCheckAdd.
     */
    private List<AddHeadBean> dataList = new ArrayList<>();

    /**
     * Per field id: -1 is a single value in the group row, 1 is a list of child rows with one
     * value each, and 2 is child rows that also carry start and end stake numbers.
     */
    private int[] showTypes;//数据组显示类型
    /**
     * Server keys used under inspectionVerifyListVO, indexed by the same field id as multiItems,
     * multiHints and showTypes.
     */
    private String[] paramsTexts;//数据项对应数据库字段
    private ApplicateDetailBean detailBean;
    private InspectApplyBean reportBean;
    /**
     * A title containing "[" makes its field a child-row group; the index is a field id as listed
     * in displayFieldsId.
     */
    private String[] multiItems;//多选项数据列表
    private String[] multiHints;//多选项提示内容数据列表
    /**
     * Set in the same branch that sends the detail request, so showTitle and the row handlers can
     * compare it with equals without a null check.
     */
    private String action;//操作类型ADD

    @Override
    public int getLayoutID() {
        return R.layout.activity_applicate_add;
    }

    @Override
    public void init() {
        processLogic = registLogic(new ProcessinspectLogic(this, mContext));

        // Without the APPLICATE_ACTION extra nothing is requested and the field arrays stay null.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("APPLICATE_ACTION"))) {
            reportBean = (InspectApplyBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
            action = getIntent().getStringExtra("APPLICATE_ACTION");
            // showTitle runs when this detail response arrives and reads the arrays that are set
            // below according to the check project.
            processLogic.inspectionVerifyDetail(reportBean.getId(), R.id.get_applicate_detail);

            switch (reportBean.getCheckProject()) {
                case 1:
                    optionBwItem.setTitleText("区位:");
                    optionTypeItem.setTitleText("层位:");
                    // Empty names are shown as a single space for projects 1 to 3; project 4
                    // passes its names as they are.
                    optionBwItem.setEditText(TextUtils.isEmpty(reportBean.getLocationName()) ? " " : reportBean.getLocationName());
                    optionTypeItem.setEditText(TextUtils.isEmpty(reportBean.getHorizon()) ? " " : reportBean.getHorizon());

                    paramsTexts = new String[]{"compactness", "width", "curvature", "planeness", "crossSlope"};
                    multiItems = new String[]{"压实度（%）[multi]", "宽度（mm）[multi]", "弯沉（mm）", "平整度（mm）", "横坡（%）"};
                    multiHints = new String[]{"平均值、保留一位小数(1)", "平均值、2位小数(2)", "平均值、整数(0)", "平均值、2位小数(2)", "平均值、2位小数(2)"};
                    // Only compactness and width are child-row groups with stake numbers;
                    // curvature, planeness and cross slope are single values.
                    showTypes = new int[]{2, 2, -1, -1, -1};
                    break;
                case 2://涵洞
                    optionBwItem.setTitleText("名称:");
                    optionTypeItem.setTitleText("浇筑方式:");
                    optionBwItem.setEditText(TextUtils.isEmpty(reportBean.getCulvertName()) ? " " : reportBean.getCulvertName());
                    optionTypeItem.setEditText(TextUtils.isEmpty(reportBean.getPouringFormName()) ? " " : reportBean.getPouringFormName());

                    paramsTexts = new String[]{"hdConcreteStrength"};
                    multiItems = new String[]{"混凝土强度"};
                    multiHints = new String[]{"平均值、整数(0)"};
                    showTypes = new int[]{-1};
                    break;
                case 3:
                    optionBwItem.setTitleText("部位:");

                    optionBwItem.setEditText(TextUtils.isEmpty(reportBean.getPositionName()) ? " " : reportBean.getPositionName());
                    // With a construction process, the second row shows it and 钢筋安装 selects the
                    // rebar fields; without one, the row shows the component number and the
                    // concrete fields.
                    if (!TextUtils.isEmpty(reportBean.getConstructionProcess())) {
                        optionTypeItem.setEditText(reportBean.getConstructionProcess());
                        optionTypeItem.setTitleText("施工工序:");

                        if (reportBean.getConstructionProcess().equals("钢筋安装")) {
                            multiItems = new String[]{"受力钢筋间距（mm）[multi]", "钢保厚度（mm）[multi]"};
                            multiHints = new String[]{"平均值、整数(0)", "平均值、整数(0)"};
                            showTypes = new int[]{1, 1};
                            paramsTexts = new String[]{"stressRebarSpacing", "rebarThickness"};
                        } else {
                            multiItems = new String[]{"混凝土强度（MPa）[multi]", "几何尺寸偏差（mm）[multi]"};
                            multiHints = new String[]{"平均值、2位小数(2)", "平均值、整数(0)"};
                            showTypes = new int[]{1, 1};
                            paramsTexts = new String[]{"concreteStrength", "geometrySize"};
                        }

                    } else {
                        optionTypeItem.setEditText(reportBean.getBuildNumber());
                        optionTypeItem.setTitleText("构件编号:");

                        multiItems = new String[]{"混凝土强度（MPa）[multi]", "几何尺寸偏差（mm）[multi]"};
                        multiHints = new String[]{"平均值、2位小数(2)", "平均值、整数(0)"};
                        showTypes = new int[]{1, 1};
                        paramsTexts = new String[]{"concreteStrength", "geometrySize"};
                    }

                    break;
                case 4://区分材料类型
                    optionBwItem.setTitleText("部位:");
                    optionTypeItem.setTitleText("材料类型:");
                    optionBwItem.setEditText(reportBean.getPlaceName());
                    optionTypeItem.setEditText(reportBean.getMaterialTypeName());

                    multiItems = new String[]{"压实度（%）[multi]", "厚度（mm）[multi]", "弯拉强度（mm）[multi]"};
                    multiHints = new String[]{"平均值、保留一位小数(1)", "平均值、整数(0)", "平均值、2位小数(2)"};
                    showTypes = new int[]{2, 2, 2};

                    paramsTexts = new String[]{"compactness", "thickness", "lwStrength"};
                    break;
            }

            // ADD shows the submit bar and limits the remark input through PointLengthFilter; the
            // detail view hides the submit bar, and the examination block stays hidden in both
            // modes.
            if (action.equals("ADD")) {
                examinAddLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.VISIBLE);
                //禁止软键盘用滑动事件拦截，控制滑动模式
                editText.setInterceptEvent(true);
                PointLengthFilter filter = new PointLengthFilter();
                filter.setSetShowType(true);
                filter.setInputType(2);
                InputFilter[] filters = {filter};
                editText.setFilters(filters);
            } else {
                examinAddLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.GONE);
            }
        }
        // Cancel closes the screen without sending anything.
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View view) {
                finish();
            }
        });
    }

    /**
     * Runs after saveCurPosData(-1, -1) has copied the visible inputs into the beans, so it checks
     * the beans, not the views.
     */
    private void isDataEmpty() {
        // Nothing is sent before the detail has come: its fields are not known yet.
        boolean isEmpty = detailBean == null;
        // Groups with "[" in the title are checked row by row, and single fields by their own
        // value; a "[" group with showType 0 or less is not checked. Any gap sets isEmpty, and the
        // loop still runs to the end.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getTitle().contains("[")) {//多选项,标题中多选项不显示
                int showType = dataList.get(i).getShowType();
                if (showType > 0) {//多项-多组，多项-子组需要分别收集内容
                    for (int j = 0; j < dataList.get(i).getChildBeans().size(); j++) {
                        AddChildBean childBean = dataList.get(i).getChildBeans().get(j);
                        // Type 2 rows need both stake numbers and the value; for example, a row
                        // with K and M filled but no value still blocks the submit.
                        if (showType == 2) {//多项-子组
                            if (TextUtils.isEmpty(childBean.getKStakeNo()) || TextUtils.isEmpty(childBean.getMStakeNo()) || TextUtils.isEmpty(childBean.getValue())) {
                                isEmpty = true;
                            }
                        } else {//多项-多组
                            if (TextUtils.isEmpty(childBean.getValue())) {
                                isEmpty = true;
                            }
                        }
                    }
                }
            } else {
                if (TextUtils.isEmpty(dataList.get(i).getValue())) {
                    isEmpty = true;
                }

            }
        }
        // When any value is missing, only a toast is shown and nothing is sent.
        if (isEmpty) {
            AppUtil.toast(mContext, "数据不全");
        } else {
            //其余全部不为空
            experCheckAdd();

        }
    }

    /**
    * @Description: 增加检测数据-根据对应关系组合
    */
    private void experCheckAdd() {
        // Builds the submit body: check project, application id and project code, plus field
        // values keyed by paramsTexts under inspectionVerifyListVO.
        Map<String, Object> params = new HashMap<>();
        params.put("checkProject", reportBean.getCheckProject());
        params.put("inspectionApplyId", reportBean.getId());//检查申请id
        ProjectBean projectBean = new ProjectBean();
        // The project code comes from the project stored in BaseInfoSP; if none is stored or it is
        // of another type, an empty ProjectBean is used and its projectCode is sent as it is.
        Object selectedProject = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_SELECTED_PROJECT);
        if (selectedProject instanceof ProjectBean) {
            projectBean = (ProjectBean) selectedProject;
        }
        params.put("projectCode", projectBean.getProjectCode());

        // Reached only after isDataEmpty found detailBean set. With no field ids, the body carries
        // no inspectionVerifyListVO.
        if (!TextUtils.isEmpty(detailBean.getDisplayFieldsId())) {//多选
            Map<String, Object> pms = new HashMap<>();
            //displayFieldsId  前端传到后台字段
            if (detailBean.getDisplayFieldsId().indexOf(",") != -1) {

                // For each field id i in ascending order, the position j of that id in the split
                // list picks the dataList entry. Example: project 1 with "0,2": i=0 matches j=0
                // and showType is 2, so compactness gets dataList[0]'s child list; i=2 matches j=1
                // and showType is -1, so curvature gets dataList[1]'s value.
                String[] splitData = detailBean.getDisplayFieldsId().split(",");
                for (int i = 0; i < paramsTexts.length; i++) {//固定
                    for (int j = 0; j < splitData.length; j++) {//返回
                        if (splitData[j].equals(String.valueOf(i))) {
                            if (showTypes[i] == -1) {//单项，直接取值
                                pms.put(paramsTexts[i], dataList.get(j).getValue());
                            } else {
                                pms.put(paramsTexts[i], dataList.get(j).getChildBeans());
                            }
                        }
                    }
                }

            } else {
                // A single id maps to the only dataList entry; an id that is not a decimal integer
                // makes parseInt throw NumberFormatException.
                String[] splitData = new String[]{detailBean.getDisplayFieldsId()};//字段id
                for (int i = 0; i < splitData.length; i++) {
                    int index = Integer.parseInt(splitData[i]);

                    if (showTypes[index] == -1) {//单项，直接取值
                        pms.put(paramsTexts[index], dataList.get(0).getValue());
                    } else {
                        pms.put(paramsTexts[index], dataList.get(0).getChildBeans());
                    }
                }
            }
            params.put("inspectionVerifyListVO", pms);
        }
        // The result returns to onSuccessResponse under cache_applicate_data.
        showProgress();
        processLogic.experCheckAdd(params, R.id.cache_applicate_data);
    }


    @Override
    protected void initToolbar() {
        // Kept in a field so setTitleName can build the toolbar with its title.
        builder = new BaseActivity.TitleBuilder(mContext);

        setTitleName("填写参数");
    }

    private void setTitleName(String titleName) {
        builder
                .setTitle(titleName)
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    /**
     * 动态标题
     */
    private void showTitle(ApplicateDetailBean applicateDetailBean, boolean isAdd) {
        // Rebuilds dataList from the detailBean field; without field ids the list stays empty and
        // no adapter is set.
        dataList.clear();
        if (detailBean == null || TextUtils.isEmpty(detailBean.getDisplayFieldsId())) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        //displayFieldsId  压实度,0，宽度1，弯沉2，平整度3 ，横坡度4
        if (detailBean.getDisplayFieldsId().indexOf(",") != -1) {

            // Each matched id adds one group, ordered by field id and not by its place in
            // displayFieldsId: for project 1, "3,0" gives compactness first, then planeness.
            String[] splitData = detailBean.getDisplayFieldsId().split(",");
            if (multiItems != null && multiItems.length > 0) {
                for (int i = 0; i < multiItems.length; i++) {//固定
                    for (int j = 0; j < splitData.length; j++) {//返回
                        if (splitData[j].equals(String.valueOf(i))) {
                            AddHeadBean headBean = new AddHeadBean();
                            String title = multiItems[i];
                            headBean.setTitle(title);
                            headBean.setShowType(showTypes[i]);
                            // Overwritten for each group, so afterwards detailBean's title is the
                            // last group's title.
                            detailBean.setTitle(title);
                            // In ADD a child-row group gets one empty row carrying the hint; in
                            // the detail view every such group shares the detail's child list and
                            // hides its head.
                            if (title.indexOf("[") != -1) {
                                //多选框
                                List<AddChildBean> childBeans = new ArrayList<>();
                                if (action.equals("ADD")) {
                                    for (int k = 0; k < 1; k++) {
                                        AddChildBean childBean = new AddChildBean();
                                        childBean.setTitle(title);
                                        childBean.setHiltTitle(multiHints[i]);
                                        childBeans.add(childBean);
                                    }
                                    headBean.setChildBeans(childBeans);
                                } else {
                                    headBean.setChildBeans(detailBean.getChildBeans());
                                    headBean.setIshideHead(true);
                                }
                            } else {
                                // Single fields show the hint, and in the detail view each one
                                // also gets the detail's value.
                                headBean.setHintText(multiHints[i]);
                                if (!action.equals("ADD")) {
                                    headBean.setValue(detailBean.getValue());
                                }
                            }

                            dataList.add(headBean);

                        }
                    }
                }
            }
        } else {
            // The single-id case builds one group exactly as one pass of the loop above does.
            int index = Integer.parseInt(detailBean.getDisplayFieldsId());

            AddHeadBean headBean = new AddHeadBean();
            String title = multiItems[index];
            headBean.setTitle(title);
            headBean.setShowType(showTypes[index]);
            detailBean.setTitle(title);
            if (title.indexOf("[") != -1) {
                //多选框
                if (action.equals("ADD")) {

                    List<AddChildBean> childBeans = new ArrayList<>();
                    for (int k = 0; k < 1; k++) {
                        AddChildBean childBean = new AddChildBean();
                        childBean.setTitle(title);
                        childBean.setHiltTitle(multiHints[index]);
                        childBeans.add(childBean);
                    }
                    headBean.setChildBeans(childBeans);
                } else {
                    headBean.setChildBeans(detailBean.getChildBeans());
                    headBean.setIshideHead(true);
                }
            } else {
                headBean.setHintText(multiHints[index]);
                if (!action.equals("ADD")) {
                    headBean.setValue(detailBean.getValue());
                }
            }
            dataList.add(headBean);

        }
        //嵌套列表
        recyAdapter = new RecyclerAddAplicAdapter(mContext, dataList);
        recyAdapter.setSys(true);
        recyclerView.setAdapter(recyAdapter);

        recyAdapter.setShowDetail(!action.equals("ADD"));
        recyAdapter.setActionItemClick(new RecyclerAddAplicAdapter.actionItemClick() {
            @Override
            public void actionChildItem(View view, int groupPos, final int childPos) {

                // Adding a row first copies all visible inputs into the beans, then refuses if a
                // shown row of the tapped group still has an empty required input.
                if (view.getId() == R.id.lin_add_child) {//新增子项
                    boolean dialogShow = saveCurPosData(groupPos, 1);
                    if (dialogShow) {//需要输入完整
                        AppUtil.toast(mContext, "请先完成信息填写,再增加");
                    } else {

                        List<AddChildBean> childBeans = dataList.get(groupPos).getChildBeans();
                        AddChildBean childBean = new AddChildBean();
                        childBean.setTitle(dataList.get(groupPos).getTitle());
                        // The new row reuses the first row's hint; a first row always exists
                        // because deletion never removes the last one.
                        childBean.setHiltTitle(dataList.get(groupPos).getChildBeans().get(0).getHiltTitle());
                        childBeans.add(childBean);
                        recyAdapter.notifyDataSetChanged();

                    }
                } else if (view.getId() == R.id.rel_delete_item) {//删除子项
                    // Inputs are saved first with no check, since -1 matches neither check, so the
                    // beans hold the typed text before the adapter redraws.
                    saveCurPosData(groupPos, -1);
                    List<AddChildBean> childBeans = dataList.get(groupPos).getChildBeans();
                    // A group keeps at least one row; with two rows, deleting row 1 leaves only
                    // row 0.
                    if (childBeans != null && childBeans.size() > 1) {//删除不可小于1项
                        childBeans.remove(childPos);
                        dataList.get(groupPos).setChildBeans(childBeans);
                        recyAdapter.notifyDataSetChanged();
                    } else {
                        AppUtil.toast(mContext, "仅剩一项不可删除");
                    }
                }
            }
        });
    }

    /**
     * 遍历当前所有输入数据
     */
    private boolean saveCurPosData(int position, int isAdd) {
        //保存数据
        boolean dialogShow = false;
        // Copies the text in the on-screen rows into dataList and returns a flag. position selects
        // the group to check and isAdd the check: 1 flags an empty required child input, 0 flags a
        // filled single value, and any other value only copies.
        int itemCount = dataList.size();
        if (itemCount > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getChildBeans() != null && dataList.get(i).getChildBeans().size() > 0) {
                    // Child rows are read from the group's nested RecyclerView; findViewByPosition
                    // returns null for rows that are not laid out, and those keep their earlier
                    // bean values.
                    RecyclerView recyclerView = dataList.get(i).getChildRecycler();
                    List<AddChildBean> childBeans = dataList.get(i).getChildBeans();
                    for (int j = 0; j < childBeans.size(); j++) {

                        View view = recyclerView.getLayoutManager().findViewByPosition(j);
                        if (view == null) {
                            continue;
                        }
                        OptionLayout optionLayout = view.findViewById(R.id.opt_child_item);

                        childBeans.get(j).setValue(optionLayout.getEditText());
                        // The row shape is read from showTypes at list position i; type 2 rows
                        // also carry start and end stake numbers.
                        if (showTypes[i] == 2) {
                            NoInterceptEventEditText startEditText = view.findViewById(R.id.edit_start_zh_km);
                            NoInterceptEventEditText endEditText = view.findViewById(R.id.edit_end_zh_km);

                            childBeans.get(j).setKStakeNo(startEditText.getText().toString());
                            childBeans.get(j).setMStakeNo(endEditText.getText().toString());
                            // In the checked group, a row with an empty stake number or an empty
                            // value sets the flag.
                            if (i == position && isAdd == 1) {
                                if (TextUtils.isEmpty(startEditText.getText().toString()) || TextUtils.isEmpty(endEditText.getText().toString()) || TextUtils.isEmpty(optionLayout.getEditText())) {
                                    dialogShow = true;
                                }
                            }

                        } else if (showTypes[i] == 1) {
                            if (i == position && isAdd == 1) {
                                if (TextUtils.isEmpty(optionLayout.getEditText())) {
                                    dialogShow = true;
                                }
                            }
                        }
                    }
                } else {
                    // Groups without child rows are rows of the outer list, found at their list
                    // position.
                    RecyclerView recyclerView = this.recyclerView;

                    View view = recyclerView.getLayoutManager().findViewByPosition(i);
                    if (view == null) {
                        continue;
                    }
                    OptionLayout optionLayout = view.findViewById(R.id.opt_group_item);
                    dataList.get(i).setValue(optionLayout.getEditText());

                    // With isAdd 0, the flag means the single value is filled, not empty.
                    if (i == position && isAdd == 0) {
                        if (!TextUtils.isEmpty(optionLayout.getEditText())) {
                            dialogShow = true;
                        }
                    }
                }
            }
        }
        return dialogShow;
    }

    @OnClick({R.id.text_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_apply:
                // Submit goes ahead only when isFastClick returns true; it copies all visible
                // inputs with no group check, then validates and sends.
                if (ClickEffectUtil.isFastClick()) {
                    saveCurPosData(-1, -1);
                    isDataEmpty();
                }
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;

        // Non-zero result codes get no handling beyond the base class; success is handled per
        // request id.
        if (result.getCode() == 0) {
            switch (msg.what) {
                case R.id.cache_applicate_data://提交检测数据
                    this.showDialogTip("提交成功", true, getResources().getDrawable(R.mipmap.icon_submit_success), false);
                    break;
                case R.id.get_applicate_detail:
                    // The form is built only now, because the field ids that decide its groups
                    // come from this detail.
                    detailBean = (ApplicateDetailBean) result.getData();
                    showTitle(detailBean, action.equals("ADD"));
                    break;
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> failMessageList) {

    }

}
