package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter (short name): each page is a fragment,
 * added through the fragment manager into the pager's id and found again by its tag.
 */
public abstract class o extends android.support.v4.view.q {

    private final k fragmentManager;

    public o(k fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** getItem */
    public abstract f a(int position);

    @Override
    public Object a(ViewGroup container, int position) {
        android.app.FragmentManager manager = fragmentManager.manager;
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = a(position);
            manager.beginTransaction().add(container.getId(), fragment, tag).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public boolean a(View view, Object object) {
        return ((f) object).getView() == view;
    }
}
