package s1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import p3.z_2;

/**
 * Stand-in for the player library's SimpleExoPlayer (minified name, not served here): it decodes
 * nothing, but keeps a player's state and reports each change of it to the listeners through the
 * main looper. Ended, errors and tracks come from the media: the host reports them to the listeners.
 */
public class w3_2 implements v_2 {

    public final List<h3_2.d_2> listeners = new CopyOnWriteArrayList<>();
    public a2_2 mediaItem;
    public int playbackState = 1;
    public boolean muted;
    private boolean playWhenReady;
    private long positionMs;
    private long positionTakenAt = SystemClock.elapsedRealtime();
    private z_2 parameters = new z_2();
    /**
     * Always empty here, since nothing is loaded; the real player fills its tracks from the media.
     */
    private final l4_2 tracks = new l4_2(new ArrayList<>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The builder. */
    public static final class a_2 {

        public a_2(Context context) {
        }

        /** Builds the player. */
        public w3_2 a() {
            return new w3_2();
        }
    }

    @Override
    public void o(a2_2 mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public void h() {
        setPlaybackState(2);
        // Reaches ready on the next main-looper turn without loading anything, whereas the real
        // player becomes ready only once its media has loaded.
        mainHandler.post(() -> {
            if (playbackState == 2) {
                setPlaybackState(3);
            }
        });
    }

    @Override
    public void k(h3_2.d_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void j() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void r(long positionMs) {
        this.positionMs = positionMs;
        positionTakenAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void f0() {
        r(Math.max(0, H() - 5000));
    }

    @Override
    public void d0() {
        r(H() + 15000);
    }

    @Override
    public long H() {
        return isPlaying() ? positionMs + SystemClock.elapsedRealtime() - positionTakenAt : positionMs;
    }

    @Override
    public boolean p() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == 3;
    }

    @Override
    public void stop() {
        setPlaybackState(1);
    }

    @Override
    public void a() {
        listeners.clear();
    }

    @Override
    public void T(boolean muted) {
        this.muted = muted;
    }

    @Override
    public z_2 a0() {
        return parameters;
    }

    @Override
    public void O(z_2 parameters) {
        this.parameters = parameters;
    }

    @Override
    public l4_2 L() {
        return tracks;
    }

    private void setPlayWhenReady(boolean playWhenReady) {
        r(H());
        this.playWhenReady = playWhenReady;
        report();
    }

    private void setPlaybackState(int playbackState) {
        r(H());
        this.playbackState = playbackState;
        report();
    }

    private void report() {
        boolean reportedPlayWhenReady = playWhenReady;
        int reportedState = playbackState;
        mainHandler.post(() -> {
            for (h3_2.d_2 listener : listeners) {
                listener.a0(reportedPlayWhenReady, reportedState);
            }
        });
    }
}
