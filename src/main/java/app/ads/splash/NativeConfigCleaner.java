package app.ads.splash;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import ad.loader.unit.AdUnit;
import lib.ad.core.unit.AdUnitCallback;

/**
 * 重置卡片广告的配置
 */
public final class NativeConfigCleaner implements AdUnitCallback {

    public final Application app;

    public NativeConfigCleaner(final Application app) {
        this.app = app;
    }

    @Override
    public void clear(final AdUnit unit) {
        // Both keys of the unit are set to 0 in the same file. commit()
        // writes synchronously, so both are stored when clear returns.
        SharedPreferences.Editor editor = app.getSharedPreferences("sp_uni_ad_native_config_entry", Context.MODE_PRIVATE).edit();
        editor.putInt(unit.primaryKey, 0);
        editor.commit();

        SharedPreferences.Editor editor2 = app.getSharedPreferences("sp_uni_ad_native_config_entry", Context.MODE_PRIVATE).edit();
        editor2.putInt(unit.secondaryKey, 0);
        editor2.commit();
    }
}
