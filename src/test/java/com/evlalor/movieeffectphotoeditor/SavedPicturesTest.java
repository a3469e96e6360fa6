/*
 * Drives the saved-pictures grid and the slide viewer against three copies of the launcher icon
 * written as a.png, b.png and c.png into a folder named after the app on external storage. The
 * helpers open the viewer as the grid would, read the page counter and the shown picture's path,
 * click a view and accept the latest dialog, and each drains the main looper so the result can be
 * seen. The tests cover the grid's count and tap, an empty or missing folder, paging, deleting
 * down to nothing, sharing, setting the wallpaper and the bitmap file the grid adapter writes.
 */
package com.evlalor.movieeffectphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evlalor.movieeffectphotoeditor.model.ListImageShowAdapter;
import com.evlalor.movieeffectphotoeditor.model.SaveShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The grid and the slide viewer over three pictures made in the app's folder on external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {
	private File folder;
	/**
	 * Kept in a field so closeViewer can close it after each test, including the tests that assign
	 * it directly.
	 */
	private ActivityController<ScreenSlideImageActivity> viewer;

	@Before
	public void makeThreePictures() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// External storage root plus the app_name string, the folder both activities load from.
		folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
		folder.mkdirs();
		for (String name : new String[] {"a.png", "b.png", "c.png"}) {
			// One PNG under three names gives three entries in the list the grid and the viewer
			// share.
			Files.copy(new File("src/main/res/drawable/ic_launcher.png").toPath(), new File(folder, name).toPath());
		}
	}

	@After
	public void closeViewer() {
		if (viewer != null) {
			viewer.close();
		}
	}

	/**
	 * Sends the same two extras the grid sends, so the viewer starts at the given page and takes
	 * Back as a return to the grid.
	 */
	private ScreenSlideImageActivity openViewer(int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenSlideImageActivity.class)
				.putExtra("fromShowAllImage", true).putExtra("positionAllImage", position);
		viewer = Robolectric.buildActivity(ScreenSlideImageActivity.class, intent).setup();
		ScreenSlideImageActivity activity = viewer.get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String counter(ScreenSlideImageActivity activity) {
		return ((TextView) activity.findViewById(R.id.tv_number_image)).getText().toString();
	}

	private static String shown(ScreenSlideImageActivity activity) {
		int page = ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
		// Maps the pager's current page through the viewer's static list, giving the path of the
		// picture on screen.
		return ScreenSlideImageActivity.listImage.get(page).getPathImage();
	}

	private static void click(ScreenSlideImageActivity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void answerOk() {
		// Presses the positive button of the newest dialog, the confirmation that delete and
		// wallpaper show.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void gridShowsThePicturesAndATapOpensTheViewerThere() {
		ShowAllImageActivity activity = Robolectric.buildActivity(ShowAllImageActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.grid_showAllImage);
		assertEquals(3, grid.getAdapter().getCount());

		// A tap at position 1 must be handed on as position 1, the same index in the viewer's
		// list.
		grid.performItemClick(grid.getChildAt(1), 1, 1);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScreenSlideImageActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("fromShowAllImage", false));
		assertEquals(1, next.getIntExtra("positionAllImage", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void gridOfAMissingFolderIsEmptyAndBackOpensTheExitScreen() {
		// Empties and removes the folder so the load finds no directory; the grid must still
		// build, with an empty adapter.
		for (File file : folder.listFiles()) {
			file.delete();
		}
		folder.delete();
		ShowAllImageActivity activity = Robolectric.buildActivity(ShowAllImageActivity.class).setup().get();
		assertEquals(0, ((GridView) activity.findViewById(R.id.grid_showAllImage)).getAdapter().getCount());

		activity.onBackPressed();

		assertEquals(BackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void viewerCountsPagesShowsTheBannerAndGoesBackToTheGrid() {
		ScreenSlideImageActivity activity = openViewer(1);
		// The counter is page plus one over the list size: page 1 of three reads 2/3.
		assertEquals("2/3", counter(activity));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llAds).getVisibility());

		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
		// Moving the pager to page 2 updates the counter to 3/3 without any other call.
		assertEquals("3/3", counter(activity));

		activity.onBackPressed();
		// Opened from the grid, Back starts the grid again and finishes.
		assertEquals(ShowAllImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void viewerWithoutPicturesSaysSoAndCloses() {
		for (File file : folder.listFiles()) {
			file.delete();
		}
		// The folder exists but is empty here; the viewer toasts and finishes.
		viewer = Robolectric.buildActivity(ScreenSlideImageActivity.class).setup();
		assertEquals("No picture", ShadowToast.getTextOfLatestToast());
		assertTrue(viewer.get().isFinishing());

		// With the folder itself gone the viewer must still finish rather than fail.
		folder.delete();
		assertTrue(Robolectric.buildActivity(ScreenSlideImageActivity.class).setup().get().isFinishing());
	}

	@Test
	public void viewerNotOpenedFromTheGridJustClosesOnBack() {
		viewer = Robolectric.buildActivity(ScreenSlideImageActivity.class).setup();
		ScreenSlideImageActivity activity = viewer.get();

		activity.onBackPressed();

		// Without the grid's extras, Back starts nothing and only finishes.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deleteRemovesTheShownPictureAndFollowsThePager() {
		ScreenSlideImageActivity activity = openViewer(1);
		String second = shown(activity);

		click(activity, R.id.lnl_delete);
		answerOk();
		assertFalse(new File(second).exists());
		// After the first deletion two pictures remain and the pager stays on index 1, so the
		// counter reads 2/2.
		assertEquals("2/2", counter(activity));

		// The second of two: the pager falls back to page 0 without telling.
		String last = shown(activity);
		click(activity, R.id.lnl_delete);
		answerOk();
		assertFalse(new File(last).exists());
		assertEquals("1/1", counter(activity));

		String first = shown(activity);
		click(activity, R.id.lnl_delete);
		answerOk();
		assertFalse(new File(first).exists());
		assertEquals("No picture", ShadowToast.getTextOfLatestToast());
		// Removing the last picture also resets the path SaveShare keeps to its empty default.
		assertEquals("", SaveShare.getPath(activity));
	}

	@Test
	public void shareSendsTheShownPictureThroughAChooser() {
		ScreenSlideImageActivity activity = openViewer(2);

		click(activity, R.id.lnl_share);

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent in EXTRA_INTENT; its stream must be the file URI of
		// the page on screen.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(new File(shown(activity))), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void wallpaperAsksForThePermissionThenSetsTheShownPicture() {
		ScreenSlideImageActivity activity = openViewer(0);
		// Denied first, so the first tap must ask for the permission instead of setting the
		// wallpaper.
		shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.SET_WALLPAPER);
		String[] perms = {Manifest.permission.SET_WALLPAPER};

		click(activity, R.id.lnl_screen);
		assertEquals(Manifest.permission.SET_WALLPAPER, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		// The "senddata" preferences record the outcome under PERMISSIONS_NEW: NO while denied,
		// YES once granted.
		assertEquals("NO", activity.getSharedPreferences("senddata", 0).getString("PERMISSIONS_NEW", ""));

		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.SET_WALLPAPER);
		// The result callback is called directly, with the request code the activity recorded.
		activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, perms,
				new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals("YES", activity.getSharedPreferences("senddata", 0).getString("PERMISSIONS_NEW", ""));

		click(activity, R.id.lnl_screen);
		answerOk();
		assertEquals("Wallpaper Set Successfully!!", ShadowToast.getTextOfLatestToast());
		// The wallpaper manager's shadow holds the bitmap set for the system wallpaper.
		assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	public void bitmapToUriConverterWritesASmallJpegInTheAppFiles() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// From Android 7 on, files the app opens for everyone to read throw.
		app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		// A 300 by 200 bitmap must come back as a 100 by 100 JPEG in the app's files folder, so
		// the output here is square although the input is not.
		Uri uri = new ListImageShowAdapter(app, new ArrayList<>())
				.bitmapToUriConverter(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));

		assertEquals("file", uri.getScheme());
		assertEquals(app.getFilesDir(), new File(uri.getPath()).getParentFile());
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(uri.getPath(), options);
		assertEquals(100, options.outWidth);
		assertEquals(100, options.outHeight);
		byte[] jpegStart = {(byte) 0xFF, (byte) 0xD8};
		assertArrayEquals(jpegStart, Arrays.copyOf(Files.readAllBytes(new File(uri.getPath()).toPath()), 2));
	}
}
