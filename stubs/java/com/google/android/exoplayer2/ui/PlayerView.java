package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/** Stand-in for the playback engine's player view: it keeps its player; showController() shows its controls (its children). */
public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        // Only stored; the real view draws the player's video.
        this.player = player;
    }

    public void showController() {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setVisibility(VISIBLE);
        }
    }
}
