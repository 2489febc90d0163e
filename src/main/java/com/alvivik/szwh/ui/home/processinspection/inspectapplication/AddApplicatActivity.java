/*
 * Drives the review screen for one inspection application: it shows the measurement rows that fit
 * the application's check project, loads the saved review detail into them, and lets the user save
 * a draft, assign fields to someone else, pass or reject. The intent's InspectApplyBean selects
 * the row titles, hints and input types in init. initRecycler turns these into dataList, the
 * single model shared by the adapter, the input snapshot, detail filling and payload building.
 * Before any action, saveCurPosData copies the visible inputs into the beans, and cacheAndWtData
 * then checks them and sends a request. Answers arrive in onSuccessResponse, and the person
 * pickers answer in onActivityResult.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectapplication;

import android.content.Intent;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.processinspection.OptionDealManActivity;
import com.alvivik.szwh.ui.home.processinspection.ProcessinspectLogic;
import com.alvivik.szwh.ui.home.processinspection.adapter.RecyclerAddAplicAdapter;
import com.alvivik.szwh.ui.home.processinspection.bean.AddChildBean;
import com.alvivik.szwh.ui.home.processinspection.bean.AddHeadBean;
import com.alvivik.szwh.ui.home.processinspection.bean.ApplicaWtBean;
import com.alvivik.szwh.ui.home.processinspection.bean.ApplicateDetailBean;
import com.alvivik.szwh.ui.home.processinspection.bean.DealManOptBean;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectApplyBean;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectBean;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectionVerifyListVO;
import com.alvivik.szwh.ui.home.processinspection.bean.PassApplicateBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 报验申请--添加申请
 */
