/*
 * Checks PlayerActivity by the same route the app takes. open builds MainActivity, sends a "play"
 * call with a one-item list from data, builds the player screen from the intent that call started,
 * and then idles the main looper. Each test then reads the player through w3_2's fields, calls its
 * first listener directly, presses remote keys or steps the activity lifecycle. It checks the
 * views, the player state and the calls recorded in dart.sentToDart.
 */
package com.ralsalia.gemshoppingnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import io.flutter.plugin.common.BinaryMessenger;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import s1.d3;
import s1.h3_2;
import s1.l4_2;
import s1.s1_2;
import s1.w3_2;
import util.ImageLoadTask;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private static final String STREAM = "http://127.0.0.1/stream.m3u8";
    /**
     * Set by open to the latest main screen's messenger; lastDartMethod and the sentToDart checks
     * read it.
     */
    private BinaryMessenger dart;

    private static String data(String type, String title, String image, String overlay) {
        return "[[{\"stream_url\":\"" + STREAM + "\",\"title\":\"" + title + "\",\"type\":\"" + type
                + "\",\"image_url\":\"" + image + "\",\"image_overlay\":\"" + overlay + "\"}]]";
    }

    /** Main screen, the Dart side's "play" call, then the player screen from the intent it starts. */
    private ActivityController<PlayerActivity> open(String data) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = main.S().j().k();
        dart.handleMessageFromDart("flutter.native/videoplayer", "play", data);
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Runs the work PlayerActivity posted during setup, so each test starts from the settled
        // screen.
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static w3_2 player(PlayerActivity activity) {
        return (w3_2) activity.player;
    }

    private static boolean press(PlayerActivity activity, int keyCode) {
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private String lastDartMethod() {
        // Throws IndexOutOfBoundsException when nothing has been sent yet.
        return dart.sentToDart.get(dart.sentToDart.size() - 1).method();
    }

    @Test
    public void playsTheStreamAndTellsDart() {
        PlayerActivity activity = open(data("vod", "Rubies", "", "")).get();
        w3_2 player = player(activity);
        // The single item's stream_url reaches the player, which is already playing after setup,
        // and "start" with null arguments is the only call sent to Dart.
        assertEquals(STREAM, player.mediaItem.uri);
        assertTrue(player.isPlaying());
        assertSame(player, activity.playerView.getPlayer());
        assertEquals(List.of(new BinaryMessenger.Call("flutter.native/videoplayer", "start", null)), dart.sentToDart);
    }

    @Test
    public void livestreamHidesTheControlsAndOtherTypesShowTheTitle() {
        PlayerActivity live = open(data("livestream", "Live", "", "")).get();
        // For a livestream none of these may be VISIBLE, so INVISIBLE and GONE both pass; exo_play
        // is not in this list.
        for (int id : new int[] {R.id.exo_progress, R.id.exo_repeat_toggle, R.id.exo_pause, R.id.exo_duration,
                R.id.exo_position, R.id.exo_controller, R.id.progressBar}) {
            assertTrue(live.findViewById(id).getVisibility() != View.VISIBLE);
        }
        // The title view stays empty even though the data gives "Live".
        assertEquals("", ((TextView) live.findViewById(R.id.title_shalom)).getText().toString());

        PlayerActivity vod = open(data("vod", "Rubies", "", "")).get();
        // A vod keeps these controls VISIBLE and shows its title.
        for (int id : new int[] {R.id.exo_progress, R.id.exo_repeat_toggle, R.id.exo_pause, R.id.exo_play,
                R.id.exo_position, R.id.exo_controller}) {
            assertEquals(View.VISIBLE, vod.findViewById(id).getVisibility());
        }
        assertEquals("Rubies", ((TextView) vod.findViewById(R.id.title_shalom)).getText().toString());
    }

    @Test
    public void livestreamOverlaysDownloadUnlessEmptyOrDummy() throws Exception {
        // A 4x4 PNG encoded once; the handler answers every path with these bytes and status 200.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system choose a free port, which is read back into base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            PlayerActivity live = open(data("livestream", "Live", base + "/a.png", base + "/b.png")).get();
            ImageView banner = live.findViewById(R.id.overlay_image);
            ImageView overlay = live.findViewById(R.id.overlay_image2);
            // Downloads finish on background threads and post their result to the main looper, so
            // the loop sleeps and idles until both views have a drawable or ten seconds pass.
            long deadline = System.currentTimeMillis() + 10000;
            while ((banner.getDrawable() == null || overlay.getDrawable() == null)
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                idle();
            }
            assertNotNull(banner.getDrawable());
            assertNotNull(overlay.getDrawable());

            Drawable loaded = overlay.getDrawable();
            // A URL that cannot be fetched makes the task return null; get() waits for
            // doInBackground and idle runs onPostExecute, after which the earlier drawable must
            // still be there.
            new ImageLoadTask("http://127.0.0.1:1/refused.png", overlay).execute().get();
            idle();
            assertSame(loaded, overlay.getDrawable());

            // Two cases that must load nothing: a livestream with an empty banner url and an
            // overlay ending /dummy.png, and a vod with both urls set.
            for (String skipped : new String[] {
                    data("livestream", "Live", "", base + "/dummy.png"), data("vod", "Rubies", base + "/a.png", base + "/b.png")}) {
                PlayerActivity activity = open(skipped).get();
                // There is no drawable to wait for here, so a fixed 300 ms pause gives any
                // download that did start time to land before the check.
                Thread.sleep(300);
                idle();
                assertNull(((ImageView) activity.findViewById(R.id.overlay_image)).getDrawable());
                assertNull(((ImageView) activity.findViewById(R.id.overlay_image2)).getDrawable());
            }
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop(0);
        }
    }

    @Test
    public void playerReportsShowLoadingRetryOnErrorAndCloseAtTheEnd() {
        PlayerActivity activity = open(data("vod", "Rubies", "", "")).get();
        w3_2 player = player(activity);
        // The first registered listener is taken as PlayerActivity's and called directly: a0 with
        // playWhenReady and a state, E with an error.
        h3_2.d_2 listener = player.listeners.get(0);
        View loading = activity.findViewById(R.id.progressBar);
        // State 2 makes progressBar VISIBLE and state 3 makes it INVISIBLE.
        listener.a0(true, 2);
        assertEquals(View.VISIBLE, loading.getVisibility());
        listener.a0(true, 3);
        assertEquals(View.INVISIBLE, loading.getVisibility());

        // An error with a cause sets the state to 2 at once; something posted to the main looper
        // then brings it to 3 on idle.
        listener.E(new d3(new IOException("network")));
        assertEquals(2, player.playbackState);
        idle();
        assertEquals(3, player.playbackState);
        // The state is reset to 1 before each of four errors with no cause, and it is still 1
        // after the last, so that error left the state alone.
        for (int error = 0; error < 4; error++) {
            player.playbackState = 1;
            listener.E(new d3(null));
        }
        assertEquals(1, player.playbackState);

        // State 4 stops the player back to 1, removes every listener and finishes the screen.
        listener.a0(true, 4);
        assertEquals(1, player.playbackState);
        assertTrue(player.listeners.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remoteKeysControlThePlayer() {
        PlayerActivity activity = open(data("vod", "Rubies", "", "")).get();
        w3_2 player = player(activity);
        // DPAD_CENTER is reported as handled and toggles play and pause; resuming sends "resume"
        // to Dart.
        assertTrue(press(activity, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(player.isPlaying());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(player.isPlaying());
        assertEquals("resume", lastDartMethod());

        // Only G sets the controller showing, and only while useController is on, so v() turning
        // true shows PlayerActivity enabled the controller.
        assertFalse(activity.playerView.v());
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(activity.playerView.v());
        press(activity, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertFalse(player.isPlaying());

        // VOLUME_MUTE flips the activity's flag and the player's together, and a second press
        // restores both.
        press(activity, KeyEvent.KEYCODE_VOLUME_MUTE);
        assertTrue(activity.muted);
        assertTrue(player.muted);
        press(activity, KeyEvent.KEYCODE_VOLUME_MUTE);
        assertFalse(activity.muted);
        assertFalse(player.muted);

        // From 60000 ms, DPAD_LEFT goes to 45000, MEDIA_REWIND to 40000 and DPAD_RIGHT to 55000:
        // steps of 15000 for the d-pad and 5000 for rewind.
        player.r(60000);
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(45000, player.H());
        press(activity, KeyEvent.KEYCODE_MEDIA_REWIND);
        assertEquals(40000, player.H());
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(55000, player.H());
        // From 2000 ms a 15000 ms step back would pass zero; no position is asserted, only that
        // the press does not throw.
        player.r(2000);
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);

        // A key the activity does not use returns false and leaves the screen open.
        assertFalse(press(activity, KeyEvent.KEYCODE_A));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backSendsThePlayedTimeAndReleasesThePlayer() throws Exception {
        PlayerActivity activity = open(data("vod", "Rubies", "", "")).get();
        w3_2 player = player(activity);
        // Wall-clock time passes, so the playedTime in the "stop" call sent on BACK is at least 1.
        Thread.sleep(1500);
        assertTrue(press(activity, KeyEvent.KEYCODE_BACK));
        BinaryMessenger.Call stop = dart.sentToDart.get(dart.sentToDart.size() - 1);
        assertEquals("stop", stop.method());
        assertTrue((Integer) ((Map<?, ?>) stop.arguments()).get("playedTime") >= 1);
        assertEquals(1, player.playbackState);
        assertTrue(player.listeners.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restartsFromFiveSecondsBeforeTheStopAndPlaysANewIntentsItem() {
        ActivityController<PlayerActivity> controller = open(data("vod", "Rubies", "", ""));
        PlayerActivity activity = controller.get();
        // Paused at 12000 ms, stopping the activity sets the player to null, and restarting builds
        // a new one 5000 ms earlier, at 7000.
        activity.player.pause();
        activity.player.r(12000);
        controller.pause().stop();
        assertNull(activity.player);
        controller.restart();
        assertEquals(7000, activity.player.H());
        // From 3000 ms the same step back would be negative, so the next player starts at 0, and
        // the restart sends "start" again.
        activity.player.r(3000);
        // Kept so that, after destroy, the timer from this run can be checked as well as the
        // current one.
        Timer first = activity.countdownTimer;
        controller.stop().restart();
        assertEquals(0, activity.player.H());
        assertEquals("start", lastDartMethod());

        String other = data("vod", "Emeralds", "", "").replace(STREAM, "http://127.0.0.1/other.m3u8");
        // A new intent with another stream_url switches the player to that item once the activity
        // resumes.
        controller.resume().pause().newIntent(new Intent(activity, PlayerActivity.class).putExtra("data", other)).resume();
        assertEquals("http://127.0.0.1/other.m3u8", player(activity).mediaItem.uri);
        controller.pause().stop().destroy();
        for (Timer timer : new Timer[] {first, activity.countdownTimer}) {
            // Timer.schedule throws IllegalStateException once a Timer is cancelled or its thread
            // has ended, so destroy must have stopped both.
            assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1));
        }
    }

    @Test
    public void tracksChangeLogsEachFormat() {
        PlayerActivity activity = open(data("vod", "Rubies", "", "")).get();
        // One supported video/avc track, passed to the listener's J, must log "trackFormat
        // video/avc" under tag STATE; the two spaces are part of the expected text.
        s1_2 format = new s1_2();
        format.m = "video/avc";
        l4_2 tracks = new l4_2(List.of(new l4_2.a_2(new s1_2[] {format}, new boolean[] {true})));
        player(activity).listeners.get(0).J(tracks);
        assertTrue(ShadowLog.getLogsForTag("STATE").stream().anyMatch(log -> log.msg.equals("trackFormat  video/avc")));
    }
}
