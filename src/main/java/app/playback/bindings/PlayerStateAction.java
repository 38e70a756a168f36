package app.playback.bindings;

import Xt.D_2;

import androidx.media3.exoplayer.ExoPlayer;

import app.ui9.VehicleScreens2;

import u0.W_2;

/**
 * No-argument action that toggles playback using the captured player and state holder; both kinds
 * do the same thing.
 */
public final class PlayerStateAction implements mu.a_2 {
    public final int kind;
    public final ExoPlayer player;
    public final W_2 stateHolder;

    public PlayerStateAction(ExoPlayer player, W_2 stateHolder, 
            int kind) {
        this.kind = kind;
        this.player = player;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The state holder is passed along so the toggle can update the shared playback
                // state together with the player.
                VehicleScreens2.togglePlayback(player, stateHolder);
                return D_2.a;
            default:
                VehicleScreens2.togglePlayback(player, stateHolder);
                return D_2.a;
        }
    }
}
