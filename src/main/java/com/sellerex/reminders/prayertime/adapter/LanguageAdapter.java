/*
 * Backs an AdapterView with a list of strings. getView inflates a data-bound row and hands it the
 * text, the position, whether it is the selected row, and the shared callback that the row layout
 * calls on tap. selectedPos is fixed at construction, so changing the selection needs a new
 * adapter.
 */
package com.sellerex.reminders.prayertime.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.binding.ClickableItemBinding;

import java.util.List;

/**
 * Rows of the picker: each shows its item, and the selected one is marked. A tap goes to the
 * callback with the row's position and text.
 */
public class LanguageAdapter extends BaseAdapter {

    public interface ItemClickCallback {
        void onItemClick(View view, int position, String text);
    }

    private final Context context;
    private final List<String> items;
    private final int selectedPos;
    private final ItemClickCallback callback;

    public LanguageAdapter(Context context, List<String> items, int selectedPos, ItemClickCallback callback) {
        this.context = context;
        this.items = items;
        this.selectedPos = selectedPos;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a fresh row.
        ClickableItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_language, parent, false);
        binding.setLabel(items.get(position));
        // Binding the position lets the row pass it back to the callback as an index into items.
        binding.setNumber(position);
        // Exactly one row is marked when selectedPos is within range, and none when it is out of
        // range, such as -1.
        binding.setFlag(position == selectedPos);
        binding.setItemListener(callback);
        return binding.getRoot();
    }
}
