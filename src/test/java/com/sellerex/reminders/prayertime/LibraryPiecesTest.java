/*
 * Exercises the suggestion adapter through DefaultSuggestionsAdapter, and the PDF scroll handle,
 * with no app screen involved. JUnit creates a new instance per test method, so each test gets a
 * fresh adapter. The handle test lays the PDF view out at a fixed 400 by 1000 size so that handle
 * drags map to pages.
 */
package com.sellerex.reminders.prayertime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.mancj.materialsearchbar.adapter.DefaultSuggestionsAdapter;
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The library pieces kept in the tree: the search bar's suggestion adapters and the PDF page handle. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    private final DefaultSuggestionsAdapter adapter = new DefaultSuggestionsAdapter(LayoutInflater.from(RuntimeEnvironment.getApplication()));

    @Test
    public void suggestionsAreAddedFirstUpToTheCapAndRemovedByPosition() {
        adapter.a("x");
        adapter.a("y");
        // Adding x again moves it to the front instead of duplicating it, leaving [x, y].
        adapter.a("x");
        assertEquals(Arrays.asList("x", "y"), adapter.e());
        // With a cap of 3, adding a gives [a, x, y], and adding b drops y at index 2, giving [b,
        // a, x].
        adapter.d(3);
        adapter.a("a");
        adapter.a("b");
        assertEquals(Arrays.asList("b", "a", "x"), adapter.e());

        // Removal is by value, and position 0 is used only for the notification. A missing item
        // changes nothing.
        adapter.a(0, "b");
        adapter.a(0, "missing");
        assertEquals(Arrays.asList("a", "x"), adapter.e());

        // A cap of 0 leaves [a, x] as it is and refuses z.
        adapter.d(0);
        adapter.a("z");
        assertEquals(Arrays.asList("a", "x"), adapter.e());

        // After replacement e() returns the very list passed in, and two rows at 50 each give g()
        // of 100.
        List<String> list = new ArrayList<>(Arrays.asList("p", "q"));
        adapter.a(list);
        assertEquals(list, adapter.e());
        assertEquals(100, adapter.g());
    }

    @Test
    public void rowClicksAndDeletesReachTheListener() {
        final List<String> calls = new ArrayList<>();
        adapter.a(new SuggestionsAdapter.OnItemViewClickListener() {
            @Override
            public void a(int position, View view) {
                calls.add("click " + position + " " + view.getTag());
            }

            @Override
            public void b(int position, View view) {
                calls.add("delete " + position + " " + view.getTag());
            }
        });
        adapter.a(new ArrayList<>(Arrays.asList("one", "two")));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        list.setAdapter(adapter);

        // The second row, at position 1, holds "two".
        View row = list.getChildAt(1);
        row.performClick();
        View delete = row.findViewById(R.id.iv_delete);
        delete.performClick();
        // Once the list shrinks to one entry, the held row no longer maps to an entry in range.
        // Its later row and delete clicks reach no listener, so calls keeps only the first two
        // entries.
        adapter.a(new ArrayList<>(Arrays.asList("only")));
        row.performClick();
        delete.performClick();
        // Each record holds the position and the view's tag, showing the entry text was stored in
        // the tag before the listener ran.
        assertEquals(Arrays.asList("click 1 two", "delete 1 two"), calls);
    }

    @Test
    public void theHandleMovesTheDocumentAndHidesAfterTheTouch() {
        PDFView pdf = new PDFView(RuntimeEnvironment.getApplication(), null);
        DefaultScrollHandle handle = new DefaultScrollHandle(RuntimeEnvironment.getApplication());
        pdf.load("quran.pdf", handle);
        pdf.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        pdf.layout(0, 0, 400, 1000);

        // The handle must be visible after setScroll and stay visible until some time after a
        // touch ends.
        handle.setScroll(0f);
        assertEquals(View.VISIBLE, handle.getVisibility());
        long time = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Dragging from y 10 to y 500 on the 1000-pixel view must move the document to a page
        // within 3 of 56.
        handle.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 10, 500, 0));
        assertEquals(56, pdf.getCurrentPage(), 3);
        handle.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10, 500, 0));

        // The handle hides exactly 1000 ms after the touch ends: it is still visible at 999 ms and
        // invisible at 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(View.VISIBLE, handle.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.INVISIBLE, handle.getVisibility());
    }
}
