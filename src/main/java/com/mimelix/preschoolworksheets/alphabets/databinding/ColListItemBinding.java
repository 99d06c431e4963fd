/*
 * Gives typed access to the col_list_item layout, a ConstraintLayout root with an icon image and a
 * tick image beneath it. bind fills the fields and throws, naming the missing id, if either child
 * is absent; the inflate overloads inflate the layout and delegate to bind.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class ColListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Not a child view: bind stores the cast root here, so parent and getRoot() are one object.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final ImageView tick;

    private ColListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                               @NonNull ConstraintLayout parent, @NonNull ImageView tick) {
        this.rootView = rootView;
        this.icon = icon;
        this.parent = parent;
        this.tick = tick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // parent serves only for layout params during inflation; attaching, if asked for, is done
        // by the addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.col_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, and only once
            // icon has been found.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            id = R.id.tick;
            ImageView tick = ViewBindings.findChildViewById(rootView, id);
            if (tick == null) {
                break missingId;
            }

            return new ColListItemBinding((ConstraintLayout) rootView, icon, parent, tick);
        }
        // id still holds the id of the lookup that returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
