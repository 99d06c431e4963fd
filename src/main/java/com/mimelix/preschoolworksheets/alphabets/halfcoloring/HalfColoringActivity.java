/*
 * Lets the child colour the right half of a picture so that it mirrors the coloured left half.
 * onCreate decodes the picture picked by the "position" extra into original, shows a mutable copy
 * (bitmap) in a FIT_CENTER ImageView, and builds a colour-only palette. Each touch-down goes to
 * fillAt, which flood-fills the touched right-half region with the selected colour and then asks
 * mirrorsLeftHalf whether the picture is done. original is never painted, so restart and the check
 * can always read the untouched picture.
 */
package com.mimelix.preschoolworksheets.alphabets.halfcoloring;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.balloonview.BalloonAnimation;
import com.mimelix.preschoolworksheets.alphabets.CapturePhotoUtils;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdmob;
import com.mimelix.preschoolworksheets.alphabets.colorbynumber.PaletteAdapter;
import com.mimelix.preschoolworksheets.alphabets.create.DrawingPicture2;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.util.OnPermissionListener;
import com.mimelix.preschoolworksheets.alphabets.util.PermissionRequest;

/**
 * Half colouring (activity_half_coloring): the left half of a symmetric picture is coloured, and
 * the child fills the regions of the right half from the palette. When the right half mirrors
 * the left, the balloons rise. Delete starts the picture again, capture saves it to the gallery.
 */
public class HalfColoringActivity extends AppCompatActivity implements View.OnClickListener {
	private static final int CODE_REQUEST_PERMISSION = 1001;

