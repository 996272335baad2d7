package ad.loader.unit;

/**
 * Hears whether one unit's splash load succeeded.
 */
public interface AdLoadListener {
    void onLoadResult(boolean ready);
}
