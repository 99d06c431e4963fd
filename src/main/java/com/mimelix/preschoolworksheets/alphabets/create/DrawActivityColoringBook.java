/*
 * Runs one coloring-book screen: a drawing view, a toolbar of pen, eraser, bucket, sound, save,
 * clear and back buttons, two drawers for brush size and fill type, and a vertical palette whose
 * items depend on the current fill type. Tool, color and fill state are shared through static
 * MyConstant fields and the static myDrawViewBook and drawActivity fields, which the palette
 * adapter and the drawer listeners read directly. onCreate must set screen metrics, inflate the
 * layout, build the palette, wire the drawers and then set the default color, in that order.
 * Saving runs from the save dialog through saveBitmap and requestPermissionWrite, and saveBitmap
 * runs again from onRequestPermissionsResult once permission is granted.
 */
package com.mimelix.preschoolworksheets.alphabets.create;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.CapturePhotoUtils;
import com.mimelix.preschoolworksheets.alphabets.MediaPlayerSoundAndMusic;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdView;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdmob;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.util.OnPermissionListener;
import com.mimelix.preschoolworksheets.alphabets.util.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

public class DrawActivityColoringBook extends AppCompatActivity implements View.OnClickListener {
	private ImageView pen, choose_colortype, eraser, save, clear, sound, back, mPaint, newPage;
	/**
	 * Static so that the adapter and drawer click handlers can reach it as
	 * DrawActivityColoringBook.myDrawViewBook; each new instance replaces it in findByViewIds.
	 */
	private static DrawingPicture2 myDrawViewBook;
	/**
	 * Assigned in onCreate, so a later instance overwrites it; onDestroy compares it with this
	 * before recycling the shared view's bitmaps.
	 */
	public static DrawActivityColoringBook drawActivity;
	private HorizontalAdapter horizontalAdapter;
	public static ImageView iv;
	private View drawerViewBrush, drawerViewColor;
	private RecyclerView horizontal_recycler_view;
	private FrameLayout horizontal_recycler_view_frameview, adContainerView, ad;
	private LinearLayout leftTop;
	LinearLayout lay_stickers;
	ImageView sticker;
	RecyclerView sticker_recyclerView;
	/**
	 * Cleared by the first PEN or PAINT call to menuSelectedClick; on that first PAINT call only
	 * the bucket icon is set, and it is set to the unselected image.
	 */
	Boolean frstopenedpen = true;

	/**
	 * Track whether each drawer is open, so the pen and fill-type buttons can toggle them;
	 * closeAllDrawer and both drawer touch listeners reset them to false.
	 */
	private boolean isdraweropenedBrush = false, isdraweropenedColor = false;
	private DrawerLayout dr_layout_brush, dr_layout_color;
	/**
	 * Palette position of the current selection; refreshData and setDefaultColor set it to the
	 * last index (count - 1), for example 9 for the ten-entry color list.
	 */
	private int row_index = -1;
	private Dialog dialog;


	/**
	 * Holds the same last index as row_index right after refreshData; while it is not -1, each
	 * bind re-applies that item's color or pattern, and setSelectedColorTick puts it back to -1
	 * once the tick has been shown.
	 */
	private int listItemDefaultPos = -1;
	/**
	 * Tool codes stored in MyConstant.SELECTED_TOOL; the bucket sets it to 0, and the eraser
	 * leaves it at 2, the BRUSH value.
	 */
	private static final int PEN = 1;
	private static final int BRUSH = 2;
	private static final int ERASER = 3;
	private static final int SAVE = 4;
	private static final int NEW_PAGE = 5;
	private static final int PAINT = 6;
	private static final int ZOOM = 7;
	private static final int STICKER = 8;
	private static final String TAG = "DrawActivityBook";
	/**
	 * Target size of the inserted picture, computed in insertKidBitmap; both start at 0 until that
	 * method sets them.
	 */
	public static int newHeight;
	public static int newWidth;
	public static boolean patternSoundplay;
	/**
	 * True after the pattern, glitter or sticker fill type is picked; palette clicks then call
	 * setPattern instead of changing the path color.
	 */
	public static boolean ispatternClicked;
	/**
	 * Set to false in initialize and set to true only by the permission callbacks; saveBitmap
	 * writes to storage only while it is true.
	 */
	private boolean writePermission;
	private PermissionRequest permissionRequest;
	private SharedPreference sharedPreference;
	private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
	public MyMediaPlayer mediaPlayer;
	private MyAdView myAdView;
	ArrayList<Integer> stickerList = new ArrayList<>();

	SharedPreference sp = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView; a window feature cannot be requested after the content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Instance used for the storage "never ask again" flag in the permission flow.
		if(sharedPreference == null){
			sharedPreference = new SharedPreference("pref_name", "pref_key");
		}

		if(sp == null){
			sp = new SharedPreference("pref_name", "pref_key");
		}
		drawActivity = this;
		mediaPlayer = new MyMediaPlayer(this);
		// Fills MyConstant screen and eraser values before the layout is inflated, then
		// onSizeCalled is reset to 0 for the new screen.
		initialize();
		initializeOnSizeChangedValue();
		setupMediaPlayer();
		setContentView(R.layout.activity_draw_coloring_book);
		HideNavigation.hideBackButtonBar(this);

		permissionRequest = new PermissionRequest(this);


		// Views must be bound before the palette is built, because setBottomColorLayout and
		// refreshData use horizontal_recycler_view.
		findByViewIds();
		List<ColoringBookData> bottomColorList = getFillTypeDate(MyConstant.TYPE_COLOR);
		setBottomColorLayout(bottomColorList);

		// Both drawers must be wired here, because onResume hides them through dr_layout_color and
		// dr_layout_brush and would fail on null.
		drawerImplementationForBrush();
		drawerImplementationForColor();

