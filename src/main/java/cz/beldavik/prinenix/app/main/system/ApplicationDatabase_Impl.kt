/*
 * Implements ApplicationDatabase for Room. It builds the DAO objects on demand, opens the SQLite
 * file through Room's open helper, names the tables that change observers can watch, and supplies
 * the schema migrations. Each DAO getter returns a proxy from DaoProvider or DaoProviderAlt,
 * chosen by a fixed index, and keeps that object for the life of the database instance.
 * createOpenHelper hands CallbackFactory(this) to RoomOpenHelper, and the create, open and
 * destructive-migration hooks below run the registered callbacks and prepare the connection.
 * clearAllTables uses the same connection and invalidation tracker to delete every table in
 * CallbackFactory.TABLES inside one transaction.
 */
package cz.beldavik.prinenix.app.main.system

import solbevo.data.StatusDao
import solbevo.data.TimerDao
import solbevo.data.TimerRelationLoader
import app.airconditioning.AirConditioningDao
import app.airconditioning.AirConditioningDaos
import app.airconditioning.AirConditioningTimerDao
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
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
import app.navigation4.DaoProvider
import app.navigation4.DaoProviderAlt
import app.navigation4.VehicleDatabaseMigration
import app.departure.DepartureChargingTimeDao
import app.departure.DeparturePlanDao
import app.departure.DepartureTimerDao
import app.fuel.level.FuelLevelDao
import app.fuel.level.RangeIceDatabaseHolder
import app.maptiles.MapTileDaos
import migrations.DropColumnMigration
import app.networklog.NetworkLogDao
import openhelper.CallbackFactory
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
 * Concrete form of ApplicationDatabase. It has to override every abstract getter there, and it
 * does so with one Lazy field per returned type.
 */
public class ApplicationDatabase_Impl : ApplicationDatabase() {
    /**
     * Each DAO is built on first access from this database and an index. Because lazy's default
     * mode is synchronized, threads that race on the first call end up sharing one instance. If
     * the proxy call or the cast to the declared type throws, lazy keeps no value and the next
     * access tries again.
     */
    private val quadaRiaDaos: Lazy<QuadaRiaDaos> = lazy {
        // DaoProviderAlt uses indices 0 to 5, and these numbers are separate from DaoProvider's.
        // For example, index 1 here gives ChargingQueries, while DaoProvider.proxy(this, 1) gives
        // DepartureChargingTimeDao. The provider and the index must therefore change together when
        // a field is edited.
        DaoProviderAlt.proxy(this, 0) as QuadaRiaDaos
    }

    private val chargingQueries: Lazy<ChargingQueries> = lazy {
        DaoProviderAlt.proxy(this, 1) as ChargingQueries
    }

    private val compositeRenderDao: Lazy<CompositeRenderDao> = lazy {
        DaoProviderAlt.proxy(this, 2) as CompositeRenderDao
    }

    private val compositeRenderLayerDao: Lazy<CompositeRenderLayerDao> = lazy {
        DaoProviderAlt.proxy(this, 3) as CompositeRenderLayerDao
    }

    private val vehicleDetailDao: Lazy<VehicleDetailDao> = lazy {
        DaoProviderAlt.proxy(this, 4) as VehicleDetailDao
    }

    private val departureTimerDao: Lazy<DepartureTimerDao> = lazy {
        DaoProviderAlt.proxy(this, 5) as DepartureTimerDao
    }

    private val departureChargingTimeDao: Lazy<DepartureChargingTimeDao> = lazy {
        // The DaoProvider fields below use each index from 0 to 29 exactly once, but not in field
        // order; for example, 11 is CapabilityDao near the end.
        DaoProvider.proxy(this, 1) as DepartureChargingTimeDao
    }

    private val departurePlanDao: Lazy<DeparturePlanDao> = lazy {
        DaoProvider.proxy(this, 3) as DeparturePlanDao
    }

    private val chargingDaos: Lazy<ChargingDaos> = lazy {
        DaoProvider.proxy(this, 4) as ChargingDaos
    }

    private val lanroTixDaoImpl: Lazy<LanroTixDaoImpl> = lazy {
        DaoProvider.proxy(this, 5) as LanroTixDaoImpl
    }

    private val mapTileDaos: Lazy<MapTileDaos> = lazy {
        DaoProvider.proxy(this, 6) as MapTileDaos
    }

    private val networkLogDao: Lazy<NetworkLogDao> = lazy {
        DaoProvider.proxy(this, 7) as NetworkLogDao
    }

    private val checkpointRepository: Lazy<CheckpointRepository> = lazy {
        DaoProvider.proxy(this, 8) as CheckpointRepository
    }

    private val checkPointDao: Lazy<CheckPointDao> = lazy {
        DaoProvider.proxy(this, 9) as CheckPointDao
    }

