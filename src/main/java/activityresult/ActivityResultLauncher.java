package activityresult;

import resultcontract.ResultCallbackFactory;
import resultregistry.ActivityResultRegistry;

/** Starts the activity for a registered key's result. */
public final class ActivityResultLauncher {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ResultCallbackFactory contract;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, ResultCallbackFactory contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        registry.launch(key, contract, input);
    }
}
