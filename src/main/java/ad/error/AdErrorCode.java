/*
 * Defines the numeric codes and messages that the ad layer passes to onError callbacks; callers
 * read code and message straight from the public fields.
 */
package ad.error;

public enum AdErrorCode {
    //统一错误码
    AD_LOSS_INIT_CONFIG(1001, "缺少配置，无法初始化"), //缺乏必要的配置数据
    /**
     * Codes are not unique: this constant and AD_FEATURE_EMPTY both use 1002, so compare constants
     * rather than codes to tell them apart.
     */
    AD_LOAD_EMPTY(1002, "DC_NO_AD_RESOURCE_LOADED"), //没有可加载的广告资源
    AD_FEATURE_EMPTY(1002, "DC_NO_FEATURE_SUPPORT"), //不支持的特征点
    AD_LIFE_PARAM_ERROR(1003, "DC_PARAMETER_ERROR"), //参数传递异常

    //激励视频
    AWARD_VIDEO_LOAD_ERR_J(2001, "激励视频，特定状态，视频加载失败。"), //激励视频加载失败
    AWARD_VIDEO_LOAD_ERR_KS(3001, "激励视频，特定状态，视频加载失败。"), //激励视频加载失败

    //开屏
    SPLASH_SPLASH_AD_EMPTY_ALL(5001, "开屏广告资源加载失败"),
    SPLASH_LIFE_RECYCLE_KS(4002, "开屏广告生命周期错误"),
    AD_SPLASH_VIEW_LOSS_J(-20028, "splash view add error."),

    //基础
    AD_LIFE_CYCLE_ERROR(-99, "参数传递异常"),
    AD_OTHER_ERROR(-100, "其他异常"),

    //全屏视频
    FULL_SCREEN_VIDEO_LOAD_ERROR(6001, "激励视频，特定状态，视频加载失败。"),

    // 信息流
    DRAW_INFO_FLOW_ALL_BOOT_ERROR(7001, "没有对应的信息流模块");


    /**
     * These fields are public and not final, and callers such as CsjAdAdapter read them directly.
     */
    public int code;
    public String message;

    private AdErrorCode(int code, String msg) {
        this.code = code;
        this.message = msg;
    }
}
