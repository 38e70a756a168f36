/*
 * Renders one of thirty Jetpack Compose fragments, chosen by the integer kind, so that a single
 * Function3 class can serve as many different composable lambdas. The fragments include scaffold
 * bodies, save and submit buttons, chip and tab rows, lazy lists, a Glance widget header and an
 * auto-select sheet. Each instance carries two captured values, first and second, which each
 * branch casts to a state object and a callback; the order of the two differs between kinds.
 * invoke receives the lambda scope (scaffold PaddingValues for several kinds), the Composer and
 * the changed bit mask. Most kinds first ask skipIfUnchanged or skipIfPaddingUnchanged whether
 * Compose may skip them. Layout kinds open a container through startReplaceableGroup and
 * startLayoutNode, run the returned materializer, and then close their groups, so every start call
 * must stay matched by its end call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui4

import action.ActionFormState
import actions.IndexedAction
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.media3.exoplayer.ExoPlayer
import appwidget.WidgetColors
import appwidget.WidgetTextStyles
import autoselect.AutoSelectState
import autoselectui.AutoSelectContent
import autoselectui.AutoSelectSheets
import booking.BookingState
import bottomsheet.BottomSheetScope
import challenges.ChallengesContent
import app.charging5.ChargingCategory as CardsCategory
import app.charging5.FeedState as ZenreDorState
import chargingmodes.ChargingModeSections
import quadaria.ChargingLimitState
import quadaria.ChargingModeType
import quadaria.ChargingModesState
import quadaria.QuadaRiaList
import quadaria.QuadaRiaState
import climate.TemperatureState
import com.google.android.gms.internal.measurement.J0_2
import components.AppTheme
import app.screens2.Buttons
import components.ChargingCardsSections
import components.GlanceText
import components.ItemLists
import components.Rows
import components.SegmentedTabs
import components.Strings
import components.Texts
import designsystem.BackNavigation
import designsystem.Chips
import designsystem.IconSource
import designsystem.ListItem
import designsystem.SegmentOption
import designsystem.TextFields
import designsystem.TopBars
import downloads.DownloadState
import downloads.RenameState
import app.viewmodel5.ErrorState
import glance.ColorFilter
import glance.GlanceLocals
import glance.ResourceImage
import glance.TintColorProvider
import glancetext.FontWeight
import glancetext.TextStyle
import graphics.Shapes
import groups.ComposeGroups
import info.InfoCards
import itemactions.ItemAction
import lambdas.ComposableLambda
import app.compose.lambda.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import lazylist.LazyLists
import listcontent.ListContent
import material.Dividers
import measure.LayoutMaterializer
import measure.MeasurePolicy
import player.PlayerState
import preview.PreviewState
import profile.ProfileEditState
import rewards.ChallengesState
import rewards.RewardDetailState
import rewards.RewardsFilter
import app.account.PageState as RewardsListState
import rewards.RewardsOverviewState
import rewardstab.RewardsTab
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import sections.DownloadFooter
import sections.FeatureRows
import sections.OptionPicker
import sections.PreviewSections
import sections.Scrolling
import semantics.TestTagModifiers
import sheet.SheetState
import sheets.SheetContents
import smartapps.LimitState
import smartapps.SmartAppsState
import spacing.SpacedText
import app.textfield.TabItem
import testdrive.TestDriveFormState
import testdrive.TestDriveListState
import testdrive.TestDriveState
import theme.AppColors
import theme.ColorsLocal
import theme.Dimens
import theme.DimensLocal
import app.theme2.Typography
import theme.TypographyLocal
import timeperiod.TimePeriodState
import filters.Alignment
import androidx.compose.ui.Modifier
import units.TextUnit
import widgets.ChargingModes
import widgets.GlanceImages
import app.ui9.LinkText
import widgets.ModifierExt
import widgets.Spacers
import widgets.SyncRows
import widgets.TabRows
import widgets.TestTags
import widgets.Units
import widgets.VideoPlayers
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import app.ui.layout.LayoutNodes
import app.theme2.body
import app.theme2.headline
import app.theme2.spacingMedium
import app.theme2.spacingLarge
import app.theme2.spacingSmall
import app.R

/**
 * Composable lambda bodies shared by several screens; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ChargingScreenLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on kind. composerArg must be a Composer, and changedArg must be a Number wherever
     * a branch reads it. For kinds 0, 1, 8, 9, 12, 14, 24 and 25, scope must be a PaddingValues,
     * and for kind 18 a BottomSheetScope; otherwise the casts throw ClassCastException. first and
     * second must match each branch's casts. For example, kind 5 expects the callback in first and
     * LimitState in second, while kind 6 expects SmartAppsState in first and the callback in
     * second. Swapping them fails at runtime, not at compile time. Every path returns Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Composer.Empty is the value rememberedValue() returns when nothing has been stored at
        // that slot yet, so the remember blocks below compare against it to detect the first
        // composition. rectangle and modifierCompanion are shared by several branches.
        val empty = Composer.Empty
        val rectangle = Shapes.rectangle
        val modifierCompanion = Modifier
        when (kind) {
            0 -> {
                // Kind 0 is the rewards screen body: a full-size Box tinted with the theme
                // background and inset by the scaffold padding, holding a three-tab row.
                val padding = scope as PaddingValues
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The skip check returns before any group is opened, so the early exit leaves
                // nothing to close; the other padding-aware bodies begin the same way.
                if (skipIfPaddingUnchanged(composer, padding, changed)) return Unit
                val fill = Modifier.fillMaxSize()
                val composerImpl = composer as Composer
                // Only the scaffold's top and bottom padding are applied here; its start and end
                // insets are not used by this body.
                val modifier = fill.background((composerImpl.consume(ColorsLocal.local) as AppColors).background(), rectangle).padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = Box.measurePolicy(Alignment.topStart, false, composerImpl)
                // startLayoutNode opens group -1323940314 and a reusable node on top of group
                // 733328855, and these stay open until the endGroups call below. Unlike the other
                // layout branches, this one invokes the materializer and starts group 2058660585
                // itself instead of going through ComposeGroups.invokeMaterialized.
                val materializer = startLayoutNode(composerImpl, measurePolicy, modifier)
                materializer.invoke(LayoutNodes.updater(composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                val overviewLabel = Strings.resource(composerImpl, 2131888515)
                val overview = RewardsTab.Overview
                val state = first as RewardsOverviewState
                // Each tab's selected flag is a comparison of state.selectedTab with that tab. For
                // example, when selectedTab is Challenges, only challengesItem is built with true.
                val overviewSelected = state.selectedTab == overview
                val overviewItem = TabItem(overviewLabel, overviewSelected, overview, TabIcons.overview)
                val challengesLabel = Strings.resource(composerImpl, 2131888514)
                val challenges = RewardsTab.Challenges
                val selectedTab = state.selectedTab
                val challengesSelected = selectedTab == challenges
                val challengesItem = TabItem(challengesLabel, challengesSelected, challenges, TabIcons.challenges)
                val rewardsLabel = Strings.resource(composerImpl, 2131888516)
                val rewards = RewardsTab.Rewards
                val rewardsSelected = selectedTab == rewards
                val items = arrayOf(
                    overviewItem,
                    challengesItem,
                    TabItem(rewardsLabel, rewardsSelected, rewards, TabIcons.rewards)
                )
                // The tab handler is a TabSelectionHandler wrapping onSelect, held in a remembered
                // slot. composer.changed(onSelect) is true when a different callback arrives, and
                // the Empty check covers the first pass. The wrapper is rebuilt only in those two
                // cases, so the tab row otherwise sees the same instance across recompositions.
                composerImpl.startReplaceableGroup(676552865)
                val onSelect = second as Function1<Any?, Unit>
                val invalid = composerImpl.changed(onSelect)
                var onTabSelected = composerImpl.rememberedValue()
                if (invalid || onTabSelected === empty) {
                    onTabSelected = TabSelectionHandler(0, onSelect)
                    composerImpl.updateRememberedValue(onTabSelected)
                }
                val onTabSelectedFunction = onTabSelected as Function2<Any?, Any?, Any?>
                composerImpl.endReplaceGroup()
                // The tab row receives fill, the bare fillMaxSize modifier, not the padded and
                // tinted modifier given to the enclosing Box.
                TabRows.tabRow(items, fill, onTabSelectedFunction, composerImpl, 56)
                ComposeGroups.endGroups(composerImpl, false, true, false, false)
            }
            1 -> {
                // Kind 1 is the challenges screen body: a horizontally centred Column with a
                // headline, a small gap, a subtitle and a lazy list built from ChallengesState.
                val padding = scope as PaddingValues
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (skipIfPaddingUnchanged(composer, padding, changed)) return Unit
                val modifier = Modifier.fillMaxSize().background(AppTheme.colors(composer).background(), rectangle)
                val top = padding.calculateTopPadding()
                val bottom = padding.calculateBottomPadding()
                val composerImpl = composer as Composer
                // spacingMedium is read inside its own replaceable group and subtracted from the
                // scaffold's bottom inset. For example, with 48dp of bottom padding and a 16dp
                // spacingMedium, the column gets 32dp at the bottom. Modifier.padding rejects
                // negative values, so this needs the inset to be at least spacingMedium.
                composerImpl.startReplaceableGroup(-1801674915)
                val bottomSpacing = (composerImpl.consume(DimensLocal.local) as Dimens).spacingMedium
                composerImpl.endReplaceGroup()
                val paddedModifier = modifier.padding(top = top, bottom = bottom - bottomSpacing)
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = Column.measurePolicy(Arrangement.top, Alignment.centerHorizontally, composerImpl)
                val materializer = startLayoutNode(composerImpl, measurePolicy, paddedModifier)
                ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
                // The title and subtitle both get spacingMedium horizontal padding, but only the
                // title also fills the width.
                val titleModifier = modifierCompanion.fillMaxWidth().padding(start = AppTheme.dimens(composerImpl).spacingMedium, end = AppTheme.dimens(composerImpl).spacingMedium)
                val title = Strings.resource(composerImpl, 2131888520)
                Texts.text(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, titleModifier, AppTheme.typography(composerImpl).headline(), title, null, null, null, null, composerImpl, null, null, false)
                Spacers.spacer(modifierCompanion.height(AppTheme.dimens(composerImpl).spacingSmall), composerImpl)
                val subtitleModifier = modifierCompanion.padding(start = AppTheme.dimens(composerImpl).spacingMedium, end = AppTheme.dimens(composerImpl).spacingMedium)
                val subtitle = Strings.resource(composerImpl, 2131888519)
                Texts.text(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, subtitleModifier, AppTheme.typography(composerImpl).body(), subtitle, null, null, null, null, composerImpl, null, null, false)
                J0_2.q(modifierCompanion, AppTheme.dimens(composerImpl).spacingMedium, composerImpl, 752845445)
                val state = first as ChallengesState
                // The list content lambda sits in a remembered slot and is rebuilt only on the
                // first pass or when a different ChallengesState instance arrives, as checked by
                // changedInstance. The MutableState in second is captured only when the lambda is
                // rebuilt and is not part of the check.
                val invalid = composerImpl.changedInstance(state)
                var content = composerImpl.rememberedValue()
                if (invalid || content === empty) {
                    val selection = second as MutableState<Any?>
                    content = ChallengesContent(20, state, selection)
                    composerImpl.updateRememberedValue(content)
                }
                val contentFunction = content as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()
                LazyLists.lazyColumn(null, null, null, false, null, null, null, false, contentFunction, composerImpl, 0, 255)
                ComposeGroups.endGroups(composerImpl, false, true, false, false)
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (skipIfUnchanged(composer, changed)) return Unit
                // Kind 2 is an option picker for the reward's options, padded by spacingMedium on
                // every side; second is forwarded as the selection callback.
                val options = (first as RewardDetailState).options
                OptionPicker.picker(
                    options,
                    modifierCompanion.padding(((composer as Composer).consume(DimensLocal.local) as Dimens).spacingMedium),
                    second as Function1<Any?, Unit>,
                    composer,
                    0
                )
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (skipIfUnchanged(composer, changed)) return Unit
                // Kind 3 builds its link row title from a formatted resource with the reward name
                // as the single argument. The row's click goes to second, its horizontal padding
                // is spacingXxLarge, and a spacingMedium spacer follows below it.
                val title = Strings.resourceWithArgs(2131888487, arrayOf<Any?>((first as RewardDetailState).name), composer)
                val composerImpl = composer as Composer
                val horizontalPadding = (composerImpl.consume(DimensLocal.local) as Dimens).spacingXxLarge
                Rows.linkRow(title, null, null, null, null, false, null, second as Function0<Unit>, horizontalPadding, null, null, null, composer, 0, 0, 3710)
                Spacers.spacer(modifierCompanion.height((composerImpl.consume(DimensLocal.local) as Dimens).spacingMedium), composer)
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (skipIfUnchanged(composer, changed)) return Unit
                val composerImpl = composer as Composer
                // Kind 4 is a filter chip row: two chips spaced by spacingXSmall inside a Row
                // padded horizontally by spacingXxLarge.
                val modifier = modifierCompanion.padding(horizontal = (composerImpl.consume(DimensLocal.local) as Dimens).spacingXxLarge)
                val arrangement = Arrangement.spacedBy((composerImpl.consume(DimensLocal.local) as Dimens).spacingXSmall)
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = Row.measurePolicy(arrangement, Alignment.top, composerImpl)
                val materializer = startLayoutNode(composerImpl, measurePolicy, modifier)
                ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
                val allLabel = Strings.resource(composerImpl, 2131888507)
                val state = first as RewardsListState
                // The All chip is selected when rewardsFilterState equals AllRewards, and the
                // Redeemed chip when it equals Redeemed. Any other filter value leaves both chips
                // unselected.
                val allSelected = state.rewardsFilterState == RewardsFilter.AllRewards
                // Each chip has its own replaceable group and remembered IndexedAction: index 10
                // for All and 11 for Redeemed. Both are keyed only on onFilter, so a new callback
                // rebuilds both wrappers, while filter changes alone reuse them.
                composerImpl.startReplaceableGroup(-946481745)
                val onFilter = second as Function1<Any?, Unit>
                val allInvalid = composerImpl.changed(onFilter)
                var onAll = composerImpl.rememberedValue()
                if (allInvalid || onAll === empty) {
                    onAll = IndexedAction(10, onFilter)
                    composerImpl.updateRememberedValue(onAll)
                }
                val onAllClick = onAll as Function0<Unit>
                composerImpl.endReplaceGroup()
                Chips.chip(allLabel, null, onAllClick, allSelected, false, false, null, null, null, null, null, null, null, null, composerImpl, 0, 0, 16370)
                val redeemedLabel = Strings.resource(composerImpl, 2131888511)
                val redeemed = RewardsFilter.Redeemed
                val redeemedSelected = state.rewardsFilterState == redeemed
                composerImpl.startReplaceableGroup(-946470643)
                val redeemedInvalid = composerImpl.changed(onFilter)
                var onRedeemed = composerImpl.rememberedValue()
                if (redeemedInvalid || onRedeemed === empty) {
                    onRedeemed = IndexedAction(11, onFilter)
                    composerImpl.updateRememberedValue(onRedeemed)
                }
                val onRedeemedClick = onRedeemed as Function0<Unit>
                composerImpl.endReplaceGroup()
                Chips.chip(redeemedLabel, null, onRedeemedClick, redeemedSelected, false, false, null, null, null, null, null, null, null, null, composerImpl, 0, 0, 16370)
                // The Row is closed before the spacer, so the spacer sits below the chips rather
                // than being laid out beside them.
                ComposeGroups.endGroups(composerImpl, false, true, false, false)
                Spacers.spacer(modifierCompanion.height((composerImpl.consume(DimensLocal.local) as Dimens).spacingMedium), composerImpl)
            }
            5 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (skipIfUnchanged(composer, changed)) return Unit
                val label = Strings.resource(composer, 2131886415)
                // In kind 5, first is the click callback and second is the LimitState, the reverse
                // of kind 6. The button is enabled exactly when saveEnabled is true.
                val enabled = (second as LimitState).saveEnabled
                Buttons.button(0, 44, null, null, label, first as Function0<Unit>, composer, enabled, false)
            }
            6 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (skipIfUnchanged(composer, changed)) return Unit
                // In kind 6, the same resource id supplies both the test tag, through
                // TestTags.withResourceId, and the button label.
                val modifier = TestTags.withResourceId(modifierCompanion, 2131886158)
                val label = Strings.resource(composer, 2131886158)
                val enabled = (first as SmartAppsState).saveEnabled
                Buttons.button(0, 40, modifier, null, label, second as Function0<Unit>, composer, enabled, false)
            }
            7 -> {
                // Kind 7 has no skip check. It recomposes in full on every invocation, and
                // changedArg is never read. The button carries the literal tag
                // button_save_temperature and a spacingSmall top padding.
                val composer = composerArg as Composer
                val label = Strings.resource(composer, 2131886131)
                val enabled = (first as TemperatureState).saveEnabled
                val modifier = TestTagModifiers.testTag(modifierCompanion, "button_save_temperature")
                Buttons.saveButton(
                    0, 40,
                    modifier.padding(top = ((composer as Composer).consume(DimensLocal.local) as Dimens).spacingSmall),
                    null, label, second as Function0<Unit>, composer, enabled, false
                )
            }
            8 -> {
                // Kind 8 is the download screen body: a Column with a headline, the file name,
                // link text, footer text and DownloadFooter. It is inset by spacingSmall on the
                // sides and by the scaffold padding at the top and bottom.
                val padding = scope as PaddingValues
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (skipIfPaddingUnchanged(composer, padding, changed)) return Unit
                // The background is applied before fillMaxSize and before the padding, so it
                // covers the whole area including the scaffold insets; the padding only shrinks
                // the content.
                val modifier = modifierCompanion.background(AppTheme.colors(composer).background(), rectangle)
                    .then(Modifier.fillMaxSize())
                val top = padding.calculateTopPadding()
                val bottom = padding.calculateBottomPadding()
                val paddedModifier = modifier.padding(AppTheme.dimens(composer).spacingSmall, top, AppTheme.dimens(composer).spacingSmall, bottom)
                val composerImpl = composer as Composer
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = Column.measurePolicy(Arrangement.top, Alignment.start, composerImpl)
                val materializer = startLayoutNode(composerImpl, measurePolicy, paddedModifier)
                ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
                val title = SpacedText.spacerThenString(modifierCompanion, AppTheme.dimens(composerImpl).spacingMedium, composerImpl, 2131888702, composerImpl)
                Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, AppTheme.typography(composerImpl).headline(), title, null, null, null, null, composerImpl, null, null, false)
                Spacers.spacer(modifierCompanion.height(AppTheme.dimens(composerImpl).spacingMedium), composerImpl)
                val fileName = (first as DownloadState).fileName
                Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, AppTheme.typography(composerImpl).body(), fileName, null, null, null, null, composerImpl, null, null, false)
                // The link string is a formatted resource whose single argument is the value
                // returned by SpacedText.spacerThenString for a second resource. LinkText receives
                // second as its callback.
                val link = Strings.resourceWithArgs(
                    2131888700,
                    arrayOf<Any?>(SpacedText.spacerThenString(modifierCompanion, AppTheme.dimens(composerImpl).spacingLarge, composerImpl, 2131888701, composerImpl)),
                    composerImpl
                )
                val linkStyle = AppTheme.typography(composerImpl).body()
                LinkText.linkText(link, second as Function1<Any?, Unit>, null, linkStyle, null, composerImpl, 0, 20)
                val footerText = SpacedText.spacerThenString(modifierCompanion, AppTheme.dimens(composerImpl).spacingSmall, composerImpl, 2131888703, composerImpl)
                Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, AppTheme.typography(composerImpl).body(), footerText, null, null, null, null, composerImpl, null, null, false)
                Spacers.spacer(modifierCompanion.height(AppTheme.dimens(composerImpl).spacingMedium), composerImpl)
                DownloadFooter.footer(composerImpl, 0)
                ComposeGroups.endGroups(composerImpl, false, true, false, false)
            }
            9 -> {
                // Kind 9 is the rename screen body: a headline, a subtitle, a spacingLarge gap,
                // and then a text field bound to RenameState.name. state.errorText is passed to
                // the field, and second receives edits.
                val padding = scope as PaddingValues
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (skipIfPaddingUnchanged(composer, padding, changed)) return Unit
                val composerImpl = composer as Composer
                val modifier = modifierCompanion.background((composerImpl.consume(ColorsLocal.local) as AppColors).background(), rectangle)
                    .then(Modifier.fillMaxSize())
                val top = padding.calculateTopPadding()
                val bottom = padding.calculateBottomPadding()
                // The composition locals are fetched once into variables and consumed several
                // times; each consume call reads the value currently provided at this position.
                val dimensLocal = DimensLocal.local
                val paddedModifier = modifier.padding((composerImpl.consume(dimensLocal) as Dimens).spacingSmall, top, (composerImpl.consume(dimensLocal) as Dimens).spacingSmall, bottom)
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = Column.measurePolicy(Arrangement.top, Alignment.start, composerImpl)
                val materializer = startLayoutNode(composerImpl, measurePolicy, paddedModifier)
                ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
                val title = Strings.resource(composerImpl, 2131888745)
                val typographyLocal = TypographyLocal.local
                Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, (composerImpl.consume(typographyLocal) as Typography).headline(), title, null, null, null, null, composerImpl, null, null, false)
                val subtitle = SpacedText.spacerThenString(modifierCompanion, (composerImpl.consume(dimensLocal) as Dimens).spacingMedium, composerImpl, 2131888744, composerImpl)
                Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, (composerImpl.consume(typographyLocal) as Typography).body(), subtitle, null, null, null, null, composerImpl, null, null, false)
                Spacers.spacer(modifierCompanion.height((composerImpl.consume(dimensLocal) as Dimens).spacingLarge), composerImpl)
                val state = first as RenameState
                val value = state.name
                val label = Strings.resource(composerImpl, 2131888746)
                // The textField call always runs whatever state.visible is. Visibility is
                // expressed only through the modifier returned by ModifierExt.showIf.
                val fieldModifier = ModifierExt.showIf(modifierCompanion, state.visible)
                TextFields.textField(
                    value, label, second as Function1<Any?, Unit>, fieldModifier, false, false, false, null, state.errorText, 0, 9,
                    false, null, null, null, null, null, null, composerImpl, 0, 6, 260848
                )
                ComposeGroups.endGroups(composerImpl, false, true, false, false)
            }
            10 -> {
                // Kind 10 has no skip check. It fills the available size with a Box and hands the
                // ExoPlayer in second to PlayerState.content, which is therefore invoked on every
                // call.
                val composerImpl = composerArg as Composer
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = Box.measurePolicy(Alignment.topStart, false, composerImpl)
                val materializer = startLayoutNode(composerImpl, measurePolicy, Modifier.fillMaxSize())
                ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
                val content = (first as PlayerState).content
                content.invoke(second as ExoPlayer, composerImpl, 0)
                ComposeGroups.endGroups(composerImpl, false, true, false, false)
            }
            11 -> {
                // Kind 11 is the charging-limit save button, enabled from
                // ChargingLimitState.saveEnabled and tagged with both a resource tag and the
                // literal charging_limit_button_save.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (skipIfUnchanged(composer, changed)) return Unit
                val label = Strings.resource(composer, 2131886415)
                val enabled = (first as ChargingLimitState).saveEnabled
                Buttons.button(
                    0, 40,
                    TestTagModifiers.testTag(TestTags.withResourceTag(modifierCompanion, 2131886415), "charging_limit_button_save"),
                    null, label, second as Function0<Unit>, composer, enabled, false
                )
            }
            12 -> {
                // Kind 12 is the charging modes body: a loading indicator, or else a scrollable
                // Column with a title and up to two mode sections.
                val padding = scope as PaddingValues
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (skipIfPaddingUnchanged(composer, padding, changed)) return Unit
                val composerImpl = composer as Composer
                // A replace group wraps the loading check, and both branches close it. The loading
                // branch draws only the indicator and stops; the other branch closes the group
                // before building the column. This keeps the group boundaries matched whichever
                // branch runs.
                composerImpl.startReplaceGroup(-1639854793)
                val state = first as ChargingModesState
                if (state.isLoading) {
                    ChargingModeSections.loadingIndicator(composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.endReplaceGroup()
                    val modifier = Scrolling.verticalScroll(Modifier.fillMaxSize(), Scrolling.rememberScrollState(composerImpl, 1), false, 14).background((composerImpl.consume(ColorsLocal.local) as AppColors).background(), rectangle)
                    val top = padding.calculateTopPadding()
                    val bottom = padding.calculateBottomPadding()
                    val dimensLocal = DimensLocal.local
                    // The horizontal insets here are spacingXLarge on each side, and the vertical
                    // insets come from the scaffold.
                    val paddedModifier = modifier.padding((composerImpl.consume(dimensLocal) as Dimens).spacingXLarge, top, (composerImpl.consume(dimensLocal) as Dimens).spacingXLarge, bottom)
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = Column.measurePolicy(Arrangement.top, Alignment.start, composerImpl)
                    val materializer = startLayoutNode(composerImpl, measurePolicy, paddedModifier)
                    ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
                    val title = Strings.resource(composerImpl, 2131886912)
                    val titleStyle = (composerImpl.consume(TypographyLocal.local) as Typography).label()
                    Texts.text(
                        0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                        TestTagModifiers.testTag(
                            modifierCompanion.padding(top = (composerImpl.consume(dimensLocal) as Dimens).spacingLarge, bottom = (composerImpl.consume(dimensLocal) as Dimens).spacingSmall),
                            "charging_modes_selected_mode"
                        ),
                        titleStyle, title, null, null, null, null, composerImpl, null, null, false
                    )
                    // Each mode section sits in its own replace group and is shown only when
                    // ChargingModes.isAvailable is true for that mode. The spacingLarge spacer
                    // follows only the Type section. With both modes, it separates them; with only
                    // Time, there is no leading gap; with only Type, a trailing gap remains.
                    composerImpl.startReplaceGroup(967841041)
                    val type = ChargingModeType.Type
                    val typeAvailable = ChargingModes.isAvailable(state, type)
                    // The same onEvent callback reaches both sections, distinguished by the labels
                    // type and time.
                    val onEvent = second as Function1<Any?, Unit>
                    if (typeAvailable) {
                        ChargingModeSections.modeSection(state, type, "type", onEvent, composerImpl, 3462)
                        Spacers.spacer(modifierCompanion.height((composerImpl.consume(dimensLocal) as Dimens).spacingLarge), composerImpl)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(967849281)
                    val time = ChargingModeType.Time
                    if (ChargingModes.isAvailable(state, time)) {
                        ChargingModeSections.modeSection(state, time, "time", onEvent, composerImpl, 3462)
                    }
                    ComposeGroups.endGroups(composerImpl, false, false, true, false)
                    composerImpl.endReplaceGroup()
                }
            }
            // Kinds 13 to 28 live in private methods with the same parameters, and invoke returns
            // their Unit result directly.
            13 -> return renderSaveButton(scope, composerArg, changedArg)
            14 -> return renderResourceList(scope, composerArg, changedArg)
            15 -> return renderCategoryToggle(scope, composerArg, changedArg)
            16 -> return renderSyncItem(scope, composerArg, changedArg)
            17 -> return renderActionButton(scope, composerArg, changedArg)
            18 -> return renderBottomSheet(scope, composerArg, changedArg)
            19 -> return renderSettingsItem(scope, composerArg, changedArg)
            20 -> return renderSectionHeading(scope, composerArg, changedArg)
            21 -> return renderHeaderText(scope, composerArg, changedArg)
            22 -> return renderToggleButton(scope, composerArg, changedArg)
            23 -> return renderSwitchButton(scope, composerArg, changedArg)
            24 -> return renderTestDrivePlayer(scope, composerArg, changedArg)
            25 -> return renderScaffoldContent(scope, composerArg, changedArg)
            26 -> return renderAnimatedButton(scope, composerArg, changedArg)
            27 -> return renderErrorButton(scope, composerArg, changedArg)
            28 -> return renderVideoPreview(scope, composerArg, changedArg)
            else -> {
                // Any kind outside 0 to 28 ends up here and renders the auto-select sheet, with no
                // skip check. It is a Column inset by spacingXLarge at the start, top and end,
                // with a header whose callback is second.
                val composerImpl = composerArg as Composer
                val dimensLocal = DimensLocal.local
                val horizontal = (composerImpl.consume(dimensLocal) as Dimens).spacingXLarge
                val modifier = modifierCompanion.padding(start = horizontal, top = horizontal, end = horizontal)
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = Column.measurePolicy(Arrangement.top, Alignment.start, composerImpl)
                val materializer = startLayoutNode(composerImpl, measurePolicy, modifier)
                ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
                val fullWidth = modifierCompanion.fillMaxWidth()
                val state = first as AutoSelectState
                AutoSelectSheets.header(state, second as Function0<Unit>, fullWidth, composerImpl, 384)
                composerImpl.startReplaceGroup(-1511989018)
                // The chip group appears when the sheet is expanded, an item is selected or
                // filters are set. If all three are false, only the header is shown. The chip
                // group has a spacingHuge top gap, and its content is a
                // ComposableLambdas.composableLambda keyed -1599428043 that wraps
                // AutoSelectContent(state, 0).
                if (state.isExpanded || state.selectedItem != null || state.hasFilters) {
                    val spacing = (composerImpl.consume(dimensLocal) as Dimens).spacingXSmall
                    Chips.chipGroup(
                        modifierCompanion.padding(top = (composerImpl.consume(dimensLocal) as Dimens).spacingHuge),
                        spacing,
                        ComposableLambdas.composableLambda(-1599428043, AutoSelectContent(state, 0), composerImpl),
                        composerImpl,
                        384,
                        0
                    )
                }
                ComposeGroups.endGroups(composerImpl, false, false, true, false)
                composerImpl.endReplaceGroup()
            }
        }
        return Unit
    }

    /**
     * Kind 13 is a save button for QuadaRiaState, enabled from saveEnabled, tagged from
     * R.string.button_done and with the literal charging_profile_button_save; second is the click
     * callback.
     */
    private fun renderSaveButton(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfUnchanged(composer, changed)) {
            val label = Strings.resource(composer, 2131886799)
            val enabled = (first as QuadaRiaState).saveEnabled
            Buttons.button(
                0, 40,
                TestTagModifiers.testTag(TestTags.withResourceTag(Modifier, R.string.button_done), "charging_profile_button_save"),
                null, label, second as Function0<Unit>, composer, enabled, false
            )
        }
        return Unit
    }

    /**
     * Kind 14 renders the QuadaRiaList items inside a full-size Box with a background and the
     * vertical scaffold insets. Each entry becomes a ListItem whose click calls second through an
     * ItemAction bound to that item.
     */
    private fun renderResourceList(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = scope as PaddingValues
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfPaddingUnchanged(composer, padding, changed)) {
            val modifierCompanion = Modifier
            val composerImpl = composer as Composer
            val modifier = Modifier.fillMaxSize().background((composerImpl.consume(ColorsLocal.local) as AppColors).background(), Shapes.rectangle).padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
            composerImpl.startReplaceableGroup(733328855)
            val measurePolicy = Box.measurePolicy(Alignment.topStart, false, composerImpl)
            val materializer = startLayoutNode(composerImpl, measurePolicy, modifier)
            ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
            val listModifier = modifierCompanion.padding(top = (composerImpl.consume(DimensLocal.local) as Dimens).spacingMedium)
            val profiles = first as QuadaRiaList
            val visibleModifier = ModifierExt.showIf(listModifier, profiles.visible)
            composerImpl.startReplaceGroup(420043868)
            // Each item's label and entry name are read through the composer on every pass that is
            // not skipped. An empty items list yields an empty list, and itemList is still called
            // with it.
            val items = profiles.items.map { item ->
                val label = Strings.resource(composerImpl, item.labelRes)
                val icon = IconSource(2131231570)
                // getResourceEntryName throws Resources.NotFoundException when labelRes is not a
                // valid resource id, so every item's labelRes must exist.
                val resourceEntryName = (composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context).resources
                    .getResourceEntryName(item.labelRes)
                // The remembered click handler is keyed on both onRemove and item, and a change in
                // either rebuilds ItemAction(11, onRemove, item). Group 1788849857 is started once
                // per item inside group 420043868, so an item's position in the list decides which
                // remembered slot it reuses.
                composerImpl.startReplaceGroup(1788849857)
                val onRemove = second as Function1<Any?, Unit>
                // The two change checks are joined with or, not ||, so both calls always run and
                // each records its value in the slot table; short-circuiting would skip the second
                // comparison.
                val invalid = composerImpl.changed(onRemove) or composerImpl.changed(item)
                var onClick = composerImpl.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ItemAction(11, onRemove, item)
                    composerImpl.updateRememberedValue(onClick)
                }
                val onClickFunction = onClick as Function0<Unit>
                composerImpl.endReplaceGroup()
                ListItem(label, null, null, icon, false, null, null, resourceEntryName, onClickFunction, 246)
            }
            composerImpl.endReplaceGroup()
            ItemLists.itemList(items, visibleModifier, false, 0.0f, composerImpl, 0, 12)
            ComposeGroups.endGroups(composerImpl, false, true, false, false)
        }
        return Unit
    }

    /**
     * Kind 15 shows two segmented options, News and Cars, selected by comparing
     * state.selectedSubsection. Each has its own remembered IndexedAction, with index 14 and 15,
     * keyed only on onSelect.
     */
    private fun renderCategoryToggle(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfUnchanged(composer, changed)) {
            val newsLabel = Strings.resource(composer, 2131886510)
            val state = first as ZenreDorState
            val newsSelected = state.selectedSubsection == CardsCategory.News
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(1451199475)
            val onSelect = second as Function1<Any?, Unit>
            val newsInvalid = composerImpl.changed(onSelect)
            var onNews = composerImpl.rememberedValue()
            if (newsInvalid || onNews === Composer.Empty) {
                onNews = IndexedAction(14, onSelect)
                composerImpl.updateRememberedValue(onNews)
            }
            val onNewsClick = onNews as Function0<Unit>
            composerImpl.endReplaceGroup()
            val newsOption = SegmentOption(newsLabel, newsSelected, onNewsClick)
            val carsLabel = Strings.resource(composerImpl, 2131886509)
            val carsSelected = state.selectedSubsection == CardsCategory.Cars
            composerImpl.startReplaceGroup(1451212627)
            val carsInvalid = composerImpl.changed(onSelect)
            var onCars = composerImpl.rememberedValue()
            if (carsInvalid || onCars === Composer.Empty) {
                onCars = IndexedAction(15, onSelect)
                composerImpl.updateRememberedValue(onCars)
            }
            val onCarsClick = onCars as Function0<Unit>
            composerImpl.endReplaceGroup()
            SegmentedTabs.tabs(
                listOf(newsOption, SegmentOption(carsLabel, carsSelected, onCarsClick)),
                null,
                null,
                composerImpl,
                0,
                6
            )
        }
        return Unit
    }

    /**
     * Kind 16 is a Column padded by spacingSmall with a sync row. When showAutoSyncInfo is true, a
     * spacingMedium gap and an info card built from three resource ids are added. Here first is
     * the callback and second is the feed state.
     */
    private fun renderSyncItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfUnchanged(composer, changed)) {
            val modifierCompanion = Modifier
            val dimensLocal = DimensLocal.local
            val composerImpl = composer as Composer
            val modifier = modifierCompanion.padding((composerImpl.consume(dimensLocal) as Dimens).spacingSmall)
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = Column.measurePolicy(Arrangement.top, Alignment.start, composerImpl)
            val materializer = startLayoutNode(composerImpl, measurePolicy, modifier)
            ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
            SyncRows.syncRow(true, true, first as Function0<Unit>, composerImpl, 54)
            // The conditional sits in its own replace group, so the info card can appear or
            // disappear without shifting the groups that follow it.
            composerImpl.startReplaceGroup(-1575565604)
            if ((second as ZenreDorState).showAutoSyncInfo) {
                Spacers.spacer(modifierCompanion.height((composerImpl.consume(dimensLocal) as Dimens).spacingMedium), composerImpl)
                InfoCards.infoCard(2131886523, 2131886521, 2131886522, 0, null, composerImpl)
            }
            ComposeGroups.endGroups(composerImpl, false, false, true, false)
            composerImpl.endReplaceGroup()
        }
        return Unit
    }

    private fun renderActionButton(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfUnchanged(composer, changed)) {
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = Column.measurePolicy(Arrangement.top, Alignment.centerHorizontally, composerImpl)
            val materializer = startLayoutNode(composerImpl, measurePolicy, Modifier)
            ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
            val label = Strings.resource(composerImpl, 2131886783)
            val enabled = (second as ActionFormState).actionEnabled
            Buttons.button(0, 44, null, null, label, first as Function0<Unit>, composerImpl, enabled, false)
            ComposeGroups.endGroups(composerImpl, false, true, false, false)
        }
        return Unit
    }

    /**
     * Kind 18 forwards the sheet scope, the SheetState in first and the callback in second to
     * SheetContents.bottomSheetContent, after computing its own skip decision from the scope.
     */
    private fun renderBottomSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val sheetScope = scope as BottomSheetScope
        val composer = composerArg as Composer
        var changed = (changedArg as Number).toInt()
        // Bits 1 and 2 of changed describe the scope, and 0 there means the caller gave no
        // information, so the composer compares the scope itself. Bit 3 (value 8) selects the
        // comparison: changed when clear, changedInstance when set. The result is OR-ed in as 4
        // for different or 2 for same.
        if ((changed and 6) == 0) {
            val scopeChanged = if ((changed and 8) == 0) {
                (composer as Composer).changed(sheetScope)
            } else {
                (composer as Composer).changedInstance(sheetScope)
            }
            changed = changed or (if (scopeChanged) 4 else 2)
        }
        // Masking with 0x13 keeps bits 0, 1 and 4, and the result is 18 only when bits 1 and 4 are
        // set and bit 0 is clear. For example, changed 16 with an unchanged scope becomes 18 and
        // is skipped if the composer is skipping. With a changed scope it becomes 20; 20 and 0x13
        // is 16, so the content is composed.
        if ((changed and 0x13) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only bits 1 to 3 of changed, which describe the scope, are forwarded, and 0x48 is
            // OR-ed in. For changed 20 this gives 20 and 0xe = 4, then 4 or 0x48 = 76.
            val sheetChanged = (changed and 0xe) or 0x48
            SheetContents.bottomSheetContent(sheetScope, first as SheetState, second as Function1<Any?, Unit>, composer, sheetChanged)
        }
        return Unit
    }

    /**
     * Kind 19 is a full-width Column with a spacingMedium top gap, the settings options, a
     * spacingXSmall gap and the settings toggles. All of them read first and report through
     * second.
     */
    private fun renderSettingsItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfUnchanged(composer, changed)) {
            val modifierCompanion = Modifier
            val modifier = modifierCompanion.fillMaxWidth()
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = Column.measurePolicy(Arrangement.top, Alignment.start, composerImpl)
            val materializer = startLayoutNode(composerImpl, measurePolicy, modifier)
            ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
            val dimensLocal = DimensLocal.local
            Spacers.spacer(modifierCompanion.height((composerImpl.consume(dimensLocal) as Dimens).spacingMedium), composerImpl)
            val content = first as widgets.SettingsState
            val onChange = second as Function1<Any?, Unit>
            SheetContents.settingsOptions(content, onChange, composerImpl, 6)
            Spacers.spacer(modifierCompanion.height((composerImpl.consume(dimensLocal) as Dimens).spacingXSmall), composerImpl)
            SheetContents.settingsToggles(content, onChange, composerImpl, 6)
            J0_2.s(modifierCompanion, (composerImpl.consume(dimensLocal) as Dimens).spacingMedium, composerImpl, false, true)
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
        }
        return Unit
    }

    /**
     * Kind 20 frames a time period picker with two headings tagged time_period_heading and
     * charging_cards_sub_heading. first is the TimePeriodState and second is the change callback.
     */
    private fun renderSectionHeading(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfUnchanged(composer, changed)) {
            ChargingCardsSections.heading(2131888052, 48, "time_period_heading", composer)
            val onChange = second as Function1<Any?, Unit>
            ChargingCardsSections.timePeriodPicker(first as TimePeriodState, onChange, composer, 8)
            ChargingCardsSections.heading(2131888043, 48, "charging_cards_sub_heading", composer)
        }
        return Unit
    }

    /**
     * Kind 21 is a Glance widget header with no skip check: a tinted image, then the title in
     * first at 12sp, then a subtitle at 10sp. Both text styles are copies of the styles in second
     * with a new size and a fresh FontWeight.
     */
    private fun renderHeaderText(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val image = ResourceImage(2131231476)
        val tint = WidgetColors.primary
        GlanceImages.image(image, null, 0, ColorFilter(TintColorProvider(tint)), composer, 32816, 12)
        val styles = second as WidgetTextStyles
        val titleStyle = styles.titleStyle
        val titleSize = Units.sp(12)
        val style = TextStyle.copy(titleStyle, null, TextUnit(titleSize), FontWeight(), 109)
        GlanceText.text(first as String, null, style, 0, composer, 0, 10)
        val contextLocal = GlanceLocals.context
        val composerImpl = composer as Composer
        // The subtitle is read from the Context provided through GlanceLocals.context. getString
        // throws Resources.NotFoundException if the id is unknown.
        val subtitle = (composerImpl.consume(contextLocal) as Context).getString(2131890205)
        val subtitleSize = Units.sp(10)
        val subtitleUnit = TextUnit(subtitleSize)
        val subtitleWeight = FontWeight()
        GlanceText.text(subtitle, null, TextStyle.copy(styles.subtitleStyle, null, subtitleUnit, subtitleWeight, 109), 0, composerImpl, 0, 10)
        return Unit
    }

    /**
     * Kind 22 is a submit button enabled from BookingState.submitEnabled, with the callback in
     * first and the state in second.
     */
    private fun renderToggleButton(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfUnchanged(composer, changed)) {
            val label = Strings.resource(composer, 2131888760)
            val enabled = (second as BookingState).submitEnabled
            Buttons.button(0, 44, null, null, label, first as Function0<Unit>, composer, enabled, false)
        }
        return Unit
    }

    /**
     * Kind 23 is a submit button for TestDriveFormState, which here is in first with the callback
     * in second, the opposite order from kind 22.
     */
    private fun renderSwitchButton(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfUnchanged(composer, changed)) {
            val enabled = (first as TestDriveFormState).submitEnabled
            Buttons.button(0, 44, null, null, Strings.resource(composer, 2131889750), second as Function0<Unit>, composer, enabled, false)
        }
        return Unit
    }

    /**
     * Kind 24 is the test drive detail body: a Column holding a header Box with an optional video
     * player and a top bar, followed by a padded Column with a title, a size label and the feature
     * rows.
     */
    private fun renderTestDrivePlayer(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = scope as PaddingValues
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfPaddingUnchanged(composer, padding, changed)) {
            val composerImpl = composer as Composer
            // When isLoading is true, o0.a is called inside group 823148836 before the layout
            // starts, and the layout below is still built. Unlike kind 12, loading does not
            // replace the content here.
            composerImpl.startReplaceableGroup(823148836)
            val state = first as TestDriveState
            if (state.isLoading) {
                com.google.crypto.tink.shaded.protobuf.o0.a(0, 7, null, null, null, composerImpl)
            }
            composerImpl.endReplaceGroup()
            val modifierCompanion = Modifier
            val modifier = Modifier.fillMaxSize().background(AppTheme.colors(composerImpl).background(), Shapes.rectangle)
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = Column.measurePolicy(Arrangement.top, Alignment.start, composerImpl)
            val columnMaterializer = startLayoutNode(composerImpl, columnPolicy, modifier)
            ComposeGroups.invokeMaterialized(0, columnMaterializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
            val fullWidth = modifierCompanion.fillMaxWidth()
            // The header Box and the video player inside it share the same height, playerHeight
            // (240), so the player fills the Box exactly.
            val playerHeight = 240f
            val playerModifier = fullWidth.height(playerHeight)
            composerImpl.startReplaceableGroup(733328855)
            val boxPolicy = Box.measurePolicy(Alignment.topStart, false, composerImpl)
            val boxMaterializer = startLayoutNode(composerImpl, boxPolicy, playerModifier)
            ComposeGroups.invokeMaterialized(0, boxMaterializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
            composerImpl.startReplaceableGroup(-956237992)
            // The player is composed only when showPlayer is true. The top bar after it, in the
            // same Box, is composed either way, with second as the BackNavigation callback.
            if (state.showPlayer) {
                VideoPlayers.videoPlayer(
                    54, 0,
                    modifierCompanion.fillMaxWidth().height(playerHeight),
                    "test_drive_player", composerImpl
                )
            }
            composerImpl.endReplaceGroup()
            TopBars.topBar(
                null, null, null, null, null, null, BackNavigation(false, second as Function0<Unit>, 3), null, true, null,
                composerImpl, 100663296, 703
            )
            ComposeGroups.endGroups(composerImpl, false, true, false, false)
            // The content Column uses only the scaffold's top inset, plus spacingSmall on the
            // sides; no bottom inset is applied.
            val top = padding.calculateTopPadding()
            val contentModifier = modifierCompanion.padding(start = AppTheme.dimens(composerImpl).spacingSmall, top = top, end = AppTheme.dimens(composerImpl).spacingSmall)
            composerImpl.startReplaceableGroup(-483455358)
            val contentPolicy = Column.measurePolicy(Arrangement.top, Alignment.start, composerImpl)
            val contentMaterializer = startLayoutNode(composerImpl, contentPolicy, contentModifier)
            ComposeGroups.invokeMaterialized(0, contentMaterializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
            val title = SpacedText.spacerThenString(modifierCompanion, AppTheme.dimens(composerImpl).spacingLarge, composerImpl, 2131889799, composerImpl)
            Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, AppTheme.typography(composerImpl).title(), title, null, null, null, null, composerImpl, null, null, false)
            val sizeLabel = SpacedText.spacerThenString(modifierCompanion, AppTheme.dimens(composerImpl).spacingXSmall, composerImpl, 2131889793, composerImpl)
            Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, AppTheme.typography(composerImpl).body(), sizeLabel, null, null, null, null, composerImpl, null, null, false)
            J0_2.q(modifierCompanion, AppTheme.dimens(composerImpl).spacingMedium, composerImpl, -956191717)
            val features = state.features
            // A spacer goes before every feature except the first, and a divider after every
            // feature except the last. For example, three features get spacers before indices 1
            // and 2 and dividers after 0 and 1; a single feature gets neither, and an empty list
            // draws no rows.
            features.forEachIndexed { index, feature ->
                composerImpl.startReplaceableGroup(-956190298)
                if (index != 0) {
                    Spacers.spacer(
                        modifierCompanion.height((composerImpl.consume(DimensLocal.local) as Dimens).spacingXSmall),
                        composerImpl
                    )
                }
                composerImpl.endReplaceGroup()
                FeatureRows.featureRow(feature, index, composerImpl, 0)
                composerImpl.startReplaceableGroup(-956182931)
                // No divider after the last feature.
                if (features.lastIndex != index) {
                    Dividers.horizontalDivider(
                        J0_2.g(modifierCompanion, (composerImpl.consume(DimensLocal.local) as Dimens).spacingXSmall, composerImpl, modifierCompanion, 1.0f),
                        0.0f, 0L, composerImpl, 6, 6
                    )
                }
                composerImpl.endReplaceGroup()
            }
            ComposeGroups.endGroups(composerImpl, false, false, true, false)
            ComposeGroups.endGroups(composerImpl, false, false, true, false)
            composerImpl.endReplaceGroup()
        }
        return Unit
    }

    /**
     * Kind 25 is the test drive list. As in kind 24, the o0.a call for isLoading comes before the
     * list instead of replacing it. The LazyColumn is padded by spacingSmall on the sides and by
     * the scaffold's top and bottom insets, with spacingSmall between items.
     */
    private fun renderScaffoldContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = scope as PaddingValues
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfPaddingUnchanged(composer, padding, changed)) {
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(-1381534631)
            val state = first as TestDriveListState
            if (state.isLoading) {
                com.google.crypto.tink.shaded.protobuf.o0.a(0, 7, null, null, null, composerImpl)
            }
            composerImpl.endReplaceGroup()
            val modifier = Modifier.fillMaxSize().background((composerImpl.consume(ColorsLocal.local) as AppColors).background(), Shapes.rectangle)
            val top = padding.calculateTopPadding()
            val dimensLocal = DimensLocal.local
            val paddedModifier = modifier.padding((composerImpl.consume(dimensLocal) as Dimens).spacingSmall, top, (composerImpl.consume(dimensLocal) as Dimens).spacingSmall, padding.calculateBottomPadding())
            val arrangement = Arrangement.spacedBy((composerImpl.consume(dimensLocal) as Dimens).spacingSmall)
            composerImpl.startReplaceGroup(-1381514862)
            // ListContent is rebuilt when a different state instance or a different onEvent
            // arrives. The two checks are joined with or so that both comparisons run, and both
            // record their values, on every pass.
            val stateChanged = composerImpl.changedInstance(state)
            val onEvent = second as Function1<Any?, Unit>
            val invalid = stateChanged or composerImpl.changed(onEvent)
            var content = composerImpl.rememberedValue()
            if (invalid || content === Composer.Empty) {
                content = ListContent(20, state, onEvent)
                composerImpl.updateRememberedValue(content)
            }
            val contentFunction = content as Function1<Any?, Unit>
            composerImpl.endReplaceGroup()
            LazyLists.lazyColumn(paddedModifier, null, null, false, arrangement, null, null, false, contentFunction, composerImpl, 0, 238)
        }
        return Unit
    }

    /**
     * Kind 26 has no skip check. The save button is enabled only while the profile is not saving
     * and has no error. For example, isSaving false with error null enables it, while any non-null
     * error disables it even when not saving.
     */
    private fun renderAnimatedButton(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val label = Strings.resource(composer, 2131886131)
        val state = first as ProfileEditState
        val enabled = !state.isSaving && state.error == null
        val modifier = TestTags.withResourceId(Modifier, R.string.air_conditioning_action_save)
        Buttons.saveButton(
            0, 40,
            modifier.padding(top = ((composer as Composer).consume(DimensLocal.local) as Dimens).spacingSmall),
            null, label, second as Function0<Unit>, composer, enabled, false
        )
        return Unit
    }

    /**
     * Kind 27 is a button labelled with ErrorState.actionLabel instead of a resource. It is always
     * passed enabled = true, with the callback in second.
     */
    private fun renderErrorButton(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (!skipIfUnchanged(composer, changed)) {
            val label = (first as ErrorState).actionLabel
            Buttons.button(
                0, 56, TestTags.withResourceTag(Modifier, R.string.order_activation_start), null, label,
                second as Function0<Unit>, composer, true, false
            )
        }
        return Unit
    }

    /**
     * Kind 28 has no skip check. It is a full-width Column with a preview header and a preview
     * body, both given state.preview and the same callback; they differ only in the final
     * argument, 0 versus 6.
     */
    private fun renderVideoPreview(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val modifier = Modifier.fillMaxWidth()
        val composerImpl = composerArg as Composer
        composerImpl.startReplaceableGroup(-483455358)
        val measurePolicy = Column.measurePolicy(Arrangement.top, Alignment.start, composerImpl)
        val materializer = startLayoutNode(composerImpl, measurePolicy, modifier)
        ComposeGroups.invokeMaterialized(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
        val state = first as PreviewState
        val preview = state.preview
        val onChange = second as Function1<Any?, Unit>
        PreviewSections.previewHeader(preview, onChange, composerImpl, 0)
        PreviewSections.previewBody(state.preview, onChange, composerImpl, 6)
        ComposeGroups.endGroups(composerImpl, false, true, false, false)
        return Unit
    }

    /** Skips the group when the lambda's inputs are unchanged; returns whether it skipped. */
    private fun skipIfUnchanged(composer: Composer, changed: Int): Boolean {
        // Masking with 0x11 keeps bits 0 and 4, and the test passes only when bit 4 is set and bit
        // 0 is clear. For example, changed 16 may skip, while 17 and 0 always run. Even when the
        // mask matches, the group is skipped only if the composer reports skipping. skipToGroupEnd
        // then moves past the content, which is why callers return right afterwards.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return true
            }
        }
        return false
    }

    /** Same as [skipIfUnchanged] for lambdas that receive scaffold padding. */
    private fun skipIfPaddingUnchanged(composer: Composer, padding: PaddingValues, changed: Int): Boolean {
        // When bits 1 and 2 are 0, the caller did not say whether the padding changed, so
        // composer.changed(padding) decides and records the value, OR-ing in 4 for changed or 2
        // for unchanged. A value the caller already supplied is kept as is.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(padding)) 4 else 2)
        } else {
            changed
        }
        // For example, changed 16 with unchanged padding becomes 18, and 18 and 0x13 is 18, so the
        // group may skip. With changed padding it becomes 20, and 20 and 0x13 is 16, so the body
        // runs. Bit 0 set, as in 19, always prevents skipping.
        if ((dirty and 0x13) == 18) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return true
            }
        }
        return false
    }

    /** Starts a layout node with [measurePolicy] and returns the materializer for [modifier]. */
    private fun startLayoutNode(composer: Composer, measurePolicy: MeasurePolicy, modifier: Modifier): ComposableLambda {
        // Opens group -1323940314 and captures the compound key hash and the current composition
        // local map before the node starts; the setters below then write them into the node.
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val constructor = LayoutNodes.constructor()
        val materializer = LayoutMaterializer.materializerOf(modifier)
        // If the composer's applier is not an Applier, LayoutNodes.invalidApplier is called before
        // any node is started.
        if (composer.applier !is Applier) {
            LayoutNodes.invalidApplier()
        }
        composer.startReusableNode()
        // On first insertion, a new node is created from constructor. On recomposition, useNode
        // reuses the node already at this position, and the setters below update it in place.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // The measure policy and the locals are passed to the node through updaterSet on every
        // pass, so an existing node receives a new policy or changed locals.
        Composables.updaterSet(measurePolicy, LayoutNodes.setMeasurePolicy(), composer)
        Composables.updaterSet(localMap, LayoutNodes.setLocals(), composer)
        val setCompositeKeyHash = LayoutNodes.setKeyHash()
        // The key hash is written only on insertion or when it differs from the remembered value,
        // so ordinary recompositions do not repeat the write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeGroups.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        // The group and node stay open after this returns. The caller must invoke the
        // materializer, directly or through ComposeGroups.invokeMaterialized, and then close both
        // once the children are composed.
        return materializer
    }
}
