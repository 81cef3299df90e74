package com.mancj.materialsearchbar.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mancj.materialsearchbar.R;

public class a_2 extends b<String, a_2.a_3>  {

    /**
     * Null until a(b.a_2) is called. Clicks before that throw NullPointerException.
     */
    private b.a_2 d;

    public a_2(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public a_3 onCreateViewHolder(ViewGroup parent, int viewType) {
        return c(parent, viewType);
    }

    public void a(b.a_2 itemClickListener) {
        this.d = itemClickListener;
    }

    @Override
    public void a(String item, a_3 holder, int position) {
        holder.r.setText(e().get(position));
    }

    public a_3 c(ViewGroup parent, int viewType) {
        final View view = f().inflate(R.layout.item_last_request, parent, false);
        return new a_3(view);
    }

    @Override
    public int d() {
        // Fixed per-item value used by g().
        return 50;
    }

    class a_3 extends RecyclerView.ViewHolder {
        private final TextView r;
        private final ImageView s;
            public a_3(final View itemView) {
                super(itemView);
                r = itemView.findViewById(R.id.text);
                s = itemView.findViewById(R.id.iv_delete);
                // The item text is put in the view's tag before the listener runs, so the listener
                // can read it with getTag.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        // A click whose position falls outside the current list is ignored.
                        if(pos < 0 || pos >= com.mancj.materialsearchbar.a.a_2.this.e().size()){
                            return;
                        }
                        v.setTag(com.mancj.materialsearchbar.a.a_2.this.e().get(getAdapterPosition()));
                        com.mancj.materialsearchbar.a.a_2.this.d.a(getAdapterPosition(), v);
                    }
                });
                s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        // A delete click whose position falls outside the current list is ignored.
                        if(pos < 0 || pos >= com.mancj.materialsearchbar.a.a_2.this.e().size()){
                            return;
                        }
                        v.setTag(com.mancj.materialsearchbar.a.a_2.this.e().get(getAdapterPosition()));
                        com.mancj.materialsearchbar.a.a_2.this.d.b(getAdapterPosition(), v);
                    }
                });
            }
    }

}
