/*
 * Builds the consent settings screen and a Lottie animation loader. ConsentScreen gets a
 * ConsentViewModel from Koin, binds it to the lifecycle and collects its state. It passes that
 * state and one view-model callback per row to ConsentContent, which lays out a Scaffold with a
 * top bar and ConsentList. ActionRow draws one titled list item with an optional divider.
 * rememberComposition launches loadComposition, which turns a LottieTask from compositionTask into
 * a suspending call, then preloads images and fonts on the IO dispatcher and completes a
 * remembered CompletableDeferred with the result or the error.
 */
@file:JvmName("ConsentScreens")

package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.consent2.ConsentState2
import app.consent2.ConsentViewModel
import app.designsystem.DrawableIcon
import theme.SpacingLocals.LocalSpacing
import app.ui10.BindToLifecycle
import app.ui9.resourceTag
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import kotlinx.coroutines.CompletableDeferred
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.koin.androidx.compose.koinViewModel

@Composable
fun ConsentScreen() {
    val viewModel = koinViewModel<ConsentViewModel>()
    viewModel.BindToLifecycle()
    // Reading .value subscribes this composable to readState, so each new state recomposes the
    // screen and ConsentContent.
    val state = viewModel.readState.collectAsState().value
    ConsentContent(
        state,
        viewModel::onGoBack,
        viewModel::onOpenLocationAccess,
        viewModel::onOpenEprivacyConsent,
        viewModel::onOpenDataTracking,
        viewModel::onOpenTermsAndConditions,
        viewModel::onOpenThirdPartyOffersConsent,
        viewModel::onOpenMarketingConsent,
        viewModel::onOpenOpenSourceLicenses
    )
}

@Composable
fun ConsentContent(
    state: ConsentState2,
    onGoBack: () -> Unit,
    onOpenLocationAccess: () -> Unit,
    onOpenEprivacyConsent: () -> Unit,
    onOpenDataTracking: () -> Unit,
    onOpenTermsAndConditions: () -> Unit,
    onOpenThirdPartyOffersConsent: () -> Unit,
    onOpenMarketingConsent: () -> Unit,
    onOpenOpenSourceLicenses: () -> Unit
) {
    // ConsentList takes its callbacks by position, in an order that differs from this function's
    // parameters (terms first, location third), so reordering either list silently wires rows to
    // the wrong actions.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ConsentTopBar(onGoBack) }
    ) { paddingValues ->
        ConsentList(
            paddingValues,
            state,
            onOpenTermsAndConditions,
            onOpenDataTracking,
            onOpenLocationAccess,
            onOpenEprivacyConsent,
            onOpenThirdPartyOffersConsent,
            onOpenMarketingConsent,
            onOpenOpenSourceLicenses
        )
    }
}

@Composable
fun ActionRow(titleRes: Int, onClick: () -> Unit, showDivider: Boolean = true, testTag: String?) {
    val title = stringResource(titleRes)
    val icon = DrawableIcon(2131231464)
    val horizontalPadding = LocalSpacing.current.screenPadding
    ActionListItem(
        title,
        Modifier.resourceTag(titleRes),
        icon = icon,
        onClick = onClick,
        horizontalPadding = horizontalPadding,
        testTag = testTag
    )
    // A divider is drawn under the row by default; pass showDivider = false to leave it out.
    if (showDivider) {
        ListDivider(Modifier.padding(horizontal = LocalSpacing.current.screenPadding))
    }
}

suspend fun loadComposition(
    context: Context,
    spec: LottieCompositionSpec.RawRes,
    imageAssetsFolder: String?,
    fontAssetsFolder: String?,
    fontFileExtension: String,
    cacheKey: String?
): LottieComposition {
    val task = compositionTask(context, spec, cacheKey)
    // Suspends until the task reports back: a loaded composition resumes with it, while a failure
    // resumes by throwing, which rememberComposition catches.
    val composition = suspendCancellableCoroutine<LottieComposition> { continuation ->
        task.addListener { continuation.resume(it) }
        task.addFailureListener { continuation.resumeWithException(it) }
    }
    // Image and font assets are preloaded off the main thread.
    if (composition.images.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            loadImageAssets(composition, context, imageAssetsFolder)
        }
    }
    if (composition.fonts.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            loadFontAssets(composition, context, fontAssetsFolder, fontFileExtension)
        }
    }
    return composition
}

fun compositionTask(
    context: Context,
    spec: LottieCompositionSpec.RawRes,
    cacheKey: String?
): LottieTask<LottieComposition> {
    // The sentinel key selects the two-argument factory call; any other key, null included, goes
    // to the three-argument overload.
    return if (cacheKey == "__LottieInternalDefaultCacheKey__") {
        LottieCompositionFactory.fromRawRes(context, spec.resId)
    } else {
        LottieCompositionFactory.fromRawRes(context, spec.resId, cacheKey)
    }
}

@Composable
fun rememberComposition(spec: LottieCompositionSpec.RawRes): CompletableDeferred<LottieComposition> {
    // Always returns false, so the first failed load completes the result exceptionally and ends
    // the loop with no retry.
    val onRetry: suspend (Int, Throwable) -> Boolean = { _, _ -> false }
    val context = LocalContext.current
    // Keyed on spec: a new spec yields a fresh, uncompleted deferred, while recompositions with
    // the same spec get the same one back.
    val result = remember(spec) { mutableStateOf(CompletableDeferred<LottieComposition>()) }
    remember(spec, "__LottieInternalDefaultCacheKey__") {
        compositionTask(context, spec, "__LottieInternalDefaultCacheKey__")
    }
    // Restarts whenever spec changes, and loads with no image folder and with fonts taken from the
    // fonts/ folder using the .ttf extension.
    LaunchedEffect(spec, "__LottieInternalDefaultCacheKey__") {
        var failCount = 0
        while (true) {
            try {
                val composition = loadComposition(
                    context,
                    spec,
                    null,
                    "fonts/",
                    ".ttf",
                    "__LottieInternalDefaultCacheKey__"
                )
                result.value.complete(composition)
                break
            } catch (e: Throwable) {
                failCount++
                if (!onRetry(failCount, e)) {
                    result.value.completeExceptionally(e)
                    break
                }
            }
        }
    }
    // Callers await this deferred, which stays uncompleted until the effect finishes and then
    // holds either the composition or the load's exception.
    return result.value
}
