/*
 * Callback for a tap or long press on the item at a given position.
 */
package com.evlalor.movieeffectphotoeditor;

import android.view.View;

public interface ItemClickListener {
	public void onClick(View view, int position, boolean isLongClick);
}
