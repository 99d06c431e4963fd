/*
 * Holds the app's shared state and lookup tables in public static fields. These include string
 * keys and directory names, drawing-tool codes and widths, ad and analytics flags, and arrays of
 * drawable and raw resource ids for each worksheet and game kind. No method ties them together:
 * any class can read or overwrite the non-final fields, so they act as one store shared by the
 * whole process. Fields without an initializer start at Java's defaults (0, false or null) and
 * keep them until some code assigns a value. When the Android process is restarted, every field
 * returns to the initial value written here. Many arrays are parallel, so one index picks matching
 * items across them.
 */
package com.mimelix.preschoolworksheets.alphabets;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Every member is static, so none needs an instance. The final fields are constants; the rest are
 * mutable slots shared by every caller.
 */
public class MyConstant {

    /**
     * Null until some code assigns an array, so calling a method on it before that throws a
     * NullPointerException.
     */
    public static JSONArray allFigures;
    /**
     * Key strings for the figure JSON: the array name and the column, row and color keys of each
     * entry. org.json lookups are case-sensitive, so "Grid" and "grid" would name different keys.
     */
    public static final String JSON_ARRAY_NAME = "Grid";
    public static final String JSON_COLUMN = "column";
    public static final String JSON_ROW = "row";
    public static final String JSON_COLOR = "Color";
    public static final String PICTURE_CODE = "grid_picture";

    /**
     * Directory name strings for the four worksheet kinds. Every DIR_ value in this class is
     * distinct, so no two kinds share a name.
     */
    public static final String DIR_ALPHA_WORKSHEET = "worksheet_alphabet";
    public static final String DIR_NUM_WORKSHEET = "worksheet_number";
    public static final String DIR_SHAPE_WORKSHEET = "worksheet_shapes";
    public static final String DIR_MAZE_WORKSHEET = "maze_worksheet";

    /**
     * Practice-mode directory names. "maze" here differs from the "maze_worksheet" value above, so
     * maze practice and maze worksheets keep separate names.
     */
    public static final String DIR_COLORING = "coloring";
    public static final String DIR_CONNECT = "connect";
    public static final String DIR_MAZE_PRACTICE = "maze";
    public static final String DIR_LINE_PRACTICE = "worksheet_lines";

    public static final String DIR_LINE_CURVES = "line_curves";
    public static final String DIR_LINE_DOTS = "line_dots";
    public static final String DIR_LINE_LINES = "line_line";

    public static final String DIR_SHAPE_DRAWING = "shape_drawing";
    public static final String DIR_SHAPE_GRIDDRAW = "shape_griddraw";

    /**
     * -1 can never be a valid array index, so it serves as the starting "nothing chosen" value.
     * Code that indexes an array with it unchecked gets an ArrayIndexOutOfBoundsException.
     */
    public static int BITMAP_NO = -1;

    public static boolean fromGridActivityColoringBook = false;

    /**
     * erase and eraser are two separate flags that both start false; setting one leaves the other
     * unchanged.
     */
    public static boolean erase = false;
    /**
     * Both are zero until assigned, since Java gives static ints 0; screenRatio likewise starts at
     * 0.0.
     */
    public static int heightInPixels;
    public static int widthInPixels;
    public static boolean eraser = false;

    public static int flashCardType;

    public static final String CONNECTING_DOTS_SETTINGS = "dotssettings";
    public static final String DOTS_HINT_STATUS = "dotsHintStatus";

    public static final String FIREBASE_EVENT = "My_Game";
    public static final String FIREBASE_EVENT_RATE = "My_Rate";
    public static final String FIREBASE_RATE_STATS = "Rate_Click";

    public static final String FIREBASE_EVENT_LANG = "user_englishtype";
    public static final String FIREBASE_GAME_NAME = "Game_Name";



    public static double screenRatio;
    public static boolean isAdmobInterstialLoadFailed = false;

    public static final boolean MUSIC_OFF = false;
    public static final boolean MUSIC_ON = true;
    /**
     * With no initializer this starts as false, the same value as MUSIC_OFF, until something
     * assigns it.
     */
    public static boolean MUSIC_SETTING;

    public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String BannerAd_id = "YOUR_BANNER_AD_UNIT_ID";
    public static final String InterstitialAd_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * canShowAd starts true while showAdBetween and isAdmobInterstialLoadFailed start false.
     */
    public static boolean canShowAd = true;
    public static boolean showAdBetween = false;

