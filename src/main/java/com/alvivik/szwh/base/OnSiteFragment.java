/*
 * Abstract base fragment for on-site screens that gathers shared views, popups, dialogs and text
 * parsing for its subclasses. The annotated view fields are filled by OnSiteFragment_ViewBinding,
 * while the plain edit and option fields stay null until a subclass assigns them. initPop builds a
 * popup and showPop toggles it below an anchor view, sized to the space under that anchor.
 * showDialog reuses one Dialog in two layouts and routes button taps to the sure or cancel
 * listener, if one was set beforehand. getZhValue and getNumberValue turn possibly empty input
 * text into numbers with fixed defaults.
 */
package com.alvivik.szwh.base;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.baselib.util.UIUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.util.List;

/**
 * 现场管理的基础页面
 */
public abstract class OnSiteFragment extends BaseWisdomSiteFragment {
    /**
     * Each id below is looked up as required by the binding class, so a layout without one of
     * these ids fails at bind time rather than leaving the field null.
     */
    @BindView(R.id.lin_head_layout)
    public LinearLayout consheadLayout;
    @BindView(R.id.lin_cache_btn)
    public RelativeLayout btnCacheBtn;
    @BindView(R.id.text_onsite_reset)
    public TextView textReset;
    @BindView(R.id.option_compact_method)
    public OptionLayout optionCompact;
    @BindView(R.id.text_create_ypid)
    public TextView textYpbh;
    @BindView(R.id.lin_group_type)
    public RelativeLayout groupLayout;
    @BindView(R.id.re_option_constrction)
    public OptionLayout opContraction;
    @BindView(R.id.edit_input_sample)
    public NoInterceptEventEditText editSample;
    @BindView(R.id.text_add_point)
    public TextView textAddpoint;
    @BindView(R.id.lin_add_point)
    public LinearLayout pointLayout;
    @BindView(R.id.text_compactness_group)
    public TextView textCompactness;
    @BindView(R.id.lin_dynamic_total)
    public RelativeLayout headLayout;
    @BindView(R.id.text_show_numer)
    public TextView textShowRecord;
    @BindView(R.id.image_add_group)
    public ImageView addGroupView;
    @BindView(R.id.image_add_child)
    public ImageView addChildView;
    @BindView(R.id.lin_deal_btn)
    public LinearLayout layoutDeal;
    /**
     * Bound as ViewStubs and never inflated here, so these fields still point at the stubs, not at
     * any inflated content.
     */
    @BindView(R.id.view_stub_cons)
    public ViewStub viewStub;
    @BindView(R.id.view_stub_group)
    public ViewStub vStubGroup;
    @BindView(R.id.view_stub_child)
    public ViewStub vStubChild;
    /**
     * 承载控件
     */
    public NoInterceptEventEditText editCompileEndKm, editStartpileM, editBoxquality,
            editBoxwetquality, editBoxdryquality, editLeftReadingStart, editLeftReadingEnd,
            editRightReadingStart, editRightReadingEnd, editLeftPressure, editRightPressure,
            editMeasuredesity, editBoxnumber, editPresandfiling,
            editSandfiling, editEndpileM, editEndpileKm, ediStartpileKm, editStandquality, editWetquality,
            editTestpileStartM, editTestpileStartKm, editAverageDeflection, editDetectionLev, editVehicleLane,
            editEngineerSite, editCompilstartKm, editCompileStartM, editCompileEndM, editSamplepileStart,
            editSamplepileEnd, editDeviationStand, editPresentative, editRearAxleRoad, editComSampleName,
            editPrecalibtaSand, editTotalpoints, editcalibtaSand, editPointpos, editSampleDepth, editPavementTemp;
    /**
     * Neither these nor the edit fields above are set by the binding class, so they are null until
     * a subclass assigns them.
     */
    public OptionLayout opConstructUnit, optionStandValuequality;
    /**
     * Created on the first showDialog call and reused afterwards; each call replaces its content
     * view.
     */
    public Dialog mDialog;
    /**
     * May be null, since showDialog checks both listeners before calling them.
     */
    public CancelOnClickListener cancelOnClickListener;
    public SureOnClickListener sureOnClickListener;

