/*
 * Binds the grid_layout_view item layout, a FrameLayout holding an image, a lock icon, a download
 * button and progress views. inflate builds the tree and passes it to bind. bind resolves each
 * child by id and builds the immutable binding. imageView is not a child but the root itself, so
 * imageView and getRoot() always return the same FrameLayout.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class GridLayoutViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView downloadButton;

    /**
     * This field holds the root view, not a descendant. bind assigns it from the root cast rather
     * than by an id lookup.
     */
    @NonNull
    public final FrameLayout imageView;

    @NonNull
    public final ImageView imageViewInside;

    @NonNull
    public final ImageView lock;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    /**
     * Instances exist only through bind, since the constructor is private. All arguments are
     * stored unchecked.
     */
    private GridLayoutViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView downloadButton,
                                  @NonNull FrameLayout imageView, @NonNull ImageView imageViewInside,
                                  @NonNull ImageView lock, @NonNull ProgressBar progressBar,
                                  @NonNull TextView progressText) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.imageView = imageView;
        this.imageViewInside = imageViewInside;
        this.lock = lock;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed for layout params but never attached during inflation, so root is
        // the item's own FrameLayout. When attachToParent is true, parent must not be null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.grid_layout_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridLayoutViewBinding bind(@NonNull View rootView) {
        // Every lookup stores its id here first, so a break leaves id naming the missing view.
        int id;
        missingId:
        {
            id = R.id.downloadButton;
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            // A missing downloadButton ends bind with id equal to R.id.downloadButton, before the
            // root is ever cast.
            if (downloadButton == null) break missingId;

            // This cast comes after the first lookup. So a missing downloadButton is reported
            // before a root of the wrong type, and a non-FrameLayout root throws
            // ClassCastException before the remaining children are checked.
            FrameLayout imageView = (FrameLayout) rootView;

            id = R.id.imageViewInside;
            ImageView imageViewInside = ViewBindings.findChildViewById(rootView, id);
            if (imageViewInside == null) break missingId;

            id = R.id.lock;
            ImageView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) break missingId;

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) break missingId;

            // This line runs only when all four remaining children were found.
            return new GridLayoutViewBinding((FrameLayout) rootView, downloadButton,
                    imageView, imageViewInside, lock, progressBar, progressText);
        }
        // This runs after a break. The int id is turned into a package:id/entry name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
