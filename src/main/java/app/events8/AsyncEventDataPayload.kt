/*
 * Value holder for one string payload, compared by its content.
 */
package app.events8

data class AsyncEventDataPayload(val payload: String)
