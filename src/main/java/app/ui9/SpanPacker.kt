package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults

/**
 * One row of the Privorio settings: its [title], the current [value] under it when there is one,
 * and the drawable [iconRes] at its end (0: no icon). A click anywhere on the row runs [onClick];
 * [testTag] names the row for UI tests.
 */
@Composable
fun PrivorioItemContent(title: String, value: String?, testTag: String, iconRes: Int = 0, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp).testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = TypographyDefaults.style.current.bodyLarge)
            if (value != null) {
                Text(
                    text = value,
                    style = TypographyDefaults.style.current.bodyMedium,
                    color = SemanticColorDefaults.style.current.tertiary,
                )
            }
        }
        if (iconRes != 0) {
            Image(painter = painterResource(iconRes), contentDescription = null)
        }
    }
}

/** payToFuelSummaryError (app.navigation4 ScreenRoute 6, this file class's SpanScreen): the fueling notice, PayToFuelNoticeScreen. */
@Composable
fun SpanScreen(): Unit = PayToFuelNoticeScreen()
