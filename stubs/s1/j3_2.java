/*
 * Static handlers, one per kind of player listener event, each taking the listener as its first
 * argument; every body is empty, so each call ignores all arguments and has no effect.
 */
package s1;

import java.util.List;

import p3.z_2;

/** Stand-in for the player library's listener defaults (minified name, not served here): each does nothing. */
public final class j3_2 {

    public static void a(h3_2.d_2 listener, u1.e_2 cueGroup) {
    }

    public static void b(h3_2.d_2 listener, h3_2.b_2 commands) {
    }

    public static void c(h3_2.d_2 listener, f3.f_2 metadata) {
    }

    public static void d(h3_2.d_2 listener, List list) {
    }

    public static void e(h3_2.d_2 listener, r_2 playbackException) {
    }

    public static void f(h3_2.d_2 listener, int deviceVolume, boolean deviceMuted) {
    }

    public static void g(h3_2.d_2 listener, h3_2 player, h3_2.c_2 events) {
    }

    public static void h(h3_2.d_2 listener, boolean b) {
    }

    public static void i(h3_2.d_2 listener, boolean isLoading) {
    }

    public static void j(h3_2.d_2 listener, boolean b) {
    }

    public static void k(h3_2.d_2 listener, a2_2 mediaItem, int reason) {
    }

    public static void l(h3_2.d_2 listener, f2_2 audioAttributes) {
    }

    public static void m(h3_2.d_2 listener, k2.a_2 metadata) {
    }

    public static void n(h3_2.d_2 listener, boolean playWhenReady, int reason) {
    }

    public static void o(h3_2.d_2 listener, g3_2 parameters) {
    }

    public static void p(h3_2.d_2 listener, int reason) {
    }

    public static void q(h3_2.d_2 listener, int state) {
    }

    public static void s(h3_2.d_2 listener, d3 error) {
    }

    public static void u(h3_2.d_2 listener, int repeatMode) {
    }

    public static void v(h3_2.d_2 listener, h3_2.e_2 oldPosition, h3_2.e_2 newPosition, int reason) {
    }

    public static void w(h3_2.d_2 listener) {
    }

    public static void x(h3_2.d_2 listener, int events) {
    }

    public static void y(h3_2.d_2 listener) {
    }

    public static void z(h3_2.d_2 listener, boolean b) {
    }

    public static void A(h3_2.d_2 listener, boolean shuffleModeEnabled) {
    }

    public static void B(h3_2.d_2 listener, int width, int height) {
    }

    public static void C(h3_2.d_2 listener, g4_2 timeline, int reason) {
    }

    public static void D(h3_2.d_2 listener, z_2 parameters) {
    }

    public static void F(h3_2.d_2 listener, t3.e0_2 videoSize) {
    }

    public static void G(h3_2.d_2 listener, float volume) {
    }
}
