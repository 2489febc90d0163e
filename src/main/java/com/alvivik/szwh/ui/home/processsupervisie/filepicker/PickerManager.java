package com.alvivik.szwh.ui.home.processsupervisie.filepicker;

import com.alvivik.szwh.ui.home.processsupervisie.filepicker.model.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the files picked in FilePickerActivity until the screen that opened it reads them in
 * onActivityResult.
 */
public class PickerManager {

    private static final PickerManager INSTANCE = new PickerManager();

    /**
     * The files of the last pick; FilePickerActivity replaces them on each pick.
     */
    public final List<FileEntity> files = new ArrayList<>();

    private PickerManager() {
    }

    public static PickerManager getInstance() {
        return INSTANCE;
    }
}
