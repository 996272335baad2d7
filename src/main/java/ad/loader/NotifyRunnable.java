/*
 * Posted by SplashCallback after it shows a waiting unit, so the splash callback's onSuccess runs
 * later on the handler's thread.
 */
package ad.loader;

public class NotifyRunnable implements Runnable {
    public final SplashCallback callback;

    public NotifyRunnable(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.callback.onSuccess();
    }
}
