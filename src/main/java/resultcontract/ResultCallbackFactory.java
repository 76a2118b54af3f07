package resultcontract;

import android.content.Intent;

/** The contract of an activity started for its result: the intent goes as it is, and the result is its result code (role 2). */
public final class ResultCallbackFactory {
    public ResultCallbackFactory(int role) {
    }

    public Intent createIntent(Object input) {
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return resultCode;
    }
}
