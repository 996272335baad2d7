/*
 * Orders award video units by load state for the final pass of AdManager.sortByWeight. Units that
 * are not loaded come before loaded ones, null units go last, and two units in the same state
 * compare equal, so a stable sort keeps their earlier order.
 */
package ad.loader;

import android.content.Context;

import ad.loader.unit.AdUnit;

import java.util.Comparator;

public final class LoadedComparator implements Comparator {

    public final Context context;

    public LoadedComparator(Context context) {
        this.context = context;
    }

    public int compareLoaded(AdUnit o1, AdUnit o2) {
        if (o1 == null) {
            return 1;
        }
        if (o2 == null) {
            return -1;
        }
        boolean o1Loaded = o1.isLoaded(context);
        boolean o2Loaded = o2.isLoaded(context);
        if (o1Loaded && o2Loaded) {
            return 0;
        }
        // Returning 1 places a loaded o1 after an unloaded o2.
        if (o1Loaded) {
            return 1;
        }
        if (o2Loaded) {
            return -1;
        }
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareLoaded((AdUnit) o1, (AdUnit) o2);
    }
}
