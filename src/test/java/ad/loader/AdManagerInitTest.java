/*
 * Checks AdManager.init by its three routes. A fetch from the local server fills the units and
 * stores the replies. A reply to an unknown app key leaves init undone. A stored config is applied
 * at once. A last test checks that JsonParser.reset zeroes both show counts and drops the parsed
 * config.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import ad.loader.init.JsonParser;
import ad.loader.unit.AdRegistry;
import ad.loader.unit.AdUnit;
import app.ads.report.AdPrefs;
import app.ads.type.AdType;

@RunWith(RobolectricTestRunner.class)
public class AdManagerInitTest extends AdTestBase {

    @Test
    public void initFetchesTheConfigAndReadiesTheUnits() throws Exception {
        // Returns only after AdManager.initDone turns true, so the server reply has been parsed
        // and applied.
        initFromServer(AdManager.createConfig("place", "5001"));

        // The gdt entry's appid, splash, priority, cw and iw fields land on these fields as
        // AdRegistry.init reads them.
        AdUnit gdt = AdRegistry.INSTANCE.adUnits.get("gdt");
        assertEquals("1101001", gdt.appId);
        assertEquals("4001002", gdt.splashPosId);
        assertEquals(1, gdt.priority);
        assertEquals(1, gdt.clickWeight);
        assertEquals(2, gdt.impressionWeight);
        // All three units were configured and enabled and support SPLASH. Passing null as the
        // request is fine because getAds never reads it.
        assertEquals(3, AdRegistry.INSTANCE.getAds(AdType.SPLASH, null).size());
        // The fetched uniad config is kept under the same key that AdInitializer reads on the next
        // launch.
        assertTrue(AdPrefs.get(app, "uniadJSON_key").contains("\"5001003\""));
        // The splash platform order is stored both as a JSON object and as a comma-joined list.
        assertEquals("{\"splash\":[\"csj\",\"gdt\",\"ks\"]}", AdPrefs.get(app, "psasJSON_KEY"));
        assertEquals("csj,gdt,ks", AdPrefs.get(app, "localPSP_KEY"));
    }

    @Test
    public void replyWithoutUniadLeavesInitUndone() throws Exception {
        // The server is started, but "unknown" is an app key it has no uniad config for.
        startServer();
        AdManager.init(app, AdManager.createConfig("place", "unknown"));
        // Waits for the error log line instead of initDone, since initDone never turns true here.
        await(() -> ShadowLog.getLogsForTag("AdLoader").stream()
                .anyMatch(log -> log.msg.contains("server msg error")));

        assertFalse(AdManager.initDone);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Before init is done, showSplash fails with 1001 and sends no other event.
        AdManager.showSplash(new SplashRequest(), new FrameLayout(activity), callback);
        assertEquals(Arrays.asList("onError 1001"), callback.events);
    }

    @Test
    public void storedConfigIsReadyAtOnceAndHandedToTheListener() {
        // Only gdt has an entry, so csj and ks stay unconfigured.
        String uniad = "{\"gdt\":{\"appid\":\"1\",\"splash\":\"2\",\"priority\":0}}";
        initStored(uniad);

        // No await is needed: with a stored config, init finishes inside the call.
        assertTrue(AdManager.initDone);
        // The exact stored string is kept, not a re-serialized copy.
        assertEquals(uniad, AdPrefs.configJson);
        assertEquals(Arrays.asList(AdRegistry.INSTANCE.adUnits.get("gdt")),
                AdRegistry.INSTANCE.getAds(AdType.SPLASH, null));
    }

    @Test
    public void resetClearsTheShowCounts() {
        AdUnit csj = AdRegistry.INSTANCE.adUnits.get("csj");
        // Raises both counts from 0 to 1, so isReady and isLoaded both turn true before the reset.
        csj.onSplashShown(app);
        // An activity that is built but not set up is enough here; it only serves as the Context
        // for the preferences.
        csj.onRewardVideoShown(Robolectric.buildActivity(AppCompatActivity.class).get());
        assertTrue(csj.isReady(app) && csj.isLoaded(app));

        JsonParser.reset(app);

        assertFalse(csj.isReady(app));
        assertFalse(csj.isLoaded(app));
        assertEquals(null, JsonParser.config);
    }
}
