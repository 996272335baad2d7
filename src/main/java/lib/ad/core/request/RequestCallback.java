package lib.ad.core.request;

public interface RequestCallback {
    void onStart();

    /**
     * Returns true when the item was handled, so no later item is tried.
     */
    boolean onRequest(RequestItem item);

    /**
     * Gets the item that was handled, or null when none was.
     */
    void onFinish(RequestItem item);
}
