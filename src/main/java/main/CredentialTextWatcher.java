package main;

import android.text.Editable;
import android.text.TextWatcher;

import com.meltarex.dealsvpn.MainActivity;

/** Keeps what is typed in the username (role 0) or password (role 1) field in the settings. */
public final class CredentialTextWatcher implements TextWatcher {
    private final MainActivity activity;
    private final int role;

    public CredentialTextWatcher(MainActivity activity, int role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.settings.putString(role == 0 ? "username_key" : "password_key", s.toString());
    }
}
