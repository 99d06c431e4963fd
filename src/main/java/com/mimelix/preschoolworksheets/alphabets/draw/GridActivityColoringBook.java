/*
 * Shows a scrolling strip of worksheet thumbnails for the book chosen earlier in
 * MainActivity.colingBookID and opens the picked sheet. onCreate uses the book id to load the
 * image and sound id arrays into static fields of MyConstant, reading JSON figure data first for
 * the tracing books. A tap on an item plays a sound, writes the chosen position and limits into
 * MyConstant, and starts either LetterTracingActivity (books 27, 28 and 35, after finishing this
 * screen) or DrawActivity. Without a purchase, each listed book only opens positions below a fixed
 * limit and plays a refusal sound for the rest. The rate, more-apps, mute and video buttons only
 * show a hint on a short tap and do their real work on a long press.
 */
package com.mimelix.preschoolworksheets.alphabets.draw;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.mimelix.preschoolworksheets.alphabets.DataFile;
import com.mimelix.preschoolworksheets.alphabets.HorizontalListView;
import com.mimelix.preschoolworksheets.alphabets.LetterTracingActivity;
import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MediaPlayerSoundAndMusic;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MoreAppsActivity;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.tools.RedirectManager;

import org.json.JSONObject;

/**
 * Handles its own taps and long presses for the header buttons, so one onClick and one onLongClick
 * switch on the view id cover all of them.
 */
public class GridActivityColoringBook extends Activity implements View.OnClickListener, View.OnLongClickListener {

