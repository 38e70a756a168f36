package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * The rewards screens' footer for the "car in garage" campaign: asks the user to add a car to the
 * garage, the step that unlocks the loyalty programme's challenges.
 */
@Composable
fun CarInGarageContent(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().testTag("loyalty_car_in_garage")) {
        StyledText(
            text = stringResource(R.string.garage_add_car_title),
            modifier = Modifier.fillMaxWidth(),
            style = LocalTypography.current.headlineMedium,
        )
        StyledText(
            text = stringResource(R.string.garage_add_car_subtitle),
            modifier = Modifier.padding(top = LocalDimensions.current.small).fillMaxWidth(),
            style = LocalTypography.current.bodyMedium,
        )
    }
}
