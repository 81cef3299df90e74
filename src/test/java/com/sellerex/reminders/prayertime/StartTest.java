package com.sellerex.reminders.prayertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sellerex.reminders.prayertime.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
    }

    @Test
    public void startsAndShowsScreen() {
        MainActivity activity = TestSupport.startMain().get();
        List<String> texts = new ArrayList<>();
        TestSupport.collectVisibleTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + texts);
        assertTrue(texts.size() > 0);
    }
}
