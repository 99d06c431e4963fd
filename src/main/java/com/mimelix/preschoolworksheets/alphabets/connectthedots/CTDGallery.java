/*
 * Shows a horizontal gallery of connect-the-dots sheets. The gallery holds three bundled drawables
 * for the chosen level, plus PNGs kept in a private app directory; any missing PNGs are fetched
 * from a server. onCreate reads the level and drag flags from the intent, wires the buttons and
 * music, and fills ctdList before the adapter is built. A worker thread reads a count from a text
 * index file and queues a Volley ImageRequest for each missing numbered sheet; each response is
 * saved, appended to the shared ctdList and pushed to the adapter. Toolbar taps only animate and
 * show a hint, and their actions run on long press, while the two sheet buttons open DrawActivity
 * with a blank or lined page.
 */
package com.mimelix.preschoolworksheets.alphabets.connectthedots;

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
import com.mimelix.preschoolworksheets.alphabets.MainActivity;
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
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

public class CTDGallery extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener  {
   public RecyclerView recyclerView;

    private CTDAdapter ctdAdapter;
    /**
     * Mixed list: the bundled sheets appear as resource ids turned into strings, and stored or
     * downloaded sheets as absolute file paths; the adapter receives this same list.
     */
    private ArrayList<String> ctdList;
    private ImageView back, more, newpage, linesheet, iv_mute, iv_youtube, iv_rate;

    /**
     * Highest sheet number named by the server index file; it is written on the download worker
     * thread.
     */
    int max = 0;
    /**
     * Base address that the level directory and file name are appended to, both for the index file
     * and for each image.
     */
    private String file_url = "https://worksheets.example/wp-content/uploads/ABCTracing/";
    private final String txt_file = "0.txt";
    public SharedPreference settingSp;
    private MyMediaPlayer myMediaPlayer;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    private RequestQueue requestQueue;

    FirebaseAnalytics mFireBaseAnalytics;

    private Intent intent;

