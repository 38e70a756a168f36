/*
 * Zero-argument callback that calls VehicleScreens2.togglePlayback with the captured player and
 * state holder, then returns Unit.
 */
package app.playback.bindings;

import kotlin.Unit;

import androidx.media3.exoplayer.ExoPlayer;

import app.ui9.VehicleScreens2;

import androidx.compose.runtime.MutableState;

public final class PlayerStateAction implements kotlin.jvm.functions.Function0 {
    /**
     * Both switch branches make the same call, so the value of kind has no effect on what happens.
     */
    public final int kind;
    public final ExoPlayer player;
    /**
     * Handed to togglePlayback together with the player on each call.
     */
    public final MutableState stateHolder;

    public PlayerStateAction(ExoPlayer player, MutableState stateHolder, 
            int kind) {
        this.kind = kind;
        this.player = player;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                VehicleScreens2.togglePlayback(player, stateHolder);
                return Unit.INSTANCE;
            default:
                VehicleScreens2.togglePlayback(player, stateHolder);
                return Unit.INSTANCE;
        }
    }
}
