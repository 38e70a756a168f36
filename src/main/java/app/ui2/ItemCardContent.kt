/*
 * Shows a booking screen in one of two layouts, picked by a variant number that only the two
 * secondary constructors set. The first constructor fills the padding, state and screen callbacks
 * and sets variant 0. The second fills the text fields and three callbacks and sets variant 1.
 * invoke() branches on that number and reads only the fields its constructor filled.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking2.ServiceBookingState
import app.screens2.OutlinedTextButton
import app.screens2.StyledText
import app.screens2.TextButton
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui9.ServiceDetailContactLinks
import app.ui9.ServiceDetailContent
import app.ui9.ServiceDetailEmptyState
import java.time.OffsetDateTime
import app.theme2.body
import app.theme2.bottomInset
import app.theme2.bottomSpacing
import app.theme2.sectionSpacing

// Variant 0 renders the service detail body, any other variant a clickable summary with action buttons.
class ItemCardContent private constructor(
    val variant: Int,
    val padding: PaddingValues?,
    val state: ServiceBookingState?,
    val onAction: (() -> Unit)?,
    val onClick: (() -> Unit)?,
    val onRetry: (() -> Unit)?,
    val onSelectPickup: ((OffsetDateTime) -> Unit)?,
    val onSelectAltPickup: ((OffsetDateTime) -> Unit)?,
    val onSelectNote: ((OffsetDateTime) -> Unit)?,
    val onConfirm: (() -> Unit)?,
    val heading: String?,
    val subtitle: String?,
    val note: String?,
    val extra: String?,
    val footer: String?,
    val caption: String?
) : @Composable () -> Unit {

    /**
     * Leaves every text field null, so this instance can only render the detail branch of
     * invoke().
     */
    constructor(
        padding: PaddingValues,
        state: ServiceBookingState,
        onAction: () -> Unit,
        onClick: () -> Unit,
        onRetry: () -> Unit,
        onSelectPickup: (OffsetDateTime) -> Unit,
        onSelectAltPickup: (OffsetDateTime) -> Unit,
        onSelectNote: (OffsetDateTime) -> Unit,
        onConfirm: () -> Unit
    ) : this(
        0, padding, state, onAction, onClick, onRetry, onSelectPickup, onSelectAltPickup, onSelectNote, onConfirm,
        null, null, null, null, null, null
    )

    /**
     * The parameter order differs from the stored field order. heading, extra, footer and caption
     * become clickable text that runs onAction. note labels the outlined button that runs onClick.
     * subtitle labels the text button that runs onRetry.
     */
    constructor(
        onAction: () -> Unit,
        note: String,
        onClick: () -> Unit,
        subtitle: String,
        onRetry: () -> Unit,
        heading: String,
        extra: String?,
        footer: String,
        caption: String
    ) : this(
        1, null, null, onAction, onClick, onRetry, null, null, null, null,
        heading, subtitle, note, extra, footer, caption
    )

    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {
                // As standalone statements, these assertions let Kotlin smart-cast padding and
                // state to non-null for the rest of the branch; the first constructor always
                // supplies both.
                padding!!
                state!!
                val dimens = LocalDimensions.current
                // The bottom padding subtracts the theme's bottomInset from the scaffold's bottom
                // padding and clamps at zero. For example, 80dp minus 24dp gives 56dp, and 16dp
                // minus 24dp gives 0dp. screenPadding is then added horizontally and again at the
                // bottom, so the two bottom paddings stack.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .padding(bottom = (padding.calculateBottomPadding() - dimens.bottomInset).coerceAtLeast(0.dp))
                        .padding(horizontal = LocalDimensions.current.screenPadding)
                        .padding(bottom = LocalDimensions.current.screenPadding)
                ) {
                    when {
                        // While loading, only the empty state appears, so neither the content nor
                        // the contact links get the callbacks.
                        state.isLoading -> ServiceDetailEmptyState()
                        else -> {
                            // The content is laid out above the contact links because the Column
                            // stacks children in call order.
                            ServiceDetailContent(state, onAction!!, onClick!!, onRetry!!)
                            ServiceDetailContactLinks(state, onSelectPickup!!, onSelectAltPickup!!, onSelectNote!!, onConfirm!!)
                        }
                    }
                }
            }
            else -> {
                // The outer column spans the full width to centre its children. The inner
                // clickable column wraps only the texts, so taps elsewhere do not run onAction.
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Column(
                        Modifier.clickable(onClick = onAction!!),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        StyledText(heading!!, style = LocalTypography.current.body)
                        // extra is the only text that may be null; when it is, nothing is drawn
                        // and the footer follows the heading directly.
                        extra?.let { StyledText(it, style = LocalTypography.current.body) }
                        StyledText(footer!!, style = LocalTypography.current.body)
                        StyledText(caption!!, style = LocalTypography.current.body)
                    }

                    Spacer(Modifier.height(LocalDimensions.current.sectionSpacing))
                    OutlinedTextButton(note!!, onClick!!)
                    // A blank subtitle skips both the spacer and the button, so no gap is left
                    // behind.
                    subtitle!!.takeIf { it.isNotBlank() }?.let {
                        Spacer(Modifier.height(LocalDimensions.current.itemSpacing))
                        TextButton(it, onRetry!!)
                    }
                    Spacer(Modifier.height(LocalDimensions.current.bottomSpacing))
                }
            }
        }
    }
}
