/*
 * Builds one tile per entry in MyConstant.selected_bitmapIds, loading the picture with Picasso and
 * showing a lock icon over some positions. Which positions get the lock depends on
 * MainActivity.colingBookID, and locks appear only while SharedPreference.getBuyChoice returns
 * zero or less.
 */
package com.mimelix.preschoolworksheets.alphabets.draw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.squareup.picasso.Picasso;

public class ImageAdapter extends BaseAdapter {

    private View myView;
    private Context mContext;

    public ImageAdapter(Context c) {
        super();
        System.err.println("image adapter");
        mContext = c;
    }

    @Override
    public int getCount() {
        // Reads the global array on every call, so initList must have set it before the adapter is
        // attached.
        return MyConstant.selected_bitmapIds.length;
    }

    @Override
    public Object getItem(int position) {
        return MyConstant.selected_bitmapIds[position];
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position, so item ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View myView = convertView;

        final int VIEWS_PER_ROW = 2;
        // Example: with widthInPixels 1080, width = 1080/2 - 1080/5 = 540 - 216 = 324.
        int width = MyConstant.widthInPixels / VIEWS_PER_ROW - MyConstant.widthInPixels/5;

        // Multiplying and then dividing by the same count gives back width, so with the example
        // above height is also 324 and tiles are square.
        int height = (VIEWS_PER_ROW * width) / VIEWS_PER_ROW;

        // Inflates only when there is no recycled view; otherwise the lock, size and picture below
        // overwrite the old row's values.
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myView = li.inflate(R.layout.grid_layout_view, parent, false);
        }
        FrameLayout imageView = myView.findViewById(R.id.imageView);
        ImageView imageViewInside = myView.findViewById(R.id.imageViewInside);
        ImageView imageViewLock = myView.findViewById(R.id.lock);


        // Every branch sets the lock visibility explicitly, so a recycled view never keeps a lock
        // from another position.
        if (SharedPreference.getBuyChoice(mContext) <= 0) {
            //–––––––––––––––––––– line curves ––––––––––––––––––
            if (MainActivity.colingBookID == 13) {
                // Example for id 13: positions 0 to 9 and 19 show no lock, while 10 to 18 and 20
                // onward show it. The other branches follow the same pattern with their own
                // bounds.
                if (position >= 10 && position != 19)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            //–––––––––––––––––––– line worksheets ––––––––––––––––––
            else if (MainActivity.colingBookID == 14) {
                if (position >= 6 && position != 20)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            //–––––––––––––––––––– alphabet_worksheets ––––––––––––––––––
            else if (MainActivity.colingBookID == 24) {
                if (position >= 6 && position != 24)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            else if (MainActivity.colingBookID == 31) {
                if (position >= 10 && position != 20)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            else if (MainActivity.colingBookID == 32) {
                if (position >= 10 && position != 20)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            else if (MainActivity.colingBookID == 33) {
                if (position >= 5 && position != 15)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            //–––––––––––––––––––– number worksheets ––––––––––––––––––
            else if (MainActivity.colingBookID == 34) {
                if (position >= 6 && position != 25)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            //–––––––––––––––––––– Drawing_Shape ––––––––––––––––––
            else if (MainActivity.colingBookID == 43) {
                if (position >= 1 && position != 10)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            //–––––––––––––––––––– Shape Worksheet ––––––––––––––––––
            else if (MainActivity.colingBookID == 44) {
                if (position >= 6 && position != 20)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            //–––––––––––––––––––– Coloring_worksheet ––––––––––––––––––
            else if (MainActivity.colingBookID == 51) {
                if (position >= 26 && position != 36)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            //–––––––––––––––––––– connecting ––––––––––––––––––
            else if (MainActivity.colingBookID == 61) {
                if (position >= 15 && position != 20)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            //–––––––––––––––––––– maze ––––––––––––––––––
            else if (MainActivity.colingBookID == 71) {
                if (position >= 10 && position !=21)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            }
            else if (MainActivity.colingBookID == 25) {
                if (position >= 1 && position != 26)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            } else if (MainActivity.colingBookID == 26) {
                if (position >= 1 && position != 26)
                    imageViewLock.setVisibility(View.VISIBLE);
                else
                    imageViewLock.setVisibility(View.INVISIBLE);
            } else {
                // Ids not listed above never show a lock.
                imageViewLock.setVisibility(View.INVISIBLE);
            }

        } else {
            imageViewLock.setVisibility(View.INVISIBLE);
        }

        // The size is reapplied on every call, so recycled views get it too.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        imageViewInside.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Loads by index from the same global array that getCount uses, so position stays in range
        // while that array is unchanged.
        Picasso.get()
                .load(MyConstant.selected_bitmapIds[position])
                .into(imageViewInside);

        System.err.println("image adapte imageView" + imageView);
        return imageView;
    }

}
