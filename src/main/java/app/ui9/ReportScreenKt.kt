/*
 * Builds Compose screens for a warnings report, subscription actions, a time-remaining row and a
 * media player. ReportScreen gets WarningsViewModel from Koin, collects its state and passes it
 * through ReportScaffold to ReportBody. ReportBody splits the categories into those with and
 * without warnings, fades them in one after another and calls back through onAnimationsFinished.
 * The player chain AudioPlayerSized, AudioPlayer and AudioPlayerContent shares MutableState
 * holders: the innermost level writes the computed height and an error flag, and the outer levels
 * read them to resize the box or swap in the error view.
 */
@file:JvmName("ReportScreenKt")
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.theme2.textSecondary
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.material3.HorizontalDivider
import android.content.Context
import android.media.AudioManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.R
import app.textfield.ListItem
import app.components.LoadingIndicator
import app.screens2.SecondaryButton
import app.components.StatusButton
import app.components.list.LeadingIcon
import app.textfield.ListItemData
import app.components.list.TrailingIcon
import app.components.list.TrailingText
import app.components.listItemColors
import app.ui10.ViewModelBinder
import app.loyalty.ScreenEvent
import app.screenstate.ScreenStateLayout
import app.screenstate.ScreenUiState
import app.screenstate.defaults.DefaultErrorContent
import app.screenstate.defaults.DefaultLoadingContent
import app.subscription2.SubscriptionOverviewUiState
import app.theme2.LocalColors
import app.theme2.textPrimary
import app.theme2.textDisabled
import app.theme2.iconDefault
import app.theme2.success
import app.theme2.listItemHorizontal
import app.theme2.LocalDimensions as LocalSpacing
import app.vehicle.health.State as WarningsState
import app.vehicle.health.WarningsViewModel
import app.video.VideoPlayerConfig
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

internal const val DEFAULT_FLAGS = 0

/**
 * Renders the media player, or the error view once playback has failed.
 */
@Composable
private fun AudioPlayer(
    url: String,
    player: VideoPlayerConfig,
    recordingWidthDp: Float,
    miniPlayerSize: Float,
    miniPlayerXOffset: MutableState<Float>,
    isPlaying: MutableState<Boolean>,
) {
    // Error flag owned here and handed down; AudioPlayerContent sets it from onPlayerError, which
    // recomposes this function into the error branch.
    val showQuery = remember { mutableStateOf(false) }

    // Once the flag is true the content leaves composition, so its DisposableEffect runs onDispose
    // and releases the player.
    if (showQuery.value) {
        VideoErrorView(showQuery)
    } else {
        AudioPlayerContent(url, player, recordingWidthDp, miniPlayerSize, miniPlayerXOffset, showQuery, isPlaying)
    }
}

