/*
 * Gives typed, final references to the children of R.layout.activity_main, whose root is a
 * FrameLayout. inflate builds the tree and passes it to bind, and bind may also be called on an
 * existing tree. bind resolves each required ID in a set order and creates the binding only when
 * all twenty are found. Otherwise it throws a NullPointerException naming the first one missing.
 * No state is kept beyond these references.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The outermost view of the tree. bind gets it by casting its argument, so the layout's root
   * must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bgC1;

  @NonNull
  public final LinearLayout bgC2;

  @NonNull
  public final LinearLayout bgC3;

  @NonNull
  public final LinearLayout bgC4;

  @NonNull
  public final ImageView btnColor;

  @NonNull
  public final ImageView btnConnect;

  @NonNull
  public final ImageView btnMaze;

  @NonNull
  public final ImageView btnRateUs;

  @NonNull
  public final ImageView buyButton;

  @NonNull
  public final ImageView c1;

  @NonNull
  public final ImageView c2;

  @NonNull
  public final ImageView c3;

  @NonNull
  public final ImageView c4;

  /**
   * Found by ID among the root's descendants rather than being the root itself, so it is a
   * different view from rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final LinearLayout upC1;

  @NonNull
  public final LinearLayout upC2;

  @NonNull
  public final LinearLayout upC3;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bgC1, @NonNull LinearLayout bgC2, @NonNull LinearLayout bgC3,
      @NonNull LinearLayout bgC4, @NonNull ImageView btnColor, @NonNull ImageView btnConnect,
      @NonNull ImageView btnMaze, @NonNull ImageView btnRateUs, @NonNull ImageView buyButton,
      @NonNull ImageView c1, @NonNull ImageView c2, @NonNull ImageView c3, @NonNull ImageView c4,
      @NonNull FrameLayout frame, @NonNull FrameLayout loading, @NonNull LinearLayout mainlayout,
      @NonNull LinearLayout upC1, @NonNull LinearLayout upC2, @NonNull LinearLayout upC3) {
    this.rootView = rootView;
    this.back = back;
    this.bgC1 = bgC1;
    this.bgC2 = bgC2;
    this.bgC3 = bgC3;
    this.bgC4 = bgC4;
    this.btnColor = btnColor;
    this.btnConnect = btnConnect;
    this.btnMaze = btnMaze;
    this.btnRateUs = btnRateUs;
    this.buyButton = buyButton;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.frame = frame;
    this.loading = loading;
    this.mainlayout = mainlayout;
    this.upC1 = upC1;
    this.upC2 = upC2;
    this.upC3 = upC3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and without layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root, and attaching is then done
   * by addView. This way bind always sees the layout root, never the parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is overwritten before every lookup, so after an early break it holds the ID that was not
   * found. findChildViewById searches the children of rootView, so a match on rootView's own ID
   * would not count.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw below; only the return inside this block produces a binding.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_c1;
      LinearLayout bgC1 = ViewBindings.findChildViewById(rootView, id);
      if (bgC1 == null) {
        break missingId;
      }

      id = R.id.bg_c2;
      LinearLayout bgC2 = ViewBindings.findChildViewById(rootView, id);
      if (bgC2 == null) {
        break missingId;
      }

      id = R.id.bg_c3;
      LinearLayout bgC3 = ViewBindings.findChildViewById(rootView, id);
      if (bgC3 == null) {
        break missingId;
      }

      id = R.id.bg_c4;
      LinearLayout bgC4 = ViewBindings.findChildViewById(rootView, id);
      if (bgC4 == null) {
        break missingId;
      }

      id = R.id.btnColor;
      ImageView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btnConnect;
      ImageView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnMaze;
      ImageView btnMaze = ViewBindings.findChildViewById(rootView, id);
      if (btnMaze == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      ImageView btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.buyButton;
      ImageView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.c1;
      ImageView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      ImageView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      ImageView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      ImageView c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.up_c1;
      LinearLayout upC1 = ViewBindings.findChildViewById(rootView, id);
      if (upC1 == null) {
        break missingId;
      }

      id = R.id.up_c2;
      LinearLayout upC2 = ViewBindings.findChildViewById(rootView, id);
      if (upC2 == null) {
        break missingId;
      }

      id = R.id.up_c3;
      LinearLayout upC3 = ViewBindings.findChildViewById(rootView, id);
      if (upC3 == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a FrameLayout raises ClassCastException only
      // after all twenty IDs were found.
      return new ActivityMainBinding((FrameLayout) rootView, back, bgC1, bgC2, bgC3, bgC4, btnColor,
          btnConnect, btnMaze, btnRateUs, buyButton, c1, c2, c3, c4, frame, loading, mainlayout,
          upC1, upC2, upC3);
    }
    // Resolves the number to its resource name for the message. For example, a missing R.id.up_c3
    // yields a name ending in id/up_c3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
