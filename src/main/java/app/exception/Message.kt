package app.exception

import java.time.OffsetDateTime

/**
 * お知らせ情報
 */
data class Message(
    val id: Int,
    val category: String,
    @JvmField
    val title: String,
    @JvmField
    val body: String,
    @JvmField
    val sendDate: OffsetDateTime,
    @JvmField
    val imageUrl: String?,
    @JvmField
    val primaryButton: MessageButton?,
    @JvmField
    val secondaryButton: MessageButton?
)
{
    /** The id under the name the message lookups (ItemLookup) compare it by. */
    @JvmField
    @Transient
    val messageId: Int = id
}
