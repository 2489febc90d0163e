/*
 * Abstract fragment base that holds a form's bound views, the lists of input views and group and
 * check-item beans, and helpers its subclasses call. Picking a group or a check item goes through
 * refreshGroupItem and refreshChildItem. These set the checked flags, refresh the adapter and
 * decide whether the add icons show. fibidden and isunfilledItem walk the same three view lists,
 * either to lock the form or to find empty inputs. One reusable Dialog and caller-built
 * PopupWindows show prompts and drop-downs, with confirm and cancel callbacks kept in fields that
 * are read only at click time.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.alvivik.szwh.base.BaseSiteLazyFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.AddDataAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.GroupOnSiteAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CacheDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CdTypeBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstrBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstructionBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ExperimentGroupListBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceTypeBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.IsCheckedBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.SampleWaterRateListBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract, so only subclasses are created; each one gets the fragment_compactness layout
 * from setContentView unless it overrides it.
 */
public abstract class OnSiteLazyFragment extends BaseSiteLazyFragment {

    @BindView(R.id.lin_head_layout)
    public LinearLayout consheadLayout;
    @BindView(R.id.lin_cache_btn)
    public RelativeLayout btnCacheBtn;  //缓存按钮
    @BindView(R.id.text_onsite_reset)
    public TextView textReset; //重置
    @BindView(R.id.rel_group_layout)
    public RelativeLayout relGroupLayout;
    @BindView(R.id.option_compact_method)
    public OptionLayout optionCompact; //压实检测方法
    @BindView(R.id.text_create_ypid)
    public TextView textYpbh;  //样品编号
    @BindView(R.id.lin_group_type)
    public RelativeLayout groupLayout; //组的布局
    @BindView(R.id.re_option_constrction)
    public OptionLayout opContraction;
    @BindView(R.id.edit_input_sample)
    public NoInterceptEventEditText editSample;
    @BindView(R.id.text_add_point)
    public TextView textAddpoint;
    @BindView(R.id.lin_add_point)
    public LinearLayout pointLayout; //添加点的布局
    @BindView(R.id.text_compactness_group)
    public TextView textCompactness;
    @BindView(R.id.lin_dynamic_total)
    public RelativeLayout headLayout;//检测项的布局
    @BindView(R.id.text_show_numer)
    public TextView textShowRecord;
    @BindView(R.id.image_add_group)
    public ImageView addGroupView;  //组添加
    @BindView(R.id.image_add_child)
    public ImageView addChildView;  //检测项添加
    @BindView(R.id.lin_deal_btn)
    public LinearLayout layoutDeal; //底部布局
    @BindView(R.id.view_stub_cons)
    public ViewStub viewStub;

    public NoInterceptEventEditText editCompileStartM;  //线路起始M
    public NoInterceptEventEditText editcalibtaSand;
    public NoInterceptEventEditText editPresandfiling;
    public NoInterceptEventEditText editCompilstartKm;  //线路起始km
    public NoInterceptEventEditText editBoxquality;
    public NoInterceptEventEditText editMeasuredesity;
    public NoInterceptEventEditText editSampleDepth; //取样深度
    public NoInterceptEventEditText editStandquality; //标准质量
    public NoInterceptEventEditText editEngineerSite;  //工程部位
    public NoInterceptEventEditText editSandfiling;
    public NoInterceptEventEditText editSamplepileEnd; //取样桩终点
    public NoInterceptEventEditText editCompileEndKm; //线路终点km
    public NoInterceptEventEditText editSamplepileStart;  //取样桩起始
    public NoInterceptEventEditText editCompileEndM; //线路终点M
    public NoInterceptEventEditText editWetquality; //湿重
    public NoInterceptEventEditText editComSampleName;
    public NoInterceptEventEditText editPointpos;//  点位置
    public NoInterceptEventEditText editBoxnumber; //罐号
    public NoInterceptEventEditText editPrecalibtaSand;
    public OptionLayout optionStandValuequality;
    public OptionLayout opConstructUnit;

