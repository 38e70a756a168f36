/*
 * Listener on the player that copies each float it receives in g straight to speedControl. When i
 * receives 4, it resets the shared state holder to false and drives the player through a fixed
 * sequence of calls, and it ignores all other values.
 */
package app.playback.bindings;

import Aa.z0_2;

import X2.N_2;

import androidx.media3.exoplayer.ExoPlayer;

import e3.E_2;

import androidx.compose.runtime.MutableState;
import u0.a0_2;

public final class PlayerStateListener implements N_2 {
    public final MutableState stateHolder;
    public final a0_2 speedControl;
    public final ExoPlayer player;

    public PlayerStateListener(MutableState stateHolder, 
            a0_2 speedControl, ExoPlayer player) {
        this.stateHolder = stateHolder;
        this.speedControl = speedControl;
        this.player = player;
    }

    @Override
    public final void g(float f) {
        this.speedControl.g(f);
    }

    @Override
    public final void i(int i) {
        // State 4: clear the flag, publish the player's current value and rewind to position 0.
        if (i == 4) {
            this.stateHolder.setValue(Boolean.FALSE);
            ExoPlayer player = this.player;
            // The same player object is cast to both E_2 and z0_2, so it must be an instance of
            // each or a ClassCastException follows.
            E_2 playerImpl = (E_2) player;
            playerImpl.d1();
            // d1() runs before r1 is read, so speedControl receives the field as it stands after
            // that call.
            float value = playerImpl.r1;
            this.speedControl.g(value);
            z0_2 basePlayer = (z0_2) player;
            basePlayer.g0(0L, ((E_2) basePlayer).w0(), false);
            ((E_2) basePlayer).R0(false);
        }
    }
}
