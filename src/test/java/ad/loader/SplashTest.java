/*
 * Checks AdManager.showSplash and the splash units. The tests cover: a full run against the local
 * server, with its show and click reports; the error codes for bad states and configs; and how
 * SplashCallback picks which loaded unit shows by priority. Two further tests drive the csj and
 * gdt adapters directly. setUp gives every test a live AppCompatActivity whose content view is the
 * container, and a 360×640 request.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ad.csj.CsjAdAdapter;
import ad.loader.callback.AdFormat;
import ad.loader.callback.SplashCallbackBase;
import ad.loader.unit.AdLoadListener;
import ad.loader.unit.AdRegistry;
import ad.loader.unit.AdUnit;
import app.ads.type.AdType;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AdTestBase {

    private AppCompatActivity activity;
    private FrameLayout container;
    private final SplashRequest request = new SplashRequest();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        // A generated id makes the container findable in the activity's view tree once it is set
        // as the content view.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        request.width = 360;
        request.height = 640;
    }

    @Test
    public void showSplashShowsAUnitAndReportsShowAndClick() throws Exception {
        AdConfig config = AdManager.createConfig("place", "5001");
        // Set so the reports can be checked to carry this source.
        config.source = "launch";
        initFromServer(config);

        AdManager.showSplash(request, container, callback);
        // Both events must be seen before the unit's view exists to click.
        await(() -> callback.events.contains("onSuccess") && callback.events.contains("onAdShow"));
        container.getChildAt(container.getChildCount() - 1).performClick();

        assertTrue(callback.events.contains("onAdClick"));
        JSONObject shown = awaitReport(40);
        JSONObject clicked = awaitReport(41);
        assertEquals("launch", shown.getString("source"));
        String pos = shown.getString("pos");
        // Each of the three splash position ids has its own expected type code; the show and click
        // reports must both carry the code for the reported position.
        String type = new JSONObject("{\"887001\":\"84\",\"4001002\":\"67\",\"5001003\":\"75\"}").getString(pos);
        assertEquals(type, shown.getString("type"));
        assertEquals(type, clicked.getString("type"));
        // Only the unit whose splash position was shown has a splash count above 0.
        for (AdUnit unit : AdRegistry.INSTANCE.adUnits.values()) {
            assertEquals(unit.splashPosId.equals(pos), unit.isReady(app));
        }
    }

    @Test
    public void errorPaths() throws Exception {
        // Not ready yet, so showSplash must refuse before any unit is consulted.
        AdManager.initDone = false;
        AdManager.showSplash(request, container, callback);

        // An empty uniad object configures no unit, yet init completes.
        initStored("{}");
        AdManager.showSplash(request, container, callback);

        // The host is a plain Activity, not an AppCompatActivity.
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.showSplash(request, new FrameLayout(plain), callback);
        // The activity is finished, but its container is still passed in.
        activity.finish();
        AdManager.showSplash(request, container, callback);

        // Rebuilds a live activity and container, since the previous one was finished.
        setUp();
        // Each unit gets either an empty splash id or an empty app id.
        initStored("{\"csj\":{\"appid\":\"1\",\"splash\":\"\",\"priority\":0},"
                + "\"gdt\":{\"appid\":\"\",\"splash\":\"2\",\"priority\":1},"
                + "\"ks\":{\"appid\":\"\",\"splash\":\"\",\"priority\":2}}");
        AdManager.showSplash(request, container, callback);
        // The last error arrives asynchronously, so the list is compared only after it is
        // recorded.
        await(() -> callback.events.contains("onError 5001"));

        assertEquals(Arrays.asList("onError 1001", "onError 1002", "onError 4002", "onError 4002",
                "onError 4001", "onError 5001"),
                callback.events);
    }

    @Test
    public void priorityDecidesWhichLoadedUnitShows() {
        // Priorities 0, 1 and 2; each showSplash call only counts, and load results are fed in by
        // calling onLoadResult by hand.
        FakeUnit first = new FakeUnit(0);
        FakeUnit second = new FakeUnit(1);
        FakeUnit third = new FakeUnit(2);
        List<AdUnit> sources = Arrays.asList(first, second, third);

        // the first priority shows as soon as it loads, and later results are ignored
        AdManager.setLoading(false);
        // The callbacks of one round share these maps and the sources list, which lets one unit's
        // result see the others'. They are cleared between rounds together with setLoading(false).
        HashMap<Integer, AdUnit> failed = new HashMap<>();
        HashMap<Integer, AdUnit> waiting = new HashMap<>();
        splashCallback(first, failed, waiting, sources).onLoadResult(true);
        splashCallback(second, failed, waiting, sources).onLoadResult(true);
        assertEquals(1, first.shows);
        assertEquals(0, second.shows);

        // a later priority shows once every earlier one has failed
        AdManager.setLoading(false);
        failed.clear();
        waiting.clear();
        splashCallback(first, failed, waiting, sources).onLoadResult(false);
        splashCallback(second, failed, waiting, sources).onLoadResult(true);
        assertEquals(1, first.shows);
        assertEquals(1, second.shows);

        // a later priority that loads first waits until the earlier one fails, is shown by the scan,
        // and ends the round
        AdManager.setLoading(false);
        failed.clear();
        waiting.clear();
        splashCallback(second, failed, waiting, sources).onLoadResult(true);
        assertEquals(1, second.shows);
        splashCallback(first, failed, waiting, sources).onLoadResult(false);
        splashCallback(third, failed, waiting, sources).onLoadResult(true);
        // Runs the scan posted to the Handler, which is bound to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.shows);
        // The counts carry over between rounds. Going into round three, second's 1 is from round
        // two, so its early load showed nothing. The scan then raises it to 2, and third, loading
        // after the round ended, stays at 0.
        assertEquals(2, second.shows);
        assertEquals(0, third.shows);
        // One onSuccess per round, however many units loaded.
        assertEquals(Arrays.asList("onSuccess", "onSuccess", "onSuccess"), callback.events);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void csjSizesAndDownloadEventsReachTheCallback() throws Exception {
        // The xhdpi density is 2.0, so 360 dp becomes 720 px.
        assertEquals(720, CsjAdAdapter.dp2px(activity, 360));
        AdManager.config = AdManager.createConfig("place", "5001");
        CsjAdAdapter csj = (CsjAdAdapter) AdRegistry.INSTANCE.adUnits.get("csj");
        boolean[] loaded = loadSplash(csj, "5001001", "887001", callback);
        await(() -> loaded[0]);
        // Set after the load finishes and before the show; with it, the click below yields the
        // download events in the expected list.
        csj.splashAd.interactionType = 4;

        csj.showSplash(container, callback);
        container.getChildAt(0).performClick();
        // Calls the download listener's failure method directly, giving the last recorded event.
        csj.splashAd.downloadListener.onDownloadFailed(1024, 100, "app.apk", "app");

        assertEquals(Arrays.asList("onAdClick", "onDownloadProgress", "onDownloadFinished", "onInstalled",
                "onDownloadFailed"), callback.events);
    }

    @Test
    public void gdtLoadReachesTheListenerWithoutASplashCallback() {
        // The flag is read right after the call with no await, so the gdt load reports to the
        // listener during loadSplash itself, even with a null splash callback.
        assertTrue(loadSplash(AdRegistry.INSTANCE.adUnits.get("gdt"), "1101001", "4001002", null)[0]);
    }

    /**
     * Starts the unit's SDK with the app id and loads a splash; the flag turns true when it loads.
     */
    private boolean[] loadSplash(AdUnit unit, String appId, String posId, SplashCallbackBase splashCallback) {
        // Same order as AdRegistry.init: set the fields first, then call initSdk.
        unit.appId = appId;
        unit.splashPosId = posId;
        unit.initSdk(app);
        boolean[] loaded = new boolean[1];
        unit.loadSplash(360, 640, container, splashCallback, ready -> loaded[0] = ready);
        return loaded;
    }

    private SplashCallback splashCallback(AdUnit unit, HashMap<Integer, AdUnit> failed,
                                          HashMap<Integer, AdUnit> waiting, List<AdUnit> sources) {
        // The callback's count of units comes from the sources list, and new Handler() binds to
        // the main looper of the test thread.
        return new SplashCallback(sources.size(), failed, callback, unit, activity, waiting, container, sources,
                new Handler());
    }

    static class FakeUnit extends AdUnit {
        int shows;

        /**
         * Set in the constructor, after AdUnit's field initializers have run.
         */
        FakeUnit(int priority) {
            this.priority = priority;
        }

        public String getPlatformName() {
            // A constant, as AdUnit's key initializers require.
            return "fake";
        }

        /**
         * Makes isEnabled true, so AdRegistry-style filtering would keep this unit.
         */
        public boolean isSdkAvailable() {
            return true;
        }

        public void initSdk(Application application) {
        }

        public boolean supportsAdType(AdType type) {
            return true;
        }

        public void loadSplash(int width, int height, ViewGroup adContainer, SplashCallbackBase callback,
                               AdLoadListener listener) {
        }

        public void showSplash(ViewGroup adContainer, SplashCallbackBase callback) {
            // Counts shows only; the priority test asserts on this number.
            shows++;
        }

        public boolean loadRewardVideo(Activity activity, int width, int height, AdFormat format, String placeId,
                                       AdCallback callback) {
            return false;
        }

        public boolean showRewardVideo(Activity activity) {
            return false;
        }
    }
}