@Composable
internal fun AudioPlayerContent(
    url: String,
    player: VideoPlayerConfig,
    recordingWidthDp: Float,
    miniPlayerSize: Float,
    miniPlayerXOffset: MutableState<Float>,
    showQuery: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>,
) {
    val context = LocalContext.current
    // The player is built once per composition of this function and reused across recompositions;
    // its only release shown is in the DisposableEffect below.
    val playerInstance = remember {
        ExoPlayer.Builder(context).build()
    }
    val isMuted = remember { mutableStateOf(false) }
    // Whether the controls overlay is shown; hidden at start only for auto-playing videos that ask for it
    val hasCameraFacing = remember {
        if (player.hideControlsOnAutoPlay) {
            mutableStateOf(!player.autoPlay)
        } else {
            mutableStateOf(true)
        }
    }
    // A safe cast, so a missing service gives null, and the mute check below then reads as not
    // silent.
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    val interactionSource = remember { MutableInteractionSource() }

    // The box height comes from the caller, which feeds back the aspect-ratio height written by
    // the size listener below.
    Box(
        modifier = Modifier
            .height(miniPlayerSize.dp)
            .clickable(interactionSource = interactionSource, indication = null) {
                // Tapping anywhere on the player toggles the overlay; indication = null suppresses
                // the visual press feedback.
                hasCameraFacing.value = !hasCameraFacing.value
            }
    ) {
        // The factory runs once to create the PlayerView and attaches the remembered player to it.
        AndroidView(
            factory = { viewContext -> PlayerView(viewContext).apply { this.player = playerInstance } },
            modifier = Modifier.fillMaxSize(),
        )

        AnimatedVisibility(visible = hasCameraFacing.value, enter = fadeIn(), exit = fadeOut()) {
            VideoOverlay(player, playerInstance)
        }

        // Play and pause are chosen from the shared isPlaying flag, not from the player's own
        // state, and the flag is flipped after each call; replay only seeks to position 0.
        VideoPlayerControls(
            onPlayPause = {
                if (isPlaying.value) playerInstance.pause() else playerInstance.play()
                isPlaying.value = !isPlaying.value
            },
            onReplay = { playerInstance.seekTo(0) },
        )

        // Keyed on url, so this setup runs on first composition and runs again after onDispose
        // whenever url changes.
        DisposableEffect(url) {
            val listener = object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    // Keep the player's height in the video's aspect ratio
                    if (videoSize.width > 0) {
                        // Writes the height that keeps the video's ratio at the given width, e.g.
                        // width 328 and a 1920x1080 video give 328 * 1080 / 1920 = 184.5. The
                        // width > 0 check avoids division by zero before the size is known.
                        miniPlayerXOffset.value = recordingWidthDp * videoSize.height / videoSize.width
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    // Any playback error flips the shared flag so AudioPlayer shows VideoErrorView
                    // in place of the player.
                    showQuery.value = true
                }
            }
            // The ringer mode is sampled only when the effect starts, so the volume does not
            // follow later ringer changes.
            isMuted.value = audioManager?.ringerMode == AudioManager.RINGER_MODE_SILENT
            playerInstance.volume = if (isMuted.value) 0f else 1f
            playerInstance.addListener(listener)
            playerInstance.setMediaItem(MediaItem.fromUri(url))
            // The listener and media item are set before prepare so size and error callbacks are
            // not missed; playWhenReady starts playback automatically only when the config asks
            // for autoPlay.
            playerInstance.playWhenReady = player.autoPlay
            playerInstance.prepare()

            // Removes the listener and releases the player's resources when the effect is
            // disposed.
            onDispose {
                playerInstance.removeListener(listener)
                playerInstance.release()
            }
        }
    }
}

/**
 * Renders the auto renewal and cancellation actions of a subscription.
 */
@Composable
internal fun SubscriptionActions(
    onCancelClick: (SubscriptionOverviewUiState) -> Unit,
    uiState: SubscriptionOverviewUiState,
    onManageSubscriptionClick: () -> Unit
) {
    Column {
        // The whole auto renewal button is emitted only while the CTA visibility flag is true.
        if (uiState.active.isAutoRenewalCtaVisible) {
            val active = uiState.active
            // Enablement comes from a separate flag, so the button can be visible but not
            // clickable.
            StatusButton(
                text = when (active.isAutoRenewalCtaVisible) {
                    true -> stringResource(R.string.auto_renewal_enabled)
                    false -> stringResource(R.string.auto_renewal_disabled)
                },
                onClick = onManageSubscriptionClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 16.dp)
                    .testTag("auto_renewal_cta"),
                enabled = active.isAutoRenewalCtaEnabled,
            )
        }

        // The cancel button is always shown and passes the whole current state back to the caller.
        SecondaryButton(
            text = stringResource(R.string.cancel),
            onClick = { onCancelClick(uiState) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .testTag("cancellation_cta"),
        )

        Text(
            text = stringResource(R.string.cancellation_text),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .align(Alignment.CenterHorizontally)
                .testTag("cancellation_text"),
            style = LocalTypography.current.bodyMedium,
        )
    }
}

@Composable
internal fun WarningCategory(
    item: ListItemData,
    categoryIndex: Int,
    warnings: List<ListItemData>,
    listOffset: Float
) {
    // Alpha comes from the caller's fade animation, from 0 (hidden) to 1 (fully shown).
    Column(modifier = Modifier.alpha(listOffset)) {
        val colors = LocalColors.current
        val spacing = LocalSpacing.current

        // Category header
        ListItem(
            category = item,
            modifier = Modifier
                .background(colors.surface)
                .padding(
                    start = spacing.listItemHorizontal,
                    top = if (categoryIndex == 0) 0.dp else 12.dp,
                    end = spacing.listItemHorizontal,
                ),
        )

        // Separates the header from its warning rows.
        HorizontalDivider(
            modifier = Modifier
                .background(colors.surface)
                .padding(horizontal = spacing.listItemHorizontal)
        )

        // Warning items
        warnings.forEachIndexed { index, warning ->
            WarningItem(index, warning)
        }
    }
}

/**
 * Fills the available space with a lazy list whose items are added by subscriptionOverviewContent
 * for the given state.
 */
@Composable
internal fun SubmitButton(uiState: SubscriptionOverviewUiState, onClick: (SubscriptionOverviewUiState) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        subscriptionOverviewContent(uiState, onClick)
    }
}

