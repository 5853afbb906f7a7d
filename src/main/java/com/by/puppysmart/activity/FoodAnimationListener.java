/*
 * Works in a pair with HandAnimationListener, each holding the other's animation, so the two moves
 * alternate in a loop without a repeat count of their own.
 */
package com.by.puppysmart.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The feeding tutorial: when the food's move ends, the hand's move starts again, while the
 * tutorial shows.
 */
final class FoodAnimationListener implements Animation.AnimationListener {
    final FeedActivity activity;
    final TranslateAnimation handAnimation;

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding relativeLayoutFeedingFood breaks the loop: the next end finds it not VISIBLE and
        // starts nothing, so stopping needs no extra call.
        if (activity.relativeLayoutFeedingFood.getVisibility() == View.VISIBLE) {
            activity.imgMoveHand.startAnimation(handAnimation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    FoodAnimationListener(FeedActivity activity, TranslateAnimation handAnimation) {
        this.activity = activity;
        this.handAnimation = handAnimation;
    }
}
