package com.by.puppysmart.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The robot replies once its reaction to a feed is over; FeedDoneTask then ends the feeding.
 */
final class ReadSuccessReceiver extends BroadcastReceiver {
    final FeedActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.by.ble.action.read.success".equals(intent.getAction())) {
            activity.feedFinished = true;
        }
    }

    ReadSuccessReceiver(FeedActivity activity) {
        this.activity = activity;
    }
}