    public List<CdTypeBean> cdTypeBeans = new ArrayList<>();
    public List<ConstrBean> constructionBeans = new ArrayList<>();
    public List<ConstructionBean> jldwList = new ArrayList<>();
    public List<ExperimentGroupListBean> experimentGroupList = new ArrayList<>();//检测项bean
    public List<List<SampleWaterRateListBean>> sampleLists = new ArrayList<>();
    /**
     * Together with editcompactChildList and compactEditList, these lists hold the views that
     * fibidden and isunfilledItem scan; only NoInterceptEventEditText and OptionLayout entries are
     * acted on, and any other view type is skipped.
     */
    public List<View> editcompactGroupList = new ArrayList<>();
    public List<View> editcompactChildList = new ArrayList<>();
    /**
     * One bean per group; refreshGroupItem marks only the bean at the chosen index as checked
     * before notifying adapter.
     */
    public List<GuidenceTypeBean> guidenceTypeBeans = new ArrayList<>();
    public List<View> compactEditList = new ArrayList<>();

    public String status = "0"; //状态

    /**
     * Index of the selected group, distinct from the same-named parameters below; refreshGroupItem
     * uses this field for the add-group icon, and refreshChildItem passes it to addAdapter.
     */
    public int currentPos = 0;
    public int curChildPos = 0;

    @BindView(R.id.view_stub_group)
    public ViewStub vStubGroup; //组折叠布局
    @BindView(R.id.view_stub_child)
    public ViewStub vStubChild; //子折叠布局


    public GroupOnSiteAdapter adapter;
    public AddDataAdapter addAdapter;


    public ExperLogic experLogic;

    public CacheDataBean bean;

    public PopupWindow popupWindow;
    public PopupWindow popChildView;
    public String id = "";

    /**
     * Check-item beans; refreshChildItem keeps exactly one checked, and the list size decides
     * which item counts as the last one.
     */
    public List<IsCheckedBean> childBeans = new ArrayList<>();


