/*
 * Shows the promoted app's saved banner as a full screen with two buttons. Both play a click,
 * store the never-show flag when the box is ticked, and finish the screen; "Install" then opens
 * the app's store page. promoteMain is cleared on entry, so a second launch without a new pick
 * closes at once.
 */
package com.mimelix.preschoolworksheets.alphabets.ads;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.databinding.DialogInhouseVideoBinding;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.tools.RedirectManager;

/**
 * Promotes one of the studio's other apps (AdManager.promoteMain) once: "Install" opens its store
 * page, the cross closes, and "don't show again" keeps the promotion away for good.
 */
public class NewApp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdItem app = AdManager.promoteMain;
        // shown once: the home screen's next resume finds nothing to promote
        AdManager.promoteMain = null;
        if (app == null) {
            finish();
            return;
        }
        DialogInhouseVideoBinding binding = DialogInhouseVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyMediaPlayer mediaPlayer = new MyMediaPlayer(this);
        CheckBox dontShow = findViewById(R.id.dont_show);
        // Only the banner is shown here; the video player of the shared layout stays hidden.
        binding.playerView.setVisibility(View.GONE);
        if (app.getPath() != null) {
            binding.imageAd.setImageBitmap(BitmapFactory.decodeFile(app.getPath()));
        }
        binding.btnNow.setOnClickListener(v -> {
            mediaPlayer.playClickSound();
            // finish() only schedules the close, so the store page still opens after it.
            close(dontShow.isChecked());
            RedirectManager.openStore(this, app.getLink());
        });
        binding.btnCross.setOnClickListener(v -> {
            mediaPlayer.playClickSound();
            close(dontShow.isChecked());
        });
    }

    private void close(boolean dontShowAgain) {
        if (dontShowAgain) {
            // saveDialogNoShow writes the app-wide settings file, whatever names the instance held
            // by MainActivity was made with.
            MainActivity.sharedPreference_isShowNewApp.saveDialogNoShow(this, true);
        }
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bars are hidden again each time focus returns, e.g. after the store page or a system
        // dialog.
        if (hasFocus) {
            HideNavigation.hideBackButtonBar(this);
        }
    }
}