    /**
     * 显示popupWindow
     */
    @Override
    public void showPop(View parentView, PopupWindow popupWindow) {
        // A second call while the popup is showing closes it instead of showing it again.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            // 7.0及以上按锚点位置计算弹窗高度
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                int height = generatePopupViewHeight(parentView);
                // The navigation bar height added in generatePopupViewHeight is taken off here, so
                // the net result is screen height minus anchor top minus anchor height; e.g. 1920
                // - 300 - 100 = 1520.
                int heightContainBottom = height - UIUtil.getNavigationBarHeight(getActivity());
                popupWindow.setHeight(heightContainBottom);
            }
            popupWindow.showAsDropDown(parentView);
        }
    }

    /**
     * 初始化popupWindow
     */
    @Override
    public PopupWindow initPop() {
        // Inflated with no parent, so the root's layout params are not applied.
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.group_pop_layout, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setOutsideTouchable(true);
        // A background is set because on older Android versions outside touches only dismiss a
        // popup that has a non-null background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The group_pop_layout must contain this id, because tapping that area is how the popup
        // dismisses itself.
        View contentEmpty = contentView.findViewById(R.id.pop_empty_view);
        contentEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return popupWindow;

    }

    private int generatePopupViewHeight(View anchor) {
        int[] location = new int[2];
        // location[1] receives the anchor's top edge in screen coordinates.
        anchor.getLocationOnScreen(location);
        return UIUtil.getScreenHeight(getActivity()) - location[1] - anchor.getHeight() + UIUtil.getNavigationBarHeight(getActivity());
    }

    /**
     * 显示弹框
     *
     * @param contents     显示提示内容
     * @param isCancelType 为false时显示确认取消弹框，为true时显示带关闭按钮的提示弹框
     * @param tipDrawable  提示弹框的图标
     */
    public void showDialog(final String contents, boolean isCancelType, Drawable tipDrawable) {
        // MyDialogStyle is applied only when the dialog is first created; later calls reuse this
        // instance.
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        }
        View layout;
        // False selects the confirm/cancel layout; true selects the tip layout with a close icon
        // and image.
        if (!isCancelType) {
            layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(layout);
            TextView textTip = layout.findViewById(R.id.edit_input_phone);
            // Null or empty contents become an empty string here, unlike the tip branch, which
            // passes contents unchanged.
            textTip.setText(TextUtils.isEmpty(contents) ? "" : contents);
            textTip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            textTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textTip.setTextColor(getResources().getColor(R.color.black));
            TextView textCancel = layout.findViewById(R.id.text_cancel);
            textCancel.setTextColor(getResources().getColor(R.color.text_main_color));
            textCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel here only closes the dialog and never calls cancelOnClickListener.
                    mDialog.dismiss();
                }
            });
            TextView textSure = layout.findViewById(R.id.text_sure);
            textSure.setTextColor(getResources().getColor(R.color.color_108EE9));
            textSure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            textSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, so a listener that calls
                    // showDialog again refills the same reused dialog.
                    mDialog.dismiss();
                    if (sureOnClickListener != null) {
                        sureOnClickListener.onSureClick(v);
                    }
                }
            });
        } else {
            layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(layout);
            View cancelDialog = layout.findViewById(R.id.image_close_dialog);
            cancelDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (cancelOnClickListener != null) {
                        // cancelOnClickListener is reached only from this close icon in the tip
                        // layout.
                        cancelOnClickListener.onCancelClick(v);
                    }
                }
            });
            ImageView imageTip = layout.findViewById(R.id.image_tip_type);
            TextView textContent = layout.findViewById(R.id.text_tip_content);
            imageTip.setImageDrawable(tipDrawable);
            textContent.setText(contents);
        }
        // Closing by an outside touch calls neither listener.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    @Override
    public int getContentView() {
        // Layout resource whose ids must match the bound view fields.
        return R.layout.fragment_compactness;
    }

    @Override
    public void init() {

    }

    public SureOnClickListener getSureOnClickListener() {
        return sureOnClickListener;
    }

    public void setSureOnClickListener(SureOnClickListener sureOnClickListener) {
        this.sureOnClickListener = sureOnClickListener;
    }

    public void setCancelOnClickListener(CancelOnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }

    /**
     * Returns zhValue * 1000 + kmValue, e.g. "12" and "345" give 12345. Empty or null parts
     * default to 9999 and 999 when isTestPoint is true (9999999 when both are empty), and to 0
     * otherwise. Non-numeric text throws NumberFormatException, and zhValue above 2147483 exceeds
     * the int range.
     */
    public int getZhValue(String zhValue, String kmValue, boolean isTestPoint) {
        return isTestPoint ? Integer.parseInt((TextUtils.isEmpty(zhValue) ? "9999" : zhValue)) * 1000
                + (Integer.parseInt(TextUtils.isEmpty(kmValue) ? "999" : kmValue)) : Integer.parseInt((TextUtils.isEmpty(zhValue) ? "0" : zhValue)) * 1000
                + (Integer.parseInt(TextUtils.isEmpty(kmValue) ? "0" : kmValue));
    }

    /**
     * Empty or null text gives 0f; any other non-numeric text throws NumberFormatException.
     */
    public float getNumberValue(String numberValue) {
        return Float.parseFloat((TextUtils.isEmpty(numberValue) ? "0" : numberValue));
    }

    /**
     * 显示弹框提示接口
     */
    public interface SureOnClickListener {
        /**
         * Receives the tapped confirm view after the dialog has already closed.
         */
        void onSureClick(View v);
    }

    public interface CancelOnClickListener {
        void onCancelClick(View v);
    }

    @Override
    protected void afterReloginAction(List<Integer> params) {
    }
}
