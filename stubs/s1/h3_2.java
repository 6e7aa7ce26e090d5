/*
 * Declares only the calls and listener events this app uses. Unlike the library's listener, whose
 * methods default to doing nothing, every d_2 method here is abstract, so an implementer must
 * define all of them.
 */
package s1;

import java.util.List;

import p3.z_2;

/** Stand-in for the player library's Player interface (minified name, not served here): the calls this app makes. */
public interface h3_2 {

    /** Sets the media item. */
    void o(a2_2 mediaItem);

    /** Prepares the media. */
    void h();

    /** Adds a listener. */
    void k(d_2 listener);

    /** Plays. */
    void j();

    void pause();

    /** Seeks to a position in ms. */
    void r(long positionMs);

    /** Seeks back. */
    void f0();

    /** Seeks forward. */
    void d0();

    /** The position in ms. */
    long H();

    /** Whether it plays when ready. */
    boolean p();

    boolean isPlaying();

    void stop();

    /** Releases the player. */
    void a();

    /** Sets the muted flag. */
    void T(boolean muted);

    /** The track-selection parameters. */
    z_2 a0();

    /** Sets the track-selection parameters. */
    void O(z_2 parameters);

    /** The current tracks. */
    l4_2 L();

    /** Available commands. */
    final class b_2 {
    }

    /** A set of events. */
    final class c_2 {
    }

    /** A position. */
    final class e_2 {
    }

    /** The listener; j3_2 holds its empty default methods. */
    interface d_2 {
        void a0(boolean playWhenReady, int playbackState);

        void E(d3 error);

        void C(boolean isLoading);

        void H(boolean isPlaying);

        void I();

        void S(boolean b);

        void p0(r_2 playbackException);

        void J(l4_2 tracks);

        void M(float volume);

        void P(int reason);

        void U(g4_2 timeline, int reason);

        void V(h3_2 player, c_2 events);

        void Y(int deviceVolume, boolean deviceMuted);

        void i(g3_2 parameters);

        void p(List list);

        void d0();

        void e0(b_2 commands);

        void h0(boolean playWhenReady, int reason);

        void q0(u1.e_2 cueGroup);

        void y(k2.a_2 metadata);

        void b(boolean shuffleModeEnabled);

        void r0(boolean isLoading);

        void D(int repeatMode);

        void L(f2_2 audioAttributes);

        void t(int events);

        void l0(e_2 oldPosition, e_2 newPosition, int reason);

        void Z(z_2 parameters);

        void o0(a2_2 mediaItem, int reason);

        void d(f3.f_2 metadata);

        void n(t3.e0_2 videoSize);

        void A(int state);

        void m0(d3 error);

        void n0(int width, int height);
    }
}
