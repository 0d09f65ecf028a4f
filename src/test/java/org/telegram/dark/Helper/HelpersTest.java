/*
 * Covers four helpers: creation or upgrade of the DarkDataBase schema, share URIs and grant flags
 * from AppTools, LabelHelper's title label, and RandomHelper's bounds. Each test builds its inputs
 * on the Robolectric application and checks the results directly.
 */
package org.telegram.dark.Helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.TextView;

import com.strong.co.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.telegram.dark.DataBase.DarkDataBase;
import org.telegram.dark.HostTestBase;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** Deleted-messages store, file sharing, label, random numbers. */
public class HelpersTest extends HostTestBase {

    /**
     * The exact set of tables expected after a create or an upgrade, whatever the starting
     * version.
     */
    private static final Set<String> TABLES = new HashSet<>(Arrays.asList("tbl_deleted_messages",
            "tbl_deleted_messages_dialogs", "tbl_deleted_messages_dialogs_show", "tbl_deleted_messages_user_deleted"));

    private final Context context = RuntimeEnvironment.getApplication();

    /** Version 0 stands for no file yet; 3 has none of the tables, 4 the first three. */
    @Test
    public void databaseIsCreatedOrUpgradedToFiveWithAllTables() {
        for (int version : new int[]{0, 3, 4}) {
            // Deleted on each pass, so one pass never opens the file left by another.
            context.deleteDatabase("darkdb1.5.db");
            if (version > 0) {
                File path = context.getDatabasePath("darkdb1.5.db");
                // The databases folder may not exist yet in a fresh Robolectric app.
                path.getParentFile().mkdirs();
                SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
                if (version == 4) {
                    old.execSQL("create table tbl_deleted_messages (_id integer primary key, mid integer, did integer)");
                    old.execSQL("create table tbl_deleted_messages_dialogs (_id integer primary key, did long, record integer)");
                    old.execSQL("create table tbl_deleted_messages_dialogs_show (_id integer primary key, did long)");
                }
                // setVersion writes the user_version that SQLiteOpenHelper reads. It calls
                // onCreate for 0 and onUpgrade from 3 or 4 up to 5.
                old.setVersion(version);
                old.close();
            }
            DarkDataBase helper = new DarkDataBase(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            Set<String> tables = new HashSet<>();
            // The 'tbl%' filter leaves out SQLite's own tables and android_metadata.
            try (Cursor c = db.rawQuery("select name from sqlite_master where type = 'table' and name like 'tbl%'", null)) {
                while (c.moveToNext()) {
                    tables.add(c.getString(0));
                }
            }
            assertEquals("from version " + version, 5, db.getVersion());
            assertEquals("from version " + version, TABLES, tables);
            // Closing releases the file before the next pass deletes it.
            helper.close();
        }
    }

    @Test
    public void shareUriFromTheProviderAndIntentGrants() {
        // With no storage permission the target is the external cache dir. After the grant below
        // it becomes the external storage root.
        File dir = AppTools.getTargetPath(context);
        assertEquals(context.getExternalCacheDir(), dir);
        Uri uri = AppTools.getShareUri(context, new File(dir, "a.txt"));
        assertEquals("content", uri.getScheme());
        assertEquals("com.strong.co.provider", uri.getAuthority());
        Intent readWrite = new Intent();
        AppTools.setIntentReady(uri, readWrite);
        assertEquals(uri, readWrite.getClipData().getItemAt(0).getUri());
        // The two-argument form grants both read and write; passing false grants read only.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION, readWrite.getFlags());
        Intent read = new Intent();
        AppTools.setIntentReady(uri, read, false);
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, read.getFlags());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(Environment.getExternalStorageDirectory(), AppTools.getTargetPath(context));
    }

    @Test
    public void labelIs15spInTitleColourAndMediumFont() {
        TextView label = LabelHelper.CreateLabel(context, "AppName", R.string.AppName);
        assertEquals(context.getString(R.string.AppName), label.getText().toString());
        // 15 sp converted to pixels with the app's display metrics; the 0.01 tolerance absorbs
        // float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()), label.getTextSize(), 0.01f);
        assertEquals(Theme.getColor(Theme.key_actionBarDefaultTitle), label.getCurrentTextColor());
        assertNotNull(label.getTypeface());
        // Same instance, not just an equal one, because AndroidUtilities.getTypeface is expected
        // to hand back a cached typeface for the same path.
        assertSame(AndroidUtilities.getTypeface("fonts/rmedium.ttf"), label.getTypeface());
    }

    @Test
    public void randIntStaysWithinBothBoundsAndReachesThem() {
        // Both bounds are inclusive, so equal bounds can only give that value.
        assertEquals(7, RandomHelper.randInt(7, 7));
        boolean low = false, high = false;
        // 300 draws over three values. The chance of never hitting -1 or 1 is about 2·(2/3)^300,
        // so a failure means a bound is really excluded.
        for (int i = 0; i < 300; i++) {
            int n = RandomHelper.randInt(-1, 1);
            assertTrue(n >= -1 && n <= 1);
            low |= n == -1;
            high |= n == 1;
        }
        assertTrue(low && high);
    }
}
