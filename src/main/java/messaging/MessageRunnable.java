package messaging;

import com.meltarex.dealsvpn.MainActivity;

/** Shows the tunnel's state and then its status line in the status text (role 7). */
public final class MessageRunnable implements Runnable {
    private final MainActivity activity;
    private final String message;

    public MessageRunnable(MainActivity activity, int role, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.updateDisplay();
        activity.binding.statusText.setText(message);
    }
}
