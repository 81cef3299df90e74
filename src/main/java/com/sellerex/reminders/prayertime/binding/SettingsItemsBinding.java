/*
 * Binds the settings list: five clickable rows (app language, reminder language, reminder,
 * calculation method and juristic method) inside a ScrollView, each with a text view found by id,
 * plus one variable, a SettingsFragment presenter. setPresenter stores the fragment and marks bit
 * 0x1. The next b() pass wraps it in a reused SettingsClickListener and attaches that listener to
 * all five row layouts, so a click on any row calls onSettingClick with the tapped layout. A null
 * presenter removes the listener from all five rows.
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class SettingsItemsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.appLanguageTv, 6);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.tv_reminder_lang, 7);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.tv_reminder, 8);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.calculationMethodTv, 9);
        // Only the text views, slots 6 to 10, have id entries. The scroll view and the five row
        // layouts, slots 0 to 5, are reached otherwise, and each has its tag cleared.
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.juristicMethodTv, 10);
    }
    // views
    public final android.widget.TextView appLanguageText;
    public final android.widget.TextView calculationMethodText;
    public final android.widget.LinearLayout appLanguageLayout;
    public final android.widget.TextView juristicMethodText;
    public final android.widget.LinearLayout reminderLangLayout;
    private final android.widget.ScrollView scrollView;
    public final android.widget.LinearLayout calculationMethodLayout;
    public final android.widget.LinearLayout juristicMethodLayout;
    public final android.widget.LinearLayout reminderLayout;
    public final android.widget.TextView reminderText;
    public final android.widget.TextView reminderLangText;
    // variables
    private SettingsClickListener clickHandler;
    private com.sellerex.reminders.prayertime.fragment.SettingsFragment presenter;

    public SettingsItemsBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 11 covers slots 0 to 10.
        final Object[] bindings = a(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appLanguageText = (android.widget.TextView) bindings[6];
        this.calculationMethodText = (android.widget.TextView) bindings[9];
        this.appLanguageLayout = (android.widget.LinearLayout) bindings[5];
        this.appLanguageLayout.setTag(null);
        this.juristicMethodText = (android.widget.TextView) bindings[10];
        this.reminderLangLayout = (android.widget.LinearLayout) bindings[1];
        this.reminderLangLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.calculationMethodLayout = (android.widget.LinearLayout) bindings[4];
        this.calculationMethodLayout.setTag(null);
        this.juristicMethodLayout = (android.widget.LinearLayout) bindings[3];
        this.juristicMethodLayout.setTag(null);
        this.reminderLayout = (android.widget.LinearLayout) bindings[2];
        this.reminderLayout.setTag(null);
        this.reminderText = (android.widget.TextView) bindings[8];
        this.reminderLangText = (android.widget.TextView) bindings[7];
        a(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. The 0x3 mask in b() covers both this bit and the presenter bit
                // 0x1, so either one reattaches the listeners.
                mDirtyFlags = 0x2L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void setPresenter(com.sellerex.reminders.prayertime.fragment.SettingsFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Example: after construction the flags are 0x2, and setPresenter(f) makes them 0x3. One
        // pass then attaches the listener bound to f to all five rows.
        a(2);
        super.e();
    }


    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsClickListener clickHandlerProvidersClickHandlersOnSettingClickPresenter = null;
        com.sellerex.reminders.prayertime.fragment.SettingsFragment presenter = this.presenter;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves the local null, so the five calls below clear every row's
            // listener.
            if (presenter != null) {
                // the click handler is created on first use
                clickHandlerProvidersClickHandlersOnSettingClickPresenter = (((clickHandler == null) ? (clickHandler = new SettingsClickListener()) : clickHandler).setPresenter(presenter));
            }
        }
        // Every row shares one listener, so onSettingClick receives the tapped row's view as its
        // only way to tell the rows apart.
        if ((dirtyFlags & 0x3L) != 0) {

            this.appLanguageLayout.setOnClickListener(clickHandlerProvidersClickHandlersOnSettingClickPresenter);
            this.reminderLangLayout.setOnClickListener(clickHandlerProvidersClickHandlersOnSettingClickPresenter);
            this.calculationMethodLayout.setOnClickListener(clickHandlerProvidersClickHandlersOnSettingClickPresenter);
            this.juristicMethodLayout.setOnClickListener(clickHandlerProvidersClickHandlersOnSettingClickPresenter);
            this.reminderLayout.setOnClickListener(clickHandlerProvidersClickHandlersOnSettingClickPresenter);
        }
    }
    // Listener Stub Implementations
    public static class SettingsClickListener implements View.OnClickListener {
        private com.sellerex.reminders.prayertime.fragment.SettingsFragment presenter;

        public SettingsClickListener setPresenter(com.sellerex.reminders.prayertime.fragment.SettingsFragment value) {
            this.presenter = value;
            // Returning null for a null value lets the result go straight to setOnClickListener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // The presenter is non-null for listeners attached by b(), which only wraps a non-null
            // presenter.
            this.presenter.onSettingClick(view);
        }
    }
        // dirty flag
        private long mDirtyFlags = 0xffffffffffffffffL;

}
