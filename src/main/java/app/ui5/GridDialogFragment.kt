/*
 * Hosts a Compose screen inside a fragment. The screen draws grid content from a state flow and
 * shows a tap overlay whose visibility CombineFlagsTask works out from a model flag and an
 * initialization flag. The lifecycle callbacks move lifecycleState through these steps:
 * CREATED_BUT_NOT_ACTIVE in onViewCreated, ACTIVE in onStart, back to CREATED_BUT_NOT_ACTIVE in
 * onStop, and DESTROYED in onDestroyView. onStart installs a wrapper around the activity window's
 * callback, and onStop puts the wrapped callback back, so the two must stay paired. onDestroyView
 * closes closeable content, removes the layout listener, launches a session task and dismisses the
 * grid dialog.
 */
package app.ui5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.GridContentView
import app.common.TapOverlay
import app.common.logInfo
import app.common.logWarn
import app.coroutines.launchSafely
import app.fusigrid.FusiGridDialogFragment
import app.gridmodel.GridContent
import app.gridsource.CloseableGridContent
import app.gridsource.DefaultGridContent
import app.logging.LogMessage
import app.messages.ModelLogMessage
import app.session.GridSessionController
import app.session.SessionTask
import app.state.collectState
import app.state.collectStateOrDefault
import app.vehicle.events.WindowCallbackWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GridDialogFragment : Fragment() {

    /**
     * Holds the dialog shown when debugConfig.showFuSiGrid is set, and is dismissed both in
     * onCreateView and onDestroyView.
     */
    var gridDialog: FusiGridDialogFragment? = null
    var model: DisplayViewModel? = null
    /**
     * Set in onStart to the wrapper installed on the window, and cleared in onStop after the inner
     * callback is put back.
     */
    var windowCallback: WindowCallbackWrapper? = null

    /**
     * Feeds the screen only when a model is present, and onDestroyView closes the value if it is a
     * CloseableGridContent.
     */
    val sharedState = MutableStateFlow<GridContent?>(null)

    /**
     * The same instance is added in onViewCreated and removed in onDestroyView, so removal matches
     * the registration.
     */
    internal val layoutListener = LayoutChangeListener(this, 0)

    val lazyValue = lazy(FragmentValueSupplier(this, 1))
    val secondLazyValue = lazy(FragmentValueSupplier(this, 2))
    val visible = MutableStateFlow(java.lang.Boolean.TRUE)

    /**
     * Starts at DESTROYED because no view exists before onViewCreated.
     */
    val lifecycleState = MutableStateFlow<ViewState>(ViewState.DESTROYED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(block = DispatchTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // ✅ replace the grid dialog when the debug config asks for it
        gridDialog?.dismiss()
        // The earlier dialog was dismissed just above, so recreating the view does not stack
        // dialogs. Nothing is shown if model, config, debugConfig or the activity is null.
        model?.config?.debugConfig?.let { dbg ->
            if (dbg.showFuSiGrid) {
                activity?.supportFragmentManager?.let { fm ->
                    gridDialog = FusiGridDialogFragment().also {
                        it.show(fm, "fusi_grid_dialog_fragment")
                    }
                }
            }
        }

        // ✅ now return the UI
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeScreenLambda()
            }
        }
    }

    /**
     * Full-size box that consumes taps; draws the current grid content and,
     * when flagged, an overlay.
     */
    @Composable
    fun ComposeScreenLambda() {
        val modifier = Modifier.fillMaxSize()
        Box(modifier = modifier.pointerInput(Unit) { consumeTaps() }) {
            // Without a model a standalone default content flow is used
            val contentFlow: StateFlow<GridContent?> = remember(model) {
                // Keyed on model, so the flow is chosen again only when model changes, not on
                // every recomposition.
                if (model != null) {
                    sharedState
                } else {
                    logWarn(this@GridDialogFragment, LogMessage(21))
                    MutableStateFlow(DefaultGridContent(FragmentValueSupplier(this@GridDialogFragment, 0)))
                }
            }
            val contentState = collectState(contentFlow)
            val gridVisibleState = collectStateOrDefault(model?.flagView, false)
            val initializedState = remember { mutableStateOf(false) }
            val overlayVisibleState = remember { mutableStateOf(false) }
            // The key Unit never changes, so this runs once per composition of the screen.
            LaunchedEffect(Unit) { DelayedVisibilityCoroutine(initializedState).run() }
            // Restarts whenever either flag value changes, so the overlay state is computed again
            // from the latest pair. The task object itself is remembered per gridVisibleState.
            LaunchedEffect(
                gridVisibleState.value,
                initializedState.value,
                remember(gridVisibleState) {
                    CombineFlagsTask(gridVisibleState, initializedState, overlayVisibleState, null) as suspend CoroutineScope.() -> Unit
                },
            )
            val info = model?.config?.info
            // A missing info ends the function before content or overlay is drawn, while the
            // enclosing Box still consumes taps.
            if (info == null) {
                logWarn(this, remember { LogMessage(22) })
                return
            }
            contentState.value?.let { content ->
                GridContentView(modifier, content, info, null)
            }
            if (overlayVisibleState.value) {
                TapOverlay(modifier, remember(contentState) { LazyValueProvider(contentState, 0) })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ✅ subscribe to layout changes
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // ✅ mark the view as created but not active
        lifecycleState.value = ViewState.CREATED_BUT_NOT_ACTIVE
    }

    override fun onStart() {
        super.onStart()
        logInfo(this, LogMessage(18))

        // ✅ wrap the window callback
        val hostActivity = activity
        val window = hostActivity?.window
        // If the activity or its window is missing, no wrapper is installed, but the state still
        // becomes ACTIVE below.
        if (hostActivity != null && window != null) {
            windowCallback =
                WindowCallbackWrapper(window.callback).also {
                    it.fragment = this
                    window.callback = it
                }
        } else {
            logWarn(this, LogMessage(20))
        }

        lifecycleState.value = ViewState.ACTIVE
    }

    override fun onStop() {
        logInfo(this, LogMessage(19))
        // ✅ restore original window callback
        windowCallback?.callback?.also { callback ->
            activity?.window?.callback = callback
        }
        // Cleared so a later onStop has nothing left to put back.
        windowCallback = null
        super.onStop()
        // Set after super.onStop, the reverse of onStart where ACTIVE is the last step.
        lifecycleState.value = ViewState.CREATED_BUT_NOT_ACTIVE
    }

    override fun onDestroyView() {
        logInfo(this, LogMessage(23))

        // ✅ close the shared content if it is closeable
        (sharedState.value as? CloseableGridContent)?.close()

        // ✅ remove layout listener
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)

        // Runs only with a model. The active session's controller is cast to
        // GridSessionController, and the cast throws if the controller has another type.
        model?.let { currentModel ->
            logInfo(currentModel, ModelLogMessage(currentModel, 18))
            // ✅ run the session task on the active controller's scope
            DisplayViewModel.activeSession()?.let { session ->
                val controller = session.controller as GridSessionController
                controller.scope.launchSafely(block = SessionTask(controller, 0))
            }
        }

        // ✅ dismiss the grid dialog
        gridDialog?.dismiss()
        super.onDestroyView()
        // Set after super.onDestroyView, so observers see DESTROYED only once teardown is done.
        lifecycleState.value = ViewState.DESTROYED
    }
}
