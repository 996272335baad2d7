/*
 * Checks the reward-video path of AdManager.showAwardVideo. The tests cover: a full run against
 * the local server, with its show and click reports and the per-unit reward counts; a failed load
 * with a stored config; the csj reward-verify gate; and error 1001 when the config or its json is
 * missing. config() builds an AdConfig whose json maps the "award" placement to a position id per
 * platform.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import ad.csj.CsjAdAdapter;
import ad.csj.RewardInteractionListener;
import ad.csj.RewardLoadListener;
import ad.loader.unit.AdRegistry;
import ad.loader.unit.AdUnit;

@RunWith(RobolectricTestRunner.class)
public class AwardVideoTest extends AdTestBase {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final AdRequest request = new AdRequest();

    /**
     * As a side effect, it also points the shared request at the "award" placement, so each test
     * calling it looks up that entry.
     */
    private AdConfig config() throws Exception {
        AdConfig config = AdManager.createConfig("place", "5001");
        config.json = new JSONObject("{\"award\":{\"csj\":\"9001\",\"gdt\":\"9002\",\"ks\":\"9003\"}}");
        request.placeId = "award";
        return config;
    }

    @Test
    public void showAwardVideoPlaysAUnitAndReportsShowAndClick() throws Exception {
        initFromServer(config());

        // The unit adds its view on top of the activity's content. Clicking the last child hits
        // that view, and idling 5 s of main-looper time lets the video run to its close.
        AdManager.showAwardVideo(activity, request, callback);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(Arrays.asList("onAdShow", "onAdClick", "onReward", "onVideoComplete", "onAdClose"),
                callback.events);
        // Event code 40 is the show report and 41 the click report, and both must name the same
        // position.
        JSONObject shown = awaitReport(40);
        JSONObject clicked = awaitReport(41);
        // On the reward path the placement id, not AdConfig.source, is sent as the source.
        assertEquals("award", shown.getString("source"));
        assertEquals(shown.getString("pos"), clicked.getString("pos"));
        // Each of the three award position ids has its own expected type code; the show report
        // must carry the code for the position it names.
        String type = new JSONObject("{\"9001\":\"68\",\"9002\":\"83\",\"9003\":\"85\"}").getString(shown.getString("pos"));
        assertEquals(type, shown.getString("type"));
        JSONObject award = AdManager.config.json.getJSONObject("award");
        // Only the unit whose award position was the one shown has a reward count above 0; every
        // other unit stays unloaded.
        for (AdUnit unit : AdRegistry.INSTANCE.adUnits.values()) {
            assertEquals(award.getString(unit.getPlatformName()).equals(shown.getString("pos")), unit.isLoaded(app));
        }
    }

    @Test
    public void aFailedLoadHandsOnToTheNextUnit() throws Exception {
        // gdt is configured with an empty app id and ks with one; csj has no entry. Both have
        // priority 0.
        initStored("{\"gdt\":{\"appid\":\"\",\"priority\":0},\"ks\":{\"appid\":\"500100\",\"priority\":0}}");
        // Replaces the config after init so the award placement map is present.
        AdManager.config = config();
        AdUnit ks = AdRegistry.INSTANCE.adUnits.get("ks");
        // Sets ks's reward count before the call; the last assertion shows the failed round leaves
        // it in place.
        ks.onRewardVideoShown(activity);

        AdManager.showAwardVideo(activity, request, callback);

        assertEquals(Arrays.asList("onAdShow", "onError 4001"), callback.events);
        assertTrue(ks.isLoaded(app));
    }

    @Test
    public void csjRewardsOnlyAVerifiedVideo() {
        CsjAdAdapter csj = (CsjAdAdapter) AdRegistry.INSTANCE.adUnits.get("csj");
        RewardInteractionListener listener = new RewardInteractionListener(new RewardLoadListener(csj, callback, null, activity));
        // The call whose first argument is false adds no event at all; only the following call
        // with true yields onReward, exactly once.
        listener.onRewardVerify(false, 0, "", 1, "not verified");
        listener.onRewardVerify(true, 1, "", 0, "");

        assertEquals(Arrays.asList("onReward"), callback.events);
    }

    @Test
    public void missingConfigJsonIs1001() throws Exception {
        // An AdConfig with no json and a null AdConfig both end in the same 1001, with nothing
        // else recorded.
        AdManager.config = AdManager.createConfig("place", "5001");
        AdManager.showAwardVideo(activity, request, callback);
        AdManager.config = null;
        AdManager.showAwardVideo(activity, request, callback);

        assertEquals(Arrays.asList("onError 1001", "onError 1001"), callback.events);
    }
}
