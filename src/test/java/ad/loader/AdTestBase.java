/*
 * Shared base for the loader tests. It starts a local ad server and points every RequestItem at it
 * through the ad.server property. It offers the two ways an app reaches AdManager.init: with no
 * stored config, fetching from the server, or with a stored config. It also polls conditions while
 * running the main looper, so background fetches and the callbacks they post can finish. Recorder
 * turns each callback into a string for assertions that depend on order.
 */
package ad.loader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.loader.callback.AdFormat;
import ad.loader.callback.SplashCallbackBase;
import adserver.AdServer;
import app.ads.report.AdPrefs;
import lib.ad.core.request.RequestItem;

/**
 * Runs the ad server stand-in for a test, and records what the callbacks hear.
 */
public abstract class AdTestBase {

    /**
     * The Robolectric application for the current test; its preferences are where AdPrefs and the
     * unit counts are read and written.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty event list.
     */
    protected final Recorder callback = new Recorder();
    protected AdServer server;

    /**
     * Runs after every test, even a failed one. Clearing the property makes later tests fall back
     * to the stored addresses. server stays null in tests that never start one.
     */
    @After
    public void stopServer() {
        System.clearProperty(RequestItem.SERVER_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    protected void startServer() throws Exception {
        // Port 0 lets the system pick a free port; address() then gives the URL that
        // RequestItem.getUrl returns in place of every stored address.
        server = AdServer.start(0);
        System.setProperty(RequestItem.SERVER_PROPERTY, server.address());
    }

    /**
     * AdManager.init as an app calls it, with no stored config, fetching from the server.
     */
    protected void initFromServer(AdConfig config) throws Exception {
        startServer();
        AdManager.init(app, config);
        // init fetches on a background thread and posts results, so waiting on initDone means
        // running the main looper too.
        await(() -> AdManager.initDone);
    }

    /**
     * AdManager.init with a uniad config stored on an earlier launch, and no server.
     */
    protected void initStored(String uniad) {
        // The config must be saved before init, because AdInitializer reads it during init; it
        // uses app key 5001.
        AdPrefs.save(app, "uniadJSON_key", uniad);
        AdManager.init(app, AdManager.createConfig("place", "5001"));
    }

    /**
     * Runs the main looper until the condition holds, for 5 s at most.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is fixed once, so a condition that first holds after about 30 ms passes in
        // roughly three rounds of the loop.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // Checked before each idle, so a condition still false at 5 s fails with "timed out"
            // instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the tasks posted to the main thread, and the 10 ms sleep lets the background
            // threads move on between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The first report with this event code that the server received.
     */
    protected JSONObject awaitReport(int event) throws Exception {
        // A one-element array, because the lambda can only capture effectively final variables yet
        // must hand the match out.
        JSONObject[] found = new JSONObject[1];
        await(() -> {
            // Every pass rescans all received reports, so the first match in the list's order is
            // returned, not the newest.
            for (String body : server.reports) {
                try {
                    JSONObject report = new JSONObject(body);
                    if (report.getInt("event") == event) {
                        found[0] = report;
                        return true;
                    }
                } catch (JSONException e) {
                    // A body that is not JSON fails the test at once with that body as the
                    // message, instead of timing out.
                    throw new AssertionError(body, e);
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Records each callback as its method name, and onError as "onError" plus the code. Both
     * onAdShow and both onAdClick overloads record the same string, so splash and reward tests
     * compare the same names.
     */
    public static class Recorder implements SplashCallbackBase, AdFormat {
        public final List<String> events = new ArrayList<>();

        public void onSuccess() {
            events.add("onSuccess");
        }

        public void onError(int code, String msg) {
            // The message is left out, so assertions depend only on the code.
            events.add("onError " + code);
        }

        public void onAdLoaded() {
            events.add("onAdLoaded");
        }

        public void onAdShow(View view, int type) {
            events.add("onAdShow");
        }

        public void onAdClick(View view, int type) {
            events.add("onAdClick");
        }

        public void onAdSkip() {
            events.add("onAdSkip");
        }

        public void onAdTimeOver() {
            events.add("onAdTimeOver");
        }

        public void onAdDismiss() {
            events.add("onAdDismiss");
        }

        public void onDownloadProgress(long totalBytes, long currBytes, String fileName, String appName) {
            events.add("onDownloadProgress");
        }

        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            events.add("onDownloadFailed");
        }

        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            events.add("onDownloadFinished");
        }

        public void onInstalled(String fileName, String appName) {
            events.add("onInstalled");
        }

        public void onAdShow() {
            events.add("onAdShow");
        }

        public void onAdClick() {
            events.add("onAdClick");
        }

        public void onAdClose() {
            events.add("onAdClose");
        }

        public void onVideoComplete() {
            events.add("onVideoComplete");
        }

        public void onSkippedVideo() {
            events.add("onSkippedVideo");
        }

        public void onReward() {
            events.add("onReward");
        }
    }
}
