package ad.loader.unit;

import android.app.Application;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ad.csj.CsjAdAdapter;
import ad.gdt.GdtAdapter;
import ad.ks.KsAdapter;
import ad.loader.AdRequest;
import ad.loader.init.JsonParser;
import app.ads.type.AdType;

/**
 * The adapters by platform name, and the ones that the uniad config set up.
 */
public final class AdRegistry {

    public static final AdRegistry INSTANCE = new AdRegistry();

    public final Map<String, AdUnit> adUnits = new LinkedHashMap<>();
    private final List<AdUnit> configured = new ArrayList<>();

    private AdRegistry() {
        for (AdUnit unit : new AdUnit[]{new CsjAdAdapter(), new GdtAdapter(), new KsAdapter()}) {
            adUnits.put(unit.getPlatformName(), unit);
        }
    }

    /**
     * Applies the parsed uniad config to the units and starts the SDK of each configured,
     * enabled unit.
     */
    public void init(Application application) {
        configured.clear();
        JSONObject config = JsonParser.config;
        for (AdUnit unit : adUnits.values()) {
            JSONObject entry = config == null ? null : config.optJSONObject(unit.getPlatformName());
            if (entry == null || !unit.isEnabled()) {
                continue;
            }
            unit.appId = entry.optString("appid");
            unit.splashPosId = entry.optString("splash");
            unit.priority = entry.optInt("priority");
            unit.clickWeight = entry.optInt("cw");
            unit.impressionWeight = entry.optInt("iw");
            unit.initSdk(application);
            configured.add(unit);
        }
    }

    /**
     * A new list of the configured, enabled units that support the type.
     */
    public List<AdUnit> getAds(AdType type, AdRequest request) {
        List<AdUnit> ads = new ArrayList<>();
        for (AdUnit unit : configured) {
            if (unit.isEnabled() && unit.supportsAdType(type)) {
                ads.add(unit);
            }
        }
        return ads;
    }
}
