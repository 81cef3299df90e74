package com.mancj.materialsearchbar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the material search bar library's view: a text field with a suggestions list below
 * it, shown while the field holds text.
 */
public class MaterialSearchBar extends LinearLayout {

    private final EditText searchEdit;
    private final RecyclerView suggestionsList;
    private final ScrollView suggestionsScroll;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The field is always open here, while the real bar shows a placeholder until it is
        // opened.
        searchEdit = new EditText(context);
        searchEdit.setSingleLine();
        searchEdit.setHint(android.R.string.search_go);
        addView(searchEdit);
        suggestionsList = new RecyclerView(context, null);
        suggestionsScroll = new ScrollView(context);
        suggestionsScroll.addView(suggestionsList);
        suggestionsScroll.setVisibility(GONE);
        addView(suggestionsScroll);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                suggestionsScroll.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setCustomSuggestionAdapter(com.mancj.materialsearchbar.adapter.SuggestionsAdapter adapter) {
        suggestionsList.setAdapter(adapter);
    }

    public void addTextChangeListener(TextWatcher textWatcher) {
        searchEdit.addTextChangedListener(textWatcher);
    }
}
