/*
 * Wraps the views of the activity_word_tracing layout so callers reach each one through a typed
 * final field instead of repeated lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands the new root to bind, or call bind directly on a root that
 * is already inflated. bind checks every required view in a fixed order and throws as soon as one
 * is absent, so a binding that is returned always has every field set. No field is reassigned
 * after construction, so the views are held for as long as the binding is kept.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class ActivityWordTracingBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy and the value getRoot returns; bind fills it with the same
     * cast object it uses for topL1.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adViewTracing;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView bt1;

    @NonNull
    public final DrawerLayout drLayout;

    @NonNull
    public final LinearLayout drawer;

    @NonNull
    public final RecyclerView horizontalRecyclerView;

    @NonNull
    public final FrameLayout horizontalRecyclerViewFrameview;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final LinearLayout leftTop;

    @NonNull
    public final ImageView mPaint;

    @NonNull
    public final RelativeLayout next;

    @NonNull
    public final RelativeLayout previous;

    @NonNull
    public final ImageView save;

    @NonNull
    public final ImageView sound;

    /**
     * Not found by an id lookup: bind passes the cast root here as well, so topL1 and getRoot()
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout topL1;

    @NonNull
    public final LinearLayout view;

    @NonNull
    public final RelativeLayout wordContainer;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling; the constructor only stores them.
     */
    private ActivityWordTracingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewTracing,
                                       @NonNull ImageView back, @NonNull ImageView bt1, @NonNull DrawerLayout drLayout,
                                       @NonNull LinearLayout drawer, @NonNull RecyclerView horizontalRecyclerView,
                                       @NonNull FrameLayout horizontalRecyclerViewFrameview, @NonNull ImageView iv1,
                                       @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull LinearLayout leftTop,
                                       @NonNull ImageView mPaint, @NonNull RelativeLayout next,
                                       @NonNull RelativeLayout previous, @NonNull ImageView save,
                                       @NonNull ImageView sound, @NonNull LinearLayout topL1,
                                       @NonNull LinearLayout view, @NonNull RelativeLayout wordContainer) {
        this.rootView = rootView;
        this.adViewTracing = adViewTracing;
        this.back = back;
        this.bt1 = bt1;
        this.drLayout = drLayout;
        this.drawer = drawer;
        this.horizontalRecyclerView = horizontalRecyclerView;
        this.horizontalRecyclerViewFrameview = horizontalRecyclerViewFrameview;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.leftTop = leftTop;
        this.mPaint = mPaint;
        this.next = next;
        this.previous = previous;
        this.save = save;
        this.sound = sound;
        this.topL1 = topL1;
        this.view = view;
        this.wordContainer = wordContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWordTracingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back unattached and gets no layout
        // params from a container; the caller must add getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWordTracingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: giving the inflater the parent still lets it build
        // layout params suited to that parent, while attaching is done separately below so bind
        // always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_word_tracing, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWordTracingBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block to the throw after it; only the
        // return at the end of the block avoids that throw. Because id is reassigned before each
        // lookup, it always holds the id of the view that was missing.
        missingId: {
            id = R.id.adViewTracing;
            // findChildViewById searches beneath the root, not the root itself, and returns null
            // when the root is not a ViewGroup, so in that case this first lookup fails and
            // adViewTracing is the id reported.
            FrameLayout adViewTracing = ViewBindings.findChildViewById(rootView, id);
            if (adViewTracing == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bt1;
            ImageView bt1 = ViewBindings.findChildViewById(rootView, id);
            if (bt1 == null) {
                break missingId;
            }

            id = R.id.dr_layout;
            DrawerLayout drLayout = ViewBindings.findChildViewById(rootView, id);
            if (drLayout == null) {
                break missingId;
            }

            id = R.id.drawer;
            LinearLayout drawer = ViewBindings.findChildViewById(rootView, id);
            if (drawer == null) {
                break missingId;
            }

            id = R.id.horizontal_recycler_view;
            RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalRecyclerView == null) {
                break missingId;
            }

            id = R.id.horizontal_recycler_view_frameview;
            FrameLayout horizontalRecyclerViewFrameview = ViewBindings.findChildViewById(rootView, id);
            if (horizontalRecyclerViewFrameview == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.leftTop;
            LinearLayout leftTop = ViewBindings.findChildViewById(rootView, id);
            if (leftTop == null) {
                break missingId;
            }

            id = R.id.mPaint;
            ImageView mPaint = ViewBindings.findChildViewById(rootView, id);
            if (mPaint == null) {
                break missingId;
            }

            id = R.id.next;
            RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.previous;
            RelativeLayout previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }

            id = R.id.save;
            ImageView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.sound;
            ImageView sound = ViewBindings.findChildViewById(rootView, id);
            if (sound == null) {
                break missingId;
            }

            // The root is cast rather than looked up; if the layout's root is not a LinearLayout
            // this throws ClassCastException instead of the missing-view exception. The cast comes
            // after the sound lookup, so a view missing earlier is still reported first.
            LinearLayout rootView2 = (LinearLayout) rootView;

            id = R.id.view;
            LinearLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.wordContainer;
            RelativeLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
            if (wordContainer == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameter list exactly; many parameters
            // share a type such as ImageView or LinearLayout, so swapping two would still compile
            // but store the wrong views.
            return new ActivityWordTracingBinding(rootView2, adViewTracing, back, bt1, drLayout, drawer,
                    horizontalRecyclerView, horizontalRecyclerViewFrameview, iv1, iv2, iv3, leftTop, mPaint, next,
                    previous, save, sound, rootView2, view, wordContainer);
        }
        // Turns the numeric id left by the failed lookup into its resource name in
        // package:type/entry form; a missing save view, for example, yields a name ending in
        // id/save.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, never as a partly filled binding, so
        // code that expects to recover from a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