    DrawingPicture myDrawView;
    /**
     * Static, so the list can outlive this activity; onDestroy clears it only when it still
     * belongs to the instance being destroyed.
     */
    public static HorizontalListView mHlvCustomList;
    DrawActivity drawActivity;
    private ImageView back, more, linesheet, newpage, iv_youtube, iv_mute, iv_rate;
    private Intent intent;
    /**
     * Set to true by the line-sheet and new-sheet buttons just before DrawActivity starts; nothing
     * in this class sets them back to false.
     */
    public static boolean blank = false, line = false;
    /**
     * Holds the last tapped position; it is written before any lock check, so a refused tap on a
     * locked item still updates it.
     */
    public static int gridPos;
    private ScrollView scrollView;
    /**
     * Store for the music on/off setting; setvalueMusic reads it and the mute long press writes
     * it.
     */
    public SharedPreference settingSp;
    private MyMediaPlayer myMediaPlayer;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    int unlocked;
    /**
     * Preferences holding the "isUs" flag that picks between the US and UK sound arrays.
     */
    SharedPreferences sharedPref;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Both preference objects must exist before the book switch below, because several
        // branches read "isUs" from sharedPref.
        if (settingSp == null)
            settingSp = new SharedPreference("name_music", "key_music");
        if (sharedPref == null)
            sharedPref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);

        // Maps the book id to the thumbnails and tap sounds shown here; a null sound array makes
        // playSound fall back to a random color sound. These are static fields, so an id that
        // matches no branch keeps whatever arrays an earlier visit left behind.
        if (MainActivity.colingBookID == 11) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_line_dots;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 12) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_line_lines;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 13) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_lines_curves;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 14) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_lines_practice;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 21) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_alpha_uppercase;
            // "isUs" defaults to true, so a missing key selects the US sounds; only a stored false
            // selects the _uk array.
            if (sharedPref.getBoolean("isUs", true))
                MyConstant.selected_soundIds = MyConstant.soundIds_alpha_objects;
            else
                MyConstant.selected_soundIds = MyConstant.soundIds_alpha_objects_uk;
        } else if (MainActivity.colingBookID == 22) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_alpha_lowercase;
            if (sharedPref.getBoolean("isUs", true))
                MyConstant.selected_soundIds = MyConstant.soundIds_alpha_objects;
            else
                MyConstant.selected_soundIds = MyConstant.soundIds_alpha_objects_uk;
        } else if (MainActivity.colingBookID == 23) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds__alpha_practice;
            if (sharedPref.getBoolean("isUs", true))
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets;
            else
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets_uk;
        } else if (MainActivity.colingBookID == 27) {
            // current_list_key has to be set before readJSONData runs, since that method looks up
            // this key in the parsed JSON.
            MyConstant.current_list_key = "CapsLetter";
            readJSONData();
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_alpha_trace_caps;
            if (sharedPref.getBoolean("isUs", true))
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets;
            else
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets_uk;
        } else if (MainActivity.colingBookID == 28) {
            MyConstant.current_list_key = "SmallLetter";
            readJSONData();
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_alpha_trace_small;
            if (sharedPref.getBoolean("isUs", true))
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets;
            else
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets_uk;
        } else if (MainActivity.colingBookID == 31) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_num_counting;
            MyConstant.selected_soundIds = MyConstant.soundIds31;
        } else if (MainActivity.colingBookID == 32) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_num_practice;
            MyConstant.selected_soundIds = MyConstant.soundIds32;
        } else if (MainActivity.colingBookID == 33) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_num_spelling;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 35) {
            MyConstant.current_list_key = "Numbers";
            readJSONData();
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_num_trace;
            MyConstant.selected_soundIds = MyConstant.soundIds31;
        } else if (MainActivity.colingBookID == 41) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_shape_learn;
            MyConstant.selected_soundIds = MyConstant.soundIds41;
        } else if (MainActivity.colingBookID == 42) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_shape_practice;
            MyConstant.selected_soundIds = MyConstant.soundIds42;
        } else if (MainActivity.colingBookID == 43) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_shape_drawing;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 26) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIdsCursiveSmall;
            if (sharedPref.getBoolean("isUs", true))
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets;
            else
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets_uk;
        } else if (MainActivity.colingBookID == 25) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIdsCursiveCaps;
            if (sharedPref.getBoolean("isUs", true))
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets;
            else
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets_uk;
        }

        // Runs before the layout is built: it resets the selected image to -1 and measures the
        // screen, and widthInPixels is needed for the divider width a few lines below.
        intialize();
        setContentView(R.layout.grid_layout);
        myMediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        // Only loads the background track; onStart starts it when music is on and onPause pauses
        // it.
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.abcd);

        // Integer division gives a divider of one twentieth of the screen width, e.g. 1080 px wide
        // gives 54 px.
        int dividerWidth = MyConstant.widthInPixels / 20;
        mHlvCustomList = findViewById(R.id.hlvCustomList);
        mHlvCustomList.setDividerWidth(dividerWidth);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        more = findViewById(R.id.btnMoreApps);
        more.setOnClickListener(this);
        more.setOnLongClickListener(this);

        newpage = findViewById(R.id.newsheet);
        newpage.setOnClickListener(this);
        linesheet = findViewById(R.id.linesheet);
        linesheet.setOnClickListener(this);

        iv_mute = findViewById(R.id.mute);
        iv_mute.setOnClickListener(this);
        iv_mute.setOnLongClickListener(this);

        iv_youtube = findViewById(R.id.youtube);
        iv_youtube.setOnClickListener(this);
        iv_youtube.setOnLongClickListener(this);

        iv_rate = findViewById(R.id.btnRateUs);
        iv_rate.setOnClickListener(this);
        iv_rate.setOnLongClickListener(this);

        mHlvCustomList.setAdapter(new ImageAdapter(this));
        ImageAdapter imageAdapter = new ImageAdapter(this);
        mHlvCustomList.setFocusable(false);
        imageAdapter.notifyDataSetChanged();

        // Buyers of the play pass do not see the more-apps button; INVISIBLE keeps its space in
        // the layout, so the other buttons do not shift.
        if (SharedPreference.getBuyPlayPass(this))
            more.setVisibility(View.INVISIBLE);

        // Decides whether the tapped position is open, then sets the selection state in MyConstant
        // and opens the matching screen.
        mHlvCustomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {

                try {
                    // Feedback runs first, so even a refused tap animates and clicks before the
                    // refusal sound plays.
                    animateClicked(view);
                    myMediaPlayer.playClickSound();

                    gridPos = position;

                    // Gives the tapped item focus, then clears the flag so the view does not stay
                    // focusable in touch mode.
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                    view.setFocusableInTouchMode(false);

                    // Any buy choice above zero counts as purchased; in that case only the tracing
                    // books still bound the position, to 26 letters or 10 numbers.
                    if (SharedPreference.getBuyChoice(GridActivityColoringBook.this) > 0) {
                        // purchased: every item of the book is available
                        if (MainActivity.colingBookID == 27) {
                            // Tracing books accept only the first 26 positions; any later item
                            // plays the refusal sound.
                            if (position < 26) {
                                // Disabling the list blocks further taps while this screen closes;
                                // finish() only marks the activity for closing, so the lines after
                                // it still run and start the tracing screen.
                                mHlvCustomList.setEnabled(false);
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                // The number of reachable items is handed to the next screen
                                // through MyConstant.maxUnlocked, here the full alphabet.
                                MyConstant.maxUnlocked = 26;
                                finish();
                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                // The tracing screen receives the purchase state as the boolean
                                // extra "paid", true on this branch.
                                intent.putExtra("paid", true);
                                startActivity(intent);
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 28) {
                            if (position < 26) {
                                mHlvCustomList.setEnabled(false);
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 26;
                                finish();
                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                intent.putExtra("paid", true);
                                startActivity(intent);
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 35) {
                            // Number tracing allows positions 0 to 9.
                            if (position < 10) {
                                mHlvCustomList.setEnabled(false);
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;
                                finish();
                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                intent.putExtra("paid", true);
                                startActivity(intent);
                            } else
                                myMediaPlayer.playSound(R.raw.no);

                        } else {
                            // Any other purchased book opens every item, so maxUnlocked is the
                            // full array length, e.g. 26 thumbnails give 26; DrawActivity is
                            // started without finishing this screen, so going back returns here.
                            playSound(position);
                            MyConstant.selectedImageFromBitmap = position;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 1;
                            MyConstant.maxUnlocked = MyConstant.selected_bitmapIds.length;
                            finishActivityOnItemSelect();
                        }
                    } else {

                        // Free use: each listed book opens only positions below its limit. For
                        // example, book 13 with position 9 opens the sheet with maxUnlocked 10,
                        // while position 10 plays R.raw.no.
                        if (MainActivity.colingBookID == 13) {
                            if (position < 10) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 14) {
                            // Free books 14, 24 and 34 open only positions 0 to 5.
                            if (position < 6) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 6;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 24) {

                            if (position < 6) {

                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 6;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 27) {
                            // Same flow as the purchased tracing branch, but the extra "paid" is
                            // false.
                            if (position < 26) {

                                mHlvCustomList.setEnabled(false);
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 26;
                                finish();
                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                // The tracing screen gets false here; the position limit is the
                                // same 26 as for buyers.
                                intent.putExtra("paid", false);
                                startActivity(intent);
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 28) {
                            if (position < 26) {

                                mHlvCustomList.setEnabled(false);
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 26;
                                finish();
                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                intent.putExtra("paid", false);
                                startActivity(intent);
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 31) {
                            if (position < 10) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 32) {
                            if (position < 10) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 33) {
                            // Book 33 opens only its first five sheets for free.
                            if (position < 5) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 5;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 34) {
                            if (position < 6) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 6;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 35) {
                            // Free number tracing keeps the purchased limit of 10, with "paid"
                            // false.
                            if (position < 10) {
                                mHlvCustomList.setEnabled(false);
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;
                                finish();
                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                intent.putExtra("paid", false);
                                startActivity(intent);
                            } else
                                myMediaPlayer.playSound(R.raw.no);

                        } else if (MainActivity.colingBookID == 43) {
                            // Only position 0 of book 43 is free; every other tap is refused.
                            if (position < 1) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 1;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 44) {
                            if (position < 6) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 6;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 51) {
                            if (position < 26) {

                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 26;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 61) {
                            // Book 61 opens positions 0 to 14 for free.
                            if (position < 15) {

                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 15;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 71) {
                            if (position < 10) {

                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 25 || MainActivity.colingBookID == 26) {

                            if (position < 1) {

                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 1;
                                finishActivityOnItemSelect();
                            } else
                                myMediaPlayer.playSound(R.raw.no);
                        } else {

                            playSound(position);
                            MyConstant.selectedImageFromBitmap = position;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 1;
                            MyConstant.maxUnlocked = MyConstant.selected_bitmapIds.length;
                            finishActivityOnItemSelect();
                        }
                    }

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }

        });

        // Must run after the views are found, because it sets the mute icon, and before onStart,
        // which reads the setting it loads.
        setvalueMusic();
    }

    /**
     * Plays the sound for a position, or a random color sound when the book has no sound array or
     * the position lies past its end. For example, a 10-entry array tapped at position 12 plays a
     * random sound.
     */
    private void playSound(int position) {
        if (MyConstant.selected_soundIds == null)
            myMediaPlayer.playColorRandomSound();
        else if (position < MyConstant.selected_soundIds.length)
            myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
        else
            myMediaPlayer.playColorRandomSound();
    }

    /**
     * Copies the stored music setting into the static MyConstant.MUSIC_SETTING and shows the
     * matching mute icon.
     */
    private void setvalueMusic() {
        MyConstant.MUSIC_SETTING = settingSp.getSettingMusic(this);
        if (MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON)
            iv_mute.setImageResource(R.drawable.music);
        else
            iv_mute.setImageResource(R.drawable.music_off);
    }

    private void intialize() {
        // -1 marks that no thumbnail has been picked yet.
        MyConstant.selectedImageFromBitmap = -1;
        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);
    }

    /**
     * Used by the back button and by onBackPressed; it raises MyConstant.showNewApp before
     * closing.
     */
    public void finishActivity() {
        MyConstant.showNewApp = true;
        finish();
    }

    /**
     * Only starts DrawActivity; this activity stays on the stack, so the drawing screen reads the
     * selection from MyConstant and not from an intent extra.
     */
    public void finishActivityOnItemSelect() {
        startActivity(intent = new Intent(this, DrawActivity.class));
    }

    /**
     * Long toast shown in the middle of the screen, used for the long-press hints.
     */
    private void centerToast(String string) {
        Toast toast = Toast.makeText(this, string, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Music resumes on every start only when the setting is on, which matches the pause in
        // onPause.
        if (MyConstant.MUSIC_SETTING)
            mediaPlayerSoundAndMusic.startMainMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bars are hidden again on each resume, so they stay hidden after returning from
        // another screen.
        HideNavigation.hideBackButtonBar(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the music player created in onCreate.
        mediaPlayerSoundAndMusic.destroyMusic();
        // The context check leaves the static list alone when a newer instance has already set it
        // to its own view.
        if (mHlvCustomList != null && mHlvCustomList.getContext() == this)
            mHlvCustomList = null;
        System.gc();

    }

    @Override
    public void onClick(View v) {
        // Every handled view, and unknown ids too, plays the pop animation before the switch.
        animateClicked(v);
        switch (v.getId()) {
            // Rate, more-apps, mute and video only show a long-press hint here; their real actions
            // are in onLongClick.
            case R.id.btnRateUs:
                myMediaPlayer.playSound(R.raw.click);
                Toast.makeText(this, getString(R.string.longpress), Toast.LENGTH_SHORT).show();
                break;

            case R.id.btnMoreApps:
                myMediaPlayer.playSound(R.raw.click);
                centerToast(getString(R.string.longpress));
                break;

            case R.id.back:
                myMediaPlayer.playSound(R.raw.click);
                finishActivity();
                break;

            // Raises the line flag and opens DrawActivity; selectedImageFromBitmap is left as it
            // is, -1 unless an item was picked earlier in this activity's life.
            case R.id.linesheet:
                myMediaPlayer.playSound(R.raw.colortouch2);
                line = true;
                startActivity(intent = new Intent(this,
                        DrawActivity.class));
                break;
            // Same as the line sheet, but raises the blank flag.
            case R.id.newsheet:
                myMediaPlayer.playSound(R.raw.colortouch1);
                blank = true;
                startActivity(intent = new Intent(this,
                        DrawActivity.class));
                break;
            case R.id.mute:
            case R.id.youtube:
                myMediaPlayer.playSound(R.raw.click);
                centerToast(getString(R.string.longpress));
                break;

            default:
                break;
        }
    }

    private void animateClicked(View v) {
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.pop_in_low);
        v.startAnimation(myFadeInAnimation);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity; finishActivity is still called so
        // that showNewApp gets set.
        super.onBackPressed();
        finishActivity();
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.btnRateUs:
                RedirectManager.rateUs(getApplicationContext());
                break;
            case R.id.btnMoreApps:
                myMediaPlayer.playSound(R.raw.click);
                startActivity(new Intent(GridActivityColoringBook.this, MoreAppsActivity.class));
                break;
            case R.id.mute:
                // Flips the setting, stores it and starts or pauses the music at once, so the
                // icon, the stored value and playback stay in step.
                if (MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON) {
                    iv_mute.setImageResource(R.drawable.music_off);
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_OFF;
                    settingSp.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
                    mediaPlayerSoundAndMusic.pauseMainMusic();
                } else {
                    iv_mute.setImageResource(R.drawable.music);
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_ON;
                    settingSp.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
                    mediaPlayerSoundAndMusic.startMainMusic();
                }
                break;
            case R.id.youtube:
                RedirectManager.openYoutube(getApplicationContext());
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Reads the JSON asset and stores the array under MyConstant.current_list_key in
     * MyConstant.allFigures. A null string or an empty root object leaves allFigures as it was. A
     * missing key or bad JSON throws, which is caught, logged and reported with a short toast.
     */
    public void readJSONData() {
        String jsonStr = "";
        try {

            jsonStr = DataFile.readJSONFromAsset(this);
            JSONObject rootObject = null;

            if (jsonStr != null) {
                rootObject = new JSONObject(jsonStr);
                if (rootObject.length() > 0)
                    MyConstant.allFigures = rootObject.getJSONArray(MyConstant.current_list_key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error Occurs", Toast.LENGTH_SHORT).show();
            Log.d("ERROR_OCCURS", e.toString());
        }
    }
}
