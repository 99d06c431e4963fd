/*
 * Shows a full-screen parental check dialog that asks the user to key in three random digits shown
 * as words. showDialog builds the dialog, draws a question through setQuestion and wires ten digit
 * buttons that fill three answer slots in turn via the shared index cursor. After every key press
 * checkAns compares the slots against the digits stored as tags on the question views. A full
 * match saves the verified flag, notifies the ParentVerified callback with true and dismisses the
 * dialog. A mismatch shakes the answer row and then draws a new question; closing the dialog
 * reports false.
 */
package com.mimelix.preschoolworksheets.alphabets.downloadAndPrintT;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;

import java.util.Random;

/**
 * One instance drives one dialog at a time, because index, arr_inputText and dialog are fields
 * that the click handlers and checkAns read and overwrite.
 */
public class ParentVerifyDialog {
    private MyMediaPlayer myMediaPlayer;
    /**
     * Receives true once all three digits match, or false when the close button is tapped or the
     * dialog is cancelled.
     */
    ParentVerified parentVerified;
    Dialog dialog;
    Context context;
    SharedPreference sharedPreference_;
    /**
     * Cursor into arr_inputText, kept in the range 0 to 2; each digit key writes into this slot
     * and then advances it.
     */
    int index = 0;
    /**
     * The three answer slots in order, filled by showDialog; showSelected and every digit handler
     * index into it, so it must be set before either runs.
     */
    TextView[] arr_inputText;

    /**
     * Only stores references and builds helpers; no views exist until showDialog runs.
     */
    public ParentVerifyDialog(Context _context, ParentVerified _parentVerified){
        context = _context;
        parentVerified = _parentVerified;
        myMediaPlayer = new MyMediaPlayer(_context);
        if (sharedPreference_==null) {
            // The field has no initializer, so this always creates the store that checkAns later
            // writes the verified flag into.
            sharedPreference_ = new SharedPreference("pref_name","pref_key");
        }

    }

    /**
     * Every step runs inside one try block, so a failure at any point, such as a missing view, is
     * logged and the dialog is simply not shown.
     */
    public void showDialog() {

        //The code below sizes the dialog layout from the screen height
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // Width is derived from height, not from screen width: for a 1080 px tall screen this
        // gives 1080 + 180 = 1260 px, using integer division.
        int tempWidth = height + height/6;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.height = height;
        params.width = tempWidth;
        params.gravity = Gravity.CENTER;

        try {
            dialog = new Dialog(context, R.style.AlertDialogCustom);
            dialog. getWindow(). setFlags(WindowManager. LayoutParams. FLAG_NOT_FOCUSABLE, WindowManager. LayoutParams. FLAG_NOT_FOCUSABLE);
            dialog. getWindow(). getDecorView(). setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            // The layout must be set before any findViewById call, since all the views below come
            // from it.
            dialog.setContentView(R.layout.dialog_parent_lock);
            ConstraintLayout linearLayout = dialog.findViewById(R.id.bg_dialog);
            linearLayout.setLayoutParams(params);

            ImageView close = dialog.findViewById(R.id.close);

            TextView txt_num1 = dialog.findViewById(R.id.txt_num1);
            TextView txt_num2 = dialog.findViewById(R.id.txt_num2);
            TextView txt_num3 = dialog.findViewById(R.id.txt_num3);

            TextView tv_num1 = dialog.findViewById(R.id.num1);
            TextView tv_num2 = dialog.findViewById(R.id.num2);
            TextView tv_num3 = dialog.findViewById(R.id.num3);

            TextView btn0 = dialog.findViewById(R.id.btn0);
            TextView btn1 = dialog.findViewById(R.id.btn1);
            TextView btn2 = dialog.findViewById(R.id.btn2);
            TextView btn3 = dialog.findViewById(R.id.btn3);
            TextView btn4 = dialog.findViewById(R.id.btn4);
            TextView btn5 = dialog.findViewById(R.id.btn5);
            TextView btn6 = dialog.findViewById(R.id.btn6);
            TextView btn7 = dialog.findViewById(R.id.btn7);
            TextView btn8 = dialog.findViewById(R.id.btn8);
            TextView btn9 = dialog.findViewById(R.id.btn9);


            arr_inputText = new TextView[]{tv_num1, tv_num2, tv_num3};

            // Draws the first question and resets index to 0, so showSelected below underlines the
            // first slot.
            setQuestion(txt_num1, txt_num2, txt_num3, tv_num1, tv_num2, tv_num3);

            showSelected();


            tv_num1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a slot only moves the cursor once the first slot holds a digit; with
                    // an empty first slot the tap does nothing.
                    if (tv_num1.getText().toString().equals("")) {
                    } else {
                        index = 0;
                        tv_num1.setPaintFlags( tv_num1.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
                        tv_num2.setPaintFlags(0);
                        tv_num3.setPaintFlags( 0);
                    }
                }
            });

