// Stand-in for com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer): shows every page of a PDF file, one
// under the other, drawn with android.graphics.pdf.PdfRenderer at the view's width. Where PdfRenderer cannot run
// (Robolectric has no PdfRenderer) it shows the file's name and page count (counted in the file) as text.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private final LinearLayout pages;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Pages of the loaded document (0 before load or when it failed). */
    public int getPageCount() {
        return pageCount;
    }

    /** Page objects in the file ("/Type /Page"); 0 when it cannot be read. */
    private static int countPages(File file) {
        try {
            String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            // The lookahead skips "/Pages" tree nodes, so only leaf page objects count. Pages
            // inside compressed object streams are not visible as text and are missed.
            Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(content);
            int n = 0;
            while (m.find()) n++;
            return n;
        } catch (IOException e) {
            return 0;
        }
    }

    public class Configurator {
        private final File file;
        private int spacingDp;

        private Configurator(File file) {
            this.file = file;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            spacingDp = spacing;
            return this;
        }

        /**
         * Unlike the library, it renders every page at once on the calling thread and keeps all
         * the bitmaps in memory, so getPageCount is set when this returns.
         */
        public void load() {
            pages.removeAllViews();
            pageCount = 0;
            int spacingPx = Math.round(spacingDp * getResources().getDisplayMetrics().density);
            // Before the first layout the view is 0 wide, so the screen width is used instead; on
            // a 1080-pixel-wide screen every bitmap is 1080 wide.
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setImageBitmap(bitmap);
                        image.setAdjustViewBounds(true);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        params.topMargin = i == 0 ? 0 : spacingPx;
                        pages.addView(image, params);
                    }
                }
                pageCount = renderer.getPageCount();
            } catch (Exception | LinkageError e) {
                pages.removeAllViews();
                pageCount = countPages(file);
                TextView text = new TextView(getContext());
                text.setText(pageCount > 0
                        ? "PDF " + file.getName() + ": " + pageCount + (pageCount == 1 ? " page" : " pages")
                        : "Cannot show " + file.getName() + ": " + e);
                pages.addView(text);
            }
        }
    }
}
