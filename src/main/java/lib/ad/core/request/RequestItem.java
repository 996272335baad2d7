package lib.ad.core.request;

import android.text.TextUtils;

/**
 * One server address to try. The system property ad.server, when set, gives the address of the
 * ad server on this machine (for example http://127.0.0.1:8080/) and takes the place of every
 * stored address.
 */
public final class RequestItem {

    public static final String SERVER_PROPERTY = "ad.server";

    public final String url;
    public final Priority priority;

    public RequestItem(String url, Priority priority) {
        this.url = url;
        this.priority = priority;
    }

    public String getUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        return TextUtils.isEmpty(server) ? url : server;
    }
}
