package app.exception

/**
 * @param label ボタンの本文
 * @param action アクション
 */
data class MessageButton(
    @JvmField val label: String,
    @JvmField val action: String
)
