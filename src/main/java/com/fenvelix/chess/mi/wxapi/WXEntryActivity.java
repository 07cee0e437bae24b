/*
 * Carries one share request from AndroidApi into WeChat and closes once WeChat answers. The
 * request travels in static fields because the activity is started by an intent and not
 * constructed by the caller, so they must be set before the start.
 */
package com.fenvelix.chess.mi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvelix.chess.AndroidApi;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's entry activity. AndroidApi sets isFriends, bNeedSendReq and sLevel and starts it; it
 * sends sLevel once as a text, to a friend or to moments, and WeChat's answer ends it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * True picks a chat with a friend (WXSceneSession), false picks moments (WXSceneTimeline).
     */
    public static boolean isFriends = false;
    public static boolean bNeedSendReq = false;
    public static String sLevel;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AndroidApi.APP_ID, false);
        api.registerApp(AndroidApi.APP_ID);
        api.handleIntent(getIntent(), this);
        if (bNeedSendReq) {
            // Cleared before sending, so a later start of this activity sends nothing unless the
            // flag is set again.
            bNeedSendReq = false;
            WXMediaMessage msg = new WXMediaMessage(new WXTextObject(sLevel));
            msg.description = sLevel;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.scene = isFriends ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent, and hands it to the SDK so its answer reaches
        // onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Finishes on any answer, whatever its result code.
        finish();
    }
}
