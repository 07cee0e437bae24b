/*
 * Robolectric tests that drive AndroidApi's static entry points on an activity from
 * AppActivityTest.start. Each reply to the native layer is recorded by ShadowAndroidApi's sayHello
 * as "code:message" in a shared static list. The stubbed Xiaomi SDK and Unicorn keep static state
 * that outlives a test, so each test sets the codes it relies on.
 */
package com.fenvelix.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.fenvelix.chess.mi.wxapi.WXEntryActivity;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.UUID;

/** The native game's commands and calls, made through AndroidApi as the game makes them. */
@RunWith(RobolectricTestRunner.class)
public class AndroidApiTest {

    @Before
    public void clearAnswers() {
        // The list is static, so without this each test would also see earlier tests' answers.
        ShadowAndroidApi.said.clear();
    }

    @Test
    public void loginRequestAnswersUidOrFailure() {
        // Login accepted with uid 42 answers "30007:42". After the restart with null the stub
        // login fails, so the same request answers with code 30008 and shows a toast.
        AppActivityTest.start("42");
        AndroidApi.CppToJava(Content.CMD_JTC_LOGON_SDK_REQ, "");
        AppActivityTest.start(null);
        AndroidApi.CppToJava(Content.CMD_JTC_LOGON_SDK_REQ, "");
        assertEquals(Arrays.asList("30007:42", "30008:登录失败"), ShadowAndroidApi.said);
        assertEquals("请先登录小米账户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payHandsOrderToSdkAndReportsEachOutcomeOnce() {
        MiCommplatform sdk = MiCommplatform.getInstance();
        AppActivityTest.start("42");
        String order = "{\"iRMB\":6,\"iPlayerID\":42,\"szPayID\":\"com.fenvelix.chess.pay1\","
                + "\"szName\":\"gems\",\"rechargeID\":\"r7\",\"orderID\":\"o1\"}";
        // Three payments with codes 0, -12 and 7 give only two answers, one success (32027) and
        // one failure (32028), so one non-zero code reports nothing.
        for (int code : new int[] {0, -12, 7}) {
            sdk.payCode = code;
            AndroidApi.CppToJava(Content.PAY_ANDROID_QUDAO, order);
        }
        // Holds the order from the last of the three calls. Count is always 1, and cpUserInfo
        // joins iPlayerID 42 and rechargeID r7 from the JSON with values 2 and 102 that the order
        // does not contain.
        MiBuyInfo info = sdk.lastBuyInfo;
        assertEquals("com.fenvelix.chess.pay1", info.getProductCode());
        assertEquals(1, info.getCount());
        assertEquals("&42&2&102&r7", info.getCpUserInfo());
        assertEquals("o1", info.getCpOrderId());
        assertEquals(Arrays.asList("32027:支付成功", "32028:支付失败"), ShadowAndroidApi.said);

        // Code -102 answers with a toast asking the player to log in.
        sdk.payCode = -102;
        AndroidApi.CppToJava(Content.PAY_ANDROID_QUDAO, order);
        assertEquals("您还 没有登陆，请先登陆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTextOnceToTheChosenScene() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        AppActivity activity = AppActivityTest.start("42");
        // Registers a package named com.tencent.mm so that share() can expect the SDK's request to
        // be started toward it.
        shadowOf(activity.getPackageManager()).installPackage(weChat);

        Bundle toFriend = share(activity, Content.CMD_JTC_WEIXIN_SHARE_GAME_TO_FRIEND);
        // The shared text is the message given to CppToJava, so "win in 31003" shows that command
        // 31003 sends to a friend's chat and 31004 sends to moments.
        assertEquals("win in 31003", toFriend.getString("_wxtextobject_text"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, toFriend.getInt("_wxapi_sendmessagetowx_req_scene"));
        Bundle toMoments = share(activity, Content.CMD_JTC_WEIXIN_SHARE_GAME_TO_FRIEND_QUAN);
        assertEquals("win in 31004", toMoments.getString("_wxtextobject_text"));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toMoments.getInt("_wxapi_sendmessagetowx_req_scene"));

        // No share is pending here, so the entry activity starts nothing, yet a response still
        // finishes it.
        WXEntryActivity idle = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle.onResp(new SendMessageToWX.Resp());
        assertTrue(idle.isFinishing());
    }

    /**
     * Robolectric only records started intents, so the helper builds WXEntryActivity from the
     * recorded intent itself. It then reads the request the SDK started toward WeChat and returns
     * that request's extras.
     */
    private static Bundle share(AppActivity activity, int command) {
        AndroidApi.CppToJava(command, "win in " + command);
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), entry.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, entry).setup();
        Intent toWeChat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        return toWeChat.getExtras();
    }

