/*
 * Lists the easy or hard maze sheets, chosen by the isItEasy intent extra, and adds mazes
 * downloaded into app-private storage. onCreate must read that extra (initIds) before
 * loadPictures, and must store the screen size in MyConstant (initialize) before MazeAdapter is
 * built. loadPictures puts three bundled drawable ids first and starts a worker thread. That
 * thread reads the server's count file and queues each missing image from 4 upward on one Volley
 * queue. loadPictures then appends the files already saved in app_maze_easy or app_maze_hard. Each
 * finished download is written to that directory on the main thread, appended to mazeList and
 * pushed to the adapter. The top-bar buttons act on long press, while a short tap only shows a
 * hint.
 */
package com.mimelix.preschoolworksheets.alphabets.maze;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.mimelix.preschoolworksheets.alphabets.MediaPlayerSoundAndMusic;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MoreAppsActivity;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawActivity;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook;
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
import java.net.URL;
import java.util.ArrayList;

public class MazeGallery extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {
    private Intent intent;
    public RecyclerView recyclerView;
    private MazeAdapter mazeAdapter;
    private ArrayList<String> mazeList;
    private MyMediaPlayer myMediaPlayer;
    private ImageView back, more, iv_mute, iv_youtube, iv_rate, newpage, linesheet;

    /**
     * Created in onCreate if still null; reads and saves the music on/off setting.
     */
    public SharedPreference settingSp;

    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;

    /**
     * Base of every download location; a maze directory and a file name are appended to it.
     */
    private String file_url = "https://downloads.example/wp-content/uploads/ABCTracing/";
    /**
     * Name of the text file whose first line gives the highest maze number on the server.
     */
    private final String txt_file = "0.txt";
    /**
     * Replaced from the intent in initIds, where a missing extra means easy.
     */
    boolean isItEasy = false;

    /**
     * Written by the download thread from the count file; the check loop runs up to it.
     */
    int max;

    //firebase analytics
    FirebaseAnalytics mFireBaseAnalytics;

