/*
 * An empty base model with no fields or methods.
 */
package app.ads.model;

public class AdBaseModel {
}
