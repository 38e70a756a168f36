package app.vehicle7

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.airconditioning.AirConditioningDao
import app.airconditioning.AirConditioningDaos
import app.airconditioning.AirConditioningStatusEntity
import app.airconditioning.AirConditioningTimerEntity
import app.charging8.ChargingDaos
import app.charging8.ChargingEntity
import app.charging8.ChargingProfilesEntity
import app.charging8.ChargingTimerQueries
import app.flow12.VehicleBackupDatabase
import app.flow12.VehicleBackupsNoticeEntity
import app.render.db.CompositeRenderDao
import app.render.db.CompositeRenderEntity
import app.render.db.CompositeRenderLayerDao_Impl
import app.render.db.CompositeRenderLayerEntity
import app.render.db.CompositeRenderModificationsEntity
import app.render.db.CompositeRenderWithLayersEntity
import belrozo.DeleteQuery
import java.util.concurrent.Callable

/**
 * The kinds of [DaoTask] that its callers build, written from DaoTask.java (left out of the build: its other kinds
 * read DAOs, adapters and helpers that exist nowhere under the names they use, and the release build's short names
 * of Room's methods): each runs one write or read of its caller's DAO in a transaction, as the merged class did
 * (begin, mark successful, end). 0 inserts the capability rows (CapabilityDao, ConsentScreenKt's deleteAndInsert),
 * 1 deletes the vehicle detail rows of a VIN (VehicleDetailDao), 5 and 6 insert the air conditioning status and a
 * timer (AirConditioningStore), 7 the charging row (ChargingRepository), 14 and 15 delete a VIN's charging profiles
 * row and insert the new one (SaveChargingSettingsAction), 16-18 delete, insert and read the services backup notice
 * (VehicleBackupDatabase), 26 reads a composite render with its layers (null when none matches; the caller reads
 * one), 27 inserts a composite render and gives its row id (CompositeRenderDao), any kind above 27 inserts a render
 * layer (CompositeRenderLayerDao_Impl). The kinds no caller builds (2-4, 8-13, 19-25) throw.
 */
