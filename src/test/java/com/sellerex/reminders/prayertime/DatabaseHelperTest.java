/*
 * Robolectric tests of DatabaseHelper on the bundled database. They check when prepareDatabase
 * copies and unpacks the asset, when onUpgrade drops the copy, and how the reminder queries pick
 * rows. Each test starts from TestSupport.resetApp with a new helper on the test application. COPY
 * and DATABASE are the two files prepareDatabase is expected to leave in the database folder.
 */
package com.sellerex.reminders.prayertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.sellerex.reminders.prayertime.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private static final File COPY = new File(TestSupport.DATABASE_FOLDER, "hkdict.sqlite.ziphkdict.sqlite");
    private static final File DATABASE = new File(TestSupport.DATABASE_FOLDER, "hkdict.sqlite.ziphkdict.sqlitehkdict.sqlite");

    private DatabaseHelper helper;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void copiesAndUnzipsTheAssetOnlyWhenTheCopyIsMissing() {
        helper.prepareDatabase();
        assertTrue(COPY.exists() && DATABASE.exists());

        // With only the unpacked file deleted and the copy still present, prepareDatabase must not
        // recreate it. This shows the check is on the copy.
        DATABASE.delete();
        helper.prepareDatabase();
        assertFalse(DATABASE.exists());

        COPY.delete();
        helper.prepareDatabase();
        assertTrue(DATABASE.exists());
    }

    @Test
    public void upgradeToAHigherVersionDeletesTheCopy() {
        helper.prepareDatabase();
        // Equal old and new versions keep the copy; a higher new version deletes it. The null
        // database argument shows that onUpgrade must not touch the database it is given.
        helper.onUpgrade(null, 1, 1);
        assertTrue(COPY.exists());
        helper.onUpgrade(null, 1, 2);
        assertFalse(COPY.exists());
    }

    @Test
    public void readsRemindersByTableIdAndTag() {
        helper.prepareDatabase();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // A second row with id 2 is appended to english, so two rows share that id.
        db.execSQL("INSERT INTO english (id, athkar, tag) VALUES (2, 'A later row of id 2', 'again')");
        db.execSQL("CREATE TABLE empty (id INTEGER, athkar TEXT, tag TEXT)");
        db.close();

        List<String> all = helper.getAllAthkar("english");
        // The extra row makes seven rows and comes last, so getAllAthkar must return rows in
        // insertion order.
        assertEquals(7, all.size());
        assertEquals("Glory be to Allah (Subhan Allah).", all.get(0));
        assertEquals("A later row of id 2", all.get(6));

        // With two rows of id 2, getAthkarById must return the later one.
        assertEquals("A later row of id 2", helper.getAthkarById("english", 2));
        assertEquals("", helper.getAthkarById("english", 99));

        // A matching tag wins over the id argument: ISTIGHFAR gives id 5 though 1 was passed. An
        // unknown tag falls back to the given id 3.
        Bundle byTag = helper.getAthkarBundle("english", "ISTIGHFAR", 1);
        assertEquals("I seek the forgiveness of Allah (Astaghfirullah).", byTag.getString("atkhar"));
        assertEquals(5, byTag.getInt("id"));
        Bundle byId = helper.getAthkarBundle("english", "no such tag", 3);
        assertEquals("Allah is the Greatest (Allahu Akbar).", byId.getString("atkhar"));
        assertEquals(3, byId.getInt("id"));

        // getLastId must give the last row's id, not the largest. english ends with the appended
        // id-2 row, so the result is 2, and a table with no rows gives 0.
        assertEquals(2, helper.getLastId("english"));
        assertEquals(6, helper.getLastId("arabic"));
        assertEquals(0, helper.getLastId("empty"));
    }
}
