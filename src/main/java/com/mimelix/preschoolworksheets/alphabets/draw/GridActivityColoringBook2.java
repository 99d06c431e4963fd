/*
 * Shows a sideways-scrolling strip of pictures for the section chosen by
 * MainActivity.colingBookID, combining bundled images with pictures saved earlier in a private app
 * directory, and fetches new ones from a server when the screen opens. onCreate picks the id array
 * and directory name, fills the static imageList with bundled ids followed by stored file paths,
 * and hands that list to ImageAdapter2. A worker thread reads a count from a text file on the
 * server. Each numbered PNG not yet on disk is then requested through Volley, saved, appended to
 * imageList and pushed to the adapter. Buttons open DrawActivity with a blank or lined page, and a
 * long press toggles and persists the music or opens other screens.
 */
package com.mimelix.preschoolworksheets.alphabets.draw;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MediaPlayerSoundAndMusic;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MoreAppsActivity;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.tools.NetworkStats;
import com.mimelix.preschoolworksheets.alphabets.tools.RedirectManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

public class GridActivityColoringBook2 extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Static, so every instance and any code reading GridActivityColoringBook2.imageList share one
     * list. It holds string forms of bundled bitmap ids first, then absolute file paths.
     * loadLocalPic clears and rebuilds it, and download callbacks append to it.
     */
    public static ArrayList<String> imageList = new ArrayList<>();

    private Intent intent;
    public RecyclerView recyclerView;
    ImageAdapter2 adapter;
    private ImageView back, more, newpage, linesheet, iv_mute, iv_youtube, iv_rate;

    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    private MyMediaPlayer myMediaPlayer;
    public SharedPreference settingSp;
    FirebaseAnalytics mFireBaseAnalytics;

    /**
     * Count taken from the first line of the server's text file. It is written on the worker
     * thread and bounds the numbered downloads 1..max.
     */
    int max;

    /**
     * Created inside the download thread, so it stays null when there is no network or when
     * reading the count throws before that point; onDestroy checks for null.
     */
    RequestQueue requestQueue;
    /**
     * Text file under each section folder on the server; its first line must parse as an integer
     * count.
     */
    private final String txt_file = "0.txt";
    private final String img_file = "";

    private String file_url = "http://apps.example/wp-content/uploads/ABCTracing/";
    /**
     * Serves as both the private local directory name and the server subfolder, so every path
     * built from it depends on initList having set it.
     */
    private String dir = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_coloring_book2);
        file_url = "https://apps.example/wp-content/uploads/ABCTracing/";
        if (settingSp == null)
            settingSp = new SharedPreference("name_music", "key_music");

        // initList must run before loadLocalPic and checkTotalServerImages, because both read
        // MyConstant.selected_bitmapIds and dir. initIds must run before setvalueMusic and
        // loadLocalPic, which use iv_mute and recyclerView.
        initList();
        initIds();

        setvalueMusic();
        // Creates the music player that onStart, onPause and onDestroy call, so it has to run
        // during onCreate.
        initialize();
        //–––––––––––––Load –––––––––––
        //Load line Local Pictures
        loadLocalPic();

        // Runs only after loadLocalPic has created the adapter, because each finished download
        // calls adapter.refresh.
        checkTotalServerImages();

        if(SharedPreference.getBuyPlayPass(this)){
            more.setVisibility(View.INVISIBLE);
        }

    }


    private void initIds() {
        recyclerView = findViewById(R.id.recyclerView);

        back = findViewById(R.id.back);
        more = findViewById(R.id.btnMoreApps);
        newpage = findViewById(R.id.newsheet);
        linesheet = findViewById(R.id.linesheet);
        iv_mute = findViewById(R.id.mute);
        iv_youtube = findViewById(R.id.youtube);
        iv_rate = findViewById(R.id.btnRateUs);

        iv_rate.setOnClickListener(this);


        back.setOnClickListener(this);
        more.setOnClickListener(this);
        newpage.setOnClickListener(this);
        linesheet.setOnClickListener(this);
        iv_mute.setOnClickListener(this);
        iv_youtube.setOnClickListener(this);

        more.setOnLongClickListener(this);
        iv_mute.setOnLongClickListener(this);
        iv_youtube.setOnLongClickListener(this);
        iv_rate.setOnLongClickListener(this);


        recyclerView.setHasFixedSize(true);
        // Horizontal orientation with no reversal, so position 0 sits at the start and pictures
        // scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

    }

    //–––––––––––Firebase Log –––––––––
    private void FirebaseLog() {
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);
        String gameName = "";
        if (MainActivity.colingBookID == 24) {
            gameName = "Alphabets_Worksheets";
        } else if (MainActivity.colingBookID == 34) {
            gameName = "Numbers_Worksheets";
        } else if (MainActivity.colingBookID == 44) {
            gameName = "Shape_Worksheet";
        } else if (MainActivity.colingBookID == 51) {
            gameName = "Coloring";
        } else if (MainActivity.colingBookID == 61) {
            gameName = "Connecting";
        } else if (MainActivity.colingBookID == 71) {
            gameName = "Maze";
        }

        Bundle bundle = new Bundle();
        bundle.putString("Game_Name", gameName);
        mFireBaseAnalytics.logEvent("My_Game", bundle);
    }

    /**
     * Maps colingBookID to a bitmap-id array and a directory name; for example, 34 selects
     * bitmapIds_num_worksheet and "worksheet_number". Every matched branch clears the selected
     * sound ids. An id that matches neither chain leaves MyConstant.selected_bitmapIds and dir as
     * they were.
     */
    private void initList() {

        if (MainActivity.colingBookID == 24) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds__alpha_worksheet;

            MyConstant.selected_soundIds = null;
            dir = "worksheet_alphabet";
        } else if (MainActivity.colingBookID == 34) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_num_worksheet;

            MyConstant.selected_soundIds = null;
            dir = "worksheet_number";
        } else if (MainActivity.colingBookID == 44) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_shape_worksheet;

            MyConstant.selected_soundIds = null;
            dir = "worksheet_shapes";
        } else if (MainActivity.colingBookID == 45) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_shape_grid;

            MyConstant.selected_soundIds = null;
            dir = "shape_griddraw";
        } else if (MainActivity.colingBookID == 43) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_shape_drawing;

            MyConstant.selected_soundIds = null;
            dir = "shape_drawing";
        } else if (MainActivity.colingBookID == 51) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_col_worksheet;

            MyConstant.selected_soundIds = null;
            dir = "coloring";
        } else if (MainActivity.colingBookID == 61) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_connect_practice;

            MyConstant.selected_soundIds = null;
            dir = "connect";
        } else if (MainActivity.colingBookID == 71) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_maze_practice;

            MyConstant.selected_soundIds = null;
            dir = "maze";
        } else if (MainActivity.colingBookID == 74) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_maze_worksheet;

            MyConstant.selected_soundIds = null;
            dir = "maze_worksheet";
        }

        // Second, independent chain for ids 11 to 14; the ids differ from those above, so at most
        // one branch across both chains runs.
        if (MainActivity.colingBookID == 11) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_line_dots;

            MyConstant.selected_soundIds = null;
            dir = "line_dots";
        } else if (MainActivity.colingBookID == 12) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_line_lines;

            MyConstant.selected_soundIds = null;
            dir = "line_line";
        } else if (MainActivity.colingBookID == 13) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_lines_curves;

            MyConstant.selected_soundIds = null;
            dir = "line_curves";
        } else if (MainActivity.colingBookID == 14) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_lines_practice;

            MyConstant.selected_soundIds = null;
            dir = "worksheet_lines";
        }

    }

    private void loadLocalPic() {
        // Bundled images first, then the ones already downloaded

        imageList.clear();

        // Each id is turned into a trimmed string so it can share the list with file paths; with
        // 10 bundled ids, positions 0 to 9 are bundled and stored files start at 10.
        for (int i = 0; i < MyConstant.selected_bitmapIds.length; i++) {
            imageList.add(String.valueOf(MyConstant.selected_bitmapIds[i]).trim());
        }

        // Stored files are added after the bundled ids, so bundled positions never shift.
        loadPictures();

        adapter = new ImageAdapter2(GridActivityColoringBook2.this, imageList);
        recyclerView.setAdapter(adapter);

    }

    private void loadPictures() {
        // getDir creates the private directory when it is absent, so a first run lists an empty
        // directory rather than failing.
        File directory = new ContextWrapper(this).getDir(dir, Context.MODE_PRIVATE);
        if (directory.isDirectory()) {
            File[] listFiles = directory.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                // Walks the array from last to first, so files appear in the reverse of the order
                // listFiles returned; a null or empty listing adds nothing.
                for (int i = listFiles.length - 1; i >= 0; i--) {
                    String filter = listFiles[i].getAbsolutePath();
                    imageList.add(filter);
                }
            }
        }
    }


    private void checkTotalServerImages() {
        Log.d("dsds", "imageList.size(): " + imageList.size());
        // Network reads run on a new thread because Android rejects them on the main thread; any
        // UI work from here goes through centerToast.
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (NetworkStats.isNetworkAvailable(getApplicationContext())) {

                        URL url = new URL(file_url + dir + "/" + txt_file);
                        Log.d("Download_Testing", "url: " + file_url + dir + "/" + txt_file);
                        BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
                        try {

                        // Only the first line is read. A missing or non-numeric line throws, the
                        // catch below logs it, and nothing is downloaded.
                        max = Integer.parseInt(br.readLine());
                        Log.d("Download_Testing", "max: " + max);
                        requestQueue = Volley.newRequestQueue(GridActivityColoringBook2.this);
                        boolean isfirsttime = true;
                        // Example: if max is 5, this checks 1.png through 5.png; for colingBookID
                        // 44, 2.png is skipped and never requested.
                        for (int i = 1; i <= max; i++) {
                            if (MainActivity.colingBookID == 44 && i == 2)
                                continue;
                            String filename = i + ".png";
                            String filepath = checkifImageExists(filename);
                            // Only files missing from the private directory are requested, so
                            // reopening the screen fetches nothing already saved.
                            if (filepath == null) {
                                Log.d("dsds", "filepath: " + filepath + " filename: " + filename);
                                // The flag limits the downloading toast to one per run, however
                                // many files are missing.
                                if (isfirsttime) {
                                    isfirsttime = false;
                                    centerToast(getString(R.string.downloading));

                                }
                                startDownload(filename);
                            }


                        }

                        } finally {
                            // Runs even when an exception is thrown above, so the reader is closed.
                            br.close();
                        }

                    } else {
                        // Without a network, the user only sees a toast; the list keeps the local
                        // pictures.
                        centerToast(getString(R.string.cant_download));
                    }
                } catch (Exception e) {
                    // Catches bad URLs, read failures and parse errors alike; requests already
                    // queued keep running.
                    Log.d("Download_Testing", "error: " + e.toString());
                }
            }
        }).start();

    }


    private void centerToast(final String text) {
        // Posts to the main thread, because checkTotalServerImages calls this from its worker
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(GridActivityColoringBook2.this, text, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }


    /**
     * Builds the URL from file_url, dir and filename, then queues the request on requestQueue,
     * which the caller must already have created.
     */
    private void startDownload(final String filename) {
        String url = file_url + dir + "/" + filename;
        // Max width and height of 0 mean the bitmap is not scaled down. RGB_565 keeps no alpha
        // channel, so the saved PNG has none either.
        ImageRequest imageRequest = new ImageRequest(
                url,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        // Volley delivers responses on the main thread, so imageList and the
                        // adapter are updated there.
                        String string = saveBitmapToInternalStorage(response, filename);
                        Log.d("Download_Testing", "path: " + string);
                        // A null path means saving failed; the list is left alone and the missing
                        // file is requested again on the next open.
                        if (string != null && imageList != null) {
                            imageList.add(string);
                            adapter.refresh(imageList);
                        }
                    }
                },
                0,
                0,
                ImageView.ScaleType.CENTER_CROP,
                Bitmap.Config.RGB_565,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Log.d("Download_Testing", "onErrorResponse: " + error.toString());
                    }
                });
        requestQueue.add(imageRequest);

    }


    /**
     * Writes the bitmap as PNG to dir/filename, replacing any file with that name, and returns its
     * absolute path. It returns null on IOException. The inner finally closes the stream even when
     * compress or flush throws.
     */
    private String saveBitmapToInternalStorage(Bitmap bitmapImage, String filename) {
        File pictureFile = new File(new ContextWrapper(this).getDir(dir, Context.MODE_PRIVATE), filename);
        try {
            OutputStream pictureOS = new FileOutputStream(pictureFile);
            try {
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, pictureOS);
                pictureOS.flush();
            } finally {
                pictureOS.close();
            }
            return pictureFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    ///Check directory and return path of the image, or null if it is missing
    public String checkifImageExists(String imgName) {
        // Looks only in the private directory for the current dir; that directory is also what
        // loadPictures lists, so any file found here is already in imageList.
        File directory = new ContextWrapper(this).getDir(dir, Context.MODE_PRIVATE);
        File mypath = new File(directory, imgName);
        Log.d("ImagesActivity", " string " + mypath);

        if (mypath.exists()) {
            String path;
            path = mypath.getAbsolutePath();
            return path;
        }
        return null;
    }


    private void setvalueMusic() {
        // Copies the stored setting into the global MyConstant.MUSIC_SETTING and sets the matching
        // icon; it needs iv_mute from initIds.
        MyConstant.MUSIC_SETTING = settingSp.getSettingMusic(this);
        if (MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON) {
            iv_mute.setImageResource(R.drawable.music);
        } else {
            iv_mute.setImageResource(R.drawable.music_off);
        }
    }

    private void initialize() {

        // Resets the selected image to -1 and stores the screen size in MyConstant; ImageAdapter
        // sizes its tiles from widthInPixels.
        MyConstant.selectedImageFromBitmap = -1;
        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);
        myMediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();

        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.abcd);

    }


    public void finishActivity() {
        // Both the back button and the system back key come through here, so showNewApp is set on
        // every exit taken through them.
        MyConstant.showNewApp = true;
        this.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Music starts only when the setting is on, while onPause pauses it whatever the setting
        // is.
        if (MyConstant.MUSIC_SETTING)
            mediaPlayerSoundAndMusic.startMainMusic();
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
        // Null when the worker thread never created the queue; stop halts dispatch of requests
        // still waiting.
        if (requestQueue != null)
            requestQueue.stop();

        System.gc();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onClick(View view) {
        animateClicked(view);
        switch (view.getId()) {
            case R.id.back:
                myMediaPlayer.playSound(R.raw.click);
                finishActivity();
                break;
            // These four buttons only click and show a long-press hint; their real actions are in
            // onLongClick.
            case R.id.btnMoreApps:
            case R.id.youtube:
            case R.id.btnRateUs:
            case R.id.mute:
                myMediaPlayer.playSound(R.raw.click);
                centerToast(getString(R.string.long_press));
                break;
            case R.id.newsheet:
                myMediaPlayer.playSound(R.raw.colortouch1);
                // Static flag on GridActivityColoringBook, set before DrawActivity starts; the
                // linesheet case sets line the same way.
                GridActivityColoringBook.blank = true;
                intent = new Intent(GridActivityColoringBook2.this, DrawActivity.class);
                startActivity(intent);
                break;
            case R.id.linesheet:
                myMediaPlayer.playSound(R.raw.colortouch2);
                GridActivityColoringBook.line= true;
                intent = new Intent(GridActivityColoringBook2.this, DrawActivity.class);
                startActivity(intent);
                break;
        }

    }

    private void animateClicked(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        view.startAnimation(animation);
    }


    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.btnMoreApps:
                myMediaPlayer.playSound(R.raw.click);
                startActivity(new Intent(GridActivityColoringBook2.this, MoreAppsActivity.class));
                break;
            case R.id.btnRateUs:
                RedirectManager.rateUs(getApplicationContext());
                break;
            case R.id.mute:
                // Flips the setting, persists it, and updates the icon and music together, so the
                // global value, the stored value and the sound stay in step.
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
                RedirectManager.openYoutube(this);
                break;
        }
        // Returns true for every view, which marks each long press as consumed.
        return true;
    }
}
