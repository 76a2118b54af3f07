/*
 * Wraps the RelativeLayout root of the activity_progress layout and binds no child views, so
 * getRoot is all it exposes. inflate creates the root unattached, adds it to the parent only when
 * asked, and passes it to bind.
 */
package com.meltarex.dealsvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltarex.dealsvpn.R;

public final class ActivityProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityProgressBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressBinding bind(@NonNull View rootView) {
    // This is the only check bind performs, since nothing below the root is looked up. A root of
    // another type fails at the RelativeLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityProgressBinding((RelativeLayout) rootView);
  }
}
