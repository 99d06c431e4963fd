/*
 * Binds the first_time_dialog layout, whose LinearLayout root must contain ten descendants, among
 * them two CheckBoxes, a RelativeLayout and a ScrollView. The inflate overloads create the tree
 * and pass its root to bind, which looks up each id in order and throws on the first that is
 * absent. There is no bgDialog here. Instead the root itself is stored in the public parent field,
 * cast midway through the lookups rather than first.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class FirstTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chUk;

  @NonNull
  public final CheckBox chUsa;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final RelativeLayout dialogbtnYes;

  @NonNull
  public final ScrollView ftScroll;

  @NonNull
  public final TextView link1;

  /**
   * The root view itself, unrelated to the parent argument of inflate, which only supplies layout
   * parameters.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtUk;

  @NonNull
  public final TextView txtUs;

  private FirstTimeDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chUk,
      @NonNull CheckBox chUsa, @NonNull TextView desc, @NonNull TextView desc1,
      @NonNull RelativeLayout dialogbtnYes, @NonNull ScrollView ftScroll, @NonNull TextView link1,
      @NonNull LinearLayout parent, @NonNull TextView title, @NonNull TextView txtUk,
      @NonNull TextView txtUs) {
    this.rootView = rootView;
    this.chUk = chUk;
    this.chUsa = chUsa;
    this.desc = desc;
    this.desc1 = desc1;
    this.dialogbtnYes = dialogbtnYes;
    this.ftScroll = ftScroll;
    this.link1 = link1;
    this.parent = parent;
    this.title = title;
    this.txtUk = txtUk;
    this.txtUs = txtUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only. The flag is applied through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.first_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If the root is not a ViewGroup, this first lookup finds nothing, so the error names ch_uk
      // instead of a type mismatch.
      id = R.id.ch_uk;
      CheckBox chUk = ViewBindings.findChildViewById(rootView, id);
      if (chUk == null) {
        // Jumps past the constructor to the throw with id still holding R.id.ch_uk.
        break missingId;
      }

      id = R.id.ch_usa;
      CheckBox chUsa = ViewBindings.findChildViewById(rootView, id);
      if (chUsa == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.dialogbtn_yes;
      RelativeLayout dialogbtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogbtnYes == null) {
        break missingId;
      }

      id = R.id.ft_scroll;
      ScrollView ftScroll = ViewBindings.findChildViewById(rootView, id);
      if (ftScroll == null) {
        break missingId;
      }

      id = R.id.link1;
      // TextView results are checked only for type, so a link1 holding plain text binds the same
      // way.
      TextView link1 = ViewBindings.findChildViewById(rootView, id);
      if (link1 == null) {
        break missingId;
      }

      // The cast comes after seven lookups. A ViewGroup root of another type with those children
      // present fails here with ClassCastException, while a missing earlier child is reported
      // first.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_uk;
      TextView txtUk = ViewBindings.findChildViewById(rootView, id);
      if (txtUk == null) {
        break missingId;
      }

      id = R.id.txt_us;
      TextView txtUs = ViewBindings.findChildViewById(rootView, id);
      if (txtUs == null) {
        break missingId;
      }

      // Reached only after every lookup and the cast succeeded, so all eleven public fields are
      // non-null.
      return new FirstTimeDialogBinding((LinearLayout) rootView, chUk, chUsa, desc, desc1,
          dialogbtnYes, ftScroll, link1, parent, title, txtUk, txtUs);
    }
    // The message uses the package:id/name form of the last id tried, for example ending in
    // id/txt_us if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