		// Needs the adapter from setBottomColorLayout, since it calls notifyDataSetChanged; it
		// also selects the pen tool and resets the stroke width to BRUSH_SIZE.
		setDefaultColor();
		// Replaces the adapter again and makes the last color entry the default selection; the
		// first bind then applies its color.
		refreshData(bottomColorList);
		// Starts every visit in plain-color mode with no pattern bitmap, whatever fill type the
		// previous visit left in the static fields.
		MyConstant.TYPE_FILL = MyConstant.TYPE_COLOR;
		MyConstant.selectedPatternBitmap = null;
		ispatternClicked = false;
		myAdView = new MyAdView(this);
		setAd();
	}
	/**
	 * The banner is shown unless the buy choice equals 1 or the play pass is owned; onResume only
	 * hides it later and never shows it again.
	 */
	private void setAd() {
		adContainerView = findViewById(R.id.adViewTop);
		if (SharedPreference.getBuyChoice(this) != 1  && !SharedPreference.getBuyPlayPass(this)) {
			adContainerView.setVisibility(View.VISIBLE);
			myAdView.SetAD(adContainerView);
		}
		else{
			adContainerView.setVisibility(View.GONE);
		}
	}


	/**
	 * Eraser size follows the screen height in pixels: a height of 1080 gives eraseWidth 1080 / 12
	 * = 90 and eraseR 45. Integer division truncates both values.
	 */
	private void initialize() {
		MyConstant.heightInPixels = ScreenWH.getHeight(this);
		MyConstant.widthInPixels = ScreenWH.getWidth(this);
		// Casting to double before dividing keeps the fraction; 1080 / 2340 gives about 0.46
		// instead of 0.
		MyConstant.screenRatio = (double) MyConstant.heightInPixels / (double) MyConstant.widthInPixels;
		MyConstant.eraseWidth = MyConstant.heightInPixels / 12;
		MyConstant.eraseR = MyConstant.eraseWidth / 2;
		MyConstant.erase = false;
		MyConstant.SELECTED_TOOL = -1;
		writePermission = false;
		ispatternClicked = false;
	}

	/**
	 * Loads notesound as background music; onStart starts it, onPause pauses it and onDestroy
	 * releases it.
	 */
	private void setupMediaPlayer() {
		mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
		mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.notesound);
	}

	@Override
	protected void onResume() {
		HideNavigation.hideBackButtonBar(this);
		// Both drawer layouts are set to GONE on every resume; they become visible again only
		// through the enable methods, which run when a toolbar button is clicked or a drawer
		// opens.
		disableColorDrawer(dr_layout_color);
		disableBrushDrawer(dr_layout_brush);
		super.onResume();
		// setAd runs only in onCreate, so a purchase made while this screen was in the background
		// hides the banner here.
		if (adContainerView != null && (SharedPreference.getBuyChoice(this)==1 || SharedPreference.getBuyPlayPass(this))) {
			adContainerView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStart() {
		HideNavigation.hideBackButtonBar(this);
		super.onStart();
		mediaPlayerSoundAndMusic.startMainMusic();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		HideNavigation.hideBackButtonBar(this);
		super.onPause();
		mediaPlayerSoundAndMusic.pauseMainMusic();
	}


	private void initializeOnSizeChangedValue() {
		MyConstant.onSizeCalled = 0;

	}

	/**
	 * Returns the most recently created instance, because drawActivity is overwritten in each
	 * onCreate.
	 */
	public static DrawActivityColoringBook getDrawActivityColoringBook() {
		return drawActivity;
	}

	/**
	 * Reads and clears the one-shot fromGridActivityColoringBook flag, so a picture chosen in the
	 * grid is inserted once and not again on a later call.
	 */
	public void insertBitmap() {
		if (MyConstant.selectedBitmap != null && MyConstant.fromGridActivityColoringBook == true) {
			MyConstant.fromGridActivityColoringBook = false;
			insertKidBitmap(MyConstant.selectedBitmap);
		}
	}

	/**
	 * With reverseLayout set to true, position 0 is laid out at the bottom and higher positions
	 * above it. The adapter is attached before stackFromEnd is set on the manager.
	 */
	public void setBottomColorLayout(List<ColoringBookData> bottomColorList) {
		horizontalAdapter = new HorizontalAdapter(bottomColorList, getApplication());
		LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
		horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
		horizontal_recycler_view.setAdapter(horizontalAdapter);
		horizontalLayoutManagaer.setStackFromEnd(true);
	}

	private void findByViewIds() {
		horizontal_recycler_view = findViewById(R.id.horizontal_recycler_view);
		horizontal_recycler_view_frameview = findViewById(R.id.horizontal_recycler_view_frameview);
		leftTop = findViewById(R.id.leftTop);
		myDrawViewBook = findViewById(R.id.draw);
		pen = findViewById(R.id.pen);
		choose_colortype = findViewById(R.id.choose_colortype);
		back = findViewById(R.id.back);
		eraser = findViewById(R.id.eraser);
		save = findViewById(R.id.save);
		clear = findViewById(R.id.clear);
		mPaint = findViewById(R.id.mPaint);
		sound = findViewById(R.id.sound);
		iv = findViewById(R.id.iv);


		// The new-page view is never looked up or given a listener here, so the clear button is
		// the only way to wipe the canvas from the toolbar.
		pen.setOnClickListener(this);
		eraser.setOnClickListener(this);
		sound.setOnClickListener(this);
		save.setOnClickListener(this);
		back.setOnClickListener(this);
		clear.setOnClickListener(this);
		mPaint.setOnClickListener(this);
		choose_colortype.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	/**
	 * Debounce flag for the toolbar: set when a click is accepted and cleared by a main-thread
	 * callback 1000 ms later.
	 */
	boolean isClicked = false;
	@Override
	public void onClick(View view) {
		// The bounce animation and click sound play on every tap, including taps that the guard
		// below then ignores.
		animateClick(view);
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);

		// A tap is acted on only when no earlier tap was accepted within the last second and no
		// finger is on the canvas (isTouching).
		if(!isClicked && !myDrawViewBook.isTouching) {
			// Ignore further clicks for one second
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					isClicked = false;
				}
			}, 1000);
			isClicked = true;


				switch (view.getId()) {

					case R.id.back:
						savePageDialogOnBackPressed();
						closeAllDrawer();

						break;
					case R.id.clear:
						closeAllDrawer();
						// Clears the canvas at once, without asking; only the confirmation dialog
						// in createNewPageDialog asks first.
						myDrawViewBook.startNew();

						System.gc();
						break;
					case R.id.choose_colortype:
						// The drawer layout must be made visible first, because onResume and the
						// close callback leave it GONE, and a hidden drawer cannot be shown.
						enableColorDrawer(dr_layout_color);
						if (!isdraweropenedColor) {
							dr_layout_color.openDrawer(drawerViewColor);
							isdraweropenedColor = true;

						} else {
							dr_layout_color.closeDrawer(drawerViewColor);
							isdraweropenedColor = false;
						}

						break;


					case R.id.sound:
						// BRUSH falls through to ZOOM in menuSelectedClick, so this only shows the
						// pen icon as unselected before the random color sound plays.
						menuSelectedClick(BRUSH);

						closeAllDrawer();
						mediaPlayer.playColorRandomSound();
						break;

					case R.id.pen:
						myDrawViewBook.isDraw = true;
						MyConstant.SELECTED_TOOL = PEN;
						MyConstant.erase = false;
						menuSelectedClick(PEN);
						enableBrushDrawer(dr_layout_brush);
						// Each pen tap toggles the brush drawer, opening it if closed and closing
						// it if open.
						if (!isdraweropenedBrush) {
							dr_layout_brush.openDrawer(drawerViewBrush);
							isdraweropenedBrush = true;
						} else {
							dr_layout_brush.closeDrawer(drawerViewBrush);
							isdraweropenedBrush = false;

						}
						// Leaving sticker mode switches back to colors: refreshData selects the
						// last entry, setBottomColorLayout then installs yet another adapter, and
						// setDefaultColor resets the pen and the stroke width.
						if(MyConstant.TYPE_FILL == MyConstant.TYPE_STICKER){
							myDrawViewBook.isDraw = true;
							ispatternClicked = false;
							MyConstant.TYPE_FILL = MyConstant.TYPE_COLOR;
							List<ColoringBookData> bottomColorList = getFillTypeDate(MyConstant.TYPE_FILL);
							refreshData(bottomColorList);

							setBottomColorLayout(bottomColorList);
							setDefaultColor();
						}
						else{

							List<ColoringBookData> bottomColorList = getFillTypeDate(MyConstant.TYPE_FILL);
							refreshData(bottomColorList);
							// refreshData has just set row_index to the last position, so this
							// re-applies the text of the last item in the current list, for
							// example "patt_10" in pattern mode.
							myDrawViewBook.setPattern(bottomColorList.get(row_index).getTxt());
						}
						break;

					case R.id.eraser:
						MyConstant.SELECTED_TOOL = PEN;
						menuSelectedClick(ERASER);
						MyConstant.SELECTED_TOOL = 2;
						// The eraser stroke is a twelfth of the screen height (90 px on a 1080 px
						// high screen); setting erase to true tells the drawing view to erase.
						MyConstant.strokeWidth = MyConstant.eraseWidth;
						myDrawViewBook.isDraw = true;
						MyConstant.erase = true;
						closeAllDrawer();
						break;
					case R.id.save:
						menuSelectedClick(SAVE);
						savePageDialog();
						closeAllDrawer();
						break;

					case R.id.mPaint:
						myDrawViewBook.isDraw = true;
						menuSelectedClick(PAINT);
						// Tool code 0 with stroke width 0 marks bucket fill; the stroke width is
						// restored from BRUSH_SIZE when brushSelectedOnClickButton or
						// turnEraserToBrush runs later.
						MyConstant.SELECTED_TOOL = 0;
						MyConstant.strokeWidth = 0;
						MyConstant.erase = false;
						closeAllDrawer();
						if(MyConstant.TYPE_FILL == MyConstant.TYPE_STICKER){
							ispatternClicked = false;
							MyConstant.TYPE_FILL = MyConstant.TYPE_COLOR;
							List<ColoringBookData> bottomColorList = getFillTypeDate(MyConstant.TYPE_FILL);
							refreshData(bottomColorList);
							// After refreshData, row_index points at the last color entry, index
							// 9, which is R.color.cred, so leaving sticker mode through the bucket
							// selects red.
							MyConstant.DRAW_COLOR = ContextCompat.getColor(this, bottomColorList.get(row_index).colorId);
							myDrawViewBook.setPathColor(MyConstant.DRAW_COLOR);
						}
						else{
							List<ColoringBookData> bottomColorList = getFillTypeDate(MyConstant.TYPE_FILL);
							refreshData(bottomColorList);
							myDrawViewBook.setPattern(bottomColorList.get(row_index).getTxt());
						}
						break;
				}
			}


	}

	/**
	 * Any exception from the random sound is caught and printed, so a playback failure never
	 * reaches the caller.
	 */
	private void playSound() {
		try {
			mediaPlayer.playColorRandomSound();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	private void animateClick(View view) {
		Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
		// Shortens whatever duration is defined in bounce_low to 100 ms, so taps get quick
		// feedback.
		bounce.setDuration(100);
		view.startAnimation(bounce);
	}

	private void closeAllDrawer() {
		// Both flags are cleared along with the drawers, so the next pen or fill-type tap opens
		// its drawer again instead of closing it.
		dr_layout_color.closeDrawer(drawerViewColor);
		dr_layout_brush.closeDrawer(drawerViewBrush);
		isdraweropenedColor = false;
		isdraweropenedBrush = false;
	}

	/**
	 * Any fill type that is not one of the four known constants falls back to the plain color
	 * list.
	 */
	public List<ColoringBookData> getFillTypeDate(int fillType) {
		switch (fillType){
			case MyConstant.TYPE_PATTERN:
				return setBottomPatternList();
			case MyConstant.TYPE_GLITTER:
				return setBottomGlitterList();
			case MyConstant.TYPE_COLOR:
				return setBottomColorsList();
			case MyConstant.TYPE_STICKER:
				return setBottomStickerList();
		}
		return setBottomColorsList();
	}
	/**
	 * A fresh list is built on each call, so each adapter gets its own copy. The first arguments
	 * run from 10 down to 1, so the default last entry is red.
	 */
	public List<ColoringBookData> setBottomColorsList() {
		List<ColoringBookData> list2 = new ArrayList<>();
		list2.clear();
		list2.add(new ColoringBookData(10, R.drawable.white_1, "Image 1", R.color.cwhite));
		list2.add(new ColoringBookData(9, R.drawable.black_10, "Image 2", R.color.cblack));
		list2.add(new ColoringBookData(8, R.drawable.brown_9, "Image 3", R.color.cbrown));
		list2.add(new ColoringBookData(7, R.drawable.pink_8, "Image 1", R.color.cpink));
		list2.add(new ColoringBookData(6, R.drawable.blue_7, "Image 2", R.color.cpurple));
		list2.add(new ColoringBookData(5, R.drawable.blue_6, "Image 3", R.color.cblue));
		list2.add(new ColoringBookData(4, R.drawable.green_5, "Image 1", R.color.cgreen));
		list2.add(new ColoringBookData(3, R.drawable.yellow_4, "Image 2", R.color.cyellow));
		list2.add(new ColoringBookData(2, R.drawable.orange_3, "Image 3", R.color.corange));
		list2.add(new ColoringBookData(1, R.drawable.red_2, "Image 1", R.color.cred));
		return list2;
	}
	/**
	 * The text of each entry ("patt_1" to "patt_10") is what setPattern receives when the entry is
	 * picked.
	 */
	public List<ColoringBookData> setBottomPatternList() {
		List<ColoringBookData> list2 = new ArrayList<>();
		list2.clear();

		list2.add(new ColoringBookData(1, R.drawable.pat_1, "patt_1", R.color.color25));
		list2.add(new ColoringBookData(2, R.drawable.pat_2, "patt_2", R.color.color24));
		list2.add(new ColoringBookData(3, R.drawable.pat_3, "patt_3", R.color.color23));
		list2.add(new ColoringBookData(4, R.drawable.pat_4, "patt_4", R.color.color22));
		list2.add(new ColoringBookData(5, R.drawable.pat_5, "patt_5", R.color.color21));
		list2.add(new ColoringBookData(6, R.drawable.pat_6, "patt_6", R.color.color20));
		list2.add(new ColoringBookData(7, R.drawable.pat_7, "patt_7", R.color.color19));
		list2.add(new ColoringBookData(8, R.drawable.pat_8, "patt_8", R.color.color18));
		list2.add(new ColoringBookData(9, R.drawable.pat_9, "patt_9", R.color.color17));
		list2.add(new ColoringBookData(10, R.drawable.pat_10, "patt_10", R.color.color16));
		return list2;
	}
	/**
	 * Eight entries; the numbering skips 5, 8 and 9, so the default last entry is "g_11" at index
	 * 7.
	 */
	public List<ColoringBookData> setBottomGlitterList() {
		List<ColoringBookData> list2 = new ArrayList<>();
		list2.clear();
		list2.add(new ColoringBookData(1, R.drawable.git_1, "g_1", R.color.color25));
		list2.add(new ColoringBookData(2, R.drawable.git_2, "g_2", R.color.color24));
		list2.add(new ColoringBookData(3, R.drawable.git_3, "g_3", R.color.color23));
		list2.add(new ColoringBookData(4, R.drawable.git_4, "g_4", R.color.color22));
		list2.add(new ColoringBookData(6, R.drawable.git_6, "g_6", R.color.color20));
		list2.add(new ColoringBookData(7, R.drawable.git_7, "g_7", R.color.color19));
		list2.add(new ColoringBookData(10, R.drawable.git_10, "g_10", R.color.color16));
		list2.add(new ColoringBookData(11, R.drawable.git_11, "g_11", R.color.color15));
		return list2;
	}

	/**
	 * Thirteen entries, so the last index is 12; in sticker mode the drawable id of the tapped
	 * entry goes to addNewSticker.
	 */
	public List<ColoringBookData> setBottomStickerList() {
		List<ColoringBookData> list2 = new ArrayList<>();
		list2.clear();

		list2.add(new ColoringBookData(1, R.drawable.sticker1, "sticker1", R.color.color25));
		list2.add(new ColoringBookData(2, R.drawable.sticker2, "sticker2", R.color.color24));
		list2.add(new ColoringBookData(3, R.drawable.sticker3, "sticker3", R.color.color23));
		list2.add(new ColoringBookData(4, R.drawable.sticker4, "sticker4", R.color.color22));
		list2.add(new ColoringBookData(5, R.drawable.sticker5, "sticker5", R.color.color20));
		list2.add(new ColoringBookData(6, R.drawable.sticker6, "sticker6", R.color.color21));
		list2.add(new ColoringBookData(7, R.drawable.sticker7, "sticker7", R.color.color20));
		list2.add(new ColoringBookData(8, R.drawable.sticker8, "sticker8", R.color.color19));
		list2.add(new ColoringBookData(9, R.drawable.sticker9, "sticker9", R.color.color18));
		list2.add(new ColoringBookData(10, R.drawable.sticker10, "sticker10", R.color.color17));
		list2.add(new ColoringBookData(11, R.drawable.sticker11, "sticker11", R.color.color16));
		list2.add(new ColoringBookData(12, R.drawable.sticker12, "sticker12", R.color.color15));
		list2.add(new ColoringBookData(12, R.drawable.sticker13, "sticker13", R.color.color15));

		return list2;
	}



	private void drawerImplementationForBrush() {
		dr_layout_brush = findViewById(R.id.dr_layout_brush);
		drawerViewBrush = findViewById(R.id.drawer_brush);
		// A touch that reaches the drawer layout itself closes both drawers and is consumed (the
		// listener returns true), so it never reaches anything behind the layout.
		dr_layout_brush.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dr_layout_color.closeDrawer(drawerViewColor);
				dr_layout_brush.closeDrawer(drawerViewBrush);
				isdraweropenedColor = false;
				isdraweropenedBrush = false;
				return true;
			}
		});

		View iv1 = findViewById(R.id.ivBrushSize1);
		View iv2 = findViewById(R.id.ivBrushSize2);
		View iv3 = findViewById(R.id.ivBrushSize3);

		dr_layout_brush.closeDrawer(drawerViewBrush);
		isdraweropenedBrush = false;

		// Each of the three size buttons passes its own width (20, 40 or 80) to setBrushClick;
		// taps are ignored while a finger is on the canvas.
		iv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!DrawActivityColoringBook.myDrawViewBook.isTouching)
				setBrushClick(dr_layout_brush, drawerViewBrush, 20);
			}
		});
		iv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!DrawActivityColoringBook.myDrawViewBook.isTouching)
				setBrushClick(dr_layout_brush, drawerViewBrush, 40);
			}
		});
		iv3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!DrawActivityColoringBook.myDrawViewBook.isTouching)
				setBrushClick(dr_layout_brush, drawerViewBrush, 80);
			}
		});

		// Used only as a drawer listener: opening plays a sound and keeps the layout enabled, and
		// closing plays a sound and sets the layout to GONE.
		ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,
				dr_layout_brush,
				R.string.app_name,
				R.string.app_name) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				mediaPlayer.playSound(R.raw.drawer);
				enableBrushDrawer(dr_layout_brush);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				mediaPlayer.playSound(R.raw.drawer_close);
				disableBrushDrawer(dr_layout_brush);
			}
		};
		dr_layout_brush.addDrawerListener(actionBarDrawerToggle);
	}

	/**
	 * Only BRUSH_SIZE changes here; the actual strokeWidth is copied from it later by
	 * turnEraserToBrush or brushSelectedOnClickButton.
	 */
	private void setBrushClick(DrawerLayout dr_layout_brush, View drawerViewBrush, int BrushSize) {
		MyConstant.SELECTED_TOOL = PEN;
		dr_layout_brush.closeDrawer(drawerViewBrush);
		mediaPlayer.playSound(R.raw.select);
		isdraweropenedBrush = false;
		MyConstant.BRUSH_SIZE = BrushSize;
		MyConstant.erase = false;
	}

	private void disableBrushDrawer(DrawerLayout dr_layout) {
		dr_layout.setVisibility(View.GONE);
		dr_layout.setFocusable(false);
		dr_layout.setClickable(false);
		dr_layout.setEnabled(false);
	}

	private void enableBrushDrawer(DrawerLayout dr_layout) {
		dr_layout.setVisibility(View.VISIBLE);
		dr_layout.setFocusable(true);
		dr_layout.setClickable(true);
		dr_layout.setEnabled(true);
	}

	private void drawerImplementationForColor() {
		dr_layout_color = findViewById(R.id.dr_layout_color);
		drawerViewColor = findViewById(R.id.drawer_color);
		dr_layout_color.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dr_layout_brush.closeDrawer(drawerViewBrush);
				dr_layout_color.closeDrawer(drawerViewColor);
				isdraweropenedBrush = false;
				isdraweropenedColor = false;
				return true;
			}
		});
		View iv1 = findViewById(R.id.ivColorSize1);
		View iv2 = findViewById(R.id.ivColorSize2);
		View iv3 = findViewById(R.id.ivColorSize3);
		View iv4 = findViewById(R.id.ivColorSize4);

		dr_layout_color.closeDrawer(drawerViewColor);
		isdraweropenedColor = false;
		// Color, pattern and glitter keep the canvas drawing (isDraw true); only color passes
		// false, so plain colors go to setPathColor instead of setPattern.
		iv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDrawViewBook.isDraw = true;
				mediaPlayer.playSound(R.raw.click);
				setFillType(dr_layout_color, drawerViewColor, MyConstant.TYPE_COLOR, false);
			}
		});
		iv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDrawViewBook.isDraw = true;
				mediaPlayer.playSound(R.raw.click);
				setFillType(dr_layout_color, drawerViewColor, MyConstant.TYPE_PATTERN, true);
			}
		});
		iv3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDrawViewBook.isDraw = true;
				mediaPlayer.playSound(R.raw.click);
				setFillType(dr_layout_color, drawerViewColor, MyConstant.TYPE_GLITTER, true);
			}
		});
		iv4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sticker mode turns canvas drawing off, so palette taps place stickers through
				// addNewSticker rather than painting.
				myDrawViewBook.isDraw = false;
				mediaPlayer.playSound(R.raw.click);
				setFillType(dr_layout_color, drawerViewColor, MyConstant.TYPE_STICKER, true);
			}
		});

		ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,
				dr_layout_color,
				R.string.app_name,
				R.string.app_name) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				mediaPlayer.playSound(R.raw.drawer);
				enableColorDrawer(dr_layout_color);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				mediaPlayer.playSound(R.raw.drawer_close);
				disableColorDrawer(dr_layout_color);
			}
		};
		dr_layout_color.addDrawerListener(actionBarDrawerToggle);

	}


	/**
	 * The drawer is closed and the palette rebuilt for the new type, which also moves the
	 * selection to the last entry of the new list.
	 */
	private void setFillType(DrawerLayout dr_layout_color, View drawerViewColor, int FillType, boolean isPatternClick) {
		ispatternClicked = false;
		dr_layout_color.closeDrawer(drawerViewColor);

		MyConstant.TYPE_FILL = FillType;
		isdraweropenedColor = false;
		ispatternClicked = isPatternClick;

		List<ColoringBookData> bottomColorList = getFillTypeDate(MyConstant.TYPE_FILL);
		refreshData(bottomColorList);

	}

	private void isBrushSelected() {
		if (MyConstant.TYPE_FILL == MyConstant.TYPE_PATTERN|| MyConstant.TYPE_FILL == MyConstant.TYPE_GLITTER) {
			pen.setImageResource(R.drawable.menu1pencil_sel);
			eraser.setImageResource(R.drawable.menu4eraser);
			mPaint.setImageResource(R.drawable.menu3bucket);
		}
	}



	/**
	 * A new adapter is created each time instead of swapping its data. row_index and
	 * listItemDefaultPos both become count - 1, for example 7 for the eight glitter entries, so
	 * the next bind applies that entry.
	 */
	public void refreshData(List<ColoringBookData> bottomColorList) {
		horizontalAdapter = new HorizontalAdapter(bottomColorList, getApplication());
		horizontal_recycler_view.setAdapter(horizontalAdapter);
		row_index = listItemDefaultPos = horizontalAdapter.getItemCount() - 1;
		horizontalAdapter.notifyDataSetChanged();

	}

	private void disableColorDrawer(DrawerLayout dr_layout) {
		dr_layout.setVisibility(View.GONE);
		dr_layout.setFocusable(false);
		dr_layout.setClickable(false);
		dr_layout.setEnabled(false);
	}

	private void enableColorDrawer(DrawerLayout dr_layout) {
		dr_layout.setVisibility(View.VISIBLE);
		dr_layout.setFocusable(true);
		dr_layout.setClickable(true);
		dr_layout.setEnabled(true);
	}

	/**
	 * Acts only when SELECTED_TOOL is 2, which the eraser leaves behind; picking a palette entry
	 * after erasing therefore switches back to the pen at BRUSH_SIZE with erasing off.
	 */
	private void brushSelectedOnClickButton() {
		if (MyConstant.SELECTED_TOOL == BRUSH) {
			menuSelectedClick(PEN);
			MyConstant.SELECTED_TOOL = PEN;
			MyConstant.strokeWidth = MyConstant.BRUSH_SIZE;
			MyConstant.erase = false;
		}
	}

	/**
	 * Scales the chosen picture to the display: the width loses an eighth, and when ads show the
	 * height loses a margin picked by getDensityName. Example: a 2340 x 1080 display gives width
	 * 2340 - 292 = 2048, and height 1080 maps to "xhdpi", so 1080 - 120 = 960.
	 */
	public void insertKidBitmap(final Bitmap kidBitmap) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;
		try {
			myDrawViewBook.kidBitmap = kidBitmap;
			int newSampleHeight = MyConstant.drawHeight;
			int orignalImageBitmapHeight = myDrawViewBook.kidBitmap.getHeight();
			int newSamplewidth = MyConstant.drawWidth;
			int orignalImageBitmapWidth = myDrawViewBook.kidBitmap.getWidth();

			// A purchase (buy choice 1 or play pass) removes the banner, so the picture keeps the
			// full display height.
			if (SharedPreference.getBuyChoice(this)==1  || SharedPreference.getBuyPlayPass(this)) {
				newWidth = width - (width / 8);
				newHeight = height;
			} else {
				// Leave room for the ad banner, depending on screen size
				switch (getDensityName()) {
					case "ldpi":
						newWidth = width - (width / 8);
						newHeight = height - 30;
						break;
					case "mdpi":
						newWidth = width - (width / 8);
						newHeight = height - 50;
						break;
					case "hdpi":
						newWidth = width - (width / 8);
						newHeight = height - 70;
						break;
					case "xhdpi":
						newWidth = width - (width / 8);
						newHeight = height - 120;
						break;
					case "xxhdpi":
						newWidth = width - (width / 8);
						newHeight = height - 150;
						break;
					case "xxxhdpi":
						newWidth = width - (width / 8);
						newHeight = height - 130;
						break;
				}
			}
			// newWidth and newHeight are static and start at 0; if no density case matched, they
			// keep their earlier values, and the picture is scaled only when both are positive.
			if (newHeight > 0 && newWidth > 0) {
				myDrawViewBook.kidBitmap = Bitmap.createScaledBitmap(myDrawViewBook.kidBitmap, newWidth, newHeight, true);
				myDrawViewBook.setKidsImage();

				if (MyConstant.selectedTool == -1) {
					MyConstant.selectedTool = PEN;
				}
			}
			MyConstant.SELECTED_TOOL = PEN;
			menuSelectedClick(BRUSH);
			MyConstant.erase = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Picks a bucket from the screen height in pixels alone: up to 480 gives "mdpi", 481 to 720
	 * gives "hdpi", 721 to 1080 gives "xhdpi" and above 1080 gives "xxhdpi".
	 */
	private String getDensityName() {
		int width = ScreenWH.getWidth(this);
		int height = ScreenWH.getHeight(this);

		if (height <= 480) {
			return "mdpi";
		} else if (height <= 720 && height > 480) {
			return "hdpi";
		} else if (height <= 1080 && height > 720) {
			return "xhdpi";
		} else if (height > 1080) {
			return "xxhdpi";
		}
		return "mdpi";
	}

	/**
	 * Paints the palette frame and top-left panel with color2, and selects the last entry of the
	 * list for the current TYPE_FILL; notifyDataSetChanged then lets the bind apply that entry's
	 * color or pattern.
	 */
	public void setDefaultColor() {
		MyConstant.DRAW_COLOR = ContextCompat.getColor(this, R.color.color2);
		horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.DRAW_COLOR);
		leftTop.setBackgroundColor(MyConstant.DRAW_COLOR);
		turnEraserToBrush();

		row_index = getFillTypeDate(MyConstant.TYPE_FILL).size() - 1;
		horizontalAdapter.notifyDataSetChanged();
	}


	public void turnEraserToBrush() {
		menuSelectedClick(PEN);
		MyConstant.SELECTED_TOOL = PEN;
		MyConstant.strokeWidth = MyConstant.BRUSH_SIZE;
		MyConstant.erase = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mediaPlayerSoundAndMusic.destroyMusic();
     /*
     * Release bitmaps
     * */


		if (drawActivity == this && myDrawViewBook.canvasBitmap != null) {
			myDrawViewBook.canvasBitmap.recycle();
			myDrawViewBook.canvasBitmap = null;
		}
		if (drawActivity == this && myDrawViewBook.kidBitmap != null) {
			myDrawViewBook.kidBitmap.recycle();
			myDrawViewBook.kidBitmap = null;
		}
	}

	/**
	 * Only updates toolbar icons. PEN selects the pencil, ERASER the eraser and PAINT the bucket;
	 * BRUSH and ZOOM show none selected, and SAVE, STICKER and NEW_PAGE change nothing.
	 */
	private void menuSelectedClick(int id) {
		switch (id) {
			case PEN:
				if (frstopenedpen) {
					frstopenedpen = false;
					pen.setImageResource(R.drawable.menu1pencil_sel);
					sound.setImageResource(R.drawable.but_10);
					eraser.setImageResource(R.drawable.menu4eraser);
					mPaint.setImageResource(R.drawable.menu3bucket);
				} else {
					pen.setImageResource(R.drawable.menu1pencil_sel);
					sound.setImageResource(R.drawable.but_10);
					eraser.setImageResource(R.drawable.menu4eraser);
					mPaint.setImageResource(R.drawable.menu3bucket);
				}


				break;
			case BRUSH:

			case ZOOM:
				pen.setImageResource(R.drawable.menu1pencil);
				sound.setImageResource(R.drawable.but_10);
				eraser.setImageResource(R.drawable.menu4eraser);
				mPaint.setImageResource(R.drawable.menu3bucket);
				break;
			case ERASER:
				pen.setImageResource(R.drawable.menu1pencil);
				sound.setImageResource(R.drawable.but_10);
				eraser.setImageResource(R.drawable.menu4eraser_sel);
				mPaint.setImageResource(R.drawable.menu3bucket);
				break;
			case PAINT:
				if (frstopenedpen) {
					frstopenedpen = false;
					mPaint.setImageResource(R.drawable.menu3bucket);
				} else {
					pen.setImageResource(R.drawable.menu1pencil);
					sound.setImageResource(R.drawable.but_10);
					eraser.setImageResource(R.drawable.menu4eraser);
					mPaint.setImageResource(R.drawable.menu3bucket_sel);
				}
				break;
		}
	}

	/**
	 * Finishes with a slide-out transition and then requests the interstitial, passing this
	 * finishing activity.
	 */
	private void finishActivityNoSave() {
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);
		finish();
		overridePendingTransition(0, R.anim.slide_out_left);
		MyAdmob.showInterstitial(this);
	}

	/**
	 * writePermission is read right after requestPermissionWrite returns. When a system prompt is
	 * shown instead, it is onRequestPermissionsResult that calls saveBitmap.
	 */
	private void saveBitmapOnBackPressed() {
		requestPermissionWrite();
		if (writePermission) {
			myDrawViewBook.setDrawingCacheEnabled(true);
			try {
				CapturePhotoUtils.insertImage(this, getContentResolver(), myDrawViewBook.getDrawingCache(), "drawing", "storage");
				mediaPlayer.playSound(R.raw.camera_click);
				finishActivityNoSave();
			} catch (Exception e) {
			}
			myDrawViewBook.destroyDrawingCache();
		}
	}

	/**
	 * The dialog is 8/9 of the screen height and a ninth wider than that: a height of 1080 gives
	 * 1080 - 120 = 960 and a width of 960 + 106 = 1066.
	 */
	public void createNewPageDialog() {
		int screenHeight = DisplayManager.getScreenHeight(this);
		int screenWidth = DisplayManager.getScreenWidth(this);

		int height = screenHeight - (screenHeight / 9);
		int width = height + (height / 9);
		try {
			// Any dialog still held in the shared field is dismissed first, so the field always
			// refers to the dialog just built.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			dialog = new Dialog(this, R.style.AlertDialogCustom);
			// The window is shown while not focusable and is made focusable only after show()
			// returns.
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			dialog.setContentView(R.layout.dialog_save_delete);
			Utils.hideNavigationDialog(dialog);
			ConstraintLayout bg_dialog = dialog.findViewById(R.id.bg_dialog);
			ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) bg_dialog.getLayoutParams();
			params1.height = height;
			params1.width = width;
			bg_dialog.setLayoutParams(params1);

			ImageView img = dialog.findViewById(R.id.picture);
			ImageView yes = dialog.findViewById(R.id.yes);
			ImageView no = dialog.findViewById(R.id.no);
			TextView textView = dialog.findViewById(R.id.msg);
			textView.setTypeface(Typeface.createFromAsset(getAssets(), "arlrdbd.ttf"));

			img.setImageResource(R.drawable.img_exit);
			textView.setText(getString(R.string.exit_picture_title));
			// The handler dismisses whatever the dialog field holds at click time, then clears the
			// canvas.
			yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					animateClick(v);
					mediaPlayer.playSound(R.raw.click);
					dialog.dismiss();
					myDrawViewBook.startNew();
				}
			});
			no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					animateClick(v);
					mediaPlayer.playSound(R.raw.click);
					dialog.dismiss();
				}
			});

			dialog.show();
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Hides the system bars again each time the window regains focus, for example after a
		// dialog closes.
		if (hasFocus) {
			HideNavigation.hideBackButtonBar(this);
		}
	}

	/**
	 * The exit confirmation uses the same layout and 8/9 sizing as the other dialogs; yes finishes
	 * the activity without saving the picture.
	 */
	public void savePageDialogOnBackPressed() {
		int m = DisplayManager.getScreenHeight(this);
		int n = DisplayManager.getScreenWidth(this);
		int h1 = m - (m / 9);
		int w1 = h1 + (h1 / 9);

		try {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			dialog = new Dialog(this, R.style.AlertDialogCustom);
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			dialog.setContentView(R.layout.dialog_save_delete);


			ConstraintLayout bg_dialog = dialog.findViewById(R.id.bg_dialog);
			ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) bg_dialog.getLayoutParams();
			params1.height = h1;
			params1.width = w1;
			bg_dialog.setLayoutParams(params1);


			ImageView img = dialog.findViewById(R.id.picture);
			ImageView yes = dialog.findViewById(R.id.yes);
			ImageView no = dialog.findViewById(R.id.no);
			TextView textView = dialog.findViewById(R.id.msg);
			textView.setTypeface(Typeface.createFromAsset(getAssets(), "arlrdbd.ttf"));
			img.setImageResource(R.drawable.img_exit);
			textView.setText(getString(R.string.exit_picture_title));
			yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					animateClick(v);
					mediaPlayer.playSound(R.raw.click);
					dialog.dismiss();
					finishActivityNoSave();
				}
			});
			no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					animateClick(v);
					mediaPlayer.playSound(R.raw.click);
					dialog.dismiss();
				}
			});

			dialog.show();

			// On API 30 and above the bars are hidden through WindowInsetsController and come back
			// briefly on a swipe; older versions use the immersive-sticky system UI flags instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				dialog.getWindow().setDecorFitsSystemWindows(false);
				WindowInsetsController ctl = dialog.getWindow().getInsetsController();
				if (ctl != null) {
					ctl.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
					ctl.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
				}
			} else {
				dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

			}
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Same dialog as the exit prompt, but with the save image and text; yes calls saveBitmap and
	 * the activity stays open.
	 */
	public void savePageDialog() {
		int m = DisplayManager.getScreenHeight(this);
		int n = DisplayManager.getScreenWidth(this);
		int h1 = m - (m / 9);
		int w1 = h1 + (h1 / 9);

		try {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			dialog = new Dialog(this, R.style.AlertDialogCustom);
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			dialog.setContentView(R.layout.dialog_save_delete);


			ConstraintLayout bg_dialog = dialog.findViewById(R.id.bg_dialog);
			ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) bg_dialog.getLayoutParams();
			params1.height = h1;
			params1.width = w1;
			bg_dialog.setLayoutParams(params1);


			ImageView img = dialog.findViewById(R.id.picture);
			ImageView yes = dialog.findViewById(R.id.yes);
			ImageView no = dialog.findViewById(R.id.no);
			TextView textView = dialog.findViewById(R.id.msg);
			textView.setTypeface(Typeface.createFromAsset(getAssets(), "arlrdbd.ttf"));

			img.setImageResource(R.drawable.img_save);
			textView.setText(getString(R.string.store_picture_title));
			yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					animateClick(v);
					mediaPlayer.playSound(R.raw.click);
					dialog.dismiss();
					saveBitmap();
				}
			});
			no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					animateClick(v);
					mediaPlayer.playSound(R.raw.click);
					dialog.dismiss();
				}
			});

			dialog.show();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				dialog.getWindow().setDecorFitsSystemWindows(false);
				WindowInsetsController ctl = dialog.getWindow().getInsetsController();
				if (ctl != null) {
					ctl.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
					ctl.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
				}
			} else {
				dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

			}
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the view's drawing cache as the image and inserts it through CapturePhotoUtils; a
	 * failure is silent. The cache is released afterward whether or not the insert worked.
	 */
	private void saveBitmap() {
		requestPermissionWrite();
		if (writePermission) {
			myDrawViewBook.setDrawingCacheEnabled(true);
			try {
				CapturePhotoUtils.insertImage(this, getContentResolver(), myDrawViewBook.getDrawingCache(), "drawing", "storage");
				mediaPlayer.playSound(R.raw.camera_click);
			} catch (Exception e) {
			}
			myDrawViewBook.destroyDrawingCache();
		}
	}


	/**
	 * Three routes. The upper-version callback grants at once. The dialog route shows this
	 * screen's explanation when the "never ask" flag is stored, and otherwise asks the system. The
	 * lower-version route asks the system for WRITE_EXTERNAL_STORAGE.
	 */
	public void requestPermissionWrite() {
		permissionRequest.requestPermissionWrite(new OnPermissionListener() {
			@Override
			public void onUpperVersionPermission(String[] permission) {
				writePermission = true;
				Log.v(TAG, "Permission is granted");
			}

			@Override
			public void onPermissionDialog(String[] permission) {
				if(sharedPreference.getStoragePermissionNever(DrawActivityColoringBook.this)){
					ShowDialogPermission(2);
				} else {
					ActivityCompat.requestPermissions(DrawActivityColoringBook.this, permission, CODE_REQUEST_PERMISSION);
				}
			}

			@Override
			public void onLowerVersionPermission(String[] mPermissions) {
					ActivityCompat.requestPermissions(DrawActivityColoringBook.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
					Log.v(TAG, "Permission is granted");
			}
		});
	}

	private final int CODE_TAKE_TO_SETTING = 1002;
	private final int CODE_REQUEST_PERMISSION = 1001;

	/**
	 * A denial counts as "never ask again" when the API is below 23 or no rationale should be
	 * shown, and that is stored for requestPermissionWrite. Any granted entry sets
	 * writePermission, and saveBitmap then retries the save.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case CODE_REQUEST_PERMISSION: {
				for (int i = 0, len = permissions.length; i < len; i++) {
					String permission = permissions[i];

					if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
						//Never ask again selected, or device policy prohibits the app from having that permission.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? true : !shouldShowRequestPermissionRationale(permission)) {
							sharedPreference.saveStoragePermissionNever(this, true);
						}
					}
					else{
						writePermission = true;
					}
				}
				if(writePermission){
					saveBitmap();
				}
			}
			break;
		}
	}



	/**
	 * Sized to the screen minus an eighth of its height and a fifth of its width: 1080 x 2340
	 * gives 945 x 1872. The dialog cannot be cancelled, so only its two buttons close it.
	 */
	private void ShowDialogPermission(int permissionFor) {

		int l = DisplayManager.getScreenHeight(this);
		int m = DisplayManager.getScreenWidth(this);
		int r = l / 8;
		int p = m / 5;

		int h1 = l - r;
		int w1 = m - p;

		FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params0.height = h1;
		params0.width = w1;
		params0.gravity = Gravity.CENTER;
		Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);

		dialog.setContentView(R.layout.storage_permission_layout);
		TextView textView = dialog.findViewById(R.id.msg);
		LinearLayout bg_dialog = dialog.findViewById(R.id.bg_dialog);
		LinearLayout permissionsLayout = dialog.findViewById(R.id.permissions_layout);
		RelativeLayout yesLayout = dialog.findViewById(R.id.dialogbtn_yes);
		RelativeLayout layoutNo = dialog.findViewById(R.id.dialogbtn_no);

		// Expects the second child of the yes layout to be a TextView; any other child type throws
		// ClassCastException here.
		TextView yesBtttnText = (TextView) yesLayout.getChildAt(1);
		yesBtttnText.setText(getString(R.string.next));
		permissionsLayout.setVisibility(View.VISIBLE);
		bg_dialog.setLayoutParams(params0);

		switch (permissionFor){
			case 1:
				textView.setText(getString(R.string.msg_save_coloring_pages));
				break;
			// Case 2 picks the message by API level: 33 and above, 30 to 32, or 29 and below.
			case 2:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

					textView.setText(getString(R.string.msg_save_coloring_pages4));

				} else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
					textView.setText(getString(R.string.msg_save_coloring_pagesMiddle));
				} else {

					textView.setText(getString(R.string.msg_save_coloring_pages2));
				}
				break;
		}

		// A short tap on yes only shows a toast; the real action needs a long press.
		yesLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				animateClick(v);
				Toast.makeText(DrawActivityColoringBook.this, getString(R.string.long_press), Toast.LENGTH_SHORT).show();
			}
		});

		layoutNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mediaPlayer.playSound(R.raw.click);
				animateClick(v);
				dialog.dismiss();
			}
		});

		yesLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				mediaPlayer.playSound(R.raw.click);
				animateClick(v);
				dialog.dismiss();
				// When the "never ask" flag is stored, the app-details settings screen is opened,
				// since a system prompt would not be shown; otherwise the system request is made
				// again.
				if(sharedPreference.getStoragePermissionNever(DrawActivityColoringBook.this)){
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					intent.setData(Uri.fromParts("package", getPackageName(), null));
					startActivityForResult(intent, CODE_TAKE_TO_SETTING);

				}
				else {

					ActivityCompat.requestPermissions(DrawActivityColoringBook.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, CODE_REQUEST_PERMISSION);
				}

				return true;
			}
		});

		dialog.show();
	}


	/**
	 * Registered in a field initializer, so registration happens during construction, before the
	 * activity starts, as registerForActivityResult requires.
	 */
	ActivityResultLauncher<Intent> permissionResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
		@Override
		public void onActivityResult(ActivityResult result) {
			if (result.getResultCode() == Activity.RESULT_OK) {
				Intent data = result.getData();
			}
		}
	});

	/**
	 * super is not called, so back only opens the exit dialog; the activity closes only through
	 * that dialog's yes.
	 */
	@Override
	public void onBackPressed() {
		savePageDialogOnBackPressed();
	}

	class paintClass2 implements DialogInterface.OnClickListener {
		final int kidBitmap;

		paintClass2(int kidBitmap) {
			this.kidBitmap = kidBitmap;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int which) {
			myDrawViewBook.startNew();
		}
	}

	class paintClass1 implements DialogInterface.OnClickListener {
		final int kidBitmap;

		paintClass1(int kidBitmap) {
			this.kidBitmap = kidBitmap;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int which) {
			// saveBitmap writes only if writePermission is already true; the canvas is cleared
			// right after either way.
			saveBitmap();
			myDrawViewBook.startNew();
		}
	}

	/**
	 * Non-static inner class, so it reads and writes the activity's row_index, listItemDefaultPos
	 * and ispatternClicked, and also reaches the views whose background it sets.
	 */
	public class HorizontalAdapter extends  RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
		List<ColoringBookData> horizontalList;
		Context context;

		public class MyViewHolder extends RecyclerView.ViewHolder {
			ImageView imageView, imageviewTick;

			public MyViewHolder(View itemView) {
				super(itemView);
				imageView =  itemView.findViewById(R.id.imageview);
				imageviewTick =  itemView.findViewById(R.id.imageviewTick);
			}
		}

		public HorizontalAdapter(List<ColoringBookData> horizontalList, Application context) {
			this.horizontalList = horizontalList;
			this.context = context;
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			View itemView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.vertical_menu, parent, false);

			return new MyViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(final MyViewHolder holder, final int position) {
			holder.imageView.setImageResource(horizontalList.get(position).getImageId());

			holder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps are ignored while a finger is on the canvas. Otherwise the tapped
					// position becomes row_index, and a full rebind moves the tick before the
					// choice is applied as a sticker, a pattern or a color.
					if(!DrawActivityColoringBook.myDrawViewBook.isTouching) {
						mediaPlayer.playSound(R.raw.click);
						closeAllDrawer();
						brushSelectedOnClickButton();
						row_index = position;
						notifyDataSetChanged();
						if (MyConstant.TYPE_FILL == MyConstant.TYPE_STICKER) {
							myDrawViewBook.addNewSticker(horizontalList.get(position).getImageId());
						} else {
							if (ispatternClicked) {
								myDrawViewBook.setPattern(horizontalList.get(position).getTxt());

							} else {
								// A plain color also tints the palette frame and the top-left
								// panel, so the current color stays in view.
								MyConstant.DRAW_COLOR = ContextCompat.getColor(context, horizontalList.get(position).colorId);
								myDrawViewBook.setPathColor(MyConstant.DRAW_COLOR);
								horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.DRAW_COLOR);
								leftTop.setBackgroundColor(MyConstant.DRAW_COLOR);
							}
						}
					}
				}
			});
			// Runs on every bind, but has an effect only while row_index still equals
			// listItemDefaultPos, which is the case right after refreshData or setDefaultColor.
			isDefaultPosition(row_index);
			setSelectedColorTick(holder, position);
		}

		/**
		 * Applies the default entry after a palette refresh: it restores the pen if the eraser was
		 * active, then sets the pattern or color of the entry at row_index. Example: after picking
		 * glitter, row_index 7 applies "g_11".
		 */
		private void isDefaultPosition(int position) {
			if (position == listItemDefaultPos) {
				brushSelectedOnClickButton();


				if (MyConstant.erase) {
					turnEraserToBrush();
				}
				if (ispatternClicked) {
					myDrawViewBook.setPattern(horizontalList.get(position).getTxt());

				} else {
					MyConstant.DRAW_COLOR = ContextCompat.getColor(context, horizontalList.get(position).colorId);
					myDrawViewBook.setPathColor(MyConstant.DRAW_COLOR);
					horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.DRAW_COLOR);
					leftTop.setBackgroundColor(MyConstant.DRAW_COLOR);
				}
			}
		}

		/**
		 * Stickers never show a tick. While a default is pending, the tick goes on the holder
		 * being bound at that moment and the pending default is cleared, so later binds tick only
		 * the position equal to row_index.
		 */
		private void setSelectedColorTick(MyViewHolder holder, int position) {
			if (MyConstant.TYPE_FILL == MyConstant.TYPE_STICKER) {
				holder.imageviewTick.setVisibility(View.INVISIBLE);
			} else if (listItemDefaultPos != -1) {
				if (row_index == listItemDefaultPos) {
					holder.imageviewTick.setVisibility(View.VISIBLE);
					listItemDefaultPos = -1;
				} else {
					holder.imageviewTick.setVisibility(View.INVISIBLE);
				}
			} else {
				if (row_index == position) {
					holder.imageviewTick.setVisibility(View.VISIBLE);
				} else {
					holder.imageviewTick.setVisibility(View.INVISIBLE);
				}
			}
		}

		@Override
		public int getItemCount() {
			return horizontalList.size();
		}
	}
}
