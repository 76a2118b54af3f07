package onlinestatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.meltarex.dealsvpn.R;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fills a server's status label with its two figures, "first/second": at once from the store of
 * known statuses (kept under the server's IP), then from the server's own answer to GET
 * http://<ip>/status, which is kept in the store. A server that does not answer, or answers anything
 * else, leaves the label and the store as they are. The label is filled only while its tag still
 * names this position.
 */
public final class OnlineStatusHelper {
    private OnlineStatusHelper() {
    }

    public static void load(Context context, SharedPreferences prefs, String ip, TextView label, int position) {
        show(context, prefs.getString(ip, ""), label, position);
        Request.Builder request = new Request.Builder();
        try {
            request.url("http://" + ip + "/status");
        } catch (IllegalArgumentException e) {
            // An IP that makes no address is not asked.
            return;
        }
        new OkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    String status = r.body().string().trim();
                    if (r.isSuccessful() && show(context, status, label, position)) {
                        prefs.edit().putString(ip, status).apply();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /** Posts the figures of status to the label; false where status is not two figures. */
    private static boolean show(Context context, String status, TextView label, int position) {
        if (!status.matches("[0-9.]+/[0-9.]+")) {
            return false;
        }
        String[] figures = status.split("/");
        label.post(() -> {
            if (Integer.valueOf(position).equals(label.getTag())) {
                label.setText(String.format(Locale.ENGLISH, context.getString(R.string.option_upload_speed),
                        figures[0], figures[1]));
            }
        });
        return true;
    }
}
