/*
 * Renders one of three Compose bodies behind a single three-argument function object, chosen by
 * the integer kind fixed at construction. invoke receives the content parameter, the Composer and
 * a changed-flags integer. It sends kind 5 to an inline message column, 14 to renderInfoCard and
 * 26 to renderDisclaimerItem. Each body casts payload to the type it needs, so whoever builds the
 * object must pair kind and payload correctly. Layout nodes are built by hand against the
 * Composer: groups are opened, a node is created or reused, its measure policy, composition locals
 * and key hash are set, and LayoutHelper.endGroups closes the groups.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.charging4.ChargerState
import app.compose.ComposeCalls
import app.compose.ComposeNodes
import app.compose.LayoutHelper
import app.loyalty.ui.MessageState
import app.theme2.AppTheme
import app.ui10.ContentSizer
import app.ui10.IconImage
import app.ui9.Divider
import app.ui9.chargingNotice
import app.ui9.connectorDetails
import components.Strings
import tariff.confirmation.TariffConfirmationUiState
import theme.ColorLocals
import app.R

/**
 * Composable content lambda; [kind] selects which body is rendered for [payload].
 */
class ContentLambda(@JvmField val payload: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Draws the charger info screen: a full-size box with the theme background holds a scrollable,
     * horizontally centred column with an icon, a charging notice and the connector details of the
     * ChargerState payload. p1 must be PaddingValues, and only its top and bottom insets are
     * applied.
     */
    private fun renderInfoCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // The composer compares padding only when bits 1 and 2 of flags are both zero; dirty then
        // gains 4 if padding changed and 2 if it did not. Otherwise flags are used as given.
        val dirty = if ((flags and 6) == 0) flags or (if (composer.changed(padding)) 4 else 2) else flags
        // Skipping needs dirty and 0x13 to equal 18. Example: flags 16 with unchanged padding give
        // dirty 18, and 18 and 0x13 is 18, so a skipping composer jumps to the group end. With
        // changed padding, dirty is 20, 20 and 0x13 is 16, and the body recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val colors = ColorLocals.LocalColors
            val impl = composer
            // The background colour is read from the LocalColors composition local through the
            // composer, while kind 5 takes it from AppTheme.colors.
            val background = modifier.background(impl.consume(colors).background(), RectangleShape)
            impl.startReplaceableGroup(733328855)
            val boxPolicy = ComposeNodes.box(Alignment.TopStart, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val nodeFactory = ComposeNodes.Constructor
            val content = ComposeNodes.materialize(background, impl)
            // The applier check runs once here, and its result is reused for the inner column. If
            // the applier is not an Applier, invalidApplier runs and a NullPointerException then
            // ends composition.
            val validApplier = impl.applier is Applier<*>
            if (!validApplier) { ComposeNodes.invalidApplier(); throw NullPointerException() }
            impl.startReusableNode()
            // On first composition a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (impl.inserting) impl.createNode(nodeFactory) else impl.useNode()
            val setMeasurePolicy = ComposeNodes.SetMeasurePolicy
            ComposeNodes.set(boxPolicy, setMeasurePolicy, impl)
            val setLocalMap = ComposeNodes.SetResolvedCompositionLocals
            ComposeNodes.set(localMap, setLocalMap, impl)
            val setKeyHash = ComposeNodes.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs
            // from the current compoundKeyHash, so an unchanged hash is not set again on
            // recomposition.
            if (impl.inserting || impl.rememberedValue() != keyHash) { LayoutHelper.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash) }
            LayoutHelper.materializeContent(0, content, null, impl, 2058660585)
            val alignment = Alignment.CenterHorizontally
            // The scroll chain starts from a bare Modifier, not from the background modifier, so
            // the box keeps the background while the padded, full-size column scrolls inside it.
            val scrolled = ContentSizer.verticalScroll(modifier.padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
                .then(Modifier.fillMaxSize()), ContentSizer.rememberScrollState(impl, 1), false, 14)
            impl.startReplaceableGroup(-483455358)
            val columnPolicy = ComposeNodes.column(Arrangement.Top, alignment, impl)
            impl.startReplaceableGroup(-1323940314)
            val columnKeyHash = impl.compoundKeyHash
            val columnLocalMap = impl.currentCompositionLocalMap
            val columnContent = ComposeNodes.materialize(scrolled, impl)
            if (!validApplier) { ComposeNodes.invalidApplier(); throw NullPointerException() }
            impl.startReusableNode()
            if (impl.inserting) impl.createNode(nodeFactory) else impl.useNode()
            ComposeNodes.set(columnPolicy, setMeasurePolicy, impl)
            ComposeNodes.set(columnLocalMap, setLocalMap, impl)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) { LayoutHelper.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash) }
            LayoutHelper.materializeContent(0, columnContent, null, impl, 2058660585)
            // The icon has a null content description and is drawn centred, fitted and at full
            // opacity.
            IconImage.Image(ComposeCalls.painter(impl, R.drawable.ic_connectivity_info), null, Modifier, Alignment.Center, ContentScale.Fit, 1.0f, null, impl, 48, 124)
            chargingNotice(Modifier, impl, 0)
            // A ClassCastException is thrown here unless payload is a ChargerState, so kind 14
            // must be built with that type.
            val info = payload as ChargerState
            val title = info.evseId
            val detailsModifier = modifier.padding(top = AppTheme.dimensions(impl).medium)
            val body = info.pricePerKWh
            val footer = info.pricePerMin
            // evseId becomes the title, and the per-kWh and per-minute prices are passed after
            // chargerDetail, with a medium top gap from the theme dimensions.
            connectorDetails(title, info.chargerDetail, body, footer, detailsModifier, impl, 0)
            // There are two closing calls, one for each node opened above: the column first, then
            // the box. Kind 5 opens one node and closes once.
            LayoutHelper.endGroups(impl, false, true, false, false)
            LayoutHelper.endGroups(impl, false, true, false, false)
        }
        return Unit
    }

    /**
     * Draws a padded disclaimer text as a lazy list item, with its string filled in from the
     * follow-up date of the TariffConfirmationUiState payload.
     */
    private fun renderDisclaimerItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // No parameter comparison happens here; skipping needs bit 4 set and bit 0 clear in flags.
        // Example: flags 16 give 16 and 0x11 equal to 16, so a skipping composer skips; flags 17
        // give 17, and the text is drawn.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val horizontal = 16f
            // The padding is 16 dp at start and end and 8 dp on top, with none at the bottom. The
            // test tag lets UI tests find the disclaimer.
            val disclaimerModifier = modifier.padding(start = horizontal.dp, top = 8.dp, end = horizontal.dp)
                .testTag("tariff_followup_confirmation_disclaimer")
            val impl = composer
            // The string lookup sits in its own replaceable group, which is closed right after the
            // lookup and before the text is shown.
            impl.startReplaceableGroup(-1484498887)
            // The follow-up date is passed as the single format argument of the string.
            val disclaimer = Strings.resourceWithArgs(R.string.contract_disclaimer, arrayOf<Any?>((payload as TariffConfirmationUiState).followUpDate), impl)
            impl.endReplaceableGroup()
            ComposeCalls.show(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, disclaimerModifier, AppTheme.typography(impl).bodyStyle(), disclaimer, null, null, null, null, composer,
                null, null, false)
        }
        return Unit
    }

    /**
     * Selects the body by kind. Any kind other than 5, 14 or 26 throws an IllegalArgumentException
     * naming the kind, so an unsupported kind fails on first composition rather than drawing
     * nothing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // Kind 5 shows a MessageState as a scrollable column: a spacer, the header in title
            // style, another spacer, then the body in body style.
            5 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // This uses the same changed-flags handling as renderInfoCard: flags 16 with
                // unchanged padding give dirty 18, which allows skipping.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.changed(padding)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Background comes before verticalScroll in the chain, so it covers the whole
                    // viewport. Padding is added after the scroll, so the insets move with the
                    // scrolled content.
                    val scrolled = ContentSizer.verticalScroll(Modifier.fillMaxSize().background(
                        AppTheme.colors(composer).background(), RectangleShape), ContentSizer.rememberScrollState(composer, 1), false, 14)
                    val top = padding.calculateTopPadding()
                    val bottom = padding.calculateBottomPadding()
                    // Horizontal padding is the theme's screenPadding on both sides; vertical
                    // padding comes from the incoming top and bottom insets.
                    val outer = scrolled.padding(AppTheme.dimensions(composer).screenPadding, top, AppTheme.dimensions(composer).screenPadding, bottom)
                    val impl = composer
                    impl.startReplaceableGroup(-483455358)
                    val measurePolicy = ComposeNodes.column(Arrangement.Top, Alignment.Start, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val nodeFactory = ComposeNodes.Constructor
                    val content = ComposeNodes.materialize(outer, impl)
                    if (impl.applier !is Applier<*>) { ComposeNodes.invalidApplier(); throw NullPointerException() }
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(nodeFactory) else impl.useNode()
                    ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, impl)
                    ComposeNodes.set(localMap, ComposeNodes.SetResolvedCompositionLocals, impl)
                    val setKeyHash = ComposeNodes.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) { LayoutHelper.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash) }
                    LayoutHelper.materializeContent(0, content, null, impl, 2058660585)
                    Divider.Spacer(modifier.height(AppTheme.dimensions(impl).medium), impl)
                    // A ClassCastException is thrown here unless payload is a MessageState.
                    val state = payload as MessageState
                    val title = state.header
                    ComposeCalls.show(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, Modifier, AppTheme.typography(impl).titleStyle(), title, null, null, null, null,
                        impl, null, null, false)
                    Divider.Spacer(modifier.height(AppTheme.dimensions(impl).medium), impl)
                    val bodyStyle = AppTheme.typography(impl).bodyStyle()
                    // The body passes the theme text colour converted to a Long, while the header
                    // call passes 0L in that position.
                    ComposeCalls.show(0, 0, 0, 0, 65524, AppTheme.colors(impl).textColor().value.toLong(), 0L, 0L, 0L, Modifier, bodyStyle, state.body, null, null, null, null,
                        impl, null, null, false)
                    // A single close matches the single column node opened in this branch.
                    LayoutHelper.endGroups(impl, false, true, false, false)
                }
                Unit
            }
            14 -> renderInfoCard(p1, p2, p3)
            26 -> renderDisclaimerItem(p1, p2, p3)
            else -> throw IllegalArgumentException("No ContentLambda body for kind $kind")
        }
    }
}
