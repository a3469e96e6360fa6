/*
 * Checks each SaveShare setting: values never written read back their defaults, and each written
 * value reads back as stored. It uses the test application's context, and so its private shared
 * preferences.
 */
package com.evlalor.movieeffectphotoeditor.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsNotStoredReadTheirDefaults() {
        // These defaults only show if no earlier test's writes survive; Robolectric gives each
        // test a fresh application.
        assertEquals("", SaveShare.getPath(context));
        assertFalse(SaveShare.getTouchCamera(context));
        assertFalse(SaveShare.getSound(context));
        assertEquals(5, SaveShare.getPhotoSIze(context));
        assertEquals("Camera", SaveShare.getSavePath(context));
        assertEquals(0, SaveShare.getPTimeCame(context));
        assertEquals(0, (int) SaveShare.getPositionImageSelected(context));
    }

    @Test
    public void eachSettingIsKept() {
        SaveShare.addPath(context, "/pictures/a.png");
        SaveShare.addTouchCamera(context, true);
        SaveShare.addSound(context, true);
        SaveShare.addPhotoSIze(context, 2);
        SaveShare.addSavePath(context, "Album");
        SaveShare.addTimeCame(context, 10);
        SaveShare.savePositionImageSelected(context, 3);

        assertEquals("/pictures/a.png", SaveShare.getPath(context));
        assertTrue(SaveShare.getTouchCamera(context));
        assertTrue(SaveShare.getSound(context));
        assertEquals(2, SaveShare.getPhotoSIze(context));
        assertEquals("Album", SaveShare.getSavePath(context));
        assertEquals(10, SaveShare.getPTimeCame(context));
        assertEquals(3, (int) SaveShare.getPositionImageSelected(context));
        // The selected position lives under key "position" in the "positionImage" file, and the
        // "frontflash" file must not get that key.
        assertEquals(3, context.getSharedPreferences("positionImage", Context.MODE_PRIVATE).getInt("position", 0));
        assertFalse(context.getSharedPreferences("frontflash", Context.MODE_PRIVATE).contains("position"));
    }
}
