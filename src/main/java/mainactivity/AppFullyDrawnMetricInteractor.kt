package mainactivity

import android.app.Activity
import appstate.AppStateRepository
import appstate.AppStateRepositoryImpl
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.flow.first

/**
 * Measures the time until the app shows its first screen: waits until the app state reports it
 * drawn, then tells the system the activity is fully drawn and stops the startup trace.
 */
class AppFullyDrawnMetricInteractor(val appStateRepository: AppStateRepository) {
    suspend fun waitTillAppFullyDrawnConditionMet(activity: Activity, trace: Trace) {
        (appStateRepository as AppStateRepositoryImpl).appState.appFullyDrawn.first { it }
        activity.reportFullyDrawn()
        trace.stop()
    }
}
