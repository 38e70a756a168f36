/*
 * Provides the stored user to coroutine callers as one-shot reads and as flows, and writes or
 * clears it. Every read builds a UserQueryCallable whose mode number picks both the row mapping
 * and when its query is released. The mode passed here must therefore match the query text:
 * whole-row modes for SELECT *, column modes for SELECT userId. Writes go through the two shared
 * statement holders inside explicit transactions.
 */
package app.data.pipeline

import solbevo.data.MultiEntityInsertionAdapter
import belrozo.DeleteQuery
import account.ContactChannel
import androidx.room.RoomDatabase
import converters.DateConverter
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class UserDao(
    val database: RoomDatabase
) {
    /**
     * Read by UserQueryCallable to turn the stored dateOfBirth string into a LocalDate.
     */
    val dateConverter = DateConverter()
    val insertionAdapter = MultiEntityInsertionAdapter(database, this, 9)
    val updateAdapter = DeleteQuery(database, 5)

    /**
     * The stored user, null when none is stored.
     */
    suspend fun getUser(): UserEntity? = CoroutinesRoom.execute(
        database, false, UserQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0), 0)
    ) as UserEntity?

    suspend fun getUserId(): String? = CoroutinesRoom.execute(
        database, false, UserQueryCallable(this, RoomSQLiteQuery.acquire("SELECT userId FROM user LIMIT 1", 0), 1)
    ) as String?

    /**
     * Emits the stored user again on every write to the user table.
     */
    fun getUserFlow(): Flow<UserEntity?> = CoroutinesRoom.createFlow(
        database, false, arrayOf("user"),
        UserQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0), 2)
    ) as Flow<UserEntity?>

    /**
     * Room runs the query again after each write to the user table, so an unchanged id can be
     * emitted again. Null covers both an empty table and a NULL userId.
     */
    fun getUserIdFlow(): Flow<String?> = CoroutinesRoom.createFlow(
        database, false, arrayOf("user"),
        UserQueryCallable(this, RoomSQLiteQuery.acquire("SELECT userId FROM user LIMIT 1", 0), 3)
    ) as Flow<String?>

    /**
     * Writes the user row, replacing the row of the same id.
     */
    suspend fun upsert(user: UserEntity) {
        // Passing true makes Room run the block on its transaction dispatcher. The explicit
        // begin/end still wraps the insert: if the insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the write back.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertionAdapter.insert(user)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Deletes every user row in one transaction.
     */
    suspend fun clearAll() {
        CoroutinesRoom.execute(database, true, Callable {
            // The statement is acquired outside the transaction and handed back in the outer
            // finally. It therefore returns to updateAdapter even when the delete or the commit
            // throws.
            val statement = updateAdapter.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                updateAdapter.release(statement)
            }
        })
    }

    companion object {
        fun toContactChannel(userDao: UserDao, value: String): ContactChannel {
            // Matches the stored text exactly and case-sensitively: "Sms" gives
            // ContactChannel.Sms, while "SMS" falls to the else branch and throws. That exception
            // fails the whole user read that called this method.
            when (value) {
                "Letter" -> return ContactChannel.Letter
                "RequestedByCustomer" -> return ContactChannel.RequestedByCustomer
                "Mobile" -> return ContactChannel.Mobile
                "Survey" -> return ContactChannel.Survey
                "Commercial" -> return ContactChannel.Commercial
                "CssBlock" -> return ContactChannel.CssBlock
                "GeneralBrandBlock" -> return ContactChannel.GeneralBrandBlock
                "BrandDealerBlock" -> return ContactChannel.BrandDealerBlock
                "Robinson" -> return ContactChannel.Robinson
                "EventInvitation" -> return ContactChannel.EventInvitation
                "Magazine" -> return ContactChannel.Magazine
                "Fax" -> return ContactChannel.Fax
                "Sms" -> return ContactChannel.Sms
                "Chat" -> return ContactChannel.Chat
                "Email" -> return ContactChannel.Email
                "Phone" -> return ContactChannel.Phone
                "LoyaltyProgram" -> return ContactChannel.LoyaltyProgram
                "ThirdPartyBlock" -> return ContactChannel.ThirdPartyBlock
                "SocialNetwork" -> return ContactChannel.SocialNetwork
                "Product" -> return ContactChannel.Product
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }
}
