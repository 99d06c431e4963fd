/*
 * Builds a horizontally scrolling gallery of drawing lessons and keeps it in step with lessons
 * downloaded from a server. onCreate calls initIds and then loadListItems. loadListItems fills the
 * static list with fourteen bundled lessons, then with lessons already saved in private storage.
 * It then starts a background thread (checkServerItems) that fetches a JSON index (readJson) and
 * queues a Volley image request for each missing image (startDownload). Each downloaded bitmap is
 * written to disk, and refreshList appends a lesson once its folder holds every image. Taps on the
 * toolbar buttons only show a hint; long presses perform the actual actions.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.how_to_draw;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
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
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MoreAppsActivity;
import com.mimelix.preschoolworksheets.alphabets.learndraw.R;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.tools.JsonManager;
import com.mimelix.preschoolworksheets.alphabets.tools.NetworkStats;
import com.mimelix.preschoolworksheets.alphabets.tools.RedirectManager;
import com.google.android.play.core.splitcompat.SplitCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

public class HowToDrawGalleryActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {
    ImageView iv_back, iv_mute, iv_youtube, iv_rate, iv_moreApps;
    MyMediaPlayer mediaPlayer;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    /**
     * Created in onCreate only while still null; the mute long press uses it to persist the music
     * setting.
     */
    public  SharedPreference settingSp;
    RecyclerView recyclerView;
    HowToDrawGalleryAdapter adapter;

    /**
     * Folder under the base URL that holds the index and one subfolder per lesson.
     */
    private final String SERVER_DIR="coloring_learntodraw";
    /**
     * Name passed to getDir for the private folder where downloads and the saved index live.
     */
    private final String DIR="learn";
    /**
     * Overwritten in onCreate: plain HTTP up to KitKat, HTTPS on newer releases.
     */
    private String URL="http://studio.example/wp-content/uploads/ABCTracing/";
    /**
     * Used both as the server file name of the index and as the name it is saved under locally.
     */
    private final String JSON_FILE="0.json";
    /**
     * readJson appends every line it reads here, and checkServerItems parses the whole buffer as
     * one JSON object.
     */
    StringBuffer serverJson=new StringBuffer();

    /**
     * Static and handed by reference to the adapter, so items added here appear after
     * adapter.refresh. Bundled lessons come first, then downloaded ones; it is cleared in
     * loadLocalItems and in onDestroy.
     */
    public static ArrayList<LearnItem> list=new ArrayList<>();

    /**
     * Created in onCreate and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_draw_gallery);

        if(settingSp==null){
            settingSp=new SharedPreference("name_music","key_music");
        }

        mediaPlayer=new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic =new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, com.mimelix.preschoolworksheets.alphabets.R.raw.abcd);


        // Older releases get the HTTP base URL, newer ones HTTPS; both point at the same path.
        if(Build.VERSION.SDK_INT <=Build.VERSION_CODES.KITKAT){
            URL="http://studio.example/wp-content/uploads/ABCTracing/";
        }else{
            URL="https://studio.example/wp-content/uploads/ABCTracing/";
        }

        // Must run before the next lines, which read iv_moreApps; the More Apps button is hidden
        // for play pass buyers.
        initIds();
        if(SharedPreference.getBuyPlayPass(this)){
            iv_moreApps.setVisibility(View.INVISIBLE);
        }else{
            iv_moreApps.setVisibility(View.VISIBLE);
        }

        // Created before loadListItems because the server check it starts can call startDownload,
        // which adds to this queue.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        loadListItems();
    }



    /**
     * The back button gets only a click listener, while the other four buttons get both click and
     * long-click listeners. Tiles are laid out in one horizontal row.
     */
    private void initIds() {
        iv_back=findViewById(R.id.back);
        iv_mute=findViewById(R.id.mute);
        iv_youtube=findViewById(R.id.youtube);
        iv_rate=findViewById(R.id.btnRateUs);
        iv_moreApps=findViewById(R.id.btnMoreApps);
        recyclerView=findViewById(R.id.recyclerView);

        iv_back.setOnClickListener(this);
        iv_mute.setOnClickListener(this);
        iv_youtube.setOnClickListener(this);
        iv_rate.setOnClickListener(this);
        iv_moreApps.setOnClickListener(this);

        iv_mute.setOnLongClickListener(this);
        iv_youtube.setOnLongClickListener(this);
        iv_rate.setOnLongClickListener(this);
        iv_moreApps.setOnLongClickListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
    }

    /**
     * Local items are added synchronously so the adapter shows them at once. The server check runs
     * on its own thread and reaches the adapter later through refreshList.
     */
    private void loadListItems() {
        loadLocalItems(); //load images stored on memory immediately.
        checkServerItems(); //check server for any new image.
        adapter=new HowToDrawGalleryAdapter(this,list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * For each array learn1 to learn14, adds one item. Its picture is the resource id of the
     * array's last entry, written as a string. Its dir is the array's own id, its max is the array
     * length, and isLocal is true. For example, an array of 8 drawables yields the id of entry 7
     * and a max of 8. The adapter parses the picture back with Integer.parseInt.
     */
    private void loadLocalItems() {
        // The list is static and may still hold items from an earlier instance, so it is emptied
        // before refilling.
        list.clear();
        TypedArray ar = getResources().obtainTypedArray(R.array.learn1);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn1),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn2);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn2),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn3);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn3),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn4);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn4),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn5);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn5),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn6);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn6),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn7);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn7),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn8);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn8),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn9);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn9),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn10);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn10),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn11);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn11),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn12);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn12),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn13);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn13),ar.length(),true));

        ar.recycle();
        ar = getResources().obtainTypedArray(R.array.learn14);
        list.add(new LearnItem(String.valueOf(ar.getResourceId(ar.length()-1,0)),String.valueOf(R.array.learn14),ar.length(),true));
        // Each TypedArray is recycled before the next one replaces it.
        ar.recycle();

        // Saved lessons are appended after the fourteen bundled ones, so positions 0 to 13 are
        // always bundled lessons.
        loadSavedItems();
    }


    /**
     * Reads the index saved by an earlier readJson. Its keys learn_1 to learn_N each give an image
     * count for that lesson. A lesson is listed only when its folder holds exactly that many
     * files, and its tile shows the last image. For example, learn_2 set to 6 needs 6 files and
     * shows 5.png. Any exception, such as a missing index, ends the scan and leaves the items
     * added so far.
     */
    private void loadSavedItems() {
        try{
            //gets all the images saved on device.
            String jsonData = JsonManager.getData(getApplicationContext(), DIR, JSON_FILE);
            JSONObject jsonObject = new JSONObject(jsonData);
            Log.d("LOAD_PICTURES", "loadSavedItems: "+jsonObject);
            ContextWrapper cw = new ContextWrapper(HowToDrawGalleryActivity.this);
            File directory = cw.getDir(DIR, Context.MODE_PRIVATE);

            // Keys are assumed to run consecutively from learn_1; getInt throws on a gap, which
            // ends the loop through the catch.
            for(int i=1;i<=jsonObject.length();i++){
                int max=jsonObject.getInt("learn_"+i);
                File childDir=new File(directory,"learn_"+i);
                if(childDir.exists() && childDir.isDirectory()){
                    //matches total images available in directory with json data.
                    //if json data and local data are same then
                    // load the last image in list.
                    File[] fileArray = childDir.listFiles();
                    Log.d("TESTING_IMG", "learn_"+i+"  :"+fileArray.length+" : "+max);
                    if(fileArray.length==max){
                        File myLastImage=new File(childDir,(max-1)+".png");
                        LearnItem item=new LearnItem(myLastImage.getAbsolutePath(),childDir.getAbsolutePath(),max,false);
                        list.add(item);
                    }
                }

            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Blocking network read, so it is called only from the thread in checkServerItems. Lines are
     * read until the stream ends or an empty line appears, and the result is saved through
     * JsonManager so that loadSavedItems can use it on a later launch. On failure it only logs;
     * the caller's JSON parse then throws if nothing was read.
     */
    private void readJson() {
        BufferedReader in = null;
        try {
            URL jsonURL=new URL(URL+SERVER_DIR+"/"+JSON_FILE);
            Log.d("Download_Testing", "url: "+URL+SERVER_DIR+"/"+JSON_FILE);
            in = new BufferedReader(
                    new InputStreamReader(jsonURL.openStream()));

            String inputLine;
            inputLine=in.readLine();
            // Read each line and build final string
            while (inputLine!= null && !inputLine.equals("")) {
                Log.d("Download_Testing", "read Line: "+inputLine);
                serverJson.append(inputLine);
                inputLine=in.readLine();
            }
            Log.d("Download_Testing", "json: "+serverJson.toString());
            if(JsonManager.saveData(getApplicationContext(),JSON_FILE,DIR,serverJson.toString())){
                Log.d("Download_Testing", "readJson: Json saved!");
            }
        }catch (Exception e){
            Log.d("Download_Testing", "readJson error: "+e);
        }finally {
            if(in!=null){
                try{
                    in.close();
                }catch (IOException e){
                    Log.d("Download_Testing", "readJson close error: "+e);
                }
            }
        }
    }


    /**
     * Runs off the main thread because readJson opens a network stream. For every learn_i in the
     * index with m images, it checks 0.png to (m-1).png and queues each missing file for download.
     * If there is no network, it only shows a toast.
     */
    private void checkServerItems(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    if(NetworkStats.isNetworkAvailable(getApplicationContext())) {
                        boolean isToastShown = false;
                        readJson(); //This will read json file from server.
                        // Throws if readJson stored nothing, which the catch below absorbs.
                        JSONObject jsonObject = new JSONObject(serverJson.toString());

                        for(int i=1;i<=jsonObject.length();i++){
                            String subDir="learn_"+i;
                            int m=jsonObject.getInt(subDir);
                            for(int j=0;j<m;j++){
                                String file_name=j+".png";
                                if(!isFileExist(subDir,file_name)){ //check if image is not exist on memory then start download.
                                    // Shows the downloading toast once per run, however many files
                                    // are missing.
                                    if(!isToastShown) {
                                        isToastShown=true;
                                        centerToast(getString(com.mimelix.preschoolworksheets.alphabets.R.string.downloading));
                                    }
                                    startDownload(file_name,subDir,m);
                                }
                            }
                        }
                    }else{
                        centerToast(getString(com.mimelix.preschoolworksheets.alphabets.R.string.cant_download));
                    }

                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Requests base URL + SERVER_DIR + sub_dir + file name. For example, learn_3 and 2.png gives
     * .../coloring_learntodraw/learn_3/2.png. Width and height 0 request the bitmap at full size,
     * decoded as RGB_565. Volley delivers responses on the main thread, so refreshList can update
     * the adapter directly.
     */
    private void startDownload(String file_name,String sub_dir,int max){
        String url=URL+SERVER_DIR+"/"+sub_dir+"/"+file_name;
        ImageRequest imageRequest = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                // Returns null when writing fails, and then nothing further happens for this
                // image.
                String path = saveBitmapToInternalStorage(response,file_name,DIR,sub_dir);
                Log.d("Download_Testing", "path: "+path);
                if(path!=null){
                    boolean isImageDownloadComplete=true;
                    for(int i=0;i<max;i++){
                        if(!isFileExist(sub_dir,"0.png" )){
                            isImageDownloadComplete=false;
                            break;
                        }
                    }

                    // refreshList then compares the folder's file count with max, so the lesson is
                    // added only after its last image lands.
                    if(isImageDownloadComplete) {
                       refreshList(sub_dir,max);
                    }
                }
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("Download_Testing", "onErrorResponse: "+error.toString());
            }
        });

        // All image requests share the one Volley queue of this screen.
        requestQueue.add(imageRequest);
    }


    /**
     * Adds the lesson only when the folder holds exactly max files. For example, with max 6, five
     * saved files add nothing and the sixth adds the item. The adapter is then told that the whole
     * list changed.
     */
    private void refreshList(String subDir,int max){
        ContextWrapper cw = new ContextWrapper(HowToDrawGalleryActivity.this);
        File directory = cw.getDir(DIR, Context.MODE_PRIVATE);
        File childDir=new File (directory,subDir);
        File myLastImage=new File (childDir,(max-1)+".png");
        LearnItem item=new LearnItem(myLastImage.getAbsolutePath(),childDir.getAbsolutePath(),max,false);
        File[] fileArray = childDir.listFiles(); //get all the files from child directory.
        if(fileArray.length==max){ //if all sub images are downloaded then add image to list.
            Log.d("TESTING_IMG", subDir+"  :"+fileArray.length+" : "+max);
            list.add(item);
            adapter.refresh(list);
        }
    }

    /**
     * Linear scan that reports whether any item already has the same picture string.
     */
    private boolean isExistInList(LearnItem item) {
        boolean isExist=false;
        for(int i=0;i<list.size();i++){
            if(list.get(i).getPicture().equals(item.getPicture())){
                isExist=true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Posts to the UI thread so that the background thread in checkServerItems can show toasts.
     */
    private void centerToast(final String msg){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(HowToDrawGalleryActivity.this, msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }


    // Method to save an bitmap to a file
    private String saveBitmapToInternalStorage(Bitmap bitmap,String filename,String dir,String sub_dir){
        // Stays null, and is returned as null, if writing throws an IOException.
        String absolutePath=null;
        // Get the context wrapper instance
        ContextWrapper wrapper = new ContextWrapper(getApplicationContext());

        // Gets the given directory within the internal storage
        File directory = wrapper.getDir(dir, MODE_PRIVATE);
        File childDir=new File(directory,sub_dir);
        // The getDir call has already created the parent folder, so only the lesson subfolder is
        // made here; an existing folder is left as it is.
        childDir.mkdir();
        // Create the file in the child directory
        File file = new File(childDir,filename);

        try{
            Log.d("SAVE_PICTURE", "saveBitmapToInternalStorage: "+filename);
            // Initialize a new OutputStream
            OutputStream stream = null;

            // If the output file exists, it is replaced
            stream = new FileOutputStream(file);

            try {
                // Compress the bitmap
                bitmap.compress(Bitmap.CompressFormat.PNG,100,stream);

                // Flush the output stream
                stream.flush();
            } finally {
                // Close the output stream
                stream.close();
            }
            // Set only after compress, flush and close succeed.
            absolutePath=file.getAbsolutePath();

        }catch (IOException e){ // Catch the exception
            Log.d("SAVE_TEST", "ERROR: "+e);

        }
        return absolutePath;
    }
    /**
     * Looks under the same getDir folder and subfolder that saveBitmapToInternalStorage writes to.
     */
    private boolean isFileExist(String subDir, String filename){
        // Get the context wrapper instance
        ContextWrapper wrapper = new ContextWrapper(this);

        // Gets the download directory within the internal storage
        File directory = wrapper.getDir(DIR, MODE_PRIVATE);
        File childdir=new File(directory, subDir);

        File file=new File(childdir,filename);
        if(file.exists()){
            return true;
        }else{
            return false;
        }
    }

    private void animateClick(View view) {
        Animation pop_in_low= AnimationUtils.loadAnimation(this, com.mimelix.preschoolworksheets.alphabets.R.anim.pop_in_low);
        view.startAnimation(pop_in_low);
    }


    /**
     * SplitCompat.install lets this activity reach code and resources from split APKs installed on
     * demand.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.install(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Music starts only when the shared setting is on; the mute long press changes that
        // setting.
        if( MyConstant.MUSIC_SETTING ) {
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

    /**
     * Stops the Volley dispatchers and empties the static list shared with the adapter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayerSoundAndMusic.destroyMusic();
        requestQueue.stop();
        list.clear();
        System.gc();
    }


    /**
     * Every button animates and plays a click sound. Back closes the screen, while the other
     * buttons only show a toast asking for a long press.
     */
    @Override
    public void onClick(View view) {
        animateClick(view);
        mediaPlayer.playClickSound();
        switch (view.getId()){
            case R.id.back:
                onBackPressed();
                break;

            case R.id.youtube:
                centerToast(getString(com.mimelix.preschoolworksheets.alphabets.R.string.longpress));
                break;
            case R.id.btnRateUs:
                centerToast(getString(com.mimelix.preschoolworksheets.alphabets.R.string.longpress));
                break;
            case R.id.mute:
                centerToast(getString(com.mimelix.preschoolworksheets.alphabets.R.string.longpress));
                break;
            case R.id.btnMoreApps:
                centerToast(getString(com.mimelix.preschoolworksheets.alphabets.R.string.longpress));
                break;

        }
    }

    /**
     * Returns true so the long press is consumed. Mute flips the global music setting, saves it,
     * swaps the icon, and pauses or starts the music to match.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()){
            case R.id.youtube:
                RedirectManager.openYoutube(getApplicationContext());
                break;
            case R.id.btnRateUs:
                RedirectManager.rateUs(getApplicationContext());
                break;
            case R.id.mute:
                if( MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON ) {
                    iv_mute.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.music_off);
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_OFF;
                    settingSp.saveSettingMusic(this,MyConstant.MUSIC_SETTING);
                    mediaPlayerSoundAndMusic.pauseMainMusic();
                } else {
                    iv_mute.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.music);
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_ON;
                    settingSp.saveSettingMusic(this,MyConstant.MUSIC_SETTING);
                    mediaPlayerSoundAndMusic.startMainMusic();
                }
                break;
            case R.id.btnMoreApps:
                startActivity(new Intent(this, MoreAppsActivity.class));
                break;
        }
        return true;
    }
    /**
     * Sets the shared showNewApp flag, then closes with finish() without calling the superclass
     * method.
     */
    @Override
    public void onBackPressed() {
        MyConstant.showNewApp=true;
        finish();
    }

}
