/*
 * Draws the scrollable body of a screen from one PaymentMethodsState, then lays any dialogs the
 * state asks for on top. The parent calls the object with its PaddingValues. The column shows, in
 * order, the billing address, the card section, the add-card button and an animated bottom button.
 * Spacers between them use theme sizes. The state's flags decide the overlays, each on its own:
 * isLoading, error and a non-null licensePlate each add one dialog, so two or three can show at
 * once.
 */
package app.koin2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.components.BottomActionButton
import app.dispatch5.PaymentMethodsState
import app.screens2.ComposeHelpers
import app.screens2.GuestUserScreens
import app.theme2.LocalColors
import app.theme2.LocalDimensions
import app.ui10.CardScreens
import app.ui10.DialogScreens2
import app.ui9.AnimatedBox

/**
 * Each callback is passed to exactly one child or dialog. The state is read afresh on each call to
 * invoke, so a new state needs a new instance or a recomposition of the caller.
 */
class ContentLayout(
    private val state: PaymentMethodsState,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onHelpAction: () -> Unit,
    private val onDismissAction: () -> Unit,
    private val onSelectLink: (String) -> Unit,
    private val onEditLink: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onReset: () -> Unit,
    private val onSwitch: () -> Unit,
    private val onItemClick: (String) -> Unit,
    private val onBack: () -> Unit,
    private val bottomContent: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    /**
     * The opt-in is needed for testTagsAsResourceId, which exposes the test tags of this subtree
     * as resource ids.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Background comes before padding, so the padded margin is painted too. From paddingValues
        // only the top inset is used; the sides use the theme padding, and no bottom padding is
        // applied.
        Column(
            modifier = Modifier
                .background(LocalColors.current.background, RectangleShape)
                .padding(
                    start = LocalDimensions.current.padding,
                    top = paddingValues.calculateTopPadding(),
                    end = LocalDimensions.current.padding
                )
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .semantics { testTagsAsResourceId = true }
        ) {
            Spacer(Modifier.height(LocalDimensions.current.spacingLarge))
            // The state is passed whole as well as its address field, and onReset goes to this
            // item.
            BillingAddressItem(state, state.address, onReset)
            Spacer(Modifier.height(LocalDimensions.current.spacingMedium))
            // deleteWarningVisible goes both here and to the add-card button, so one flag drives
            // both.
            PaymentCardsSection(state.deleteWarningVisible, onSwitch, onItemClick, onEditLink, state.paymentCards)
            Spacer(Modifier.height(LocalDimensions.current.spacingMedium))
            AddCardButton(state.title, state.deleteWarningVisible, onBack)
            // Pushes the bottom content to the end of the column.
            Spacer(Modifier.weight(1f))
            // This keeps at least a large gap above the button when the content is tall enough
            // that the weighted spacer collapses to zero.
            Spacer(Modifier.height(LocalDimensions.current.spacingLarge))
            AnimatedBox {
                // The bottomContent callback is used as the click handler, not as composable
                // content.
                BottomActionButton(onClick = bottomContent)
            }
        }
        if (state.isLoading) {
            // The dialog's two buttons map to onPrimaryAction and onSecondaryAction.
            CardScreens.ConfirmDialog(onPrimaryAction, onSecondaryAction)
        }
        if (state.error) {
            // The confirm action goes to onHelpAction and the dismiss action to onDismissAction.
            // All four texts are string resources fetched by id.
            ComposeHelpers.AlertDialog(
                GuestUserScreens.stringResource(2131888740),
                GuestUserScreens.stringResource(2131888739),
                onHelpAction,
                GuestUserScreens.stringResource(2131886785),
                onDismiss = onDismissAction,
                dismissText = GuestUserScreens.stringResource(2131886786)
            )
        }
        // Copying the property into a local lets the null check smart-cast it to non-null for the
        // dialog call.
        val licensePlate = state.licensePlate
        if (licensePlate != null) {
            DialogScreens2.ConfirmDialog(licensePlate, onSelectLink, onEditLink, onRetry)
        }
    }
}
