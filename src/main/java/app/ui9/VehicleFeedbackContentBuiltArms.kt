@file:JvmName("VehicleFeedbackContent")
package app.ui9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.feedback.FeedbackCategory
import app.screens2.ItemListSection
import app.textfield.ListItemData
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import java.io.PrintWriter
import java.io.StringWriter

// VehicleFeedbackContent.kt's functions that callers build (the file is left out of the build: its feedback screen,
// called by no file that the start reaches, is written against composer-level helpers, sheet effects and icon buttons
// under made-up names and classes declared nowhere): the category sheet's list (pelvilio's ScreenSlotContent) and the
// stack trace text (RetryInterceptor, the widget's labels). The category list is the original's on the public API:
// the sheet's title, then one row a category (None left out).

/** A category's label on the feedback form's category sheet. */
val FeedbackCategory.titleRes: Int
    get() = when (this) {
        FeedbackCategory.None -> R.string.car_feedback_category
        FeedbackCategory.Exterior -> R.string.car_feedback_category_exterior
        FeedbackCategory.Interior -> R.string.car_feedback_category_interior
        FeedbackCategory.Infotainment -> R.string.car_feedback_category_infotainment
        FeedbackCategory.OnlineConnectivity -> R.string.car_feedback_category_online_connectivity
        FeedbackCategory.ChargingAndDriving -> R.string.car_feedback_category_charging_and_driving
        FeedbackCategory.AssistanceSystems -> R.string.car_feedback_category_assistance_systems
        FeedbackCategory.EngineAndTransmission -> R.string.car_feedback_category_engine_and_transmission
        FeedbackCategory.Others -> R.string.car_feedback_category_others
    }

@Composable
fun CategoryList(onCategorySelected: (FeedbackCategory) -> Unit) {
    // None is left out of the list, so the sheet never offers it. None only appears as the initial
    // unselected value, which keeps submit disabled until the user picks a real category.
    val items = FeedbackCategory.entries.filter { it != FeedbackCategory.None }.map { category ->
        ListItemData(primaryText = stringResource(category.titleRes), onClick = { onCategorySelected(category) })
    }
    Box(modifier = Modifier.padding(start = LocalDimensions.current.small, top = LocalDimensions.current.small)) {
        Text(text = stringResource(R.string.car_feedback_category), style = LocalTypography.current.titleSmall)
    }
    Spacer(Modifier.height(LocalDimensions.current.extraSmall))
    ItemListSection(items, Modifier.padding(bottom = LocalDimensions.current.large), false, 0.0f)
}

fun stackTraceToString(throwable: Throwable): String {
    val sw = StringWriter(256)
    val pw = PrintWriter(sw, false)
    throwable.printStackTrace(pw)
    // The writer is created without auto-flush, so flushing before toString is needed to make sure
    // nothing is left in the PrintWriter.
    pw.flush()
    return sw.toString()
}
