// Small stand-in for Android-PickerView's IPickerViewData, written for this app's calls.
package com.contrarywind.interfaces;

/** An option item that gives the text the picker shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
