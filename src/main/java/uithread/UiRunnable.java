/*
 * Writes the download text into the main screen's info view and the upload text into its detail
 * view when run. The strings are fixed at construction and only shown later.
 */
package uithread;

import com.meltarex.dealsvpn.MainActivity;

/** Shows the formatted bytes in and out (role 2). */
public final class UiRunnable implements Runnable {
    private final MainActivity activity;
    private final String download;
    private final String upload;

    public UiRunnable(MainActivity activity, String download, String upload, int role) {
        this.activity = activity;
        this.download = download;
        this.upload = upload;
    }

    @Override
    public void run() {
        activity.binding.infoText.setText(download);
        activity.binding.detailText.setText(upload);
    }
}
