/*
 * Shows a filter dialog anchored to the top of the screen, where the user picks asphalt types,
 * tender numbers and a start and end date. The arguments carry the type list, the tender list and
 * the previous QueryParam. onViewCreated copies the lists, restores the tender checks and dates
 * from the previous query, and wires the two grids and the buttons. Reset clears the selections in
 * place and leaves the dialog open. Confirm checks the dates, rebuilds the key lists from the
 * checked flags, posts the QueryParam on EventBus and dismisses the dialog.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 查询筛选框
 */
public class FilterDialogFragment extends AppCompatDialogFragment {

    /**
     * Argument keys: the first two hold lists of beans and the third holds a QueryParam.
     */
    public static final String TAG_ASPHALT_LIST = "asphalt_list";
    public static final String TAG_TENDER_LIST = "tender_list";
    public static final String TAG_QUERY_PARAM = "query_param";

    /**
     * Found by id in onCreateView, and onViewCreated uses them, so they must be set before it
     * runs.
     */
    View viewTopDivide;
    SuperRecyclerView asphaltTypeRecyclerView;
    SuperRecyclerView recyclerView;
    OptionLayout formStart;
    OptionLayout formEnd;
    TextView tvCancel;
    TextView tvSure;
    private AsphaltTypeAdapter asphaltTypeAdapter;
    private List<AsphaltTypeBean> asphaltTypeBeanList = new ArrayList<>();
    private List<BidBean> tenderList = new ArrayList<>();
    private TenderAdapter tenderAdapter;
    /**
     * onViewCreated replaces this with the QueryParam from the arguments, or with a new one when
     * none was passed.
     */
    QueryParam queryParam = new QueryParam();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_query_data_filter_content, container, false);
        viewTopDivide = view.findViewById(R.id.view_top_divide);
        asphaltTypeRecyclerView = view.findViewById(R.id.asphalt_type_list);
        recyclerView = view.findViewById(R.id.recycler_list);
        formStart = view.findViewById(R.id.opti_start_date);
        formEnd = view.findViewById(R.id.opti_end_date);
        tvCancel = view.findViewById(R.id.option_layout_reset);
        tvCancel.setTextColor(getResources().getColor(R.color.color_333333));
        tvSure = view.findViewById(R.id.option_layout_sure);
        return view;
    }

    /**
     * 初始化时间选择控件
     */
    private void initOption() {
        // Picked dates are written as text by TimeUtils.getTime, and confirm parses that text with
        // the yyyy-MM-dd pattern.
        formStart.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                formStart.setEditText(TimeUtils.getTime(date));
            }
        });
        formEnd.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                formEnd.setEditText(TimeUtils.getTime(date));
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be non-null, and the casts assume the caller stored lists of these
        // bean types.
        List<AsphaltTypeBean> asphaltTypes = (List<AsphaltTypeBean>) getArguments().get(TAG_ASPHALT_LIST);
        if (asphaltTypes != null) {
            asphaltTypeBeanList.addAll(asphaltTypes);
        }
        List<BidBean> tenders = (List<BidBean>) getArguments().get(TAG_TENDER_LIST);
        if (tenders != null) {
            tenderList.addAll(tenders);
        }
        queryParam = (QueryParam) getArguments().get(TAG_QUERY_PARAM);
        if (queryParam != null) {
            // A tender is checked when its id appears in the previous tenderIdList, which must be
            // non-null here if any tenders were passed. For example, with tenders A, B, C and
            // previous ids [C], only C starts checked. The inner break stops at the first match.
            for (BidBean bidBean : tenderList) {
                for (String id : queryParam.tenderIdList) {
                    if (bidBean.getId().equals(id)) {
                        bidBean.setIschecked(true);
                        break;
                    }
                }

            }
            // The previous dates are shown again and may be null.
            formStart.setEditText(queryParam.startDate);
            formEnd.setEditText(queryParam.endDate);
        } else {
            // A new instance lets reset and confirm write to its fields without a null check.
            queryParam = new QueryParam();
        }
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewTopDivide.getLayoutParams();
        // The tappable strip above the content is 112 - 44 = 68 dp, converted to pixels, minus the
        // status bar height. For example, at 3 px per dp with a 72 px status bar, that gives 204 -
        // 72 = 132 px.
        param.height = DisplayUtil.dpTopx(112 - 44) - UIUtil.getStatusBarHeight(getActivity());

        viewTopDivide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the check flags and empties the stored lists in place, then blanks
                // the dates. Nothing is posted until confirm.
                for (AsphaltTypeBean asphaltTypeBean : asphaltTypeBeanList) {
                    asphaltTypeBean.setChecked(false);
                }
                asphaltTypeAdapter.notifyDataSetChanged();
                if (queryParam.typeString != null) {
                    queryParam.typeString.clear();
                }
                for (BidBean bidBean : tenderList) {
                    bidBean.setIschecked(false);
                }
                tenderAdapter.notifyDataSetChanged();
                if (queryParam.tenderIdList != null) {
                    queryParam.tenderIdList.clear();
                }
                formStart.setEditText("");
                formEnd.setEditText("");
                queryParam.startDate = null;
                queryParam.endDate = null;
            }
        });
        // Asphalt types use a three-column grid and tenders, further down, use four columns.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3);
        asphaltTypeRecyclerView.setLayoutManager(gridLayoutManager1);
        asphaltTypeRecyclerView.setLoadMoreEnabled(false);
        asphaltTypeRecyclerView.setRefreshEnabled(false);
        asphaltTypeAdapter = new AsphaltTypeAdapter(getActivity(), asphaltTypeBeanList);
        asphaltTypeRecyclerView.setAdapter(asphaltTypeAdapter);
        asphaltTypeAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View childView, int position) {
                // The listener's position is one past the list index, so the first tile arrives as
                // 1 and maps to index 0.
                AsphaltTypeBean asphaltTypeBean1 = asphaltTypeBeanList.get(position - 1);
                asphaltTypeBean1.setChecked(!asphaltTypeBean1.isChecked());
                asphaltTypeAdapter.notifyDataSetChanged();
            }
        });

        //招标编号
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        tenderAdapter = new TenderAdapter(getActivity(), tenderList);
        recyclerView.setAdapter(tenderAdapter);
        tenderAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View childView, int position) {
                BidBean bidBean1 = tenderList.get(position - 1);
                bidBean1.setIschecked(!bidBean1.isIschecked());
                tenderAdapter.notifyDataSetChanged();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If exactly one date is filled, a toast is shown and the dialog stays open. With
                // both dates empty this check passes.
                if (TextUtils.isEmpty(formStart.getEditText()) && !TextUtils.isEmpty(formEnd.getEditText())) {
                    AppUtil.toast(getActivity(), "请选择开始日期");
                    return;
                }
                if (!TextUtils.isEmpty(formStart.getEditText()) && TextUtils.isEmpty(formEnd.getEditText())) {
                    AppUtil.toast(getActivity(), "请选择结束日期");
                    return;
                }
                // With both dates empty, parse throws ParseException, which is caught, so the
                // order check is skipped and confirm goes on. The dialog is only held open when
                // DateUtil.compareData returns false.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    if (!DateUtil.compareData(format.parse(formStart.getEditText()), format.parse(formEnd.getEditText()))) {
                        AppUtil.toast(getActivity(), "结束日期不能小于开始日期");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The dates are stored as the shown text, so they are empty strings rather than
                // null when no dates were picked.
                queryParam.startDate = formStart.getEditText();
                queryParam.endDate = formEnd.getEditText();

                // New lists replace the previous ones. They hold the dicKey of each checked type
                // and the id of each checked tender, in list order.
                List<String> typeList = new ArrayList<>();
                for (AsphaltTypeBean asphaltTypeBean : asphaltTypeBeanList) {
                    if (asphaltTypeBean.isChecked()) {
                        typeList.add(asphaltTypeBean.getDicKey());
                    }
                }
                queryParam.typeString = typeList;

                List<String> tenderNoList = new ArrayList<>();
                for (BidBean bidBean : tenderList) {
                    if (bidBean.isIschecked()) {
                        tenderNoList.add(bidBean.getId());
                    }
                }
                queryParam.tenderIdList = tenderNoList;

                //把查询条件传到上级界面
                EventBus.getDefault().post(queryParam);
                FilterDialogFragment.this.dismiss();
            }
        });
        initOption();
    }


    /**
     * Styles a status label: the selected drawable with white text when isLocal is true, otherwise
     * the unselected drawable with dark text.
     */
    private void setStatusView(boolean isLocal, TextView tvStatus) {
        if (isLocal) {
            tvStatus.setTextColor(getResources().getColor(R.color.white));
            tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_selected_bg));
        } else {
            tvStatus.setTextColor(getResources().getColor(R.color.color_333333));
            tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_unselected_bg));
        }
    }


    @Override
    public void onResume() {
        // Before the dialog resumes, its window is set to full width and pinned to the top.
        // getDialog must be non-null here.
        WindowManager.LayoutParams windowAttributes = getDialog().getWindow().getAttributes();
        windowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowAttributes.gravity = Gravity.TOP;
        getDialog().getWindow().setAttributes(windowAttributes);
        super.onResume();
    }

    /**
     * The query sent to the parent screen. It is Serializable so it can be stored in the arguments
     * bundle, and any field may be null.
     */
    public static class QueryParam implements Serializable {
        public String startDate;
        public String endDate;
        public List<String> tenderIdList;
        public List<String> typeString;
    }
}