/**
 * Renders the report's categories without warning details, below the empty state message.
 */
@Composable
internal fun ReportDetails(
    warningsState: WarningsState,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        val spacing = LocalSpacing.current
        // Sets the empty state message apart from the top of the column.
        Spacer(modifier = Modifier.height(spacing.large))

        // Empty state
        EmptyReportState()

        Spacer(modifier = Modifier.height(spacing.extraLarge))

        // Items list
        warningsState.items.forEachIndexed { index, item ->
            val colors = LocalColors.current
            // Each category is drawn with title and icon in the disabled text color, with no
            // trailing content and no warning rows.
            val data = ListItemData(
                primaryText = item.title,
                leadingIcon = LeadingIcon(item.iconRes),
                colors = listItemColors().copy(
                    titleColor = colors.textDisabled,
                    leadingIconColor = colors.textDisabled,
                ),
            )
            // The first row has no top padding and later rows have the small spacing above them.
            val topPadding = if (index == 0) 0.dp else spacing.small
            ListItem(
                category = data,
                modifier = Modifier.padding(
                    start = spacing.listItemHorizontal,
                    top = topPadding,
                    end = spacing.listItemHorizontal,
                ),
            )
            // Dividers go only between rows, so nothing is drawn under the last one or for an
            // empty list.
            if (index != warningsState.items.lastIndex) {
                HorizontalDivider(modifier = Modifier.padding(horizontal = spacing.listItemHorizontal))
            }
        }
    }
}

/**
 * Renders a remaining time row with its icon, label, value and optional description.
 */
