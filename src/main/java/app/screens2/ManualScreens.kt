/*
 * Compose screens that show a list of how-to video items, plus a standalone banner, an
 * empty-content message and an OkHttp header helper. The ViewModel-backed ManualScreen gets
 * ManualsViewModel from Koin, collects its readState and hands the state and the ViewModel's
 * handlers to the stateless ManualScreen. The stateless screen shows only ErrorDialog when the
 * state holds an error. Otherwise it wraps ManualItemList in a Scaffold with pull-to-refresh, and
 * both read isRefreshing from the same state. The shouldFocusSurface flag travels down and decides
 * both the top bar's back button and whether the manuals button section is appended after the
 * items.
 */
@file:JvmName("ManualScreens")

package app.screens2

import android.net.Uri
import theme.LocalColors
import theme.LocalSpacing
import app.theme2.caption
import app.theme2.body
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.VideoThumbnail
import manuals.ManualsState
import manuals.ManualsViewModel
import okhttp3.CacheControl
import okhttp3.Headers
import org.koin.androidx.compose.koinViewModel
import theme.LocalTypography
import app.viewmodel6.ErrorDialog
import app.ui.common.ViewModelLifecycleEffect
import app.theme2.description
import app.theme2.headline
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.theme2.title
import app.theme2.screenEdge
import app.theme2.xxLarge
import app.theme2.bannerBackground

/**
 * Lays out each item that has a video as a thumbnail or fallback, a title, an optional description
 * and a divider, all inside one scrolling column.
 */
@Composable
fun ManualItemList(
    state: ManualsState,
    onOpenVideoLink: (String, Boolean) -> Unit,
    onOpenManuals: () -> Unit,
    showManualsButton: Boolean,
) {
    // The whole list, including the optional manuals section, scrolls as one column, so items are
    // not lazily composed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSpacing.current.medium)
            .verticalScroll(rememberScrollState()),
    ) {
        // Items with an empty videoUrl emit nothing at all, neither spacers nor a divider.
        state.items.forEachIndexed { i, item ->
            if (item.videoUrl.isNotEmpty()) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The flag is remembered at this item's place in the composition. Once onError
                    // sets it, the fallback replaces the thumbnail for that slot on later
                    // recompositions.
                    var isThumbnailError by remember { mutableStateOf(false) }

                    if (isThumbnailError) {
                        // The 220dp minimum matches the thumbnail's minimum height, so the
                        // fallback takes roughly the same space as a loaded thumbnail.
                        Column(
                            modifier = Modifier
                                .defaultMinSize(minHeight = 220.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.height(LocalSpacing.current.large))
                            // The second argument is true only from this fallback button, so the
                            // handler can tell that the thumbnail failed to load.
                            RoundIconButton(
                                iconRes = 2131231515,
                                onClick = { onOpenVideoLink(item.videoUrl, true) },
                            )
                            Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
                            Text(
                                text = stringResource(2131886995),
                                style = LocalTypography.current.caption,
                            )
                        }
                    } else {
                        // The spacer sits inside this column, so the centred play button below is
                        // centred over the spacer plus the thumbnail, not the thumbnail alone.
                        Column {
                            Spacer(modifier = Modifier.height(LocalSpacing.current.large))
                            // A null thumbnailUrl gives a null uri. The thumbnail is then left to
                            // VideoThumbnail to handle.
                            VideoThumbnail(
                                uri = item.thumbnailUrl?.let { Uri.parse(it) },
                                modifier = Modifier
                                    .defaultMinSize(minHeight = 220.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(10)),
                                onError = { isThumbnailError = true },
                            )
                        }
                        // This button is declared after the thumbnail column in the same Box, so
                        // it draws on top of it and is centred over it. Here it passes false.
                        RoundIconButton(
                            iconRes = 2131231515,
                            onClick = { onOpenVideoLink(item.videoUrl, false) },
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                }

                Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
                Text(
                    text = item.title,
                    style = LocalTypography.current.title,
                    overflow = TextOverflow.Ellipsis,
                )
                // The spacer and text appear only when the description is non-null and non-empty.
                item.description?.let { description ->
                    if (description.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(LocalSpacing.current.small))
                        Text(
                            text = description,
                            style = LocalTypography.current.bodySmall,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(LocalSpacing.current.large))
                // The index is checked against the full items list. For example, with 3 items,
                // dividers follow indices 0 and 1 and none follows index 2.
                if (i != state.items.size - 1) {
                    ItemDivider()
                }
            }
        }
        // Appended after the last item inside the same scrolling column. ManualsButtonSection
        // emits no container of its own, so it relies on this Column.
        if (showManualsButton) {
            ManualsButtonSection(
                state = state,
                onOpenManuals = onOpenManuals,
            )
        }
    }
}

