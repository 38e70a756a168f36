package app.billing.session

import adapter.InsertionAdapter
import androidx.room.RoomDatabase
import codec.MutableListCodec
import belrozo.DeleteQuery

/**
 * Holds the database together with the insertion adapter and delete statement built against it,
 * all created once per instance.
 */
public class LocalDataSource(__db: RoomDatabase) {
    @JvmField
    val chargeEventMapper: MutableListCodec = MutableListCodec(23)

    @JvmField
    val __db: RoomDatabase = __db

    @JvmField
    val __insertionAdapterOfVehicleSoHEntity: InsertionAdapter = InsertionAdapter(__db, this, 11)

    @JvmField
    val __preparedStmtOfClearVehicleSoHData: DeleteQuery = DeleteQuery(__db, 7)
}
