/*
 * Ad event kinds, each with a fixed numeric code, for example AD_SHOW is 40.
 */
package app.ads.report;

/**
 * 广告事件类型
 */
public enum AdEventType {
    AD_CLICK(41),
    AD_SHOW(40),
    AD_DL_FAILED(31);

    public int code;

    AdEventType(int code) {
        this.code = code;
    }
}
