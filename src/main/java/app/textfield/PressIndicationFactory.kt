@file:Suppress("DEPRECATION_ERROR")

package app.textfield

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.isActive
import app.theme2.SemanticColorDefaults

/**
 * One shared Indication object. Per-component state lives in each remembered instance.
 */
object PressIndicationFactory : Indication {

    @Composable
    override fun rememberUpdatedInstance(
        interactionSource: InteractionSource
    ): IndicationInstance {
        val isPressed = remember { mutableStateOf(false) }

        // Only Press events are collected. Releases and cancels are ignored, so the overlay ends
        // on the timeout rather than on release.
        val pressed = interactionSource
            .interactions
            .filterIsInstance<PressInteraction.Press>()
            .collectAsState(initial = null)


        // Each new press shows the overlay for a short moment
        pressed.value?.let {
            // Keyed on the press object, so a new press cancels the running effect and restarts
            // the 200 ms window.
            LaunchedEffect(it) {
                isPressed.value = true

                delay(200L)

                if (isActive) {
                    isPressed.value = false
                }
            }
        }

        val color = SemanticColorDefaults.style().inverseOnSurface

        // Remembered with the colour as key, so a new colour gives a new overlay. Because
        // isPressed is shared state, later updates still show.
        return remember(color) {
            PressOverlay(
                isPressed = isPressed,
                color = color
            )
        }
    }
}
