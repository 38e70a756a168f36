@file:JvmName("LogUtils")
package app.ui10

import android.util.Log
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.io.Serializable

@Composable
fun ErrorScreen(
    modifier: Modifier,
    toolbarTitle: String,
    bodyTitle: String,
    bodyDescription: String,
    showClose: Boolean,
    buttonText: String,
    onClickButton: () -> Unit,
    onCloseClicked: () -> Unit
) {
    // The positional arguments must keep ScaffoldWithToolbar's parameter order; the description
    // becomes the body and the button the footer.
    ScaffoldWithToolbar(
        modifier,
        toolbarTitle,
        showClose,
        bodyTitle,
        false,
        false,
        null,
        { Text(text = bodyDescription) },
        { Button(onClick = onClickButton) { Text(text = buttonText) } },
        onCloseClicked = onCloseClicked

    )
}

// Describes the caller of the logging function: class, method and line.
private fun caller(): String {
    // Index 0 is caller() itself, 1 is the logging function, and 2 is the code that called it.
    // Calling caller() from any other depth reports the wrong frame.
    val element = Throwable().stackTrace[2]
    return "${element.className.substringAfterLast('.')}: " +
        "${element.methodName}() [${element.lineNumber}] - "
}

/**
 * The same message is written under two tags. A null value is printed as the text "null".
 */
fun logError(serializable: Serializable?) {
    Log.e("RootBeer", caller() + serializable)
    Log.e("QLog", caller() + serializable)
}

fun logVerbose(text: String?) {
    Log.v("RootBeer", caller() + text)
}

/** The root check's debug line (RootBeer's QLog.d), under the name the Java check calls. */
@JvmName("debug")
fun logRootDebug(text: String?) {
    Log.d("RootBeer", caller() + text)
}

/** The root check's error line (QLog.e with a message), under the name the Java check calls. */
@JvmName("error")
fun logRootError(text: String?) {
    Log.e("RootBeer", caller() + text)
    Log.e("QLog", caller() + text)
}
