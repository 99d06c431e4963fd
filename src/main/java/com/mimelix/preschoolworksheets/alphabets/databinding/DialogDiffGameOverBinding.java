/*
 * Wraps the dialog_diff_game_over layout, whose FrameLayout root also serves as bgDialog, together
 * with close and replay image views. bind casts the root first, then requires both children,
 * throwing with the missing id's name if either is absent; the inflate overloads inflate the
 * layout and pass its root to bind.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class DialogDiffGameOverBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView: it is the cast root, not a looked-up child.
     */
    @NonNull
    public final FrameLayout bgDialog;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView replay;

    private DialogDiffGameOverBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgDialog,
                                      @NonNull ImageView close, @NonNull ImageView replay) {
        this.rootView = rootView;
        this.bgDialog = bgDialog;
        this.close = close;
        this.replay = replay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDiffGameOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiffGameOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot stays false so the returned view is always this layout's root; a true
        // attachToParent then adds it below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_diff_game_over, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDiffGameOverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of the wrong type throws
            // ClassCastException at once, before id is assigned; id is always set before any
            // break, so the throw below always has a value to name.
            FrameLayout bgDialog = (FrameLayout) rootView;

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.replay;
            ImageView replay = ViewBindings.findChildViewById(rootView, id);
            if (replay == null) {
                break missingId;
            }

            // The root is cast again for rootView, giving the same object already held in
            // bgDialog.
            return new DialogDiffGameOverBinding((FrameLayout) rootView, bgDialog, close, replay);
        }
        // Reached only through a break, so id holds close or replay, whichever lookup failed
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
