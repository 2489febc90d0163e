/*
 * Collects one cover-thickness check record: header fields, a list of groups, and inside each
 * group ten points with two readings C1 and C2, their average, and the average minus the header's
 * design value. Then it saves the record as a draft or submits it through ExperLogic. Three lists
 * run in parallel and are indexed by currentPos: experimentGroupList holds the group beans,
 * guidenceTypeBeans feeds the group popup, and sampleLists holds each group's point list.
 * curChildPos picks the point inside the current group. The editors show one point at a time, so
 * saveChildData or saveGroupData must run before either index changes, and showChildData or
 * showGroupData must run after. Server replies come back to onResponse or onErrorResponse, keyed
 * by the request id passed to each ExperLogic call.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.message.bean.SafetyWarnBean;
import com.alvivik.szwh.ui.home.moudlecheck.CacheCheckActivity;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.AddDataAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.GroupOnSiteAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CacheDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CompactnessBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstrBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ExperimentGroupListBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceTypeBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.SampleWaterRateListBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.PointLengthFilter;
import com.alvivik.szwh.util.PwdCheckUtil;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReinforceFragment extends OnSiteLazyFragment {

    /**
     * Records which dialog is pending, so the shared sure and cancel handlers know what to do.
     * "submit_unfilled_tip" makes Sure submit anyway, "reset" makes Sure clear the form, and
     * "tip_content" stops Cancel from closing the activity.
     */
    private String actionType = "";
    /**
     * Record type sent with the draft-count query. It is replaced by the cached bean's type when
     * an existing record is opened. Its default "7" is the same value submitData writes and the
     * detail handler checks for.
     */
    private String mType = "7";
    /**
     * Status of the loaded record; it stays 0 for a new one. A value of 2 makes the form
     * read-only: the next-point button is hidden, fibidden gets true and the add controls are
     * hidden. A value of 1 hides the draft button and turns the reset button into "取消".
     */
    private int actionStatus;
    /**
     * Options for the allowable-deviation picker. The list is refilled on every get_safety_type
     * reply, and onItemSelect indexes into its latest contents.
     */
    private List<SafetyWarnBean> deviationBeans = new ArrayList<>();
    private SafetyWarnBean devBean;

    @BindView(R.id.rel_child_layout)
    RelativeLayout childLayout;

    /**
     * chilType is the label prefix for points, prepended to a 1-based number that runs across
     * groups. keyTitle comes from the arguments, and every save, show and submit step checks it
     * against Constants.CHECK_REINFORCE before touching data.
     */
    private String chilType, keyTitle;
    private TextView textNext;
    /**
     * Set once the design-value warning has been shown, so the design-value filter stops blocking
     * edits after the first warning.
     */
    private boolean isShowTip = false;
    /**
     * Last accepted design value, set when a record is loaded or when delayRun recalculates. The
     * design-value filter only warns about a change while this is non-empty.
     */
    private String preText = "";
    private View viewG;
    /**
     * Gates the posting of delayRun from the design-value filter. It turns true at once for a new
     * form, but only after a loaded record has filled the editors. Android runs input filters on
     * setText too, so the load itself does not start a recalculation.
     */
    private boolean isRefrshed = false;
    /**
     * Recalculates after the design value changes: for every point in every group, averageDesign
     * becomes average minus design, rounded half-up to a whole number. For example, average "35"
     * and design "30.6" give 4.4, stored as "4". With no design value, every stored difference is
     * cleared. The value is stored without a sign, and showChildData adds "+" for display.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Saves the point on screen first, so its editor values take part in the recalculation
            // and are not overwritten by the stale bean.
            saveChildData();
            if (sampleLists.size() > 0) {
                BigDecimal subb = null;
                if (!TextUtils.isEmpty(editCompileStartM.getText().toString())) {
                    subb = new BigDecimal(editCompileStartM.getText().toString());
                    preText = editCompileStartM.getText().toString();
                } else {
                    // Only the visible difference editor is cleared here; the loop below clears
                    // the stored differences, because subb stays null.
                    editPrecalibtaSand.setText("");
                }
                for (int i = 0; i < sampleLists.size(); i++) {
                    for (int j = 0; j < sampleLists.get(i).size(); j++) {
                        SampleWaterRateListBean waterRateListBean = sampleLists.get(i).get(j);
                        if (waterRateListBean != null && !TextUtils.isEmpty(waterRateListBean.getAverageValue())) {
                            if (subb != null) {
                                BigDecimal a = new BigDecimal(waterRateListBean.getAverageValue());
                                waterRateListBean.setAverageDesign(a.subtract(subb).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                            } else {
                                waterRateListBean.setAverageDesign("");
                            }
                        }
                    }
                }
                // Reloads the current point so its difference editor shows the new value.
                showChildData();
            }
        }
    };


    /**
     * Builds the view only on the first lazy load; isViewCreated keeps later visibility changes
     * from inflating the stubs again. The positive-button listener sends dialog confirmation to
     * onInvalidToken.
     */
    @Override
    protected void lazyLoad() {
        if (!isViewCreated) {
            initView();
            setOnPositiveListener(new BaseLazyFragment.onPositiveListener() {
                @Override
                public void onPositiveClick(View view) {
                    ReinforceFragment.this.onInvalidToken();
                }
            });
            isViewCreated = true;
        }
    }

    /**
     * Runs UI steps that must wait. The popup messages are posted 300 ms after the soft keyboard
     * is hidden, and each popup handler saves the editors first so the list reflects the latest
     * input. The warning message sets isShowTip before showing the dialog, so the filter lets the
     * user's next edit through.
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
                case R.id.send_safety_hat:
                    isShowTip = true;
                    showDialog("更换保护层厚度设计值，平均检测值-设计值也会发生变化", false, null, true);
                    break;
            }
        }
    };

    /**
     * The order matters here. experLogic must be registered before any request is sent. chilType
     * must be set before initChildPop hands it to the point adapter. addViewInit must assign
     * opConstructUnit before initOptions adds listeners to it. Without arguments none of this
     * setup runs.
     */
    private void initView() {
        experLogic = registLogic(new ExperLogic(this, getActivity()));
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyTitle = bundle.getString(Constants.FRAGMENT_NAME);
            optionCompact.setHideRightArrow();
            chilType = "测点";
            experLogic.selectCompanyByUserId(R.id.get_contruction_list);
            if (bundle.containsKey(Constants.DATA_INTENT)) {
                // For an existing record, the type and status come from the cached bean, and the
                // full record is fetched. Its reply under get_detail_check fills the form.
                // Integer.parseInt throws if the status is not a whole number.
                bean = (CacheDataBean) bundle.getSerializable(Constants.DATA_INTENT);
                mType = bean.getType();
                actionStatus = Integer.parseInt(bean.getStatus());
                experLogic.getCompactDeflectCheckRecordById(mType, String.valueOf(bean.getId()), R.id.get_detail_check);
            } else {
                // For a new record, only the number of drafts is asked for, and recalculation is
                // allowed at once because nothing is being loaded.
                getCacheList();
                isRefrshed = true;
            }
            addViewInit();
            initOptions();
            initGroupPop();
            initChildPop();
        }
    }

    /**
     * Asks for records with status "0" (drafts) of this type in the current project, sending an
     * empty id when the project has none. The reply under get_record_count decides whether the
     * draft banner shows.
     */
    private void getCacheList() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", "0");
        params.put("projectId", TextUtils.isEmpty(experLogic.getSProject().getId()) ? "" : experLogic.getSProject().getId());
        params.put("type", mType);
        experLogic.getRecordComDeflect(params, R.id.get_record_count);
    }


    /**
     * Makes ten empty points for group currentPos, numbered across groups: at currentPos 1 they
     * are 测点11 to 测点20. Only the first is checked. The popup list childBeans is refilled in place
     * and the point index goes back to 0. The list is appended to sampleLists, so currentPos must
     * equal sampleLists.size() before the call, or labels and list index drift apart.
     */
    private void initChildList() {
        List<SampleWaterRateListBean> childList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            SampleWaterRateListBean waterRateListBean = new SampleWaterRateListBean();
            waterRateListBean.setChecked(i == 0 ? true : false);
            waterRateListBean.setChildItem("测点" + (i + currentPos * 10 + 1));
            childList.add(waterRateListBean);
        }
        childBeans.clear();
        childBeans.addAll(childList);
        curChildPos = 0;
        sampleLists.add(childList);
    }

    /**
     * Inflates the header, group and point stubs and files their editors into three lists.
     * compactEditList holds the header, editcompactGroupList the group and editcompactChildList
     * the point. isGroupEmpty and clearView walk these lists, so a new editor must be added to the
     * right list to be checked and cleared.
     */
    private void addViewInit() {

        InputFilter[] filters_1 = new InputFilter[1];
        PointLengthFilter mFilter = new PointLengthFilter();
        mFilter.setSetShowType(true);
        mFilter.setInputType(2);
        filters_1[0] = mFilter;
        InputFilter[] filters_2 = new InputFilter[1];
        PointLengthFilter mLengthFilter = new PointLengthFilter();
        mLengthFilter.setSetShowType(true);
        mLengthFilter.setInputType(2);
        filters_2[0] = mLengthFilter;
        optionCompact.setEditText("新增钢筋保护层厚度检测记录");
        textCompactness.setText("第1组检测面");
        textAddpoint.setText("测点1");

        viewStub.setLayoutResource(R.layout.reinforce_head_item);
        View headView = viewStub.inflate();
        editEngineerSite = headView.findViewById(R.id.edit_detection_level);
        editComSampleName = headView.findViewById(R.id.edit_pavement_temp);
        editCompilstartKm = headView.findViewById(R.id.edit_rear_axle_road);
        editCompileStartM = headView.findViewById(R.id.edit_left_wheel_pressure);
        editCompileEndKm = headView.findViewById(R.id.edit_right_wheel_pressure);
        editCompileEndM = headView.findViewById(R.id.edit_grey_dose_stab);
        opConstructUnit = headView.findViewById(R.id.edit_grey_sample_count);
        editComSampleName.setFilters(filters_1);
        setTextWatcher(editCompilstartKm, 1000.0F);
        setTextWatcher(editCompileStartM, 1000.0F);
        setTextWatcher(editCompileEndKm, 1000.0F);
        setTextWatcher(editCompileEndM, 1000.0F);
        editEngineerSite.setFilters(filters_2);
        compactEditList.add(editEngineerSite);
        compactEditList.add(editComSampleName);
        compactEditList.add(editCompilstartKm);
        compactEditList.add(editCompileStartM);
        compactEditList.add(editCompileEndKm);
        compactEditList.add(editCompileEndM);
        compactEditList.add(opConstructUnit);

        // Every branch that returns "" rejects the typed text; returning null accepts it
        // unchanged. Once text exists, a "0" typed at the front is refused, and if the text starts
        // with "0" nothing is accepted unless the result holds a dot. The check below rejects any
        // result above 1000: "999" plus "9" gives 9999 and is refused.
        editCompileStartM.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!TextUtils.isEmpty(dest.toString())) {
                    if (dstart == 0 && dend == 0 && source.toString().equals("0")) {
                        return "";
                    }
                    if (dest.toString().startsWith("0") && !(dest.toString() + source.toString()).contains(".")) {
                        return "";
                    }
                }
                if (!TextUtils.isEmpty(dest.toString())) {
                    StringBuilder stringBuilder = new StringBuilder(dest.toString());
                    stringBuilder.insert(dend, source.toString());
                    if (Float.parseFloat(stringBuilder.toString()) > 1000) return "";
                }
                // After a design value has been accepted once, the first change is blocked when
                // the current group already has an average, either in its first stored point or in
                // the average editor. The blocked change posts the warning, puts the old text back
                // with the cursor at its end, and rejects the input. Once the warning has set
                // isShowTip, later edits pass.
                if (!TextUtils.isEmpty(dest.toString()) && !isShowTip && ((!TextUtils.isEmpty(sampleLists.get(currentPos).get(0).getAverageValue()) || !TextUtils.isEmpty(editSampleDepth.getText().toString())) &&
                        !TextUtils.isEmpty(preText))) {
                    mHander.sendEmptyMessage(R.id.send_safety_hat);
                    editCompileStartM.setText(dest.toString());
                    editCompileStartM.setSelection(dest.toString().length());
                    return "";
                }
                // Debounces the recalculation: each accepted change cancels the pending run and
                // posts a new one 1500 ms ahead, so only the last edit in a burst triggers
                // delayRun.
                if (delayRun != null) {
                    mHander.removeCallbacks(delayRun);
                }
                if(isRefrshed)mHander.postDelayed(delayRun, 1500);
                return null;
            }
        }});

        // The group stub holds one editor, the detection surface, which saveGroupData stores on
        // the current group bean.
        vStubGroup.setLayoutResource(R.layout.reinforce_group_item);
        viewG = vStubGroup.inflate();
        editPointpos = viewG.findViewById(R.id.edit_input_point_pos);
        editPointpos.setFilters(filters_1);
        editcompactGroupList.add(editPointpos);

        // The point stub holds the two readings, the computed average and the difference from the
        // design value.
        vStubChild.setLayoutResource(R.layout.item_reinforce_layout);
        View viewChild = vStubChild.inflate();
        editSamplepileStart = viewChild.findViewById(R.id.edit_reinfo_c1);
        editSamplepileEnd = viewChild.findViewById(R.id.edit_reinfo_c2);
        editSampleDepth = viewChild.findViewById(R.id.edit_reinfo_avg);
        editPrecalibtaSand = viewChild.findViewById(R.id.edit_reinfo_design);
        setTextWatcher(editSamplepileStart);
        setTextWatcher(editSamplepileEnd);
        // Registered twice with the readings swapped, so typing in either reading recomputes the
        // average and difference from both.
        deleteEditText(editSamplepileStart, editSamplepileEnd, editSampleDepth, editPrecalibtaSand);
        deleteEditText(editSamplepileEnd, editSamplepileStart, editSampleDepth, editPrecalibtaSand);


        editcompactChildList.add(editSamplepileStart);
        editcompactChildList.add(editSamplepileEnd);
        editcompactChildList.add(editSampleDepth);
        editcompactChildList.add(editPrecalibtaSand);
        textNext = viewChild.findViewById(R.id.text_next_step);
        // The next-point listener is only attached when the form is editable as set from the
        // arguments; read-only forms just hide the button.
        if (actionStatus != 2) {
            textNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isGroupEmpty(false) is true only when all four point editors are empty, so
                    // one filled field is enough to move on.
                    if (isGroupEmpty(false)) {
                        AppUtil.toast(getActivity(), "请先完成当前测点数据填写");
                        return;
                    }
                    // Saves before the index moves, or the editors would be written into the next
                    // point. With currentPos 0 and the index moving to 2, the label reads 测点3.
                    saveChildData();
                    curChildPos++;
                    textAddpoint.setText(chilType + (curChildPos + 1 + currentPos * 10));
                    refreshChildItem(curChildPos, keyTitle, actionStatus);
                    showChildData();
                    // The button hides on the tenth point, since each group holds exactly ten.
                    if (actionStatus == 2 && curChildPos + 1 == sampleLists.get(currentPos).size()) {
                        textNext.setVisibility(View.INVISIBLE);
                    } else if (curChildPos + 1 == 10) {
                        textNext.setVisibility(View.INVISIBLE);
                    }

                }
            });

        } else {
            textNext.setVisibility(View.INVISIBLE);
        }

        // Seeds the first group in all three parallel lists at index 0, so sampleLists,
        // experimentGroupList and guidenceTypeBeans start the same length.
        experimentGroupList.add(new ExperimentGroupListBean());
        guidenceTypeBeans.add(new GuidenceTypeBean(true));

        initChildList();

        opContraction.setEllipsize();
        PointLengthFilter mPointLengthFilter = new PointLengthFilter();
        mPointLengthFilter.setSetShowType(true);
        mPointLengthFilter.setInputType(1);
        editSample.setFilters(new InputFilter[]{mPointLengthFilter});
        // The lab picker and sample-code editor join the header list, so clearView(0) resets them
        // as well.
        compactEditList.add(opContraction);
        compactEditList.add(editSample);

        // Receives true only in the read-only state, status 2.
        fibidden(actionStatus == 2 ? true : false);
        // The add-point control stays hidden; points are reached through the next-point button and
        // the point popup only.
        addChildView.setVisibility(View.GONE);

    }

    /**
     * The deviation options are fetched on every click of the picker. The get_safety_type reply
     * fills deviationBeans and opens the picker, and only then can onItemSelect run.
     */
    private void initOptions() {
        opConstructUnit.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                experLogic.getDicList("allowable_deviation", R.id.get_safety_type);
            }
        });

        opConstructUnit.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                devBean = deviationBeans.get(options1);
                opConstructUnit.setEditText(devBean.getPickerViewText());
            }
        });
        opContraction.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                // Ignores a selection when the lab list has not loaded yet, since options1 would
                // index an empty list.
                if (constructionBeans.size() > 0) {
                    constructionBean = constructionBeans.get(options1);
                    opContraction.setEllipsize();
                    opContraction.setEditText(constructionBean.getPickerViewText());
                }
            }
        });

        setSureOnClickListener(new SureOnClickListener() {
            @Override
            public void onSureClick(View view) {
                // For the unfilled-items prompt, status was already set to "1" by isUnfillContent,
                // so Sure submits the record as is. For any other actionType, Sure does nothing
                // beyond what the base dialog does.
                if (actionType.equals("submit_unfilled_tip")) {
                    submitData(status);
                } else if (actionType.equals("reset")) {
                    clearView(0);
                }
            }
        });
        setCancelOnClickListener(new CancelOnClickListener() {
            @Override
            public void onCancelClick(View view) {
                mDialog.dismiss();
                // When editing a cached record, cancelling any dialog except a missing-field tip
                // closes the screen.
                if (bean != null && !actionType.equals("tip_content")) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * The group popup lists guidenceTypeBeans. Click positions are one higher than list indexes,
     * which is why position - 1 is used throughout.
     */
    private void initGroupPop() {
        popupWindow = initPop();
        ViewStub recyclerStub = popupWindow.getContentView().findViewById(R.id.view_stub_recycler);
        recyclerStub.setLayoutResource(R.layout.layout_normal_recycler);
        View recyclerView = recyclerStub.inflate();
        SuperRecyclerView recyclerPop = recyclerView.findViewById(R.id.recycler_group_pop);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPop.setLayoutManager(layoutManager);
        recyclerPop.setRefreshEnabled(false);
        recyclerPop.setLoadMoreEnabled(false);
        adapter = new GroupOnSiteAdapter(getActivity(), guidenceTypeBeans);
        recyclerPop.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popupWindow.dismiss();
                // The old group is saved before currentPos changes; clicking position 2 then
                // selects index 1 and shows "第2组检测面".
                saveGroupData();
                currentPos = position - 1;
                textCompactness.setText("第" + (position) + "组检测面");
                refreshGroupItem(currentPos, actionStatus);
                showGroupData();
                // The new group opens on its first point, so the next-point button comes back
                // unless the form is read-only.
                textNext.setVisibility(actionStatus == 2 ? View.INVISIBLE : View.VISIBLE);

            }
        });

        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_group_delete) {
                    // Deleting is refused only when a single group remains and position 1 is
                    // tapped.
                    if (position > 1 || experimentGroupList.size() > 1) {
                        if (experimentGroupList.size() > 1) {
                            // Keeps currentPos on the same group after removal: with three groups,
                            // viewing index 2 and deleting position 2 (index 1), it becomes 1.
                            // Index 0 never goes below 0.
                            if (currentPos != 0 && currentPos >= position - 1) {
                                currentPos = currentPos - 1;
                            }
                        }
                        // All three parallel lists lose the same index, which keeps them aligned.
                        guidenceTypeBeans.remove(position - 1);
                        experimentGroupList.remove(position - 1);
                        sampleLists.remove(position - 1);
                        refreshGroupItem(currentPos, actionStatus);
                        textCompactness.setText("第" + (currentPos + 1) + "组检测面");
                        showGroupData();
                    } else {
                        AppUtil.toast(getActivity(), "唯一一项不可删除");
                    }
                }

            }
        });

    }

    /**
     * The point popup lists childBeans. initChildList and showGroupData refill that list in place,
     * so the adapter keeps seeing the same list object.
     */
    private void initChildPop() {
        popChildView = initPop();
        ViewStub recyclerStub = popChildView.getContentView().findViewById(R.id.view_stub_recycler);
        recyclerStub.setLayoutResource(R.layout.layout_normal_recycler);
        View recyclerView = recyclerStub.inflate();
        SuperRecyclerView recyclerPop = recyclerView.findViewById(R.id.recycler_group_pop);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPop.setLayoutManager(layoutManager);
        recyclerPop.setLoadMoreEnabled(false);
        recyclerPop.setRefreshEnabled(false);
        addAdapter = new AddDataAdapter(getActivity(), childBeans);
        addAdapter.setChildType(chilType);
        addAdapter.setCurPos(currentPos);
        recyclerPop.setAdapter(addAdapter);
        addAdapter.notifyDataSetChanged();
        addAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popChildView.dismiss();
                // In an editable form, picking point p (above 1) requires the stored point before
                // it, index p - 2, to have C1 or C2. Picking position 4 therefore needs index 2 to
                // hold a reading. The check reads saved beans, not the editors.
                if (actionStatus != 2 && position != 1) {
                    List<SampleWaterRateListBean> childList = sampleLists.get(currentPos);
                    if (TextUtils.isEmpty(childList.get(position-2).getC1()) && TextUtils.isEmpty(sampleLists.get(currentPos).get(position-2).getC2())) {
                        AppUtil.toast(getActivity(), "请按照顺序依次填写");
                        return;
                    }
                }
                if (actionStatus != 2) {
                    // Position 10 is the last point of a group, so next is hidden there.
                    if (position == 10) {
                        textNext.setVisibility(View.INVISIBLE);
                    } else {
                        textNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    textNext.setVisibility(View.INVISIBLE);
                }
                saveChildData();
                curChildPos = position - 1;
                // The label number is position plus ten per earlier group: position 3 in group
                // index 1 gives 测点13.
                textAddpoint.setText(chilType + (position + currentPos * 10));
                refreshChildItem(curChildPos, keyTitle, actionStatus);
                showChildData();
            }
        });
    }


    /**
     * Counts the empty NoInterceptEventEditText editors and returns true only when that count
     * equals the number of editors considered, that is, all of them are empty. isAdd adds the
     * group editors to the check. With no editors at all, both sides are 0 and the result is true.
     */
    private boolean isGroupEmpty(boolean isAdd) {
        int emptyCount = 0;
        if (isAdd && editcompactGroupList.size() > 0) {
            for (int i = 0; i < editcompactGroupList.size(); i++) {
                if (editcompactGroupList.get(i) instanceof NoInterceptEventEditText) {
                    if (TextUtils.isEmpty(((NoInterceptEventEditText) editcompactGroupList.get(i)).getText().toString())) {
                        // 有未填项
                        emptyCount++;
                    }
                }
            }

        }
        if (editcompactChildList.size() > 0) {
            for (int i = 0; i < editcompactChildList.size(); i++) {
                if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                    if (TextUtils.isEmpty(((NoInterceptEventEditText) editcompactChildList.get(i)).getText().toString())) {
                        emptyCount++;
                        // 有未填项
                    }
                }
            }
        }
        if (emptyCount == (isAdd ? editcompactGroupList.size() + editcompactChildList.size() : editcompactChildList.size())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the header in a fixed order and stops at the first gap with a dialog, returning
     * false. Once the header is complete, it stores the sample code and saves the group. A submit
     * then also runs the unfilled-item check, which sets status "1" and asks for confirmation. The
     * result is true only when the caller may send at once.
     */
    private boolean isUnfillContent(boolean isTemp) {
        if (TextUtils.isEmpty(opContraction.getEditText())) {
            // 有未填项
            showDialog("请先选择试验室名称", false, null, false);
            return false;
        }

        if (TextUtils.isEmpty(editSample.getText())) {
            // 有未填项
            showDialog("需生成样品编号后可" + (isTemp ? "暂存" : "提交") + "!", true, getResources().getDrawable(R.mipmap.icon_cache_failed), false);
            return false;
        }

        if (TextUtils.isEmpty(editEngineerSite.getText().toString())) {

            actionType = "tip_content";
            showDialog("请填写结构物名称构件编号", true, getResources().getDrawable(R.mipmap.icon_cache_failed), false);
            return false;
        }

        if (TextUtils.isEmpty(editCompileStartM.getText().toString())) {

            actionType = "tip_content";
            showDialog("请填写保护层厚度设计值", true, getResources().getDrawable(R.mipmap.icon_cache_failed), false);
            return false;
        }
        if (TextUtils.isEmpty(opConstructUnit.getEditText())) {
            actionType = "tip_content";
            showDialog("请选择允许偏差值", true, getResources().getDrawable(R.mipmap.icon_cache_failed), false);
            return false;
        }

        sampleCode = editSample.getText().toString();

        saveGroupData();
        if (!isTemp) {
            // 检测提交判断未填项
            if (isunfilledItem()) {
                actionType = "submit_unfilled_tip";
                status = "1";
                showDialog("该检测记录仍有未填项\n确定提交?", false, null, false);
                return false;
            }
        }
        return true;
    }

    /**
     * True when any point of the current group has an average, which is the only thing submitData
     * keeps a point for.
     */
    private boolean isHasChildList() {
        if (sampleLists.get(currentPos).size() >= 0) {
            for (int i = 0; i < sampleLists.get(currentPos).size(); i++) {
                SampleWaterRateListBean waterRateListBean = sampleLists.get(currentPos).get(i);
                if (waterRateListBean != null && !TextUtils.isEmpty(waterRateListBean.getAverageValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the detection surface and hands the group the same list object held in sampleLists.
     * Later edits to that list therefore show through the group until submitData swaps it for a
     * copy.
     */
    private void saveGroupData() {
        ExperimentGroupListBean groupListBean = experimentGroupList.get(currentPos);
        if (keyTitle.equals(Constants.CHECK_REINFORCE)) {
            groupListBean.setDetectionSurface(editPointpos.getText().toString());
            saveChildData();
            groupListBean.setThicknessReinforcementDataList(sampleLists.get(currentPos));
        }
    }

    /**
     * Copies the four point editors into the current point, bounds-checked against the list. The
     * display sign is stripped from the difference, so "+3" is stored as "3" while "-2" keeps its
     * sign.
     */
    private void saveChildData() {
        if (sampleLists.get(currentPos).size() > curChildPos) {
            SampleWaterRateListBean childListBean = sampleLists.get(currentPos).get(curChildPos);
            if (childListBean != null && keyTitle.equals(Constants.CHECK_REINFORCE)) {
                childListBean.setC1(editSamplepileStart.getText().toString());
                childListBean.setC2(editSamplepileEnd.getText().toString());
                childListBean.setAverageValue(editSampleDepth.getText().toString());
                String avaDesign = editPrecalibtaSand.getText().toString();
                childListBean.setAverageDesign(avaDesign.contains("+") ? avaDesign.substring(avaDesign.indexOf("+") + 1) : avaDesign);
            }
        }
    }


    /**
     * Loads the current group into the editors, resets to point 0 and refills the popup list from
     * sampleLists. The first point is read from the group bean's own list; with no points, all
     * four point editors are cleared.
     */
    private void showGroupData() {
        if (experimentGroupList.size() >= currentPos) {
            ExperimentGroupListBean groupListBean = experimentGroupList.get(currentPos);
            if (groupListBean != null && keyTitle.equals(Constants.CHECK_REINFORCE)) {
                editPointpos.setText(groupListBean.getDetectionSurface());
                childBeans.clear();
                curChildPos = 0;
                childBeans.addAll(sampleLists.get(currentPos));
                refreshChildItem(curChildPos, keyTitle, actionStatus);
                List<SampleWaterRateListBean> thicknessReinforcementDataList = groupListBean.getThicknessReinforcementDataList();
                if (thicknessReinforcementDataList != null&&groupListBean.getThicknessReinforcementDataList().size() > 0) {
                    SampleWaterRateListBean childListBean = groupListBean.getThicknessReinforcementDataList().get(0);
                    editSamplepileStart.setText(childListBean.getC1());
                    editSamplepileEnd.setText(childListBean.getC2());
                    editSampleDepth.setText(childListBean.getAverageValue());
                    // Adds "+" to positive differences for display: "3" shows as "+3", while "0",
                    // "-2" and "+3" stay as they are.
                    editPrecalibtaSand.setText(!TextUtils.isEmpty(childListBean.getAverageDesign()) ? (childListBean.getAverageDesign().equals("0") || childListBean.getAverageDesign().contains("-") || childListBean.getAverageDesign().contains("+")) ? childListBean.getAverageDesign() : "+" + childListBean.getAverageDesign() : "");
                } else {
                    editSamplepileStart.setText("");
                    editSamplepileEnd.setText("");
                    editSampleDepth.setText("");
                    editPrecalibtaSand.setText("");
                }
                textAddpoint.setText(chilType + (curChildPos + 1 + currentPos * 10));
            }
        }
    }


    /**
     * Shows the point at curChildPos using the same display rules as showGroupData, with null
     * fields shown as empty text.
     */
    private void showChildData() {
        if (sampleLists.get(currentPos).size() >= curChildPos) {
            SampleWaterRateListBean childListBean = sampleLists.get(currentPos).get(curChildPos);
            if (childListBean != null && keyTitle.equals(Constants.CHECK_REINFORCE)) {
                editSamplepileStart.setText(TextUtils.isEmpty(childListBean.getC1()) ? "" : childListBean.getC1());
                editSamplepileEnd.setText(TextUtils.isEmpty(childListBean.getC2()) ? "" : childListBean.getC2());
                editSampleDepth.setText(TextUtils.isEmpty(childListBean.getAverageValue()) ? "" : childListBean.getAverageValue());
                editPrecalibtaSand.setText(!TextUtils.isEmpty(childListBean.getAverageDesign()) ? (childListBean.getAverageDesign().equals("0") || childListBean.getAverageDesign().contains("-") || childListBean.getAverageDesign().contains("+")) ? childListBean.getAverageDesign() : "+" + childListBean.getAverageDesign() : "");
            }
        }
    }

    /**
     * 缓存数据回填
     *
     * @param bean 详情数据
     */
    private void showHeadData(CompactnessBean bean) {
        // Status and id come from the fetched record. From here on, submitData sends the id, so
        // the record is updated rather than created.
        actionStatus = Integer.parseInt(bean.getStatus());
        id = bean.getId();
        // Sample-code generation is locked for a loaded record, which keeps its code.
        textYpbh.setClickable(false);
        textYpbh.setTextColor(getResources().getColor(R.color.light_gray));
        // 试验室名称
        opContraction.setSelectMode(4);
        opContraction.setEllipsize();
        opContraction.setEditText(bean.getCompanyName());
        editSample.setText(bean.getSampleCode());
        if (actionStatus == 1) { // 提交状态
            btnCacheBtn.setVisibility(View.INVISIBLE);
            textReset.setText("取消");
        } else if (actionStatus == 2) {
            layoutDeal.setVisibility(View.GONE);
            optionCompact.setHideRightArrow();
            addGroupView.setVisibility(View.GONE);
            addChildView.setVisibility(View.GONE);

        }
        // 样品编号
        sampleCode = bean.getSampleCode();
        // Rebuilds the lab selection from the record, so submitData sends the same company and its
        // fzxbh without a new pick.
        constructionBean = new ConstrBean();
        constructionBean.setId(bean.getCompanyId());
        constructionBean.setFzxbh(bean.getFzxbh());
        constructionBean.setName(bean.getCompanyName());

        // Group popup state is refreshed for index 0 with the loaded status.
        refreshGroupItem(0, actionStatus);
        if (keyTitle.equals(Constants.CHECK_REINFORCE)) {
            optionCompact.setEditText((actionStatus == 2 ? "" : "新增") + keyTitle + "检测");
            editEngineerSite.setText(bean.getJgbw());
            editComSampleName.setText(bean.getBzms());
            editCompilstartKm.setText(bean.getStockDiameter());
            editCompileStartM.setText(bean.getThicknessDesignValue());
            editCompileEndKm.setText(bean.getCorrectionValue());
            editCompileEndM.setText(bean.getProbePadThickness());
            opConstructUnit.setEditText(bean.getAllowableDeviation());
            // Set after the design value is filled, so the next manual change triggers the
            // warning.
            preText = editCompileStartM.getText().toString();
        }

    }

    /**
     * Adds a watcher to the first editor that recomputes the average and difference from both
     * readings. The divisor is 2 only when both readings are non-zero; otherwise the sum stands
     * alone, so one reading is its own average. For example, C1 31 and C2 34 give 32.5, shown as
     * 33 (half-up). With a design value of 30, the difference shows as "+3".
     */
    private void deleteEditText(final NoInterceptEventEditText editTextC1, final NoInterceptEventEditText editTextC2,
                                final NoInterceptEventEditText showeditText, final NoInterceptEventEditText showeditText2) {
        editTextC1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With both readings empty, the average and difference are cleared instead of
                // computed.
                if (TextUtils.isEmpty(s.toString()) && TextUtils.isEmpty(editTextC2.getText().toString())) {
                    showeditText.setText("");
                    showeditText2.setText("");
                } else {
                    BigDecimal big1 = new BigDecimal(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    BigDecimal big2 = new BigDecimal(TextUtils.isEmpty(editTextC2.getText().toString()) ? "0" : editTextC2.getText().toString());
                    BigDecimal com = !(big1.toString().equals("0") || big2.toString().equals("0")) ? new BigDecimal("2") : new BigDecimal("1");
                    BigDecimal avarge = big1.add(big2).divide(com);
                    showeditText.setText(avarge.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                    // The difference is only written when a design value exists; otherwise the
                    // difference editor keeps whatever it held.
                    if (!TextUtils.isEmpty(editCompileStartM.getText().toString())) {
                        BigDecimal diference = (avarge.setScale(0, BigDecimal.ROUND_HALF_UP).subtract(new BigDecimal(editCompileStartM.getText().toString()))).setScale(0, BigDecimal.ROUND_HALF_UP);
                        showeditText2.setText(diference.compareTo(new BigDecimal("0")) == 1 ? "+" + diference.toString() : diference.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Type 1 clears the group and point editors. Type 2 clears only the point editors. Type 3 also
     * resets the lists to a single empty group. Type 0 is the full reset used after a reset
     * confirmation and after a successful submit.
     */
    private void clearView(int type) {
        if (type == 1) {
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
        } else if (type == 2) {
            // 清空子数据
            if (editcompactChildList.size() > 0) {
                for (int i = 0; i < editcompactChildList.size(); i++) {
                    if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactChildList.get(i)).setText("");
                    }
                }
            }

        } else if (type == 3) {

            // 清空组数据
            if (editcompactGroupList.size() > 0) {
                for (int i = 0; i < editcompactGroupList.size(); i++) {
                    if (editcompactGroupList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactGroupList.get(i)).setText("");
                    }
                }
            }

            // 清空子数据
            if (editcompactChildList.size() > 0) {
                for (int i = 0; i < editcompactChildList.size(); i++) {
                    if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactChildList.get(i)).setText("");
                    }
                }
            }
            actionType = "";
            // The lists are cleared and then seeded again in the order initChildList expects, with
            // currentPos still 0, so the new points are numbered from 测点1.
            experimentGroupList.clear();
            guidenceTypeBeans.clear();
            sampleLists.clear();
            initChildList();
            experimentGroupList.add(new ExperimentGroupListBean());
            guidenceTypeBeans.add(new GuidenceTypeBean(true));
            currentPos = 0;
            refreshGroupItem(currentPos, actionStatus);
            textCompactness.setText("第" + (experimentGroupList.size()) + "组检测面");
        } else if (type == 0) {
            // A full reset drops the chosen lab and supervisor, so a new record needs a fresh
            // selection.
            constructionBean = null;
            superviseBean = null;
            actionType = "";
            experimentGroupList.clear();
            guidenceTypeBeans.clear();
            sampleLists.clear();
            currentPos = 0;
            initChildList();
            experimentGroupList.add(new ExperimentGroupListBean());
            guidenceTypeBeans.add(new GuidenceTypeBean(true));
            currentPos = 0;
            refreshGroupItem(currentPos, actionStatus);
            textCompactness.setText("第" + (experimentGroupList.size()) + "组检测面");

            // The point adapter is told the group index went back to 0 and redraws.
            addAdapter.setCurPos(currentPos);
            addAdapter.notifyDataSetChanged();
            curChildPos = 0;
            textAddpoint.setText(chilType + (curChildPos + 1));

            curChildPos = 0;
            refreshChildItem(curChildPos, keyTitle, actionStatus);
            // 清空表头数据
            if (compactEditList.size() > 0) {
                for (int i = 0; i < compactEditList.size(); i++) {
                    if (compactEditList.get(i) instanceof NoInterceptEventEditText) {
                        NoInterceptEventEditText tempEdit = (NoInterceptEventEditText) compactEditList.get(i);
                        // When editing a cached record, header editors that carry a non-empty tag
                        // keep their text, and the lab picker titled "试验室名称" keeps its value.
                        if (bean != null) {
                            if (tempEdit.getTag() == null || TextUtils.isEmpty(tempEdit.getTag().toString()))
                                tempEdit.setText("");
                        } else {
                            tempEdit.setText("");
                        }

                    }
                    if (compactEditList.get(i) instanceof OptionLayout) {
                        if (bean != null) {
                            if (!((OptionLayout) compactEditList.get(i)).getTitleName().equals("试验室名称"))
                                ((OptionLayout) compactEditList.get(i)).setEditText("");
                        } else {
                            ((OptionLayout) compactEditList.get(i)).setEditText("");
                        }
                    }
                }
            }

            // 清空组数据
            if (editcompactGroupList.size() > 0) {
                for (int i = 0; i < editcompactGroupList.size(); i++) {
                    if (editcompactGroupList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactGroupList.get(i)).setText("");
                    }
                }
            }
            // 清空子数据
            if (editcompactChildList.size() > 0) {
                for (int i = 0; i < editcompactChildList.size(); i++) {
                    if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                        ((NoInterceptEventEditText) editcompactChildList.get(i)).setText("");
                    }
                }
            }
        }

    }


    @OnClick({R.id.text_create_ypid, R.id.text_show_numer, R.id.text_onsite_cache, R.id.text_onsite_submit, R.id.text_onsite_reset, R.id.image_add_group, R.id.lin_group_type, R.id.lin_add_point, R.id.image_delete_dynamic})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.text_create_ypid:
                // A sample code can only be generated for a chosen lab; the reply under
                // get_sample_code fills the editor.
                if (constructionBean != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", constructionBean.getId());
                    params.put("projectId", experLogic.getProject().getId());
                    experLogic.createSampleCode(params, R.id.get_sample_code);
                } else {
                    status = "5";
                    showDialog("请先选择试验室名称", false, null, false);
                }
                break;
            case R.id.image_delete_dynamic:
                headLayout.setVisibility(View.GONE);
                break;
            case R.id.text_show_numer:
                goCacheActivity("0");
                break;
            case R.id.text_onsite_cache:
                // A draft skips the unfilled-item prompt because isUnfillContent receives true.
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
            case R.id.text_onsite_reset:
                // The button reads "取消" only after showHeadData loaded a submitted record, and in
                // that case it closes the screen.
                if (textReset.getText().equals("取消")) {
                    getActivity().finish();
                } else {
                    actionType = "reset";
                    showDialog("重置内容将被清空\n确定重置?", false, null, false);
                }
                break;
            case R.id.image_add_group:
                // Adding a group needs a complete header, checked in the same order as
                // isUnfillContent, but shown as toasts.
                if (TextUtils.isEmpty(opContraction.getEditText())) {
                    // 有未填项
                    AppUtil.toast(getActivity(), "请先选择试验室名称");
                    return;
                }
                if (TextUtils.isEmpty(editSample.getText())) {
                    // 有未填项
                    AppUtil.toast(getActivity(), "请生成样品编号");
                    return;
                }

                if (TextUtils.isEmpty(editEngineerSite.getText().toString())) {
                    // 有未填项
                    AppUtil.toast(getActivity(), "请填写结构物名称构件编号");
                    return;
                }

                if (TextUtils.isEmpty(editCompileStartM.getText().toString())) {

                    AppUtil.toast(getActivity(), "请填写保护层设计值");
                    return;
                }
                if (TextUtils.isEmpty(opConstructUnit.getEditText())) {
                    AppUtil.toast(getActivity(), "请选择允许偏差");
                    return;
                }

                // The current group is saved first so isHasChildList sees the editors' values, and
                // it must have at least one point with an average.
                saveGroupData();
                if (!isHasChildList()) {
                    AppUtil.toast(getActivity(), "请至少添加一组测点数据");
                    return;
                }
                experimentGroupList.add(new ExperimentGroupListBean());
                guidenceTypeBeans.add(new GuidenceTypeBean(true));
                // currentPos moves before initChildList so the new points are numbered from
                // currentPos * 10 + 1; the second group starts at 测点11.
                currentPos++;
                initChildList();
                refreshGroupItem(currentPos, actionStatus);
                refreshChildItem(curChildPos, keyTitle, actionStatus);
                textCompactness.setText("第" + (experimentGroupList.size()) + "组检测面");
                textAddpoint.setText(chilType + (curChildPos + 1 + currentPos * 10));
                textNext.setVisibility(View.VISIBLE);
                // The group and point editors are cleared for the new group; the header is left as
                // it is.
                clearView(1);
                break;
            case R.id.lin_group_type:
                // The keyboard is hidden and the popup is shown 300 ms later through mHander.
                PwdCheckUtil.hidenSoft(getActivity());
                mHander.sendEmptyMessageDelayed(R.id.send_show_pop, 300);
                break;
            case R.id.lin_add_point:
                PwdCheckUtil.hidenSoft(getActivity());
                mHander.sendEmptyMessageDelayed(R.id.send_show_child_pop, 300);
                break;
        }
    }

    /**
     * Builds the record from the editors. The id is only sent when a loaded record is being
     * updated. The lab comes from constructionBean, or from the cached bean when none was picked.
     * Each group's point list is replaced by a copy without points that lack an average. With ten
     * points of which three have averages, three are sent.
     */
    private void submitData(String status) {
        CompactnessBean compactnessBean = new CompactnessBean();
        if (!TextUtils.isEmpty(id)) {
            compactnessBean.setId(id);
        }
        compactnessBean.setProjectId(experLogic.getProject().getId());
        compactnessBean.setUserId(experLogic.getUser().getUserId());
        compactnessBean.setCompanyId(constructionBean == null ? TextUtils.isEmpty(bean.getCompanyId()) ? "" : bean.getCompanyId() : constructionBean.getId());
        compactnessBean.setFzxbh(constructionBean == null ? TextUtils.isEmpty(bean.getFzxbh()) ? "" : bean.getFzxbh() : constructionBean.getFzxbh());
        compactnessBean.setSampleCode(editSample.getText().toString());
        compactnessBean.setStatus(status);
        if (keyTitle.equals(Constants.CHECK_REINFORCE)) {
            compactnessBean.setType("7");
            compactnessBean.setJgbw(editEngineerSite.getText().toString());
            compactnessBean.setBzms(editComSampleName.getText().toString());
            compactnessBean.setStockDiameter(editCompilstartKm.getText().toString());
            compactnessBean.setThicknessDesignValue(editCompileStartM.getText().toString());
            compactnessBean.setCorrectionValue(editCompileEndKm.getText().toString());
            compactnessBean.setProbePadThickness(editCompileEndM.getText().toString());
            compactnessBean.setAllowableDeviation(opConstructUnit.getEditText());
            if (experimentGroupList.size() > 0) {
                // 去掉未填写平均值的测点
                for (int j = 0; j < experimentGroupList.size(); j++) {
                    // Filtering a copy keeps sampleLists complete, so onErrorResponse can give
                    // each group its full list back.
                    experimentGroupList.get(j).setThicknessReinforcementDataList(new ArrayList<>(experimentGroupList.get(j).getThicknessReinforcementDataList()));
                    Iterator<SampleWaterRateListBean> iterator = experimentGroupList.get(j).getThicknessReinforcementDataList().iterator();
                    while (iterator.hasNext()) {
                        SampleWaterRateListBean x = iterator.next();
                        if (TextUtils.isEmpty(x.getAverageValue())) {
                            iterator.remove();
                        }
                    }
                }
            }
            compactnessBean.setThicknessReinforcementList(experimentGroupList);
        }
        experLogic.compactDeflectProSub(compactnessBean, R.id.submit_check);
    }

    private void goCacheActivity(String status) {
        Intent intent = new Intent(getActivity(), CacheCheckActivity.class);
        intent.putExtra("STATUS", status);
        startActivity(intent);
    }

    /**
     * Acts only when the result's success field is "true"; failed results get nothing here beyond
     * what the base class does.
     */
    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult emptyBean = (BaseResult) msg.obj;
        if ("true".equals(emptyBean.getSuccess())) {
            switch (msg.what) {
                case R.id.get_contruction_list:
                    constructionBeans.clear();
                    if (emptyBean.getData() != null) {
                        constructionBeans.addAll((List) emptyBean.getData());
                        opContraction.notifyDataSetChanged(constructionBeans);
                    }
                    break;
                case R.id.get_record_count:
                    if (emptyBean.getData() != null) {
                        // The draft count arrives as a string; empty or "0" hides the banner, and
                        // any other value shows it with the number.
                        String JsonData = (String) emptyBean.getData();
                        if (!TextUtils.isEmpty(JsonData) && !JsonData.equals("0")) {
                            headLayout.setVisibility(View.VISIBLE);
                            textShowRecord.setText("您有" + JsonData + "条暂存" + keyTitle + "检测记录待提交");
                        } else {
                            headLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.get_sample_code:
                    if (emptyBean.getData() != null) {
                        sampleCode = (String) emptyBean.getData();
                        editSample.setText(sampleCode);
                    }
                    break;
                case R.id.get_safety_type:
                    deviationBeans.clear();
                    // The deviation options replace the old ones, and the picker opens only when
                    // there is something to choose.
                    deviationBeans.addAll((List) emptyBean.getData());
                    if (deviationBeans.size() > 0) {
                        opConstructUnit.notifyDataSetChanged(deviationBeans);
                        opConstructUnit.showPickVerView();
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                    break;
                case R.id.submit_check:
                    // On success the form is cleared to a new record, then the dialog follows the
                    // status that was sent: "0" for a draft, "1" for a submit.
                    id = null;
                    clearView(0);
                    if (status.equals("0")) {
                        showDialog("该检测记录已暂存!\n可至暂存检测列表中查询", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                    } else if (status.equals("1")) {
                        showDialog("该检测记录已提交成功!\n可至已提交检测列表中查询", true, getResources().getDrawable(R.mipmap.icon_submit_success), false);
                    }
                    break;
                case R.id.get_cd_type:
                    cdTypeBeans.clear();
                    if (emptyBean.getData() != null) {
                        cdTypeBeans.addAll((List) emptyBean.getData());
                        optionCompact.notifyDataSetChanged(cdTypeBeans);
                        // The first entry is taken as the default, and the page title shows its
                        // dicValue.
                        cdTypeBean = cdTypeBeans.get(0);
                        optionCompact.setEditText("新增" + keyTitle + "(" + cdTypeBean.getDicValue() + ")");
                    }
                    break;
                case R.id.get_detail_check:
                    if (emptyBean.getData() != null) {
                        CompactnessBean bean = (CompactnessBean) emptyBean.getData();
                        List<Object> tempData = new ArrayList<Object>();
                        int type = Integer.parseInt(bean.getType());
                        // Groups are only read for type 7 records that have a non-empty group
                        // list; otherwise the groups seeded in initView stay.
                        if (type == 7 && bean.getThicknessReinforcementList() != null && bean.getThicknessReinforcementList().size() > 0) {
                            tempData.addAll(bean.getThicknessReinforcementList());
                        }
                        if (tempData.size() > 0) {
                            experimentGroupList.clear();
                            experimentGroupList.addAll((List) tempData);

                            sampleLists.clear();
                            guidenceTypeBeans.clear();
                            currentPos = 0;
                            curChildPos = 0;
                            // Pads each group to ten points, numbering on from its last one: a
                            // group at index 1 with four points gets 测点15 to 测点20. The padded list
                            // is new, so the group bean keeps its shorter list until saveGroupData
                            // hands it the padded one.
                            for (int i = 0; i < tempData.size(); i++) {
                                if (type == 7) {
                                    if (((ExperimentGroupListBean) tempData.get(i)).getThicknessReinforcementDataList() != null
                                            && ((ExperimentGroupListBean) tempData.get(i)).getThicknessReinforcementDataList().size() > 0) {
                                        List<SampleWaterRateListBean> childData = new ArrayList<>();
                                        childData.addAll(((ExperimentGroupListBean) tempData.get(i)).getThicknessReinforcementDataList());
                                        // 补足每组10个测点
                                        int gap = 10 - childData.size();
                                        if (gap > 0) {
                                            for (int f = 0; f < gap; f++) {
                                                SampleWaterRateListBean child = new SampleWaterRateListBean();
                                                child.setChecked(false);
                                                child.setChildItem("测点" + (i * 10 + childData.size() + 1));
                                                childData.add(child);
                                            }
                                        }
                                        sampleLists.add(childData);
                                    } else {
                                        // A group without points gets ten empty ones, so
                                        // sampleLists keeps one entry per group, and the group
                                        // holds them too.
                                        currentPos = i;
                                        initChildList();
                                        currentPos = 0;
                                        ((ExperimentGroupListBean) tempData.get(i)).setThicknessReinforcementDataList(sampleLists.get(i));
                                    }
                                }
                                // Adds one popup entry per group, which keeps guidenceTypeBeans
                                // the same length as experimentGroupList.
                                guidenceTypeBeans.add(new GuidenceTypeBean());
                            }


                        }
                        // The header goes first because it sets actionStatus and preText, which
                        // the group display and the design-value filter read. Recalculation is
                        // enabled last, once the editors hold the loaded values.
                        showHeadData(bean);
                        showGroupData();
                        isRefrshed = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        // msg.arg1 carries the request id of the failed call; msg.what is not read here.
        super.onErrorResponse(msg);
        // A failed submit gives every group back its full point list, which submitData swapped for
        // a copy without the empty points.
        if (msg.arg1 == R.id.submit_check) {
            for (int j = 0; j < experimentGroupList.size(); j++) {
                experimentGroupList.get(j).setThicknessReinforcementDataList(sampleLists.get(j));
            }
        }
        BaseResult emptyBean = (BaseResult) msg.obj;
        // Every failure shows the server's message as a toast.
        AppUtil.toast(getActivity(), emptyBean.getMsg());
    }

}
