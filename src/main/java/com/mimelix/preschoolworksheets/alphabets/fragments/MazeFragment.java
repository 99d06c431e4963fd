/*
 * Shows a menu of four cells inflated from fragment_maze and starts one of two screens depending
 * on which cell is tapped. Each tap plays a pop animation and a click sound, disables the cells
 * and writes a per-cell number to the static MainActivity.colingBookID. The first and last cells
 * open GridActivityColoringBook2, while the middle two open MazeGallery with an "isItEasy" boolean
 * extra: true for iv72 and false for iv73. onResume re-enables the cells once the user returns.
 */
package com.mimelix.preschoolworksheets.alphabets.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawActivity;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook2;
import com.mimelix.preschoolworksheets.alphabets.maze.MazeGallery;

public class MazeFragment extends Fragment implements View.OnClickListener {


    View view;
    DrawActivity drawActivity;
    MyMediaPlayer mediaPlayer;

    RelativeLayout iv_practice,iv_easy,iv_hard,iv74;
    /**
     * Field used by no case; iv72 and iv73 declare their own local intent in a braced block, and
     * the other two cases pass a new Intent directly.
     */
    Intent intent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_maze, container, false);

        mediaPlayer = new MyMediaPlayer(getActivity());
        iv_practice = view.findViewById(R.id.iv71);
        iv_practice.setOnClickListener(this);
        iv_easy = view.findViewById(R.id.iv72);
        iv_easy.setOnClickListener(this);
        iv_hard = view.findViewById(R.id.iv73);
        iv_hard.setOnClickListener(this);
        iv74 = view.findViewById(R.id.iv74);
        iv74.setOnClickListener(this);

        // A single Animation instance is shared by the four cells, so they flip together.
        Animation animation= AnimationUtils.loadAnimation(getActivity(),R.anim.flip);
        iv_practice.startAnimation(animation);
        iv_easy.startAnimation(animation);
        iv_hard.startAnimation(animation);
        iv74.startAnimation(animation);

        return view;
    }

    @Override
    public void onClick(View view) {
        animateClicked(view);
        mediaPlayer.playClickSound();

        // Reset focus, then disable the buttons until the fragment resumes
        view.setFocusableInTouchMode(true);
        // requestFocus only succeeds in touch mode because the line above made the cell focusable
        // in touch mode; the line after turns that off so later taps are ordinary clicks.
        view.requestFocus();
        view.setFocusableInTouchMode(false);


        // Disables cells until onResume to block double launches; all four cells are covered by
        // disableButtons and enableButtons.
        disableButtons();


        // colingBookID is static and also written by the other menu fragments, so its value after
        // this switch reflects only the latest tap. Example: tapping iv73 stores 73 and opens
        // MazeGallery with isItEasy=false.
        switch (view.getId()) {

            case R.id.iv71:
                MainActivity.colingBookID=71;
                startActivity(new Intent(getActivity(), GridActivityColoringBook2.class));
                break;

            // The braces give this case its own scope so the local intent does not clash with the
            // one in the next case.
            case R.id.iv72: {
                MainActivity.colingBookID=72;
                Intent intent = new Intent(getActivity(), MazeGallery.class);

                intent.putExtra("isItEasy",true);
                startActivity(intent);
                break;
            }

            case R.id.iv73: {
                MainActivity.colingBookID=73;
                Intent intent = new Intent(getActivity(), MazeGallery.class);

                intent.putExtra("isItEasy",false);
                startActivity(intent);
                break;
            }

            case R.id.iv74:
                MainActivity.colingBookID=74;
                startActivity(new Intent(getActivity(), GridActivityColoringBook2.class));
                break;
        }

    }


    /**
     * Loads a fresh pop_in_low animation per tap, separate from the shared flip animation in
     * onCreateView.
     */
    private void animateClicked(View view) {
        Animation animSet = AnimationUtils.loadAnimation(getActivity(), R.anim.pop_in_low);
        view.startAnimation(animSet);
    }

    /**
     * Covers all four cells.
     */
    private void disableButtons() {
        iv_practice.setEnabled(false);
        iv_easy.setEnabled(false);
        iv_hard.setEnabled(false);
        iv74.setEnabled(false);
    }

    private void enableButtons() {
        iv_practice.setEnabled(true);
        iv_easy.setEnabled(true);
        iv_hard.setEnabled(true);
        iv74.setEnabled(true);
    }

    /**
     * Runs on first display and on each return from MazeGallery or GridActivityColoringBook2,
     * undoing the disableButtons call made in onClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        enableButtons();
    }
}
