/*
 * Implements four composable bodies behind a single two-argument lambda type, with an integer
 * variant choosing which branch invoke runs. Each constructor stores its inputs in the seven
 * generic slots, and each branch casts them back to the types it needs, so the slot order must
 * match the branch. Variant 0 handles a range slider drag: it moves one thumb's pixel offset,
 * keeps the other in step, and reports the scaled value range through a callback read from State.
 * The other variants read a composer and flags. They emit a vehicle card, an info list row, or a
 * session id row with a copy icon. Every branch returns the shared Unit result.
 */
package app.privorio.detail

import androidx.compose.foundation.layout.LayoutWeightElement
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.ui9.RangeMath
import app.ui9.ResourceTestTags

/**
 * Composable lambda shared by several screens; [variant] selects which body runs.
 */
class VehicleCardLambda : Lambda<Any?>, kotlin.jvm.functions.Function2 {
    /**
     * Selects the invoke branch: 0 is the slider drag, 1 the vehicle card, 2 the list row, and any
     * other value the session id row. first to seventh hold that branch's inputs, and their
     * meaning changes with it.
     */
    @JvmField val variant: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?

    constructor(
        scope: C1.ConstraintLayoutScope?,
        onHelpersChanged: kotlin.jvm.functions.Function0?,
        label: String?,
        sessionId: String?,
        onCopy: kotlin.jvm.functions.Function1?
    ) : super(2) {
        // Variant 3 falls through to the else branch. third and fifth are fixed test tags for the
        // label and value texts, fourth is the label text, sixth is the id that is shown and
        // copied, and seventh is the copy callback.
        variant = 3
        first = scope
        second = onHelpersChanged
        third = "privorio_detail_session_id_label"
        fourth = label
        fifth = "privorio_detail_session_id"
        sixth = sessionId
        seventh = onCopy
    }

