/*
 * Maps a layout resource id to the binding generated for it. getDataBinder receives the id and the
 * root view inflated from that layout, then builds the matching binding around the view with the
 * shared component. Each case pairs one layout with one binding class, and the names need not
 * agree: activity_main goes with MainTabBinding and fragment_quran with PdfBinding.
 */
package android.databinding;

import android.view.View;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.binding.ClickableItemBinding;
import com.sellerex.reminders.prayertime.binding.LanguageListBinding;
import com.sellerex.reminders.prayertime.binding.ListItemBinding;
import com.sellerex.reminders.prayertime.binding.MainTabBinding;
import com.sellerex.reminders.prayertime.binding.PdfBinding;
import com.sellerex.reminders.prayertime.binding.PrayerPagerBinding;
import com.sellerex.reminders.prayertime.binding.PrayerTimeRowBinding;
import com.sellerex.reminders.prayertime.binding.PrayerTimesBinding;
import com.sellerex.reminders.prayertime.binding.QiblaBinding;
import com.sellerex.reminders.prayertime.binding.SearchBarBinding;
import com.sellerex.reminders.prayertime.binding.SettingsItemsBinding;
import com.sellerex.reminders.prayertime.binding.SimpleTextBinding;
import com.sellerex.reminders.prayertime.binding.ToolbarBinding;

/**
 * The app's data-binding mapper: the binding class of each data-bound layout.
 */
class DataBinderMapper {

    /**
     * Each call creates a new binding and nothing is cached or reused. The view should be the root
     * inflated from layoutId, because the chosen binding class is bound to that view as given.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return new MainTabBinding(bindingComponent, view);
            case R.layout.activity_language_pref:
                return new LanguageListBinding(bindingComponent, view);
            case R.layout.toolbar:
                return new ToolbarBinding(bindingComponent, view);
            case R.layout.item_language:
                return new ClickableItemBinding(bindingComponent, view);
            case R.layout.fragment_home:
                return new PrayerPagerBinding(bindingComponent, view);
            case R.layout.home_item:
                return new SimpleTextBinding(bindingComponent, view);
            case R.layout.fragment_prayer_time:
                return new PrayerTimesBinding(bindingComponent, view);
            case R.layout.prayer_time_view:
                return new PrayerTimeRowBinding(bindingComponent, view);
            case R.layout.fragment_qibla:
                return new QiblaBinding(bindingComponent, view);
            case R.layout.fragment_quran:
                return new PdfBinding(bindingComponent, view);
            case R.layout.search_bar:
                return new SearchBarBinding(bindingComponent, view);
            case R.layout.fragment_setting:
                return new SettingsItemsBinding(bindingComponent, view);
            case R.layout.item_custom_suggestion:
                return new ListItemBinding(bindingComponent, view);
        }
        // Any layout id not listed here gives null, so callers must handle a missing binding.
        return null;
    }
}
