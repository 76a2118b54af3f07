package com.meltarex.dealsvpn;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Path;

import localserver.ServerListServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): runs MainActivity under Robolectric against the local server with the sample
 * list and status, confirms the update sheet, waits for the server's online status, prints the
 * screen's texts and saves target/screen.png. Not a test: run it with -Dtest=StartMain.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test
    public void start() throws Exception {
        try (ServerListServer server = new ServerListServer(Path.of("stubs/servers.json"), Path.of("stubs/status.txt"))) {
            System.setProperty("server_list_url", server.url());
            // The privacy policy was accepted on an earlier start.
            RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0)
                    .edit().putBoolean("privacy_value", true).commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppTestBase.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog sheet = ShadowDialog.getLatestDialog();
            if (sheet != null) {
                System.out.println("Update sheet:");
                print(sheet.getWindow().getDecorView());
                sheet.findViewById(R.id.sheet_confirm).performClick();
                AppTestBase.idle();
            }
            // The selected server's status label, until its online status comes from the local server.
            TextView status = activity.findViewById(R.id.serverIpTextView);
            String placeholder = status.getText().toString();
            AppTestBase.idleUntil(() -> !placeholder.equals(status.getText().toString()));
            View screen = activity.getWindow().getDecorView();
            System.out.println("Main screen:");
            print(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png");
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
