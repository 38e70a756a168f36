/*
 * Holds one stored token per type, because type is the primary key.
 */
package app.auth.token

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "token")
data class TokenEntity(
    @PrimaryKey @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "value") val value: String
)
