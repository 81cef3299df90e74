package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the PDF viewer library's PDFView, a renderer: it reads a PDF asset's page count,
 * keeps the current page, jumps to a page and drives its scroll handle. It draws the current page's
 * number in place of the page.
 */
public class PDFView extends RelativeLayout {

    private static final Pattern PAGE_COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private ScrollHandle scrollHandle;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    /** Opens the PDF asset, sets up the scroll handle and shows the first page. */
    public void load(String assetName, ScrollHandle handle) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, count);
            }
            // The page count is the largest /Count in the raw bytes rather than a parse of the
            // document, so a count held in a compressed stream is missed and gives 0.
            Matcher matcher = PAGE_COUNT.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
            pageCount = 0;
            while (matcher.find()) {
                pageCount = Math.max(pageCount, Integer.parseInt(matcher.group(1)));
            }
        } catch (IOException e) {
            pageCount = 0;
        }
        scrollHandle = handle;
        handle.setupLayout(this);
        jumpTo(0);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Shows the page (0-based) and moves the handle to it once the view has its size. */
    public void jumpTo(int page) {
        showPage(page);
        if (scrollHandle != null && getHeight() > 0) {
            scrollHandle.setScroll(pageCount > 1 ? currentPage / (float) (pageCount - 1) : 0f);
            scrollHandle.hideDelayed();
        }
    }

    private void showPage(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (scrollHandle != null) {
            scrollHandle.setPageNum(currentPage + 1);
        }
        invalidate();
    }

    /** Pages follow each other top to bottom. */
    public boolean isSwipeVertical() {
        // Always vertical, while the real view reports its configured direction.
        return true;
    }

    /** A single page leaves nothing to scroll. */
    public boolean documentFitsView() {
        // The real view compares the document's length with the view's height.
        return pageCount <= 1;
    }

    /** The stand-in never flings. */
    public void stopFling() {
    }

    /** Shows the page at that part of the document, 0 to 1. */
    public void setPositionOffset(float progress, boolean moveHandle) {
        showPage(Math.round(progress * (pageCount - 1)));
        if (moveHandle && scrollHandle != null) {
            scrollHandle.setScroll(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount > 0) {
            canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
