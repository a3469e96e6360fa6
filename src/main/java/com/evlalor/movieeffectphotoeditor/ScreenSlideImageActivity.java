/*
 * Shows a full-screen, swipeable pager of the pictures stored in a folder named after the app on
 * external storage, with actions to delete, share or set as wallpaper. The public static listImage
 * holds the loaded pictures; positionImageSelected and imageShowing track the visible page and are
 * kept current by onPageSelected and by deleteImage. The starting page comes from SaveShare, or
 * from intent extras when the screen is opened from the all-images view, and that choice also sets
 * where the back key goes. A banner ad reloads while pages scroll, and each action tap also loads
 * an interstitial ad that appears as soon as it is ready.
 */
package com.evlalor.movieeffectphotoeditor;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evlalor.movieeffectphotoeditor.model.DepthPageTransformer;
import com.evlalor.movieeffectphotoeditor.model.FragmentSlideImageAdapter;
import com.evlalor.movieeffectphotoeditor.model.ImageShow;
import com.evlalor.movieeffectphotoeditor.model.SaveShare;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScreenSlideImageActivity extends FragmentActivity {
	// check permissions
	private static final int RC_SET_WALLPAPER = 125;

	private LinearLayout lnl_delete,lnl_share,lnl_wallpapger;
	private TextView tv_number_image,tv_share,tv_wallpager,tv_delete;
	private Typeface typeFont;

	private int positionImageSelected = 0;
	/**
	 * True unless the intent says it came from the all-images view; onBackPressed uses it to
	 * choose between just finishing and returning to ShowAllImageActivity.
	 */
	private boolean isFromCamera;
	
	
	//save string into device
		SharedPreferences prefsendData;
	
	private ViewPager mPager;
	private PagerAdapter mPagerAdapter;
	private static final int NUM_PAGES = 5;
	private ImageShow imageShowing;
	/**
	 * Static, so its contents stay after this activity finishes, and each onCreate reloads it from
	 * storage.
	 */
	public static List<ImageShow> listImage;
	
	private Intent intent;
	
	InterstitialAd mInterstitialAd;
	
	AdView mAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen_slide);
		
		// Allowing all thread-policy operations stops StrictMode penalties for the file listing
		// done in onCreate and the bitmap decoding done in the wallpaper handler, both on the main
		// thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		.permitAll().build();

		StrictMode.setThreadPolicy(policy);
		
		
		// Only the ad unit is set here; the interstitial is loaded each time showFullAdGoogle
		// runs.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.full_screen_ad_unit_id));
		
	
		//ad bannner
		
			final LinearLayout llAds = (LinearLayout) findViewById(R.id.llAds);
	    	mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			// The banner container becomes visible only once an ad has loaded.
			mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

					super.onAdLoaded();
					llAds.setVisibility(View.VISIBLE);
				}
			});
			
			
		// The list is null when the folder cannot be listed; with no picture to show the screen
		// closes.
		listImage = loadfileSD(this);
		if(listImage == null || listImage.isEmpty()) {
			Toast.makeText(this, "No picture", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		// Instantiate a ViewPager and a PagerAdapter.
		mPager = (ViewPager) findViewById(R.id.pager);
		mPagerAdapter = new FragmentSlideImageAdapter(getSupportFragmentManager());
		mPager.setAdapter(mPagerAdapter);
		intent = getIntent();
	
		//check from listImage or AlL
		isFromCamera = true;
		// By default the screen opens at the position saved by SaveShare. When "fromShowAllImage"
		// is true, it uses "positionAllImage" instead (default 0) and later returns to the
		// all-images view on back.
		positionImageSelected = SaveShare.getPositionImageSelected(this);
		if(intent.getBooleanExtra("fromShowAllImage", false) == true) {
			isFromCamera = false;
			positionImageSelected = intent.getIntExtra("positionAllImage", 0);
		}
		
		mPager.setCurrentItem(positionImageSelected);

		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
             @Override
             public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            	 // This callback fires many times during a single swipe. Each call hides the
            	 // banner, requests a new ad and sets a new listener, so the banner reappears only
            	 // after the latest load succeeds.
            	 llAds.setVisibility(View.GONE);
     			mAdView.loadAd(new AdRequest.Builder().build());
     			mAdView.setAdListener(new AdListener() {
     				@Override
     				public void onAdLoaded() {

     					super.onAdLoaded();
     					llAds.setVisibility(View.VISIBLE);
     				}
     			});

             }
			
	             @Override
	             public void onPageSelected(int position) {
	            	 
	            	 // Keeps imageShowing on the visible page, so share, delete and wallpaper act
	            	 // on it. For example, selecting index 2 of 5 pictures shows "3/5".
	            	 positionImageSelected = position;
	            	 imageShowing = listImage.get(positionImageSelected);
	            	 tv_number_image.setText(positionImageSelected+1 + "/" + listImage.size());
	             }
			
	             @Override
	             public void onPageScrollStateChanged(int state) {
	             }
		 });
		mPager.setPageTransformer(true, new DepthPageTransformer());
		
		getUI();
		
	}
		
	private void getUI() {
		prefsendData = getApplicationContext().getSharedPreferences("senddata", Context.MODE_PRIVATE);
		lnl_delete = (LinearLayout) findViewById(R.id.lnl_delete);
		lnl_wallpapger = (LinearLayout) findViewById(R.id.lnl_screen);
		lnl_share = (LinearLayout) findViewById(R.id.lnl_share);
		tv_number_image = (TextView) findViewById(R.id.tv_number_image);
		tv_share = (TextView) findViewById(R.id.tv_share);
		tv_wallpager = (TextView) findViewById(R.id.tv_wallpager);
		tv_delete = (TextView) findViewById(R.id.tv_delete);
		// Loads the font1.ttf asset and applies it to the counter and the three action labels.
		typeFont = Typeface.createFromAsset(getAssets(), "font1.ttf");
		// Must run after the list is loaded and the position chosen; an out-of-range position
		// throws here.
		imageShowing = listImage.get(positionImageSelected);
		tv_number_image.setTypeface(typeFont);
		tv_share.setTypeface(typeFont);
		tv_wallpager.setTypeface(typeFont);
		tv_delete.setTypeface(typeFont);
		
		tv_number_image.setText(positionImageSelected+1 + "/" + listImage.size());
		
		lnl_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The ad load starts, and the confirmation dialog opens at once; the ad shows over
				// the screen whenever its load finishes.
				showFullAdGoogle();
				deleteImage();
				
				
			}
		});
		
		lnl_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showFullAdGoogle();
				// shareImage
				shareImageFunction(imageShowing.getPathImage(),ScreenSlideImageActivity.this);
			}
		});
		
		lnl_wallpapger.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				showFullAdGoogle();
				// When the flag is missing, empty or "NO", the tap only asks for or records
				// permission. The wallpaper dialog appears only on a later tap, after "YES" has
				// been stored.
				if(prefsendData.getString("PERMISSIONS_NEW", "").equalsIgnoreCase("NO") || prefsendData.getString("PERMISSIONS_NEW", "").equalsIgnoreCase("") || prefsendData.getString("PERMISSIONS_NEW", "").isEmpty())
				{
					
					askWallpaperPermission();
				
				}else
				{

					setWallPager();
				}
			}
		});
		
		
		
	}
	
	
	/**
	 * EasyPermissions runs this method again once request 125 is granted, and that second run
	 * stores "YES".
	 */
	@AfterPermissionGranted(RC_SET_WALLPAPER)
	public void askWallpaperPermission() {
		String[] perms ={android.Manifest.permission.SET_WALLPAPER};
		if (EasyPermissions.hasPermissions(this, perms)) {
			
			SharedPreferences.Editor editor = prefsendData.edit();
			editor.putString("PERMISSIONS_NEW", "YES");
			editor.commit();
			
		} else {
			// Ask for the permission
			EasyPermissions.requestPermissions(this,
					"This app needs Set Wallpaper Permission.",
					RC_SET_WALLPAPER, perms);
			// "NO" is stored as soon as the request is shown, before the user answers.
			SharedPreferences.Editor editor = prefsendData.edit();
			editor.putString("PERMISSIONS_NEW", "NO");
			editor.commit();
			
		}
		
		
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passing the result to EasyPermissions is what triggers the @AfterPermissionGranted
		// method when the permission is granted.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
				grantResults, this);
	}

	
