/*
 * Splash request size; width and height are passed to each unit's loadSplash.
 */
package ad.loader;

import app.ads.model.AdBaseModel;

public class SplashRequest extends AdBaseModel {
    public int width;
    public int height;
}
