package com.alvivik.road.construction.lib.ui.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 控制输入框输入的格式
 */
public class PointLengthFilter implements InputFilter {
    private int decimaldigits = 2;
    /**
     * 最大的数值
     */
    private float maxValue;
    /**
     * 是否设置显示类型
     */
    private boolean isSetShowType = false;
    private boolean isSetlimit = false;//设置前几位
    /**
     * 设置的类型
     */
    private int inputType = 0;

    public int getDecimaldigits() {
        return decimaldigits;
    }

    public void setDecimaldigits(int decimaldigits) {
        this.decimaldigits = decimaldigits;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isSetShowType() {
        return isSetShowType;
    }

    public void setSetShowType(boolean setShowType) {
        isSetShowType = setShowType;
    }

    public boolean isSetlimit() {
        return isSetlimit;
    }

    public void setSetlimit(boolean setlimit) {
        isSetlimit = setlimit;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /**
     * Returns null to keep the typed text, "" to drop it, or a shorter replacement. With
     * isSetShowType false the input is treated as a number. Otherwise inputType 1 to 4 picks a
     * character rule, and any other value accepts everything.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //  截取首位不能是0的正则表达式
        // 第一位可以0-9 2小数点
        if ("".equals(source.toString()) || " ".equals(source.toString())) {
            // An empty or single-space source is kept after position 0. At position 0 it is
            // replaced by nothing.
            if (dstart > 0) {
                return null;
            } else {
                return "";
            }
        }

        if ("\n".equals(source.toString())) {
            return "";
        }

        Pattern patterInteger;                              //判断数字位数的pattern
        if (!isSetShowType) {
            String dest_str = dest.toString();
            // 以点号作为分隔符
            String[] splitArray = dest_str.split("\\.");
            if (isSetlimit) {
                // Trims by how far the decimals left after the edit plus the new text exceed
                // decimaldigits, wherever the caret is. For example, decimaldigits 2 and dest "1.23"
                // give 2 + 1 - 2 = 1, so one char is cut from the end of source; with "3" selected
                // they give 2 - 1 + 1 - 2 = 0, so the replacement is kept.
                if (splitArray.length > 1) {
                    // 收尾两两比较 输入超出部分
                    int input_section = splitArray[1].length() - Math.max(0, dend - Math.max(dstart, dest_str.indexOf(".") + 1)) + (end - start) - decimaldigits;
                    if (input_section > 0) {
                        return source.subSequence(start, Math.max(start, end - input_section));
                    }
                }
            } else {
                //说明有限制 并且已经有小数点了
                if (decimaldigits != 0 && dest_str.contains(".") && dest_str.indexOf(".") < dend) {
                    if (splitArray.length > 1) {
                        // 收尾两两比较 输入超出部分
                        int input_section = splitArray[1].length() - Math.max(0, dend - Math.max(dstart, dest_str.indexOf(".") + 1)) + (end - start) - decimaldigits;
                        if (input_section > 0) {
                            return source.subSequence(start, Math.max(start, end - input_section));
                        }
                    }
                }
                //允许输入小数点 在 第一位时
                if (source.toString().startsWith(".") && TextUtils.isEmpty(dest_str)) {
                    StringBuffer sub = new StringBuffer();
                    //在 0 后增加小数点，
                    sub.append("0").append(".");
                    //返回拼接数字
                    return sub.toString();
                }
                //首位为0情况
                if (!TextUtils.isEmpty(dest_str) && dest_str.startsWith("0")) {
                    String source_str = dest_str + source.toString();
                    if (!source_str.contains(".")) {
                        return "";
                    }
                }
                //判断输入类型是否符合正则
                String source_str = dest_str + source.toString();
                if (!TextUtils.isEmpty(source_str)) {
                    if (decimaldigits == 0) {
                        //数字类型下：
                        patterInteger = Pattern.compile("^[0-9]+$");
                    } else {
                        //肯能为小数类型： 肯能为0.开头 或者 1-9开头
                        patterInteger = Pattern.compile("^[0-9]*\\.?[0-9]*$");
                    }
                    if (patterInteger.matcher(source.toString()).matches()) {
                        // Builds the text as it would read after the edit, replacing dstart to dend.
                        // For example, dest "12", dend 2 and source "3" give "123".
                        StringBuilder string_builder = new StringBuilder(dest_str);
                        string_builder.replace(dstart, dend, source.toString());
                        try {
                            //判断数字大小
                            float input_value = Float.parseFloat(string_builder.toString());
                            // maxValue starts at 0, so every positive value is refused until
                            // setMaxValue is called.
                            if (input_value > maxValue) {
                                //超过最大值 不能输入
                                return "";
                            }
                        } catch (Exception e) {
                            // Text that does not parse, such as "1.2.", is also refused.
                            return "";
                        }
                    }
                }
            }
        } else {
            //设置了显示类型
            if (inputType == 1) {
                //不能输入汉字和表情符号
                Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5]*$");
                // The whole source is refused on the first CJK char, or on a surrogate or
                // other-symbol char, which covers emoji.
                for (int index = start; index < end; index++) {
                    String source_str = source.toString().substring(index, index + 1);
                    if (!TextUtils.isEmpty(source_str) && pattern.matcher(source_str).matches()) {
                        return "";
                    }
                    if (Character.getType(source.charAt(index)) == Character.SURROGATE ||
                            Character.getType(source.charAt(index)) == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
            } else if (inputType == 2) {
                //表情类型
                if(TextUtils.isEmpty(source.toString()))
                {
                    return "";
                }
                for (int index = start; index < end; index++) {
                    if (Character.getType(source.charAt(index)) == Character.SURROGATE ||
                            Character.getType(source.charAt(index)) == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
            } else if (inputType == 3) {
                //正则表达式: 过滤特殊符号
                String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(source.toString());
                // Anything outside ASCII letters, digits and CJK is stripped. If that changes the
                // text, the whole source is refused; for example, "ab!" becomes "ab" and is
                // dropped.
                String rlt = m.replaceAll("").trim();
                if (!rlt.equals(source.toString())) {
                    return "";
                }
            } else if (inputType == 4) {
                if(TextUtils.isEmpty(source.toString()))
                {
                    return "";
                }
                //去除：标点符号  顿号、分号
                Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5]*$");
                for (int index = start; index < end; index++) {
                    String source_str = source.toString().substring(index, index + 1);
                    if (!TextUtils.isEmpty(source_str)) {
                        //首位不让输入逗号
                        if (dend == 0 && source_str.equals("，")) {
                            return "";
                        } else if (!pattern.matcher(source_str).matches() && !source_str.contains("，")) {
                            //需要输入逗号 字符则可
                            return "";
                        }
                    }
                }
            }
        }
        // null keeps the source as typed.
        return null;
    }
}
