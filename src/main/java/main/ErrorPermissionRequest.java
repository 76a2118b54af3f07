package main;

import android.util.Log;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

/** TedPermission's listener for the notification permission: a refusal is only logged. */
public final class ErrorPermissionRequest implements PermissionListener {
    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        Log.w("MainActivity", "Permission denied: " + deniedPermissions);
    }
}
