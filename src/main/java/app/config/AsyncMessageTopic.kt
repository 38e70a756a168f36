/*
 * Wraps a topic string in an inline value class, keeping it apart from plain strings.
 */
package app.config

@JvmInline
value class AsyncMessageTopic(val value: String)