@Composable
fun ManualScreen(
    shouldFocusSurface: Boolean = true,
) {
    // Koin supplies the ViewModel, scoped as koinViewModel scopes it for the current owner.
    val vm = koinViewModel<ManualsViewModel>()
    ViewModelLifecycleEffect(vm)
    // Each new readState value recomposes this function and, through it, the stateless screen
    // below.
    val state by vm.readState.collectAsState()

    // Passes the ViewModel's handlers as method references, so the stateless overload holds no
    // ViewModel and can be driven directly with a ManualsState.
    ManualScreen(
        state = state,
        onGoBack = vm::onGoBack,
        onCloseError = vm::onCloseError,
        onRefresh = vm::onRefresh,
        onOpenVideoLink = vm::onOpenVideoLink,
        onOpenManuals = vm::onOpenManuals,
        shouldFocusSurface = shouldFocusSurface,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ManualScreen(
    state: ManualsState,
    onGoBack: () -> Unit,
    onCloseError: () -> Unit,
    onRefresh: () -> Unit,
    onOpenVideoLink: (String, Boolean) -> Unit,
    onOpenManuals: () -> Unit,
    shouldFocusSurface: Boolean,
) {
    // An error replaces the whole screen content with the error dialog
    state.error?.let { errorState ->
        ErrorDialog(
            error = errorState,
            onDismiss = { onCloseError() },
        )
        // Returning early skips the pull-refresh state, the Scaffold and the list entirely while
        // an error is set.
        return
    }

    // The refresh state is driven by state.isRefreshing, so the spinner keeps showing until the
    // ViewModel clears that flag after onRefresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = onRefresh,
    )
    // shouldFocusSurface both shows the back button in the top bar and enables the manuals section
    // in the list.
    Scaffold(
        topBar = {
            ManualsTopBar(
                showBackButton = shouldFocusSurface,
                onGoBack = onGoBack,
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .pullRefresh(pullRefreshState),
        ) {
            ManualItemList(
                state = state,
                onOpenVideoLink = onOpenVideoLink,
                onOpenManuals = onOpenManuals,
                showManualsButton = shouldFocusSurface,
            )
            // Declared after the list in the same Box, so the indicator draws over the list at the
            // top centre.
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Draws a full-width banner with optional spinner, a message and up to two end-aligned buttons. Of
 * the parameters, only text, modifier, showProgress and the two button texts and handlers affect
 * the layout here.
 */
@Composable
fun Banner(
    text: String,
    modifier: Modifier = Modifier,
    showProgress: Boolean = false,
    primaryButtonText: String?,
    onPrimaryClick: (() -> Unit)?,
    progress: Float? = null,
    iconRes: Int? = null,
    secondaryButtonText: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
    eventCategory: String? = null,
    eventAction: String? = null,
    eventLabel: String? = null,
    primaryEventAction: String? = null,
    secondaryEventAction: String? = null,
    screenName: String? = null,
) {
    val colors = LocalColors.current
    // 16dp padding inside the banner background, with 14dp between the message row and the button
    // row.
    Column(
        modifier = modifier
            .background(colors.bannerBackground, RectangleShape)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The 20dp spinner sits before the text in the same row, separated by the row's 8dp
            // spacing.
            if (showProgress) {
                ProgressSpinner(modifier = Modifier.size(20.dp))
            }
            // testTagFor builds the tag from a fixed name, so tests can find the text, and each
            // button, by these names.
            Text(
                text = text,
                modifier = Modifier.testTag(testTagFor(name = "banner_text")),
                color = colors.textPrimary,
                style = LocalTypography.current.body,
            )
        }
        // The button row is composed only if at least one button text is present.
        if (primaryButtonText != null || secondaryButtonText != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.End),
            ) {
                // A button appears only when both its text and its click handler are non-null.
                if (secondaryButtonText != null && onSecondaryClick != null) {
                    BannerButton(
                        text = secondaryButtonText,
                        onClick = onSecondaryClick,
                        modifier = Modifier.testTag(testTagFor(name = "banner_secondary_button")),
                    )
                }
                // Declared after the secondary button while the row packs to the end, so the
                // primary button ends up rightmost, with 24dp between the two.
                if (primaryButtonText != null && onPrimaryClick != null) {
                    BannerButton(
                        text = primaryButtonText,
                        onClick = onPrimaryClick,
                        modifier = Modifier.testTag(testTagFor(name = "banner_primary_button")),
                    )
                }
            }
        }
    }
}

/**
 * Emits a heading, explanatory text and a button straight into the caller's layout, bracketed by
 * xxLarge and extraLarge spacing.
 */
@Composable
fun ManualsButtonSection(
    state: ManualsState,
    onOpenManuals: () -> Unit,
) {
    val spacing = LocalSpacing.current
    val typography = LocalTypography.current

    Spacer(modifier = Modifier.height(spacing.xxLarge))
    SectionTitle(
        text = stringResource(2131886996),
        style = typography.headline,
    )
    Spacer(modifier = Modifier.height(spacing.small))
    Text(
        text = stringResource(2131886997),
        style = typography.bodySmall,
    )
    Spacer(modifier = Modifier.height(spacing.medium))
    // The button shows its loading state while state.isOpeningManuals is true, and each tap calls
    // onOpenManuals.
    PrimaryButton(
        text = stringResource(2131886992),
        onClick = { onOpenManuals() },
        isLoading = state.isOpeningManuals,
    )
    Spacer(modifier = Modifier.height(spacing.extraLarge))
}

/**
 * Centres a title and a secondary line across the whole available space, inset by the screen edge
 * spacing.
 */
@Composable
fun NoContentMessage() {
    val spacing = LocalSpacing.current
    val typography = LocalTypography.current
    val colors = LocalColors.current

    // verticalScroll keeps both texts reachable if they grow taller than the space; otherwise the
    // centred arrangement places them mid-screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = spacing.screenEdge)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Primary colour and title style for the heading, centre-aligned so wrapped lines stay
        // centred.
        Text(
            text = stringResource(2131886416),
            color = colors.textPrimary,
            style = typography.title,
            textAlign = TextAlign.Center,
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(spacing.small),
        )
        // Secondary colour and larger body style set the second line apart from the heading.
        Text(
            text = stringResource(2131886418),
            color = colors.textSecondary,
            style = typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
    }
}

fun parseCacheControl(headers: Headers): CacheControl = CacheControl.parse(headers)

/** [ManualScreen] with its view model, as a composable lambda, for the navigation's call form below. */
private val manualScreenForm: @Composable (Boolean) -> Unit = { ManualScreen(shouldFocusSurface = it) }

/**
 * The navigation's call form of [ManualScreen] (NavScreen's vehicleHowToVideosList route): the changed flags, the
 * default mask (bit 0: shouldFocusSurface takes its default, true), the composer, then shouldFocusSurface.
 */
@JvmName("ManualScreen")
@Suppress("UNCHECKED_CAST")
fun manualScreenCallForm(
    changed: Int,
    defaults: Int,
    composer: androidx.compose.runtime.Composer,
    shouldFocusSurface: Boolean,
) {
    // Through ComposableLambda's own invoke: Kotlin's cast to Function3 checks the lambda's arity, which for a
    // ComposableLambdaImpl reads as 2 (its first interface), and throws.
    (manualScreenForm as Any as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(if (defaults and 1 != 0) true else shouldFocusSurface, composer, changed)
}
