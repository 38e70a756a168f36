/*
 * Reads, writes and deletes rows of the token table by their type column using Room's coroutine
 * helpers. One-shot calls run through CoroutinesRoom.execute, and writes set its transaction flag.
 * tokenFlow instead hands the same query to CoroutinesRoom.createFlow. Both read paths map the
 * cursor through readToken, which closes it. The insertion adapter and delete statement are built
 * once per instance and reused on every call.
 */
package cz.beldavik.prinenix.app.main.system

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.auth.token.TokenDao
import app.auth.token.TokenEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [TokenDao] on the token table, one row per token type.
 */
internal class TokenDao_Impl(private val __db: RoomDatabase) : TokenDao {
    /**
     * Binds type to parameter 1 and value to parameter 2, in the query's column order. INSERT OR
     * REPLACE deletes a row that conflicts on a uniqueness constraint and writes the new one, so
     * the insert does not fail.
     */
    private val insertionAdapterOfTokenEntity = object : EntityInsertionAdapter<TokenEntity>(__db) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `token` (`type`,`value`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TokenEntity) {
            statement.bindString(1, entity.type)
            statement.bindString(2, entity.value)
        }
    }

    /**
     * IS matches like = but treats NULL as equal to NULL. Since bindString always binds a non-null
     * value, here it acts as plain equality.
     */
    private val preparedStmtOfDeleteToken = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM token WHERE type is ?"
    }

    override suspend fun getTokenByType(type: String): TokenEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM token WHERE type is ? LIMIT 1", 1)
        statement.bindString(1, type)
        // The finally block releases the acquired query statement even when the read throws.
        return CoroutinesRoom.execute(__db, false, Callable {
            try {
                readToken(query(__db, statement, false, null))
            } finally {
                statement.release()
            }
        })
    }

    override suspend fun insertToken(token: TokenEntity) = CoroutinesRoom.execute(__db, true, Callable {
        __db.runInTransaction(Runnable { insertionAdapterOfTokenEntity.insert(token) })
    })

    /**
     * acquire and release must pair: the finally block returns the shared statement even if
     * binding or the delete fails.
     */
    override suspend fun deleteToken(type: String) = CoroutinesRoom.execute(__db, true, Callable {
        val stmt = preparedStmtOfDeleteToken.acquire()
        try {
            stmt.bindString(1, type)
            __db.runInTransaction(Runnable { stmt.executeUpdateDelete() })
        } finally {
            preparedStmtOfDeleteToken.release(stmt)
        }
        // Ends the Callable with Unit so the function returns Unit rather than the deleted row
        // count.
        Unit
    })

    // The flow re-runs the query whenever the token table changes.
    override fun tokenFlow(type: String): Flow<TokenEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM token WHERE type is ? LIMIT 1", 1)
        // The type is bound once, when the flow is created, so every re-run of the query uses that
        // same type.
        statement.bindString(1, type)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("token"), Callable {
            readToken(query(__db, statement, false, null))
        })
    }

    // Reads the first row, or null when there is none, and closes the cursor.
    private fun readToken(cursor: Cursor): TokenEntity? = try {
        // moveToFirst returns false on an empty cursor, which gives null when no token of that
        // type exists.
        if (cursor.moveToFirst()) {
            TokenEntity(
                cursor.getString(getColumnIndexOrThrow(cursor, "type")),
                cursor.getString(getColumnIndexOrThrow(cursor, "value")),
            )
        } else {
            null
        }
    } finally {
        cursor.close()
    }
}
