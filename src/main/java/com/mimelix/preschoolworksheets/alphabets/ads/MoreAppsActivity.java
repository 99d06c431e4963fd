/*
 * Shows a grid of app banners split into a kids tab and a grown-ups tab, and fills the two lists
 * either from the network or from files saved by an earlier fetch. With a connection,
 * hitKidsAdsEndpoint clears both lists and lets MoreAppsNew report each downloaded banner through
 * a listener, which appends it and refreshes the adapter. Offline, loadItemsToListCheck rebuilds
 * both lists from the saved JSON and the images already in the private ad directory. isGrownUps
 * records which list is on screen, so later callbacks refresh the right one, and tapping a tab
 * reruns the fetch before switching.
 */
package com.mimelix.preschoolworksheets.alphabets.ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.create.Utils;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.tools.JsonManager;
import com.mimelix.preschoolworksheets.alphabets.tools.RedirectManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_back;
    ImageView iv_more;
    ConstraintLayout btn_kids;
    ConstraintLayout btn_grownUps;
    RecyclerView recyclerView;

    AddMoreAppsNew addMoreAppsNew, addMoreAppsNewTM;
    MoreAppsNew moreAppsNew, moreAppsNewTm;

    /**
     * Filled either by download callbacks or by the offline loaders; the adapter is created over
     * this list or grownUpAppList.
     */
    ArrayList<AdItem> kidsAppList = new ArrayList<>();
    ArrayList<AdItem> grownUpAppList = new ArrayList<>();
    /**
     * True while the grown-ups list is on screen; download callbacks read it to choose which list
     * to push to the adapter.
     */
    boolean isGrownUps;

    ProgressBar showProgressBar;
    AdAdapter adapter;
    MyMediaPlayer mediaPlayer;

    MoreApps moreApps;
    SharedPreference sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        mediaPlayer = new MyMediaPlayer(this);
        sharedPreferences = new SharedPreference("name_music", "key_music");

        initIds();
        loadKidsAds();


        String format = "yyyy-dd-mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date current_date_time = new Date();
        String mTime = dateFormat.format(current_date_time);


        // Reset before a fetch; MoreAppsNew sets it to true once its parse loop reaches the last
        // entry.
        MyConstant.isDownloadAllCompletedServer = false;
        // The kids endpoint is fetched at start because loadKidsAds has just put the kids list on
        // screen.
        if(Utils.isNetworkAvailable(this)){
            hitKidsAdsEndpoint("abc_bann_json");
        }else{
            loadItemsToListCheck();
        }

    }   //onCreate ended

    /**
     * Returns the text before the first space of the stored kids fetch value, e.g. "abc def" gives
     * "abc"; a value with no space, including an empty one, gives an empty string.
     */
    public String getDataCheck(){
        StringBuilder extractedDate = new StringBuilder();
        String date = sharedPreferences.getMoreAppsFetch(getApplicationContext());
        for (int i = 0; i < date.length(); i++) {
            char currentChar = date.charAt(i);
            if (currentChar == ' ') {
                return extractedDate.toString(); // Date part ends at the first space
            }
            extractedDate.append(currentChar);
        }
        // No space found
        return "";
    }

    /**
     * Binds the views and routes all four buttons to onClick; the grid shows three banners per
     * row.
     */
    private void initIds() {

        iv_back = findViewById(R.id.back);
        iv_more = findViewById(R.id.more);
        btn_kids = findViewById(R.id.kids);
        btn_grownUps = findViewById(R.id.grownUps);

        recyclerView = findViewById(R.id.recyclerView);
        showProgressBar = findViewById(R.id.progress_bar_network);

        iv_back.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        btn_kids.setOnClickListener(this);
        btn_grownUps.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

    }

    /**
     * Rebuilds both lists from the JSON saved by MoreAppsNew: FILE_TXT fills the kids list and
     * FILE_TXT_OTHER the grown-ups list, both read from the ad_dir directory. Each entry of "data"
     * is kept only when its ads_img file exists there, so an entry whose banner is not on disk is
     * skipped.
     */
    private void loadItemsToListCheck() {

        String jsonRaw = JsonManager.getData(this, MoreAppsNew.ad_dir, MoreAppsNew.FILE_TXT);

        try {
        // Both lists are cleared first, so a repeated call replaces their contents rather than
        // appending.
        kidsAppList.clear();
        grownUpAppList.clear();

            if (!jsonRaw.isEmpty()) {

                JSONObject jsonObject = new JSONObject(jsonRaw);

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);

                    String string = object.getString("ads_img");
                    String string_2 = object.getString("package_name");


                    String path = getPicture(string);
                    if (path != null) {
                        kidsAppList.add(new AdItem(path, string_2, false));
                    }
                }
            }

            String jsonRawOther = JsonManager.getData(this, MoreAppsNew.ad_dir, MoreAppsNew.FILE_TXT_OTHER);
            if (!jsonRawOther.isEmpty()) {

                JSONObject jsonObject = new JSONObject(jsonRawOther);

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);

                    String string = object.getString("ads_img");
                    String string_2 = object.getString("package_name");


                    String path = getPicture(string);
                    if (path != null) {
                        grownUpAppList.add(new AdItem(path, string_2, true));
                    }
                }
            }


        } catch (JSONException e) {
            // A malformed file or a missing key stops parsing at that point; entries added before
            // it stay in the lists, and a failure in the kids file also skips the grown-ups file.
            e.printStackTrace();
        }


    }

    /**
     * Reads the first object of the "folders" array, whose keys come in triples nameN, linkN and
     * isGN; the loop runs length/3 times, so six keys give N = 0 and 1. An isG value containing
     * "1" goes to the grown-ups list and anything else to the kids list; the banner is looked up
     * as name plus ".png". Nothing is cleared here, so a call after another load appends.
     */
    private void loadItemsToList() {

        String jsonRaw = JsonManager.getData(this, MoreAppsNew.ad_dir, "abctracing.txt");
        Log.d("MoreAppsActivity", "loadItemsToList: "+jsonRaw);

        try {
            JSONObject jsonObject = new JSONObject(jsonRaw);
            JSONArray jsonArray = jsonObject.getJSONArray("folders");

            JSONObject jsonObject1 = jsonArray.getJSONObject(0);


            for (int i = 0; i < jsonObject1.length()/3; i++) {

                String folder = jsonObject1.getString("name" + i);
                String pkg = jsonObject1.getString("link" + i);
                String isG = jsonObject1.getString("isG" + i);
                Log.d("MoreAppsActivity", "folder: "+folder+" link: "+pkg+" isG: "+isG);

                String path = getPicture(folder + ".png");


                if (path != null) {
                    if (isG.contains("1")) {
                        grownUpAppList.add(new AdItem(path, pkg, true));
                    } else {
                        kidsAppList.add(new AdItem(path, pkg, false));
                    }
                }

            }
        } catch (JSONException e) {
            Log.d("MoreAppsActivity", "loadItemsToList: "+e);
        }
    }

    /**
     * Puts a new adapter over kidsAppList and swaps the tab backgrounds; isGrownUps is set first
     * because download callbacks use it to pick the list to refresh.
     */
    private void loadKidsAds() {
        isGrownUps = false;
        adapter = new AdAdapter(this, kidsAppList);
        recyclerView.setAdapter(adapter);
        btn_grownUps.setBackgroundResource(R.drawable.cyan_but_2);
        btn_kids.setBackgroundResource(R.drawable.b_but_2);
        recyclerView.setBackgroundResource(R.drawable.b_);
    }

    /**
     * Grown-ups counterpart of loadKidsAds, with the highlighted and plain tab backgrounds
     * reversed.
     */
    private void loadGrownUpAds() {
        isGrownUps = true;
        adapter = new AdAdapter(this, grownUpAppList);
        recyclerView.setAdapter(adapter);
        btn_kids.setBackgroundResource(R.drawable.b_but);
        btn_grownUps.setBackgroundResource(R.drawable.cyan_but_1);
        recyclerView.setBackgroundResource(R.drawable.cy_);
    }

    /**
     * Returns the absolute path of img inside the private ad_dir directory, or null when the file
     * is missing or the name resolves outside that directory. For example "x.png" maps to a path
     * inside it, while "../x.png" canonicalises to the parent and is rejected; an IOException
     * while resolving also gives null.
     */
    private String getPicture(String img) {

        ContextWrapper cw = new ContextWrapper(this);
        File projectDir = cw.getDir(MoreAppsNew.ad_dir, Context.MODE_PRIVATE);

        File myImageFile = new File(projectDir, img);
        Log.d("MoreAppsActivity", " string " + myImageFile);
        try {
            // The separator is appended so that a sibling directory whose name merely begins with
            // the same characters does not pass the prefix test.
            if (!myImageFile.getCanonicalPath().startsWith(projectDir.getCanonicalPath() + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        if (myImageFile.exists()) {
            return myImageFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    private void animateClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HideNavigation.hideBackButtonBar(this);
    }

    /**
     * Every tap plays the click sound first. Tab taps refetch: online, the lists are cleared and
     * refilled by callbacks while the new adapter shows them growing; offline, both lists are
     * reloaded from the saved files before the adapter is set.
     */
    @Override
    public void onClick(View view) {
        mediaPlayer.playSound(R.raw.click);
        switch (view.getId()) {
            case R.id.back:
                animateClick(view);
                onBackPressed();
                break;
            case R.id.more:
                animateClick(view);
                RedirectManager.moreApps(this);
                break;
            case R.id.kids:
                if(Utils.isNetworkAvailable(this)){
                    hitKidsAdsEndpoint("abc_bann_json");
                }else{
                    loadItemsToListCheck();
                }
                // Runs after the fetch has started, so the adapter is built over the just-cleared
                // list that the download callbacks then refill.
                loadKidsAds();

                break;
            case R.id.grownUps:
                if(Utils.isNetworkAvailable(this)){
                    hitKidsAdsEndpoint("abc_other_json");
                }else{
                    loadItemsToListCheck();
                }
                loadGrownUpAds();
                break;
        }
    }

    /**
     * Used for both tabs: the endpoint string decides whether MoreAppsNew treats the result as
     * kids or grown-ups. Both lists are cleared and the progress bar stays visible until the fetch
     * reports completion or reports that the server data matches the stored fetch date.
     */
    private void hitKidsAdsEndpoint(String endpoint) {
        grownUpAppList.clear();
        kidsAppList.clear();
        showProgressBar.setVisibility(View.VISIBLE);

        // A new MoreAppsNew is made for each fetch, each with its own three-thread executor.
        moreAppsNew = new MoreAppsNew(getApplicationContext());
        final MoreAppsNew currentFetch = moreAppsNew;
        moreAppsNew.startNetworking(endpoint);
        moreAppsNew.passInterfaceRef(new OnItemDownloadListenerNew() {
            @Override
            public void onDownload(AdItem item) {
                if (currentFetch != moreAppsNew) {
                    return;
                }
                // Volley delivers responses on the main thread, so this list and adapter update
                // runs there. Items for either tab go to their own list, but only the list on
                // screen is pushed to the adapter.
                if (item.isForGrownUps()) {
                    grownUpAppList.add(item);
                } else {
                    kidsAppList.add(item);
                }

                if (isGrownUps) {
                    adapter.refreshList(grownUpAppList);
                } else {
                    adapter.refreshList(kidsAppList);
                }
            }

            @Override
            public void onCompleteDownloadPass(ArrayList<AdItem> mDownloadList) {

            }

            @Override
            public void onCompleteCheck(boolean isCompleteDownload) {
                if (currentFetch != moreAppsNew) {
                    return;
                }

                // True comes from parseAndGetData after it has queued every missing banner; the
                // bar is hidden 900 ms later, and downloads may still be arriving after that.
                if(isCompleteDownload){

                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            showProgressBar.setVisibility(View.GONE);
                        }
                    };
                    handler.postDelayed(runnable, 900);
                }else{
                    showProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void alreadyFetch(boolean isFetched, boolean isGrowNups) {
                if (currentFetch != moreAppsNew) {
                    return;
                }
                // Called when the server's update date equals the one stored from the last parse,
                // so nothing is downloaded; the lists are rebuilt from the saved files and the tab
                // matching the fetched endpoint is shown.
                if(isFetched && !isGrowNups){
                    showProgressBar.setVisibility(View.GONE);
                    loadItemsToListCheck();
                    loadKidsAds();

                }else if(isFetched && isGrowNups){
                    showProgressBar.setVisibility(View.GONE);
                    loadItemsToListCheck();
                    loadGrownUpAds();

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();

    }
}
