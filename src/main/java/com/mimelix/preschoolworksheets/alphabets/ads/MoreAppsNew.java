/*
 * Fetches the list of advertised apps from a JSON endpoint, downloads any banner image not yet
 * stored in the private server_ad directory, and reports progress to one
 * OnItemDownloadListenerNew. startNetworking picks the kids or grown-ups endpoint and runs a
 * Volley request from a three-thread executor. On a successful response it compares the date part
 * of updated_at with the date stored after the previous parse for that tab. When they differ,
 * parseAndGetData queues startDownload for each missing banner and saves the new date, and the raw
 * response is written to disk for offline use; when they match, alreadyFetch is called instead.
 * passInterfaceRef must be called before the response arrives, since alreadyFetch and
 * onCompleteCheck are called without a null check.
 */
package com.mimelix.preschoolworksheets.alphabets.ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.tools.JsonManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsNew {

    private static final String TAG = "MORE_APPS";
    /**
     * Same name as the file MoreAppsActivity.loadItemsToList reads.
     */
    public static final String JSON_FILE = "abctracing.txt";
    /**
     * Private directory name passed to getDir; banners and both saved responses are kept here.
     */
    public static final String ad_dir = "server_ad";
    public static final String ad_dir_other = "server_ad_other";
    /**
     * Raw kids response, saved for offline loading; FILE_TXT_OTHER holds the grown-ups one.
     */
    public static final String FILE_TXT = "abctrace.txt";
    public static final String FILE_TXT_OTHER = "abc_trace_other.txt";
    /**
     * Keys read from each element of the response's "data" array.
     */
    public static final String COL_FIRST = "ads_img";
    public static final String COL_SECOND = "package_name";
    public static final String COL_THIRD = "android_link";
    public static final String COL_FOURTH = "app_name";
    public static final String COL_FIFTH = "updated_at";
    public static final String COL_SIXTH = "grownups_kids";
    public static final String COL_FIRST_OTHER = "other_name";
    public Context context;
    /**
     * Last endpoint passed to startNetworking, appended to the API base to form BASE_URL.
     */
    public String ENDPOINT_NAME = "";
    public OnItemDownloadListenerNew onItemDownloadListenerNew;

    /**
     * Empty until startNetworking recognises the endpoint name.
     */
    String BASE_URL = "";
    /**
     * Prefix for banner images; the ads_img value is appended as is.
     */
    String BASE_URL_IMAGE = "https://moreapps.example/public/logos/";
    /**
     * Shared by the page request and every banner download, so at most three of those run at once;
     * stopExecutor shuts it down.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(3);
    private RequestQueue requestQueue;
    /**
     * Both fields are set from the latest response; updated_at is read again after parsing to
     * store its date part.
     */
    int statusCodeCurrent = 0;
    String updated_at = "";

    /**
     * Chosen by startNetworking from the endpoint name; it decides which stored date is compared
     * and which file the response is saved to.
     */
    boolean isGrownUps;
    SharedPreference sharedPreferences;

    public MoreAppsNew(Context context) {
        this.context = context;
        sharedPreferences = new SharedPreference("name_music","key_music");
    }

    public void passInterfaceRef(OnItemDownloadListenerNew listener) {
        this.onItemDownloadListenerNew = listener;
    }

    /**
     * Names containing "abc_bann_json" select the kids tab and names containing "abc_other_json"
     * the grown-ups tab; any other name leaves BASE_URL and isGrownUps as they were.
     */
    public void startNetworking(String endPoints) {
        if (endPoints != null) {
            this.ENDPOINT_NAME = endPoints;
        }

       if(endPoints.contains("abc_bann_json")){
           isGrownUps = false;
           this.BASE_URL = "https://moreapps.example/api/" + this.ENDPOINT_NAME;
        }
        else if(endPoints.contains("abc_other_json")){
            isGrownUps = true;
            this.BASE_URL = "https://moreapps.example/api/" + this.ENDPOINT_NAME;
        }


        this.executorService.execute(new Runnable() {
            @Override
            public void run() {
                //Volley Networking Library
                RequestQueue requestQueue = getRequestQueue();
                // One request queue is shared by every call from the executor thread; Volley
                // still delivers the listeners below on the main thread, which the Toasts and the
                // activity's view updates need.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, BASE_URL, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // An empty JSON object gets a retry toast and no callbacks, so the
                                // caller's progress bar stays as it is.
                                if (response.length() != 0) {

                                    try {
                                        boolean status = response.getBoolean("success");
                                        statusCodeCurrent = response.getInt("code");
                                        updated_at = response.getString("updated_at");
                                        // Only the part before the first space is compared; e.g.
                                        // an updated_at of "D T" becomes "D", and one with no
                                        // space becomes an empty string.
                                        MyConstant.moreAppsDates = getDataCheck(updated_at);

                                        // Both success true and code 200 are required; otherwise
                                        // only an error toast is shown.
                                        if (status && statusCodeCurrent == 200) {

                                            if(!isGrownUps) {
                                                // A stored date that differs from the server's means
                                                // new data: parse and queue downloads, then keep the
                                                // raw response in FILE_TXT. A match calls
                                                // alreadyFetch and downloads nothing.
                                                if(!sharedPreferences.getMoreAppsFetch(context).equals(MyConstant.moreAppsDates)){
                                                    Log.d("ValuesAre", sharedPreferences.getMoreAppsFetch(context)+ " " + MyConstant.moreAppsDates);
                                                    parseAndGetData(response, isGrownUps);

                                                    if(!isGrownUps) {
                                                        JsonManager.saveData(context, FILE_TXT, ad_dir, response.toString());
                                                        sharedPreferences.saveDownloadsKids(context,response.toString());
                                                    }
                                                    else {
                                                        JsonManager.saveData(context, FILE_TXT_OTHER, ad_dir, response.toString());

                                                        sharedPreferences.saveDownloadsGrown(context,response.toString());

                                                    }
                                                }else{
                                                    onItemDownloadListenerNew.alreadyFetch(true,isGrownUps);
                                                }
                                            }
                                            else if(isGrownUps){

                                                // Same check against the grown-ups date; here the
                                                // raw response goes to FILE_TXT_OTHER, also inside
                                                // ad_dir.
                                                if(!sharedPreferences.getMoreAppsFetchGrown(context).equals(MyConstant.moreAppsDates)) {
                                                    Log.d("ValuesAre", sharedPreferences.getMoreAppsFetchGrown(context)+ " " + MyConstant.moreAppsDates);
                                                    parseAndGetData(response, isGrownUps);

                                                    if(!isGrownUps) {
                                                        JsonManager.saveData(context, FILE_TXT, ad_dir, response.toString());
                                                        sharedPreferences.saveDownloadsKids(context,response.toString());
                                                    }
                                                    else {
                                                        JsonManager.saveData(context, FILE_TXT_OTHER, ad_dir, response.toString());
                                                        sharedPreferences.saveDownloadsGrown(context,response.toString());
                                                    }
                                                }
                                                else{
                                                    onItemDownloadListenerNew.alreadyFetch(true,isGrownUps);
                                                }
                                            }

                                        }
                                        else {
                                            Log.d("CurrentStatus", String.valueOf(status) +" "+statusCodeCurrent);
                                            Toast.makeText(context, "Error Getting the data", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        // A missing success, code or updated_at key, or one of the
                                        // wrong type, is logged and shows an error toast.
                                        Log.d(TAG, "Invalid response: " + e);
                                        Toast.makeText(context, "Error Getting the data", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toast.makeText(context, "Try Again Later!!!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors are only logged; no listener method is called.
                        Log.d("ErrorIs", String.valueOf(error));
                    }
                });
                requestQueue.add(jsonObjectRequest);
            }
        });
    }

    /**
     * Returns the characters up to the first space, e.g. "A B" gives "A"; with no space the result
     * is empty.
     */
    public String getDataCheck(String date){
        StringBuilder extractedDate = new StringBuilder();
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
     * For every element of "data", queues a banner download unless a file named package_name plus
     * ".png" already exists in ad_dir. All four keys must be present; a missing one throws and
     * ends the loop. After the loop, the date part of updated_at is stored for the tab, which
     * later fetches compare against, and onCompleteCheck(true) is sent while the queued downloads
     * may still be running.
     */
    private void parseAndGetData(JSONObject parseJSONObject, boolean isGrownUp) {
        try {
            JSONArray jsonArray = parseJSONObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                String ads_img = object.getString(COL_FIRST);
                String project_ids = object.getString(COL_SECOND);
                String android_link = object.getString(COL_THIRD);
                String not_path = object.getString(COL_FOURTH);

                // Set when the loop reaches the last element, before the queued downloads finish;
                // an empty array never sets it.
                if(i == jsonArray.length()-1) {
                    MyConstant.isDownloadAllCompletedServer = true;
                }


                if (!isAdExist(project_ids + ".png")) {
                    Log.d(TAG, "not_exist: " + project_ids);
                    startDownload(ads_img, project_ids, isGrownUp);
                }

            }

            if (!isGrownUp) {
                sharedPreferences.setMoreAppsFetch(context, getDataCheck(updated_at));
            } else {
                sharedPreferences.setMoreAppsFetchGrown(context, getDataCheck(updated_at));
            }

            onItemDownloadListenerNew.onCompleteCheck(true);

        } catch (Exception e) {
            // Any failure skips saving the date and skips onCompleteCheck, so the next fetch for
            // that tab parses again.
            e.printStackTrace();
        }
    }

    /**
     * Fetches BASE_URL_IMAGE plus banner_name on the executor, saves the image under banner_name,
     * and reports an AdItem carrying the saved path, link and isG. If saving fails, the path is
     * null but the item is still reported.
     */
    public void startDownload(String banner_name, String link, boolean isG) {

        String image_url = BASE_URL_IMAGE + banner_name;

        executorService.execute(new Runnable() {
            @Override
            public void run() {

                RequestQueue queue = getRequestQueue();
                // Max width and height of 0 mean Volley keeps the decoded size; RGB_565 uses two
                // bytes per pixel and has no alpha, so a 100x100 banner takes 20,000 bytes.
                ImageRequest imageRequest = new ImageRequest(
                        //image_url ->
                        image_url,
                        //listener
                        new Response.Listener<Bitmap>() {
                            @Override
                            public void onResponse(Bitmap bitmap) {
                                // A null bitmap is dropped without a callback.
                                if (bitmap != null) {
                                    String saveImage = saveToStorage(bitmap, banner_name); // save to your desired path

                                    //send the path of the image downloaded on callback for further ops
                                    AdItem adItem = new AdItem(saveImage, link, isG);
                                    onDownload(adItem);
                                }
                            }
                        },
                        //width and height
                        0, 0,
                        //scale type
                        ImageView.ScaleType.CENTER_CROP,
                        //bitmap config
                        Bitmap.Config.RGB_565,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                error.printStackTrace();
                                Log.d(TAG, "onErrorResponse: " + error.toString());
                            }
                        }
                );

                queue.add(imageRequest);
            }
        });
    }

    /**
     * Unlike the other callbacks, this one is skipped when no listener is set.
     */
    private void onDownload(AdItem adItem) {
        if (onItemDownloadListenerNew != null) {
            onItemDownloadListenerNew.onDownload(adItem);
        }
    }

    /**
     * After shutdown, further startNetworking or startDownload calls on this instance are rejected
     * by the executor.
     */
    public void stopExecutor() {
        executorService.shutdown();
    }

    private synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    /**
     * Writes the bitmap as PNG into the same server_ad directory that ad_dir names and returns its
     * absolute path. It returns null when the name resolves outside that directory or writing
     * fails. PNG is lossless, so the quality value 50 has no effect.
     */
    private String saveToStorage(Bitmap bitmapImage, String name) {

        ContextWrapper cw = new ContextWrapper(context);
        File baseFile = cw.getDir("server_ad", Context.MODE_PRIVATE);

        File mypath = new File(baseFile, name);

        FileOutputStream fos = null;
        try {
            // The trailing separator keeps a sibling directory whose name merely begins with the
            // same characters from passing the prefix test.
            if (!mypath.getCanonicalPath().startsWith(baseFile.getCanonicalPath() + File.separator)) {
                return null;
            }
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 50, fos);

            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return mypath.getAbsolutePath();
    }

    /**
     * True when img already exists directly in ad_dir, e.g. a previously saved "pkg.png".
     */
    private boolean isAdExist(String img) {

        ContextWrapper cw = new ContextWrapper(context);
        File projectDir = cw.getDir(ad_dir, Context.MODE_PRIVATE);

        File myImageFile = new File(projectDir, img);
        Log.d("ImagesActivity", " string " + myImageFile);
        return myImageFile.exists();
    }


}
