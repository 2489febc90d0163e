/*
 * Plain stand-in for PdfViewPager (not served here), written for this app's calls only. The pager
 * fetches the file it is given into the app's cache folder and tells its download listener; the
 * adapter keeps the file it shows and its page count (read with android.graphics.pdf.PdfRenderer when
 * that works, else 0). Pages are not drawn. No setting feeds it.
 */
package es.voghdev.pdfviewpager.library.remote;

/** A download of a file into the app's cache folder. */
public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
