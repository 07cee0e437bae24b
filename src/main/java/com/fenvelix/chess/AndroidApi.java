/*
 * Bridges the native Cocos2d-x game and Android. The native side calls CppToJava with a numeric
 * command and a string parameter, and the method dispatches to payment, login, sharing, exit,
 * customer-service or browser actions, while sayHello carries results back. State is held in
 * static fields: the activity, the last command and parameter, and payment fields that
 * MIPay.SDKPay reads after CppToJava fills them. IniAndroidApi must run before any method that
 * touches mainActivity, which is every method except sayHello and muteAudioFocus.
 */
package com.fenvelix.chess;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.fenvelix.chess.mi.MIPay;
import com.fenvelix.chess.mi.wxapi.WXEntryActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AndroidApi {
    private static final int IMAGE = 1;
    public static  final  String APP_ID ="YOUR_WECHAT_APP_ID";// 微信
	public static  String m_szParam;
	public static  int m_icommand=0;
	public static  int m_money = 0;
	public static  int m_playerid = 0;
	public static  String m_orderid = null;
	public  static  String m_sUID = null;
	public  static  String m_pname = null;
	public  static  String m_payid = null ;
	public  static  String wx_money =null;
	public static String m_rechargeID=null;
	public static  String xm_userid = null;
	/**
	 * Null until IniAndroidApi stores the activity, which AppActivity.onCreate does.
	 */
	public static Cocos2dxActivity mainActivity = null;

	/**
	 * Saves the command and parameter in statics first, so the branches and other classes can read
	 * them; an unmatched command is stored and otherwise ignored.
	 */
	public static void CppToJava(int icommand,String szParam){

		m_szParam = szParam;
		m_icommand = icommand;

		if(icommand==Content.PAY_ANDROID_QUDAO)
		{
			// Parsing and SDKPay share one Runnable on the UI thread because SDKPay reads these
			// statics right after they are set;
			// {"iRMB":6,"iPlayerID":42,"szPayID":"com.fenvelix.chess.pay1"} gives m_money 6,
			// m_playerid 42 and that m_payid, and a missing numeric key gives 0.
			mainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					com.alibaba.fastjson.JSONObject jsonObject=com.alibaba.fastjson.JSONObject.parseObject(szParam);
					m_money = jsonObject.getIntValue("iRMB");
					m_playerid = jsonObject.getIntValue("iPlayerID");
					m_payid = jsonObject.getString("szPayID");
					m_pname = jsonObject.getString("szName");
					m_rechargeID = jsonObject.getString("rechargeID");
					m_orderid = jsonObject.getString("orderID");
					MIPay.SDKPay();
				}
			});
		}
		else if(icommand == Content.CMD_JTC_LOGON_SDK_REQ)
		{
			// Userid is non-null only after the SDK login in AppActivity returned code 0, so a
			// request before that goes to the failure branch.
			xm_userid = AppActivity.Userid;
			// Failure is toasted and reported on the UI thread, while success below is reported
			// directly on the calling thread.
			if(xm_userid == null)
			{
				mainActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						System.out.println("-QH_userid-"+xm_userid);
						Toast.makeText(mainActivity, "请先登录小米账户", Toast.LENGTH_SHORT).show();
						sayHello(Content.CMD_JTC_LOGON_SDK_ERR, "登录失败");
					}
				});
			}
			if(xm_userid != null)
			{
				sayHello(Content.CMD_JTC_LOGON_SDK_SUCCESS,xm_userid);

			}

		}
		else if (icommand==Content.CMD_JTC_WEIXIN_SHARE_GAME_TO_FRIEND_QUAN){  //分享朋友圈

			// Both share branches set the same three WXEntryActivity statics and launch it;
			// isFriends false here versus true below is the only difference, and sLevel carries
			// the native parameter unchanged.
			WXEntryActivity.isFriends = false;
			WXEntryActivity.bNeedSendReq = true;
			WXEntryActivity.sLevel = m_szParam;
			//打开微信客户端
			Intent intent = new Intent();
			intent.setClass(mainActivity, WXEntryActivity.class);
			mainActivity.startActivity(intent);

		}else if(icommand==Content.CMD_JTC_WEIXIN_SHARE_GAME_TO_FRIEND){    //分享给好友
			WXEntryActivity.isFriends = true;
			WXEntryActivity.bNeedSendReq = true;
			WXEntryActivity.sLevel = m_szParam;
			//打开微信客户端
			Intent intent = new Intent();
			intent.setClass(mainActivity, WXEntryActivity.class);
			mainActivity.startActivity(intent);
		}
		else if(icommand==Content.EXIT_GAME){
			System.out.println("-退出游戏-");

			MIPay.exitGame();

		}else if(icommand==Content.CMD_CTJ_OPEN_SERVICE){

			// m_sUID is set by AppActivity's login callback, so before a successful login uid is
			// null and the data string below contains the text null.
			String uid=m_sUID;

			ConsultSource source = new ConsultSource("102", "指尖象棋", m_szParam);

			YSFUserInfo userInfo = new YSFUserInfo();
			userInfo.userId =  uid;// uid请必传，且必须和APP内生成的uid一致

			// For uid "123" the data string becomes [{"key":"real_name",
			// "value":"123"},{"key":"mobile_phone", "hidden":true}].
			userInfo.data = "[{\"key\":\"real_name\", \"value\":\""+ uid  +"\"},{\"key\":\"mobile_phone\", \"hidden\":true}]";

			Unicorn.setUserInfo(userInfo);
			Unicorn.openServiceActivity(mainActivity, "指尖象棋", source);
		}
		else if(icommand == Content.CMD_CTJ_OPEN_WEB){
			// Opens a fixed page with ACTION_VIEW, so the system picks the app; szParam is not
			// used here.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			String url = "http://downloads.example/downloadPage/fishIndexTwo?channel=502&ct=guanwang";
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			mainActivity.startActivity(intent);
		}


	}

	/**
	 * Only command 30005 has a value, the UUID of a fresh DeviceUuidFactory as a string; any other
	 * command yields an empty string.
	 */
	public static  String CppToJavaGetStr(int icommand,String szParam){
		if(icommand == 30005){
			return (new DeviceUuidFactory(mainActivity).getDeviceUuid().toString());
		}
		return "";
	}


	/**
	 * Declared native, so JNI binds it to the game library; callers pass a Content result code and
	 * a message, and ignore the returned string.
	 */
	public static native String sayHello(int iCommand, String msg);

	/**
	 * Posts the toast to the UI thread so it can be called from any thread.
	 */
	private static void showMsg(final String msg) {
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(mainActivity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}



	/**
	 * bMute true requests transient focus on the music stream, false abandons focus; returns true
	 * only when the system answers GRANTED, and false for a null context without touching
	 * AudioManager.
	 */
	public static boolean muteAudioFocus(Context context, boolean bMute) {
		if (context == null) {
			return false;
		}
		boolean bool = false;

		AudioManager am = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
		if (bMute) {
			int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		} else {
			int result = am.abandonAudioFocus(null);
			bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		}
		return bool;
	}

	/**
	 * Any exception from the telephony lookup is swallowed and turns into an empty string.
	 */
	public static String getDeviceid() {
		try {
			return ((TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE))
					.getDeviceId();
		} catch (Exception ex) {

		}
		return "";
	}

	/**
	 * Returns "WIFI" for a connected Wi-Fi network, "3G/GPRS" for any other connected type, and
	 * "NO NETWORK" when there is no active network or it is not available or not connected.
	 */
	public static String GetNetStatusName() {
		String szStatus = "";
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		ConnectivityManager conMan = (ConnectivityManager) mainActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE); // 获取网络服务

		NetworkInfo networkInfo = conMan.getActiveNetworkInfo();
		// 当前网络已成功连接
		if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				// wifi
				szStatus = "WIFI";
			} else {
				// 3g或gprs 公用接口
				szStatus = "3G/GPRS";
			}
		} else {
			szStatus = "NO NETWORK";
		}
		return szStatus;
	}

	/**
	 * Encodes the active network as "0" for Wi-Fi and "1" for mobile; no active network, or any
	 * other type, leaves -1 and returns "-1". Unlike GetNetStatusName it does not check that the
	 * network is connected.
	 */
	public static String GetNetType() {
		int lNetType = -1;
		ConnectivityManager connMgr = (ConnectivityManager) mainActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo == null) {

		} else {
			int nType = networkInfo.getType();
			if (nType == ConnectivityManager.TYPE_MOBILE) {
				lNetType = 1;
			} else if (nType == ConnectivityManager.TYPE_WIFI) {
				lNetType = 0;
			}
		}

		return String.valueOf(lNetType);
	}

	public static void IniAndroidApi(Cocos2dxActivity mainAct,Class<?> localClass){
		mainActivity = mainAct;

	}

}
