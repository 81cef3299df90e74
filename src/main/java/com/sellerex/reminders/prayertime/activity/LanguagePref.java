/*
 * Shows a list of strings passed in by the launching intent and returns the index of the tapped
 * row to the caller. onCreate reads the "array", "title" and "selected_pos" extras, then builds
 * the toolbar and the list. A tap in the LanguageAdapter calls back onItemClick, which sets
 * RESULT_OK with "sel_pos" and finishes. Leaving through the navigation icon or the back key
 * finishes without setting a result, so the caller gets the default cancelled result.
 */
package com.sellerex.reminders.prayertime.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.adapter.LanguageAdapter;
import com.sellerex.reminders.prayertime.binding.LanguageListBinding;

import java.util.List;

public class LanguagePref extends AppCompatActivity implements LanguageAdapter.ItemClickCallback {

    LanguageListBinding binding;
    String title;
    /**
     * Row the adapter starts out marking as chosen; it is 0 when the intent has no "selected_pos"
     * extra.
     */
    int selectedPos;
    private List<String> items;

    @Override
    public void onItemClick(View view, int position, String text) {
        try {
            Intent intent = new Intent();
            // The caller reads the chosen index under "sel_pos", exactly as the adapter reported
            // the position.
            intent.putExtra("sel_pos", position);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle(title);
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is shown through the action bar title set above, so the layout's own title
        // view is hidden.
        binding.toolbar.toolbarTitle.setVisibility(View.GONE);
    }

    void setupList() {
        LanguageAdapter languageAdapter=new LanguageAdapter(this,items,selectedPos,LanguagePref.this);
        binding.listView.setAdapter(languageAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(LanguagePref.this, R.layout.activity_language_pref);
        // Unchecked cast: the extra must hold a serializable List of strings. If it is absent,
        // items is null and is handed to the adapter as is.
        items = (List<String>) getIntent().getSerializableExtra("array");
        title = getIntent().getStringExtra("title");
        selectedPos = getIntent().getIntExtra("selected_pos", 0);
        // Both setup calls read binding, title, items and selectedPos, so they must run after
        // those are assigned.
        setupToolbar();
        setupList();
    }
}
