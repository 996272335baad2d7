/*
 * Randomly orders splash units weighted by click weight, for the second pass of AdManager.sortAds;
 * a null o1 sorts first.
 */
package ad.loader;

import ad.loader.unit.AdUnit;

import java.util.Comparator;
import java.util.Random;

public final class ClickWeightComparator implements Comparator {

    public int compareClickWeight(AdUnit o1, AdUnit o2) {

        if (o1 == null) {
            return -1;
        }

        if (o2 == null) {
            return 1;
        }

        Random rand = new Random();
        int w1 = o1.clickWeight == 0 ? 1 : o1.clickWeight;
        int w2 = o2.clickWeight == 0 ? 1 : o2.clickWeight;

        // Each side draws below ten times its weight, with zero counted as one, and the larger
        // draw goes first; weights 3 and 1 draw from 0-29 and 0-9.
        int r1 = rand.nextInt(w1 * 10);
        int r2 = rand.nextInt(w2 * 10);
        if (r1 > r2) {
            return -1;
        }
        return 1;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareClickWeight((AdUnit) o1, (AdUnit) o2);
    }
}
