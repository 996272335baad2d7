/*
 * Sends a ReportTask's body to each request item Requester hands over, and tells Requester whether
 * that attempt got a response. ReportTask.run builds this callback with a User-Agent header map.
 * onStart and onFinish do nothing.
 */
package app.ads.report;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.http.HttpUtil;
import lib.ad.core.request.RequestCallback;
import lib.ad.core.request.RequestItem;

/**
 * 上报回调
 */
public class ReportCallback implements RequestCallback {

    /**
     * Supplies the body that onRequest posts.
     */
    public final ReportTask task;
    public final HashMap headers;

    public ReportCallback(final ReportTask task, final HashMap headers) {
        this.task = task;
        this.headers = headers;
    }

    @Override
    public void onStart() {

    }

    @Override
    public boolean onRequest(final RequestItem item) {
        // The item URL is the address. task.body is sent as the POST body. Timeout is 5000 ms for
        // both connect and read.
        byte[] response = HttpUtil.request(item.getUrl(), this.task.body, this.headers, "POST", 5000, false, false, null);
        // Success here means only that HttpUtil returned bytes, which it does only on status 200.
        if (response != null) {
            // The text is parsed as JSON but the object is not kept, and a parse or encoding error
            // is printed and still ends in true.
            try {
                new JSONObject(new String(response, "utf-8"));
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
            return true;
        } else {
            // Null comes from a non-200 status, an empty URL or a failed request.
            return false;
        }
    }

    @Override
    public void onFinish(final RequestItem item) {

    }
}