    /**
     * One Volley queue for all maze downloads. It is created in onCreate before loadPictures
     * starts the thread that fills it, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maze_gallery);

        file_url = "https://downloads.example/wp-content/uploads/ABCTracing/";


        if (settingSp == null) {
            settingSp = new SharedPreference("name_music", "key_music");
        }


        // initIds must run before loadPictures, because it sets isItEasy from the intent, and both
        // it and setvalueMusic need the views it looks up.
        initIds();
        setvalueMusic();

        // Stores the screen width in MyConstant, which the MazeAdapter constructor reads to size
        // its items.
        initialize();

        myMediaPlayer = new MyMediaPlayer(this);

        // Looks up the views and sets the listeners a second time, and re-reads isItEasy from the
        // same intent.
        initIds();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Fills mazeList before the adapter exists. Download responses that touch mazeAdapter are
        // posted to the main thread, so they cannot run until onCreate has returned and the
        // adapter is set.
        loadPictures();

        if (SharedPreference.getBuyPlayPass(this))
            more.setVisibility(View.INVISIBLE);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A localSize of 3 matches the three bundled entries that loadPictures puts first.
        mazeAdapter = new MazeAdapter(this, mazeList, isItEasy, 3);

        recyclerView.setAdapter(mazeAdapter);

        // The listener body is empty, so tapping a locked maze only bounces the item and plays the
        // adapter's sound.
        mazeAdapter.addOnItemTouchListener(new MazeAdapter.OnItemTouchListener() {
            @Override
            public void onLockedMazeTouched() {

            }
        });


    }

    private void initIds() {

        recyclerView = findViewById(R.id.maze_recyclerView);
        back = findViewById(R.id.maze_back);
        more = findViewById(R.id.maze_btnMoreApps);
        newpage = findViewById(R.id.maze_newsheet);
        linesheet = findViewById(R.id.maze_linesheet);
        iv_mute = findViewById(R.id.maze_mute);
        iv_youtube = findViewById(R.id.maze_youtube);
        iv_rate = findViewById(R.id.maze_btnRateUs);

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

        // getBooleanExtra defaults to true, so without the extra the easy set is shown.
        Intent intent = getIntent();
        if (intent != null) {
            isItEasy = intent.getBooleanExtra("isItEasy", true);
        }
    }

    private void centerToast(String msg) {
        // Posted with runOnUiThread because checkTotalServerImages calls it from its worker
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(MazeGallery.this, msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

    }

    //-- show the music icon for the saved setting
    private void setvalueMusic() {
        // Copies the saved setting into MyConstant.MUSIC_SETTING, which onStart and the mute long
        // press read.
        MyConstant.MUSIC_SETTING = settingSp.getSettingMusic(this);

        if (MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON) {
            iv_mute.setImageResource(R.drawable.music);
        } else {
            iv_mute.setImageResource(R.drawable.music_off);
        }
    }

    private void initialize() {
        // Resets the selected image index and stores the screen size in MyConstant before the
        // adapter reads it.
        MyConstant.selectedImageFromBitmap = -1;
        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);

        myMediaPlayer = new MyMediaPlayer(MazeGallery.this);

        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        // Prepares the background track; it is started in onStart, paused in onPause and released
        // in onDestroy.
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.abcd);


    }

    public void finishActivity() {
        MyConstant.showNewApp = true;
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Music restarts on each start only when the saved setting is on.
        if (MyConstant.MUSIC_SETTING) {
            mediaPlayerSoundAndMusic.startMainMusic();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume, not only at creation.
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
        // Stops the Volley queue, so requests still waiting are not dispatched after the activity
        // is destroyed.
        requestQueue.stop();

        System.gc();
    }

    @Override
    public void onClick(View view) {

        animateClicked(view);
        // Back, line sheet and new sheet act on a short tap; the other four buttons only show the
        // long-press hint and act in onLongClick.
        switch (view.getId()) {

            case R.id.maze_back: {
                myMediaPlayer.playSound(R.raw.click);
                finishActivity();
                break;
            }

            case R.id.maze_linesheet: {
                myMediaPlayer.playSound(R.raw.colortouch2);
                // Sets a static flag on GridActivityColoringBook before DrawActivity starts. The
                // line sheet passes isItEasy false, and the blank sheet below passes true.
                GridActivityColoringBook.line = true;
                intent = new Intent(this, DrawActivity.class);
                intent.putExtra("isItEasy", false);
                startActivity(intent);
                break;
            }

            case R.id.maze_newsheet: {
                myMediaPlayer.playSound(R.raw.colortouch1);
                GridActivityColoringBook.blank = true;
                intent = new Intent(this, DrawActivity.class);
                intent.putExtra("isItEasy", true);
                startActivity(intent);
                break;
            }

            case R.id.maze_youtube:
            case R.id.maze_btnMoreApps:
            case R.id.maze_btnRateUs:
            case R.id.maze_mute: {
                myMediaPlayer.playSound(R.raw.click);
                centerToast(getString(R.string.longpress));
                break;
            }
        }
    }

    private void animateClicked(View v) {
        Animation anim;
        anim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);

        v.startAnimation(anim);
    }


    @Override
    public boolean onLongClick(View view) {

        // Returns true for every view, so each long press is consumed and onClick does not also
        // fire for it.
        switch (view.getId()) {
            case R.id.maze_btnMoreApps: {
                myMediaPlayer.playSound(R.raw.click);
                startActivity(new Intent(this, MoreAppsActivity.class));
                break;
            }

            case R.id.maze_btnRateUs: {
                RedirectManager.rateUs(getApplicationContext());
                break;
            }

            case R.id.maze_mute: {
                // Toggles the setting, swaps the icon, saves the new value and pauses or starts
                // the music to match.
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
            }

            case R.id.maze_youtube: {

                RedirectManager.openYoutube(getApplicationContext());
                break;
            }


        }

        return true;
    }


    private void loadPictures() {
        String folder;
        // mazeList starts with the three bundled drawable ids as strings. MazeAdapter never reads
        // those as paths, since positions below its localSize of 3 use getResId on the maze_easy_
        // or maze_hard_ name instead.
        mazeList = new ArrayList<String>();
        if (isItEasy) {
            folder = "maze_easy";
            mazeList.add(String.valueOf(com.mimelix.preschoolworksheets.alphabets.R.drawable.maze_easy_1));
            mazeList.add(String.valueOf(com.mimelix.preschoolworksheets.alphabets.R.drawable.maze_easy_2));
            mazeList.add(String.valueOf(com.mimelix.preschoolworksheets.alphabets.R.drawable.maze_easy_3));
        } else {
            folder = "maze_hard";
            mazeList.add(String.valueOf(com.mimelix.preschoolworksheets.alphabets.R.drawable.maze_hard_1));
            mazeList.add(String.valueOf(com.mimelix.preschoolworksheets.alphabets.R.drawable.maze_hard_2));
            mazeList.add(String.valueOf(com.mimelix.preschoolworksheets.alphabets.R.drawable.maze_hard_3));
        }
        // The server check runs on its own thread while loadDownloaded fills the list
        // synchronously. New files are written only in main-thread responses after onCreate, so a
        // file saved by this run cannot also be picked up by loadDownloaded.
        checkTotalServerImages(folder);
        loadDownloaded(folder);
    }

    private void checkTotalServerImages(String directory) {
        Log.d("dsds", "ran");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (NetworkStats.isNetworkAvailable(getApplicationContext())) {
                        // Reads only the first line of the count file, the highest maze number. A
                        // missing or non-numeric line throws, and the outer catch just logs it.
                        URL url = new URL(file_url + directory + "/" + txt_file);
                        Log.d("Download_Testing", "url: " + file_url + directory + "/" + txt_file);
                        try (BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()))) {
                        max = Integer.parseInt(br.readLine());
                        Log.d("Download_Testing", "max: " + max);
                        boolean notified = true;
                        // Numbering starts at 4 because 1 to 3 are bundled. With max 6 it checks
                        // 4.png, 5.png and 6.png; with max below 4 nothing is checked.
                        for (int index = 4; index <= max; index++) {
                            //check if image already exists in mobile
                            String image_path_string = index + ".png";
                            String s = checkifImageExists(directory, image_path_string);
                            //if no image transfer image from server
                            if (s == null) {
                                // Shows the downloading toast once per run, on the first missing
                                // file.
                                if (notified) {
                                    notified = false;

                                    centerToast(getString(R.string.downloading));
                                }
                                // Only queues the request; the file is written later in
                                // onResponse, on the main thread.
                                startDownload(directory, image_path_string);
                            }


                        }
                        }
                    } else {
                        // Without a network there is a toast and no download, but files already
                        // saved still appear through loadDownloaded.
                        centerToast(getString(R.string.cant_download));
                    }
                } catch (Exception e) {
                    Log.d("Download_Testing", "error: " + e.toString());
                }

            }
        }).start();
    }


    //return sting path if image exits
    public String checkifImageExists(String directory, String imageName) {

        // Looks in the app-private directory app_<directory>, which getDir creates if it is
        // missing, and returns the file's absolute path or null.
        ContextWrapper cw = new ContextWrapper(this);
        File directoryfold = cw.getDir(directory, Context.MODE_PRIVATE);
        File file = new File(directoryfold, imageName);
        Log.d("ImagesActivity", " string " + file);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

    private void startDownload(final String pic_directory, final String filename) {
        String url = file_url + pic_directory + "/" + filename;
        // All downloads share one Volley queue. The response is delivered on the main thread,
        // which is where mazeList and the adapter are changed.
        RequestQueue queue = requestQueue;
        // A maxWidth and maxHeight of 0 keep the image at its decoded size, and RGB_565 stores two
        // bytes per pixel with no alpha.
        ImageRequest imageRequest = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if (bitmap != null) {
                    // The image is saved first, and only a path that was written gets appended, so
                    // each new list entry names a file on disk.
                    String path = saveBitmapToInternalStorage(bitmap, pic_directory, filename);

                    Log.d("Download_Testing", "path: " + path);
                    if (path != null) {
                        Bitmap bitmapfromInternal = BitmapFactory.decodeFile(path);
                        // mazeList is the list the adapter already holds, so refresh re-sets the
                        // same object and redraws every item.
                        mazeList.add(path);
                        mazeAdapter.refresh(mazeList);

                    }
                }
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("Download_Testing", "onErrorResponse: " + error.toString());
            }
        });
        queue.add(imageRequest);
    }

    //saves the downloaded image to the app-private directory and returns its path
    private String saveBitmapToInternalStorage(Bitmap bitmapImage, String directory, String filename) {

        // app-private directory app_<directory>
        ContextWrapper cw = new ContextWrapper(this);
        File directoryfold = cw.getDir(directory, Context.MODE_PRIVATE);
        File file = new File(directoryfold, filename);
        FileOutputStream fos = null;
        // On an IOException, null is returned and the stream is closed. The caller then
        // skips adding the entry.
        try {
            fos = new FileOutputStream(file);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }


    private void loadDownloaded(String directory) {
        // app-private directory app_<directory>
        ContextWrapper cw = new ContextWrapper(this);
        File directoryfold = cw.getDir(directory, Context.MODE_PRIVATE);

        // getDir creates the directory if needed. If listFiles still returns null or nothing, the
        // list keeps only the bundled entries.
        if (directoryfold.isDirectory()) {
            File[] files = directoryfold.listFiles();

            if (files != null && files.length > 0) {
                // listFiles gives no guaranteed order, and files are appended from last to first.
                // The adapter therefore takes each maze's number from its file name through
                // getMazeNo, not from its list position.
                for (int x = files.length - 1; x >= 0; x--) {
                    mazeList.add(String.valueOf(files[x].getAbsolutePath()));
                }
            }
        }
    }

}