    /**
     * Acts as a toggle: a call while the popup is showing only dismisses it, so a second tap on
     * the same anchor closes what the first opened.
     */
    protected void showPop(View anchor, PopupWindow popupWindow) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            // Below API 24 the popup simply fills the screen; from 24 on, its height is limited to
            // the space under the anchor.
            if (Build.VERSION.SDK_INT < 24) {
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                // generatePopupViewHeight adds the navigation bar height and this line subtracts
                // it again, so the net height is the screen height minus the anchor's bottom edge,
                // e.g. screen 1920, anchor top 300, anchor height 100 gives 1520.
                popupWindow.setHeight(generatePopupViewHeight(anchor) - UIUtil.getNavigationBarHeight(getActivity()));
            }
            popupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * Builds a popup from group_pop_layout without showing it; showPop sets its size and position
     * each time it is shown.
     */
    protected PopupWindow initPop() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.group_pop_layout, null, false);
        PopupWindow popupWindow = new PopupWindow(popView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置透明背景
        popView.findViewById(R.id.pop_empty_view).setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // pop_empty_view is made transparent above, and a tap on it closes the popup, so touching
        // the visible area outside the list dismisses it.
        popView.findViewById(R.id.pop_empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    /**
     * Returns the distance from the anchor's bottom edge to the screen bottom plus the navigation
     * bar height; getLocationOnScreen puts the anchor's top y into p[1].
     */
    private int generatePopupViewHeight(View anchorView) {

        int[] p = new int[2];
        anchorView.getLocationOnScreen(p);

        int yoffset = UIUtil.getScreenHeight(getActivity()) - p[1] - anchorView.getHeight();
        return yoffset + UIUtil.getNavigationBarHeight(getActivity());
    }

    /**
     * Created lazily by showDialog and reused afterwards; each call replaces its content view, so
     * only one prompt exists at a time.
     */
    public Dialog mDialog;

    /**
     * 显示提示对话框
     *
     * @param content 文案
     */
    protected void showDialog(String content, boolean isTipDialog, Drawable drawable, boolean isSingleClose) {
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        }

        // A tip dialog shows the given drawable and text with a close icon; the other branch is a
        // text prompt with confirm and cancel buttons, and drawable is ignored there.
        if (isTipDialog) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(inflate);
            inflate.findViewById(R.id.image_close_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // The listener field is read when the click happens, so a listener set after
                    // showDialog returns is still called; closing the tip dialog fires the cancel
                    // callback.
                    if (cancelOnClickListener != null) {
                        cancelOnClickListener.onCancelClick(v);
                    }
                }
            });
            ImageView imageView = inflate.findViewById(R.id.image_tip_type);
            TextView textTip = inflate.findViewById(R.id.text_tip_content);
            imageView.setImageDrawable(drawable);
            textTip.setText(content);
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(view);
            TextView tv_unbind_wx_edit = (TextView) view.findViewById(R.id.edit_input_phone);
            TextView text_sure = view.findViewById(R.id.text_sure);
            //  提示文字
            tv_unbind_wx_edit.setText(TextUtils.isEmpty(content) ? "" : content);
            //  设置文字加粗
            tv_unbind_wx_edit.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            //  文字大小
            tv_unbind_wx_edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            tv_unbind_wx_edit.setTextColor(getResources().getColor(R.color.black));
            // In single-close mode the divider and cancel button are hidden and the confirm button
            // is restyled and relabelled, leaving one button.
            if (isSingleClose) {
                view.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
                view.findViewById(R.id.text_cancel).setVisibility(View.GONE);
                text_sure.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
                text_sure.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                text_sure.setTextColor(getResources().getColor(R.color.color_25A2FE));
                text_sure.setText("我知道了");
            } else {
                text_sure.setTextColor(getResources().getColor(R.color.color_108EE9));
                text_sure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                text_sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            }

            TextView text_cancel = (TextView) view.findViewById(R.id.text_cancel);
            text_cancel.setTextColor(getResources().getColor(R.color.text_main_color));
            text_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            // Cancel only closes the dialog; unlike the tip dialog's close icon, it does not call
            // cancelOnClickListener.
            text_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            //  确定
            text_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // Runs after dismiss, so the callback sees the dialog already closed; with no
                    // listener set, confirm just closes it.
                    if (sureOnClickListener != null) {
                        sureOnClickListener.onSureClick(v);
                    }
                }
            });
        }

        // Applies to both dialog kinds: touching outside does not close the dialog, so only its
        // own buttons or icon do.
        mDialog.setCanceledOnTouchOutside(false);

        mDialog.show();
    }


    protected SureOnClickListener getSureOnClickListener() {
        return sureOnClickListener;
    }

    /**
     * One listener serves every confirm dialog; the last one set is used until it is replaced.
     */
    public SureOnClickListener sureOnClickListener;

    protected void setSureOnClickListener(SureOnClickListener sureOnClickListener) {
        this.sureOnClickListener = sureOnClickListener;

    }

    protected interface SureOnClickListener {
        void onSureClick(View view);
    }


    public CancelOnClickListener cancelOnClickListener;

    protected void setCancelOnClickListener(CancelOnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }

    protected interface CancelOnClickListener {
        void onCancelClick(View view);
    }


    public String sampleCode;

    /**
     * Combines a thousands part and a remainder into one number as value1 × 1000 + value2. Returns
     * null only when both strings are empty; if just one is empty, it counts as 0. Non-numeric
     * text makes the BigDecimal constructor throw NumberFormatException.
     */
    protected BigDecimal getZhValue(String value1, String value2, boolean isDecimal) {

        if (TextUtils.isEmpty(value1) && TextUtils.isEmpty(value2)) {
            return null;
        }
        // Example: "12" and "345" give 12 × 1000 + 345 = 12345; "" and "40" give 40; "3" and ""
        // give 3000.
        return new BigDecimal(TextUtils.isEmpty(value1) ? "0" : value1).multiply(new BigDecimal("1000")).add(new BigDecimal(TextUtils.isEmpty(value2) ? "0" : value2));
    }


    /**
     * Empty or null text gives 0f, and "2.5" gives 2.5f; any other non-numeric text throws
     * NumberFormatException.
     */
    protected float getNumberValue(String value) {
        return Float.parseFloat(TextUtils.isEmpty(value) ? "0" : value);
    }

    protected boolean isCompactness() {
        // The constant is the receiver, so a null keyTitle gives false instead of throwing.
        if (Constants.CHECK_COMPACT.equals(keyTitle)) {
            return true;
        }
        return false;
    }

    public String keyTitle;

    public ConstrBean constructionBean;

    public CdTypeBean cdTypeBean;

    public ConstructionBean superviseBean;

    @Override
    protected int setContentView() {
        return R.layout.fragment_compactness;
    }


    @Override
    protected void stopLoad() {

    }

    /**
     * 是否禁止
     */
    protected void fibidden(boolean isForbide) {
        // One flag drives the whole form: true hides the bottom buttons and both add icons and
        // switches inputs to mode 4; false restores them and uses mode 1.
        layoutDeal.setVisibility(isForbide ? View.GONE : View.VISIBLE);
        addChildView.setVisibility(isForbide ? View.GONE : View.VISIBLE);
        addGroupView.setVisibility(isForbide ? View.GONE : View.VISIBLE);
        optionCompact.setSelectMode(isForbide ? 4 : 1);

        // Edit texts get setInterceptEvent(!isForbide), and OptionLayouts get the same mode as
        // optionCompact.
        for (int j = 0; j < compactEditList.size(); j++) {
            if (compactEditList.get(j) instanceof NoInterceptEventEditText) {
                ((NoInterceptEventEditText) compactEditList.get(j)).setInterceptEvent(!isForbide);
            } else if (compactEditList.get(j) instanceof OptionLayout) {
                ((OptionLayout) compactEditList.get(j)).setSelectMode(isForbide ? 4 : 1);
            }
        }

        for (int i = 0; i < editcompactGroupList.size(); i++) {
            if (editcompactGroupList.get(i) instanceof NoInterceptEventEditText) {
                ((NoInterceptEventEditText) editcompactGroupList.get(i)).setInterceptEvent(!isForbide);
            } else if (editcompactGroupList.get(i) instanceof OptionLayout) {
                ((OptionLayout) editcompactGroupList.get(i)).setSelectMode(isForbide ? 4 : 1);
            }
        }

        // The child list only has its edit texts switched; any OptionLayout in it is left in its
        // current mode.
        if (editcompactChildList.size() > 0) {
            for (int i = 0; i < editcompactChildList.size(); i++) {
                if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                    ((NoInterceptEventEditText) editcompactChildList.get(i)).setInterceptEvent(!isForbide);
                }
            }
        }
    }

    //点选组
    protected void refreshGroupItem(int currentPos, int type) {
        // Marks only the bean at the currentPos argument as checked; with an empty list, adapter
        // is not notified.
        if (guidenceTypeBeans.size() > 0) {

            for (int i = 0; i < guidenceTypeBeans.size(); i++) {
                if (i == currentPos) {
                    guidenceTypeBeans.get(i).setChecked(true);
                } else {
                    guidenceTypeBeans.get(i).setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }

        // Type 2 always hides the add-group icon; otherwise its visibility depends on the field
        // this.currentPos, not on the parameter.
        if (type == 2) {
            addGroupView.setVisibility(View.INVISIBLE);
        } else {
            // The icon shows only on the last group, e.g. with 3 groups it is visible when the
            // field is 2 and invisible at 0 or 1.
            if (this.currentPos != experimentGroupList.size() - 1) {
                addGroupView.setVisibility(View.INVISIBLE);
            } else {
                addGroupView.setVisibility(View.VISIBLE);
            }
        }

    }

    //点选检测项
    protected void refreshChildItem(int currentPos, String childName, int type) {
        if (childBeans.size() > 0) {
            for (int i = 0; i < childBeans.size(); i++) {
                if (i == currentPos) {
                    childBeans.get(i).setChecked(true);
                } else {
                    childBeans.get(i).setChecked(false);
                }
            }
            // For an item whose name contains the reinforcement constant, addAdapter gets the
            // selected group index from the field before it is refreshed.
            if (childName.contains(Constants.CHECK_REINFORCE)) {

                addAdapter.setCurPos(this.currentPos);
            }
            addAdapter.notifyDataSetChanged();
        }

        // Type 2 changes addGroupView and leaves addChildView in whatever state it had.
        if (type == 2) {
            addGroupView.setVisibility(View.INVISIBLE);
        } else {
            // The add-item icon is considered only on the last item. Grey dose and compaction
            // allow it only at index 0, bolt pull at index 0 or 1, and deflection at any last
            // index. For example, bolt pull with 2 items at index 1 shows it, and with 3 items at
            // index 2 hides it with GONE.
            if (currentPos == childBeans.size() - 1 && !childName.equals(Constants.CHECK_REINFORCE)) {
                if ((childName.equals(Constants.CHECK_GREYDOSE) && currentPos < 1) || (childName.equals(Constants.CHECK_BOLTPULL) && currentPos < 2) || (childName.equals(Constants.CHECK_COMPACT) && currentPos < 1)
                        || (childName.equals(Constants.CHECK_DEFLECTION) && currentPos == childBeans.size() - 1)) {
                    addChildView.setVisibility(View.VISIBLE);
                } else {
                    addChildView.setVisibility(View.GONE);
                }

            } else if (childName.equals(Constants.CHECK_REINFORCE)) {
                // Both remaining cases use INVISIBLE, which keeps the icon's layout space, unlike
                // the GONE above.
                addChildView.setVisibility(View.INVISIBLE);
            } else {
                addChildView.setVisibility(View.INVISIBLE);
            }
        }


    }

    /**
     * 编辑框是否有未填写的
     */
    protected boolean isunfilledItem() {
        // Does not stop at the first empty input; it scans all three lists. With every list empty,
        // it returns false.
        boolean isUnfilled = false;
        for (int i = 0; i < compactEditList.size(); i++) {
            if (compactEditList.get(i) instanceof NoInterceptEventEditText) {
                if (TextUtils.isEmpty(((NoInterceptEventEditText) compactEditList.get(i)).getText()))
                    isUnfilled = true;
            } else if (compactEditList.get(i) instanceof OptionLayout) {
                if (TextUtils.isEmpty(((OptionLayout) compactEditList.get(i)).getEditText()))
                    isUnfilled = true;
            }
        }

        for (int i = 0; i < editcompactGroupList.size(); i++) {
            if (editcompactGroupList.get(i) instanceof NoInterceptEventEditText) {
                if (TextUtils.isEmpty(((NoInterceptEventEditText) editcompactGroupList.get(i)).getText()))
                    isUnfilled = true;
            } else if (editcompactGroupList.get(i) instanceof OptionLayout) {
                if (TextUtils.isEmpty(((OptionLayout) editcompactGroupList.get(i)).getEditText()))
                    isUnfilled = true;
            }
        }

        for (int i = 0; i < editcompactChildList.size(); i++) {
            if (editcompactChildList.get(i) instanceof NoInterceptEventEditText) {
                if (TextUtils.isEmpty(((NoInterceptEventEditText) editcompactChildList.get(i)).getText()))
                    isUnfilled = true;
            } else if (editcompactChildList.get(i) instanceof OptionLayout) {
                if (TextUtils.isEmpty(((OptionLayout) editcompactChildList.get(i)).getEditText()))
                    isUnfilled = true;
            }
        }

        return isUnfilled;
    }


    /**
     * 编辑框去掉开头多余的0
     */
    protected void setTextWatcher(final NoInterceptEventEditText view) {
        // Strips a leading zero before a digit, while keeping "0." so that decimals can still be
        // typed.
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();

                if (s.toString().length() > 1) {
                    // Example: "05" becomes "5"; "0.5" stays, since the text after the first "0"
                    // starts with "."; a single "0" is never touched because of the length check.
                    if (value.startsWith("0") && !value.substring(value.indexOf("0") + 1).startsWith(".")) {
                        // Editing the Editable inside afterTextChanged calls the watcher again, so
                        // "005" goes to "05" and then to "5".
                        s.replace(0, 1, "");
                    }
                }
            }
        });
    }

    /**
     * 编辑框去掉开头多余的0，并限制最大值
     */
    protected void setTextWatcher(final NoInterceptEventEditText view, float totalValue) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();

                // Single-character input is never compared with totalValue, so one digit above the
                // limit stays.
                if (s.toString().length() > 1) {
                    // A value over the limit loses its last typed character, e.g. limit 100 turns
                    // "1005" back into "100". The early return skips zero stripping on that pass,
                    // but the replace calls the watcher again. Text that Float.parseFloat cannot
                    // read, such as a lone ".", throws here.
                    if (Float.parseFloat(value) > totalValue) {
                        s.replace(value.length() - 1, value.length(), "");
                        return;
                    }
                    if (value.startsWith("0") && !value.substring(value.indexOf("0") + 1).startsWith(".")) {
                        s.replace(0, 1, "");
                    }
                }
            }
        });
    }

}
