package app.departure.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The inside of a departure planner card: the setting's title, its current value and a
 * description under them; the column carries [testTag], its texts the tag with "_title",
 * "_value" and "_description".
 */
@Composable
fun DepartureCardContent(testTag: String, value: String, title: String, description: String) {
    val dimensions = LocalDimensions.current
    Column(modifier = Modifier.fillMaxWidth().padding(dimensions.medium).testTag(testTag)) {
        StyledText(
            text = title,
            modifier = Modifier.testTag(testTag + "_title"),
            style = LocalTypography.current.bodyLarge,
        )
        StyledText(
            text = value,
            modifier = Modifier.padding(top = dimensions.small).testTag(testTag + "_value"),
            style = LocalTypography.current.headlineMedium,
        )
        StyledText(
            text = description,
            modifier = Modifier.padding(top = dimensions.small).testTag(testTag + "_description"),
            color = LocalSemanticColors.current.onTertiary,
            style = LocalTypography.current.bodyMedium,
        )
    }
}
