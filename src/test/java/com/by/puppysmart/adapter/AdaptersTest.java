/*
 * Checks that each list adapter binds its items to the right pictures, labels and colours. It lays
 * every adapter out in a RecyclerView on a bare activity and reads the bound rows back. Expected
 * images are resolved by resource name through res, and picture reads which resource an ImageView
 * was created from; on both sides 0 stands for no image. Adapters built with layout 0 are
 * subclassed on the spot so they can add items to mData and take their rows from suppliedRow. The
 * action tests index LIGHT and LABELS by code minus one.
 */
package com.by.puppysmart.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.puppysmart.R;
import com.by.puppysmart.activity.BaseApplication;
import com.by.puppysmart.bean.ActionBean;
import com.by.puppysmart.bean.MusicItem;
import com.by.puppysmart.bean.QuestionBean;
import com.by.puppysmart.bean.RemoteActionBean;
import com.by.puppysmart.bean.StoryBean;
import com.by.puppysmart.bean.StoryCategory;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Name suffixes of the light action pictures for codes 1 to 16, at index code - 1. Code 15 has
     * none, so its expected resource is 0.
     */
    private static final String[] LIGHT = {"sit", "up", "roll", "get", "turn_left", "turn_right", "handstand", "doutun",
            "pigu", "front", "left_front", "right_front", "left_after", "right_after", null, "huabu"};
    /**
     * Labels in the same code order. Code 15's row is expected to show empty text.
     */
    private static final String[] LABELS = {"Sit down", "Stand up", "Make a roll", "Get down", "Turn left", "Turn right",
            "Handstand", "Shake ass", "Wag tail", "Go forward", "Left foreleg", "Right foreleg", "Left hindleg",
            "Right hindleg", null, "Moonwalk"};
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Shows the adapter's rows in a RecyclerView on the activity. */
    private List<View> rows(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // An exact 480 by 8000 size is tall enough for every row in these tests to be laid out at
        // once. The count check below fails if any item was left without a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        assertEquals(adapter.getItemCount(), rows.size());
        return rows;
    }

    /** The row that the users of a layout-0 adapter supply. */
    private static BaseViewHolder suppliedRow(ViewGroup parent) {
        // One row holds every text id and the story image that the layout-0 adapters look up, so
        // any of them can bind to it. Ids an adapter doesn't use stay empty.
        LinearLayout row = new LinearLayout(parent.getContext());
        for (int id : new int[]{R.id.action_name, R.id.txt_question_title, R.id.txt_question_answer, R.id.item_music_name}) {
            TextView text = new TextView(parent.getContext());
            text.setId(id);
            row.addView(text);
        }
        ImageView image = new ImageView(parent.getContext());
        image.setId(R.id.story_img);
        row.addView(image);
        return new BaseViewHolder(row);
    }

    private int res(String type, String name) {
        // A null name maps straight to 0, the same value getIdentifier returns for a missing
        // resource and picture returns for an empty ImageView.
        return name == null ? 0 : activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    private static int picture(View row, int id) {
        ImageView image = row.findViewById(id);
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<Object> codes(boolean dark) {
        List<Object> items = new ArrayList<>();
        for (int code = 1; code <= 16; code++) {
            // In dark mode even codes get a true flag, so the flags alternate false, true starting
            // from code 1. In light mode the items are the bare Integer codes.
            items.add(dark ? new ActionBean(code, code % 2 == 0) : code);
        }
        return items;
    }

    @Test
    public void actionAdapterShowsLightOrDarkIconPerCode() {
        List<View> rows = rows(new ActionAdapter(codes(true)));
        for (int i = 0; i < 16; i++) {
            // Code 10 (i = 9) uses crawl in its dark name instead of front.
            String name = LIGHT[i] == null ? null : i == 9 ? "crawl" : LIGHT[i];
            // Odd i means an even code, which is flagged true, so it expects the dark mipmap. For
            // example, code 4 expects programming_antion_get_dark, while code 3 expects the
            // drawable btn_programe_roll.
            int expected = i % 2 == 1 ? res("mipmap", name == null ? null : "programming_antion_" + name + "_dark")
                    : res("drawable", LIGHT[i] == null ? null : "btn_programe_" + LIGHT[i]);
            assertEquals("code " + (i + 1), expected, picture(rows.get(i), R.id.item_action_img));
        }
    }

    @Test
    public void chooseActionAdapterFollowsTheTheme() {
        List<View> rows = rows(new ChooseActionAdapter(codes(false)));
        for (int i = 0; i < 16; i++) {
            assertEquals(res("drawable", LIGHT[i] == null ? null : "btn_programe_" + LIGHT[i]), picture(rows.get(i), R.id.item_action_img));
            // A code without a label must show empty text. Only labelled rows have their colour
            // checked, and under the light theme it must be white.
            assertEquals(LABELS[i] == null ? "" : LABELS[i], text(rows.get(i), R.id.item_action_text));
            if (LABELS[i] != null) {
                assertEquals(Color.WHITE, ((TextView) rows.get(i).findViewById(R.id.item_action_text)).getCurrentTextColor());
            }
        }
        // Setting the flag before building a new adapter switches ChooseActionAdapter to the dark
        // mipmaps and black text.
        BaseApplication.getInstance().darkTheme = true;
        // Dark picture names match the light ones except for codes 8, 9, 10 and 16. For example,
        // code 8 uses shake_hip where the light set uses doutun.
        String[] dark = LIGHT.clone();
        dark[7] = "shake_hip";
        dark[8] = "wag_tail";
        dark[9] = "crawl";
        dark[15] = "moonwalk";
        rows = rows(new ChooseActionAdapter(codes(false)));
        for (int i = 0; i < 16; i++) {
            assertEquals(res("mipmap", dark[i] == null ? null : "programming_antion_" + dark[i] + "_dark"), picture(rows.get(i), R.id.item_action_img));
            if (LABELS[i] != null) {
                assertEquals(LABELS[i], text(rows.get(i), R.id.item_action_text));
                assertEquals(Color.BLACK, ((TextView) rows.get(i).findViewById(R.id.item_action_text)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void remoteActionAdapterShowsPictureAndLabelPerCode() {
        String[] labels = {"Sit down", "Stand up", "Get down", "Handstand", "Pee", "Make a roll", "Turn left", "Turn right"};
        List<Object> items = new ArrayList<>();
        // Codes 9 to 17 fill rows 0 to 8. Code 9 has no picture, and each code c from 10 on shows
        // remote_control_popup_god_(c - 9) with labels[c - 10]; code 13, for example, shows god_4
        // and Handstand.
        for (int code = 9; code <= 17; code++) {
            items.add(new RemoteActionBean(code));
        }
        List<View> rows = rows(new RemoteActionAdapter(items));
        assertEquals(0, picture(rows.get(0), R.id.item_action_img));
        for (int i = 1; i <= 8; i++) {
            assertEquals(res("drawable", "remote_control_popup_god_" + i), picture(rows.get(i), R.id.item_action_img));
            assertEquals(labels[i - 1], text(rows.get(i), R.id.item_action_text));
        }
    }

    @Test
    public void groupAndMusicAdaptersShowNames() {
        // ActionGroupAdapter takes plain strings as group names. Each row also gets the cancel
        // icon on action_delete and registers that view for child clicks, which makes it
        // clickable.
        List<View> rows = rows(new ActionGroupAdapter(new ArrayList<Object>(Arrays.asList("Morning", "Party"))));
        assertEquals("Party", text(rows.get(1), R.id.action_name));
        assertEquals(R.mipmap.programming_storage_popup_cancel, picture(rows.get(1), R.id.action_delete));
        assertTrue(rows.get(1).findViewById(R.id.action_delete).isClickable());
        // Music rows show each item's name in the same action_name view.
        rows = rows(new ProgrameMusicAdapter(new ArrayList<Object>(Arrays.asList(new MusicItem("Song A"), new MusicItem("Song B")))));
        assertEquals("Song A", text(rows.get(0), R.id.action_name));
        assertEquals("Song B", text(rows.get(1), R.id.action_name));
    }

    @Test
    public void suppliedRowAdaptersShowTheirItems() {
        String[] stories = {"body", "sky", "dinosaur", "animal", "sinology", "encyclopedias"};
        // The instance initializer runs after the superclass constructor has set mData, so the
        // items go into the list the adapter reads from.
        List<View> rows = rows(new StoryAdapter() {
            {
                // Categories 1 to 6 get the online_music picture named at the same position in
                // stories. Category 7 gets none, so its image stays empty.
                for (int id = 1; id <= 7; id++) {
                    mData.add(new StoryCategory(id));
                }
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return suppliedRow(parent);
            }
        });
        for (int i = 0; i < 6; i++) {
            assertEquals(res("drawable", "online_music_" + stories[i]), picture(rows.get(i), R.id.story_img));
        }
        assertNull(((ImageView) rows.get(6).findViewById(R.id.story_img)).getDrawable());

        rows = rows(new StoryListAdapter() {
            {
                mData.add(new StoryBean("The little dog"));
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return suppliedRow(parent);
            }
        });
        // Story list rows show the item's title in item_music_name.
        assertEquals("The little dog", text(rows.get(0), R.id.item_music_name));

        rows = rows(new QuestionAdapter() {
            {
                mData.add(new QuestionBean("How to connect?", "Turn the robot on."));
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return suppliedRow(parent);
            }
        });
        // A question row binds its title and its answer to two separate text views.
        assertEquals("How to connect?", text(rows.get(0), R.id.txt_question_title));
        assertEquals("Turn the robot on.", text(rows.get(0), R.id.txt_question_answer));

        // The device's name is set through its shadow, because the adapter shows that name in
        // action_name.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:66");
        shadowOf(device).setName("tbzble-abc123");
        rows = rows(new BleListAdapter() {
            {
                mData.add(device);
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return suppliedRow(parent);
            }
        });
        assertEquals("tbzble-abc123", text(rows.get(0), R.id.action_name));
    }
}
