/*
 * Exercises the Quran tab: the PDF viewer's current page and scroll-handle label, and the search
 * bar whose suggestion rows jump the viewer to a surah. The suggestions field is assigned inside
 * the test from the search bar's view tree, so search and row may only run after that assignment.
 */
package com.sellerex.reminders.prayertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.sellerex.reminders.prayertime.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuranTest {

    private MainActivity activity;
    private RecyclerView suggestions;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
    }

    /**
     * Returns the scroll handle's label, the text of its first child, or null when the PDFView has
     * no DefaultScrollHandle child; the label is one-based, so page 0 shows "1".
     */
    private static String handleText(PDFView pdf) {
        for (int i = 0; i < pdf.getChildCount(); i++) {
            if (pdf.getChildAt(i) instanceof DefaultScrollHandle) {
                return ((TextView) ((ViewGroup) pdf.getChildAt(i)).getChildAt(0)).getText().toString();
            }
        }
        return null;
    }

    private void search(String query, int rows) throws Exception {
        MaterialSearchBar bar = activity.findViewById(R.id.searchBar);
        ((EditText) bar.getChildAt(0)).setText(query);
        // Waits until the list holds the expected number of rows before the count is asserted.
        TestSupport.idleUntil(() -> suggestions.getChildCount() == rows);
        assertEquals(rows, suggestions.getChildCount());
    }

    private String row(int index, int viewId) {
        return ((TextView) suggestions.getChildAt(index).findViewById(viewId)).getText().toString();
    }

    @Test
    public void showsThePdfAndJumpsToThePickedSurah() throws Exception {
        activity = TestSupport.startMain().get();
        PDFView pdf = activity.findViewById(R.id.pdfView);
        assertEquals(114, pdf.getPageCount());
        assertEquals(0, pdf.getCurrentPage());
        assertEquals("1", handleText(pdf));

        MaterialSearchBar bar = activity.findViewById(R.id.searchBar);
        View suggestionsScroll = bar.getChildAt(1);
        suggestions = (RecyclerView) ((ViewGroup) suggestionsScroll).getChildAt(0);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        TestSupport.idle();
        assertFalse(suggestionsScroll.isShown());
        assertTrue(pdf.isShown() && pdf.getGlobalVisibleRect(new Rect()));
        search("baq", 1);
        assertTrue(suggestionsScroll.isShown());
        assertEquals("Al-Baqarah", row(0, R.id.title));
        assertEquals("2", row(0, R.id.subtitle));
        // Picking Al-Baqarah, subtitle 2, moves the viewer to zero-based page 1, shown as "2" on
        // the handle.
        suggestions.getChildAt(0).performClick();
        assertEquals(1, pdf.getCurrentPage());
        assertEquals("2", handleText(pdf));

        // An empty query fills all 114 rows but keeps the suggestions hidden and the PDF on
        // screen.
        search("", 114);
        assertFalse(suggestionsScroll.isShown());
        assertTrue(pdf.getGlobalVisibleRect(new Rect()));
        search("11", 5);
        assertEquals("12", row(0, R.id.subtitle));
        assertEquals("114", row(4, R.id.subtitle));
    }
}
