/*
 * A no-argument task that starts a load and returns nothing.
 */
package lib.ad.core.config;

public interface Loadable {
    void load();
}
