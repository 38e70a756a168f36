package app.parking.ui

import app.action3.FlowHelper
import app.dispatch5.EventCollector
import kotlinx.coroutines.flow.Flow

/**
 * Collects the preferences of [QrScannerViewModel].
 */
suspend fun QrScannerViewModel.collectPreferences() {
    (FlowHelper.resolve(preferences) as Flow<Any?>).collect(EventCollector(this, 26))
}
