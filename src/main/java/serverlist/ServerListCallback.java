package serverlist;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meltarex.dealsvpn.MainActivity;
import com.meltarex.dealsvpn.ui.UpdateConfigFailure;
import com.meltarex.dealsvpn.ui.UpdateConfigResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the downloaded server list to UpdateConfigResult on the UI thread; a body that is no JSON
 * object goes as null, which UpdateConfigResult reports as a failure. A failed call goes to
 * UpdateConfigFailure.
 */
public final class ServerListCallback implements Callback {
    private final MainActivity activity;
    private final boolean showError;

    public ServerListCallback(MainActivity activity, boolean showError) {
        this.activity = activity;
        this.showError = showError;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        JsonElement json;
        try (Response r = response) {
            JsonElement parsed = JsonParser.parseString(r.body().string());
            json = parsed.isJsonObject() ? parsed : null;
        } catch (RuntimeException e) {
            json = null;
        }
        JsonElement result = json;
        activity.runOnUiThread(() -> new UpdateConfigResult(result, activity, showError).run());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> new UpdateConfigFailure(showError, activity).run());
    }
}
