/*
 * Orders splash units by readiness for the final pass of AdManager.sortAds: ready units come first
 * and null units come before all others. Units in the same state compare equal, so a stable sort
 * keeps the order from the click-weight pass.
 */
package ad.loader;

import android.content.Context;

import ad.loader.unit.AdUnit;

import java.util.Comparator;

public final class ReadyComparator implements Comparator {

    public final Context context;

    public ReadyComparator(Context context) {
        this.context = context;
    }

    public int compareReady(AdUnit o1, AdUnit o2) {
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        boolean o1Ready = o1.isReady(context);
        boolean o2Ready = o2.isReady(context);
        if (o1Ready && o2Ready) {
            return 0;
        }
        if (o1Ready) {
            // A negative result puts a ready o1 ahead of an unready o2.
            return -1;
        }
        if (o2Ready) {
            return 1;
        }
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareReady((AdUnit) o1, (AdUnit) o2);
    }
}
