/*
 * Receives a uniad config string and whether it counts as usable; AdInitializer passes the stored
 * config and whether it is non-empty.
 */
package ad.loader.init;

public interface ConfigListener {
    void onConfigChanged(String configJsonStr, boolean success);
}
