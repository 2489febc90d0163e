/*
 * Shows one rebound-strength calculation passed in through the intent, and lets the user save or
 * cancel it. init reads the CalculateBean from the extras. It switches the screen to a read-only
 * detail view for some states, builds a six-column grid of survey areas, and calls setUiData to
 * fill the text fields and the grid. The info rows open fixed hint dialogs. Save sends the bean
 * through SteelLogic with the request id R.id.calculat_rebound, and a success response carrying
 * that id closes the screen. An error response shows the server message as a toast.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelor.bean.CalculateBean;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter.SurveyAreaGridAdapter;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.ScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CountResultEditActivity extends BaseWisdomSiteActivity {

    /**
     * mDialog serves the hint dialogs and dialog serves the method dialog. Each is created lazily
     * on first use and reused after that.
     */
    private Dialog dialog, mDialog;

    @Override
    public void init() {
        steelLogic = registLogic(new SteelLogic(this, mContext));
        // Without extras the activity finishes before any view is configured.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // The screen becomes read-only when stateFlag, parsed as an integer, exceeds 2 or status
        // equals "2". For example, stateFlag "3" is read-only, and so is stateFlag "1" with status
        // "2". stateFlag must therefore hold integer text.
        calculateBean = (CalculateBean) bundle.getSerializable("calculateBean");
        //处于这个状态不能修改，只能查看详情
        if (calculateBean != null && (Integer.parseInt(calculateBean.getStateFlag())
                > 2 || "2".equals(calculateBean.getStatus()))) {
            // This replaces the title that initToolbar set, so it relies on titleBuilder already
            // existing.
            setTitleName("计算详情");
            actionLayout.setVisibility(View.GONE);
        }

        // The vertical grid has six columns, with one cell per entry in list.
        ScrollGridLayoutManager gridRecyclerViewManager = new ScrollGridLayoutManager(this, 6);
        gridRecyclerViewManager.setOrientation(OrientationHelper.VERTICAL);
        rvList.setLayoutManager(gridRecyclerViewManager);
        // The adapter keeps a reference to list, so filling list later and notifying the adapter
        // is enough to show the rows.
        surveyAreaGridAdapter = new SurveyAreaGridAdapter(this, list);
        rvList.setAdapter(surveyAreaGridAdapter);

        // On any touch other than ACTION_UP, the NestedScrollView is asked not to intercept, so
        // the grid keeps the gesture. On ACTION_UP the parent may intercept again. Returning false
        // lets the grid still handle the event.
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //将SV的onTouch事件交给父控件处理  ：请求父控件不拦截
                    nsvView.requestDisallowInterceptTouchEvent(false);
                } else
                    //当手指按到试试scrollview的时候,让父控件，ScrollView不要拦截From子控件的Touch事件
                    nsvView.requestDisallowInterceptTouchEvent(true);
                return false;//还要将Touch事件往下层传递,让子控件有Touch事件
            }
        });
        // Runs after the adapter is created, because setUiData notifies it.
        setUiData();
    }

    /**
     * Copies the bean's values into the text views, with empty or null strings shown as blank. It
     * then appends the survey areas to the shared list and refreshes the grid.
     */
    private void setUiData() {
        tvStructureNameAndPile.setText(getTextString(calculateBean.getStructureNameAndPile()));
        tvRecordNo.setText(getTextString(calculateBean.getRecordNo()));
        tvComponentNameAndNum.setText(getTextString(calculateBean.getComponentNameAndNum()));
        tvSurveyCount.setText(getTextString(calculateBean.getSurveyAreaNumber() + ""));
        // The degree sign is appended before the empty check, so the text is never empty. For
        // example, -90 shows as "-90°".
        tvTestAngle.setText(getTextString(calculateBean.getTestAngle() + "°"));
        tvSurfaceStatus.setText(getTextString(calculateBean.getSurfaceName()));
        // Shows yes or no depending on isPumpingConcrete.
        if (calculateBean.isPumpingConcrete()) {
            tvIsBeng.setText("是");
        } else {
            tvIsBeng.setText("否");
        }
        tvAverageValue.setText(getTextString(calculateBean.getStrengthAverage()));
        tvMinimumValue.setText(getTextString(calculateBean.getStrengthMin()));
        tvDifferenceValue.setText(getTextString(calculateBean.getStrengthStd()));
        tvAppointValue.setText(getTextString(calculateBean.getPresumptiveValue()));
        // addAll appends rather than replaces. setUiData is called only from init, so the rows
        // appear once.
        list.addAll(calculateBean.getSurveyAreaList());
        surveyAreaGridAdapter.notifyDataSetChanged();
    }

    /**
     * Maps null or "" to "" and returns any other string unchanged.
     */
    public String getTextString(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_count_result_edit;
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    protected void onInvalidToken() {

    }

    @Override
    protected void initToolbar() {
        // titleBuilder must be created here before setTitleName can be used, including by init.
        titleBuilder = new TitleBuilder(mContext);
        setTitleName("计算");
    }

    /**
     * Rebuilds the toolbar on each call, with back navigation enabled.
     */
    private void setTitleName(String name) {
        titleBuilder.setTitle(name)
                .setShowToolbar(true).setShowBackEnable(true)
                .build();
    }

    private TitleBuilder titleBuilder;
    @BindView(R.id.tv_structure_name_and_pile)
    TextView tvStructureNameAndPile;
    @BindView(R.id.tv_record_no)
    TextView tvRecordNo;
    @BindView(R.id.tv_component_name_and_num)
    TextView tvComponentNameAndNum;
    @BindView(R.id.tv_survey_count)
    TextView tvSurveyCount;
    @BindView(R.id.tv_test_angle)
    TextView tvTestAngle;
    @BindView(R.id.tv_surface_status)
    TextView tvSurfaceStatus;
    @BindView(R.id.tv_is_beng)
    TextView tvIsBeng;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private SurveyAreaGridAdapter surveyAreaGridAdapter;
    private SteelLogic steelLogic;
    @BindView(R.id.tv_average_value)
    TextView tvAverageValue;
    @BindView(R.id.tv_minimum_value)
    TextView tvMinimumValue;
    @BindView(R.id.tv_difference_value)
    TextView tvDifferenceValue;
    @BindView(R.id.tv_appoint_value)
    TextView tvAppointValue;

    /**
     * This is the same list instance the adapter displays. Mutate it, then notify
     * surveyAreaGridAdapter.
     */
    private List<CalculateBean.SurveyAreaListBean> list = new ArrayList<>();
    private CalculateBean calculateBean;
    @BindView(R.id.lin_calcute_layout)
    LinearLayout actionLayout;
    @BindView(R.id.nsv_view)
    NestedScrollView nsvView;

    @OnClick({R.id.tv_save, R.id.rl_jd, R.id.rl_qd, R.id.rl_pj, R.id.tv_cancel})
    public void onClick(View v) {
        // Processing continues only when ClickEffectUtil.isFastClick() returns true, on top of the
        // debouncing listeners installed by the binding.
        if (!ClickEffectUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_jd:
                // Explains the test angle: the angle between the rebound meter and the horizontal,
                // with horizontal as 0, upward positive and downward negative.
                showHintDialog("备注", "检测角度为回弹仪和水平面的夹角，", "水平为0，向上为正，向下为负");
                break;
            case R.id.rl_qd:
                // Opens the calculation-method dialog, whose text comes from its own layout.
                showMethodDialog("计算方法", "", "");
                break;
            case R.id.rl_pj:
                // Explains the per-area average. Of 16 rebound values, the 3 highest and the 3
                // lowest are dropped, and the remaining 10 are averaged.
                showHintDialog("计算方法", "该测区的16个回弹值中剔除3个最大", "值和3个最小值，取其平均值");
                break;
            case R.id.tv_save:
                //保存
                showProgress();
                // The request id passed here is returned as msg.what, which lets onSuccessResponse
                // recognise the save result.
                steelLogic.calculateSave(calculateBean, R.id.calculat_rebound);
                break;

            case R.id.tv_cancel:
                //取消
                finish();
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.calculat_rebound:
                finish();
                break;
        }
    }

    /**
     * Shows a single-button notice with a bold title and two lines of text, reusing mDialog across
     * calls.
     */
    private void showHintDialog(String reason, String content, String content1) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        // A fresh view is inflated on each call and replaces the dialog's previous content, so
        // stale text never carries over.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_hint, null);
        mDialog.setContentView(dialogView);
        TextView title = dialogView.findViewById(R.id.edit_input_phone);
        TextView tv = dialogView.findViewById(R.id.text_tip_content);
        TextView tv1 = dialogView.findViewById(R.id.text_tip_content1);
        TextView tvSure = dialogView.findViewById(R.id.text_sure);
        title.setText(TextUtils.isEmpty(reason) ? "" : reason);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(getResources().getColor(R.color.black));
        tv.setText(content);
        tv1.setText(content1);
        // Hiding the divider and the cancel button leaves text_sure as the only button.
        dialogView.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
        dialogView.findViewById(R.id.text_cancel).setVisibility(View.GONE);
        tvSure.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
        tvSure.setTextColor(getResources().getColor(R.color.color_108EE9));
        tvSure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        tvSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Back presses and outside touches are ignored, so only the confirm button dismisses the
        // dialog.
        mDialog.setCanceledOnTouchOutside(false);

        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Follows the same single-button, non-cancelable pattern as showHintDialog, but uses the
     * dialog field and the dialog_unbind_hint1 layout.
     */
    private void showMethodDialog(String reason, String content, String content1) {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_hint1, null);
        dialog.setContentView(dialogView);

        TextView tvSure = dialogView.findViewById(R.id.text_sure);

        dialogView.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
        dialogView.findViewById(R.id.text_cancel).setVisibility(View.GONE);
        tvSure.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
        tvSure.setTextColor(getResources().getColor(R.color.color_108EE9));
        tvSure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        tvSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getMsg());

    }
}
