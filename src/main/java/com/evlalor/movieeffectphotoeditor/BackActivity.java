/*
 * Shows an exit screen with a four-column grid of promoted apps and a Yes/No confirmation. The
 * grid reads the static list PhotoEditorApplication.AdData.arrAdDataExit1, which
 * MoreApps.getAppInfo fills asynchronously, so it shows only what had arrived before onCreate ran.
 * Tapping a grid cell opens the store page for that entry's package name. "Yes" closes the screen,
 * and "No" starts SplashActivity again. The back key needs two presses within 2000 ms.
 */
package com.evlalor.movieeffectphotoeditor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.evlalor.movieeffectphotoeditor.app.PhotoEditorApplication;

import java.util.ArrayList;

public class BackActivity extends Activity {
	private RecyclerView ad_exit_recycle_view;
	private GridView appGrid;
	private TextView yes, no;
	/**
	 * Set to true by the first back press and set back to false by a delayed task 2000 ms later; a
	 * second press inside that window exits.
	 */
	boolean doubleBackToExitPressedOnce;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_back);
		doubleBackToExitPressedOnce=false;
		ad_exit_recycle_view = (RecyclerView) findViewById(R.id.ad_inter_recycle_view1);

		ad_exit_recycle_view.setHasFixedSize(true);
		// A frozen RecyclerView drops scroll requests, so the grid shows only the rows that fit.
		ad_exit_recycle_view.setLayoutFrozen(true);

		// Four columns laid out top to bottom: twelve apps fill three rows.
		GridLayoutManager llm = new GridLayoutManager(this, 4);
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		ad_exit_recycle_view.setLayoutManager(llm);

		try {
			// Both branches bind the grid. If the shared list was never assigned, size() throws,
			// and the catch leaves the grid with no adapter.
			if (PhotoEditorApplication.AdData.arrAdDataExit1.size() > 0) {
				showMoreApps();

			} else {
				showMoreApps();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the try block, so the Yes/No buttons work even when the grid could not be
		// bound.
		bindConfirmExit();
	}

	private void bindConfirmExit() {
		yes = (TextView) this.findViewById(R.id.btnYes);
		no = (TextView) this.findViewById(R.id.btnNo);

		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BackActivity.this.finish();

			}
		});
		no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Starts the splash screen before finishing, so the user goes back into the app
				// instead of leaving it.
				Intent i = new Intent(getApplicationContext(),
						SplashActivity.class);
				startActivity(i);
				BackActivity.this.finish();

			}
		});

	}

	private void showMoreApps() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BackActivityListAdapter adViewAdapter = new BackActivityListAdapter(
						getApplicationContext(),
						PhotoEditorApplication.AdData.arrAdDataExit1);
				ad_exit_recycle_view.setAdapter(adViewAdapter);
				// The click handler looks up the tapped position in the same static list the
				// adapter holds. If that list is replaced or shortened after binding, the position
				// can point at another app or be out of range.
				ItemClickSupport.addTo(ad_exit_recycle_view)
						.setOnItemClickListener(
								new ItemClickSupport.OnItemClickListener() {
									@Override
									public void onItemClicked(
											RecyclerView recyclerView,
											int position, View v) {
										gotoAppStore(
												PhotoEditorApplication.AdData.arrAdDataExit1
														.get(position)
														.getApp_name(),
												PhotoEditorApplication.AdData.arrAdDataExit1
														.get(position)
														.getPackage_name());

									}
								});
			}
		});
	}

	/**
	 * Binds each AdData entry to one AdViewHolderView row, filling in the icon and the app name.
	 */
	public class BackActivityListAdapter extends
			RecyclerView.Adapter<AdViewHolderView> {
		/**
		 * The no-arg constructor keeps this empty list, so the grid shows zero rows. The other
		 * constructor stores the caller's list object itself, so later changes to that list change
		 * what is bound.
		 */
		ArrayList<PhotoEditorApplication.AdData> data = new ArrayList<PhotoEditorApplication.AdData>();
		Context context;
		int layoutResourceId;

		public BackActivityListAdapter() {
		}

		public BackActivityListAdapter(Context context,
				ArrayList<PhotoEditorApplication.AdData> listAdData) {
			this.data = listAdData;
			this.context = context;
		}

		public AdViewHolderView onCreateViewHolder(ViewGroup parent,
				int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.list_apps_back, parent, false);

			AdViewHolderView viewHolder = new AdViewHolderView(v);

			return viewHolder;
		}

		public void onBindViewHolder(AdViewHolderView holder, int position) {
			PhotoEditorApplication.AdData adData = data.get(position);

			// Picasso loads the icon from the stored URL in the background and sets it on the
			// ImageView when the load finishes.
			Picasso.with(getApplicationContext())
					.load(adData.getApp_icon())
					.into(holder.appicon);
			holder.appname.setText(adData.getApp_name());

			// setTextSize with a bare number uses scaled pixels, so the name shows at 12sp.
			holder.appname.setTextSize(12);
		}

		@Override
		public int getItemCount() {
			return data.size();
		}

	}

	@Override
	public void onBackPressed() {
		// Second press inside the 2000 ms window: the default back handling runs, and then the
		// activity finishes.
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
			finish();
		} else {
			this.doubleBackToExitPressedOnce = true;
			Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_LONG).show();
			// The Handler is created on the main thread, so the reset runs on that thread 2000 ms
			// after the first press.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					doubleBackToExitPressedOnce = false;

				}
			}, 2000);
		}
	}

	private void gotoAppStore(String appname, String packagename) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id="
							+ packagename)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ packagename)));
		}
	}
}
