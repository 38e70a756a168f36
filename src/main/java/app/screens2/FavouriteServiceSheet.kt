/*
 * Draws a service favourite's sheet as a full-width padded column with one secondary button, which
 * passes its tap straight to the caller's onOpenDetail.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.theme2.LocalDimensions

/** A service favourite's sheet: its one action opens the service's detail ([onOpenDetail]). */
@Composable
fun SectionList(onOpenDetail: () -> Unit) {
    // The padding is read from the theme's LocalDimensions, so it follows the spacing of whichever
    // theme is active.
    Column(modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.padding)) {
        // The testTag gives UI tests a fixed handle on this button that does not depend on the
        // localised label text.
        SecondaryButton(
            text = stringResource(R.string.favourites_sheet_service_detail),
            onClick = onOpenDetail,
            modifier = Modifier.fillMaxWidth().testTag("favourite_sheet_service_detail"),
        )
    }
}