@Composable
internal fun TimeRemainingCard(
    testTagPrefix: String,
    label: String,
    remainingTime: String,
    isEnabled: Boolean,
    isActive: Boolean,
    description: String?
) {
    val colors = LocalColors.current
    val typography = LocalTypography.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The weight lets the text column take the free width while the 8dp end padding keeps it
        // off the row's edge.
        Column(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon resource depends on isActive, and the tint is the primary color only
                // when the row is both enabled and active; otherwise it is the default icon color.
                Image(
                    painter = painterResource(if (isActive) 2131231477 else 2131231493),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(if (isEnabled && isActive) colors.primary else colors.iconDefault),
                )

                // Label
                Text(
                    text = label,
                    modifier = Modifier.testTag(testTagPrefix + "time_remaining_label"),
                    color = colors.textPrimary,
                    style = typography.labelMedium,
                )

                // Remaining time value
                Text(
                    text = AnnotatedString(remainingTime),
                    modifier = Modifier
                        .testTag(testTagPrefix + "time_remaining_text")
                        .padding(start = 4.dp),
                    color = colors.textPrimary,
                    style = typography.labelMedium,
                )
            }

            // With a null description this row is still emitted but stays empty.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Optional description
                if (description != null) {
                    Text(
                        text = AnnotatedString(description),
                        modifier = Modifier.testTag(testTagPrefix + "time_remaining_description"),
                        color = colors.textPrimary,
                        textAlign = TextAlign.Start,
                        style = typography.bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * Renders a category without warnings, with a divider unless it is the last one.
 */
@Composable
internal fun CategoryCard( categoryCard: ListItemData,
    resultValue: Float,
    warnings: Boolean,
    offsetExpansion: Boolean) {
    // Alpha is the current value of the caller's fade animation.
    Column(modifier = Modifier.alpha(resultValue)) {
        val spacing = LocalSpacing.current
        // When warnings is true the row sits flush at the top; the report passes true only for the
        // first empty category when no category has warnings.
        val topPadding = if (warnings) 0.dp else spacing.small
        ListItem(
            category = categoryCard,
            modifier = Modifier.padding(
                start = spacing.listItemHorizontal,
                top = topPadding,
                end = spacing.listItemHorizontal,
            ),
        )
        // offsetExpansion marks the last row, which gets no divider below it.
        if (!offsetExpansion) {
            HorizontalDivider(modifier = Modifier.padding(horizontal = spacing.listItemHorizontal))
        }
    }
}

/**
 * Renders the report screen backed by its view model.
 */
@Composable
internal fun ReportScreen() {
    // Resolve the view model and collect its UI state
    val viewModel: WarningsViewModel = koinViewModel()
    // Binds the view model through ViewModelBinder before its state is read.
    ViewModelBinder(viewModel)

    // Each new state emitted by readState recomposes the scaffold with it.
    val warningsState by viewModel.readState.collectAsState()

    ReportScaffold(
        uiState = warningsState,
        onGoBack = viewModel::onGoBack,
        onRefresh = viewModel::onRefresh,
        onAnimationsFinished = viewModel::onAnimationsFinished
    )
}

/**
 * Renders the report inside a scaffold with pull to refresh.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ReportScaffold(
    uiState: WarningsState,
    onGoBack: () -> Unit,
    onRefresh: () -> Unit,
    onAnimationsFinished: () -> Unit
) {
    // Ties the pull gesture to the state's isRefreshing flag, and releasing a pull calls
    // onRefresh.
    val pullRefreshState = rememberPullRefreshState(uiState.isRefreshing, onRefresh)

    Scaffold(
        topBar = { ReportTopBar(onGoBack = onGoBack) },
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .pullRefresh(pullRefreshState)
        ) {
            // The body comes before the indicator so the indicator is drawn on top of the list at
            // the top center.
            ReportBody(uiState, Modifier.fillMaxSize(), onAnimationsFinished = onAnimationsFinished)
            PullRefreshIndicator(
                refreshing = uiState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Renders the header section of the report, including a found warnings text and
 * last scanned timestamp.
 */
@Composable
private fun ReportHeader(
    warningsState: WarningsState
) {
    val spacing = LocalSpacing.current
    Column(modifier = Modifier.padding(horizontal = spacing.medium)) {
        Row {
            // The count text appears only when the report is neither loading nor animating; in all
            // other cases a loading indicator stands in its place.
            if (!warningsState.isLoading && !warningsState.isAnimating) {
                Text(
                    text = warningsState.foundWarningsText,
                    modifier = Modifier.testTag("vhr_found_warnings"),
                    style = LocalTypography.current.titleMedium,
                )
            } else {
                LoadingIndicator()
                Spacer(modifier = Modifier.width(spacing.small))
            }
        }

        Spacer(modifier = Modifier.height(spacing.small))

        // Last scanned timestamp
        Text(
            text = warningsState.lastScannedAt,
            modifier = Modifier.testTag("vhr_last_scanned_at"),
            color = LocalColors.current.textSecondary,
            style = LocalTypography.current.bodyMedium,
        )
    }
}

/**
 * Displays a message for when there are no reports to show.
 */
@Composable
private fun EmptyReportState() {
    Column {
        val spacing = LocalSpacing.current
        // The message texts are fixed strings, not string resources.
        Text(
            text = "No records to show",
            modifier = Modifier.padding(horizontal = spacing.medium),
            style = LocalTypography.current.titleMedium,
        )

        Spacer(modifier = Modifier.height(spacing.small))

        // Description
        Text(
            text = "An issue occurred and this information could not be displayed. We are working on fixing it right now.",
            modifier = Modifier.padding(horizontal = spacing.medium),
            color = LocalColors.current.textSecondary,
            style = LocalTypography.current.bodyMedium,
        )
    }
}

@Composable
internal fun UiStateScreen(uiState: ScreenUiState, event: (ScreenEvent) -> Unit) {
    // Delegates to ScreenStateLayout with the default loading and error content and with lambdas
    // for the top bar and content that both forward the event callback.
    ScreenStateLayout(
        uiState,
        DefaultLoadingContent,
        DefaultErrorContent,
        { UiStateScreenTopBar(event) },
        { UiStateScreenContent(event) },
    )
}

/**
 * Renders the report body including header and warning items.
 */
@Composable
private fun ReportBody(
    warningsState: WarningsState,
    modifier: Modifier,
    onAnimationsFinished: () -> Unit
) {
    // Items start hidden while the report is animating in
    val contentAlpha = if (warningsState.isAnimating) { 0f } else { 1f }
    // The state's item list is read once here and both lists below are derived from it on every
    // composition.
    val items = warningsState.items
    // Each category that has warnings becomes a header row with its warning count as trailing
    // text, paired with one plain row per warning string.
    val warningsGroupedByCategory = items
        .filter { it.warnings.isNotEmpty() }
        .map { category ->
            val header = ListItemData(
                primaryText = category.title,
                leadingIcon = LeadingIcon(category.iconRes),
                trailingContent = TrailingText(category.warnings.size.toString()),
                colors = listItemColors().copy(leadingIconColor = LocalSemanticColors.current.onSurface),
                testTag = "vhr_category_with_warnings",
            )
            header to category.warnings.map { ListItemData(primaryText = it) }
        }
        .toList()
    // Categories with no warnings become single rows with a trailing icon tinted with the success
    // color.
    val emptyCategories = items
        .filter { it.warnings.isEmpty() }
        .map { category ->
            val colors = LocalColors.current
            ListItemData(
                primaryText = category.title,
                leadingIcon = LeadingIcon(category.iconRes),
                trailingContent = TrailingIcon(2131231438),
                colors = listItemColors().copy(
                    trailingIconColor = colors.success,
                    leadingIconColor = colors.iconDefault,
                ),
                testTag = "vhr_category_without_warnings",
            )
        }

    // The whole report scrolls as one column, and rememberScrollState keeps the scroll position
    // across recompositions.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        val spacing = LocalSpacing.current
        Spacer(modifier = Modifier.height(spacing.large))

        // Header section - always visible
        ReportHeader(warningsState)

        Spacer(modifier = Modifier.height(spacing.extraLarge))

        // Warnings list, fading in one category after another
        warningsGroupedByCategory.forEachIndexed { index, (category, warnings) ->
            val animatable = remember { Animatable(contentAlpha) }
            // The last warning category counts as last only when every category has warnings;
            // otherwise the finish callback comes from the empty categories' loop.
            val isLast = index == warningsGroupedByCategory.lastIndex && warningsGroupedByCategory.size == items.size
            // Checked during composition, so onAnimationsFinished runs on each composition in
            // which the last row is fully shown.
            if (animatable.value == 1f && isLast) {
                onAnimationsFinished()
            }
            // Runs once for each loop position. Each category waits 650ms more than the one before
            // it, e.g. indexes 0, 1 and 2 start at 0, 650 and 1300ms.
            LaunchedEffect(true) {
                animatable.animateTo(1f, tween(delayMillis = index * 650))
            }
            WarningCategory(
                item = category,
                categoryIndex = index,
                warnings = warnings,
                listOffset = animatable.value,
            )
        }

        // Categories without warnings fade in after the ones with warnings
        val emptyCategoriesDelay = warningsGroupedByCategory.size * 650
        emptyCategories.forEachIndexed { index, category ->
            val animatable = remember { Animatable(contentAlpha) }
            // Fires when the final empty row is fully visible. If there are no items at all,
            // neither loop runs and the callback is never called here.
            if (animatable.value == 1f && index == emptyCategories.lastIndex) {
                onAnimationsFinished()
            }
            LaunchedEffect(true) {
                animatable.animateTo(1f, tween(delayMillis = emptyCategoriesDelay + index * 650))
            }
            // Only the first row on screen is flush at the top, and only the final row skips its
            // divider.
            CategoryCard(
                categoryCard = category,
                resultValue = animatable.value,
                warnings = warningsGroupedByCategory.isEmpty() && index == 0,
                offsetExpansion = index == emptyCategories.lastIndex
            )
        }
    }
}

/**
 * Sizes the player to the screen width.
 */
@Composable
internal fun AudioPlayerSized(
    url: String,
    isPlaying: MutableState<Boolean>,
    player: VideoPlayerConfig,
) {
    // The usable width is the screen width in dp minus the extraLarge dimension, e.g. 360 - 32 =
    // 328.
    val screenWidth = LocalConfiguration.current.screenWidthDp - LocalDimensions.current.extraLarge.value
    // Holds the player height, which starts equal to the width (a square box) until the size
    // listener writes the video's aspect-ratio height.
    val miniPlayerXOffset = remember { mutableStateOf(screenWidth) }
    AudioPlayer(
        url = url,
        player = player,
        recordingWidthDp = screenWidth,
        miniPlayerSize = if (miniPlayerXOffset.value == screenWidth) screenWidth else miniPlayerXOffset.value,
        miniPlayerXOffset = miniPlayerXOffset,
        isPlaying = isPlaying
    )
}

@Composable
private fun WarningItem(index: Int, warning: ListItemData) {
    // Tags the whole warning row, divider included, for UI tests.
    Column(modifier = Modifier.testTag("vhr_warning_item")) {
        val colors = LocalColors.current
        val spacing = LocalSpacing.current

        // Divider between items (except first)
        if (index > 0) {
            HorizontalDivider(
                modifier = Modifier
                    .background(colors.surface)
                    .padding(horizontal = spacing.listItemHorizontal)
            )
        }

        // Warning title
        Text(
            text = warning.primaryText,
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.surface)
                .padding(horizontal = spacing.listItemHorizontal, vertical = spacing.medium)
                .testTag("vhr_warning_item_title"),
            color = colors.textPrimary,
            style = LocalTypography.current.bodyLarge,
        )
    }
}

@Composable
private fun ReportTopBar(onGoBack: () -> Unit) {
    // The toolbar's back item calls the view model's onGoBack.
    Toolbar(navigation = BackItem(onClick = onGoBack))
}
