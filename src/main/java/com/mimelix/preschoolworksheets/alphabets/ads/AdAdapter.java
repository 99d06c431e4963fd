/*
 * Shows the more-apps catalogue as a RecyclerView grid: each row binds an AdItem's saved banner
 * file into R.id.picture and, on tap, plays the click sound and opens that item's store page
 * through RedirectManager.
 */
package com.mimelix.preschoolworksheets.alphabets.ads;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.tools.RedirectManager;

import java.util.ArrayList;

/** The more-apps grid: each app's banner; a tap opens the app's store page. */
public class AdAdapter extends RecyclerView.Adapter<AdAdapter.ViewHolder> {
    private final Context context;
    private final MyMediaPlayer mediaPlayer;
    /**
     * Replaced, not copied, by refreshList; the adapter reads whatever list it was last given.
     */
    private ArrayList<AdItem> items;

    public AdAdapter(Context context, ArrayList<AdItem> items) {
        this.context = context;
        this.items = items;
        mediaPlayer = new MyMediaPlayer(context);
    }

    public void refreshList(ArrayList<AdItem> newItems) {
        items = newItems;
        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ad_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdItem item = items.get(position);
        // A null path clears the image, so a recycled row never keeps the banner of the app it
        // showed before; an unreadable file decodes to null and also shows nothing.
        if (item.getPath() != null) {
            holder.picture.setImageBitmap(BitmapFactory.decodeFile(item.getPath()));
        } else {
            holder.picture.setImageDrawable(null);
        }
        // Set on every bind so a recycled row opens the item now bound to it.
        holder.itemView.setOnClickListener(v -> {
            mediaPlayer.playClickSound();
            RedirectManager.openStore(context, item.getLink());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;

        ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.picture);
        }
    }
}
