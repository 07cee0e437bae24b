/*
 * Robolectric test showing that DemoUtils.intiTestImg copies the bundled testImg.png to misdktest/
 * on external storage only when storage is mounted and no copy exists yet.
 */
package com.fenvelix.chess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DemoUtilsTest {

    @Test
    public void testImageIsCopiedOnlyToMountedStorageWhereAbsent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File copy = new File(Environment.getExternalStorageDirectory(), "misdktest/testImg.png");
        // With storage unmounted, no file is written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        DemoUtils.intiTestImg(context);
        assertFalse(copy.exists());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DemoUtils.intiTestImg(context);
        // Reads the source asset by a path relative to the module root, so the test must run with
        // that as its working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/testImg.png")),
                Files.readAllBytes(copy.toPath()));

        // Replaces the copy with one byte. The next call keeps that byte, which shows that an
        // existing file is never overwritten.
        Files.write(copy.toPath(), new byte[] {1});
        DemoUtils.intiTestImg(context);
        assertArrayEquals(new byte[] {1}, Files.readAllBytes(copy.toPath()));
    }
}
