/*
 * Integer command codes shared with the native game: CppToJava compares incoming commands against
 * them and sayHello sends them back as results, so a value changed here must match the native
 * side.
 */
package com.fenvelix.chess;

/**
 * 用于存放常量
 */
public class Content {

    /**登录指令*/
    public static final int CMD_REQ_LOGIN    = 30001;
    public final static int CMD_CTJ_PAY = 20107;//充值
    /** 安卓 支付宝支付 */
    public final static int PAY_ANDROID_ZFB = 32000;
    public final static int PAY_ANDROID_ZFB_FAIL = 32001;
    public final static int PAY_ANDROID_WX = 32002;
    public final static int PAY_ANDROID_WX_FAIL = 32003;
    /**
     * Serves both ways: CppToJava treats it as a pay request, and MIPay sends the same code back
     * when payment succeeds.
     */
    public final static int PAY_ANDROID_QUDAO = 32027;
    public final static int PAY_ANDROID_FAILED = 32028;
    public final static int PAY_ERROR		= 20101;	/* 支付失败 */

    public final static int CMD_JTC_WEIXIN_SHARE_GAME_TO_FRIEND_QUAN  = 31004;//分享微信朋友圈
    public final static int WEIXIN_SHOW_TO_FRIEND  = 31010;
    public final static int WEIXIN_SHOW_TO_FRIEND_QUAN = 31011;
    public final static int CMD_JTC_WEIXIN_SHARE_GAME_TO_FRIEND  = 31003;//分享微信好友


    /**
     * Request 30009 is answered with 30007 plus the user ID on success, or with 30008 on failure.
     */
    public final static int CMD_JTC_LOGON_SDK_REQ    = 30009;//小米
    public final static int CMD_JTC_LOGON_SDK_SUCCESS    = 30007;//小米登陆成功



    public final static int CMD_JTC_LOGON_SDK_ERR    = 30008;//小米登陆失败

    /** 离开游戏 */
    public final static int EXIT_GAME            = 33000;

    public final static int CMD_JTC_GET_PHONE_LIST            = 31005;
    public final static int CMD_CTJ_OPEN_SERVICE            = 34000;
    public final static int CMD_CTJ_OPEN_WEB            = 20105;
}
