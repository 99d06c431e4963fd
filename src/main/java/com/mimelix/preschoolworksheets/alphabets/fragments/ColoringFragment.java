/*
 * Shows the coloring menu as a row of cards, sizing every child of the container from the screen
 * size and starting a flip animation on every card except LearnDraw. Each tap goes through
 * onClick, which plays a pop animation and a click sound. For six of the cards it then locks those
 * six, stores the choice in a static field and starts the matching activity; onResume unlocks them
 * again. The LearnDraw card instead asks the Play split-install manager for the "LearnDraw" module
 * through playFeatureDelivery, whose state listener drives the progress bar and, once the module
 * is installed, may open a gallery activity by class name. mContext is kept from onAttach to
 * onDestroy and is read by the toast and the install callbacks.
 */
package com.mimelix.preschoolworksheets.alphabets.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.colorbynumber.CBNGallery;
import com.mimelix.preschoolworksheets.alphabets.create.CreateImagesActivity;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook2;
import com.mimelix.preschoolworksheets.alphabets.halfcoloring.HCAGallery;
import com.mimelix.preschoolworksheets.alphabets.pixelart.PixelArtActivityNew;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallHelper;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.Set;

public class ColoringFragment extends Fragment implements View.OnClickListener {
    View view;
    /**
     * These four RelativeLayout cards, plus iv_create and iv_pair below, are the six that
     * disableButtons and enableButtons toggle. iv_learnDraw is never part of that set, so only its
     * own install path locks and unlocks it.
     */
    RelativeLayout iv_worksheet,iv_matching,iv_fill,iv_pixelart;
    ConstraintLayout iv_learnDraw,iv_create,iv_pair;
    MyMediaPlayer mediaPlayer;
    ImageView iv_download;
    /**
     * Created in onCreateView. The install methods reach it only after that, because
     * playFeatureDelivery runs from a card tap and the listener field is set only there.
     */
    SplitInstallManager splitInstallManager;
    /**
     * Holds only the newest progress listener, so the next LearnDraw tap can swap it out and
     * onDestroy can remove it.
     */
    SplitInstallStateUpdatedListener splitInstallStateUpdatedListener;
    ProgressBar progressBar;
    /**
     * Passed both to the install request and to the installed-modules check.
     */
    private final String MODULE_LEARN_DRAW = "LearnDraw";
    /**
     * Set in onAttach and cleared in onDestroy. centerToast skips its toast while it is null, and
     * the INSTALLED branch reads the package name from it.
     */
    private Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_coloring, container, false);
        mediaPlayer=new MyMediaPlayer(getActivity());
        LinearLayout l1= view.findViewById(R.id.container);
        // heightScreen receives the screen width and widthScreen the screen height. So a is a
        // quarter of the width, truncated by int division, and b is the height divided by 2.1,
        // rounded. On a 1080 by 2000 screen, a = 1080/4 = 270 and b = round(952.38) = 952.
        int heightScreen = DisplayManager.getScreenWidth(getActivity());
        int widthScreen = DisplayManager.getScreenHeight(getActivity());
        int a=((heightScreen/4));
        int b=Math.round((widthScreen/2.1f));
        Log.d("FRAGMENT_TEST",a+" : "+b);
        // Every direct child of the container gets the same width and height, replacing the layout
        // XML values. This happens before the view is returned and first laid out.
        for (int i=0;i<l1.getChildCount();i++){
            l1.getChildAt(i).getLayoutParams().width=a;
            l1.getChildAt(i).getLayoutParams().height=b;
        }
        iv_worksheet = view.findViewById(R.id.iv51);
        iv_matching = view.findViewById(R.id.iv52);
        iv_fill = view.findViewById(R.id.iv53);
        iv_pixelart= view.findViewById(R.id.iv54);
        iv_learnDraw = view.findViewById(R.id.iv55);
        iv_create = view.findViewById(R.id.iv56);
        iv_pair = view.findViewById(R.id.iv57);
        iv_download = view.findViewById(R.id.download);
        progressBar = view.findViewById(R.id.progress);

        iv_worksheet.setOnClickListener(this);
        iv_matching.setOnClickListener(this);
        iv_fill.setOnClickListener(this);
        iv_pixelart.setOnClickListener(this);
        iv_learnDraw.setOnClickListener(this);
        iv_create.setOnClickListener(this);
        iv_pair.setOnClickListener(this);

        // One Animation instance is shared by the six cards. iv_learnDraw is not animated.
        Animation animationFlip = AnimationUtils.loadAnimation(getActivity(), R.anim.flip);//animation
        iv_worksheet.startAnimation(animationFlip);
        iv_matching.startAnimation(animationFlip);
        iv_fill.startAnimation(animationFlip);
        iv_pixelart.startAnimation(animationFlip);
        iv_create.startAnimation(animationFlip);
        iv_pair.startAnimation(animationFlip);
        // Initializing a new instance of SplitInstallManager.
        splitInstallManager = SplitInstallManagerFactory.create(getContext());
        // The download icon is hidden at start-up only when the module is already installed.
        // Otherwise it stays visible until a DOWNLOADING update arrives or the install request
        // succeeds.
        if (isModuleDownloaded(MODULE_LEARN_DRAW)) {
            iv_download.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    ///////////////////////START_DOWNLOADABLE//////////////////
    private void playFeatureDelivery(String moduleKey ) {
        // This is a one-element array so the anonymous listener can change it. It starts true for
        // each tap, and any DOWNLOADING update seen by this tap's listener clears it. INSTALLED
        // therefore opens the gallery only when no download progress was reported.
        final boolean[] redirect = {true};
        // Creates a request to download and install additional modules.
        SplitInstallRequest request = SplitInstallRequest.newBuilder()
                .addModule(moduleKey)  // ALWAYS ADD A MODULE
                .build();

        // Starts the installation of additional modules.
        splitInstallManager.startInstall(request)
                .addOnSuccessListener(result -> {
                    // Success here means the request was accepted. The icon is hidden, and
                    // progress and completion arrive through the state listener registered below.
                    Log.d("PLAY_FEATURE", "playFeatureDelivery: SUCCESS");
                    iv_download.setVisibility( View.INVISIBLE);
                })
                .addOnFailureListener(exception -> {
                    // A rejected request resets the bar and unlocks the LearnDraw card so it can
                    // be tapped again.
                    Log.d("PLAY_FEATURE", "playFeatureDelivery: FAILED: "+exception);
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.INVISIBLE);
                    iv_learnDraw.setEnabled(true);
                    try {
                        // The cast throws ClassCastException for any exception that is not a
                        // SplitInstallException, and the outer catch only logs it. Error codes
                        // other than these two get nothing beyond the reset above.
                        switch (((SplitInstallException) exception).getErrorCode()) {
                            case SplitInstallErrorCode.NETWORK_ERROR:
                                try {
                                    // getString throws IllegalStateException once the fragment is
                                    // detached, which is why it has its own catch.
                                    centerToast(getString(R.string.noInternet) );
                                }catch (IllegalStateException e){
                                    e.printStackTrace();
                                }
                                break;
                            case SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED:
                                // When too many sessions are active, the current session states
                                // are queried instead of showing a message.
                                checkForActiveDownloads();
                                break;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
        if (splitInstallStateUpdatedListener != null) {
            splitInstallManager.unregisterListener(splitInstallStateUpdatedListener);
        }
        // A new listener is built and registered on every tap of the LearnDraw card, and the field
        // keeps only the newest one; the previous one is unregistered above.
        splitInstallStateUpdatedListener=new SplitInstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(SplitInstallSessionState splitInstallSessionState) {
                // Monitors the state of an installation.
                if (splitInstallSessionState.status() == SplitInstallSessionStatus.FAILED) {
                    // A FAILED session removes this listener before resetting the bar and
                    // unlocking the card. No further updates reach it after that.
                    splitInstallManager.unregisterListener(this);
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.INVISIBLE);
                    iv_learnDraw.setEnabled(true);
                    return;
                }

                switch (splitInstallSessionState.status()) {
                    case SplitInstallSessionStatus.DOWNLOADING:
                        redirect[0] = false;//DONT REDIRECT ON DOWNLOAD COMPLETED !!!
                        long totalBytes = splitInstallSessionState.totalBytesToDownload();
                        long progress = splitInstallSessionState.bytesDownloaded();
                        iv_learnDraw.setEnabled(false);
                        progressBar.setVisibility(View.VISIBLE);
                        iv_download.setVisibility( View.INVISIBLE);
                        // The byte counts are turned into KiB before the casts to int that
                        // ProgressBar takes. For example, 5,242,880 total bytes give a max of
                        // 5120, and 1,310,720 downloaded bytes give 1280, a quarter of the bar.
                        // Division truncates, so fewer than 1024 bytes read as 0.
                        totalBytes=totalBytes/1024;
                        progress=progress/1024;
                        Log.d("PLAY_FEATURE", "total: "+totalBytes +" progress: "+progress);
                        progressBar.setMax((int) totalBytes);
                        progressBar.setProgress((int)progress);
                        break;
                    case SplitInstallSessionStatus.INSTALLED:
                        Log.d("PLAY_FEATURE", "playFeatureDelivery: INSTALLED COLOR");
                        iv_learnDraw.setEnabled(true);
                        // updateAppInfo is called only on API 26 and above, with a package context
                        // built from mContext. The finally that removes this listener sits inside
                        // that check. Below API 26, the listener stays registered until the next
                        // tap or onDestroy.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                SplitInstallHelper.updateAppInfo(mContext.createPackageContext(mContext.getPackageName(), 0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                splitInstallManager.unregisterListener(splitInstallStateUpdatedListener);
                            }
                        }
                        if(redirect[0]) {
                            // The launch is posted to the main looper so it runs after this
                            // callback returns. The target is named by a string, so this class
                            // compiles without a reference to the activity, and any failure to
                            // start it is only logged.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                              @Override
                              public void run() {
                                  try {
                                      startActivity(new Intent().setClassName(mContext.getPackageName(), "com.mimelix.preschoolworksheets.alphabets.learndraw.how_to_draw.HowToDrawGalleryActivity"));
                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }
                              }
                            });

                        }
                        // The bar is hidden and the card unlocked whether or not the gallery was
                        // opened.
                        progressBar.setVisibility( View.INVISIBLE);
                        iv_learnDraw.setEnabled(true);
                         break;
                }
            }
        };
        splitInstallManager.registerListener(splitInstallStateUpdatedListener);
    }
    /**
     * Fetches every current install session asynchronously. On success, the loop stops at the
     * first session whose status is DOWNLOADING.
     */
    void checkForActiveDownloads() {

        splitInstallManager
                .getSessionStates()
                .addOnCompleteListener(
                        new OnCompleteListener<List<SplitInstallSessionState>>() {
                            @Override
                            public void onComplete(Task<List<SplitInstallSessionState>> task) {
                                if (task.isSuccessful()) {
                                    for (SplitInstallSessionState state : task.getResult()) {
                                        if (state.status() == SplitInstallSessionStatus.DOWNLOADING) {

                                            break;
                                        }
                                    }
                                }
                            }
                        });
    }
    /**
     * Scans the installed module names linearly and needs an exact, case-sensitive match. A null
     * set counts as not installed.
     */
    private boolean isModuleDownloaded(String moduleKey) {
        Set<String> installedModules = splitInstallManager.getInstalledModules();

        if (installedModules == null) {
            return false;
        }

        for (String module : installedModules) {
            if (module.equals(moduleKey)) {
                return true;
            }
        }
        return false;
    }
    ///////////////////////END_DOWNLOADABLE////////////////////
    private void centerToast(String s){
        // Does nothing before onAttach or after onDestroy, while mContext is null.
        if(mContext!=null) {
            Toast toast = Toast.makeText(mContext,s, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }
    }
    @Override
    public void onClick(View v) {
        // Every tap, including one on LearnDraw, plays the pop animation and the click sound
        // before its action.
        animateClicked(v);
        mediaPlayer.playClickSound();
        // Making the card focusable in touch mode for a moment lets requestFocus move focus onto
        // it. The flag is then cleared so later touches behave normally.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        // The six direct-launch cases lock all six cards before starting an activity, so a quick
        // second tap cannot start another one. onResume unlocks them.
        switch (v.getId()){
            case R.id.iv51:
                disableButtons();
                // The chosen card reaches the next screen only through the static
                // MainActivity.colingBookID, not through an intent extra. The values 51 to 57
                // match the card ids.
                MainActivity.colingBookID=51;
                startActivity(new Intent(getActivity(), GridActivityColoringBook2.class));
                break;
            case R.id.iv52:
                disableButtons();
                MainActivity.colingBookID=52;
                startActivity(new Intent(getActivity(), HCAGallery.class));
                break;
            case R.id.iv53:
                disableButtons();
                MainActivity.colingBookID=53;
                startActivity(new Intent(getActivity(), CBNGallery.class));
                break;
            case R.id.iv54:
                disableButtons();
                MainActivity.colingBookID=54;
                startActivity(new Intent(getActivity(), PixelArtActivityNew.class));
                break;
            case R.id.iv55:
                // Only the LearnDraw card is locked. It is unlocked again on the INSTALLED or FAILED
                // update, or when the request fails.
                v.setEnabled(false);
                playFeatureDelivery(MODULE_LEARN_DRAW);
                break;
            case R.id.iv56:
                disableButtons();
                // iv56 and iv57 open the same activity and differ only in the static
                // MyConstant.IS_PAIR flag, which is set just before the launch.
                MyConstant.IS_PAIR=false;
                startActivity(new Intent(getActivity(), CreateImagesActivity.class));
                break;
            case R.id.iv57:
                disableButtons();
                MyConstant.IS_PAIR=true;
                startActivity(new Intent(getActivity(), CreateImagesActivity.class));
                break;
        }
    }

    /**
     * A new pop animation is loaded on every tap, so cards animate independently.
     */
    private void animateClicked(View v) {
        Animation animationPop = AnimationUtils.loadAnimation(getActivity(), R.anim.pop_in_low);
        v.startAnimation(animationPop);
    }
    /**
     * Leaves iv_learnDraw untouched, so a LearnDraw download in progress keeps its own locked
     * state.
     */
    private void disableButtons() {
        iv_worksheet.setEnabled(false);
        iv_matching.setEnabled(false);
        iv_fill.setEnabled(false);
        iv_pixelart.setEnabled(false);
        iv_create.setEnabled(false);
        iv_pair.setEnabled(false);
    }
    private void enableButtons(){
        iv_worksheet.setEnabled(true);
        iv_matching.setEnabled(true);
        iv_fill.setEnabled(true);
        iv_pixelart.setEnabled(true);
        iv_create.setEnabled(true);
        iv_pair.setEnabled(true);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Unlocks the six cards that onClick locked, which happens whenever this fragment resumes,
        // including on return from a launched activity.
        enableButtons();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept separately from getContext so the install callbacks and centerToast can check it
        // and read the package name.
        mContext=context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext=null;
        // The listener exists only if LearnDraw was tapped at least once, so it is removed only in
        // that case.
        if (splitInstallStateUpdatedListener != null) {
            splitInstallManager.unregisterListener(splitInstallStateUpdatedListener);
        }
    }
}
