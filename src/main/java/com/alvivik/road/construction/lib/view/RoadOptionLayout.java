/*
 * A configurable form row built on LinearLayout: a title, a content text field, an optional
 * importance mark, a right arrow and a bottom line, all inflated from road_layout_option. Settings
 * come from XML attributes or constructor arguments and are applied once in initView. The select
 * mode then decides the row's behaviour: in mode none the field is typed into directly; in the
 * other modes the field is disabled and a tap on the content area opens an options picker, a time
 * picker or a plain click callback. Picker results reach the caller only through the listener
 * interfaces declared here. The picker items are supplied with notifyDataSetChanged.
 */
package com.alvivik.road.construction.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.NoInterceptEventEditText;
import com.alvivik.road.construction.lib.ui.view.PointLengthFilter;
import com.superrecycleview.superlibrary.utils.DimenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * T is the item type handed to the options picker through notifyDataSetChanged; the layout itself
 * only checks whether the list is empty.
 */
public class RoadOptionLayout<T> extends LinearLayout {

    /**
     * Values matched against the road_option_select_mode attribute and the selectMode constructor
     * argument. NONE_CLICK (4) builds the same options picker as single mode, but its taps go to
     * onItemClickListener; MULTI and OPTION build no picker and ignore taps.
     */
    private static final int SELECT_MODE_NONE = 0;
    private static final int SELECT_MODE_SINGLE = 1;
    private static final int SELECT_MODE_MULTI = 2;
    private static final int SELECT_MODE_TIME = 3;
    private static final int NONE_CLICK = 4;
    private static final int SELECT_MODE_OPTION = 5;


    private OnTimePickViewListener onTimePickViewListener;
    private OnItemClickListener onItemClickListener;
    private OnItemSelectListener onItemSelectListener;

    public void setOnTimePickViewListener(OnTimePickViewListener onTimePickViewListener) {
        this.onTimePickViewListener = onTimePickViewListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }
    // 可编辑框类型
    //1 alt  这种输入方式，含有特殊符号  输入字符的弧度控制
    //2 含有小数  各个弧度的控制符号 小数点的设置
    //3 不含箭头  普通字符文本就ok
    //不含有箭头图片的控件类型
    private boolean isHideTitle = false;            //是否隐藏控件名称  true 为隐藏
    private boolean isHideRightArrow = false;       //是否隐藏右侧箭头  true为隐藏
    private boolean isImportant = false;            //是否显示重要提示标志  true 为显示
    private boolean isNeedChangeRightArrow = true;  //默认为true  是否根据内容切换右侧箭头

    /**
     * getResources() works in a field initializer because instance initializers run after
     * super(context) has returned, so the View already holds its context.
     */
    private int editTextcolor = getResources().getColor(R.color.color_da942f);     //文本字体颜色
    private int titleTextcolor = getResources().getColor(R.color.color_666666);    //标题字体颜色

    private String strTitle;                //控件标题

    private MultipleChoiceListener multipleChoiceListener;

    private Context mContext;

    // 内容框的提示信息
    private String editHint;

    public interface MultipleChoiceListener {

        void onSingleSelect(int position, View v);
    }

    private Drawable bgDrawable;            //背景背景  背景和 底部线条只能相用一种

