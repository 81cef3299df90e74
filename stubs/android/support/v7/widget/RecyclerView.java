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

    /** ViewHolder (short name). */
    public abstract static class x {
        public final View itemView;
        int position = -1;

        public x(View itemView) {
            this.itemView = itemView;
        }

        /** getAdapterPosition */
        public final int e() {
            return position;
        }
    }

    /** Long name of {@link x}. */
    public abstract static class ViewHolder extends x {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Adapter (short name). */
    public abstract static class a_2<VH extends x> {
        private RecyclerView recyclerView;

        /** getItemCount */
        public abstract int a();

        /** onCreateViewHolder */
        public abstract VH a(ViewGroup parent, int viewType);

        /** onBindViewHolder */
        public abstract void a(VH holder, int position);

        /** notifyDataSetChanged */
        public final void c() {
            if (recyclerView != null) {
                recyclerView.makeRows();
            }
        }

        /** notifyItemRemoved */
        public final void c(int position) {
            c();
        }
    }

    /** Long name of {@link a_2}. */
    public abstract static class Adapter<VH extends x> extends a_2<VH> {

        public abstract int getItemCount();

        /** Adapters that make their holders under the short name don't override this. */
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException("onCreateViewHolder was not overridden");
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            c();
        }

        @Override
        public int a() {
            return getItemCount();
        }

        @Override
        public VH a(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void a(VH holder, int position) {
            onBindViewHolder(holder, position);
        }
    }

    private a_2<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(a_2<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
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
        a_2 rows = adapter;
        for (int position = 0; position < rows.a(); position++) {
            x holder = rows.a(this, 0);
            holder.position = position;
            rows.a(holder, position);
            addView(holder.itemView);
        }
    }
}
