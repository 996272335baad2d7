/*
 * Does one action on an AdUnit; JsonParser.reset runs it on every registered unit to clear its
 * counts.
 */
package lib.ad.core.unit;

import ad.loader.unit.AdUnit;

public interface AdUnitCallback {
    void clear(AdUnit unit);
}
