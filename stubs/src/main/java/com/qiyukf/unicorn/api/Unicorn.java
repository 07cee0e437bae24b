package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * Stand-in for Qiyu customer service, which is not served: it keeps the user info and the
 * consultation last opened, with no service behind them.
 */
public class Unicorn {
    public static YSFUserInfo userInfo;
    public static String openedTitle;
    public static ConsultSource openedSource;

    public static void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        openedTitle = title;
        openedSource = source;
    }
}
