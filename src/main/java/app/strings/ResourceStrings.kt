/*
 * Implements ErrorCallbackTask with dynamic launcher shortcuts. sendShortcut resolves a label for
 * the shortcut's id, builds a view intent on its deep link and pushes the shortcut, and
 * sendCommand removes it again. Both calls key the shortcut by ShortcutId.name, so they act on the
 * same entry.
 */
package app.strings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.R
import app.resources.StringResource
import app.wrapper.ErrorCallbackTask
import shortcut.Shortcut
import shortcut.ShortcutId

/**
 * Publishes and withdraws the app's launcher shortcuts through the platform's shortcut manager;
 * each shortcut opens its deep link in the app, under a label read from [strings].
 */
class ResourceStrings(
    private val context: Context,
    private val strings: StringResource,
) : ErrorCallbackTask {

    override suspend fun sendShortcut(shortcut: Shortcut) {
        val label = strings.getString(labelOf(shortcut.id))
        // setPackage keeps the deep link inside this app instead of letting another handler open
        // it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(shortcut.deeplink.value)).setPackage(context.packageName)
        val info = ShortcutInfoCompat.Builder(context, shortcut.id.name)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
            .setIntent(intent)
            .build()
        // Pushing under an id that is already published updates that shortcut.
        ShortcutManagerCompat.pushDynamicShortcut(context, info)
    }

    override suspend fun sendCommand(id: ShortcutId) {
        ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(id.name))
    }

    /**
     * With no else branch, this when must cover every ShortcutId, so a new id fails to compile
     * until it gets a label.
     */
    private fun labelOf(id: ShortcutId): Int = when (id) {
        ShortcutId.StartAirCondition -> R.string.shortcut_start_air_condition
        ShortcutId.Flash -> R.string.shortcut_flash
        ShortcutId.HonkFlash -> R.string.shortcut_honk_flash
    }
}
