/*
 * Shows five tappable cells inflated from fragment_number, each sized to a quarter of the screen
 * width, and opens a drawing screen for the tapped one. Every tap runs the same sequence: a pop
 * animation, a click sound, a focus reset, disabling all five cells, writing a number to the
 * static MainActivity.colingBookID, and starting an activity. Four cells open
 * GridActivityColoringBook, and iv34 opens GridActivityColoringBook2. onResume is the only place
 * the cells are enabled again, so it runs when the user comes back from the launched screen.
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

public class NumberFragment extends Fragment implements View.OnClickListener {


    View view;
    DrawActivity drawActivity;
    MyMediaPlayer mediaPlayer;

    RelativeLayout iv_counting,iv_practice,iv_spelling,iv_worksheet,iv_tracing;
    /**
     * Overwritten on every tap; it only ever refers to the last Intent started.
     */
    Intent intent;
    public static final int TYPE_31 =6;
    public static final int TYPE_32 =7;
    public static final int TYPE_33 =8;
    public static final int TYPE_34 =9;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_number, container, false);
        mediaPlayer = new MyMediaPlayer(getActivity());

        // Each cell takes a quarter of the screen width
        LinearLayout linearLayout = view.findViewById(R.id.container);
        // Worked example: on a 1080-pixel-wide screen each child gets 1080 / 4 = 270 px, and
        // integer division drops any remainder, so 1083 also gives 270. The loop covers every
        // child of container, whatever their count.
        int maxWidth = DisplayManager.getScreenWidth(getActivity())/4;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            // The existing LayoutParams are changed in place without calling setLayoutParams. This
            // still applies because the view has not been laid out yet when onCreateView returns.
            linearLayout.getChildAt(i).getLayoutParams().width =  maxWidth;
        }
        iv_counting = view.findViewById(R.id.iv31);
        iv_practice = view.findViewById(R.id.iv32);
        iv_spelling = view.findViewById(R.id.iv33);
        iv_worksheet = view.findViewById(R.id.iv34);
        iv_tracing = view.findViewById(R.id.iv35);

        iv_counting.setOnClickListener(this);
        iv_practice.setOnClickListener(this);
        iv_spelling.setOnClickListener(this);
        iv_worksheet.setOnClickListener(this);
        iv_tracing.setOnClickListener(this);

        // One Animation instance is started on all five cells, so they flip in step.
        Animation animation= AnimationUtils.loadAnimation(getActivity(),R.anim.flip);
        iv_counting.startAnimation(animation);
        iv_practice.startAnimation(animation);
        iv_spelling.startAnimation(animation);
        iv_worksheet.startAnimation(animation);
        iv_tracing.startAnimation(animation);

        return view;
    }

    @Override
    public void onClick(View view) {
        animateClicked(view);
        mediaPlayer.playClickSound();

        // Reset focus, then disable the buttons until the fragment resumes
        view.setFocusableInTouchMode(true);
        // requestFocus only succeeds in touch mode because the previous line made the cell
        // focusable in touch mode; the next line removes that again.
        view.requestFocus();
        view.setFocusableInTouchMode(false);


        // Disabling before startActivity keeps a fast second tap from opening a second screen;
        // enableButtons in onResume reverses it.
        disableButtons();


        // The stored number is set in each case rather than derived from the view id: iv32 stores
        // 33 and iv33 stores 32, while the other cells store the digits of their own id. Because
        // the field is static and shared with the other menu fragments, it always holds the latest
        // tap.
        switch (view.getId()) {


            case R.id.iv31:
                MainActivity.colingBookID=31;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);
                break;

            case R.id.iv32:
                MainActivity.colingBookID=33;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);
                break;

            case R.id.iv33:
                MainActivity.colingBookID=32;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);
                break;

            case R.id.iv34:
                MainActivity.colingBookID=34;
                intent = new Intent(getActivity(), GridActivityColoringBook2.class);
                startActivity(intent);
                break;

            case R.id.iv35:
                MainActivity.colingBookID=35;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);
                break;
        }

    }


    /**
     * Loads a new pop_in_low animation on each tap instead of reusing the flip instance.
     */
    private void animateClicked(View view) {
        Animation animSet = AnimationUtils.loadAnimation(getActivity(), R.anim.pop_in_low);
        view.startAnimation(animSet);
    }

    private void disableButtons() {
        iv_counting.setEnabled(false);
        iv_practice.setEnabled(false);
        iv_spelling.setEnabled(false);
        iv_worksheet.setEnabled(false);
        iv_tracing.setEnabled(false);
    }

    private void enableButtons() {
        iv_counting.setEnabled(true);
        iv_practice.setEnabled(true);
        iv_spelling.setEnabled(true);
        iv_worksheet.setEnabled(true);
        iv_tracing.setEnabled(true);
    }

    /**
     * Runs on first display and after each return from the launched activity, turning the five
     * cells back on.
     */
    @Override
    public void onResume() {
        super.onResume();
        enableButtons();
    }
}
