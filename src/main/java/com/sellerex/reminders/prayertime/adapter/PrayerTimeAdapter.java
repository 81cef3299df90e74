/*
 * RecyclerView adapter that shows one row per PrayerTime with its name and time.
 * onCreateViewHolder delegates to createViewHolder, which inflates prayer_time_view through data
 * binding and wraps the binding in a PrayerTimeViewHolder. onBindViewHolder casts the holder back,
 * and bindItem copies the item's name and time into the row.
 */
package com.sellerex.reminders.prayertime.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.binding.PrayerTimeRowBinding;
import com.sellerex.reminders.prayertime.model.PrayerTime;

import java.util.ArrayList;

public class PrayerTimeAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is held directly, so changes to it need a notify call before they show.
     */
    private ArrayList<PrayerTime> items;

    public PrayerTimeAdapter(ArrayList<PrayerTime> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // viewType is ignored, because every row uses the same layout.
        return createViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because each holder this adapter creates is a PrayerTimeViewHolder.
        bindItem((PrayerTimeViewHolder) viewHolder, position);
    }

    public void bindItem(PrayerTimeViewHolder holder, int position) {
        // The generic binding is cast to the class generated for prayer_time_view, so the layout
        // and this cast must stay in step.
        PrayerTimeRowBinding rowBinding = (PrayerTimeRowBinding) holder.getBinding();
        rowBinding.prayerName.setText(items.get(position).getName());
        rowBinding.prayerTime.setText(items.get(position).getTime());
    }

    public PrayerTimeViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.prayer_time_view, parent, false);
        return new PrayerTimeViewHolder(binding);
    }

    public class PrayerTimeViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public PrayerTimeViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
