/*
 * Checks the two hand-offs before the player screen. The splash screen starts MainActivity and
 * finishes. A Dart call on the videoplayer channel opens PlayerActivity only when its method is
 * "play", and its argument is copied unchanged into the "data" extra.
 */
package com.ralsalia.gemshoppingnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainActivityAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dartPlayCallOpensPlayerWithTheData() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getInstance returns the activity just built, so this is main's own messenger.
        BinaryMessenger dart = MainActivity.getInstance().S().j().k();
        // Any other method starts nothing, so no intent is queued.
        dart.handleMessageFromDart("flutter.native/videoplayer", "pause", "[]");
        assertNull(shadowOf(main).getNextStartedActivity());

        // MainActivity does not parse the payload, so even "[[{}]]" passes through as it is.
        dart.handleMessageFromDart("flutter.native/videoplayer", "play", "[[{}]]");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("[[{}]]", next.getStringExtra("data"));
    }
}
