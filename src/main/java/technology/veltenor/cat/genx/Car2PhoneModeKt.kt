/*
 * Wraps any integer as a Car2PhoneMode, including values without constants.
 */
@file:JvmName("Car2PhoneModeKt")

package technology.veltenor.cat.genx

public inline val Int.car2PhoneMode: Car2PhoneMode
    get() = Car2PhoneMode(this)