    /**
     * isItEasy keeps false only until initIds reads the extra, which then defaults to true when
     * the intent lacks it.
     */
    boolean isItDrag = false, isItEasy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_t_d_gallery);

        // The drag flag is read once here and handed to the adapter below.
        if (getIntent() != null) {
            isItDrag = getIntent().getBooleanExtra("isItDrag", false);
        }

        file_url = "https://worksheets.example/wp-content/uploads/ABCTracing/";
        if(settingSp == null)
        {
            settingSp = new SharedPreference("name_music", "key_music");

        }

        // Views must be found before setvalueMusic, which sets the mute icon on iv_mute.
        initIds();
        //sound
        setvalueMusic();
        initialize();

        //Hide More Apps if PlayPass Purchased
        if (SharedPreference.getBuyPlayPass(this)) {
            more.setVisibility(View.INVISIBLE);
        }

        myMediaPlayer=new MyMediaPlayer(this);
        // The queue must exist before loadPictures starts the worker thread, because that thread
        // calls startDownload, which adds to this queue.
        requestQueue = Volley.newRequestQueue(this);

        MainActivity.colingBookID = 62;
        MyConstant.fromGridActivityColoringBook = true;
        MyConstant.selectedTool = 1;


        // The second call finds the views again and rereads isItEasy, which loadPictures uses to
        // pick the level.
        initIds();
        loadPictures();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter is created after loadPictures has filled ctdList. Volley delivers responses
        // on the main thread, which is busy running onCreate, so a download callback cannot reach
        // the still-null ctdAdapter.
        ctdAdapter = new CTDAdapter(this, ctdList, isItDrag, isItEasy, 3);
        recyclerView.setAdapter(ctdAdapter);
        ctdAdapter.addOnItemTouchListener(new CTDAdapter.OnItemTouchListener() {
            @Override
            public void onLockedMazeTouched() {

            }
        });
    }

    private void initIds() {

        recyclerView = findViewById(R.id.ctd_recyclerView);

        back = findViewById(R.id.ctd_back);
        more = findViewById(R.id.ctd_btnMoreApps);
        newpage = findViewById(R.id.ctd_newsheet);
        linesheet = findViewById(R.id.ctd_linesheet);
        iv_mute = findViewById(R.id.ctd_mute);
        iv_youtube = findViewById(R.id.ctd_youtube);
        iv_rate = findViewById(R.id.ctd_btnRateUs);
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

        Intent i = getIntent();
        if (i != null) {
            // With no extra present, the easy level is chosen.
            isItEasy = i.getBooleanExtra("isItEasy", true);
        }
    }

    private void FirebaseLog() {
        // Obtain the FirebaseAnalytics instance.
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundleAnalytics = new Bundle();
        bundleAnalytics.putString("Game_Name", "Color_By_Number");
        mFireBaseAnalytics.logEvent("My_Game", bundleAnalytics);
    }

    /**
     * Posts to the UI thread, so the download worker thread can call it directly.
     */
    private void centerToast(final String string) {
        CTDGallery.this.runOnUiThread(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(CTDGallery.this, string, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
    private void setvalueMusic() {
        // Loads the saved music choice into the shared MyConstant field, which onStart,
        // onLongClick and other screens then read.
        MyConstant.MUSIC_SETTING = settingSp.getSettingMusic(this);
        if(MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON)
        {

            iv_mute.setImageResource(R.drawable.music);
        }
        else
        {
            iv_mute.setImageResource(R.drawable.music_off);
        }

    }

    private void initialize() {

        // -1 clears any earlier image choice, so no sheet counts as selected when this screen
        // opens.
        MyConstant.selectedImageFromBitmap = -1;
        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);


        //load sound
        myMediaPlayer=new MyMediaPlayer(this);
        //init Media Player
        mediaPlayerSoundAndMusic=new MediaPlayerSoundAndMusic();
        // Prepares the background track that onStart starts and onPause pauses.
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.abcd);

    }

    public void finishActivity() {
        // Sets the shared flag before closing, so the screen underneath can see it.
        MyConstant.showNewApp = true;
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Music starts only when MUSIC_SETTING is true, so a muted choice stays silent after
        // returning to this screen.
        if(MyConstant.MUSIC_SETTING) {
            mediaPlayerSoundAndMusic.startMainMusic();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the bars stay hidden after coming back from DrawActivity or
        // another screen.
        HideNavigation.hideBackButtonBar(this);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with onStart, so the track does not keep playing while another screen is in
        // front.
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayerSoundAndMusic.destroyMusic();
        // Stopping the queue drops requests still waiting, so sheets not yet saved are fetched
        // again on the next visit.
        requestQueue.stop();
        System.gc();
    }

    @Override
    public void onClick(View v) {
        animateClicked(v);
                switch (v.getId()) {
                    case R.id.ctd_back:
                        myMediaPlayer.playSound(R.raw.click);
                        finishActivity();
                        break;

                    // A plain tap on these buttons only plays a click and shows a long-press hint;
                    // the real actions are in onLongClick.
                    case R.id.ctd_btnMoreApps:
                    case R.id.ctd_mute:
                        myMediaPlayer.playSound(R.raw.click);
                        String long_string = getString(R.string.longpress);
                        centerToast(long_string);
                        break;
                    case R.id.ctd_youtube:
                    case R.id.ctd_btnRateUs:
                        myMediaPlayer.playSound(R.raw.click);
                        Toast.makeText(CTDGallery.this, R.string.longpress, Toast.LENGTH_LONG).show();
                        break;
                    case R.id.ctd_newsheet:
                        myMediaPlayer.playSound(R.raw.colortouch1);
                        // Both sheet buttons reset the selected image to -1 and set one static
                        // flag on GridActivityColoringBook, blank or line, before opening
                        // DrawActivity.
                        MyConstant.selectedImageFromBitmap = -1;
                        GridActivityColoringBook.blank = true;
                        intent = new Intent(this, DrawActivity.class);
                        startActivity(intent);

                        break;

                    case R.id.ctd_linesheet:
                        myMediaPlayer.playSound(R.raw.colortouch2);
                        MyConstant.selectedImageFromBitmap = -1;
                        GridActivityColoringBook.line = true;
                        intent = new Intent(this, DrawActivity.class);
                        startActivity(intent);

                        break;
                    default:
                        break;
                }

    }

    private void animateClicked(View v) {
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(animation1);
    }


    @Override
    public boolean onLongClick(View v) {

        // Returning true consumes the long press, so Android does not also fire onClick and show
        // the hint after the action.
        switch (v.getId()) {
            case R.id.ctd_btnMoreApps:
                myMediaPlayer.playSound(R.raw.click);
                Intent i = new Intent(this, MoreAppsActivity.class);
                startActivity(i);
                break;
            case R.id.ctd_btnRateUs:
                RedirectManager.rateUs(getApplicationContext());
                break;

            case R.id.ctd_mute:

                // Flips the setting, saves it through settingSp and updates both the icon and
                // playback, so the three never disagree.
                if (MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON) {
                    iv_mute.setImageResource(R.drawable.music_off);
                    MyConstant.MUSIC_SETTING=MyConstant.MUSIC_OFF;
                    settingSp.saveSettingMusic(this,MyConstant.MUSIC_SETTING);
                    mediaPlayerSoundAndMusic.pauseMainMusic();
                } else {
                    iv_mute.setImageResource(R.drawable.music);
                    MyConstant.MUSIC_SETTING=MyConstant.MUSIC_ON;
                    settingSp.saveSettingMusic(this,MyConstant.MUSIC_SETTING);
                    mediaPlayerSoundAndMusic.startMainMusic();
                }

                break;
            case R.id.ctd_youtube:
                RedirectManager.openYoutube(getApplicationContext());
                break;
            default:
                break;
        }

        return true;
    }

    private void loadPictures() {

        // A new list is built here, so ctdList holds only the current level's entries.
        ctdList = new ArrayList<>();
        String pic_directory;
        // bundled sheets are listed by their resource ids
        if (isItEasy) {

            ctdList.add(String.valueOf(R.drawable.ctd_easy_1));
            ctdList.add(String.valueOf(R.drawable.ctd_easy_2));
            ctdList.add(String.valueOf(R.drawable.ctd_easy_3));
            // Names the private directory for this level; the same name is also the folder on the
            // server.
            pic_directory = "connect_easy1";
        } else {
            ctdList.add(String.valueOf(R.drawable.ctd_hard_1));
            ctdList.add(String.valueOf(R.drawable.ctd_hard_2));
            ctdList.add(String.valueOf(R.drawable.ctd_hard_3));
            pic_directory = "connect_hard1";
        }

        final String directory = pic_directory;
        // The check runs on a worker thread and returns at once, so loadDownloaded lists the files
        // already stored, and new downloads are appended later.
        checkTotalServerImages(directory);
        loadDownloaded(directory);
    }

    private void checkTotalServerImages(final String directory) {
        Log.d("dsds", "ran");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    boolean isOnline = NetworkStats.isNetworkAvailable(getApplicationContext());

                    if (isOnline) {
                        // The index file sits in the level folder on the server, joined as base +
                        // directory + "/" + 0.txt.
                        URL file_url_final = new URL(file_url + directory + "/" + txt_file);
                        Log.d("Download_Testing", "url: " + file_url + directory + "/" + txt_file);
                        BufferedReader br = new BufferedReader(new InputStreamReader(file_url_final.openStream()));
                        try {
                        // The first line must be a whole number. A missing line makes
                        // parseInt(null) throw NumberFormatException, which the outer catch logs,
                        // so nothing is downloaded.
                        max = Integer.parseInt(br.readLine());
                        Log.d("Download_Testing", "max: " + max);
                        boolean isItFirst = true;
                        // sheets from 4 up to max are fetched from the server if not stored yet
                        for (int i = 4; i <= max; i++) {
                            String image_name = i + ".png";
                            if (checkifImageExists(directory, image_name) == null) {
                                // The downloading toast is shown once, before the first missing
                                // file, not once per file.
                                if (isItFirst) {
                                    isItFirst = false;

                                    centerToast(getString(R.string.downloading));
                                }

                                // Only queues the request; the file is saved later in the response
                                // callback, so a file still in flight looks missing to a later
                                // check.
                                startDownload(directory, image_name);
                            }
                        }
                        } finally {
                            br.close();
                        }
                    } else {
                        // Offline, nothing is fetched, and the gallery shows only the bundled
                        // sheets and files already stored.
                        centerToast(getString(R.string.cant_download));
                    }
                } catch (Exception e) {
                    Log.d("Download_Testing", "error: " + e.toString());
                }
            }
        });
        thread.start();
    }

    public String checkifImageExists(String directory_name, String imageName) {
        ContextWrapper cw = new ContextWrapper(this);
        // getDir creates the private directory if needed, so the lookup works even on first run.
        File directory = cw.getDir(directory_name, Context.MODE_PRIVATE);
        File file = new File(directory, imageName);

        Log.d("ImagesActivity", " string " + file);
        if (file.exists()) {
            // Returns the absolute path when the file exists, or null when it does not.
            return file.getAbsolutePath();
        } else
            return null;
    }

    private String saveBitmapToInternalStorage(Bitmap bitmapImage, String directory_name, String imageName) {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(directory_name, Context.MODE_PRIVATE);
        // An existing file of the same name is overwritten.
        File mypath = new File(directory, imageName);
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return mypath.getAbsolutePath();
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

        // Reached only after an IOException, so callers treat null as a failed save.
        return null;
    }

    private void loadDownloaded(String pic_directory) {
        ContextWrapper cw = new ContextWrapper(CTDGallery.this);
        File directory = cw.getDir(pic_directory, Context.MODE_PRIVATE);
        // Adds every entry in the level directory to ctdList after the bundled sheets.
        if (directory.isDirectory()) {
            // List all the files and directories
            File[] files = directory.listFiles();
            if (files != null && files.length > 0) {
                int size = files.length;
                // Walks the listFiles result from last to first. listFiles gives no fixed order,
                // so the on-screen order of stored sheets depends on the file system.
                for (int i = size - 1; i >= 0; i--) {
                    String path = String.valueOf(files[i].getAbsolutePath());

                    ctdList.add(path);

                }
            }
        }
    }

    private void startDownload(final String pic_directory, final String filename) {
        String filepath = file_url;
        String imageUrl = filepath + pic_directory + "/" + filename;
        // Width and height of 0 ask Volley for the full-size image, decoded as RGB_565.
        ImageRequest imageRequest = new ImageRequest(imageUrl,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        if (bitmap != null) {
                            String path = saveBitmapToInternalStorage(bitmap, pic_directory, filename);

                            Log.d("Download_Testing", "path: " + path);
                            // Only sheets saved to disk are shown. After refresh the new path sits
                            // at the end of the list that loadDownloaded filled.
                            if (path != null) {
                                BitmapFactory.decodeFile(path);
                                ctdList.add(path);
                                ctdAdapter.refresh(ctdList);

                            }


                        }
                    }
                },
                0, 0,
                ImageView.ScaleType.CENTER_CROP,
                Bitmap.Config.RGB_565,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed download is only logged; it is tried again the next time the
                        // screen opens, since the file is still missing.
                        error.printStackTrace();
                        Log.d("Download_Testing", "onErrorResponse: " + error.toString());
                    }
                });

        // All files share the one request queue of this screen.
        requestQueue.add(imageRequest);
    }


}
