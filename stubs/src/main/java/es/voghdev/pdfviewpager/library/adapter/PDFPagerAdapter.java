// Stand-in for PdfViewPager (es.voghdev.pdfviewpager), written for this project; not the
// library's code. Shows each page of a local PDF file as an ImageView rendered by PdfRenderer.
// Where PdfRenderer can't open the file (no PDF engine, as on the JVM host), the pages are counted
// from the file's page objects and shown as blank pages.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {

    private final Context context;
    private PdfRenderer renderer;
    private int pageCount;

    public PDFPagerAdapter(Context context, String filePath) {
        this.context = context;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY));
            pageCount = renderer.getPageCount();
        } catch (IOException | RuntimeException e) {
            renderer = null;
            pageCount = countPages(filePath);
        }
    }

    private static int countPages(String filePath) {
        try {
            String pdf = new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.ISO_8859_1);
            if (!pdf.startsWith("%PDF")) {
                throw new IllegalArgumentException("not a PDF: " + filePath);
            }
            int count = 0;
            for (Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(pdf); m.find(); ) {
                count++;
            }
            return count;
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot open PDF " + filePath, e);
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (renderer == null) {
            ImageView blank = new ImageView(context);
            blank.setBackgroundColor(Color.WHITE);
            container.addView(blank);
            return blank;
        }
        PdfRenderer.Page page = renderer.openPage(position);
        // Twice the page's point size, so text stays sharp on dense screens.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
        if (renderer != null) renderer.close();
    }
}