    public static final int TYPE_PATTERN = 0;
    public static final int TYPE_GLITTER = 1;
    /**
     * With no initializer this starts at 0, which equals TYPE_PATTERN rather than TYPE_GLITTER.
     */
    public static int TYPE_FILL;
    /**
     * A Bitmap held in a static field stays reachable, and keeps its memory in use, until the
     * field is reassigned or set to null.
     */
    public static Bitmap selectedBitmap;
    public static Bitmap selectedPatternBitmap;
    /**
     * Preset brush sizes, each double the one before: 20, 40 and 80.
     */
    public static final int TYPE_BRUSH_SIZE1 = 20;
    public static final int TYPE_BRUSH_SIZE2 = 40;
    public static final int TYPE_BRUSH_SIZE3 = 80;
    public static final int TYPE_BUCKET = 0;
    public static final int TYPE_BRUSH = 1;
    public static final int TYPE_COLOR = 2;
    public static final int TYPE_ERASER = 2;
    public static final int TYPE_STICKER = 3;
    /**
     * selectedTool, SELECTED_TOOL and selected_tool are three separate fields. All start at 0,
     * which equals TYPE_BUCKET, and writing one does not update the others.
     */
    public static int selectedTool;
    public static int SELECTED_TOOL;
    /**
     * strokeWidth and STROKE_WIDTH are likewise separate fields, and both start at 0.
     */
    public static int strokeWidth;
    public static int STROKE_WIDTH;
    /**
     * Mutable starting widths: ERASER_WIDTH at 150 is three times BRUSH_WIDTH at 50 and five times
     * BRUSH1_WIDTH at 30.
     */
    public static int BRUSH_WIDTH = 50;
    public static int BRUSH1_WIDTH = 30;
    public static int ERASER_WIDTH = 150;

    public static int rimgNo;

    public static int BRUSH_SIZE;
    public static boolean mute;
    /**
     * isPurchase starts false and maxUnlocked starts at 0 until assigned.
     */
    public static boolean isPurchase;
    public static int maxUnlocked;
    public static boolean showNewApp;
    public static int selected_tool;
    public static int selected_color;
    /**
     * Starts as a one-element array whose only entry is the same drawable as
     * bitmapIds_line_dots[0]. Assigning another array here makes both names refer to that one
     * array, so an element changed through either name shows through the other.
     */
    public static Integer[] selected_bitmapIds = {R.drawable.line_dot1};
    /**
     * Null until assigned; unlike selected_bitmapIds it has no starting array.
     */
    public static Integer[] selected_soundIds;


    /**
     * DRAW_COLOR and drawColor are separate ints that both start at 0. Read as a packed ARGB
     * color, 0 is fully transparent.
     */
    public static int DRAW_COLOR;

    /**
     * brushWidth, brush1Width, eraseWidth and penWidth start at 0. They are separate from
     * BRUSH_WIDTH, BRUSH1_WIDTH, ERASER_WIDTH and PEN_WIDTH, which have non-zero starting values.
     */
    public static int brushWidth;
    public static int brush1Width;

    public static int eraseWidth;
    public static int penWidth;
    /**
     * A float radius that starts at 80; eraseX and eraseY start at 0.0.
     */
    public static float eraseR = 80.0f;
    public static float eraseX;
    public static float eraseY;
    public static int drawWidth;
    public static int drawHeight;
    public static int drawColor;

    /**
     * Both arrays are null until assigned, so reading their length first throws a
     * NullPointerException.
     */
    public static int[] pixels;
    public static int[] expPixels;

    public static int onSizeCalled;
    /**
     * Null until a list is assigned, so adding to it before then throws a NullPointerException.
     */
    public static ArrayList<String> mazePathList;
    public static Bitmap MAZE_BITMAP;
    /**
     * Starts at -1, which is no valid position, as with BITMAP_NO.
     */
    public static int MAZE_POS = -1;

    public static boolean IS_PAIR;

    public static int PP_HEIGHT;
    public static int PP_WIDTH;

    /**
     * Starts at 8; it is a different field from penWidth, which starts at 0.
     */
    public static int PEN_WIDTH = 8;
    public static boolean updateChecked;

    public static boolean isViewRender;

    public static int colorCount =20;

    /**
     * A mutable key, so code reading it before any change gets "CapsLetter".
     */
    public static String current_list_key = "CapsLetter";

    public static String moreAppLink = "market://details?id=com.firststep.alphabats";

    /**
     * Starts at -1, the same no-selection value used by BITMAP_NO.
     */
    public static int selectedImageFromBitmap = -1;

    public static String youtubeLink = "https://www.youtube.com/watch?v=wTqp-JzaxTc&list=PLn0_688vuoDDrZhLcQsa4ZqkR1X_pQbpp&index=2";




