/*
 * Stores, clears and observes the user preferences record through Room. insert and deleteAll run
 * on Room's executor with the transaction flag set. insert wraps the adapter call in a
 * transaction. deleteAll hands a shared delete statement to DaoStatements.update.
 * observeUserPreferences returns a flow that re-reads the first row whenever user_preferences
 * changes and rebuilds the entity from it.
 */
package cz.beldavik.prinenix.app.main.system

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import belrozo.DeleteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import place.UserPreferencesDao
import place.UserPreferencesEntity
import solbevo.data.MultiEntityInsertionAdapter

/**
 * Room implementation of [UserPreferencesDao] on the user_preferences table; stored enum names are
 * read back with the DAO's own converters.
 */
internal class UserPreferencesDao_Impl(private val __db: RoomDatabase) : UserPreferencesDao() {
    private val insertionAdapter = MultiEntityInsertionAdapter(__db, this, 10)
    private val deleteAllStatement = DeleteQuery(__db, 6)

    override suspend fun insert(user: UserPreferencesEntity) = CoroutinesRoom.execute(__db, true, Callable {
        __db.runInTransaction(Runnable { insertionAdapter.insert(user) })
    })

    override suspend fun deleteAll() = CoroutinesRoom.execute(__db, true, Callable {
        DaoStatements.update(__db, deleteAllStatement) { }
    })

    override fun observeUserPreferences(): Flow<UserPreferencesEntity?> {
        // The query has no placeholders, so it takes zero bind arguments. LIMIT 1 keeps only the
        // first row.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM user_preferences LIMIT 1", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("user_preferences"), Callable {
            DaoStatements.read(__db, statement, false) { cursor ->
                if (cursor.moveToFirst()) {
                    // This index is looked up once because both the isNull check and getInt use
                    // it.
                    val wakeUpIndex = getColumnIndexOrThrow(cursor, "automaticWakeUp")
                    // automaticWakeUp keeps three states. SQL NULL maps to null, 0 maps to false,
                    // and any other integer, such as 1, maps to true.
                    UserPreferencesEntity(
                        cursor.getLong(getColumnIndexOrThrow(cursor, "id")),
                        toThemeType(cursor.getString(getColumnIndexOrThrow(cursor, "themeType"))),
                        toUnitsType(cursor.getString(getColumnIndexOrThrow(cursor, "unitsType"))),
                        if (cursor.isNull(wakeUpIndex)) null else cursor.getInt(wakeUpIndex) != 0,
                    )
                } else {
                    // An empty table makes the flow emit null, not skip the emission.
                    null
                }
            }
        })
    }
}
