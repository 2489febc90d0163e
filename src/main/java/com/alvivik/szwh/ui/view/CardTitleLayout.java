/*
 * Title bar view that reads its texts, color, size, style and a more-icon flag from XML
 * attributes, inflates layout_card_title into itself and applies them. A tap on the subtitle text
 * is forwarded to an OnRightViewClickListener that may be set at any time, since the field is read
 * on each click. The setters change the three text views after construction and rely on init
 * having run, which every constructor does.
 */
package com.alvivik.szwh.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.log.AppLog;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;

public class CardTitleLayout extends LinearLayout {

    private String titleName;
    private String subTitleName;
    private Drawable subTitleBg;
    private boolean isShowMore;
    /**
     * Default used when card_title_text_size is absent; applied in sp.
     */
    private int titletextSize = 12;
    private int viewStyle = 0;
    private OnRightViewClickListener onRightViewClickListener;
    private TextView tvTitleName;
    private TextView tvSubTitleName;
    private TextView tvSecondName;
    /**
     * Field initializers run after the superclass constructor, so resources are available here;
     * the value is the fallback for card_color_title.
     */
    private int titleColor = getResources().getColor(R.color.color_25A2FE);

    public CardTitleLayout(Context context) {
        super(context);
        init(context, null);
    }

    public CardTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CardTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardTitleLayout, 0, 0);
        if (typedArray == null) {
            return;
        }
        try {
            titleName = typedArray.getString(R.styleable.CardTitleLayout_card_title_name);
            subTitleName = typedArray.getString(R.styleable.CardTitleLayout_card_sub_title_name);
            subTitleBg = typedArray.getDrawable(R.styleable.CardTitleLayout_card_sub_title_bg);
            isShowMore = typedArray.getBoolean(R.styleable.CardTitleLayout_card_is_show_more, false);
            titletextSize = typedArray.getInteger(R.styleable.CardTitleLayout_card_title_text_size,titletextSize);
            viewStyle = typedArray.getInteger(R.styleable.CardTitleLayout_card_view_style,viewStyle);
            titleColor = typedArray.getColor(R.styleable.CardTitleLayout_card_color_title,titleColor);
        } catch (Exception e) {
            AppLog.e(e.toString());
        } finally {
            typedArray.recycle();
        }

        // Inflating with this as root attaches the layout's views directly to this LinearLayout,
        // so the lookups below search it.
        LayoutInflater.from(context).inflate(R.layout.layout_card_title, this);
        tvTitleName = findViewById(R.id.tv_title_name);
        tvSubTitleName = findViewById(R.id.tv_sub_title_name);
        tvSecondName = findViewById(R.id.tv_second_name);

        tvTitleName.setTextColor(titleColor);

        View styleView = findViewById(R.id.view_style_car);
        // Style 0 picks the plain blue background; any other value picks the 10dp variant.
        if(viewStyle == 0){
            styleView.setBackground(getResources().getDrawable(R.drawable.ic_blue_bg));
        }else{
            styleView.setBackground(getResources().getDrawable(R.drawable.ic_blue_bg_10dp));
        }

        // Size is applied only together with an attribute title; setTextSize(float) uses sp, so
        // the default gives 12sp.
        if(!AppUtil.isEmpty(titleName)){
            tvTitleName.setText(titleName);
            tvTitleName.setTextSize(titletextSize);
        }

        if(!AppUtil.isEmpty(subTitleName)){
            tvSubTitleName.setText(subTitleName);
        }

        // Places the more icon at the right end of the subtitle, sized to its intrinsic bounds.
        if(isShowMore){
            Drawable right = getResources().getDrawable(R.mipmap.more);
            tvSubTitleName.setCompoundDrawablesWithIntrinsicBounds(null,null,right,null);
        }

        tvSubTitleName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set do nothing.
                if(onRightViewClickListener != null){
                    onRightViewClickListener.onClick(v);
                }
            }
        });

        // Without the attribute the layout's own background stays.
        if(subTitleBg != null) {
            tvSubTitleName.setBackground(subTitleBg);
        }
    }

    /**
     * 设置标题
     * @param name
     */
    public void setTitleName(String name) {
        // Names AppUtil.isEmpty treats as empty leave the current text in place.
        if(!AppUtil.isEmpty(name)){
            tvTitleName.setText(name);
        }
    }

    /**
     * 设置副标题
     * @param name
     */
    public void setSecondName(String name) {
        if(!AppUtil.isEmpty(name)){
            tvSecondName.setText(name);
        }
    }

    /**
     * Unlike the title setters, both subtitle overloads skip only null, so an empty text clears
     * the subtitle.
     */
    public void setSubTitleName(Spanned name){
        if(name != null){
            tvSubTitleName.setText(name);
        }
    }

    public void setSubTitleName(String name){
        if(name != null){
            tvSubTitleName.setText(name);
        }
    }

    /**
     * 设置右侧按钮点击监听
     * @param onRightViewClickListener
     */
    public void setOnRightViewClickListener(OnRightViewClickListener onRightViewClickListener) {
        this.onRightViewClickListener = onRightViewClickListener;
    }

    public interface OnRightViewClickListener{
        void onClick(View v);
    }
}
