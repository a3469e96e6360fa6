/*
 * Pager adapter that creates one ScreenSlideImageFragment per position and takes its page count
 * from the activity's static listImage, so that list must be filled before the pager asks for
 * pages.
 */
package com.evlalor.movieeffectphotoeditor.model;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evlalor.movieeffectphotoeditor.ScreenSlideImageActivity;

public class FragmentSlideImageAdapter extends FragmentStatePagerAdapter {

    public FragmentSlideImageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ScreenSlideImageFragment.create(position);
    }

    @Override
    public int getCount() {
        return ScreenSlideImageActivity.listImage.size();
    }
}
