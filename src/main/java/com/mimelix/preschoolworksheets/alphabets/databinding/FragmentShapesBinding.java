/*
 * Binds the fragment_shapes layout to final, typed view fields so callers can use its views
 * without searching for them. It follows the same path as FragmentNumberBinding: either inflate
 * method builds the tree, and bind resolves each child by id and passes them to the private
 * constructor. The field set is the same too, except the RelativeLayout fields are iv41 through
 * iv45 and iv76 through iv78. No state exists beyond the references assigned once at construction.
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

public final class FragmentShapesBinding implements ViewBinding {
    /**
     * This is the root view, exposed through getRoot rather than as a public field. bind casts it
     * to LinearLayout only after every child lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView download;

    /**
     * These eight RelativeLayout fields must all be present in the layout. Their order here
     * matches the order bind checks them, which decides which id is reported when several are
     * missing.
     */
    @NonNull
    public final RelativeLayout iv41;

    @NonNull
    public final RelativeLayout iv42;

    @NonNull
    public final RelativeLayout iv43;

    @NonNull
    public final RelativeLayout iv44;

    @NonNull
    public final RelativeLayout iv45;

    @NonNull
    public final RelativeLayout iv76;

    @NonNull
    public final RelativeLayout iv77;

    @NonNull
    public final RelativeLayout iv78;

    @NonNull
    public final ProgressBar progress;

    /**
     * Instances are made only by bind, since the constructor is private. The arguments are stored
     * unchecked because bind never passes null.
     */
    private FragmentShapesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                  @NonNull ImageView download, @NonNull RelativeLayout iv41,
                                  @NonNull RelativeLayout iv42, @NonNull RelativeLayout iv43,
                                  @NonNull RelativeLayout iv44, @NonNull RelativeLayout iv45,
                                  @NonNull RelativeLayout iv76, @NonNull RelativeLayout iv77,
                                  @NonNull RelativeLayout iv78, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.container = container;
        this.download = download;
        this.iv41 = iv41;
        this.iv42 = iv42;
        this.iv43 = iv43;
        this.iv44 = iv44;
        this.iv45 = iv45;
        this.iv76 = iv76;
        this.iv77 = iv77;
        this.iv78 = iv78;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShapesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root has no parent layout params. The
        // caller is responsible for placing it in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShapesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the value returned is the layout's own
        // root and bind works on the right view. Attaching, if wanted, happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_shapes, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShapesBinding bind(@NonNull View rootView) {
        // Each lookup records its id here first, so when a break leaves the block, id identifies
        // the view that was missing.
        int id;
        missingId:
        {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            // A null result jumps straight past the constructor call. Only the first missing view
            // is ever reported, because the remaining lookups are skipped.
            if (container == null) break missingId;

            id = R.id.download;
            ImageView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) break missingId;

            id = R.id.iv41;
            RelativeLayout iv41 = ViewBindings.findChildViewById(rootView, id);
            if (iv41 == null) break missingId;

            id = R.id.iv42;
            RelativeLayout iv42 = ViewBindings.findChildViewById(rootView, id);
            if (iv42 == null) break missingId;

            id = R.id.iv43;
            RelativeLayout iv43 = ViewBindings.findChildViewById(rootView, id);
            if (iv43 == null) break missingId;

            id = R.id.iv44;
            RelativeLayout iv44 = ViewBindings.findChildViewById(rootView, id);
            if (iv44 == null) break missingId;

            id = R.id.iv45;
            RelativeLayout iv45 = ViewBindings.findChildViewById(rootView, id);
            if (iv45 == null) break missingId;

            id = R.id.iv76;
            RelativeLayout iv76 = ViewBindings.findChildViewById(rootView, id);
            if (iv76 == null) break missingId;

            id = R.id.iv77;
            RelativeLayout iv77 = ViewBindings.findChildViewById(rootView, id);
            // For example, if every view up to iv76 was found but iv77 is absent, the break
            // happens here with id equal to R.id.iv77. The message then names iv77, and iv78 and
            // progress are never checked.
            if (iv77 == null) break missingId;

            id = R.id.iv78;
            RelativeLayout iv78 = ViewBindings.findChildViewById(rootView, id);
            if (iv78 == null) break missingId;

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;

            // This line is reached only after all eleven children were found. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new FragmentShapesBinding((LinearLayout) rootView, container, download, iv41, iv42, iv43, iv44, iv45, iv76, iv77, iv78, progress);
        }
        // This runs only after a break. The saved int id becomes a name of the form
        // package:id/entry, so the NullPointerException message says which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
