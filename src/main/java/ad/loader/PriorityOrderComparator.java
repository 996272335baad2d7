/*
 * Orders splash units by ascending priority for the first pass of sortAds; a null o1 goes last and
 * equal priorities never compare equal.
 */
package ad.loader;

import ad.loader.unit.AdUnit;

import java.util.Comparator;

public final class PriorityOrderComparator implements Comparator {

    public int comparePriorityAsc(AdUnit o1, AdUnit o2) {

        if (o1 == null) {
            return 1;
        }

        if (o1.priority > o2.priority) {
            return 1;
        }
        return -1;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return comparePriorityAsc((AdUnit) o1, (AdUnit) o2);
    }
}