    private val routeDatabaseHolder: Lazy<RouteDatabaseHolder> = lazy {
        DaoProvider.proxy(this, 10) as RouteDatabaseHolder
    }

    private val rangeIceDatabaseHolder: Lazy<RangeIceDatabaseHolder> = lazy {
        DaoProvider.proxy(this, 12) as RangeIceDatabaseHolder
    }

    private val tokenDao: Lazy<TokenDao> = lazy {
        DaoProvider.proxy(this, 13) as TokenDao
    }

    private val userDao: Lazy<UserDao> = lazy {
        DaoProvider.proxy(this, 15) as UserDao
    }

    private val userPreferencesDao: Lazy<UserPreferencesDao> = lazy {
        DaoProvider.proxy(this, 16) as UserPreferencesDao
    }

    private val vehicleBackupDatabase: Lazy<VehicleBackupDatabase> = lazy {
        DaoProvider.proxy(this, 17) as VehicleBackupDatabase
    }

    private val fuelLevelDao: Lazy<FuelLevelDao> = lazy {
        DaoProvider.proxy(this, 18) as FuelLevelDao
    }

    private val vehicleStatusDb: Lazy<VehicleStatusDb> = lazy {
        DaoProvider.proxy(this, 19) as VehicleStatusDb
    }

    private val localDataSource: Lazy<LocalDataSource> = lazy {
        DaoProvider.proxy(this, 20) as LocalDataSource
    }

    private val airConditioningDaos: Lazy<AirConditioningDaos> = lazy {
        DaoProvider.proxy(this, 0) as AirConditioningDaos
    }

    private val airConditioningDao: Lazy<AirConditioningDao> = lazy {
        DaoProvider.proxy(this, 2) as AirConditioningDao
    }

    private val airConditioningTimerDao: Lazy<AirConditioningTimerDao> = lazy {
        DaoProvider.proxy(this, 14) as AirConditioningTimerDao
    }

    private val timerDao: Lazy<TimerDao> = lazy {
        DaoProvider.proxy(this, 21) as TimerDao
    }

    private val statusDao: Lazy<StatusDao> = lazy {
        DaoProvider.proxy(this, 23) as StatusDao
    }

    private val timerRelationLoader: Lazy<TimerRelationLoader> = lazy {
        DaoProvider.proxy(this, 24) as TimerRelationLoader
    }

    private val belroZoDaos: Lazy<BelroZoDaos> = lazy {
        DaoProvider.proxy(this, 25) as BelroZoDaos
    }

    private val belroZoTimerDaos: Lazy<BelroZoTimerDaos> = lazy {
        DaoProvider.proxy(this, 26) as BelroZoTimerDaos
    }

    private val belroZoTimerDao: Lazy<BelroZoTimerDao> = lazy {
        DaoProvider.proxy(this, 27) as BelroZoTimerDao
    }

    private val vehicleDaoSet: Lazy<VehicleDaoSet> = lazy {
        DaoProvider.proxy(this, 28) as VehicleDaoSet
    }

    private val capabilityDao: Lazy<CapabilityDao> = lazy {
        DaoProvider.proxy(this, 11) as CapabilityDao
    }

    private val chargingSettingsDaos: Lazy<ChargingSettingsDaos> = lazy {
        DaoProvider.proxy(this, 22) as ChargingSettingsDaos
    }

    private val chargingTimerQueries: Lazy<ChargingTimerQueries> = lazy {
        DaoProvider.proxy(this, 29) as ChargingTimerQueries
    }

    /**
     * Every override reads its Lazy's value. The first call builds the proxy, and later calls
     * return that same object.
     */
    override fun getVehicleDao(): VehicleDaoSet = vehicleDaoSet.value

    override fun getChargingDao(): CapabilityDao = capabilityDao.value

    override fun getRouteDao(): ChargingDaos = chargingDaos.value

    override fun getNetworkLogDao(): QuadaRiaDaos = quadaRiaDaos.value

    override fun getPlaceDao(): ChargingSettingsDaos = chargingSettingsDaos.value

    override fun getTokenDao(): ChargingQueries = chargingQueries.value

    override fun getWidgetDao(): ChargingTimerQueries = chargingTimerQueries.value

    override fun getHeatingDao(): CompositeRenderDao = compositeRenderDao.value

    override fun getVentilationDao(): CompositeRenderLayerDao = compositeRenderLayerDao.value

    override fun getPreferencesDao(): VehicleDetailDao = vehicleDetailDao.value

    override fun getCapabilityDao(): DeparturePlanDao = departurePlanDao.value

    override fun getDepartureDao(): DepartureTimerDao = departureTimerDao.value

    override fun getRangeDao(): DepartureChargingTimeDao = departureChargingTimeDao.value

