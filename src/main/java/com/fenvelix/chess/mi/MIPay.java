/*
 * Runs the in-app purchase through the game-center SDK: AndroidApi.CppToJava fills static payment
 * fields from the native request, SDKPay turns them into a MiBuyInfo for one item and starts
 * miUniPay, and the listener reports the outcome with AndroidApi.sayHello. exitGame starts the SDK
 * exit flow and finishes the main activity when the user confirms. Ini must run first, because the
 * -102 branch toasts on m_MainActivity.
 */
package com.fenvelix.chess.mi;

import android.app.Activity;
import android.os.RemoteException;
import android.widget.Toast;

import com.fenvelix.chess.AndroidApi;
import com.fenvelix.chess.Content;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * 小米支付
 */
public class MIPay {

	public static MiAppInfo appInfo = null;
	/** 界面对象 */
	public static Activity m_MainActivity;
	public static String m_strOrderId;
	public static final int ID_PAYMENT = 10000;
	private static String productCode = null;

	public static void Ini(Activity mainActivity) {

		m_MainActivity = mainActivity;

	}

	/**
	 * Must be called after AndroidApi has filled m_payid, m_playerid, m_rechargeID and m_orderid;
	 * each case assigns the string it matches, so productCode equals m_payid whether or not a case
	 * matches.
	 */
	public static void SDKPay() {
		productCode = AndroidApi.m_payid;
		switch (AndroidApi.m_payid) {
			case "com.fenvelix.chess.day1":
				productCode = "com.fenvelix.chess.day1";
				break;

			case "com.fenvelix.chess.day2":
				productCode = "com.fenvelix.chess.day2";
				break;

			case "com.fenvelix.chess.day3":
				productCode = "com.fenvelix.chess.day3";
				break;

			case "com.fenvelix.chess.day4":
				productCode = "com.fenvelix.chess.day4";
				break;

			case "com.fenvelix.chess.pay1":
				productCode = "com.fenvelix.chess.pay1";
				break;

			case "com.fenvelix.chess.pay2":
				productCode = "com.fenvelix.chess.pay2";
				break;

			case "com.fenvelix.chess.pay3":
				productCode = "com.fenvelix.chess.pay3";
				break;

			case "com.fenvelix.chess.pay4":
				productCode = "com.fenvelix.chess.pay4";
				break;

			case "com.fenvelix.chess.monthVip":
				productCode = "com.fenvelix.chess.monthVip";
				break;

			case "com.fenvelix.chess.bag_bu":
				productCode = "com.fenvelix.chess.bag_bu";
				break;

			case "com.fenvelix.chess.bag":
				productCode = "com.fenvelix.chess.bag";
				break;

			case "com.test1":
				productCode = "com.test1";
				break;
			case "com.fenvelix.chess.pay1_bu":
				productCode = "com.fenvelix.chess.pay1_bu";
				break;
		}
		final MiBuyInfo miBuyInfo = new MiBuyInfo();
		miBuyInfo.setProductCode(productCode);
		miBuyInfo.setCount(1);
		// Packs the player and recharge IDs with & separators; player 42 and recharge ID R9 give
		// "&42&2&102&R9".
		miBuyInfo.setCpUserInfo("&"+AndroidApi.m_playerid+"&2&102&"+AndroidApi.m_rechargeID);
		miBuyInfo.setCpOrderId(AndroidApi.m_orderid);

                try {
					// Failure codes call sayHello on whatever thread runs this callback, unlike
					// the success case.
					MiCommplatform.getInstance().miUniPay(AndroidApi.mainActivity, miBuyInfo, new OnPayProcessListener() {
						@Override
						public void finishPayProcess(int code) {
							// 0 reports success to the game on the UI thread, and -18003, -18004
							// and -12 report failure once. -102 only shows a toast, and other codes
							// send nothing back.
							switch (code) {
								case 0:
									// 购买成功
									AndroidApi.mainActivity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											AndroidApi.sayHello(Content.PAY_ANDROID_QUDAO, "支付成功");
										}
									});
									break;

								case -18003:
									AndroidApi.sayHello(Content.PAY_ANDROID_FAILED, "支付失败");
									break;
								case -12:
									AndroidApi.sayHello(Content.PAY_ANDROID_FAILED, "支付失败");
									break;
								case -18004:
									AndroidApi.sayHello(Content.PAY_ANDROID_FAILED, "支付失败");
									break;
								case -102:
									// 未登录/登录异常，请先登录
									Toast.makeText(m_MainActivity, "您还 没有登陆，请先登陆", Toast.LENGTH_LONG).show();
									break;

								default:
									break;
							}
						}
					});
				} catch (RemoteException e) {
					e.printStackTrace();
				}

            }

	static public void exitGame(){

		// Any code other than 10001 leaves the activity running.
		MiCommplatform.getInstance().miAppExit(AndroidApi.mainActivity,new OnExitListner() {

			@Override
			public void onExit(int code) {
				// 10001 表示确认退出
				if(code == 10001){
					AndroidApi.mainActivity.finish();
				}
			}

		});
	}


}
