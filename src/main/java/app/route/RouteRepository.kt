/*
 * Stores and exposes the single route-settings record in the Room database reached through the
 * Loader. Reads go through RouteSettingsLoader, whose Room flow is shared as state. saveSettings
 * maps RouteSettings to a RouteSettingsEntity with id 1 and runs the write task inside the
 * caller's transaction or on Room's transaction dispatcher. The companion holds defaults with
 * every road type included and all three battery levels disabled.
 */
package app.route

import app.background.BackgroundTask
import app.background.Runnable
import app.loader.Loader
import app.measure.Percentage
import app.route.importer.StateMarker
import app.route2.BatteryLevel
import app.route2.BatteryLevels
import app.route2.RouteSettings
import app.ui10.RoomDispatchers
import app.render.db.RoomTransactions
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import callbacks.SuspendAction
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Repository for the stored route settings.
 */
class RouteRepository(
    val databaseProvider: Loader,
) : StateMarker, SuspendAction {
    companion object {
        val defaultSettings = RouteSettings(
            includeFerries = true,
            includeMotorways = true,
            includeTollRoads = true,
            includeBorderCrossings = true,
            batteryLevels = BatteryLevels(
                departureBatteryLevel = BatteryLevel(enabled = false, value = Percentage(80)),
                chargingPointBatteryLevel = BatteryLevel(enabled = false, value = Percentage(10)),
                arrivalBatteryLevel = BatteryLevel(enabled = false, value = Percentage(10)),
            ),
        )
    }

    /**
     * Fetches the database holder on each call and runs a task over it, using the same transaction
     * rule as saveSettings.
     */
    override suspend fun execute() {
        val dao = databaseProvider.loadNext<RouteDatabaseHolder>()
        val task = Runnable(dao, 4)
        val database = dao.database
        // Runs directly inside an open transaction, otherwise on the transaction dispatcher.
        if (database.isOpenInternal && database.inTransaction()) {
            task.call()
        } else {
            val context = RoomTransactions.dispatcherOf(coroutineContext) ?: RoomDispatchers.getTransactionDispatcher(database)
            withContext(context) { task.call() }
        }
    }

    /**
     * Cold flow: each collection runs RouteSettingsLoader, which queries route_settings and emits
     * again whenever that table changes.
     */
    val settingsFlow = flow(RouteSettingsLoader(this))

    /**
     * The stored settings as FlowCombiner reads them: [settingsFlow] shared by its collectors while any collects,
     * the last settings replayed to a new one.
     */
    @JvmField
    val state = settingsFlow.shareIn(app.dispatch3.DefaultScope.instance, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(), 1)

    suspend fun saveSettings(settings: RouteSettings) {
        val dao = databaseProvider.loadNext<RouteDatabaseHolder>()
        // The id is fixed at 1, so every save targets the same row. Each battery level is stored
        // as its percentage plus its enabled flag, which keeps the value even while the level is
        // disabled.
        val entity = RouteSettingsEntity(
            1,
            settings.includeFerries,
            settings.includeMotorways,
            settings.includeTollRoads,
            settings.includeBorderCrossings,
            BatteryLevelEntity(
                settings.batteryLevels.departureBatteryLevel.value.percentage,
                settings.batteryLevels.departureBatteryLevel.enabled,
            ),
            BatteryLevelEntity(
                settings.batteryLevels.chargingPointBatteryLevel.value.percentage,
                settings.batteryLevels.chargingPointBatteryLevel.enabled,
            ),
            BatteryLevelEntity(
                settings.batteryLevels.arrivalBatteryLevel.value.percentage,
                settings.batteryLevels.arrivalBatteryLevel.enabled,
            ),
        )
        val task = BackgroundTask(7, dao, entity, false)
        val database = dao.database
        // Same order as in execute: reuse an open transaction, otherwise switch to the current
        // context's transaction dispatcher or, if there is none, the database's own.
        if (database.isOpenInternal && database.inTransaction()) {
            task.call()
        } else {
            val context = RoomTransactions.dispatcherOf(coroutineContext) ?: RoomDispatchers.getTransactionDispatcher(database)
            withContext(context) { task.call() }
        }
    }
}