     /**
      * Holds color resource ids from R.color, not color values, so each entry must be resolved
      * through the app's resources to get an ARGB int. It has twelve entries, indexes 0 to 11.
      */
     public static int[] colorArray = {R.color.black1, R.color.color13, R.color.brown1, R.color.color10, R.color.orange1, R.color.pink1,
            R.color.purple1, R.color.red1, R.color.white1, R.color.yellow1, R.color.skin, R.color.grey};
    /**
     * Twelve dot-line drawables: index i holds line_dot(i+1), so index 0 is line_dot1 and index 11
     * is line_dot12.
     */
    public static Integer[] bitmapIds_line_dots = { R.drawable.line_dot1, R.drawable.line_dot2, R.drawable.line_dot3, R.drawable.line_dot4, R.drawable.line_dot5,
            R.drawable.line_dot6, R.drawable.line_dot7, R.drawable.line_dot8, R.drawable.line_dot9, R.drawable.line_dot10, R.drawable.line_dot11, R.drawable.line_dot12
    };

    /**
     * Fourteen entries, from line_line1 at index 0 to line_line14 at index 13.
     */
    public static Integer[] bitmapIds_line_lines = { R.drawable.line_line1, R.drawable.line_line2, R.drawable.line_line3, R.drawable.line_line4,
            R.drawable.line_line5, R.drawable.line_line6, R.drawable.line_line7, R.drawable.line_line8, R.drawable.line_line9, R.drawable.line_line10, R.drawable.line_line11,
            R.drawable.line_line12, R.drawable.line_line13, R.drawable.line_line14
    };

    /**
     * Ten curve drawables, indexes 0 to 9.
     */
    public static Integer[] bitmapIds_lines_curves = { R.drawable.line_curve1, R.drawable.line_curve2, R.drawable.line_curve3, R.drawable.line_curve4,
            R.drawable.line_curve5, R.drawable.line_curve6, R.drawable.line_curve7, R.drawable.line_curve8, R.drawable.line_curve9, R.drawable.line_curve10
    };
    /**
     * Six entries, indexes 0 to 5.
     */
    public static Integer[] bitmapIds_lines_practice = { R.drawable.line_practice1, R.drawable.line_practice2, R.drawable.line_practice3, R.drawable.line_practice4, R.drawable.line_practice5,
            R.drawable.line_practice6
    };

    /**
     * Twenty-six entries in alphabet order, so a letter's index is its offset from A. For example,
     * 'D' - 'A' = 3 selects alpha_cap_d.
     */
    public static Integer[] bitmapIds_alpha_uppercase = { R.drawable.alpha_cap_a, R.drawable.alpha_cap_b, R.drawable.alpha_cap_c, R.drawable.alpha_cap_d,
            R.drawable.alpha_cap_e, R.drawable.alpha_cap_f, R.drawable.alpha_cap_g, R.drawable.alpha_cap_h, R.drawable.alpha_cap_i,
            R.drawable.alpha_cap_j, R.drawable.alpha_cap_k, R.drawable.alpha_cap_l, R.drawable.alpha_cap_m, R.drawable.alpha_cap_n,
            R.drawable.alpha_cap_o, R.drawable.alpha_cap_p, R.drawable.alpha_cap_q, R.drawable.alpha_cap_r, R.drawable.alpha_cap_s,
            R.drawable.alpha_cap_t, R.drawable.alpha_cap_u, R.drawable.alpha_cap_v, R.drawable.alpha_cap_w, R.drawable.alpha_cap_x,
            R.drawable.alpha_cap_y, R.drawable.alpha_cap_z};

    /**
     * Same 26-entry layout as the uppercase array, so one index names the same letter in both.
     */
    public static Integer[] bitmapIds_alpha_lowercase = { R.drawable.alpha_small_a, R.drawable.alpha_small_b, R.drawable.alpha_small_c, R.drawable.alpha_small_d,
            R.drawable.alpha_small_e, R.drawable.alpha_small_f, R.drawable.alpha_small_g, R.drawable.alpha_small_h, R.drawable.alpha_small_i,
            R.drawable.alpha_small_j, R.drawable.alpha_small_k, R.drawable.alpha_small_l, R.drawable.alpha_small_m, R.drawable.alpha_small_n,
            R.drawable.alpha_small_o, R.drawable.alpha_small_p, R.drawable.alpha_small_q, R.drawable.alpha_small_r, R.drawable.alpha_small_s,
            R.drawable.alpha_small_t, R.drawable.alpha_small_u, R.drawable.alpha_small_v, R.drawable.alpha_small_w, R.drawable.alpha_small_x,
            R.drawable.alpha_small_y, R.drawable.alpha_small_z};

