/*
 * Draws parts of a fueling-session screen from one FuelingState and one click callback. Variant 1
 * wraps a fresh variant-0 instance in AnimatedVisibility. The default variant lays out either an
 * empty-state message or a lazy session list, depending on whether the state has items.
 */
package app.koin2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.components.EmptySpace
import app.dispatch5.FuelingState
import app.fuel.FuelingSession
import app.lists.SessionListLambda
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui10.ActiveSessionCard
import app.screens2.StyledText
import resources.localizedString

// Screen content parts; variant 0 is the animated active session, 1 the list item around it, any other the scaffold body
class ScreenContentLambda(
    private val currentState: FuelingState,
    private val onSessionClick: (FuelingSession) -> Unit,
    private val variant: Int
) {

    /**
     * scope is typed Any because each variant receives something different. Variant 1 passes its
     * AnimatedVisibility scope on to variant 0, which ignores it, while the default variant casts
     * it to PaddingValues.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                val session = currentState.activeSession
                // A null active session draws nothing, so variant 0 emits no UI.
                if (session != null) {
                    ActiveSessionCard(session, onSessionClick)
                }
            }
            // Visibility follows the same null check as variant 0, so the card animates in and out
            // as activeSession changes.
            1 -> AnimatedVisibility(visible = currentState.activeSession != null) {
                ScreenContentLambda(currentState, onSessionClick, 0)(this)
            }
            else -> {
                // Any scope other than PaddingValues throws a ClassCastException here.
                val paddingValues = scope as PaddingValues
                // Only the top inset is applied; the other sides of the padding are ignored.
                Column(
                    modifier = Modifier
                        .padding(top = paddingValues.calculateTopPadding())
                        .background(LocalSemanticColors.current.background, RectangleShape)
                        .fillMaxSize()
                ) {
                    // The two spacers each have weight 1 with fill, so they split the leftover
                    // height evenly and the message sits vertically centred.
                    if (currentState.items.isEmpty()) {
                        EmptySpace(Modifier.weight(1f, true))
                        StyledText(
                            text = localizedString(2131888822),
                            style = LocalTypography.current.body,
                            modifier = Modifier
                                .padding(horizontal = LocalDimensions.current.horizontalPadding)
                                .align(Alignment.CenterHorizontally)
                        )
                        EmptySpace(Modifier.weight(1f, true))
                    } else {
                        // Keyed on both the state and the callback, so the list content is rebuilt
                        // only when one of them changes.
                        val content = remember(currentState, onSessionClick) {
                            SessionListLambda(24, currentState, onSessionClick)
                        }
                        LazyColumn(content = content)
                    }
                }
            }
        }
    }
}
