/*
 * Provides seven composable bodies in one class, picked by an integer kind: a column of time-range
 * rows with toggles, two profile placeholders with weekday text, a column of three settings rows,
 * a scrolling screen placed inside scaffold padding, two lazy-list spacers and an icon. invoke
 * casts its untyped arguments and sends them to the matching private body. The first argument's
 * type must fit the kind, or the cast fails. Every body first checks the changed flags and returns
 * early when the composer allows skipping. The companion holds one shared instance for each kind.
 */
package app.batterycharging

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import components.ChargingProfilesPlaceholder
import app.ui10.DayNameFormatter
import app.ui10.IconImage
import components.rememberScrollPosition
import components.scrollVertically
import layouts.endLayoutGroups
import layouts.startLayoutContent
import layouts.updateCompositeKeyHash
import app.theme2.AppTheme
import app.screens2.WelviViaList
import screens.SettingsListItem
import app.screens2.StyledText
import app.screens2.VerticalSpacer
import app.screens2.loadPainter
import screens.stringResource
import screens.stringResourceWithArgs
import app.textfield.CheckableItem2
import app.textfield.ListItemData
import app.textfield.ListItemVisual
import app.textfield.TextItem
import theme.LocalDimens
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui9.Divider
import java.time.DayOfWeek

