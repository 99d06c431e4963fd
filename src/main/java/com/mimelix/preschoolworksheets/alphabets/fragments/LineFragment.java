/*
 * Shows a menu of four tappable cells inflated from fragment_line and opens a drawing screen for
 * the tapped one. onCreateView binds the cells, makes this fragment their click listener and
 * starts one flip animation on them. A tap plays a pop animation and a click sound, disables every
 * cell, writes a per-cell number to the static MainActivity.colingBookID and starts
 * GridActivityColoringBook2. The cells stay disabled until onResume runs again, which happens when
 * the user comes back from the launched screen.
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
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook2;

public class LineFragment extends Fragment implements View.OnClickListener {


    View view;
    DrawActivity drawActivity;
    MyMediaPlayer mediaPlayer;
    /**
     * Reused by every launch, so it only ever holds the most recent Intent.
     */
    Intent intent;

    public static final int TYPE_11 =12;
    public static final int TYPE_12 =1;
    public static final int TYPE_13 =2;
    public static final int TYPE_14 =3;

    /**
     * Bound in onCreateView; onClick, disableButtons and enableButtons all dereference them, so
     * none of those may run before the view exists.
     */
    RelativeLayout iv_dots,iv_lines,iv_curves,iv_practice;

    private int myRandomNo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_line, container, false);
        iv_dots = view.findViewById(R.id.iv11);
        iv_lines = view.findViewById(R.id.iv12);
        iv_curves = view.findViewById(R.id.iv13);
        iv_practice = view.findViewById(R.id.iv14);

        LinearLayout linearLayout = view.findViewById(R.id.container);
        mediaPlayer = new MyMediaPlayer(getActivity());
        iv_dots.setOnClickListener(this);
        iv_lines.setOnClickListener(this);
        iv_curves.setOnClickListener(this);
        iv_practice.setOnClickListener(this);

        // A single Animation instance is started on all four cells, so they flip in step.
        Animation animation= AnimationUtils.loadAnimation(getActivity(),R.anim.flip);
        iv_dots.startAnimation(animation);
        iv_lines.startAnimation(animation);
        iv_curves.startAnimation(animation);
        iv_practice.startAnimation(animation);
        return view;
    }

    @Override
    public void onClick(View view) {
        animateClicked(view);
        mediaPlayer.playClickSound();

        // Reset focus, then disable the buttons until the fragment resumes
        view.setFocusableInTouchMode(true);
        // requestFocus can only succeed in touch mode because the line above made the cell
        // focusable in touch mode; the next line turns that off again so the cell goes back to
        // plain clicking.
        view.requestFocus();
        view.setFocusableInTouchMode(false);


        // Runs before startActivity so that a second quick tap on any cell cannot start another
        // screen while the first is opening.
        disableButtons();


        // Each case writes its own number, e.g. iv12 writes 12. Because colingBookID is static and
        // the other menu fragments write it too, it holds whichever cell was tapped last anywhere.
        switch (view.getId()) {


            case R.id.iv11:
                MainActivity.colingBookID=11;
                intent = new Intent(getActivity(), GridActivityColoringBook2.class);
                startActivity(intent);
                break;

            case R.id.iv12:
                MainActivity.colingBookID=12;
                intent = new Intent(getActivity(), GridActivityColoringBook2.class);
                startActivity(intent);
                break;

            case R.id.iv13:
                MainActivity.colingBookID=13;
                intent = new Intent(getActivity(), GridActivityColoringBook2.class);
                startActivity(intent);
                break;

            case R.id.iv14:
                MainActivity.colingBookID=14;
                intent = new Intent(getActivity(), GridActivityColoringBook2.class);
                startActivity(intent);
                break;
        }

    }


    /**
     * Loads a new pop_in_low animation for each tap rather than reusing the shared flip instance.
     */
    private void animateClicked(View view) {
        Animation animSet = AnimationUtils.loadAnimation(getActivity(), R.anim.pop_in_low);
        view.startAnimation(animSet);
    }

    private void disableButtons() {
        iv_dots.setEnabled(false);
        iv_lines.setEnabled(false);
        iv_curves.setEnabled(false);
        iv_practice.setEnabled(false);
    }

    private void enableButtons() {
        iv_dots.setEnabled(true);
        iv_lines.setEnabled(true);
        iv_curves.setEnabled(true);
        iv_practice.setEnabled(true);
    }

    /**
     * Runs on first display and again whenever the user returns from the launched screen; that is
     * the only place the cells disabled in onClick are turned back on.
     */
    @Override
    public void onResume() {
        super.onResume();
        enableButtons();
    }


}
