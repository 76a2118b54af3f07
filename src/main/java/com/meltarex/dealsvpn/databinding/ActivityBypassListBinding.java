/*
 * Holds typed references to the views of the activity_bypass_list layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout without letting the inflater attach it,
 * add it to the parent themselves when asked, and pass the root to bind. bind resolves eight child
 * views by ID and either throws a NullPointerException naming the first one missing or calls the
 * private constructor. As a result, every public field of a returned instance is non-null, and
 * instances come only from these static factories.
 */
package com.meltarex.dealsvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarex.dealsvpn.R;

public final class ActivityBypassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerBypassApps;

  @NonNull
  public final LinearLayout containerPerAppProxy;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ProgressBar pbWaiting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchBypassApps;

  @NonNull
  public final SwitchCompat switchPerAppProxy;

  @NonNull
  public final AppCompatTextView tvBypassApps;

  /**
   * Private so that an instance exists only after bind has found all eight views.
   */
  private ActivityBypassListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerBypassApps, @NonNull LinearLayout containerPerAppProxy,
      @NonNull LinearLayout headerView, @NonNull ProgressBar pbWaiting,
      @NonNull RecyclerView recyclerView, @NonNull SwitchCompat switchBypassApps,
      @NonNull SwitchCompat switchPerAppProxy, @NonNull AppCompatTextView tvBypassApps) {
    this.rootView = rootView;
    this.containerBypassApps = containerBypassApps;
    this.containerPerAppProxy = containerPerAppProxy;
    this.headerView = headerView;
    this.pbWaiting = pbWaiting;
    this.recyclerView = recyclerView;
    this.switchBypassApps = switchBypassApps;
    this.switchPerAppProxy = switchPerAppProxy;
    this.tvBypassApps = tvBypassApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as a null parent with attachToParent false: the root comes back with no parent and no
   * layout parameters derived from one.
   */
  @NonNull
  public static ActivityBypassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBypassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters from it, while false
    // keeps the inflater from attaching. Attaching is done just below, and only on request.
    View root = inflater.inflate(R.layout.activity_bypass_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBypassListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block: each failed lookup breaks out with id still holding the ID just tried, so
    // the code after the block can report it. For example, if container_per_app_proxy is absent,
    // id holds R.id.container_per_app_proxy and the already found container_bypass_apps reference
    // is dropped.
    missingId: {
      id = R.id.container_bypass_apps;
      LinearLayout containerBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (containerBypassApps == null) {
        break missingId;
      }

      id = R.id.container_per_app_proxy;
      LinearLayout containerPerAppProxy = ViewBindings.findChildViewById(rootView, id);
      if (containerPerAppProxy == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.pb_waiting;
      ProgressBar pbWaiting = ViewBindings.findChildViewById(rootView, id);
      if (pbWaiting == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_bypass_apps;
      SwitchCompat switchBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (switchBypassApps == null) {
        break missingId;
      }

      id = R.id.switch_per_app_proxy;
      SwitchCompat switchPerAppProxy = ViewBindings.findChildViewById(rootView, id);
      if (switchPerAppProxy == null) {
        break missingId;
      }

      id = R.id.tv_bypass_apps;
      AppCompatTextView tvBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (tvBypassApps == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root is cast to LinearLayout, so a
      // root of any other type throws ClassCastException.
      return new ActivityBypassListBinding((LinearLayout) rootView, containerBypassApps,
          containerPerAppProxy, headerView, pbWaiting, recyclerView, switchBypassApps,
          switchPerAppProxy, tvBypassApps);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
