package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the design library's TabLayout: one tab per page title of a pager, each showing its
 * title or the custom view it is given; tapping a tab selects it and tells the listeners.
 */
public class TabLayout extends LinearLayout {

    /**
     * The selected tab gets a translucent white background; the library draws an indicator line
     * under it instead.
     */
    private static final int SELECTED_COLOR = 0x33FFFFFF;

    private final List<Tab> tabs = new ArrayList<>();
    private final List<ViewPagerOnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selectedTab;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(ViewPagerOnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Makes a tab for each page title and keeps the tabs and the pager on the same page. */
    public void setupWithViewPager(ViewPager viewPager) {
        // Each call adds a new page listener and tab listener and keeps those from earlier calls;
        // the library removes its previous pager and tab listeners first.
        removeAllViews();
        tabs.clear();
        selectedTab = null;
        // A pager without an adapter throws here, and one with no pages throws at the select
        // below; in both cases the library just leaves the tab list empty.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            Tab tab = new Tab(this, position);
            tab.titleView.setText(adapter.getPageTitle(position));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
        select(tabs.get(viewPager.getCurrentItem()));
    }

    void select(Tab tab) {
        if (tab == selectedTab) {
            for (ViewPagerOnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = selectedTab;
        selectedTab = tab;
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
            each.view.setBackgroundColor(each == tab ? SELECTED_COLOR : 0);
        }
        for (ViewPagerOnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
    }

    public static class Tab {
        final FrameLayout view;
        final TextView titleView;
        private final int position;
        private View customView;
        private Object tag;

        Tab(final TabLayout parent, int position) {
            this.position = position;
            view = new FrameLayout(parent.getContext());
            titleView = new TextView(parent.getContext());
            titleView.setGravity(Gravity.CENTER);
            view.addView(titleView);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    parent.select(Tab.this);
                }
            });
        }

        public View getCustomView() {
            return customView;
        }

        /** The view takes the place of the title. */
        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.removeAllViews();
            view.addView(customView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return this;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    /** Selects the tab of the page the pager shows. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = tabLayout.getTabAt(position);
            if (tab != null && tab != tabLayout.selectedTab) {
                tabLayout.select(tab);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Shows the selected tab's page. */
    public static class ViewPagerOnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        public void onTabUnselected(Tab tab) {
        }

        public void onTabReselected(Tab tab) {
        }
    }
}
