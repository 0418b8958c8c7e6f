/*
 * Runs MainActivity against a CloudServer started once for the class on a free port. It then
 * drives the main looper until tv_show holds nine lines, checks a few of those lines, and checks
 * that no Toast was shown.
 */
package com.rallemex.nlecloudlibrary;

import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 takes a free port; the test reads the real one back through getAddress.
        server = CloudServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void showsEachStepFromTheServer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("server", "http://127.0.0.1:" + server.getAddress().getPort());
        TextView show = Robolectric.buildActivity(MainActivity.class, intent).setup().get().findViewById(R.id.tv_show);
        // split("\n") without a limit drops trailing empty pieces, so this waits for nine
        // non-empty lines. If StartApp's time limit passes first, the wait just returns and the
        // asserts below report the text.
        StartApp.runMainLooper(() -> show.getText().toString().split("\n").length == 9);

        String text = show.getText().toString();
        assertTrue(text, text.startsWith("1.登录成功\n"));
        assertTrue(text, text.contains("4.传感器值:26.5\n"));
        assertTrue(text, text.contains("5.执行器名称:风扇  size:3\n"));
        assertTrue(text, text.contains("8.传感器值:1\n"));
        // Counts every Toast shown during this test; none is allowed.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
