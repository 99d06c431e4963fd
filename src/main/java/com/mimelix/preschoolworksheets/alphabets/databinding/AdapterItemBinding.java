/*
 * Binds the adapter_item layout, a FrameLayout root holding image, lock, download and progress
 * views, to typed fields for code that fills list items. bind checks the required children in
 * order and throws naming the first missing id; the inflate overloads only add inflation and
 * optional attachment in front of it. Because the layout's root is itself one of the named views,
 * the binding exposes it twice, once through getRoot and once as imageView.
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

public final class AdapterItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView downloadButton;

    @NonNull
    public final ImageView halfLockedImg;

    /**
     * Same object as the root: bind casts the root for this field instead of looking it up, so
     * anything changed through imageView shows on getRoot() too.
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

    private AdapterItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView downloadButton,
                               @NonNull ImageView halfLockedImg, @NonNull FrameLayout imageView,
                               @NonNull ImageView imageViewInside, @NonNull ImageView lock,
                               @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.halfLockedImg = halfLockedImg;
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
    public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout params; the caller decides where
        // to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params suited to
        // that parent while keeping the returned view the layout's own root.
        View root = inflater.inflate(R.layout.adapter_item, parent, false);
        // A true flag needs a non-null parent; otherwise addView throws before any binding is
        // made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, so when several views are missing only the first one
        // checked is named in the exception.
        missingId: {
            id = R.id.downloadButton;
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.halfLockedImg;
            ImageView halfLockedImg = ViewBindings.findChildViewById(rootView, id);
            if (halfLockedImg == null) {
                break missingId;
            }

            // The cast sits between lookups: a root that is a ViewGroup but not a FrameLayout
            // throws ClassCastException here only after downloadButton and halfLockedImg were
            // found. A lookup cannot stand in for it, since findChildViewById never matches the
            // root's own id.
            FrameLayout imageView = (FrameLayout) rootView;

            id = R.id.imageViewInside;
            ImageView imageViewInside = ViewBindings.findChildViewById(rootView, id);
            if (imageViewInside == null) {
                break missingId;
            }

            id = R.id.lock;
            ImageView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter; both casts yield the same
            // object that imageView holds.
            return new AdapterItemBinding((FrameLayout) rootView, downloadButton, halfLockedImg, imageView,
                    imageViewInside, lock, progressBar, progressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
