/*
 * Seeds selectedIndex by mapping the charging source's fetched name, then suspends collecting the
 * levels flow and passes each emitted input to onLevelsChanged.
 */
package app.valvaria

import app.action3.execute
import app.route.importer.CombinedFlowProvider
import app.screens2.CapabilitiesMapper

internal suspend fun NavigationOptionsViewModel.collectLevels(levelsFlow: CombinedFlowProvider) {
    val capabilities = chargingSource.fetchName()
    selectedIndex = CapabilitiesMapper.map(capabilities)
    levelsFlow.execute().collect { input ->
        onLevelsChanged(input)
    }
}
