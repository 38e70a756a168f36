/*
 * Pairs a topic with an optional message body, compared by value.
 */
package app.config

data class AsyncMessage(val topic: AsyncMessageTopic, val message: String?)
