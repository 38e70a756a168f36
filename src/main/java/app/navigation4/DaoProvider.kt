/*
 * Maps a slot number to a newly built data-access object over the supplied RoomDatabase, returned
 * as Any so one function can serve thirty unrelated types. Each call constructs a new instance and
 * nothing is cached here, so keeping one per slot is up to the caller.
 */
package app.navigation4

import androidx.room.RoomDatabase
import app.airconditioning.AirConditioningDao
import app.airconditioning.AirConditioningDaos
import app.billing.session.LocalDataSource
import app.charging8.ChargingDaos
import app.charging8.ChargingSettingsDaos
import app.charging8.ChargingTimerQueries
import app.commission.query.CheckpointRepository
import app.data.pipeline.UserDao
import app.departure.DepartureChargingTimeDao
import app.departure.DeparturePlanDao
import app.flow12.VehicleBackupDatabase
import app.fuel.level.RangeIceDatabaseHolder
import app.lanrotix.LanroTixDaoImpl
import app.maptiles.MapTileDaos
import app.networklog.NetworkLogDao
import app.route.RouteDatabaseHolder
import app.vehicle7.CapabilityDao
import app.vehicle7.VehicleDaoSet
import belrozo.BelroZoDaos
import belrozo.BelroZoTimerDao
import belrozo.BelroZoTimerDaos
import cz.beldavik.prinenix.app.main.system.AirConditioningTimerDao_Impl
import cz.beldavik.prinenix.app.main.system.CheckPointDao_Impl
import cz.beldavik.prinenix.app.main.system.FuelLevelDao_Impl
import cz.beldavik.prinenix.app.main.system.TokenDao_Impl
import cz.beldavik.prinenix.app.main.system.UserPreferencesDao_Impl
import cz.beldavik.prinenix.app.main.system.VehicleStatusDb_Impl
import solbevo.data.StatusDao
import solbevo.data.TimerDao
import solbevo.data.TimerRelationLoader

/**
 * Builds the DAO of one slot of the application database: the index picks the implementation,
 * built on the given database. ApplicationDatabase_Impl asks for each index once, from 0 to 29.
 */
object DaoProvider {
    /**
     * The result is untyped, so the caller must cast it to the type its slot expects; a wrong
     * index gives a different class and the cast fails at run time. Slot numbers must stay fixed,
     * because renumbering an arm moves a DAO to another slot.
     */
    fun proxy(db: RoomDatabase, index: Int): Any = when (index) {
        0 -> AirConditioningDaos(db)
        1 -> DepartureChargingTimeDao(db)
        2 -> AirConditioningDao(db)
        3 -> DeparturePlanDao(db)
        4 -> ChargingDaos(db)
        5 -> LanroTixDaoImpl(db)
        6 -> MapTileDaos(db)
        7 -> NetworkLogDao(db)
        8 -> CheckpointRepository(db)
        9 -> CheckPointDao_Impl(db)
        10 -> RouteDatabaseHolder(db)
        11 -> CapabilityDao(db)
        12 -> RangeIceDatabaseHolder(db)
        13 -> TokenDao_Impl(db)
        14 -> AirConditioningTimerDao_Impl(db)
        15 -> UserDao(db)
        16 -> UserPreferencesDao_Impl(db)
        17 -> VehicleBackupDatabase(db)
        18 -> FuelLevelDao_Impl(db)
        19 -> VehicleStatusDb_Impl(db)
        20 -> LocalDataSource(db)
        21 -> TimerDao(db)
        22 -> ChargingSettingsDaos(db)
        23 -> StatusDao(db)
        24 -> TimerRelationLoader(db)
        25 -> BelroZoDaos(db)
        26 -> BelroZoTimerDaos(db)
        27 -> BelroZoTimerDao(db)
        // Slot 28 is the last explicit arm. The else arm below answers 29 with
        // ChargingTimerQueries, and it does the same for any negative or larger index, so an
        // out-of-range index produces no error.
        28 -> VehicleDaoSet(db)
        else -> ChargingTimerQueries(db)
    }
}