    /**
     * Also 26 entries in alphabet order; index 0 is alpha_prac_a and index 25 is alpha_prac_z.
     */
    public static Integer[] bitmapIds__alpha_practice = { R.drawable.alpha_prac_a, R.drawable.alpha_prac_b, R.drawable.alpha_prac_c, R.drawable.alpha_prac_d,
            R.drawable.alpha_prac_e, R.drawable.alpha_prac_f, R.drawable.alpha_prac_g, R.drawable.alpha_prac_h, R.drawable.alpha_prac_i,
            R.drawable.alpha_prac_j, R.drawable.alpha_prac_k, R.drawable.alpha_prac_l, R.drawable.alpha_prac_m, R.drawable.alpha_prac_n,
            R.drawable.alpha_prac_o, R.drawable.alpha_prac_p, R.drawable.alpha_prac_q, R.drawable.alpha_prac_r, R.drawable.alpha_prac_s,
            R.drawable.alpha_prac_t, R.drawable.alpha_prac_u, R.drawable.alpha_prac_v, R.drawable.alpha_prac_w, R.drawable.alpha_prac_x,
            R.drawable.alpha_prac_y, R.drawable.alpha_prac_z};

    /**
     * Eight worksheet pages, indexes 0 to 7.
     */
    public static Integer[] bitmapIds__alpha_worksheet = { R.drawable.alpha_ws1, R.drawable.alpha_ws2, R.drawable.alpha_ws3, R.drawable.alpha_ws4,
            R.drawable.alpha_ws5, R.drawable.alpha_ws6, R.drawable.alpha_ws7, R.drawable.alpha_ws8
    };

    // Tracing images and their matching white outlines, capital and small letters
    public static Integer[] bitmapIds_alpha_trace_caps = { R.drawable.a_letter, R.drawable.b_letter, R.drawable.c_letter, R.drawable.d_letter, R.drawable.e_letter, R.drawable.f_letter
                        , R.drawable.g_letter, R.drawable.h_letter, R.drawable.i_letter, R.drawable.j_letter, R.drawable.k_letter, R.drawable.l_letter, R.drawable.m_letter
                        , R.drawable.n_letter, R.drawable.o_letter, R.drawable.p_letter, R.drawable.q_letter, R.drawable.r_letter, R.drawable.s_letter, R.drawable.t_letter,
            R.drawable.u_letter, R.drawable.v_letter, R.drawable.w_letter, R.drawable.x_letter, R.drawable.y_letter, R.drawable.z_letter};
    /**
     * Parallel to bitmapIds_alpha_trace_caps: both have 26 entries and index i is the same letter,
     * so adding, removing or reordering an entry in one needs the same change in the other. For
     * example, index 7 is h_letter there and white_h here.
     */
    public static Integer[] whiteBitmapIds_alpha_trace_caps = { R.drawable.white_a, R.drawable.white_b, R.drawable.white_c, R.drawable.white_d, R.drawable.white_e, R.drawable.white_f,
            R.drawable.white_g, R.drawable.white_h, R.drawable.white_i, R.drawable.white_j, R.drawable.white_k, R.drawable.white_l, R.drawable.white_m,
            R.drawable.white_n, R.drawable.white_o, R.drawable.white_p, R.drawable.white_q, R.drawable.white_r, R.drawable.white_s, R.drawable.white_t,
            R.drawable.white_u, R.drawable.white_v, R.drawable.white_w, R.drawable.white_x, R.drawable.white_y, R.drawable.white_z};
    /**
     * Same alphabet-order layout for small letters, indexes 0 to 25.
     */
    public static Integer[] bitmapIds_alpha_trace_small = { R.drawable.small_a, R.drawable.small_b, R.drawable.small_c, R.drawable.small_d, R.drawable.small_e
                        , R.drawable.small_f, R.drawable.small_g, R.drawable.small_h, R.drawable.small_i, R.drawable.small_j, R.drawable.small_k, R.drawable.small_l,
            R.drawable.small_m, R.drawable.small_n, R.drawable.small_o, R.drawable.small_p, R.drawable.small_q, R.drawable.small_r, R.drawable.small_s, R.drawable.small_t,
            R.drawable.small_u, R.drawable.small_v, R.drawable.small_w, R.drawable.small_x, R.drawable.small_y, R.drawable.small_z};
    /**
     * Parallel to bitmapIds_alpha_trace_small in the same way, so index 25 pairs small_z with
     * white_small_z.
     */
    public static Integer[] whiteBitmapIds_alpha_trace_small = { R.drawable.white_small_a, R.drawable.white_small_b, R.drawable.white_small_c, R.drawable.white_small_d, R.drawable.white_small_e
            , R.drawable.white_small_f, R.drawable.white_small_g, R.drawable.white_small_h, R.drawable.white_small_i, R.drawable.white_small_j, R.drawable.white_small_k, R.drawable.white_small_l,
            R.drawable.white_small_m, R.drawable.white_small_n, R.drawable.white_small_o, R.drawable.white_small_p, R.drawable.white_small_q, R.drawable.white_small_r, R.drawable.white_small_s, R.drawable.white_small_t,
            R.drawable.white_small_u, R.drawable.white_small_v, R.drawable.white_small_w, R.drawable.white_small_x, R.drawable.white_small_y, R.drawable.white_small_z};

