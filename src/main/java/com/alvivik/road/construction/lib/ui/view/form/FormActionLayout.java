/*
 * Builds one form row: a title, an optional required marker, a content area and a right-hand icon.
 * The content area is either an editable field or a read-only text, and the icon works as a
 * dropdown arrow or a clear button. Every constructor reads the XML attributes in initAttribute
 * before initView builds the views, because initView applies those flags only once. Tapping the
 * content area opens one of four pickers, chosen by selectMode: an options wheel filled through
 * notifyDataSetChanged, a date/time wheel, a single-choice dialog or a multi-choice dialog. Picks
 * are passed to listener interfaces, and the row's text is set by callers through setShowText. The
 * icon's tag, "0" for clearable and "1" for cleared, is shared by the text watcher, setShowText
 * and setRight.
 */
package com.alvivik.road.construction.lib.ui.view.form;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.alvivik.road.construction.lib.ui.view.dialog.MultiSelectBean;
import com.alvivik.road.construction.lib.ui.view.dialog.MultiSelectDialog;
import com.alvivik.road.construction.lib.ui.view.dialog.SingleSelectDialog;
import com.alvivik.road.construction.lib.ui.view.searchbar.SearchBarLayout;
import com.superrecycleview.superlibrary.utils.DimenUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 传入数据，直接调用showText即可显示
 */
public class FormActionLayout<T> extends LinearLayout {
    /**
     * Values match the is_select_mode integer attribute and the mode constructor argument. The
     * content-area click handler sends mode 2 and any value other than 0, 1, 3 or 4 to the
     * multi-select branch.
     */
    private static final int SELECT_MODE_NONE = 0; //点击无选择
    private static final int SELECT_MODE_SINGLE = 1; //弹出下拉选择框模式
    private static final int SELECT_MODE_MULTI = 2;  //点击弹出多选框模式
    private static final int SELECT_MODE_TIME = 3; //点击弹出时间选择框模式
    /**
     * Opens SingleSelectDialog, which is filled by notifySingleStyleChanged. Mode 1 uses the
     * options wheel instead, which is filled by notifyDataSetChanged.
     */
    private static final int SELECT_SINGLE_STYLE = 4;

    /**
     * Row holding the title and the content area; its orientation follows isVertical.
     */
    private LinearLayout layout_2;
    private TextView tvItemName;
    /**
     * Editable field, visible only when showcontent is false; exactly one of it and
     * txtShowItemContent is visible after construction.
     */
    private NoInterceptEventEditText etItemContent;
    /**
     * Read-only text, visible only when showcontent is true; it has no text watcher, so its icon
     * state is managed by hand in setShowText.
     */
    private TextView txtShowItemContent;
    private TextView tvImportentText;
    /**
     * Arrow or clear icon. Its tag holds "0" once there is text to clear and "1" after setRight
     * has cleared it.
     */
    private ImageView imgRight;
    /**
     * Tap target that opens the picker for the current selectMode; pickers set it clickable again
     * after a selection.
     */
    private RelativeLayout layoutItemContent;
    private LinearLayout contentView;

    /**
     * Every constructor calls initAttribute, so these initial values are replaced by that method's
     * attribute defaults. The exception is an early return when no TypedArray is obtained.
     */
    private String strItemName = null;
    private String strHintText = null;

    private boolean isShowRightDrawable = true;
    private Drawable rightDrawable = null;
    /**
     * Line count for the editable field, applied with setLines in initView.
     */
    private int lines = 1;
    /**
     * Text size in sp, applied to the title and both content views; setTextSize changes the views
     * but not this field.
     */
    private int textsize = 14;
    private Drawable layoutBgDrawable = null;
    private boolean isEnable = true;
    /**
     * If isNumber and numberdecimal are both true, decimal input wins because initView applies it
     * second.
     */
    private boolean isNumber = false;
    private boolean numberdecimal = false;
    private String showText = "";
    /**
     * 0 gives a normal typeface; any other value gives bold.
     */
    private int textType = 0;
    /**
     * Read by initView to decide whether to attach the picker click listener, and read again on
     * every click to pick the branch.
     */
    private int selectMode = SELECT_MODE_NONE;
    private boolean isHideTitle = false;
    private boolean showcontent = false;
    private boolean ellipsize = false;
    private boolean isVertical = false;
    private boolean isShowSearch = false;
    /**
     * Chosen once in initTimePickViewDialog: true builds a six-column year-to-second wheel, false
     * a year/month/day wheel.
     */
    private boolean isShowSfm = false;
    private boolean isImportent = false;
    /**
     * When false, taps on the right icon are ignored, so the content cannot be cleared from it.
     */
    private boolean isCandel=true;

