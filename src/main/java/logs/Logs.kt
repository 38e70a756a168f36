package logs

import com.bosphere.filelogger.FL

/**
 * The tag under which an object logs: its class name.
 */
fun Any.logTag(): String = javaClass.simpleName

/**
 * Writes a debug line tagged with the caller's class; the message is only built when the call is
 * made.
 */
fun Any.log(message: () -> String) {
    FL.d("*MS:" + logTag(), message())
}
