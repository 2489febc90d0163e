/*
 * Routes a file URL to a viewer by its extension, compared case-insensitively. .pdf opens
 * ShowPdfActivity; .doc, .docx, .xls and .xlsx open ShowDocActivity; .png, .jpg, .jpeg and .bmp
 * open the picture preview with a one-item list. Any other extension does nothing. The
 * two-argument overload sets fixed titles, and the three-argument overload passes the caller's
 * title.
 */
package com.alvivik.szwh.ui.home.message.doc;

import android.content.Context;
import android.content.Intent;

import com.alvivik.baselib.picture.PicturePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一入口
 */
public class StartActivityHelper {

    /**
     * Intent extra keys that both viewer activities read in init.
     */
    public static final String DOC_URL = "doc_url";
    public static final String DOC_TITLE = "doc_title";

    /**
     * 根据URL判断文件类型，统一导航至不同类型文件查看器或者图片专用查看器
     *
     * @param context
     * @param fileUrl
     */
    public static void naviFileUrl(Context context, String fileUrl) {
        // fileUrl must not be null. Only the lowered copy is tested, while the original is passed
        // on: "A.PDF" matches ".pdf", and the viewer still receives "A.PDF".
        String loweredUrl = fileUrl.toLowerCase();
        if (loweredUrl.endsWith(".pdf")) {
            Intent intent = new Intent(context, ShowPdfActivity.class);
            intent.putExtra(DOC_TITLE, "PDF查看器");
            intent.putExtra(DOC_URL, fileUrl);
            context.startActivity(intent);
        } else if (loweredUrl.endsWith(".doc") || loweredUrl.endsWith(".docx")
                || loweredUrl.endsWith(".xls") || loweredUrl.endsWith(".xlsx")) {
            Intent intent = new Intent(context, ShowDocActivity.class);
            intent.putExtra(DOC_TITLE, "WORD查看器");
            intent.putExtra(DOC_URL, fileUrl);
            context.startActivity(intent);

        } else if (loweredUrl.endsWith(".png") || loweredUrl.endsWith(".jpg") || loweredUrl.endsWith(".jpeg") || loweredUrl.endsWith(".bmp")) {
            // The picture preview takes a list, so the single URL goes in at index 0, which is
            // also the start position passed.
            List<String> imageUrlList = new ArrayList<String>();
            imageUrlList.add(fileUrl);
            PicturePreviewActivity.actionStart(context, imageUrlList, 0);
        }
    }

    public static void naviFileUrl(Context context, String fileUrl, String title) {
        String loweredUrl = fileUrl.toLowerCase();
        if (loweredUrl.endsWith(".pdf")) {
            Intent intent = new Intent(context, ShowPdfActivity.class);
            // title may be null; both viewers then skip setting it.
            intent.putExtra(DOC_TITLE, title);
            intent.putExtra(DOC_URL, fileUrl);
            context.startActivity(intent);
        } else if (loweredUrl.endsWith(".doc") || loweredUrl.endsWith(".docx")
                || loweredUrl.endsWith(".xls") || loweredUrl.endsWith(".xlsx")) {
            Intent intent = new Intent(context, ShowDocActivity.class);
            intent.putExtra(DOC_TITLE, title);
            intent.putExtra(DOC_URL, fileUrl);
            context.startActivity(intent);

        } else if (loweredUrl.endsWith(".png") || loweredUrl.endsWith(".jpg") || loweredUrl.endsWith(".jpeg") || loweredUrl.endsWith(".bmp")) {
            List<String> imageUrlList = new ArrayList<String>();
            imageUrlList.add(fileUrl);
            PicturePreviewActivity.actionStart(context, imageUrlList, 0);
        }
    }
}
