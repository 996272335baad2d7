/*
 * Award video request: a placement id plus timing values passed to AdUnit.show.
 */
package ad.loader;

import app.ads.model.AdBaseModel;

/**
 * AWARD_VIDEO
 *  
 */
public class AdRequest extends AdBaseModel {

    public String placeId;
    public int timeoutMillis;
    public int retryMillis;
    
}
