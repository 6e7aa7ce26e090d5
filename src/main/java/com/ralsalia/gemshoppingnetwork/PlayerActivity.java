/*
 * Plays one stream in a PlayerView, taking its URL, title, type and two image URLs from a JSON
 * string extra named data, and passes start, resume and stop to channel.c. startPlayback builds a
 * fresh player and its listener on each start, and releasePlayer tears it down after saving where
 * to resume. Which lifecycle pair drives them depends on the API level: onResume and onPause up to
 * M, onStart and onStop above it. The exact type livestream hides seeking and position controls
 * and may load overlay images, while other types show the controls and title. A one-second timer
 * counts playedSeconds, and onKeyDown maps remote and D-pad keys to playback, seeking and volume.
 */
package com.ralsalia.gemshoppingnetwork;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;

import util.ImageLoadTask;
import util.PlayerDataSourceFactory;

import f3.f_2;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p3.z_2;

import r3.h0_2;

import s1.a2_2;
import s1.d3;
import s1.f2_2;
import s1.g3_2;
import s1.g4_2;
import s1.h3_2;
import s1.j3_2;
import s1.l4_2;
import s1.r_2;
import s1.s1_2;
import s1.v_2;
import s1.w3_2;

import t3.e0_2;

import x6.k_2;

public class PlayerActivity extends AppCompatActivity {


    private h0_2 dataSourceFactory;


    PlayerView playerView;
    /**
     * Replaced by a new instance on each startPlayback and set to null only by releasePlayer;
     * onResume treats null as the signal to start again, and the mute and seek keys in onKeyDown
     * call it directly.
     */
    v_2 player;
    ImageView overlayImage;
    ImageView overlayImageTwo;

    /**
     * Incremented once per timer tick and never reset, so it keeps counting across every restart
     * of playback within this activity instance; onBackPressed reports it as playedTime.
     */
    int playedSeconds = 0;
    /**
     * Cancelled in onBackPressed and onDestroy, and replaced by each startPlayback, so that one
     * task ticks at a time.
     */
    Timer countdownTimer = new Timer();

    /**
     * Both are filled by saveResumePosition during releasePlayer; resumePosition starts at 0, so
     * the first startPlayback passes 0 to player.r and later starts pass the value saved by the
     * last release.
     */
    private boolean wasPlaying;
    private long resumePosition;
    private Handler uiHandler = new Handler();
    private View loadingView;
    private View seekBar;
    private View repeatToggle;
    private View playButton;
    private View pauseButton;
    private View durationView;
    private View positionView;
    private View controllerView;

    /**
     * Overwritten by each startPlayback from the JSON extra; if parsing fails before a key is
     * read, the earlier value or the empty string stays, and an empty streamType takes the
     * non-livestream branch.
     */
    String title = "";
    String streamType = "";
    String overlayUrl = "";


    /**
     * Built during field initialization, so MainActivity.getInstance() must already return an
     * instance when this activity is constructed, or the chained S() call throws.
     */
    k_2 channel = new k_2(MainActivity.getInstance().S().j().k(), "flutter.native/videoplayer");
    /**
     * Counts player errors since the last state 3 report; the E callback compares it before
     * incrementing.
     */
    private int retryCount = 0;
    Boolean muted = false;
    float volume = 0;

    /**
     * Records the rewind target while the player still exists, which is why releasePlayer calls it
     * before nulling player; a value of 3000 from player.H() gives 0 rather than -2000, and 65000
     * gives 60000.
     */
    private void saveResumePosition() {
        if (playerView == null || player == null) {
            return;
        }

        wasPlaying = player.p();
        resumePosition = Math.max(0, player.H() - 5000); // 5s rewind
    }

