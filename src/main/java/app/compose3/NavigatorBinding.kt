/*
 * Groups the navigation controller, context, optional result registry owner and clipboard manager
 * that NavigatorViewModel captures during composition and hands to actions run outside it.
 */
package app.compose3

import android.content.Context
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.ui.platform.ClipboardManager
import androidx.navigation.NavController

class NavigatorBinding(
    val navController: NavController,
    val context: Context,
    val registry: ActivityResultRegistryOwner?,
    val clipboardManager: ClipboardManager,
)
