/*
 * Works in a pair with FoodAnimationListener, each holding the other's animation, so the hand and
 * food moves alternate in a loop without a repeat count.
 */
package com.by.puppysmart.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The feeding tutorial: when the hand's move ends, the food's move starts, while the tutorial shows.
 */
final class HandAnimationListener implements Animation.AnimationListener {
    final FeedActivity activity;
    final TranslateAnimation foodAnimation;

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding relativeLayoutFeedingFood stops the loop: once it is not VISIBLE, the next end
        // starts nothing.
        if (activity.relativeLayoutFeedingFood.getVisibility() == View.VISIBLE) {
            activity.imgMoveFood.startAnimation(foodAnimation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    HandAnimationListener(FeedActivity activity, TranslateAnimation foodAnimation) {
        this.activity = activity;
        this.foodAnimation = foodAnimation;
    }
}
