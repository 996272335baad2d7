/*
 * Randomly orders award video units weighted by impression weight, for the second pass of
 * AdManager.sortByWeight; null units sort last.
 */
package ad.loader;

import ad.loader.unit.AdUnit;

import java.util.Comparator;
import java.util.Random;

public final class ImpressionWeightComparator implements Comparator {

    public int compareImpressionWeight(AdUnit o1, AdUnit o2) {

        if (o1 == null) {
            return 1;
        }
        if (o2 == null) {
            return -1;
        }

        Random rand = new Random();
        int w1 = o1.impressionWeight == 0 ? 1 : o1.impressionWeight;
        int w2 = o2.impressionWeight == 0 ? 1 : o2.impressionWeight;

        // Each side draws below ten times its weight, with zero counted as one; the larger draw
        // goes first, and a tie returns 1, so o2 goes first.
        int r1 = rand.nextInt(w1 * 10);
        int r2 = rand.nextInt(w2 * 10);
        if (r1 > r2) {
            return -1;
        }
        return 1;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareImpressionWeight((AdUnit) o1, (AdUnit) o2);
    }
}
