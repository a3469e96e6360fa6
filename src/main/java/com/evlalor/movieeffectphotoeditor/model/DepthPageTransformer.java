package com.evlalor.movieeffectphotoeditor.model;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages leaving to the left slide away; pages leaving to the right fade and shrink in place, as if
 * sinking behind the next one.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        // position is the page's offset in page widths: 0 centred, -1 one page left, 1 one page
        // right.
        if (position < -1 || position > 1) {
            // Off screen.
            view.setAlpha(0f);
        } else if (position <= 0) {
            // Moving left: the default slide.
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else {
            // Moving right: fade out, stay in place and shrink towards MIN_SCALE.
            view.setAlpha(1 - position);
            // Cancels the pager's slide: at 0.5 on a 400 px page, -200 keeps the page in place.
            view.setTranslationX(view.getWidth() * -position);
            // At 0.5: 0.75 + 0.25 × 0.5 = 0.875.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
