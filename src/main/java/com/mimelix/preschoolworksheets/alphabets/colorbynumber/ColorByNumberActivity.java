/*
 * Builds one colour-by-number puzzle from an entry of colorbynumber.json and plays it. onCreate
 * reads the picture, palette colours and region points, then restart() makes a mutable copy to
 * paint. Each tap goes to fillAt, which fills a trial copy and keeps it only when the region
 * reached has the selected number. show() redraws the numbers of the unfilled regions after every
 * change, and the delete button calls restart() to start over.
 */
package com.mimelix.preschoolworksheets.alphabets.colorbynumber;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.balloonview.BalloonAnimation;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdmob;
import com.mimelix.preschoolworksheets.alphabets.create.DrawingPicture2;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Colour by number (activity_color_by_number). The picture's regions carry numbers and the
 * palette numbers its colours; a region fills only with its own number's colour. When every
 * region is filled, the confetti and the balloons play.
 * The pictures are the asset colorbynumber.json: [{"picture": drawable name, "colors": indices
 * of MyConstant.colorArray for the numbers 1, 2, ..., "regions": [{"x", "y": a point inside the
 * region as a fraction of the picture, "number"}]}].
 */
public class ColorByNumberActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * original stays as decoded; bitmap holds the colours painted so far, and fills and pixel
	 * checks run on it.
	 */
	private Bitmap original, bitmap;
	private ImageView picture;
	/**
	 * Parallel arrays: region i has its point (regionX[i], regionY[i]) in bitmap pixels and its
	 * number regionNumber[i].
	 */
	private int[] colors, regionX, regionY, regionNumber;
	private boolean[] filled;
	/**
	 * Palette index of the chosen colour; its number is selected + 1, so the starting 0 means
	 * number 1.
	 */
	private int selected;
	private RelativeLayout balloonContainer;
	private BalloonAnimation balloonAnimation;
	private LottieAnimationView lottieAnim;
	private MyMediaPlayer mediaPlayer;

	/** The pictures of the asset colorbynumber.json; empty if it can't be read. */
	public static JSONArray readPictures(Context context) {
		try (InputStream in = context.getAssets().open("colorbynumber.json")) {
			// The "\\A" delimiter makes the whole stream one token; any failure, such as a missing
			// asset or bad JSON, gives an empty array.
			return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONArray();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_color_by_number);
		mediaPlayer = new MyMediaPlayer(this);
		try {
			// A missing position extra opens the first picture; an index past the array's end
			// throws JSONException and the screen finishes.
			JSONObject entry = readPictures(this).getJSONObject(getIntent().getIntExtra("position", 0));
			original = BitmapFactory.decodeResource(getResources(),
					getResources().getIdentifier(entry.getString("picture"), "drawable", getPackageName()));
			JSONArray colorIndices = entry.getJSONArray("colors");
			colors = new int[colorIndices.length()];
			String[] labels = new String[colors.length];
			for (int i = 0; i < colors.length; i++) {
				colors[i] = ContextCompat.getColor(this, MyConstant.colorArray[colorIndices.getInt(i)]);
				labels[i] = String.valueOf(i + 1);
			}
			JSONArray regions = entry.getJSONArray("regions");
			regionX = new int[regions.length()];
			regionY = new int[regions.length()];
			regionNumber = new int[regions.length()];
			for (int i = 0; i < regions.length(); i++) {
				JSONObject region = regions.getJSONObject(i);
				// Fractions become bitmap pixels: x 0.25 on a picture 800 pixels wide gives
				// regionX 200.
				regionX[i] = (int) (region.getDouble("x") * original.getWidth());
				regionY[i] = (int) (region.getDouble("y") * original.getHeight());
				regionNumber[i] = region.getInt("number");
			}
			RecyclerView palette = findViewById(R.id.color_palette_recycler);
			palette.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
			palette.setAdapter(new PaletteAdapter(colors, labels, new PaletteAdapter.OnColorSelected() {
				@Override
				public void onColorSelected(int position) {
					mediaPlayer.playSound(R.raw.select);
					selected = position;
				}
			}));
		} catch (JSONException e) {
			e.printStackTrace();
			finish();
			return;
		}

		picture = new ImageView(this);
		picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
		picture.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		((RelativeLayout) findViewById(R.id.cbn_frame)).addView(picture);
		picture.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the touch-down fills, so a drag doesn't fill over and over.
				if (event.getAction() == MotionEvent.ACTION_DOWN) fillAt(event.getX(), event.getY());
				return true;
			}
		});
		restart();

		lottieAnim = findViewById(R.id.lottieAnim);
		balloonContainer = findViewById(R.id.balloon_anim_container);
		balloonAnimation = new BalloonAnimation(getApplicationContext());
		balloonAnimation.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		balloonContainer.addView(balloonAnimation);
		balloonAnimation.addOnAnimationEndListener(new BalloonAnimation.OnAnimationEndListener() {
			@Override
			public void onFinish() {
				balloonContainer.setVisibility(View.INVISIBLE);
				lottieAnim.setVisibility(View.GONE);
			}
		});

		findViewById(R.id.cbn_back_btn).setOnClickListener(this);
		findViewById(R.id.cbn_del_btn).setOnClickListener(this);
		MyAdmob.createAd(this, null);
	}

	private void restart() {
		// A mutable ARGB_8888 copy, so fills never touch original and a restart begins from the
		// untouched picture.
		bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
		filled = new boolean[regionNumber.length];
		show();
	}

	/** Shows the picture with the numbers of the regions still to fill. */
	private void show() {
		// Numbers go on a throwaway copy, so bitmap, which fillAt fills and reads, never holds
		// digits.
		Bitmap shown = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(shown);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		// Text size follows the picture: 700 pixels high gives 50-pixel digits, and the baseline
		// sits a third of that (about 17 pixels) below the point so the digit is roughly centred
		// on it.
		paint.setTextSize(shown.getHeight() / 14f);
		for (int i = 0; i < regionNumber.length; i++) {
			if (!filled[i]) canvas.drawText(String.valueOf(regionNumber[i]), regionX[i], regionY[i] + paint.getTextSize() / 3, paint);
		}
		picture.setImageBitmap(shown);
	}

	/**
	 * Fills the region under the view point (x, y) with the chosen colour when that is the
	 * region's number; a wrong colour leaves it as it was.
	 */
	private void fillAt(float x, float y) {
		float[] point = {x, y};
		Matrix toBitmap = new Matrix();
		// The inverse of the ImageView's FIT_CENTER matrix turns a view point into a bitmap pixel:
		// at scale 2 with no offset, a tap at (300, 400) reaches (150, 200).
		picture.getImageMatrix().invert(toBitmap);
		toBitmap.mapPoints(point);
		// The fill runs on a copy so a wrong colour or a tap between regions leaves bitmap
		// unchanged.
		Bitmap tried = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		int color = colors[selected];
		// TYPE_FILL is a shared static, so it is set before each fill rather than once.
		MyConstant.TYPE_FILL = MyConstant.TYPE_COLOR;
		DrawingPicture2.fill(tried, (int) point[0], (int) point[1], color);
		// the region the fill reached is the one whose point took the colour
		for (int i = 0; i < regionNumber.length; i++) {
			// A region counts as reached when its point took the colour in this fill and didn't
			// have it before; a region already in the chosen colour, or a tap that reaches no
			// region point, matches none and nothing happens.
			if (tried.getPixel(regionX[i], regionY[i]) != color || bitmap.getPixel(regionX[i], regionY[i]) == color) continue;
			// E.g. with selected 0 (number 1), reaching a region numbered 3 plays the no sound and
			// the trial copy is dropped.
			if (regionNumber[i] != selected + 1) {
				mediaPlayer.playSound(R.raw.no);
				return;
			}
			bitmap = tried;
			filled[i] = true;
			show();
			mediaPlayer.playSound(R.raw.colortouch1);
			for (boolean done : filled) {
				if (!done) return;
			}
			mediaPlayer.playSound(R.raw.clap);
			lottieAnim.setVisibility(View.VISIBLE);
			lottieAnim.setAnimation("confetti.json");
			lottieAnim.playAnimation();
			balloonContainer.setVisibility(View.VISIBLE);
			if (balloonAnimation.isItReady()) balloonAnimation.start(2);
			return;
		}
	}

	@Override
	public void onClick(View view) {
		mediaPlayer.playSound(R.raw.click);
		if (view.getId() == R.id.cbn_back_btn) {
			onBackPressed();
		} else {
			// Only the back and delete buttons use this listener, so any other id is the delete
			// button.
			restart();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		HideNavigation.hideBackButtonBar(this);
	}

	@Override
	public void onBackPressed() {
		if (balloonAnimation != null) balloonAnimation.stopAnimation();
		finish();
		// Shows the interstitial loaded in onCreate, if one loaded, as the screen closes.
		MyAdmob.showInterstitial(this);
	}
}
