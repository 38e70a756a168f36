/*
 * Sealed marker type shared by the typed async event payloads.
 */
package cz.beldavik.prinenix.library.asyncevent.data

sealed interface AsyncEventDataDto
