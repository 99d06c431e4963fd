/*
 * Shows a horizontal strip of pictures to draw and opens LearnToDrawActivity for the tapped one,
 * passing its resource id as the "PICTURE" extra. onCreate binds the views, creates the sound
 * objects, then fills the list and hands it to ImageAdapter, whose listener either opens a picture
 * or plays a refusal sound for a locked item. A short tap on a header button only plays a click
 * and shows a toast; its real action runs on a long press. Background music starts in onStart when
 * the shared MyConstant.MUSIC_SETTING is on and pauses in onPause, and the mute long press flips
 * and saves that setting.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.MediaPlayerSoundAndMusic;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MoreAppsActivity;
import com.mimelix.preschoolworksheets.alphabets.learndraw.R;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.tools.RedirectManager;
import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.ArrayList;

public class LearnToDrawGalleryActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {

    RecyclerView recyclerView;
    ImageView iv_back, iv_mute, iv_youtube, iv_rate, iv_moreApps;
    MyMediaPlayer myMediaPlayer;
    MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    SharedPreference sharedPreference;
    ImageAdapter adapter;
    /**
     * Resource ids in display order; the adapter position is used as the index into this list, so
     * the order here decides which picture each item opens.
     */
    ArrayList<Integer> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_to_draw_gallery);
        // This instance is only used to save the music setting; the purchase check below goes
        // through a static method instead.
        sharedPreference = new SharedPreference("pref_name", "pref_key");
        initIds();
        initialiseMusic();
        loadList();

        // Play Pass buyers do not see the More Apps button; INVISIBLE rather than GONE keeps its
        // space, so the other header buttons do not move.
        if(SharedPreference.getBuyPlayPass(this)){
            iv_moreApps.setVisibility(View.INVISIBLE);
        }else {
            iv_moreApps.setVisibility(View.VISIBLE);
        }
    }

    private void initIds() {
        iv_back = findViewById(R.id.back);
        iv_mute = findViewById(R.id.mute);
        iv_youtube = findViewById(R.id.youtube);
        iv_rate = findViewById(R.id.btnRateUs);
        iv_moreApps = findViewById(R.id.btnMoreApps);
        recyclerView = findViewById(R.id.recyclerView);

        iv_back.setOnClickListener(this);
        iv_mute.setOnClickListener(this);
        iv_youtube.setOnClickListener(this);
        iv_rate.setOnClickListener(this);
        iv_moreApps.setOnClickListener(this);
        // Back has no long-click listener, so it is the only header button that acts on a plain
        // tap.
        iv_mute.setOnLongClickListener(this);
        iv_youtube.setOnLongClickListener(this);
        iv_rate.setOnLongClickListener(this);
        iv_moreApps.setOnLongClickListener(this);

        // Fixed size tells RecyclerView that adapter changes never resize the strip itself, so it
        // can skip re-measuring.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void loadList(){
        list.add(R.xml.ic_sun);
        list.add(R.xml.ic_rabbit);
        list.add(R.xml.ic_strawberry);
        list.add(R.xml.ic_pineapple);
        list.add(R.xml.ic_mashroom);
        list.add(R.xml.ic_icecream);
        list.add(R.xml.ic_icecream2);
        list.add(R.xml.ic_butterfly);
        list.add(R.xml.ic_cat);
        list.add(R.xml.ic_chocolate);
        list.add(R.xml.ic_cup_cake);
        list.add(R.xml.ic_duck);
        list.add(R.xml.ic_fish);
        list.add(R.xml.ic_flower);
        list.add(R.xml.ic_lady_bug);
        list.add(R.xml.ic_pig);
        list.add(R.xml.ic_piumpkin);
        list.add(R.xml.ic_sheep);
        list.add(R.xml.ic_spaceship);
        list.add(R.xml.ic_tree);
        list.add(R.xml.ic_unicorn);

        // The adapter receives this same list instance, so positions it reports line up with list
        // indexes.
        adapter = new ImageAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.addOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                myMediaPlayer.playClickSound();
                Intent i = new Intent(LearnToDrawGalleryActivity.this, LearnToDrawActivity.class);
                // The position maps straight to an index, e.g. position 2 sends the id of
                // R.xml.ic_strawberry.
                i.putExtra("PICTURE", list.get(position));
                startActivity(i);
            }

            @Override
            public void onLockItemClicked() {
                // Which items count as locked is decided inside ImageAdapter; here a locked tap
                // only plays the "no" sound.
                myMediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.no);
            }
        });
    }

    private void initialiseMusic() {
        myMediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        // This only prepares the track; playback begins in onStart.
        mediaPlayerSoundAndMusic.instializeMusic(this, com.mimelix.preschoolworksheets.alphabets.R.raw.abcd);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        // SplitCompat makes the feature module's code and resources reachable from this activity,
        // and it has to run here, before onCreate inflates R.layout from that module.
        SplitCompat.install(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (MyConstant.MUSIC_SETTING) {
            mediaPlayerSoundAndMusic.startMainMusic();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HideNavigation.hideBackButtonBar(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing on every onPause stops the music while LearnToDrawActivity is on top; onStart
        // resumes it on return if the setting is still on.
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    public void onClick(View view) {
        myMediaPlayer.playClickSound();
        switch (view.getId()){
            case R.id.back:
                onBackPressed();
                break;

            case R.id.mute:
            case R.id.youtube:
            case R.id.btnMoreApps:
            case R.id.btnRateUs:
                // All four buttons share this toast; their real actions are in onLongClick.
                Toast.makeText(this, getString(com.mimelix.preschoolworksheets.alphabets.R.string.longpress), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the shared showNewApp flag and finishes, instead of using the default back
        // handling.
        MyConstant.showNewApp = true;
        finish();
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()){
            case R.id.mute:
                // The icon, the global setting, the saved preference and playback are changed
                // together, so they stay in step.
                if (MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON) {
                    iv_mute.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.music_off);
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_OFF;
                    sharedPreference.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
                    mediaPlayerSoundAndMusic.pauseMainMusic();
                } else {
                    iv_mute.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.music);
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_ON;
                    sharedPreference.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
                    mediaPlayerSoundAndMusic.startMainMusic();
                }
                break;
            case R.id.youtube:
                RedirectManager.openYoutube(this);
                break;

            case R.id.btnMoreApps:
                // The click sound is played here because a consumed long press never reaches
                // onClick, where the other buttons get theirs.
                myMediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
                Context context = this;
                startActivity(new Intent(context, MoreAppsActivity.class));
                break;

            case R.id.btnRateUs:
                RedirectManager.rateUs(getApplicationContext());
                break;
        }
        // Returning true consumes every long press, so Android does not also deliver onClick and
        // the toast does not appear after the action.
        return true;
    }
}
