/*
 * Shows the alphabet section's menu of eight tiles, each of which sets the static
 * MainActivity.colingBookID and opens a page grid for that book. onCreateView sizes the
 * container's children to a quarter of the screen width, routes every tile to this fragment's
 * single click handler and plays a flip animation on the six non-cursive tiles. A tap disables all
 * tiles before launching the grid, and onResume enables them again, so only one launch can start
 * until the fragment is back in front.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawActivity;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook2;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;

public class AlphabetsFragment extends Fragment implements View.OnClickListener {
   View view;
    /**
     * The tile view IDs iv21 to iv26 do not all match the book IDs they set; onClick holds the
     * mapping.
     */
    ConstraintLayout iv_uppercase, iv_lowercase, iv_practice, iv_worksheet, iv_trace_caps, iv_trace_small, cursive_caps, cursive_small;

    MyMediaPlayer mediaPlayer;
    public static final int TYPE_21 = 3;
    public static final int TYPE_22 = 4;
    public static final int TYPE_23 = 5;
    public static final int TYPE_24 = 6;


    Intent intent;
    DrawActivity drawActivity;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_alphabets, container, false);
        mediaPlayer = new MyMediaPlayer(getActivity());
        LinearLayout  ll  =  view.findViewById(R.id.container);
        // Integer share of the screen width, e.g. 1080 / 4 = 270 pixels per child.
        int itemWidth = DisplayManager.getScreenWidth(getActivity())/4;
        for (int i= 0; i < ll.getChildCount(); i++)
        {
            View layout = ll.getChildAt(i);
            // Edits the existing params in place; this runs before the view is attached, so the
            // first layout pass already uses the new width.
            layout.getLayoutParams().width = itemWidth;
        }
        iv_uppercase = view.findViewById(R.id.iv21);
        iv_lowercase = view.findViewById(R.id.iv22);
        iv_practice = view.findViewById(R.id.iv23);
        iv_worksheet = view.findViewById(R.id.iv24);
        iv_trace_caps = view.findViewById(R.id.iv25);
        iv_trace_small = view.findViewById(R.id.iv26);

        cursive_caps = view.findViewById(R.id.cursive_caps);
        cursive_small = view.findViewById(R.id.cursive_small);

        iv_uppercase.setOnClickListener(this);
        iv_lowercase.setOnClickListener(this);
        iv_practice.setOnClickListener(this);
        iv_worksheet.setOnClickListener(this);
        iv_trace_caps.setOnClickListener(this);
        iv_trace_small.setOnClickListener(this);
        cursive_caps.setOnClickListener(this);
        cursive_small.setOnClickListener(this);

        // One Animation object is started on six tiles; the two cursive tiles are not animated.
        Animation anim_gird =  AnimationUtils.loadAnimation(getActivity(), R.anim.flip);
         iv_uppercase.startAnimation(anim_gird);
         iv_lowercase.startAnimation(anim_gird);
         iv_practice.startAnimation(anim_gird);
         iv_worksheet.startAnimation(anim_gird);
         iv_trace_caps.startAnimation(anim_gird);
         iv_trace_small.startAnimation(anim_gird);
        return view;



    }

    @Override
    public void onClick(View view) {
        animateClicked(view);
        mediaPlayer.playClickSound();
        // Making the tile focusable in touch mode just long enough to request focus moves focus
        // onto it, and turning that off again keeps later taps acting as clicks rather than first
        // taking focus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setFocusableInTouchMode(false);
        // Disables every tile before starting the activity so a second fast tap cannot launch
        // another grid; onResume undoes this.
        disableButtons();
        // Tile to book ID: iv21 sets 21, iv22 22, iv23 23 and iv24 24, but iv25 sets 27, iv26 28,
        // cursive_caps 25 and cursive_small 26.
        switch (view.getId()) {


            case R.id.iv21:
                MainActivity.colingBookID = 21;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);

                break;

            case R.id.iv22:
                MainActivity.colingBookID = 22;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);

                break;

            case R.id.iv24:
                MainActivity.colingBookID = 24;
                // Only the worksheet tile opens GridActivityColoringBook2; every other tile opens
                // GridActivityColoringBook.
                intent = new Intent(getActivity(), GridActivityColoringBook2.class);
                startActivity(intent);

                break;
            case R.id.iv23:
                MainActivity.colingBookID = 23;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);

                break;
            case R.id.iv25:
                MainActivity.colingBookID = 27;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);

                break;
            case R.id.iv26:
                MainActivity.colingBookID = 28;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);

                break;

            case R.id.cursive_caps:
                MainActivity.colingBookID = 25;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);
                break;

            case R.id.cursive_small:
                MainActivity.colingBookID = 26;
                intent = new Intent(getActivity(), GridActivityColoringBook.class);
                startActivity(intent);
                break;

        }
    }

    private void animateClicked(View view ){
        // Plays the same pop_in_low animation the page grid uses on its items.
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.pop_in_low));
    }

    /**
     * This covers all eight tiles, including the cursive tiles.
     */
    private void disableButtons() {
        iv_uppercase.setEnabled(false);
        iv_lowercase.setEnabled(false);
        iv_practice.setEnabled(false);
        iv_worksheet.setEnabled(false);
        iv_trace_caps.setEnabled(false);
        iv_trace_small.setEnabled(false);
        cursive_caps.setEnabled(false);
        cursive_small.setEnabled(false);
    }

    private void enableButtons() {
        iv_uppercase.setEnabled(true);
        iv_lowercase.setEnabled(true);
        iv_practice.setEnabled(true);
        iv_worksheet.setEnabled(true);
        iv_trace_caps.setEnabled(true);
        iv_trace_small.setEnabled(true);
        cursive_caps.setEnabled(true);
        cursive_small.setEnabled(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the tiles disabled in onClick once this fragment is back in front; on the
        // first resume they are already enabled and nothing changes.
        enableButtons();
    }
}
