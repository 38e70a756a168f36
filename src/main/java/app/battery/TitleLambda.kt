/*
 * Renders a centered title from a string resource in a Row, optionally clickable, with its color
 * read from a State. invoke builds the modifier chain first and then draws the styled text.
 */
package app.battery

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui9.padModifier

class TitleLambda(
        @param:StringRes val resId: Int,
        val onClick: (() -> Unit)?,
        val enabled: Boolean,
        val color: State<Color>,
) {

        @Composable
        operator fun invoke() {
            // padModifier comes first, with the resource id. The padding follows clickable, so the
            // padded area also responds to clicks.
            val modifier = Modifier.Companion.padModifier(
                    resId)
                    .let { 
                        // clickable is added only when onClick is given; enabled then decides
                        // whether clicks fire, and without onClick it has no effect.
                        if (onClick != null) 
                            it.clickable(
                                enabled = enabled,
                                onClick = onClick
                            ) 
                        else it 
                    }
                    .padding(
                            start = LocalDimensions.current.medium,
                            top = LocalDimensions.current.extraSmall,
                            end = LocalDimensions.current.medium,
                            bottom = LocalDimensions.current.extraSmall
                    )

            Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                val titleText = stringResource(resId)
                // color.value is read during composition, so a change to that State recomposes the
                // text.
                StyledText(
                        text = titleText,
                        color = color.value,
                        style = LocalTypography.current.bodyMedium
                )
            }
        }
}
