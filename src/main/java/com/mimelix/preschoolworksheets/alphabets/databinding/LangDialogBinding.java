/*
 * Gives typed access to the lang_dialog layout: a ConstraintLayout root holding a title, a confirm
 * image, a parent LinearLayout and two groups of checkbox, flag and text views, one for uk and one
 * for us. inflate builds the tree and passes it to bind. bind casts the root and resolves the nine
 * children by id. The references are final and fixed at construction, and bgDialog and getRoot()
 * always return the same ConstraintLayout.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class LangDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bgDialog is the root view itself rather than a child found by id.
     */
    @NonNull
    public final ConstraintLayout bgDialog;

    @NonNull
    public final ImageView langOk;

    @NonNull
    public final LinearLayout langParent;

    @NonNull
    public final TextView langTitle;

    /**
     * The uk fields here and the us fields below come in matching sets of CheckBox, ImageView and
     * TextView. Each one must exist in the layout, or bind throws.
     */
    @NonNull
    public final CheckBox ukCheckbox;

    @NonNull
    public final ImageView ukFlag;

    @NonNull
    public final TextView ukTextview;

    @NonNull
    public final CheckBox usCheckbox;

    @NonNull
    public final ImageView usFlag;

    @NonNull
    public final TextView usTextview;

    /**
     * The constructor is private, so instances come only from bind, which has already made sure no
     * argument is null.
     */
    private LangDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgDialog,
                              @NonNull ImageView langOk, @NonNull LinearLayout langParent,
                              @NonNull TextView langTitle, @NonNull CheckBox ukCheckbox,
                              @NonNull ImageView ukFlag, @NonNull TextView ukTextview,
                              @NonNull CheckBox usCheckbox, @NonNull ImageView usFlag,
                              @NonNull TextView usTextview) {
        this.rootView = rootView;
        this.bgDialog = bgDialog;
        this.langOk = langOk;
        this.langParent = langParent;
        this.langTitle = langTitle;
        this.ukCheckbox = ukCheckbox;
        this.ukFlag = ukFlag;
        this.ukTextview = ukTextview;
        this.usCheckbox = usCheckbox;
        this.usFlag = usFlag;
        this.usTextview = usTextview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LangDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the dialog root has no container layout params. The
        // caller decides where getRoot() is placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LangDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflation never attaches, so root is the dialog's own ConstraintLayout, which bind
        // needs. A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.lang_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LangDialogBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup. A root that is not a ConstraintLayout fails with
        // ClassCastException even when all children exist.
        ConstraintLayout bgDialog = (ConstraintLayout) rootView;
        // id is set before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.lang_ok;
            ImageView langOk = ViewBindings.findChildViewById(rootView, id);
            if (langOk == null) break missingId;

            id = R.id.lang_parent;
            LinearLayout langParent = ViewBindings.findChildViewById(rootView, id);
            if (langParent == null) break missingId;

            id = R.id.lang_title;
            TextView langTitle = ViewBindings.findChildViewById(rootView, id);
            if (langTitle == null) break missingId;

            id = R.id.uk_checkbox;
            CheckBox ukCheckbox = ViewBindings.findChildViewById(rootView, id);
            // If lang_ok, lang_parent and lang_title exist but uk_checkbox does not, the break
            // occurs here with id equal to R.id.uk_checkbox. None of the uk_flag or us views are
            // searched.
            if (ukCheckbox == null) break missingId;

            id = R.id.uk_flag;
            ImageView ukFlag = ViewBindings.findChildViewById(rootView, id);
            if (ukFlag == null) break missingId;

            id = R.id.uk_textview;
            TextView ukTextview = ViewBindings.findChildViewById(rootView, id);
            if (ukTextview == null) break missingId;

            id = R.id.us_checkbox;
            CheckBox usCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (usCheckbox == null) break missingId;

            id = R.id.us_flag;
            ImageView usFlag = ViewBindings.findChildViewById(rootView, id);
            if (usFlag == null) break missingId;

            id = R.id.us_textview;
            TextView usTextview = ViewBindings.findChildViewById(rootView, id);
            if (usTextview == null) break missingId;

            // This line is reached only when all nine lookups succeeded. The root is passed twice,
            // once as the private root and once as bgDialog.
            return new LangDialogBinding((ConstraintLayout) rootView, bgDialog, langOk, langParent,
                    langTitle, ukCheckbox, ukFlag, ukTextview, usCheckbox, usFlag, usTextview);
        }
        // This is reached only through a break. getResourceName turns the saved id into a
        // package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
