/*
 * Runnable that sends an ad report to a list of URLs. run builds a header map holding only the
 * User-Agent and passes the URLs to Requester, tagged by channel, with a ReportCallback that posts
 * this task's body.
 */
package app.ads.report;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import lib.ad.core.request.Requester;

/**
 * 广告数据上报
 */
public final class ReportTask implements Runnable {

    public final String userAgent;
    public final Context context;
    public final List urls;
    public final int channel;
    public final String body;

    public ReportTask(final String userAgent, final Context context, final List urls, final int channel, final String body) {
        this.userAgent = userAgent;
        this.context = context;
        this.urls = urls;
        this.channel = channel;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            HashMap headers = new HashMap<>();
            headers.put("User-Agent", this.userAgent);
            // The tag is "CAA_" plus the channel, so channel 3 gives "CAA_3".
            Requester.instance.send(this.context, this.urls, "CAA_" + this.channel, new ReportCallback(this, headers));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
