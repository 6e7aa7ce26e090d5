/*
 * Drives one session from start to end and prints what a user would see. The splash screen starts
 * MainActivity, and a "play" call taken from the play property opens PlayerActivity. Each name in
 * the keys property is then pressed in turn, with the player's state printed after every press.
 * Finally, every call the app sent back to the Dart side is listed, whether or not any playing
 * happened.
 */
package com.ralsalia.gemshoppingnetwork;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import s1.w3_2;

/**
 * The start: runs the app with Robolectric as its host, from the launcher, and does the Dart
 * side's part. mvn -B test -Dtest=Launch [-Dplay=JSON] [-Dkeys=DPAD_CENTER,BACK]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: SplashActivity, finished " + splash.isFinishing());
        // Built from the intent the splash screen started, so the main screen gets the same intent
        // it would get after a real launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        System.out.println("screen: MainActivity");
        // S, j and k lead to the messenger that MainActivity's handler was set on, so
        // handleMessageFromDart below reaches that handler.
        BinaryMessenger dart = main.S().j().k();
        String play = System.getProperty("play");
        if (play != null) {
            // The handler starts PlayerActivity; with no play property, no player screen opens and
            // only the calls sent to Dart are printed.
            dart.handleMessageFromDart("flutter.native/videoplayer", "play", play);
            PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            System.out.println("screen: PlayerActivity");
            // Overlay downloads run through AsyncTask's pool, so the loop waits until the
            // completed count catches up with the submitted count, meaning none is queued or
            // running.
            ThreadPoolExecutor downloads = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            while (downloads.getCompletedTaskCount() < downloads.getTaskCount()) {
                Thread.sleep(20);
            }
            // Runs the onPostExecute callbacks that the finished downloads posted to the main
            // looper, so the overlay images are set before they are printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("title: " + ((TextView) screen.findViewById(R.id.title_shalom)).getText());
            for (int id : new int[] {R.id.exo_progress, R.id.exo_repeat_toggle, R.id.exo_play, R.id.exo_pause,
                    R.id.exo_duration, R.id.exo_position, R.id.exo_controller, R.id.progressBar, R.id.overlay_image,
                    R.id.overlay_image2}) {
                View view = screen.findViewById(id);
                // ImageViews report whether a drawable was set; other views report only whether
                // they are VISIBLE, so INVISIBLE and GONE both print "hidden".
                System.out.println(view.getResources().getResourceEntryName(id) + ": "
                        + (view instanceof ImageView ? ((ImageView) view).getDrawable() != null ? "image" : "empty"
                        : view.getVisibility() == View.VISIBLE ? "visible" : "hidden"));
            }
            printPlayer(screen);
            String keys = System.getProperty("keys", "");
            // An empty or unset property gives no presses; split on an empty string would give one
            // empty name instead.
            for (String key : keys.isEmpty() ? new String[0] : keys.split(",")) {
                // Each name gets the KEYCODE_ prefix, so DPAD_CENTER becomes KEYCODE_DPAD_CENTER;
                // only a down event is sent, with no matching up event.
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.keyCodeFromString("KEYCODE_" + key)));
                // Runs whatever the key posted to the main looper before the state is printed.
                shadowOf(Looper.getMainLooper()).idle();
                System.out.print("key " + key + " -> ");
                printPlayer(screen);
                System.out.println("screen closed: " + screen.isFinishing());
            }
        }
        for (BinaryMessenger.Call call : dart.sentToDart) {
            System.out.println("dart received: " + call.method() + " " + call.arguments());
        }
    }

    private static void printPlayer(PlayerActivity screen) {
        // Cast to w3_2 to reach the mediaItem, playbackState and muted fields, which the h3_2
        // interface does not declare.
        w3_2 player = (w3_2) screen.player;
        System.out.println("player: uri " + player.mediaItem.uri + ", state " + player.playbackState + ", playing "
                + player.isPlaying() + ", position " + player.H() + " ms, muted " + player.muted);
    }
}
