/*
 * Runs the main screen of a VPN client: onCreate builds the view binding, fills in default
 * connection settings, binds the OpenVPN and tunnel services, asks for notification permission and
 * a battery-optimization exemption, starts the consent and ad loading, and fetches a server list
 * over HTTP. The downloaded servers and networks are stored as JSON strings in settings, and
 * refreshServerViews reads them back to fill the screen, show or hide the login and SSH panels by
 * the selected server's SelectType, and restart a session countdown whose end time lives in the
 * "time_current" preference. startVpn gets VPN permission through the launcher registered in the
 * constructor, then starts the tunnel service and a one-second traffic poll on handler.
 * updateTrafficStats pushes byte counts to VpnManager, and VpnManager calls back into
 * onTrafficUpdate and onStatusMessage. onResume attaches the listener and the poll again, and
 * onDestroy and unbindVpnServices remove them.
 */
package com.meltarex.dealsvpn;

import consent.ConsentInformation;
import consent.ConsentState;
import consent.ConsentTask;

import tasks.ConsentLoadTask;
import tasks.ConsentLoader;
import tasks.ExecutorWrapper;
import tasks.MainThreadExecutor;

import main.ActivityCallback;
import main.AdListenerAdapter;
import main.AdLoadCallback;
import main.BaseActivity;
import main.ClickListenerImpl;
import main.CredentialTextWatcher;
import main.ErrorPermissionRequest;

import resultcontract.ResultCallbackFactory;

