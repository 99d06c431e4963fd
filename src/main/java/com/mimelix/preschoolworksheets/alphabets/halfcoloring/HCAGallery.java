/*
 * Runs the half-colouring gallery: a horizontal list of PICTURES shown through CreateAdapter,
 * background music, and side buttons. Tapping a picture starts the screen from screen() with its
 * index as the extra "position". HalfColoringActivity uses that index to look up PICTURES again,
 * so the two must agree. Music state lives in the shared MyConstant.MUSIC_SETTING and in
 * SharedPreference. onStart plays the music when the setting is on, onPause pauses it, and
 * onDestroy releases it. Back, blank sheet and lined sheet act on a tap; the four outer buttons
 * act only on a long press.
 */
package com.mimelix.preschoolworksheets.alphabets.halfcoloring;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.MediaPlayerSoundAndMusic;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MoreAppsActivity;
import com.mimelix.preschoolworksheets.alphabets.create.CreateAdapter;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawActivity;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.tools.RedirectManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Gallery of the half-coloured pictures (layout activity_h_c_a_gallery) with the side buttons of
 * the other galleries. A tap opens the picture's screen with its position as extra "position".
 */
public class HCAGallery extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {
	/**
	 * Order matters: HalfColoringActivity reads the "position" index back into this array, so
	 * reordering it changes which picture each tile opens.
	 */
	public static final Integer[] PICTURES = {R.drawable.hc_1, R.drawable.hc_2, R.drawable.hc_3, R.drawable.hc_4};

	private ImageView iv_mute;
	public SharedPreference settingSp;
	private MyMediaPlayer myMediaPlayer;
	private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;

	/** The pictures listed, as drawable ids. */
	protected ArrayList<Integer> pictures() {
		// Returns a fresh list on each call. A subclass can override this and screen() to reuse
		// the gallery for other pictures and screens.
		return new ArrayList<>(Arrays.asList(PICTURES));
	}

	/** The screen a picture opens. */
	protected Class<?> screen() {
		return HalfColoringActivity.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_h_c_a_gallery);
		settingSp = new SharedPreference("name_music", "key_music");
		myMediaPlayer = new MyMediaPlayer(this);
		mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
		mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.abcd);

		iv_mute = findViewById(R.id.hc_mute);
		for (int id : new int[]{R.id.hc_back, R.id.hc_newsheet, R.id.hc_linesheet}) {
			findViewById(id).setOnClickListener(this);
		}
		for (int id : new int[]{R.id.hc_btnMoreApps, R.id.hc_btnRateUs, R.id.hc_mute, R.id.hc_youtube}) {
			findViewById(id).setOnClickListener(this);
			findViewById(id).setOnLongClickListener(this);
		}
		// When the play pass has been bought, More Apps is hidden, but its listeners stay
		// attached.
		if (SharedPreference.getBuyPlayPass(this)) {
			findViewById(R.id.hc_btnMoreApps).setVisibility(View.INVISIBLE);
		}
		// The saved setting is read on every create, so the icon matches it before onStart decides
		// whether to play.
		MyConstant.MUSIC_SETTING = settingSp.getSettingMusic(this);
		iv_mute.setImageResource(MyConstant.MUSIC_SETTING ? R.drawable.music : R.drawable.music_off);

		RecyclerView recyclerView = findViewById(R.id.hc_recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		CreateAdapter adapter = new CreateAdapter(this, pictures());
		recyclerView.setAdapter(adapter);
		adapter.addOnItemClickListener(new CreateAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				myMediaPlayer.playClickSound();
				startActivity(new Intent(HCAGallery.this, screen()).putExtra("position", position));
			}

			@Override
			public void onLockItemClicked() {
				myMediaPlayer.playSound(R.raw.no);
			}
		});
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
		mediaPlayerSoundAndMusic.pauseMainMusic();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mediaPlayerSoundAndMusic.destroyMusic();
	}

	@Override
	public void onClick(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
		switch (view.getId()) {
			case R.id.hc_back:
				myMediaPlayer.playSound(R.raw.click);
				MyConstant.showNewApp = true;
				finish();
				break;
			case R.id.hc_newsheet:
			case R.id.hc_linesheet:
				// Both sheets start DrawActivity with no chosen image (-1) and set one static
				// flag, blank or line, on GridActivityColoringBook. These static fields are how
				// the choice reaches that screen.
				MyConstant.selectedImageFromBitmap = -1;
				if (view.getId() == R.id.hc_newsheet) {
					myMediaPlayer.playSound(R.raw.colortouch1);
					GridActivityColoringBook.blank = true;
				} else {
					myMediaPlayer.playSound(R.raw.colortouch2);
					GridActivityColoringBook.line = true;
				}
				startActivity(new Intent(this, DrawActivity.class));
				break;
			// A tap on an outer button only plays a click and shows the R.string.longpress toast;
			// the button's action is in onLongClick.
			default:
				myMediaPlayer.playSound(R.raw.click);
				Toast toast = Toast.makeText(this, getString(R.string.longpress), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				break;
		}
	}

	@Override
	public boolean onLongClick(View view) {
		// Returning true consumes the long press, so Android does not also deliver the click, and
		// its toast, when the finger lifts.
		switch (view.getId()) {
			case R.id.hc_btnMoreApps:
				myMediaPlayer.playSound(R.raw.click);
				startActivity(new Intent(this, MoreAppsActivity.class));
				break;
			case R.id.hc_btnRateUs:
				RedirectManager.rateUs(getApplicationContext());
				break;
			case R.id.hc_mute:
				// The setting is flipped, saved and applied at once, so the icon, the stored value
				// and the music agree without waiting for onStart.
				MyConstant.MUSIC_SETTING = !MyConstant.MUSIC_SETTING;
				settingSp.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
				iv_mute.setImageResource(MyConstant.MUSIC_SETTING ? R.drawable.music : R.drawable.music_off);
				if (MyConstant.MUSIC_SETTING) {
					mediaPlayerSoundAndMusic.startMainMusic();
				} else {
					mediaPlayerSoundAndMusic.pauseMainMusic();
				}
				break;
			case R.id.hc_youtube:
				RedirectManager.openYoutube(getApplicationContext());
				break;
		}
		return true;
	}
}
