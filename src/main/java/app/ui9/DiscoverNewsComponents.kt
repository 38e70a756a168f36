/*
 * Builds the Discover news screen with Jetpack Compose by driving the composer runtime directly.
 * DiscoverNewsItemsRoute resolves DiscoverNewsItemsViewModel, collects its state and passes that
 * state, along with remembered view-model callbacks, to DiscoverNewsItemsScreen. The screen shows
 * one of two things: an error screen, or a pull-to-refresh box around a scaffold whose content
 * lambda gets the list state, the refresh state and the callbacks. The card pieces (NewsItemCard,
 * MediaPager, PagerDots, ExpandableDescription, SubsectionTabItem) and the footer pieces
 * (ListFooter, BackToTopFooter) share a PagerState or LazyListState handed down by their caller.
 * Every function follows the same protocol: it opens a restart group, folds per-argument change
 * bits into changed, skips when nothing changed, emits nodes inside balanced groups, and registers
 * a restart block that re-enters with the force bit set.
 */
package app.ui9

import android.content.res.Configuration
import android.net.Uri
import android.widget.RemoteViews
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.platform.LocalConfiguration
import animation.AnimationSpecs
import app.discovernews.DiscoverNewsItemsViewModel
import app.feed.FeedItem
import app.feed.Media
import app.feed.MediaType
import callbacks.CallbackLambda
import com.google.android.gms.internal.measurement.J0_2
import auth.logout.Scopes
import dialogs.DialogContent
import effects.DialogContentLambda
import effects.ScrollToTopLambda
import graphics.Shapes
import handlers.ErrorActionLambda
import helpers.Remembers
import images.ImageLoader
import indicators.DotIndicators
import indicators.PageCounters
import interaction.MutableInteractionSource
import app.compose.lambda.ComposableLambdas
import layout.Layouts
import layoutcallbacks.TextLayoutLambda
import layoutcore.Arrangement
import layoutcore.Boxes
import layoutcore.Columns
import layoutcore.RowScopeInstance
import layoutcore.Rows
import lazy.LazyListState
import lazy.LazyLists
import material.GroupHelpers
import material.Icons
import newslambdas.ItemValueLambda
import newslambdas.PreviewSingletons
import node.ComposeUiNodeCompanion
import nodegroups.NodeGroups
import outlined.OutlinedCalls
import pager.PagerState
import pager.PagerStates
import pagercontent.PageContentLambda
import pullrefresh.PullRefreshIndicators
import refresh.PullRefreshStates
import runtime.Applier
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.IntState
import runtime.MutableState
import runtime.RuntimeMarker
import runtime.ScopeHolder
import runtime.SkippableUpdater
import scaffold.ScreenScaffolds
import screencontent.ScreenContentLambda
import app.ui10.ErrorScreens
import screens.ViewModelBindings
import semantics.Semantics
import app.pelvilio.SemanticsLambda
import spacers.SpacerCalls
import statelambdas.PageLambda
import statelambdas.StateToggleLambda
import theme.AppColors
import theme.AppSpacings
import theme.AppTypography
import theme.ColorScheme
import theme.Spacing
import app.theme2.Typography
import app.viewmodel6.Alignments
import app.viewmodel6.EmptyModifier
import app.state5.BaseViewModel
import app.screens2.Buttons
import widgets.Painters
import widgets.Progress
import widgets.Strings
import widgets.Texts

/**
 * Holds stateless composable entry points; all state lives in remembered slots of the composer
 * passed in, never in this object.
 */
