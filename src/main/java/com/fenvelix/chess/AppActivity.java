/*
 * Main game activity: it makes the system bars translucent, keeps the screen on, hands itself to
 * AndroidApi and MIPay, then starts the game-center SDK login whose callback stores the user ID
 * for later login and customer-service requests.
 */
package com.fenvelix.chess;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.fenvelix.chess.mi.MIPay;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static MiAppInfo appInfo = null;
    public static String Userid;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Translucent status and navigation flags exist only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
        //关闭息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Order matters: Login posts through AndroidApi.mainActivity, which this call sets, so
        // swapping them would dereference null.
        AndroidApi.IniAndroidApi(this, AppActivity.class);
        MIPay.Ini(this);
        Login();

    }
    public void Login(){
        // 调用SDK
        AndroidApi.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only code 0 stores the UID; on any other code Userid and m_sUID stay null, so
                // later login requests from the game report failure.
                MiCommplatform.getInstance().miLogin(AppActivity.this, new OnLoginProcessListener() {
                    @Override
                    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                        // 0 表示登录成功
                        if (code == 0) {
                            // 获取用户的登陆后的UID（即用户唯一标识）
                            String userid = accountInfo.getUid();
                            Userid = String.valueOf(userid);
                            AndroidApi.m_sUID = Userid;
                        }
                    }
                });
            }
        });
    }




}