    /**
     * Twenty entries from num_co1 at index 0 to num_co20 at index 19, so number n sits at index n
     * - 1.
     */
    public static Integer[] bitmapIds_num_counting = { R.drawable.num_co1, R.drawable.num_co2, R.drawable.num_co3, R.drawable.num_co4, R.drawable.num_co5, R.drawable.num_co6,
                        R.drawable.num_co7, R.drawable.num_co8, R.drawable.num_co9, R.drawable.num_co10, R.drawable.num_co11, R.drawable.num_co12,
                        R.drawable.num_co13, R.drawable.num_co14, R.drawable.num_co15, R.drawable.num_co16, R.drawable.num_co17, R.drawable.num_co18,
                        R.drawable.num_co19, R.drawable.num_co20
    };

    /**
     * Also 20 entries, named num_sp1 to num_sp20, with number n at index n - 1.
     */
    public static Integer[] bitmapIds_num_practice = {R.drawable.num_sp1, R.drawable.num_sp2, R.drawable.num_sp3, R.drawable.num_sp4, R.drawable.num_sp5, R.drawable.num_sp6,
            R.drawable.num_sp7, R.drawable.num_sp8, R.drawable.num_sp9, R.drawable.num_sp10, R.drawable.num_sp11, R.drawable.num_sp12,
            R.drawable.num_sp13, R.drawable.num_sp14, R.drawable.num_sp15, R.drawable.num_sp16, R.drawable.num_sp17, R.drawable.num_sp18
            , R.drawable.num_sp19, R.drawable.num_sp20
    };

    /**
     * Fifteen entries named num_prac1 to num_prac15, indexes 0 to 14.
     */
    public static Integer[] bitmapIds_num_spelling = { R.drawable.num_prac1, R.drawable.num_prac2, R.drawable.num_prac3, R.drawable.num_prac4, R.drawable.num_prac5,
            R.drawable.num_prac6, R.drawable.num_prac7, R.drawable.num_prac8, R.drawable.num_prac9, R.drawable.num_prac10, R.drawable.num_prac11,
            R.drawable.num_prac12, R.drawable.num_prac13, R.drawable.num_prac14, R.drawable.num_prac15
    };

    /**
     * Eight entries, indexes 0 to 7.
     */
    public static Integer[] bitmapIds_num_worksheet = { R.drawable.w_n1, R.drawable.w_n2, R.drawable.w_n3, R.drawable.w_n4, R.drawable.w_n5,
                R.drawable.w_n6, R.drawable.w_n7, R.drawable.w_n8
    };

    /**
     * Ten tracing drawables for 1 to 10, so number 4 is at index 3.
     */
    public static Integer[] bitmapIds_num_trace = { R.drawable.number1, R.drawable.number2, R.drawable.number3, R.drawable.number4, R.drawable.number5,
            R.drawable.number6, R.drawable.number7, R.drawable.number8, R.drawable.number9, R.drawable.number10
    };
    /**
     * Parallel to bitmapIds_num_trace and also 10 long, so index 3 pairs number4 with white4.
     */
    public static Integer[] whiteBitmapIds_num_trace = {R.drawable.white1, R.drawable.white2, R.drawable.white3, R.drawable.white4, R.drawable.white5, R.drawable.white6,
                                        R.drawable.white7, R.drawable.white8, R.drawable.white9, R.drawable.white10};

    /**
     * No initializer, so null until assigned.
     */
    public static Integer[] bitmapIds62;

    /**
     * Nine entries, indexes 0 to 8.
     */
    public static Integer[] bitmapIds_shape_learn = {R.drawable.shape_learn1, R.drawable.shape_learn2, R.drawable.shape_learn3, R.drawable.shape_learn4, R.drawable.shape_learn5,
            R.drawable.shape_learn6, R.drawable.shape_learn7, R.drawable.shape_learn8, R.drawable.shape_learn9
    };

    /**
     * Nine entries, the same count as bitmapIds_shape_learn.
     */
    public static Integer[] bitmapIds_shape_practice = {R.drawable.shape_prac1, R.drawable.shape_prac2, R.drawable.shape_prac3, R.drawable.shape_prac4, 
            R.drawable.shape_prac5, R.drawable.shape_prac6, R.drawable.shape_prac7, R.drawable.shape_prac8, R.drawable.shape_prac9};

    /**
     * Ten entries, indexes 0 to 9.
     */
    public static Integer[] bitmapIds_shape_drawing = { R.drawable.shape_d1, R.drawable.shape_d2, R.drawable.shape_d3, R.drawable.shape_d4, R.drawable.shape_d5,
            R.drawable.shape_d6, R.drawable.shape_d7, R.drawable.shape_d8, R.drawable.shape_d9, R.drawable.shape_d10
    };

