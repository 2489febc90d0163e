/*
 * Groups file extensions under a display title, and maps an extension back to one of three
 * built-in groups: images, documents (including spreadsheets and plain text) and PDF.
 */
package com.alvivik.szwh.ui.home.processsupervisie.filepicker.model;

import java.io.Serializable;

/**
 * 文件类型：title 为显示的类型名（IMG、DOC、PDF），suffixes 为属于它的扩展名
 */
public class FileType implements Serializable {

    public static final FileType IMG = new FileType("IMG", "jpg", "jpeg", "png", "gif", "bmp");
    public static final FileType DOC = new FileType("DOC", "doc", "docx", "xls", "xlsx", "txt");
    public static final FileType PDF = new FileType("PDF", "pdf");

    private final String title;
    private final String[] suffixes;

    public FileType(String title, String... suffixes) {
        this.title = title;
        this.suffixes = suffixes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 按扩展名找类型，不是图片、文档、PDF 时返回 null
     */
    public static FileType of(String suffix) {
        // Checks IMG, DOC and PDF in that order and ignores case, but expects no leading dot.
        // "PNG" gives IMG, while ".png", a null suffix, or an extension known only to a FileType
        // built elsewhere all give null.
        for (FileType type : new FileType[]{IMG, DOC, PDF}) {
            for (String s : type.suffixes) {
                if (s.equalsIgnoreCase(suffix)) {
                    return type;
                }
            }
        }
        return null;
    }
}
