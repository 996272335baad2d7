/*
 * Receives WeChat Open SDK callbacks and forwards login, share and mini-program results to the
 * Cocos2d-x JavaScript side. onCreate and onNewIntent pass the incoming Intent to
 * IWXAPI.handleIntent with this activity as handler, and the SDK then calls onReq or onResp.
 * onResp builds a JSON object for three response types and posts the matching runnable to the GL
 * thread of AppActivity.kActivity; several other types are only logged. onReq and onResp both end
 * with finish(), so the activity closes once a callback has been handled.
 */
package com.fenvolin.bee.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * WXHandler uses this as its log tag as well.
     */
    static String TAG = "JY.WXEntryActivity";

    private IWXAPI wxApi;
    private WXHandler handler;

    private void handleShowMessage(ShowMessageFromWX.Req req) {
        Log.d("JY", "goToShowMsg");
    }

    private void handleGetMessage() {
        Log.d("JY", "goToGetMsg");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // wxApi must exist before any handleIntent call; onCreate runs before onNewIntent, so both
        // call sites find it set.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        handler = new WXHandler(WXEntryActivity.this);
        Log.d(TAG, "onCreate");

        // If handleIntent throws, the trace is printed and onCreate returns normally without
        // reaching finish(), which only onReq and onResp call.
        try {
            Intent intent = this.getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent instead of the one that
        // started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "onReq");
        // Type 4 is cast to ShowMessageFromWX.Req; both handled types only log, and any other type
        // goes straight to finish().
        switch (req.getType()) {
            case 3:
                handleGetMessage();
                break;
            case 4:
                handleShowMessage((ShowMessageFromWX.Req) req);
                break;
        }
        finish();
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onResp");
        String result = "";
        // Maps the four known error codes to Chinese status text, and any other code gets the
        // default text; this text reaches JavaScript only in the login payload.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "发送成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "发送取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "发送被拒绝";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "不支持错误";
                break;
            default:
                result = "发送返回";
                break;
        }
        try {
            // Type 1 is cast to SendAuth.Resp. The callback's code is "200" and its msg the
            // success text whatever errCode is, so the JavaScript side must read data.wx_errcode
            // to learn the outcome.
            if (resp.getType() == 1) {
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                JSONObject callback = new JSONObject();
                JSONObject jsData = new JSONObject();
                callback.put("code", "200");
                callback.put("msg", "微信登录成功");
                jsData.put("wx_errcode", resp.errCode);
                jsData.put("wx_errcode_str", result);
                // org.json drops a key that is put with a null value, so a missing code is sent as
                // "" to keep wx_code present.
                jsData.put("wx_code", authResp.code == null || authResp.code.length() == 0 ? "" : authResp.code);
                callback.put("data", jsData);
                // runOnGLThread on the static AppActivity.kActivity makes evalString run on the
                // Cocos2d-x GL thread, not on this activity's UI thread.
                AppActivity.kActivity.runOnGLThread(new LoginCallbackRunnable(this, callback));
            } else if (resp.getType() == 2) {
                JSONObject callback = new JSONObject();
                JSONObject jsData = new JSONObject();
                callback.put("code", "200");
                callback.put("msg", "发送消息后回调");
                jsData.put("wx_errcode", resp.errCode);
                callback.put("data", jsData);
                AppActivity.kActivity.runOnGLThread(new ShareCallbackRunnable(this, callback));
            } else if (resp.getType() == 19) {
                WXLaunchMiniProgram.Resp miniProgramResp = (WXLaunchMiniProgram.Resp) resp;
                JSONObject callback = new JSONObject();
                JSONObject jsData = new JSONObject();
                callback.put("code", "100");
                callback.put("msg", "启动小程序回调");
                jsData.put("wx_errcode", resp.errCode);
                jsData.put("wx_extMsg", miniProgramResp.extMsg == null || miniProgramResp.extMsg.length() == 0 ? "0" : miniProgramResp.extMsg);
                callback.put("data", jsData);
                AppActivity.kActivity.runOnGLThread(new MiniProgramCallbackRunnable(this, callback));
            }
        } catch (Exception e) {
            Log.d("JY", e.getLocalizedMessage());
        }

        // The blocks below only log.
        if (resp.getType() == 18) {
            SubscribeMessage.Resp subscribeResp = (SubscribeMessage.Resp) resp;
            String text = String.format(
                    "openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                    subscribeResp.openId, subscribeResp.templateID, subscribeResp.scene, subscribeResp.action, subscribeResp.reserved);
            Log.d(TAG, text);
        }

        if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp miniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String text = String.format(
                    "openid=%s\nextMsg=%s\nerrStr=%s",
                    miniProgramResp.openId, miniProgramResp.extMsg, miniProgramResp.errStr);
            Log.d(TAG, text);
        }

        if (resp.getType() == 26) {
            WXOpenBusinessView.Resp businessViewResp = (WXOpenBusinessView.Resp) resp;
            String text = String.format(
                    "openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
                    businessViewResp.openId, businessViewResp.extMsg, businessViewResp.errStr, businessViewResp.businessType);
            Log.d(TAG, text);
        }

        if (resp.getType() == 25) {
            WXOpenBusinessWebview.Resp webviewResp = (WXOpenBusinessWebview.Resp) resp;
            String text = String.format(
                    "businessType=%d\nresultInfo=%s\nret=%d",
                    webviewResp.businessType, webviewResp.resultInfo, webviewResp.errCode);
            Log.d(TAG, text);
        }

        if (resp.getType() == 1) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // the login code is a credential, so only its presence is logged
            String text = String.format(
                    "code = %scountrt = %slang = %sstate = %surl = %s",
                    authResp.code == null ? "null" : "***", authResp.country, authResp.lang, authResp.state, authResp.url);
            Log.d(TAG, text);
        }

        // Closes the activity after every response type, including types that no block above
        // handles.
        finish();
    }
}