    @Test
    public void exitFinishesOnlyWhenConfirmed() {
        AppActivity activity = AppActivityTest.start("42");
        // Exit code 10000 leaves the activity running. Only 10001 finishes it.
        MiCommplatform.getInstance().exitCode = 10000;
        AndroidApi.CppToJava(Content.EXIT_GAME, "");
        assertFalse(activity.isFinishing());
        MiCommplatform.getInstance().exitCode = 10001;
        AndroidApi.CppToJava(Content.EXIT_GAME, "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customerServiceOpensForLoggedInUser() {
        AppActivityTest.start("42");
        // User id and real_name both come from the logged-in uid 42. The message "board 3" becomes
        // the source's custom field unchanged, while title and source URI are fixed.
        AndroidApi.CppToJava(Content.CMD_CTJ_OPEN_SERVICE, "board 3");
        assertEquals("42", Unicorn.userInfo.userId);
        assertTrue(Unicorn.userInfo.data.contains("{\"key\":\"real_name\", \"value\":\"42\"}"));
        assertEquals("指尖象棋", Unicorn.openedTitle);
        assertEquals("102", Unicorn.openedSource.sourceUri);
        assertEquals("指尖象棋", Unicorn.openedSource.sourceTitle);
        assertEquals("board 3", Unicorn.openedSource.custom);
    }

    @Test
    public void openWebStartsViewIntent() {
        AppActivity activity = AppActivityTest.start("42");
        // An empty message still opens the same fixed download page through ACTION_VIEW.
        AndroidApi.CppToJava(Content.CMD_CTJ_OPEN_WEB, "");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://downloads.example/downloadPage/fishIndexTwo?channel=502&ct=guanwang",
                intent.getDataString());
    }

    @Test
    public void deviceUuidStaysTheSameAndOtherCodesAreEmpty() {
        AppActivity activity = AppActivityTest.start("42");
        // Command 30005 returns the device UUID in canonical form, so the round trip through
        // UUID.fromString gives the same string. It also matches a fresh DeviceUuidFactory, which
        // reads the saved preference. Command 30006 returns an empty string.
        String id = AndroidApi.CppToJavaGetStr(30005, "");
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, new DeviceUuidFactory(activity.getApplicationContext()).getDeviceUuid().toString());
        assertEquals("", AndroidApi.CppToJavaGetStr(30006, ""));
    }

    @Test
    public void networkStatusAndType() {
        AppActivity activity = AppActivityTest.start("42");
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Wi-Fi gives "WIFI" and "0", mobile gives "3G/GPRS" and "1", and no active network gives
        // "NO NETWORK" and "-1".
        assertEquals("WIFI", AndroidApi.GetNetStatusName());
        assertEquals("0", AndroidApi.GetNetType());
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("3G/GPRS", AndroidApi.GetNetStatusName());
        assertEquals("1", AndroidApi.GetNetType());
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("NO NETWORK", AndroidApi.GetNetStatusName());
        assertEquals("-1", AndroidApi.GetNetType());
    }

    @Test
    public void deviceIdIsEmptyWhenRefused() {
        AppActivity activity = AppActivityTest.start("42");
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("860000000000001");
        assertEquals("860000000000001", AndroidApi.getDeviceid());
        // Without the READ_PHONE_STATE permission the device id is an empty string and no
        // exception is thrown.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertEquals("", AndroidApi.getDeviceid());
    }

    @Test
    public void audioFocusIsTrueOnlyWhenGranted() {
        AppActivity activity = AppActivityTest.start("42");
        // Both muting and unmuting return true while focus requests are granted. A failed request,
        // or a null context, returns false.
        assertTrue(AndroidApi.muteAudioFocus(activity, true));
        assertTrue(AndroidApi.muteAudioFocus(activity, false));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertFalse(AndroidApi.muteAudioFocus(activity, true));
        assertFalse(AndroidApi.muteAudioFocus(null, true));
    }
}
