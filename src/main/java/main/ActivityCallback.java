package main;

import android.app.Activity;

import com.meltarex.dealsvpn.MainActivity;
import com.meltarex.dealsvpn.service.OpenVPNService;

import admanager.ConsentFormHolder;
import consent.ConsentInformation;
import tasks.OnResultListener;

/**
 * The main screen's result callbacks, by role: 1 the VPN consent screen's result code, 3 the answer to
 * the OpenVPN core's certificate question, 2 (on create) and 0 (on resume) the loaded consent form.
 */
public final class ActivityCallback implements OnResultListener {
    private final MainActivity activity;
    private final int role;

    public ActivityCallback(MainActivity activity, int role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onResult(Object result) {
        switch (role) {
            case 1:
                // Only an allowed request starts the tunnel; a refusal leaves it off.
                if (Integer.valueOf(Activity.RESULT_OK).equals(result)) {
                    activity.startVpn();
                }
                break;
            case 3:
                OpenVPNService.clientApi.certificateAnswer = (String) result;
                break;
            default:
                if (ConsentInformation.getInstance(activity).isConsentRequired()) {
                    ((ConsentFormHolder) result).show(activity);
                }
                break;
        }
    }
}
