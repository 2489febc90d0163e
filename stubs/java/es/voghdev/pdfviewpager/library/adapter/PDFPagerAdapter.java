/*
 * Plain stand-in for PdfViewPager (not served here), written for this app's calls only. The pager
 * fetches the file it is given into the app's cache folder and tells its download listener; the
 * adapter keeps the file it shows and its page count (read with android.graphics.pdf.PdfRenderer when
 * that works, else 0). Pages are not drawn. No setting feeds it.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

/** One page view per page of the file (a name is looked up in the cache folder). */
public class PDFPagerAdapter extends PagerAdapter {

    private final Context context;
    private final File file;
    private final PdfScale scale;
    private final int pageCount;

    PDFPagerAdapter(Context context, String pdfPath, PdfScale scale) {
        this.context = context;
        File f = new File(pdfPath == null ? "" : pdfPath);
        if (!f.isAbsolute()) f = new File(context.getCacheDir(), pdfPath == null ? "" : pdfPath);
        this.file = f;
        this.scale = scale == null ? new PdfScale() : scale;
        this.pageCount = countPages(f);
    }

    private static int countPages(File f) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            return renderer.getPageCount();
        } catch (Throwable e) {
            return 0;
        }
    }

    public File getFile() {
        return file;
    }

    public PdfScale getScale() {
        return scale;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText(file.getName() + "  " + (position + 1) + "/" + pageCount);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Lets go of the file: nothing is held open between calls here. */
    public void close() {
    }

    public static class Builder {

        private final Context context;
        private String pdfPath;
        private PdfScale scale;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPdfPath(String pdfPath) {
            this.pdfPath = pdfPath;
            return this;
        }

        public Builder setScale(PdfScale scale) {
            this.scale = scale;
            return this;
        }

        public PDFPagerAdapter create() {
            return new PDFPagerAdapter(context, pdfPath, scale);
        }
    }
}
