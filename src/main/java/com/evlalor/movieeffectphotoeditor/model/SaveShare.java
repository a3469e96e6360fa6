/*
 * Static getters and setters for settings kept in SharedPreferences. A photo path, touch-capture
 * and sound flags, a photo size int, a save path and a time value share the file named frontflash,
 * while the selected image position has its own file. Every setter opens a fresh editor and
 * commits it before returning, and every getter supplies its own default when the key has never
 * been written.
 */
package com.evlalor.movieeffectphotoeditor.model;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveShare {
    // Save Path Store image Take By Cam
    public static void addPath(Context context, String path) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putString("pathPhoto", path);
        // commit writes synchronously on the calling thread, so each setter blocks until the
        // preferences are saved.
        spe.commit();
    }

    public static String getPath(Context context) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        return sp.getString("pathPhoto", "");
    }

    // Touch to take camera
    public static void addTouchCamera(Context context, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putBoolean("touch_take_camera", value);
        spe.commit();
    }

    public static boolean getTouchCamera(Context context) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        // Defaults to false, so this flag reads as off until addTouchCamera(true) has been called.
        return sp.getBoolean("touch_take_camera", false);
    }

    // Sound Take Camere
    public static void addSound(Context context, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putBoolean("sound_take_camera", value);
        spe.commit();
    }

    public static boolean getSound(Context context) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        // Also defaults to false until addSound stores a value.
        return sp.getBoolean("sound_take_camera", false);
    }

    // Location Photo
    public static void addLocation(Context context, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.commit();
    }

    // Photo Size Take Camera
    public static void addPhotoSIze(Context context, int photo) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putInt("photo_size", photo);
        spe.commit();
    }

    public static int getPhotoSIze(Context context) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        // Returns 5 when no size has been stored yet.
        return sp.getInt("photo_size", 5);
    }

    // Path Save Image Take By Cam
    public static void addSavePath(Context context, String path) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putString("save_path", path);
        spe.commit();
    }

    public static String getSavePath(Context context) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        // Falls back to "Camera" when no save path has been stored.
        return sp.getString("save_path", "Camera");
    }

    // Time Camera
    public static void addTimeCame(Context context, int time) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putInt("time_cam", time);
        spe.commit();
    }

    public static int getPTimeCame(Context context) {
        SharedPreferences sp = context.getSharedPreferences("frontflash", context.MODE_PRIVATE);
        // Returns 0 until addTimeCame stores a value.
        return sp.getInt("time_cam", 0);
    }

    //Save Position Image Selected
    public static void savePositionImageSelected(Context context, int value){
        // Uses a separate preferences file, positionImage, so this value is kept apart from the
        // camera settings above.
        SharedPreferences sp = context.getSharedPreferences("positionImage", context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putInt("position", value);
        spe.commit();
    }

    /**
     * The int is boxed into an Integer, so the result is never null; with nothing stored it is 0.
     */
    public static Integer getPositionImageSelected(Context context){
        SharedPreferences sp = context.getSharedPreferences("positionImage", context.MODE_PRIVATE);
        return sp.getInt("position",0);
    }
}
