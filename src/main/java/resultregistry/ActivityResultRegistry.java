package resultregistry;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

import activityresult.ActivityResultEntry;
import activityresult.LifecycleContainer;
import resultcontract.ResultCallbackFactory;

/** Gives each registered key a request code, starts activities under it, and hands their results to the key's entries. */
public final class ActivityResultRegistry {
    public final HashMap<String, LifecycleContainer> keyToLifecycleContainers = new HashMap<>();
    private final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
    private final HashMap<Integer, String> requestCodeToKey = new HashMap<>();
    private final Activity activity;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        if (!keyToRequestCode.containsKey(key)) {
            int requestCode = keyToRequestCode.size() + 1;
            keyToRequestCode.put(key, requestCode);
            requestCodeToKey.put(requestCode, key);
        }
    }

    @SuppressWarnings("deprecation")
    public void launch(String key, ResultCallbackFactory contract, Object input) {
        activity.startActivityForResult(contract.createIntent(input), keyToRequestCode.get(key));
    }

    /** Returns false for a request code that no key here owns. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        LifecycleContainer container = key == null ? null : keyToLifecycleContainers.get(key);
        if (container == null) {
            return false;
        }
        for (ActivityResultEntry entry : container.observers) {
            entry.deliver(resultCode, data);
        }
        return true;
    }
}
