package com.evlalor.movieeffectphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evlalor.movieeffectphotoeditor.model.ImageShow;
import com.evlalor.movieeffectphotoeditor.model.ListImageShowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the saved pictures, two across; a tap opens the slide viewer on that picture.
 */
public class ShowAllImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_all_image);
		// Same list and order as the viewer's, since the position handed on indexes it.
		List<ImageShow> listImage = ScreenSlideImageActivity.loadfileSD(this);
		// A null list shows as an empty grid.
		if (listImage == null) {
			listImage = new ArrayList<>();
		}
		GridView grid = (GridView) findViewById(R.id.grid_showAllImage);
		grid.setAdapter(new ListImageShowAdapter(this, listImage));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ShowAllImageActivity.this, ScreenSlideImageActivity.class);
				// The viewer reads these two extras; the flag makes its Back return to this grid.
				intent.putExtra("fromShowAllImage", true);
				intent.putExtra("positionAllImage", position);
				startActivity(intent);
				// Finished, so the viewer's Back starts a fresh grid instead of landing on this
				// one.
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back opens the exit screen instead of leaving.
		startActivity(new Intent(this, BackActivity.class));
		finish();
	}
}
