package app.exception

import java.time.OffsetDateTime

/**
 * お知らせ情報
 */
data class Message(
    val id: Int,
    val category: String,
    val title: String,
    val body: String,
    val sendDate: OffsetDateTime,
    val imageUrl: String?,
    val primaryButton: MessageButton?,
    val secondaryButton: MessageButton?
)
{
    /** The id under the name the message lookups (ItemLookup) compare it by. */
    @JvmField
    @Transient
    val messageId: Int = id
}
