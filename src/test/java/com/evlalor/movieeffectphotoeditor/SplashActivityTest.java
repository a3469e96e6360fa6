/*
 * Starts SplashActivity with a local HTTP server answering through the JVM's proxy properties, and
 * checks that the other-apps list is replaced by the served entries and that the grid opens next.
 * startServing writes the given lines to a temporary file, points http.proxyHost and
 * http.proxyPort at the server, then polls until AdData.arrAdDataExit1 is no longer the list it
 * installed. stopServer clears both properties and stops the server after each test, so later
 * tests do not route through it.
 */
package com.evlalor.movieeffectphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evlalor.movieeffectphotoeditor.app.PhotoEditorApplication;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import appserver.AppListServer;

/**
 * The start from the launcher, with the app-list stand-in in stubs/ serving the list through the
 * JVM's proxy settings. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private AppListServer server;

	@After
	public void stopServer() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null) {
			server.stop();
		}
	}

	/** Starts the launcher with the stand-in serving these lines and waits until the list is replaced. */
	private SplashActivity startServing(String apps) throws Exception {
		File data = folder.newFile("apps.txt");
		Files.write(data.toPath(), apps.getBytes(StandardCharsets.UTF_8));
		server = new AppListServer(data);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));

		ArrayList<PhotoEditorApplication.AdData> before = new ArrayList<>();
		// A fresh list is installed and later compared by identity, so the loop notices the list
		// being replaced, not merely filled.
		PhotoEditorApplication.AdData.arrAdDataExit1 = before;
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// At most 200 rounds of 50 ms, about ten seconds, idling the main looper each round so
		// work posted there runs; when time runs out the test goes on with whatever list is set.
		for (int i = 0; i < 200 && PhotoEditorApplication.AdData.arrAdDataExit1 == before; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	@Test
	public void startLoadsTheAppListAndOpensTheGrid() throws Exception {
		SplashActivity activity = startServing("Photo One\tcom.example.one\ticon.png\n"
				+ "Photo Two\tcom.example.two\ticon.png\n");

		assertEquals(2, PhotoEditorApplication.AdData.arrAdDataExit1.size());
		PhotoEditorApplication.AdData second = PhotoEditorApplication.AdData.arrAdDataExit1.get(1);
		assertEquals("Photo Two", second.getApp_name());
		assertEquals("com.example.two", second.getPackage_name());
		assertEquals("http://apps.example/icons/icon.png", second.getApp_icon());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowAllImageActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anAnswerWithoutAppsLeavesTheListEmpty() throws Exception {
		// An empty data file gives an empty result array with User set to "not found".
		startServing("");

		assertTrue(PhotoEditorApplication.AdData.arrAdDataExit1.isEmpty());
	}
}
