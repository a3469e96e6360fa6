/*
 * Checks the exit screen: it lists the apps in AdData.arrAdDataExit1 and opens a store page on a
 * tap, Yes finishes it, No goes back through SplashActivity, and Back needs two presses within two
 * seconds. Each test starts from a fresh two-app list and a fully set-up activity, with the main
 * looper drained.
 */
package com.evlalor.movieeffectphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evlalor.movieeffectphotoeditor.app.PhotoEditorApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {
	private BackActivity activity;

	private static PhotoEditorApplication.AdData app(String name, String packageName) {
		PhotoEditorApplication.AdData adData = new PhotoEditorApplication.AdData();
		adData.setApp_name(name);
		adData.setPackage_name(packageName);
		// The icon is a file URI to the launcher image, so loading it reads a local file.
		adData.setApp_icon(new File("src/main/res/drawable/ic_launcher.png").toURI().toString());
		return adData;
	}

	@Before
	public void showTwoApps() {
		// Replaced rather than cleared, since the list is static and would otherwise carry entries
		// from an earlier test.
		PhotoEditorApplication.AdData.arrAdDataExit1 = new ArrayList<>();
		PhotoEditorApplication.AdData.arrAdDataExit1.add(app("Photo One", "com.example.one"));
		PhotoEditorApplication.AdData.arrAdDataExit1.add(app("Photo Two", "com.example.two"));
		activity = Robolectric.buildActivity(BackActivity.class).setup().get();
		// Runs the main thread's pending tasks so the list has its rows before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheAppsAndATapOpensTheStorePage() {
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.ad_inter_recycle_view1);
		assertEquals(2, list.getChildCount());
		assertEquals("Photo One", ((TextView) list.getChildAt(0).findViewById(R.id.txtname)).getText().toString());
		assertEquals("Photo Two", ((TextView) list.getChildAt(1).findViewById(R.id.txtname)).getText().toString());

		// A tap on the second row must give a market URI for that row's package, com.example.two.
		list.getChildAt(1).performClick();

		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.two", store.getDataString());
	}

	@Test
	public void yesLeaves() {
		activity.findViewById(R.id.btnYes).performClick();

		assertTrue(activity.isFinishing());
	}

	@Test
	public void noGoesBackThroughTheStart() {
		activity.findViewById(R.id.btnNo).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backMustBePressedTwiceWithinTwoSecondsToLeave() {
		activity.onBackPressed();
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// Waiting the full two seconds lets the first press lapse, so the second counts as a new
		// first press and does not finish; only the third, made at once, does.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		activity.onBackPressed();
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
