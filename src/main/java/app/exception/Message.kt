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
) {
    /** The message's id under the name the message list and its lookup read (a field, for the Java lookup). */
    @JvmField
    val messageId: Int = id
}
