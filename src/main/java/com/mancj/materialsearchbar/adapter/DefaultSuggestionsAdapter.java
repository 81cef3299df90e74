/*
 * Shows string suggestions one row at a time, each row holding a text and a delete icon.
 * onCreateViewHolder inflates a row through c, and binding writes the entry's text into it. Each
 * holder sends taps on the row to the listener's a and taps on its delete icon to the listener's
 * b; the listener is set with a(OnItemViewClickListener). The entries themselves live in
 * SuggestionsAdapter and are read through e().
 */
package com.mancj.materialsearchbar.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mancj.materialsearchbar.R;

public class DefaultSuggestionsAdapter extends SuggestionsAdapter<String, DefaultSuggestionsAdapter.SuggestionHolder>  {

    /**
     * Null until a(OnItemViewClickListener) is called. Clicks before that throw NullPointerException.
     */
    private OnItemViewClickListener d;

    public DefaultSuggestionsAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public SuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return c(parent, viewType);
    }

    public void a(OnItemViewClickListener itemClickListener) {
        this.d = itemClickListener;
    }

    @Override
    public void a(String item, SuggestionHolder holder, int position) {
        // The text is read from e() at the position rather than from item; the two agree because
        // onBindViewHolder passes the entry at that same position as item.
        holder.r.setText(e().get(position));
    }

    public SuggestionHolder c(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself; the parent only supplies
        // layout params.
        final View view = f().inflate(R.layout.item_last_request, parent, false);
        return new SuggestionHolder(view);
    }

    /**
     * With this value g() gives 50 per row, so two rows give 100.
     */
    @Override
    public int d() {
        // Fixed per-item value used by g().
        return 50;
    }

    /**
     * Keeps the row's text view r and delete icon s, which are looked up once per inflated row.
     * Both click listeners are wired at construction, so a reused holder keeps them.
     */
    class SuggestionHolder extends RecyclerView.ViewHolder {
        private final TextView r;
        private final ImageView s;
            public SuggestionHolder(final View itemView) {
                super(itemView);
                r = itemView.findViewById(R.id.text);
                s = itemView.findViewById(R.id.iv_delete);
                // The item text is put in the view's tag before the listener runs, so the listener
                // can read it with getTag.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because rows are reused and moved. It
                        // is -1 (RecyclerView.NO_POSITION) when the holder has no adapter
                        // position, and the check below then drops the click.
                        int pos = getAdapterPosition();
                        // A click whose position falls outside the current list is ignored.
                        if(pos < 0 || pos >= e().size()){
                            return;
                        }
                        v.setTag(e().get(getAdapterPosition()));
                        // The listener gets the position and the whole row view, whose tag now
                        // holds the entry text.
                        d.a(getAdapterPosition(), v);
                    }
                });
                s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        // A delete click whose position falls outside the current list is ignored.
                        if(pos < 0 || pos >= e().size()){
                            return;
                        }
                        v.setTag(e().get(getAdapterPosition()));
                        // For delete taps the view handed over is the delete icon, so the icon's
                        // tag carries the text. The adapter itself removes nothing; removal is
                        // left to the listener.
                        d.b(getAdapterPosition(), v);
                    }
                });
            }
    }

}
