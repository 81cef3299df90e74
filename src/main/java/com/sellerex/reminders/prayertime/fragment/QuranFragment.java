/*
 * Loads the bundled Quran PDF with a scroll handle and fills the search bar's suggestion adapter
 * with one entry per surah name, paired with its index. Typed text goes to the adapter's filter. A
 * pick comes back through onSelected, which parses the value and jumps the PDF to that page. The
 * binding and adapter fields are set in onCreateView and used by the later callbacks.
 */
package com.sellerex.reminders.prayertime.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.adapter.SuggestionAdapter;
import com.sellerex.reminders.prayertime.binding.PdfBinding;
import com.sellerex.reminders.prayertime.callback.SelectionListener;
import com.sellerex.reminders.prayertime.model.Suggestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the bundled Quran PDF with a page handle. The search bar suggests the surahs, each at its
 * page (one page a surah), and picking one jumps to it.
 */
public class QuranFragment extends Fragment implements SelectionListener {

    PdfBinding binding;
    SuggestionAdapter suggestionAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quran, container, false);
        binding.pdfView.load("quran.pdf", new DefaultScrollHandle(getActivity()));

        List<Suggestion> suggestions = new ArrayList<>();
        String[] surahs = getResources().getStringArray(R.array.surah_names);
        for (int i = 0; i < surahs.length; i++) {
            // The index i is the number later handed back and passed to jumpTo, so the order of
            // surah_names must match the order of pages.
            suggestions.add(new Suggestion(surahs[i], i));
        }
        // this is passed as the SelectionListener so that a chosen suggestion reaches onSelected.
        suggestionAdapter = new SuggestionAdapter(inflater, this);
        suggestionAdapter.a(suggestions);
        binding.searchBar.searchBar.setCustomSuggestionAdapter(suggestionAdapter);
        binding.searchBar.searchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                suggestionAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onSelected(String position) {
        // The value must be a decimal integer string, or parseInt throws NumberFormatException.
        binding.pdfView.jumpTo(Integer.parseInt(position));
    }
}
