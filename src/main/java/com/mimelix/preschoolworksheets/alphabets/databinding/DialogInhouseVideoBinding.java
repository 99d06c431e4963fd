/*
 * Holds the views of the dialog_inhouse_video layout: a ConstraintLayout root containing a close
 * image, an action button, an inner container, an ad image and an ExoPlayer PlayerView. The
 * inflate overloads inflate the layout and call bind, which requires each child in a fixed order
 * and throws naming the first absent id. All fields come from child lookups, so dialogContainer is
 * a view inside the root, distinct from getRoot().
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class DialogInhouseVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnCross;

    @NonNull
    public final Button btnNow;

    /**
     * Found by id beneath the root, so it is a separate view from rootView even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout dialogContainer;

    @NonNull
    public final ImageView imageAd;

    /**
     * Typed as ExoPlayer's PlayerView; the view at playerView must be that class or a subclass, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final PlayerView playerView;

    private DialogInhouseVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCross,
                                      @NonNull Button btnNow, @NonNull ConstraintLayout dialogContainer,
                                      @NonNull ImageView imageAd, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.btnCross = btnCross;
        this.btnNow = btnNow;
        this.dialogContainer = dialogContainer;
        this.imageAd = imageAd;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInhouseVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInhouseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent supplies layout params only; attaching happens in the addView below, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_inhouse_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInhouseVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves the block with id naming that view; a root that is not a
        // ViewGroup makes the first lookup, btn_cross, fail.
        missingId: {
            id = R.id.btn_cross;
            ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
            if (btnCross == null) {
                break missingId;
            }

            id = R.id.btn_now;
            Button btnNow = ViewBindings.findChildViewById(rootView, id);
            if (btnNow == null) {
                break missingId;
            }

            id = R.id.dialog_container;
            ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missingId;
            }

            id = R.id.imageAd;
            ImageView imageAd = ViewBindings.findChildViewById(rootView, id);
            if (imageAd == null) {
                break missingId;
            }

            id = R.id.playerView;
            // playerView is checked last, so it is reported only when all four earlier children
            // exist.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Only the root is cast; a root that is not a ConstraintLayout throws
            // ClassCastException here after every child was found.
            return new DialogInhouseVideoBinding((ConstraintLayout) rootView, btnCross, btnNow, dialogContainer,
                    imageAd, playerView);
        }
        // Resolves the failed id to its resource name for the exception message; no binding is
        // returned on this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
