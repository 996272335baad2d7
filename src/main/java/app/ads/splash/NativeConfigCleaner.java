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
        Context appContext = this.app;
        String primaryKey = unit.primaryKey;
        // Mode 0 is MODE_PRIVATE. Both keys of the unit are set to 0 in the same file. commit()
        // writes synchronously, so both are stored when clear returns.
        SharedPreferences.Editor editor = appContext.getSharedPreferences("sp_uni_ad_native_config_entry", 0).edit();
        editor.putInt(primaryKey, 0);
        editor.commit();

        Context appContext2 = this.app;
        String secondaryKey = unit.secondaryKey;
        SharedPreferences.Editor editor2 = appContext2.getSharedPreferences("sp_uni_ad_native_config_entry", 0).edit();
        editor2.putInt(secondaryKey, 0);
        editor2.commit();
    }
}