    /**
     * General form: the caller chooses the variant and must fill each slot with the type that
     * branch casts it to, or invoke fails on that cast.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    constructor(
        startState: u0.FloatState?,
        endState: u0.FloatState?,
        valueRange: su.FloatRangeValue?,
        minPx: Ref.FloatRef?,
        maxPx: Ref.FloatRef?,
        onValueChangeState: androidx.compose.runtime.MutableState?,
        bounds: su.FloatRangeValue?
    ) : super(2) {
        // bounds goes into fourth and the two pixel refs into fifth and sixth, matching the slots
        // branch 0 reads.
        variant = 0
        first = startState
        second = endState
        third = valueRange
        fifth = minPx
        sixth = maxPx
        seventh = onValueChangeState
        fourth = bounds
    }

    /**
     * For variant 0, o1 and o2 are the drag direction and the pixel delta; for the other variants
     * they are the composer and its change flags.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        // EMPTY is the composer's marker for a slot with nothing remembered yet; every remember
        // block below compares against it by identity to detect first composition.
        val empty = u0.ComposerKeys.EMPTY
        val modifier = G0.ModifierCompanion.INSTANCE
        val unit = Xt.UnitResult.instance
        when (variant) {
            // Range slider drag: moves one thumb and reports the new value range.
            0 -> {
                // true means the start thumb is being dragged, false the end thumb.
                val isStart = o1 as Boolean
                val delta = (o2 as Number).toFloat()
                val valueRange = third as su.RangeValue
                val bounds = fourth as su.FloatRangeValue
                val maxPx = sixth as Ref.FloatRef
                val minPx = fifth as Ref.FloatRef
                val endState = second as u0.FloatState
                val startState = first as u0.FloatState
                val offsets: su.FloatBounds
                // The dragged thumb's offset moves by delta. The other thumb is reset from the
                // current value range through SliderScaling.toOffset. The dragged one is then
                // passed through RangeMath.coerceIn, with minPx and the end offset as limits for
                // the start thumb, or the start offset and maxPx for the end thumb.
                if (isStart) {
                    startState.setFloatValue(startState.floatValue() + delta)
                    endState.setFloatValue(
                        SliderScaling.toOffset(bounds, minPx, maxPx, (valueRange.upperBound() as Number).toFloat())
                    )
                    val end = endState.floatValue()
                    val start = RangeMath.coerceIn(startState.floatValue(), minPx.element, end)
                    offsets = su.FloatBounds(start, end)
                } else {
                    endState.setFloatValue(endState.floatValue() + delta)
                    startState.setFloatValue(
                        SliderScaling.toOffset(bounds, minPx, maxPx, (valueRange.lowerBound() as Number).toFloat())
                    )
                    val start = startState.floatValue()
                    val end = RangeMath.coerceIn(endState.floatValue(), start, maxPx.element)
                    offsets = su.FloatBounds(start, end)
                }
                // The callback is read from State at drag time rather than captured, so the newest
                // onValueChange from a recomposed caller receives the result.
                val onValueChange = (seventh as androidx.compose.runtime.State).getValue() as kotlin.jvm.functions.Function1
                val minValue = minPx.element
                val maxValue = maxPx.element
                val rangeStart = (bounds.lowerBound() as Number).toFloat()
                val rangeEnd = (bounds.upperBound() as Number).toFloat()
                val referenceSize = RangeSliderMath.referenceSize
                // Both clamped pixel offsets are mapped by RangeSliderMath.scale from the
                // minPx..maxPx track to the bounds range, then reported together as one
                // FloatBounds.
                val scaledStart = RangeSliderMath.scale(minValue, maxValue, offsets.lower, rangeStart, rangeEnd)
                val scaledEnd = RangeSliderMath.scale(minValue, maxValue, offsets.upper, rangeStart, rangeEnd)
                onValueChange.invoke(su.FloatBounds(scaledStart, scaledEnd))
                return unit
            }
            // Vehicle card content laid out in a constraint layout.
            1 -> {
                val composer = o1 as androidx.compose.runtime.Composer
                // Same skip test as the other composable branches: masked flags equal to 2 plus a
                // skipping composer means nothing is emitted for this call.
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as Composer
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return unit
                    }
                }
                val scope = first as C1.ConstraintLayoutScope
                // The helpers hash is read before reset. After all children are constrained it is
                // compared again, and second is invoked only if the hash changed.
                val helpersHash = scope.helpersHashCode
                scope.reset()
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-93210999)
                // Five references are taken in a fixed order: row, guest text, image, name and
                // action button. The constraints below refer to them in those roles.
                val refs = scope.createRefs().scope as C1.ConstraintLayoutScope
                val rowRef = refs.nextReference()
                val guestRef = refs.nextReference()
                val imageRef = refs.nextReference()
                val nameRef = refs.nextReference()
                val buttonRef = refs.nextReference()
                val centerVertically = G0.Alignments.centerVertically
                val rowModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                composerImpl.startReplaceGroup(551187323)
                // Remembered once: the first composition stores
                // VehicleCardConstraints.rowConstraints, and later passes reuse the stored object.
                var rowConstraints = composerImpl.rememberedValue()
                if (rowConstraints === empty) {
                    rowConstraints = app.flow13.VehicleCardConstraints.rowConstraints
                    composerImpl.updateRememberedValue(rowConstraints)
                }
                composerImpl.endGroup(false)
                val constrainedRow = C1.ConstraintLayoutScope.constrainAs(rowModifier, rowRef, rowConstraints as kotlin.jvm.functions.Function1)
                // The top row is a horizontal layout node with start arrangement and vertically
                // centred children. It is built with the same create-or-reuse and key-hash steps
                // as any layout node.
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = a0.RowPolicies.rowMeasurePolicy(a0.Arrangements.start, centerVertically, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeConstructor = b1.NodeSetters.constructor
                val materializer = Z0.LayoutMaterializer.materializerOf(constrainedRow)
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    u0.ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                u0.ComposeRuntime.set(measurePolicy, b1.NodeSetters.setMeasurePolicy, composerImpl)
                u0.ComposeRuntime.set(localMap, b1.NodeSetters.setCompositionLocalMap, composerImpl)
                val setKeyHash = b1.NodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    Kc.ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                Kc.ComposeHelpers.applyMaterializer(0, materializer, u0.SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // In this variant third holds the VehicleCardItem. Its status chooses both the
                // badge tone and which action button, if any, appears.
                val item = third as app.garage.VehicleCardItem
                val statusLabel = item.statusLabel
                val status = item.status
                // Maps status by ordinal: 0 is Positive, 1 and 2 are Alert, 3 and 4 are Warning, 5
                // is Neutral. An ordinal above 5 throws NoMatchingBranchException.
                val tone: app.textfield.StatusTone = when (status.ordinal) {
                    0 -> app.textfield.StatusTone.Positive
                    1 -> app.textfield.StatusTone.Alert
                    2 -> app.textfield.StatusTone.Alert
                    3 -> app.textfield.StatusTone.Warning
                    4 -> app.textfield.StatusTone.Warning
                    5 -> app.textfield.StatusTone.Neutral
                    else -> throw Bu.NoMatchingBranchException()
                }
                if (!(1.0f > 0.0)) {
                    val message = j0.StringBuilders.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The badge gets a LayoutWeightElement with weight 1 and fill true, so it takes
                // the row width left over by the optional more button.
                app.screens2.StatusBadge.show(
                    statusLabel, tone, LayoutWeightElement(RangeMath.coerceAtMost(1.0f, Float.MAX_VALUE), true),
                    null, null, null, composerImpl, 0
                )
                composerImpl.startReplaceGroup(1341919722)
                // The more button is emitted only when ownership is OwnerRole. Its click action is
                // remembered and rebuilt whenever the callable, the menu state, onAction or the
                // item instance changes.
                if (item.ownership is app.vehicle.delivery.OwnerRole) {
                    composerImpl.startReplaceGroup(1341922198)
                    val callable = fifth as Bu.FunctionMarker?
                    val callableChanged = composerImpl.changedInstance(callable)
                    val menuState = sixth as VehicleMenuState?
                    val changed = callableChanged or composerImpl.changedInstance(menuState)
                    val onAction = seventh as kotlin.jvm.functions.Function1?
                    val anyChanged = changed or composerImpl.changed(onAction) or composerImpl.changedInstance(item)
                    var onMoreClick = composerImpl.rememberedValue()
                    if (anyChanged || onMoreClick === empty) {
                        onMoreClick = app.session4.VehicleMoreClickAction(callable as Gu.FunctionHandle?, onAction, item, menuState, 1)
                        composerImpl.updateRememberedValue(onMoreClick)
                    }
                    composerImpl.endGroup(false)
                    s0.IconButtons.iconButton(
                        onMoreClick as kotlin.jvm.functions.Function0,
                        c1.TestTags.testTag(androidx.compose.foundation.layout.d_2.m(modifier, 20), "vehicle_card_more_button"),
                        false, null, null, app.flow13.VehicleCardContent.moreIcon, composerImpl, 196656, 28
                    )
                }
                // Closes the row node and its groups. The remaining children are placed directly
                // in the constraint layout scope.
                Kc.ComposeHelpers.endNodeGroups(composerImpl, false, false, true, false)
                composerImpl.endGroup(false)
                composerImpl.startReplaceGroup(551225997)
                // The guest label appears only for guest users. It is constrained against rowRef,
                // and those constraints are rebuilt when rowRef changes.
                if (item.isGuestUser) {
                    val guestLabel = app.screens2.Resources.string(composerImpl, 2131886749)
                    val guestStyle = (composerImpl.consume(app.theme2.LocalTypographyHolder.current) as app.theme2.AppTypography).bodySmall()
                    val guestColor = (composerImpl.consume(app.theme2.LocalColorsHolder.current) as app.theme2.AppColors).textSecondary()
                    composerImpl.startReplaceGroup(551236848)
                    val rowRefChanged = composerImpl.changed(rowRef)
                    var guestConstraints = composerImpl.rememberedValue()
                    if (rowRefChanged || guestConstraints === empty) {
                        guestConstraints = H8.ReferenceConstraints(rowRef, 5)
                        composerImpl.updateRememberedValue(guestConstraints)
                    }
                    composerImpl.endGroup(false)
                    app.screens2.Texts.text(
                        0, 0, 0, 0, 65520, guestColor, 0L, 0L, 0L,
                        c1.TestTags.testTag(
                            C1.ConstraintLayoutScope.constrainAs(modifier, guestRef, guestConstraints as kotlin.jvm.functions.Function1),
                            "vehicle_card_guest_user"
                        ),
                        guestStyle, guestLabel, null, null, null, null, composerImpl, null, null, false
                    )
                }
                composerImpl.endGroup(false)
                val contentScale = Z0.ContentScales.crop
                // The image is sized from VehicleCardDimens and wrapped with grayscaleIf using
                // item.dimmed. It is then constrained relative to rowRef and drawn with crop
                // scaling.
                val imageModifier = app.screens2.ConditionalModifiers.grayscaleIf(
                    androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.d_2.q(modifier, app.flow13.VehicleCardDimens.imageWidth),
                        app.flow13.VehicleCardDimens.imageHeight
                    ),
                    item.dimmed
                )
                composerImpl.startReplaceGroup(551256380)
                val rowRefChangedForImage = composerImpl.changed(rowRef)
                var imageConstraints = composerImpl.rememberedValue()
                if (rowRefChangedForImage || imageConstraints === empty) {
                    imageConstraints = H8.ReferenceConstraints(rowRef, 6)
                    composerImpl.updateRememberedValue(imageConstraints)
                }
                composerImpl.endGroup(false)
                Bq.RemoteImages.image(
                    C1.ConstraintLayoutScope.constrainAs(imageModifier, imageRef, imageConstraints as kotlin.jvm.functions.Function1),
                    item.image, contentScale, composerImpl, 448, 0
                )
                val nameStyle = (composerImpl.consume(app.theme2.LocalTypographyHolder.current) as app.theme2.AppTypography).titleMedium()
                composerImpl.startReplaceGroup(551267174)
                // The name text is placed relative to imageRef, so its constraints are rebuilt
                // only when that reference changes.
                val imageRefChanged = composerImpl.changed(imageRef)
                var nameConstraints = composerImpl.rememberedValue()
                if (imageRefChanged || nameConstraints === empty) {
                    nameConstraints = H8.ReferenceConstraints(imageRef, 7)
                    composerImpl.updateRememberedValue(nameConstraints)
                }
                composerImpl.endGroup(false)
                app.screens2.Texts.text(
                    0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                    c1.TestTags.testTag(
                        C1.ConstraintLayoutScope.constrainAs(modifier, nameRef, nameConstraints as kotlin.jvm.functions.Function1),
                        "vehicle_card_name"
                    ),
                    nameStyle, item.name, null, null, null, null, composerImpl, null, null, false
                )
                // Each optional child sits in its own replace group, so the slot table keeps the
                // same shape whether or not the child is emitted.
                composerImpl.startReplaceGroup(551274231)
                // Inactive and OrderedCanBeActivated each place the action button on buttonRef,
                // with their own constraints and test tag. Since status holds one value, at most
                // one button is emitted, and either one calls fourth on click.
                if (status == app.garage.VehicleStatus.Inactive) {
                    composerImpl.startReplaceGroup(551282986)
                    var buttonConstraints = composerImpl.rememberedValue()
                    if (buttonConstraints === empty) {
                        buttonConstraints = app.flow13.VehicleCardConstraints.inactiveButtonConstraints
                        composerImpl.updateRememberedValue(buttonConstraints)
                    }
                    composerImpl.endGroup(false)
                    val buttonModifier = ResourceTestTags.testTag(
                        C1.ConstraintLayoutScope.constrainAs(modifier, buttonRef, buttonConstraints as kotlin.jvm.functions.Function1),
                        2131886727
                    )
                    app.screens2.Buttons.secondaryButton(item.actionLabel, fourth as kotlin.jvm.functions.Function0?, buttonModifier, false, null, composerImpl, 0, 24)
                }
                composerImpl.endGroup(false)
                composerImpl.startReplaceGroup(551289689)
                if (status == app.garage.VehicleStatus.OrderedCanBeActivated) {
                    composerImpl.startReplaceGroup(551298570)
                    var buttonConstraints = composerImpl.rememberedValue()
                    if (buttonConstraints === empty) {
                        buttonConstraints = app.flow13.VehicleCardConstraints.activatableButtonConstraints
                        composerImpl.updateRememberedValue(buttonConstraints)
                    }
                    composerImpl.endGroup(false)
                    val buttonModifier = ResourceTestTags.testTag(
                        C1.ConstraintLayoutScope.constrainAs(modifier, buttonRef, buttonConstraints as kotlin.jvm.functions.Function1),
                        2131890310
                    )
                    app.screens2.Buttons.secondaryButton(item.actionLabel, fourth as kotlin.jvm.functions.Function0?, buttonModifier, false, null, composerImpl, 0, 24)
                }
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
                // If constraining the children changed the helpers hash, second is invoked.
                if (scope.helpersHashCode != helpersHash) {
                    (second as kotlin.jvm.functions.Function0).invoke()
                }
                return unit
            }
            // List row: small rows use the compact layouts, everything else the regular one.
            2 -> {
                val composer = o1 as androidx.compose.runtime.Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as Composer
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return unit
                    }
                }
                val small = app.textfield.ComponentSize.Small
                // The compact layouts are used only when seventh is ComponentSize.Small and first
                // is non-null. A Small size with a null first still falls through to the regular
                // row.
                val compactContent: kotlin.jvm.functions.Function3? = if (seventh as app.textfield.ComponentSize? == small) {
                    first as kotlin.jvm.functions.Function3?
                } else {
                    null
                }
                val composerImpl = composer as Composer
                composerImpl.startReplaceableGroup(-1756818263)
                val rendered: Xt.UnitResult?
                if (compactContent == null) {
                    rendered = null
                } else {
                    val subtitle = fourth as app.screens2.StyledText?
                    val itemData = second as app.textfield.ListItemData?
                    val title = third as app.screens2.StyledText?
                    val label = fifth as String?
                    if (subtitle != null) {
                        // With a subtitle, the compact row also receives it and sixth as detail.
                        // Without one, smallRow gets only the item data, title, label and content.
                        composerImpl.startReplaceableGroup(-961629510)
                        app.screens2.InfoRows.smallRowWithDetail(itemData, title, subtitle, label, sixth as String?, compactContent, composerImpl, 0)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceableGroup(-961629099)
                        app.screens2.InfoRows.smallRow(itemData, title, label, compactContent, composerImpl, 0)
                        composerImpl.endGroup(false)
                    }
                    rendered = unit
                }
                composerImpl.endGroup(false)
                // rendered is null exactly when no compact row was drawn. In that case the regular
                // row receives every slot, including a possibly null first.
                if (rendered == null) {
                    val label = fifth as String?
                    val detail = sixth as String?
                    app.screens2.InfoRows.row(
                        second as app.textfield.ListItemData?, third as app.screens2.StyledText?, fourth as app.screens2.StyledText?,
                        label, detail, first as kotlin.jvm.functions.Function3?, composerImpl, 0
                    )
                }
                return unit
            }
            // Privorio session id row with a copy-to-clipboard icon.
            else -> {
                val composer = o1 as androidx.compose.runtime.Composer
                if (((o2 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as Composer
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return unit
                    }
                }
                // Session id row: it uses the same hash-before-reset check as the vehicle card and
                // lays out a label, a value and a copy icon against three references.
                val scope = first as C1.ConstraintLayoutScope
                val helpersHash = scope.helpersHashCode
                scope.reset()
                val composerImpl = composer as Composer
                composerImpl.startReplaceableGroup(1832451926)
                val refs = scope.createRefs().scope as C1.ConstraintLayoutScope
                val labelRef = refs.nextReference()
                val valueRef = refs.nextReference()
                val copyRef = refs.nextReference()
                composerImpl.startReplaceableGroup(751851176)
                // The label's constraints come from SessionIdConstraints and are remembered once.
                var labelConstraints = composerImpl.rememberedValue()
                if (labelConstraints === empty) {
                    labelConstraints = z8.SessionIdConstraints.labelConstraints
                    composerImpl.updateRememberedValue(labelConstraints)
                }
                composerImpl.endGroup(false)
                val labelModifier = c1.TestTags.testTag(
                    C1.ConstraintLayoutScope.constrainAs(modifier, labelRef, labelConstraints as kotlin.jvm.functions.Function1),
                    third as String?
                )
                val labelText = app.screens2.StyledText(6, fourth as String?, null)
                val colorsLocal = app.theme2.LocalColorsHolder.current
                val labelColor = (composerImpl.consume(colorsLocal) as app.theme2.AppColors).textPrimary()
                val typographyLocal = app.theme2.LocalTypographyHolder.current
                app.screens2.Texts.annotatedText(
                    labelText, labelModifier, (composerImpl.consume(typographyLocal) as app.theme2.AppTypography).labelMedium(),
                    labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, null, composerImpl, 0, 0, 65520
                )
                composerImpl.startReplaceableGroup(751863053)
                val labelRefChanged = composerImpl.changed(labelRef)
                var valueConstraints = composerImpl.rememberedValue()
                // The value is constrained against labelRef and padded with the theme's small
                // spacing. Its constraints are rebuilt when labelRef changes.
                if (labelRefChanged || valueConstraints === empty) {
                    valueConstraints = H8.ReferenceConstraints(labelRef, 20)
                    composerImpl.updateRememberedValue(valueConstraints)
                }
                composerImpl.endGroup(false)
                val valueModifier = c1.TestTags.testTag(
                    androidx.compose.foundation.layout.a_2.o(
                        C1.ConstraintLayoutScope.constrainAs(modifier, valueRef, valueConstraints as kotlin.jvm.functions.Function1), 0.0f,
                        (composerImpl.consume(app.theme2.LocalSpacingHolder.current) as app.theme2.Spacing).small, 0.0f, 0.0f, 13
                    ),
                    fifth as String?
                )
                val sessionId = sixth as String?
                val valueText = app.screens2.StyledText(6, sessionId, null)
                val valueColor = (composerImpl.consume(colorsLocal) as app.theme2.AppColors).textSecondary()
                // The value text uses the secondary text colour and body small style, unlike the
                // label's primary colour and label medium style.
                app.screens2.Texts.annotatedText(
                    valueText, valueModifier, (composerImpl.consume(typographyLocal) as app.theme2.AppTypography).bodySmall(),
                    valueColor, 0L, null, null, null, 0L, null, u1.TextAlignment(6), 0L,
                    2, false, 1, null, composerImpl, 0, 24960, 44016
                )
                composerImpl.startReplaceableGroup(751880324)
                var copyConstraints = composerImpl.rememberedValue()
                if (copyConstraints === empty) {
                    copyConstraints = z8.SessionIdConstraints.copyIconConstraints
                    composerImpl.updateRememberedValue(copyConstraints)
                }
                composerImpl.endGroup(false)
                val copyModifier = C1.ConstraintLayoutScope.constrainAs(modifier, copyRef, copyConstraints as kotlin.jvm.functions.Function1)
                composerImpl.startReplaceableGroup(751884510)
                val onCopy = seventh as kotlin.jvm.functions.Function1?
                val changed = composerImpl.changed(onCopy) or composerImpl.changed(sessionId)
                // The copy action is rebuilt whenever onCopy or sessionId changes, so a click
                // always works with the id currently shown rather than one from an earlier
                // composition.
                var onCopyClick = composerImpl.rememberedValue()
                if (changed || onCopyClick === empty) {
                    onCopyClick = Hi.CopyTextAction(onCopy, sessionId, 11)
                    composerImpl.updateRememberedValue(onCopyClick)
                }
                composerImpl.endGroup(false)
                // The copy icon becomes clickable with the remembered action and is tinted with
                // the primary text colour.
                val clickableModifier = androidx.compose.foundation.a_2.e(copyModifier, false, null, onCopyClick as kotlin.jvm.functions.Function0, 7)
                IconComposables.icon(
                    app.screens2.Painters.painter(composerImpl, 2131231530), "clipboard", clickableModifier,
                    (composerImpl.consume(colorsLocal) as app.theme2.AppColors).textPrimary(), composerImpl, 48
                )
                composerImpl.endGroup(false)
                // Same hash comparison as the vehicle card branch: second runs only when laying
                // out the children changed the helpers.
                if (scope.helpersHashCode != helpersHash) {
                    (second as kotlin.jvm.functions.Function0).invoke()
                }
                return unit
            }
        }
    }
}
