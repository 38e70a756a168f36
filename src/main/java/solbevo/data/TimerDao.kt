package solbevo.data

import app.db.time.TimeConverters

/**
 * Holds one insertion adapter and one shared statement bound to the same database.
 */
class TimerDao(__db: k4.r_2) {
    val timeConverter: TimeConverters = TimeConverters(23)
    val db: k4.r_2 = __db
    val insertionAdapter: InsertionAdapter = InsertionAdapter(__db, this, 1)
    val sharedStatement: SharedStatement = SharedStatement(__db, 2)
}
