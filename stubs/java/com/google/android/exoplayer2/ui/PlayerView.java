package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.b.a.n0;

/** Stand-in for the playback engine's player view: it keeps its player; f() shows its controls (its children). */
public class PlayerView extends FrameLayout {
    private n0 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(n0 player) {
        this.player = player;
    }

    public void f() {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setVisibility(VISIBLE);
        }
    }
}
