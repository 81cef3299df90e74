package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's ViewPager: shows its adapter's pages side by side, the current
 * one in view, keeps the pages within the offscreen limit of the current one, tells the adapter
 * its primary item and its listeners each change of page. A page change settles at once (no
 * scrolling animation).
 */
public class ViewPager extends ViewGroup {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final SparseArray<Object> pages = new SparseArray<>();
    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private boolean firstLayout = true;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            for (int i = 0; i < pages.size(); i++) {
                this.adapter.destroyItem(this, pages.keyAt(i), pages.valueAt(i));
            }
            pages.clear();
        }
        this.adapter = adapter;
        currentItem = 0;
        firstLayout = true;
        populate();
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void clearOnPageChangeListeners() {
        listeners.clear();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    /** Moves to the page, kept within the adapter's range. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        requestLayout();
        // Only onPageSelected and a settled onPageScrolled are sent; onPageScrollStateChanged is
        // never called, while the library reports dragging, settling and idle.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
        dispatchSettled();
    }

    private void dispatchSettled() {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(currentItem, 0f, 0);
        }
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int first = Math.max(0, currentItem - offscreenPageLimit);
        int last = Math.min(count - 1, currentItem + offscreenPageLimit);
        for (int i = pages.size() - 1; i >= 0; i--) {
            int position = pages.keyAt(i);
            if (position < first || position > last) {
                adapter.destroyItem(this, position, pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        for (int position = first; position <= last; position++) {
            if (pages.get(position) == null) {
                pages.put(position, adapter.instantiateItem(this, position));
            }
        }
        if (count > 0) {
            adapter.setPrimaryItem(this, currentItem, pages.get(currentItem));
        }
    }

    private int positionOf(View child) {
        for (int i = 0; i < pages.size(); i++) {
            if (adapter.isViewFromObject(child, pages.valueAt(i))) {
                return pages.keyAt(i);
            }
        }
        return -1;
    }

    /**
     * With no touch handling, a swipe never turns the page as it does in the library; only
     * setCurrentItem, for example from a tab, changes it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each page is placed its distance from the current page times the width, so the
            // current page sits at 0 (page 2 with current 1 at one width to the right); the
            // library lays pages out with margins and scrolls itself instead.
            int left = (positionOf(child) - currentItem) * width;
            child.layout(left, 0, left + width, height);
        }
        if (firstLayout && adapter != null && adapter.getCount() > 0) {
            firstLayout = false;
            dispatchSettled();
        }
    }
}
