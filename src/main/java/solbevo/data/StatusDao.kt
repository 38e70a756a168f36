package solbevo.data

import app.db.datetime.DateConverters

/**
 * Holds one insertion adapter and one shared statement bound to the same database.
 */
class StatusDao(__db: k4.r_2) {
    val dateConverters: DateConverters = DateConverters(23)
    val db: k4.r_2 = __db
    val insertionAdapter: InsertionAdapter = InsertionAdapter(__db, this, 0)
    val sharedStatement: SharedStatement = SharedStatement(__db, 0)
}
