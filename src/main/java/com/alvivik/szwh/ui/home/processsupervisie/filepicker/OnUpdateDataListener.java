/*
 * Callback that is passed an updated date value in milliseconds.
 */
package com.alvivik.szwh.ui.home.processsupervisie.filepicker;

public interface OnUpdateDataListener {

    void update(long dateMills);
}
