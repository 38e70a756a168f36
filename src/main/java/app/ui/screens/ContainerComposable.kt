/*
 * Shows the open data licences section inside a single column laid out from the top and the start
 * edge. Invoking the object as a composable draws it, so callers must call it from within a
 * composition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui10.OpenDataLicencesSection

internal object ContainerComposable {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OpenDataLicencesSection()
        }
    }
}
