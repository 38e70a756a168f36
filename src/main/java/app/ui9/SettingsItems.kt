/*
 * Builds the settings entry that opens MijnPortal, plus unrelated helpers: one that locates a
 * system emoji font provider and builds an EmojiCompat config, a rate-limit check on error
 * results, and two flow wrappers. The entry's visibility comes from a Koin-provided view model's
 * state, while the preview path skips the view model entirely. The helpers share no state and can
 * be called independently.
 */
@file:JvmName("SettingsItems")

package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.ui9.TextComposables.isAccessibilityEnabled
import app.theme2.LocalDimensions
import app.R
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking2.ServiceListLoadViewModel
import app.flow3.DelayedResult
import app.flow3.ErrorResult
import app.network.HttpError as HttpStatusException
import app.notifications.settings.SettingsUpdateLambda
import app.power.CollectingBlock
import components.SettingsListItem as ListItem
import app.screens2.VerticalSpacer
import app.textfield.ResourceIcon
import app.theme2.SurfaceStyle
import app.ui10.ViewModelBinder
import flow.IndexedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import java.util.ArrayList
import java.util.Collections
import org.koin.androidx.compose.koinViewModel
import app.booking2.onOpenMijnPortal
import app.collect.Flow2
import kotlinx.coroutines.flow.FlowCollector
import androidx.core.provider.FontRequest
import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper
import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28
import androidx.emoji2.text.FontRequestEmojiCompatConfig

@Composable
fun showMijnPortalItem(modifier: Modifier) {
    // With accessibility enabled, the preview is drawn instead, so no view model is created and
    // the item's click falls back to the empty default handler.
    if (isAccessibilityEnabled()) {
        mijnPortalItemPreview()
        return
    }
    val viewModel = koinViewModel<ServiceListLoadViewModel>()
    ViewModelBinder(viewModel, true)

    // Collecting as state recomposes this function on each emission, so the item appears or
    // disappears as isVisible changes.
    val visibilityState by viewModel.readState.collectAsState()
    if (visibilityState.isVisible) {
        mijnPortalSettingsItem(
            modifier = modifier,
            onClick = {
                viewModel.onOpenMijnPortal()
            },
        )
    }
}

@Composable
fun mijnPortalSettingsItem(
    modifier: Modifier,
    onClick: () -> Unit = {},
) {
    // The spacer and the list item both take their spacing from the current LocalDimensions
    // margin.
    VerticalSpacer(modifier = Modifier.padding(horizontal = LocalDimensions.current.margin))
    ListItem(
        title = stringResource(R.string.svc_list_load_mijnportal_button),
        modifier = modifier,
        icon = ResourceIcon(R.drawable.at_baseline_open_in_new_24),
        onClick = onClick,
        padding = LocalDimensions.current.margin,
        testTag = "settings_item_mijnportal",
    )
}

@Composable
fun mijnPortalItemPreview() {
    ContentSurface {
        mijnPortalSettingsItem(modifier = Modifier)
    }
}

fun findEmojiFontProvider(context: Context): FontRequestEmojiCompatConfig? {
    // The helper is picked by API level because it is used below to read the provider package's
    // signing signatures.
    val emojiCompatDependencyFactory: DefaultEmojiCompatConfigHelper = if (Build.VERSION.SDK_INT >= 28) {
        DefaultEmojiCompatConfigHelper_API28()
    } else {
        DefaultEmojiCompatConfigHelper()
    }

    val pm = context.packageManager
    // requireNotNull throws IllegalArgumentException here, so the function never continues without
    // a package manager.
    requireNotNull(pm) { "Package manager required to locate emoji font provider" }

    // Flags of 0 mean no extra match filtering, and an empty result leaves providerInfo null.
    val emojiFontProviders = pm.queryIntentContentProviders(
        Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0
    )

    var providerInfo: ProviderInfo? = null

    // Only the first provider that is installed as a system app is used
    for (resolveInfo in emojiFontProviders) {
        // Resolve entries that carry no providerInfo are skipped rather than failing the search.
        val ai = resolveInfo.providerInfo ?: continue
        val applicationInfo = ai.applicationInfo
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            providerInfo = ai
            break
        }
    }

    var fontRequest: FontRequest? = null
    if (providerInfo != null) {
        try {
            // The request holds a single certificate set made of all the provider package's
            // signing signatures, each converted to bytes.
            fontRequest = FontRequest(
                providerInfo.authority,
                providerInfo.packageName,
                "emojicompat-emoji-font",
                Collections.singletonList<List<ByteArray>>(
                    /* certificates = */
                    ArrayList<ByteArray>().also { list ->
                        emojiCompatDependencyFactory.getSigningSignatures(pm, providerInfo.packageName).forEach {
                            list.add(it.toByteArray())
                        }
                    },
                )
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // If the provider package can't be found while reading signatures, this is only
            // logged, and fontRequest stays null.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
        }
    }

    if (fontRequest != null) {
        return FontRequestEmojiCompatConfig(
            context, fontRequest
        )
    }

    // Null is returned when no system-installed provider matched or the signature lookup failed.
    return null
}

// HTTP 429: too many requests
fun ErrorResult.isRateLimited(): Boolean {
    // Returns true only when the cause is an HttpError with status 429; for example, a 503 or a
    // non-HTTP cause gives false.
    val cause = this.cause
    val httpError = cause as? HttpStatusException
    return httpError != null && httpError.statusCode == 429
}

@Suppress("UNCHECKED_CAST")
fun createStateFlow(source: Flow<*>, errorHandler: Any): Flow2<Any?> {
    // errorHandler must be a two-argument function. The casts are unchecked, so a mismatch shows
    // up only when the block calls it.
    val block = CollectingBlock(source as Flow<Any?>, errorHandler as (Any?, Any?) -> Any)
    // Flow2's kind 3 is the flow { } builder (the block runs as the flow's body): the Java use cases type it Flow2.
    val body: suspend FlowCollector<Any?>.() -> Unit = { block(this) }
    return Flow2(body, 3)
}

fun createObservedValue(source: Flow<*>, observe: () -> Flow<*>, action: () -> Unit): Flow<Any?> {
    // observe() is called once, when this function runs, not on each collection.
    val observed = observe()
    // combine emits only after both flows have emitted once, then on every later emission from
    // either, passing the latest pair to the update lambda.
    return combine(source, observed) { first, second -> SettingsUpdateLambda(3, action).invoke(first, second) }
}