    /**
     * Seven entries, indexes 0 to 6.
     */
    public static Integer[] bitmapIds_shape_worksheet = { R.drawable.w_s1, R.drawable.w_s2, R.drawable.w_s3,
            R.drawable.w_s4, R.drawable.w_s5, R.drawable.w_s6, R.drawable.w_s7
    };

    /**
     * Six grid pictures, indexes 0 to 5.
     */
    public static Integer[] bitmapIds_shape_grid = { R.drawable.grid_1, R.drawable.grid_2, R.drawable.grid_3, R.drawable.grid_4,
                        R.drawable.grid_5, R.drawable.grid_6 };

    /**
     * Eight entries, indexes 0 to 7.
     */
    public static Integer[] bitmapIds_col_worksheet = {R.drawable.c_1, R.drawable.c_2, R.drawable.c_3, R.drawable.c_4, R.drawable.c_5,
                        R.drawable.c_6, R.drawable.c_7, R.drawable.c_8};

    /**
     * Seven entries, connect_1 at index 0 to connect_7 at index 6.
     */
    public static Integer[] bitmapIds_connect_practice = { R.drawable.connect_1, R.drawable.connect_2, R.drawable.connect_3, R.drawable.connect_4,
                        R.drawable.connect_5, R.drawable.connect_6, R.drawable.connect_7
    };

    /**
     * Seven entries, indexes 0 to 6.
     */
    public static Integer[] bitmapIds_maze_practice = { R.drawable.maze_1, R.drawable.maze_2, R.drawable.maze_3, R.drawable.maze_4,
                        R.drawable.maze_5, R.drawable.maze_6, R.drawable.maze_7
    };

    /**
     * Three entries, indexes 0 to 2.
     */
    public static Integer[] bitmapIds_maze_worksheet = { R.drawable.maze_new_1, R.drawable.maze_new_2, R.drawable.maze_new_3
    };
    /**
     * Holds the same seven drawables as bitmapIds_connect_practice, but as a separate array
     * object, so changing an element of one leaves the other as it was.
     */
    public static Integer[] bitmapIds63 = { R.drawable.connect_1, R.drawable.connect_2, R.drawable.connect_3, R.drawable.connect_4,
                                                R.drawable.connect_5, R.drawable.connect_6, R.drawable.connect_7
    };

    /**
     * Twenty-six cursive capitals, A at index 0 to Z at index 25.
     */
    public static Integer[] bitmapIdsCursiveCaps = { R.drawable.cur_cap_a, R.drawable.cur_cap_b, R.drawable.cur_cap_c, R.drawable.cur_cap_d,
            R.drawable.cur_cap_e, R.drawable.cur_cap_f, R.drawable.cur_cap_g, R.drawable.cur_cap_h, R.drawable.cur_cap_i,
            R.drawable.cur_cap_j, R.drawable.cur_cap_k, R.drawable.cur_cap_l, R.drawable.cur_cap_m, R.drawable.cur_cap_n,
            R.drawable.cur_cap_o, R.drawable.cur_cap_p, R.drawable.cur_cap_q, R.drawable.cur_cap_r, R.drawable.cur_cap_s,
            R.drawable.cur_cap_t, R.drawable.cur_cap_u, R.drawable.cur_cap_v, R.drawable.cur_cap_w, R.drawable.cur_cap_x,
            R.drawable.cur_cap_y, R.drawable.cur_cap_z};

    /**
     * Twenty-six cursive small letters in the same order as the capitals.
     */
    public static Integer[] bitmapIdsCursiveSmall = { R.drawable.cur_small_a, R.drawable.cur_small_b, R.drawable.cur_small_c, R.drawable.cur_small_d,
            R.drawable.cur_small_e, R.drawable.cur_small_f, R.drawable.cur_small_g, R.drawable.cur_small_h, R.drawable.cur_small_i,
            R.drawable.cur_small_j, R.drawable.cur_small_k, R.drawable.cur_small_l, R.drawable.cur_small_m, R.drawable.cur_small_n,
            R.drawable.cur_small_o, R.drawable.cur_small_p, R.drawable.cur_small_q, R.drawable.cur_small_r, R.drawable.cur_small_s,
            R.drawable.cur_small_t, R.drawable.cur_small_u, R.drawable.cur_small_v, R.drawable.cur_small_w, R.drawable.cur_small_x,
            R.drawable.cur_small_y, R.drawable.cur_small_z};

