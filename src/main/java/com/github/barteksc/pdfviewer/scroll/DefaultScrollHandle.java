/*
 * A page-number handle that sits on one edge of a PDFView and lets the user drag it to scroll the
 * document. setupLayout must run before the other methods that use pdfView: it sizes and aligns
 * the handle, adds it to the PDFView as a child and stores the reference. setScroll and setPageNum
 * move the handle and update its label from the caller's values. Dragging works the other way,
 * through onTouchEvent, setPosition and pdfView.setPositionOffset. The field
 * relativeHandlePosition is shared by all three paths, and one Handler runnable hides the handle
 * after a delay unless a scroll or touch cancels it.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.R;
import com.github.barteksc.pdfviewer.util.Util;

public class DefaultScrollHandle extends RelativeLayout implements ScrollHandle {

    protected Context context;
    private boolean reverse;
    /**
     * hideDelayed posts the hide runnable to this handler, and setScroll and each touch down
     * remove it again.
     */
    private Handler handler = new Handler();
    private Runnable hidePageScrollHandle = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    protected TextView pageText;
    private PDFView pdfView;
    /**
     * Offset that setPosition subtracts from every requested position and recomputes after each
     * move; it starts at 0.
     */
    private float relativeHandlePosition = 0f;
    /**
     * Distance along the scroll axis between the finger and the handle's edge at touch down, so
     * that the handle does not jump under the finger.
     */
    private float touchOffset;

    public DefaultScrollHandle(Context context) {
        this(context, false);
    }

    public DefaultScrollHandle(Context context, boolean reverse) {
        super(context);
        this.context = context;
        this.reverse = reverse;

        pageText = new TextView(context);
        // Hidden until show() runs, for example on the first setScroll.
        setVisibility(INVISIBLE);
        setTextColor(Color.BLACK);
        setTextSize(16);
    }

    private void updateRelativeHandlePosition() {
        float currentPos;
        float pdfViewSize;
        float pdfScrollAreaSize;
        if (pdfView.isSwipeVertical()) {
            currentPos = getY();
            pdfScrollAreaSize = getHeight();
            pdfViewSize = pdfView.getHeight();
        } else {
            currentPos = getX();
            pdfScrollAreaSize = getWidth();
            pdfViewSize = pdfView.getWidth();
        }
        // Example, vertical: getY() 200, previous value 0, pdfView height 1000 and handle height
        // 100 give (200 + 0) / 1000 * 100 = 20.
        relativeHandlePosition = ((currentPos + relativeHandlePosition) / pdfViewSize) * pdfScrollAreaSize;
    }

    private boolean isPdfReady() {
        // The handle only reacts to touch when a view is attached, it has pages and the document
        // does not fit the view; otherwise touches go to super.
        boolean hasPages = pdfView != null && pdfView.getPageCount() > 0;
        return hasPages && !pdfView.documentFitsView();
    }

    private void setPosition(float pos) {
        // Non-finite positions are dropped, so the handle keeps its last place instead of getting
        // a NaN or infinite coordinate.
        if (Float.isInfinite(pos) || Float.isNaN(pos)) {
            return;
        }
        float pdfViewSize;
        if (pdfView.isSwipeVertical()) {
            pdfViewSize = pdfView.getHeight();
        } else {
            pdfViewSize = pdfView.getWidth();
        }
        pos -= relativeHandlePosition;
        // Keeps the handle inside pdfView: pos is clamped to 0 up to pdfViewSize minus
        // Util.getDP(context, 40), e.g. for a 1000 px tall view the upper bound is 1000 minus that
        // value.
        if (pos < 0) {
            pos = 0;
        } else if (pos > pdfViewSize - Util.getDP(context,  40)) {
            pos = pdfViewSize - Util.getDP(context, 40);
        }

        if (pdfView.isSwipeVertical()) {
            setY(pos);
        } else {
            setX(pos);
        }

        // The offset is recomputed after every move, so the next setPosition subtracts the new
        // value.
        updateRelativeHandlePosition();
        invalidate();
    }

    @Override
    public void destroyLayout() {
        pdfView.removeView(this);
    }

    @Override
    public void hideDelayed() {
        // Each call queues another copy of the runnable; removeCallbacks drops every queued copy.
        handler.postDelayed(hidePageScrollHandle, 1000);
    }

    @Override
    public boolean shown() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPdfReady()) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Stops any running fling so that it does not keep moving the document against the
                // drag.
                pdfView.stopFling();
                handler.removeCallbacks(hidePageScrollHandle);
                float currentPos;
                if (pdfView.isSwipeVertical()) {
                    currentPos = event.getRawY();
                    currentPos -= getY();
                } else {
                    currentPos = event.getRawX();
                    currentPos -= getX();
                }
                // Example: raw Y 530 with the handle at Y 500 gives touchOffset 30. A move to raw
                // Y 630 then calls setPosition(600 + relativeHandlePosition), which subtracts that
                // offset again and places the handle at 600 before clamping.
                touchOffset = currentPos;
                // falls through to update the position

            case MotionEvent.ACTION_MOVE:
                float relativePos;

                if (pdfView.isSwipeVertical()) {
                    setPosition(event.getRawY() - touchOffset + relativeHandlePosition);
                    // The stored offset divided by the handle's own size is the value passed to
                    // pdfView.setPositionOffset.
                    relativePos = relativeHandlePosition / getHeight();
                } else {
                    setPosition(event.getRawX() - touchOffset + relativeHandlePosition);
                    relativePos = relativeHandlePosition / getWidth();
                }
                pdfView.setPositionOffset(relativePos, false);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting the finger or cancelling schedules the hide 1000 ms later, and the event
                // is consumed.
                hideDelayed();
                return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setPageNum(int pageNum) {
        String text = String.valueOf(pageNum);
        // setText is only called when the shown text differs from the new number.
        if (!pageText.getText().equals(text)) {
            pageText.setText(text);
        }
    }

    @Override
    public void setScroll(float position) {
        // A visible handle gets its pending hide cancelled, so it stays up while scrolling
        // continues.
        if (!shown()) {
            show();
        } else {
            handler.removeCallbacks(hidePageScrollHandle);
        }
        float pdfViewSize;
        if (pdfView.isSwipeVertical()) {
            pdfViewSize = pdfView.getHeight();
        } else {
            pdfViewSize = pdfView.getWidth();
        }
        // position is a fraction of the view size: 0.25 with a height of 2000 gives
        // setPosition(500).
        setPosition(pdfViewSize * position);
    }

    public void setTextColor(int color) {
        pageText.setTextColor(color);
    }

    public void setTextSize(int size) {
        // The size is read as density-independent pixels, matching the default of 16 set in the
        // constructor.
        pageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setupLayout(PDFView pdfView) {
        int align, width, height;
        Drawable background;
        // When pdfView.isSwipeVertical() is true the handle is 65 by 40 on the right edge,
        // otherwise 40 by 65 on the bottom; reverse moves it to the left or top edge.
        if (pdfView.isSwipeVertical()) {
            width = 65;
            height = 40;
            if (reverse) {
                align = RelativeLayout.ALIGN_PARENT_LEFT;
                background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_left);
            } else {
                align = RelativeLayout.ALIGN_PARENT_RIGHT;
                background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_right);
            }
        } else {
            width = 40;
            height = 65;
            if (reverse) {
                align = RelativeLayout.ALIGN_PARENT_TOP;
                background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_top);
            } else {
                align = RelativeLayout.ALIGN_PARENT_BOTTOM;
                background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_bottom);
            }
        }

        // setBackground exists only from API 16; older devices use the deprecated call, hence the
        // warning suppression.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(background);
        } else {
            setBackground(background);
        }

        // The 65/40 sizes are dp values converted to pixels by Util.getDP.
        LayoutParams lp = new LayoutParams(Util.getDP(context, width), Util.getDP(context,  height));
        lp.setMargins(0, 0, 0, 0);

        LayoutParams tvlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvlp.addRule(CENTER_IN_PARENT, TRUE);
        addView(pageText, tvlp);

        lp.addRule(align);
        // The alignment rule chosen above pins the handle to the matching edge of pdfView.
        pdfView.addView(this, lp);

        this.pdfView = pdfView;
    }
}
