/*
 * Success or failure outcome of one ad attempt; a failure carries a message.
 */
package ad.loader;

public interface AdCallback {
    void onSuccess();
    void onFailure(String msg);
}
