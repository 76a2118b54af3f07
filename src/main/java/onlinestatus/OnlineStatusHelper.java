package onlinestatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.meltarex.dealsvpn.R;

import java.util.Locale;

/**
 * Fills a server's status label from the store of known statuses, where each server's IP holds its
 * two figures as "first/second". The label is filled only while its tag still names this position.
 */
public final class OnlineStatusHelper {
    private OnlineStatusHelper() {
    }

    public static void load(Context context, SharedPreferences prefs, String ip, TextView label, int position) {
        String[] status = prefs.getString(ip, "").split("/");
        if (status.length != 2) {
            return;
        }
        label.post(() -> {
            if (Integer.valueOf(position).equals(label.getTag())) {
                label.setText(String.format(Locale.ENGLISH, context.getString(R.string.option_upload_speed),
                        status[0], status[1]));
            }
        });
    }
}
