/*
 * Lays out a full error screen in one column, with the scrollable error body on top and the action
 * buttons under it. The body's weight gives it all the height the buttons leave, so the buttons
 * stay at the bottom. Button test tags are built from the caller's tag.
 */
package app.ui.error

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.R
import app.compose3.rememberBackCallback
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.testTag
import ui.loadingcontent.ErrorUiState
import ui.loadingcontent.CarStatusRepository
import ui.loadingcontent.CustomErrorAction
import ui.loadingcontent.ErrorNoAction
import ui.loadingcontent.StandardErrorAction
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton

object ErrorUiComponents {
  val errorPadding: Modifier = Modifier.padding(horizontal = 24.dp)

  @Composable
  fun ColumnScope.showErrorActions(
    testTag: String,
    uiState: ErrorUiState,
    secondaryLabel: String,
    onCancel: () -> Unit,
    onMainCta: () -> Unit,
  ) {
    Spacer(Modifier.height(24.dp))
    // The main button appears only when its action is visible, but the cancel button below is
    // always drawn.
    if (uiState.mainCta.isVisible) {
      // Custom actions bring their own label, CarStatusRepository and StandardErrorAction both use
      // the retry string, and ErrorNoAction gets empty text.
      val mainCtaText: String = when (val mainCta = uiState.mainCta) {
        is CustomErrorAction -> mainCta.text
        CarStatusRepository -> stringResource(R.string.error_cta_retry)
        ErrorNoAction -> ""
        StandardErrorAction -> stringResource(R.string.error_cta_retry)
      }
      // With testTag "payment" this button is tagged "payment_error_main_cta".
      PrimaryButton(
        modifier = Modifier.padding(bottom = 16.dp)
          .align(Alignment.CenterHorizontally)
          .testTag(testTag.concat("_error_main_cta")),
        text = mainCtaText,
        onClick = onMainCta
      )
    }
    SecondaryButton(
      modifier = Modifier.padding(bottom = 32.dp)
        .align(Alignment.CenterHorizontally)
        .testTag(testTag.concat("_error_cancel_cta")),
      text = secondaryLabel,
      onClick = onCancel
    )
  }

  @Composable
  fun ColumnScope.showRetryButton(
    testTag: String,
    uiState: ErrorUiState,
  ) {
    // A weighted child is measured after the unweighted buttons, so the list fills only the
    // leftover height.
    val modifier = Modifier.fillMaxWidth().weight(1f, true)
    LazyColumn(modifier = modifier) {
      // Items are ErrorBodyContent kinds 0, 1 and 2, each lambda invoked at once, and only the
      // first item is keyed by the test tag.
      item(key = testTag) { ErrorBodyContent(uiState, 0)() }
      item { ErrorBodyContent(uiState, 1)() }
      item { ErrorBodyContent(uiState, 2)() }
    }
  }

  @Composable
  fun showErrorScreen(
    testTag: String,
    uiState: ErrorUiState,
    secondaryLabel: String = stringResource(R.string.error_cta_cancel),
    onCancel: () -> Unit = rememberBackCallback(),
    onMainCta: () -> Unit,
  ) {
    Column(
      modifier = Modifier.fillMaxSize(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      showRetryButton(testTag, uiState)
      showErrorActions(testTag, uiState, secondaryLabel, onCancel, onMainCta)
    }
  }

  private fun String.concat(suffix: String): String = this + suffix
}
