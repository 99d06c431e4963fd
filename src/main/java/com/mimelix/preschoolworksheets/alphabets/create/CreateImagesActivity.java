/*
 * Shows a horizontal picker of ten coloring pictures and hands the chosen one to the drawing
 * screen through static fields on MyConstant. onCreate finds the views and fills the shared static
 * list, and only then builds the adapter on that list. Tapping an open picture decodes it (doubled
 * side by side in pair mode), sets the launch flag and tool, and starts DrawActivityColoringBook.
 * Header buttons answer a short tap with a hint and act only on a long press, where the mute
 * button flips and stores the music setting.
 */
package com.mimelix.preschoolworksheets.alphabets.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MoreAppsActivity;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.tools.RedirectManager;
import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.ArrayList;

public class CreateImagesActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {
	RecyclerView recyclerView;
	/**
	 * Static, and handed to the adapter as is, so the adapter reads whatever this list holds;
	 * onDestroy empties it.
	 */
	public static ArrayList<Integer> list = new ArrayList<>();
	private CreateAdapter createAdapter;
	ImageView iv_back, iv_mute, iv_youtube, iv_rate, iv_moreApps;
	public SharedPreference settingSp;
	MyMediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_images);

		if(settingSp == null){
			settingSp = new SharedPreference("name_music", "key_music");
		}

		mediaPlayer = new MyMediaPlayer(this);

		// Order matters: initIds must find recyclerView before setRV sets its adapter, and
		// loadImageList fills the list the adapter will show.
		initIds();
		loadImageList();
		setRV();
	}

	private void loadImageList(){
		list.clear();
		list.add(R.drawable.create_1);
		list.add(R.drawable.create_2);
		list.add(R.drawable.create_3);
		list.add(R.drawable.create_4);
		list.add(R.drawable.create_5);
		list.add(R.drawable.create_6);
		list.add(R.drawable.create_7);
		list.add(R.drawable.create_8);
		list.add(R.drawable.create_9);
		list.add(R.drawable.create_10);
		// In pair mode the ten create pictures are discarded and replaced by ten pair pictures, so
		// the list ends with ten entries either way.
		if(MyConstant.IS_PAIR){
			list.clear();
			list.add(R.drawable.pair_1);
			list.add(R.drawable.pair_2);
			list.add(R.drawable.pair_3);
			list.add(R.drawable.pair_4);
			list.add(R.drawable.pair_5);
			list.add(R.drawable.pair_6);
			list.add(R.drawable.pair_7);
			list.add(R.drawable.pair_8);
			list.add(R.drawable.pair_9);
			list.add(R.drawable.pair_10);
		}
	}
	private void setRV(){
		createAdapter = new CreateAdapter(this, list);
		recyclerView.setAdapter(createAdapter);
		createAdapter.addOnItemClickListener(new CreateAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				mediaPlayer.playClickSound();
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), list.get(position));
				// In pair mode the decoded bitmap goes unused; the picture is reloaded through its
				// drawable and doubled instead.
				MyConstant.selectedBitmap = MyConstant.IS_PAIR ? createMirroredBitmap(CreateImagesActivity.this, list.get(position)) : bitmap;
				MyConstant.fromGridActivityColoringBook = true;
				MyConstant.selectedTool = 1;
				startActivity(new Intent(CreateImagesActivity.this, DrawActivityColoringBook.class));
			}

			@Override
			public void onLockItemClicked() {
				Log.d("CreateImages", "lock");
				mediaPlayer.playSound(R.raw.no);
			}
		});
	}
	/**
	 * The drawable must be bitmap-backed, because it is cast straight to BitmapDrawable; a vector
	 * or other drawable type throws ClassCastException.
	 */
	public static Bitmap createMirroredBitmap(Context context, int resourceId) {
		// Load the image from resources
		Drawable drawable = ContextCompat.getDrawable(context, resourceId);
		Bitmap original = ((BitmapDrawable) drawable).getBitmap();
		return createMirroredBitmap(original);
	}
	/**
	 * Returns a new ARGB_8888 bitmap twice as wide, with the source drawn at x = 0 and again at x
	 * = width: a 300 x 400 image becomes 600 x 400.
	 */
	public static Bitmap createMirroredBitmap(Bitmap original) {
		int width = original.getWidth();
		int height = original.getHeight();

		// Create a new bitmap that holds two copies of the image side by side
		Bitmap mirroredBitmap = Bitmap.createBitmap(width * 2, Math.max(height, height), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mirroredBitmap);

		// Draw the original image on the left
		canvas.drawBitmap(original, 0, 0, null);

		// Draw the same image again on the right
		canvas.drawBitmap(original, width, 0, null);

		return mirroredBitmap;
	}
	private void initIds(){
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

		// Back gets no long-click listener, so only the other four buttons act on a long press.
		iv_mute.setOnLongClickListener(this);
		iv_youtube.setOnLongClickListener(this);
		iv_rate.setOnLongClickListener(this);
		iv_moreApps.setOnLongClickListener(this);

		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
	}
	private void animateClick(View view){
		view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		// Installed after super.attachBaseContext so that code and resources from on-demand split
		// modules can be reached from this activity.
		SplitCompat.install(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Repeated on each resume rather than done once in onCreate, so the navigation bar is
		// hidden again whenever the screen returns.
		HideNavigation.hideBackButtonBar(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties the static list so its entries do not outlive this screen.
		CreateImagesActivity.list.clear();
		System.gc();
	}


	@Override
	public void onClick(View view) {
		animateClick(view);
		mediaPlayer.playClickSound();
		// Apart from back, a short tap only shows the long-press hint; the real actions live in
		// onLongClick.
		switch (view.getId()) {
			case R.id.back:
				onBackPressed();
				break;
			case R.id.btnMoreApps:
			case R.id.btnRateUs:
			case R.id.mute:
			case R.id.youtube:
				centerToast(getString(R.string.longpress));
				break;
		}
	}
	private void centerToast(final String msg) {
		// Posted to the UI thread, so the toast can be requested from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(CreateImagesActivity.this, msg, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}
	@Override
	public boolean onLongClick(View view) {
		switch (view.getId()){
			case R.id.btnMoreApps:
				startActivity(new Intent(this, MoreAppsActivity.class));
				break;
			case R.id.btnRateUs:
				RedirectManager.rateUs(getApplicationContext());
				break;
			case R.id.mute:
				// Flips between the two music states, swaps the icon to match and stores the new
				// value through settingSp.
				if (MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON) {
					iv_mute.setImageResource(R.drawable.music_off);
					MyConstant.MUSIC_SETTING = MyConstant.MUSIC_OFF;
					settingSp.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
				} else {
					iv_mute.setImageResource(R.drawable.music);
					MyConstant.MUSIC_SETTING = MyConstant.MUSIC_ON;
					settingSp.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
				}
				break;
			case R.id.youtube:
				RedirectManager.openYoutube(getApplicationContext());
				break;
		}
		// Returning true consumes the long press, so the ordinary click and its hint toast do not
		// also fire.
		return true;
	}



	@Override
	public void onBackPressed() {
		// Sets the showNewApp flag and closes the screen without calling super.onBackPressed.
		MyConstant.showNewApp = true;
		finish();
	}
}
