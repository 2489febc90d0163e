/*
 * Drives one on-site inspection entry form that serves three kinds of check, picked by the
 * FRAGMENT_NAME argument: foundation (CHECK_FOUNDATION), grey dose (CHECK_GREYDOSE) and bolt pull
 * (CHECK_BOLTPULL). Each kind inflates its own header, group and data-point layouts into shared
 * view stubs and binds the same field slots to different widgets, so a field such as
 * editStandquality means something different per kind. Entered values live in experimentGroupList
 * (one bean per group) and sampleLists (one list of data points per group).
 * saveGroupData/saveChildData copy widgets into those beans before any switch, and
 * showGroupData/showChildData copy them back afterwards. Server calls go through ExperLogic and
 * return to onResponse keyed by request id, and caching or submitting builds a CompactnessBean
 * from the whole form.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.picture.CapturePhotoHelper;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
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
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstrBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstructionBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ExperimentGroupListBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.FileImageBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceTypeBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.SampleWaterRateListBean;
import com.alvivik.szwh.ui.view.FormActionAddLayout;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.PointLengthFilter;
import com.alvivik.szwh.ui.view.adapter.AddImgAdapter;
import com.alvivik.szwh.ui.view.dialog.BottomSelectDialogHelper;
import com.alvivik.szwh.util.PwdCheckUtil;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The form kind is fixed once per instance from the arguments, and nearly every method branches on
 * keyTitle, so adding a kind means adding a branch in each of addViewInit, saveGroupData,
 * saveChildData, showGroupData, showChildData, showHeadData and submitData.
 */
public class FoundationFragment extends OnSiteLazyFragment {

    /**
     * Holds the data-point selector; initView hides it for the foundation kind, whose groups carry
     * no per-point list.
     */
    @BindView(R.id.rel_child_layout)
    RelativeLayout childLayout;

    /**
     * Read from the arguments in initView before anything else runs; every later branch compares
     * it with a Constants value, so it must be set before addViewInit, initOptions or any listener
     * fires.
     */
    private String keyTitle;
    /**
     * These views exist only in the foundation layout (textCjs, linCountLayout, addImagLayout) and
     * stay null for the other two kinds, which is why their users are guarded by keyTitle checks.
     */
    private TextView textCjs;
    private LinearLayout linCountLayout;
    private FormActionAddLayout addImagLayout;
    private List<ImageBean> uploadImgList = new ArrayList<>();
    /**
     * Uploaded file records returned by the upload request and sent with submitData; showHeadData
     * replaces the reference with the loaded record's list when one exists.
     */
    private List<FileImageBean> fileLists = new ArrayList<>();
    private View viewG;
    private CapturePhotoHelper photoHelper;
    private BottomSelectDialogHelper bottomSelectDialogHelper;
    /**
     * Status of the record being edited, parsed from the passed or loaded bean; 0 by default for a
     * new form, and the value 2 hides the add, compute and image controls and is passed to
     * fibidden.
     */
    private int actionStatus;
    private TextView textCount;
    private TextView textAvgCount;
    /**
     * Names the dialog currently open so the single shared sure and cancel listeners know what to
     * do; values used here are "tip_content", "foudation_count", "grey_stand_count",
     * "bolt_pull_count", "submit_unfilled_tip" and "reset".
     */
    private String actionType = "";
    /**
     * Type code sent in the cached-record count query; set from keyTitle in initView, overwritten
     * by the passed bean's type, and switched between "3" and "4" by setOptionCom.
     */
    private String mType = "";

    /**
     * Initialises the views once per fragment instance; isViewCreated guards repeated lazy loads
     * so listeners and list entries are not registered twice.
     */
    @Override
    protected void lazyLoad() {
        if (!isViewCreated) {
            initView();
            setOnPositiveListener(new BaseLazyFragment.onPositiveListener() {
                @Override
                public void onPositiveClick(View view) {
                    // The positive button of the base class dialog is routed to onInvalidToken
                    // here.
                    onInvalidToken();
                }
            });
            isViewCreated = true;
        }
    }

