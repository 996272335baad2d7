/*
 * Sends one request across a list of server items. It copies the list and sorts it by Priority,
 * calls onStart, and offers each item to onRequest until one returns true. Then it logs the
 * outcome under the tag and passes the handled item, or null, to onFinish. All of this runs on the
 * caller's thread.
 */
package lib.ad.core.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ad.loader.log.AdLogger;

/**
 * Tries the items in Priority order, on the calling thread, until one is handled.
 */
public final class Requester {

    public static final Requester instance = new Requester();

    public void send(Context context, List items, String tag, RequestCallback callback) {
        List<RequestItem> ordered = new ArrayList<RequestItem>(items);
        // Collections.sort is stable, so items with equal priority keep the caller's order, and
        // enum order puts FIRST before NORMAL before BACKUP. Sorting the copy leaves the caller's
        // list untouched.
        Collections.sort(ordered, Comparator.comparing((RequestItem item) -> item.priority));
        callback.onStart();
        RequestItem handled = null;
        for (RequestItem item : ordered) {
            if (callback.onRequest(item)) {
                handled = item;
                break;
            }
        }
        AdLogger.log(tag + (handled == null ? " -- no server answered" : " -- done"));
        callback.onFinish(handled);
    }
}
