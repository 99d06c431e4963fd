/*
 * Holds typed references to the four child views of the ad_list_item layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and pass its root to bind. bind looks
 * up each required child in turn and throws, naming the first one absent, instead of returning a
 * partly filled binding.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class AdListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView button;

    @NonNull
    public final ImageView picIvClk;

    @NonNull
    public final ImageView picture;

    @NonNull
    public final TextView textview;

    private AdListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView button,
                              @NonNull ImageView picIvClk, @NonNull ImageView picture, @NonNull TextView textview) {
        this.rootView = rootView;
        this.button = button;
        this.picIvClk = picIvClk;
        this.picture = picture;
        this.textview = textview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new root unattached and without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_list_item, parent, false);
        // Attaching needs a non-null parent; with a null parent and a true flag, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each null check leaves this block for the throw below, with id still set to the view
        // that failed.
        missingId: {
            id = R.id.button;
            ImageView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.pic_iv_clk;
            ImageView picIvClk = ViewBindings.findChildViewById(rootView, id);
            if (picIvClk == null) {
                break missingId;
            }

            id = R.id.picture;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.textview;
            TextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            // Only the root is cast, never looked up; a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException, and only after all four
            // children were found.
            return new AdListItemBinding((ConstraintLayout) rootView, button, picIvClk, picture, textview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
