package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;
import app.ui9.VehicleScreens2;

/**
 * The video player's play/pause overlay (VehicleScreens2.PlayerPlayPauseOverlay) for code that holds the composer
 * itself (SettingsItemRenderer's player body), in the compiled call's argument order.
 */
public final class PlayerOverlayCalls {
    private PlayerOverlayCalls() {
    }

    public static void PlayerPlayPauseOverlay(ExoPlayer player, MutableState<Boolean> isPlaying, Composer composer, int changed) {
        VehicleScreens2.PlayerPlayPauseOverlay(player, isPlaying, composer, changed);
    }
}