private void showFullAdGoogle() {
		
		
		// Each call starts a new load and replaces the listener, and the ad shows as soon as that
		// load completes.
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            	super.onAdLoaded();
            	if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
               
            }
        });
		

		
	}

	
	
	private void setWallPager(){
		
		AlertDialog alertDialog = new AlertDialog.Builder(ScreenSlideImageActivity.this)
		.setTitle(getResources().getString(R.string.app_name))
		.setMessage(getResources().getString(R.string.setWallpager))
		.setPositiveButton(getResources().getString(R.string.ok_delete), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							   // The bitmap is decoded from the current page's file path, and only
							   // an IOException from setting it shows the failure toast.
							   WallpaperManager.getInstance(ScreenSlideImageActivity.this).setBitmap(BitmapFactory.decodeFile(imageShowing.getPathImage()));
							   Toast.makeText(ScreenSlideImageActivity.this, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
							  } catch (IOException e) {
							   Toast.makeText(ScreenSlideImageActivity.this, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();
							  }
						
						
					}
				}).setNegativeButton(getResources().getString(R.string.no_delete), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
				
			}
		}).create();
			alertDialog.show();
	
		
		
		
		
	}
	
	private void deleteImage() {
		AlertDialog alertDialog = new AlertDialog.Builder(ScreenSlideImageActivity.this)
				.setTitle(getResources().getString(R.string.app_name))
				.setMessage(getResources().getString(R.string.note_delete))
				.setPositiveButton(getResources().getString(R.string.ok_delete), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								//delete file imageShowing
								try {
									  // The file is deleted first, and the in-memory list is
									  // updated after the try block, whether or not the delete
									  // threw.
									  new File(imageShowing.getPathImage()).delete();

									  Toast.makeText(ScreenSlideImageActivity.this, "Delete completed", Toast.LENGTH_SHORT).show();
									  dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								// Removes the current page's ImageShow object from the shared
								// list.
								listImage.remove(imageShowing);
								Log.d("checkPage", "size: "+listImage.size());
								if(listImage.size() == 0) {
									Toast.makeText(ScreenSlideImageActivity.this, "No picture", Toast.LENGTH_SHORT).show();
									// With no pictures left, the saved path is cleared and the
									// adapter is told its data changed.
									SaveShare.addPath(ScreenSlideImageActivity.this, "");
									mPagerAdapter.notifyDataSetChanged();
								}
								else {
									//if delete image is cover in camera
									if(imageShowing.getPathImage().equalsIgnoreCase(SaveShare.getPath(ScreenSlideImageActivity.this))) {
										SaveShare.addPath(ScreenSlideImageActivity.this, listImage.get(0).getPathImage());
									}
									
										// A new adapter makes the pager rebuild its pages from the
										// shorter list. For example, deleting the last of 5
										// pictures (index 4) leaves 4. setCurrentItem(4) is
										// clamped to index 3, reading it back gives 3, and the
										// counter shows "4/4".
										mPagerAdapter = new FragmentSlideImageAdapter(getSupportFragmentManager());
										mPager.setAdapter(mPagerAdapter);
										// set page current is old page
										mPager.setCurrentItem(positionImageSelected);
										// The pager may keep page 0 without calling onPageSelected,
										// so read back the page it shows.
										positionImageSelected = mPager.getCurrentItem();
										imageShowing = listImage.get(positionImageSelected);
										tv_number_image.setText(positionImageSelected+1 + "/" + listImage.size());
									 }
								}
						}).setNegativeButton(getResources().getString(R.string.no_delete), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
						
					}
				}).create();
				alertDialog.show();
				}
	

	@Override
	public void onBackPressed() {
		// Opened from the camera path: just finish. Opened from the all-images view: restart that
		// view first, then finish.
		if (isFromCamera) {
			finish();
		}
		else {
			startActivity(new Intent(this, ShowAllImageActivity.class));
			finish();
		}
	}
	
	/**
	 * Lists the directory named after the app under external storage and returns null when
	 * listFiles returns null. Every entry is added, subfolders and non-image files included, and
	 * each one is inserted at the front, so the result is in reverse listFiles order.
	 */
	public static List<ImageShow> loadfileSD(Context context) {
		List<ImageShow> arrfile = new ArrayList<>();

		String path = Environment.getExternalStorageDirectory().toString() + "/" + context.getResources().getString(R.string.app_name);

		File directory = new File(path);
		File[] fileList = directory.listFiles();

		if(fileList == null) {
			arrfile = null;
		}
		else {
			for (int i = 0; i < fileList.length; i++) {
				
				arrfile.add(0,new ImageShow(fileList[i].getPath(),fileList[i].getName()));
				
			}
		}
		return arrfile;
	}
	
	public static void shareImageFunction(String content,Context context) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,  "My picture");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(content)));
        context.startActivity(Intent.createChooser(shareIntent, "Share to..."));

    }
}
