/*
 * Gives typed access to the views of the fragment_number layout, so callers do not have to look
 * them up one by one. Both inflate methods build the view tree and pass its root to bind. bind
 * finds each required child by id and hands all of them to the private constructor. Code that
 * already holds an inflated tree can call bind directly. The only state is the set of final view
 * references, fixed once at construction.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class FragmentNumberBinding implements ViewBinding {
    /**
     * The layout's root is reachable only through getRoot. Every public field below is a
     * descendant of it that bind found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView download;

    /**
     * All seven iv fields are RelativeLayout lookups that must succeed. bind checks them in the
     * order they are declared here, so the first one absent from the layout is the one reported.
     */
    @NonNull
    public final RelativeLayout iv31;

    @NonNull
    public final RelativeLayout iv32;

    @NonNull
    public final RelativeLayout iv33;

    @NonNull
    public final RelativeLayout iv34;

    @NonNull
    public final RelativeLayout iv35;

    @NonNull
    public final RelativeLayout iv75;

    @NonNull
    public final RelativeLayout iv76;

    @NonNull
    public final ProgressBar progress;

    /**
     * The constructor is private, so an instance can only come from bind, either directly or
     * through inflate. It stores its arguments without checks, because bind has already rejected
     * any null.
     */
    private FragmentNumberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                  @NonNull ImageView download, @NonNull RelativeLayout iv31,
                                  @NonNull RelativeLayout iv32, @NonNull RelativeLayout iv33,
                                  @NonNull RelativeLayout iv34, @NonNull RelativeLayout iv35,
                                  @NonNull RelativeLayout iv75, @NonNull RelativeLayout iv76,
                                  @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.container = container;
        this.download = download;
        this.iv31 = iv31;
        this.iv32 = iv32;
        this.iv33 = iv33;
        this.iv34 = iv34;
        this.iv35 = iv35;
        this.iv75 = iv75;
        this.iv76 = iv76;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and no attachment means the root gets no layout params from a
        // container. The caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is never attached during inflation. With attachment, LayoutInflater would
        // return the parent rather than the layout root, and bind must receive the root. Attaching
        // is done explicitly below instead.
        View root = inflater.inflate(R.layout.fragment_number, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNumberBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break out of the labeled block it still holds
        // the id of the view that was not found.
        int id;
        missingId:
        {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            // Each missing view ends the search at once. For example, if container and download
            // exist but iv31 does not, id is R.id.iv31 when control leaves the block, and iv32
            // onward are never searched.
            if (container == null) break missingId;

            id = R.id.download;
            ImageView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) break missingId;

            id = R.id.iv31;
            RelativeLayout iv31 = ViewBindings.findChildViewById(rootView, id);
            if (iv31 == null) break missingId;

            id = R.id.iv32;
            RelativeLayout iv32 = ViewBindings.findChildViewById(rootView, id);
            if (iv32 == null) break missingId;

            id = R.id.iv33;
            RelativeLayout iv33 = ViewBindings.findChildViewById(rootView, id);
            if (iv33 == null) break missingId;

            id = R.id.iv34;
            RelativeLayout iv34 = ViewBindings.findChildViewById(rootView, id);
            if (iv34 == null) break missingId;

            id = R.id.iv35;
            RelativeLayout iv35 = ViewBindings.findChildViewById(rootView, id);
            if (iv35 == null) break missingId;

            id = R.id.iv75;
            RelativeLayout iv75 = ViewBindings.findChildViewById(rootView, id);
            if (iv75 == null) break missingId;

            id = R.id.iv76;
            RelativeLayout iv76 = ViewBindings.findChildViewById(rootView, id);
            if (iv76 == null) break missingId;

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;

            // This line runs only when all ten children were found. The cast throws
            // ClassCastException if the inflated root is not a LinearLayout.
            return new FragmentNumberBinding((LinearLayout) rootView, container, download, iv31, iv32, iv33, iv34, iv35, iv75, iv76, progress);
        }
        // Control reaches here only through a break. getResourceName turns the saved int id into a
        // readable name of the form package:id/entry for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
