/*
 * Gives a runnable entry point and the looper helper that the other tests use to wait. start
 * builds and sets up the activity, then polls after every main-looper task, collecting the newest
 * Toast and counting finished lines until enough reports have come. It then prints them.
 * runMainLooper lets work posted to the main looper run, in order, while the caller's condition is
 * checked between tasks.
 */
package com.rallemex.nlecloudlibrary;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine: runs MainActivity in Robolectric, its host here, against the
 * server given as -Dserver, and prints what tv_show shows and the text of every Toast.
 * mvn -B -q test -Dtest=StartApp -Dserver=http://127.0.0.1:1508
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** The login and the eight steps after it each report a line or a Toast. */
    private static final int REPORTS = 9;
    /**
     * A wall-clock limit for one runMainLooper wait. When it passes, the wait simply returns and
     * the caller's own checks decide the outcome.
     */
    private static final long TIME_LIMIT_MS = 15000;

    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("server", System.getProperty("server", "http://127.0.0.1:1508"));
        TextView show = Robolectric.buildActivity(MainActivity.class, intent).setup().get().findViewById(R.id.tv_show);
        List<String> toasts = new ArrayList<>();
        runMainLooper(() -> {
            // Each check records at most one entry, always the latest Toast text, so the list
            // grows by one per check until it matches the count.
            if (ShadowToast.shownToastCount() > toasts.size()) {
                toasts.add(ShadowToast.getTextOfLatestToast());
            }
            // The -1 limit keeps the trailing empty piece, so subtracting one counts only
            // newline-terminated lines. For example, "1.a\n2.b\n" splits into 3 pieces, which is 2
            // lines, and an unfinished last line isn't counted yet.
            int lines = show.getText().toString().split("\n", -1).length - 1;
            // The wait stops once lines and Toasts add up to 9, or as soon as a Toast has come
            // while tv_show has no finished line.
            return lines + toasts.size() >= REPORTS || lines == 0 && !toasts.isEmpty();
        });
        System.out.print(show.getText());
        for (String toast : toasts) {
            System.out.println("Toast: " + toast);
        }
    }

    /** Runs the main looper's tasks one at a time until done says so or the time limit passes. */
    public static void runMainLooper(BooleanSupplier done) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + TIME_LIMIT_MS;
        // done is checked before every task, so a condition that is already true runs nothing.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // With no task due, it sleeps 10 ms so that other threads can post work, instead of
            // spinning.
            if (looper.isIdle()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early, the same as running out of time.
                    return;
                }
            } else {
                // Tasks run one at a time so that done is re-checked between them.
                looper.runOneTask();
            }
        }
    }
}
