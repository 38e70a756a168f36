/*
 * Draws a full-screen column on the theme background with a title, a description and a caption row
 * with an icon, all taken from string and drawable resources. Spacing comes from
 * ThemeUtils.getSpacing(), and the caller's PaddingValues supplies only the bottom inset. The top
 * padding is zero. Callers must invoke it from within a composition.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui10.PainterImage
import app.screens2.StyledText
import app.screens2.ThemeUtils
import theme.TypographyLocals
import app.theme2.captionText
import androidx.compose.ui.res.painterResource
import app.R
import androidx.compose.ui.res.stringResource
import app.theme2.screenHorizontal

object ContentScreenComposable {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Spacing values are read once and reused for the horizontal insets and the gaps between
        // the texts.
        val theme = ThemeUtils.getSpacing()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = ThemeUtils.currentColors().background,
                    shape = RectangleShape,
                )
                .padding(
                    start = theme.screenHorizontal,
                    top = 0.dp,
                    end = theme.screenHorizontal,
                    bottom = paddingValues.calculateBottomPadding(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            StyledText(
                text = stringResource(R.string.dashboard_guest_card_parking_finished_title),
                style = TypographyLocals.LocalTypography.current.title(),
                modifier = Modifier.padding(top = theme.large),
            )
            StyledText(
                text = stringResource(R.string.dashboard_guest_card_parking_finished_description1),
                style = TypographyLocals.LocalTypography.current.body(),
                modifier = Modifier.padding(top = theme.medium),
            )
            // Caption and icon sit side by side, separated by the theme's small spacing and
            // aligned at their tops.
            Row(
                modifier = Modifier.padding(top = theme.medium),
                horizontalArrangement = Arrangement.spacedBy(theme.small),
                verticalAlignment = Alignment.Top,
            ) {
                StyledText(
                    text = stringResource(R.string.dashboard_guest_card_parking_finished_description2),
                    style = TypographyLocals.LocalTypography.current.caption(),
                    color = ThemeUtils.currentColors().captionText,
                )
                PainterImage(painterResource(R.drawable.ic_guest_quicktip), null)
            }
        }
    }
}
