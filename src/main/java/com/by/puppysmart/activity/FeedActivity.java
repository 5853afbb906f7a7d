/*
 * Runs the dog-feeding screen of a virtual pet game: it lays out a shuffled row of 18 draggable
 * food icons, restores the stored dog, ages its stats by the minutes it was away, and changes them
 * when food is dropped on the feeding area. Every game event goes out as a two-byte array, first
 * byte 2, in a broadcast with action "com.by.ble.action.write". onCreate builds the icon row once,
 * and onResume registers the read receiver, loads the dog through dogDao, applies growth and
 * decay, starts the one-minute status timer and picks feedCommand. onTouch and adoptDog then
 * change the shared dog, feedCommand and timer fields. onStop cancels the timer, stamps and saves
 * the dog, and unregisters the receiver, so the next onResume can measure the time away.
 */
package com.by.puppysmart.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.puppysmart.R;
import com.by.puppysmart.bean.Dog;
import com.by.puppysmart.bean.FoodItem;
import com.by.puppysmart.bean.HappyDogDao;
import com.by.puppysmart.util.PreferenceUtil;
import com.by.puppysmart.view.MoveImageHorizontalView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FeedActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Set to 0 once a drag passes the movement threshold and to -1 on every release; being static,
     * one value is shared by all instances.
     */
    public static int dragState = 0;
    @BindView(R.id.txt_day)
    TextView txtDay;
    @BindView(R.id.img_return_game)
    ImageView imgReturnGame;
    @BindView(R.id.img_move_food)
    ImageView imgMoveFood;
    @BindView(R.id.img_move_hand)
    ImageView imgMoveHand;
    @BindView(R.id.feed_hand_1)
    ImageView feedHand1;
    @BindView(R.id.progress_bar_hunger)
    ProgressBar progressBarHunger;
    @BindView(R.id.progress_bar_healthy)
    ProgressBar progressBarHealthy;
    @BindView(R.id.progress_bar_mood)
    ProgressBar progressBarMood;
    @BindView(R.id.progress_bar_grow)
    ProgressBar progressBarGrow;
    @BindView(R.id.img_food)
    ImageView imgFood;
    @BindView(R.id.txt_feed_click)
    TextView txtFeedClick;
    @BindView(R.id.img_feed_click)
    ImageView imgFeedClick;
    @BindView(R.id.img_feed_dog)
    ImageView imgFeedDog;
    @BindView(R.id.img_feed_bg)
    ImageView imgFeedBG;
    @BindView(R.id.img_feed_adopt)
    ImageView imgFeedAdopt;
    @BindView(R.id.img_feed_readopt)
    ImageView imgFeedReadopt;
    @BindView(R.id.relative_layout_feed_hand)
    RelativeLayout relativeLayoutFeedHand;
    @BindView(R.id.relative_layout_feeding_food)
    RelativeLayout relativeLayoutFeedingFood;
    @BindView(R.id.relative_layout_bg)
    RelativeLayout relativeLayoutBg;
    @BindView(R.id.img_relative_layout)
    RelativeLayout imgRelativeLayout;
    @BindView(R.id.img_frame_layout)
    RelativeLayout imgFrameLayout;
    @BindView(R.id.feed_introduce_bg)
    ImageView feedIntroduceBg;
    @BindView(R.id.feed_left_arrow)
    ImageView feedLeftArrow;
    @BindView(R.id.feed_right_arrow)
    ImageView feedRightArrow;
    @BindView(R.id.feed_hand_text)
    TextView feedHandText;
    @BindView(R.id.feed_bar)
    ImageView feedBar;
    @BindView(R.id.img_feed_hint)
    ImageView imgFeedHint;
    @BindView(R.id.move_horizontal_view)
    MoveImageHorizontalView moveHorizontalView;

    private List<Integer> shuffledIds; // 顺序打乱了的 id 列表 ， 大小为 27
    private List<FoodItem> foodList;
    private String[] foodNames;
    private int downX;//移动按钮的初始位置
    private int downY;
    private View touchedView;
    private ImageView dragView;
    private int moveDeltaX;
    private int moveDeltaY;
    /**
     * Recomputed for each icon in the layout loop; after onCreate it holds the left offset of the
     * last slot.
     */
    private int itemStartX;
    /**
     * One ninth and a half of the screen width, so 18 slots run past the screen edge inside the
     * scrolling row.
     */
    private int itemSpacing;
    private int itemBottom;
    /**
     * True from ACTION_DOWN until the first move past the threshold, so the floating drag copy is
     * made once per gesture.
     */
    private boolean pendingDrag;
    /**
     * Stops a second ACTION_DOWN from restarting a gesture before the first finger is released.
     */
    private boolean touchDown = false;
    private float density;
    private BroadcastReceiver feedReceiver;
    /**
     * Second byte of the game command; onResume, decayStats and onTouch each overwrite it
     * following the code list inside onTouch.
     */
    byte feedCommand;
    private Timer feedTimer;
    private TimerTask feedTask;
    private Timer statusTimer;
    private TimerTask statusTask;
    /**
     * Set on each touch down and cleared after a feed, so one gesture can feed at most once.
     */
    private boolean canFeed;
    private HappyDogDao dogDao;
    Dog dog;
    /**
     * Clamped health from the last feed, copied into dog.healthy straight after.
     */
    int healthy;
    /**
     * Name of the last food fed; the Cake and Chocolate checks compare against it.
     */
    String name;
    AnimationDrawable dogAnimation;
    boolean feedFinished;
    /**
     * Set when a feed starts; while it is true, drops only show a wait toast and drag previews
     * leave the dog image alone.
     */
    boolean feeding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        ButterKnife.bind(this);
        foodList = new ArrayList<>();
        // Eighteen entries, one for each slot in the loop below; that loop calls foodList.get(i)
        // for i up to 17, so a shorter list would throw.
        foodList.add(new FoodItem(1, "Carrot", R.drawable.btn_feed_hu, R.mipmap.feed_btn_hu_click, 5, 10,5,2));
        foodList.add(new FoodItem(2, "Sausage", R.drawable.btn_feed_xiang, R.mipmap.feed_btn_xiang_click, 10, 0, 10,2));
        foodList.add(new FoodItem(3, "Chicken", R.drawable.btn_feed_ji, R.mipmap.feed_btn_ji_click, 10, 5,10, 2));
        foodList.add(new FoodItem(4, "Steak", R.drawable.btn_feed_niu, R.mipmap.feed_btn_niu_click, 15, 0, 10,2));
        foodList.add(new FoodItem(5, "Pork Chop", R.drawable.btn_feed_zhu, R.mipmap.feed_btn_zhu_click, 15,0,10, 2));
        foodList.add(new FoodItem(6, "Rice", R.drawable.btn_feed_mi, R.mipmap.feed_btn_mi_click, 5, 0,5, 2));
        foodList.add(new FoodItem(8, "Dog food", R.drawable.btn_feed_gouliang, R.mipmap.feed_btn_gouliang_click, 1, 10,5, 2));
        foodList.add(new FoodItem(9, "Bone", R.drawable.btn_feed_gutou, R.mipmap.feed_btn_gutou_click, 5,5,10, 2));
        foodList.add(new FoodItem(10, "Vegetable", R.drawable.btn_feed_qing, R.mipmap.feed_btn_qing_click, 0,5, 0,2));
        foodList.add(new FoodItem(11, "Eggs", R.drawable.btn_feed_dan, R.mipmap.feed_btn_dan_click, 5,10, 5,2));
        foodList.add(new FoodItem(12, "Cake", R.drawable.btn_feed_dangao, R.mipmap.feed_btn_dangao_click, 5,-10,5, 2));
        foodList.add(new FoodItem(13, "Fishbone", R.drawable.btn_feed_yuci, R.mipmap.feed_btn_yuci_click, 0,-10, -10, 5));
        foodList.add(new FoodItem(14, "Chocolate", R.drawable.btn_feed_qiao, R.mipmap.feed_btn_qiao_click, 0,-50, -50, 6));
        foodList.add(new FoodItem(17, "Onion", R.drawable.btn_feed_cong, R.mipmap.feed_btn_cong_click, 0, -10,-5, 5));
        foodList.add(new FoodItem(18, "Garlic", R.drawable.btn_feed_suan, R.mipmap.feed_btn_suan_click, 0,-10, -5,5));
        foodList.add(new FoodItem(19, "Grape", R.drawable.btn_feed_putao, R.mipmap.feed_btn_putao_click,0, -30,-10, 5));
        foodList.add(new FoodItem(20, "Pepper", R.drawable.btn_feed_lajiao, R.mipmap.feed_btn_lajiao_click,0,-20,-5, 5));
        foodList.add(new FoodItem(23, "Shoes", R.drawable.btn_feed_xiezi, R.mipmap.feed_btn_pixie_click, 0,0,-5,4));
        // Reshuffled on every onCreate, so the icon order differs each time the screen is built.
        Collections.shuffle(foodList); // 随机顺序


        imgFeedDog.setImageResource(R.drawable.anim_feed);
        // The cast needs anim_feed to be an animation-list drawable, or it throws
        // ClassCastException.
        dogAnimation = (AnimationDrawable) imgFeedDog.getDrawable();
        //  动画开始
        dogAnimation.start();
        // 准备相关资源
        shuffledIds = new ArrayList<>();
        // Adds the values 1 to 27, because the loop stops before 28.
        for (int i = 1; i < 9 * 3 + 1; i++) {
            shuffledIds.add(i);
        }
        Collections.shuffle(shuffledIds); // 随机顺序
        // onTouch reads this array at FoodItem.index - 1, so index 1 selects the first name.
        foodNames = getResources().getStringArray(R.array.feed_food);

        //一排18个 设置食物位置
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // For example, a width of 1920 px gives 202 px between slot starts.
        itemSpacing = (int) (screenWidth / 9.5);
        density = getResources().getDisplayMetrics().density;
        // 36 dp in pixels, for example 108 px at density 3.
        itemBottom = (int) (36 * (density));

        for (int i = 0; i < 9 * 2; i++) {
            ImageView iconView = new ImageView(this);
            // The view is added before getLayoutParams is read, because the parent supplies the
            // default RelativeLayout.LayoutParams; read earlier it would be null and the cast and
            // field writes below would fail.
            imgRelativeLayout.addView(iconView);
            TextView txtView = new TextView(this);
            imgRelativeLayout.addView(txtView);
            if (foodList.size() > 0) {
                FoodItem foodItem = foodList.get(i);
                txtView.setText(foodItem.name);
                iconView.setImageResource(foodItem.drawable);
                // The tag carries the FoodItem, which onTouch reads back from the touched icon and
                // from the drag copy.
                iconView.setTag(foodItem);
            }
            itemStartX = (int) (12 * (density));
            // With density 3 and spacing 202, slot 2 starts at 36 + 2 * 202 = 440 px.
            itemStartX = itemStartX + itemSpacing * i;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
            // Icons are 57 dp square; the drag copy created in onTouch is larger.
            layoutParams.width = (int) (57 * (density));
            layoutParams.height = (int) (57 * (density));
            layoutParams.leftMargin = itemStartX;
            layoutParams.bottomMargin = itemBottom;
            iconView.setLayoutParams(layoutParams);
            // Every icon sends its touches to onTouch, which tells items apart only through the
            // view's tag.
            iconView.setOnTouchListener(this);
            RelativeLayout.LayoutParams txtParams = (RelativeLayout.LayoutParams) txtView.getLayoutParams();
            txtParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            txtParams.height = (int) (20 * (density));
            // The label starts 10 dp right of its icon's left edge and 62 dp from the top.
            txtParams.leftMargin = (int) (itemStartX + (10 * density));
            txtParams.topMargin = (int) (62 * (density));
            txtView.setTextSize(14);
            txtView.setTextColor(getResources().getColor(R.color.text_white));
            txtView.getPaint().setFakeBoldText(true);
            txtView.setLayoutParams(txtParams);
        }
    }

    @Override
    protected void onResume() {
        // The cast wraps 241 to the signed byte -15; the array keeps the same two-byte shape as
        // every other command here.
        byte command = (byte) 241;
        byte[] text = new byte[2];
        text[0] = 2;
        text[1] = command;
        Intent tempIntent = new Intent("com.by.ble.action.write");
        tempIntent.putExtra("text", text);
        sendBroadcast(tempIntent);
        // Paired with unregisterReceiver in onStop; a resume without a stop drops the earlier one.
        if (feedReceiver != null) {
            unregisterReceiver(feedReceiver);
        }
        feedReceiver = new ReadSuccessReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.by.ble.action.read.success");
        registerReceiver(feedReceiver, intentFilter);


        // Stops any timer left from an earlier resume. A cancelled java.util.Timer cannot take new
        // tasks and a TimerTask cannot be scheduled twice, so a fresh pair is built next.
        cancelStatusTimer();

        statusTimer = new Timer();
        statusTask = new StatusTimerTask(this);
        // 先取出所有狗
        dogDao = BaseApplication.getInstance().daoSession.happyDogDao;
        List<Dog> dogList = dogDao.queryBuilder().list();
        // 先检查这条狗的状态，是否死亡 ( 判断 alive )，如果狗死亡，就删除
        if (dogList.size() > 0) {
            // Each stored dog is handled in turn: dead ones are deleted and the tombstone shown,
            // and a live one becomes this.dog, so with several live dogs the last one in the list
            // wins.
            for (Dog dog : dogList) {
                if (!dog.alive) { // 死亡
                    dogDao.delete(dog);
                    relativeLayoutBg.setVisibility(View.GONE);
                    imgFeedAdopt.setVisibility(View.GONE);
                    imgFeedReadopt.setVisibility(View.VISIBLE);
                    imgFeedDog.setImageResource(R.mipmap.feed_grow_tombstone);
                } else {  // 没死亡
                    imgFeedAdopt.setVisibility(View.GONE);
                    this.dog = dog;
                    updateBar(progressBarHunger, this.dog.hunger);
                    updateBar(progressBarHealthy, this.dog.healthy);
                    updateBar(progressBarMood, this.dog.mood);

                    // 从首次领养到现在， 已经过了 多少天
                    long now = System.currentTimeMillis();

                    // Integer division gives whole days since the epoch in UTC, so a dog adopted
                    // at 23:00 has a gap of 1 at 01:00 the next day.
                    long nowDay = now / 1000 / 60 / 60 / 24;
                    long adoptDay = this.dog.adoptTime / 1000 / 60 / 60 / 24;
                    long gap = nowDay - adoptDay;
                    // Growth by whole days since adoption. Days 1 to 10 give 3 per day (10 days
                    // gives 30). Days 11 to 29 give 30 plus 1 per day past 10 (20 days gives 40).
                    // Days 30 to 100 give 50 plus 0.714 per day past 30 (100 days gives about
                    // 99.98). A gap of 0 or over 100 leaves the stored growth as is.
                    if (gap > 0) {
                        // 三种方式成长收养天数 0~10   30 -- 100
                        if (gap <= 10) {
                            this.dog.growth = 3 * gap;
                        }
                        if (gap > 10 && gap < 30) {
                            this.dog.growth = 30 + (gap - 10);
                        }
                        if (gap >= 30 && gap <= 100) {
                            this.dog.growth = 50 + 0.714f * (gap - 30);
                        }
                    }
                    updateBar(progressBarGrow, (int) this.dog.growth);
                    txtDay.setText(gap + "day");

                    // On the day of adoption the gap is 0, and the text reads "1 day" instead.
                    if (gap == 0){
                        txtDay.setText("1 day");
                    }
                    // Whole minutes away; decayStats replays each of them.
                    long leaveTime = now - this.dog.time;
                    // Partial minutes are dropped, for example 150000 ms away counts as 2 minutes;
                    // dog.time is the stamp written in onStop or at adoption.
                    int leaveMinutes = (int) (leaveTime / 1000 / 60);
                    decayStats(leaveMinutes); // 离开 N 分钟，算出 hunger 数值
                    // A delay of 0 runs the task at once on the timer thread, then every 60
                    // seconds.
                    statusTimer.schedule(statusTask, 0, 60 * 1000);


                    // Checks run in priority order, so health under 30 wins even if mood is also
                    // low; for example health 25 and mood 10 give 8.
                    if (this.dog.healthy < 30) {
                        // 生病
                        feedCommand = 8;
                    } else if (this.dog.hunger < 3) {
                        // 生懒病
                        feedCommand = 9;
                    } else if (this.dog.mood < 30) {
                        feedCommand = 10;
                    } else {
                        feedCommand = 11;
                    }

                    // The dog was alive when this branch was entered, so alive can be false here
                    // only because decayStats just marked it dead; the screen and stats are put
                    // into the tombstone state again.
                    if (!this.dog.alive) {
                        feedCommand = 12;
                        relativeLayoutBg.setVisibility(View.GONE);
                        imgFeedReadopt.setVisibility(View.VISIBLE);
                        if (imgFeedDog != null) {
                            imgFeedDog.clearAnimation();
                            imgFeedDog.setImageResource(R.mipmap.feed_grow_tombstone);
                        }

                        progressBarHunger.setProgress(0);
                        progressBarHealthy.setProgress(0);
                        progressBarMood.setProgress(0);
                        progressBarGrow.setProgress(0);

                        this.dog.hunger = 0;
                        this.dog.healthy = 0;
                        this.dog.mood = 0;
                        this.dog.growth = 0;
                        this.dog.alive = false; //  设置死亡
                        txtDay.setText("0 day");
                    }
                    // Posting through a view runs the task on the main thread 50 ms later, after
                    // feedCommand has been settled above.
                    imgReturnGame.postDelayed(new FeedWriteTask(this), 50);// 设置状态完毕
                }
            }
        } else {
            // 第一次领养，狗蛋没有数据，上面的 for 遍历不了
            relativeLayoutBg.setVisibility(View.GONE);
            // With no stored dog, statusTimer was created above but is never scheduled.
            imgFeedDog.setVisibility(View.INVISIBLE);
        }
        super.onResume();
    }

    /**
     * Nulling statusTimer makes a second call do nothing until a new timer is made.
     */
    private void cancelStatusTimer() {
        if (statusTimer != null) {
            statusTimer.cancel();
            statusTimer = null;
            statusTask.cancel();
        }
    }
    @Override
    protected void onStop() {
        cancelStatusTimer();
        if (dog != null) {
            // This stamp is what the next onResume subtracts to find the minutes spent away.
            dog.time = System.currentTimeMillis();
            dogDao.update(dog);
        }
        // The cast wraps 242 to the signed byte -14.
        byte command = (byte) 242;
        byte[] text = new byte[2];
        text[0] = 2;
        text[1] = command;
        Intent tempIntent = new Intent("com.by.ble.action.write");
        tempIntent.putExtra("text", text);
        sendBroadcast(tempIntent);
        if (feedReceiver != null) {
            unregisterReceiver(feedReceiver);
            // Nulling the field stops onResume from unregistering the same receiver a second time.
            feedReceiver = null;
        }
        super.onStop();
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down event that arrives while a gesture is still active is ignored.
                if (touchDown) {
                    break;
                }
                canFeed = true;
                touchDown = true;
                downX = (int) motionEvent.getRawX();
                downY = (int) motionEvent.getRawY();
                FoodItem data = (FoodItem) view.getTag();
                if (data != null) {
                    // The popup shows the localized name from the string array rather than
                    // FoodItem.name, which feeds the Cake and Chocolate checks.
                    txtFeedClick.setText(this.foodNames[data.index - 1]);
                    imgFeedClick.setImageResource(data.drawable);
                }
                pendingDrag = true;
                break;
            case MotionEvent.ACTION_UP:
                touchDown = false;
                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();
                // Drop zone: above the feed background's bottom less 20 dp and left of its right
                // less 200 dp. For example, at density 2 with bottom 600 and right 1800, a drop
                // counts only when y < 560 and x < 1400.
                if (y < imgFeedBG.getBottom() - 20 * (density) && x < imgFeedBG.getRight() - 200 * (density)) { // 松手位置在喂食区域内
                    // view is the icon that received ACTION_DOWN, since only icons have this
                    // listener, so its tag is the food in hand.
                    FoodItem foodItem = (FoodItem) view.getTag();
                    if (foodItem != null) {
                        try {
                            if (dog != null && dog.alive) {
                                if (feeding) {
                                    Toast.makeText(this, "Please wait for feeding finished", Toast.LENGTH_SHORT).show();
                                } else {
                                    // canFeed was set at this gesture's ACTION_DOWN, which limits
                                    // each drag to a single feed.
                                    if (canFeed) {
                                        imgFeedDog.clearAnimation();
                                        // Category 2 foods play the eating animation, and every
                                        // other category plays the bad-food one.
                                        if (foodItem.category == 2) {
                                            imgFeedDog.setImageResource(R.drawable.anim_feeding);
                                        } else {
                                            imgFeedDog.setImageResource(R.drawable.anim_feed_bad_food);
                                        }
                                        dogAnimation = (AnimationDrawable) imgFeedDog.getDrawable();
                                        //  动画开始
                                        dogAnimation.start();
                                        byte[] text = new byte[2];
                                        text[0] = 2;
                                        int itemHunger = foodItem.hunger;
                                        int itemHealthy = foodItem.healthy;
                                        int itemMood = foodItem.mood;
                                        // 记录下来，喂的是什么（蛋糕）
                                        name = foodItem.name;
                                        // The count lives on this FoodItem object, and onCreate
                                        // builds new objects, so it counts feeds since the screen
                                        // was created.
                                        foodItem.count++;
                                        // At full hunger the command is 7 and no stats change.
                                        if (dog.hunger >= 100) {
                                            feedCommand = 7;
                                        } else {
                                            // 1 普通食物
                                            // 2 优质肉食
                                            // 3 "普通零食");
                                            // 4 "优质零食");
                                            // 5 "特制零食");
                                            // 6 "有害食物");
                                            // 7 "吃饱了");
                                            // 8 "生病了");
                                            // 9 "生懒病了");
                                            // 10 "心情不好，做鬼脸");
                                            // 11 "正常状态，四条腿走路;呼吸");
                                            // 12 "狗死亡了");
                                            if (foodItem.category == 2) {
                                                feedCommand = 2;
                                            } else if (foodItem.category == 4) {
                                                feedCommand = 4;
                                            } else if (foodItem.category == 5) {
                                                feedCommand = 5;
                                            } else if (foodItem.category == 6) {
                                                feedCommand = 6;
                                            }
                                            // The first cake keeps the category command; from the
                                            // second cake onward the command is 3.
                                            if (name.equals("Cake") && foodItem.count > 1) {
                                                feedCommand = 3;
                                            }

                                            // Chocolate sends command 6 and skips the stat update,
                                            // so its deltas are never applied.
                                            if (name.equals("Chocolate")) {
                                                feedCommand = 6;
                                            } else {
                                                // For example, hunger 98 with an item hunger of 5
                                                // gives 100, and mood 3 with an item mood of -10
                                                // gives 0.
                                                itemHunger = addClamped(dog.hunger, itemHunger);// 结果限制在 0~ 100
                                                healthy = addClamped(dog.healthy, itemHealthy);
                                                itemMood = addClamped(dog.mood, itemMood);
                                                updateBar(progressBarHunger, itemHunger);
                                                updateBar(progressBarHealthy, healthy);
                                                updateBar(progressBarMood, itemMood);

                                                dog.hunger = itemHunger;
                                                dog.healthy = healthy;
                                                dog.mood = itemMood;
                                            }
                                        }
                                        text[1] = feedCommand;
                                        Intent tempIntent = new Intent("com.by.ble.action.write");
                                        tempIntent.putExtra("text", text);
                                        sendBroadcast(tempIntent);


                                        feedFinished = false;
                                        canFeed = false;
                                        feeding = true;
                                        // Any earlier feed timer is cancelled first, so only one
                                        // FeedDoneTask is ever scheduled.
                                        if (feedTimer != null) {
                                            feedTimer.cancel();
                                            feedTimer = null;
                                            feedTask.cancel();
                                            feedTask = null;
                                        }
                                        feedTimer = new Timer();
                                        feedTask = new FeedDoneTask(this);
                                        // The task first runs 15 seconds after the drop, then
                                        // every 500 ms.
                                        feedTimer.schedule(feedTask, 15 * 1000, 500);
                                    }
                                }
                            } else {
                                Toast.makeText(this, "Please adopt dog first", Toast.LENGTH_SHORT).show();
                            }
                            removeDragView(dragView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // These resets run on every release, whether or not the drop landed in the zone.
                touchDown = false;
                pendingDrag = false;
                dragState = -1;
                removeDragView(dragView);
                break;
            case MotionEvent.ACTION_MOVE:
                x = (int) motionEvent.getRawX();
                y = (int) motionEvent.getRawY();
                moveDeltaX = x - downX;
                moveDeltaY = y - downY;
                // Movement under 10 dp on both axes, for example under 30 px at density 3, is
                // treated as a tap and does not start a drag.
                if (Math.abs(moveDeltaX) > (int) (10 * (density)) || Math.abs(moveDeltaY) > (int) (10 * (density))) {
                    dragState = 0;
                    touchedView = view;
                    if (pendingDrag) {
                        // The floating copy goes into imgFrameLayout, so it can move over the
                        // whole frame instead of staying in the icon row.
                        dragView = new ImageView(this);
                        FoodItem foodItem = (FoodItem) view.getTag();
                        if (foodItem != null) {
                            dragView.setTag(foodItem);
                            // 准备漂移。。。。伴随漂移，狗表情很郁闷（超过杂草区域）
                            dragView.setImageResource(foodItem.dragDrawable);
                            dragView.setAdjustViewBounds(true);
                            dragView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        imgFrameLayout.addView(dragView);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
                        layoutParams.width = (int) (65 * (density));
                        layoutParams.height = (int) (65 * (density));
                        // The first placement puts the copy's bottom-right corner at the touch
                        // point; moveView below re-centres it straight away.
                        layoutParams.leftMargin = downX - (int) (65 * (density));
                        layoutParams.topMargin = downY - (int) (65 * (density));
                        dragView.setLayoutParams(layoutParams);
                        // The original icon is hidden while its copy is dragged, and
                        // removeDragView makes it visible again.
                        view.setVisibility(View.INVISIBLE);
                        pendingDrag = false;
                    }
                    if (!feeding) {

                        // Same zone test as on release: inside it the dog shows a still frame, and
                        // outside it the looping animation comes back.
                        if (y < imgFeedBG.getBottom() - 20 * (density) && x < imgFeedBG.getRight() - 200 * (density)) {
                            imgFeedDog.setImageResource(R.mipmap.weishi_21);
                        } else {
                            imgFeedDog.setImageResource(R.drawable.anim_feed);
                            //  动画开始
                            dogAnimation = (AnimationDrawable) imgFeedDog.getDrawable();
                            dogAnimation.start();
                        }
                    }
                    moveView(dragView, motionEvent.getRawX(), motionEvent.getRawY());
                }
                break;
            default:
                break;
        }
        // Returning true consumes every event, so the later MOVE and UP events of the gesture
        // reach this listener.
        return true;
    }

    // 让拖动的食物图片跟随手指，以触点为中心
    private void moveView(View view, float rawX, float rawY) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = (int) (60 * (density));
        layoutParams.height = (int) (60 * (density));
        // getWidth and getHeight come from the last layout pass, so until a new layout runs the
        // centring uses the previous size, not the 60 dp just set.
        layoutParams.leftMargin = (int) rawX - view.getWidth() / 2;
        layoutParams.topMargin = (int) rawY - view.getHeight() / 2;
        view.setLayoutParams(layoutParams);
    }


    /**
     * Adds a change to a stat and clamps the sum to 0 to 100, for example 95 + 10 gives 100 and 5
     * - 50 gives 0.
     */
    private static int addClamped(int stat, int delta) {

        int result = stat + delta;
        if (result > 100) {
            result = 100;
        }
        if (result < 0) {
            result = 0;
        }
        return result;
    }
    private void removeDragView(View view) {
        imgFrameLayout.removeView(view);
        // touchedView is set only once a move passes the threshold, so after a plain tap it still
        // points at the icon from an earlier drag, which is simply shown again.
        if (touchedView != null) {
            touchedView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replays one loop pass per minute away. Hunger drops when its countdown hits 0, and the
     * countdown restarts at 4, 12, 30 or 60 minutes for hunger of at least 70, 40, 20 or below 20.
     * Health drops 1 every 10 minutes while hunger is at most 30. Mood counts down while hunger is
     * at most 50 (restarting at 5 below 20, else 15) and again, restarting alike, while health is
     * at most 50.
     * Example: hunger 80 with countdown 1 and 10 minutes gives drops at minutes 1, 5 and 9, ending
     * at 77 with countdown 3.
     */
    final void decayStats(int leaveMinutes) {
        // The loop works on local copies, and the results are written back to dog once at the end.
        int hungerTicks = dog.hungerTicks;
        int hunger = dog.hunger;
        int healthyTicks = dog.healthyTicks;
        int healthy = dog.healthy;
        int moodTicks = dog.moodTicks;
        int mood = dog.mood;
        // 每分钟倒计时递减，倒计时到 0 时对应数值减一
        while (leaveMinutes > 0) {
            hungerTicks--;
            if (hungerTicks <= 0) {
                hunger--;
                if (hunger >= 70) {
                    hungerTicks = 4;
                } else if (hunger >= 40) {
                    hungerTicks = 12;
                } else if (hunger >= 20) {
                    hungerTicks = 30;
                } else {
                    hungerTicks = 60;
                }
            }
            if (hunger <= 30) {
                healthyTicks--;
                if (healthyTicks <= 0) {
                    healthy--;
                    healthyTicks = 10;
                }
            }
            if (hunger <= 50) {
                moodTicks--;
                if (moodTicks <= 0) {
                    mood--;
                    if (hunger < 20) {
                        moodTicks = 5;
                    } else {
                        moodTicks = 15;
                    }
                }
            }
            // This second check counts down the same moodTicks as the block above, so when hunger
            // and health are both at most 50 the counter falls by two each minute.
            if (healthy <= 50) {
                moodTicks--;
                if (moodTicks <= 0) {
                    mood--;
                    if (hunger < 20) {
                        moodTicks = 5;
                    } else {
                        moodTicks = 15;
                    }
                }
            }
            leaveMinutes--;
        }
        // The countdowns are saved even when the dog dies below, so they carry over.
        dog.hungerTicks = hungerTicks;
        dog.healthyTicks = healthyTicks;
        dog.moodTicks = moodTicks;
        // The loop can push stats below zero during a long absence, so they are raised to 0 before
        // the death check.
        hunger = Math.max(0, hunger);
        healthy = Math.max(0, healthy);
        mood = Math.max(0, mood);
        // Death comes from hunger or health reaching 0; mood at 0 alone does not kill the dog.
        if (hunger == 0 || healthy == 0) {
            // 以及界面 隐藏绿色背景， 显示墓碑界面
            // 重新收养狗
            relativeLayoutBg.setVisibility(View.GONE);
            imgFeedReadopt.setVisibility(View.VISIBLE);
            if (imgFeedDog != null) {
                imgFeedDog.clearAnimation();
                imgFeedDog.setImageResource(R.mipmap.feed_grow_tombstone);
            }
            Toast.makeText(this, "The dog is dead", Toast.LENGTH_SHORT).show();
            progressBarHunger.setProgress(0);
            progressBarHealthy.setProgress(0);
            progressBarMood.setProgress(0);
            progressBarGrow.setProgress(0);
            dog.hunger = 0;
            dog.healthy = 0;
            dog.mood = 0;
            dog.growth = 0;
            dog.alive = false; //  设置死亡
            txtDay.setText("0 day");
            // Sets the death command so that onResume's later FeedWriteTask runs with 12, although
            // the status checks in onResume overwrite it first.
            feedCommand = 12;
        } else {
            // 更新进度条
            updateBar(progressBarHunger, hunger);
            updateBar(progressBarHealthy, healthy);
            updateBar(progressBarMood, mood);
            dog.hunger = hunger;
            dog.healthy = healthy;
            dog.mood = mood;
        }
    }
    private void updateBar(ProgressBar bar, int value) {
        ClipDrawable clip = null;
        // The three ranges cover every int, so clip is never null when it is set on the bar.
        if (value < 30) {
            clip = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.text_white)), Gravity.LEFT, ClipDrawable.HORIZONTAL); // 裁剪过的绘图
        }
        if (value < 70 && value >= 30) {
            clip = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.text_white)), Gravity.LEFT, ClipDrawable.HORIZONTAL); // 裁剪过的绘图
        }
        if (value >= 70) {
            clip = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.text_white)), Gravity.LEFT, ClipDrawable.HORIZONTAL); // 裁剪过的绘图
        }
        bar.setProgressDrawable(clip);
        // ClipDrawable levels run from 0 to 10000, so value 45 gives level 4500 and shows 45% of
        // the bar.
        clip.setLevel(value * 100);
        bar.setProgress(value);
        bar.setBackgroundResource(R.mipmap.feed_grow_progress_bar);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.img_return_game, R.id.img_feed_dog, R.id.img_feed_readopt, R.id.img_feed_adopt, R.id.img_feed_hint, R.id.relative_layout_feed_hand, R.id.relative_layout_feeding_food})
    public void onClick(View view) {
        switch (view.getId()) {
            // Adopt and re-adopt both end in adoptDog, which removes any stored dog first.
            case R.id.img_feed_adopt:
                adoptDog();
                break;
            case R.id.img_feed_readopt:
                adoptDog();
                break;
            case R.id.img_feed_hint:
                showFeedHand();
                break;
            case R.id.img_return_game:
                finish();
                break;
            case R.id.relative_layout_feeding_food:
                relativeLayoutFeedingFood.setVisibility(View.GONE);
                break;
            case R.id.relative_layout_feed_hand:
                relativeLayoutFeedHand.setVisibility(View.GONE);
                relativeLayoutFeedingFood.setVisibility(View.VISIBLE);
                // Only the hand animation starts here; each animation's listener is given the
                // other animation.
                TranslateAnimation foodAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.translate_move_food);
                TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.translate_move_hand);
                foodAnimation.setAnimationListener(new FoodAnimationListener(this, animation));
                imgMoveHand.startAnimation(animation);
                animation.setAnimationListener(new HandAnimationListener(this, foodAnimation));
                break;
            default:
                break;
        }
    }
    private void showFeedHand() {
        relativeLayoutFeedHand.setVisibility(View.VISIBLE);
        TranslateAnimation feedAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.translate_feed_hand);
        feedHand1.startAnimation(feedAnimation);
    }
    private void adoptDog() {
        cancelStatusTimer();
        // Every stored dog is deleted before the new one is inserted, so only one record remains.
        List<Dog> dogList = dogDao.queryBuilder().list();
        if (dogList.size() > 0) {
            for (Dog dog : dogList) {
                dogDao.delete(dog);
            }
        }

        // Every timestamp argument is the current time, so the next onResume sees a day gap of 0
        // and measures minutes away from the moment of adoption.
        dog = new Dog(System.currentTimeMillis(), 3, 40, 80, 80, System.currentTimeMillis(), true, System.currentTimeMillis(), 6, 5, 5, 5, 0);
        dogDao.insert(dog);

        relativeLayoutBg.setVisibility(View.VISIBLE);
        imgFeedDog.setVisibility(View.VISIBLE);
        imgFeedDog.setImageResource(R.drawable.anim_feed);
        dogAnimation = (AnimationDrawable) imgFeedDog.getDrawable();
        //  动画开始
        dogAnimation.start();
        imgFeedAdopt.setVisibility(View.GONE);
        updateBar(progressBarHunger, dog.hunger);
        updateBar(progressBarHealthy, dog.healthy);
        updateBar(progressBarMood, dog.mood);
        updateBar(progressBarGrow, (int) dog.growth);
        txtDay.setText("1 day");
        // Command 1 announces the adoption; its place is the first entry in onTouch's code list.
        byte command = 1;
        byte[] text = new byte[2];
        text[0] = 2;
        text[1] = command;
        Intent tempIntent = new Intent("com.by.ble.action.write");
        tempIntent.putExtra("text", text);
        sendBroadcast(tempIntent);
        statusTimer = new Timer();
        // The adoption timer takes the slot of the status timer cancelled above and runs at once,
        // then every minute.
        statusTask = new AdoptTimerTask(this);
        statusTimer.schedule(statusTask, 0, 60 * 1000);

        imgFeedReadopt.setVisibility(View.GONE);
        // The "feed" preference starts at 0, so the hand hint appears only on the first adoption
        // and the flag is then set to 1.
        if ((Integer) PreferenceUtil.get(getApplicationContext(), "feed", 0) == 0) {
            showFeedHand();
            PreferenceUtil.put(getApplicationContext(), "feed", 1);
        }
    }

}
