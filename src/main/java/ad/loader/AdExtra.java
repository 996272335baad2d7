/*
 * Ad model that adds a name field to AdBaseModel.
 */
package ad.loader;

import app.ads.model.AdBaseModel;

public class AdExtra extends AdBaseModel {

    public String name;

}
