/*
 * Round-trips values through SharedPreferencesUtils under Robolectric with the application
 * context. Saves without a file name are read back from the file "config", and a save with a name
 * goes to that file alone. Reads of keys that were never saved give fixed defaults.
 */
package com.lanlaria.offlinesdk.tool;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAreSavedAndReadBackInFileConfigOrANamedFile() {
        SharedPreferencesUtils.saveStringData(context, "name", "player");
        // The key "name" is also saved in "config" by the line above. The last assertion shows
        // that the file "save1" keeps its own value for it.
        SharedPreferencesUtils.saveStringData(context, "save1", "name", "first");
        SharedPreferencesUtils.saveIntData(context, "level", 7);
        // 1L << 40 is 1,099,511,627,776, which is beyond the int range, so this checks that the
        // whole long is kept.
        SharedPreferencesUtils.saveLongData(context, "coins", 1L << 40);
        SharedPreferencesUtils.saveFloatData(context, "volume", 0.5f);
        SharedPreferencesUtils.saveBooleanData(context, "muted", true);

        assertEquals("player", SharedPreferencesUtils.getStringData(context, "config", "name"));
        assertEquals(7, SharedPreferencesUtils.getIntData(context, "config", "level"));
        assertEquals(1L << 40, SharedPreferencesUtils.getLongData(context, "config", "coins"));
        // A delta of 0f demands an exact match. That works here because 0.5 is exactly
        // representable as a float.
        assertEquals(0.5f, SharedPreferencesUtils.getFloatData(context, "config", "volume"), 0f);
        assertTrue(SharedPreferencesUtils.getBooleanData(context, "config", "muted"));
        // The stored 7 wins over the default 3. The next test shows the default is used only when
        // the key is missing.
        assertEquals(7, SharedPreferencesUtils.getDefaultIntData(context, "level", 3));
        assertEquals("first", SharedPreferencesUtils.getStringData(context, "save1", "name"));
    }

    @Test
    public void missingKeysGiveTheDocumentedDefaults() {
        // Each getter without a default argument gives its type's empty value: "", 0, 0L, 0f or
        // false.
        assertEquals("", SharedPreferencesUtils.getStringData(context, "none"));
        assertEquals(0, SharedPreferencesUtils.getIntData(context, "none"));
        assertEquals(3, SharedPreferencesUtils.getDefaultIntData(context, "none", 3));
        assertEquals(0L, SharedPreferencesUtils.getLongData(context, "none"));
        assertEquals(0f, SharedPreferencesUtils.getFloatData(context, "none"), 0f);
        assertFalse(SharedPreferencesUtils.getBooleanData(context, "none"));
    }
}
