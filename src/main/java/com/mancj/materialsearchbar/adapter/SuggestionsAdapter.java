/*
 * Base RecyclerView adapter for a capped list of suggestions, most recent first. The list a is the
 * single source for the row count, for binding and for e(). a(S) adds at the front, a(int, S)
 * removes and a(List) replaces the whole list, each notifying the view. Subclasses supply the row
 * binding a(S, V, int) and the per-item value d(), which g() multiplies by the row count.
 */
package com.mancj.materialsearchbar.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public abstract class SuggestionsAdapter<S, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements Filterable {

    /**
     * In DefaultSuggestionsAdapter, a receives taps on a row and b receives taps on its delete
     * icon. Each gets the adapter position and the tapped view.
     */
    public interface OnItemViewClickListener {
        void a(int position, View view);
        void b(int position, View view);
    }

    protected List<S> a = new ArrayList<>();
    protected List<S> b = new ArrayList<>();
    /**
     * Maximum number of entries kept, default 5.
     */
    protected int c = 5;
    private final LayoutInflater d;

    public SuggestionsAdapter(LayoutInflater inflater) {
        this.d = inflater;
    }

    @Override
    public int getItemCount() {
        return a.size();
    }

    /**
     * Removes by value, not by index; position is used only for notifyItemRemoved, so the caller
     * must pass the row's current position. Null or absent items leave the list unchanged. For
     * example, with [b, a, x], a(0, "b") gives [a, x] and a(0, "missing") does nothing.
     */
    public void a(int position, S item){
        if(item==null){
            return;
        }

        if(a.contains(item)){
            notifyItemRemoved(position);
            a.remove(item);
            // b is made the same list object as a, not a copy.
            b=a;
        }
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        // Looks up the entry at position, so subclasses receive the item ready to bind.
        a(a.get(position), holder, position);
    }

    /**
     * Adds an item at the front, most recent first. An item already present is moved to the front.
     * At the cap, the last entry is dropped first: with cap 5 and five entries, index 4 goes out.
     * A cap of 0 or less blocks adding.
     */
    public void a(S item){
        if(c <=0){
            return;
        }

        if(item==null){
            return;
        }

        if(!a.contains(item)){
            if(a.size()>=c){
                a.remove(c -1);
            }
        }
        else{
            a.remove(item);
        }
        a.add(0 ,item);

        b=a;
        notifyDataSetChanged();
    }

    abstract public void a(S item, V holder, int position);

    public void a(List<S> items) {
        // The caller's list is kept by reference.
        this.a = items;
        b=items;
        notifyDataSetChanged();
    }

    public abstract int d();

    /**
     * Changing the cap does not trim the current list; the cap is only checked by the next a(S).
     */
    public void d(int maxItems) {
        this.c = maxItems;
    }

    /**
     * Returns the live list, not a copy, so changes made through it skip the notify calls.
     */
    public List<S> e() {
        return a;
    }

    protected LayoutInflater f() {
        return d;
    }

    /**
     * Item count times the per-item value from d(). For example, 3 items × 50 = 150.
     */
    public int g(){
        return getItemCount()*d();
    }

    // Filtering is not supported.
    public Filter getFilter(){
        return null;
    }
}