    override fun getUserDao(): LanroTixDaoImpl = lanroTixDaoImpl.value

    override fun getMapTileDao(): MapTileDaos = mapTileDaos.value

    override fun getCompositeRenderDao(): NetworkLogDao = networkLogDao.value

    override fun getQuadaRiaDao(): CheckpointRepository = checkpointRepository.value

    override fun getCheckPointDao(): CheckPointDao = checkPointDao.value

    override fun getTimerDao(): RangeIceDatabaseHolder = rangeIceDatabaseHolder.value

    override fun getNoticeDao(): RouteDatabaseHolder = routeDatabaseHolder.value

    override fun getFuelLevelDao(): TokenDao = tokenDao.value

    override fun getStatusDao(): UserDao = userDao.value

    override fun getRecentPlaceDao(): UserPreferencesDao = userPreferencesDao.value

    override fun getSettingsDao(): VehicleBackupDatabase = vehicleBackupDatabase.value

    override fun getAuxiliaryDao(): FuelLevelDao = fuelLevelDao.value

    override fun getOrderedVehicleDao(): VehicleStatusDb = vehicleStatusDb.value

    override fun getCheckpointDao(): LocalDataSource = localDataSource.value

    override fun getAirConditioningDao(): StatusDao = statusDao.value

    override fun getAirConditioningTimerDao(): TimerRelationLoader = timerRelationLoader.value

    override fun getVentilationTimerDao(): TimerDao = timerDao.value

    override fun getCapabilityErrorDao(): AirConditioningDao = airConditioningDao.value

    override fun getProfileDao(): AirConditioningTimerDao = airConditioningTimerDao.value

    override fun getVehicleDataDao(): AirConditioningDaos = airConditioningDaos.value

    override fun getDepartureTimerDao(): BelroZoDaos = belroZoDaos.value

    override fun getAuxHeatingDao(): BelroZoTimerDao = belroZoTimerDao.value

    override fun getChargingTimeDao(): BelroZoTimerDaos = belroZoTimerDaos.value

