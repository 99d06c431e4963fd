/*
 * Connects the grid_layout screen to typed fields: a RecyclerView list, several ImageView controls
 * and two TextView download buttons under a LinearLayout root. Either inflate method creates the
 * tree and passes its root to bind. bind resolves all eleven children by id and passes them to the
 * private constructor. Fields are final and set once, so a binding always refers to the views of
 * the one tree it was built from.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class GridLayoutBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree, reached through getRoot. All public fields are its
     * descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView btnMoreApps;

    @NonNull
    public final ImageView btnRateUs;

    /**
     * Both download fields are TextViews rather than ImageViews. Any code that changes their type
     * in the layout must change it here as well, or bind's assignment will fail at run time.
     */
    @NonNull
    public final TextView downloadAllButton;

    @NonNull
    public final TextView downloadAndPrintButton;

    @NonNull
    public final ImageView easyParenting;

    /**
     * hlvCustomList is the only RecyclerView in this binding. Its adapter and layout manager are
     * not set here and must be supplied by the code that uses the binding.
     */
    @NonNull
    public final RecyclerView hlvCustomList;

    @NonNull
    public final ImageView linesheet;

    @NonNull
    public final ImageView mute;

    @NonNull
    public final ImageView newsheet;

    @NonNull
    public final ImageView youtube;

    /**
     * The constructor is private, so every instance comes from bind. It stores its arguments as
     * given, with no null checks of its own.
     */
    private GridLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
                              @NonNull ImageView btnMoreApps, @NonNull ImageView btnRateUs,
                              @NonNull TextView downloadAllButton, @NonNull TextView downloadAndPrintButton,
                              @NonNull ImageView easyParenting, @NonNull RecyclerView hlvCustomList,
                              @NonNull ImageView linesheet, @NonNull ImageView mute,
                              @NonNull ImageView newsheet, @NonNull ImageView youtube) {
        this.rootView = rootView;
        this.back = back;
        this.btnMoreApps = btnMoreApps;
        this.btnRateUs = btnRateUs;
        this.downloadAllButton = downloadAllButton;
        this.downloadAndPrintButton = downloadAndPrintButton;
        this.easyParenting = easyParenting;
        this.hlvCustomList = hlvCustomList;
        this.linesheet = linesheet;
        this.mute = mute;
        this.newsheet = newsheet;
        this.youtube = youtube;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params. The caller must add
        // getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // false is always passed so that the root itself is returned instead of the parent.
        // Attaching happens afterward only when asked, and a null parent in that case throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.grid_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridLayoutBinding bind(@NonNull View rootView) {
        // id is updated before every lookup. After a break it holds the id of the first view that
        // could not be found.
        int id;
        missingId:
        {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;

            id = R.id.btnMoreApps;
            ImageView btnMoreApps = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreApps == null) break missingId;

            id = R.id.btnRateUs;
            ImageView btnRateUs = ViewBindings.findChildViewById(rootView, id);
            if (btnRateUs == null) break missingId;

            id = R.id.downloadAllButton;
            TextView downloadAllButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadAllButton == null) break missingId;

            id = R.id.downloadAndPrintButton;
            TextView downloadAndPrintButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadAndPrintButton == null) break missingId;

            // The resource id easy_parenting differs in spelling from the field easyParenting.
            // Renaming either one needs both the id and this lookup kept consistent.
            id = R.id.easy_parenting;
            ImageView easyParenting = ViewBindings.findChildViewById(rootView, id);
            if (easyParenting == null) break missingId;

            id = R.id.hlvCustomList;
            RecyclerView hlvCustomList = ViewBindings.findChildViewById(rootView, id);
            // If every view before it exists but hlvCustomList does not, the break happens here
            // with id equal to R.id.hlvCustomList. linesheet, mute, newsheet and youtube are then
            // never searched.
            if (hlvCustomList == null) break missingId;

            id = R.id.linesheet;
            ImageView linesheet = ViewBindings.findChildViewById(rootView, id);
            if (linesheet == null) break missingId;

            id = R.id.mute;
            ImageView mute = ViewBindings.findChildViewById(rootView, id);
            if (mute == null) break missingId;

            id = R.id.newsheet;
            ImageView newsheet = ViewBindings.findChildViewById(rootView, id);
            if (newsheet == null) break missingId;

            id = R.id.youtube;
            ImageView youtube = ViewBindings.findChildViewById(rootView, id);
            if (youtube == null) break missingId;

            // This line is reached only when all eleven lookups succeeded. The cast to
            // LinearLayout throws ClassCastException if the layout root is another type.
            return new GridLayoutBinding((LinearLayout) rootView, back, btnMoreApps, btnRateUs,
                    downloadAllButton, downloadAndPrintButton, easyParenting, hlvCustomList, linesheet,
                    mute, newsheet, youtube);
        }
        // This is reached only by a break. The int id becomes a package:id/entry name so the
        // NullPointerException message can say which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
