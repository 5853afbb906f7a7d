package com.by.puppysmart.activity;

import android.graphics.drawable.AnimationDrawable;

import com.by.puppysmart.R;

import java.util.TimerTask;

/**
 * Polls, on the Timer's thread, for the robot's reply to a feed. Once it came, feeding ends on the
 * UI thread, the dog goes back to its idle animation and this task stops.
 */
final class FeedDoneTask extends TimerTask {
    final FeedActivity activity;

    @Override
    public final void run() {
        if (!activity.feedFinished) {
            return;
        }
        cancel();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.feeding = false;
                activity.imgFeedDog.setImageResource(R.drawable.anim_feed);
                activity.dogAnimation = (AnimationDrawable) activity.imgFeedDog.getDrawable();
                activity.dogAnimation.start();
            }
        });
    }

    FeedDoneTask(FeedActivity activity) {
        this.activity = activity;
    }
}