    /**
     * Backing list of the options wheel. It is replaced as a whole by notifyDataSetChanged, and
     * its emptiness decides whether mode 1 shows the wheel or the empty case.
     */
    private List<T> dataList = new ArrayList<T>();

    /**
     * Assigned only inside the options picker's custom-layout callback when isShowSearch is true;
     * it stays null otherwise.
     */
    private SearchBarLayout searchBarLayout;

    /**
     * All four pickers are created in initView for every mode, so none of these fields is null
     * after construction.
     */
    private OptionsPickerView optionsPickerView;   // 普通的选择器
    private TimePickerView timePickerView;     // 时间选择器
    private MultiSelectDialog multiSelectDialog;  //多选弹出框
    private SingleSelectDialog mSingleDialog; // 单选弹出框

    // 右侧事件
    private OnClickRightImgListener onClickRightImgListener;
    // 弹出框数据选择事件
    private OnPickerDialogItemSelectListener onPickerDialogItemSelectListener;
    // 时间选择器事件
    private OnTimePickViewListener onTimePickViewListener;
    // 数据过滤事件监听
    private OnPickDialogFilterListener listener;
    //没有数据点击输入框的事件
    private OnPickerEmptySelectListener onPickerEmptySelectListener;

    private Context mContext;


    /**
     * No attributes: initAttribute falls back to its defaults, so selectMode is 0 and tapping the
     * content area opens nothing.
     */
    public FormActionLayout(Context context) {
        super(context);
        initAttribute(context, null);
        initView(context);
    }

    /**
     * The mode is stored before initView, because initView attaches the content-area click
     * listener only when selectMode is not SELECT_MODE_NONE.
     */
    public FormActionLayout(Context context, int mode) {
        super(context);
        initAttribute(context, null);
        this.selectMode = mode;
        initView(context);
    }

    /**
     * inputKind 0 gives integer input and any other value gives decimal input. Either way the
     * field gets a numeric keyboard.
     */
    public FormActionLayout(Context context, int mode, int inputKind) {
        super(context);
        initAttribute(context, null);
        this.selectMode = mode;
        if (inputKind==0){
            isNumber=true;
        }else {
            numberdecimal=true;
        }
        initView(context);
    }

