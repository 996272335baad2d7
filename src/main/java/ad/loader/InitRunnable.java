/*
 * Runs on the handler's thread, the main one from AdManager.init, and initializes the registry and
 * sets initDone so that splash requests can proceed.
 */
package ad.loader;

import ad.loader.unit.AdRegistry;

public class InitRunnable implements Runnable {
    public final InitCallback callback;
    
    public InitRunnable(InitCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        AdRegistry.INSTANCE.init(callback.application);
        AdManager.initDone = true;
    }
}
