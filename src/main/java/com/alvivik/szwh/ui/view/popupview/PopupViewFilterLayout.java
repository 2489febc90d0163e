/*
 * Shows a title bar that opens either a drop-down filter panel or a bottom date-picker dialog when
 * tapped, and displays the chosen value as its label. The drop-down holds a one-column list and a
 * two-column left/right list, both inflated from one layout. Callers fill these lists through the
 * notify methods and learn of choices through the listener interfaces, which receive zero-based
 * list indices. A tap opens the date picker when an OnTimePickViewListener is set, and the
 * drop-down otherwise. Opening either surface turns the label blue with an up arrow and records
 * the title bar's screen rectangle; closing either one restores the dark label and down arrow.
 */
package com.alvivik.szwh.ui.view.popupview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.log.AppLog;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.baselib.util.DrawableUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.popup.AdapterPopupLayout;
import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;
import com.alvivik.road.construction.lib.ui.view.popup.adapter.LeftItemAdapter;
import com.alvivik.road.construction.lib.ui.view.popup.adapter.SingleFilterAdapter;
import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PopupViewFilterLayout extends RelativeLayout {

    private static final String TAG = "PopupViewLayout";
    private Context mContext;

    private View parentView;

    private AdapterPopupLayout titleLayout;

    /**
     * Content of popupWindow. It holds all three recycler views and the empty area bottomView, so
     * the single and two-column modes share one popup and depend on the layout to show the right
     * views.
     */
    private View popupView;
    private TextView showText;
    private PopupWindow popupWindow;
    private View bottomView;

    /**
     * Backing list owned by this view. The notify methods copy the caller's elements into it
     * instead of keeping the caller's list, so later edits to that list appear only after the next
     * notify call.
     */
    private List<PopupItemBean> singlePopupItemBeanList = new ArrayList<>();
    private SingleFilterAdapter singleAdapter;

    private SuperRecyclerView singleRecyclerView;

    private List<PopupItemBean> moreLeftItemBeanList = new ArrayList<>();
    private LeftItemAdapter leftItemAdapter;
    private SingleFilterAdapter rightDataItemAdapter;
    private SuperRecyclerView multiLeftRecyclerView;
    private SuperRecyclerView multiRightRecyclerView;

    private List<PopupItemBean> moreRightDataList = new ArrayList<>();

    private OnPopupViewItemClickListener onPopupViewItemClickListener;
    private OnMoreFilterActionListener onMoreFilterActionListener;
    private OnTimePickViewListener onTimePickViewListener;
    private OnMoreClickListener onMoreClickListner;

    /**
     * Screen rectangle of the title bar. setShowPopupViewStatus refreshes it each time a surface
     * opens, and the popup's touch interceptor reads it.
     */
    private Rect rect = new Rect();
    private String showString;
    private boolean isShowImg;
    /**
     * Left-column index passed as leftPos to onRightClick. It stays -1 until a left item is
     * clicked or a non-empty left list is loaded.
     */
    private int selectMoreLeftPos = -1;

    private TimePickerBuilder timePickerBuilder;
    private TimePickerView timePickerView;

    public PopupViewFilterLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public PopupViewFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PopupViewFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * initAttributes runs first and uses the context parameter because mContext is not assigned
     * yet. The label text and arrow flag it reads are applied at the end of this method, once
     * showText has been looked up.
     */
    private void initView(Context context, AttributeSet attrs) {
        initAttributes(context, attrs);
        mContext = context;
        parentView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_popup_filter, null, false);
        addView(parentView);
        titleLayout = parentView.findViewById(R.id.layout_title);
        showText = parentView.findViewById(R.id.tv_show_text);
        popupView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_popup, null, false);
        singleRecyclerView = popupView.findViewById(R.id.recycleview);
        multiLeftRecyclerView = popupView.findViewById(R.id.recycleview_left);
        multiRightRecyclerView = popupView.findViewById(R.id.recycleview_right);
        bottomView = popupView.findViewById(R.id.empty_view);
        singleAdapter = new SingleFilterAdapter(mContext, singlePopupItemBeanList);
        singleAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every item's flag is cleared before the clicked one is set, so only one row
                // stays marked. The adapter reports positions one above the list index: a tap
                // reported as 1 selects element 0, and the listener receives 0.
                for (PopupItemBean itemBean : singlePopupItemBeanList) {
                    itemBean.setSelect(false);
                }
                PopupItemBean filterItemBean = singlePopupItemBeanList.get(position - 1);
                filterItemBean.setSelect(true);
                singleAdapter.notifyDataSetChanged();
                setShowText(StringUtil.convertStringIfNull(filterItemBean.getObjectName()));
                popupWindow.dismiss();
                if (onPopupViewItemClickListener != null) {
                    onPopupViewItemClickListener.onItemClick(view, position - 1);
                }
            }
        });
        initRecycleView(singleRecyclerView, singleAdapter);

        leftItemAdapter = new LeftItemAdapter(mContext, moreLeftItemBeanList);
        leftItemAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The index is stored before the listener fires, so a later right-column click
                // reports this left index.
                selectMoreLeftPos = position - 1;
                for (PopupItemBean itemBean : moreLeftItemBeanList) {
                    itemBean.setSelect(false);
                }
                PopupItemBean filterItemBean = moreLeftItemBeanList.get(position - 1);
                filterItemBean.setSelect(true);
                leftItemAdapter.notifyDataSetChanged();
                if (onMoreFilterActionListener != null) {
                    onMoreFilterActionListener.onLeftClick(view, position - 1);
                }
            }
        });
        initRecycleView(multiLeftRecyclerView, leftItemAdapter);
        rightDataItemAdapter = new SingleFilterAdapter(mContext, moreRightDataList);
        rightDataItemAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (PopupItemBean itemBean : moreRightDataList) {
                    itemBean.setSelect(false);
                }
                PopupItemBean filterItemBean = moreRightDataList.get(position - 1);
                filterItemBean.setSelect(true);
                rightDataItemAdapter.notifyDataSetChanged();
                // Choosing a right-column item closes the popup, while a left-column click above
                // leaves it open.
                popupWindow.dismiss();
                if (onMoreFilterActionListener != null) {
                    onMoreFilterActionListener.onRightClick(view, selectMoreLeftPos, position - 1);
                }
            }
        });
        initRecycleView(multiRightRecyclerView, rightDataItemAdapter);

        // The picker is built with the default range here; setRangeDate rebuilds it later.
        initTimePicker(null, null);

        popupWindow = new PopupWindow(popupView);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with setOutsideTouchable because older platform
        // versions only dismiss a popup on an outside touch when it has a background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //PopupView主动关闭
                showText.setTextColor(mContext.getResources().getColor(R.color.text_show_black));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.road_icon_sj);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                showText.setCompoundDrawables(null, null, drawable, null);
            }
        });
        // This returns false, so touches still reach the popup normally. Its only effect is to
        // call setClickDownDismiss(true) on the title layout when the raw touch point falls inside
        // rect, for example a tap on the title bar itself while the popup is open.
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();
                if (eventX >= rect.left && eventX <= rect.right && eventY >= rect.top && eventY <= rect.bottom) {
                    titleLayout.setClickDownDismiss(true);
                }
                return false;
            }
        });
        // Date-picker mode takes precedence. In drop-down mode, onMoreClick runs before
        // showPopupView. In both modes setShowPopupViewStatus then applies the open-state look.
        titleLayout.setOnClickLayoutListener(new AdapterPopupLayout.OnClickLayoutListener() {
            @Override
            public void onClick(View v) {
                if (onTimePickViewListener != null) {
                    timePickerView.show();
                } else {
                    if (onMoreClickListner != null) {
                        onMoreClickListner.onMoreClick(v);
                    }
                    showPopupView();
                }
                setShowPopupViewStatus();
            }
        });

        // Taps on the empty area below the lists close the popup; the isShown check skips the
        // dismiss when the content is not on screen.
        bottomView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupView.isShown()) {
                    popupWindow.dismiss();
                }
            }
        });

        if (!AppUtil.isEmpty(showString)) {
            showText.setText(showString);
        }

        // The down arrow appears at start only when the popup_filter_is_show_img attribute is
        // true; otherwise it first appears after a surface is dismissed.
        if (isShowImg) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.road_icon_sj);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            showText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Reverses what the dismiss listeners do: the label turns blue and the arrow is swapped for a
     * blue-tinted up arrow. The rect is captured on every open, so it matches the title bar's
     * position at that moment.
     */
    private void setShowPopupViewStatus() {
        showText.setTextColor(mContext.getResources().getColor(R.color.blue));
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.road_icon_sj_up);
        DrawableUtil.tintDrawable(drawable, getResources().getColor(R.color.blue));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        showText.setCompoundDrawables(null, null, drawable, null);
        // 获取需要在其中显示的控件在当前屏幕的显示坐标及其宽高
        titleLayout.getGlobalVisibleRect(rect);
    }

    /**
     * 主动调用该方法展示视图
     */
    public void initiativeShowPopupView() {
        // Works only in date-picker mode. Without an OnTimePickViewListener it does nothing, and
        // the drop-down has to be opened with showPopupView instead.
        if (onTimePickViewListener != null) {
            timePickerView.show();
            setShowPopupViewStatus();
        }
    }

    /**
     * Used for all three lists: a vertical layout with the recycler view's load-more and refresh
     * turned off.
     */
    private void initRecycleView(SuperRecyclerView recyclerView, BaseAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each call builds a new builder and picker that replace the previous timePickerView. A null
     * start defaults to 1 January 1990 (Calendar months are zero-based, so 0 is January). A null
     * end defaults to now, and the first selection is end, so a date set earlier through
     * setDefaultDate is lost on rebuild.
     */
    private void initTimePicker(Calendar start, Calendar end) {
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1990, 0, 1);
        }
        if (end == null) {
            end = Calendar.getInstance();
        }
        timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is shown in yyyy-MM-dd form before the listener gets the raw Date.
                // Because setShowText is used, this also dismisses the popup window.
                PopupViewFilterLayout.this.setShowText(DateUtil.getDateStringGiven(date, "yyyy-MM-dd"));
                if (onTimePickViewListener != null) {
                    onTimePickViewListener.onTimePickSelect(date, v);
                }
            }
        })
                .setLayoutRes(R.layout.road_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's finish button calls returnData, which delivers the
                        // current wheel values to onTimeSelect above, and then closes the dialog.
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        tvSubmit.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.3f)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.white_feedback))
                .isCyclic(false)
                .isDialog(true)
                .setRangDate(start, end)
                .setDate(end);
        timePickerView = timePickerBuilder.build();

        // Dialog setup runs only when the picker produced a dialog. Its dismiss listener restores
        // the closed-state label and down arrow, as the popup's listener does.
        final Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showText.setTextColor(mContext.getResources().getColor(R.color.text_show_black));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.road_icon_sj);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    showText.setCompoundDrawables(null, null, drawable, null);
                }
            });
            // The picker container spans the full width with no side margins and sits at the
            // bottom. The dialog window is also set to bottom gravity with a slide animation.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
            }
        }
    }

    /**
     * Rebuilds the time picker with the given start date.
     */
    public void setRangeDate(Calendar start) {
        setRangeDate(start, null);
    }

    /**
     * Either bound may be null; initTimePicker then applies its defaults.
     */
    public void setRangeDate(Calendar start, Calendar end) {
        initTimePicker(start, end);
    }

    /**
     * Replaces the single list and then picks the label. The first item already marked selected
     * wins; if none is marked, the first item is marked and shown; an empty list shows the
     * placeholder "暂无数据". For example, A, B(selected), C gives label B, and A, B, C with none
     * selected marks A and shows A. Because setShowText is used, the popup also closes.
     */
    public void singleAdapterNotifyDataSetChanged(List<PopupItemBean> popupItemBeanList) {
        if (singleAdapter != null) {
            singlePopupItemBeanList.clear();
            singlePopupItemBeanList.addAll(popupItemBeanList);
            singleAdapter.notifyDataSetChanged();

            boolean isFindSelected = false;
            for (PopupItemBean itemBean : singlePopupItemBeanList) {
                if (itemBean.isSelect()) {
                    isFindSelected = true;
                    setShowText(StringUtil.convertStringIfNull(itemBean.getObjectName()));
                    break;
                }
            }
            if (!isFindSelected) {
                if (!singlePopupItemBeanList.isEmpty()) {
                    singlePopupItemBeanList.get(0).setSelect(true);
                    setShowText(StringUtil.convertStringIfNull(singlePopupItemBeanList.get(0).getObjectName()));
                } else {
                    setShowText("暂无数据");
                }
            }

        }
    }

    /**
     * Replaces the single list without changing any selection flag or the label.
     */
    public void singleAdapterNotifyData(List<PopupItemBean> popupItemBeanList) {
        if (singleAdapter != null) {
            singlePopupItemBeanList.clear();
            singlePopupItemBeanList.addAll(popupItemBeanList);
            singleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the single list after the caller has changed items in place, for example their
     * select flags.
     */
    public void singleAdapterNotifyDataSetChanged() {
        if (singleAdapter != null) {
            singleAdapter.notifyDataSetChanged();
        }
    }


    /**
     * When the left list is not empty, its first item is marked selected and selectMoreLeftPos is
     * set to 0. An empty left list leaves selectMoreLeftPos unchanged. The right column is always
     * replaced with rightDataBeanList, even if the left adapter is absent.
     */
    public void moreLeftAdapterNotifyDataSetChanged(List<PopupItemBean> popupItemBeanList, List<PopupItemBean> rightDataBeanList) {
        if (leftItemAdapter != null) {
            moreLeftItemBeanList.clear();
            moreLeftItemBeanList.addAll(popupItemBeanList);
            if (!popupItemBeanList.isEmpty()) {
                selectMoreLeftPos = 0;
                moreLeftItemBeanList.get(0).setSelect(true);
            }
            leftItemAdapter.notifyDataSetChanged();
        }
        moreRightAdapterNotifyDataSetChanged(rightDataBeanList);
    }

    public void moreLeftAdapterNotifyDataSetChanged() {
        if (leftItemAdapter != null) {
            leftItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the given items into the right column's own list and redraws it; the selection flags
     * are left as the caller set them.
     */
    public void moreRightAdapterNotifyDataSetChanged(List<PopupItemBean> rightDataBeanList) {
        if (rightDataItemAdapter != null) {
            moreRightDataList.clear();
            moreRightDataList.addAll(rightDataBeanList);
            rightDataItemAdapter.notifyDataSetChanged();
        }

    }

    public void moreRightAdapterNotifyDataSetChanged() {
        if (rightDataItemAdapter != null) {
            rightDataItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the initial label text and the arrow flag (default false). These are stored in fields
     * because the views do not exist yet when this runs.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.alvivik.road.construction.lib.R.styleable.PopupViewFilterLayout, 0, 0);
        if (typedArray == null) {
            return;
        }
        try {
            // Read errors are logged, and the array is always recycled.
            showString = typedArray.getString(com.alvivik.road.construction.lib.R.styleable.PopupViewFilterLayout_popup_filter_show_text);
            isShowImg = typedArray.getBoolean(com.alvivik.road.construction.lib.R.styleable.PopupViewFilterLayout_popup_filter_is_show_img, false);
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * 显示下面的view
     */
    public void showPopupView() {
        // Before Android N the popup is given MATCH_PARENT height. From N on, the height is
        // computed so the popup reaches from below the title bar to the bottom of the screen.
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            popupWindow.setHeight(generatePopupViewHeight(titleLayout));
        }

        popupWindow.showAsDropDown(titleLayout);
    }

    private int generatePopupViewHeight(View parentView) {
        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        // Screen height minus the title bar's top and its height, plus the navigation bar height.
        // For example, a 1920 px screen, a title top of 200, a title height of 120 and a 0 px
        // navigation bar give 1600 px.
        return UIUtil.getScreenHeight(mContext) - location[1] - parentView.getHeight() + UIUtil.getNavigationBarHeight(mContext);
    }


    /**
     * Every call also dismisses the popup window, including calls from outside code while the
     * drop-down is open.
     */
    public void setShowText(String string) {
        showText.setText(string);
        popupWindow.dismiss();
    }

    /**
     * Returns the label as currently shown, which may be the attribute text, a chosen item's name,
     * a formatted date or the empty-list placeholder.
     */
    public String getShowText() {
        return showText.getText().toString();
    }

    /**
     * Set the initial selection date. This will update the selection UI.
     *
     * @param c Calendar instance.
     */
    public void setDefaultDate(Calendar c) {
        // Affects only the current picker; a later setRangeDate builds a new picker whose
        // selection is reset to the range end.
        if (timePickerView != null) {
            timePickerView.setDate(c);
        }
    }

    public void setOnPopupViewItemClickListener(OnPopupViewItemClickListener onPopupViewItemClickListener) {
        this.onPopupViewItemClickListener = onPopupViewItemClickListener;
    }

    public void setOnMoreFilterActionListener(OnMoreFilterActionListener onMoreFilterActionListener) {
        this.onMoreFilterActionListener = onMoreFilterActionListener;
    }

    public void setOnTimePickViewListener(OnTimePickViewListener onTimePickViewListener) {
        this.onTimePickViewListener = onTimePickViewListener;
    }

    public OnMoreClickListener getOnMoreClickListner() {
        return onMoreClickListner;
    }

    public void setOnMoreClickListner(OnMoreClickListener onMoreClickListner) {
        this.onMoreClickListner = onMoreClickListner;
    }


    /**
     * position is the zero-based index into the single list.
     */
    public interface OnPopupViewItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * Both positions are zero-based; leftPos is -1 if no left item has been chosen or loaded yet.
     */
    public interface OnMoreFilterActionListener {
        void onLeftClick(View itemView, int position);

        void onRightClick(View itemView, int leftPos, int rightPos);
    }

    /**
     * Called after the label has been set to the date in yyyy-MM-dd form. Setting this listener
     * also switches title taps to the date picker.
     */
    public interface OnTimePickViewListener {
        void onTimePickSelect(Date date, View view);
    }

    /**
     * Called on a title tap in drop-down mode, just before the popup is shown.
     */
    public interface OnMoreClickListener {
        void onMoreClick(View view);
    }
}
