/*
 * Ad setup handed to AdManager.init: ids, a JSON config that award videos require, and timing
 * values.
 */
package ad.loader;

import org.json.JSONObject;

public class AdConfig {

    public String placeId;
    public String appKey;
    public JSONObject json;
    /**
     * Both timing values default to 3000 and are left unchanged by createConfig.
     */
    public int timeoutMillis = 3000;
    public int retryMillis = 3000;

    /**
     * The placement field of splash reports.
     */
    public String source = "";
    public String tag = "";
    public String remark = "";

}
