package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the support library's RecyclerView: makes and binds one row for each adapter item
 * with the adapter's holders, in a line, and makes them again when the adapter says its data
 * changed. Rows are not recycled.
 */
public class RecyclerView extends LinearLayout {

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.makeRows();
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows go top to bottom even with no layout manager, where the support library lays out
        // nothing; this plain LinearLayout also never scrolls.
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        // A null adapter throws here, while the support library takes null to empty the list.
        adapter.recyclerView = this;
        makeRows();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation == LinearLayoutManager.VERTICAL ? VERTICAL : HORIZONTAL);
    }

    /** The stand-in lays out every row anyway, so a fixed size changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void makeRows() {
        removeAllViews();
        Adapter rows = adapter;
        for (int position = 0; position < rows.getItemCount(); position++) {
            ViewHolder holder = rows.onCreateViewHolder(this, 0);
            holder.position = position;
            rows.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }
}
