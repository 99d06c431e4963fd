/*
 * Runs a letter-to-object matching game in rounds. Each round shows three letter images in a left
 * column and their three object pictures in a right column, in shuffled rows, and a line-drawing
 * view reports match results. onCreate builds the sound tables, init builds a shuffled deck of 26
 * letter/object pairs (one random object per letter), and initGame deals three pairs per round
 * from done_index, placing them after a one-second delay. A successful match claps and, a second
 * later, deals the next round; when fewer than three pairs remain the deck is rebuilt and play
 * starts over. All delayed steps go through one Handler, which is cleared on back.
 */
package com.mimelix.preschoolworksheets.alphabets.MatchObjects;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.mimelix.preschoolworksheets.alphabets.MatchShape.AlphabetLineDrawView;
import com.mimelix.preschoolworksheets.alphabets.ModelsAndViewsMatchGame.AntoImgModel;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdmob;
import com.mimelix.preschoolworksheets.alphabets.create.ScreenWH;
import com.mimelix.preschoolworksheets.alphabets.create.Utils;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class AlphabetLineMatchActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Letter images in A..Z order; index i lines up with alphabetSounds[i] and with entries i*3 to
     * i*3+2 of anto_o_s.
     */
    int[] antos = {R.drawable.a_big, R.drawable.b_big, R.drawable.c_big, R.drawable.d_big, R.drawable.e_big,
            R.drawable.f_big, R.drawable.g_big, R.drawable.h_big, R.drawable.i_big, R.drawable.j_big,
            R.drawable.k_big, R.drawable.l_big, R.drawable.m_big, R.drawable.n_big, R.drawable.o_big,
            R.drawable.p_big, R.drawable.q_big, R.drawable.r_big, R.drawable.s_big, R.drawable.t_big,
            R.drawable.u_big, R.drawable.v_big, R.drawable.w_big, R.drawable.x_big, R.drawable.y_big,
            R.drawable.z_big};


    /**
     * Stored flat so the objects for letter i sit at i*3, i*3+1 and i*3+2; objectSounds must keep
     * the same order and length (78), since getAllImagesArray reads both arrays with one index.
     */
    int[] anto_o_s = {
            // A objects
            R.drawable.a_1, R.drawable.a_2, R.drawable.a_3,

            // B objects
            R.drawable.b_1, R.drawable.b_2, R.drawable.b_3,

            // C objects
            R.drawable.c_1_m, R.drawable.c_2_m, R.drawable.c_3_m,

            // D objects
            R.drawable.d_1, R.drawable.d_2, R.drawable.d_3,

            // E objects
            R.drawable.e_1, R.drawable.e_2, R.drawable.e_3,

            // F objects
            R.drawable.f_1, R.drawable.f_2, R.drawable.f_3,

            // G objects
            R.drawable.g_1, R.drawable.g_2, R.drawable.g_3,

            // H objects
            R.drawable.h_1, R.drawable.h_2, R.drawable.h_3,

            // I objects
            R.drawable.i_1, R.drawable.i_2, R.drawable.i_3,

            // J objects
            R.drawable.j_1, R.drawable.j_2, R.drawable.j_3,

            // K objects
            R.drawable.k_1, R.drawable.k_2, R.drawable.k_3,

            // L objects
            R.drawable.l_1, R.drawable.l_2, R.drawable.l_3,

            // M objects
            R.drawable.m_1, R.drawable.m_2, R.drawable.m_3,

            // N objects
            R.drawable.n_1, R.drawable.n_2, R.drawable.n_3,

            // O objects
            R.drawable.o_1, R.drawable.o_2, R.drawable.o_3,

            // P objects
            R.drawable.p_1, R.drawable.p_2, R.drawable.p_3,

            // Q objects
            R.drawable.q_1, R.drawable.q_2, R.drawable.q_3,

            // R objects
            R.drawable.r_1, R.drawable.r_2, R.drawable.r_3,

            // S objects
            R.drawable.s_1, R.drawable.s_2, R.drawable.s_3,

            // T objects
            R.drawable.t_1, R.drawable.t_2, R.drawable.t_3,

            // U objects
            R.drawable.u_1, R.drawable.u_2, R.drawable.u_3,

            // V objects
            R.drawable.v_1, R.drawable.v_2, R.drawable.v_3,

            // W objects
            R.drawable.w_1, R.drawable.w_2, R.drawable.w_3,

            // X objects
            R.drawable.x_1, R.drawable.x_2, R.drawable.x_3,

            // Y objects
            R.drawable.y_1, R.drawable.y_2, R.drawable.y_3,

            // Z objects
            R.drawable.z_1, R.drawable.z_2, R.drawable.z_3
    };

    private ConstraintLayout p_lay;
    SharedPreference sp;
    private MyMediaPlayer myMediaPlayer;
    /**
     * Index in allAntoImages of the next pair not yet dealt; getGameImages moves it forward one
     * per pair taken, so after each full round it is a multiple of 3 (3, 6, … 24).
     */
    private int done_index;
    int [] gameimgs;
    int screen_H, screen_W;
    ArrayList<AntoImgModel> imgs;
    /**
     * The six positions of the current round, in the order putImages adds them (letter, object,
     * letter, object, letter, object); handed to AlphabetLineDrawView.
     */
    public ArrayList<PosModel> imagPos;
    /**
     * Row slots 1..3 already used in the left column (exclueds) and in the right column
     * (exclueds2) during the current putImages; cleared at the start of every round.
     */
    public ArrayList<Integer> exclueds, exclueds2;
    private HashMap<Integer, Integer> matchedMap;
    /**
     * The shuffled deck of 26 pairs; only init rebuilds it.
     */
    private ArrayList<AntoImgModel> allAntoImages;
    /**
     * Main-looper handler that carries the one-second delays; onBackPressed drops everything
     * queued on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private static final String TAG = "AlphabetLineMatch";

    private ImageView btn_back;

    int [] alphabetSounds;
    int [] objectSounds;
    private LottieAnimationView lottie_pen;

    private LottieComposition composition;

    public int score;
    /**
     * Counts onMatched callbacks since the last successful match; reset to zero, together with
     * score, when a match succeeds.
     */
    public int playCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet_line_match);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Utils.hideStatusBar(this);

        myMediaPlayer = new MyMediaPlayer(this);

        screen_H = ScreenWH.getHeight(this);
        screen_W = ScreenWH.getWidth(this);

        // Order must match antos, because getAllImagesArray uses the same index i for both.
        alphabetSounds = new int[]{
                R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f, R.raw.g, R.raw.h, R.raw.i, R.raw.j, R.raw.k, R.raw.l, R.raw.m,
                R.raw.n, R.raw.o, R.raw.p, R.raw.q, R.raw.r, R.raw.s, R.raw.t, R.raw.u, R.raw.v, R.raw.w, R.raw.x, R.raw.y, R.raw.z
        };


        objectSounds = new int[]{
                R.raw.apple, R.raw.ant, R.raw.arrow,
                R.raw.butterfly, R.raw.balloon, R.raw.ball,
                R.raw.candle, R.raw.carrot, R.raw.clock,
                R.raw.dolphin, R.raw.drum, R.raw.duck,
                R.raw.email, R.raw.egg, R.raw.elephant,
                R.raw.flag, R.raw.fish, R.raw.flower,
                R.raw.glass, R.raw.grapes, R.raw.giraffe,
                R.raw.heart, R.raw.hat, R.raw.house,
                R.raw.ice_cream, R.raw.ice_land, R.raw.igloo,
                R.raw.juice, R.raw.jelly_fish, R.raw.jug,
                R.raw.koala, R.raw.key, R.raw.kite,
                R.raw.lollypop, R.raw.lamp, R.raw.leaf,
                R.raw.moon, R.raw.mouse, R.raw.mango,
                R.raw.net, R.raw.narwhale, R.raw.nest,
                R.raw.onion, R.raw.orange, R.raw.owl,
                R.raw.penguin, R.raw.pumpkin, R.raw.pencil,
                R.raw.quiver, R.raw.quail, R.raw.queen,
                R.raw.ring, R.raw.rainbow, R.raw.rocket,
                R.raw.sun, R.raw.snowman, R.raw.star,
                R.raw.turtle, R.raw.tree, R.raw.teeth,
                R.raw.unicorn, R.raw.ufo, R.raw.umbrella,
                R.raw.vase, R.raw.vulture, R.raw.van,
                R.raw.watermelon, R.raw.window, R.raw.whistle,
                R.raw.xmas_tree, R.raw.xylophone, R.raw.x_ray,
                R.raw.yak, R.raw.yo_yo, R.raw.yarn,
                R.raw.zeppelin, R.raw.zip, R.raw.zebra
        };



        // init must run after myMediaPlayer and both sound arrays exist, since it builds the deck
        // from them and plays the instruction; initGame then deals the first round from the fresh
        // deck.
        init();

        initGame();

        MyAdmob.createAd(this, null);
        MyAdmob.showInterstitial(this);

    }

    /**
     * Also called by restartGame, so every restart reshuffles the deck, sets done_index back to 0,
     * replays the spoken instruction and sets the back listener again.
     */
    private void init() {
        p_lay = findViewById(R.id.p_lay);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        imagPos = new ArrayList<>();
        exclueds = new ArrayList<>();
        exclueds2 = new ArrayList<>();
        matchedMap = new HashMap<>();
        allAntoImages = new ArrayList<>();
        getAllImagesArray();

        done_index = 0;


        myMediaPlayer.playSound(R.raw.match_the_alphabet_with_object);
    }

    private void initGame() {
        imagPos.clear();
        exclueds.clear();
        exclueds2.clear();
        matchedMap.clear();
        // Removing all views discards the previous round's line view before a new one is added.
        p_lay.removeAllViews();


        gameimgs = new int[6];
        imgs = new ArrayList<>();


        // Returns six models, or an empty list when fewer than three pairs remain after
        // done_index. Example: 26 pairs give eight full rounds (done_index 24); the ninth call
        // finds only two pairs, returns empty, and restartGame begins again.
        imgs = getGameImages(done_index);

        if (imgs.size() == 0){
            restartGame();
        } else {
            // Placement waits one second; the runnable stays on the handler until then, so
            // onBackPressed can cancel it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    putImages();
                }
            }, 1000);
        }

    }

    private void putImages() {

        for (int i =0; i<6; i++){
            // Even indices are letters, put in the left column with the letter sound; odd indices
            // are objects, put in the right column with the object's own sound. Each column draws
            // its own free row from 1..3, so a letter and its object land in rows picked
            // independently.
            if (i == 0 || i ==2 || i==4){
                int pos = generateRandom(1,3,exclueds);
                imagPos.add(new PosModel(getTopPosOnScreen(pos)[0],getTopPosOnScreen(pos)[1], imgs.get(i).getAno_img(), imgs.get(i).getAno_sounds()));
                exclueds.add(pos);

                Log.d(TAG, "Excludes " + pos);
            } else {
                int pos = generateRandom(1,3,exclueds2);
                // pos + 3 maps rows 1..3 to the case labels 4..6 that getBottomPosOnScreen
                // accepts; a bare 1..3 would match no case and leave the position at (0, 0).
                imagPos.add(new PosModel(getBottomPosOnScreen(pos + 3)[0],getBottomPosOnScreen(pos + 3)[1], imgs.get(i).getAno_img(), imgs.get(i).getAno_o_sounds()));
                exclueds2.add(pos);

                Log.d(TAG, "Excludes2 " + pos);
            }

        }


        // The view is built only once all six positions are known.
        AlphabetLineDrawView alphabetLineDrawView = new AlphabetLineDrawView(this, imagPos, true);
        p_lay.addView(alphabetLineDrawView);

        alphabetLineDrawView.setOnMatchList(new OnMatchedListener() {
            @Override
            public void onCorrect() {

            }

            @Override
            public void onWrong() {

            }

            @Override
            public void onMatched(boolean isMatched) {
                // Incremented on every result, matched or not; checkAllMatched resets it only on a
                // match.
                playCount++;
                checkAllMatched(isMatched);
            }
        });


    }

    // Picks a value in 1..(max - min + 1) that is not in the exclude list
    public int generateRandom(int min, int max, ArrayList<Integer> exclude) {
        // Precondition: exclude must leave at least one value of the range free, or the loop never
        // ends; putImages keeps this by drawing only three times per column from three values.
        Random rand = new Random();
        int index = rand.nextInt((max - min) + 1) + 1;
        while (exclude.contains(index)) {
            index = rand.nextInt((max - min) + 1) + 1;
        }
        return index;
    }


    /**
     * Returns {x, y} in the left column for row 1..3; any other value gives {0, 0}. x is one and a
     * half eighths of the width, and y sits a third of a sixth above the 1st, 3rd and 5th sixth of
     * the height. Example for 1920x1080: y_off 240 and y_off2 180, so x = 480 - 120 = 360 and the
     * rows are y = 120, 480 and 840.
     */
    private int[] getTopPosOnScreen(int i) {
        int[] pos = new int[2];

        int y_off = screen_W / 8;
        int y_off2 = screen_H / 6;
        int x_off2 = screen_H / 15;

        int siz_off = screen_W / 5;

        switch (i) {
            case 1:
                pos[0] = y_off * 2 - y_off / 2;
                pos[1] = y_off2 - y_off2 / 3;
                Log.d(TAG, " Image 1 X " + pos[0] + " Y " + pos[1]);
                break;
            case 2:
                pos[0] = y_off * 2 - y_off / 2;
                pos[1] = y_off2 * 3 - y_off2 / 3;
                Log.d(TAG, " Image 2 X " + pos[0] + " Y " + pos[1]);
                break;
            case 3:
                pos[0] = y_off * 2 - y_off / 2;
                pos[1] = y_off2 * 5 - y_off2 / 3;
                Log.d(TAG, " Image 3 X " + pos[0] + " Y " + pos[1]);
                break;
        }
        return pos;

    }




    /**
     * Same rows as getTopPosOnScreen, but x is five and a half eighths of the width and only 4..6
     * are accepted. For 1920x1080, x = 240 * 6 - 120 = 1320.
     */
    private int[] getBottomPosOnScreen(int i) {
        int[] pos = new int[2];

        int y_off = screen_W / 8;
        int y_off2 = screen_H / 6;
        int x_off2 = screen_H / 6;

        int siz_off = screen_W / 5;

        switch (i) {
            case 4:
                pos[0] = y_off * 6 - y_off / 2;
                pos[1] = y_off2 - y_off2 / 3;
                Log.d(TAG, " Image 4 X " + pos[0] + " Y " + pos[1]);
                break;
            case 5:
                pos[0] = y_off * 6 - y_off / 2;
                pos[1] = y_off2 * 3 - y_off2 / 3;
                Log.d(TAG, " Image 5 X " + pos[0] + " Y " + pos[1]);
                break;
            case 6:
                pos[0] = y_off * 6 - y_off / 2;
                pos[1] = y_off2 * 5 - y_off2 / 3;
                Log.d(TAG, " Image 6 X " + pos[0] + " Y " + pos[1]);
                break;
        }
        return pos;

    }

    /**
     * Acts only on a true result; a false one leaves the current round on screen unchanged.
     */
    private void checkAllMatched(boolean matched) {

        if (matched) {
            playCount = 0;
            score = 0;

            myMediaPlayer.playSound(R.raw.clap);



            // One second after the clap, either rebuild the game or deal the next three pairs;
            // both go through the handler, so leaving the screen cancels them.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Fewer than three pairs left in the deck ends the game; otherwise initGame
                    // deals from where done_index now points.
                    if (done_index > antos.length - 3) {
                        myMediaPlayer.playSound(R.raw.awesome_did_it);
                        restartGame();
                    } else {

                        initGame();

                    }

                }
            }, 1000);
        }
    }






    /**
     * Renders the current p_lay, line view included, into a bitmap of its laid-out size; the
     * layout must already be measured, since Bitmap.createBitmap rejects a zero width or height.
     */
    private Bitmap createGameBitmap(){
        Bitmap game_bitmap = Bitmap.createBitmap(p_lay.getWidth(), p_lay.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(game_bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        p_lay.draw(canvas);
        return game_bitmap;
    }

    /**
     * Sends the snapshot as PNG bytes under "game_bitmap", together with the game name, to
     * DrawActivity; PNG is lossless, so the quality value 100 has no effect.
     */
    private void passBitmapToNextActivity(Bitmap game_bitmap){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        game_bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        Intent intent = new Intent(AlphabetLineMatchActivity.this, DrawActivity.class);
        intent.putExtra("game_bitmap", byteArray);
        intent.putExtra("game_name", "Alphabets_Matching");
        startActivity(intent);
    }

    /**
     * Example: for letter index 2 and rn 1, ans = 7, so the pair is antos[2] with anto_o_s[7] and
     * sounds alphabetSounds[2] and objectSounds[7]. The object choice and the shuffle are redone
     * on every init, so each game has a new order and may use different objects.
     */
    private void getAllImagesArray(){

        int siz = antos.length;
        Random random = new Random();

        allAntoImages.clear();

        int i = 0;
        while (i < siz){
            int rn = random.nextInt(3);
            // each letter has three objects; pick one of them at random
            int ans = i * 3 + rn;
           allAntoImages.add(new AntoImgModel(antos[i], anto_o_s[ans], alphabetSounds[i], objectSounds[ans]));
            i = i+1;
        }


        Collections.shuffle(allAntoImages);

    }


    /**
     * Takes up to three pairs starting at index and moves done_index past each pair taken, so the
     * caller's field is updated as a side effect.
     */
    private ArrayList<AntoImgModel> getGameImages(int index){
        int[] result = new int[6];

        ArrayList<AntoImgModel> temp = new ArrayList<>();

        Log.d(TAG, " done index " + done_index + " " + temp.size());

        int c = 0;

        while (c < 3){
            if (index < allAntoImages.size()){
                temp.add(allAntoImages.get(index));
                index = index + 1;
                done_index = index;
            }

            c = c+1;

        }

        ArrayList<AntoImgModel> fianl_sub_anto = new ArrayList<>();

        // Only a full set of three becomes a round; a partial set returns an empty list, which
        // initGame reads as the end of the deck.
        if (temp.size() == 3){
            int index2 = 0;
            int index3 = 0;
            int i = 0;
            while (i < 6) {
                if (i == 0 || i ==2 || i==4){
                    // 0 2 4    a b c
                    result[i] = temp.get(index2).getAno_img();
                    // A letter entry carries the letter image and letter sound in both slots. An
                    // object entry carries the object image twice, with the letter sound first and
                    // the object sound second, so putImages gets the object's own sound from
                    // getAno_o_sounds.
                    fianl_sub_anto.add(new AntoImgModel(temp.get(index2).getAno_img(), temp.get(index2).getAno_img(), temp.get(index2).getAno_sounds(), temp.get(index2).getAno_sounds()));
                    index2 += 1;
                } else {
                    result[i] = temp.get(index3).getAno_o_img();
                    fianl_sub_anto.add(new AntoImgModel(temp.get(index3).getAno_o_img(), temp.get(index3).getAno_o_img(), temp.get(index3).getAno_sounds(), temp.get(index3).getAno_o_sounds()));
                    index3 += 1;
                }
                i = i + 1;
            }
        }

        return fianl_sub_anto;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Navigation is hidden again on resume and on every focus change, since focus returns
        // after overlays such as the interstitial ad.
        HideNavigation.hideBackButtonBar(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        HideNavigation.hideBackButtonBar(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view bounces, but only the back button triggers an action.
        animateClick(v);
        int id = v.getId();

        if (id == R.id.btn_back) {
            onBackPressed();
            myMediaPlayer.playSound(R.raw.click);
        }

    }

    private void animateClick(View v) {
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnimation.setDuration(100);
        v.startAnimation(bounceAnimation);
    }

    /**
     * Sizes the dialog background to six sevenths of the screen height and four fifths of the
     * width, centred. Example for 1920x1080: 1080 - 154 = 926 high and 1920 - 384 = 1536 wide.
     */
    private void gameDialog(){
        int r_height = ScreenWH.getHeight(this);
        int r_width = ScreenWH.getWidth(this);
        int bgHeight = r_height - r_height/7;
        int bgWidth = r_width - r_width/5;

        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llp.height = bgHeight;
        llp.width = bgWidth;
        llp.gravity = Gravity.CENTER;

        try {
            Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            // The window is not focusable while it is being shown and navigation hiding is
            // applied; the flag is cleared right after show so the dialog can take focus again.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_diff_game_over);
            Utils.hideNavigationDialog(dialog);

            FrameLayout myLayout = dialog.findViewById(R.id.bg_dialog);
            ImageView replay = dialog.findViewById(R.id.replay);

            replay.setImageResource(R.drawable.amazing);

            myLayout.setLayoutParams(llp);

            View close = dialog.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // Close dismisses the dialog first and then leaves through onBackPressed,
                    // which also cancels pending rounds and stops sound; replay only finishes the
                    // activity.
                    dialog.dismiss();
                    onBackPressed();
                }
            });

            replay.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });

            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes any pending putImages or next-round runnable, so none runs against views after
        // finish.
        if (null != handler)
            handler.removeCallbacksAndMessages(null);
        myMediaPlayer.StopMp();
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    /**
     * Rebuilds the deck from scratch and deals its first round immediately; the new round's images
     * still appear after initGame's one-second delay.
     */
    private void restartGame(){
        init();
        initGame();
    }

}
