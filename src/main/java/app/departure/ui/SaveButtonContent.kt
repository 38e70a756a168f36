package app.departure.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.charging.ui2.ChargingScreenState
import app.screens2.PrimaryButton
import app.theme2.LocalDimensions

/**
 * The departure timer screen's bottom bar content, which [BlockLambda] (any kind but 0) shows in an animated box: the
 * save button, enabled while [state] allows saving, calling [onSave]. [kind] is the merged lambda's kind (its one
 * caller builds 0). Invoked as the box's composable content: (composer, changed).
 */
class SaveButtonContent(
    private val state: ChargingScreenState,
    private val onSave: () -> Unit,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            PrimaryButton(
                text = stringResource(R.string.departure_planner_save),
                onClick = onSave,
                modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
                enabled = state.isSaveEnabled,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
