/*
 * Supplies the composable body for one of eight branches chosen by variant, and each branch reads
 * its captured values from first, second and third in its own way. Six branches (0, 1, 2, 4, 5 and
 * any other value) run as navigation destinations. They cast the scope to AnimatedContentScope and
 * the argument to NavBackStackEntry, pass both to ComposeNavHelper.checkComposableArgs, then call
 * a single screen. Variant 3 renders one page of a pager and variant 6 one item of a lazy list.
 * Callbacks built here are kept with Composer.rememberedValue and rebuilt only when their inputs
 * change or nothing is stored yet.
 */
@file:OptIn(InternalComposeApi::class)

package app.navigation

import actions.ActionLambda
import addon.AddOnPrintableInfo
import addonsummary.AddOnSummary
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.compose3.ComposeNavHelper
import benefits.TariffBenefits
import benefits.TariffPresentation
import callbacks.NavActionLambda
import components.DetailsScreen
import components.LinkStyles
import components.RichTextViews
import compose.saver.B_2
import compose.saver.E_2
import compose.saver.v_2
import destinations.ConfirmScreen
import details.DetailsModel
import errors.GroupErrors
import handlers.LinkLambda
import markup.MarkupText
import overview.NavigateLambda
import overview.OverviewState
import richtext.RichText
import routes.RouteEntry
import routes.SwitchRoute
import screens.BackAction
import screens.BenefitsPages
import screens.DocumentScreen
import screens.TariffTabs
import screens.TitledScreen
import screens.ToggleScreen
import tabs.TabState
import delivery.StateLambda
import theme.ColorLocals
import theme.Colors
import theme.TypographyLocals
import app.theme2.Typography

/**
 * Composable content for several destinations; [variant] selects which one is shown.
 */
class TariffScreenLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke; the values 0 to 6 have their own branches and any other value
     * falls to the details screen branch.
     */
    @JvmField
    val variant: Int

    /**
     * first, second and third hold the captured values, and their types differ per variant. They
     * are checked only by the casts in invoke, so a mismatched constructor call surfaces as a
     * ClassCastException when the content is composed.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(variant: Int, first: Any?, second: Any?, third: Any?, flag: Boolean) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Stores the Function0 action in second, so variants built this way read it from second.
     */
    constructor(variant: Int, first: Any?, third: Any?, action: Function0<*>) {
        this.variant = variant
        this.second = action
        this.first = first
        this.third = third
    }

    /**
     * Takes its arguments in the order first, third, second, then variant; callers must keep this
     * order because the three value parameters all have type Any?.
     */
    constructor(first: Any?, third: Any?, second: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Always builds variant 6: the tag prefix goes in first, the list of texts in second and the
     * link handler in third.
     */
    constructor(texts: List<*>, onLinkClick: Function1<*, *>, tagPrefix: String) {
        this.variant = 6
        this.second = texts
        this.third = onLinkClick
        this.first = tagPrefix
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, argument: Any?, composerArg: Any?, flags: Any?): Any? {
        // Each branch casts its arguments to the types it expects, so a wrong scope, argument or
        // composer type throws ClassCastException before anything is drawn.
        return when (variant) {
            0 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeNavHelper.checkComposableArgs(flags as Number, scope, "\$this\$composable", entry, "it")
                // Receives first as a nullable String, third as a one-argument callback and second
                // as a no-argument callback.
                TitledScreen.content(
                    first as String?,
                    third as Function1<Any?, Any?>,
                    second as Function0<*>,
                    composer,
                    0
                )
                Unit
            }
            1 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeNavHelper.checkComposableArgs(flags as Number, scope, "\$this\$composable", entry, "it")
                ConfirmScreen.content(
                    second as Function0<*> as Mx.b_2,
                    first as Function0<*> as Mx.b_2,
                    third as Function0<*> as R5.d_2,
                    composer,
                    0
                )
                Unit
            }
            2 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeNavHelper.checkComposableArgs(flags as Number, scope, "\$this\$composable", entry, "it")
                // Both the AddOnPrintableInfo in first and the formattedFollowUpStartDate of the
                // OverviewState in third must be non-null when this runs, or !! throws
                // NullPointerException.
                val value = (first as MutableState<*>).value
                val addOnPrintableInfo = value!! as AddOnPrintableInfo
                val followUpStartDate = ((third as MutableState<*>).value as OverviewState).formattedFollowUpStartDate!!
                AddOnSummary.screen(second as Function0<*> as R5.d_2, addOnPrintableInfo, followUpStartDate, composer, 0)
                Unit
            }
            3 -> {
                scopeArg as PagerScope
                val page = (argument as Number).toInt()
                val composer = composerArg as Composer
                (flags as Number).toInt()
                val composerImpl = composer
                // The flag is remembered under this group so it keeps its value across
                // recompositions of the page; it starts false and is handed to both the mask
                // overlay and the benefit page.
                composerImpl.startReplaceGroup(47578125)
                var remembered = composerImpl.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(false, structuralEqualityPolicy())
                    composerImpl.updateRememberedValue(remembered)
                }
                val isMaskShowing = remembered as MutableState<Boolean>
                composerImpl.endReplaceGroup()
                val tariffBenefits = first as TariffBenefits
                val presentations = tariffBenefits.items as Iterable<TariffPresentation>
                // One tab title per presentation in item order, so tab positions line up with the
                // pages indexed by page.
                val titles = presentations.map { it.title }
                TariffTabs.show(third as TabState, titles, composerImpl, 0)
                val showMask = isMaskShowing.value
                val items = tariffBenefits.items
                // While the mask flag is true, the overlay replaces the page content; page must be
                // a valid index into items, otherwise the list access throws.
                if (showMask) {
                    composerImpl.startReplaceGroup(1475117921)
                    BenefitsPages.maskOverlay(isMaskShowing, (items[page] as TariffPresentation).type, composerImpl, 6)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1475312818)
                    // The ordinal of the presentation type picks the page: 0 shows benefitPage for
                    // that item, 1 shows upgradePage for the whole TariffBenefits together with
                    // second, and any other ordinal throws the error built by
                    // GroupErrors.unexpectedBranch.
                    val ordinal = (items[page] as TariffPresentation).type.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw GroupErrors.unexpectedBranch(47591280, composerImpl, false)
                        }
                        composerImpl.startReplaceGroup(47599725)
                        BenefitsPages.upgradePage(tariffBenefits, second as B_2 as E_2, composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(47593448)
                        BenefitsPages.benefitPage(items[page] as TariffPresentation, isMaskShowing, composerImpl, 48)
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                }
                Unit
            }
            4 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeNavHelper.checkComposableArgs(flags as Number, scope, "\$this\$composable", entry, "it")
                val route = (first as RouteEntry).route
                // enabled is true only when the route is a SwitchRoute whose enabled is true; any
                // other route, including a non-switch one, gives false.
                val switchRoute: SwitchRoute? = if (route is SwitchRoute) route else null
                val enabled = if (switchRoute != null) switchRoute.enabled else false
                val composerImpl = composer
                composerImpl.startReplaceableGroup(2147236918)
                val state = second as MutableState<*>
                // The toggle callback is rebuilt when Composer.changed reports a new state object
                // or a new navigate, or on first composition; otherwise the stored NavigateLambda
                // is reused.
                val stateChanged = composerImpl.changed(state)
                val navigate = third as Function1<Any?, Any?>
                val changed = stateChanged or composerImpl.changed(navigate)
                var remembered = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (changed || remembered === empty) {
                    remembered = NavigateLambda(navigate, state, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onToggle = remembered as Function1<Any?, Any?>
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(2147242490)
                // The click callback depends only on navigate, so it has its own group and is
                // rebuilt only when navigate changes.
                val navigateChanged = composerImpl.changed(navigate)
                var rememberedClick = composerImpl.rememberedValue()
                if (navigateChanged || rememberedClick === empty) {
                    rememberedClick = NavActionLambda(14, navigate)
                    composerImpl.updateRememberedValue(rememberedClick)
                }
                val onClick = rememberedClick as Function0<*>
                composerImpl.endReplaceableGroup()
                ToggleScreen.content(enabled, onToggle, onClick, composerImpl, 0)
                Unit
            }
            5 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeNavHelper.checkComposableArgs(flags as Number, scope, "\$this\$composable", entry, "it")
                val composerImpl = composer
                composerImpl.startReplaceableGroup(691757477)
                val onBack = second as Function0<*>
                // The wrapped back callback is rebuilt only when onBack changes, so
                // BackAction.register receives the same object across recompositions that keep
                // onBack.
                val backChanged = composerImpl.changed(onBack)
                var remembered = composerImpl.rememberedValue()
                if (backChanged || remembered === Composer.Empty) {
                    remembered = ActionLambda(21, onBack as Mx.b_2)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onBackPressed = remembered as Function0<*>
                composerImpl.endReplaceableGroup()
                BackAction.register(true, onBackPressed, composerImpl, 6, 0)
                // The document screen gets first and the raw onBack, plus the current String from
                // the state in third, which may be null.
                val value = (third as MutableState<*>).value as String?
                DocumentScreen.content(first as Function0<*> as Mx.b_2, onBack as Mx.b_2, value, composerImpl, 0)
                Unit
            }
            6 -> {
                scopeArg as LazyItemScope
                val index = (argument as Number).toInt()
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                // Compose skipping: re-run only when the index changed or the group cannot be skipped
                val dirty = if ((changedFlags and 0x30) == 0) {
                    // With changedFlags 0, a changed index gives dirty 32 and an unchanged one
                    // gives 16. Neither has bit 0x80, so (dirty and 0x91) is 0 or 16 and the item
                    // is composed. Only when the caller sets 0x80 and the index is unchanged is
                    // the result 144 (0x90), and then the group is skipped if composer.skipping.
                    changedFlags or (if (composer.changed(index)) 32 else 16)
                } else {
                    changedFlags
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer
                    composerImpl.startReplaceableGroup(1104822784)
                    // The overflow state starts null and is remembered once per item. It is shared
                    // by the clickableLinks modifier and by the text layout callback built below,
                    // which is created only on first composition because its sole input is this
                    // same state object.
                    var remembered = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (remembered === empty) {
                        remembered = mutableStateOf(null, structuralEqualityPolicy())
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val isTextOverflowed = remembered as MutableState<*>
                    composerImpl.endReplaceableGroup()
                    // The text at index is parsed as markup and styled with the link style from
                    // LinkStyles; index must lie within the list in second.
                    val text = RichText.annotatedString(
                        MarkupText((second as List<*>)[index] as String?, true),
                        LinkStyles.linkStyle(composerImpl),
                        composerImpl
                    )
                    val base = Modifier
                    val horizontalPadding = 16f
                    // Padding is 16 dp on both sides and 32 dp on top; bottom padding stays at
                    // zero.
                    val padded = base.padding(
                        start = horizontalPadding.dp,
                        top = 32f.dp,
                        end = horizontalPadding.dp,
                    )
                    composerImpl.startReplaceableGroup(1104835993)
                    val onLinkClick = third as Function1<Any?, Any?>
                    val linkChanged = composerImpl.changed(onLinkClick)
                    var rememberedLink = composerImpl.rememberedValue()
                    // The link callback wrapper is rebuilt only when onLinkClick changes.
                    if (linkChanged || rememberedLink === empty) {
                        rememberedLink = LinkLambda(22, onLinkClick)
                        composerImpl.updateRememberedValue(rememberedLink)
                    }
                    val onLinkClicked = rememberedLink as Function1<Any?, Any?>
                    composerImpl.endReplaceableGroup()
                    // The tag is the prefix in first, then tariff_legal_disclaimer_, then the
                    // index. For example, prefix "plan_" and index 2 give
                    // "plan_tariff_legal_disclaimer_2", and a null prefix becomes the text "null"
                    // through Kotlin's String?.plus.
                    val modifier = RichText.clickableLinks(padded, isTextOverflowed, onLinkClicked).testTag(
                        (first as String?) + "tariff_legal_disclaimer_" + index
                    )
                    // Style and color are read from the typography and color composition locals,
                    // so they follow the surrounding theme.
                    val style = (composerImpl.consume(TypographyLocals.local) as Typography).body()
                    val color = (composerImpl.consume(ColorLocals.local) as Colors).secondaryText()
                    composerImpl.startReplaceableGroup(1104830471)
                    var rememberedLayout = composerImpl.rememberedValue()
                    if (rememberedLayout === empty) {
                        rememberedLayout = StateLambda(isTextOverflowed, 3)
                        composerImpl.updateRememberedValue(rememberedLayout)
                    }
                    val onTextLayout = rememberedLayout as Function1<Any?, Any?>
                    composerImpl.endReplaceableGroup()
                    RichTextViews.clickableText(
                        text, modifier, style, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        onTextLayout, composerImpl, 0, 196608, 32752
                    )
                }
                Unit
            }
            else -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeNavHelper.checkComposableArgs(flags as Number, scope, "\$this\$composable", entry, "it")
                // The DetailsModel in third must be non-null here or !! throws
                // NullPointerException; first is passed on as a nullable String.
                val details = ((third as MutableState<*>).value as DetailsModel?)!!
                val onBack = second as Function0<*> as Mx.b_2
                DetailsScreen.content(details, first as String?, onBack, composer, 0)
                Unit
            }
        }
    }
}
