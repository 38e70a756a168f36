@file:JvmName("PlannerParts")
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.charging.ui2.ViewModeState
import app.settings8.ViewMode
import app.ui9.ButtonRenderer

// The departure planner card's names (PlannerScreens) over the forecast view model's state (ViewModeState), read as
// the dashboard's climate card reads its own (app.climate4.ViewState).

/** The departure option with no charge to reach shown when none is set. */
@Composable
fun DepartureOption(title: String, icon: String, time: String, radius: String?, onClick: () -> Unit, modifier: Modifier) =
    DepartureOption(title, icon, time, radius.orEmpty(), onClick, modifier)

/** The planner card's preview content (app.animation.PreviewContent's case 6): a ready departure. */
@Composable
internal fun PlannerPreview(modifier: Modifier) {
    PlannerStateContent(ViewModeState(ViewMode.Active, "Car ready at", "08:00, Mon, Tue", "22 °C", "80%", 192), modifier)
}

/** The planner's plain cards. */
object PlannerCards {
    /** The card with only its text, for a capability the car does not support (the plain tile). */
    @Composable
    fun MessageCard(text: String, modifier: Modifier, isCompact: Boolean) = ButtonRenderer.PlainTile(text, modifier, isCompact)
}
