/*
 * Supplies a horizontal list of square thumbnails, each rendered at bind time from a
 * vector-drawable XML resource id. getPicture walks the XML with a pull parser and strokes the
 * data of every path element onto a new 1200×900 bitmap. Items past the first show a lock overlay
 * unless the stored purchase choice is positive. Taps on the picture or the lock go to one
 * optional OnItemClickListener.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.PathParser;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    Activity mCtx;
    ArrayList<Integer> list;
    OnItemClickListener onItemClickListener;

    Paint paint = new Paint();

    /**
     * Side length of each square item: half plus a tenth of the screen height, for example 540 +
     * 108 = 648 for a screen height of 1080.
     */
    int height;

    Path path;
    Canvas canvas;
    Bitmap bitmap;

    public ImageAdapter(Activity context, ArrayList<Integer> list) {
        mCtx = context;
        this.list = list;
        int screenHeight = DisplayManager.getScreenHeight(context);
        height = screenHeight / 2 + screenHeight / 10;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(10));
        paint.setStrokeWidth(5f);
        paint.setColor(Color.BLACK);
    }


    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.grid_layout_view, null);

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(height, height);
        // Only a right margin of a fifteenth of the item size separates neighbours, for example 43
        // px for size 648.
        params.setMargins(0, 0, height / 15, 0);
        v.setLayoutParams(params);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        // A new bitmap is parsed and rendered on every bind, including when a recycled holder is
        // bound again.
        holder.picture.setImageBitmap(getPicture(list.get(position)));
        // Without a positive purchase choice only position 0 is unlocked. Every branch sets the
        // visibility explicitly, because holders are recycled and keep the previous item's state.
        if(SharedPreference.getBuyChoice(mCtx)<=0){
            if(position>0){
                holder.lock.setVisibility(View.VISIBLE);
            }else{
                holder.lock.setVisibility(View.GONE);
            }
        }else{
            holder.lock.setVisibility(View.GONE);
        }
        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position);
            }
        });
        holder.lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLockItemClicked();
            }
        });
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView picture,lock;
        FrameLayout parent;

        public ImageViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.imageView);
            picture = itemView.findViewById(R.id.imageViewInside);
            lock = itemView.findViewById(R.id.lock);
        }
    }

    /**
     * Draws the raw path coordinates with no scaling to the drawable's viewport, so the 1200×900
     * canvas clips whatever lies outside it. Any parse or draw exception is logged and null is
     * returned, and the parser is closed in every case.
     */
    private Bitmap getPicture(int drawable) {

        XmlResourceParser parser;

        parser = mCtx.getResources().getXml(drawable);
        try {
            bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name;
                // getName is only used for START_TAG events; for other event types it is not
                // checked.
                name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (name.equals("path")) {
                            int pathData = getAttrPosition(parser, "pathData");
                            String data = (pathData == -1 ? null : parser.getAttributeValue(pathData));
                            path = PathParser.createPathFromPathData(data);
                            canvas.drawPath(path, paint);
                        }
                }
                eventType = parser.next();

            }
            return bitmap;

        } catch (Exception e) {
            Log.d("LIST_CHECK", "getPicture: " + e);
        } finally {
            parser.close();
        }
        return null;
    }
    /**
     * Returns the index of the attribute with this exact name, or -1 if there is none.
     */
    private int getAttrPosition(XmlPullParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(name)) return i;
        }
        return -1;
    }

    public void addOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    private void onItemClick(int pos){
        if (onItemClickListener!= null){
            onItemClickListener.onItemClick(pos);
        }
    }

    private void onLockItemClicked(){
        if(onItemClickListener!=null){
            onItemClickListener.onLockItemClicked();
        }
    }

    /**
     * onItemClick receives the bound adapter position of the tapped picture; onLockItemClicked
     * carries no position.
     */
    interface OnItemClickListener{
        void onItemClick(int pos);
        void onLockItemClicked();
    }
}
