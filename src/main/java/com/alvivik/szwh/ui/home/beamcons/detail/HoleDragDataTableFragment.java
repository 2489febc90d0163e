/*
 * Shows timed readings in a four-column table that is built row by row in code inside a
 * TableLayout. init creates the type popup, then writes one header row and three rows of random
 * values. Tapping tvType opens the popup anchored to viewLine; picking either item dismisses it,
 * relabels tvType, clears the table and rebuilds the header and rows, with a different heading for
 * the last column. Header and data rows both go through getTableRow and completeTextView, which
 * give every row the same dividers and equal-width cells.
 */
package com.alvivik.szwh.ui.home.beamcons.detail;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelor.widget.popview.EasyPopup;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;

import java.util.List;
import java.util.Random;

public class HoleDragDataTableFragment extends BaseWisdomSiteFragment {
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.table_layout)
    TableLayout tableLayout;
    /**
     * Built once in init; onClick calls it without a null check, so init must run before tvType
     * can be tapped.
     */
    private EasyPopup mItemPopupView;
    /**
     * Shared by init and both popup item handlers to fill the rows.
     */
    Random random;

    @Override
    public void init() {
        initPopupWarningType();
        // Created after the popup is built, which still works because the popup handlers read
        // random only when an item is clicked, after init has finished.
        random = new Random();
        generateHead("差值");
        for (int i = 0; i < 3; i++) {
            // Each row gets a fixed time string, two values from 0 to 49 and a last value from 0
            // to 19, since nextInt(n) returns 0 up to n-1.
            ProcessInfoBean mProcessInfoBean = new ProcessInfoBean("10:20:20", String.valueOf(random.nextInt(50)),
                    String.valueOf(random.nextInt(50)), String.valueOf(random.nextInt(20)));
            generateCompareView(mProcessInfoBean);
        }

    }

    private void initPopupWarningType() {
        // The popup spans the full width with wrapped height, closes on an outside tap and dims
        // scrollView to 0.4 while it is shown.
        mItemPopupView = EasyPopup.create().setContext(getActivity())
                .setContentView(R.layout.popup_view_layout_select_type, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(final View view, EasyPopup basePopup) {
                        view.findViewById(R.id.tv_elongation).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mItemPopupView != null) {
                                    mItemPopupView.dismiss();
                                }
                                tvType.setText("伸长量mm");
                                // removeAllViews also drops the header row, so generateHead must
                                // run again before the data rows; without the clear, the new rows
                                // would be appended below the old ones.
                                tableLayout.removeAllViews();
                                generateHead("差值");
                                for (int i = 0; i < 3; i++) {
                                    ProcessInfoBean mProcessInfoBean = new ProcessInfoBean("10:20:20", String.valueOf(random.nextInt(50)),
                                            String.valueOf(random.nextInt(50)), String.valueOf(random.nextInt(50)));
                                    generateCompareView(mProcessInfoBean);
                                }
                            }
                        });
                        view.findViewById(R.id.tv_drag_force).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mItemPopupView != null) {
                                    mItemPopupView.dismiss();
                                }
                                tvType.setText("张拉力KN");
                                tableLayout.removeAllViews();
                                // Same rebuild as the other item, but the last column gets a
                                // different heading.
                                generateHead("偏差（%）");
                                for (int i = 0; i < 3; i++) {
                                    ProcessInfoBean mProcessInfoBean = new ProcessInfoBean("10:20:20", String.valueOf(random.nextInt(50)),
                                            String.valueOf(random.nextInt(50)), String.valueOf(random.nextInt(50)));
                                    generateCompareView(mProcessInfoBean);
                                }
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(scrollView)
                .apply();
    }

    @OnClick(R.id.tv_type)
    public void onClick(View view) {
        // Shows the popup anchored to viewLine with zero x and y offsets.
        mItemPopupView.showAtAnchorView(viewLine, 2, 0, 0, 0);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_hole_drag_data_table;
    }

    @Override
    protected void afterReLoginAction(List<Integer> failApi) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    /**
     * Header row uses the same cell builder as the data rows so the columns line up; only the last
     * heading changes between the two types.
     */
    private void generateHead(String differential) {
        TableRow tableRow = getTableRow();
        TextView tvNumber = completeTextView("采集时间", getResources().getColor(R.color.white), true);
        TextView tvTitle = completeTextView("1#顶", getResources().getColor(R.color.white), true);
        TextView tvOriginal = completeTextView("2#顶", getResources().getColor(R.color.white), true);
        TextView tvDifferential = completeTextView(differential, getResources().getColor(R.color.white), true);
        tableRow.addView(tvNumber);
        tableRow.addView(tvTitle);
        tableRow.addView(tvOriginal);
        tableRow.addView(tvDifferential);
        tableLayout.addView(tableRow);
    }

    /**
     * Writes one data row in the same column order as the header: time, the two item values, then
     * the difference.
     */
    private void generateCompareView(ProcessInfoBean processInfoBean) {
        TableRow tableRow = getTableRow();
        TextView tvNumber = completeTextView(processInfoBean.getGatherTime(), getResources().getColor(R.color.white), true);
        TextView tvTitle = completeTextView(String.valueOf(processInfoBean.getItemOne()), getResources().getColor(R.color.white), true);
        TextView tvOriginal = completeTextView(String.valueOf(processInfoBean.getItemTwo()), getResources().getColor(R.color.white), true);
        TextView tvDifferential = completeTextView(String.valueOf(processInfoBean.getDiffValue()), getResources().getColor(R.color.white), true);
        tableRow.addView(tvNumber);
        tableRow.addView(tvTitle);
        tableRow.addView(tvOriginal);
        tableRow.addView(tvDifferential);
        tableLayout.addView(tableRow);
    }

    /**
     * Dividers are drawn before the first cell, between cells and after the last one, so every
     * cell is boxed on both sides.
     */
    private TableRow getTableRow() {
        TableRow tableRow = new TableRow(getActivity());
        tableRow.setDividerDrawable(getResources().getDrawable(R.drawable.ic_v_divider));
        tableRow.setShowDividers(TableRow.SHOW_DIVIDER_BEGINNING | TableRow.SHOW_DIVIDER_MIDDLE | TableRow.SHOW_DIVIDER_END);
        return tableRow;
    }

    /**
     * Width 0 with weight 1 splits the row width evenly across the four cells, so columns align
     * across rows whatever the text length; padding is 10 dp converted to pixels.
     */
    private TextView completeTextView(String content, int bgColor, boolean isNormal) {
        TextView textView = new TextView(getActivity());
        TableRow.LayoutParams lp1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.weight = 1;
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(bgColor);
        int padding = DisplayUtil.dpTopx(10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(content);
        // isNormal chooses grey text over red; every call in this file passes true.
        textView.setTextColor(getResources().getColor(isNormal ? R.color.color_646D78 : R.color.color_red));
        textView.setTextSize(14);
        textView.setLayoutParams(lp1);
        return textView;
    }
}