    /**
     * Default arrow, but initAttribute overwrites it with the attribute value, which TypedArray
     * returns as null when the attribute is absent; showRightImage then falls back to the bundled
     * icon_arrow_right.
     */
    private Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_arrow_right); //箭头图标

    private LinearLayout contentView;      //根view

    private LinearLayout contentLayout;     //内容布局

    private OptionsPickerView optionsPickerView;        //下拉框弹出

    private TextView textTitle;             //控件名称控件

    private ImageView arrowImg;             //右侧箭头

    private LinearLayout editLayout;        //可编辑菜单

    private NoInterceptEventEditText editText;          //编辑框

    private LinearLayout bgLayout;          //背景的布局

    /**
     * 0 aligns the content right, 1 centers it, 2 aligns it left with a 10dp margin; any other
     * value keeps the layout file's own gravity.
     */
    private int gravity = 0;                //编辑框位置

    /**
     * Sizes are applied in sp, so 13 means 13sp for the field text and for the title.
     */
    private int textsize = 13;      //文本字体大小

    private int titlesize = 13;     //标题字体大小

    private int selectMode = SELECT_MODE_NONE;  //控件类型

    private TimePickerView timePickerView;      //时间选择器

    private TextView textPoint;             //重点显示符号

    private int timeSize = 19;  //时间选择器 字体大小

    /**
     * Read as dp and converted with DisplayUtil.dpTopx when applied to bgLayout's top and bottom
     * padding.
     */
    private int paddingtop = 10;  //自定义视图上下两边的显示的距离    上面

    private int paddingbottom = 10;  //自定义视图上下两边的显示的距离   下面

    /**
     * Passed to setNumberType in initView: 1 gives text input, 2 gives decimal or integer input
     * depending on decimaldigits, and -1 or any other value gives plain text.
     */
    private int inputType = -1;     //输入文本框类型   1 字母输入  2 数字输入  3 其他

    private int decimaldigits = 0;  //小数点的位数  默认无小数

    private OnPickerEmptySelectListener onPickerEmptySelectListener;

    private OnPickClickListener onPickClickListener;

    private View bottomView;

    private int paddingLeft = 0;    //editLayout 的左边的间隔

    /**
     * Selects which picker columns are visible; a value outside 0 to 3 falls back to the year,
     * month and day layout.
     */
    private int timeMode = 0;   //时间的选择方式 默认为 0
    //0 年月日
    //1 年月日时分
    //2 年月日时分秒
    //3 年

    private int singleSelectMode = 0; //单选模式    0 自定义单选选中显示右侧

    /**
     * Drawn inside the edit field itself, to the right of its text, unlike arrowImg, which is a
     * separate image view.
     */
    private Drawable drawableRight; //编辑可编辑文本的右侧图片


    /**
     * When true the bottom line is hidden even if no background drawable is set; this flag alone
     * decides the line's final visibility.
     */
    private boolean hideBottomView = false; //是否隐藏底部横线  不规则布局使用   true则为是

    private boolean isBlod = false;   //是否为粗体   false为细体

    private boolean isTimeCycle = true; //时间选择器  是否循环

    /**
     * The layout keeps its own copy of the picker items, so the empty check in the click handler
     * reflects only the last notifyDataSetChanged call.
     */
    private List<T> dataList = new ArrayList<>();


    /**
     * 添加单选 多选布局
     *
     * @param context
     */


    public RoadOptionLayout(Context context) {
        super(context);
        // Passing null attrs still runs initAttribute, which resets every attribute-backed field
        // to its default, including selectMode (none) and rightDrawable (null).
        initAttribute(context, null);
        initView(context);
    }

    public RoadOptionLayout(Context context, int selectMode, int inputType, int decimaldigits, int gravity, boolean isHideTitle, boolean hideBottomView, boolean isHideRightArrow, int textsize, int titleTextcolor, int editTextcolor) {
        super(context);
        // initAttribute must run first so the arguments assigned below override its defaults;
        // initView must run last because it reads every one of these fields to build the pickers
        // and style the views.
        initAttribute(context, null);
        this.selectMode = selectMode;
        this.inputType = inputType;
        this.decimaldigits = decimaldigits;
        this.gravity = gravity;
        this.isHideTitle = isHideTitle;
        this.hideBottomView = hideBottomView;
        this.isHideRightArrow = isHideRightArrow;
        this.textsize = textsize;
        this.titleTextcolor = titleTextcolor;
        this.editTextcolor = editTextcolor;
        initView(context);
    }


    /**
     * @param context
     * @param selectMode
     * @param gravity
     * @param isHideTitle
     * @param hideBottomView
     * @param isHideRightArrow
     * @param textsize
     * @param editTextcolor
     */
    public RoadOptionLayout(Context context, int selectMode, int gravity, boolean isHideTitle, boolean hideBottomView,
                            boolean isHideRightArrow, int textsize, int editTextcolor) {
        super(context);
        // Same order as the other constructors: defaults, then arguments, then initView;
        // titleTextcolor and titlesize keep their defaults here.
        initAttribute(context, null);
        this.selectMode = selectMode;
        this.gravity = gravity;
        this.isHideTitle = isHideTitle;
        this.hideBottomView = hideBottomView;
        this.isHideRightArrow = isHideRightArrow;
        this.textsize = textsize;
        this.editTextcolor = editTextcolor;
        initView(context);
    }

    /**
     * @param context
     * @param selectMode
     * @param gravity
     * @param isHideTitle
     * @param hideBottomView
     * @param isHideRightArrow
     * @param textsize         :编辑框的字体
     */
    public RoadOptionLayout(Context context, int selectMode, int gravity, boolean isHideTitle, boolean hideBottomView, boolean isHideRightArrow, int textsize, int titleTextcolor, int editTextcolor) {
        super(context);
        // Like the previous constructor but also takes the title colour; the title size keeps its
        // default of 13.
        initAttribute(context, null);
        this.selectMode = selectMode;
        this.gravity = gravity;
        this.isHideTitle = isHideTitle;
        this.hideBottomView = hideBottomView;
        this.isHideRightArrow = isHideRightArrow;
        this.textsize = textsize;
        this.titleTextcolor = titleTextcolor;
        this.editTextcolor = editTextcolor;
        initView(context);
    }

    /**
     * @param context
     * @param selectMode
     * @param gravity
     * @param isHideTitle
     * @param hideBottomView
     * @param isHideRightArrow
     * @param titlesize        :标题的大小
     * @param textsize         :编辑框的字体大小
     */
    public RoadOptionLayout(Context context, int selectMode, int gravity, boolean isHideTitle, boolean hideBottomView, boolean isHideRightArrow, int titlesize, int textsize, int titleTextcolor, int editTextcolor) {
        super(context);
        // The only programmatic constructor that sets titlesize separately from the content
        // textsize.
        initAttribute(context, null);
        this.selectMode = selectMode;
        this.gravity = gravity;
        this.isHideTitle = isHideTitle;
        this.hideBottomView = hideBottomView;
        this.isHideRightArrow = isHideRightArrow;
        this.titlesize = titlesize;
        this.textsize = textsize;
        this.titleTextcolor = titleTextcolor;
        this.editTextcolor = editTextcolor;
        initView(context);
    }

    /**
     * @param context
     * @param selectMode
     * @param isHideRightArrow : 是否隐藏右侧箭头
     */
    public RoadOptionLayout(Context context, int selectMode, boolean isHideRightArrow) {
        super(context);
        // Every field except selectMode and isHideRightArrow keeps its attribute default, so the
        // field gets no hint, title or custom drawable.
        initAttribute(context, null);
        this.selectMode = selectMode;
        this.isHideRightArrow = isHideRightArrow;
        initView(context);
    }

    public RoadOptionLayout(Context context, AttributeSet attrs) {
        // Inflation from XML: all settings come from the RoadOptionLayout styleable attributes.
        super(context, attrs);
        initAttribute(context, attrs);
        initView(context);
    }

    public RoadOptionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
        initView(context);
    }

    public OnPickerEmptySelectListener getOnPickerEmptySelectListener() {
        return onPickerEmptySelectListener;
    }


    /**
     * Called when the options picker would open on an empty list and no OnPickClickListener is
     * set.
     */
    public interface OnPickerEmptySelectListener {
        void showEmpty(View view);
    }


    /**
     * Checked first when the list is empty, so it replaces both the empty listener and the toast.
     */
    public interface OnPickClickListener {
        void onClick(View view);
    }

    public interface OnTimePickViewListener {

        void onTimePickSelect(Date date, View v);
    }

    public interface OnItemClickListener {

        void onClick(View v);
    }

    public interface OnItemSelectListener {

        /**
         * Receives the three wheel indexes from the options picker after the confirm button is
         * pressed.
         */
        void onItemSelect(int options1, int options2, int options3, View v);
    }

    public void setOnPickerEmptySelectListener(OnPickerEmptySelectListener onPickerEmptySelectListener) {
        this.onPickerEmptySelectListener = onPickerEmptySelectListener;
    }

    public void setOnPickClickListener(OnPickClickListener onPickClickListener) {
        this.onPickClickListener = onPickClickListener;
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // With null attrs and no default style every getX call below returns its fallback
        // argument, which is the field's current value for most fields but null for the strings
        // and drawables.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoadOptionLayout, 0, 0);
        if (a == null) {
            return;
        }
        try {
            // The fallback here is the constant SELECT_MODE_NONE, not the field, so any earlier
            // value is always replaced.
            selectMode = a.getInt(R.styleable.RoadOptionLayout_road_option_select_mode, SELECT_MODE_NONE);
            strTitle = a.getString(R.styleable.RoadOptionLayout_road_option_title_name);
            editHint = a.getString(R.styleable.RoadOptionLayout_road_option_content_hint);
            isHideRightArrow = a.getBoolean(R.styleable.RoadOptionLayout_road_option_hide_right_arrow, isHideRightArrow);
            isHideTitle = a.getBoolean(R.styleable.RoadOptionLayout_road_option_hide_title, isHideTitle);
            editTextcolor = a.getColor(R.styleable.RoadOptionLayout_road_option_edit_textcolor, editTextcolor);
            titleTextcolor = a.getColor(R.styleable.RoadOptionLayout_road_option_title_textcolor, titleTextcolor);
            gravity = a.getInt(R.styleable.RoadOptionLayout_road_option_content_gravity, gravity);
            bgDrawable = a.getDrawable(R.styleable.RoadOptionLayout_road_option_bg_drawable);
            textsize = a.getInteger(R.styleable.RoadOptionLayout_road_option_content_size, textsize);
            titlesize = a.getInteger(R.styleable.RoadOptionLayout_road_option_title_size, titlesize);
            // Unlike most fields, no fallback is passed, so an absent attribute leaves
            // rightDrawable null.
            rightDrawable = a.getDrawable(R.styleable.RoadOptionLayout_road_option_right_drawable);
            paddingtop = a.getInteger(R.styleable.RoadOptionLayout_road_option_padding_top, paddingtop);
            paddingbottom = a.getInteger(R.styleable.RoadOptionLayout_road_option_padding_bottom, paddingbottom);
            timeMode = a.getInteger(R.styleable.RoadOptionLayout_road_option_time_mode, timeMode);
            singleSelectMode = a.getInteger(R.styleable.RoadOptionLayout_road_option_single_select_mode, singleSelectMode);
            timeSize = a.getInteger(R.styleable.RoadOptionLayout_road_option_time_textsize, timeSize); // 时间选择器字体大小
            inputType = a.getInt(R.styleable.RoadOptionLayout_road_input_number_type, inputType);
            drawableRight = a.getDrawable(R.styleable.RoadOptionLayout_road_option_right_edit_drawable);
            hideBottomView = a.getBoolean(R.styleable.RoadOptionLayout_road_option_is_hide_bottom_view, hideBottomView);
            isBlod = a.getBoolean(R.styleable.RoadOptionLayout_road_option_is_content_blod, isBlod);
            isTimeCycle = a.getBoolean(R.styleable.RoadOptionLayout_road_option_time_is_cycle, isTimeCycle);
            isImportant = a.getBoolean(R.styleable.RoadOptionLayout_road_option_is_important, isImportant);
            isNeedChangeRightArrow = a.getBoolean(R.styleable.RoadOptionLayout_road_option_is_change_right_arrow, isNeedChangeRightArrow);
            paddingLeft = a.getInt(R.styleable.RoadOptionLayout_road_option_padding_left, paddingLeft);
        } finally {
            // The TypedArray must be recycled after reading; the finally block does it even if a
            // lookup throws.
            a.recycle();
        }
    }

    private void initView(Context context) {
        mContext = context;
        // Pickers are built before the views are inflated because they depend only on fields set
        // by initAttribute and the constructors, such as singleSelectMode, timeMode, timeSize and
        // isTimeCycle.
        switch (selectMode) {
            case SELECT_MODE_SINGLE:
            case NONE_CLICK:
                initCustomPickerDialog(mContext);
                break;
            case SELECT_MODE_MULTI:
                break;
            case SELECT_MODE_TIME:
                initTimePickViewDialog(mContext);
                break;
            case SELECT_MODE_OPTION:
                break;
        }
        // Inflated with no parent and then added with explicit match_parent by wrap_content
        // params, so the root's own layout params in the file are not used.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.road_layout_option, null, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(contentView, layoutParams);
        //将布局加入当前视图绑定视图添加到当前继承的linearLayout中
        textTitle = contentView.findViewById(R.id.text_title_name);
        editLayout = contentView.findViewById(R.id.lin_edit_content);
        editText = contentView.findViewById(R.id.edit_content);
        arrowImg = contentView.findViewById(R.id.img_opstion);
        contentLayout = contentView.findViewById(R.id.lin_content_layout);
        bgLayout = contentView.findViewById(R.id.lin_option_bg);
        bottomView = contentView.findViewById(R.id.view_option_bottom);
        textPoint = contentView.findViewById(R.id.text_import_point);
        if (selectMode == SELECT_MODE_NONE) {
            // Mode none lets the field take input events; setEvent repeats this call and also
            // enables the field.
            editText.setInterceptEvent(true);
        }
        // paddingLeft is in dp; for example 8 becomes 24px on a density 3 screen.
        editLayout.setPadding(DisplayUtil.dpTopx(paddingLeft), 0, 0, 0);
        if (bgDrawable != null) {
            bgLayout.setBackground(bgDrawable);
            bottomView.setVisibility(GONE);
        } else {
            bottomView.setVisibility(VISIBLE);
        }
        // This check runs after the background check, so with a background drawable and
        // hideBottomView false the line ends up visible.
        if (hideBottomView) {
            bottomView.setVisibility(GONE);
        } else {
            bottomView.setVisibility(VISIBLE);
        }
        // Horizontal padding is fixed at 5dp; top and bottom use paddingtop and paddingbottom,
        // 10dp each by default.
        bgLayout.setPadding(DisplayUtil.dpTopx(5), DisplayUtil.dpTopx(paddingtop), DisplayUtil.dpTopx(5), DisplayUtil.dpTopx(paddingbottom));

        if (isImportant) {
            // The mark is only ever switched on here; the layout file decides its visibility when
            // isImportant is false.
            textPoint.setVisibility(VISIBLE);
        }

        //设置编辑框位置  0 靠右  1 居中  2 靠左
        switch (gravity) {
            case 0:
                editLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                editText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            case 1:
                editLayout.setGravity(Gravity.CENTER);
                editText.setGravity(Gravity.CENTER);
                break;
            case 2:
                editLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // The cast assumes editText sits directly inside a LinearLayout in
                // road_layout_option; the 10dp left margin is added only for left alignment.
                LinearLayout.LayoutParams editParams = (LayoutParams) editText.getLayoutParams();
                editParams.leftMargin = DisplayUtil.dpTopx(10);
                editText.setLayoutParams(editParams);
                break;
            default:
                break;
        }
        // 标题名称是否隐藏
        if (isHideTitle) {
            textTitle.setVisibility(GONE);
        }
        // If rightDrawable is null this clears the image; showRightImage, called at the end of
        // initView, then sets the default arrow.
        arrowImg.setImageDrawable(rightDrawable);
        //右侧箭头图标 注意初始化不正确显示
        if (isHideRightArrow) {
            arrowImg.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(strTitle)) {
            textTitle.setText(strTitle);
        }
        editText.setTextColor(editTextcolor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titlesize);
        textTitle.setTextColor(titleTextcolor);
        if (isBlod) {
            //参数：typeface取值为：Typeface.DEFAULT、Typeface.DEFAULT_BOLD、 Typeface.SANS_SERIF、
            // Typeface.SERIF 和 Typeface.MONOSPACE 这五种字体类型。
            //参数styleint  取值为：Typeface.NORMAL、Typeface.BOLD、Typeface.ITALIC和 Typeface.BOLD_ITALIC这四种字体样式
            editText.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        }
        if (drawableRight != null) {
            // 这一步必须要做,否则不会显示.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            editText.setCompoundDrawables(null, null, drawableRight, null);
            editText.setCompoundDrawablePadding(DisplayUtil.dpTopx(2));
        }
        // Runs after the text styling; input type 2 with decimaldigits above 0 replaces any
        // filters the field had.
        setNumberType(inputType, decimaldigits);
        if (!TextUtils.isEmpty(editHint)) {
            editText.setHint(editHint);
        }
        // Sets the arrow image for the initial text, which is empty unless the layout file
        // supplies text.
        showRightImage(editText.getText().toString());
        setEvent();
    }

    /**
     * 控件对应的点击事件
     * 两个可编辑框只能设置输入字符特殊类型 输入数字整形类型  输入数字小数特俗类型
     * 如果是多类型的可编辑  调用者需要使用过滤自行过滤类型
     */
    private void setEvent() {

        // Mode none makes the row a plain text input; every other mode turns the whole content
        // area into a button.
        if (selectMode == SELECT_MODE_NONE) {
            editText.setInterceptEvent(true);
            editText.setEnabled(true);
            // Each call in mode none adds one more watcher; setSelectMode calls setEvent again.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reapplying editTextcolor on each change restores the configured colour after
                    // setEditColor has changed it.
                    editText.setTextColor(editTextcolor);
                    showRightImage(s.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            // The field is disabled so taps fall through to contentLayout's click listener below
            // rather than opening the keyboard.
            editText.setInterceptEvent(false);
            editText.setEnabled(false);
            contentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (selectMode) {
                        case SELECT_MODE_SINGLE: {
                            // 判断是否为空
                            if (onItemSelectListener != null) {
                                // With no onItemSelectListener set, a tap in single mode does
                                // nothing at all. With an empty list the order is: pick listener,
                                // then empty listener, then a toast.
                                if (dataList.isEmpty()) {
                                    if (onPickClickListener != null) {
                                        onPickClickListener.onClick(view);
                                    } else if (getOnPickerEmptySelectListener() != null) {
                                        getOnPickerEmptySelectListener().showEmpty(view);
                                    } else {
                                        AppUtil.toast(mContext,"暂无数据");
                                    }
                                } else {
                                    // 弹出 自定义视图
                                    optionsPickerView.show();
                                }
                            }
                            break;
                        }
                        case SELECT_MODE_MULTI: {

                            break;
                        }
                        case SELECT_MODE_TIME: {
                            // The time picker opens only when a time listener is set, since the
                            // result has nowhere else to go; it is null if the layout was not
                            // built in time mode.
                            if (onTimePickViewListener != null) {
                                if (timePickerView != null) {
                                    timePickerView.show();
                                }
                            }
                            break;
                        }
                        case SELECT_MODE_OPTION: {

                            break;
                        }
                        //不能编辑，只能点击编辑动作 不同于由输入框
                        case NONE_CLICK:
                            // NONE_CLICK already had an options picker built in initView, but a
                            // tap only forwards to onItemClickListener; showPickVerView can still
                            // open that picker.
                            if (onItemClickListener != null) {
                                onItemClickListener.onClick(view);
                            }
                            break;
                    }
                }
            });
        }
    }


    /**
     *
     * 设置可编辑文本框字符输入类型
     *
     * 注意  设置已有的方式只可以处理一个的输入限制  多个可以输入调用setFilter（InputFilter[] filters）
     *        方法自行控制字符的输入
     * @param type
     * @param decimaldigits : 小数点位数
     * type
     * 1 = 字母的输入类型
     * 2 = 小数的输入类型
     * 3 = 数字类型
     *
     */
    public void setNumberType(int type, int decimaldigits) {
        // Example: setNumberType(2, 2) gives decimal number input plus a PointLengthFilter set to
        // 2 digits; setNumberType(2, 0) downgrades to integer input; any type other than 1 or 2,
        // including 3, gives plain text.
        switch (type) {
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // setFilters replaces the whole filter array, so filters set earlier through
                // setFilter are dropped.
                if (decimaldigits > 0) {
                    PointLengthFilter pointLengthFilter = new PointLengthFilter();
                    pointLengthFilter.setSetlimit(true);
                    pointLengthFilter.setDecimaldigits(decimaldigits);
                    editText.setFilters(new InputFilter[]{pointLengthFilter});
                } else if (decimaldigits == 0) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }


    private void showRightImage(String text) {
        // A custom rightDrawable always wins. Without one, every branch sets icon_arrow_right, so
        // the text has no effect on the arrow image.
        if (rightDrawable != null) {
            arrowImg.setImageDrawable(rightDrawable);
        } else {
            if (isNeedChangeRightArrow) {
                if (!TextUtils.isEmpty(text)) {
                    arrowImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrow_right));
                } else {
                    arrowImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrow_right));
                }
            } else {
                arrowImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrow_right));
            }
        }
    }



    /**
     * 初始化singjleSelect初始化
     *
     * @param context
     */
    private void initCustomPickerDialog(Context context) {
        // singleSelectMode 0 uses a layout with a single finish button; any other value uses one
        // with confirm and cancel buttons.
        if (singleSelectMode == 0) {
            optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(options1, options2, options3, v);
                    }
                }
            }).setOutSideCancelable(true).setLayoutRes(R.layout.road_pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tv_option_finish = v.findViewById(R.id.tv_option_finish);
                    tv_option_finish.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // returnData makes the picker call the OnOptionsSelectListener above,
                            // which forwards the indexes to onItemSelectListener; it must run
                            // before dismiss. The field is read on click, after build() has
                            // assigned it.
                            optionsPickerView.returnData();
                            optionsPickerView.dismiss();
                        }
                    });

                }
            }).isDialog(true).setCyclic(false, false, false).build();
        } else {
            optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(options1, options2, options3, v);
                    }
                }
            }).setOutSideCancelable(true).setLayoutRes(R.layout.pickerview_top_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tv_option_finish = v.findViewById(R.id.text_picker_single_sure);
                    tv_option_finish.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            optionsPickerView.returnData();
                            optionsPickerView.dismiss();
                        }
                    });
                    v.findViewById(R.id.text_picker_single_cancel).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel only dismisses, so onItemSelectListener is not called.
                            optionsPickerView.dismiss();

                        }
                    });

                }
            }).isDialog(true).setCyclic(false, false, false).build();
        }
        // getDialog is non-null because isDialog(true) was set; the null check still guards the
        // window setup.
        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            // Width is the screen width minus 30dp; for example a 1080px screen at density 3 gives
            // 1080 - 90 = 990px, anchored to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtil.getScreenWidth(context) - DimenUtil.dip2px(context, 30), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }


    /**
     * 弹出时间选择器
     */
    private void initTimePickViewDialog(Context context) {

        // Flags follow the column order year, month, day, hour, minute, second; for example
        // timeMode 1 shows the first five columns.
        boolean[] types = new boolean[]{true, true, true, false, false, false};
        if (timeMode == 0) {
            types = new boolean[]{true, true, true, false, false, false};
        } else if (timeMode == 1) {
            types = new boolean[]{true, true, true, true, true, false};
        } else if (timeMode == 2) {
            types = new boolean[]{true, true, true, true, true, true};
        } else if (timeMode == 3) {
            types = new boolean[]{true, false, false, false, false, false};
        }
        // startCalendar and endCalendar are null at construction, so the first picker has no range
        // limit; setDateRange builds a new picker with the range.
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (onTimePickViewListener != null) {
                    onTimePickViewListener.onTimePickSelect(date, view);
                }
            }
        }).setContentTextSize(timeSize).setType(types).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.3f)
                .isCenterLabel(false).setDividerColor(getResources().getColor(R.color.white_feedback)).isDialog(true).isCyclic(isTimeCycle).setLayoutRes(R.layout.road_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData triggers onTimeSelect with the chosen Date before the
                                // dialog closes; dismissing first would lose the selection.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                }).setRangDate(startCalendar,endCalendar).build();
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            // Unlike the options picker, this dialog spans the full width with zero side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }


    /**
     * Declared here but set to null before any constructor body runs; only setDateRange changes
     * it.
     */
    private Calendar startCalendar = null;    //开始时间

    private Calendar endCalendar = null;      //结束时间


    public int getSelectMode() {
        return selectMode;
    }

    /**
     * Only rewires input and click handling; no picker is built here, so a picker mode works only
     * if its picker was built at construction.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        setEvent();
    }

    public String getTitleName() {
        return strTitle;
    }

    public void setFoucus(boolean foucus) {
        // The field's input handling and its cursor are switched together, so false also hides the
        // cursor.
        editText.setInterceptEvent(foucus);
        editText.setCursorVisible(foucus);
    }

    public void setTitleText(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            textTitle.setText(titleText);
        }
    }

    /**
     * Returns an empty string instead of the title when the title view shows no text.
     */
    public String getTitleText() {
        if (!TextUtils.isEmpty(textTitle.getText().toString())) {
            return textTitle.getText().toString();
        } else {
            return "";
        }
    }

    public void setEditHintText(String editHint) {
        if (!TextUtils.isEmpty(editHint)) {
            editText.setHint(editHint);
        }
    }

    /**
     * The parameter shadows the field, so the view is reached through this.editText; null and ""
     * both clear the text, and only non-empty text resets the colour.
     */
    public void setEditText(String editText) {
        if (!TextUtils.isEmpty(editText)) {
            this.editText.setText(editText);
            this.editText.setTextColor(editTextcolor);
        } else {
            this.editText.setText("");
        }
        // Uses the argument rather than the view's text, which matches because the view was just
        // set from it.
        showRightImage(editText);
    }

    public String getEditHintText() {
        // Needs a hint to be set through the attribute or setEditHintText; getHint returns null
        // otherwise.
        return editText.getHint().toString();
    }

    public String getEditText() {
        return editText.getText().toString();
    }

    public void setEditColor(int color){
        editText.setTextColor(color);
    }

    /**
     * Needs optionsPickerView, which initView builds only in single and NONE_CLICK modes. The list
     * is copied before being handed to the picker, so later changes to lists are not seen.
     */
    public void notifyDataSetChanged(List<T> lists) {
        dataList.clear();
        dataList.addAll(lists);
        optionsPickerView.setPicker(dataList);
    }

    /**
     * 禁止编辑
     * 设置当文本内容过长时，一行显示不下时在结尾以省略号显示
     */
    public void setEllipsize(){
        // A null KeyListener stops typing while the text stays selectable; single line plus END
        // ellipsis truncates long text with trailing dots.
        editText.setKeyListener(null);
        editText.setSingleLine();
        editText.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 设置时间选择器可选时间范围
     * @param startCalendar：开始时间
     * @param endCalendar：结束时间
     */
    public void setDateRange(Calendar startCalendar,Calendar endCalendar){
        // Rebuilds the time picker with the new range whatever the select mode is; a null argument
        // leaves that end open.
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        initTimePickViewDialog(mContext);
    }

    /**
     * Opens the options picker directly, with no empty-list check and no listener check, unlike
     * the tap handler.
     */
    public void showPickVerView() {
        if (optionsPickerView != null) {
            optionsPickerView.show();
        }
    }

    /**
     * 隐藏右侧箭头  防止编辑框 出现？ 标志
     */
    public void setHideRightArrow() {
        // Clears the edit field's compound drawables, the drawableRight icon, and leaves arrowImg
        // untouched.
        editText.setCompoundDrawables(null, null, null, null);
    }

    /**
     * 控制右侧箭头 是否显示
     *
     * @param isHideRightArrow true 为隐藏
     */
    public void setHideRightArrow(boolean isHideRightArrow) {
        // Only toggles visibility; the image set by showRightImage is kept.
        if (isHideRightArrow) {
            arrowImg.setVisibility(GONE);
        } else {
            arrowImg.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置可编辑选择的字符过滤动作
     * @param filters  过滤辅组
     */
    public void setFilter(InputFilter[] filters) {
        // Filters apply only in mode none, where the field is editable; in other modes the call is
        // ignored.
        if (selectMode == SELECT_MODE_NONE) {
            editText.setFilters(filters);
        }
    }
}
