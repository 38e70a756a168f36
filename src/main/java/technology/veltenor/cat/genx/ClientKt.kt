/*
 * Native MTU limit as Long; Client narrows it to Int.
 */
@file:JvmName("ClientKt")

package technology.veltenor.cat.genx

internal external fun nativeMaximumMTUBytes(): Long
