/*
 * Shows the connect-the-dots menu: three cards each start an activity, and the iv64 card requests
 * the "LearnDraw" feature module through the Play split-install manager. onClick plays a pop
 * animation and click sound and locks the three gallery cards on every tap. It then either
 * launches an activity, passing two boolean extras to CTDGallery, or calls playFeatureDelivery.
 * That method registers a state listener that shows download progress, unlocks the cards, and
 * opens a learn-to-draw gallery by class name when the module installs with no download progress
 * reported. onResume also unlocks the three cards, and mContext lives from onAttach to onDestroy.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.connectthedots.CTDGallery;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook2;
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

public class ConnectFragment extends Fragment implements View.OnClickListener  {
    View view;
    MyMediaPlayer mediaPlayer;
    ImageView iv_download;
    /**
     * These three cards are the ones disableButtons and enableButtons toggle. iv64 is locked and
     * unlocked on its own.
     */
    RelativeLayout iv_practice,iv_easy,iv_hard;
    ProgressBar progressBar;
    SplitInstallManager splitInstallManager;
    /**
     * Holds only the newest listener. It is replaced on each iv64 tap and removed in onDestroy.
     */
    SplitInstallStateUpdatedListener splitInstallStateUpdatedListener;
    ConstraintLayout iv64;
    /**
     * Used both for the install request and for the installed check.
     */
    private final String MODULE_LEARN_DRAW = "LearnDraw";

    /**
     * Set in onAttach and cleared in onDestroy. centerToast skips its toast while it is null.
     */
    private Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_connect, container, false);
        mediaPlayer=new MyMediaPlayer(getActivity());
        iv_practice=view.findViewById(R.id.iv61);
        iv_easy=view.findViewById(R.id.iv62);
        iv_hard=view.findViewById(R.id.iv63);
        iv64=view.findViewById(R.id.iv64);
        iv_download = view.findViewById(R.id.download);
        progressBar = view.findViewById(R.id.progress);
        iv_practice.setOnClickListener(this);
        iv_easy.setOnClickListener(this);
        iv_hard.setOnClickListener(this);
        iv64.setOnClickListener(this);

        // One Animation instance is started on all four cards.
        Animation animationFlip = AnimationUtils.loadAnimation(getActivity(), R.anim.flip);//animation
        iv_practice.startAnimation(animationFlip);
        iv_easy.startAnimation(animationFlip);
        iv_hard.startAnimation(animationFlip);
        iv64.startAnimation(animationFlip);
        // Initializing a new instance of SplitInstallManager.
        splitInstallManager = SplitInstallManagerFactory.create(getContext());
        // The download icon is hidden here only when LearnDraw is already installed at view
        // creation.
        if (isModuleDownloaded(MODULE_LEARN_DRAW)) {
            iv_download.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    ///////////////////////START_DOWNLOADABLE//////////////////
    private void playFeatureDelivery(String moduleKey ) {
        // This one-element array lets the listener change the flag. It starts true per tap, and
        // any DOWNLOADING update clears it, so INSTALLED redirects only when no download progress
        // was seen.
        final boolean[] redirect = {true};
        // Creates a request to download and install additional modules.
        SplitInstallRequest request = SplitInstallRequest.newBuilder()
                .addModule(moduleKey)  // ALWAYS ADD A MODULE
                .build();

        // Starts the installation of additional modules.
        splitInstallManager.startInstall(request)
                .addOnSuccessListener(result -> {
                    Log.d("PLAY_FEATURE", "playFeatureDelivery: SUCCESS");
                    // Success means the request was accepted. Progress and completion arrive
                    // through the listener registered below.
                    iv_download.setVisibility( View.INVISIBLE);
                })
                .addOnFailureListener(exception -> {
                    Log.d("PLAY_FEATURE", "playFeatureDelivery: FAILED: "+exception);
                    // No launch happened, so both iv64 and the three cards locked in onClick are
                    // unlocked.
                    iv64.setEnabled(true);
                    enableButtons();
                    try {
                        // A non-SplitInstallException makes the cast throw, and the outer catch
                        // only logs it. Codes other than these two get nothing beyond the
                        // unlocking above.
                        switch (((SplitInstallException) exception).getErrorCode()) {
                            case SplitInstallErrorCode.NETWORK_ERROR:
                                try {
                                    // getString throws IllegalStateException when the fragment is
                                    // detached, hence the inner catch.
                                    centerToast(getString(R.string.noInternet) );
                                }catch (IllegalStateException e){
                                    e.printStackTrace();
                                }
                                break;
                            case SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED:
                                checkForActiveDownloads();
                                break;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                });
        // A new listener is created and registered on each tap of iv64, and the field keeps only
        // the latest one. The previous one is unregistered first.
        if (splitInstallStateUpdatedListener != null) {
            splitInstallManager.unregisterListener(splitInstallStateUpdatedListener);
        }
        splitInstallStateUpdatedListener=new SplitInstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(SplitInstallSessionState splitInstallSessionState) {
                // Monitors the state of an installation.
                if (splitInstallSessionState.status() == SplitInstallSessionStatus.FAILED) {
                    // A FAILED session unlocks every card and hides the bar, but this listener
                    // stays registered until the next iv64 tap or onDestroy.
                    progressBar.setVisibility(View.INVISIBLE);
                    iv64.setEnabled(true);
                    enableButtons();
                    return;
                }

                switch (splitInstallSessionState.status()) {
                    case SplitInstallSessionStatus.DOWNLOADING:
                        redirect[0] = false;//DONT REDIRECT ON DOWNLOAD COMPLETED !!!
                        long totalBytes = splitInstallSessionState.totalBytesToDownload();
                        long progress = splitInstallSessionState.bytesDownloaded();
                        iv64.setEnabled(false);
                        progressBar.setVisibility(View.VISIBLE);
                        iv_download.setVisibility( View.INVISIBLE);
                        // The byte counts become KiB before the int casts. For example, 3,145,728
                        // total bytes give a max of 3072, and 1,572,864 downloaded give 1536, half
                        // the bar. Values under 1024 truncate to 0.
                        totalBytes=totalBytes/1024;
                        progress=progress/1024;
                        Log.d("PLAY_FEATURE", "total: "+totalBytes +" progress: "+progress);
                        progressBar.setMax((int) totalBytes);
                        progressBar.setProgress((int)progress);
                        break;
                    case SplitInstallSessionStatus.INSTALLED:
                        Log.d("PLAY_FEATURE", "playFeatureDelivery: INSTALLED CONNECT");
                        iv64.setEnabled(true);
                        // Called only on API 26 and above. A failure there is only logged and does
                        // not stop the rest of this branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                SplitInstallHelper.updateAppInfo(mContext.createPackageContext(mContext.getPackageName(), 0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if(redirect[0]){
                            Handler handler = new Handler(Looper.getMainLooper());
                            // The launch is posted to the main looper and names its target by a
                            // string. Because the finally block removes the listener, it is
                            // unregistered here only on this redirect path.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        startActivity(new Intent().setClassName(mContext.getPackageName(),"com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw.LearnToDrawGalleryActivity"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }finally {
                                        splitInstallManager.unregisterListener(splitInstallStateUpdatedListener);
                                    }
                                }
                            });


                        }

                        progressBar.setVisibility( View.INVISIBLE);
                        iv64.setEnabled(true);
                        // Without a redirect, the three cards are unlocked here. When the gallery
                        // opens, they stay locked until onResume.
                        if (!redirect[0]) {
                            enableButtons();
                        }
                        break;
                }
            }
        };
        splitInstallManager.registerListener(splitInstallStateUpdatedListener);
    }
    /**
     * Queries every current install session asynchronously. On success, the loop stops at the
     * first one in DOWNLOADING state.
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
     * Needs an exact, case-sensitive match among the installed module names. A null set counts as
     * not installed.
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
        // Does nothing while mContext is null, that is, before onAttach or after onDestroy.
        if(mContext!=null) {
            Toast toast = Toast.makeText(mContext, s, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }
    }
    @Override
    public void onClick(View v) {
        animateClicked(v);
        mediaPlayer.playClickSound();
        // Briefly allowing focus in touch mode lets requestFocus move focus onto the tapped card.
        // The flag is then cleared again.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        // The three gallery cards are locked before any launch, including the iv64 tap. onResume
        // unlocks them, or the install callbacks do when nothing is launched.
        disableButtons();
        switch (v.getId()){
            case R.id.iv61:
                // The choice reaches the next screen only through the static
                // MainActivity.colingBookID. The values 61 to 63 match the card ids.
                MainActivity.colingBookID=61;
                startActivity(new Intent(getActivity(), GridActivityColoringBook2.class));
                break;
            case R.id.iv62:
                MainActivity.colingBookID=62;
                Intent i=new Intent(getActivity(), CTDGallery.class);
                // iv62 and iv63 open the same gallery and differ only in these two boolean extras,
                // which hold opposite values for the two cards.
                i.putExtra("isItDrag",false);
                i.putExtra("isItEasy",true);
                startActivity(i);
                break;
            case R.id.iv63:
                MainActivity.colingBookID=63;
                Intent j=new Intent(getActivity(), CTDGallery.class);
                j.putExtra("isItDrag",true);
                j.putExtra("isItEasy",false);
                startActivity(j);
                break;
            case R.id.iv64:
                // iv64 stays locked until the INSTALLED or FAILED update, or a failed request, unlocks it.
                v.setEnabled(false);
                playFeatureDelivery(MODULE_LEARN_DRAW);
                break;
        }
    }

    private void animateClicked(View v) {
        // A new pop animation is loaded for each tap.
        Animation animationPop = AnimationUtils.loadAnimation(getActivity(), R.anim.pop_in_low);
        v.startAnimation(animationPop);
    }
    private void disableButtons() {
        // Leaves iv64 alone, since its lock follows the install state.
        iv_practice.setEnabled(false);
        iv_easy.setEnabled(false);
        iv_hard.setEnabled(false);
    }
    private void enableButtons(){
        iv_practice.setEnabled(true);
        iv_easy.setEnabled(true);
        iv_hard.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlocks the three cards that onClick locked before launching an activity.
        enableButtons();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so centerToast and the install callbacks have a context and a package name to use.
        mContext=context;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // A listener exists only after an iv64 tap, so removal is skipped otherwise.
        if (splitInstallStateUpdatedListener != null) {
            splitInstallManager.unregisterListener(splitInstallStateUpdatedListener);
        }
        mContext=null;
    }
}
