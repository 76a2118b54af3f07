package messaging;

import com.meltarex.dealsvpn.MainActivity;

/** Shows a status line of the tunnel in the status text (role 7). */
public final class MessageRunnable implements Runnable {
    private final MainActivity activity;
    private final String message;

    public MessageRunnable(MainActivity activity, int role, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.binding.statusText.setText(message);
    }
}
