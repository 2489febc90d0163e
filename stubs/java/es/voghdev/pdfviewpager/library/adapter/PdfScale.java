/*
 * Plain stand-in for PdfViewPager (not served here), written for this app's calls only. The pager
 * fetches the file it is given into the app's cache folder and tells its download listener; the
 * adapter keeps the file it shows and its page count (read with android.graphics.pdf.PdfRenderer when
 * that works, else 0). Pages are not drawn. No setting feeds it.
 */
package es.voghdev.pdfviewpager.library.adapter;

/** The zoom of the pages and the point it is centred on. */
public class PdfScale {

    private float scale = 1f;
    private float centerX;
    private float centerY;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }
}
