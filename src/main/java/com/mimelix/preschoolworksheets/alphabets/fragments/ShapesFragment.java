/*
 * Shows five tappable cells inflated from fragment_shapes, each sized to a quarter of the screen
 * width, and starts a drawing screen for the tapped one. A tap plays a pop animation and a click
 * sound, resets focus, disables the cells, writes a number to the static MainActivity.colingBookID
 * and starts the activity. iv41 and iv42 open GridActivityColoringBook, and iv43 through iv45 open
 * GridActivityColoringBook2. onResume turns the cells back on when the user returns from that
 * activity.
 */
package com.mimelix.preschoolworksheets.alphabets.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawActivity;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook2;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;

public class ShapesFragment extends Fragment implements View.OnClickListener {


    View view;
    DrawActivity drawActivity;
    MyMediaPlayer mediaPlayer;

    RelativeLayout iv_learn,iv_practice,iv_drawing,iv_worksheet,iv_gridDraw;
    /**
     * Reused by every case, so it always refers to the Intent of the most recent tap.
     */
    Intent intent;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shapes, container, false);
        mediaPlayer = new MyMediaPlayer(getActivity());
        iv_learn = view.findViewById(R.id.iv41);
        iv_practice = view.findViewById(R.id.iv42);
        iv_drawing = view.findViewById(R.id.iv43);
        iv_worksheet = view.findViewById(R.id.iv44);
        iv_gridDraw = view.findViewById(R.id.iv45);


        // Each cell takes a quarter of the screen width
        LinearLayout linearLayout = view.findViewById(R.id.container);
        // Worked example: a 720-pixel-wide screen gives each child 720 / 4 = 180 px. Integer
        // division drops any remainder, so 723 also yields 180.
        int maxWidth = DisplayManager.getScreenWidth(getActivity())/4;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            // The LayoutParams are edited in place without setLayoutParams. This still takes
            // effect because no layout pass has happened yet at this point in onCreateView.
            linearLayout.getChildAt(i).getLayoutParams().width =  maxWidth;

        }
        iv_learn.setOnClickListener(this);
        iv_practice.setOnClickListener(this);
        iv_drawing.setOnClickListener(this);
        iv_worksheet.setOnClickListener(this);
        iv_gridDraw.setOnClickListener(this);

        // One Animation instance is shared, so every cell it is started on flips in step with the
        // others.
        Animation animation= AnimationUtils.loadAnimation(getActivity(),R.anim.flip);
        iv_learn.startAnimation(animation);
        iv_practice.startAnimation(animation);
        iv_drawing.startAnimation(animation);
        iv_worksheet.startAnimation(animation);

        return view;
    }

    @Override
    public void onClick(View view) {
        animateClicked(view);
        mediaPlayer.playClickSound();

        // Reset focus, then disable the buttons until the fragment resumes
        view.setFocusableInTouchMode(true);
        // requestFocus works in touch mode only because the line above made the cell focusable in
        // touch mode; the next line turns that off again.
        view.requestFocus();
        view.setFocusableInTouchMode(false);


        // Blocks repeat taps until onResume; disableButtons covers all five cells.
        disableButtons();


        // Each case writes its own id digits, e.g. iv43 stores 43 and opens
        // GridActivityColoringBook2. colingBookID is static and also written by the other menu
        // fragments, so it reflects only the last tap made in any of them.
        switch (view.getId()) {


            case R.id.iv41:
                MainActivity.colingBookID=41;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);
                break;

            case R.id.iv42:
                MainActivity.colingBookID=42;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);
                break;

            case R.id.iv43:
                MainActivity.colingBookID=43;
                intent = new Intent(getActivity(), GridActivityColoringBook2.class);
                startActivity(intent);
                break;

            case R.id.iv44:
                MainActivity.colingBookID=44;

                intent = new Intent(getActivity(), GridActivityColoringBook2.class);
                startActivity(intent);
                break;


            case R.id.iv45:
                MainActivity.colingBookID=45;
                intent = new Intent(getActivity(), GridActivityColoringBook2.class);
                startActivity(intent);
                break;
        }

    }


    /**
     * Builds a fresh pop_in_low animation for every tap, independent of the flip animation shared
     * in onCreateView.
     */
    private void animateClicked(View view) {
        Animation animSet = AnimationUtils.loadAnimation(getActivity(), R.anim.pop_in_low);
        view.startAnimation(animSet);
    }

    /**
     * Covers all five cells.
     */
    private void disableButtons() {
        iv_learn.setEnabled(false);
        iv_practice.setEnabled(false);
        iv_drawing.setEnabled(false);
        iv_worksheet.setEnabled(false);
        iv_gridDraw.setEnabled(false);
    }

    private void enableButtons() {
        iv_learn.setEnabled(true);
        iv_practice.setEnabled(true);
        iv_drawing.setEnabled(true);
        iv_worksheet.setEnabled(true);
        iv_gridDraw.setEnabled(true);
    }

    /**
     * Runs on first display and after each return from the launched screen; it is the counterpart
     * of the disableButtons call in onClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        enableButtons();
    }
}
