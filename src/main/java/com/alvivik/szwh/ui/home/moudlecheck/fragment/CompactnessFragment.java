/*
 * Runs one on-site inspection form in two modes chosen by isCompactness(): compaction, where a
 * record holds groups that each own a list of water-content samples, and deflection, where the
 * record is a flat list of measuring points. The widgets show one group and one sample at a time;
 * saveGroupData and saveChildData copy them into experimentGroupList and sampleLists at currentPos
 * and curChildPos before a position changes, and showGroupData and showChildData copy them back.
 * Requests go through ExperLogic tagged with resource ids, and onResponse dispatches on those ids.
 * The status string set before showDialog tells the shared confirm button whether to reset,
 * dismiss or submit.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.moudlecheck.CacheCheckActivity;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.AddDataAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.GroupOnSiteAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CacheDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CdTypeBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CompactnessBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ExperimentGroupListBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceTypeBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.IsCheckedBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.SampleWaterRateListBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.PointLengthFilter;
import com.alvivik.szwh.util.PwdCheckUtil;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 压实度  弯沉
 */
public class CompactnessFragment extends OnSiteLazyFragment {
    /**
     * Options for the compaction standard-value picker, filled by the get_standard_value response;
     * standardBean is the entry last picked and is set back to null whenever a group is shown, so
     * a pick only applies to the group that was visible when it was made.
     */
    private List<CdTypeBean> standardList = new ArrayList<>();
    private CdTypeBean standardBean;
    /**
     * Supervision unit id taken from a loaded deflection record; submitData falls back to it when
     * the user has not picked a unit in this session.
     */
    private String recordSuperviseId;

    /**
     * chilType is the label prefix for child items ("试样含水率" in compaction, "测点" in deflection),
     * type is "1" or "2" and is sent with requests and submissions, and typeName is the dictionary
     * name used to fetch the inspection-type picker options.
     */
    private String chilType, type, typeName;
    /**
     * Status of the record being edited; the value 2 blocks deletion of groups, samples and points
     * and makes addViewInit call fibidden(true). It is reset to 0 after a successful submission.
     */
    private int actionStatus;

    /**
     * Box plus wet sample and box plus dry sample mass fields of the compaction child layout;
     * isGroupValideInput compares them with the box mass.
     */
    private NoInterceptEventEditText editBoxwetquality;
    private NoInterceptEventEditText editBoxdryquality;

    //延时弹出组/子项选择弹窗
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // In compaction the child popup lists samples of the current group, so only the
                // visible sample is saved; in deflection it lists points, which are entries of
                // experimentGroupList, so the group save is used.
                case R.id.send_show_child_pop:
                    if (isCompactness()) {
                        saveChildData();
                    } else {
                        saveGroupData();
                    }
                    showPop(pointLayout, popChildView);
                    break;
                // Group chooser; deflection hides relGroupLayout, so this path is reached from
                // compaction.
                case R.id.send_show_pop:
                    saveGroupData();
                    showPop(groupLayout, popupWindow);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void lazyLoad() {
        if (!isViewCreated) {
            initView();
            setOnPositiveListener(new BaseLazyFragment.onPositiveListener() {
                @Override
                public void onPositiveClick(View view) {
                    onInvalidToken();
                }
            });
            isViewCreated = true;
        }
    }

