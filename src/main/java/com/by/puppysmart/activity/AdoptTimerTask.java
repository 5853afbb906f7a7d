package com.by.puppysmart.activity;

/**
 * The decay timer started on adoption: one minute of decay every minute, as StatusTimerTask.
 */
final class AdoptTimerTask extends StatusTimerTask {
    AdoptTimerTask(FeedActivity activity) {
        super(activity);
    }
}
