package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.q;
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

    private static final int SELECTED_COLOR = 0x33FFFFFF;

    private final List<f> tabs = new ArrayList<>();
    private final List<i> listeners = new ArrayList<>();
    private f selectedTab;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** getTabAt */
    public f a(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /** addOnTabSelectedListener */
    public void a(i listener) {
        listeners.add(listener);
    }

    /** Makes a tab for each page title and keeps the tabs and the pager on the same page. */
    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        selectedTab = null;
        q adapter = viewPager.getAdapter();
        for (int position = 0; position < adapter.b(); position++) {
            f tab = new f(this, position);
            tab.titleView.setText(adapter.c(position));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.a(new g(this));
        a(new i(viewPager));
        select(tabs.get(viewPager.getCurrentItem()));
    }

    void select(f tab) {
        if (tab == selectedTab) {
            for (i listener : new ArrayList<>(listeners)) {
                listener.c(tab);
            }
            return;
        }
        f previous = selectedTab;
        selectedTab = tab;
        for (f each : tabs) {
            each.view.setSelected(each == tab);
            each.view.setBackgroundColor(each == tab ? SELECTED_COLOR : 0);
        }
        for (i listener : new ArrayList<>(listeners)) {
            if (previous != null) {
                listener.b(previous);
            }
            listener.a(tab);
        }
    }

    /** Tab (short name). */
    public static class f {
        final FrameLayout view;
        final TextView titleView;
        private final int position;
        private View customView;
        private Object tag;

        f(final TabLayout parent, int position) {
            this.position = position;
            view = new FrameLayout(parent.getContext());
            titleView = new TextView(parent.getContext());
            titleView.setGravity(Gravity.CENTER);
            view.addView(titleView);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    parent.select(f.this);
                }
            });
        }

        /** getCustomView */
        public View a() {
            return customView;
        }

        /** setCustomView: the view takes the place of the title. */
        public f a(View customView) {
            this.customView = customView;
            view.removeAllViews();
            view.addView(customView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return this;
        }

        /** setTag */
        public f a(Object tag) {
            this.tag = tag;
            return this;
        }

        /** getPosition */
        public int c() {
            return position;
        }
    }

    /** TabLayoutOnPageChangeListener (short name): selects the tab of the page the pager shows. */
    public static class g implements ViewPager.f {
        private final TabLayout tabLayout;

        public g(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void a(int position) {
            f tab = tabLayout.a(position);
            if (tab != null && tab != tabLayout.selectedTab) {
                tabLayout.select(tab);
            }
        }

        @Override
        public void a(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void b(int state) {
        }
    }

    /** ViewPagerOnTabSelectedListener (short name): shows the selected tab's page. */
    public static class i {
        private final ViewPager viewPager;

        public i(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        /** onTabSelected */
        public void a(f tab) {
            viewPager.setCurrentItem(tab.c());
        }

        /** onTabUnselected */
        public void b(f tab) {
        }

        /** onTabReselected */
        public void c(f tab) {
        }
    }
}
