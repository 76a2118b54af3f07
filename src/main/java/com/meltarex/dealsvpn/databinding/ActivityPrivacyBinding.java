/*
 * Holds typed references to the activity_privacy layout: a CoordinatorLayout root plus a required
 * Button and TextView. inflate creates the root unattached, adds it to the parent only on request,
 * then calls bind. bind finds both children by ID and throws a NullPointerException naming the
 * first absent one before the private constructor can run, so neither public field of a returned
 * binding is null.
 */
package com.meltarex.dealsvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarex.dealsvpn.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button notifyConfirm;

  @NonNull
  public final TextView notifyMessage;

  private ActivityPrivacyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button notifyConfirm, @NonNull TextView notifyMessage) {
    this.rootView = rootView;
    this.notifyConfirm = notifyConfirm;
    this.notifyMessage = notifyMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // If notify_confirm is missing, the block exits at once with id equal to R.id.notify_confirm,
    // and notify_message is never looked up.
    missingId: {
      id = R.id.notify_confirm;
      Button notifyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (notifyConfirm == null) {
        break missingId;
      }

      id = R.id.notify_message;
      TextView notifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (notifyMessage == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; any other type throws ClassCastException.
      return new ActivityPrivacyBinding((CoordinatorLayout) rootView, notifyConfirm, notifyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
