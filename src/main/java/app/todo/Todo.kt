/*
 * Groups two integer keys and an optional list into one immutable value.
 */
package app.todo

/**
 * As a data class, two instances are equal when all three fields are equal; urlKeys may be null
 * rather than empty.
 */
data class Todo(
	val titleKey: Int,
	val bodyKey: Int,
	val urlKeys: List<Any>?
)
