/*
 * Unlike the library's view, useController starts false here, so G shows nothing until
 * setUseController(true), and the controller never shows or hides by itself.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import s1.h3_2;

/**
 * Stand-in for the player library's PlayerView (not served here): a FrameLayout inflated from the
 * layout, whose children are the controller's views. It holds the player and whether its
 * controller shows; it draws no video.
 */
public class PlayerView extends FrameLayout {

    private h3_2 player;
    private boolean useController;
    private boolean controllerShowing;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(h3_2 player) {
        this.player = player;
    }

    public h3_2 getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            controllerShowing = false;
        }
    }

    /** Whether the controller shows. */
    public boolean v() {
        return controllerShowing;
    }

    /** Shows the controller, if it is in use. */
    public void G() {
        if (useController) {
            controllerShowing = true;
        }
    }

    /** Pauses the video surface: there is none here. */
    public void A() {
    }

    /** Resumes the video surface: there is none here. */
    public void B() {
    }
}
