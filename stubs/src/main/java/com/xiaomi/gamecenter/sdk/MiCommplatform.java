package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.RemoteException;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Stand-in for the Xiaomi game SDK's sign-in and billing service. Each call answers its listener
 * with the outcome a test set: until then login fails, pay answers unpaid and exit is not
 * confirmed. The last order handed to miUniPay is kept in lastBuyInfo.
 */
public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();

    public MiAccountInfo account = null;
    public int payCode = -18004;
    public int exitCode = -1;
    public MiBuyInfo lastBuyInfo = null;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(account == null ? -1 : 0, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) throws RemoteException {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }
}