class DaoTask(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val arg: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        0 -> {
            val dao = owner as CapabilityDao
            inTransaction(dao.database) { dao.__insertionAdapterOfCapabilityEntity.insert(arg as Iterable<Any>) }
        }
        1 -> {
            val dao = owner as VehicleDetailDao
            deleteByVin(dao.database, dao.__updateAdapterOfPartnerContactEntity, arg as String)
        }
        5 -> {
            val dao = owner as AirConditioningDao
            // The adapter of the status table (air_conditioning_status) is the DAO's timersDao field.
            inTransaction(dao.database) { dao.timersDao.insert(arg as AirConditioningStatusEntity) }
        }
        6 -> {
            val dao = owner as AirConditioningDaos
            inTransaction(dao.database) { dao.insertAdapter.insert(arg as AirConditioningTimerEntity) }
        }
        7 -> {
            val dao = owner as ChargingDaos
            inTransaction(dao.database) { dao.chargingDao.insert(arg as ChargingEntity) }
        }
        14 -> {
            val dao = owner as ChargingTimerQueries
            deleteByVin(dao.db, dao.deleteStatement, arg as String)
        }
        15 -> {
            val dao = owner as ChargingTimerQueries
            inTransaction(dao.db) { dao.insertAdapter.insert(arg as ChargingProfilesEntity) }
        }
        16 -> {
            val dao = owner as VehicleBackupDatabase
            deleteByVin(dao.db, dao.deleteStatement, arg as String)
        }
        17 -> {
            val dao = owner as VehicleBackupDatabase
            inTransaction(dao.db) { dao.insertAdapter.insert(arg as VehicleBackupsNoticeEntity) }
        }
        18 -> readBackupNotice((owner as VehicleBackupDatabase).db, arg as RoomSQLiteQuery)
        26 -> readCompositeRender(owner as CompositeRenderDao, arg as RoomSQLiteQuery)
        27 -> {
            val dao = owner as CompositeRenderDao
            var id = 0L
            inTransaction(dao.db) { id = dao.__insertAdapter.insertAndReturnId(arg as CompositeRenderEntity) }
            id
        }
        in 28..Int.MAX_VALUE -> {
            val dao = owner as CompositeRenderLayerDao_Impl
            inTransaction(dao.db) { dao.__insertAdapter.insert(arg as CompositeRenderLayerEntity) }
        }
        else -> throw IllegalStateException("app.vehicle7.DaoTask kind $kind is built by no caller")
    }

    /** The services backup notice's query (kind 18) is kept for the flow's every run; it is released with the task. */
    protected fun finalize() {
        if (kind == 18) (arg as RoomSQLiteQuery).release()
    }

    private fun inTransaction(database: RoomDatabase, write: () -> Unit): Unit {
        database.beginTransaction()
        try {
            write()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // The statement is bound before the transaction opens and released after it ends, also when the delete throws.
    private fun deleteByVin(database: RoomDatabase, statement: DeleteQuery, vin: String) {
        val acquired = statement.acquire()
        acquired.bindString(1, vin)
        try {
            inTransaction(database) { acquired.executeUpdateDelete() }
        } finally {
            statement.release(acquired)
        }
    }

    private fun readBackupNotice(database: RoomDatabase, statement: RoomSQLiteQuery): VehicleBackupsNoticeEntity? {
        var notice: VehicleBackupsNoticeEntity? = null
        inTransaction(database) {
            val cursor = query(database, statement, false, null)
            try {
                val vinIndex = getColumnIndexOrThrow(cursor, "vin")
                notice = if (cursor.moveToFirst()) VehicleBackupsNoticeEntity(cursor.getString(vinIndex)) else null
            } finally {
                cursor.close()
            }
        }
        return notice
    }

    // The renders are read twice: first their ids (one layer list each), then the rows, once the layers are filled in.
    private fun readCompositeRender(dao: CompositeRenderDao, statement: RoomSQLiteQuery): CompositeRenderWithLayersEntity? {
        val database = dao.db
        val renders = ArrayList<CompositeRenderWithLayersEntity>()
        try {
            inTransaction(database) {
                val cursor = query(database, statement, true, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val vehicleIdIndex = getColumnIndexOrThrow(cursor, "vehicle_id")
                    val vehicleTypeIndex = getColumnIndexOrThrow(cursor, "vehicle_type")
                    val viewTypeIndex = getColumnIndexOrThrow(cursor, "view_type")
                    val leftIndex = getColumnIndexOrThrow(cursor, "modifications_adjust_space_left")
                    val rightIndex = getColumnIndexOrThrow(cursor, "modifications_adjust_space_right")
                    val topIndex = getColumnIndexOrThrow(cursor, "modifications_adjust_space_top")
                    val bottomIndex = getColumnIndexOrThrow(cursor, "modifications_adjust_space_bottom")
                    val flipIndex = getColumnIndexOrThrow(cursor, "modifications_flip_horizontal")
                    val anchorIndex = getColumnIndexOrThrow(cursor, "modifications_anchor_to")
                    val layersById = LongSparseArray<ArrayList<CompositeRenderLayerEntity>>()
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idIndex)
                        if (layersById.indexOfKey(id) < 0) layersById.put(id, ArrayList())
                    }
                    cursor.moveToPosition(-1)
                    dao.fillLayers(layersById)
                    while (cursor.moveToNext()) {
                        val modifications = if (cursor.isNull(leftIndex) && cursor.isNull(rightIndex) &&
                            cursor.isNull(topIndex) && cursor.isNull(bottomIndex) && cursor.isNull(flipIndex) &&
                            cursor.isNull(anchorIndex)
                        ) {
                            null
                        } else {
                            CompositeRenderModificationsEntity(
                                if (cursor.isNull(leftIndex)) null else cursor.getInt(leftIndex),
                                if (cursor.isNull(rightIndex)) null else cursor.getInt(rightIndex),
                                if (cursor.isNull(topIndex)) null else cursor.getInt(topIndex),
                                if (cursor.isNull(bottomIndex)) null else cursor.getInt(bottomIndex),
                                cursor.getInt(flipIndex) != 0,
                                if (cursor.isNull(anchorIndex)) null else cursor.getString(anchorIndex),
                            )
                        }
                        val render = CompositeRenderEntity(
                            cursor.getLong(idIndex),
                            cursor.getString(vehicleIdIndex),
                            cursor.getString(vehicleTypeIndex),
                            cursor.getString(viewTypeIndex),
                            modifications,
                        )
                        val layers = checkNotNull(layersById.get(cursor.getLong(idIndex))) { "Required value was null." }
                        renders.add(CompositeRenderWithLayersEntity(render, layers))
                    }
                } finally {
                    cursor.close()
                }
            }
        } finally {
            statement.release()
        }
        return renders.firstOrNull()
    }
}
