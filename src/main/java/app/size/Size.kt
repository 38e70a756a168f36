/*
 * Pairs a width and height, each a MessageFormatter, with a DEFAULT that uses
 * ErrorCallbackTask.INSTANCE for both.
 */
package app.size

import formatting.MessageFormatter

data class Size(
    val width: MessageFormatter,
    val height: MessageFormatter
) {
    companion object {
        val DEFAULT = Size(ErrorCallbackTask.INSTANCE, ErrorCallbackTask.INSTANCE)
    }
}
