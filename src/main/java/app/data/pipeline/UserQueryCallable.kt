/*
 * Turns a user query into a value Room can run: call opens a cursor on the DAO's database, maps
 * the first row if there is one, and closes the cursor before returning. Whole-row modes resolve
 * every column by name and rebuild a UserEntity. They use the DAO's dateConverter for the birth
 * date and UserDao.toContactChannel for the channel text, while string modes read column 0. The
 * mode also decides who owns the query: one-shot callables release it in call, and flow callables
 * keep it for repeated runs.
 */
package app.data.pipeline

import androidx.room.util.query
import androidx.room.util.getColumnIndex
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Runs one of the user queries. Modes 0 and 2 read a whole user row, the other modes a single string column.
 * Modes 0 and 1 release [query] right after reading, modes 2 and 3 when the callable is finalized.
 */
class UserQueryCallable(
    val dao: UserDao,
    val query: RoomSQLiteQuery,
    val mode: Int
) : Callable<Any?> {

    /**
     * Each branch returns null, not an exception, when the table is empty, because moveToFirst
     * then returns false.
     */
    override fun call(): Any? {
        when (mode) {
            0 -> {
                val userDao = dao
                // Runs the query on the DAO's database. The cursor is closed in finally on every
                // path, including a throw from the row mapping.
                var cursor = query(userDao.database, query, false, null)
                return try {
                    // Indices are looked up by name rather than by position, so the column order
                    // produced by SELECT * does not matter to the mapping.
                    val idColumn = getColumnIndex(cursor, "id")
                    val userIdColumn = getColumnIndex(cursor, "userId")
                    val emailColumn = getColumnIndex(cursor, "email")
                    val firstNameColumn = getColumnIndex(cursor, "firstName")
                    val lastNameColumn = getColumnIndex(cursor, "lastName")
                    val nicknameColumn = getColumnIndex(cursor, "nickname")
                    val countryCodeColumn = getColumnIndex(cursor, "countryCode")
                    val languageCodeColumn = getColumnIndex(cursor, "preferredLanguageCode")
                    val dateOfBirthColumn = getColumnIndex(cursor, "dateOfBirth")
                    val phoneColumn = getColumnIndex(cursor, "phone")
                    val contactChannelColumn = getColumnIndex(cursor, "preferredContactChannel")
                    val pictureUrlColumn = getColumnIndex(cursor, "profilePictureUrl")
                    val countryColumn = getColumnIndex(cursor, "billingAddressCountry")
                    val cityColumn = getColumnIndex(cursor, "billingAddressCity")
                    val streetColumn = getColumnIndex(cursor, "billingAddressStreet")
                    val houseNumberColumn = getColumnIndex(cursor, "billingAddressHouseNumber")
                    val zipCodeColumn = getColumnIndex(cursor, "billingAddressZipCode")
                    val capabilityIdsColumn = getColumnIndex(cursor, "capabilityIds")
                    var entity: UserEntity? = null
                    // With an empty user table, moveToFirst returns false, entity stays null and
                    // getUser returns null. Only the first row is read, matching the LIMIT 1 in
                    // the query.
                    if (cursor.moveToFirst()) {
                        // id, userId and email are read without an isNull check because UserEntity
                        // declares them non-null, and each other column maps NULL to null. The
                        // dateOfBirth text goes through dateConverter.toLocalDate, which receives
                        // null for a NULL column. The channel text goes through toContactChannel,
                        // whose throw on an unknown value aborts this read after the finally has
                        // still closed the cursor.
                        entity = UserEntity(
                            cursor.getInt(idColumn),
                            cursor.getString(userIdColumn),
                            cursor.getString(emailColumn),
                            if (cursor.isNull(firstNameColumn)) null else cursor.getString(firstNameColumn),
                            if (cursor.isNull(lastNameColumn)) null else cursor.getString(lastNameColumn),
                            if (cursor.isNull(nicknameColumn)) null else cursor.getString(nicknameColumn),
                            if (cursor.isNull(countryCodeColumn)) null else cursor.getString(countryCodeColumn),
                            if (cursor.isNull(languageCodeColumn)) null else cursor.getString(languageCodeColumn),
                            userDao.dateConverter.toLocalDate(if (cursor.isNull(dateOfBirthColumn)) null else cursor.getString(dateOfBirthColumn)),
                            if (cursor.isNull(phoneColumn)) null else cursor.getString(phoneColumn),
                            if (cursor.isNull(contactChannelColumn)) null else UserDao.toContactChannel(userDao, cursor.getString(contactChannelColumn)),
                            if (cursor.isNull(pictureUrlColumn)) null else cursor.getString(pictureUrlColumn),
                            if (cursor.isNull(countryColumn)) null else cursor.getString(countryColumn),
                            if (cursor.isNull(cityColumn)) null else cursor.getString(cityColumn),
                            if (cursor.isNull(streetColumn)) null else cursor.getString(streetColumn),
                            if (cursor.isNull(houseNumberColumn)) null else cursor.getString(houseNumberColumn),
                            if (cursor.isNull(zipCodeColumn)) null else cursor.getString(zipCodeColumn),
                            if (cursor.isNull(capabilityIdsColumn)) null else cursor.getString(capabilityIdsColumn)
                        )
                    }
                    entity
                } finally {
                    // The cursor is closed before the query is released, and release hands the
                    // query back to Room's pool. This callable must not run again afterwards,
                    // which holds because getUser builds a fresh one per call.
                    cursor.close()
                    query.release()
                }
            }

            // getUserId's query selects only userId, so the value sits at index 0.
            1 -> {
                val userDao = dao
                var cursor = query(userDao.database, query, false, null)
                return try {
                    // Returns null both for an empty table and for a row whose userId is NULL. For
                    // example, one stored row with userId "u1" returns "u1".
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                } finally {
                    cursor.close()
                    query.release()
                }
            }

            // Same row mapping as mode 0, used by getUserFlow. Room's flow calls this callable
            // again after each write to the user table, so the query must survive between runs and
            // is released in finalize instead.
            2 -> {
                val userDao = dao
                var cursor = query(userDao.database, query, false, null)
                try {
                    val idColumn = getColumnIndex(cursor, "id")
                    val userIdColumn = getColumnIndex(cursor, "userId")
                    val emailColumn = getColumnIndex(cursor, "email")
                    val firstNameColumn = getColumnIndex(cursor, "firstName")
                    val lastNameColumn = getColumnIndex(cursor, "lastName")
                    val nicknameColumn = getColumnIndex(cursor, "nickname")
                    val countryCodeColumn = getColumnIndex(cursor, "countryCode")
                    val languageCodeColumn = getColumnIndex(cursor, "preferredLanguageCode")
                    val dateOfBirthColumn = getColumnIndex(cursor, "dateOfBirth")
                    val phoneColumn = getColumnIndex(cursor, "phone")
                    val contactChannelColumn = getColumnIndex(cursor, "preferredContactChannel")
                    val pictureUrlColumn = getColumnIndex(cursor, "profilePictureUrl")
                    val countryColumn = getColumnIndex(cursor, "billingAddressCountry")
                    val cityColumn = getColumnIndex(cursor, "billingAddressCity")
                    val streetColumn = getColumnIndex(cursor, "billingAddressStreet")
                    val houseNumberColumn = getColumnIndex(cursor, "billingAddressHouseNumber")
                    val zipCodeColumn = getColumnIndex(cursor, "billingAddressZipCode")
                    val capabilityIdsColumn: Int = getColumnIndex(cursor, "capabilityIds")
                    var entity: UserEntity? = null
                    // When the table has been emptied, for example by clearAll, the next run emits
                    // null.
                    if (cursor.moveToFirst()) {
                        entity = UserEntity(
                            cursor.getInt(idColumn),
                            cursor.getString(userIdColumn),
                            cursor.getString(emailColumn),
                            if (cursor.isNull(firstNameColumn)) null else cursor.getString(firstNameColumn),
                            if (cursor.isNull(lastNameColumn)) null else cursor.getString(lastNameColumn),
                            if (cursor.isNull(nicknameColumn)) null else cursor.getString(nicknameColumn),
                            if (cursor.isNull(countryCodeColumn)) null else cursor.getString(countryCodeColumn),
                            if (cursor.isNull(languageCodeColumn)) null else cursor.getString(languageCodeColumn),
                            userDao.dateConverter.toLocalDate(if (cursor.isNull(dateOfBirthColumn)) null else cursor.getString(dateOfBirthColumn)),
                            if (cursor.isNull(phoneColumn)) null else cursor.getString(phoneColumn),
                            if (cursor.isNull(contactChannelColumn)) null else UserDao.toContactChannel(userDao, cursor.getString(contactChannelColumn)),
                            if (cursor.isNull(pictureUrlColumn)) null else cursor.getString(pictureUrlColumn),
                            if (cursor.isNull(countryColumn)) null else cursor.getString(countryColumn),
                            if (cursor.isNull(cityColumn)) null else cursor.getString(cityColumn),
                            if (cursor.isNull(streetColumn)) null else cursor.getString(streetColumn),
                            if (cursor.isNull(houseNumberColumn)) null else cursor.getString(houseNumberColumn),
                            if (cursor.isNull(zipCodeColumn)) null else cursor.getString(zipCodeColumn),
                            if(cursor.isNull(capabilityIdsColumn)) null else cursor.getString(capabilityIdsColumn)
                        )
                    }
                    return entity
                } finally {
                    // Only the cursor is closed here, because releasing the query would break the
                    // next run of the flow.
                    cursor.close()
                }
            }


            else -> {
                // Reached by mode 3 from getUserIdFlow and by any mode number above 3 or below 0.
                // It reads column 0 like mode 1 but keeps the query for later runs.
                val userDao = dao
                var cursor = query(userDao.database, query, false, null)
                return try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                } finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * Runs only when the garbage collector reclaims the callable, at a time the JVM chooses. A
     * flow's query therefore stays acquired at least as long as its callable is reachable.
     */
    protected fun finalize() {
        when (mode) {
            3 -> {
                query.release()
            }

            2 -> {
                query.release()
            }

            // the other modes release their query right after reading
            else -> {}
        }
    }
}
