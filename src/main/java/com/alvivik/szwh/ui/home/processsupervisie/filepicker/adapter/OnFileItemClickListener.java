/*
 * Callback receiving the position of a clicked item.
 */
package com.alvivik.szwh.ui.home.processsupervisie.filepicker.adapter;

public interface OnFileItemClickListener {

    void click(int position);
}
