/*
 * Binds Suggestion objects into item_custom_suggestion rows for a search-bar suggestions adapter
 * and filters them by the typed text. The Fragment passed to the constructor must implement
 * SelectionListener, since it is cast when the adapter is built. A row tap reports the
 * suggestion's id as a decimal string. getFilter builds a matching list from b, and publishResults
 * stores it in a and refreshes the rows.
 */
package com.sellerex.reminders.prayertime.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;
import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.binding.ListItemBinding;
import com.sellerex.reminders.prayertime.callback.SelectionListener;
import com.sellerex.reminders.prayertime.model.Suggestion;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends SuggestionsAdapter {

    private SelectionListener listener;

    public SuggestionAdapter(LayoutInflater inflater, Fragment context) {
        super(inflater);
        // Throws ClassCastException at construction if the fragment does not implement
        // SelectionListener.
        listener = (SelectionListener) context;
    }

    @Override
    public void a(Object suggestion, RecyclerView.ViewHolder holder, int position) {
        // Items must be Suggestion objects and holders must come from createViewHolder, or these
        // casts throw.
        bindItem((Suggestion) suggestion, (SuggestionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return createViewHolder(viewGroup, viewType);
    }

    public void bindItem(final Suggestion suggestion, SuggestionViewHolder holder, int position) {
        ListItemBinding itemBinding = (ListItemBinding) holder.getBinding();
        itemBinding.title.setText(suggestion.getText());
        // The subtitle shows the id plus one, while a tap reports the raw id. For example, id 0
        // displays "1" but sends "0" to the listener.
        itemBinding.subtitle.setText(String.valueOf(suggestion.getId() + 1));
        // The listener is replaced on every bind, so a recycled row always reports the suggestion
        // it currently shows.
        itemBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(String.valueOf(suggestion.getId()));
            }
        });
    }

    public SuggestionViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(f(), R.layout.item_custom_suggestion, parent, false);
        return new SuggestionViewHolder(binding);
    }

    @Override
    public int d() {
        return 100;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                String charString = constraint.toString();
                // Runs on the filter's thread, so the shown list a is only swapped in publishResults.
                // An empty query gives b unchanged. Otherwise a row of b is kept when its text
                // contains the query ignoring case, or its id's decimal form contains it. For
                // example, "12" matches ids 12 and 112.
                if (charString.isEmpty()) {
                    filterResults.values = b;
                } else {
                    List<Suggestion> filteredList = new ArrayList<>();
                    for (Suggestion row : (List<Suggestion>) b) {
                        // toLowerCase() uses the default locale, which
                        // MainActivity.attachBaseContext sets from the language setting.
                        if (row.getText().toLowerCase().contains(charString.toLowerCase()) || String.valueOf(row.getId()).contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers this on the UI thread, so the view can be refreshed here. The
                // cast needs b to be an ArrayList when the query is empty.
                a = (ArrayList<Suggestion>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Keeps the row binding so bindItem can reach the row's views without looking them up again.
     */
    static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public SuggestionViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
