/*
 * Wraps the front layout, whose root is a RelativeLayout, with references to that root and two
 * TextViews. inflate builds the tree and hands it to bind. bind resolves both text views by id and
 * builds the instance, throwing if either is absent.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class FrontBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * activityMain is the root view itself, so this field and getRoot() return the same object.
     */
    @NonNull
    public final RelativeLayout activityMain;

    @NonNull
    public final TextView txtPushMessage;

    @NonNull
    public final TextView txtRegId;

    private FrontBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityMain,
                         @NonNull TextView txtPushMessage, @NonNull TextView txtRegId) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.txtPushMessage = txtPushMessage;
        this.txtRegId = txtRegId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is never attached during inflation, so root is the layout's own top view, which
        // bind expects. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.front, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrontBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup. A root that is not a RelativeLayout therefore fails
        // with ClassCastException before a missing child could be reported.
        RelativeLayout activityMain = (RelativeLayout) rootView;
        int id;
        missingId:
        {
            id = R.id.txt_push_message;
            TextView txtPushMessage = ViewBindings.findChildViewById(rootView, id);
            // If txt_push_message is missing, the break leaves id at R.id.txt_push_message, and
            // txt_reg_id is never searched.
            if (txtPushMessage == null) break missingId;

            id = R.id.txt_reg_id;
            TextView txtRegId = ViewBindings.findChildViewById(rootView, id);
            if (txtRegId == null) break missingId;

            return new FrontBinding((RelativeLayout) rootView, activityMain, txtPushMessage, txtRegId);
        }
        // getResourceName converts the recorded id into package:id/entry form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
