package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the main layout that MainActivity.onCreate looks up. All fields are non-null.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout sshLayout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final LinearLayout disconnectedLayout;

  @NonNull
  public final LinearLayout connectedLayout;

  @NonNull
  public final LinearLayout serverSelector;

  @NonNull
  public final LinearLayout networkSelector;

  @NonNull
  public final MaterialButton stopButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText usernameInput;

  public MainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdView adView,
      @NonNull BottomNavigationView bottomNav,
      @NonNull MaterialButton primaryButton,
      @NonNull TextView updateText,
      @NonNull TextView infoText,
      @NonNull LinearLayout sshLayout,
      @NonNull LinearLayout loginLayout,
      @NonNull EditText passwordField,
      @NonNull LinearLayout disconnectedLayout,
      @NonNull LinearLayout connectedLayout,
      @NonNull LinearLayout serverSelector,
      @NonNull LinearLayout networkSelector,
      @NonNull MaterialButton stopButton,
      @NonNull TextView timerText,
      @NonNull TextView statusText,
      @NonNull TextView detailText,
      @NonNull MaterialToolbar toolbar,
      @NonNull EditText usernameInput) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomNav = bottomNav;
    this.primaryButton = primaryButton;
    this.updateText = updateText;
    this.infoText = infoText;
    this.sshLayout = sshLayout;
    this.loginLayout = loginLayout;
    this.passwordField = passwordField;
    this.disconnectedLayout = disconnectedLayout;
    this.connectedLayout = connectedLayout;
    this.serverSelector = serverSelector;
    this.networkSelector = networkSelector;
    this.stopButton = stopButton;
    this.timerText = timerText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.toolbar = toolbar;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