	/**
	 * original is the decoded picture and is never painted. bitmap is the working copy that fills
	 * change in place.
	 */
	private Bitmap original, bitmap;
	private ImageView picture;
	private int[] colors;
	private int selectedColor;
	/**
	 * Set on the first match, so the clap and the balloons happen once per restart rather than
	 * after every later fill.
	 */
	private boolean finished;
	private RelativeLayout balloonContainer;
	private BalloonAnimation balloonAnimation;
	private MyMediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_half_coloring);
		mediaPlayer = new MyMediaPlayer(this);
		int position = getIntent().getIntExtra("position", 0);
		original = BitmapFactory.decodeResource(getResources(), HCAGallery.PICTURES[position]);

		picture = new ImageView(this);
		picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
		picture.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		((RelativeLayout) findViewById(R.id.hc_container)).addView(picture);
		picture.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) fillAt(event.getX(), event.getY());
				return true;
			}
		});
		restart();

		// All labels are empty, so PaletteAdapter hides the text and shows plain swatches. colors
		// turns each MyConstant.colorArray resource id into a colour value.
		colors = new int[MyConstant.colorArray.length];
		String[] labels = new String[colors.length];
		for (int i = 0; i < colors.length; i++) {
			colors[i] = ContextCompat.getColor(this, MyConstant.colorArray[i]);
			labels[i] = "";
		}
		selectedColor = colors[0];
		RecyclerView palette = findViewById(R.id.hc_color_palette_recycler);
		palette.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		palette.setAdapter(new PaletteAdapter(colors, labels, new PaletteAdapter.OnColorSelected() {
			@Override
			public void onColorSelected(int position) {
				mediaPlayer.playSound(R.raw.select);
				selectedColor = colors[position];
			}
		}));

		balloonContainer = findViewById(R.id.balloon_anim_container);
		balloonAnimation = new BalloonAnimation(getApplicationContext());
		balloonAnimation.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		balloonContainer.addView(balloonAnimation);
		balloonAnimation.addOnAnimationEndListener(new BalloonAnimation.OnAnimationEndListener() {
			@Override
			public void onFinish() {
				balloonContainer.setVisibility(View.INVISIBLE);
			}
		});

		findViewById(R.id.hca_back).setOnClickListener(this);
		findViewById(R.id.hca_delete).setOnClickListener(this);
		findViewById(R.id.hca_capture).setOnClickListener(this);
		MyAdmob.createAd(this, null);
	}

	private void restart() {
		// The copy must be mutable because DrawingPicture2.fill writes pixels into the bitmap it
		// is given. Resetting finished lets the balloons come again.
		bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
		finished = false;
		picture.setImageBitmap(bitmap);
	}

	/** Fills the region under the view point (x, y) when it lies in the half to colour. */
	private void fillAt(float x, float y) {
		float[] point = {x, y};
		Matrix toBitmap = new Matrix();
		// Under FIT_CENTER the ImageView's matrix maps bitmap coordinates to view coordinates, so
		// its inverse turns the touch into bitmap pixels.
		picture.getImageMatrix().invert(toBitmap);
		toBitmap.mapPoints(point);
		// Only the right half can be filled. With a width of 800, a touch that maps to x = 400 is
		// ignored and x = 401 is filled. Points past the right or bottom edge are dropped by
		// fill's own bounds check.
		if (point[0] <= bitmap.getWidth() / 2f || point[1] < 0) return;
		// fill chooses between colour and pattern from the shared MyConstant.TYPE_FILL, so the
		// mode is set to colour before every fill.
		MyConstant.TYPE_FILL = MyConstant.TYPE_COLOR;
		DrawingPicture2.fill(bitmap, (int) point[0], (int) point[1], selectedColor);
		// fill changed the pixels in place, so the view has to be told to redraw.
		picture.invalidate();
		mediaPlayer.playSound(R.raw.colortouch1);
		if (!finished && mirrorsLeftHalf()) {
			finished = true;
			mediaPlayer.playSound(R.raw.clap);
			balloonContainer.setVisibility(View.VISIBLE);
			if (balloonAnimation.isItReady()) balloonAnimation.start(2);
		}
	}

	/** True when nearly every coloured pixel of the left half is matched by its mirror pixel. */
	private boolean mirrorsLeftHalf() {
		// Reads every pixel of both bitmaps on each accepted tap. Paper and outline pixels are
		// skipped. Every other left-half pixel at (x, y) is compared with bitmap's pixel at (w - 1
		// - x, y); for example, with w = 800, x = 10 pairs with x = 789.
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] left = new int[w * h], now = new int[w * h];
		original.getPixels(left, 0, w, 0, 0, w, h);
		bitmap.getPixels(now, 0, w, 0, 0, w, h);
		int wanted = 0, matched = 0;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w / 2; x++) {
				int c = left[y * w + x];
				if (isPaperOrLine(c)) continue;
				wanted++;
				if (isNear(c, now[y * w + (w - 1 - x)])) matched++;
			}
		}
		// At least 95% of the coloured pixels must match, for example 950 of 1000. A left half
		// with no coloured pixels never counts as done.
		return wanted > 0 && matched >= wanted * 0.95;
	}

	private static boolean isPaperOrLine(int c) {
		int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
		// Near white counts as paper, with every channel above 220. Near black counts as outline,
		// with every channel below 60.
		return (r > 220 && g > 220 && b > 220) || (r < 60 && g < 60 && b < 60);
	}

	private static boolean isNear(int a, int b) {
		// Each channel must differ by less than 40. For example, (200, 50, 50) and (230, 60, 40)
		// differ by 30, 10 and 10, so they match.
		return Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40
				&& Math.abs(Color.blue(a) - Color.blue(b)) < 40;
	}

	@Override
	public void onClick(View view) {
		mediaPlayer.playSound(R.raw.click);
		switch (view.getId()) {
			case R.id.hca_back:
				onBackPressed();
				break;
			case R.id.hca_delete:
				restart();
				break;
			case R.id.hca_capture:
				// The onUpperVersionPermission path saves at once. The other two paths ask the
				// system, and the save waits for onRequestPermissionsResult, which saves only if
				// the first result is granted.
				new PermissionRequest(this).requestPermissionWrite(new OnPermissionListener() {
					@Override
					public void onUpperVersionPermission(String[] permission) {
						save();
					}

					@Override
					public void onPermissionDialog(String[] permission) {
						ActivityCompat.requestPermissions(HalfColoringActivity.this, permission, CODE_REQUEST_PERMISSION);
					}

					@Override
					public void onLowerVersionPermission(String[] permission) {
						ActivityCompat.requestPermissions(HalfColoringActivity.this, permission, CODE_REQUEST_PERMISSION);
					}
				});
				break;
		}
	}

	private void save() {
		CapturePhotoUtils.insertImage(this, getContentResolver(), bitmap, "drawing", "storage");
		mediaPlayer.playSound(R.raw.camera_click);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == CODE_REQUEST_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			save();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		HideNavigation.hideBackButtonBar(this);
	}

	@Override
	public void onBackPressed() {
		// Stops the balloons, finishes the screen, then shows the interstitial ad.
		balloonAnimation.stopAnimation();
		finish();
		MyAdmob.showInterstitial(this);
	}
}
