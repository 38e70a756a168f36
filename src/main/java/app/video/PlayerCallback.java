/*
 * No-argument callback bound to an ExoPlayer, whose kind picks one of two actions. Kind 0 calls
 * setPlaying(false) on the player. Any other kind returns a string built from the player's current
 * audio format name. Both branches cast the player to PlayerImpl, so a player of another type
 * makes the cast throw.
 */
package app.video;

import androidx.media3.exoplayer.ExoPlayer;

import background.BackgroundPlayer;

import kotlin.Unit;

import media.MediaFormat;

import player.PlayerImpl;

import query.QueryParamBuilder;

public final class PlayerCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ExoPlayer player;

    public PlayerCallback(ExoPlayer exoPlayer, int kind) {
        this.kind = kind;
        this.player = exoPlayer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BackgroundPlayer backgroundPlayer = (BackgroundPlayer) this.player;
                backgroundPlayer.getClass();
                ((PlayerImpl) backgroundPlayer).setPlaying(false);
                return Unit.INSTANCE;
            default:
                PlayerImpl playerImpl = (PlayerImpl) this.player;
                playerImpl.verifyAccess();
                MediaFormat format = playerImpl.audioFormat;
                // If no audio format is set, null is passed in place of a format name.
                return QueryParamBuilder.build("VideoPlayer: Audio Format: ", format != null ? format.formatName : null);
        }
    }
}