    /**
     * The two empty maps register no shadow tables and no views, so only the named tables are
     * tracked. Observers can watch only tables in this list, so a new table left out here cannot
     * be observed through the tracker. Each name has to match the SQL table name exactly.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this, HashMap(0), HashMap(0),
        "air_conditioning_status", "air_conditioning_timers", "active_ventilation_status",
        "active_ventilation_timers", "auxiliary_heating_status", "auxiliary_heating_timers",
        "capability", "capability_error", "charging_profile", "charging_profile_charging_time",
        "charging_profiles", "charging_profile_timer", "composite_render", "composite_render_layer",
        "vehicle", "departure_plan", "departure_timer", "departure_charging_time", "charging",
        "map_tile_type", "network_log", "ordered_vehicle", "order_checkpoint", "range_ice",
        "recent_places", "route_settings", "token", "user", "user_preferences", "vehicle_backups_notice",
        "vehicle_fuel_level", "vehicle_status", "widget"
    )

    /**
     * RoomOpenHelper takes CallbackFactory(this) as its delegate, along with the two schema
     * hashes. When the file is opened, Room compares these hashes with the identity stored in the
     * database, so they must describe the schema this class expects.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _callback = RoomOpenHelper(
            config,
            CallbackFactory(this),
            "6c8ae36f5eafea617d8726a4135daaa1",
            "298a6370e2ad73010d5de1ad0cf77946",
        )
        // The two false flags are useNoBackupDirectory and allowDataLossOnRecovery. The file stays
        // in the normal database directory, and a file that fails to open is not deleted as a way
        // to recover.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(config.context, config.name, _callback, false, false),
        )
    }

    /**
     * Empties every table in one transaction. Foreign keys are checked only at commit, so the
     * order of the deletes does not matter; the file is compacted afterwards.
     */
    override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because
        // deleting every row can take a long time.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            // The database's own beginTransaction is used, not db.beginTransaction, so Room's
            // invalidation tracker sees the deletes and observers of the cleared tables get
            // refreshed.
            super.beginTransaction()
            db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // Backticks make SQLite read each name as an identifier. A table missing from
            // CallbackFactory.TABLES keeps its rows.
            CallbackFactory.TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            // This line runs only if every delete succeeded. An exception skips it, and
            // endTransaction then rolls all the deletes back.
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs even after a rollback. The FULL checkpoint copies write-ahead log pages into
            // the main file before VACUUM, and the cursor is closed at once because only the side
            // effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction. If the caller already held one, this
            // call was nested in it, and the file is left uncompacted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /** Called by the open helper once the tables of a new database exist. */
    internal fun onDatabaseCreated(db: SupportSQLiteDatabase) {
        // mCallbacks is null when no callbacks were registered, and the safe call then does
        // nothing.
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Called by the open helper each time the database is opened, before it is used. */
    internal fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        // Stored before the callbacks run, so anything they call through this database already
        // sees the open connection.
        mDatabase = db
        // SQLite keeps foreign-key enforcement off for each new connection, so it is switched on
        // at every open, before any callback writes.
        db.execSQL("PRAGMA foreign_keys = ON")
        // Set up before the onOpen callbacks, so queries or observers those callbacks start are
        // tracked.
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    /** Called by the open helper after a destructive migration dropped every table. */
    internal fun onTablesDropped(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    /**
     * Room picks a migration path from each migration's start and end versions, not from its
     * position in this list. The VehicleDatabaseMigration pairs run from 1 to 2 up to 25 to 26,
     * with 3 to 4 coming from ApplicationDatabase.MIGRATIONS. Each DropColumnMigration entry
     * carries a single number, so its version step is defined inside that class.
     */
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = ArrayList<Migration>().apply {
        // The third argument does not follow the version order: 1 to 2 takes 9, while 10 to 11
        // takes 1. It has to stay with its own pair when entries are moved.
        add(VehicleDatabaseMigration(1, 2, 9))
        add(VehicleDatabaseMigration(2, 3, 15))
        add(VehicleDatabaseMigration(4, 5, 16))
        add(VehicleDatabaseMigration(5, 6, 17))
        add(DropColumnMigration(5))
        add(VehicleDatabaseMigration(7, 8, 18))
        add(VehicleDatabaseMigration(8, 9, 19))
        add(VehicleDatabaseMigration(9, 10, 20))
        add(VehicleDatabaseMigration(10, 11, 1))
        add(VehicleDatabaseMigration(11, 12, 2))
        add(VehicleDatabaseMigration(12, 13, 3))
        add(DropColumnMigration(2))
        add(DropColumnMigration(3))
        add(VehicleDatabaseMigration(15, 16, 4))
        add(VehicleDatabaseMigration(16, 17, 5))
        add(VehicleDatabaseMigration(17, 18, 6))
        add(VehicleDatabaseMigration(18, 19, 7))
        add(VehicleDatabaseMigration(19, 20, 8))
        add(VehicleDatabaseMigration(20, 21, 10))
        add(VehicleDatabaseMigration(21, 22, 11))
        add(VehicleDatabaseMigration(22, 23, 12))
        add(VehicleDatabaseMigration(23, 24, 13))
        add(DropColumnMigration(4))
        add(VehicleDatabaseMigration(25, 26, 14))
    }

    /**
     * Empty, so no auto-migration needs a spec instance supplied on the builder.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Room checks this map when the database is built. Every DAO type maps to an empty list, so
     * none of them requires a type converter to be passed to the builder. A new DAO field above
     * needs its own entry here.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>().apply {
        put(AirConditioningDaos::class.java, emptyList())
        put(AirConditioningDao::class.java, emptyList())
        put(AirConditioningTimerDao::class.java, emptyList())
        put(TimerDao::class.java, emptyList())
        put(StatusDao::class.java, emptyList())
        put(TimerRelationLoader::class.java, emptyList())
        put(BelroZoDaos::class.java, emptyList())
        put(BelroZoTimerDaos::class.java, emptyList())
        put(BelroZoTimerDao::class.java, emptyList())
        put(VehicleDaoSet::class.java, emptyList())
        put(CapabilityDao::class.java, emptyList())
        put(ChargingSettingsDaos::class.java, emptyList())
        put(ChargingTimerQueries::class.java, emptyList())
        put(QuadaRiaDaos::class.java, emptyList())
        put(ChargingQueries::class.java, emptyList())
        put(CompositeRenderDao::class.java, emptyList())
        put(CompositeRenderLayerDao::class.java, emptyList())
        put(VehicleDetailDao::class.java, emptyList())
        put(DepartureTimerDao::class.java, emptyList())
        put(DepartureChargingTimeDao::class.java, emptyList())
        put(DeparturePlanDao::class.java, emptyList())
        put(ChargingDaos::class.java, emptyList())
        put(LanroTixDaoImpl::class.java, emptyList())
        put(MapTileDaos::class.java, emptyList())
        put(NetworkLogDao::class.java, emptyList())
        put(CheckpointRepository::class.java, emptyList())
        put(CheckPointDao::class.java, emptyList())
        put(RouteDatabaseHolder::class.java, emptyList())
        put(RangeIceDatabaseHolder::class.java, emptyList())
        put(TokenDao::class.java, emptyList())
        put(UserDao::class.java, emptyList())
        put(UserPreferencesDao::class.java, emptyList())
        put(VehicleBackupDatabase::class.java, emptyList())
        put(FuelLevelDao::class.java, emptyList())
        put(VehicleStatusDb::class.java, emptyList())
        put(LocalDataSource::class.java, emptyList())
    }
}