    /**
     * Inflated from XML; every setting comes from the FormActionLayout styleable attributes.
     */
    public FormActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute(context, attrs);
        initView(context);
    }

    /**
     * Same as the two-argument constructor, but the super call also receives the default style
     * attribute.
     */
    public FormActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
        initView(context);
    }

    /**
     * Order matters. The pickers are built first because initTimePickViewDialog reads isShowSfm,
     * which initAttribute has already set. The views are then inflated and every stored flag is
     * applied once. The listeners below read the listener fields when clicked, not when created,
     * so setters called after construction still take effect.
     */
    private void initView(Context context) {
        this.mContext = context;
        initCustomPickerDialog(mContext);
        initTimePickViewDialog(mContext);
        multiSelectDialog = new MultiSelectDialog();
        multiSelectDialog.create(mContext);
        mSingleDialog = new SingleSelectDialog();
        mSingleDialog.create(mContext);
        // Inflated without a root and added with explicit params so the row fills the parent's
        // width and wraps its height.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.road_form_item_action_type, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(contentView, params);
        layout_2 = (LinearLayout) contentView.findViewById(R.id.lin_formitem_action);
        tvItemName = (TextView) contentView.findViewById(R.id.tv_item_name);
        tvImportentText=(TextView) contentView.findViewById(R.id.tv_item_importent);
        layoutItemContent = (RelativeLayout) contentView.findViewById(R.id.layout_content);
        imgRight = (ImageView) contentView.findViewById(R.id.img_arrow_down);
        etItemContent = (NoInterceptEventEditText) contentView.findViewById(R.id.edit_item_content);
        txtShowItemContent = (TextView) contentView.findViewById(R.id.txt_show_content);
        imgdelete = (ImageView) findViewById(R.id.form_img_delete);
        // The branches differ only in orientation; both give the content area the same background,
        // which layoutBgDrawable may replace further down.
        if (isVertical) {
            layout_2.setOrientation(LinearLayout.VERTICAL);
            layoutItemContent.setBackground(getResources().getDrawable(R.drawable.shape_right_angle_bg));
        } else {
            layout_2.setOrientation(LinearLayout.HORIZONTAL);
            layoutItemContent.setBackground(getResources().getDrawable(R.drawable.shape_right_angle_bg));
        }
        txtShowItemContent.setVisibility(showcontent ? VISIBLE : GONE);
        etItemContent.setVisibility(showcontent ? GONE : VISIBLE);
        // With ellipsize set, the read-only text is cut to two lines and the editable field to
        // one, each ending in an ellipsis.
        if (ellipsize) {
            txtShowItemContent.setEllipsize(TextUtils.TruncateAt.END);
            txtShowItemContent.setMaxLines(2);
            etItemContent.setEllipsize(TextUtils.TruncateAt.END);
            etItemContent.setMaxLines(1);
        }
        if (isHideTitle) {
            tvItemName.setVisibility(View.GONE);
        } else {
            // An empty name leaves whatever title the inflated layout already has.
            if (!AppUtil.isEmpty(strItemName)) {
                tvItemName.setText(strItemName);
            }
        }
        // The hint goes to both content views, so it shows whichever one is visible.
        if (!AppUtil.isEmpty(strHintText)) {
            etItemContent.setHint(strHintText);
            txtShowItemContent.setHint(strHintText);
        }
        etItemContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        txtShowItemContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

        imgRight.setVisibility(isShowRightDrawable ? VISIBLE : GONE);
        if (rightDrawable != null) {
            imgRight.setImageDrawable(rightDrawable);
        }
        etItemContent.setLines(lines);
        // All four enable flags follow isEnable together; setEnable later changes the same four.
        etItemContent.setEnabled(isEnable);
        etItemContent.setFocusable(isEnable);
        etItemContent.setClickable(isEnable);
        etItemContent.setInterceptEvent(isEnable);
        // Input type is set only when a flag is true, so without either flag the layout's own
        // input type stays.
        if (isNumber) {
            etItemContent.setInputType(InputType.TYPE_CLASS_NUMBER); //输入数字
        }
        if (numberdecimal){
            etItemContent.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL); //输入数字，可带小数点
        }
        // The watcher exists only in edit mode. Non-empty text shows the icon and marks it
        // clearable ("0"); mode NONE also swaps in the close icon while picker modes keep their
        // arrow. Empty text hides the icon, whatever isShowRightDrawable says.
        if (!showcontent) {
            etItemContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        imgRight.setVisibility(View.VISIBLE);
                        imgRight.setTag("0");
                        if (selectMode == SELECT_MODE_NONE) {
                            imgRight.setImageDrawable(getResources().getDrawable(R.mipmap.common_icon_close));
                        }
                    } else {
                        imgRight.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (isImportent){
            tvImportentText.setVisibility(View.VISIBLE);
        }
        if (textType == 0) {
            etItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            txtShowItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            etItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txtShowItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (layoutBgDrawable != null) {
            layoutItemContent.setBackground(layoutBgDrawable);
        }
        // In read-only mode the tag is set here because no watcher runs. In edit mode the setText
        // call fires the watcher, which sets the tag.
        if (!AppUtil.isEmpty(showText)) {
            if (showcontent) {
                imgRight.setTag("0");
                txtShowItemContent.setText(showText);
            } else {
                etItemContent.setText(showText);
            }
        }

        //右侧事件监听
        imgRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isCandel){
                    return;
                }
                if (showcontent) {
                    if (!TextUtils.isEmpty(txtShowItemContent.getText().toString())) {
                        if (onClickRightImgListener != null) {
                            onClickRightImgListener.onClickRightImg();
                        }
                        setRight();
                    }
                } else {
                    if (!TextUtils.isEmpty(etItemContent.getText().toString())) {
                        if (onClickRightImgListener != null) {
                            onClickRightImgListener.onClickRightImg();
                        }
                        setRight();
                    }
                }
            }
        });


        // Only rows built with a picker mode get this listener;
        // setLayoutItemContentOnClickListener replaces it.
        if (selectMode != SELECT_MODE_NONE) {
            layoutItemContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mode 1 opens nothing without a picker listener, or when that listener's
                    // isNeedShowDialog returns false. With empty data it calls the empty listener
                    // if set and otherwise shows a toast.
                    if (selectMode == SELECT_MODE_SINGLE) {
                        if (onPickerDialogItemSelectListener != null) {
                            if (onPickerDialogItemSelectListener.isNeedShowDialog()) {
                                if (dataList.isEmpty()) {
                                    //没有数据
                                    if (onPickerEmptySelectListener != null) {
                                        onPickerEmptySelectListener.showEmpty(view);
                                    } else {
                                        AppUtil.toast(mContext, "暂无数据");
                                    }
                                } else {
                                    optionsPickerView.show();
                                    // The search bar's focus is handed to the filter listener
                                    // after the wheel opens, and only when search is on and both
                                    // objects exist.
                                    if (isShowSearch && listener != null && searchBarLayout != null) {
                                        listener.clearFoucs(searchBarLayout);
                                    }
                                }

                            }
                        }
                    } else if (selectMode == SELECT_MODE_TIME) {
                        // The time wheel opens only after setOnTimePickViewListener has been
                        // called.
                        if (onTimePickViewListener != null && timePickerView != null) {
                            timePickerView.show();
                        }
                    } else if (selectMode == SELECT_SINGLE_STYLE) {
                        // Mode 4 has no caller gate; only an empty list stops the dialog, with a
                        // toast.
                        if (mSingleDialog.isEmptyList()) {
                            AppUtil.toast(mContext, "暂无数据");
                        }else {
                            mSingleDialog.showDialog();
                        }
                    } else {
                        // The multi-select dialog opens only if its listener is set, that listener
                        // allows it, and the list has items.
                        if (multiSelectDialog.getOnMultiSelectDialogListener() != null && multiSelectDialog.getOnMultiSelectDialogListener().isNeedShowDialog()) {
                            if (multiSelectDialog.isEmptyList()) {
                                AppUtil.toast(mContext, "暂无数据");
                            } else {
                                multiSelectDialog.showDialog();
                            }
                        }
                    }
                }
            });
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Reads every styleable attribute, each with its default. Missing strings come back as null.
     * The TypedArray is recycled in finally, so it is released even if a read throws.
     */
    private void initAttribute(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormActionLayout, 0, 0);
        if (null == typedArray) {
            return;
        }
        try {
            strItemName = typedArray.getString(R.styleable.FormActionLayout_item_name);
            strHintText = typedArray.getString(R.styleable.FormActionLayout_text_hint);
            isShowRightDrawable = typedArray.getBoolean(R.styleable.FormActionLayout_is_show_img, true);
            rightDrawable = typedArray.getDrawable(R.styleable.FormActionLayout_end_img);
            lines = typedArray.getInteger(R.styleable.FormActionLayout_et_lines, 1);
            layoutBgDrawable = typedArray.getDrawable(R.styleable.FormActionLayout_layout_bg);
            isEnable = typedArray.getBoolean(R.styleable.FormActionLayout_is_enable, true);
            isNumber = typedArray.getBoolean(R.styleable.FormActionLayout_is_input_number, false);
            numberdecimal=typedArray.getBoolean(R.styleable.FormActionLayout_number_decimal,false);
            isShowSfm = typedArray.getBoolean(R.styleable.FormActionLayout_is_show_sfm, false);
            showText = typedArray.getString(R.styleable.FormActionLayout_show_text);
            textType = typedArray.getInt(R.styleable.FormActionLayout_text_type, 0);
            // Integer matching the SELECT_MODE_ constants; the mode constructors overwrite it
            // afterwards.
            selectMode = typedArray.getInt(R.styleable.FormActionLayout_is_select_mode, 0);
            showcontent = typedArray.getBoolean(R.styleable.FormActionLayout_is_show_content, false);
            ellipsize = typedArray.getBoolean(R.styleable.FormActionLayout_is_ellipsize, false);
            isVertical = typedArray.getBoolean(R.styleable.FormActionLayout_layout_orientation, false);
            isHideTitle = typedArray.getBoolean(R.styleable.FormActionLayout_is_hide_title, false);
            // Uses the field's own value as the default, so an unset text_size keeps 14.
            textsize = typedArray.getInteger(R.styleable.FormActionLayout_text_size, textsize);
            isShowSearch = typedArray.getBoolean(R.styleable.FormActionLayout_is_show_search, false);
            isImportent=typedArray.getBoolean(R.styleable.FormActionLayout_is_show_importent,false);
            isCandel = typedArray.getBoolean(R.styleable.FormActionLayout_is_can_del, true);
        } finally {
            typedArray.recycle();
        }
    }

    private ImageView imgdelete;

    /**
     * Toggles on the icon's tag. On "0" it clears both views and marks "1". Read-only mode then
     * shows the down arrow; edit mode hides the icon (the empty-text watcher does the same). Multi
     * mode also asks the dialog to refresh. On "1" it marks "0", and in mode NONE it shows the
     * close icon and calls the right-icon listener. Example: the user types "12" in mode NONE, the
     * watcher sets "0", a tap calls the listener, then this method clears the text and sets "1".
     */
    private void setRight() {
        if (imgRight.getTag().equals("0")) {
            imgRight.setTag("1");
            txtShowItemContent.setText("");
            etItemContent.setText("");
            if (showcontent) {
                imgRight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down_gray));
            } else {
                imgRight.setVisibility(View.GONE);
            }
            if (selectMode == SELECT_MODE_MULTI) {
                if (multiSelectDialog.getOnMultiSelectDialogListener() != null) {
                    multiSelectDialog.neednotifyDataSetChanged();
                }
            }
        } else {
            imgRight.setTag("0");
            if (selectMode == SELECT_MODE_NONE) {
                imgRight.setImageDrawable(getResources().getDrawable(R.mipmap.common_icon_close));
                if (onClickRightImgListener != null){
                    onClickRightImgListener.onClickRightImg();
                }
            }
        }
    }


    /**
     * Replaces the picker-opening listener from initView, so the row stops opening its own picker.
     */
    public void setLayoutItemContentOnClickListener(OnClickListener listener) {
        layoutItemContent.setOnClickListener(listener);
    }

    /**
     * Builds the options wheel inside a dialog with a custom layout. Its finish button returns the
     * selection and closes the dialog; a selection re-enables the content area and forwards the
     * three wheel indexes to the picker listener. With isShowSearch, the search bar inside the
     * layout is wired to the filter listener.
     */
    @SuppressWarnings("unchecked")
    private void initCustomPickerDialog(Context context) {
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (onPickerDialogItemSelectListener != null) {
                    layoutItemContent.setClickable(true);
                    onPickerDialogItemSelectListener.onItemSelect(options1, options2, options3, v);
                }
            }
        })
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.road_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the library's own buttons, so this finish
                        // button is the way to confirm: returnData fires onOptionsSelect before
                        // dismiss closes the dialog.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_option_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                        RelativeLayout rel_search_byname = (RelativeLayout) v.findViewById(R.id.rel_search_byname);
                        // The search row is shown only when isShowSearch is true, and only then is
                        // searchBarLayout assigned.
                        if (isShowSearch) {
                            searchBarLayout = (SearchBarLayout) v.findViewById(R.id.search_edit_pname);
                            rel_search_byname.setVisibility(View.VISIBLE);
                            searchBarLayout.getEditor().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                                    String search_name = textView.getText().toString();
                                    return true;
                                }
                            });
                            // Every keystroke sends the whole current search text to filter;
                            // dataList is not filtered here, so callers must supply new data
                            // themselves.
                            searchBarLayout.getEditor().addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    if (listener != null) {
                                        layoutItemContent.setClickable(true);
                                        listener.filter(charSequence.toString());
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                }
                            });
                            // The search bar's cancel action is forwarded to the filter listener's
                            // cancel.
                            searchBarLayout.setCancelSearchLayout(new SearchBarLayout.OnCancelSearchLayout() {
                                @Override
                                public void OnCancel() {
                                    if (listener != null) {
                                        listener.cancel();
                                    }
                                }
                            });
                        }
                    }
                })
                .isDialog(true)
                .setCyclic(false, false, false)
                .build();

        // isDialog(true) above makes the picker use a Dialog; the null check still guards the
        // sizing and window setup.
        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            // Width is screen width minus 30dp. For example, a 1080px-wide screen at density 3
            // gives 1080 - 90 = 990px, anchored to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtil.getScreenWidth(context) - DimenUtil.dip2px(context, 30),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The window also gets bottom gravity, so the dialog slides in from and sits at
                // the screen's bottom edge.
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Both branches build the same dialog-style, cyclic time wheel with a custom layout whose
     * finish button returns the date and dismisses. They differ in columns, text size and labels:
     * isShowSfm gives year through second at size 18, otherwise year, month and day at size 19.
     */
    private void initTimePickViewDialog(Context context) {
        if (isShowSfm) {
            timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // A selection reaches the caller only if a time listener is set, and only then
                    // is the content area set clickable again.
                    if (onTimePickViewListener != null) {
                        layoutItemContent.setClickable(true);
                        onTimePickViewListener.onTimePickSelect(date, v);
                    }
                }
            })
                    .setLayoutRes(R.layout.road_pickerview_custom_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    timePickerView.returnData();
                                    timePickerView.dismiss();
                                }
                            });
                        }
                    })
                    .setContentTextSize(18)
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .setLabel("", "", "", "", "", "")
                    .setLineSpacingMultiplier(1.3f)
                    .isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.white_feedback))
                    .isCyclic(true)
                    .isDialog(true)
                    .build();
        } else {
            timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (onTimePickViewListener != null) {
                        layoutItemContent.setClickable(true);
                        onTimePickViewListener.onTimePickSelect(date, v);
                    }
                }
            })
                    .setLayoutRes(R.layout.road_pickerview_custom_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    timePickerView.returnData();
                                    timePickerView.dismiss();
                                }
                            });
                        }
                    })
                    .setContentTextSize(19)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(1.3f)
                    .isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.white_feedback))
                    .isCyclic(true)
                    .isDialog(true)
                    .build();

        }
        // The wheel spans the full width with zero side margins and sits at the bottom, unlike the
        // options wheel, which is 30dp narrower.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }


    /**
     * Copies the items into the existing dataList and hands it to the wheel; dataList stays the
     * same instance. A null list throws from ArrayList.addAll.
     */
    public void notifyDataSetChanged(List<T> list) {
        dataList.clear();
        dataList.addAll(list);
        optionsPickerView.setPicker(dataList);
    }

    /**
     * Negative positions are ignored; otherwise the index is passed to the wheel as the
     * first-column selection.
     */
    public void setSelectedPosition(int positon) {
        if (positon >= 0 && positon <= dataList.size()) {
            optionsPickerView.setSelectOptions(positon);
        }
    }

    /**
     * Data source for mode 2; the click handler checks the dialog's isEmptyList before opening.
     */
    public void notifyMultiDataSetChanged(List<MultiSelectBean> list) {
        multiSelectDialog.notifyDataSetChanged(list);
    }

    /**
     * Data source for mode 4; an empty list makes a tap show a toast instead of the dialog.
     */
    public void notifySingleStyleChanged(List<MultiSelectBean> list) {
        mSingleDialog.notifyDataSetChanged(list);
    }


    /**
     * Called on a right-icon tap before the content is cleared.
     */
    public void setOnClickRightImgListener(OnClickRightImgListener listener) {
        this.onClickRightImgListener = listener;
    }

    /**
     * Needed for mode 1: without it a tap opens nothing and selections are not delivered.
     */
    public void setOnPickerDialogItemSelectListener(OnPickerDialogItemSelectListener listener) {
        this.onPickerDialogItemSelectListener = listener;
    }

    /**
     * Needed for mode 3: the click handler will not open the time wheel while this is null.
     */
    public void setOnTimePickViewListener(OnTimePickViewListener onTimePickViewListener) {
        this.onTimePickViewListener = onTimePickViewListener;
    }

    /**
     * Search-bar callbacks, used only when isShowSearch built the search row.
     */
    public void setListener(OnPickDialogFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Stored on the dialog, not in this class; the click handler and setRight read it back from
     * there.
     */
    public void setOnMultiSelectDialogListener(OnMultiSelectDialogListener onMultiSelectDialogListener) {
        multiSelectDialog.setOnMultiSelectDialogListener(onMultiSelectDialogListener);
    }

    public void setOnSingleDialogListener(OnSingleDialogListener onSingleDialogListener) {
        mSingleDialog.setOnSingleDialogListener(onSingleDialogListener);
    }

    public OnPickerEmptySelectListener getOnPickerEmptySelectListener() {
        return onPickerEmptySelectListener;
    }

    /**
     * With this unset, tapping mode 1 on empty data shows a toast instead.
     */
    public void setOnPickerEmptySelectListener(OnPickerEmptySelectListener onPickerEmptySelectListener) {
        this.onPickerEmptySelectListener = onPickerEmptySelectListener;
    }

    public interface OnClickRightImgListener {
        void onClickRightImg();
    }

    /**
     * isNeedShowDialog lets the caller stop a tap from opening the wheel; onItemSelect receives
     * the indexes passed to onOptionsSelect.
     */
    public interface OnPickerDialogItemSelectListener {
        boolean isNeedShowDialog();

        void onItemSelect(int options1, int options2, int options3, View v);
    }

    public interface OnTimePickViewListener {
        void onTimePickSelect(Date date, View v);
    }

    /**
     * isNeedShowDialog decides whether a tap in mode 2 opens the dialog.
     */
    public interface OnMultiSelectDialogListener {
        boolean isNeedShowDialog();

        void onFinishSelect();
    }

    public interface OnSingleDialogListener {
        void onItemSelect(int position, View view);
    }

    /**
     * filter gets the search text on each change, cancel follows the search bar's cancel, and
     * clearFoucs is called after the wheel opens.
     */
    public interface OnPickDialogFilterListener {
        void filter(String text);

        void cancel();

        void clearFoucs(SearchBarLayout layout);
    }

    public interface OnPickerEmptySelectListener {
        void showEmpty(View view);
    }


    /**
     * Reads whichever view showcontent makes visible, so it returns the user's current text, not
     * the showText field.
     */
    public String getEditTextContent() {
        if (showcontent) {
            return txtShowItemContent.getText().toString();
        }
        return etItemContent.getText().toString();
    }

    /**
     * Last value from the show_text attribute or setShowText; edits typed by the user are not
     * reflected.
     */
    public String getShowText() {
        return showText;
    }

    /**
     * In read-only mode the icon is handled here because no watcher runs: non-empty text marks "0"
     * (close icon in mode NONE), while empty text marks "1" with the down arrow. In edit mode
     * setText fires the watcher. Only integer input is reapplied here, not decimal.
     */
    public void setShowText(String txt) {
        showText = txt;
        if (showcontent) {
            if (!AppUtil.isEmpty(txt)) {
                imgRight.setTag("0");
                if (selectMode == SELECT_MODE_NONE) {
                    imgRight.setImageResource(R.mipmap.common_icon_close);
                }
            } else {
                imgRight.setTag("1");
                imgRight.setImageResource(R.mipmap.icon_down_gray);
            }
            txtShowItemContent.setText(txt);
        } else {
            etItemContent.setText(txt);
            if (isNumber) {
                etItemContent.setInputType(InputType.TYPE_CLASS_NUMBER); //输入数字
            }
        }
    }

    /**
     * Besides the field's four flags, this toggles the content area's clicks and the right icon's
     * visibility. Enabling shows the icon even when there is nothing to clear.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
        layoutItemContent.setClickable(enable);
        etItemContent.setEnabled(isEnable);
        etItemContent.setFocusable(isEnable);
        etItemContent.setClickable(isEnable);
        etItemContent.setInterceptEvent(isEnable);
        imgRight.setEnabled(isEnable);
        imgRight.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Same as setEnable(boolean), and also sets both content views' text color, for example to
     * grey them out.
     */
    public void setEnable(boolean enable, int color) {
        isEnable = enable;
        layoutItemContent.setClickable(enable);
        etItemContent.setEnabled(isEnable);
        etItemContent.setFocusable(isEnable);
        etItemContent.setClickable(isEnable);
        etItemContent.setInterceptEvent(isEnable);
        etItemContent.setTextColor(color);
        txtShowItemContent.setTextColor(color);
        imgRight.setEnabled(isEnable);
        imgRight.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * 0 gives normal, anything else bold, for both content views; the title is not changed.
     */
    public void setTextType(int type) {
        this.textType = type;
        if (textType == 0) {
            etItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            txtShowItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            etItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txtShowItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }


    /**
     * Switches visibility only. The text watcher is attached once in initView, so switching at
     * runtime neither adds nor removes it.
     */
    public void setShowcontent(boolean show) {
        this.showcontent = show;
        txtShowItemContent.setVisibility(showcontent ? VISIBLE : GONE);
        etItemContent.setVisibility(showcontent ? GONE : VISIBLE);
    }

    /**
     * An empty name leaves the current title unchanged.
     */
    public void setTvItemName(String name) {
        if (!AppUtil.isEmpty(name))
            tvItemName.setText(name);
    }

    public String getTvItemname() {
        return tvItemName.getText().toString();
    }

    /**
     * A null drawable keeps the current background.
     */
    public void setLayoutDrawable(Drawable d) {
        if (d != null) {
            layoutItemContent.setBackground(d);
        }
    }

    /**
     * Horizontal rows only: both views get zero width and share the row by weight, each with a
     * 10dp left margin. For example, weights 1 and 3 give the title a quarter of the space left
     * after margins and the content three quarters.
     */
    public void setWeight(float nameweight,float showcontentweight) {
        if (!isVertical) {
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, nameweight);
            layoutParams.setMargins(DisplayUtil.dpTopx(10), 0, 0, 0);
            tvItemName.setLayoutParams(layoutParams);
            LayoutParams layoutParams1 = new LayoutParams(0, LayoutParams.WRAP_CONTENT, showcontentweight);
            layoutParams1.setMargins(DisplayUtil.dpTopx(10), 0, 0, 0);
            layoutItemContent.setLayoutParams(layoutParams1);
        }
    }


    /**
     * Adds a 10dp left and bottom margin and 10dp top and bottom padding to the content area. The
     * cast requires its current params to be LinearLayout.LayoutParams.
     */
    public void setFormPadding(){
        LayoutParams layoutParams1 = (LayoutParams) layoutItemContent.getLayoutParams();
        layoutParams1.setMargins(DisplayUtil.dpTopx(10), 0, 0, DisplayUtil.dpTopx(10));
        layoutItemContent.setPadding(0,DisplayUtil.dpTopx(10),0,DisplayUtil.dpTopx(10));
        layoutItemContent.setLayoutParams(layoutParams1);
    }

    /**
     * Changes all three views now, but the textsize field keeps its old value.
     */
    public void setTextSize(int size){
        etItemContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        txtShowItemContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Shows or hides the required marker next to the title.
     */
    public void setImportant(boolean isImportent){
        this.isImportent=isImportent;
        tvImportentText.setVisibility(isImportent?VISIBLE:GONE);
    }

    public void setImgRight(boolean isVisible) {
        imgRight.setVisibility(isVisible?GONE:VISIBLE);
    }

    /**
     * Removing the key listener stops typing into the field; single-line mode and the end ellipsis
     * let long text show as one truncated line.
     */
    public void setEllipsize(){
        etItemContent.setKeyListener(null);
        etItemContent.setSingleLine();
        etItemContent.setEllipsize(TextUtils.TruncateAt.END);
    }
}
