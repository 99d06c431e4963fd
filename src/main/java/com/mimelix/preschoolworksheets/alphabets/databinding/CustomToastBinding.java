/*
 * Binds the custom_toast layout, a LinearLayout holding two text views, so code showing the
 * message can set both texts through fields. bind requires both children and throws, naming the
 * missing one, before any object exists; inflate wraps bind with inflation and optional
 * attachment.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class CustomToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView customToastText1;

    @NonNull
    public final TextView customToastText2;

    private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull TextView customToastText1,
                               @NonNull TextView customToastText2) {
        this.rootView = rootView;
        this.customToastText1 = customToastText1;
        this.customToastText2 = customToastText2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_toast, parent, false);
        // addView on a null parent throws, so a true attachToParent requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToastBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customToastText1;
            TextView customToastText1 = ViewBindings.findChildViewById(rootView, id);
            if (customToastText1 == null) {
                break missingId;
            }

            id = R.id.customToastText2;
            // Checked after customToastText1, so if both are missing only customToastText1 is
            // reported.
            TextView customToastText2 = ViewBindings.findChildViewById(rootView, id);
            if (customToastText2 == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new CustomToastBinding((LinearLayout) rootView, customToastText1, customToastText2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
