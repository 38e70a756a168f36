/*
 * Opens an action's address either as a plain VIEW intent or as a Custom Tabs intent aimed at one
 * browser package, and sends it through an activity result launcher. For Custom Tabs it looks for
 * browsers whose package also resolves the Custom Tabs service and picks one when several qualify.
 * It then caches that package for later launches. Animations and the color scheme follow the
 * action flags and the app's night mode.
 */
package app.browser

import androidx.browser.customtabs.CustomTabsIntent
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import app.background.ComparatorByKind
import app.bridge.createUnsafeLazy
import app.deeplink2.DeeplinkHandler
import app.deeplink2.OpenAction
import app.ui9.queryIntentActivities
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate

class CustomTabsLauncher(
    val packageManager: PackageManager,
    val launchConfig: DeeplinkHandler,
) {
    /**
     * Must be assigned by the owner before the first launch; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Chosen Custom Tabs package, cached after the first successful selection so that later
     * non-external launches skip the package queries.
     */
    var browserPackage: String? = null

    val browserActivities = createUnsafeLazy { queryBrowserActivities() }

    private fun queryBrowserActivities(): List<ResolveInfo> =
        this.packageManager.queryIntentActivities(
            Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null)),
            0,
        )

    fun launch(activityRef: ComponentActivity, action: OpenAction) {
        // The action's URL is turned into its string form and parsed once as an Android Uri, which
        // both branches use.
        val uri = Uri.parse(action.url.toExternalForm())
        // External launches skip package selection entirely and throw when no activity can handle
        // the address's VIEW intent.
        val intent = if (action.useExternalBrowser) {
            Intent("android.intent.action.VIEW", uri).apply {
                if (resolveActivity(packageManager) == null) {
                    throw IllegalStateException("Unable to determine browser package.")
                }
            }
        } else {
            var browserPackage = this.browserPackage
            if (browserPackage == null) {
                val browserIntent = Intent()
                    .setAction(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(Uri.fromParts("http", "", null))
                // Queries BROWSABLE http handlers and keeps only the packages that also resolve
                // the Custom Tabs service, so browsers without that service are dropped.
                var packageNames = queryIntentActivities(packageManager, browserIntent, 0)
                    .filter { isCustomTabsService(it) }
                    .map { it.activityInfo.packageName }
                // Fall back to all matching activities, not only the default ones
                if (packageNames.isEmpty()) {
                    packageNames = queryIntentActivities(packageManager, browserIntent, PackageManager.MATCH_ALL)
                        .filter { isCustomTabsService(it) }
                        .map { it.activityInfo.packageName }
                }
                browserPackage = if (packageNames.size == 1) {
                    packageNames.first()
                } else {
                    // Only an empty list gets here, since a single package already took the branch
                    // above.
                    if (packageNames.size <= 1) {
                        throw IllegalStateException("Unable to determine CustomTabs package.")
                    }
                    // Several candidates: rank the known browsers and take the best one
                    packageNames.map { packageName ->
                        when (packageName) {
                            "org.mozilla.firefox" -> BrowserCandidate("org.mozilla.firefox", 1)
                            "com.sec.android.app.sbrowser" -> BrowserCandidate("com.sec.android.app.sbrowser", 2)
                            "com.android.chrome" -> BrowserCandidate("com.android.chrome", 3)
                            else -> BrowserCandidate(packageName, 0)
                        }
                    }.sortedWith(ComparatorByKind(10)).first().packageName
                }
            }
            // Stored only after a package was found; a throw above leaves the cache null, so the
            // next launch runs the queries again.
            this.browserPackage = browserPackage
            checkNotNull(browserPackage)
            CustomTabsIntent.Builder().apply {
                // Zero resource ids turn the animation off when the action disables it, and the
                // same applies to the start animation below.
                if (!action.isEndAnimationEnabled) {
                    setExitAnimations(
                        activityRef, 0, 0
                    )
                }
                if (!action.isStartAnimationEnabled) {
                    setStartAnimations(
                        activityRef,
                        0,
                        0
                    )
                }

                // AppCompat night modes 1 (no) and 2 (yes) map to the Custom Tabs light and dark
                // schemes; follow-system and every other mode give 0, the system scheme.
                val colorSchemeInt = when (AppCompatDelegate.getDefaultNightMode()) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
                if (colorSchemeInt < 0 || colorSchemeInt > 2) {
                    throw IllegalArgumentException("Invalid value for the colorScheme argument")
                }
                setColorScheme(colorSchemeInt)
            }.build().intent.apply { `package` = browserPackage }
        }
        // Both branches need the address as data because the intent built by CustomTabsIntent
        // carries none; on the VIEW intent this sets the same value again.
        intent.data = uri
        resultLauncher.launch(intent)
    }

    /**
     * True when the activity's package resolves a service for the Custom Tabs action; API 33 and
     * up use the ResolveInfoFlags overload of resolveService.
     */
    fun isCustomTabsService(info: ResolveInfo): Boolean {
        val serviceIntent = Intent().apply {
            action = "android.support.customtabs.action.CustomTabsService"
            `package` = info.activityInfo.packageName
        }
        return (if (Build.VERSION.SDK_INT >= 33) {
            packageManager.resolveService(serviceIntent, PackageManager.ResolveInfoFlags.of(0))
        } else {
            packageManager.resolveService(serviceIntent, 0)
        }) != null
    }
}
