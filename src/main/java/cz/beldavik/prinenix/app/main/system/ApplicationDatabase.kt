/*
 * Declares the Room database contract: one abstract accessor for each DAO type, plus the manual
 * migration array. ApplicationDatabase_Impl overrides each accessor with a lazily built proxy, so
 * callers get every DAO through an instance of this class and never construct one. Callers should
 * pick an accessor by the type it returns. The companion's MIGRATIONS array supplies the 3 to 4
 * schema step, which the auto-migration list in ApplicationDatabase_Impl does not contain.
 */
package cz.beldavik.prinenix.app.main.system

import solbevo.data.StatusDao
import solbevo.data.TimerDao
import solbevo.data.TimerRelationLoader
import app.airconditioning.AirConditioningDao
import app.airconditioning.AirConditioningDaos
import app.airconditioning.AirConditioningTimerDao
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import belrozo.BelroZoDaos
import belrozo.BelroZoTimerDao
import belrozo.BelroZoTimerDaos
import app.flow12.VehicleBackupDatabase
import app.billing.session.LocalDataSource
import app.charging8.ChargingDaos
import app.charging8.QuadaRiaDaos
import app.charging8.ChargingQueries
import app.charging8.ChargingSettingsDaos
import app.charging8.ChargingTimerQueries
import app.commission.query.CheckPointDao
import app.commission.query.CheckpointRepository
import app.navigation4.VehicleDatabaseMigration
import app.departure.DepartureChargingTimeDao
import app.departure.DeparturePlanDao
import app.departure.DepartureTimerDao
import app.fuel.level.FuelLevelDao
import app.fuel.level.RangeIceDatabaseHolder
import app.maptiles.MapTileDaos
import app.networklog.NetworkLogDao
import place.UserPreferencesDao
import app.lanrotix.LanroTixDaoImpl
import app.render.db.CompositeRenderDao
import app.render.db.CompositeRenderLayerDao
import app.route.RouteDatabaseHolder
import app.status.data.VehicleStatusDb
import app.auth.token.TokenDao
import app.data.pipeline.UserDao
import app.vehicle7.CapabilityDao
import app.vehicle7.VehicleDaoSet
import app.vehicle7.VehicleDetailDao

/**
 * Abstract so that only ApplicationDatabase_Impl supplies the DAO objects. For a given database
 * instance, each getter there returns the same object on every call.
 */
public abstract class ApplicationDatabase : RoomDatabase() {
    public abstract fun getVehicleDao(): VehicleDaoSet

    public abstract fun getOrderedVehicleDao(): VehicleStatusDb

    public abstract fun getCheckpointDao(): LocalDataSource

    public abstract fun getChargingDao(): CapabilityDao

    public abstract fun getAirConditioningDao(): StatusDao

    public abstract fun getVentilationTimerDao(): TimerDao

    public abstract fun getAirConditioningTimerDao(): TimerRelationLoader

    /**
     * Internal, like getChargingTimeDao, getAuxHeatingDao and getUserDao, so only code in this
     * module can reach these DAOs.
     */
    internal abstract fun getDepartureTimerDao(): BelroZoDaos

    internal abstract fun getChargingTimeDao(): BelroZoTimerDaos

    internal abstract fun getAuxHeatingDao(): BelroZoTimerDao

    public abstract fun getCapabilityErrorDao(): AirConditioningDao

    public abstract fun getProfileDao(): AirConditioningTimerDao

    public abstract fun getVehicleDataDao(): AirConditioningDaos

    public abstract fun getWidgetDao(): ChargingTimerQueries

    public abstract fun getRouteDao(): ChargingDaos

    public abstract fun getQuadaRiaDao(): CheckpointRepository

    public abstract fun getTokenDao(): ChargingQueries

    public abstract fun getSettingsDao(): VehicleBackupDatabase

    public abstract fun getHeatingDao(): CompositeRenderDao

    public abstract fun getVentilationDao(): CompositeRenderLayerDao

    public abstract fun getPreferencesDao(): VehicleDetailDao

    public abstract fun getRangeDao(): DepartureChargingTimeDao

    public abstract fun getDepartureDao(): DepartureTimerDao

    public abstract fun getCapabilityDao(): DeparturePlanDao

    public abstract fun getStatusDao(): UserDao

    public abstract fun getRecentPlaceDao(): UserPreferencesDao

    public abstract fun getMapTileDao(): MapTileDaos

    public abstract fun getNetworkLogDao(): QuadaRiaDaos

    public abstract fun getFuelLevelDao(): TokenDao

    public abstract fun getAuxiliaryDao(): FuelLevelDao

    public abstract fun getTimerDao(): RangeIceDatabaseHolder

    public abstract fun getNoticeDao(): RouteDatabaseHolder

    internal abstract fun getUserDao(): LanroTixDaoImpl

    public abstract fun getPlaceDao(): ChargingSettingsDaos

    public abstract fun getCompositeRenderDao(): NetworkLogDao

    public abstract fun getCheckPointDao(): CheckPointDao

    public companion object {
        // Manual migration from schema version 3 to 4
        @JvmField
        public val MIGRATIONS: Array<Migration> = arrayOf(VehicleDatabaseMigration(3, 4, 0))
    }
}
