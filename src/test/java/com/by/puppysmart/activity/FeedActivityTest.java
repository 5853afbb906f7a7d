/*
 * Drives the landscape feeding screen under Robolectric against the app's HAPPY_DOG table. Each
 * test either stores a dog through storeDog, backdated by whole days and minutes with health and
 * mood at 80, or adopts one with the adopt button. It then drags food icons onto the dog and runs
 * the decay code. Finally it checks the stat bars against the Dog fields, along with the growth
 * bar, day label, toasts and the two-byte commands broadcast to the robot. Anything that starts
 * the decay timer must be followed by settle.
 */
package com.by.puppysmart.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.by.puppysmart.R;
import com.by.puppysmart.bean.Dog;
import com.by.puppysmart.bean.FoodItem;
import com.by.puppysmart.bean.HappyDogDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The screen is landscape. */
@Config(qualifiers = "land")
@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {
    private static final long MINUTE = 60 * 1000L;
    /**
     * DAY is a long, so days * DAY in storeDog is computed in long: 100 days is 8.64 billion ms,
     * beyond the int range.
     */
    private static final long DAY = 24 * 60 * MINUTE;

    private static HappyDogDao dao() {
        return BaseApplication.getInstance().daoSession.happyDogDao;
    }

    /** Lets the decay timer's first run reach the UI thread. */
    private static void settle(long millis) throws InterruptedException {
        // This is real time, since the timer does not run on the fake-clocked main looper.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static byte[] lastWrite() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Searches back from the newest broadcast, skipping connect and other actions; returns
        // null if nothing was written.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).getAction().equals("com.by.ble.action.write")) {
                return sent.get(i).getByteArrayExtra("text");
            }
        }
        return null;
    }

    private static void storeDog(int hunger, int hungerTicks, int days, int minutesAway) {
        long now = System.currentTimeMillis();
        // The arguments follow the Properties order: id, growth 10, hunger, health 80, mood 80,
        // adoption days back, alive, last save minutes back, hungerTicks, health and mood
        // countdowns of 10, growth countdown 5, level 0.
        dao().insert(new Dog(now, 10, hunger, 80, 80, now - days * DAY, true, now - minutesAway * MINUTE,
                hungerTicks, 10, 10, 5, 0));
    }

    private static FeedActivity adopted() throws InterruptedException {
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        click(activity.findViewById(R.id.img_feed_adopt));
        settle(0);
        return activity;
    }

    private static View food(FeedActivity activity, String name) {
        for (int i = 0; i < activity.imgRelativeLayout.getChildCount(); i++) {
            Object tag = activity.imgRelativeLayout.getChildAt(i).getTag();
            // Only food icons carry a FoodItem tag; other children have none.
            if (tag != null && ((FoodItem) tag).name.equals(name)) {
                return activity.imgRelativeLayout.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    /** Butter Knife drops a click until the main looper ran after the one before. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, int x, int y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Drags the food from the row at the bottom and lets go at (x, y). */
    private static void drop(FeedActivity activity, String name, int x, int y) {
        View icon = food(activity, name);
        // The press lands on the icon row near the bottom; the release position decides whether
        // the food is fed.
        touch(icon, MotionEvent.ACTION_DOWN, 20, 440);
        touch(icon, MotionEvent.ACTION_MOVE, x, y);
        touch(icon, MotionEvent.ACTION_UP, x, y);
    }

    private static void assertStats(FeedActivity activity, int hunger, int healthy, int mood) {
        assertEquals(hunger, activity.progressBarHunger.getProgress());
        assertEquals(healthy, activity.progressBarHealthy.getProgress());
        assertEquals(mood, activity.progressBarMood.getProgress());
        assertEquals(hunger, activity.dog.hunger);
        assertEquals(healthy, activity.dog.healthy);
        assertEquals(mood, activity.dog.mood);
    }

    @Test
    public void adoptStoresDogShowsStatsAndTutorialOnce() throws InterruptedException {
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        // Before adopting, there is no stats panel and no visible dog.
        assertEquals(View.GONE, activity.relativeLayoutBg.getVisibility());
        assertEquals(View.INVISIBLE, activity.imgFeedDog.getVisibility());
        click(activity.findViewById(R.id.img_feed_adopt));
        settle(0);
        assertEquals(1, dao().queryBuilder().list().size());
        assertEquals(View.VISIBLE, activity.relativeLayoutBg.getVisibility());
        // A fresh dog starts at hunger 40, health and mood 80, growth 3 and day 1, and the robot
        // gets 2,1.
        assertStats(activity, 40, 80, 80);
        assertEquals(3, activity.progressBarGrow.getProgress());
        assertEquals("1 day", activity.txtDay.getText().toString());
        assertArrayEquals(new byte[]{2, 1}, lastWrite());
        assertEquals(View.VISIBLE, activity.relativeLayoutFeedHand.getVisibility());

        activity.relativeLayoutFeedHand.setVisibility(View.GONE);
        click(activity.imgFeedReadopt);
        // Readopting while a dog exists keeps one row and does not bring the tutorial back.
        assertEquals(1, dao().queryBuilder().list().size());
        assertEquals(View.GONE, activity.relativeLayoutFeedHand.getVisibility());
    }

    @Test
    public void droppedFoodFeedsOnceUntilTheRobotIsDone() throws InterruptedException {
        FeedActivity activity = adopted();
        drop(activity, "Carrot", 20, 60);
        // Carrot adds 5 hunger, 10 health and 5 mood, so 40/80/80 becomes 45/90/85.
        assertStats(activity, 45, 90, 85);
        assertArrayEquals(new byte[]{2, 2}, lastWrite());

        drop(activity, "Bone", 20, 60);
        // While the robot is still feeding, a second drop only shows a toast.
        assertEquals("Please wait for feeding finished", ShadowToast.getTextOfLatestToast());
        assertStats(activity, 45, 90, 85);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.by.ble.action.read.success").putExtra("read", new byte[]{2, 0}));
        shadowOf(Looper.getMainLooper()).idle();
        // feeding clears only after the robot's 2,0 reply and a 16-second real wait.
        Thread.sleep(16000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.feeding);
        drop(activity, "Bone", 20, 60);
        // Bone adds 5, 5 and 10, so 45/90/85 becomes 50/95/95.
        assertStats(activity, 50, 95, 95);
        assertTrue(activity.feeding);
    }

    @Test
    public void foodDroppedOutsideTheZoneFeedsNothing() throws InterruptedException {
        FeedActivity activity = adopted();
        // Neither (300, 60) nor (20, 460) is in the drop zone, so nothing is fed and the icon
        // stays visible.
        drop(activity, "Carrot", 300, 60);
        drop(activity, "Carrot", 20, 460);
        assertStats(activity, 40, 80, 80);
        assertFalse(activity.feeding);
        assertEquals(View.VISIBLE, food(activity, "Carrot").getVisibility());
    }

    @Test
    public void feedingClampsStatsAndPicksCommandByFood() throws InterruptedException {
        FeedActivity activity = adopted();
        // Health 95 makes Carrot's +10 hit the ceiling of 100.
        activity.dog.healthy = 95;
        String[] foods = {"Carrot", "Shoes", "Onion", "Cake", "Cake", "Chocolate", "Grape", "Grape", "Grape", "Grape"};
        // These are the expected second bytes of each write; Cake gives 2 and then 3, so the
        // command is not fixed per food.
        int[] commands = {2, 4, 5, 2, 3, 6, 5, 5, 5, 5};
        for (int i = 0; i < foods.length; i++) {
            // feeding is reset by hand so each drop is taken without waiting for the robot.
            activity.feeding = false;
            drop(activity, foods[i], 20, 60);
            assertEquals(foods[i], commands[i], lastWrite()[1]);
        }
        // Carrot 45/100/85, Shoes mood -5, Onion -10/-5, two Cakes -20 health +10/+10, Chocolate
        // nothing, four Grapes -120 health and -40 mood.
        assertStats(activity, 55, 0, 45);
    }

    @Test
    public void reopeningAppliesTimeAwayGrowthAndStatusCommand() throws InterruptedException {
        // Hunger 80 with its countdown at 1, adopted 20 days ago, last saved 10 minutes ago.
        storeDog(80, 1, 20, 10);
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        // The opening command is sent before the timer's first run.
        assertArrayEquals(new byte[]{2, -15}, lastWrite());
        settle(50);
        // Ten minutes away (drops at minutes 1, 5 and 9), then the timer's minute carries on from 3.
        assertStats(activity, 77, 80, 80);
        // Twenty days give growth 40, shown as 40 on the growth bar.
        assertEquals(40f, activity.dog.growth, 0.001f);
        assertEquals(40, activity.progressBarGrow.getProgress());
        assertEquals("20day", activity.txtDay.getText().toString());
        assertArrayEquals(new byte[]{2, 11}, lastWrite());
    }

    @Test
    public void growthFollowsDaysSinceAdoption() {
        int[] days = {0, 5, 10, 11, 29, 30, 31, 100, 101};
        // Worked values: up to day 5, growth rises by 1 a day from 10. Days 10 to 30 give 30 to
        // 50. After that it rises about 0.714 a day (31 gives 50.714, 100 gives 99.98), and day
        // 101 is back at 10.
        float[] growth = {10, 15, 30, 31, 49, 50, 50.714f, 99.98f, 10};
        for (int i = 0; i < days.length; i++) {
            // The table is emptied each round so the new activity loads only this round's dog.
            dao().deleteAll();
            storeDog(80, 100, days[i], 0);
            FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
            assertEquals("day " + days[i], growth[i], activity.dog.growth, 0.01f);
        }
    }

    @Test
    public void starvedDogDiesAndIsDeletedOnNextOpening() throws InterruptedException {
        // Hunger 1 with its countdown at 1 and 5 minutes away is enough to starve the dog.
        storeDog(1, 1, 2, 5);
        ActivityController<FeedActivity> controller = Robolectric.buildActivity(FeedActivity.class).setup();
        FeedActivity activity = controller.get();
        settle(50);
        assertFalse(activity.dog.alive);
        assertEquals(View.VISIBLE, activity.imgFeedReadopt.getVisibility());
        assertEquals(R.mipmap.feed_grow_tombstone, shadowOf(activity.imgFeedDog.getDrawable()).getCreatedFromResId());
        assertEquals("The dog is dead", ShadowToast.getTextOfLatestToast());
        assertEquals("0 day", activity.txtDay.getText().toString());
        assertArrayEquals(new byte[]{2, 12}, lastWrite());
        drop(activity, "Carrot", 20, 60);
        // A dead dog cannot be fed; the drop only asks for an adoption.
        assertEquals("Please adopt dog first", ShadowToast.getTextOfLatestToast());
        controller.pause().stop();

        activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        // After leaving with a dead dog, the next opening finds the table empty and offers
        // readoption.
        assertTrue(dao().queryBuilder().list().isEmpty());
        assertEquals(View.VISIBLE, activity.imgFeedReadopt.getVisibility());
    }

    @Test
    public void decayCountsDownEachStat() throws InterruptedException {
        FeedActivity activity = adopted();
        Dog dog = activity.dog;
        // Hunger drops when its countdown ends, restarting at 4 minutes while hunger is 70 or more.
        dog.hunger = 80;
        dog.hungerTicks = 1;
        // decayStats reads each countdown from the Dog, so each case sets them by hand before the
        // call.
        activity.decayStats(10);
        assertStats(activity, 77, 80, 80);
        // Health drops every 10 minutes while hunger is 30 or less.
        dog.hunger = 25;
        dog.hungerTicks = 100;
        dog.healthyTicks = 1;
        dog.moodTicks = 100;
        activity.decayStats(11);
        assertStats(activity, 25, 78, 80);
        // Mood drops every 5 minutes below hunger 20, every 15 up to hunger 50.
        dog.hunger = 10;
        dog.healthyTicks = 100;
        dog.moodTicks = 1;
        activity.decayStats(11);
        assertStats(activity, 10, 78, 77);
        dog.hunger = 40;
        dog.moodTicks = 1;
        activity.decayStats(11);
        assertStats(activity, 40, 78, 76);
        // At health 50 or less mood counts down too, restarting at 15 above hunger 20.
        dog.hunger = 80;
        dog.healthy = 50;
        dog.moodTicks = 3;
        activity.decayStats(20);
        // From mood 76 with its countdown at 3, mood drops by 2 to 74.
        assertStats(activity, 80, 50, 74);
    }

    @Test
    public void decayTimerCountdownsCarryOnWhileOpen() throws InterruptedException {
        FeedActivity activity = adopted();
        for (int minute = 0; minute < 40; minute++) {
            // Each run is one timer tick taken directly, without the looper or real time; 40 runs
            // take 40/80/80 to hunger 38 and mood 77.
            new StatusTimerTask(activity).run();
        }
        assertStats(activity, 38, 80, 77);
    }

    @Test
    public void openingAndLeavingTellTheRobotAndStoreTheDog() throws InterruptedException {
        storeDog(80, 100, 1, 0);
        ActivityController<FeedActivity> controller = Robolectric.buildActivity(FeedActivity.class).setup();
        // Opening sends 2,-15 and leaving sends 2,-14.
        assertArrayEquals(new byte[]{2, -15}, lastWrite());
        long before = System.currentTimeMillis();
        controller.pause().stop();
        assertArrayEquals(new byte[]{2, -14}, lastWrite());
        // Pausing and stopping stores the dog with its last-save time set to the moment of
        // leaving.
        assertTrue(dao().queryBuilder().list().get(0).time >= before);
    }

    private static void finish(Animation animation) {
        // The first call starts the animation at the current time. The second call, 10 s later, is
        // past its end, so the animation ends and runs its end listener.
        animation.getTransformation(SystemClock.uptimeMillis(), new Transformation());
        animation.getTransformation(SystemClock.uptimeMillis() + 10000, new Transformation());
    }

    @Test
    public void hintTutorialReturnAndFoodPreview() throws InterruptedException {
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        click(activity.findViewById(R.id.img_feed_hint));
        assertEquals(View.VISIBLE, activity.relativeLayoutFeedHand.getVisibility());
        assertNotNull(activity.feedHand1.getAnimation());

        // Robolectric ends view animations at once, so the loop is stepped by hand.
        activity.onClick(activity.relativeLayoutFeedHand);
        // Clicking the tutorial layer hides it and starts the looping demo: the hand animation
        // runs first, and its end starts the food animation.
        assertEquals(View.GONE, activity.relativeLayoutFeedHand.getVisibility());
        assertEquals(View.VISIBLE, activity.relativeLayoutFeedingFood.getVisibility());
        Animation hand = activity.imgMoveHand.getAnimation();
        finish(hand);
        Animation food = activity.imgMoveFood.getAnimation();
        assertNotNull(food);
        // Clearing the hand first shows that it is the food animation's end that puts the same
        // hand animation back.
        activity.imgMoveHand.clearAnimation();
        finish(food);
        assertSame(hand, activity.imgMoveHand.getAnimation());

        activity.onClick(activity.relativeLayoutFeedingFood);
        assertEquals(View.GONE, activity.relativeLayoutFeedingFood.getVisibility());
        // After the demo is closed, ending the hand animation no longer starts the food animation.
        activity.imgMoveFood.clearAnimation();
        finish(hand);
        assertNull(activity.imgMoveFood.getAnimation());
        shadowOf(Looper.getMainLooper()).idle();

        touch(food(activity, "Steak"), MotionEvent.ACTION_DOWN, 20, 440);
        // Pressing a food shows its name and picture in the preview at once.
        assertEquals("Steak", activity.txtFeedClick.getText().toString());
        assertEquals(R.drawable.btn_feed_niu, shadowOf(activity.imgFeedClick.getDrawable()).getCreatedFromResId());

        // The return button finishes the screen.
        click(activity.findViewById(R.id.img_return_game));
        assertTrue(activity.isFinishing());
    }
}