/** Composable bodies for the charging screens and their previews, chosen by [kind]. */
class PreviewContent(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 is the Composer and p3 holds the changed flags. p1 is the receiver, and its type must
     * match kind; for example, kind 3 needs PaddingValues. Any kind outside 0..5, negatives
     * included, falls through to the icon body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        when (kind) {
            0 -> HoursPreview(p1 as ColumnScope, composer, changed)
            1 -> DaysPreview(p1 as ColumnScope, composer, changed)
            2 -> SettingsPreview(p1 as ColumnScope, composer, changed)
            3 -> ScaffoldPreview(p1 as PaddingValues, composer, changed)
            4 -> TopSpacerPreview(p1 as LazyItemScope, composer, changed)
            5 -> StartSpacerPreview(p1 as LazyItemScope, composer, changed)
            else -> ListItemPreview(p1 as ListItemVisual, composer, changed)
        }
        return Unit
    }

    /**
     * Shows a header, a description and a section label, then two time-range rows separated by a
     * spacer. Each row ends in a checkable item: the first is checked and the second is not.
     */
    private fun HoursPreview(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        // Padding, typography and colors are all read from composition locals, so they follow
        // whatever values the surrounding theme provides.
        val headerModifier = modifier.padding(top = composer.consume(LocalDimens).mediumLarge)
        val header = stringResource(composer, 2131889094)
        StyledText(
            0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, headerModifier, composer.consume(LocalTypography).title, header,
            null, null, null, null, composer, null, null, false
        )
        // Unlike the header and the section label, the description passes an explicit color: the
        // secondary text color.
        val description = stringResource(composer, 2131889093)
        val descriptionColor = composer.consume(LocalSemanticColors).textSecondary
        val descriptionStyle = composer.consume(LocalTypography).body
        StyledText(
            0, 0, 0, 0, 65520, descriptionColor, 0L, 0L, 0L,
            modifier.padding(top = composer.consume(LocalDimens).small),
            descriptionStyle, description, null, null, null, null, composer, null, null, false
        )
        val sectionTitle = stringResource(composer, 2131889103)
        val sectionStyle = composer.consume(LocalTypography).label
        StyledText(
            0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
            modifier.padding(top = composer.consume(LocalDimens).mediumLarge),
            sectionStyle, sectionTitle, null, null, null, null, composer, null, null, false
        )
        // The callback is remembered once. On first composition rememberedValue returns
        // Composer.Empty, so the lambda is created and stored, and later recompositions reuse that
        // same instance. The lambda ignores its Boolean.
        composer.startReplaceGroup(-494697702)
        var firstToggle = composer.rememberedValue()
        if (firstToggle === Composer.Empty) {
            firstToggle = { _: Boolean -> }
            composer.updateRememberedValue(firstToggle)
        }
        val onFirstChecked = firstToggle as (Boolean) -> Unit
        composer.endReplaceGroup()
        // The checked value is the constant true, and the remembered callback never changes it.
        WelviViaList(
            "08:00 - 16:00", null, null, null, CheckableItem2(onFirstChecked, true), false, null, null, 0.0f, null,
            null, null, composer, 12582918, 0, 3950
        )
        VerticalSpacer(0, 1, null, composer)
        // The second callback gets its own replace group with a distinct key, so its remembered
        // slot stays separate from the first one.
        composer.startReplaceGroup(-494687494)
        var secondToggle = composer.rememberedValue()
        if (secondToggle === Composer.Empty) {
            secondToggle = { _: Boolean -> }
            composer.updateRememberedValue(secondToggle)
        }
        val onSecondChecked = secondToggle as (Boolean) -> Unit
        composer.endReplaceGroup()
        WelviViaList(
            "00:00 - 00:00", null, null, null, CheckableItem2(onSecondChecked, false), false, null, null, 0.0f, null,
            null, null, composer, 12582918, 0, 3950
        )
    }

    /**
     * Shows two profile placeholders with times 08:00 and 16:00. Each is named by the same string
     * resource plus a number suffix, and both show day text built from Monday.
     */
    private fun DaysPreview(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        // The gap above the first placeholder is medium; the gap between the two is small.
        Divider.Spacer(modifier.height(composer.consume(LocalDimens).medium), composer)
        // The suffix is appended to the resolved string: a resource reading X yields "X 1" here
        // and "X 2" for the second placeholder.
        val firstName = stringResource(composer, 2131889096) + " 1"
        // Each placeholder gets its own one-element argument array. Both arrays hold the formatted
        // name of Monday, which fills a format string resource.
        val secondArgs = arrayOfNulls<Any>(1)
        val firstArgs = arrayOfNulls<Any>(1)
        val week = DayOfWeek.MONDAY
        firstArgs[0] = DayNameFormatter.format(week)
        val firstDays = stringResourceWithArgs(2131886150, firstArgs, composer)
        // Both placeholders receive this same showDays value.
        val showDays = true
        ChargingProfilesPlaceholder(
            firstName, "08:00", null, null, firstDays, showDays, false, false, null, null, null, composer,
            196656, 0, 1996
        )
        Divider.Spacer(modifier.height(composer.consume(LocalDimens).small), composer)
        val secondName = stringResource(composer, 2131889096) + " 2"
        secondArgs[0] = DayNameFormatter.format(week)
        ChargingProfilesPlaceholder(
            secondName, "16:00", null, null, stringResourceWithArgs(2131886150, secondArgs, composer), showDays,
            false, false, null, null, null, composer, 196656, 0, 1996
        )
    }

    /**
     * Shows a label, then three settings rows separated by spacers. The first row ends in a fixed
     * text value; the other two end in unchecked toggles whose remembered callbacks do nothing.
     */
    private fun SettingsPreview(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val headerModifier = modifier.padding(top = composer.consume(LocalDimens).medium)
        val header = stringResource(composer, 2131889090)
        StyledText(
            0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, headerModifier, composer.consume(LocalTypography).label, header,
            null, null, null, null, composer, null, null, false
        )
        val limitTitle = stringResource(composer, 2131889089)
        val limitSubtitle = stringResource(composer, 2131889088)
        // The trailing value is the literal "100%" with a drawable icon, not a reading taken at
        // runtime.
        val limitValue = TextItem(text = "100%", iconResource = 2131231464)
        SettingsListItem(
            ListItemData(title = limitTitle, subtitle = limitSubtitle, trailing = limitValue),
            null,
            0.0f,
            composer,
            0,
            6
        )
        VerticalSpacer(0, 1, null, composer)
        val syncTitle = stringResource(composer, 2131889082)
        val syncSubtitle = stringResource(composer, 2131889081)
        // Uses the same remember-once pattern as the hour toggles, under its own group key, so
        // that the sync and calibrate callbacks stay apart.
        composer.startReplaceGroup(-1774437732)
        var syncToggle = composer.rememberedValue()
        if (syncToggle === Composer.Empty) {
            syncToggle = { _: Boolean -> }
            composer.updateRememberedValue(syncToggle)
        }
        val onSyncChecked = syncToggle as (Boolean) -> Unit
        composer.endReplaceGroup()
        val syncTrailing = CheckableItem2(onSyncChecked, false)
        SettingsListItem(
            ListItemData(title = syncTitle, subtitle = syncSubtitle, trailing = syncTrailing),
            null,
            0.0f,
            composer,
            0,
            6
        )
        VerticalSpacer(0, 1, null, composer)
        val calibrateTitle = stringResource(composer, 2131889106)
        val calibrateSubtitle = stringResource(composer, 2131889105)
        // This is the third remembered no-op callback, in a separate group from the sync one.
        composer.startReplaceGroup(-1774420292)
        var calibrateToggle = composer.rememberedValue()
        if (calibrateToggle === Composer.Empty) {
            calibrateToggle = { _: Boolean -> }
            composer.updateRememberedValue(calibrateToggle)
        }
        val onCalibrateChecked = calibrateToggle as (Boolean) -> Unit
        composer.endReplaceGroup()
        val calibrateTrailing = CheckableItem2(onCalibrateChecked, false)
        SettingsListItem(
            ListItemData(title = calibrateTitle, subtitle = calibrateSubtitle, trailing = calibrateTrailing),
            null,
            0.0f,
            composer,
            0,
            6
        )
    }

    /**
     * Builds a full-size, scrollable column inside the scaffold's padding. It holds a headline, a
     * row with a title and a tinted icon, a description and a caption.
     */
    private fun ScaffoldPreview(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller has not already settled whether paddingValues changed, composer.changed
        // compares it with the stored value and records the result in dirty. The skip check below
        // reads dirty, not changed.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        // The background covers the whole screen, including the area under the padding applied
        // after it.
        val backgroundModifier = Modifier.fillMaxSize().background(AppTheme.colors(composer).background)
        val topPadding = paddingValues.calculateTopPadding()
        val bottomPadding = paddingValues.calculateBottomPadding()
        // The bottom list spacing is read inside its own replaceable group.
        composer.startReplaceableGroup(-1801674915)
        val bottomSpacing = composer.consume(LocalDimens).mediumLarge
        composer.endReplaceableGroup()
        // Bottom inset reduced by the list spacing, never below zero.
        val bottom = (bottomPadding - bottomSpacing).coerceAtLeast(0.dp)
        // Both sides are padded by screenPadding. The top uses the full top inset, and the bottom
        // uses the reduced value. The scroll state comes from rememberScrollPosition.
        val columnModifier = scrollVertically(
            backgroundModifier.padding(
                AppTheme.dimensions(composer).screenPadding,
                topPadding,
                AppTheme.dimensions(composer).screenPadding,
                bottom
            ),
            rememberScrollPosition(composer, 1),
            false,
            14
        )

        // Column node
        composer.startReplaceableGroup(-483455358)
        // Children stack from the top and align to the start edge.
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val columnMaterializer = modifierMaterializerOf(columnModifier)
        // If the composer's applier is not an Applier, invalidApplier is called. hasApplier is
        // computed once here and checked again for the row.
        val hasApplier = composer.applier is Applier<*>
        if (!hasApplier) {
            invalidApplier()
        }
        // While inserting (first composition), a new layout node is created; otherwise the node
        // already at this slot is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set writes the measure policy and the composition locals to the node when
        // inserting or when the value differs from the last one set.
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written on insert, or when the remembered value differs from the current
        // compoundKeyHash.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
        }
        // Materializes the column's modifier and opens its content, so every text and the row
        // below become children of this node until the final endLayoutGroups.
        startLayoutContent(0, columnMaterializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

        val title = stringResource(composer, 2131888944)
        val titleStyle = AppTheme.typography(composer).headline
        StyledText(
            0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
            modifier.padding(top = AppTheme.dimensions(composer).mediumLarge), titleStyle, title,
            null, null, null, null, composer, null, null, false
        )

        // Row node with the empty-state title and icon
        val rowModifier = modifier.fillMaxWidth().padding(top = AppTheme.dimensions(composer).mediumLarge)
        // Vertical centering keeps the title text and the icon on one line, whatever their
        // different heights.
        val rowAlignment = Alignment.CenterVertically
        composer.startReplaceableGroup(693286680)
        val rowPolicy = rowMeasurePolicy(Arrangement.Start, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterializer = modifierMaterializerOf(rowModifier)
        // Reuses the applier check made for the column, since both nodes share the same composer.
        if (!hasApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // The row reuses the column's node setters with its own policy, locals and hash.
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
        }
        startLayoutContent(0, rowMaterializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        val emptyTitle = stringResource(composer, 2131888940)
        StyledText(
            0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, AppTheme.typography(composer).title, emptyTitle,
            null, null, null, null, composer, null, null, false
        )
        val icon = loadPainter(composer, 2131231054)
        val iconModifier = modifier.padding(start = AppTheme.dimensions(composer).small)
        val iconColor = AppTheme.colors(composer).accent
        // The icon has no content description and is tinted with the accent color.
        IconImage.Image(icon, null, iconModifier, null, null, 0.0f, ColorFilter.tint(iconColor), composer, 48, 56)
        // Closes the row's groups and node, so the next texts return to the column.
        endLayoutGroups(composer, false, true, false, false)

        val description = stringResource(composer, 2131888941)
        val descriptionStyle = AppTheme.typography(composer).body
        StyledText(
            0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
            modifier.padding(top = AppTheme.dimensions(composer).xSmall), descriptionStyle, description,
            null, null, null, null, composer, null, null, false
        )
        val footnote = stringResource(composer, 2131888942)
        val footnoteStyle = AppTheme.typography(composer).caption
        StyledText(
            0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
            modifier.padding(top = AppTheme.dimensions(composer).large), footnoteStyle, footnote,
            null, null, null, null, composer, null, null, false
        )
        // Closes the column opened above. It must pair with that column's start calls, or the
        // composer's group structure is left unbalanced.
        endLayoutGroups(composer, false, true, false, false)
    }

    /**
     * Lazy-list spacer of mediumLarge height. The item scope is not read.
     */
    private fun TopSpacerPreview(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        Divider.Spacer(modifier.height(composer.consume(LocalDimens).mediumLarge), composer)
    }

    /**
     * Lazy-list spacer of medium height, slightly shorter than the top spacer.
     */
    private fun StartSpacerPreview(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        Divider.Spacer(modifier.height(composer.consume(LocalDimens).medium), composer)
    }

    /**
     * Draws a drawable with ContentScale.Inside and no modifier or content description. The
     * listItemVisual argument is not read.
     */
    private fun ListItemPreview(listItemVisual: ListItemVisual, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        IconImage.Image(
            loadPainter(composer, 2131231085), null, null, null, ContentScale.Inside, 0.0f, null, composer,
            24624, 108
        )
    }

    /**
     * There is one shared instance for each kind, 0 through 6. Kind 6 reaches the icon body only
     * through the else branch.
     */
    companion object {
        @JvmField
        val hoursPreview = PreviewContent(0)

        @JvmField
        val daysPreview = PreviewContent(1)

        @JvmField
        val settingsPreview = PreviewContent(2)

        @JvmField
        val scaffoldPreview = PreviewContent(3)

        @JvmField
        val topSpacer = PreviewContent(4)

        @JvmField
        val startSpacer = PreviewContent(5)

        @JvmField
        val listItemIcon = PreviewContent(6)
    }
}
