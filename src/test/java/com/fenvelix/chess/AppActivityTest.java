/*
 * Robolectric test of AppActivity startup. Its start helper is reused by AndroidApiTest to begin
 * each test from a freshly started game with a chosen login outcome.
 */
package com.fenvelix.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.WindowManager.LayoutParams;

import com.fenvelix.chess.mi.MIPay;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Starts the game as Android does, with the SDK accepting uid's login, or refusing it for null. */
    static AppActivity start(String uid) {
        // Set before the activity is built because startup logs in through the shared SDK
        // singleton. The static uids are reset so that a previous test's login cannot stand in for
        // a failed one.
        MiCommplatform.getInstance().account = uid == null ? null : new MiAccountInfo(uid);
        AppActivity.Userid = null;
        AndroidApi.m_sUID = null;
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startSetsUpWindowBridgeAndLogin() {
        AppActivity activity = start("42");
        int wanted = LayoutParams.FLAG_TRANSLUCENT_STATUS | LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                | LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masks out other window flags, so only these three are required to be set.
        assertEquals(wanted, activity.getWindow().getAttributes().flags & wanted);
        assertSame(activity, AndroidApi.mainActivity);
        assertSame(activity, MIPay.m_MainActivity);
        assertEquals("42", AppActivity.Userid);
        assertEquals("42", AndroidApi.m_sUID);

        // A restart whose login fails leaves Userid null.
        start(null);
        assertNull(AppActivity.Userid);
    }
}
