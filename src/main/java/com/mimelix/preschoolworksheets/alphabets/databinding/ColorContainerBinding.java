/*
 * Exposes the views of the color_container layout, a ConstraintLayout root with four image views
 * and a text view beneath it, through final fields. Instances come only from bind, reached
 * directly or through the inflate overloads. bind visits the children in a fixed order and, at the
 * first one missing, resolves its id to a name and throws instead of building the object. All five
 * children are found by lookup, so none of the fields aliases the root.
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

public final class ColorContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView colorCode;

    @NonNull
    public final ImageView colorCover;

    @NonNull
    public final TextView colorText;

    @NonNull
    public final ImageView ripple;

    @NonNull
    public final ImageView tick;

    private ColorContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView colorCode,
                                  @NonNull ImageView colorCover, @NonNull TextView colorText,
                                  @NonNull ImageView ripple, @NonNull ImageView tick) {
        this.rootView = rootView;
        this.colorCode = colorCode;
        this.colorCover = colorCover;
        this.colorText = colorText;
        this.ripple = ripple;
        this.tick = tick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater never attaches here, so bind always receives the color_container root
        // itself even when a parent is given.
        View root = inflater.inflate(R.layout.color_container, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorContainerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns every failed lookup into a jump to the throw, keeping the
        // success path one straight run that ends in the return.
        missingId: {
            id = R.id.color_code;
            ImageView colorCode = ViewBindings.findChildViewById(rootView, id);
            if (colorCode == null) {
                break missingId;
            }

            id = R.id.color_cover;
            ImageView colorCover = ViewBindings.findChildViewById(rootView, id);
            if (colorCover == null) {
                break missingId;
            }

            id = R.id.color_text;
            TextView colorText = ViewBindings.findChildViewById(rootView, id);
            if (colorText == null) {
                break missingId;
            }

            id = R.id.ripple;
            ImageView ripple = ViewBindings.findChildViewById(rootView, id);
            if (ripple == null) {
                break missingId;
            }

            id = R.id.tick;
            // tick is checked last, so it is named only when every earlier child exists.
            ImageView tick = ViewBindings.findChildViewById(rootView, id);
            if (tick == null) {
                break missingId;
            }

            // The cast and the constructor run only after every child is confirmed non-null, so a
            // ClassCastException here means the root has the wrong type, not that a view is
            // missing.
            return new ColorContainerBinding((ConstraintLayout) rootView, colorCode, colorCover, colorText,
                    ripple, tick);
        }
        // getResourceName gives the failed id in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
