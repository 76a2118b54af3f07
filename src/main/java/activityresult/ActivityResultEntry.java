package activityresult;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import resultcontract.ResultCallbackFactory;
import resultregistry.ActivityResultRegistry;
import tasks.OnResultListener;

/** Hands a key's result to its callback while the lifecycle is started; a result that comes earlier waits for the start. */
public final class ActivityResultEntry implements LifecycleEventObserver {
    private final OnResultListener callback;
    private final ResultCallbackFactory contract;
    private boolean started;
    private Integer pendingResultCode;
    private Intent pendingData;

    public ActivityResultEntry(ActivityResultRegistry registry, String key, OnResultListener callback,
            ResultCallbackFactory contract) {
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            started = true;
            if (pendingResultCode != null) {
                int resultCode = pendingResultCode;
                pendingResultCode = null;
                deliver(resultCode, pendingData);
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            started = false;
        }
    }

    public void deliver(int resultCode, Intent data) {
        if (started) {
            callback.onResult(contract.parseResult(resultCode, data));
        } else {
            pendingResultCode = resultCode;
            pendingData = data;
        }
    }
}
