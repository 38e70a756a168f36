/*
 * Renders one TitledValue as a card body when an instance is invoked inside composition. Padding,
 * spacing, colours and text styles are read through `.current` on the theme holders during each
 * call, so they follow whatever values the surrounding composition provides. The title sits above
 * a full-width row in which the subtitle and the stored value share one colour and one text style;
 * the subtitle is not stored but produced by calling describe() on the card.
 */
package app.batterycharging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.charging4.TitledValue
import app.screens2.StyledText
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults

/**
 * Body of a ZensaNia card: the title, then one row holding the subtitle and
 * the value. [cardIndex] is appended to each test tag.
 */
class ZensaNiaCardContent(
    val card: TitledValue,
    val cardIndex: Int,
) {
    /**
     * The invoke operator lets a caller compose the card as ZensaNiaCardContent(card, i)() rather
     * than through a separate function.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SurfaceStyle.style.current.padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            StyledText(
                text = card.title,
                modifier = Modifier
                    .testTag("zensania_card_title_$cardIndex"),
                style = TypographyDefaults.style.current.headlineLarge,
            )
            // SpaceBetween pins the subtitle to the start and the value to the end, and the small
            // top padding is the only gap between the title and this row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SurfaceStyle.style.current.small),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                StyledText(
                    text = card.describe(),
                    modifier = Modifier
                        .testTag("zensania_card_subtitle_$cardIndex"),
                    color = SemanticColorDefaults.style.current.onTertiary,
                    style = TypographyDefaults.style.current.bodyLarge,
                )
                // With cardIndex 3 this tag reads zensania_card_value_3, so two cards given the
                // same index end up with identical tags.
                StyledText(
                    text = card.value,
                    modifier = Modifier
                        .testTag("zensania_card_value_$cardIndex"),
                    color = SemanticColorDefaults.style.current.onTertiary,
                    style = TypographyDefaults.style.current.bodyLarge,
                )
            }
        }
    }
}