public class AddApplicatActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.option_bw_item)
    OptionLayout optionBwItem;
    @BindView(R.id.option_type_item)
    OptionLayout optionTypeItem;
    @BindView(R.id.edit_input_remark)
    NoInterceptEventEditText editText;
    @BindView(R.id.recycler_add_applicate)
    RecyclerView recyclerView;
    @BindView(R.id.lin_remark_layout)
    LinearLayout layoutRemark;
    @BindView(R.id.lin_add_applicate_item)
    LinearLayout layoutAdd;
    @BindView(R.id.text_wt_cache)
    TextView textWtCache;
    @BindView(R.id.lin_action_add_layout)
    LinearLayout examinAddLayout;
    @BindView(R.id.image_examine_state)
    ImageView imageExamState;
    /**
     * Registered in init; it sends every detail, save, delegate, pass and reject request, and each
     * answer comes back tagged with the resource id passed in.
     */
    private ProcessinspectLogic processLogic;
    /**
     * Comes from the DATA_INTENT extra; its id keys every request, and its check project picks the
     * rows.
     */
    private InspectApplyBean reportBean;  //传递过来的报验申请item详情信息
    /**
     * Holds the "APPLICATE_ACTION" extra; only the value "ADD" gives an editable screen.
     */
    private String action;  //是否是新增
    /**
     * Built when pass or reject starts; it must still be set when the pass picker returns, because
     * onActivityResult adds the chosen users to it before sending.
     */
    private PassApplicateBean passBean;
    /**
     * Created only when multiItems has entries, so calls made later in detailData need init to
     * have chosen one of the four check projects.
     */
    private RecyclerAddAplicAdapter recyAdapter;
    /**
     * Filled by the detail response; its id and displayFieldsId decide whether requests update an
     * existing review and whether fields may still be assigned.
     */
    private ApplicateDetailBean detailBean;
    /**
     * Row titles. A title containing "[" becomes a row with a list of child entries; any other
     * title becomes a single-value row.
     */
    private String[] multiItems;
    /**
     * Input hints, one per multiItems entry at the same index; they are copied onto each child or
     * single row.
     */
    private String[] multiHints;
    /**
     * Input kind per row, at the same index as multiItems; saveCurPosData and cacheAndWtData read
     * it to decide whether stake numbers count.
     */
    private int[] showTypes;
    /**
     * Suppresses the "saved" dialog while the save is only the first half of an assignment, so
     * just the assignment result is shown.
     */
    private boolean isNeedDialog = true;
    /**
     * Set false only in detailData, when every row is assigned and the project is not 1; the save
     * button then does nothing.
     */
    private boolean isCouldCache = true;  //委托后  暂存置灰
    /**
     * One AddHeadBean per multiItems entry, in the same order, so a row index is also an index
     * into multiItems, multiHints and showTypes.
     */
    private List<AddHeadBean> dataList = new ArrayList<>();
    /**
     * Built in cacheAndWtData when fields are assigned and completed in onActivityResult with the
     * chosen person, so the picker result needs it to exist.
     */
    private ApplicaWtBean applicaWtBean;
    /**
     * Both pickers use this one request code; onActivityResult tells them apart by the type of
     * object they return.
     */
    private int curRequestCode = 10000;
    //过滤备注中的非法字符
    private InputFilter inputFilter = new InputFilter() {
        // A negated character class: it matches any character that is not an ASCII letter, digit,
        // CJK ideograph in the given range or one of the listed punctuation marks.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks the whole inserted chunk at once: a single disallowed character drops the
            // entire paste or keystroke, while returning null keeps the input unchanged.
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                AppUtil.toast(mContext, "非法字符！");
                return "";
            }
        }
    };

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("报验审核")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> ids) {
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_applicate_add;
    }

    /**
     * Reads the intent, sets the labels and row definitions for the check project, builds the rows
     * and then requests the saved detail. The rows must exist before the detail answer arrives,
     * because detailData writes into them.
     */
    @Override
    public void init() {
        processLogic = registLogic(new ProcessinspectLogic(this, mContext));
        // Without the extra, reportBean stays null and multiItems stays unset, so no rows are
        // built.
        if (getIntent() != null && getIntent().getSerializableExtra(Constants.DATA_INTENT) != null) {
            reportBean = (InspectApplyBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
            action = getIntent().getStringExtra("APPLICATE_ACTION");
            // Projects 1 to 4 each have their own pair of header labels and row set; any other
            // value leaves the arrays null, so initRecycler builds nothing.
            switch (reportBean.getCheckProject()) {
                case 4:
                    optionBwItem.setEditText(reportBean.getPlaceName());
                    optionTypeItem.setEditText(reportBean.getMaterialTypeName());
                    optionBwItem.setTitleText("部位:");
                    optionTypeItem.setTitleText("材料类型:");
                    // Both rows are multi rows with showType 2, so every entry also asks for start
                    // and end stake numbers.
                    multiItems = new String[]{"压实度（%）[multi]", "厚度（mm）[multi]"};
                    multiHints = new String[]{"平均值、保留一位小数(1)", "平均值、整数(0)"};
                    showTypes = new int[]{2, 2};
                    break;
                case 3:
                    optionBwItem.setEditText(reportBean.getPositionName());
                    optionBwItem.setTitleText("部位:");
                    if (!TextUtils.isEmpty(reportBean.getConstructionProcess())) {
                        optionTypeItem.setEditText(reportBean.getConstructionProcess());
                        optionTypeItem.setTitleText("施工工序:");
                        // When a construction process is given, "钢筋安装" selects the rebar rows, and
                        // every other process gets the concrete strength and geometry rows.
                        if (reportBean.getConstructionProcess().equals("钢筋安装")) {
                            multiItems = new String[]{"受力钢筋间距（mm）[multi]", "钢保厚度（mm）[multi]"};
                            multiHints = new String[]{"平均值、整数(0)", "平均值、整数(0)"};
                            showTypes = new int[]{1, 1};
                        } else {
                            multiItems = new String[]{"混凝土强度（MPa）[multi]", "几何尺寸偏差（mm）[multi]"};
                            multiHints = new String[]{"平均值、2位小数(2)", "平均值、整数(0)"};
                            showTypes = new int[]{1, 1};
                        }
                    } else {
                        // With no process, the second header shows the component number instead,
                        // and the concrete rows are used.
                        optionTypeItem.setEditText(reportBean.getBuildNumber());
                        optionTypeItem.setTitleText("构件编号:");
                        multiItems = new String[]{"混凝土强度（MPa）[multi]", "几何尺寸偏差（mm）[multi]"};
                        multiHints = new String[]{"平均值、2位小数(2)", "平均值、整数(0)"};
                        showTypes = new int[]{1, 1};
                    }
                    break;
                case 2:
                    optionBwItem.setEditText(reportBean.getCulvertName());
                    optionTypeItem.setEditText(reportBean.getPouringFormName());
                    optionBwItem.setTitleText("名称:");
                    optionTypeItem.setTitleText("浇筑方式:");
                    // The title has no "[" marker, so this project gets one single-value row with
                    // no children.
                    multiItems = new String[]{"混凝土强度"};
                    multiHints = new String[]{"平均值、整数(0)"};
                    showTypes = new int[]{-1};
                    break;
                case 1:
                    optionBwItem.setEditText(reportBean.getLocationName());
                    optionTypeItem.setEditText(reportBean.getHorizon());
                    optionBwItem.setTitleText("区位:");
                    optionTypeItem.setTitleText("层位:");
                    // Reads back the location name set just above; only "上路床" adds the width row
                    // and the three single-value rows. Elsewhere only compactness is shown.
                    if (optionBwItem.getEditText().equals("上路床")) {
                        multiItems = new String[]{"压实度（%）[multi]", "宽度（mm）[multi]", "弯沉（mm）", "平整度（mm）", "横坡（%）"};
                        multiHints = new String[]{"平均值、保留一位小数(1)", "平均值、2位小数(2)", "平均值、整数(0)", "平均值、2位小数(2)", "平均值、2位小数(2)"};
                        showTypes = new int[]{2, 2, -1, -1, -1};
                    } else {
                        multiItems = new String[]{"压实度（%）[multi]"};
                        multiHints = new String[]{"平均值、保留一位小数(1)"};
                        showTypes = new int[]{2};
                    }
                    // The remark field is shown only for project 1; only this project sends the
                    // remark in pass and reject payloads.
                    layoutRemark.setVisibility(View.VISIBLE);
                    break;
            }
            // In ADD mode the remark is editable, with the character filter above and a
            // 50-character limit. In any other mode the action bar is hidden, which makes the
            // screen read-only.
            if (action.equals("ADD")) {
                editText.setInterceptEvent(true);
                InputFilter[] filters = {inputFilter, new InputFilter.LengthFilter(50)};
                editText.setFilters(filters);
            } else {
                examinAddLayout.setVisibility(View.GONE);
            }
        }
        //初始化加载数据
        initRecycler();
        showProgress();
        // The answer comes back as get_applicate_detail and is handled in onSuccessResponse, which
        // stores detailBean and calls detailData.
        processLogic.inspectionVerifyDetail(reportBean.getId(), R.id.get_applicate_detail);
        //点击取消
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View view) {
                AddApplicatActivity.this.finish();
            }
        });
        //点击确定  提交驳回
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                // This listener submits the rejection. The payload is rebuilt from the current
                // rows, and its status is set to "3".
                showProgress();
                passBean = getPassApplicateBean();
                if (null != passBean) {
                    passBean.setStatus("3");
                    ProjectBean projectBean = new ProjectBean();
                    // Uses the project saved in shared preferences; if none is stored, a blank
                    // ProjectBean supplies the project code.
                    Object obj = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_SELECTED_PROJECT);
                    if (obj instanceof ProjectBean) {
                        projectBean = (ProjectBean) obj;
                    }
                    passBean.setProjectCode(projectBean.getProjectCode());
                    processLogic.passThrough(passBean, R.id.reject_applicate_data);
                }
            }
        });
    }

    //初始化检测项目
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Builds one AddHeadBean per row definition. Multi rows start with exactly one empty child
        // so there is always an entry to fill.
        if (null != multiItems && multiItems.length > 0) {
            for (int i = 0; i < multiItems.length; i++) {
                AddHeadBean headBean = new AddHeadBean();
                String itemTitle = multiItems[i];
                headBean.setTitle(itemTitle);
                headBean.setShowType(showTypes[i]);  //2:带起止桩号  1:仅数值  -1:单个输入框
                // The "[" in titles such as "…[multi]" is what marks a row that holds child
                // entries.
                if (itemTitle.indexOf("[") != -1) {
                    List<AddChildBean> childBeans = new ArrayList<>();
                    for (int j = 0; j < 1; j++) {
                        AddChildBean childBean = new AddChildBean();
                        childBean.setTitle(itemTitle);
                        childBean.setHiltTitle(multiHints[i]);
                        childBeans.add(childBean);
                    }
                    headBean.setChildBeans(childBeans);
                } else {
                    headBean.setHintText(multiHints[i]);
                }
                dataList.add(headBean);
            }
            // The adapter gets dataList itself, not a copy, so later changes to its beans show up
            // after notifyDataSetChanged.
            recyAdapter = new RecyclerAddAplicAdapter(mContext, dataList);
            recyclerView.setAdapter(recyAdapter);
            recyAdapter.setWtItemClick(new RecyclerAddAplicAdapter.wtItemClick() {
                @Override
                public void wtItemclick(int pos) {
                    // Assignment can be toggled only for rows not assigned by the loaded detail,
                    // and only while the detail has no displayFieldsId. Once assigned on the
                    // server, the choice is fixed.
                    if (!dataList.get(pos).isDetailWt()) {
                        if (detailBean == null || TextUtils.isEmpty(detailBean.getDisplayFieldsId())) {
                            // The check with type 0 returns true when the row already has any
                            // value, and a filled row cannot be assigned.
                            if (saveCurPosData(pos, 0)) {
                                AppUtil.toast(mContext, "已填写,无法委托");
                            } else {
                                //用于过滤当前的填写项   得保存一下当前的数据
                                dataList.get(pos).setWt(!dataList.get(pos).isWt());
                                recyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
            // Child add and delete buttons. Both snapshot the visible inputs first, so the rebind
            // after notifyDataSetChanged does not lose typed text.
            recyAdapter.setActionItemClick(new RecyclerAddAplicAdapter.actionItemClick() {
                @Override
                public void actionChildItem(View view, int pos, int itemPos) {
                    if (view.getId() == R.id.lin_add_child) {
                        //判断当前的填写项是否都填写了
                        if (saveCurPosData(pos, 1)) {
                            AppUtil.toast(mContext, "请先完成信息填写,再增加");
                        } else {
                            List<AddChildBean> curChildBeans = dataList.get(pos).getChildBeans();
                            AddChildBean childBean = new AddChildBean();
                            // The new child gets the title and hint at the row index, which works
                            // because dataList follows the order of multiItems.
                            childBean.setTitle(multiItems[pos]);
                            childBean.setHiltTitle(multiHints[pos]);
                            curChildBeans.add(childBean);
                            recyAdapter.notifyDataSetChanged();
                        }
                    } else if (view.getId() == R.id.rel_delete_item) {
                        // Saves first so the other entries keep their typed values after the
                        // removal and rebind.
                        saveCurPosData(pos, -1);
                        List<AddChildBean> curChildBeans = dataList.get(pos).getChildBeans();
                        // At least one entry must stay. For example, with two entries, deleting
                        // index 1 leaves one, and a further delete only shows the toast.
                        if (null != curChildBeans && curChildBeans.size() > 1) {
                            curChildBeans.remove(itemPos);
                            dataList.get(pos).setChildBeans(curChildBeans);
                            recyAdapter.notifyDataSetChanged();
                        } else {
                            AppUtil.toast(mContext, "仅剩一项不可删除");
                        }
                    }
                }
            });
        }
    }

    //保存各项填写的数据  type 0:委托前检查当前项是否已填写  1:添加前检查当前项是否有未填写  -1:仅保存
    private boolean saveCurPosData(int pos, int type) {
        // Becomes true only when the row at pos fails the check for the given type; with pos -1
        // nothing is checked, and the call only saves.
        boolean isFilter = false;
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                // Rows with children read each child's view from that row's own child
                // RecyclerView, by child position.
                if (dataList.get(i).getChildBeans() != null && dataList.get(i).getChildBeans().size() > 0) {
                    RecyclerView childRecycler = dataList.get(i).getChildRecycler();
                    List<AddChildBean> childBeans = dataList.get(i).getChildBeans();
                    for (int j = 0; j < childBeans.size(); j++) {
                        View childView = childRecycler.getLayoutManager().findViewByPosition(j);
                        // Children without a laid-out view are skipped, so their beans keep their
                        // earlier values.
                        if (childView == null) {
                            continue;
                        }
                        OptionLayout optionLayout = childView.findViewById(R.id.opt_child_item);
                        childBeans.get(j).setValue(optionLayout.getEditText());
                        // Stake rows also store start and end stake text. For type 0, any filled
                        // field blocks assignment; for type 1, any empty field blocks adding.
                        // Example: start stake "K1" with no value gives true for both types.
                        if (showTypes[i] == 2) {
                            NoInterceptEventEditText startStakeNo = childView.findViewById(R.id.edit_start_zh_km);
                            NoInterceptEventEditText endStakeNo = childView.findViewById(R.id.edit_end_zh_km);
                            childBeans.get(j).setKStakeNo(startStakeNo.getText().toString());
                            childBeans.get(j).setMStakeNo(endStakeNo.getText().toString());
                            if (i == pos) {
                                if (type == 0) {
                                    //委托  过滤全部为空或者部分不为空
                                    if (TextUtils.isEmpty(startStakeNo.getText().toString()) && TextUtils.isEmpty(endStakeNo.getText().toString()) && TextUtils.isEmpty(optionLayout.getEditText())) {
                                    } else {
                                        isFilter = true;
                                    }
                                } else if (type == 1) {
                                    //添加  过滤 保证每个的都填写完整
                                    if (TextUtils.isEmpty(startStakeNo.getText().toString()) || TextUtils.isEmpty(endStakeNo.getText().toString()) || TextUtils.isEmpty(optionLayout.getEditText())) {
                                        isFilter = true;
                                    }
                                }
                            }
                        } else if (showTypes[i] == 1) {
                            if (i == pos) {
                                if (type == 0) {
                                    if (TextUtils.isEmpty(optionLayout.getEditText())) {
                                    } else {
                                        isFilter = true;
                                    }
                                } else if (type == 1) {
                                    if (TextUtils.isEmpty(optionLayout.getEditText())) {
                                        isFilter = true;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Single-value rows are read from the outer list at the row's own position.
                    // Only type 0 checks them, and type 1 never blocks a row without children.
                    View view = recyclerView.getLayoutManager().findViewByPosition(i);
                    if (view == null) {
                        continue;
                    }
                    OptionLayout optionLayout = view.findViewById(R.id.opt_group_item);
                    dataList.get(i).setValue(optionLayout.getEditText());
                    //委托时(type==0)当前项已填写则不可委托
                    if (i == pos && type == 0) {
                        if (!(TextUtils.isEmpty(optionLayout.getEditText()))) {
                            isFilter = true;
                        }
                    }
                }
            }
        }
        // Each child and row is checked in turn, so one failing entry in row pos is enough to
        // return true.
        return isFilter;
    }

    //组装审核提交参数
    private PassApplicateBean getPassApplicateBean() {
        // Builds the pass and reject payload; it is never null, although callers still check.
        PassApplicateBean passApplicateBean = new PassApplicateBean();
        passApplicateBean.setInspectionApplyId(reportBean.getId());
        if (reportBean.getCheckProject() == 1) {
            // The remark is sent only for project 1, with every space removed. For example, "a b "
            // becomes "ab".
            passApplicateBean.setRemark(editText.getText().toString().replaceAll(" ", ""));
        }
        // The review id is added only when a detail with an id was loaded, which links the
        // decision to that saved review.
        if (null != detailBean && !TextUtils.isEmpty(detailBean.getId())) {
            passApplicateBean.setInspectionVerifyId(detailBean.getId());
        }
        passApplicateBean.setInspectionVerifyListVO(getVerfiListVo());
        return passApplicateBean;
    }

    //设置数据
    private void detailData(ApplicateDetailBean detail) {
        // beanList holds the child lists of the multi rows, in row order. groupData holds the
        // single-row values that follow them.
        List<List<AddChildBean>> beanList = new ArrayList<>();
        String[] groupData = null;
        // Project 1 sends compactness and, on "上路床", width as child lists. Curvature, planeness
        // and cross slope fill the single rows after them.
        if (reportBean.getCheckProject() == 1) {
            editText.setText(detail.getRemark());
            beanList.add(detail.getCompactness());
            if (optionBwItem.getEditText().equals("上路床")) {
                beanList.add(detail.getWidth());  //宽度
            }
            groupData = new String[]{detail.getCurvature(), detail.getPlaneness(), detail.getCrossSlope()};
        } else if (reportBean.getCheckProject() == 2) {
            groupData = new String[]{detail.getHdConcreteStrength()};
        } else if (reportBean.getCheckProject() == 3) {
            // Project 3 without a construction process loads nothing, so its rows keep their
            // initial empty entries.
            if (!TextUtils.isEmpty(reportBean.getConstructionProcess())) {
                if (reportBean.getConstructionProcess().equals("钢筋安装")) {
                    beanList.add(detail.getStressRebarSpacing());
                    beanList.add(detail.getRebarThickness());
                } else {
                    beanList.add(detail.getConcreteStrength());
                    beanList.add(detail.getGeometrySize());
                }
            }
        } else if (reportBean.getCheckProject() == 4) {
            // Three lists are added, but only as many as there are rows are used. With two rows,
            // the third list is ignored because of the i < dataList.size() check.
            beanList.add(detail.getCompactness());
            beanList.add(detail.getThickness());
            beanList.add(detail.getLwStrength());
        }
        for (int i = 0; i < beanList.size(); i++) {
            // A null list leaves that row's initial empty child in place. In read-only mode, rows
            // that get data also hide their add and delete controls.
            if (beanList.get(i) != null && i < dataList.size()) {
                List<AddChildBean> childBeans = beanList.get(i);
                dataList.get(i).setChildBeans(childBeans);
                //编辑状态隐藏添加与删除
                if (!action.equals("ADD")) {
                    dataList.get(i).setIshideHead(true);
                }
            }
        }
        //给单值项赋值
        if (null != groupData && groupData.length > 0) {
            // Single values start right after the multi rows. For "上路床", beanList has 2 entries,
            // so the 3 values go to rows 2, 3 and 4; for project 2, beanList is empty and the
            // value goes to row 0.
            for (int i = 0; i < groupData.length; i++) {
                if (null != groupData[i]) {
                    dataList.get(beanList.size() + i).setValue(groupData[i]);
                }
            }
        }
        if (action.equals("ADD")) {
            // displayFieldsId lists assigned row indices. "0,2" marks rows 0 and 2, and "1" marks
            // row 1. Such rows are flagged both as assigned and as fixed by the detail, so they
            // can no longer be toggled.
            if (!TextUtils.isEmpty(detail.getDisplayFieldsId())) {
                if (detail.getDisplayFieldsId().indexOf(",") != -1) {
                    String[] wtArr = detail.getDisplayFieldsId().split(",");
                    for (int i = 0; i < dataList.size(); i++) {
                        for (int j = 0; j < wtArr.length; j++) {
                            if (wtArr[j].equals(String.valueOf(i))) {
                                dataList.get(i).setWt(true);
                                dataList.get(i).setDetailWt(true);
                                break;
                            }
                        }
                    }
                } else {
                    // With no comma, the whole string must be one integer row index that is inside
                    // dataList.
                    int pos = Integer.parseInt(detail.getDisplayFieldsId());
                    dataList.get(pos).setWt(true);
                    dataList.get(pos).setDetailWt(true);
                }
            }
            // Counts assigned rows and sets the hints again on every child, so loaded entries show
            // the same hint as new ones.
            int wtNum = 0;
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isWt()) wtNum++;
                if (dataList.get(i).getChildBeans() != null && dataList.get(i).getChildBeans().size() > 0) {
                    for (int j = 0; j < dataList.get(i).getChildBeans().size(); j++) {
                        dataList.get(i).getChildBeans().get(j).setHiltTitle(multiHints[i]);
                    }
                }
            }
            //全部委托时置灰暂存
            if (reportBean.getCheckProject() != 1 && wtNum == multiItems.length) {
                // When every row is assigned (projects 2 to 4), the save button turns grey and
                // isCouldCache stops it from working.
                textWtCache.setBackground(mContext.getResources().getDrawable(R.drawable.corner_reset_bg));
                textWtCache.setTextColor(mContext.getResources().getColor(R.color.text_color_9b9b9b));
                isCouldCache = false;
            }
            // In ADD mode the adapter shows editable inputs. Otherwise it shows the detail view,
            // the remark and a pass or reject icon for status "2" or "3"; other status values
            // leave the icon visible without setting it.
            recyAdapter.setShowDetail(false);
        } else {
            recyAdapter.setShowDetail(true);
            editText.setText(TextUtils.isEmpty(detail.getRemark()) ? "" : detail.getRemark());
            if (!TextUtils.isEmpty(detail.getStatus())) {
                imageExamState.setVisibility(View.VISIBLE);
                if (detail.getStatus().equals("2")) {
                    imageExamState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_examine_pass));
                } else if (detail.getStatus().equals("3")) {
                    imageExamState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_examine_reject));
                }
            }
        }
        recyAdapter.notifyDataSetChanged();
    }

    //根据检测项目组装检测数据
    private InspectionVerifyListVO getVerfiListVo() {
        // Maps rows to payload fields by fixed index, so the row order built in init must match
        // the order used here.
        InspectionVerifyListVO inspectionVerifyListVO = new InspectionVerifyListVO();
        switch (reportBean.getCheckProject()) {
            // Project 1 always sends row 0's compactness list. Only on "上路床" are rows 1 to 4
            // added, as width, curvature, planeness and cross slope.
            case 1:
                inspectionVerifyListVO.setCompactness(dataList.get(0).getChildBeans());
                if (optionBwItem.getEditText().equals("上路床")) {
                    inspectionVerifyListVO.setWidth(dataList.get(1).getWidth());
                    inspectionVerifyListVO.setCurvature(dataList.get(2).getValue());
                    inspectionVerifyListVO.setPlaneness(dataList.get(3).getValue());
                    inspectionVerifyListVO.setCrossSlope(dataList.get(4).getValue());
                }
                break;
            case 2:
                inspectionVerifyListVO.setHdConcreteStrength(dataList.get(0).getValue());
                break;
            case 3:
                // Only "钢筋安装" and "混凝土浇筑" fill fields; any other process, or none, sends empty
                // measurement data.
                if (!TextUtils.isEmpty(reportBean.getConstructionProcess())) {
                    if (reportBean.getConstructionProcess().equals("钢筋安装")) {
                        inspectionVerifyListVO.setStressRebarSpacing(dataList.get(0).getChildBeans());
                        inspectionVerifyListVO.setRebarThickness(dataList.get(1).getChildBeans());
                    } else if (reportBean.getConstructionProcess().equals("混凝土浇筑")) {
                        inspectionVerifyListVO.setConcreteStrength(dataList.get(0).getChildBeans());
                        inspectionVerifyListVO.setGeometrySize(dataList.get(1).getChildBeans());
                    }
                }
                break;
            // Project 4 sends the first two rows as compactness and thickness lists.
            case 4:
                inspectionVerifyListVO.setCompactness(dataList.get(0).getChildBeans());
                inspectionVerifyListVO.setThickness(dataList.get(1).getChildBeans());
                break;
        }
        return inspectionVerifyListVO;
    }

    /**
     * Builds the draft-save payload from the same measurement data as a decision. Unlike the
     * decision payload, it always carries the remark, with spaces kept.
     */
    private InspectBean cacheData() {
        InspectBean inspectBean = new InspectBean();
        // Sets the review id only when one exists, so an earlier saved review is the one updated.
        if (null != detailBean && !TextUtils.isEmpty(detailBean.getId())) {
            inspectBean.setId(detailBean.getId());
        }
        inspectBean.setInspectionApplyId(reportBean.getId());
        inspectBean.setRemark(editText.getText().toString());
        inspectBean.setInspectionVerifyListVO(getVerfiListVo());
        return inspectBean;
    }

    //缓存  委托
    private void cacheAndWtData(String status) {
        // status "1" saves a draft and may assign fields, "2" passes and "3" rejects. It reads
        // only the bean values, so callers must run saveCurPosData first.
        if (dataList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int wtNum = 0;
            boolean isPartHasData = false;  //是否有未填写完整的项
            boolean isPartFill = false;  //是否有桩号项只填写了一部分
            boolean isWt = false;
            boolean isFill = false;
            // Each row is either counted as assigned or checked for data. isFill becomes true when
            // any unassigned row has input; for project 1, a non-empty remark also counts as
            // input.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isWt()) {
                    isWt = dataList.get(i).isWt();
                    // Collects assigned row indices into a comma list. For example, assigned rows
                    // 0 and 2 give "0,2" and wtNum 2.
                    builder.append(TextUtils.isEmpty(builder.toString()) ? i + "" : "," + i);
                    wtNum++;
                } else {
                    if (dataList.get(i).getTitle().contains("[")) {
                        int showType = dataList.get(i).getShowType();
                        // Only positive show types have child entries to check here; a row with
                        // showType -1 and a marker title is skipped.
                        if (showType > 0) {
                            for (int j = 0; j < dataList.get(i).getChildBeans().size(); j++) {
                                AddChildBean childBean = dataList.get(i).getChildBeans().get(j);
                                if (showType == 2) {
                                    // A stake entry with all three fields empty counts as filled
                                    // only for a project 1 save with a remark.
                                    if (TextUtils.isEmpty(childBean.getKStakeNo()) && TextUtils.isEmpty(childBean.getMStakeNo()) && TextUtils.isEmpty(childBean.getValue())) {
                                        if (status.equals("1") && reportBean.getCheckProject() == 1 && !TextUtils.isEmpty(editText.getText().toString())) {
                                            isFill = true;
                                        }
                                    } else if (TextUtils.isEmpty(childBean.getKStakeNo()) || TextUtils.isEmpty(childBean.getMStakeNo()) || TextUtils.isEmpty(childBean.getValue())) {
                                        // A partly filled stake entry sets isPartFill, which stops
                                        // both loops. It also replaces isFill with the remark rule
                                        // for a project 1 save.
                                        isFill = status.equals("1") && reportBean.getCheckProject() == 1 && !TextUtils.isEmpty(editText.getText().toString());
                                        isPartFill = true;
                                        break;
                                    } else {
                                        // An entry with start, end and value all filled counts as
                                        // input.
                                        isFill = true;
                                    }
                                } else {
                                    // Value-only entries count as input when they have a value, or
                                    // for project 1 when the remark is filled.
                                    if (!(TextUtils.isEmpty(childBean.getValue())) || (reportBean.getCheckProject() == 1 && !TextUtils.isEmpty(editText.getText().toString()))) {
                                        isFill = true;
                                    }
                                }
                            }
                        }
                    } else {
                        // Single rows follow the same rule as value-only entries.
                        if (!(TextUtils.isEmpty(dataList.get(i).getValue())) || (reportBean.getCheckProject() == 1 && !TextUtils.isEmpty(editText.getText().toString()))) {
                            isFill = true;
                        }
                    }
                }
                //判断是否有未填写完整的项
                if (dataList.get(i).getTitle().contains("[")) {
                    // This completeness check runs for every row, assigned or not. Any empty field
                    // anywhere sets isPartHasData, so pass and reject need every row complete.
                    int showType = dataList.get(i).getShowType();
                    if (showType > 0) {
                        for (int j = 0; j < dataList.get(i).getChildBeans().size(); j++) {
                            AddChildBean childBean = dataList.get(i).getChildBeans().get(j);
                            if (showType == 2) {
                                if (TextUtils.isEmpty(childBean.getKStakeNo()) || TextUtils.isEmpty(childBean.getMStakeNo()) || TextUtils.isEmpty(childBean.getValue())) {
                                    isPartHasData = true;
                                }
                            } else {
                                if (TextUtils.isEmpty(childBean.getValue())) {
                                    isPartHasData = true;
                                }
                            }
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(dataList.get(i).getValue())) {
                        isPartHasData = true;
                    }
                }
                // After a partly filled stake row, no later rows are examined.
                if (isPartFill) {
                    break;
                }
            }
            // Completeness is required for pass, for reject, for a partly filled stake row on
            // save, and for a save with no input while assignment is already done ("暂存") or
            // nothing is assigned. Example: a save with start stake only gives "数据不全", and no
            // request is sent.
            if (status.equals("2") || status.equals("3")
                    || (status.equals("1") && !isFill && (textWtCache.getText().toString().equals("暂存") || !isWt))
                    || (status.equals("1") && isPartFill)) {
                if (isPartHasData) {
                    AppUtil.toast(mContext, "数据不全");
                    return;
                }
            }
            if (status.equals("1")) {
                // A draft is sent when there is input, or when every project 1 row is assigned.
                // Otherwise the save sends nothing.
                if (isFill || (wtNum == dataList.size() && reportBean.getCheckProject() == 1)) {
                    InspectBean bean = cacheData();
                    processLogic.updateInspectionVerify(bean, R.id.cache_applicate_data);
                }
                // Assignment starts only when some row is assigned, the detail has loaded, and the
                // detail has no assigned fields yet. The picker's answer completes it in
                // onActivityResult.
                if (isWt && (null != detailBean && TextUtils.isEmpty(detailBean.getDisplayFieldsId()))) {
                    // The save sent just above would otherwise show its own success dialog before
                    // the assignment result.
                    isNeedDialog = false;  //防止出现两次对话框
                    applicaWtBean = new ApplicaWtBean();
                    applicaWtBean.setInspectionApplyId(reportBean.getId());
                    applicaWtBean.setDisplayFieldsId(builder.toString());
                    // Opens the person picker in single choice mode, type "4", limited to the
                    // application's tender.
                    Intent intent = new Intent(mContext, OptionDealManActivity.class);
                    intent.putExtra("IS_SINGLE_CHOICE", "true");
                    intent.putExtra("IS_CHOICE_TYPE", "4");
                    intent.putExtra("tenderId", reportBean.getTenderId());
                    startActivityForResult(intent, curRequestCode);
                }
            } else if (status.equals("2")) {
                // Pass opens the picker in multiple choice mode, type "1". The chosen user ids
                // come back as Integer[] and are sent in onActivityResult.
                Intent intent = new Intent(mContext, OptionDealManActivity.class);
                intent.putExtra("IS_SINGLE_CHOICE", "false");
                intent.putExtra("IS_CHOICE_TYPE", "1");
                intent.putExtra("tenderId", reportBean.getTenderId());
                // The pass payload is built now, from the rows at click time, and kept in passBean
                // until the picker returns.
                passBean = getPassApplicateBean();
                if (null != passBean) {
                    passBean.setStatus(status);
                    startActivityForResult(intent, curRequestCode);
                }
            } else if (status.equals("3")) {
                //驳回
                showDialogTip("确定要驳回?", false, null, false);
            }
        }
    }

    /**
     * Handles only answers with code 0, choosing the action by the request tag. The detail answer
     * fills the screen, and the other answers show a result dialog.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_applicate_detail:
                    detailBean = (ApplicateDetailBean) baseResult.getData();
                    // A detail that already has assigned fields relabels the save button "暂存",
                    // which cacheAndWtData checks when deciding whether to require complete data.
                    if (!TextUtils.isEmpty(detailBean.getDisplayFieldsId())) {
                        textWtCache.setText("暂存");
                    }
                    detailData(detailBean);
                    break;
                case R.id.cache_applicate_data:
                    // Not shown while the save is the first step of an assignment.
                    if (isNeedDialog) {
                        showDialogTip("暂存成功", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                    }
                    break;
                case R.id.stag_applicate_data:
                    showDialogTip("委托成功", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                    break;
                case R.id.reject_applicate_data:
                    showDialogTip("驳回成功", true, getResources().getDrawable(R.mipmap.icon_reject_examine), false);
                    break;
                case R.id.pass_applicate_data:
                    showDialogTip("已通过", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                    break;
            }
        }
    }

    /**
     * Every failed request just shows the server message as a toast.
     */
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    /**
     * Each action first copies the visible inputs into the beans, because cacheAndWtData reads
     * only the beans. It goes ahead only when ClickEffectUtil.isFastClick() returns true.
     */
    @OnClick({R.id.rel_cache_item, R.id.rel_reject_item, R.id.rel_pass_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_cache_item:
                if (ClickEffectUtil.isFastClick()) {
                    // Saving is disabled once detailData has found every row assigned (projects 2
                    // to 4).
                    if (isCouldCache) {
                        saveCurPosData(-1, -1);
                        cacheAndWtData("1");
                    }
                }
                break;
            case R.id.rel_reject_item:
                if (ClickEffectUtil.isFastClick()) {
                    saveCurPosData(-1, -1);
                    cacheAndWtData("3");
                }
                break;
            case R.id.rel_pass_item:
                if (ClickEffectUtil.isFastClick()) {
                    saveCurPosData(-1, -1);
                    cacheAndWtData("2");
                }
                break;
        }

    }

    /**
     * Both pickers share one request code. A DealManOptBean result completes an assignment, and an
     * Integer[] result completes a pass; each uses the bean built before its picker was opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == curRequestCode) {
            if (null != data && null != data.getSerializableExtra(Constants.DATA_INTENT)) {
                Serializable serializable = data.getSerializableExtra(Constants.DATA_INTENT);
                if (serializable instanceof DealManOptBean) {
                    DealManOptBean dealManOptBean = (DealManOptBean) serializable;
                    showProgress();
                    // The chosen person and the stored project code are added to the assignment
                    // bean, which is sent as stag_applicate_data.
                    applicaWtBean.setExperimentUserId(dealManOptBean.getUserId());
                    ProjectBean projectBean = new ProjectBean();
                    Object obj = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_SELECTED_PROJECT);
                    if (obj instanceof ProjectBean) {
                        projectBean = (ProjectBean) obj;
                    }
                    applicaWtBean.setProjectCode(projectBean.getProjectCode());
                    processLogic.stagingInspectionVerify(applicaWtBean, R.id.stag_applicate_data);
                } else if (serializable instanceof Integer[]) {
                    Integer[] examineIds = (Integer[]) serializable;
                    showProgress();
                    // The chosen reviewers are added to the pass payload, which is sent as
                    // pass_applicate_data.
                    passBean.setUserIds(examineIds);
                    ProjectBean projectBean = new ProjectBean();
                    Object obj = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_SELECTED_PROJECT);
                    if (obj instanceof ProjectBean) {
                        projectBean = (ProjectBean) obj;
                    }
                    passBean.setProjectCode(projectBean.getProjectCode());
                    processLogic.passThrough(passBean, R.id.pass_applicate_data);
                }
            } else {
                // Returning with no result lets later saves show their success dialog again.
                isNeedDialog = true;
            }
        }
    }
}
