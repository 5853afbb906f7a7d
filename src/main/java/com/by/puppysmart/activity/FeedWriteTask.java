/*
 * Broadcasts a write of two bytes, 2 followed by the activity's feedCommand, which is read when
 * the task runs rather than when it is made.
 */
package com.by.puppysmart.activity;

import android.content.Intent;

final class FeedWriteTask implements Runnable {
    private final FeedActivity activity;

    @Override
    public final void run() {
        byte[] data = {2, this.activity.feedCommand};
        Intent intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", data);
        this.activity.sendBroadcast(intent);
    }

    FeedWriteTask(FeedActivity activity) {
        this.activity = activity;
    }

}
