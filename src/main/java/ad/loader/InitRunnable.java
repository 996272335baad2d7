package ad.loader;

import ad.loader.unit.AdRegistry;

public class InitRunnable implements Runnable {
    public final InitCallback gl;
    
    public InitRunnable(InitCallback gl) {
        this.gl = gl;
    }
    
    @Override
    public void run() {
        AdRegistry.INSTANCE.init(gl.application);
        AdManager.initDone = true;
    }
}