import consentform.ConsentFormRequest;
import consentinfo.ConsentInfoParams;
import compat.TrafficUpdateRunnable;
import messaging.MessageRunnable;
import consentrequest.ConsentRequestParams;
import uithread.UiRunnable;
import serverlist.ServerListCallback;
import adrequest.AdRequestHolder;
import consentdialog.ConsentDialogHelper;
import consentcallback.ConsentCallback;
import resultregistry.ActivityResultRegistry;
import connectionlog.ConnectionLog;
import activityresult.ActivityResultEntry;
import activityresult.ActivityResultLauncher;
import activityresult.LifecycleContainer;
import fullscreenad.FullScreenAd;
import databinding.MainBinding;
import onlinestatus.OnlineStatusHelper;
import navigation.ItemSelectedListener;
import session.SessionStore;
import session.VpnStatus;
import admanager.AdManager;
import admanager.ConsentFormHolder;
import admanager.ConsentFormLoader;
import vpnstate.TrafficListener;
import vpnstate.VpnManager;
import vpnstate.VpnStateListener;
import traffic.TrafficCounter;
import traffic.TrafficSnapshot;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.Tc;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonArray;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.util.ObjectUtils;
import com.meltarex.dealsvpn.service.OpenVPNService;
import com.meltarex.dealsvpn.service.VPNService;
import com.meltarex.dealsvpn.ui.MainPrivacyActivity;
import com.meltarex.dealsvpn.ui.TimerCountdown;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import net.openvpn.openvpn.ClientAPI_TransportStats;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity
        implements VpnStateListener, TrafficListener, ItemSelectedListener {
    /**
     * Running byte totals for the Hysteria branch of updateTrafficStats. They are static, so they
     * keep growing across activity instances for the life of the process and are never reset here.
     */
    public static long totalRxBytesBase;
    public static long totalTxBytesBase;
    public static final int DEFAULT_MODE = 0;
    public MainBinding binding;
    public Handler uiHandler;
    public double trafficSpeedFactor;
    public Tc pendingAd;
    public FullScreenAd interstitialAd;
    public FullScreenAd rewardedAd;

    /**
     * Assigned in initConsentForm, which onCreate calls. onResume dereferences it, so it must be
     * set before the first resume.
     */
    public ConsentFormHolder consentInformation;

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * activity. It carries the repeating traffic poll that startVpn and onResume schedule and
     * onDestroy removes.
     */
    public final Handler handler = new Handler();
    /**
     * Holds at most one running countdown, because restartCountdown cancels and clears the old
     * timer before starting a new one.
     */
    public TimerCountdown countdownTimer = null;
    /** The countdown turns red at or below this many milliseconds left. */
    public final long warningTime = 60000;

    /**
     * Each duration is stored as a Base64 string that is decoded and parsed as milliseconds when
     * the activity is constructed. A value that is not a plain integer would throw
     * NumberFormatException and stop construction.
     */
    public final long autoLoginDurationMillis = Long.parseLong(decode("NDMyMDAwMDA="));
    /**
     * Upper bound on how far past the current time the session end may be pushed by the one-time
     * bonus in refreshServerViews.
     */
    public final long maxSessionMillis = Long.parseLong(decode("MjU5MjAwMDAw"));
    /**
     * Added once to the session end time, the first time refreshServerViews runs with a server
     * list present.
     */
    public final long bonusMillis = Long.parseLong(decode("MzYwMDAwMA=="));
    /**
     * Session length given by restartCountdown when the stored end time has already passed.
     */
    public final long defaultCountdownMillis = Long.parseLong(decode("MzAwMDAw"));

    /**
     * Built in the constructor so it is registered before the lifecycle reaches STARTED. startVpn
     * launches it with the system VPN consent intent.
     */
    public final ActivityResultLauncher vpnPermissionLauncher;

    /**
     * Posted on handler with a one-second delay. It is removed before each post, so only one copy
     * is ever pending.
     */
    public final TrafficUpdateRunnable trafficUpdateRunnable;
    /**
     * The two watchers are told apart by their second argument. refreshServerViews detaches them
     * while it restores the saved text and then reattaches them.
     */
    private final CredentialTextWatcher usernameWatcher = new CredentialTextWatcher(this, 0);
    private final CredentialTextWatcher passwordWatcher = new CredentialTextWatcher(this, 1);

    public MainActivity() {
        // Registers the launcher for the VPN permission request
        ResultCallbackFactory contract = new ResultCallbackFactory(2);
        // The result of the permission request is delivered to this ActivityCallback, built with
        // mode 1.
        ActivityCallback callback = new ActivityCallback(this, 1);
        // The shared counter gives each registration its own key, so two launchers never collide
        // in the registry.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        ActivityResultRegistry registry = this.activityResultRegistry;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // Result launchers must be registered before the owner is STARTED. The constructor runs
        // before any lifecycle event, so this check passes here but would throw if the code moved
        // to onStart or later.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.getCurrentState()
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        HashMap<String, LifecycleContainer> containers = registry.keyToLifecycleContainers;
        // A container already stored for this key is reused. Otherwise a new one is bound to this
        // activity's lifecycle, and the map entry is written back either way.
        LifecycleContainer container = containers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        ActivityResultEntry observer = new ActivityResultEntry(registry, key, callback, contract);
        // Adding the entry as a lifecycle observer lets the registry follow this activity's
        // lifecycle for this key. The container also keeps the entry in its observer list.
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        vpnPermissionLauncher = new ActivityResultLauncher(registry, key, contract);
        trafficUpdateRunnable = new TrafficUpdateRunnable(this, 5);
    }

    /**
     * Decodes standard Base64 (the DEFAULT flag) into UTF-8 text. Malformed input makes
     * android.util.Base64 throw IllegalArgumentException.
     */
    public static String decode(String s) {
        return new String(android.util.Base64.decode(s.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT),
                StandardCharsets.UTF_8);
    }

    /**
     * Lazily creates the process-wide loader in AdManager.instance. The class lock makes
     * concurrent callers share one instance, and the application context is preferred so the
     * singleton does not hold on to this activity.
     */
    public final void initConsentForm() {
        ConsentFormLoader consentFormLoader;
        synchronized (AdManager.class) {
            if (AdManager.instance == null) {
                Context applicationContext = getApplicationContext();
                ConsentInfoParams params = new ConsentInfoParams(
                        applicationContext == null ? this : applicationContext, false);
                AdManager.instance = new ConsentFormLoader(params);
            }
            consentFormLoader = AdManager.instance;
        }
        // The holder is stored in consentInformation, which onResume reuses to queue its own load
        // task.
        consentInformation = (ConsentFormHolder) consentFormLoader.source.createHolder();
        ConsentLoader consentLoader = consentInformation.loader();
        ActivityCallback activityCallback = new ActivityCallback(this, 2);
        ExecutorWrapper mainExecutor = MainThreadExecutor.instance;
        ConsentLoadTask task = new ConsentLoadTask(mainExecutor, activityCallback);
        // The task is queued first and flushIfComplete is called after it. Its result reaches
        // ActivityCallback mode 2 through the main-thread executor.
        consentLoader.listenerQueue.add(task);
        consentLoader.flushIfComplete();
    }

    /**
     * Returns true only when the selected server is not V2Ray and auto-login is off. Any failure
     * returns false, for example a missing list, a SERVER_POSITION of 3 with two servers, or a
     * missing SelectType key.
     */
    public final boolean shouldShowLoginButton() {
        try {
            JSONArray servers = serverData.getServers();
            JSONObject selected = servers.getJSONObject(settings.prefs.getInt("SERVER_POSITION", 0));

            String selectType = BaseActivity.normalizeType(selected.getString("SelectType"));
            if (selectType.equals("V2Ray")) {
                return false;
            }

            // Auto-login comes from vpnConfig's session store, not from the settings store used
            // for SERVER_POSITION.
            return !vpnConfig.sessionStore.prefs.getBoolean("isAutoLogIn", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Decides whether the SSH credential panel is shown. The result is false for V2Ray, for UDP
     * and on any error, and true for every other normalized type.
     */
    public final boolean isSelectTypeAllowed() {
        try {
            JSONObject server = serverData.getServers().getJSONObject(settings.prefs.getInt("SERVER_POSITION", 0));
            String type = BaseActivity.normalizeType(server.getString("SelectType"));
            if (type.equals("V2Ray")) {
                return false;
            }
            return !type.equals("UDP");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Each call builds a fresh request. The loaded ad is delivered to AdLoadCallback mode 1.
     */
    public final void loadInterstitialAd() {
        SessionStore requestBuilder = new SessionStore(11);
        FullScreenAd.load(this, "ca-app-pub-0000000000000000/1111111111",
                new AdRequestHolder(requestBuilder), new AdLoadCallback(this, 1));
    }

    /**
     * Works like loadInterstitialAd, but the result goes to AdLoadCallback mode 0.
     */
    public final void loadRewardedAd() {
        SessionStore requestBuilder = new SessionStore(11);
        FullScreenAd.load(this, "ca-app-pub-0000000000000000/2222222222",
                new AdRequestHolder(requestBuilder), new AdLoadCallback(this, 0));
    }

    /**
     * Sends the request asynchronously with OkHttp. The response and any network failure go to
     * ServerListCallback on a worker thread, together with showError. The startup call passes
     * false and the update menu item passes true.
     */
    public final void fetchServerList(boolean showError) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            OkHttpClient client = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(MainDetail.getServerListUrl());
            Request request = requestBuilder.build();

            // The catch block only covers errors raised while building or enqueuing the request,
            // such as a malformed URL that Request.Builder.url rejects. It does not cover failures
            // of the call itself.
            client.newCall(request)
                    .enqueue(new ServerListCallback(this, showError));

        } catch (Exception e) {
            if (showError) {
                Toast.makeText(this, R.string.msg_error_parsing, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a blocking progress dialog whose body is the inflated layout on a transparent window,
     * so only the layout itself is visible.
     */
    public final ProgressDialog createProgressDialog(Context context) {
        View view = getLayoutInflater().inflate(R.layout.activity_none, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        RelativeLayout rel = (RelativeLayout) view;
        ProgressDialog scanningDialog = new ProgressDialog(context);
        // The layout is set after show(). ProgressDialog installs its own content while it is
        // created during show(), and that would replace a layout set earlier.
        scanningDialog.show();
        scanningDialog.setContentView(rel);
        Objects.requireNonNull(scanningDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        return scanningDialog;
    }

    public final void refreshServerViews() {
        // A null server list means nothing has been downloaded or stored yet. In that case only
        // the disconnected layout is shown and all the steps below are skipped.
        if (serverData.getServers() != null) {
            binding.connectedLayout.setVisibility(View.VISIBLE);
            binding.disconnectedLayout.setVisibility(View.GONE);

            TextView serverName = findViewById(R.id.serverNameTextView);
            TextView serverIp = findViewById(R.id.serverIpTextView);
            ImageView serverFlag = findViewById(R.id.serverFlagIcon);
            ImageView serverImg = findViewById(R.id.serverImage);

            // Any error here, such as a bad position, a missing key or a missing flag asset,
            // abandons the rest of the server row silently. The network block below still runs.
            try {
                int position = settings.prefs.getInt("SERVER_POSITION", 0);
                JSONObject srv = serverData.getServers().getJSONObject(position);
                String name = srv.getString("Name");
                String ip = srv.getString("ServerIP");
                String flag = srv.getString("Flag");

                serverName.setText(name);
                serverImg.setImageResource(R.drawable.arrow_down);
                // The position is stored as a tag on the IP view, and the same view and position
                // are handed to OnlineStatusHelper.
                serverIp.setTag(position);
                // Shows the speed text with zeros and in red until OnlineStatusHelper updates the
                // view for this server's IP.
                serverIp.setText(
                        String.format(Locale.ENGLISH, getString(R.string.option_upload_speed), "0", "0"));
                serverIp.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                OnlineStatusHelper.load(this, getSharedPreferences("OnlineStatus", MODE_PRIVATE),
                        ip, serverIp, position);
                if (!TextUtils.isEmpty(flag)) {
                    serverFlag.setVisibility(View.VISIBLE);
                    // The flag name maps to a PNG under assets/flags. try-with-resources closes
                    // the stream, and a missing file throws IOException, which the outer catch
                    // swallows.
                    try (InputStream is = getAssets().open("flags/" + flag + ".png")) {
                        Drawable drawable = Drawable.createFromStream(is, flag);
                        serverFlag.setImageDrawable(drawable);
                    }
                } else {
                    serverFlag.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }

            TextView networkName = findViewById(R.id.networkTextView);
            TextView networkInfo = findViewById(R.id.networkIPTextView);
            ImageView networkIcon = findViewById(R.id.networkFlagIcon);
            ImageView networkImage = findViewById(R.id.networkImage);

            try {
                // The network row has its own try block, so a broken network entry does not undo
                // the server row already filled in above.
                int networkPosition = settings.prefs.getInt("NETWORK_POSITION", 0);
                JSONObject net = serverData.getNetworks().getJSONObject(networkPosition);
                String name = net.getString("Name");
                String flag = net.getString("Flag");
                String info = net.getString("Info");

                networkName.setText(name);
                networkImage.setImageResource(R.drawable.arrow_down);
                // An empty Info string hides the line instead of showing a blank row.
                if (!TextUtils.isEmpty(info)) {
                    networkInfo.setVisibility(View.VISIBLE);
                    networkInfo.setText(info);
                } else {
                    networkInfo.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(flag)) {
                    networkIcon.setVisibility(View.VISIBLE);
                    try (InputStream is = getAssets().open("network/" + flag + ".png")) {
                        Drawable drawable = Drawable.createFromStream(is, flag);
                        networkIcon.setImageDrawable(drawable);
                    }
                } else {
                    networkIcon.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }

            updateDisplay();

            // The login panel is hidden while connected, whatever the server type.
            if (shouldShowLoginButton() && !VpnManager.isConnected()) {
                binding.loginLayout.setVisibility(View.VISIBLE);
            } else {
                binding.loginLayout.setVisibility(View.GONE);
            }
            // The watchers are taken off while the saved text is restored and then attached once
            // more, so restoring it does not trigger them and each keystroke is kept once.
            binding.usernameInput.removeTextChangedListener(usernameWatcher);
            binding.passwordField.removeTextChangedListener(passwordWatcher);
            // Empty strings are used when nothing is saved yet, so the fields are cleared rather
            // than left with older text.
            binding.usernameInput.setText(settings.prefs.getString("username_key", ""));
            binding.passwordField.setText(settings.prefs.getString("password_key", ""));
            binding.usernameInput.addTextChangedListener(usernameWatcher);
            binding.passwordField.addTextChangedListener(passwordWatcher);
            // The SSH panel follows isSelectTypeAllowed and, like the login panel, is hidden while
            // connected.
            if (isSelectTypeAllowed() && !VpnManager.isConnected()) {
                binding.sshLayout.setVisibility(View.VISIBLE);
            } else {
                binding.sshLayout.setVisibility(View.GONE);
            }

            // Grants the one-time bonus time, capped at the maximum session length
            if (!settings.prefs.getBoolean("firstCounDown", false)) {
                // Extends from whichever is later, the stored end or now. An expired end of now
                // minus 5 minutes still gets the full bonus from now, and an end 2 hours ahead
                // gets the bonus added on top of those 2 hours. In both cases the result is
                // clamped to now + maxSessionMillis.
                long cur = settings.prefs.getLong("time_current", Long.parseLong(decode("MA==")));
                long now = System.currentTimeMillis();
                long base = Math.max(cur, now);
                long upd = Math.min(base + bonusMillis, now + maxSessionMillis);
                settings.prefs.edit().putLong("time_current", upd).apply();
                // Once this flag is stored, the bonus is never granted again, even on later
                // refreshes or launches.
                settings.putBoolean("firstCounDown", true);
            }
            // Every refresh restarts the countdown from the stored end time, including downloads
            // handled by loadArray and each onResume.
            restartCountdown();
            binding.updateText.setText(settings.prefs.getString("update", "0.0"));
        } else {
            binding.connectedLayout.setVisibility(View.GONE);
            binding.disconnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Samples byte counts only while VpnManager reports a connection, choosing the source by the
     * configured server type. Unknown types send no update.
     */
    public final void updateTrafficStats() {
        if (VpnManager.isConnected()) {
            String serverType = vpnConfig.getServerType();
            if ("SERVER_TYPE_OVPN".equals(serverType)) {
                try {
                    OpenVPNService service = openVpnService;
                    TrafficSnapshot snapshot;
                    if (service != null) {
                        snapshot = new TrafficSnapshot();
                        ClientAPI_TransportStats stats = OpenVPNService.clientApi.transport_stats();
                        // When the service exists but is not connected, zeros are reported instead
                        // of the transport counters.
                        if (service.connected) {
                            snapshot.bytesIn = stats.getBytesIn();
                            snapshot.bytesOut = stats.getBytesOut();
                        } else {
                            snapshot.bytesIn = 0L;
                            snapshot.bytesOut = 0L;
                        }
                    } else {
                        snapshot = null;
                    }
                    // When no OpenVPN service is bound, snapshot stays null and the exception is
                    // swallowed, so nothing is reported for this tick.
                    VpnManager.updateTraffic(snapshot.bytesIn, snapshot.bytesOut);
                } catch (Exception ignored) {

                }
            } else if ("SERVER_TYPE_SSH".equals(serverType) || "SERVER_TYPE_DNS".equals(serverType)) {
                long bytesIn;
                // bytesIn is read while holding the status object's lock.
                synchronized (vpnStatus) {
                    bytesIn = vpnStatus.bytesIn;
                }
                VpnManager.updateTraffic(bytesIn, vpnStatus.getBytesSent());
            } else if ("SERVER_TYPE_UDP_HYSTERIA_V1".equals(serverType)) {
                // Uses device-wide TrafficStats counters, which count all apps, and reports the
                // growth since the previous sample.
                ArrayList<Long> deltas = new ArrayList<>();
                // A zero marks the first sample. Seeding with the current totals makes the first
                // delta 0 rather than the device's whole history since boot.
                if (TrafficCounter.lastRxBytes == 0L) {
                    TrafficCounter.lastRxBytes = TrafficStats.getTotalRxBytes();
                }
                if (TrafficCounter.lastTxBytes == 0L) {
                    TrafficCounter.lastTxBytes = TrafficStats.getTotalTxBytes();
                }
                long totalRxBytes = TrafficStats.getTotalRxBytes();
                // For example, a current total of 5,000 bytes against a last sample of 4,200 gives
                // a delta of 800. The last sample is then moved to 5,000 for the next tick.
                long rxDelta = totalRxBytes - TrafficCounter.lastRxBytes;
                long totalTxBytes = TrafficStats.getTotalTxBytes();
                long txDelta = totalTxBytes - TrafficCounter.lastTxBytes;
                TrafficCounter.lastRxBytes = totalRxBytes;
                TrafficCounter.lastTxBytes = totalTxBytes;
                deltas.add(rxDelta);
                deltas.add(txDelta);

                // The deltas are added to the static running totals, so the values sent to
                // VpnManager are cumulative and not per second.
                totalRxBytesBase += deltas.get(1);
                totalTxBytesBase += deltas.get(0);
                VpnManager.updateTraffic(totalTxBytesBase, totalRxBytesBase);
            }
        }
    }

    /** Milliseconds as hours:minutes:seconds, e.g. 00:04:59. */
    public final String format(long millis) {
        // Hours do not wrap at 24, so 90,000,000 ms becomes 25:00:00. Any remainder below one
        // second is dropped.
        long seconds = millis / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Stores a downloaded list's servers (data[0]), networks (data[1]) and version, then shows it. */
    public final void loadArray(JsonArray data, double version) {
        // Both entries are saved as JSON text, which serverData reads back when refreshServerViews
        // runs straight after.
        settings.putString("servers", data.get(0).toString());
        settings.putString("networks", data.get(1).toString());
        settings.putString("update", String.valueOf(version));
        refreshServerViews();
    }

    /**
     * Cancels any running timer and starts a new one for the time left until the stored
     * "time_current".
     */
    public final void restartCountdown() {
        CountDownTimer timer = countdownTimer;
        if (timer != null) {
            timer.cancel();
            countdownTimer = null;
        }
        long end = settings.prefs.getLong("time_current", Long.parseLong(decode("MA==")));
        long rem = end - System.currentTimeMillis();
        // An end time that has already passed, for example 10 seconds ago (rem = -10,000), is
        // replaced by now + defaultCountdownMillis. That new end is also saved, so later restarts
        // count down to it.
        if (rem <= 0) {
            SessionStore s = settings;
            SharedPreferences prefs = s.prefs;
            long l = System.currentTimeMillis();
            long l1 = defaultCountdownMillis;
            prefs.edit().putLong("time_current", l + l1).apply();
            rem = l1;
        }
        // TimerCountdown receives the time left and this activity, and the countdown turns red at
        // or below warningTime.
        countdownTimer = new TimerCountdown(rem, this);
        countdownTimer.start();
    }

    public final void startVpn() {
        // prepare returns an intent only when the user still has to grant VPN consent. In that
        // case the system dialog is launched and this call returns without starting the tunnel. If
        // no activity can handle the intent, nothing happens.
        Intent vpnIntent = VpnService.prepare(this);
        if (vpnIntent != null) {
            try {
                vpnPermissionLauncher.launch(vpnIntent);
            } catch (ActivityNotFoundException ignored) {
            }
            return;
        }
        // Clears the connection log before a new attempt, so entries from earlier runs are not
        // shown.
        ConnectionLog.entries.clear();
        // The pending poll is removed before posting again, so repeated starts do not stack
        // several polls.
        handler.removeCallbacks(trafficUpdateRunnable);
        handler.postDelayed(trafficUpdateRunnable, 1000);
        VpnStatus v = SessionStore.getInstance().getStatus();
        // running and startTime are set together under the status object's lock. elapsedRealtime
        // is used so changes to the wall clock do not affect the start time.
        synchronized (v) {
            v.running = true;
            v.startTime = SystemClock.elapsedRealtime();
        }
        // The tunnel is started through the service action string, after the status above is
        // marked as running.
        startService(new Intent(this, VPNService.class).setAction("com.meltarex.dealsvpn:startTunnel"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The traffic poll is stopped so the handler no longer posts to a destroyed activity.
        handler.removeCallbacks(trafficUpdateRunnable);
        unbindVpnServices();
    }

    /**
     * Reverses the listener registration made in onResume and the service bindings made in
     * onCreate. The null checks make a second call skip unbinding services that are already
     * released.
     */
    public final void unbindVpnServices() {
        synchronized (VpnManager.class) {
            // The listener is removed under the VpnManager class lock.
            VpnManager.listeners.remove(this);
        }
        VpnManager.detach(this);
        Log.d("MainBaseActivity", "CLIBASE: doUnbindService");
        if (openVpnService != null) {
            unbindService(openVpnServiceConnection);
            openVpnService = null;
        }
        if (vpnService != null) {
            unbindService(vpnServiceConnection);
            vpnService = null;
        }
    }

    @Override
    public final void onTrafficUpdate(long download, long upload) {
        Resources r = getResources();
        // The sizes are formatted on the calling thread, and only the view update is passed to
        // runOnUiThread.
        String in = AdManager.formatBytes(download, r);
        String out = AdManager.formatBytes(upload, r);
        runOnUiThread(new UiRunnable(this, in, out, 2));
    }

    @Override
    public final void onStatusMessage(String message) {
        // Posts through uiHandler, which onCreate creates, so the message is shown on that
        // handler's thread.
        uiHandler.post(new MessageRunnable(this, 7, message));
    }

    @Override
    public final void onCertificateCheck() {
        ActivityCallback certificateCallback = new ActivityCallback(this, 3);
        new Handler();
        // Answers null when no DNS servers are configured and "DISABLE_CLIENT_CERT" otherwise. The
        // answer goes to ActivityCallback mode 3.
        if (vpnConfig.getDnsServers().isEmpty())
            certificateCallback.onResult(null);
        else
            certificateCallback.onResult("DISABLE_CLIENT_CERT");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558429, null, false);
        // missingId always holds the ID looked up most recently. If a lookup returns null, the
        // nesting stops, binding stays null, and the exception below names that view.
        int missingId = 2131361859;
        AdView adView = ViewBindings.findChildViewById(view, 2131361859);
        if (adView != null) {
            missingId = 2131361883;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(view, 2131361883);
            if (bottomNav != null) {
                missingId = 2131361895;
                MaterialButton primaryButton = ViewBindings.findChildViewById(view, 2131361895);
                if (primaryButton != null) {
                    missingId = 2131361915;
                    TextView updateText = ViewBindings.findChildViewById(view, 2131361915);
                    if (updateText != null) {
                        missingId = 2131361917;
                        TextView infoText = ViewBindings.findChildViewById(view, 2131361917);
                        if (infoText != null) {
                            missingId = 2131361992;
                            LinearLayout sshLayout = ViewBindings.findChildViewById(view, 2131361992);
                            if (sshLayout != null) {
                                missingId = 2131361993;
                                // This view is only checked for presence and is not kept in the
                                // binding.
                                if (ViewBindings.findChildViewById(view, 2131361993) != null) {
                                    missingId = 2131361994;
                                    LinearLayout loginLayout = ViewBindings.findChildViewById(view, 2131361994);
                                    if (loginLayout != null) {
                                        missingId = 2131362148;
                                        EditText passwordField = ViewBindings.findChildViewById(view, 2131362148);
                                        if (passwordField != null) {
                                            missingId = 2131362161;
                                            LinearLayout disconnectedLayout = ViewBindings.findChildViewById(view, 2131362161);
                                            if (disconnectedLayout != null) {
                                                missingId = 2131362162;
                                                LinearLayout connectedLayout = ViewBindings.findChildViewById(view, 2131362162);
                                                if (connectedLayout != null) {
                                                    missingId = 2131362169;
                                                    LinearLayout serverSelector = ViewBindings.findChildViewById(view, 2131362169);
                                                    if (serverSelector != null) {
                                                        missingId = 2131362170;
                                                        LinearLayout networkSelector = ViewBindings.findChildViewById(view, 2131362170);
                                                        if (networkSelector != null) {
                                                            missingId = 2131362242;
                                                            MaterialButton stopButton = ViewBindings.findChildViewById(view, 2131362242);
                                                            if (stopButton != null) {
                                                                missingId = 2131362245;
                                                                TextView timerText = ViewBindings.findChildViewById(view, 2131362245);
                                                                if (timerText != null) {
                                                                    missingId = 2131362246;
                                                                    TextView statusText = ViewBindings.findChildViewById(view, 2131362246);
                                                                    if (statusText != null) {
                                                                        missingId = 2131362283;
                                                                        TextView detailText = ViewBindings.findChildViewById(view, 2131362283);
                                                                        if (detailText != null) {
                                                                            missingId = 2131362288;
                                                                            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, 2131362288);
                                                                            if (toolbar != null) {
                                                                                missingId = 2131362308;
                                                                                EditText usernameInput = ViewBindings.findChildViewById(view, 2131362308);
                                                                                if (usernameInput != null) {
                                                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                                                    binding = new MainBinding(root, adView, bottomNav,
                                                                                            primaryButton, updateText, infoText, sshLayout,
                                                                                            loginLayout, passwordField, disconnectedLayout,
                                                                                            connectedLayout, serverSelector, networkSelector,
                                                                                            stopButton, timerText, statusText, detailText,
                                                                                            toolbar, usernameInput);
                                                                                    // The root is set as the content view only when
                                                                                    // every required child view was found.
                                                                                    setContentView(root);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // binding is null here only when some required view was missing, because setContentView
        // and the binding assignment happen together.
        if (binding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setupToolbar(binding.toolbar);
        uiHandler = new Handler();

        // Each default is written only when its key is absent, so values the user has already
        // chosen survive every launch.
        if (!settings.contains("google_dns_fallback"))
            settings.putBoolean("google_dns_fallback", vpnConfig.defaultGoogleDns());

        if (!settings.contains("compression_mode")) {
            // The compression default follows the data_compression flag in the session store,
            // which is "yes" when that flag is unset.
            String defaultCompression = vpnConfig.sessionStore.prefs
                    .getBoolean("data_compression", true) ? "yes" : "no";
            settings.putString("compression_mode", defaultCompression);
        }

        if (!settings.contains("vpn_proto"))
            settings.putString("vpn_proto", "adaptive");

        if (!settings.contains("ipv6"))
            settings.putString("ipv6", "default");

        if (!settings.contains("conn_timeout"))
            settings.putString("conn_timeout", "0");

        if (!settings.contains("tls_version_min_override"))
            settings.putString("tls_version_min_override", "default");

        if (!settings.contains("autostart_finish_on_connect"))
            settings.putBoolean("autostart_finish_on_connect", true);
        // Both services are bound here, and unbindVpnServices, called from onDestroy, releases
        // them.
        bindService(new Intent(this, OpenVPNService.class).setAction("net.openvpn.openvpn.BIND"),
                openVpnServiceConnection, Context.BIND_AUTO_CREATE);
        bindService(new Intent(this, VPNService.class), vpnServiceConnection, Context.BIND_AUTO_CREATE);

        // POST_NOTIFICATIONS needs a runtime request only from API 33 on. The inner API 23 check
        // is always true inside this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String deniedDialogCloseText = getString(R.string.denied_dialog_close);
            String rationaleConfirm = getString(R.string.rationale_confirm);
            ErrorPermissionRequest permissionListener = new ErrorPermissionRequest();
            // The permission list is built inline and is never empty, so this check never throws
            // here.
            String[] permissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
            if (ObjectUtils.isEmpty(permissions))
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                Intent intent =
                        new Intent(this,
                                TedPermissionActivity.class
                        );

                intent.putExtra("permissions", permissions);
                intent.putExtra("rationale_title", (CharSequence) null);
                intent.putExtra("rationale_message", (CharSequence) null);
                intent.putExtra("deny_title", (CharSequence) null);
                intent.putExtra("deny_message", (CharSequence) null);
                intent.putExtra("package_name", getPackageName());
                intent.putExtra("setting_button", true);
                intent.putExtra("denied_dialog_close_text", (CharSequence) deniedDialogCloseText);
                intent.putExtra("rationale_confirm_text", (CharSequence) rationaleConfirm);
                intent.putExtra("setting_button_text", (CharSequence) null);
                intent.putExtra("screen_orientation", -1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                TedPermissionActivity.startActivity(this, intent, permissionListener);
                String permission = permissions[0];
                // Records that the notification permission has been requested, as soon as the
                // request screen is started and before any answer arrives.
                getSharedPreferences("PREFS_NAME_PERMISSION", MODE_PRIVATE).edit().putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
            }
        }

        ConsentRequestParams requestParams = new ConsentRequestParams(
                18,
                false
        );
        ConsentState consentState =
                (ConsentState) ConsentInformation.getInstance(this).stateProvider.get();
        requestParams.state = consentState;
        ConsentCallback consentCallback = new ConsentCallback();

        ConsentDialogHelper consentDialogHelper = new ConsentDialogHelper(requestParams, this);
        ConsentFormRequest consentFormRequest = new ConsentFormRequest(requestParams);
        // The requested flag is set under the state lock before the consent task is handed to the
        // executor.
        synchronized (consentState.lock) {
            consentState.requested = true;
        }
        ConsentInformation information = consentState.information;
        // The task carries this activity together with the callback, the dialog helper and the
        // form request built above, and runs on the consent executor.
        information.executor.execute(new ConsentTask(
                information,
                this, consentCallback, consentDialogHelper, consentFormRequest, 0));

        loadInterstitialAd();
        loadRewardedAd();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = getPackageName();
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

            // Opens the system exemption dialog on every launch until the app is exempt from
            // battery optimization.
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }


        // Must run before onResume, which reads consentInformation.
        initConsentForm();

        // Each ClickListenerImpl gets this activity and its own mode number, one each for the
        // network selector, server selector, stop button and primary button.
        binding.networkSelector.setOnClickListener(new ClickListenerImpl(this, 2));
        binding.serverSelector.setOnClickListener(new ClickListenerImpl(this, 3));

        binding.stopButton.setOnClickListener(new ClickListenerImpl(this, 4));
        binding.bottomNav.setOnItemSelectedListener(this);
        // Shows a zero time until the countdown started in refreshServerViews updates the text.
        binding.timerText.setText(
                String.format(Locale.ENGLISH, getString(R.string.option_maximum), "00:00:00"));
        binding.primaryButton.setOnClickListener(new ClickListenerImpl(this, 5));
        binding.adView.load(new AdRequestHolder(new SessionStore(11)));
        binding.adView.setAdListener(new AdListenerAdapter());

        // Silent refresh at startup, where failures are not shown to the user.
        fetchServerList(false);
        // Until privacy_value is set, MainPrivacyActivity is opened with CLEAR_TASK, which removes
        // this activity's task.
        if (!settings.prefs.getBoolean("privacy_value", false))
            startActivity(new Intent(this, MainPrivacyActivity.class).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Only the update item triggers a refresh, with errors shown. Returning true marks any
        // item as selected.
        if (item.getItemId() == R.id.app_update) {
            fetchServerList(true);
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws from the stored list on every resume, which also restarts the countdown.
        refreshServerViews();
        // Attaches the listener that unbindVpnServices removes. The traffic poll is resumed only
        // while connected.
        VpnManager.attach(this);
        VpnManager.addListener(this);
        if (VpnManager.isConnected()) {
            handler.removeCallbacks(trafficUpdateRunnable);
            handler.postDelayed(trafficUpdateRunnable, 1000);
        }
        // Queues another consent load task on each resume, using ActivityCallback mode 0 on the
        // main-thread executor.
        ConsentLoader consentLoader = consentInformation.loader();
        ActivityCallback activityCallback = new ActivityCallback(this, 0);
        ExecutorWrapper mainExecutor = MainThreadExecutor.instance;
        ConsentLoadTask task = new ConsentLoadTask(mainExecutor, activityCallback);
        consentLoader.listenerQueue.add(task);
        consentLoader.flushIfComplete();
    }

}
