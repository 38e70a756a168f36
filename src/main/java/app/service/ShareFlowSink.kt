/*
 * Turns each emitted value into a chooser activity whose intent is picked by the mode fixed at
 * construction: 0 shares a File through a FileProvider content URI, 1 shares plain text, 2 shares
 * a link typed text/x-uri, and any other mode opens the string with a VIEW intent. Each collector
 * builds one sink with the mode matching its flow's element type, so a value of another type fails
 * its cast with ClassCastException before any intent is built.
 */
package app.service

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ShareFlowSink(
    private val controller: ServiceBinding,
    private val mode: Int
) : FlowCollector<Any?> {
    // Flag 1 grants read access to the shared URI, 268435456 starts the chooser in a new task
    suspend override fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val file = value as File
                val context = controller.context
                // getUriForFile resolves this authority against a declared FileProvider and throws
                // IllegalArgumentException if none matches or the file lies outside its configured
                // paths.
                val authority = "${context.packageName}.debug_export"
                val uri = FileProvider.getUriForFile(context, authority, file)
                val shareIntent = Intent("android.intent.action.SEND")
                shareIntent.setType("text/plain")
                shareIntent.setFlags(1)
                shareIntent.putExtra("android.intent.extra.STREAM", uri)
                context.startActivity(Intent.createChooser(shareIntent, "").setFlags(268435456))
            }
            1 -> {
                val text = value as String
                val context = controller.context
                val shareText = Intent("android.intent.action.SEND")
                shareText.setType("text/plain")
                shareText.putExtra("android.intent.extra.TEXT", text)
                context.startActivity(Intent.createChooser(shareText, "").setFlags(268435456))
            }
            2 -> {
                val link = value as String
                val context = controller.context
                val shareLink = Intent("android.intent.action.SEND")
                shareLink.setType("text/x-uri")
                shareLink.putExtra("android.intent.extra.TEXT", link)
                context.startActivity(Intent.createChooser(shareLink, "").setFlags(268435456))
            }
            else -> {
                val url = value as String
                val context = controller.context
                val openUrl = Intent("android.intent.action.VIEW")
                openUrl.setData(Uri.parse(url))
                context.startActivity(Intent.createChooser(openUrl, "").setFlags(268435456))
            }
        }
    }
}
