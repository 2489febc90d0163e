/*
 * A form row that shows a title, an optional required-mark, an input field and a right-hand arrow,
 * and either lets the user type into the field or opens a chooser when the row is tapped. Each
 * constructor reads XML attributes first, then overwrites some fields with its own arguments, and
 * then calls initView, which builds the chooser for the current selectMode, applies every field to
 * the inflated views and wires events through setEvent. Mode 0 attaches a TextWatcher that
 * recolours the text, swaps the arrow and reports the text. The other modes disable the field and
 * handle taps on the content row. Chooser results are never written into the field here; they only
 * reach the registered listeners.
 */
package com.alvivik.szwh.ui.view;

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
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseMultChoiceBean;
import com.alvivik.szwh.ui.view.dialog.MultipleChoiceDialog;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.utils.DimenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * T is the item type handed to the single-choice picker through notifyDataSetChanged and
 * setPicker.
 */
public class OptionLayout<T> extends LinearLayout {
    /**
     * The mode values are compared with selectMode, which comes from the option_select_mode
     * attribute or from a constructor argument. 0 is typed input, 1 is the single-choice picker, 2
     * is the multi-choice dialog, 3 is the time picker, 4 forwards taps to OnItemClickListener,
     * and 5 opens the multi-choice dialog without checking for a listener. The constants are
     * private, so outside callers pass the raw numbers.
     */
    private static final int SELECT_MODE_NONE = 0;
    private static final int SELECT_MODE_SINGLE = 1;
    private static final int SELECT_MODE_MULTI = 2;
    private static final int SELECT_MODE_TIME = 3;
    /**
     * none Click=4
     */
    private static final int NONE_CLICK = 4;
    private static final int SELECT_MODE_OPTION = 5;
    private OnTextWatcherListener onTextWatcherListener;
    private OnTimePickViewListener onTimePickViewListener;
    /**
     * 标题名
     */
    private String strTitle;
    /**
     * 输入提示信息
     */
    private String editHint;
    /**
     * 是否隐藏标题
     */
    private boolean isHideTitle = false;
    /**
     * 是否隐藏向右箭头
     */
    private boolean isHideRightArrow = false;
    /**
     * 是否显示必填
     */
    private boolean isImportant = false;
    /**
     * 必填提示点：0不显示，1显示，2透明占位
     */
    private int pointViewFlag = 0;
    /**
     * 是否需要改变箭头颜色
     */
    private boolean isNeedChangeRightArrow = true;
    /**
     * 编辑框字体颜色
     */
    private int editTextcolor = getResources().getColor(R.color.color_da942f);
    /**
     * 标题字体颜色
     */
    private int titleTextcolor = getResources().getColor(R.color.color_666666);
    /**
     * 右侧显示的小图标
     */
    private Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_right_gray_arrow);
    /**
     * 内容位置
     */
    private int gravity = 0;//1:居中 ,2,居左
    /**
     * 编辑内容字体大小
     */
    private int textsize = 13;
    /**
     * 标题字体大小
     */
    private int titlesize = 13;
    /**
     * 单选弹出模式，多选模式，时间选择
     */
    private int selectMode = SELECT_MODE_NONE;
    /**
     * 时间选择框字体大小
     */
    private int timeSize = 19;
    /**
     * 上边距
     */
    private int paddingtop = 10;
    /**
     * 下边距
     */
    private int paddingbottom = 10;
    /**
     * 左边边距
     */
    private int paddingleft = 0;
    /**
     * 右边距
     */
    private int paddingright = 10;
    /**
     * 编辑框类型
     */
    private int inputType = -1;
    /**
     * 需要保留的小数位数
     */
    private int decimaldigits = 0;
    /**
     * Picks the time picker columns in initTimePickViewDialog: 0 gives year, month and day; 1 adds
     * hour and minute; 2 adds seconds; 3 adds only the hour. Any other value keeps the date-only
     * columns.
     */
    private int timeMode = 0;
    /**
     * 0 builds the single picker from pickerview_custom_options with one finish button. Any other
     * value uses pickerview_top_options, which has confirm and cancel buttons.
     */
    private int singleSelectMode = 0;
    /**
     * 是否隐藏底部分割线
     */
    private boolean hideBottomView = false;
    /**
     * 是否显示加粗
     */
    private boolean isBlod = false;
    /**
     * When non-null it replaces the row background. Whether the bottom divider shows is still
     * decided by hideBottomView afterwards.
     */
    private Drawable bgDrawable;
    /**
     * 单选选择框
     */
    private OptionsPickerView optionsPickerView;
    /**
     * 多选弹出框
     */
    private MultipleChoiceDialog multipleChoiceDialog;
    /**
     * 日期选择框
     */
    private TimePickerView timePickerView;
    /**
     * Passed to isCyclic, so the time wheels wrap from their last value back to their first.
     */
    private boolean isTimeCycle = true;
    /**
     * Holds the single-picker items, filled only by notifyDataSetChanged. In mode 1, whether it is
     * empty decides between opening the picker and the empty-data handling.
     */
    private List<T> dataList = new ArrayList<>();
    private Context mContext;
    private LinearLayout contentView;
    private OnItemSelectListener onItemSelectListener;
    private OnItemClickListener onItemClickListener;
    private TextView textTitle;
    private LinearLayout editLayout;
    private TextView textPoint;
    private LinearLayout bgLayout;
    private ImageView arrowImg;
    private View bottomView;
    private LinearLayout contentLayout;
    /**
     * The field's setInterceptEvent flag is set in initView, setEvent and setFoucus.
     */
    private NoInterceptEventEditText editText;
    /**
     * Kept in a field so setEvent can remove it before adding it, which keeps exactly one
     * registration however often setSelectMode runs.
     */
    private TextWatcher textWatcher;
    /**
     * A compound drawable drawn inside the field itself, separate from arrowImg and rightDrawable.
     */
    private Drawable drawableRight;
    private MultipleChoiceListener multipleChoiceListener;
    /**
     * The start and end bounds are read only when the time picker is built, so changing them goes
     * through setDateRange, which rebuilds the picker.
     */
    private Calendar startCalendar = null;
    private Calendar endCalendar = null;
    /**
     * The upper bound handed to PointLengthFilter by setNumberType. Storing a new value does not
     * reapply any filter.
     */
    private int maxValue;
    private OnPickerEmptySelectListener onPickerEmptySelectListener;
    private OnPickClickListener onPickClickListener;

    /**
     * Inflation constructor: attributes from XML, then the views.
     */
    public OptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute(context, attrs);
        initView(context);

    }

    public OptionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
        initView(context);
    }

    public OptionLayout(Context context) {
        super(context);
        initAttribute(context, null);
        initView(context);
    }

    /**
     * Programmatic constructor. initAttribute runs with null attrs, so every field gets its
     * styleable default. The arguments are assigned after that so they override it, and before
     * initView so they take effect.
     */
    public OptionLayout(Context context, int selectMode, boolean isHideRightArrow) {
        super(context);
        initAttribute(context, null);
        this.selectMode = selectMode;
        this.isHideRightArrow = isHideRightArrow;
        initView(context);
    }

    /**
     * Sets every layout argument, including title size and colour, before the view is built.
     */
    public OptionLayout(Context context, int selectMode, int gravity, boolean isHideTitle, boolean hideBottomView, boolean hideRightArrow, int titlesize, int textsize, int titleColor, int editTextcolor) {
        super(context);
        initAttribute(context, null);
        this.selectMode = selectMode;
        this.gravity = gravity;
        this.isHideTitle = isHideTitle;
        this.hideBottomView = hideBottomView;
        this.isHideRightArrow = hideRightArrow;
        this.titlesize = titlesize;
        this.textsize = textsize;
        titleTextcolor = titleColor;
        this.editTextcolor = editTextcolor;
        initView(context);
    }


    /**
     * The title size and title colour keep their attribute or initializer values; only the content
     * size and colour are taken from the arguments.
     */
    public OptionLayout(Context context, int selectMode, int gravity, boolean isHideTitle, boolean hideBottomView, boolean hideRightArrow, int textsize, int editTextcolor) {
        super(context);
        initAttribute(context, null);
        this.selectMode = selectMode;
        this.gravity = gravity;
        this.isHideTitle = isHideTitle;
        this.hideBottomView = hideBottomView;
        this.isHideRightArrow = hideRightArrow;

        this.textsize = textsize;
        this.editTextcolor = editTextcolor;
        initView(context);
    }

    /**
     * Like the previous constructor, but also takes the title colour.
     */
    public OptionLayout(Context context, int selectMode, int gravity, boolean isHideTitle, boolean hideBottomView, boolean hideRightArrow, int textsize, int titleTextcolor, int editTextcolor) {
        super(context);
        initAttribute(context, null);
        this.selectMode = selectMode;
        this.gravity = gravity;
        this.isHideTitle = isHideTitle;
        this.hideBottomView = hideBottomView;
        this.isHideRightArrow = hideRightArrow;
        this.textsize = textsize;
        this.titleTextcolor = titleTextcolor;
        this.editTextcolor = editTextcolor;
        initView(context);
    }

    /**
     * Also carries the numeric input settings, which initView applies through
     * setNumberType(inputType, decimaldigits, maxValue).
     */
    public OptionLayout(Context context, int selectMode, int inputType, int maxValue, int decimaldigits, int gravity, boolean isHideTitle, boolean hideBottomView, boolean hideRightArrow, int textsize, int titleTextcolor, int editTextcolor) {
        super(context);
        initAttribute(context, null);
        this.selectMode = selectMode;
        this.inputType = inputType;
        this.maxValue = maxValue;
        this.decimaldigits = decimaldigits;
        this.gravity = gravity;
        this.isHideTitle = isHideTitle;
        this.hideBottomView = hideBottomView;
        this.isHideRightArrow = hideRightArrow;
        this.textsize = textsize;
        this.titleTextcolor = titleTextcolor;
        this.editTextcolor = editTextcolor;
        initView(context);
    }


    public void setOnTextWatcherListener(OnTextWatcherListener onTextWatcherListener) {
        this.onTextWatcherListener = onTextWatcherListener;
    }

    public void setOnTimePickViewListener(OnTimePickViewListener onTimePickViewListener) {
        this.onTimePickViewListener = onTimePickViewListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public OnPickerEmptySelectListener getOnPickerEmptySelectListener() {
        return onPickerEmptySelectListener;
    }

    public void setOnPickerEmptySelectListener(OnPickerEmptySelectListener onPickerEmptySelectListener) {
        this.onPickerEmptySelectListener = onPickerEmptySelectListener;
    }

    public void setOnPickClickListener(OnPickClickListener onPickClickListener) {
        this.onPickClickListener = onPickClickListener;
    }

    /**
     * Must run before initView, because initView reads every field it sets. Because it also
     * assigns selectMode and the other fields, the constructors set their own values after calling
     * it.
     */
    private void initAttribute(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptionLayout, 0, 0);
        if (typedArray == null) {
            return;
        }
        try {
            // An integer attribute defaulting to 0, so a row without the attribute is a
            // typed-input row.
            selectMode = typedArray.getInt(R.styleable.OptionLayout_option_select_mode, SELECT_MODE_NONE);
            // Both the title and the hint stay null when their attribute is absent; initView then
            // leaves the layout's own text in place.
            strTitle = typedArray.getString(R.styleable.OptionLayout_option_title_name);
            editHint = typedArray.getString(R.styleable.OptionLayout_option_content_hint);
            isHideRightArrow = typedArray.getBoolean(R.styleable.OptionLayout_option_hide_right_arrow, isHideRightArrow);
            isHideTitle = typedArray.getBoolean(R.styleable.OptionLayout_option_hide_title, isHideTitle);
            editTextcolor = typedArray.getColor(R.styleable.OptionLayout_option_edit_textcolor, editTextcolor);
            titleTextcolor = typedArray.getColor(R.styleable.OptionLayout_option_title_textcolor, titleTextcolor);
            gravity = typedArray.getInt(R.styleable.OptionLayout_option_content_gravity, gravity);
            bgDrawable = typedArray.getDrawable(R.styleable.OptionLayout_option_bg_drawable);
            textsize = typedArray.getInteger(R.styleable.OptionLayout_option_content_size, textsize);
            titlesize = typedArray.getInteger(R.styleable.OptionLayout_option_title_size, titlesize);
            // getDrawable has no fallback, so without the attribute rightDrawable becomes null and
            // the gray-arrow initializer is lost. showRightImage then chooses the arrow from the
            // content instead.
            rightDrawable = typedArray.getDrawable(R.styleable.OptionLayout_option_right_drawable);
            paddingtop = typedArray.getInteger(R.styleable.OptionLayout_option_padding_top, paddingtop);
            paddingbottom = typedArray.getInteger(R.styleable.OptionLayout_option_padding_bottom, paddingbottom);
            paddingleft = typedArray.getInteger(R.styleable.OptionLayout_option_padding_left, paddingleft);
            paddingright = typedArray.getInteger(R.styleable.OptionLayout_option_padding_right, paddingright);
            timeMode = typedArray.getInteger(R.styleable.OptionLayout_option_time_mode, timeMode);
            singleSelectMode = typedArray.getInteger(R.styleable.OptionLayout_option_single_select_mode, singleSelectMode);
            timeSize = typedArray.getInteger(R.styleable.OptionLayout_option_time_textsize, timeSize);
            inputType = typedArray.getInt(R.styleable.OptionLayout_opt_input_type, inputType);
            decimaldigits = typedArray.getInteger(R.styleable.OptionLayout_option_decimal_digits, decimaldigits);
            maxValue = typedArray.getInteger(R.styleable.OptionLayout_option_max_value, maxValue);
            drawableRight = typedArray.getDrawable(R.styleable.OptionLayout_option_right_edit_drawable);
            hideBottomView = typedArray.getBoolean(R.styleable.OptionLayout_option_is_hide_bottom_view, hideBottomView);
            isBlod = typedArray.getBoolean(R.styleable.OptionLayout_option_is_content_blod, isBlod);
            isTimeCycle = typedArray.getBoolean(R.styleable.OptionLayout_option_time_is_cycle, isTimeCycle);
            isImportant = typedArray.getBoolean(R.styleable.OptionLayout_option_is_important, isImportant);
            pointViewFlag = typedArray.getInt(R.styleable.OptionLayout_option_input_point_flag, pointViewFlag);
            isNeedChangeRightArrow = typedArray.getBoolean(R.styleable.OptionLayout_option_is_change_right_arrow, isNeedChangeRightArrow);
        } finally {
            // Recycling in finally returns the array even if a read throws.
            typedArray.recycle();
        }
    }

    /**
     * The chooser is built before the layout is inflated. Modes 2 and 5 share
     * multipleChoiceDialog, modes 1 and 4 both build optionsPickerView, and mode 0 builds nothing.
     * Later calls that use a chooser therefore need the mode that created it.
     */
    private void initView(Context context) {
        mContext = context;
        if (selectMode == SELECT_MODE_MULTI || selectMode == SELECT_MODE_OPTION) {//多选
            multipleChoiceDialog = new MultipleChoiceDialog();
            multipleChoiceDialog.create(context);
        } else if (selectMode == SELECT_MODE_SINGLE || selectMode == NONE_CLICK) {//单选
            initCustomPickerDialog(context);
        } else if (selectMode == SELECT_MODE_TIME) {//时间选择
            initTimePickViewDialog(context);
        }
        // Inflating with a null root drops the root's layout params, so explicit MATCH_PARENT by
        // WRAP_CONTENT params are passed to addView.
        contentView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_option, null, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentView, params);
        textTitle = contentView.findViewById(R.id.text_title_name);
        editLayout = contentView.findViewById(R.id.lin_edit_content);
        editText = contentView.findViewById(R.id.edit_content);
        arrowImg = contentView.findViewById(R.id.img_opstion);
        contentLayout = contentView.findViewById(R.id.lin_content_layout);
        bgLayout = contentView.findViewById(R.id.lin_option_bg);
        bottomView = contentView.findViewById(R.id.view_option_bottom);
        textPoint = contentView.findViewById(R.id.text_import_point);
        // setEvent sets the same flag again for mode 0.
        if (selectMode == SELECT_MODE_NONE) {
            editText.setInterceptEvent(true);
        }
        if (bgDrawable != null) {
            bgLayout.setBackground(bgDrawable);
            bottomView.setVisibility(GONE);
        } else {
            bottomView.setVisibility(VISIBLE);
        }
        // Runs after the background check, so this flag alone sets the divider's final visibility.
        if (hideBottomView) {
            bottomView.setVisibility(GONE);
        } else {
            bottomView.setVisibility(VISIBLE);
        }
        // Horizontal padding is fixed at 5dp. Top and bottom are dp values from the attributes;
        // the default 10 becomes dpTopx(10) pixels.
        bgLayout.setPadding(DisplayUtil.dpTopx(5), DisplayUtil.dpTopx(paddingtop), DisplayUtil.dpTopx(5), DisplayUtil.dpTopx(paddingbottom));
        editLayout.setPadding(DisplayUtil.dpTopx(paddingleft), 0, DisplayUtil.dpTopx(paddingright), 0);
        // 0 removes the marker, 1 shows it, and 2 hides it but keeps its space so rows still line
        // up.
        if (pointViewFlag == 0) {
            textPoint.setVisibility(GONE);
        } else if (pointViewFlag == 1) {
            textPoint.setVisibility(VISIBLE);
        } else if (pointViewFlag == 2) {
            textPoint.setVisibility(INVISIBLE);
        }
        // isImportant forces the marker visible even when the flag is 0 or 2.
        if (isImportant) {
            textPoint.setVisibility(VISIBLE);
        }
        setConGravity(gravity);

        if (isHideTitle) {
            textTitle.setVisibility(GONE);
        }
        arrowImg.setImageDrawable(rightDrawable);
        if (isHideRightArrow) {
            arrowImg.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(strTitle)) {
            textTitle.setText(strTitle);
        }
        editText.setTextColor(editTextcolor);
        // Sizes are treated as sp, so the default 13 gives 13sp text.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titlesize);
        textTitle.setTextColor(titleTextcolor);
        if (isBlod) {
            editText.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        }
        if (drawableRight != null) {
            // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds
            // are set to the drawable's minimum size first.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            editText.setCompoundDrawables(null, null, drawableRight, null);
            editText.setCompoundDrawablePadding(DisplayUtil.dpTopx(2));
        }
        // With the default inputType of -1 no branch matches, and the layout's own input type
        // stays.
        setNumberType(inputType, decimaldigits, maxValue);
        if (!TextUtils.isEmpty(editHint)) {
            editText.setHint(editHint);
        }
        // Sets the starting arrow from the field's current text.
        showRightImage(editText.getText().toString());
        setEvent();
    }

    /**
     * 0 aligns the content right, 1 centres it, and 2 aligns it left with a 10dp left margin on
     * the field. Other values are stored but change no view.
     */
    public void setConGravity(int gravity) {
        this.gravity = gravity;
        switch (this.gravity) {
            case 0:
                editLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
            case 1:
                editLayout.setGravity(Gravity.CENTER);
                editText.setGravity(Gravity.CENTER);
                break;
            case 2:
                editLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                // The cast needs the field's parent in layout_option to be a LinearLayout.
                LayoutParams params = (LayoutParams) editText.getLayoutParams();
                params.leftMargin = DisplayUtil.dpTopx(10);
                editText.setLayoutParams(params);
                break;
        }
    }

    /**
     * Called from initView and setSelectMode. Mode 0 makes the field editable and watches it.
     * Every other mode disables the field and answers taps on contentLayout according to
     * selectMode at the moment of the tap.
     */
    private void setEvent() {
        if (selectMode == SELECT_MODE_NONE) {
            editText.setInterceptEvent(true);
            editText.setEnabled(true);
            if (textWatcher == null) textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each edit restores editTextcolor, undoing any colour set by setEditColor.
                    editText.setTextColor(editTextcolor);
                    showRightImage(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reports the whole text after each change, including changes made by
                    // setEditText.
                    if (onTextWatcherListener != null) {
                        onTextWatcherListener.afterTextChanged(s.toString());
                    }
                }
            };
            editText.removeTextChangedListener(textWatcher);
            editText.addTextChangedListener(textWatcher);
        } else {
            editText.setInterceptEvent(false);
            // A disabled field can't be typed into; the choosers open from the row listener
            // instead.
            editText.setEnabled(false);
            contentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing happens without onItemSelectListener. With an empty dataList,
                    // onPickClickListener is tried first, then onPickerEmptySelectListener, and
                    // the no-data toast comes last. For example, an empty list with neither
                    // listener set shows the toast.
                    if (selectMode == SELECT_MODE_SINGLE) {//弹出单选
                        if (onItemSelectListener != null) {
                            if (dataList.isEmpty()) {
                                if (onPickClickListener != null) {
                                    onPickClickListener.onClick(view);
                                } else {
                                    if (onPickerEmptySelectListener != null) {
                                        onPickerEmptySelectListener.showEmpty(view);
                                    } else {
                                        AppUtil.toast(mContext, "暂无数据");
                                    }
                                }

                            } else {
                                optionsPickerView.show();
                            }
                        }
                    } else if (selectMode == SELECT_MODE_MULTI) {//弹出多选
                        // The dialog opens only once a listener was given through
                        // setMultipleChoiceListener. When its list is empty, onPickClickListener
                        // is preferred over the toast.
                        if (multipleChoiceDialog.getOnMultipleListener() != null) {
                            if (multipleChoiceDialog.isEmptyList()) {
                                if (onPickClickListener != null) {
                                    onPickClickListener.onClick(view);
                                } else {
                                    AppUtil.toast(mContext, "暂无数据");
                                }
                            } else {
                                multipleChoiceDialog.showDialog();
                            }
                        }
                    } else if (selectMode == SELECT_MODE_TIME) {//弹出时间选择
                        // Both the listener and a built picker are required, or the tap is
                        // ignored.
                        if (onTimePickViewListener != null) {
                            if (timePickerView != null) {
                                timePickerView.show();
                            }
                        }
                    } else if (selectMode == SELECT_MODE_OPTION) {//弹出选项框
                        // Unlike mode 2, no listener is required and onPickClickListener is not
                        // consulted.
                        if (multipleChoiceDialog.isEmptyList()) {
                            AppUtil.toast(mContext, "暂无数据");
                        } else {
                            multipleChoiceDialog.showDialog();
                        }
                    } else if (selectMode == NONE_CLICK) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(view);
                        }
                    }
                }
            });
        }

    }

    /**
     * Type 1 is integer input. Type 2 is decimal input: with point > 0 a PointLengthFilter gets
     * the digit count, plus a max when max > 0; with point 0 the input falls back to integers and
     * a filter is added only when max > 0. Type 3 adds a filter with its show-type flag set. Type
     * 5 accepts only minus and digits, at most 3 characters, so "-12" fits. Other types leave the
     * field unchanged.
     */
    public void setNumberType(int type, int point, int max) {
        if (type == 1) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == 2) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (point > 0) {
                PointLengthFilter filter = new PointLengthFilter();
                if (max > 0) {
                    filter.setSetShowType(false);
                    filter.setSetlimit(false);
                    filter.setMaxValue(max);
                } else {
                    filter.setSetlimit(true);
                }
                filter.setDecimaldigits(point);
                // setFilters replaces every filter on the field, including any set through
                // setFilter.
                editText.setFilters(new InputFilter[]{filter});
            } else if (point == 0) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                if (max > 0) {
                    PointLengthFilter filter = new PointLengthFilter();
                    filter.setSetShowType(false);
                    filter.setSetlimit(false);
                    filter.setMaxValue(max);
                    filter.setDecimaldigits(point);
                    editText.setFilters(new InputFilter[]{filter});
                }

            }

        } else if (type == 3) {
            PointLengthFilter filter = new PointLengthFilter();
            filter.setSetShowType(true);
            filter.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[]{filter});

        } else if (type == 5) {
            editText.setKeyListener(DigitsKeyListener.getInstance("-0123456789"));
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }
    }

    /**
     * An explicit rightDrawable always wins. Otherwise, when isNeedChangeRightArrow is true,
     * non-empty content gives the yellow arrow and empty content the gray one; for example "A"
     * shows yellow and "" shows gray. With the flag off, the arrow stays gray.
     */
    private void showRightImage(String content) {
        //显示指定右侧箭头
        if (rightDrawable != null) {
            arrowImg.setImageDrawable(rightDrawable);
        } else {
            if (isNeedChangeRightArrow) {
                if (!TextUtils.isEmpty(content)) {
                    arrowImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_right_yellow_arrow));
                } else {
                    arrowImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_right_gray_arrow));
                }
            } else {
                arrowImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_right_gray_arrow));
            }
        }
    }

    /**
     * Builds the single-choice picker as a bottom dialog. Its select callback only forwards the
     * three wheel positions to onItemSelectListener.
     */
    private void initCustomPickerDialog(Context context) {
        if (singleSelectMode == 0) {
            optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(options1, option2, options3, v);
                    }
                }
            }).setOutSideCancelable(true)
                    .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView ivFinish = v.findViewById(R.id.tv_option_finish);

                            ivFinish.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The builder calls customLayout during build, before
                                    // optionsPickerView is assigned, but this click runs later, so
                                    // the field is set by then. returnData passes the current
                                    // wheel positions to the select callback above, and dismiss
                                    // closes the dialog.
                                    optionsPickerView.returnData();
                                    optionsPickerView.dismiss();
                                }
                            });

                        }
                    })
                    .isDialog(true)
                    .setCyclic(false, false, false)
                    .build();
        } else {
            optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(options1, option2, options3, v);
                    }
                }
            }).setOutSideCancelable(true)
                    .setLayoutRes(R.layout.pickerview_top_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvSure = v.findViewById(R.id.text_picker_single_sure);
                            tvSure.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    optionsPickerView.returnData();
                                    optionsPickerView.dismiss();
                                }
                            });
                            v.findViewById(R.id.text_picker_single_cancel).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel closes the dialog without returnData, so no selection
                                    // is reported.
                                    optionsPickerView.dismiss();
                                }
                            });
                        }
                    })
                    .isDialog(true)
                    .setCyclic(false, false, false)
                    .build();
        }
        // A dialog exists because isDialog(true) was set.
        Dialog mPickerDialog = optionsPickerView.getDialog();
        if (mPickerDialog != null) {
            // The container is the screen width minus 30dp; on a 1080px screen at density 3 that
            // is 1080 - 90 = 990px, pinned to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(UIUtil.getScreenWidth(context) - DimenUtil.dip2px(context, 30),
                    LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mPickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }

    /**
     * Rebuilds the time picker from scratch each call, replacing any earlier one, so timeMode,
     * timeSize, isTimeCycle and the date range all apply only at build time. setTimeMode and
     * setDateRange call it whatever selectMode is.
     */
    private void initTimePickViewDialog(Context context) {
        // The six flags follow the year, month, day, hour, minute, second order of the label list
        // below.
        boolean[] mTypes = new boolean[]{true, true, true, false, false, false};
        if (timeMode == 0) {
            mTypes = new boolean[]{true, true, true, false, false, false};
        } else if (timeMode == 1) {
            mTypes = new boolean[]{true, true, true, true, true, false};
        } else if (timeMode == 2) {
            mTypes = new boolean[]{true, true, true, true, true, true};
        } else if (timeMode == 3) {
            mTypes = new boolean[]{true, true, true, true, false, false};
        }
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (onTimePickViewListener != null) {
                    onTimePickViewListener.onTimePickSelect(date, v);
                }
            }
        }).setContentTextSize(timeSize)
                .setType(mTypes)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.3f)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.white_feedback))
                .isDialog(true)
                .isCyclic(isTimeCycle)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSure = v.findViewById(R.id.tv_finish);
                        tvSure.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the wheel date to onTimeSelect, which
                                // forwards it to onTimePickViewListener.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .setRangDate(startCalendar, endCalendar).build();

        Dialog mPickerDialog = timePickerView.getDialog();
        if (mPickerDialog != null) {
            // The time picker spans the full width, with both side margins zeroed.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mPickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    public int getSelectMode() {
        return selectMode;
    }

    /**
     * Only rewires the tap and text handling. It doesn't build a chooser for the new mode; only
     * those made in initView, setTimeMode or setDateRange exist.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        setEvent();
    }

    public void setLength(int length) {
        // The length must lie within the current text, because it is used as the cursor position.
        editText.setSelection(length);
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
        initTimePickViewDialog(mContext);
    }

    /**
     * Returns the title from the attribute, not text set by setTitleText.
     */
    public String getTitleName() {
        return strTitle;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Sets the field's intercept flag and cursor visibility together.
     */
    public void setFoucus(boolean focus) {
        editText.setInterceptEvent(focus);
        editText.setCursorVisible(focus);
    }

    /**
     * Empty or null titles are ignored, so this can't clear the title.
     */
    public void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            textTitle.setText(title);
        }
    }

    public String getTitleText() {
        String str = "";
        if (!TextUtils.isEmpty(textTitle.getText().toString())) {
            str = textTitle.getText().toString();
        }
        return str;
    }

    public void setTitleColor(int color) {
        titleTextcolor = color;
        textTitle.setTextColor(titleTextcolor);
    }

    public void setEditHintText(String hintText) {
        if (!TextUtils.isEmpty(hintText)) {
            editText.setHint(hintText);
        }
    }

    /**
     * Non-empty text is shown in editTextcolor, and null or empty clears the field. In mode 0 the
     * watcher also fires, so onTextWatcherListener hears about programmatic changes too.
     */
    public void setEditText(String editText) {
        if (!TextUtils.isEmpty(editText)) {
            this.editText.setText(editText);
            this.editText.setTextColor(editTextcolor);
        } else {
            this.editText.setText("");
        }
        showRightImage(editText);
    }

    /**
     * In mode 3 with non-empty text, the text is parsed with the pattern and the picker opens on
     * that date. A later rebuild by setTimeMode or setDateRange discards the date.
     */
    public void setEditText(String editText, String patten) {
        setEditText(editText);
        if (selectMode == SELECT_MODE_TIME) {
            if (!TextUtils.isEmpty(editText)) {
                Calendar mCalendar = TimeUtils.getCalendar(editText, patten);
                timePickerView.setDate(mCalendar);
            }
        }

    }

    /**
     * Expects a hint to be set, by the layout, the attribute or setEditHintText.
     */
    public String getEditHintText() {
        return editText.getHint().toString();
    }

    public String getEditText() {
        return editText.getText().toString();
    }

    /**
     * The colour lasts until the next edit in mode 0, or until setEditText with non-empty text,
     * both of which restore editTextcolor.
     */
    public void setEditColor(int color) {
        this.editText.setTextColor(color);
    }

    /**
     * Delegates to the dialog, so the row must have been built in mode 2 or 5.
     */
    public void setMultipleChoiceListener(MultipleChoiceListener multipleChoiceListener) {
        multipleChoiceDialog.setMultipleChoiceListener(multipleChoiceListener);
    }

    /**
     * Copies the items into dataList and hands the same list to the picker. Needs a row built in
     * mode 1 or 4.
     */
    public void notifyDataSetChanged(List<T> data) {
        dataList.clear();
        dataList.addAll(data);
        optionsPickerView.setPicker(dataList);
    }

    public void notifyMultipleDataSetChanged(List<BaseMultChoiceBean> data) {
        multipleChoiceDialog.notifyDataSetChanged(data);
    }

    public void resetMultipleDataSet() {
        multipleChoiceDialog.neednotifyDataSetChanged();
    }

    /**
     * Adds a watcher that caps the typed value. When the text is longer than one character and its
     * value exceeds maxValue, the character before the last is deleted; with max 100, "1000"
     * becomes "100". Otherwise a leading 0 not followed by a dot is removed, so "05" becomes "5"
     * while "0.5" stays. Changing the Editable here triggers afterTextChanged again, which repeats
     * the check. Each call adds another watcher.
     */
    protected void setTextWatcher(final NoInterceptEventEditText edtext, final float maxValue) {
        edtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                if (s.toString().length() > 1) {
                    if (Float.parseFloat(editable) > maxValue) {
                        s.replace(s.length() - 2, s.length() - 1, "");
                    } else {
                        // 去掉多余的前导0
                        if (editable.startsWith("0") && !editable.substring(editable.indexOf("0") + 1).startsWith(".")) {
                            s.replace(0, 1, "");
                        }
                    }

                }
            }
        });
    }

    /**
     * A null key listener stops typing, and the text is shown on one line cut off with an ellipsis
     * at the end.
     */
    public void setEllipsize() {
        editText.setKeyListener(null);
        editText.setSingleLine();
        editText.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setMultiline() {
        editText.setSingleLine(false);
    }

    /**
     * The range is read only when the picker is built, so the picker is rebuilt here.
     */
    public void setDateRange(Calendar startTime, Calendar endTime) {
        startCalendar = startTime;
        endCalendar = endTime;
        initTimePickViewDialog(mContext);
    }

    /**
     * Shows every chooser that exists, checking the two independently.
     */
    public void showPickVerView() {
        if (optionsPickerView != null) {
            optionsPickerView.show();
        }
        if (multipleChoiceDialog != null) {
            multipleChoiceDialog.showDialog();
        }
    }

    /**
     * Removes the drawables inside the field, such as drawableRight; arrowImg is left alone.
     */
    public void setHideRightArrow() {
        editText.setCompoundDrawables(null, null, null, null);
    }
    /**
     * Toggles arrowImg, the separate arrow beside the field.
     */
    public void setHideRightArrow(boolean hide) {
        if(hide){
            arrowImg.setVisibility(GONE);
        }else{
            arrowImg.setVisibility(VISIBLE);
        }
    }

    /**
     * Only typed-input rows accept filters, and these replace any filters set by setNumberType.
     */
    public void setFilter(InputFilter[] filters) {
        if (selectMode == SELECT_MODE_NONE) {
            editText.setFilters(filters);
        }
    }

    /**
     * setSelectMode runs first, so the row's tap handling matches the new mode before the layout
     * changes are applied.
     */
    public void setShowDetail(int selectMode, int gravity, boolean isHideRightIcon, int titleTextColor) {
        setSelectMode(selectMode);
        setConGravity(gravity);
        setHideRightArrow(isHideRightIcon);
        setTitleColor(titleTextColor);
    }


    /**
     * rightpadding is in dp and replaces only the right padding of the edit area; the left side
     * keeps paddingleft.
     */
    public void setShowDetail(int selectMode, int gravity, boolean isHideRightIcon, int titleTextColor, int rightpadding) {
        setSelectMode(selectMode);
        setConGravity(gravity);
        setHideRightArrow(isHideRightIcon);
        setTitleColor(titleTextColor);
        this.paddingright=rightpadding;
        editLayout.setPadding(DisplayUtil.dpTopx(paddingleft), 0, DisplayUtil.dpTopx(paddingright), 0);

    }


    /**
     * Receives the date chosen in the time picker.
     */
    public interface OnTimePickViewListener {
        public void onTimePickSelect(Date date, View v);
    }

    /**
     * Receives the whole field text after each change in mode 0.
     */
    public interface OnTextWatcherListener {
        public void afterTextChanged(String editContent);
    }

    /**
     * Receives the selected positions of the picker's three wheels.
     */
    public interface OnItemSelectListener {
        public void onItemSelect(int options1, int option2, int options3, View v);
    }

    /**
     * Handed to MultipleChoiceDialog through setMultipleChoiceListener.
     */
    public interface MultipleChoiceListener {
        public void onSingleSelect(List<BaseMultChoiceBean> chooseList);
    }

    /**
     * Receives taps on the content row in mode 4.
     */
    public interface OnItemClickListener {
        public void onClick(View v);
    }

    /**
     * Called when a mode 1 row with no items is tapped and no OnPickClickListener is set.
     */
    public interface OnPickerEmptySelectListener {
        void showEmpty(View v);
    }

    /**
     * Takes precedence over the empty-data handling when an empty mode 1 or mode 2 chooser is
     * tapped.
     */
    public interface OnPickClickListener {
        void onClick(View v);
    }

}
