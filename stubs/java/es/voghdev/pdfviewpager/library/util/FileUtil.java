/*
 * Plain stand-in for PdfViewPager (not served here), written for this app's calls only. The pager
 * fetches the file it is given into the app's cache folder and tells its download listener; the
 * adapter keeps the file it shows and its page count (read with android.graphics.pdf.PdfRenderer when
 * that works, else 0). Pages are not drawn. No setting feeds it.
 */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The last path segment of the address, without query or fragment ("a/b/c.pdf?x=1" gives "c.pdf"). */
    public static String extractFileNameFromURL(String url) {
        if (url == null) return null;
        String s = url;
        int cut = s.indexOf('#');
        if (cut >= 0) s = s.substring(0, cut);
        cut = s.indexOf('?');
        if (cut >= 0) s = s.substring(0, cut);
        return s.substring(s.lastIndexOf('/') + 1);
    }
}