    // Sound lists end with the click sound; the _uk variants use "zed" for Z
    public static Integer[] soundIds_alpha_objects = { R.raw.a_for_apple, R.raw.b_for_ball, R.raw.c_for_car, R.raw.d_for_dog, R.raw.e_for_elephant
        , R.raw.f_for_fox, R.raw.g_for_goat, R.raw.h_for_hat, R.raw.i_for_igloo, R.raw.j_for_joker, R.raw.k_for_kangaroo
        , R.raw.l_for_lion, R.raw.m_for_mouse, R.raw.n_for_nest, R.raw.o_for_owl, R.raw.p_for_pig, R.raw.q_for_queen
        , R.raw.r_for_rabbit, R.raw.s_for_sun, R.raw.t_for_train, R.raw.u_for_umbrella, R.raw.v_for_violin, R.raw.w_for_whale
            , R.raw.x_for_xlyophone, R.raw.y_for_yak, R.raw.z_for_zebra, R.raw.click};
    /**
     * Twenty-seven entries: letters A to Z at indexes 0 to 25 and the click sound at index 26.
     * This array differs from soundIds_alpha_objects only at index 25. For example, 'G' - 'A' = 6
     * gives g_for_goat in both.
     */
    public static Integer[] soundIds_alpha_objects_uk = { R.raw.a_for_apple, R.raw.b_for_ball, R.raw.c_for_car, R.raw.d_for_dog, R.raw.e_for_elephant
            , R.raw.f_for_fox, R.raw.g_for_goat, R.raw.h_for_hat, R.raw.i_for_igloo, R.raw.j_for_joker, R.raw.k_for_kangaroo
            , R.raw.l_for_lion, R.raw.m_for_mouse, R.raw.n_for_nest, R.raw.o_for_owl, R.raw.p_for_pig, R.raw.q_for_queen
            , R.raw.r_for_rabbit, R.raw.s_for_sun, R.raw.t_for_train, R.raw.u_for_umbrella, R.raw.v_for_violin, R.raw.w_for_whale
            , R.raw.x_for_xlyophone, R.raw.y_for_yak, R.raw.zed_for_zebra, R.raw.click};

    /**
     * Same 27-entry layout: index 0 is a, index 25 is z and index 26 is click. Its length is
     * therefore one more than the number of letters.
     */
    public static Integer[] soundIds_alphabets = { R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f, R.raw.g
            , R.raw.h, R.raw.i, R.raw.j, R.raw.k, R.raw.l, R.raw.m, R.raw.n, R.raw.o, R.raw.p, R.raw.q
            , R.raw.r, R.raw.s, R.raw.t, R.raw.u, R.raw.v, R.raw.w, R.raw.x, R.raw.y, R.raw.z, R.raw.click};
    /**
     * Matches soundIds_alphabets except at index 25, which holds zed instead of z.
     */
    public static Integer[] soundIds_alphabets_uk = { R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f, R.raw.g
            , R.raw.h, R.raw.i, R.raw.j, R.raw.k, R.raw.l, R.raw.m, R.raw.n, R.raw.o, R.raw.p, R.raw.q
            , R.raw.r, R.raw.s, R.raw.t, R.raw.u, R.raw.v, R.raw.w, R.raw.x, R.raw.y, R.raw.zed, R.raw.click};

    // Number sounds 1 to 20
    public static Integer[] soundIds31 = {R.raw.n_1, R.raw.n_2, R.raw.n_3, R.raw.n_4, R.raw.n_5, R.raw.n_6, R.raw.n_7, R.raw.n_8
            , R.raw.n_9, R.raw.n_10, R.raw.n_11, R.raw.n_12, R.raw.n_13, R.raw.n_14, R.raw.n_15, R.raw.n_16
            , R.raw.n_17, R.raw.n_18, R.raw.n_19, R.raw.n_20, R.raw.click};

    /**
     * Same 21 entries as soundIds31, in a separate array: number n is at index n - 1 (n_7 at index
     * 6), and click is at index 20.
     */
    public static Integer[] soundIds32 = {R.raw.n_1, R.raw.n_2, R.raw.n_3, R.raw.n_4, R.raw.n_5, R.raw.n_6, R.raw.n_7, R.raw.n_8
            , R.raw.n_9, R.raw.n_10, R.raw.n_11, R.raw.n_12, R.raw.n_13, R.raw.n_14, R.raw.n_15, R.raw.n_16
            , R.raw.n_17, R.raw.n_18, R.raw.n_19, R.raw.n_20, R.raw.click};

    // Shape name sounds
    public static Integer[] soundIds41 = { R.raw.shape_circle, R.raw.shape_triangle, R.raw.shape_square, R.raw.shape_rectangle, R.raw.shape_diamond
            , R.raw.shape_heart, R.raw.shape_oval, R.raw.shape_pentagon, R.raw.shape_star, R.raw.click};
    /**
     * Same ten entries as soundIds41, in a separate array. Their order starts with circle, unlike
     * the shape drawable array and soundIds_shapesForMaze, so one index names different shapes
     * across them: index 0 is circle here, rectangle in shape and square in
     * soundIds_shapesForMaze.
     */
    public static Integer[] soundIds42 = {R.raw.shape_circle, R.raw.shape_triangle, R.raw.shape_square, R.raw.shape_rectangle, R.raw.shape_diamond
            , R.raw.shape_heart, R.raw.shape_oval, R.raw.shape_pentagon, R.raw.shape_star, R.raw.click};

