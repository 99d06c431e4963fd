/*
 * Shows the pixel-art figures as a horizontal gallery, with one drawable per entry of the asset.
 * Tapping a figure opens PixelDrawingActivity with that figure's position, which indexes the same
 * array kept in MyConstant.allFigures. Background music follows the saved setting: it starts in
 * onStart, pauses in onPause and is released in onDestroy. Every button except back acts only on a
 * long press, and a plain tap on one just shows a hint.
 */
package com.mimelix.preschoolworksheets.alphabets.pixelart;

import android.content.Context;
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
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.tools.RedirectManager;

import org.json.JSONArray;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Gallery of the pixel-art figures (activity_pixel_art_new). The figures are the asset
 * pixelart.json, an array of {"grid_picture": drawable name of its picture, "Grid": [{"column",
 * "row", "Color": 1 to 12, the colour of MyConstant.colorArray}]}. Past the free figures an
 * unpaid child sees the lock, as in the other colouring galleries.
 */
public class PixelArtActivityNew extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {
	private ImageView iv_mute;
	public SharedPreference settingSp;
	private MyMediaPlayer myMediaPlayer;
	private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;

	/** Reads the figures into MyConstant.allFigures; an empty array if the asset can't be read. */
	public static JSONArray readFigures(Context context) {
		try (InputStream in = context.getAssets().open("pixelart.json")) {
			MyConstant.allFigures = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			e.printStackTrace();
			MyConstant.allFigures = new JSONArray();
		}
		return MyConstant.allFigures;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pixel_art_new);
		// Store and key for the music on/off setting, which is read just below.
		settingSp = new SharedPreference("name_music", "key_music");
		myMediaPlayer = new MyMediaPlayer(this);
		mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
		mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.abcd);

		iv_mute = findViewById(R.id.pa_mute);
		findViewById(R.id.pa_back).setOnClickListener(this);
		// These buttons get both listeners: a tap reaches the hint in onClick, and a long press
		// runs the action.
		for (int id : new int[]{R.id.pa_btnMoreApps, R.id.pa_btnRateUs, R.id.pa_mute, R.id.pa_youtube}) {
			findViewById(id).setOnClickListener(this);
			findViewById(id).setOnLongClickListener(this);
		}
		// Children with the play pass don't see the more-apps button.
		if (SharedPreference.getBuyPlayPass(this)) {
			findViewById(R.id.pa_btnMoreApps).setVisibility(View.INVISIBLE);
		}
		MyConstant.MUSIC_SETTING = settingSp.getSettingMusic(this);
		iv_mute.setImageResource(MyConstant.MUSIC_SETTING ? R.drawable.music : R.drawable.music_off);

		JSONArray figures = readFigures(this);
		ArrayList<Integer> pictures = new ArrayList<>();
		for (int i = 0; i < figures.length(); i++) {
			// getIdentifier turns each figure's picture name into a drawable id, or 0 if no
			// drawable has that name; list order matches the array, so a gallery position is an
			// index into the figures.
			pictures.add(getResources().getIdentifier(figures.optJSONObject(i).optString(MyConstant.PICTURE_CODE), "drawable", getPackageName()));
		}
		RecyclerView recyclerView = findViewById(R.id.pa_recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		CreateAdapter adapter = new CreateAdapter(this, pictures);
		recyclerView.setAdapter(adapter);
		adapter.addOnItemClickListener(new CreateAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				myMediaPlayer.playClickSound();
				startActivity(new Intent(PixelArtActivityNew.this, PixelDrawingActivity.class).putExtra("position", position));
			}

			@Override
			public void onLockItemClicked() {
				// A locked figure only plays the refusal sound.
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
		myMediaPlayer.playSound(R.raw.click);
		if (view.getId() == R.id.pa_back) {
			// Flag read elsewhere once this gallery closes.
			MyConstant.showNewApp = true;
			finish();
		} else {
			// A single tap on a long-press button only tells the child to press longer.
			Toast toast = Toast.makeText(this, getString(R.string.longpress), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public boolean onLongClick(View view) {
		switch (view.getId()) {
			case R.id.pa_btnMoreApps:
				myMediaPlayer.playSound(R.raw.click);
				startActivity(new Intent(this, MoreAppsActivity.class));
				break;
			case R.id.pa_btnRateUs:
				RedirectManager.rateUs(getApplicationContext());
				break;
			case R.id.pa_mute:
				// Toggles the shared music setting, saves it, and brings the icon and the music in
				// line with the new value.
				MyConstant.MUSIC_SETTING = !MyConstant.MUSIC_SETTING;
				settingSp.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
				iv_mute.setImageResource(MyConstant.MUSIC_SETTING ? R.drawable.music : R.drawable.music_off);
				if (MyConstant.MUSIC_SETTING) {
					mediaPlayerSoundAndMusic.startMainMusic();
				} else {
					mediaPlayerSoundAndMusic.pauseMainMusic();
				}
				break;
			case R.id.pa_youtube:
				RedirectManager.openYoutube(getApplicationContext());
				break;
		}
		// Returning true consumes the long press, so onClick doesn't also fire and show the hint.
		return true;
	}
}
