/*
 * Shows one viewer page as a bare ImageView that Picasso fills from the file path at the page's
 * index in the activity's static list. The index travels in the fragment arguments, so a recreated
 * fragment still finds its page, but that list must hold the index when the view is made.
 */
package com.evlalor.movieeffectphotoeditor.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.evlalor.movieeffectphotoeditor.ScreenSlideImageActivity;

import java.io.File;

/**
 * One page of the slide viewer: the picture at its position in ScreenSlideImageActivity.listImage.
 */
public class ScreenSlideImageFragment extends Fragment {
    public static final String ARG_PAGE = "page";

    public static ScreenSlideImageFragment create(int position) {
        ScreenSlideImageFragment fragment = new ScreenSlideImageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        // The list is read here, when the view is created, not in create().
        String path = ScreenSlideImageActivity.listImage.get(getArguments().getInt(ARG_PAGE)).getPathImage();
        // fit() waits for the view to be measured; centerInside keeps the whole picture visible
        // without cropping.
        Picasso.with(getActivity()).load(new File(path)).fit().centerInside().into(imageView);
        return imageView;
    }
}
