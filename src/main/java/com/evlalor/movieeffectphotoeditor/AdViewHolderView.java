/*
 * Holds the icon, name and container views of one inflated ad row, so an adapter can fill them on
 * each bind without looking them up again.
 */
package com.evlalor.movieeffectphotoeditor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdViewHolderView extends RecyclerView.ViewHolder {
	public ImageView appicon;
	public TextView appname;
    public RelativeLayout rel_cardList;

	public AdViewHolderView(View itemView) {
		super(itemView);
		// Each lookup returns null when the inflated layout lacks that id, and the first use of
		// that field during binding then throws.
		this.appicon = (ImageView) itemView.findViewById(R.id.imglogo);
		this.appname = (TextView) itemView.findViewById(R.id.txtname);
		this.rel_cardList = (RelativeLayout) itemView.findViewById(R.id.rel_cardList);
	}

}
