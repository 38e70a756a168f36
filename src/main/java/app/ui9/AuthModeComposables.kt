/*
 * Renders a settings section with a label, a headline and a switch bound to AuthModeUiState, and
 * reports user input as AuthModeEvent values through a callback. ChangeAuthModeContent places that
 * section and an accent button inside WeightedRowLayout, and chooses a markdown help text from
 * uiState.enabled. The composables keep no state of their own: each change goes out through
 * onEvent or event and comes back as a new uiState. Two standalone helpers convert a hex string to
 * bytes and resolve a style attribute to a resource id.
 */
@file:JvmName("AuthModeComposables")
package app.ui9

import app.textfield.TextLabel
import app.R
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.textfield.Switch
import privorio.authmode.AuthModeEvent
import privorio.authmode.AuthModeUiState

/**
 * Splits the string into two-character chunks and parses each one as base 16, so "0aFF" gives 10
 * and 255, and 255 wraps to -1 as a signed Byte. An odd-length string leaves a final one-digit
 * chunk, and any non-hex character makes toInt throw NumberFormatException.
 */
fun hexStringToBytes(hexString: String): ByteArray =
    hexString
        .chunked(2)
        .map { hex -> hex.uppercase().toInt(16).toByte() }
        .toByteArray()

@Composable
fun PrivorioChangeAuthModeSection(
    modifier: Modifier,
    uiState: AuthModeUiState,
    onEvent: (AuthModeEvent) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        TextLabel(modifier = Modifier, text = stringResource(R.string.NPLG_Text_2))
        Spacer(modifier = Modifier.height(8.dp))
        TextHeadline(modifier = Modifier, text = stringResource(R.string.UILIB_Text_Status_Neutral))
        Spacer(modifier = Modifier.height(32.dp))
        // onClick sends a whole new state with enabled flipped, while onCheckedChange sends only
        // the new Boolean. Keying remember on uiState and onEvent rebuilds the click lambda when
        // either changes, so the flip always starts from the current state.
        Switch(
            title = stringResource(R.string.RFID),
            checked = uiState.enabled,
            onClick = remember(uiState, onEvent) { { onEvent(AuthModeEvent.Updated(uiState.copy(enabled = !uiState.enabled))) } },
            onCheckedChange = remember(onEvent) { { updateEnabled: Boolean -> onEvent(AuthModeEvent.EnabledChanged(updateEnabled)) } },
            modifier = Modifier.testTag("privorio_change_auth_mode_switch"),
            false,
        )
    }
}

@Composable
fun ChangeAuthModeContent(
    uiState: AuthModeUiState,
    event: (AuthModeEvent) -> Unit,
) {
    // The section gets the 16 dp padded modifier from WeightedRowLayout and the button gets the 20
    // dp one. header is null here, and WeightedRowLayout never reads it.
    WeightedRowLayout(
        header = null,
        first = { PrivorioChangeAuthModeSection(it, uiState, event) },
        second = {
            AccentButton(
                modifier = it,
                title = stringResource(R.string.ubi_delete_card_core_name),
                enabled = true,
                onClick = { event(AuthModeEvent.AlertClick) },
            )
        },
        button = {
            MarkdownText(
                modifier = Modifier.fillMaxWidth(),
                markdown =
                    if (uiState.enabled) {
                        // The help text follows uiState.enabled, so it changes once a new state
                        // arrives after a switch event.
                        stringResource(R.string.CNCT_Text_36)
                    } else {
                        stringResource(R.string.voicemail_v2_alias_help_dialog_label)
                    },
            )
        },
    )
}

/**
 * Stacks [first] and [second] in a column with a weighted spacer between them;
 * [button] is placed after the column.
 */
@Composable
fun WeightedRowLayout(
    header: (@Composable () -> Unit)?,
    first: @Composable ((Modifier) -> Unit),
    second: @Composable ((Modifier) -> Unit),
    button: @Composable (() -> Unit),
) {
    Column {
        first(Modifier.padding(horizontal = 16.dp))
        // The weight 1f spacer takes all free height in the Column, which pushes second and its 32
        // dp gap to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        second(Modifier.padding(horizontal = 20.dp))
        Spacer(modifier = Modifier.height(32.dp))
    }
    button()
}

fun resolveResourceIdAttr(
    context: Context,
    attr: Int,
): Int {
    // Resolves attr against the Animation_Activity style resource. Index 0 below matches the
    // single-element attribute array.
    val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
    // getResourceId returns -1 when the attribute is absent or is not a resource reference, so
    // callers have to check for -1.
    val resid = array.getResourceId(0, -1)
    // recycle hands the TypedArray back to the system, so it must run after the read and the array
    // must not be used afterwards.
    array.recycle()
    return resid
}