    /**
     * Reads the intent extra, wires views and a new player with its listener, seeks to
     * resumePosition and sends start; it returns true whenever it completes, and a parse failure
     * still goes on with an empty stream URL.
     */
    protected boolean startPlayback() {
        String streamUrl = "";
        String bannerUrl = "";
        try {
            // The extra must be an array whose first element is an array whose first element is an
            // object, such as
            // [[{"stream_url":..,"title":..,"type":..,"image_url":..,"image_overlay":..}]];
            // getString throws on a missing key, so every key read after it is skipped.
            String json = this.getIntent().getStringExtra("data");
            JSONArray jsonArray = new JSONArray(json);
            JSONArray innerArray = (JSONArray) jsonArray.get(0);
            JSONObject item = (JSONObject) innerArray.get(0);
            streamUrl = item.getString("stream_url");
            title = item.getString("title");
            streamType = item.getString("type");

            bannerUrl = item.getString("image_url");
            overlayUrl = item.getString("image_overlay");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The banner needs a non-empty URL without the substring dummy and a type equal to
        // livestream with exact case, whereas the overlay check below ignores case, so a type of
        // LiveStream loads only the second image while the controls below take the non-livestream
        // branch.
        if (!bannerUrl.isEmpty() && !bannerUrl.contains("dummy") && streamType.equals("livestream")) {
            overlayImage = findViewById(R.id.overlay_image);
            ImageLoadTask imageLoader = new ImageLoadTask(bannerUrl, findViewById(R.id.overlay_image));
            imageLoader.execute();
        }
        if (!overlayUrl.isEmpty() && !overlayUrl.contains("dummy") && streamType.equalsIgnoreCase("livestream")) {
            overlayImageTwo = findViewById(R.id.overlay_image2);
            ImageLoadTask imageLoader = new ImageLoadTask(overlayUrl, findViewById(R.id.overlay_image2));
            imageLoader.execute();
        }


        // The controls are looked up inside playerView, so the layout set in onCreate must supply
        // these IDs; a missing one leaves its field null and the setVisibility calls below throw.
        playerView = findViewById(R.id.exoplayerView);

        dataSourceFactory = new PlayerDataSourceFactory();
        // A new player is built on every call and the field is replaced without touching the
        // previous one, so releasePlayer has to run before playback is started again.
        player = new w3_2.a_2(this).a();
        loadingView = playerView.findViewById(R.id.progressBar);
        seekBar = playerView.findViewById(R.id.exo_progress);
        repeatToggle = playerView.findViewById(R.id.exo_repeat_toggle);
        playButton = playerView.findViewById(R.id.exo_play);
        pauseButton = playerView.findViewById(R.id.exo_pause);
        durationView = playerView.findViewById(R.id.exo_duration);
        positionView = playerView.findViewById(R.id.exo_position);
        controllerView = playerView.findViewById(R.id.exo_controller);

        TextView titleView = playerView.findViewById(R.id.title_shalom);

        // Only the exact type livestream hides seeking, repeat, pause, duration, position and the
        // whole controller and leaves the title unset; any other type shows them and the title,
        // leaving duration and loading visibility as they were.
        if (streamType.equals("livestream")) {

            Log.d("STATE", "here push livestream");
            seekBar.setVisibility(View.INVISIBLE);
            repeatToggle.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.INVISIBLE);
            durationView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.GONE);
            positionView.setVisibility(View.GONE);
            controllerView.setVisibility(View.INVISIBLE);
        } else {
            Log.d("STATE", "here push other");
            seekBar.setVisibility(View.VISIBLE);
            repeatToggle.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.VISIBLE);
            positionView.setVisibility(View.VISIBLE);
            controllerView.setVisibility(View.VISIBLE);
            titleView.setText(title);


        }
        playerView.setUseController(true);


        a2_2 mediaItem = a2_2.f(streamUrl);

        player.o(mediaItem);

        player.h();
        player.O(player.a0().B().A());

        // The print comes before the increment, so on a first start the first tick, one second
        // after scheduling, prints -1 and leaves playedSeconds at 1.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                System.out.println("Countdown: " + (playedSeconds - 1));

                playedSeconds++;
            }
        };

        // The old timer is cancelled before being replaced, since a cancelled Timer cannot take
        // new tasks and an uncancelled one would keep ticking beside the new one, doubling the
        // count.
        countdownTimer.cancel();
        countdownTimer = new Timer();
        countdownTimer.schedule(task, 1000, 1000);

        player.k(new h3_2.d_2() {
            @Override
            public void a0(boolean playWhenReady, int playbackState) {
                // 2: buffering
                if (playbackState == 2) {
                    playerView.setKeepScreenOn(true);
                    loadingView.setVisibility(View.VISIBLE);

                } else {
                    playerView.setKeepScreenOn(true);
                    loadingView.setVisibility(View.INVISIBLE);

                }
                // 3: ready, so errors are retried again
                if (playbackState == 3) {
                    retryCount = 0;
                }
                if (playbackState == 10) {
                    Log.d("STATE", "Error happen" + retryCount);
                }
                // 4: playback ended
                if (playbackState == 4) {
                    Log.d("STATE", "Error ended");
                    // Any exception from the calls here is swallowed, and if one is thrown
                    // finish() is skipped.
                    try {
                        if (null != playerView.getPlayer()) {
                            playerView.getPlayer().stop();
                            playerView.getPlayer().a();
                        }
                        finish();
                    } catch (Exception ignored) {
                    }
                }
            }

            // The first three errors since the player was last ready call player.h() again; a
            // later one leaves it stopped.
            @Override
            public void E(d3 error) {
                Log.d("STATE", "Error Occured" + retryCount);

                // retryCount is read before it is incremented, so the errors seen with 0, 1 and 2
                // retry, and the one seen with 3 and every later one do not.
                if (retryCount < 3) {
                    Log.d("STATE", "Error retrying");
                    player.h();
                }

                retryCount++;

            }

            // This and the other overrides below, except J, pass this and their arguments
            // unchanged to a static method of j3_2 and add no behavior of their own.
            @Override
            public void C(boolean e) {
                j3_2.j(this, e);
            }

            @Override
            public void H(boolean b) {
                j3_2.h(this, b);
            }

            @Override
            public void I() {
                j3_2.y(this);
            }

            @Override
            public void S(boolean b) {
                j3_2.z(this, b);
            }

            @Override
            public void p0(r_2 playbackException) {
                j3_2.e(this, playbackException);
            }

            // Only logs: for every track group it walks indexes 0 to f - 1, prints several format
            // fields and the support flag of each track, then logs player.L().
            @Override
            public void J(l4_2 tracks) {
                Log.d("STATE", "tracks Occured " + tracks.c());

                for (l4_2.a_2 trackGroup : tracks.c()) {
                    for (int i = 0; i < trackGroup.f; i++) {
// Individual track information.
                        boolean isSupported = trackGroup.j(i);
                        s1_2 trackFormat = trackGroup.d(i);
                        Log.d("STATE", "trackFormat  " + trackFormat.m);
                        Log.d("STATE", "trackFormat  " + trackFormat.n);
                        Log.d("STATE", "trackFormat  " + trackFormat.g);
                        Log.d("STATE", "trackFormat  " + trackFormat.h);
                        Log.d("STATE", "trackFormat  " + trackFormat.w);
                        Log.d("STATE", "trackFormat  " + trackFormat.v);
                        Log.d("STATE", "trackFormat  " + trackFormat.p);
                        Log.d("STATE", "----------------------------------------" + isSupported);
                    }
                }
                Log.d("STATE", "tracks Occured " + player.L());
            }

            @Override
            public void M(float volume) {
                j3_2.G(this, volume);
            }

            @Override
            public void P(int reason) {
                j3_2.p(this, reason);
            }

            @Override
            public void U(g4_2 timeline, int reason) {
                j3_2.C(this, timeline, reason);
            }

            @Override
            public void V(h3_2 eventPlayer, h3_2.c_2 events) {
                j3_2.g(this, eventPlayer, events);
            }

            @Override
            public void Y(int deviceVolume, boolean deviceMuted) {
                j3_2.f(this, deviceVolume, deviceMuted);
            }

            @Override
            public void i(g3_2 parameters) {
                j3_2.o(this, parameters);
            }

            @Override
            public void p(List list) {
                j3_2.d(this, list);
            }

            @Override
            public void d0() {
                j3_2.w(this);
            }

            @Override
            public void e0(h3_2.b_2 commands) {
                j3_2.b(this, commands);
            }

            @Override
            public void h0(boolean playWhenReady, int reason) {
                j3_2.n(this, playWhenReady, reason);
            }

            @Override
            public void q0(u1.e_2 cueGroup) {
                j3_2.a(this, cueGroup);
            }

            @Override
            public void y(k2.a_2 metadata) {
                j3_2.m(this, metadata);
            }

            @Override
            public void b(boolean shuffleModeEnabled) {
                j3_2.A(this, shuffleModeEnabled);
            }

            @Override
            public void r0(boolean isLoading) {
                j3_2.i(this, isLoading);
            }

            @Override
            public void D(int repeatMode) {
                j3_2.u(this, repeatMode);
            }

            @Override
            public void L(f2_2 audioAttributes) {
                j3_2.l(this, audioAttributes);
            }

            @Override
            public void t(int events) {
                j3_2.x(this, events);
            }

            @Override
            public void l0(h3_2.e_2 oldPosition, h3_2.e_2 newPosition, int reason) {
                j3_2.v(this, oldPosition, newPosition, reason);
            }

            @Override
            public void Z(z_2 params) {
                j3_2.D(this, params);
            }

            @Override
            public void o0(a2_2 mediaItem, int reason) {
                j3_2.k(this, mediaItem, reason);
            }

            @Override
            public void d(f_2 metadata) {
                j3_2.c(this, metadata);
            }

            @Override
            public void n(e0_2 videoSize) {
                j3_2.F(this, videoSize);
            }

            @Override
            public void A(int state) {
                j3_2.q(this, state);
            }

            @Override
            public void m0(d3 error) {
                j3_2.s(this, error);
            }

            @Override
            public void n0(int width, int height) {
                j3_2.B(this, width, height);
            }
        });

        // Seek, start and the channel message come after the listener is added, and the view is
        // attached last; start is sent on every call, including restarts after a release.
        player.r(resumePosition);
        player.j();
        channel.c("start", null);
        playerView.setPlayer(player);

        return true;
    }

    /**
     * Does nothing until startPlayback has set playerView; saveResumePosition runs after the pause
     * but before player is nulled, since it returns early once player is null, and the view is
     * detached so it holds no released player.
     */
    protected void releasePlayer() {
        if (playerView != null) {
            if (player != null) {
                player.pause();
                saveResumePosition();
                player.stop();
                player.a();
                player = null;
            }
            playerView.setPlayer(null);
        }
    }

    /**
     * Sends stop with playedTime set to the seconds counted so far, after cancelling the timer so
     * the count stops growing; the KEYCODE_BACK case in onKeyDown also lands here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed(); // Allows default back button behavior

        Log.d("STATE", "onBackPressed ended");

        countdownTimer.cancel();
        HashMap<String, Object> arguments = new HashMap<>();

        arguments.put("playedTime", playedSeconds);
        channel.c("stop", arguments);

        if (player != null) {
            player.stop();
            player.a();
        }


        finish();

    }


    /**
     * Only sets the layout that startPlayback searches and builds a dialog whose OK button stops
     * the view's player if it has one and finishes; playback begins from onStart or onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        AlertDialog alertDialog = new AlertDialog.Builder(PlayerActivity.this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("cant play right now !");
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (null != playerView.getPlayer()) {
                    playerView.getPlayer().stop();
                    playerView.getPlayer().a();
                }
                finish();
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        countdownTimer.cancel();
    }

    /**
     * Every listed key is consumed and returns true without reaching super, and any other key
     * returns whatever super.onKeyDown returns; several cases first call playerView.G() when
     * playerView.v() is false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = true;

        Log.d("STATE", "we are here");

        // instance audio manager
        AudioManager audioManager = (AudioManager) getApplicationContext()
                .getSystemService(AUDIO_SERVICE);

        switch (keyCode) {

            // The centre key alone also toggles; both keys send resume through the channel only
            // when starting playback, never when pausing.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (!playerView.v()) {
                    playerView.G();
                }
                // falls through to toggle playback
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                assert playerView.getPlayer() != null;
                if (playerView.getPlayer().isPlaying()) {
                    playerView.getPlayer().pause();
                } else {
                    playerView.getPlayer().j();
                    channel.c("resume", null);
                }
            }
            break;
            // Each press flips muted and gives the system stream and player.T the same on or off
            // value, starting with mute since muted begins false.
            case KeyEvent.KEYCODE_VOLUME_MUTE:

                muted = !muted;
                if (muted) {
                    audioManager.adjustVolume(AudioManager.ADJUST_MUTE, AudioManager.FLAG_PLAY_SOUND);
                    player.T(true);
                } else {
                    audioManager.adjustVolume(AudioManager.ADJUST_UNMUTE, AudioManager.FLAG_PLAY_SOUND);
                    player.T(false);
                }

                break;
            // handle volume down if KEY_VOLUME_DOWN event is triggered
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                break;
            // handle volume up if KEY_VOLUME_UP event is triggered
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (!playerView.v()) {
                    playerView.G();
                }
                break;
            // Left calls f0() three times per press, while rewind calls it once; right and
            // fast-forward both call d0() once.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (!playerView.v()) {
                    playerView.G();
                }
                player.f0();
                player.f0();
                player.f0();
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (!playerView.v()) {
                    playerView.G();
                }
                player.f0();
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (!playerView.v()) {
                    playerView.G();
                }
                player.d0();

                break;
            case KeyEvent.KEYCODE_BACK:

                onBackPressed();
                break;

            default:

                // if default is not handled, leave it  without disrupting flow of
                // other running process
                isHandled = false;
                break;

        }

        return isHandled || super.onKeyDown(keyCode, event);
    }

    /**
     * Releases the current player, saving its resume point, and swaps in the new intent so the
     * next startPlayback reads the new data extra; with player now null, the following onResume
     * starts playback on any API level.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("STATE", "onNewIntent ended");

        releasePlayer();
        setIntent(intent);

    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d("STATE", "onPause ended");

        // Up to API 23 the player lives between onResume and onPause; above it onStart and onStop
        // own it instead, so only one pair acts on a given device.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.A();
            }
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d("STATE", "onResume ended");


        // Above API 23 this starts playback only when player is null, such as after onNewIntent
        // released it, since onStart has otherwise already started it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            startPlayback();

            if (playerView != null) {
                playerView.B();
            }
        }


    }

    /**
     * Only the superclass state is saved; resumePosition and playedSeconds are not, so a recreated
     * activity starts both from 0.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.d("STATE", "onStart ended");

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            startPlayback();

            if (playerView != null) {
                playerView.B();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // The mirror of onPause above API 23: the player is released here, saving the resume point
        // used by the next onStart.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.A();
            }
            releasePlayer();
        }
    }
}
