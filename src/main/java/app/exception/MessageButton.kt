package app.exception

/**
 * @param label ボタンの本文
 * @param action アクション
 */
data class MessageButton(
    val label: String,
    val action: String
)