    // More-apps catalogue: the date part of the last "updated_at", and whether every banner of it was queued
    public static String moreAppsDates = "";
    /**
     * Java's default makes this false until it is set.
     */
    public static boolean isDownloadAllCompletedServer;

    // Download-and-print grid: the live book (its download flags) and the shape to trace
    public static int whichFragmentLive;
    /**
     * Both this and whichFragmentLive start at 0 until assigned.
     */
    public static int shape_trace;

    // Jigsaw and scratch: letters A to Z with a picture each, numbers 1 to 9 with a picture each,
    // ten shapes, the current item, and the merged picture the scratch card reveals
    public static Integer[] alphabets = {R.drawable.a_big, R.drawable.b_big, R.drawable.c_big, R.drawable.d_big, R.drawable.e_big
            , R.drawable.f_big, R.drawable.g_big, R.drawable.h_big, R.drawable.i_big, R.drawable.j_big, R.drawable.k_big
            , R.drawable.l_big, R.drawable.m_big, R.drawable.n_big, R.drawable.o_big, R.drawable.p_big, R.drawable.q_big
            , R.drawable.r_big, R.drawable.s_big, R.drawable.t_big, R.drawable.u_big, R.drawable.v_big, R.drawable.w_big
            , R.drawable.x_big, R.drawable.y_big, R.drawable.z_big};
    /**
     * Parallel to alphabets: both have 26 entries and index i is the same letter, with index 2
     * holding c_1_m.
     */
    public static Integer[] alpha_jigsaw = {R.drawable.a_1, R.drawable.b_1, R.drawable.c_1_m, R.drawable.d_1, R.drawable.e_1
            , R.drawable.f_1, R.drawable.g_1, R.drawable.h_1, R.drawable.i_1, R.drawable.j_1, R.drawable.k_1
            , R.drawable.l_1, R.drawable.m_1, R.drawable.n_1, R.drawable.o_1, R.drawable.p_1, R.drawable.q_1
            , R.drawable.r_1, R.drawable.s_1, R.drawable.t_1, R.drawable.u_1, R.drawable.v_1, R.drawable.w_1
            , R.drawable.x_1, R.drawable.y_1, R.drawable.z_1};
    /**
     * Starts at 0, the first entry (A) of alphabets and alpha_jigsaw.
     */
    public static int alpha_count;
    /**
     * Nine entries for 1 to 9, so number n is at index n - 1.
     */
    public static Integer[] num = {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five
            , R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine};
    /**
     * Parallel to num, with 9 entries, so index 8 pairs nine with nine_1.
     */
    public static Integer[] num_jigsaw = {R.drawable.one_1, R.drawable.two_1, R.drawable.three_1, R.drawable.four_1
            , R.drawable.five_1, R.drawable.six_1, R.drawable.seven_1, R.drawable.eight_1, R.drawable.nine_1};
    /**
     * Starts at 0, the first entry of num and num_jigsaw.
     */
    public static int num_count;
    // rectangle, semicircle, triangle, heart, diamond, oval, pentagon, square, star, circle
    public static Integer[] shape = {R.drawable.rectangle, R.drawable.semic, R.drawable.triangle, R.drawable.hert
            , R.drawable.rombus, R.drawable.oval, R.drawable.penta, R.drawable.squre, R.drawable.starimg, R.drawable.circle};
    /**
     * Null until assigned. As a static reference it keeps the assigned bitmap reachable until it
     * is replaced or set to null.
     */
    public static Bitmap bitmap;

    // Match mazes: the current level of the letter (0 to 25), number (0 to 8) and shape (0 to 9) mazes
    public static int mazeLevel;
    /**
     * Each level range is one less than an array length here: 0 to 25 fits the 26-entry letter
     * arrays, 0 to 8 the nine-entry number arrays, and 0 to 9 the ten-entry
     * soundIds_shapesForMaze. All three levels start at 0.
     */
    public static int mazeLevel_num;
    public static int mazeLevel_shape;
    // in the order of the shape mazes: square, semicircle, hexagon, triangle, heart, diamond, oval,
    // pentagon, star, circle
    public static Integer[] soundIds_shapesForMaze = {R.raw.english_square, R.raw.english_semicircle, R.raw.english_hexagon
            , R.raw.english_triangle, R.raw.english_heart, R.raw.english_diamond, R.raw.english_oval, R.raw.english_pentagon
            , R.raw.english_star, R.raw.english_circle};
}
