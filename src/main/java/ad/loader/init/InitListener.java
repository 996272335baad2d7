/*
 * Reports how an initialization ended: ready, or an error with a message.
 */
package ad.loader.init;

public interface InitListener {
    void onReady();

    void onError(String msg);
}
