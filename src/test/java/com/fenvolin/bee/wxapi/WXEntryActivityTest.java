/*
 * Drives WXEntryActivity the way a WeChat callback does: a response or request is written into a
 * Bundle, wrapped in an Intent with the message extras and a checksum computed by the SDK over
 * content, version and package, and the activity is started after AppActivity is set up. The
 * scripts logged under the Cocos2dxJS tag are collected, and each one is unwrapped from
 * fn("base64") into its JSON payload. The tests then assert what login, share, mini-program and
 * other messages pass to the game's JS.
 */
package com.fenvolin.bee.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void startGame() {
        // Before each test, setup() takes AppActivity through create, start and resume.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Starts WXEntryActivity with the response, as WeChat does, and returns the scripts that
     * reached the game's JS.
     */
    private List<String> deliver(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return deliver(bundle);
    }

    private List<String> deliver(Bundle bundle) {
        String content = "weixin://sendresp";
        int sdkVersion = 638058496;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // The activity is expected to handle the intent and finish within setup().
        assertTrue(activity.isFinishing());
        // The log is not cleared between deliver calls within one test, so each list also holds
        // the scripts of earlier calls.
        return ShadowLog.getLogsForTag("Cocos2dxJS").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static JSONObject payload(String script, String function) throws Exception {
        // The script must be exactly function("…"); the base64 lies between the two characters
        // after the name and the last two, hence the offsets +2 and -2.
        assertTrue(script, script.startsWith(function + "(\"") && script.endsWith("\")"));
        String base64 = script.substring(function.length() + 2, script.length() - 2);
        // The payload is decoded with NO_WRAP and then read as UTF-8 JSON.
        return new JSONObject(new String(Base64.decode(base64, Base64.NO_WRAP), "UTF-8"));
    }

    @Test
    public void loginResultReachesTheGame() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code";
        resp.url = "https://example.com/connect?state=a%2Fb";

        List<String> scripts = deliver(resp);

        assertEquals(1, scripts.size());
        JSONObject login = payload(scripts.get(0), "wxLoginListener");
        assertEquals("200", login.getString("code"));
        JSONObject data = login.getJSONObject("data");
        assertEquals(0, data.getInt("wx_errcode"));
        // This is the text the game is expected to get for ERR_OK.
        assertEquals("发送成功", data.getString("wx_errcode_str"));
        assertEquals("auth-code", data.getString("wx_code"));
    }

    @Test
    public void shareAndMiniProgramResultsAndLoggedOnlyMessages() throws Exception {
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        JSONObject shared = payload(deliver(share).get(0), "wxListener");
        assertEquals("200", shared.getString("code"));
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, shared.getJSONObject("data").getInt("wx_errcode"));

        WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
        // The share script is still at index 0, so the mini-program script is at index 1.
        JSONObject launched = payload(deliver(mini).get(1), "wxListener");
        assertEquals("100", launched.getString("code"));
        // The Resp has no fields set, yet the game is expected to get code "100" and wx_extMsg
        // "0".
        assertEquals("0", launched.getJSONObject("data").getString("wx_extMsg"));

        // Neither a business-view response nor a GetMessageFromWX request adds a script, so the
        // count stays at 2.
        assertEquals(2, deliver(new WXOpenBusinessView.Resp()).size());
        Bundle request = new Bundle();
        new GetMessageFromWX.Req().toBundle(request);
        assertEquals(2, deliver(request).size());
    }
}
