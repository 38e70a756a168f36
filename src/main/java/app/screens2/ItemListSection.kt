package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.parking.ui.CardEnrollmentViewModel
import app.parking.ui.EnrollmentState
import app.events.Event
import app.textfield.LazyRowsContent
import app.theme2.SurfaceStyle
import app.ui10.QrScannerEntry
import app.ui10.ActiveLifecycleEffect
import app.ui10.ErrorScreens
import app.ui9.StateUpdater
import org.koin.androidx.compose.koinViewModel
import app.components.Component
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.alpha

object ItemListSection {

    @JvmField
    var strings: Array<String>? = null

    /**
     * enrollmentFlow's screen under the release's name (app.navigation4 ScreenSingletons 23 calls ItemListSection.Content):
     * this object's one screen, [CardEnrollmentScreen].
     */
    @JvmStatic
    @Composable
    fun Content() = CardEnrollmentScreen()

    @Composable
    fun CardEnrollmentScreen() {
        // Create ViewModel using Koin
        val viewModel: CardEnrollmentViewModel = koinViewModel()

        viewModel.ActiveLifecycleEffect()

        // Collect state
        val state by viewModel.readState.collectAsState()

        // Delegate to stateless composable
        AlertContent(
            state = state,
            onUnderstood = viewModel::onUnderstood,
            onCancel = viewModel::onCancel
        )
    }

    @Composable
    fun AlertContent(
        state: EnrollmentState,
        onUnderstood: () -> Unit,
        onCancel: () -> Unit
    ) {
        // Check if there's an error to display
        if (state.error != null) {
            // An error takes over the whole screen, and its callbacks go to the view model.
            ErrorScreens.showError(
                error = state.error,
                onErrorPrimaryButtonClick = { onUnderstood() },
                onErrorSecondaryButtonClick = { onCancel() }
            )
            // Returning here keeps the component from also being drawn under the error screen.
            return
        }

        // Display the component, if any
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // With no component, this leaves an empty, full-size centered Box.
            state.enrollmentComponent?.let { component ->
                ActionContent(
                    component = component,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    @Composable
    fun RowList(
        rows: List<Any>,
        modifier: Modifier = Modifier,
        showDivider: Boolean = true,
        spacing: Float = SurfaceStyle.style.current.margin.value
    ) {
        LazyColumn(modifier = modifier, content = LazyRowsContent(spacing, rows, showDivider))
    }

    @Composable
    fun ActionContent(
        component: Component,
        modifier: Modifier
    ) {
        when (component) {
            // The platform step (Event) gets the VAS component's screen. Every other component goes to
            // StateUpdater with a null first argument and a callback that does nothing.
            Event -> QrScannerEntry(modifier)
            else -> StateUpdater.handleComponent(null, component) {}
        }
    }

    /**
     * An action surface's content (app.ui9.ActionSurface): the vehicle's render beside the action's text, dimmed
     * while the action is not [enabled].
     */
    @Composable
    fun ActionContent(render: app.render.Render?, text: String?, enabled: Boolean) {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.alpha(if (enabled) 1f else 0.5f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (render != null) {
                app.vehicle.ui.VehicleImages.showVehicleContent(
                    modifier = Modifier.size(SurfaceStyle.style.current.margin * 3),
                    render = render,
                )
            }
            if (text != null) {
                androidx.compose.material3.Text(text = text)
            }
        }
    }
}
