/*
 * Holds typed references to the activity_main layout: its LinearLayout root and nineteen required
 * descendants. These are an ImageView, a BottomNavigationView, a MaterialButton, four CardViews, a
 * CoordinatorLayout, four LinearLayouts, a RecyclerView and six TextViews. inflate creates the
 * root unattached, optionally adds it to the given parent, then calls bind. bind looks up every
 * child by ID and either throws a NullPointerException naming the first missing one or builds the
 * instance through the private constructor. As a result, every public field of a returned binding
 * refers to a view found under this root, and none is null.
 */
package com.meltarex.dealsvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.meltarex.dealsvpn.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated view itself, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addtimeButton;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final MaterialButton connectButton;

  @NonNull
  public final CardView itemAis;

  @NonNull
  public final CardView itemCardview;

  @NonNull
  public final CardView itemDtac;

  @NonNull
  public final CardView itemTrue;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout profileBottom;

  @NonNull
  public final LinearLayout profileEmpty;

  @NonNull
  public final LinearLayout profileServer;

  @NonNull
  public final LinearLayout profileTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAis;

  @NonNull
  public final TextView textCardview;

  @NonNull
  public final TextView textDtac;

  @NonNull
  public final TextView textTrue;

  @NonNull
  public final TextView tvTestState;

  @NonNull
  public final TextView tvTimerCouwdown;

  /**
   * Private, so a binding exists only after bind has found all nineteen views. The arguments
   * arrive in the same alphabetical-by-ID order in which bind looks the views up.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView addtimeButton,
      @NonNull BottomNavigationView bottomNav, @NonNull MaterialButton connectButton,
      @NonNull CardView itemAis, @NonNull CardView itemCardview, @NonNull CardView itemDtac,
      @NonNull CardView itemTrue, @NonNull CoordinatorLayout mainContent,
      @NonNull LinearLayout profileBottom, @NonNull LinearLayout profileEmpty,
      @NonNull LinearLayout profileServer, @NonNull LinearLayout profileTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView textAis, @NonNull TextView textCardview,
      @NonNull TextView textDtac, @NonNull TextView textTrue, @NonNull TextView tvTestState,
      @NonNull TextView tvTimerCouwdown) {
    this.rootView = rootView;
    this.addtimeButton = addtimeButton;
    this.bottomNav = bottomNav;
    this.connectButton = connectButton;
    this.itemAis = itemAis;
    this.itemCardview = itemCardview;
    this.itemDtac = itemDtac;
    this.itemTrue = itemTrue;
    this.mainContent = mainContent;
    this.profileBottom = profileBottom;
    this.profileEmpty = profileEmpty;
    this.profileServer = profileServer;
    this.profileTop = profileTop;
    this.recyclerView = recyclerView;
    this.textAis = textAis;
    this.textCardview = textCardview;
    this.textDtac = textDtac;
    this.textTrue = textTrue;
    this.tvTestState = tvTestState;
    this.tvTimerCouwdown = tvTimerCouwdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent with no attaching, so the returned root has no parent and no
   * layout parameters taken from one. Placing getRoot() somewhere is left to the caller.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout parameters for the root, while false
    // stops it from attaching. Attaching happens just below, and only on request.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The lookups run in alphabetical order of ID, from addtime_button to tv_timer_couwdown, so if
    // several views are missing, the one earliest in that order is reported. Each break leaves id
    // at the failing lookup. For example, a missing item_dtac breaks out on the sixth lookup,
    // after five views were found, with id equal to R.id.item_dtac.
    missingId: {
      id = R.id.addtime_button;
      ImageView addtimeButton = ViewBindings.findChildViewById(rootView, id);
      if (addtimeButton == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.connect_button;
      MaterialButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.item_ais;
      CardView itemAis = ViewBindings.findChildViewById(rootView, id);
      if (itemAis == null) {
        break missingId;
      }

      id = R.id.item_cardview;
      CardView itemCardview = ViewBindings.findChildViewById(rootView, id);
      if (itemCardview == null) {
        break missingId;
      }

      id = R.id.item_dtac;
      CardView itemDtac = ViewBindings.findChildViewById(rootView, id);
      if (itemDtac == null) {
        break missingId;
      }

      id = R.id.item_true;
      CardView itemTrue = ViewBindings.findChildViewById(rootView, id);
      if (itemTrue == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.profile_bottom;
      LinearLayout profileBottom = ViewBindings.findChildViewById(rootView, id);
      if (profileBottom == null) {
        break missingId;
      }

      id = R.id.profile_empty;
      LinearLayout profileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileEmpty == null) {
        break missingId;
      }

      id = R.id.profile_server;
      LinearLayout profileServer = ViewBindings.findChildViewById(rootView, id);
      if (profileServer == null) {
        break missingId;
      }

      id = R.id.profile_top;
      LinearLayout profileTop = ViewBindings.findChildViewById(rootView, id);
      if (profileTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_ais;
      TextView textAis = ViewBindings.findChildViewById(rootView, id);
      if (textAis == null) {
        break missingId;
      }

      id = R.id.text_cardview;
      TextView textCardview = ViewBindings.findChildViewById(rootView, id);
      if (textCardview == null) {
        break missingId;
      }

      id = R.id.text_dtac;
      TextView textDtac = ViewBindings.findChildViewById(rootView, id);
      if (textDtac == null) {
        break missingId;
      }

      id = R.id.text_true;
      TextView textTrue = ViewBindings.findChildViewById(rootView, id);
      if (textTrue == null) {
        break missingId;
      }

      id = R.id.tv_test_state;
      TextView tvTestState = ViewBindings.findChildViewById(rootView, id);
      if (tvTestState == null) {
        break missingId;
      }

      id = R.id.tv_timer_couwdown;
      TextView tvTimerCouwdown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerCouwdown == null) {
        break missingId;
      }

      // Reached only if all nineteen lookups succeeded. The cast requires the root to be a
      // LinearLayout; any other type throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, addtimeButton, bottomNav,
          connectButton, itemAis, itemCardview, itemDtac, itemTrue, mainContent, profileBottom,
          profileEmpty, profileServer, profileTop, recyclerView, textAis, textCardview, textDtac,
          textTrue, tvTestState, tvTimerCouwdown);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the message.
    // In the example above, the message ends in id/item_dtac.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built on failure: the views found before the missing one live only in the
    // block's locals and are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