    /**
     * Order matters: experLogic is registered before any request is made, the mode strings are set
     * before addViewInit and initChildPop read chilType, and addViewInit runs before initOptions
     * because it is what finds optionStandValuequality and opConstructUnit. With no arguments
     * bundle nothing is built.
     */
    private void initView() {
        experLogic = registLogic(new ExperLogic(this, getActivity()));
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyTitle = bundle.getString(Constants.FRAGMENT_NAME);//frament名字 标签
            // All three mode strings come from the same isCompactness() test, so they always agree
            // with each other.
            chilType = isCompactness() ? "试样含水率" : "测点";

            typeName = isCompactness() ? "compactness_type" : "deflection_type";
            type = isCompactness() ? "1" : "2";
            // The child label starts at the first item, e.g. "测点1" in deflection.
            textAddpoint.setText(chilType + "1");
            if (isCompactness()) {
                // Standard values exist only in compaction; the response arrives through
                // onResponse under get_standard_value.
                experLogic.getCDTypeList("compactness_standard", R.id.get_standard_value);
            }
            experLogic.getCDTypeList(typeName, R.id.get_cd_type);
            experLogic.selectCompanyByUserId(R.id.get_contruction_list);
            // With a record passed in, its detail is loaded by type and id; without one, the
            // number of cached records is requested to show the reminder banner.
            if (bundle.containsKey(Constants.DATA_INTENT)) {
                this.bean = (CacheDataBean) bundle.getSerializable(Constants.DATA_INTENT);
                // Taken from the passed record so locking applies before the detail request
                // returns; showHeadData later overwrites it with the server status.
                actionStatus = bean.getmStatus();
                getCompactDeflectCheckRecordById(bean.getType(), String.valueOf(bean.getId()));
            } else {
                getCacheList();
            }
            // addViewInit also seeds the first group and sample list, which initChildPop's adapter
            // is bound to.
            addViewInit();
            initOptions();
            initGroupPop();
            initChildPop();
        }
    }

    /**
     * Wires picker selections to the beans that submitData reads, and wires the dialog buttons.
     */
    private void initOptions() {
        optionCompact.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // The label reads "新增" + keyTitle + "检测(" + picked type + ")", the same shape
                // showHeadData rebuilds for a loaded record.
                String text = "新增" + keyTitle + "检测(";
                cdTypeBean = cdTypeBeans.get(options1);
                text = text + cdTypeBean.getPickerViewText() + ")";
                optionCompact.setEditText(text);
            }
        });
        opContraction.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // Guarded because the picker can report a selection while the lab list is still
                // empty.
                if (constructionBeans.size() > 0) {
                    constructionBean = constructionBeans.get(options1);
                    opContraction.setEditText(constructionBean.getPickerViewText());
                }
            }
        });
        // The supervision unit picker exists only in the deflection header; its list is fetched on
        // every tap, and the picker opens when the get_jldw_list response arrives.
        if (!isCompactness()) {
            opConstructUnit.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress();
                    experLogic.getConstractionList(R.id.get_jldw_list);
                }
            });
            opConstructUnit.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                @Override
                public void onItemSelect(int options1, int option2, int options3, View v) {
                    if (jldwList.size() > 0) {
                        superviseBean = jldwList.get(options1);
                        opConstructUnit.setEditText(superviseBean.getPickerViewText());
                    }
                }
            });
        } else {
            // In compaction the picked standard is kept in standardBean and written into the group
            // by saveGroupData.
            optionStandValuequality.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                @Override
                public void onItemSelect(int options1, int option2, int options3, View v) {
                    standardBean = standardList.get(options1);
                    optionStandValuequality.setEditText(standardBean.getPickerViewText());
                }
            });
        }
        // status was set just before the dialog opened: "4" by the reset button, so confirm clears
        // the form; "5" when no lab is chosen, so confirm only closes the dialog; any other value
        // is submitted as is, e.g. "1" from the unfilled-items prompt in isCanSave, so confirming
        // submits despite blank fields.
        setSureOnClickListener(new SureOnClickListener() {
            @Override
            public void onSureClick(View v) {
                if (status.equals("4")) {
                    clearView(0);
                } else if (status.equals("5")) {
                    mDialog.dismiss();
                } else {
                    submitData(status);
                }
            }
        });
        // When a record was passed in, cancelling also closes the hosting activity.
        setCancelOnClickListener(new CancelOnClickListener() {
            @Override
            public void onCancelClick(View v) {
                mDialog.dismiss();
                if (bean != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Creates a one-item sample list whose first item is checked and labelled chilType + "1",
     * shows it in the child popup, and appends it to sampleLists; callers call it once per new
     * group, keeping sampleLists index-aligned with experimentGroupList. childBeans gets the items
     * copied into it while sampleLists keeps the list itself, so both share the same item objects.
     */
    private void initChildList() {
        List<SampleWaterRateListBean> list = new ArrayList<>();
        SampleWaterRateListBean bean = new SampleWaterRateListBean();
        bean.setChecked(true);
        bean.setChildItem(chilType + "1");
        list.add(bean);
        // childBeans is the data list addAdapter was built with, so it is cleared and refilled
        // rather than replaced.
        childBeans.clear();
        childBeans.addAll(list);
        // Resetting curChildPos here means any pending saveChildData for the old position must
        // already have run.
        curChildPos = 0;
        sampleLists.add(list);
    }

    /**
     * Builds the group chooser popup from a view stub; its rows come from guidenceTypeBeans, one
     * entry per group.
     */
    private void initGroupPop() {
        popupWindow = initPop();
        ViewStub viewStub = popupWindow.getContentView().findViewById(R.id.view_stub_recycler);
        viewStub.setLayoutResource(R.layout.layout_swipemenu_recycler);
        View vailView = viewStub.inflate();
        SuperSwipeMenuRecyclerView recyclerView = vailView.findViewById(R.id.recycler_group_pop);

        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getActivity());
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置竖直方向
        recyclerView.setLayoutManager(linearlayoutManager);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        adapter = new GroupOnSiteAdapter(getActivity(), guidenceTypeBeans);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Adapter positions here start at 1, so index = position - 1; e.g. tapping position 3
        // selects currentPos 2 and shows "第3组". The current group is saved before currentPos moves
        // so its edits stay with it.
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popupWindow.dismiss();
                saveGroupData();
                currentPos = position - 1;
                textCompactness.setText("第" + position + "组");
                refreshGroupItem(currentPos, actionStatus);
                showGroupData();
            }
        });
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter superBaseAdapter, View view, int childPos) {
                if (view.getId() == R.id.tv_group_delete) {
                    // Deletion needs childPos above 1 or more than one group, so the last
                    // remaining group cannot be removed.
                    if (childPos > 1 || experimentGroupList.size() > 1) {
                        if (actionStatus == 2) {
                            AppUtil.toast(getActivity(), "该记录已上传,不可删除");
                            return;
                        }
                        if (experimentGroupList.size() > 1) {
                            // When the deleted row is at or before the shown group (and that group
                            // is not the first), currentPos steps back one; e.g. with three
                            // groups, currentPos 2 and childPos 2 (index 1), currentPos becomes 1
                            // and still points at the same group.
                            if (currentPos != 0 && currentPos >= (childPos - 1)) {
                                currentPos = currentPos - 1;
                            }
                        }
                        // The three lists are removed at the same index so they stay aligned; the
                        // shown group is then reloaded from the model without saving the widgets
                        // first.
                        guidenceTypeBeans.remove(childPos - 1);
                        experimentGroupList.remove(childPos - 1);
                        sampleLists.remove(childPos - 1);
                        refreshGroupItem(currentPos, actionStatus);
                        textCompactness.setText("第" + (currentPos + 1) + "组");
                        showGroupData();
                    } else {
                        AppUtil.toast(getActivity(), "唯一一项不可删除");
                        return;
                    }
                }
            }
        });
    }

    /**
     * Builds the child chooser popup over childBeans: samples of the current group in compaction,
     * measuring points in deflection.
     */
    private void initChildPop() {
        popChildView = initPop();
        ViewStub viewStub = popChildView.getContentView().findViewById(R.id.view_stub_recycler);
        viewStub.setLayoutResource(R.layout.layout_swipemenu_recycler);
        View vailView = viewStub.inflate();
        SuperSwipeMenuRecyclerView recyclerView = vailView.findViewById(R.id.recycler_group_pop);

        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getActivity());
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置竖直方向
        recyclerView.setLayoutManager(linearlayoutManager);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        addAdapter = new AddDataAdapter(getActivity(), childBeans);
        addAdapter.setChildType(chilType);
        recyclerView.setAdapter(addAdapter);
        addAdapter.notifyDataSetChanged();
        addAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popChildView.dismiss();
                // Compaction moves within the current group's samples, using curChildPos.
                if (isCompactness()) {
                    saveChildData();
                    curChildPos = position - 1;
                    textAddpoint.setText(chilType + position);
                    refreshChildItem(curChildPos, keyTitle, actionStatus);
                    showChildData();
                } else {

                    // Deflection points are entries of experimentGroupList, so currentPos and the
                    // group save/show methods are used; e.g. tapping position 2 shows "测点2" and
                    // currentPos 1.
                    saveGroupData();
                    currentPos = position - 1;
                    textAddpoint.setText("测点" + position);
                    refreshChildItem(currentPos, keyTitle, actionStatus);
                    showGroupData();
                }

            }
        });
        addAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter superBaseAdapter, View view, int childPos) {
                if (view.getId() == R.id.tv_group_delete) {
                    if (isCompactness()) {
                        // A sample is deleted only while the current group has more than one;
                        // otherwise the tap is silently ignored.
                        if (sampleLists.get(currentPos).size() > 1) {
                            if (actionStatus == 2) {
                                AppUtil.toast(getActivity(), "该记录已上传,不可删除");
                                return;
                            }
                            if (sampleLists.get(currentPos).size() > 1) {
                                // Same step-back rule as for groups: a deletion at or before
                                // curChildPos moves it back one unless it is already 0.
                                if (curChildPos != 0 && curChildPos >= (childPos - 1)) {
                                    curChildPos = curChildPos - 1;
                                }
                            }
                            // childBeans and the group's sample list are separate lists holding
                            // the same items, so the item is removed from both.
                            childBeans.remove(childPos - 1);
                            sampleLists.get(currentPos).remove(childPos - 1);
                            refreshChildItem(curChildPos, keyTitle, actionStatus);
                            textAddpoint.setText(chilType + (curChildPos + 1));
                            showChildData();
                        } else {
                            return;
                        }
                    } else {
                        // Deleting a deflection point removes its experimentGroupList entry and
                        // its popup row; guidenceTypeBeans and sampleLists are not touched.
                        if (childPos > 1 || experimentGroupList.size() > 1) {
                            if (actionStatus == 2) {
                                AppUtil.toast(getActivity(), "该记录已上传,不可删除");
                                return;
                            }
                            if (experimentGroupList.size() > 1) {
                                if (currentPos != 0 && currentPos >= (childPos - 1)) {
                                    currentPos = currentPos - 1;
                                }
                            }
                            childBeans.remove(childPos - 1);
                            experimentGroupList.remove(childPos - 1);
                            refreshChildItem(currentPos, keyTitle, actionStatus);
                            textAddpoint.setText("测点" + (currentPos + 1));
                            showGroupData();
                        } else {
                            AppUtil.toast(getActivity(), "唯一一项不可删除");
                            return;
                        }
                    }
                }
            }
        });
    }

    //获取缓存条数
    private void getCacheList() {
        // Requests the number of cached records of this type for the current project;
        // get_record_count in onResponse shows or hides the banner from the result.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        // An empty project id is sent as "".
        map.put("projectId", TextUtils.isEmpty(experLogic.getSProject().getId()) ? "" : experLogic.getSProject().getId());
        map.put("type", type);
        experLogic.getRecordComDeflect(map, R.id.get_record_count);
    }

    //数值过滤规则
    private InputFilter pointStation, kmFilter, mStationFilter, valueFilter, numberFilter;
    private InputFilter depthFilter, sampleNameFilter;

    /**
     * Inflates the mode's layouts into the view stubs and binds shared field names to
     * mode-specific widgets; e.g. in deflection editCompilstartKm is the road temperature field
     * and editSampleDepth the left start reading. Widgets go into compactEditList (header),
     * editcompactGroupList (group) and editcompactChildList (child), which drive the emptiness
     * checks and clearView. It ends by seeding one group and its sample list and locking input
     * when actionStatus is 2.
     */
    private void addViewInit() {
        sampleNameFilter = new PointLengthFilter();//样品名称输入数据范围
        ((PointLengthFilter) sampleNameFilter).setSetShowType(true);
        ((PointLengthFilter) sampleNameFilter).setInputType(2);
        pointStation = new PointLengthFilter();//测量站点位置
        ((PointLengthFilter) pointStation).setSetShowType(true);
        ((PointLengthFilter) pointStation).setInputType(3);
        // A plain 11-character limit; deflection replaces it with a numeric filter below.
        kmFilter = new InputFilter.LengthFilter(11);//长度限制
        if (isCompactness()) {
            //头部布局
            viewStub.setLayoutResource(R.layout.compact_head_item);
            View view = viewStub.inflate();
            //头部数据填写内容
            editComSampleName = view.findViewById(R.id.edit_compact_sample_name);
            editCompilstartKm = view.findViewById(R.id.edit_com_pile_start_km);
            editCompileStartM = view.findViewById(R.id.edit_com_pile_start_m);
            editCompileEndKm = view.findViewById(R.id.edit_com_pile_end_km);
            editCompileEndM = view.findViewById(R.id.edit_com_pile_end_m);
            setTextWatcher((NoInterceptEventEditText) editCompilstartKm);
            setTextWatcher((NoInterceptEventEditText) editCompileEndKm);
            compactEditList.add(editComSampleName);
            compactEditList.add(editCompilstartKm);
            compactEditList.add(editCompileStartM);
            compactEditList.add(editCompileEndKm);
            compactEditList.add(editCompileEndM);

            // Only compaction inflates a group layout; deflection registers nothing in
            // editcompactGroupList, so that list stays empty in that mode.
            vStubGroup.setLayoutResource(R.layout.compact_group_item);//组数据内容
            View viewGroup = vStubGroup.inflate();
            editSamplepileStart = viewGroup.findViewById(R.id.edit_sampleing_pile_start);
            editSamplepileEnd = viewGroup.findViewById(R.id.edit_sampleing_pile_end);
            editPointpos = viewGroup.findViewById(R.id.edit_input_point_pos);
            editSampleDepth = viewGroup.findViewById(R.id.edit_sampleing_depth);
            editPrecalibtaSand = viewGroup.findViewById(R.id.edit_pre_calibration_sand);
            editcalibtaSand = viewGroup.findViewById(R.id.edit_calibration_sand);
            editPresandfiling = viewGroup.findViewById(R.id.edit_pre_sand_filing);//灌砂前砂+容器重量
            editSandfiling = viewGroup.findViewById(R.id.edit_sand_filing);
            editWetquality = viewGroup.findViewById(R.id.edit_wet_quality_pit);//湿料重量
            editMeasuredesity = viewGroup.findViewById(R.id.edit_measuring_density);
            //监听桩号数据
            setTextWatcher((NoInterceptEventEditText) editSamplepileStart);
            // The sample name takes the input-type-2 filter built above, before sampleNameFilter
            // is reassigned at the end of this method.
            editComSampleName.setFilters(new InputFilter[]{sampleNameFilter});
            editPointpos.setFilters(new InputFilter[]{pointStation});
            depthFilter = new PointLengthFilter();
            ((PointLengthFilter) depthFilter).setDecimaldigits(1);
            ((PointLengthFilter) depthFilter).setMaxValue(100);
            // Depth allows one decimal digit, a maximum of 100 and at most 5 characters, e.g.
            // "99.5".
            editSampleDepth.setFilters(new InputFilter[]{depthFilter, new InputFilter.LengthFilter(5)});//取样深度
            //质量的数值范围
            valueFilter = new PointLengthFilter();
            ((PointLengthFilter) valueFilter).setDecimaldigits(5);
            ((PointLengthFilter) valueFilter).setMaxValue(10000);
            // Shared mass rule: up to 5 decimal digits, maximum 10000, at most 11 characters; the
            // same array is reused for the box masses below.
            InputFilter[] filters = new InputFilter[]{valueFilter, new InputFilter.LengthFilter(11)};
            editPresandfiling.setFilters(filters);
            editPrecalibtaSand.setFilters(filters);
            editcalibtaSand.setFilters(filters);
            editPresandfiling.setFilters(filters);
            editSandfiling.setFilters(filters);
            editWetquality.setFilters(filters);
            //密度范围
            numberFilter = new PointLengthFilter();
            ((PointLengthFilter) numberFilter).setDecimaldigits(3);
            ((PointLengthFilter) numberFilter).setMaxValue(10);
            // Density allows 3 decimal digits, a maximum of 10 and at most 6 characters, e.g.
            // "2.345".
            editMeasuredesity.setFilters(new InputFilter[]{numberFilter, new InputFilter.LengthFilter(6)});

            editcompactGroupList.add(editSamplepileStart);
            editcompactGroupList.add(editSamplepileEnd);
            editcompactGroupList.add(editPointpos);
            editcompactGroupList.add(editSampleDepth);
            editcompactGroupList.add(editPrecalibtaSand);
            editcompactGroupList.add(editcalibtaSand);
            editcompactGroupList.add(editPresandfiling);
            editcompactGroupList.add(editSandfiling);
            editcompactGroupList.add(editWetquality);
            editcompactGroupList.add(editMeasuredesity);

            vStubChild.setLayoutResource(R.layout.compact_child_item);//子项数据内容
            View viewChild = vStubChild.inflate();
            editBoxnumber = viewChild.findViewById(R.id.edit_box_number);
            editBoxquality = viewChild.findViewById(R.id.edit_box_quality);
            editBoxwetquality = viewChild.findViewById(R.id.edit_wet_sample_quality);
            editBoxdryquality = viewChild.findViewById(R.id.edit_dry_sample_quality);
            // Standard density and standard value sit in the child layout but are registered in
            // the group list, so they are stored once per group by saveGroupData, not per sample.
            editStandquality = viewChild.findViewById(R.id.edit_standard_density);
            optionStandValuequality = viewChild.findViewById(R.id.edit_standard_value_compactness);
            editBoxquality.setFilters(filters);
            editBoxwetquality.setFilters(filters);
            editBoxdryquality.setFilters(filters);
            editStandquality.setFilters(new InputFilter[]{numberFilter, new InputFilter.LengthFilter(6)});

            editcompactGroupList.add(editStandquality);
            editcompactGroupList.add(optionStandValuequality);

            // These four box fields are what saveChildData and showChildData move per sample.
            editcompactChildList.add(editBoxnumber);
            editcompactChildList.add(editBoxquality);
            editcompactChildList.add(editBoxwetquality);
            editcompactChildList.add(editBoxdryquality);
        } else {
            //如果是弯沉的话，隐藏检测数据内容，没有添加组操作
            relGroupLayout.setVisibility(View.GONE);
            //弯沉界面头部数据填写内容
            viewStub.setLayoutResource(R.layout.deflect_head_item);
            View view = viewStub.inflate();
            // The deflection header reuses the compaction field names, so saveGroupData,
            // submitData and showHeadData address it through the same fields.
            opConstructUnit = view.findViewById(R.id.option_construct_unit);
            editEngineerSite = view.findViewById(R.id.edit_engineering_site);
            editComSampleName = view.findViewById(R.id.edit_detection_level);
            editCompilstartKm = view.findViewById(R.id.edit_pavement_temp);
            editCompileStartM = view.findViewById(R.id.edit_rear_axle_road);
            editCompileEndKm = view.findViewById(R.id.edit_left_wheel_pressure);
            editCompileEndM = view.findViewById(R.id.edit_right_wheel_pressure);

            opConstructUnit.setEllipsize();
            editEngineerSite.setFilters(new InputFilter[]{pointStation});
            editComSampleName.setFilters(new InputFilter[]{pointStation});
            //路面温度
            kmFilter = new PointLengthFilter();
            ((PointLengthFilter) kmFilter).setDecimaldigits(0);
            ((PointLengthFilter) kmFilter).setMaxValue(100);
            // Road temperature: whole numbers up to 100, at most 3 characters.
            editCompilstartKm.setFilters(new InputFilter[]{kmFilter, new InputFilter.LengthFilter(3)});
            //后轴重
            mStationFilter = new PointLengthFilter();
            ((PointLengthFilter) mStationFilter).setDecimaldigits(0);
            ((PointLengthFilter) mStationFilter).setMaxValue(100000);
            // Rear-axle weight: whole numbers up to 100000, at most 6 characters.
            editCompileStartM.setFilters(new InputFilter[]{mStationFilter, new InputFilter.LengthFilter(6)});
            //左右轮压力
            valueFilter = new PointLengthFilter();
            ((PointLengthFilter) valueFilter).setDecimaldigits(5);
            ((PointLengthFilter) valueFilter).setMaxValue(1000);
            // Wheel pressures: up to 5 decimal digits, maximum 1000, at most 10 characters.
            editCompileEndKm.setFilters(new InputFilter[]{valueFilter, new InputFilter.LengthFilter(10)});
            editCompileEndM.setFilters(new InputFilter[]{valueFilter, new InputFilter.LengthFilter(10)});

            compactEditList.add(opConstructUnit);
            compactEditList.add(editEngineerSite);
            compactEditList.add(editComSampleName);
            compactEditList.add(editCompilstartKm);
            compactEditList.add(editCompileStartM);
            compactEditList.add(editCompileEndKm);
            compactEditList.add(editCompileEndM);
            //弯沉界面子项数据输入
            valueFilter = new PointLengthFilter();
            ((PointLengthFilter) valueFilter).setDecimaldigits(5);
            ((PointLengthFilter) valueFilter).setMaxValue(99999);
            // Here numberFilter is a plain 11-character limit paired with the 99999 reading rule
            // above.
            numberFilter = new InputFilter.LengthFilter(11);
            vStubChild.setLayoutResource(R.layout.deflect_child_item);
            View view1 = vStubChild.inflate();
            // Point fields map onto the compaction group field names, so the same
            // saveGroupData/showGroupData code moves them, yet they are registered as child
            // widgets for the emptiness checks.
            editSamplepileStart = view1.findViewById(R.id.edit_test_pile_start_km);
            editSamplepileEnd = view1.findViewById(R.id.edit_test_pile_start_m);
            editPointpos = view1.findViewById(R.id.edit_vehicle_lane);
            editSampleDepth = view1.findViewById(R.id.edit_left_readings_start);
            editPrecalibtaSand = view1.findViewById(R.id.edit_left_readings_end);
            editcalibtaSand = view1.findViewById(R.id.edit_right_readings_start);
            editPresandfiling = view1.findViewById(R.id.edit_right_readings_end);

            setTextWatcher((NoInterceptEventEditText) editSamplepileStart);
            editPointpos.setFilters(new InputFilter[]{pointStation});
            editSampleDepth.setFilters(new InputFilter[]{valueFilter, numberFilter});
            editPrecalibtaSand.setFilters(new InputFilter[]{valueFilter, numberFilter});
            editcalibtaSand.setFilters(new InputFilter[]{valueFilter, numberFilter});
            editPresandfiling.setFilters(new InputFilter[]{valueFilter, numberFilter});

            editcompactChildList.add(editSamplepileStart);
            editcompactChildList.add(editSamplepileEnd);
            editcompactChildList.add(editPointpos);
            editcompactChildList.add(editSampleDepth);
            editcompactChildList.add(editPrecalibtaSand);
            editcompactChildList.add(editcalibtaSand);
            editcompactChildList.add(editPresandfiling);
        }
        // The lab picker and sample code field are shared by both modes and belong to the header
        // list.
        opContraction.setEllipsize();

        compactEditList.add(opContraction);
        compactEditList.add(editSample);
        //样品编号过滤
        sampleNameFilter = new PointLengthFilter();
        ((PointLengthFilter) sampleNameFilter).setSetShowType(true);
        ((PointLengthFilter) sampleNameFilter).setInputType(1);
        editSample.setFilters(new InputFilter[]{sampleNameFilter});

        // Seeds exactly one group entry, one group row and, through initChildList, one sample
        // list, so all index-based lookups have position 0 to start from.
        experimentGroupList.add(new ExperimentGroupListBean());
        guidenceTypeBeans.add(new GuidenceTypeBean(true));
        initChildList();

        // Locks the form when the loaded record has status 2.
        fibidden((actionStatus == 2) ? true : false);
    }

    //判断切换以及提交时候数据拼接
    private void saveGroupData() {
        // Copies the visible group widgets into experimentGroupList at currentPos; it must run
        // before currentPos changes or the edits land in the wrong entry.
        ExperimentGroupListBean bean = experimentGroupList.get(currentPos);
        if (isCompactness()) {
            bean.setSamplePileNumberLi(editSamplepileStart.getText().toString());
            bean.setSamplePileNumberMeter(editSamplepileEnd.getText().toString());
            bean.setStationPosition(editPointpos.getText().toString());
            bean.setSampleDepth(editSampleDepth.getText().toString());
            bean.setM5(editPrecalibtaSand.getText().toString());
            bean.setM6(editcalibtaSand.getText().toString());
            bean.setM1(editPresandfiling.getText().toString());
            bean.setM4(editSandfiling.getText().toString());
            bean.setM12(editWetquality.getText().toString());
            bean.setM13(editMeasuredesity.getText().toString());

            bean.setC(editStandquality.getText().toString());
            // The standard key and value are written only when the picker shows text and a pick
            // was made since the group was shown, so a loaded group's key survives when the user
            // does not re-pick.
            if (!TextUtils.isEmpty(optionStandValuequality.getEditText()) && standardBean != null) {
                bean.setCmstdDicKey(standardBean.getDicKey());
                bean.setCmstdDicValue(standardBean.getDicValue());
            }
            // The visible sample is saved first so the list attached to the group holds its latest
            // values.
            saveChildData();
            bean.setSampleWaterRateList(sampleLists.get(currentPos));
        } else {
            // In deflection the same widgets hold pile number, lane and the four left/right
            // readings of one measuring point.
            bean.setMeasurePileNumberLi(editSamplepileStart.getText().toString());
            bean.setMeasurePileNumberMeter(editSamplepileEnd.getText().toString());
            bean.setLane(editPointpos.getText().toString());
            bean.setLeftStartNumber(editSampleDepth.getText().toString());
            bean.setLeftEndNumber(editPrecalibtaSand.getText().toString());
            bean.setRightStartNumber(editcalibtaSand.getText().toString());
            bean.setRightEndNumber(editPresandfiling.getText().toString());
        }
    }

    //本组数据内的子组切换时，保存的数据
    private void saveChildData() {
        // The size check keeps curChildPos inside the current group's sample list before indexing;
        // deflection has nothing to save here.
        if (sampleLists.get(currentPos).size() > curChildPos) {
            SampleWaterRateListBean bean = sampleLists.get(currentPos).get(curChildPos);
            if (bean == null) return;
            if (isCompactness()) {
                bean.setBoxNumber(editBoxnumber.getText().toString());
                bean.setBoxQuality(editBoxquality.getText().toString());
                bean.setBoxWetSoilQuality(editBoxwetquality.getText().toString());
                bean.setBoxDrySoillQuality(editBoxdryquality.getText().toString());
            }
        }
    }

    //展示组内容
    private void showGroupData() {
        // Reverse of saveGroupData: loads the entry at currentPos back into the widgets.
        if (experimentGroupList.size() >= currentPos) {
            ExperimentGroupListBean bean = experimentGroupList.get(currentPos);
            if (bean == null) return;
            if (isCompactness()) {
                editSamplepileStart.setText(bean.getSamplePileNumberLi());
                editSamplepileEnd.setText(bean.getSamplePileNumberMeter());
                editPointpos.setText(bean.getStationPosition());
                editSampleDepth.setText(bean.getSampleDepth());
                editPrecalibtaSand.setText(bean.getM5());
                editcalibtaSand.setText(bean.getM6());
                editPresandfiling.setText(bean.getM1());
                editSandfiling.setText(bean.getM4());
                editWetquality.setText(bean.getM12());
                editMeasuredesity.setText(bean.getM13());

                editStandquality.setText(bean.getC());
                optionStandValuequality.setEditText(bean.getCmstdDicValue());
                // Cleared so a pick made in another group is not written into this one on the next
                // save.
                standardBean = null;

                // The child popup is rebuilt from this group's samples and the first sample is
                // shown, so curChildPos restarts at 0.
                childBeans.clear();
                curChildPos = 0;
                if (bean.getSampleWaterRateList() != null && bean.getSampleWaterRateList().size() > 0) {
                    childBeans.addAll(bean.getSampleWaterRateList());

                    refreshChildItem(curChildPos, keyTitle, actionStatus);
                    SampleWaterRateListBean childBean = bean.getSampleWaterRateList().get(0);
                    editBoxnumber.setText(childBean.getBoxNumber());
                    editBoxquality.setText(childBean.getBoxQuality());
                    editBoxwetquality.setText(childBean.getBoxWetSoilQuality());
                    editBoxdryquality.setText(childBean.getBoxDrySoillQuality());
                } else {
                    editBoxnumber.setText("");
                    editBoxquality.setText("");
                    editBoxwetquality.setText("");
                    editBoxdryquality.setText("");
                }
                textAddpoint.setText(chilType + (curChildPos + 1));
                refreshAddChildView();
            } else {
                editSamplepileStart.setText(bean.getMeasurePileNumberLi());
                editSamplepileEnd.setText(bean.getMeasurePileNumberMeter());
                editPointpos.setText(bean.getLane());
                editSampleDepth.setText(bean.getLeftStartNumber());
                editPrecalibtaSand.setText(bean.getLeftEndNumber());
                editcalibtaSand.setText(bean.getRightStartNumber());
                editPresandfiling.setText(bean.getRightEndNumber());
            }
        }
    }

    //展示子项内容
    private void showChildData() {
        // Loads the sample at curChildPos of the current group into the box fields and updates the
        // label and add button.
        if (sampleLists.get(currentPos).size() >= curChildPos) {
            SampleWaterRateListBean bean = sampleLists.get(currentPos).get(curChildPos);
            if (bean == null) return;
            if (isCompactness()) {
                editBoxnumber.setText(bean.getBoxNumber());
                editBoxquality.setText(bean.getBoxQuality());
                editBoxwetquality.setText(bean.getBoxWetSoilQuality());
                editBoxdryquality.setText(bean.getBoxDrySoillQuality());
                textAddpoint.setText(chilType + (curChildPos + 1));
                refreshAddChildView();
            }
        }
    }

    private void refreshAddChildView() {
        // For CHECK_COMPACT records that are not locked, the add-sample button is hidden once the
        // group has two samples, e.g. size 1 shows it and size 2 hides it.
        if (keyTitle.equals(Constants.CHECK_COMPACT) && actionStatus != 2) {
            addChildView.setVisibility(sampleLists.get(currentPos).size() >= 2 ? View.GONE : View.VISIBLE);
        }
    }

    //判断是不是本组内容全空
    private boolean isGroupEmpty(boolean isGroup) {
        // Counts empty widgets and reports true only when every counted widget is empty. isGroup
        // true counts group and child widgets, false only child widgets; e.g. in compaction 12
        // group and 4 child widgets give a target of 16, and in deflection 0 and 7 give 7.
        boolean isAllNull = false;
        int count = 0;
        if (isGroup && editcompactGroupList.size() > 0) {
            for (int i = 0; i < editcompactGroupList.size(); i++) {
                if (editcompactGroupList.get(i) instanceof NoInterceptEventEditText) {
                    if (TextUtils.isEmpty(((NoInterceptEventEditText) editcompactGroupList.get(i)).getText().toString())) {
                        count++;
                    }
                } else if (editcompactGroupList.get(i) instanceof OptionLayout) {
                    if (TextUtils.isEmpty(((OptionLayout) editcompactGroupList.get(i)).getEditText())) {
                        count++;
                    }
                }
            }
        }
        if (editcompactChildList.size() > 0) {
            for (int i = 0; i < editcompactChildList.size(); i++) {
                if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                    if (TextUtils.isEmpty(((NoInterceptEventEditText) editcompactChildList.get(i)).getText().toString())) {
                        count++;
                    }
                } else if (editcompactGroupList.get(i) instanceof OptionLayout) {
                    if (TextUtils.isEmpty(((OptionLayout) editcompactGroupList.get(i)).getEditText())) {
                        count++;
                    }
                }
            }
        }
        if (count == (isGroup ? editcompactGroupList.size() + editcompactChildList.size() : editcompactChildList.size())) {
            isAllNull = true;
        }
        return isAllNull;
    }

    /**
     * Checks the visible values in compaction only; deflection always passes. isChild true skips
     * the pile and sand checks and keeps the box checks.
     */
    private boolean isGroupValideInput(boolean isChild) {
        BigDecimal s3, s2, s1;
        if (isCompactness()) {
            if (!isChild) {//不是子项，包含测组任务的内容验证
                //起始桩号大小比较
                String qqpilekm = editCompilstartKm.getText().toString(), qdpileNumer = editCompileStartM.getText().toString();//起点
                String zqpilekm = editCompileEndKm.getText().toString(), zdpileNumer = editCompileEndM.getText().toString();//终点
                // getZhValue is given the kilometre and metre parts; a null result leaves that
                // side out of the comparisons below.
                s3 = getZhValue(qqpilekm, qdpileNumer, false);//起点桩号
                s2 = getZhValue(zqpilekm, zdpileNumer, true);//终点桩号
                //取样桩号
                String sampleQd = editSamplepileStart.getText().toString();
                String sampleZd = editSamplepileEnd.getText().toString();
                s1 = getZhValue(sampleQd, sampleZd, false);
                if (s3 != null && s2 != null) {
                    // compareTo returning 1 means the left value is larger, e.g. start 5 and end 3
                    // is rejected.
                    if (s3.compareTo(s2) == 1) {
                        AppUtil.toast(getActivity(), "终点桩号需要大于起点桩号");
                        return false;
                    } else if (s1 != null && ((s3.compareTo(s1)) == 1 || (s1.compareTo(s2)) == 1)) {
                        AppUtil.toast(getActivity(), "取样桩号需在起点和终点桩号范围内");
                        return false;
                    }
                } else {
                    // With only one end present, only that bound is checked.
                    if (s3 != null && s2 == null) {
                        if (s1 != null && s3.compareTo(s1) == 1) {
                            AppUtil.toast(getActivity(), "取样桩号需在起点和终点桩号范围内");
                            return false;
                        }
                    } else if (s3 == null && s2 != null) {
                        if (s1 != null && s1.compareTo(s2) == 1) {
                            AppUtil.toast(getActivity(), "取样桩号需在起点和终点桩号范围内");
                            return false;
                        }
                    }
                }

                // The before-filling sand mass must exceed the after-filling one; a value that
                // getNumberValue turns into 0 skips the check, e.g. 3500.5 before and 3600 after
                // is rejected.
                if (!isChild && !TextUtils.isEmpty(editPresandfiling.getText()) && !TextUtils.isEmpty(editSandfiling.getText())) {
                    //灌砂前砂+容器重量 和灌砂后砂+容器重量的大小比较
                    float cpCockpitOre = getNumberValue(editPresandfiling.getText().toString());
                    float cpCockpitOre2 = getNumberValue(editSandfiling.getText().toString());
                    if (cpCockpitOre != 0 && cpCockpitOre2 != 0 && cpCockpitOre <= cpCockpitOre2) {
                        AppUtil.toast(getActivity(), "灌砂前砂＋容器质量要比灌砂后砂＋容器质量的数值大");
                        return false;
                    }
                }
            }
            //盒和试样重量大小比较
            float hzl = getNumberValue(editBoxquality.getText().toString()), hhzl = getNumberValue(editBoxwetquality.getText().toString());
            float gzl = getNumberValue(editBoxdryquality.getText().toString());
            // Box mass must be below both box + wet and box + dry, and box + dry below box + wet;
            // e.g. 20, 150 and 130 pass, while dry 160 fails the third test.
            if (hzl != 0 && hhzl != 0 && hzl >= hhzl) {
                AppUtil.toast(getActivity(), "盒质量不能大于盒+湿试样质量");
                return false;
            }
            if (hzl != 0 && gzl != 0 && hzl >= gzl) {
                AppUtil.toast(getActivity(), "盒质量不能大于盒+干试样质量");
                return false;
            }
            if (gzl != 0 && hhzl != 0 && gzl >= hhzl) {
                AppUtil.toast(getActivity(), "盒+干试样质量不能大于盒+湿试样质量");
                return false;
            }
        }
        return true;
    }

    //判断全部是否有未填项
    private boolean isNoInputItem() {
        // True when any header, group or child widget is empty; only the visible widgets are
        // inspected, and the scan does not stop at the first hit.
        boolean isInput = false;
        for (int i = 0; i < compactEditList.size(); i++) {
            if ((compactEditList.get(i) instanceof NoInterceptEventEditText && TextUtils.isEmpty(((NoInterceptEventEditText) compactEditList.get(i)).getText())) ||
                    (compactEditList.get(i) instanceof OptionLayout && TextUtils.isEmpty(((OptionLayout) compactEditList.get(i)).getEditText()))) {
                isInput = true;
            }
        }
        for (int i = 0; i < editcompactGroupList.size(); i++) {
            if ((editcompactGroupList.get(i) instanceof NoInterceptEventEditText && TextUtils.isEmpty(((NoInterceptEventEditText) editcompactGroupList.get(i)).getText())) ||
                    (editcompactGroupList.get(i) instanceof OptionLayout && TextUtils.isEmpty(((OptionLayout) editcompactGroupList.get(i)).getEditText()))) {
                isInput = true;
            }
        }
        for (int i = 0; i < editcompactChildList.size(); i++) {
            if ((editcompactChildList.get(i) instanceof NoInterceptEventEditText && TextUtils.isEmpty(((NoInterceptEventEditText) editcompactChildList.get(i)).getText())) ||
                    (editcompactChildList.get(i) instanceof OptionLayout && TextUtils.isEmpty(((OptionLayout) editcompactChildList.get(i)).getEditText()))) {
                isInput = true;
            }
        }
        return isInput;
    }

    //填充头部数据
    private void showHeadData(CompactnessBean checkData) {
        // Fills the header from a loaded record, locks the sample code button and turns the lab
        // picker into display mode 4. A non-numeric status makes Integer.parseInt throw.
        actionStatus = Integer.parseInt(checkData.getStatus());
        id = checkData.getId();
        sampleCode = checkData.getSampleCode();
        textYpbh.setClickable(false);
        textYpbh.setTextColor(getResources().getColor(R.color.light_gray));
        opContraction.setSelectMode(4);
        opContraction.setEllipsize();
        opContraction.setEditText(checkData.getCompanyName());

        editSample.setText(checkData.getSampleCode());
        // For status "1" the cache button is hidden and reset becomes "取消", which onClick treats
        // as closing the activity.
        if (checkData.getStatus().equals("1")) {
            btnCacheBtn.setVisibility(View.INVISIBLE);
            textReset.setText("取消");
        }
        // Locked records drop the "新增" prefix and lose the picker arrow.
        optionCompact.setEditText((actionStatus == 2 ? "" : "新增") + keyTitle + "检测(" + checkData.getCmDfDicValue() + ")");
        if (actionStatus == 2) {
            optionCompact.setHideRightArrow();
        }
        refreshGroupItem(0, actionStatus);
        if (isCompactness()) {
            editComSampleName.setText(checkData.getSampleName());
            editCompilstartKm.setText(checkData.getStartPileNumberLi());
            editCompileStartM.setText(checkData.getStartPileNumberMeter());
            editCompileEndKm.setText(checkData.getEndPileNumberLi());
            editCompileEndM.setText(checkData.getEndPileNumberMeter());
        } else {
            opConstructUnit.setEditText(checkData.getSuperviseName());
            recordSuperviseId = checkData.getSuperviseId();
            editEngineerSite.setText(checkData.getProjectPosition());
            editComSampleName.setText(checkData.getCheckGradation());
            editCompilstartKm.setText(checkData.getRoadTemperature());
            editCompileStartM.setText(checkData.getBackshaftWeight());
            editCompileEndKm.setText(checkData.getLeftWheelPressure());
            editCompileEndM.setText(checkData.getRightWheelPressure());
            refreshChildItem(curChildPos, keyTitle, actionStatus);
            // The unit list is fetched only when its picker is tapped, so this match may find
            // nothing at load time; submitData then falls back on recordSuperviseId.
            if (jldwList.size() > 0 && !TextUtils.isEmpty(checkData.getSuperviseId())) {
                for (int i = 0; i < jldwList.size(); i++) {
                    if (jldwList.get(i).getCompanyId().equals(checkData.getSuperviseId())) {
                        superviseBean = jldwList.get(i);
                        break;
                    }
                }
            }
        }
        // The type and lab beans are restored only if their list responses arrived before the
        // detail response; otherwise submitData falls back on the values in this.bean.
        if (cdTypeBeans.size() > 0) {
            for (int i = 0; i < cdTypeBeans.size(); i++) {
                if (!TextUtils.isEmpty(checkData.getCmDfDicKey()) && cdTypeBeans.get(i).getDicKey().equals(checkData.getCmDfDicKey())) {
                    cdTypeBean = cdTypeBeans.get(i);
                    break;
                }
            }
        }
        if (constructionBeans.size() > 0 && !TextUtils.isEmpty(checkData.getCompanyId())) {
            for (int i = 0; i < constructionBeans.size(); i++) {
                if (constructionBeans.get(i).getId().equals(checkData.getCompanyId())) {
                    constructionBean = constructionBeans.get(i);
                    break;
                }
            }
        }
    }

    //提交、暂存数据上传
    private void submitData(String status) {
        // Builds the submission from the widgets and the model; id is set only when editing an
        // existing record.
        CompactnessBean bean = new CompactnessBean();
        if (!TextUtils.isEmpty(id)) {
            bean.setId(id);
        }
        bean.setProjectId(experLogic.getProject().getId());
        bean.setUserId(experLogic.getUser().getUserId());
        // Each value comes from the user's pick if any, else from the record passed in, else "".
        bean.setCmDfDicKey(cdTypeBean == null ? TextUtils.isEmpty(this.bean.getCmDfDicKey()) ? "" : this.bean.getCmDfDicKey() : cdTypeBean.getDicKey());
        bean.setCompanyId(constructionBean == null ? TextUtils.isEmpty(this.bean.getCompanyId()) ? "" : this.bean.getCompanyId() : constructionBean.getId());
        bean.setFzxbh(constructionBean == null ? TextUtils.isEmpty(this.bean.getFzxbh()) ? "" : this.bean.getFzxbh() : constructionBean.getFzxbh());
        bean.setSampleCode(editSample.getText().toString());
        bean.setType(type);
        bean.setStatus(status);
        // Both modes send experimentGroupList, as experimentGroupList in compaction and as
        // stationList in deflection.
        if (isCompactness()) {
            bean.setSampleName(editComSampleName.getText().toString());
            bean.setStartPileNumberLi(editCompilstartKm.getText().toString());
            bean.setStartPileNumberMeter(editCompileStartM.getText().toString());
            bean.setEndPileNumberLi(editCompileEndKm.getText().toString());
            bean.setEndPileNumberMeter(editCompileEndM.getText().toString());
            bean.setExperimentGroupList(experimentGroupList);
        } else {
            bean.setSuperviseId(superviseBean != null ? superviseBean.getCompanyId() : (TextUtils.isEmpty(recordSuperviseId) ? "" : recordSuperviseId));
            bean.setProjectPosition(editEngineerSite.getText().toString());
            bean.setCheckGradation(editComSampleName.getText().toString());
            bean.setRoadTemperature(editCompilstartKm.getText().toString());
            bean.setBackshaftWeight(editCompileStartM.getText().toString());
            bean.setLeftWheelPressure(editCompileEndKm.getText().toString());
            bean.setRightWheelPressure(editCompileEndM.getText().toString());
            bean.setStationList(experimentGroupList);
        }
        // The result returns through onResponse under submit_check.
        experLogic.compactDeflectProSub(bean, R.id.submit_check);
    }

    /**
     * Mode 1 (new group) blanks group and child widgets, mode 2 (new sample) blanks child widgets,
     * and mode 0 resets the whole form and model to one empty group with one sample.
     */
    private void clearView(int itemModel) {
        if (itemModel == 1) {//增加组的情况
            if (editcompactGroupList.size() > 0) {
                for (int i = 0; i < editcompactGroupList.size(); i++) {
                    if (editcompactGroupList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactGroupList.get(i)).setText("");
                    } else if (editcompactGroupList.get(i) instanceof OptionLayout) {
                        ((OptionLayout) editcompactGroupList.get(i)).setEditText("");
                    }
                }
            }
            if (editcompactChildList.size() > 0) {
                for (int i = 0; i < editcompactChildList.size(); i++) {
                    if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactChildList.get(i)).setText("");
                    } else if (editcompactGroupList.get(i) instanceof OptionLayout) {
                        ((OptionLayout) editcompactGroupList.get(i)).setEditText("");
                    }
                }
            }
        } else if (itemModel == 2) {//增加测点的情况
            if (editcompactChildList.size() > 0) {
                for (int i = 0; i < editcompactChildList.size(); i++) {
                    if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactChildList.get(i)).setText("");
                    } else if (editcompactGroupList.get(i) instanceof OptionLayout) {
                        ((OptionLayout) editcompactGroupList.get(i)).setEditText("");
                    }
                }
            }
        } else if (itemModel == 0) {
            // Picks are dropped so the next submission does not reuse them.
            constructionBean = null;
            superviseBean = null;
            recordSuperviseId = null;
            experimentGroupList.clear();
            guidenceTypeBeans.clear();
            sampleLists.clear();
            experimentGroupList.add(new ExperimentGroupListBean());
            guidenceTypeBeans.add(new GuidenceTypeBean(true));
            currentPos = 0;
            refreshGroupItem(currentPos, actionStatus);
            textCompactness.setText("第" + experimentGroupList.size() + "组");
            initChildList();
            // initChildList refilled childBeans, so the child popup adapter is refreshed.
            addAdapter.notifyDataSetChanged();
            curChildPos = 0;
            refreshChildItem(curChildPos, keyTitle, actionStatus);
            textAddpoint.setText(chilType + (curChildPos + 1));
            refreshAddChildView();
            if (isCompactness()) {
                standardBean = null;
            }

            // When a record was passed in, header fields with a non-empty tag and the "试验室名称"
            // picker keep their values; otherwise every header widget is blanked.
            if (compactEditList.size() > 0) {
                for (int i = 0; i < compactEditList.size(); i++) {
                    if (compactEditList.get(i) instanceof NoInterceptEventEditText) {
                        NoInterceptEventEditText edit = (NoInterceptEventEditText) compactEditList.get(i);
                        if (bean != null) {
                            if (edit.getTag() == null || TextUtils.isEmpty(edit.getTag().toString())) {
                                edit.setText("");
                            }
                        } else {
                            edit.setText("");
                        }
                    }
                    if (compactEditList.get(i) instanceof OptionLayout) {
                        if (bean != null) {
                            if (!((OptionLayout) compactEditList.get(i)).getTitleName().equals("试验室名称")) {
                                ((OptionLayout) compactEditList.get(i)).setEditText("");
                            }
                        } else {
                            ((OptionLayout) compactEditList.get(i)).setEditText("");
                        }
                    }
                }
            }
            if (editcompactGroupList.size() > 0) {
                for (int i = 0; i < editcompactGroupList.size(); i++) {
                    if (editcompactGroupList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactGroupList.get(i)).setText("");
                    } else if (editcompactGroupList.get(i) instanceof OptionLayout) {
                        ((OptionLayout) editcompactGroupList.get(i)).setEditText("");
                    }
                }
            }
            if (editcompactChildList.size() > 0) {
                for (int i = 0; i < editcompactChildList.size(); i++) {
                    if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactChildList.get(i)).setText("");
                    } else if (editcompactGroupList.get(i) instanceof OptionLayout) {
                        ((OptionLayout) editcompactGroupList.get(i)).setEditText("");
                    }
                }
            }
        }
    }

    //获得检测记录详情
    private void getCompactDeflectCheckRecordById(String type, String id) {
        // The detail returns through onResponse under get_detail_check.
        experLogic.getCompactDeflectCheckRecordById(type, id, R.id.get_detail_check);
    }

    /**
     * Gate for cache (isCache true) and submit: requires a lab, with status "5" so confirm only
     * closes the dialog, and a generated sample code. It saves the visible group, then in
     * compaction checks every group in the model. For submit it prompts on blank fields with
     * status "1", so confirming submits anyway.
     */
    private boolean isCanSave(boolean isCache) {
        if (TextUtils.isEmpty(opContraction.getEditText())) {
            status = "5";
            showDialog("请先选择试验室名称", false, null, false);
            return false;
        }
        if (TextUtils.isEmpty(editSample.getText())) {
            showDialog("需生成样品编号后可" + (isCache ? "暂存" : "提交") + "!", true, getResources().getDrawable(R.mipmap.icon_cache_failed), false);
            return false;
        }
        sampleCode = editSample.getText().toString();
        // Saving first makes the visible group's edits part of the model the loop below checks.
        saveGroupData();
        if (isCompactness()) {//压实度本组内容判断
            if (experimentGroupList.size() > 0) {
                //起始桩号大小比较
                BigDecimal s3, s2, s1;
                String qqpilekm = editCompilstartKm.getText().toString(), qdpileNumer = editCompileStartM.getText().toString();//起点
                String zqpilekm = editCompileEndKm.getText().toString(), zdpileNumer = editCompileEndM.getText().toString();//终点
                s3 = getZhValue(qqpilekm, qdpileNumer, false);//起点桩号
                s2 = getZhValue(zqpilekm, zdpileNumer, true);//终点桩号

                if (s3 != null && s2 != null) {
                    if (s3.compareTo(s2) == 1) {
                        AppUtil.toast(getActivity(), "终点桩号需要大于起点桩号");
                        return false;
                    }
                }
                // Checks each stored group and reports its 1-based number, e.g. index 1 gives
                // "第2组".
                for (int i = 0; i < experimentGroupList.size(); i++) {
                    ExperimentGroupListBean listBean = experimentGroupList.get(i);
                    String sampleQd = listBean.getSamplePileNumberLi();
                    String sampleZd = listBean.getSamplePileNumberMeter();
                    s1 = getZhValue(sampleQd, sampleZd, false);

                    if (s1 != null) {
                        if (s3 != null && s2 != null) {
                            if ((s1.compareTo(s2)) == 1 || (s3.compareTo(s1)) == 1) {
                                AppUtil.toast(getActivity(), "第" + (i + 1) + "组取样桩号需要在起点桩号和终点桩号之间");
                                return false;
                            }
                        } else {
                            if (s3 != null && s2 == null) {
                                if (s3.compareTo(s1) == 1) {
                                    AppUtil.toast(getActivity(), "第" + (i + 1) + "组取样桩号需要在起点桩号和终点桩号之间");
                                    return false;
                                }
                            } else if (s3 == null && s2 != null) {
                                if (s1.compareTo(s2) == 1) {
                                    AppUtil.toast(getActivity(), "第" + (i + 1) + "组取样桩号需要在起点桩号和终点桩号之间");
                                    return false;
                                }
                            }
                        }
                    }

                    //灌砂前砂+容器重量 和灌砂后砂+容器重量的大小比较
                    float M1 = getNumberValue(listBean.getM1());
                    float M4 = getNumberValue(listBean.getM4());
                    if (M1 != 0 && M4 != 0 && M1 <= M4) {
                        AppUtil.toast(getActivity(), "第" + (i + 1) + "组灌砂前砂＋容器质量要比灌砂后砂＋容器质量的数值大");
                        return false;
                    }
                    // Each stored sample gets the three box-mass comparisons, reported by group
                    // and sample number.
                    if (listBean.getSampleWaterRateList().size() > 0) {
                        for (int j = 0; j < listBean.getSampleWaterRateList().size(); j++) {
                            SampleWaterRateListBean childBean = listBean.getSampleWaterRateList().get(j);

                            float hzl = getNumberValue(childBean.getBoxQuality()), hhzl = getNumberValue(childBean.getBoxWetSoilQuality());
                            float gzl = getNumberValue(childBean.getBoxDrySoillQuality());

                            //盒和试样重量大小比较
                            if (hzl != 0 && hhzl != 0 && hzl >= hhzl) {
                                AppUtil.toast(getActivity(), "第" + (i + 1) + "组试样含水率" + (j + 1) + "盒+湿试样质量需要大于盒重量");
                                return false;
                            }
                            if (hzl != 0 && gzl != 0 && hzl >= gzl) {
                                AppUtil.toast(getActivity(), "第" + (i + 1) + "组试样含水率" + (j + 1) + "盒+干试样质量需要大于盒重量");
                                return false;
                            }
                            if (gzl != 0 && hhzl != 0 && gzl >= hhzl) {
                                AppUtil.toast(getActivity(), "第" + (i + 1) + "组试样含水率" + (j + 1) + "盒+湿试样质量需要大于盒+干试样质量");
                                return false;
                            }
                        }
                    }
                }
            }
        }


        // Only submission prompts on blank fields; caching accepts them.
        if (!isCache && isNoInputItem()) {
            status = "1";
            showDialog("该检测记录仍有未填项\n确定提交?", false, null, false);
            return false;
        }
        return true;
    }

    /**
     * Opens the cached-record list, passing the status in the "STATUS" extra.
     */
    private void goCacheActivity(String status) {
        Intent intent = new Intent(getActivity(), CacheCheckActivity.class);
        intent.putExtra("STATUS", status);
        startActivity(intent);
    }

    @OnClick({R.id.image_add_child, R.id.image_add_group, R.id.text_create_ypid, R.id.text_onsite_submit, R.id.text_show_numer,
            R.id.image_delete_dynamic, R.id.lin_group_type, R.id.lin_add_point, R.id.text_onsite_reset, R.id.text_onsite_cache})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_onsite_reset://重置弹出
                // The "取消" label is set by showHeadData for records with status "1".
                if (textReset.getText().equals("取消")) {
                    getActivity().finish();
                } else {
                    // Status "4" makes the dialog's confirm run clearView(0).
                    status = "4";
                    showDialog("重置内容将被清空\n确定重置?", false, null, false);
                }
                break;
            case R.id.text_onsite_cache://暂存
                if (isCanSave(true)) {
                    // status is set only after isCanSave passes, since isCanSave may itself set
                    // "1" or "5" for its dialogs.
                    status = "0";
                    submitData(status);
                }
                break;
            case R.id.text_onsite_submit://提交
                if (isCanSave(false)) {
                    status = "1";
                    submitData(status);
                }
                break;
            case R.id.text_show_numer://查看暂存检测
                goCacheActivity("0");
                break;
            case R.id.image_delete_dynamic:
                headLayout.setVisibility(View.GONE);
                break;
            case R.id.lin_group_type:
                PwdCheckUtil.hidenSoft(getActivity());
                // The 300 ms delay gives the keyboard time to close before the popup is placed.
                mHander.sendEmptyMessageDelayed(R.id.send_show_pop, 300L);
                break;
            case R.id.lin_add_point:
                PwdCheckUtil.hidenSoft(getActivity());
                mHander.sendEmptyMessageDelayed(R.id.send_show_child_pop, 300L);
                break;
            case R.id.text_create_ypid://样品编号
                // A sample code needs a chosen lab; the code returns under get_sample_code and
                // fills editSample.
                if (constructionBean != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", constructionBean.getId());
                    map.put("projectId", experLogic.getProject().getId());
                    experLogic.createSampleCode(map, R.id.get_sample_code);
                } else {
                    status = "5";
                    showDialog("请先选择试验室名称", false, null, false);
                }
                break;
            case R.id.image_add_group://增加组的时候验证数据
                // Adding a group is refused while the visible group is blank and stops on invalid
                // input.
                if (isGroupEmpty(true)) {
                    AppUtil.toast(getActivity(), "请完成当前组信息的录入再继续添加");
                } else {
                    if (!isGroupValideInput(false)) return;
                    // The save must precede initChildList, which resets curChildPos and would send
                    // the visible sample's values to the wrong position.
                    saveGroupData();
                    // A new sample list is appended alongside the new group entry so both lists
                    // keep the same length.
                    initChildList();
                    experimentGroupList.add(new ExperimentGroupListBean());
                    guidenceTypeBeans.add(new GuidenceTypeBean(true));
                    // Advances currentPos by one and labels the total group count.
                    currentPos += 1;
                    refreshGroupItem(currentPos, actionStatus);
                    textCompactness.setText("第" + experimentGroupList.size() + "组");
                    addChildView.setVisibility(View.VISIBLE);
                    textAddpoint.setText(chilType + (curChildPos + 1));
                    addChildView.setVisibility(View.VISIBLE);
                    clearView(1);
                }
                break;
            case R.id.image_add_child:
                // In compaction the button adds a sample to the current group.
                if (isCompactness()) {
                    if (isGroupEmpty(false)) {
                        AppUtil.toast(getActivity(), "请完成当前组信息的录入再继续添加");
                    } else {
                        if (!isGroupValideInput(true)) return;
                        saveChildData();
                        SampleWaterRateListBean childBean = new SampleWaterRateListBean();
                        // The new sample is numbered from the popup size; e.g. with one sample it
                        // becomes chilType + "2", curChildPos moves to 1, and for CHECK_COMPACT
                        // the add button is then hidden at size 2.
                        childBean.setChildItem(chilType + (childBeans.size() + 1));
                        sampleLists.get(currentPos).add(childBean);
                        childBeans.add(childBean);
                        curChildPos += 1;
                        refreshChildItem(curChildPos, keyTitle, actionStatus);
                        textAddpoint.setText(chilType + sampleLists.get(currentPos).size());
                        addChildView.setVisibility(View.VISIBLE);
                        clearView(2);
                        if (keyTitle.equals(Constants.CHECK_COMPACT) && sampleLists.get(currentPos).size() == 2) {
                            addChildView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // In deflection a new point is a new experimentGroupList entry, plus an
                    // IsCheckedBean so the point popup gains a row.
                    if (isGroupEmpty(true)) {
                        AppUtil.toast(getActivity(), "请完成当前组信息的录入再继续添加");
                    } else {
                        if (!isGroupValideInput(false)) return;
                        saveGroupData();
                        experimentGroupList.add(new ExperimentGroupListBean());
                        childBeans.add(new IsCheckedBean());
                        currentPos += 1;
                        refreshChildItem(currentPos, keyTitle, actionStatus);
                        textAddpoint.setText(chilType + experimentGroupList.size());
                        addChildView.setVisibility(View.VISIBLE);
                        clearView(1);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        hideProgress();
        BaseResult result = (BaseResult) msg.obj;

        if (result == null) return;
        String success = result.getSuccess();
        if (!"true".equals(success)) {
            return;
        }
        switch (msg.what) {
            case R.id.get_record_count://获得暂存条数
                if (result.getData() != null) {
                    // The count arrives as a string; empty or "0" hides the banner.
                    String num = (String) result.getData();
                    if (!TextUtils.isEmpty(num) && !num.equals("0")) {
                        headLayout.setVisibility(View.VISIBLE);
                        textShowRecord.setText("您有" + num + "条暂存" + keyTitle + "检测记录待提交");
                    } else {
                        headLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.get_cd_type://获得检测类型列表
                cdTypeBeans.clear();
                if (result.getData() != null) {
                    cdTypeBeans.addAll((List<CdTypeBean>) result.getData());
                    optionCompact.notifyDataSetChanged(cdTypeBeans);
                    // The first inspection type is selected by default and labelled in the picker.
                    cdTypeBean = cdTypeBeans.get(0);
                    optionCompact.setEditText("新增" + (isCompactness() ? "压实度检测" : "弯沉检测") + "(" + cdTypeBean.getDicValue() + ")");
                }
                break;
            case R.id.get_standard_value://获得压实度标准值列表
                standardList.clear();
                if (result.getData() != null) {
                    standardList.addAll((List<CdTypeBean>) result.getData());
                    if (isCompactness()) {
                        optionStandValuequality.notifyDataSetChanged(standardList);
                    }
                }
                break;
            case R.id.get_contruction_list://获得试验室列表
                constructionBeans.clear();
                if (result.getData() != null) {
                    constructionBeans.addAll((List) result.getData());
                    opContraction.notifyDataSetChanged(constructionBeans);
                }
                break;
            case R.id.get_jldw_list://获得监理单位列表
                jldwList.clear();
                if (result.getData() != null) {
                    jldwList.addAll((List) result.getData());
                    // The list was fetched because the picker was tapped, so the picker opens as
                    // soon as there is data.
                    if (jldwList != null && jldwList.size() > 0) {
                        opConstructUnit.notifyDataSetChanged(jldwList);
                        opConstructUnit.showPickVerView();
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                }
                break;
            case R.id.get_sample_code://获得的样品编号
                if (result.getData() != null) {
                    sampleCode = (String) result.getData();
                    editSample.setText(sampleCode);
                }
                break;
            case R.id.get_detail_check://获得检测记录详情
                // Replaces the model with the loaded record: groups for type 1, stations for type
                // 2.
                if (result.getData() != null) {
                    CompactnessBean data = (CompactnessBean) result.getData();
                    List list = new ArrayList();
                    int type = Integer.parseInt(data.getType());
                    if (type == 1) {
                        if (data.getExperimentGroupList() != null && data.getExperimentGroupList().size() > 0) {
                            list.addAll(data.getExperimentGroupList());
                        }
                    } else if (type == 2) {
                        if (data.getStationList() != null && data.getStationList().size() > 0) {
                            list.addAll(data.getStationList());
                        }
                    }
                    // An empty list leaves the model seeded by addViewInit.
                    if (list.size() > 0) {
                        experimentGroupList.clear();
                        experimentGroupList.addAll(list);
                        guidenceTypeBeans.clear();
                        sampleLists.clear();
                        childBeans.clear();
                        currentPos = 0;
                        curChildPos = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (type == 1) {
                                // Each group keeps its own sample list, or gets a fresh one from
                                // initChildList, which appends to sampleLists, so sampleLists
                                // keeps one entry per group in order.
                                if (((ExperimentGroupListBean) list.get(i)).getSampleWaterRateList() != null && ((ExperimentGroupListBean) list.get(i)).getSampleWaterRateList().size() > 0) {
                                    sampleLists.add(((ExperimentGroupListBean) list.get(i)).getSampleWaterRateList());
                                } else {
                                    // The fresh list is attached to the group, so the group and
                                    // sampleLists share the same list.
                                    initChildList();
                                    ((ExperimentGroupListBean) list.get(i)).setSampleWaterRateList(sampleLists.get(sampleLists.size() - 1));
                                }

                                GuidenceTypeBean bean = new GuidenceTypeBean();
                                guidenceTypeBeans.add(bean);
                            } else if (type == 2) {
                                // Each deflection point gets one row in the point popup.
                                IsCheckedBean bean = new IsCheckedBean();
                                childBeans.add(bean);
                            }
                        }
                    }
                    // Header first, since showHeadData sets actionStatus, then the first group, as
                    // currentPos is 0.
                    showHeadData(data);
                    showGroupData();
                }
                break;
            case R.id.submit_check://提交检测数据
                // Clearing id and actionStatus makes the next form a new record before the form is
                // reset and the cache or submit confirmation is shown.
                actionStatus = 0;
                id = null;
                clearView(0);
                if (status.equals("0")) {
                    showDialog("该检测记录已暂存!\n可至暂存检测列表中查询", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                } else if (status.equals("1")) {
                    showDialog("该检测记录已提交成功!\n可至已提交检测列表中查询", true, getResources().getDrawable(R.mipmap.icon_submit_success), false);
                }
                break;
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        // Shows the failure message from the result as a toast.
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(), result.getMsg());
    }
}
