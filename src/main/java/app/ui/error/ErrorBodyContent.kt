/*
 * Builds one section of an error screen's body as a composable lambda, so nothing is drawn until
 * the caller invokes it. The caller picks the section by number, and each section reads text from
 * an ErrorUiState and styles it with the current theme typography and semantic colors.
 */
package app.ui.error

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.R
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.loadingcontent.ErrorUiState
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults

// kind 0: error label, message and icon; 1: description section; anything else: details section.
fun ErrorBodyContent(
  uiState: ErrorUiState,
  kind: Int,
): @Composable () -> Unit = {
      when (kind) {
        0 -> {
          // Label and message stack on the left and the error icon sits to their right, both
          // centered vertically.
          Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
          ) {
            // Weight 1f gives the text column all the width the icon leaves, which keeps the icon
            // at the row's end.
            Column(Modifier.weight(1f)) {
              val title = stringResource(R.string.error_label, "")
              Text(
                text = title,
                style = TypographyDefaults.style.current.bodyLarge.copy(color = SemanticColorDefaults.style.current.tertiary)
              )
              Text(
                text = uiState.message,
                style = TypographyDefaults.style.current.bodyLarge.copy(color = SemanticColorDefaults.style.current.onTertiary)
              )
            }
            // The icon has no content description and is tinted with the same tertiary color as
            // the label above.
            val icon = painterResource(R.drawable.ic_error_24dp)
            val tint = SemanticColorDefaults.style.current.tertiary
            Image(
              painter = icon,
              contentDescription = null,
              colorFilter = ColorFilter.tint(tint)
            )
          }
        }
        1 -> {
            // Heading above body text with 8dp between them; the details section below repeats
            // this layout.
            Column(Modifier) {
              val description = stringResource(R.string.error_description)
              Text(
                text = description,
                style = TypographyDefaults.style.current.headlineLarge,
                modifier = Modifier.padding(bottom = 8.dp)
              )
              Text(
                text = uiState.description,
                style = TypographyDefaults.style.current.bodyMedium
              )
            }
          }
        else -> {
          // Reached for every kind other than 0 and 1, such as the 2 passed by showRetryButton,
          // and also for any negative number.
          Column(Modifier) {
            val details = stringResource(R.string.error_details)
            Text(
              text = details,
              style = TypographyDefaults.style.current.headlineLarge,
              modifier = Modifier.padding(bottom = 8.dp)
            )
            Text(
              text = uiState.details,
              style = TypographyDefaults.style.current.bodyMedium
            )
          }
        }
    }
}
