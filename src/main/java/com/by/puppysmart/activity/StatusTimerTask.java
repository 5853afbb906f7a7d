package com.by.puppysmart.activity;

import java.util.TimerTask;

/**
 * Runs every minute on the Timer's thread and applies one minute of decay on the UI thread.
 */
class StatusTimerTask extends TimerTask {
    final FeedActivity activity;

    @Override
    public final void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.decayStats(1);
            }
        });
    }

    StatusTimerTask(FeedActivity activity) {
        this.activity = activity;
    }
}
