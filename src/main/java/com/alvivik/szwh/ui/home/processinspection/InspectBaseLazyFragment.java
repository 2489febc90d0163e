/*
 * Base for lazily loaded inspection-list fragments: it builds a filter popup where the user picks
 * a tender section, a check item and a start and end date, and hands the result to the subclass
 * through popSure. The picks are stored in the shared fields tenderId, checkProject, startDate and
 * endDate. Popup clicks start requests on processLogic, and the tenderBeans and checkItemsList
 * lists are read back when an item is chosen. The class also shows a reusable tip or confirm
 * dialog that reports clicks through two listener interfaces. It sends the user to the login
 * screen when the token is invalid.
 */
package com.alvivik.szwh.ui.home.processinspection;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DaiylTypeBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.RcgkTenderBean;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class InspectBaseLazyFragment extends BaseLazyFragment {

    /**
     * Guards the first-load setup in lazyLoad; nothing in this class sets it to true.
     */
    protected boolean idLoaded = false ;
    /**
     * Created on the first showDialogTip call and reused after that; each call replaces its
     * content view.
     */
    private Dialog mDialog;
    protected ProcessinspectLogic processLogic;
    /**
     * Width given to the popup when initPopLayout builds it, so it must be set before that call;
     * otherwise it stays 0.
     */
    protected int mWidth;
    protected EasyPopup easyPopup;
    protected OptionLayout optionTender, optionParams ,optStartDate  ,optEndDate;
    /**
     * Read by the tender select listener but not filled in this class; selection indexes into it.
     */
    protected List<RcgkTenderBean> tenderBeans = new ArrayList<>();   //标段
    /**
     * Read by the check-item select listener and indexed by the picked position, like tenderBeans.
     */
    protected List<DaiylTypeBean> checkItemsList = new ArrayList<>();   // 查看项

    /**
     * Filter values are null until picked, and "" after a reset, so readers should treat both as
     * "no filter".
     */
    protected String tenderId, checkProject, startDate , endDate;
    /**
     * Paging values start at page 1 with 10 items; nothing in this class reads them.
     */
    protected int pageNum = 1 ;
    protected int pageSize = 10 ;
    /**
     * Held in a field, so the most recently set listener serves every later dialog.
     */
    protected OnCancelListener cancelOnClickListener ;
    protected OnSureClickListner onSureClickListner ;

    @Override
    protected void afterReLoginAction(List<Integer> actions) {

    }

    protected abstract void initView();

    @Override
    protected int setContentView() {
        return R.layout.activity_detection_check;
    }
    protected void setCancelOnClickListener(OnCancelListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }

    protected void setOnSureClickListner(OnSureClickListner onSureClickListner) {
        this.onSureClickListner = onSureClickListner;
    }

    @Override
    protected void lazyLoad() {
        // Views are built and the base-class positive listener is registered only while idLoaded
        // is false.
        if (!idLoaded) {
            initView();
            setOnPositiveListener(new onPositiveListener() {
                @Override
                public void onPositiveClick(View v) {
                    // A positive click in the base-class prompt leads to the login screen.
                    onInvalidToken();
                }
            });
        }
    }

    @Override
    protected void onInvalidToken() {
        //登录超时
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Both the intent extra and the saved preference mark this launch as a re-login.
        intent.putExtra("is_relogin",true) ;
        SharedPrefsUtil.putValue(getActivity(), Constants.IS_RELOGIN, true);
        // NEW_TASK with CLEAR_TASK starts login in a fresh task and removes the current
        // activities, so back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);

    }

    /**
     * Must run before showPopLayout, which uses easyPopup without a null check.
     */
    protected void initPopLayout(ViewGroup viewGroup){
        easyPopup = EasyPopup.create()
                .setContext(getActivity())
                .setContentView(R.layout.pop_layout_inspect)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        LinearLayout linearLayoutTime = view.findViewById(R.id.lin_time_layout);
                        linearLayoutTime.setVisibility(View.VISIBLE);
                        // These option fields are assigned only inside this callback, so code
                        // using them must wait until the popup has built its view.
                        optionTender = view.findViewById(R.id.option_tender_inspect);
                        optionParams = view.findViewById(R.id.option_check_item_inspect);
                        optStartDate = view.findViewById(R.id.option_cache_start_date);
                        optEndDate = view.findViewById(R.id.option_cache_end_date);

                        //标段
                        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The progress indicator is shown before the area request, which
                                // is tagged with R.id.get_daily_tender so the response can be
                                // matched.
                                showProgress();
                                processLogic.getWorkAreaList(R.id.get_daily_tender);
                            }
                        });

                        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int option2, int options3, View mOptionsTime) {
                                // Skips the selection while no sections are loaded, so an empty
                                // list cannot cause an index error.
                                if (tenderBeans.size() > 0) {
                                    // Appending "" turns the id into a String, for example id 7
                                    // becomes "7".
                                    tenderId = tenderBeans.get(options1).getId() + "";
                                    optionTender.setEditText(tenderBeans.get(options1).getName());
                                }
                            }
                        });

                        //查看项
                        optionParams.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgress();
                                // Asks for the type list with the "check_project" key, tagged with
                                // R.id.get_daily_type.
                                processLogic.getDangerDailyTypeList("check_project", R.id.get_daily_type);
                            }
                        });

                        optionParams.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int option2, int options3, View mOptionsTime) {
                                if (checkItemsList.size() > 0) {
                                    // Stores the dictionary value for the query, while the field
                                    // shows the picker text.
                                    checkProject = checkItemsList.get(options1).getDictValue();
                                    optionParams.setEditText(checkItemsList.get(options1).getPickerViewText());
                                }
                            }
                        });


                        //开始时间
                        optStartDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
                            @Override
                            public void onTimePickSelect(Date date, View view) {
                                // The formatted date string is both kept for the query and shown
                                // in the field.
                                startDate = TimeUtils.getTime(date);
                                optStartDate.setEditText(startDate);

                            }
                        });


                        //结束时间
                        optEndDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
                            @Override
                            public void onTimePickSelect(Date date, View view) {
                                endDate = TimeUtils.getTime(date);
                                optEndDate.setEditText(endDate);
                            }
                        });


                        //重置
                        view.findViewById(R.id.text_inspect_reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset clears the shown text and the stored values together so
                                // the next popSure sees no filters.
                                optionTender.setEditText("");
                                optionParams.setEditText("");
                                optStartDate.setEditText("");
                                optEndDate.setEditText("");

                                tenderId = "";
                                checkProject = "";
                                startDate = "";
                                endDate = "";
                            }
                        });


                        //确认
                        view.findViewById(R.id.text_inspect_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup closes first, then the subclass reads the current
                                // filter fields in popSure.
                                easyPopup.dismiss();
                                popSure();
                            }
                        });

                    }
                })
                .setWidth(mWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(viewGroup)
                .apply();
    }

    protected abstract void popSure();


    protected void showPopLayout(View v){
        // The offset equals dpTopx(20) plus dpTopx(10) minus the anchor width. If those calls
        // return 40 and 20 and the anchor is 200 px wide, x is 40 - 200 + 20 = -140, which moves
        // the popup left of the anchor.
        int x = DisplayUtil.dpTopx(20) - v.getWidth() + DisplayUtil.dpTopx(10);
        int y = DisplayUtil.dpTopx(0);
        easyPopup.showAtAnchorView(v, 2, 4, x, y);
    }


    /**
     * showTipLayout picks one of two layouts. The tip layout uses drawable, color and helpText,
     * and the other layout uses background and onlyConfirm, so each call ignores the arguments of
     * the other branch.
     */
    protected void showDialogTip(String content, boolean showTipLayout, Drawable drawable, boolean onlyConfirm , Drawable background , int color , String helpText) {
        if (mDialog == null)
            mDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        View dialogView;

        if(showTipLayout){
            dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(dialogView);
            (dialogView.findViewById(R.id.image_close_dialog)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    if(cancelOnClickListener != null){
                        cancelOnClickListener.onCancelClick(view) ;
                    }
                }
            });

            TextView textView = dialogView.findViewById(R.id.text_tip_content) ;
            textView.setText(content);
            // A color of 0 means "use the default", so the text falls back to the blue tab color.
            textView.setTextColor(color == 0 ? getResources().getColor(R.color.color_tab_blue) : color  );
            // If drawable is null, the image from the layout is left unchanged.
            if(drawable != null){
                ImageView imageView = dialogView.findViewById(R.id.image_tip_type) ;
                imageView.setImageDrawable(drawable);
            }

            // The small help line is only made visible when helpText has text; otherwise it keeps
            // its layout state.
            if(!TextUtils.isEmpty(helpText)){
                TextView textTip = dialogView.findViewById(R.id.text_small_tip) ;
                textTip.setVisibility(View.VISIBLE);
                textTip.setText(helpText);
            }
        }else{
            dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(dialogView);
            if(background != null){
                LinearLayout linearLayout = dialogView.findViewById(R.id.lin_unbind_layout) ;
                linearLayout.setBackground(background);
            }
            TextView tip = dialogView.findViewById(R.id.edit_input_phone) ;
            TextView confirm = dialogView.findViewById(R.id.text_sure)  ;
            // Null or empty content is shown as an empty string.
            tip.setText(TextUtils.isEmpty(content) ? "" : content);
            tip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tip.setTextColor(getResources().getColor(R.color.black));

            // In confirm-only mode the divider and cancel button are hidden and the confirm button
            // is restyled with fixed text.
            if(onlyConfirm){
                dialogView.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE) ;
                dialogView.findViewById(R.id.text_cancel).setVisibility(View.GONE) ;
                confirm.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
                confirm.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                confirm.setTextColor(getResources().getColor(R.color.color_25A2FE));
                confirm.setText("我知道了");
            }else{
                confirm.setTextColor(getResources().getColor(R.color.color_108EE9));
                confirm.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            // The cancel button is styled and wired in both modes, even when onlyConfirm has
            // hidden it.
            TextView textCancel = dialogView.findViewById(R.id.text_cancel) ;
            textCancel.setTextColor(getResources().getColor(R.color.text_main_color));
            textCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            // Confirm dismisses before calling the sure listener, so the listener runs with the
            // dialog already closed.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if(onSureClickListner != null){
                        onSureClickListner.onSureClick(v);
                    }
                }
            });
        }

        // Touches outside the dialog do not close it, so it closes through its own buttons.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

    }


    /**
     * Called after the tip dialog's close icon has dismissed it.
     */
    protected interface OnCancelListener{
        void onCancelClick(View view) ;
    }


    /**
     * Called after the confirm button has dismissed the dialog.
     */
    protected interface OnSureClickListner{
        void onSureClick(View view) ;
    }
}
