package app.ui.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString

/**
 * The support lines of an error state (trace id, phone, e-mail): each wraps its visible [content]
 * in a clickable box. The trace id is copied to the clipboard, so the user can hand it to support;
 * the phone number opens the dialler and the address an e-mail app.
 */
@Composable
fun ErrorTrace(
    traceId: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val clipboard = LocalClipboardManager.current
    Box(modifier = Modifier.clickable { clipboard.setText(AnnotatedString(traceId)) }.then(modifier)) {
        content()
    }
}

@Composable
fun ErrorPhoneCall(
    phone: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    SupportIntentBox(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")), modifier, content)
}

@Composable
fun ErrorEmailCall(
    email: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val intent = Intent(Intent.ACTION_SENDTO)
        .setData(Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    SupportIntentBox(intent, modifier, content)
}

/** Starts [intent] on click; a device with no app for it leaves the click without effect. */
@Composable
private fun SupportIntentBox(intent: Intent, modifier: Modifier, content: @Composable () -> Unit) {
    val context = LocalContext.current
    Box(
        modifier = Modifier.clickable {
            try {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // nothing can handle it here
            }
        }.then(modifier),
    ) { content() }
}