    private void initView() {
        // Registered first because every later step, including the calls below, goes through
        // experLogic.
        experLogic = registLogic(new ExperLogic(this, getActivity()));
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyTitle = bundle.getString(Constants.FRAGMENT_NAME);
            // The grey dose and bolt pull kinds get the data-point popup and a fixed option title
            // with no arrow; the foundation kind keeps the selector because it can switch between
            // its two type entries in initOptions.
            if (!keyTitle.equals(Constants.CHECK_FOUNDATION)) {
                optionCompact.setHideRightArrow();
                initChildPop();
                if (keyTitle.equals(Constants.CHECK_GREYDOSE)) {
                    mType = "5";
                } else if (keyTitle.equals(Constants.CHECK_BOLTPULL)) {
                    mType = "6";
                }
            } else {
                mType = "3";
                childLayout.setVisibility(View.GONE);
            }

            // Requests the list handled under get_contruction_list; its response fills
            // constructionBeans, which the opContraction picker selects from.
            experLogic.selectCompanyByUserId(R.id.get_contruction_list);
            // With a passed record the form is in edit mode: its type and status replace the
            // defaults and its detail is fetched, answered under get_detail_check; without one the
            // form is new and only the count of cached records is requested.
            if (bundle.containsKey(Constants.DATA_INTENT)) {
                bean = (CacheDataBean) bundle.getSerializable(Constants.DATA_INTENT);
                mType = bean.getType();
                // Integer.parseInt throws if the record's status is null or not a whole number, so
                // a passed bean must carry a numeric status.
                actionStatus = Integer.parseInt(bean.getStatus());
                experLogic.getCompactDeflectCheckRecordById(mType, String.valueOf(bean.getId()),
                        R.id.get_detail_check);
            } else {
                getCacheList();
            }
            // Order matters: addViewInit binds the widgets that initOptions attaches listeners to
            // (for example editCompileEndM and addImagLayout), and initGroupPop needs
            // guidenceTypeBeans seeded by addViewInit.
            addViewInit();
            initOptions();
            initGroupPop();

        }
    }

    /**
     * Asks for the number of status "0" records of the current type in the current project; the
     * reply under get_record_count shows or hides the banner in headLayout.
     */
    private void getCacheList() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", "0");
        // An empty project id is sent as an empty string rather than whatever empty value getId
        // returned.
        map.put("projectId", TextUtils.isEmpty(experLogic.getSProject().getId()) ? "" :
                experLogic.getSProject().getId());
        map.put("type", mType);
        experLogic.getRecordComDeflect(map, R.id.get_record_count);
    }

    /**
     * Starts a new data-point list holding one checked entry labelled "数据1", makes it the visible
     * child list and appends it to sampleLists, so each call adds one group's list at the end and
     * callers must add the matching group bean to keep the parallel lists the same length.
     */
    private void initChildList() {
        List<SampleWaterRateListBean> list = new ArrayList<>();
        SampleWaterRateListBean item = new SampleWaterRateListBean();
        item.setChecked(true);
        item.setChildItem("数据1");
        list.add(item);
        childBeans.clear();
        // childBeans and the new sampleLists entry hold the same bean objects, so edits through
        // one are visible through the other.
        childBeans.addAll(list);
        curChildPos = 0;
        sampleLists.add(list);
    }

    /**
     * Builds the input filters, then per kind inflates the layouts, binds the shared field slots
     * and registers them in three lists: compactEditList (header fields cleared on reset),
     * editcompactGroupList (per-group fields) and editcompactChildList (per-point fields), which
     * isGroupEmpty and clearView iterate.
     */
    private void addViewInit() {
        // This filter is configured and used only in the bolt pull branch, where it is set to one
        // decimal digit with its limit flag on.
        PointLengthFilter filter = new PointLengthFilter();
        PointLengthFilter mFilter = new PointLengthFilter();
        mFilter.setSetShowType(true);
        mFilter.setInputType(2);
        InputFilter[] filters = new InputFilter[]{mFilter};

        PointLengthFilter intFilter = new PointLengthFilter();
        intFilter.setSetShowType(true);
        intFilter.setInputType(3);
        InputFilter[] intFilters = {intFilter};
        // Allows up to five decimal places and a maximum of 99999, and the extra LengthFilter caps
        // the text at 11 characters.
        PointLengthFilter intPointFilter = new PointLengthFilter();
        intPointFilter.setDecimaldigits(5);
        intPointFilter.setMaxValue(99999.0F);
        InputFilter[] intPointFilters = {intPointFilter, new InputFilter.LengthFilter(11)};
        // The foundation kind has a header and a group layout but no child stub, so
        // editcompactChildList stays empty and isGroupEmpty only counts group fields here.
        if (keyTitle.equals(Constants.CHECK_FOUNDATION)) {
            viewStub.setLayoutResource(R.layout.foundation_head_item);
            View view = viewStub.inflate();
            opConstructUnit = (OptionLayout) view.findViewById(R.id.option_construct_unit);
            editEngineerSite = (NoInterceptEventEditText) view.findViewById(R.id.edit_engineering_site);

            vStubGroup.setLayoutResource(R.layout.foundation_group_item);
            viewG = vStubGroup.inflate();
            linCountLayout = (LinearLayout) viewG.findViewById(R.id.lin_count_layout);
            addImagLayout = (FormActionAddLayout) viewG.findViewById(R.id.add_deal_img);
            textCjs = (TextView) viewG.findViewById(R.id.text_foudation_cjs);
            editComSampleName = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_sampleing_pile_start);
            editCompilstartKm = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_sampleing_pile_end);
            editCompileStartM = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_input_point_pos);
            editCompileEndKm = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_sampleing_depth);
            editCompileEndM = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_pre_calibration_sand);
            editSamplepileStart = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_calibration_sand);
            editSamplepileEnd = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_pre_sand_filing);
            setTextWatcher(editComSampleName);
            editCompileStartM.setFilters(filters);
            editSamplepileEnd.setFilters(filters);
            // Editing the hammer count clears the derived bearing capacity in light mode, so a
            // capacity computed from an old count cannot stay on screen.
            deleteEditText(editCompileEndM, editSamplepileStart);
            setTextWatcher(editCompileEndKm);
            setTextWatcher(editCompileEndM);
            // Five group fields are registered here; editSamplepileStart and editSamplepileEnd are
            // added at the end of addViewInit, giving seven.
            editcompactGroupList.add(editComSampleName);
            editcompactGroupList.add(editCompilstartKm);
            editcompactGroupList.add(editCompileStartM);
            editcompactGroupList.add(editCompileEndKm);
            editcompactGroupList.add(editCompileEndM);

            textCount = (TextView) viewG.findViewById(R.id.text_count_kpa);
            // The click only opens a formula dialog; the bearing capacity is computed when the
            // user confirms, in the sure listener under "foudation_count".
            textCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(editCompileEndM.getText())) {
                        actionType = "tip_content";
                        showDialog("请先输入锤击数!", true,
                                getResources().getDrawable(R.mipmap.icon_cache_failed), false);
                    } else {
                        actionType = "foudation_count";
                        showDialog("计算公式\n实测地基承载力=8*锤击数-20", false,
                                null, true);
                    }
                }
            });

        } else if (keyTitle.equals(Constants.CHECK_GREYDOSE)) {
            // Grey dose header fields are all registered in compactEditList so a full reset clears
            // them.
            optionCompact.setEditText("新增水泥(石灰)剂量检测记录");
            textAddpoint.setText("数据1");
            viewStub.setLayoutResource(R.layout.greydose_head_item);
            View view = viewStub.inflate();
            opConstructUnit = (OptionLayout) view.findViewById(R.id.option_construct_unit);
            editEngineerSite = (NoInterceptEventEditText) view.findViewById(R.id.edit_engineering_site);
            editComSampleName = (NoInterceptEventEditText) view.findViewById(R.id.edit_detection_level);
            editCompilstartKm = (NoInterceptEventEditText) view.findViewById(R.id.edit_pavement_temp);
            editCompileStartM = (NoInterceptEventEditText) view.findViewById(R.id.edit_rear_axle_road);
            editCompileEndKm = (NoInterceptEventEditText) view.findViewById(R.id.edit_left_wheel_pressure);
            editCompileEndM = (NoInterceptEventEditText) view.findViewById(R.id.edit_right_wheel_pressure);
            editPointpos = (NoInterceptEventEditText) view.findViewById(R.id.edit_grey_dose_stab);
            editSampleDepth = (NoInterceptEventEditText) view.findViewById(R.id.edit_grey_sample_count);
            setTextWatcher(editSampleDepth);
            editComSampleName.setFilters(intFilters);
            editCompilstartKm.setFilters(intFilters);
            editCompileStartM.setFilters(filters);
            editCompileEndKm.setFilters(intFilters);
            editCompileEndM.setFilters(intFilters);
            editPointpos.setFilters(intFilters);
            editSampleDepth.setFilters(filters);

            // Seven header fields plus the four shared ones added at the end of addViewInit make
            // up the grey dose header list.
            compactEditList.add(editComSampleName);
            compactEditList.add(editCompilstartKm);
            compactEditList.add(editCompileStartM);
            compactEditList.add(editCompileEndKm);
            compactEditList.add(editCompileEndM);
            compactEditList.add(editPointpos);
            compactEditList.add(editSampleDepth);

            // The group layout contributes the section stake fields (added to the group list
            // later) and one further group field.
            vStubGroup.setLayoutResource(R.layout.greydose_group_item);
            viewG = vStubGroup.inflate();
            editSamplepileStart = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_sampleing_pile_start);
            editSamplepileEnd = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_sampleing_pile_end);
            editPrecalibtaSand = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_input_point_pos);
            setTextWatcher(editSamplepileStart);
            setTextWatcher(editPrecalibtaSand);

            editcompactGroupList.add(editPrecalibtaSand);

            // Per-point fields for the grey dose kind: the group average and the last field are
            // bound from this same layout but registered as group fields below.
            vStubChild.setLayoutResource(R.layout.greydose_child_item);
            View viewC = vStubChild.inflate();

            editcalibtaSand = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_input_point_pos);
            editPresandfiling = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_sampleing_depth);
            editSandfiling = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_pre_calibration_sand);
            editWetquality = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_pre_calibration_zds);
            editMeasuredesity = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_calibration_sand);
            editStandquality = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_standard_density);
            editBoxnumber = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_grey_jhjl);

            // The two readings accept up to five decimals, because the consumption derived from
            // them is their absolute difference.
            editSandfiling.setFilters(intPointFilters);
            editWetquality.setFilters(intPointFilters);
            setTextWatcher(editcalibtaSand);
            setTextWatcher(editPresandfiling);
            setTextWatcher(editBoxnumber);

            editcompactChildList.add(editcalibtaSand);
            editcompactChildList.add(editPresandfiling);
            editcompactChildList.add(editSandfiling);
            editcompactChildList.add(editWetquality);
            editcompactChildList.add(editMeasuredesity);

            // The averaged consumption and the editBoxnumber field are stored per group, not per
            // point, which is why they go to the group list.
            editcompactGroupList.add(editStandquality);
            editcompactGroupList.add(editBoxnumber);
            // These watchers form a chain: changing the initial or final reading clears the
            // point's consumption, and changing that consumption clears the group average, so no
            // derived value outlives the inputs it came from.
            deleteEditText(editSandfiling, editMeasuredesity);
            deleteEditText(editWetquality, editMeasuredesity);
            deleteEditText(editMeasuredesity, editStandquality);

            textCount = (TextView) viewC.findViewById(R.id.text_count_kpa);
            textAvgCount = (TextView) viewC.findViewById(R.id.text_count_ml);
            // Both readings must be present before the formula dialog opens; the subtraction
            // itself runs on confirm under "grey_stand_count".
            textCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(editSandfiling.getText())) {
                        actionType = "tip_content";
                        showDialog("请先输入初读数!", true,
                                getResources().getDrawable(R.mipmap.icon_cache_failed), false);
                    } else if (TextUtils.isEmpty(editWetquality.getText())) {
                        actionType = "tip_content";
                        showDialog("请输入终读数!", true,
                                getResources().getDrawable(R.mipmap.icon_cache_failed), false);
                    } else {
                        actionType = "grey_stand_count";
                        showDialog("计算公式\n标准溶液消耗量=|V₂-V₁|",
                                false, null, true);
                    }
                }
            });

            textAvgCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the visible point first so its current consumption is in sampleLists
                    // before the average is taken.
                    saveChildData();
                    // A group holding one point with no consumption gets the tip and stops here.
                    if (sampleLists.get(currentPos).size() <= 1
                            && TextUtils.isEmpty(sampleLists.get(currentPos).get(0).getStandardSolutionConsumption())) {
                        actionType = "tip_content";
                        showDialog("缺少标准溶液消耗量数据", true,
                                getResources().getDrawable(R.mipmap.icon_cache_failed), false);
                        return;
                    }
                    if (sampleLists.get(currentPos).size() > 0) {
                        List<SampleWaterRateListBean> stockDetectList = sampleLists.get(currentPos);
                        if (stockDetectList.size() > 0) {
                            BigDecimal value = null;
                            int filledCount = 0;
                            // Sums only points whose consumption is filled and counts them, so
                            // empty points neither add zero nor enlarge the divisor.
                            for (int i = 0; i < stockDetectList.size(); i++) {
                                if (!TextUtils.isEmpty(stockDetectList.get(i).getStandardSolutionConsumption())) {
                                    filledCount++;
                                    if (value == null) {
                                        value = new BigDecimal(stockDetectList.get(i).getStandardSolutionConsumption());
                                    } else {
                                        value = value.add(new BigDecimal(stockDetectList.get(i).getStandardSolutionConsumption()));
                                    }
                                }
                            }

                            if (value != null) {
                                // The sum and the divisor both cover only filled entries. Examples:
                                // 9.3 and 9.4 give 18.7/2 = 9.35, shown as 9.4. A 9.3 with one
                                // empty entry gives 9.3/1 = 9.3.
                                BigDecimal result = value.divide(new BigDecimal("" + filledCount), 1, BigDecimal.ROUND_HALF_UP);
                                editStandquality.setText("" + result);
                            } else {
                                actionType = "tip_content";
                                showDialog("缺少标准溶液消耗量数据", true,
                                        getResources().getDrawable(R.mipmap.icon_cache_failed), false);
                            }

                        }
                    }
                }
            });

        } else if (keyTitle.equals(Constants.CHECK_BOLTPULL)) {
            // Bolt pull header has two fields; the other header fields come from the shared tail
            // of addViewInit.
            optionCompact.setEditText("新增" + keyTitle + "检测记录");
            textAddpoint.setText("数据1");
            viewStub.setLayoutResource(R.layout.boltpull_head_item);
            View view = viewStub.inflate();
            opConstructUnit = (OptionLayout) view.findViewById(R.id.option_construct_unit);
            editEngineerSite = (NoInterceptEventEditText) view.findViewById(R.id.edit_engineering_site);
            editComSampleName = (NoInterceptEventEditText) view.findViewById(R.id.edit_detection_level);
            editCompilstartKm = (NoInterceptEventEditText) view.findViewById(R.id.edit_pavement_temp);
            editComSampleName.setFilters(intFilters);
            setTextWatcher(editCompilstartKm);
            compactEditList.add(editComSampleName);
            compactEditList.add(editCompilstartKm);
            // Reuses the grey dose group layout, hides its grey dose section and retitles the
            // stake row and hints for section stakes.
            vStubGroup.setLayoutResource(R.layout.greydose_group_item);
            viewG = vStubGroup.inflate();

            TextView textZhTitle = (TextView) viewG.findViewById(R.id.text_zh_title);
            View linGreyDoseLayout = viewG.findViewById(R.id.lin_grey_dose_layout);
            linGreyDoseLayout.setVisibility(View.GONE);
            editSamplepileStart = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_sampleing_pile_start);
            editSamplepileEnd = (NoInterceptEventEditText) viewG.findViewById(R.id.edit_sampleing_pile_end);
            textZhTitle.setText("断面桩号");
            editSamplepileStart.setHint("请输入断面桩号");
            editSamplepileEnd.setHint("请输入断面桩号");
            setTextWatcher(editSamplepileStart);

            // Per-point fields for bolt pull; here the per-group average editStandquality is bound
            // inside the child layout and registered in the child list, so clearView(2) clears it
            // when a point is added.
            vStubChild.setLayoutResource(R.layout.boltpull_child_item);
            View viewC = vStubChild.inflate();
            editPointpos = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_input_point_pos);
            editSampleDepth = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_sampleing_depth);
            editPrecalibtaSand = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_pre_calibration_sand);
            editcalibtaSand = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_bolt_yqds);
            editBoxquality = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_calibration_sand);
            editPresandfiling = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_pre_sand_filing);
            editStandquality = (NoInterceptEventEditText) viewC.findViewById(R.id.edit_standard_density);
            editSampleDepth.setFilters(filters);
            editPresandfiling.setFilters(filters);
            setTextWatcher(editPointpos);
            setTextWatcher(editPrecalibtaSand);
            setTextWatcher(editcalibtaSand);
            // Changing the instrument reading clears both the derived pull and the group average.
            deleteEditText(editcalibtaSand, editBoxquality);
            deleteEditText(editcalibtaSand, editStandquality);
            // One decimal digit with the limit flag, applied to the first and third point fields.
            filter.setDecimaldigits(1);
            filter.setSetlimit(true);
            InputFilter[] intFiltersOpt = {filter};
            editPointpos.setFilters(intFiltersOpt);
            editPrecalibtaSand.setFilters(intFiltersOpt);
            editcompactChildList.add(editPointpos);
            editcompactChildList.add(editSampleDepth);
            editcompactChildList.add(editPrecalibtaSand);
            editcompactChildList.add(editcalibtaSand);
            editcompactChildList.add(editBoxquality);
            editcompactChildList.add(editPresandfiling);
            editcompactChildList.add(editStandquality);

            textCount = (TextView) viewC.findViewById(R.id.text_count_scll);
            textAvgCount = (TextView) viewC.findViewById(R.id.text_count_pjz);
            // The reading must be filled before the formula dialog; the pull is computed on
            // confirm under "bolt_pull_count".
            textCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(editcalibtaSand.getText())) {
                        actionType = "tip_content";
                        showDialog("请先输入仪器读数!", true,
                                getResources().getDrawable(R.mipmap.icon_cache_failed), false);
                    } else {
                        actionType = "bolt_pull_count";
                        showDialog("计算公式\n实测拉力=4.6936*仪器读数-0.8697",
                                false, null, true);
                    }
                }
            });

            textAvgCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the visible point first so its latest pull value is included in the
                    // average.
                    saveChildData();
                    if (sampleLists.get(currentPos).size() <= 1
                            && TextUtils.isEmpty(sampleLists.get(currentPos).get(0).getPullingData())) {
                        actionType = "tip_content";
                        showDialog("缺少实测拉力数据", true,
                                getResources().getDrawable(R.mipmap.icon_cache_failed), false);
                        return;
                    }
                    if (sampleLists.get(currentPos).size() > 0) {
                        List<SampleWaterRateListBean> stockDetectList = sampleLists.get(currentPos);
                        if (stockDetectList.size() > 0) {
                            BigDecimal value = null;
                            int filledCount = 0;
                            // Sums only filled pull values and counts them; for example pulls
                            // 46.1, 45.9 and one empty give 92.0/2 = 46.0.
                            for (int i = 0; i < stockDetectList.size(); i++) {
                                if (!TextUtils.isEmpty(stockDetectList.get(i).getPullingData())) {
                                    filledCount++;
                                    if (value == null) {
                                        value = new BigDecimal(stockDetectList.get(i).getPullingData());
                                    } else {
                                        value = value.add(new BigDecimal(stockDetectList.get(i).getPullingData()));
                                    }
                                }
                            }

                            if (value != null) {
                                // This averages the same way as the grey dose form: filled pulls are
                                // summed and divided by the number of filled data points.
                                BigDecimal result = value.divide(new BigDecimal("" + filledCount), 1, BigDecimal.ROUND_HALF_UP);
                                editStandquality.setText("" + result);
                            } else {
                                actionType = "tip_content";
                                showDialog("缺少实测拉力数据", true,
                                        getResources().getDrawable(R.mipmap.icon_cache_failed), false);
                            }
                        }
                    }
                }
            });
        }

        // Common tail for all kinds: registers the stake fields and the shared header widgets, and
        // seeds the first group.
        editEngineerSite.setFilters(intFilters);
        editcompactGroupList.add(editSamplepileStart);
        editcompactGroupList.add(editSamplepileEnd);
        // Seeds group 0 in step: one group bean, one selected popup entry and, through
        // initChildList, one data-point list, so index 0 exists in each list before any save or
        // show runs.
        experimentGroupList.add(new ExperimentGroupListBean());
        guidenceTypeBeans.add(new GuidenceTypeBean(true));
        initChildList();
        opContraction.setEllipsize();
        opConstructUnit.setEllipsize();
        PointLengthFilter codeFilter = new PointLengthFilter();
        codeFilter.setSetShowType(true);
        codeFilter.setInputType(1);
        // The sample code field gets its own filter configured with setInputType(1).
        editSample.setFilters(new InputFilter[]{codeFilter});
        compactEditList.add(opContraction);
        compactEditList.add(editSample);
        compactEditList.add(opConstructUnit);
        compactEditList.add(editEngineerSite);
        // actionStatus already holds the passed record's status here, because initView parses it
        // before calling addViewInit.
        fibidden(actionStatus == 2);
    }

    /**
     * Sets up the foundation type selector, the picker listeners and the shared dialog buttons;
     * the type selector part runs only for the foundation kind.
     */
    private void initOptions() {
        if (keyTitle.equals(Constants.CHECK_FOUNDATION)) {
            String editTitle = "新增" + keyTitle + "检测(";
            CdTypeBean typeBean = new CdTypeBean();
            typeBean.setDicValue("轻型");
            typeBean.setDicKey("qx_type");
            cdTypeBeans.add(typeBean);
            // The title starts with the first entry; two entries are built locally rather than
            // fetched.
            optionCompact.setEditText(editTitle + typeBean.getDicValue() + ")");
            typeBean = new CdTypeBean();
            typeBean.setDicValue("重型");
            typeBean.setDicKey("zx_type");
            cdTypeBeans.add(typeBean);
            optionCompact.notifyDataSetChanged(cdTypeBeans);
            // A loaded record of type "3" selects the first entry; any other type selects the
            // second, for example type "4" gives index 1. A new form starts on the first.
            if (bean != null && !TextUtils.isEmpty(bean.getType())) {
                if (bean.getType().equals("3")) {
                    cdTypeBean = cdTypeBeans.get(0);
                } else {
                    cdTypeBean = cdTypeBeans.get(1);
                }
            }else{
                cdTypeBean = cdTypeBeans.get(0);
            }

            // The photo helpers are created only for the foundation kind, the only layout with an
            // image area.
            photoHelper = new CapturePhotoHelper();
            bottomSelectDialogHelper = new BottomSelectDialogHelper(getActivity());
            addImage();
            optionCompact.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                @Override
                public void onItemSelect(int value1, int value2, int value3, View v) {
                    if (cdTypeBeans.size() > 0) {
                        String editTitle = "新增" + keyTitle + "检测(";
                        // Reselecting the current entry does nothing; switching clears the hammer
                        // count and capacity, relabels the form through setOptionCom, and
                        // clearView(3) rebuilds a single empty group.
                        if (!cdTypeBean.getDicKey().equals(cdTypeBeans.get(value1).getDicKey())) {
                            cdTypeBean = cdTypeBeans.get(value1);
                            editCompileEndM.setText("");
                            editSamplepileStart.setText("");
                            setOptionCom(editTitle + cdTypeBean.getPickerViewText() + ")");
                            clearView(3);
                        }
                    }
                }
            });
        }
        opContraction.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int value1, int value2, int value3, View v) {
                // Picker callbacks index into constructionBeans, so nothing is selected until the
                // list has been loaded.
                if (constructionBeans.size() > 0) {
                    constructionBean = constructionBeans.get(value1);
                    opContraction.setEllipsize();
                    opContraction.setEditText(constructionBean.getPickerViewText());
                }
            }
        });
        // The unit list is fetched each time the picker is tapped; the response under
        // get_jldw_list fills jldwList and opens the picker itself.
        opConstructUnit.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                experLogic.getConstractionList(R.id.get_jldw_list);
            }
        });

        opConstructUnit.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int value1, int value2, int value3, View v) {
                if (jldwList.size() > 0) {
                    superviseBean = jldwList.get(value1);
                    opConstructUnit.setEditText(superviseBean.getPickerViewText());
                }
            }
        });

        // One confirm handler serves every dialog; actionType, set just before the dialog was
        // shown, picks the action.
        setSureOnClickListener(new SureOnClickListener() {
            @Override
            public void onSureClick(View v) {
                if (actionType.equals("foudation_count")) {
                    // Example: a hammer count of 5 gives 5*8-20 = 20, written into the capacity
                    // field without rounding.
                    BigDecimal temp1 = new BigDecimal(editCompileEndM.getText().toString());
                    BigDecimal temp2 = new BigDecimal("8");
                    BigDecimal temp3 = new BigDecimal("20");
                    BigDecimal result = temp1.multiply(temp2).subtract(temp3);
                    editSamplepileStart.setText(result.toString());
                } else if (actionType.equals("grey_stand_count")) {
                    BigDecimal temp1 = new BigDecimal(editSandfiling.getText().toString());
                    BigDecimal temp2 = new BigDecimal(editWetquality.getText().toString());
                    // Example: readings 12.35 and 3.2 give |12.35-3.2| = 9.15, rounded half up to
                    // 9.2 for the point's consumption.
                    BigDecimal result = temp1.subtract(temp2).abs();
                    BigDecimal bgResult = result.setScale(1, BigDecimal.ROUND_HALF_UP);
                    editMeasuredesity.setText(bgResult.toString());
                } else if (actionType.equals("bolt_pull_count")) {
                    BigDecimal temp1 = new BigDecimal(editcalibtaSand.getText().toString());
                    BigDecimal temp2 = new BigDecimal("4.6936");
                    BigDecimal temp3 = new BigDecimal("0.8697");
                    // Example: a reading of 10 gives 10*4.6936-0.8697 = 46.0663, rounded half up
                    // to 46.1 for the point's pull.
                    BigDecimal result = temp1.multiply(temp2).subtract(temp3);
                    BigDecimal bgResult = result.setScale(1, BigDecimal.ROUND_HALF_UP);
                    editBoxquality.setText(bgResult.toString());
                } else if (actionType.equals("submit_unfilled_tip")) {
                    // Confirms submitting despite unfilled items; isUnfillContent already set
                    // status to "1" before showing this dialog.
                    submitData(status);
                } else if (actionType.equals("reset")) {
                    clearView(0);
                }
            }
        });

        // Cancel closes the dialog and, when editing a passed record, also closes the screen
        // unless the dialog was a plain tip.
        setCancelOnClickListener(new CancelOnClickListener() {
            @Override
            public void onCancelClick(View v) {
                mDialog.dismiss();
                if (bean != null && !actionType.equals("tip_content")) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Light entry (qx_type): the capacity is computed, so its field loses focus, the compute row
     * shows and mType becomes "3". Heavy entry: the capacity is typed by hand, the compute row
     * hides and mType becomes "4".
     */
    private void setOptionCom(String editText) {
        optionCompact.setEditText(editText);
        if (cdTypeBean.getDicKey().equals("qx_type")) {
            textCjs.setText("锤击数（击/30cm）");
            linCountLayout.setVisibility(View.VISIBLE);
            editSamplepileStart.setHint("请计算");
            editSamplepileStart.setFocusable(false);
            editSamplepileStart.setFocusableInTouchMode(false);
            deleteEditText(editCompileEndM, editSamplepileStart);
            mType = "3";
        } else {
            textCjs.setText("锤击数（击/10cm）");
            linCountLayout.setVisibility(View.GONE);
            editSamplepileStart.setHint("请输入实测地基承载力");
            editSamplepileStart.setFocusable(true);
            editSamplepileStart.setFocusableInTouchMode(true);
            mType = "4";
        }
    }

    /**
     * Links two fields so any change to the first empties the second, except for the foundation
     * kind in heavy mode, where the capacity is typed rather than derived.
     */
    public void deleteEditText(NoInterceptEventEditText editText, NoInterceptEventEditText showeditText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText from code also fires this watcher, so showGroupData and showChildData
                // set each source field before its target; reversing that order would wipe the
                // restored derived value.
                if (keyTitle.equals(Constants.CHECK_FOUNDATION) && cdTypeBean.getDicKey().equals("zx_type")) {

                } else {
                    showeditText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Wires the image area: tapping a thumbnail previews, the add tile opens the camera or gallery
     * choice, and delete removes from both lists.
     */
    private void addImage() {
        addImagLayout.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
            @Override
            public void onClickPicture(int position) {
                List<String> urlList = new ArrayList<String>();
                // The preview receives the images in list order so the tapped position opens the
                // matching picture.
                for (int i = 0; i < uploadImgList.size(); i++) {
                    urlList.add(uploadImgList.get(i).getImgUrl());
                }
                PicturePreviewActivity.actionStart(getActivity(), urlList, position);
            }

            @Override
            public void onClickAddPicture() {
                // Records with status 2 cannot add pictures.
                if (actionStatus != 2)
                    bottomSelectDialogHelper.showAddPictureDialog(new BottomSelectDialogHelper.OnDialogItemClickListener() {
                        @Override
                        public void onTakePhoto() {
                            photoHelper.onClick(getTakePhoto(), true, 1, 1, false);
                        }

                        @Override
                        public void onSelectPicture() {
                            // Passes 4 minus the current image count, so with one image attached
                            // it passes 3.
                            photoHelper.onClick(getTakePhoto(), true, 0, (4 - uploadImgList.size()), false);
                        }

                        @Override
                        public void recordVideo() {

                        }
                    });
            }

            @Override
            public void onDeletePicture(int position) {
                // fileLists and uploadImgList are trimmed at the same position so the uploaded
                // records stay aligned with the thumbnails.
                if (fileLists.size() > 0) {
                    fileLists.remove(position);
                }
                if (uploadImgList.size() > 0) {
                    uploadImgList.remove(position);
                    addImagLayout.removePictureDataSetChanged(position);
                }
            }
        });
    }

    // The add-point button shows only while the current group is below its data-point limit.
    private void refreshAddChildView() {
        // Skipped for the foundation kind and for status 2. Example: a grey dose group with two
        // points hides the button, a bolt pull group with two points still shows it.
        if (keyTitle.equals(Constants.CHECK_FOUNDATION) || actionStatus == 2) {
            return;
        }
        int size = sampleLists.get(currentPos).size();
        boolean full = (keyTitle.equals(Constants.CHECK_GREYDOSE) && size >= 2)
                || (keyTitle.equals(Constants.CHECK_BOLTPULL) && size >= 3);
        addChildView.setVisibility(full ? View.GONE : View.VISIBLE);
    }

    // 初始化组点POP
    private void initGroupPop() {
        // Builds the group popup whose rows come from guidenceTypeBeans, one per entry in
        // experimentGroupList.
        popupWindow = initPop();
        ViewStub stub = (ViewStub) popupWindow.getContentView().findViewById(R.id.view_stub_recycler);
        stub.setLayoutResource(R.layout.layout_swipemenu_recycler);
        View stubView = stub.inflate();
        SuperSwipeMenuRecyclerView recyclerView = (SuperSwipeMenuRecyclerView) stubView.findViewById(R.id.recycler_group_pop);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        adapter = new GroupOnSiteAdapter(getActivity(), guidenceTypeBeans);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The current group is saved before switching; adapter positions start at 1 here,
                // so tapping position 1 selects currentPos 0 and shows "第1组".
                popupWindow.dismiss();
                saveGroupData();
                currentPos = position - 1;
                textCompactness.setText("第" + position + "组");
                refreshGroupItem(currentPos, actionStatus);
                showGroupData();
                refreshAddChildView();
            }
        });

        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int pos) {
                int id = view.getId();
                if (id == R.id.tv_group_delete) {
                    // Refuses to delete the only group.
                    if (pos <= 1 && experimentGroupList.size() <= 1) {
                        AppUtil.toast(getActivity(), "唯一一项不可删除");
                    } else {
                        if (experimentGroupList.size() > 1) {
                            // Moves the current index back when the deleted group sits at or
                            // before it. Example: current index 2, deleting position 2 (index 1)
                            // leaves index 1, so the same group stays selected.
                            if (currentPos != 0 && currentPos >= (pos - 1)) {
                                currentPos = currentPos - 1;
                            }
                        }
                        // The parallel lists lose the same index.
                        guidenceTypeBeans.remove(pos - 1);
                        experimentGroupList.remove(pos - 1);
                        // The foundation kind keeps only the one data-point list seeded in
                        // addViewInit, so its groups have no sampleLists entry to remove.
                        if (!keyTitle.equals(Constants.CHECK_FOUNDATION)) {
                            sampleLists.remove(pos - 1);
                        }
                        refreshGroupItem(currentPos, actionStatus);
                        textCompactness.setText("第" + (currentPos + 1) + "组");
                        showGroupData();
                        refreshAddChildView();
                    }
                }
            }
        });
    }

    // 初始化子点POP
    private void initChildPop() {
        // Builds the data-point popup over childBeans; like the group popup its positions start at
        // 1.
        popChildView = initPop();
        ViewStub stub = (ViewStub) popChildView.getContentView().findViewById(R.id.view_stub_recycler);
        stub.setLayoutResource(R.layout.layout_swipemenu_recycler);
        View stubView = stub.inflate();
        SuperSwipeMenuRecyclerView recyclerView = (SuperSwipeMenuRecyclerView) stubView.findViewById(R.id.recycler_group_pop);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        addAdapter = new AddDataAdapter(getActivity(), childBeans);
        addAdapter.setChildType("数据");
        recyclerView.setAdapter(addAdapter);
        addAdapter.notifyDataSetChanged();
        addAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popChildView.dismiss();
                // Saves the visible point before switching so its edits are kept in sampleLists.
                saveChildData();
                curChildPos = position - 1;
                textAddpoint.setText("数据" + position);
                refreshChildItem(curChildPos, keyTitle, actionStatus);
                showChildData();
            }
        });

        addAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int pos) {
                int id = view.getId();
                if (id == R.id.tv_group_delete) {
                    // Deleting the last point of a group is ignored without a message.
                    if (sampleLists.get(currentPos).size() <= 1) {

                    } else if (sampleLists.get(currentPos).size() > 1) {
                        // Same index shift as group deletion: the selected point moves back when
                        // the deleted one is at or before it.
                        if (curChildPos != 0 && curChildPos >= (pos - 1)) {
                            curChildPos = curChildPos - 1;
                        }
                        // childBeans and the group's list hold the same point beans, so both lose
                        // the same index.
                        childBeans.remove(pos - 1);
                        sampleLists.get(currentPos).remove(pos - 1);
                        refreshChildItem(curChildPos, keyTitle, actionStatus);
                        textAddpoint.setText("数据" + (curChildPos + 1));
                        showChildData();
                        refreshAddChildView();
                    }
                }
            }
        });
    }

    @OnClick({R.id.image_delete_dynamic, R.id.lin_group_type, R.id.image_add_group, R.id
            .image_add_child, R.id.text_show_numer, R.id.lin_add_point, R.id.text_create_ypid,
            R.id.text_onsite_reset, R.id.text_onsite_cache, R.id.text_onsite_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_delete_dynamic:
                headLayout.setVisibility(View.GONE);
                break;
            case R.id.lin_group_type:
                PwdCheckUtil.hidenSoft(getActivity());
                // The keyboard is hidden and the popup shown 300 ms later through mHander, which
                // saves the current data before showing it.
                mHander.sendEmptyMessageDelayed(R.id.send_show_pop, 300);
                break;
            case R.id.lin_add_point:
                PwdCheckUtil.hidenSoft(getActivity());
                mHander.sendEmptyMessageDelayed(R.id.send_show_child_pop, 300);
                break;
            case R.id.text_show_numer:
                goCacheActivity("0");
                break;
            case R.id.image_add_group:
                // isGroupEmpty(true) is true only when every group and point field is empty, so a
                // group with any entry can be followed by a new one.
                if (isGroupEmpty(true)) {
                    AppUtil.toast(getActivity(), "请完成当前组信息的录入再继续添加");
                    return;
                }
                // Saves the current group, then appends a new group bean, popup entry and, for the
                // grey dose and bolt pull kinds, a new point list, moves to the new group and
                // clears its fields.
                saveGroupData();
                if (!keyTitle.equals(Constants.CHECK_FOUNDATION)) {
                    initChildList();
                }
                experimentGroupList.add(new ExperimentGroupListBean());
                guidenceTypeBeans.add(new GuidenceTypeBean(true));
                currentPos = experimentGroupList.size() - 1;
                refreshGroupItem(currentPos, actionStatus);
                textCompactness.setText("第" + experimentGroupList.size() + "组");
                addChildView.setVisibility(View.VISIBLE);
                if (!keyTitle.equals(Constants.CHECK_FOUNDATION)) {
                    textAddpoint.setText("数据" + (curChildPos + 1));
                    addChildView.setVisibility(View.VISIBLE);
                }
                clearView(1);
                break;
            case R.id.image_add_child:
                // A new point may be added once at least one point field is filled.
                if (isGroupEmpty(false)) {
                    AppUtil.toast(getActivity(), "请完成当前组信息的录入再继续添加");
                    return;
                }
                saveChildData();
                SampleWaterRateListBean bean = new SampleWaterRateListBean();
                // The label counts the visible points, for example one existing point gives "数据2".
                bean.setChildItem("数据" + (childBeans.size() + 1));
                sampleLists.get(currentPos).add(bean);
                childBeans.add(bean);
                curChildPos = sampleLists.get(currentPos).size() - 1;
                refreshChildItem(curChildPos, keyTitle, actionStatus);
                textAddpoint.setText("数据" + sampleLists.get(currentPos).size());
                addChildView.setVisibility(View.VISIBLE);
                clearView(2);
                // The add button hides at two points for grey dose and three for bolt pull, the
                // same limits as refreshAddChildView.
                if (keyTitle.equals(Constants.CHECK_GREYDOSE) && sampleLists.get(currentPos).size() == 2) {
                    addChildView.setVisibility(View.GONE);
                } else if (keyTitle.equals(Constants.CHECK_BOLTPULL) && sampleLists.get(currentPos).size() == 3) {
                    addChildView.setVisibility(View.GONE);
                }

                break;
            case R.id.text_create_ypid:
                // A laboratory must be chosen first; the generated code comes back under
                // get_sample_code and fills editSample.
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
            case R.id.text_onsite_reset:
                // Records with status 1 show "取消" on this button (set in showHeadData), and then
                // it closes the screen instead of resetting.
                if (textReset.getText().equals("取消")) {
                    getActivity().finish();
                } else {
                    actionType = "reset";
                    showDialog("重置内容将被清空\n确定重置?", false, null, false);
                }

                break;
            case R.id.text_onsite_cache:
                // Caching sends status "0" and skips the unfilled-item check; submitting sends
                // status "1" after that check.
                if (isUnfillContent(true)) {
                    status = "0";
                    submitData(status);
                }
                break;
            case R.id.text_onsite_submit:
                if (isUnfillContent(false)) {
                    status = "1";
                    submitData(status);
                }
                break;
        }
    }

    /**
     * Counts empty point fields, plus empty group fields when isGroup is true, and reports true
     * only if the count equals the number of fields checked. Example: five grey dose point fields
     * with four empty give 4 of 5, so false.
     */
    private boolean isGroupEmpty(boolean isGroup) {
        boolean isTip = false;
        int tipNum = 0;
        if (isGroup) {
            if (editcompactGroupList.size() > 0) {
                for (int i = 0; i < editcompactGroupList.size(); i++) {
                    if (editcompactGroupList.get(i) instanceof NoInterceptEventEditText) {
                        if (TextUtils.isEmpty(((NoInterceptEventEditText) editcompactGroupList.get(i)).getText().toString())) {
                            tipNum = tipNum + 1;
                        }
                    }
                }
            }
        }

        if (editcompactChildList.size() > 0) {
            for (int i = 0; i < editcompactChildList.size(); i++) {
                if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                    if (TextUtils.isEmpty(((NoInterceptEventEditText) editcompactChildList.get(i)).getText().toString())) {
                        tipNum = tipNum + 1;
                    }
                }
            }
        }

        // The divisor counts every list entry, and the loops count only EditText entries, so the
        // two match because each entry in both lists is a NoInterceptEventEditText.
        int valueGroup = isGroup ? editcompactGroupList.size() + editcompactChildList.size() : editcompactChildList.size();
        if (tipNum == valueGroup) {
            isTip = true;
        }
        return isTip;
    }

    /**
     * Checks the laboratory and sample code, saves the current group, and for a submit asks for
     * confirmation when isunfilledItem reports unfilled items; returns true only when the caller
     * may submit at once.
     */
    private boolean isUnfillContent(boolean isCache) {
        if (TextUtils.isEmpty(opContraction.getEditText())) {
            showDialog("请先选择试验室名称", false, null, false);
            return false;
        }
        if (TextUtils.isEmpty(editSample.getText())) {
            showDialog("需生成样品编号后可" + (isCache ? "暂存" : "提交") + "!", true,
                    getResources().getDrawable(R.mipmap.icon_cache_failed), false);
            return false;
        }
        // The group is saved here so the beans sent by submitData include the values still on
        // screen.
        sampleCode = editSample.getText().toString();
        saveGroupData();
        if (!isCache) {
            boolean isTip = isunfilledItem();
            if (isTip) {
                actionType = "submit_unfilled_tip";
                status = "1";
                showDialog("该检测记录仍有未填项\n确定提交?", false, null, false);
                return false;
            }
        }
        return true;
    }

    // 保存组数据
    private void saveGroupData() {
        // Writes the visible group fields into the bean at currentPos; the same widget slots map
        // to different bean properties per kind.
        ExperimentGroupListBean bean = experimentGroupList.get(currentPos);
        if (keyTitle.equals(Constants.CHECK_FOUNDATION)) {
            bean.setPileNumberLi(editComSampleName.getText().toString());
            bean.setPileNumberMeter(editCompilstartKm.getText().toString());
            bean.setSoilDescription(editCompileStartM.getText().toString());
            bean.setPenetrationDepth(editCompileEndKm.getText().toString());
            bean.setHammerNumber(editCompileEndM.getText().toString());
            bean.setMeasuredSubgradeBearingCapacity(editSamplepileStart.getText().toString());
            bean.setRemark(editSamplepileEnd.getText().toString());
        } else if (keyTitle.equals(Constants.CHECK_GREYDOSE)) {
            bean.setPileNumberLi(editSamplepileStart.getText().toString());
            bean.setPileNumberMeter(editSamplepileEnd.getText().toString());
            bean.setDesignCalculat(editPrecalibtaSand.getText().toString());
            bean.setAverageConsumption(editStandquality.getText().toString());
            bean.setMatrixDose(editBoxnumber.getText().toString());

            // The visible point is saved first, then the group bean is pointed at the group's
            // whole point list from sampleLists.
            saveChildData();
            bean.setGreyDoseDataList(sampleLists.get(currentPos));
        } else if (keyTitle.equals(Constants.CHECK_BOLTPULL)) {
            bean.setPileNumberLi(editSamplepileStart.getText().toString());
            bean.setPileNumberMeter(editSamplepileEnd.getText().toString());
            bean.setAverage(editStandquality.getText().toString());

            saveChildData();
            bean.setStockDrawingDataList(sampleLists.get(currentPos));
        }
    }

    // 保存子点数据
    private void saveChildData() {
        // The range check skips saving when curChildPos is past the end of the current group's
        // list.
        if (sampleLists.get(currentPos).size() > curChildPos) {
            SampleWaterRateListBean bean = sampleLists.get(currentPos).get(curChildPos);
            if (bean != null) {
                if (keyTitle.equals(Constants.CHECK_GREYDOSE)) {

                    bean.setSampleMass(editcalibtaSand.getText().toString());
                    bean.setNaclConsumption(editPresandfiling.getText().toString());
                    bean.setV1(editSandfiling.getText().toString());
                    bean.setV2(editWetquality.getText().toString());
                    bean.setStandardSolutionConsumption(editMeasuredesity.getText().toString());

                    // The group average is copied too, because editStandquality is edited
                    // alongside the point fields.
                    ExperimentGroupListBean bean1 = experimentGroupList.get(currentPos);
                    bean1.setAverageConsumption(editStandquality.getText().toString());
                } else if (keyTitle.equals(Constants.CHECK_BOLTPULL)) {

                    bean.setDepth(editPointpos.getText().toString());
                    bean.setLocation(editSampleDepth.getText().toString());
                    bean.setDesignNumber(editPrecalibtaSand.getText().toString());
                    bean.setData(editcalibtaSand.getText().toString());
                    bean.setPullingData(editBoxquality.getText().toString());
                    bean.setDescription(editPresandfiling.getText().toString());

                    ExperimentGroupListBean bean1 = experimentGroupList.get(currentPos);
                    bean1.setAverage(editStandquality.getText().toString());
                }
            }
        }
    }

    // 更显组数据
    private void showGroupData() {
        // Copies the bean at currentPos into the widgets. For grey dose and bolt pull it also
        // rebuilds childBeans from the group's point list, resets curChildPos to 0 and shows the
        // first point, or clears the point fields when the list is empty.
        if (experimentGroupList.size() >= currentPos) {
            ExperimentGroupListBean bean = experimentGroupList.get(currentPos);
            if (bean != null) {
                if (keyTitle.equals(Constants.CHECK_FOUNDATION)) {
                    editComSampleName.setText(bean.getPileNumberLi());
                    editCompilstartKm.setText(bean.getPileNumberMeter());
                    editCompileStartM.setText(bean.getSoilDescription());
                    editCompileEndKm.setText(bean.getPenetrationDepth());
                    editCompileEndM.setText(bean.getHammerNumber());
                    editSamplepileStart.setText(bean.getMeasuredSubgradeBearingCapacity());
                    editSamplepileEnd.setText(bean.getRemark());
                } else if (keyTitle.equals(Constants.CHECK_GREYDOSE)) {
                    editSamplepileStart.setText(bean.getPileNumberLi());
                    editSamplepileEnd.setText(bean.getPileNumberMeter());
                    editPrecalibtaSand.setText(bean.getDesignCalculat());
                    editBoxnumber.setText(bean.getMatrixDose());
                    // childBeans is refilled in place rather than replaced, because addAdapter was
                    // built over this same list object.
                    childBeans.clear();
                    curChildPos = 0;
                    if (bean.getGreyDoseDataList() != null && bean.getGreyDoseDataList().size() > 0) {
                        childBeans.addAll(bean.getGreyDoseDataList());
                        refreshChildItem(curChildPos, keyTitle, actionStatus);

                        SampleWaterRateListBean bean1 = bean.getGreyDoseDataList().get(0);
                        editcalibtaSand.setText(bean1.getSampleMass());
                        editPresandfiling.setText(bean1.getNaclConsumption());
                        editSandfiling.setText(bean1.getV1());
                        editWetquality.setText(bean1.getV2());
                        editMeasuredesity.setText(bean1.getStandardSolutionConsumption());
                    } else {
                        editcalibtaSand.setText("");
                        editPresandfiling.setText("");
                        editSandfiling.setText("");
                        editWetquality.setText("");
                        editMeasuredesity.setText("");
                    }
                    // The average is set after the point fields, since setting the consumption
                    // field fires the watcher that clears it.
                    editStandquality.setText(bean.getAverageConsumption());
                    textAddpoint.setText("数据" + (curChildPos + 1));
                } else if (keyTitle.equals(Constants.CHECK_BOLTPULL)) {
                    editSamplepileStart.setText(bean.getPileNumberLi());
                    editSamplepileEnd.setText(bean.getPileNumberMeter());

                    childBeans.clear();
                    curChildPos = 0;
                    if (bean.getStockDrawingDataList() != null && bean.getStockDrawingDataList().size() > 0) {
                        childBeans.addAll(bean.getStockDrawingDataList());
                        refreshChildItem(curChildPos, keyTitle, actionStatus);
                        SampleWaterRateListBean bean1 = bean.getStockDrawingDataList().get(0);
                        editPointpos.setText(bean1.getDepth());
                        editSampleDepth.setText(bean1.getLocation());
                        editPrecalibtaSand.setText(bean1.getDesignNumber());
                        editcalibtaSand.setText(bean1.getData());
                        editBoxquality.setText(bean1.getPullingData());
                        editPresandfiling.setText(bean1.getDescription());
                    } else {
                        editPointpos.setText("");
                        editSampleDepth.setText("");
                        editPrecalibtaSand.setText("");
                        editcalibtaSand.setText("");
                        editBoxquality.setText("");
                        editPresandfiling.setText("");
                    }
                    editStandquality.setText(bean.getAverage());
                    textAddpoint.setText("数据" + (curChildPos + 1));
                }
            }
        }
    }

    // 更显子点数据
    private void showChildData() {
        // Copies the selected point of the current group into the widgets and restores the group
        // average after them for the same watcher reason.
        if (sampleLists.get(currentPos).size() >= curChildPos) {
            SampleWaterRateListBean bean = sampleLists.get(currentPos).get(curChildPos);
            if (bean != null) {
                if (keyTitle.equals(Constants.CHECK_GREYDOSE)) {

                    editcalibtaSand.setText(bean.getSampleMass());
                    editPresandfiling.setText(bean.getNaclConsumption());
                    editSandfiling.setText(bean.getV1());
                    editWetquality.setText(bean.getV2());
                    editMeasuredesity.setText(bean.getStandardSolutionConsumption());
                    if (experimentGroupList.size() >= currentPos) {
                        editStandquality.setText(experimentGroupList.get(currentPos).getAverageConsumption());
                    }
                } else if (keyTitle.equals(Constants.CHECK_BOLTPULL)) {
                    editPointpos.setText(bean.getDepth());
                    editSampleDepth.setText(bean.getLocation());
                    editPrecalibtaSand.setText(bean.getDesignNumber());
                    editcalibtaSand.setText(bean.getData());
                    editBoxquality.setText(bean.getPullingData());
                    editPresandfiling.setText(bean.getDescription());
                    if (experimentGroupList.size() >= currentPos) {
                        editStandquality.setText(experimentGroupList.get(currentPos).getAverage());
                    }
                }
            }
        }
    }

    //更新一些初始化时候的数据
    private void showHeadData(CompactnessBean beans) {
        // Fills header fields from a loaded record, rebuilds the selected laboratory and unit from
        // its ids, and applies the status rules: status 1 hides the cache button, status 2 hides
        // the editing controls.
        actionStatus = Integer.parseInt(beans.getStatus());
        id = beans.getId();
        // The sample code button is disabled because a loaded record already has its code.
        textYpbh.setClickable(false);
        textYpbh.setTextColor(getResources().getColor(R.color.light_gray));
        opContraction.setSelectMode(4);
        opContraction.setEllipsize();
        opContraction.setEditText(beans.getCompanyName());
        editSample.setText(beans.getSampleCode());
        // Type "3" maps to the light entry and any other non-empty type to the heavy entry,
        // matching initOptions.
        if (!TextUtils.isEmpty(beans.getType())) {
            if (beans.getType().equals("3")) {
                cdTypeBean = new CdTypeBean();
                cdTypeBean.setDicKey("qx_type");
                cdTypeBean.setDicValue("轻型");
            } else {
                cdTypeBean = new CdTypeBean();
                cdTypeBean.setDicKey("zx_type");
                cdTypeBean.setDicValue("重型");
            }
        }
        if (actionStatus == 1) {
            btnCacheBtn.setVisibility(View.INVISIBLE);
            textReset.setText("取消");
        } else if (actionStatus == 2) {
            layoutDeal.setVisibility(View.GONE);
            optionCompact.setHideRightArrow();
            if (textCount != null) {
                textCount.setClickable(false);
                textCount.setTextColor(getResources().getColor(R.color.light_gray));
            }
            if (textAvgCount != null) {
                textAvgCount.setClickable(false);
                textAvgCount.setTextColor(getResources().getColor(R.color.light_gray));
            }
            addGroupView.setVisibility(View.GONE);
            addChildView.setVisibility(View.GONE);
        }
        opConstructUnit.setEditText(beans.getSuperviseName());
        editEngineerSite.setText(beans.getProjectPosition());
        sampleCode = beans.getSampleCode();
        // Rebuilt from the record so submitData sends the same laboratory and unit ids when the
        // user picks nothing new.
        constructionBean = new ConstrBean();
        constructionBean.setId(beans.getCompanyId());
        constructionBean.setFzxbh(beans.getFzxbh());
        constructionBean.setName(beans.getCompanyName());

        superviseBean = new ConstructionBean();
        superviseBean.setCompanyId(beans.getSuperviseId());
        superviseBean.setCompanyName(beans.getSuperviseName());
        superviseBean.setFzxbh(beans.getFzxbh());

        refreshGroupItem(0, actionStatus);

        if (keyTitle.equals(Constants.CHECK_FOUNDATION)) {
            // Status 2 drops the "新增" prefix from the title; setOptionCom also sets the capacity
            // field's focus rules for the record's type.
            setOptionCom("" + (actionStatus != 2 ? "新增" : "") + keyTitle + "检测(" + cdTypeBean.getDicValue() +
                    ")");
            if (actionStatus == 2) {
                addImagLayout.setHideDelete(true);
            }
            uploadImgList.clear();
            if (beans.getFileList() != null && beans.getFileList().size() > 0) {
                for (int i = 0; i < beans.getFileList().size(); i++) {
                    // Loaded images are shown by their server URLs, and fileLists keeps the
                    // matching records so a save sends them back.
                    ImageBean imageBean = new ImageBean(beans.getFileList().get(i).getUrl(), false);
                    uploadImgList.add(imageBean);
                }
            }
            addImagLayout.addPictureDataSetChanged(uploadImgList);
            fileLists = beans.getFileList() != null ? beans.getFileList() : new ArrayList<FileImageBean>();
        } else if (keyTitle.equals(Constants.CHECK_GREYDOSE)) {
            optionCompact.setEditText("" + (actionStatus != 2 ? "新增" : "") + keyTitle + "检测");
            editComSampleName.setText(beans.getSampleName());
            editCompilstartKm.setText(beans.getSampleType());
            editCompileStartM.setText(beans.getBzms());
            editCompileEndKm.setText(beans.getPlace());
            editCompileEndM.setText(beans.getJgbw());
            editPointpos.setText(beans.getStabilizerType());
            editSampleDepth.setText(beans.getSampleNumber());
        } else if (keyTitle.equals(Constants.CHECK_BOLTPULL)) {
            optionCompact.setEditText("" + (actionStatus != 2 ? "新增" : "") + keyTitle + "检测");
            editComSampleName.setText(beans.getStockType());
            editCompilstartKm.setText(beans.getStockDiameter());
        }
    }

    // 清空缓存数据
    private void clearView(int num) {
        if (num == 1) {
            if (editcompactGroupList.size() > 0) {
                for (int i = 0; i < editcompactGroupList.size(); i++) {
                    if (editcompactGroupList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactGroupList.get(i)).setText("");
                    }
                }
            }
            if (editcompactChildList.size() > 0) {
                for (int i = 0; i < editcompactChildList.size(); i++) {
                    if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactChildList.get(i)).setText("");
                    }
                }
            }
        } else if (num == 2) {
            if (editcompactChildList.size() > 0) {
                for (int i = 0; i < editcompactChildList.size(); i++) {
                    if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactChildList.get(i)).setText("");
                    }
                }
            }
        } else if (num == 3) {
            if (editcompactGroupList.size() > 0) {
                for (int i = 0; i < editcompactGroupList.size(); i++) {
                    if (editcompactGroupList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactGroupList.get(i)).setText("");
                    }
                }
            }
            if (editcompactChildList.size() > 0) {
                for (int i = 0; i < editcompactChildList.size(); i++) {
                    if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactChildList.get(i)).setText("");
                    }
                }
            }
            actionType = "";
            experimentGroupList.clear();
            guidenceTypeBeans.clear();
            sampleLists.clear();
            // initChildList runs after sampleLists is cleared so the new list lands at index 0,
            // matching the group bean added next.
            initChildList();
            experimentGroupList.add(new ExperimentGroupListBean());
            guidenceTypeBeans.add(new GuidenceTypeBean(true));
            currentPos = 0;
            refreshGroupItem(currentPos, actionStatus);
            textCompactness.setText("第" + experimentGroupList.size() + "组");
        } else if (num == 0) {
            constructionBean = null;
            superviseBean = null;
            actionType = "";
            experimentGroupList.clear();
            guidenceTypeBeans.clear();
            sampleLists.clear();
            initChildList();
            experimentGroupList.add(new ExperimentGroupListBean());
            guidenceTypeBeans.add(new GuidenceTypeBean(true));
            currentPos = 0;
            refreshGroupItem(currentPos, actionStatus);
            textCompactness.setText("第" + experimentGroupList.size() + "组");
            if (keyTitle.equals(Constants.CHECK_FOUNDATION)) {
                uploadImgList.clear();
                addImagLayout.addPictureDataSetChanged(uploadImgList);
                fileLists.clear();
            } else {
                // The adapter is refreshed because clearView's call to initChildList replaced the
                // contents of childBeans.
                addAdapter.notifyDataSetChanged();
                curChildPos = 0;
                textAddpoint.setText("数据" + (curChildPos + 1));
                curChildPos = 0;
                refreshChildItem(curChildPos, keyTitle, actionStatus);
            }
            if (compactEditList.size() > 0) {
                for (int i = 0; i < compactEditList.size(); i++) {
                    if (compactEditList.get(i) instanceof NoInterceptEventEditText) {
                        NoInterceptEventEditText editText = (NoInterceptEventEditText) compactEditList.get(i);
                        // When editing a passed record, header fields carrying a non-empty tag
                        // keep their text, and the laboratory option keeps its value; a new form
                        // clears everything.
                        if (bean != null) {
                            if (editText.getTag() == null || TextUtils.isEmpty(editText.getTag().toString())) {
                                editText.setText("");
                            }
                        } else {
                            editText.setText("");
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
                    }
                }
            }
            if (editcompactChildList.size() > 0) {
                for (int i = 0; i < editcompactChildList.size(); i++) {
                    if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactChildList.get(i)).setText("");
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the form: shared header values first, then the kind's own header
     * fields and the group list, with each group's point list attached by saveGroupData.
     */
    private void submitData(String status) {
        CompactnessBean bean = new CompactnessBean();
        // A loaded record's id is sent so the server updates it; a new form sends none.
        if (!TextUtils.isEmpty(id)) {
            bean.setId(id);
        }
        bean.setProjectId(experLogic.getProject().getId());
        bean.setUserId(experLogic.getUser().getUserId());
        // Ids come from a fresh selection when present, otherwise from the passed record bean.
        bean.setCompanyId(constructionBean == null ? (TextUtils.isEmpty(this.bean.getCompanyId()) ?
                "" : this.bean.getCompanyId()) : constructionBean.getId());
        bean.setSuperviseId(superviseBean == null ? "" : superviseBean.getCompanyId());
        bean.setFzxbh(constructionBean == null ? (TextUtils.isEmpty(this.bean.getFzxbh()) ? "" : this.bean
                .getFzxbh()) : constructionBean.getFzxbh());
        bean.setSampleCode(editSample.getText().toString());
        bean.setProjectPosition(editEngineerSite.getText().toString());
        bean.setStatus(status);
        if (keyTitle.equals(Constants.CHECK_FOUNDATION)) {
            // The foundation type is re-derived from the selected entry: qx_type sends "3",
            // otherwise "4".
            bean.setType(cdTypeBean.getDicKey().equals("qx_type") ? "3" : "4");
            bean.setSubgradeCapcityList(experimentGroupList);
            bean.setFileList(fileLists);
        } else if (keyTitle.equals(Constants.CHECK_GREYDOSE)) {
            bean.setType("5");
            bean.setSampleName(editComSampleName.getText().toString());
            bean.setSampleType(editCompilstartKm.getText().toString());
            bean.setBzms(editCompileStartM.getText().toString());
            bean.setPlace(editCompileEndKm.getText().toString());
            bean.setJgbw(editCompileEndM.getText().toString());
            bean.setStabilizerType(editPointpos.getText().toString());
            bean.setSampleNumber(editSampleDepth.getText().toString());
            bean.setGreyDoseList(experimentGroupList);
        } else if (keyTitle.equals(Constants.CHECK_BOLTPULL)) {
            bean.setType("6");
            bean.setStockDiameter(editCompilstartKm.getText().toString());
            bean.setStockType(editComSampleName.getText().toString());
            bean.setStockDrawingList(experimentGroupList);
        }

        // The result arrives under submit_check in onResponse.
        experLogic.compactDeflectProSub(bean, R.id.submit_check);
    }

    private void goCacheActivity(String status) {
        Intent intent = new Intent(getActivity(), CacheCheckActivity.class);
        intent.putExtra("STATUS", status);
        startActivity(intent);
    }

    /**
     * Only replies whose success field is "true" are handled; each case matches the request id
     * passed to experLogic.
     */
    @Override
    protected void onResponse(Message message) {
        super.onResponse(message);
        BaseResult result = (BaseResult) message.obj;
        if ("true".equals(result.getSuccess())) {
            switch (message.what) {
                case R.id.get_cd_type:
                    cdTypeBeans.clear();
                    if (result.getData() != null) {
                        cdTypeBeans.addAll((List<CdTypeBean>) result.getData());
                        optionCompact.notifyDataSetChanged(cdTypeBeans);
                        cdTypeBean = cdTypeBeans.get(0);
                        optionCompact.setEditText("新增" + keyTitle + "(" + cdTypeBean.getDicValue() + ")");
                    }
                    break;
                case R.id.get_contruction_list:
                    constructionBeans.clear();
                    if (result.getData() != null) {
                        constructionBeans.addAll((List<ConstrBean>) result.getData());
                        opContraction.notifyDataSetChanged(constructionBeans);
                    }
                    break;
                case R.id.get_detail_check:
                    if (result.getData() != null) {
                        CompactnessBean bean = (CompactnessBean) result.getData();

                        List<ExperimentGroupListBean> groupList = new ArrayList<>();
                        // The record's type picks which server list carries the groups; 3 and 4
                        // use the foundation list, 5 the grey dose list and 6 the bolt pull list.
                        int pos = Integer.parseInt(bean.getType());
                        if (pos == 3 || pos == 4) {
                            if (bean.getSubgradeCapcityList() != null && bean.getSubgradeCapcityList()
                                    .size() > 0) {
                                groupList.addAll(bean.getSubgradeCapcityList());
                            }
                        } else if (pos == 5) {
                            if (bean.getGreyDoseList() != null && bean.getGreyDoseList().size() > 0) {
                                groupList.addAll(bean.getGreyDoseList());
                            }
                        } else if (pos == 6) {
                            if (bean.getStockDrawingList() != null && bean.getStockDrawingList().size() >
                                    0) {
                                groupList.addAll(bean.getStockDrawingList());
                            }
                        }
                        // The default group is replaced only when the record has groups.
                        // sampleLists is rebuilt in the same order, and a group without points
                        // gets a fresh one-point list from initChildList so indexes stay aligned.
                        if (groupList.size() > 0) {
                            experimentGroupList.clear();
                            experimentGroupList.addAll(groupList);
                            sampleLists.clear();
                            guidenceTypeBeans.clear();
                            currentPos = 0;
                            curChildPos = 0;
                            for (int i = 0; i < groupList.size(); i++) {
                                if (pos == 5) {
                                    if (groupList.get(i).getGreyDoseDataList() != null && groupList.get(i)
                                            .getGreyDoseDataList().size() > 0) {
                                        sampleLists.add(groupList.get(i).getGreyDoseDataList());
                                    } else {
                                        initChildList();
                                    }
                                } else if (pos == 6) {
                                    if (groupList.get(i).getStockDrawingDataList() != null && groupList
                                            .get(i).getStockDrawingDataList().size() > 0) {
                                        sampleLists.add(groupList.get(i).getStockDrawingDataList());
                                    } else {
                                        initChildList();
                                    }
                                }
                                guidenceTypeBeans.add(new GuidenceTypeBean());
                            }
                        }
                        // Header data is shown before groups because showHeadData sets
                        // actionStatus and the type, which later refreshes use.
                        showHeadData(bean);
                        showGroupData();
                    }
                    break;
                case R.id.get_jldw_list:
                    jldwList.clear();
                    if (result.getData() != null) {
                        jldwList.addAll((List<ConstructionBean>) result.getData());
                        if (jldwList != null && jldwList.size() > 0) {
                            opConstructUnit.notifyDataSetChanged(jldwList);
                            opConstructUnit.showPickVerView();
                        } else {
                            AppUtil.toast(getActivity(), "暂无数据");
                        }
                    }
                    break;
                case R.id.get_record_count:
                    if (result.getData() != null) {
                        String value = (String) result.getData();
                        // An empty or "0" count hides the banner; otherwise it shows the number of
                        // cached records of this kind.
                        if (TextUtils.isEmpty(value) || value.equals("0")) {
                            headLayout.setVisibility(View.GONE);
                        } else {
                            headLayout.setVisibility(View.VISIBLE);
                            textShowRecord.setText("您有" + value + "条暂存" + keyTitle+"检测记录待提交");
                        }
                    }
                    break;
                case R.id.get_sample_code:
                    if (result.getData() != null) {
                        sampleCode = (String) result.getData();
                        editSample.setText(sampleCode);
                    }
                    break;
                case R.id.submit_check:
                    // After a successful cache or submit, the form is fully reset to a new record
                    // before the result dialog appears.
                    id = null;
                    clearView(0);
                    // The dialog text depends on the status sent: "0" for cache, "1" for submit.
                    if (status.equals("0")) {
                        showDialog("该检测记录已暂存!\n可至暂存检测列表中查询", true,
                                getResources().getDrawable(R.mipmap.icon_cache_success), false);
                    } else if (status.equals("1")) {
                        showDialog("该检测记录已提交成功!\n可至已提交检测列表中查询", true,
                                getResources().getDrawable(R.mipmap.icon_submit_success), false);
                    }
                    break;
                case R.id.upload_check_image:
                    // Later uploads are appended to the existing file records; the first upload
                    // replaces the list.
                    if (fileLists.size() > 0) {
                        List<FileImageBean> list = (List<FileImageBean>) result.getData();
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                fileLists.add(list.get(i));
                            }
                        }
                        return;
                    }
                    fileLists.clear();
                    fileLists.addAll((List<FileImageBean>) result.getData());
                    break;
            }
        }
    }

    @Override
    protected void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        BaseResult result = (BaseResult) message.obj;
        AppUtil.toast(getActivity(), result.getMsg());
    }

    /**
     * Delayed messages from onClick arrive here on the main thread; the current group or point is
     * saved before its popup opens, so the popup lists current data.
     */
    public Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.send_show_pop:
                    saveGroupData();
                    showPop(groupLayout, popupWindow);
                    break;
                case R.id.send_show_child_pop:
                    saveChildData();
                    showPop(pointLayout, popChildView);
                    break;
            }
        }
    };

    @Override
    public void takeSuccess(TResult result) {
        List<TImage> imgList = result.getImages();
        List<String> uploadList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            ImageBean bean = new ImageBean("file://" + imgList.get(i).getOriginalPath(), false);
            uploadImgList.add(bean);
            uploadList.add(imgList.get(i).getCompressPath());
        }
        addImagLayout.addPictureDataSetChanged(uploadImgList);
        showProgress();
        experLogic.upLoadCheckImage(uploadList, R.id.upload_check_image);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

}