object DiscoverNewsComponents {
    /**
     * Lays out a row with the label on the left and a clickable icon pushed to the far edge; the
     * icon's click callback is built from onClick together with item. Change bits give each
     * argument a three-bit slot: item at 0xe, label at 0x70, onClick at 0x380. The values 2/16/128
     * mean unchanged and 4/32/256 mean changed; bit 0 is the force flag.
     */
    @JvmStatic
    fun SubsectionTabItem(item: FeedItem, label: String, onClick: (FeedItem) -> Unit, composer: Composer?, changed: Int) {
        // Callers must pass a ComposerImpl, since every later call uses its concrete group API;
        // the cast throws ClassCastException for any other Composer.
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(831742976)
        // When the caller left item's slot empty ((changed and 6) == 0), the composer compares
        // item with equals itself; otherwise the caller's verdict is kept unchanged.
        var bits = if ((changed and 6) == 0) (if (composerImpl.changed(item)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            bits = bits or if (composerImpl.changed(label)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            bits = bits or if (composerImpl.changedInstance(onClick)) 256 else 128
        }
        // The mask 0x93 selects the force bit and the low bit of each slot. The value 146 means
        // force is clear and all three slots report unchanged: with changed 0 and equal item,
        // label and onClick, the bits are 2|16|128 = 146, so the whole body is skipped.
        if ((bits and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Row emission picks a start-arranged, top-aligned measure policy, then creates the
            // node on first composition or reuses the existing one, and refreshes its measure
            // policy and composition locals.
            composerImpl.startReplaceableGroup(693286680)
            val modifier = EmptyModifier.INSTANCE
            val rowMeasurePolicy = Rows.rowMeasurePolicy(Arrangement.Start, Alignments.Top, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val constructor = ComposeUiNodeCompanion.Constructor
            val materializer = Layouts.modifierMaterializerOf(modifier)
            // A node may only be emitted when the composer has an Applier; otherwise the runtime's
            // invalid-applier path runs before any node is created.
            if (composerImpl.applier !is Applier) {
                ComposeRuntime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeRuntime.updateNode(rowMeasurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals, composerImpl)
            val setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
            // The composite key hash is written only while inserting or when the stored hash
            // differs, so ordinary recompositions skip this node update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                NodeGroups.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            NodeGroups.applyMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // Reading typography through the composition local ties this group to theme changes;
            // the label uses the body style.
            val textStyle = (composerImpl.consume(AppTypography.LocalTypography) as Typography).body()
            val centerVertically = Alignments.CenterVertically
            Texts.text(
                0,
                0,
                (bits shr 3) and 0xe,
                0,
                65528,
                0L,
                0L,
                0L,
                0L,
                VerticalAlignElement(centerVertically),
                textStyle,
                label,
                null,
                null,
                null,
                null,
                composerImpl,
                null,
                null,
                false,
            )
            require(1.0f > 0.0) { "invalid weight ${1.0f}; must be greater than zero" }
            // A weight of 1 with fill makes the spacer take all the width left over after the
            // label, which pushes the icon to the end of the row.
            Spacers.spacer(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), composerImpl)
            val painter = Painters.painterResource(composerImpl, 2131231698)
            // The icon tint comes from the color scheme composition local, so a theme change
            // recolors the icon.
            val tint = (composerImpl.consume(AppColors.LocalColors) as ColorScheme).iconTint()
            composerImpl.startReplaceGroup(-583783410)
            // The click callback is rebuilt only when item's slot reads 4 or onClick's slot reads
            // 256, meaning either was reported changed. Otherwise the remembered instance is
            // reused and the icon receives a stable callback.
            val invalid = (if ((bits and 0xe) == 4) 1 else 0) or (if ((bits and 0x380) == 256) 1 else 0)
            var onIconClick = composerImpl.rememberedValue()
            if (invalid != 0 || onIconClick == Composers.Empty) {
                onIconClick = CallbackLambda(15, onClick, item)
                composerImpl.updateRememberedValue(onIconClick)
            }
            // This closes the replace group that wraps the remembered callback, so the slot
            // position stays fixed on every path.
            composerImpl.end(false)
            Icons.icon(
                painter,
                null,
                androidx.compose.foundation.a_2.e(modifier, false, null, onIconClick as () -> Unit, 7),
                tint,
                composerImpl,
                48,
                0,
            )
            // This closes the row node and its enclosing groups in one call; it must mirror the
            // two replaceable-group starts and the node start above.
            NodeGroups.endGroups(composerImpl, false, true, false, false)
        }
        // The restart block re-runs with the original changed plus the force bit. A recomposition
        // of this scope therefore cannot be skipped by the check at the top.
        composerImpl.endRestartGroup()?.block = { c, _ -> SubsectionTabItem(item, label, onClick, c, changed or 1) }
    }

    /**
     * Shows a centered heading and a primary button whose click callback is built from a
     * remembered coroutine scope and listState. listState owns the only change slot, at 0xe.
     */
    @JvmStatic
    fun BackToTopFooter(listState: LazyListState, composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1479055051)
        val bits = if ((changed and 6) == 0) (if (composerImpl.changed(listState)) 4 else 2) or changed else changed
        // (bits and 3) == 2 means the force bit is clear and listState was reported unchanged;
        // only then may the body be skipped.
        if ((bits and 3) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The coroutine scope is created once per slot through a ScopeHolder and reused
            // afterwards, so the click callback keeps the same scope across recompositions.
            val remembered = composerImpl.rememberedValue()
            val empty = Composers.Empty
            val coroutineScope = ((if (remembered == empty) {
                Remembers.rememberScopeHolder(ComposeRuntime.createCompositionScope(composerImpl), composerImpl)
            } else {
                remembered
            }) as ScopeHolder).scope
            val modifier = EmptyModifier.INSTANCE
            // The column modifier is derived from the shared empty modifier, so every node here
            // starts from the same base chain.
            val columnModifier = d_2.d(modifier, 1.0f)
            composerImpl.startReplaceableGroup(-483455358)
            val columnMeasurePolicy = Columns.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val constructor = ComposeUiNodeCompanion.Constructor
            val materializer = Layouts.modifierMaterializerOf(columnModifier)
            if (composerImpl.applier !is Applier) {
                ComposeRuntime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeRuntime.updateNode(columnMeasurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals, composerImpl)
            val setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                NodeGroups.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            NodeGroups.applyMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // The heading text is a string resource, styled with the headline typography and
            // centered horizontally inside the column.
            val title = Strings.stringResource(composerImpl, 2131886514)
            val textStyle = (composerImpl.consume(AppTypography.LocalTypography) as Typography).headline()
            val centerHorizontally = Alignments.CenterHorizontally
            Texts.text(
                0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, HorizontalAlignElement(centerHorizontally), textStyle, title,
                null, null, null, null, composerImpl, null, null, false,
            )
            val spacingLocal = AppSpacings.LocalSpacing
            // This call receives the medium spacing value and a string resource id; the string it
            // returns becomes the button label.
            val buttonLabel = OutlinedCalls.spacerThenString(
                modifier,
                (composerImpl.consume(spacingLocal) as Spacing).medium,
                composerImpl,
                2131886513,
                composerImpl,
            )
            // The button's test tag reuses the same string resource id as its label.
            val buttonModifier = TestTags.testTag(HorizontalAlignElement(centerHorizontally), 2131886513)
            composerImpl.startReplaceGroup(-1675389787)
            // The callback is rebuilt when the scope instance differs or when listState's slot
            // reads 4 (changed), so it never keeps an outdated list.
            val invalid = composerImpl.changedInstance(coroutineScope) or ((bits and 0xe) == 4)
            var onClick = composerImpl.rememberedValue()
            if (invalid || onClick == empty) {
                onClick = CallbackLambda(14, coroutineScope, listState)
                composerImpl.updateRememberedValue(onClick)
            }
            composerImpl.end(false)
            Buttons.primaryButton(0, 48, buttonModifier, 2131231286, buttonLabel, onClick as () -> Unit, composerImpl, false, false)
            J0_2.s(modifier, (composerImpl.consume(spacingLocal) as Spacing).extraLarge, composerImpl, false, true)
            // These two ends close the column's inner and outer replaceable groups that were
            // opened before the node was emitted.
            composerImpl.end(false)
            composerImpl.end(false)
        }
        // The restart block keeps the listState captured at this call, and the force bit makes it
        // recompose unconditionally.
        composerImpl.endRestartGroup()?.block = { c, _ -> BackToTopFooter(listState, c, changed or 1) }
    }

    /**
     * Top-level screen body. It takes ten arguments, each with a three-bit change slot, running
     * from bits 1-3 for state up to bits 28-30 for onScrolledUp. It remembers a LazyListState, an
     * at-top flag and a pull-refresh state, and can trigger a scroll-to-top effect. It then shows
     * either an error screen, or the scaffolded list with an optional share dialog and a refresh
     * indicator.
     */
    @JvmStatic
    fun DiscoverNewsItemsScreen(
        state: DiscoverNewsItemsViewModel.State,
        onShareDialogOpen: (String) -> Unit,
        onShareDialogHide: () -> Unit,
        onShareUrl: () -> Unit,
        onOpenUrl: () -> Unit,
        onGoBack: () -> Unit,
        onRefresh: () -> Unit,
        onSubsectionChanged: (DiscoverNewsItemsViewModel.State.Subsection) -> Unit,
        onOpenZalviTia: () -> Unit,
        onScrolledUp: () -> Unit,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1243234153)
        // state is compared by identity, so a new State object counts as changed even when all its
        // fields are equal.
        var bits = if ((changed and 6) == 0) (if (composerImpl.changedInstance(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            bits = bits or if (composerImpl.changedInstance(onShareDialogOpen)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            bits = bits or if (composerImpl.changedInstance(onShareDialogHide)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            bits = bits or if (composerImpl.changedInstance(onShareUrl)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            bits = bits or if (composerImpl.changedInstance(onOpenUrl)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            bits = bits or if (composerImpl.changedInstance(onGoBack)) 131072 else 65536
        }
        if ((0x180000 and changed) == 0) {
            bits = bits or if (composerImpl.changedInstance(onRefresh)) 1048576 else 524288
        }
        if ((0xc00000 and changed) == 0) {
            bits = bits or if (composerImpl.changedInstance(onSubsectionChanged)) 8388608 else 4194304
        }
        if ((0x6000000 and changed) == 0) {
            bits = bits or if (composerImpl.changedInstance(onOpenZalviTia)) 67108864 else 33554432
        }
        val allBits = if ((0x30000000 and changed) == 0) {
            bits or (if (composerImpl.changedInstance(onScrolledUp)) 536870912 else 268435456)
        } else {
            bits
        }
        // The mask 0x12492493 selects the force bit and the low bit of every slot. The value
        // 306783378 (0x12492492) is that mask with the force bit cleared, so the body is skipped
        // only when all ten arguments are unchanged and the run is not forced.
        if ((allBits and 0x12492493) == 306783378 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The list state is remembered here so the scaffold content, the scroll effect and the
            // footers all share one instance.
            val listState = LazyLists.rememberLazyListState(0, composerImpl, 3)
            composerImpl.startReplaceGroup(449709938)
            var atTopRemembered = composerImpl.rememberedValue()
            val empty = Composers.Empty
            // The at-top flag is seeded once from whether the first visible item is index 0. Later
            // recompositions reuse the same MutableState, which is passed to both the scaffold and
            // the content lambda.
            if (atTopRemembered == empty) {
                atTopRemembered = ComposeRuntime.mutableStateOf(
                    listState.firstVisibleItemIndex() == 0,
                    RuntimeMarker.structuralEquality,
                )
                composerImpl.updateRememberedValue(atTopRemembered)
            }
            val isAtTop = atTopRemembered as MutableState<Boolean>
            composerImpl.end(false)
            val refreshState = PullRefreshStates.rememberPullRefreshState(
                state.isRefreshing,
                onRefresh,
                0.0f,
                composerImpl,
                (allBits shr 15) and 0x70,
                12,
            )
            composerImpl.startReplaceGroup(449715093)
            // The scroll effect is composed only while state.scrollToTop is true. Its surrounding
            // group exists either way, so the slot positions of later groups stay aligned.
            if (state.scrollToTop) {
                val remembered = composerImpl.rememberedValue()
                val coroutineScope = ((if (remembered == empty) {
                    Remembers.rememberScopeHolder(ComposeRuntime.createCompositionScope(composerImpl), composerImpl)
                } else {
                    remembered
                }) as ScopeHolder).scope
                composerImpl.startReplaceGroup(449717939)
                // The effect is rebuilt when the scope or the list state changes, or when
                // onScrolledUp's slot reads 536870912 (changed), so it never holds a stale
                // callback.
                val invalid = composerImpl.changedInstance(coroutineScope) or composerImpl.changed(listState) or
                    ((allBits and 0x70000000) == 536870912)
                var scrollEffect = composerImpl.rememberedValue()
                if (invalid || scrollEffect == empty) {
                    scrollEffect = ScrollToTopLambda(coroutineScope, listState, onScrolledUp, 1)
                    composerImpl.updateRememberedValue(scrollEffect)
                }
                composerImpl.end(false)
                // The effect is registered as a side effect, so it runs after the composition is
                // applied rather than in the middle of it.
                ComposeRuntime.sideEffect(scrollEffect as () -> Unit, composerImpl)
            }
            composerImpl.end(false)
            composerImpl.startReplaceGroup(449722974)
            val error = state.error
            // When an error is set, nothing else in the screen is composed: the error screen
            // replaces everything, and its action callback is built from onGoBack.
            if (error != null) {
                composerImpl.startReplaceGroup(1144531170)
                // 131072 is onGoBack's changed value in bits 16-18; any other value keeps the
                // remembered error callback.
                val invalid = if ((allBits and 0x70000) != 131072) 0 else 1
                var onErrorAction = composerImpl.rememberedValue()
                if (invalid != 0 || onErrorAction == empty) {
                    onErrorAction = ErrorActionLambda(9, onGoBack)
                    composerImpl.updateRememberedValue(onErrorAction)
                }
                composerImpl.end(false)
                ErrorScreens.errorScreen(error, onErrorAction as (Any?) -> Unit, null, composerImpl, 0, 4)
                // Before returning early, this path closes both the open replace group and the
                // restart group and registers the same restart block, so group nesting stays
                // balanced.
                composerImpl.end(false)
                composerImpl.endRestartGroup()?.block = { c, _ ->
                    DiscoverNewsItemsScreen(
                        state, onShareDialogOpen, onShareDialogHide, onShareUrl, onOpenUrl, onGoBack, onRefresh,
                        onSubsectionChanged, onOpenZalviTia, onScrolledUp, c, changed or 1,
                    )
                }
                return
            }
            composerImpl.end(false)
            composerImpl.startReplaceGroup(449727784)
            // Any non-blank shareUrl shows the share dialog; an empty or whitespace-only value
            // hides it.
            if (!state.shareUrl.isBlank()) {
                // Shifting by 6 and masking with 0x3fe moves the slots of onShareDialogHide,
                // onShareUrl and onOpenUrl from bits 7-15 down to bits 1-9. That matches the
                // dialog's first three arguments.
                ShareDialogs.shareDialog(onShareDialogHide, onShareUrl, onOpenUrl, composerImpl, (allBits shr 6) and 0x3fe)
            }
            composerImpl.end(false)
            val modifier = EmptyModifier.INSTANCE
            // The background uses the surface color from the scheme with a rectangle shape,
            // filling the box behind the scaffold.
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                d_2.c,
                (composerImpl.consume(AppColors.LocalColors) as ColorScheme).surface(),
                Shapes.RectangleShape,
            )
            // The semantics lambda takes no inputs, so it is remembered once and never rebuilt.
            composerImpl.startReplaceGroup(449738286)
            var semanticsBlock = composerImpl.rememberedValue()
            if (semanticsBlock == empty) {
                semanticsBlock = SemanticsLambda(27)
                composerImpl.updateRememberedValue(semanticsBlock)
            }
            composerImpl.end(false)
            val boxModifier = Semantics.semantics(backgroundModifier, false, semanticsBlock as (Any?) -> Unit)
            // The box holds the scaffold and the refresh indicator. Box children draw in order, so
            // the indicator is drawn above the scaffold content.
            composerImpl.startReplaceableGroup(733328855)
            val boxMeasurePolicy = Boxes.rememberBoxMeasurePolicy(Alignments.TopStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val constructor = ComposeUiNodeCompanion.Constructor
            val materializer = Layouts.modifierMaterializerOf(boxModifier)
            if (composerImpl.applier !is Applier) {
                ComposeRuntime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeRuntime.updateNode(boxMeasurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals, composerImpl)
            val setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                NodeGroups.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            NodeGroups.applyMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val newsSubsection = DiscoverNewsItemsViewModel.State.Subsection.News
            // The title resource depends only on the subsection: News selects one string and any
            // other subsection selects the other.
            ScreenScaffolds.screenScaffold(
                Strings.stringResource(composerImpl, if (state.subsection == newsSubsection) 2131886510 else 2131886509),
                isAtTop,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                ComposableLambdas.composableLambda(
                    45482702,
                    ScreenContentLambda(
                        refreshState, state, listState, onSubsectionChanged, onShareDialogOpen,
                        onOpenZalviTia, isAtTop,
                    ),
                    composerImpl,
                ),
                composerImpl,
                100663344,
                252,
            )
            // The indicator is aligned to the box's top center and driven by the same isRefreshing
            // flag and refreshState that the scaffold content uses.
            val indicatorModifier = boxScope.a(modifier, Alignments.TopCenter)
            PullRefreshIndicators.indicator(state.isRefreshing, refreshState, indicatorModifier, 0L, 0L, false, composerImpl, 64)
            NodeGroups.endGroups(composerImpl, false, true, false, false)
        }
        composerImpl.endRestartGroup()?.block = { c, _ ->
            DiscoverNewsItemsScreen(
                state, onShareDialogOpen, onShareDialogHide, onShareUrl, onOpenUrl, onGoBack, onRefresh,
                onSubsectionChanged, onOpenZalviTia, onScrolledUp, c, changed or 1,
            )
        }
    }

    /**
     * Preview body with no arguments. When changed is 0 and the composer is skipping, there is
     * nothing to recompute; otherwise it renders the shared preview content inside a preview box.
     */
    @JvmStatic
    fun DiscoverNewsItemsPreview(composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1795352558)
        if (changed == 0 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            Previews.previewBox(false, PreviewSingletons.previewContent, composerImpl, 48, 1)
        }
        composerImpl.endRestartGroup()?.block = { c, _ -> DiscoverNewsItemsPreview(c, changed or 1) }
    }

    /**
     * Renders one feed item as a card: a media pager; a dot row and page counter only when there
     * is more than one media entry; a label row with a share icon; and an expandable description.
     * item and title are passed as lambdas and called during composition, so their change slots
     * track only the lambda instances.
     */
    @JvmStatic
    fun NewsItemCard(
        item: () -> FeedItem,
        title: () -> String,
        onShare: (FeedItem) -> Unit,
        imageLoader: ImageLoader,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1795392950)
        var bits = if ((changed and 6) == 0) (if (composerImpl.changedInstance(item)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            bits = bits or if (composerImpl.changedInstance(title)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            bits = bits or if (composerImpl.changedInstance(onShare)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            bits = bits or if (composerImpl.changedInstance(imageLoader)) 2048 else 1024
        }
        // The mask 0x493 covers the force bit and the low slot bits of all four arguments; 1170
        // means all four are unchanged and the run is not forced.
        if ((bits and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(-30896081)
            val itemBits = bits and 0xe
            // itemBits == 4 means a different item lambda was passed, which invalidates every
            // remembered value derived from it.
            val pageCountInvalid = if (itemBits == 4) 1 else 0
            var pageCount = composerImpl.rememberedValue()
            val empty = Composers.Empty
            if (pageCountInvalid != 0 || pageCount == empty) {
                pageCount = ItemValueLambda(0, item)
                composerImpl.updateRememberedValue(pageCount)
            }
            composerImpl.end(false)
            // The pager reads its page count through the remembered provider built from item, so
            // its count follows the item this card shows.
            val pagerState = PagerStates.rememberPagerState(0, 3, pageCount as () -> Int, composerImpl)
            composerImpl.startReplaceableGroup(733328855)
            val modifier = EmptyModifier.INSTANCE
            val topStart = Alignments.TopStart
            val boxMeasurePolicy = Boxes.rememberBoxMeasurePolicy(topStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocalMap = composerImpl.currentCompositionLocalMap()
            val constructor = ComposeUiNodeCompanion.Constructor
            val boxMaterializer = Layouts.modifierMaterializerOf(modifier)
            // The applier check is made once and reused for the nested column, since both nodes
            // are emitted by the same composer.
            val hasApplier = composerImpl.applier is Applier
            if (!hasApplier) {
                ComposeRuntime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy
            ComposeRuntime.updateNode(boxMeasurePolicy, setMeasurePolicy, composerImpl)
            val setResolvedCompositionLocals = ComposeUiNodeCompanion.SetResolvedCompositionLocals
            ComposeRuntime.updateNode(boxLocalMap, setResolvedCompositionLocals, composerImpl)
            val setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                NodeGroups.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            NodeGroups.applyMaterializer(0, boxMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The column is placed at the box's top start; the page counter later overlays the
            // same box at its top end.
            val columnBase = d_2.d(boxScope.a(modifier, topStart), 1.0f)
            val spacingLocal = AppSpacings.LocalSpacing
            // The column's horizontal padding uses the medium spacing value from the spacing
            // composition local.
            val columnModifier = androidx.compose.foundation.layout.a_2.m(
                columnBase,
                (composerImpl.consume(spacingLocal) as Spacing).medium,
                0.0f,
                2,
            )
            composerImpl.startReplaceableGroup(-483455358)
            val columnMeasurePolicy = Columns.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap()
            val columnMaterializer = Layouts.modifierMaterializerOf(columnModifier)
            if (!hasApplier) {
                ComposeRuntime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeRuntime.updateNode(columnMeasurePolicy, setMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(columnLocalMap, setResolvedCompositionLocals, composerImpl)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                NodeGroups.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            NodeGroups.applyMaterializer(0, columnMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // item() is evaluated here, so MediaPager receives slot 0 for it and compares it
            // itself. (bits shr 3) and 0x380 moves imageLoader's slot from bits 10-12 to bits 7-9,
            // MediaPager's third argument; for example, 2048 >> 3 = 256.
            MediaPager(item(), pagerState, imageLoader, composerImpl, (bits shr 3) and 0x380)
            Spacers.spacer(d_2.e(modifier, (composerImpl.consume(spacingLocal) as Spacing).medium), composerImpl)
            composerImpl.startReplaceGroup(-1895859004)
            // The dots appear only with two or more media entries; with zero or one, this group
            // opens and closes empty.
            if (item().media.size > 1) {
                composerImpl.startReplaceGroup(-1895855955)
                val dotsCountInvalid = if (itemBits == 4) 1 else 0
                var dotsCount = composerImpl.rememberedValue()
                if (dotsCountInvalid != 0 || dotsCount == empty) {
                    dotsCount = ItemValueLambda(1, item)
                    composerImpl.updateRememberedValue(dotsCount)
                }
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-1895854126)
                val pagerChanged = composerImpl.changed(pagerState)
                var currentPage = composerImpl.rememberedValue()
                if (pagerChanged || currentPage == empty) {
                    // The current-page provider is rebuilt when pagerState changes, so the dots
                    // always follow the pager they were built for.
                    currentPage = PageLambda(pagerState, 4)
                    composerImpl.updateRememberedValue(currentPage)
                }
                composerImpl.end(false)
                PagerDots(dotsCount as () -> Int, currentPage as () -> Int, composerImpl, 0)
                Spacers.spacer(d_2.e(modifier, (composerImpl.consume(spacingLocal) as Spacing).small), composerImpl)
            }
            composerImpl.end(false)
            // bits and 0x380 passes onShare's slot in the same position, which is
            // SubsectionTabItem's onClick slot. item() and title() are fresh values, so their
            // slots are 0 and SubsectionTabItem compares them itself.
            SubsectionTabItem(item(), title(), onShare, composerImpl, bits and 0x380)
            SpacerCalls.spacerThenGroup(
                modifier,
                (composerImpl.consume(spacingLocal) as Spacing).medium,
                composerImpl,
                -1895840601,
            )
            // The description provider is remembered and rebuilt only when the item lambda
            // changes.
            val textInvalid = if (itemBits == 4) 1 else 0
            var descriptionText = composerImpl.rememberedValue()
            if (textInvalid != 0 || descriptionText == empty) {
                descriptionText = ItemValueLambda(2, item)
                composerImpl.updateRememberedValue(descriptionText)
            }
            composerImpl.end(false)
            ExpandableDescription(0, descriptionText as () -> String, composerImpl)
            J0_2.s(modifier, (composerImpl.consume(spacingLocal) as Spacing).large, composerImpl, false, true)
            // These ends close the column's replaceable groups; the box stays open until the final
            // endGroups call.
            composerImpl.end(false)
            composerImpl.end(false)
            composerImpl.startReplaceGroup(-255967400)
            // The page counter follows the same rule as the dots and is skipped for zero or one
            // media entries.
            if (item().media.size > 1) {
                val counterModifier = androidx.compose.foundation.layout.a_2.k(
                    boxScope.a(modifier, Alignments.TopEnd),
                    (composerImpl.consume(spacingLocal) as Spacing).large,
                )
                // The counter is 1-based: on page index 0 of three media entries it receives 1 and
                // 3.
                PageCounters.pageCounter(
                    (pagerState.scrollPosition.currentPageState as IntState).intValue() + 1,
                    item().media.size,
                    0,
                    counterModifier,
                    composerImpl,
                )
            }
            // This closes the remaining counter and box groups; the order must mirror the starts
            // above.
            NodeGroups.endGroups(composerImpl, false, false, true, false)
            composerImpl.end(false)
        }
        composerImpl.endRestartGroup()?.block = { c, _ -> NewsItemCard(item, title, onShare, imageLoader, c, changed or 1) }
    }

    /**
     * Entry point with no arguments. In a preview it renders DiscoverNewsItemsPreview. Otherwise
     * it resolves DiscoverNewsItemsViewModel from the current ViewModelStoreOwner, binds it,
     * collects its state and calls the screen.
     */
    @JvmStatic
    fun DiscoverNewsItemsRoute(composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1829084401)
        if (changed == 0 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(-153192884)
            // The preview branch closes its replace group and registers the restart block before
            // returning, which keeps groups balanced.
            if (Previews.isPreview(composerImpl)) {
                DiscoverNewsItemsPreview(composerImpl, 0)
                composerImpl.end(false)
                composerImpl.endRestartGroup()?.block = { c, _ -> DiscoverNewsItemsRoute(c, changed or 1) }
                return
            }
            val storeOwner = OutlinedCalls.currentViewModelStoreOwner(composerImpl, false, -1614864554, composerImpl)
            // Composing without a ViewModelStoreOwner fails at once with IllegalStateException
            // instead of resolving a view model.
            if (storeOwner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val extras = ViewModelExtras.defaultExtras(storeOwner, composerImpl)
            val scope = Scopes.currentScope(composerImpl)
            // Resolution uses the owner's view model store, default extras and the current scope;
            // the other arguments stay null.
            val resolved = ViewModelResolver.resolveViewModel(
                DiscoverNewsItemsViewModel::class,
                storeOwner.viewModelStore,
                null,
                extras,
                null,
                scope,
                null,
            )
            composerImpl.end(false)
            val baseViewModel = resolved as BaseViewModel
            // Binding is done on the base view-model type before the result is cast to the
            // concrete DiscoverNewsItemsViewModel.
            ViewModelBindings.bind(baseViewModel, false, composerImpl, 0, 1)
            val viewModel = baseViewModel as DiscoverNewsItemsViewModel
            // collectAsState makes this function recompose each time the state flow emits a new
            // State.
            val state = ComposeRuntime.collectAsState(viewModel.state, null, composerImpl, 0, 1).value
                as DiscoverNewsItemsViewModel.State
            val empty = Composers.Empty

            // Each view-model method reference is remembered in its own replace group and rebuilt
            // only when the view model instance changes. The screen therefore receives stable
            // callback instances it can compare by identity.
            composerImpl.startReplaceGroup(-153183304)
            val openChanged = composerImpl.changedInstance(viewModel)
            var onShareDialogOpen = composerImpl.rememberedValue()
            if (openChanged || onShareDialogOpen == empty) {
                onShareDialogOpen = viewModel::onShareDialogOpen
                composerImpl.updateRememberedValue(onShareDialogOpen)
            }
            composerImpl.end(false)

            composerImpl.startReplaceGroup(-153181640)
            val hideChanged = composerImpl.changedInstance(viewModel)
            var onShareDialogHide = composerImpl.rememberedValue()
            if (hideChanged || onShareDialogHide == empty) {
                onShareDialogHide = viewModel::onShareDialogHide
                composerImpl.updateRememberedValue(onShareDialogHide)
            }
            composerImpl.end(false)

            composerImpl.startReplaceGroup(-153179977)
            val shareUrlChanged = composerImpl.changedInstance(viewModel)
            var onShareUrlAction = composerImpl.rememberedValue()
            if (shareUrlChanged || onShareUrlAction == empty) {
                onShareUrlAction = viewModel::onShareUrlAction
                composerImpl.updateRememberedValue(onShareUrlAction)
            }
            composerImpl.end(false)

            composerImpl.startReplaceGroup(-153178378)
            val openUrlChanged = composerImpl.changedInstance(viewModel)
            var onOpenUrlAction = composerImpl.rememberedValue()
            if (openUrlChanged || onOpenUrlAction == empty) {
                onOpenUrlAction = viewModel::onOpenUrlAction
                composerImpl.updateRememberedValue(onOpenUrlAction)
            }
            composerImpl.end(false)

            composerImpl.startReplaceGroup(-153176689)
            val goBackChanged = composerImpl.changedInstance(viewModel)
            var onGoBack = composerImpl.rememberedValue()
            if (goBackChanged || onGoBack == empty) {
                onGoBack = viewModel::onGoBack
                composerImpl.updateRememberedValue(onGoBack)
            }
            composerImpl.end(false)

            composerImpl.startReplaceGroup(-153175046)
            val subsectionChanged = composerImpl.changedInstance(viewModel)
            var onSubsectionChanged = composerImpl.rememberedValue()
            if (subsectionChanged || onSubsectionChanged == empty) {
                onSubsectionChanged = viewModel::onSubsectionChanged
                composerImpl.updateRememberedValue(onSubsectionChanged)
            }
            composerImpl.end(false)

            composerImpl.startReplaceGroup(-153173392)
            val refreshChanged = composerImpl.changedInstance(viewModel)
            var onRefresh = composerImpl.rememberedValue()
            if (refreshChanged || onRefresh == empty) {
                onRefresh = viewModel::onRefresh
                composerImpl.updateRememberedValue(onRefresh)
            }
            composerImpl.end(false)

            composerImpl.startReplaceGroup(-153171652)
            val configuratorChanged = composerImpl.changedInstance(viewModel)
            var onOpenZalviTia = composerImpl.rememberedValue()
            if (configuratorChanged || onOpenZalviTia == empty) {
                onOpenZalviTia = viewModel::onOpenZalviTia
                composerImpl.updateRememberedValue(onOpenZalviTia)
            }
            composerImpl.end(false)

            composerImpl.startReplaceGroup(-153169901)
            val scrolledUpChanged = composerImpl.changedInstance(viewModel)
            var onScrolledUp = composerImpl.rememberedValue()
            if (scrolledUpChanged || onScrolledUp == empty) {
                onScrolledUp = viewModel::onScrolledUp
                composerImpl.updateRememberedValue(onScrolledUp)
            }
            composerImpl.end(false)

            // A changed value of 0 leaves every slot undecided, so the screen compares each
            // argument itself.
            DiscoverNewsItemsScreen(
                state,
                onShareDialogOpen as (String) -> Unit,
                onShareDialogHide as () -> Unit,
                onShareUrlAction as () -> Unit,
                onOpenUrlAction as () -> Unit,
                onGoBack as () -> Unit,
                onRefresh as () -> Unit,
                onSubsectionChanged as (DiscoverNewsItemsViewModel.State.Subsection) -> Unit,
                onOpenZalviTia as () -> Unit,
                onScrolledUp as () -> Unit,
                composerImpl,
                0,
            )
        }
        // The restart block re-enters with the force bit set, so a new state emission always
        // reaches the screen.
        composerImpl.endRestartGroup()?.block = { c, _ -> DiscoverNewsItemsRoute(c, changed or 1) }
    }

    /**
     * Centers a dot indicator when pageCount() is above 1 and emits nothing for 0 or 1 pages. Both
     * providers are called during composition, so each run reads their current values.
     */
    @JvmStatic
    fun PagerDots(pageCount: () -> Int, currentPage: () -> Int, composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-877997833)
        val bits = if ((changed and 6) == 0) (if (composerImpl.changedInstance(pageCount)) 4 else 2) or changed else changed
        val allBits = if ((changed and 0x30) == 0) bits or (if (composerImpl.changedInstance(currentPage)) 32 else 16) else bits
        // The mask 0x13 covers the force bit and both slots; 18 means both providers are unchanged
        // and the run is not forced.
        if ((allBits and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else if (pageCount() > 1) {
            composerImpl.startReplaceableGroup(693286680)
            val modifier = EmptyModifier.INSTANCE
            val rowMeasurePolicy = Rows.rowMeasurePolicy(Arrangement.Start, Alignments.Top, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val constructor = ComposeUiNodeCompanion.Constructor
            val materializer = Layouts.modifierMaterializerOf(modifier)
            if (composerImpl.applier !is Applier) {
                ComposeRuntime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeRuntime.updateNode(rowMeasurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals, composerImpl)
            val setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                NodeGroups.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            NodeGroups.applyMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val rowScope = RowScopeInstance.INSTANCE
            // Spacers of equal weight on both sides split the spare width evenly, which centers
            // the dots.
            Spacers.spacer(rowScope.weight(modifier, 1.0f, true), composerImpl)
            DotIndicators.dotIndicator(pageCount(), currentPage(), 0, 4, null, composerImpl)
            Spacers.spacer(rowScope.weight(modifier, 1.0f, true), composerImpl)
            composerImpl.end(false)
            // end(true) closes the row node; the end(false) calls around it close the replaceable
            // groups.
            composerImpl.end(true)
            composerImpl.end(false)
            composerImpl.end(false)
        }
        composerImpl.endRestartGroup()?.block = { c, _ -> PagerDots(pageCount, currentPage, c, changed or 1) }
    }

    /**
     * Places a full-width horizontal pager inside a box. Each page is composed by a keyed content
     * lambda that captures item, imageLoader and pagerState.
     */
    @JvmStatic
    fun MediaPager(item: FeedItem, pagerState: PagerState, imageLoader: ImageLoader, composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1271196755)
        // item and pagerState are compared with equals, imageLoader by identity.
        var bits = if ((changed and 6) == 0) (if (composerImpl.changed(item)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            bits = bits or if (composerImpl.changed(pagerState)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            bits = bits or if (composerImpl.changedInstance(imageLoader)) 256 else 128
        }
        if ((bits and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceableGroup(733328855)
            val modifier = EmptyModifier.INSTANCE
            val boxMeasurePolicy = Boxes.rememberBoxMeasurePolicy(Alignments.TopStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val constructor = ComposeUiNodeCompanion.Constructor
            val materializer = Layouts.modifierMaterializerOf(modifier)
            if (composerImpl.applier !is Applier) {
                ComposeRuntime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeRuntime.updateNode(boxMeasurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals, composerImpl)
            val setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                NodeGroups.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            NodeGroups.applyMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            HorizontalPagers.horizontalPager(
                pagerState,
                d_2.d(modifier, 1.0f),
                null,
                null,
                0,
                0.0f,
                null,
                null,
                false,
                false,
                null,
                null,
                ComposableLambdas.composableLambda(-398320828, PageContentLambda(item, imageLoader, pagerState, 3), composerImpl),
                composerImpl,
                ((bits shr 3) and 0xe) or 0x30,
                384,
                4092,
            )
            NodeGroups.endGroups(composerImpl, false, true, false, false)
        }
        composerImpl.endRestartGroup()?.block = { c, _ -> MediaPager(item, pagerState, imageLoader, c, changed or 1) }
    }

    /**
     * Shows one media entry as an asynchronously loaded image, using a Uri parsed from media.url
     * and a click callback built around showFullscreen.
     */
    @JvmStatic
    fun MediaImage(media: Media, showFullscreen: MutableState<Boolean>, composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(580372611)
        var bits = if ((changed and 6) == 0) (if (composerImpl.changed(media)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            bits = bits or if (composerImpl.changed(showFullscreen)) 32 else 16
        }
        if ((bits and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Uri.parse does not validate its input, so whatever string media.url holds is passed
            // on as a Uri.
            val uri = Uri.parse(media.url)
            val imageModifier = d_2.d(EmptyModifier.INSTANCE, 1.0f)
            composerImpl.startReplaceGroup(77681472)
            // The click callback is rebuilt only when showFullscreen's slot reads 32, meaning a
            // different state object was passed.
            val invalid = if ((bits and 0x70) == 32) 1 else 0
            var onClick = composerImpl.rememberedValue()
            if (invalid != 0 || onClick == Composers.Empty) {
                onClick = StateToggleLambda(showFullscreen, 21)
                composerImpl.updateRememberedValue(onClick)
            }
            composerImpl.end(false)
            AsyncImages.asyncImage(uri, null, imageModifier, null, null, null, onClick as () -> Unit, composerImpl, 384, 58)
        }
        composerImpl.endRestartGroup()?.block = { c, _ -> MediaImage(media, showFullscreen, c, changed or 1) }
    }

    /**
     * Shows a media dialog for the item's media entry at the pager's current page. Visibility is
     * held in a remembered flag that starts as false.
     */
    @JvmStatic
    fun FullscreenMediaDialog(item: FeedItem, pagerState: PagerState, composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-198710663)
        val bits = if ((changed and 6) == 0) (if (composerImpl.changed(item)) 4 else 2) or changed else changed
        val allBits = if ((changed and 0x30) == 0) bits or (if (composerImpl.changed(pagerState)) 32 else 16) else bits
        if ((allBits and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(-1054736730)
            var remembered = composerImpl.rememberedValue()
            if (remembered == Composers.Empty) {
                remembered = ComposeRuntime.mutableStateOf(false, RuntimeMarker.structuralEquality)
                composerImpl.updateRememberedValue(remembered)
            }
            // isVisible is remembered once and shared between the dialog and its content lambda,
            // so both see the same flag.
            val isVisible = remembered as MutableState<Boolean>
            composerImpl.end(false)
            // The current page must be a valid index into item.media, or Kotlin list access throws
            // IndexOutOfBoundsException; for example, page 2 with two entries throws.
            MediaDialogs.mediaDialog(
                item.media[(pagerState.scrollPosition.currentPageState as IntState).intValue()].url,
                isVisible,
                DialogContent(ComposableLambdas.composableLambda(-1009362762, DialogContentLambda(isVisible, 2), composerImpl)),
                composerImpl,
                48,
            )
        }
        composerImpl.endRestartGroup()?.block = { c, _ -> FullscreenMediaDialog(item, pagerState, c, changed or 1) }
    }

    /**
     * Shows a description collapsed to two lines, with an expand or collapse text button that
     * appears only when the layout reports overflow. changed comes first in the parameter list,
     * and the restart block keeps that order.
     */
    @JvmStatic
    fun ExpandableDescription(changed: Int, text: () -> String, composer: Composer?) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1713719912)
        val bits = if ((changed and 6) == 0) (if (composerImpl.changedInstance(text)) 4 else 2) or changed else changed
        if ((bits and 3) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(-1495715643)
            var expandedRemembered = composerImpl.rememberedValue()
            val empty = Composers.Empty
            val policy = RuntimeMarker.structuralEquality
            // expanded and hasOverflow are each created once and never invalidated by argument
            // changes, so new text keeps the previous expanded state.
            if (expandedRemembered == empty) {
                expandedRemembered = ComposeRuntime.mutableStateOf(false, policy)
                composerImpl.updateRememberedValue(expandedRemembered)
            }
            val expanded = expandedRemembered as MutableState<Boolean>
            // The overflow flag is remembered under its own group key, in a slot separate from
            // expanded.
            var overflowRemembered = GroupHelpers.nextRememberedValue(-1495713627, composerImpl, false)
            if (overflowRemembered == empty) {
                overflowRemembered = ComposeRuntime.mutableStateOf(false, policy)
                composerImpl.updateRememberedValue(overflowRemembered)
            }
            val hasOverflow = overflowRemembered as MutableState<Boolean>
            composerImpl.end(false)
            val description = text()
            val textStyle = (composerImpl.consume(AppTypography.LocalTypography) as Typography).bodySmall()
            // Collapsed text shows at most 2 lines; expanded text lifts the limit to
            // Int.MAX_VALUE.
            val maxLines = if (expanded.value) Int.MAX_VALUE else 2
            val modifier = EmptyModifier.INSTANCE
            composerImpl.startReplaceGroup(-1495697206)
            val sourceRemembered = composerImpl.rememberedValue()
            // The interaction source is remembered, so the clickable text keeps the same instance
            // across recompositions.
            val interactionSource = (if (sourceRemembered == empty) {
                Remembers.rememberInteractionSource(composerImpl)
            } else {
                sourceRemembered
            }) as MutableInteractionSource
            var onTextClick = GroupHelpers.nextRememberedValue(-1495693927, composerImpl, false)
            if (onTextClick == empty) {
                onTextClick = StateToggleLambda(expanded, 19)
                composerImpl.updateRememberedValue(onTextClick)
            }
            composerImpl.end(false)
            // Clicks on the text run the remembered callback built around expanded; the clickable
            // modifier is then wrapped in an animation modifier built with a tween of 100.
            val textModifier = androidx.compose.animation.b_2.a(
                androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, onTextClick as () -> Unit, 28),
                AnimationSpecs.tween(100, 0, null, 6),
                2,
            )
            composerImpl.startReplaceGroup(-1495703597)
            var onTextLayout = composerImpl.rememberedValue()
            if (onTextLayout == empty) {
                // The text layout callback is built around hasOverflow and remembered once,
                // because it has no argument dependencies.
                onTextLayout = TextLayoutLambda(hasOverflow, 10)
                composerImpl.updateRememberedValue(onTextLayout)
            }
            composerImpl.end(false)
            Texts.text(
                2, maxLines, 0, 196992, 12280, 0L, 0L, 0L, 0L, textModifier, textStyle, description,
                onTextLayout as (Any?) -> Unit, null, null, null, composerImpl, null, null, false,
            )
            // The spacer and the button are composed only while hasOverflow.value is true.
            if (hasOverflow.value) {
                Spacers.spacer(
                    d_2.e(modifier, (composerImpl.consume(AppSpacings.LocalSpacing) as Spacing).small),
                    composerImpl,
                )
                val buttonLabel: String
                // Both the label and the test tag switch between the same two string resources
                // based on expanded, and each branch uses its own group key.
                if (!expanded.value) {
                    composerImpl.startReplaceGroup(878451727)
                    buttonLabel = Strings.stringResource(composerImpl, 2131886518)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(878537039)
                    buttonLabel = Strings.stringResource(composerImpl, 2131886517)
                    composerImpl.end(false)
                }
                composerImpl.startReplaceGroup(-1495677447)
                var onToggle = composerImpl.rememberedValue()
                if (onToggle == empty) {
                    // The button has its own toggle callback built around expanded, separate from
                    // the one the text uses.
                    onToggle = StateToggleLambda(expanded, 20)
                    composerImpl.updateRememberedValue(onToggle)
                }
                composerImpl.end(false)
                Buttons.textButton(
                    buttonLabel,
                    onToggle as () -> Unit,
                    if (!expanded.value) TestTags.testTag(modifier, 2131886518) else TestTags.testTag(modifier, 2131886517),
                    false,
                    null,
                    composerImpl,
                    48,
                    24,
                )
            }
        }
        composerImpl.endRestartGroup()?.block = { c, _ -> ExpandableDescription(changed or 1, text, c) }
    }

    /**
     * Footer for a paged list. While loadedCount() is below totalCount() it shows a loading
     * indicator plus spacing; when the two are equal it shows BackToTopFooter; when loaded exceeds
     * total it shows nothing.
     */
    @JvmStatic
    fun ListFooter(loadedCount: () -> Int, totalCount: () -> Int, listState: LazyListState, composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-518528079)
        var bits = if ((changed and 6) == 0) (if (composerImpl.changedInstance(loadedCount)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            bits = bits or if (composerImpl.changedInstance(totalCount)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            bits = bits or if (composerImpl.changed(listState)) 256 else 128
        }
        if ((bits and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(1489167182)
            // Each provider is called once per comparison, so both checks read current values.
            if (loadedCount() < totalCount()) {
                val modifier = EmptyModifier.INSTANCE
                val spacingLocal = AppSpacings.LocalSpacing
                Progress.loadingIndicator(
                    0,
                    0,
                    androidx.compose.foundation.layout.a_2.m(modifier, (composerImpl.consume(spacingLocal) as Spacing).medium, 0.0f, 2),
                    composerImpl,
                )
                Spacers.spacer(d_2.e(modifier, (composerImpl.consume(spacingLocal) as Spacing).extraLarge), composerImpl)
            }
            composerImpl.end(false)
            if (loadedCount() == totalCount()) {
                // Shifting by 6 moves listState's slot from bits 7-9 to bits 1-3; for example, 256
                // >> 6 = 4 marks the list state as changed for BackToTopFooter.
                BackToTopFooter(listState, composerImpl, (bits shr 6) and 0xe)
            }
        }
        composerImpl.endRestartGroup()?.block = { c, _ -> ListFooter(loadedCount, totalCount, listState, c, changed or 1) }
    }

    /**
     * Header for a media dialog: a centered column with a title chosen by mediaType and a close
     * icon button built around showDialog.
     */
    @JvmStatic
    fun MediaDialogHeader(showDialog: MutableState<Boolean>, mediaType: MediaType, composer: Composer?, changed: Int) {
        var composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1139715019)
        val bits = if ((changed and 6) == 0) (if (composerImpl.changed(showDialog)) 4 else 2) or changed else changed
        val allBits = if ((changed and 0x30) == 0) bits or (if (composerImpl.changed(mediaType)) 32 else 16) else bits
        if ((allBits and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The current screenWidthDp from LocalConfiguration feeds the column's size modifier,
            // and reading the local ties this header to configuration changes.
            val columnModifier = d_2.d(
                d_2.b(
                    EmptyModifier.INSTANCE,
                    0.0f,
                    (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat(),
                    1,
                ),
                1.0f,
            )
            val verticalArrangement = Arrangement.Center
            val centerHorizontally = Alignments.CenterHorizontally
            composerImpl.startReplaceableGroup(-483455358)
            val columnMeasurePolicy = Columns.columnMeasurePolicy(verticalArrangement, centerHorizontally, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val constructor = ComposeUiNodeCompanion.Constructor
            val materializer = Layouts.modifierMaterializerOf(columnModifier)
            if (composerImpl.applier !is Applier) {
                ComposeRuntime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeRuntime.updateNode(columnMeasurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals, composerImpl)
            val setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                NodeGroups.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            NodeGroups.applyMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // Ordinal 0 selects one title resource and ordinal 1 the other; any other ordinal
            // reaches the throwing branch.
            val ordinal = mediaType.ordinal
            val title: String
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw GroupHelpers.noWhenBranchMatched(-998196220, composerImpl, false)
                }
                composerImpl.startReplaceGroup(-998191801)
                title = Strings.stringResource(composerImpl, 2131886512)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-998194649)
                title = Strings.stringResource(composerImpl, 2131886511)
                composerImpl.end(false)
            }
            val textStyle = (composerImpl.consume(AppTypography.LocalTypography) as Typography).headline()
            Texts.text(
                0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, textStyle, title, null, null, null, null,
                composerImpl, null, null, false,
            )
            composerImpl.startReplaceGroup(-998184370)
            // The close callback is rebuilt only when showDialog's slot reads 4, meaning a
            // different state object was passed.
            val invalid = if ((allBits and 0xe) == 4) 1 else 0
            var onClose = composerImpl.rememberedValue()
            if (invalid != 0 || onClose == Composers.Empty) {
                onClose = StateToggleLambda(showDialog, 22)
                composerImpl.updateRememberedValue(onClose)
            }
            composerImpl.end(false)
            // The close button receives the remembered callback, so pressing it acts on the
            // showDialog object passed to this call.
            Buttons.iconButton(2131231786, onClose as () -> Unit, null, false, 0L, composerImpl, 0, 28)
            NodeGroups.endGroups(composerImpl, false, true, false, false)
        }
        composerImpl.endRestartGroup()?.block = { c, _ -> MediaDialogHeader(showDialog, mediaType, c, changed or 1) }
    }
}
