/*
 * Room access to the token table: every query filters on type, and inserting an existing type
 * replaces its row.
 */
package app.auth.token

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TokenDao {
    /**
     * LIMIT 1 returns at most one row, or null when none matches.
     */
    @Query("SELECT * FROM token WHERE type is ? LIMIT 1")
    suspend fun getTokenByType(type: String): TokenEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToken(token: TokenEntity)

    @Query("DELETE FROM token WHERE type is ?")
    suspend fun deleteToken(type: String)

    // Observe token changes
    @Query("SELECT * FROM token WHERE type is ? LIMIT 1")
    fun tokenFlow(type: String): Flow<TokenEntity?>
}
