// Small stand-in for Android-PickerView's OptionsPickerView, written for this app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One or two linked wheels of options (the second wheel shows the sub-list of the first wheel's
 * choice). Items show getPickerViewText() when they are IPickerViewData, else their text.
 * returnData hands the chosen indexes to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1;
    private List<List<T>> options2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
        fill(wheel1, null, options.cyclic[0]);
        fill(wheel2, null, options.cyclic[1]);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
        fill(wheel1, options1, options.cyclic[0]);
        fillSecond();
    }

    public void setSelectOptions(int option1) {
        if (option1 >= 0 && option1 <= wheel1.getMaxValue()) {
            wheel1.setValue(option1);
            fillSecond();
        }
    }

    /** Gives the chosen indexes to the OnOptionsSelectListener (0 for a wheel that is not shown). */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0, 0, customView);
        }
    }

    private void fillSecond() {
        List<T> sub = null;
        if (options2 != null && wheel1.getVisibility() == View.VISIBLE && wheel1.getValue() < options2.size()) {
            sub = options2.get(wheel1.getValue());
        }
        fill(wheel2, sub, options.cyclic[1]);
    }

    private static void fill(NumberPicker wheel, List<?> items, boolean cyclic) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = text == null ? "" : text;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
