package activityresult;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/** A key's lifecycle and the entries that observe it. */
public final class LifecycleContainer {
    public final Lifecycle lifecycle;
    public final ArrayList<ActivityResultEntry> observers = new ArrayList<>();

    public LifecycleContainer(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
