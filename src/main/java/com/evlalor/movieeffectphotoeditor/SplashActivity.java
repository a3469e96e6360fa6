package com.evlalor.movieeffectphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: starts loading the other-apps list, then opens the saved pictures.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list is replaced later, after this activity has finished; nothing here waits for it.
		MoreApps.getAppInfo();
		startActivity(new Intent(this, ShowAllImageActivity.class));
		finish();
	}
}