            tv_num2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping this slot likewise moves the cursor only when the first slot already
                    // holds a digit.
                    if (tv_num1.getText().toString().equals("")) {
                    } else {
                        index = 1;
                        tv_num1.setPaintFlags( 0);
                        tv_num2.setPaintFlags( tv_num1.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
                        tv_num3.setPaintFlags( 0);
                    }
                }
            });

            tv_num3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same first-slot check applies before the cursor can move to the third
                    // slot.
                    if (tv_num1.getText().toString().equals("")) {
                    } else {
                        index = 2;
                        tv_num1.setPaintFlags( 0);
                        tv_num2.setPaintFlags( 0);
                        tv_num3.setPaintFlags( tv_num1.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
                    }
                }
            });



            View.OnClickListener btn0Listener;
            btn0.setOnClickListener(btn0Listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    myMediaPlayer.playSound(R.raw.click);
                    // Writes into the current slot, overwriting any digit already there.
                    arr_inputText[index].setText("0");
                    index++;
                    // After the third slot the cursor wraps back to the first, so pressing a key
                    // at index 2 leaves index at 0.
                    if (index >= 3)
                        index = 0;
                    // Runs after every key press; it returns early until all three slots hold a
                    // digit.
                    checkAns(txt_num1, txt_num2, txt_num3, tv_num1, tv_num2, tv_num3);
                }
            });

            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    myMediaPlayer.playSound(R.raw.click);
                    arr_inputText[index].setText("1");
                    index++;
                    if (index >= 3)
                        index = 0;
                    checkAns(txt_num1, txt_num2, txt_num3, tv_num1, tv_num2, tv_num3);

                }
            });

            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    myMediaPlayer.playSound(R.raw.click);
                    arr_inputText[index].setText("2");
                    index++;
                    if (index >= 3)
                        index = 0;
                    checkAns(txt_num1, txt_num2, txt_num3, tv_num1, tv_num2, tv_num3);

                }
            });

            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    myMediaPlayer.playSound(R.raw.click);
                    arr_inputText[index].setText("3");
                    index++;
                    if (index >= 3)
                        index = 0;
                    checkAns(txt_num1, txt_num2, txt_num3, tv_num1, tv_num2, tv_num3);

                }
            });

            btn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    myMediaPlayer.playSound(R.raw.click);
                    arr_inputText[index].setText("4");
                    index++;
                    if (index >= 3)
                        index = 0;
                    checkAns(txt_num1, txt_num2, txt_num3, tv_num1, tv_num2, tv_num3);

                }
            });

            btn5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    myMediaPlayer.playSound(R.raw.click);
                    arr_inputText[index].setText("5");
                    index++;
                    if (index >= 3)
                        index = 0;
                    checkAns(txt_num1, txt_num2, txt_num3, tv_num1, tv_num2, tv_num3);

                }
            });

            btn6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    myMediaPlayer.playSound(R.raw.click);
                    arr_inputText[index].setText("6");
                    index++;
                    if (index >= 3)
                        index = 0;
                    checkAns(txt_num1, txt_num2, txt_num3, tv_num1, tv_num2, tv_num3);

                }
            });

            btn7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    myMediaPlayer.playSound(R.raw.click);
                    arr_inputText[index].setText("7");
                    index++;
                    if (index >= 3)
                        index = 0;
                    checkAns(txt_num1, txt_num2, txt_num3, tv_num1, tv_num2, tv_num3);

                }
            });

            btn8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    myMediaPlayer.playSound(R.raw.click);
                    arr_inputText[index].setText("8");
                    index++;
                    if (index >= 3)
                        index = 0;
                    checkAns(txt_num1, txt_num2, txt_num3, tv_num1, tv_num2, tv_num3);

                }
            });

            btn9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    myMediaPlayer.playSound(R.raw.click);
                    arr_inputText[index].setText("9");
                    index++;
                    if (index >= 3)
                        index = 0;
                    checkAns(txt_num1, txt_num2, txt_num3, tv_num1, tv_num2, tv_num3);

                }
            });


            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    myMediaPlayer.playSound(R.raw.click);
                    // Closing counts as a failed check and does not touch the saved preference.
                    parentVerified.setParentVerified(false);
                    dialog.dismiss();
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    parentVerified.setParentVerified(false);
                }
            });

            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception e) {

            // Any exception while building the dialog is only logged here; the callback is not
            // told about it.
            Log.d("RATE_DIALOG","ERROR: "+e);
            e.printStackTrace();

        }
    }

    /**
     * Clears the underline from all three slots, then underlines only the one at index, so exactly
     * one slot is marked.
     */
    private void showSelected() {
        for (int i = 0; i < arr_inputText.length; i++) {
            arr_inputText[i].setPaintFlags(0);
        }
        arr_inputText[index].setPaintFlags(arr_inputText[index].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * The q views carry the expected digits as Integer tags set by setQuestion, and the a views
     * carry the typed digits as text.
     */
    private void checkAns(TextView q1, TextView q2, TextView q3, TextView a1, TextView a2, TextView a3) {

        // Refreshes the underline to match the index the digit handler just advanced.
        showSelected();

        // Empty text means the slot has not been filled yet since the last setQuestion.
        if (a1.getText().toString().equals(""))
            return;

        if (a2.getText().toString().equals(""))
            return;

        if (a3.getText().toString().equals(""))
            return;

        // The text here only ever comes from the digit buttons, so each slot holds a single digit
        // and parsing cannot fail.
        int ans1 = Integer.parseInt(a1.getText().toString());
        int ans2 = Integer.parseInt(a2.getText().toString());
        int ans3 = Integer.parseInt(a3.getText().toString());

        // The tags are unboxed from Integer, which depends on setQuestion having run for these
        // views first.
        int val1 = (int) q1.getTag();
        int val2 = (int) q2.getTag();
        int val3 = (int) q3.getTag();

        // All three digits must match in order; one wrong slot fails the whole answer.
        if (ans1 != val1 || ans2 != val2 || ans3 != val3) {
            Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
            // The shake runs for 1000 ms on the row that holds the answer slots, and the typed
            // digits stay visible until it ends.
            shake.setDuration(1000);
            ((View) a1.getParent()).startAnimation(shake);

            // A wrong answer gets a new question once the shake ends
            shake.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The new question clears all three slots and resets index to 0, so the user
                    // starts over with fresh digits.
                    setQuestion(q1, q2, q3, a1, a2, a3);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            // Saves the flag before the callback fires, so code reacting to the callback already
            // sees it stored.
            sharedPreference_.setParentVerified( context,true);
            parentVerified.setParentVerified(true);
            if (dialog!=null)
                dialog.dismiss();
        }
    }

    /**
     * Used both for the first question and after each wrong answer.
     */
    private void setQuestion(TextView q1, TextView q2, TextView q3, TextView a1, TextView a2, TextView a3) {

        // Resets the cursor so the next key press goes into the first slot.
        index = 0;
        Random r = new Random();
        // Each digit is drawn independently from 0 to 9, so repeated digits such as 3, 3, 7 are
        // possible.
        int val1 = r.nextInt(10);
        int val2 = r.nextInt(10);
        int val3 = r.nextInt(10);

        a1.setText("");
        a2.setText("");
        a3.setText("");
        q1.setText(getTextNum(val1));
        // The tag holds the numeric value that checkAns compares against, while the text shows
        // only its word form.
        q1.setTag(val1);
        q2.setText(getTextNum(val2));
        q2.setTag(val2);
        q3.setText(getTextNum(val3));
        q3.setTag(val3);
    }

    /**
     * Maps a digit to its localized word; with a value of 4 it returns the Nfour string.
     */
    private String getTextNum(int val) {
        switch (val) {
            case 0:
                return context.getString(R.string.Nzero);

            case 1:
                return context.getString(R.string.None);

            case 2:
                return context.getString(R.string.Ntwo);

            case 3:
                return context.getString(R.string.Nthree);

            case 4:
                return context.getString(R.string.Nfour);

            case 5:
                return context.getString(R.string.Nfive);

            case 6:
                return context.getString(R.string.Nsix);

            case 7:
                return context.getString(R.string.Nseven);

            case 8:
                return context.getString(R.string.Neight);

            // Covers 9 and also any value outside 0 to 8, although setQuestion only passes 0 to 9.
            default:
                return context.getString(R.string.Nnine);
        }
    }

    /**
     * Gives the tapped view a short bounce as touch feedback.
     */
    private void animateClick(final View v) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.bounce_low);
        // The duration set here, 100 ms, replaces the one given in the animation resource.
        anim.setDuration(100);
        
        v.startAnimation(anim);
    }
}
