package app.p2c2

import kotlin.time.Duration
import tordelin.connection.ActionTask

/**
 * Runs the [ActionTask] (kind 15: the answer to the phone's function request) on the controller's
 * queue after [maxStay], as [P2CController.schedule] runs a plain task (its result is dropped).
 */
fun P2CController.schedule(maxStay: Duration?, task: ActionTask) = schedule(maxStay) { task() }

/**
 * The status that a received [code] stands for, read from a status enum's `byCode` table; a code
 * that no status has is a malformed message and throws (as a mismatched command does).
 */
internal operator fun <T> Map<Short, T>.get(code: Int): T =
    get(code.toShort()) ?: throw IllegalArgumentException("No status has the code $code")
