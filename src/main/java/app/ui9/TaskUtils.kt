/*
 * Two composables drive the Composer by hand, each inside a restart group that the composer can
 * reopen through a restart object holding the arguments. ConsentsScreen builds a CountryNavigation
 * from its three callbacks and passes it, with the service locator, into a FlowBinding. That
 * binding goes to app.ui10.J4_2.c to obtain a CountrySelectionViewModel, whose state is then
 * rendered by the ConsentsUi taken from the composition. GaugeCard resolves defaulted arguments
 * from a bit mask, animates the progress value and an optional pulse stroke, and lays out
 * GaugeContent on a modifier drawn by PulseDrawer. Both pack per-parameter change flags into dirty
 * words and skip their body when no parameter reports a change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

@file:JvmName("TaskUtils")
package app.ui9

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import app.compose.ComposeCalls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import android.content.res.Configuration

import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import app.flow12.FlowBinding
import consent.ConsentsUi
import consentform.ConsentsScreenRestart
import country.selection.CountryNavigation
import country.selection.CountrySelectionViewModel
import ui.loadingcontent.LoadingContentState
import app.compose.LambdaDispatcher
import gauge.ColorToken
import gauge.DefaultSlots
import gauge.GaugeCardRestart
import app.battery.GaugeColors
import gauge.GaugeContent
import gauge.GaugeDefaults
import gauge.ProgressAnimation
import gauge.PulseDrawer
import locals.LocalConsentsUi
import locals.LocalServiceLocator
import coupons.presentation.ActionRouter
import app.registry.ServiceLocator
import theme.Colors
import app.theme2.Dimensions
import theme.LocalColors
import app.theme2.LocalDimensions

import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.reflect.KFunction

/**
 * Shows the country selection content for consents, rendered by the ConsentsUi taken from the
 * composition with a CountrySelectionViewModel built for the current owner.
 */
fun ConsentsScreen(
    router: ActionRouter?,
    onBack: (() -> Unit)?,
    dispatcher: LambdaDispatcher?,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1396913148)
    // Each parameter owns a 3-bit slot in dirty, starting at bit 1. A slot the caller left at 0 is
    // filled by an identity comparison: 4, 32 or 256 means changed, and 2, 16 or 128 means
    // unchanged. A slot the caller already set is kept as given.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(router)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onBack)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(dispatcher)) 256 else 128)
    }
    // 0x93 tests bit 0 plus the low bit of each of the three slots. 146 (128+16+2) matches only
    // when all three slots read unchanged and bit 0 is clear, and the body is skipped only if the
    // composer is also skipping.
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceableGroup(-1103589057)
        // Each term is true only for the "changed" code of one slot. For example, dirty & 0xe == 4
        // means router differs from the previous composition.
        val keysChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var navigation = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The navigation object is rebuilt when any callback changed or on first composition, so
        // it never holds stale callbacks. Otherwise the remembered instance is reused.
        if (keysChanged || navigation === empty) {
            navigation = CountryNavigation(router, onBack, dispatcher)
            composerImpl.updateRememberedValue(navigation)
        }
        val onUiEvent = navigation as Function1<*, *>
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceableGroup(836609063)
        val serviceLocator = composerImpl.consume(LocalServiceLocator) as ServiceLocator
        val factory = FlowBinding(onUiEvent, serviceLocator, 15)
        composerImpl.startReplaceableGroup(1729797275)
        // If T2.b_2.a returns null, composition stops with an IllegalStateException carrying this
        // message.
        val owner = checkNotNull(T2.b_2.a(composerImpl)) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Creation extras come from the owner when it supplies a default factory. Otherwise
        // S2.a_2.b is used.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            S2.a_2.b
        }
        val model = app.ui10.J4_2.c(CountrySelectionViewModel::class, owner, null, factory, extras, composerImpl)
        composerImpl.endReplaceGroup()
        composerImpl.endReplaceGroup()
        val viewModel = model as CountrySelectionViewModel
        composerImpl.startReplaceableGroup(1845429152)
        val consentsUi = composerImpl.consume(LocalConsentsUi) as ConsentsUi
        composerImpl.endReplaceGroup()
        // The value read here is cast to LoadingContentState, so the stored type must match or the
        // cast throws.
        val uiState = ra.b0_2.b(viewModel.stateFlow, composerImpl).value as LoadingContentState
        composerImpl.startReplaceableGroup(-1103583840)
        // The handler reference is remembered per view model instance, so Content gets the same
        // function object across recompositions until the view model changes.
        val viewModelChanged = composerImpl.changedInstance(viewModel)
        var uiEventHandler = composerImpl.rememberedValue()
        if (viewModelChanged || uiEventHandler === empty) {
            uiEventHandler = viewModel::onUiEvent
            composerImpl.updateRememberedValue(uiEventHandler)
        }
        val uiEventFunction = uiEventHandler as KFunction<*>
        composerImpl.endReplaceGroup()
        // Content is called with change flags 0, leaving it to compare uiState and the handler
        // itself.
        consentsUi.Content(uiState, uiEventFunction as Function1<*, *>, composerImpl, 0)
    }
    // endRestartGroup returns null when nothing in the body was read in a way that needs
    // restarting. Otherwise the restart object re-invokes this function with the original
    // arguments and flags.
    val scopeUpdate = composerImpl.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(ConsentsScreenRestart(router, onBack, dispatcher, changed))
    }
}

/**
 * Card with a title, a text and a progress drawing that can pulse.
 * [changed] and [changed1] carry the caller's change flags, [defaults] marks the parameters
 * that fall back to their default values.
 */
fun GaugeCard(
    title: String,
    text: String,
    progress: Float,
    pulsing: Boolean,
    modifier: Modifier?,
    minProgress: Float,
    thickness: Int,
    showTrack: Boolean,
    maxWidth: Float,
    header: Function3<*, *, *, *>?,
    colors: GaugeColors?,
    footer: Function3<*, *, *, *>?,
    iconRes: Int,
    enabled: Boolean,
    showIcon: Boolean,
    onClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    onInfoClick: (() -> Unit)?,
    badgeCount: Int?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // dirty covers parameters title through header, and dirty1 covers colors through badgeCount,
    // each in 3-bit slots.
    val composerImpl = composer
    composerImpl.startRestartGroup(1979365415)
    // Float and Int arguments are compared through d and e. Other values go through changed or
    // changedInstance, and each comparison writes the changed or unchanged code into its slot.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(text)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.d(progress)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(pulsing)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
    }
    // A defaulted parameter gets both slot bits set (for example 0x30000 for minProgress) without
    // any comparison, because its value is computed here rather than passed in.
    val minProgressDefault = defaults and 0x20
    if (minProgressDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.d(minProgress)) 131072 else 65536)
    }
    val thicknessDefault = defaults and 0x40
    if (thicknessDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.e(thickness)) 1048576 else 524288)
    }
    val showTrackDefault = defaults and 0x80
    if (showTrackDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(showTrack)) 8388608 else 4194304)
    }
    // maxWidth's slot is set to the unchanged code with no comparison.
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or 0x2000000
    }
    val headerDefault = defaults and 0x200
    if (headerDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(header)) 536870912 else 268435456)
    }
    // colors and iconRes use a different rule: when their default bit (0x400 or 0x1000) is set,
    // the slot receives the unchanged code instead of both bits.
    var dirty1 = if ((changed1 and 6) == 0) {
        (if ((defaults and 0x400) == 0 && composerImpl.changed(colors)) 4 else 2) or changed1
    } else {
        changed1
    }
    val footerDefault = defaults and 0x800
    if (footerDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changedInstance(footer)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x1000) == 0 && composerImpl.e(iconRes)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(enabled)) 2048 else 1024)
    }
    val showIconDefault = defaults and 0x4000
    if (showIconDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(showIcon)) 16384 else 8192)
    }
    val onClickDefault = defaults and 0x8000
    if (onClickDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
    }
    val onSecondaryClickDefault = defaults and 0x10000
    if (onSecondaryClickDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changedInstance(onSecondaryClick)) 1048576 else 524288)
    }
    val onInfoClickDefault = defaults and 0x20000
    if (onInfoClickDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changedInstance(onInfoClick)) 8388608 else 4194304)
    }
    val badgeCountDefault = defaults and 0x40000
    if (badgeCountDefault != 0) {
        dirty1 = dirty1 or 0x6000000
    } else if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(badgeCount)) 67108864 else 33554432)
    }
    // These copies start as the arguments and are replaced by defaults below. The same copies are
    // later handed to GaugeContent and to the restart object.
    var minProgressValue = minProgress
    var thicknessValue = thickness
    var showTrackValue = showTrack
    var maxWidthValue = maxWidth
    var headerValue = header
    var colorsValue = colors
    var footerValue = footer
    var iconResValue = iconRes
    var showIconValue = showIcon
    var onClickValue = onClick
    var onSecondaryClickValue = onSecondaryClick
    var onInfoClickValue = onInfoClick
    var badgeCountValue = badgeCount
    // Same skip test as in ConsentsScreen, widened to ten slots in dirty and eight in dirty1. Each
    // matched constant is the unchanged code repeated per slot, plus a clear bit 0.
    if ((dirty and 0x12492493) == 306783378 && (0x2492493 and dirty1) == 38347922 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.R()
        val dirtyDefaults: Int
        // When bit 0 of changed is set and z() returns false, defaults are not assigned. The
        // passed values are used as they are, and only the maxWidth slot (bits 25–27, cleared by
        // 0xf1ffffff) is dropped.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.skipToGroupEnd()
            dirtyDefaults = 0xf1ffffff.toInt() and dirty
        } else {
            // Defaults: minProgress 0.5, thickness 16 and showTrack true. A caller passing
            // progress 0.2 with the default minimum therefore starts the bar at 0.5.
            if (minProgressDefault != 0) {
                minProgressValue = 0.5f
            }
            if (thicknessDefault != 0) {
                thicknessValue = 16
            }
            if (showTrackDefault != 0) {
                showTrackValue = true
            }
            // On this path maxWidth is always recomputed as 70% of the screen width, so 400dp
            // gives 280. It is later clamped between GaugeDefaults.minWidth and
            // GaugeDefaults.maxWidth.
            maxWidthValue = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp * 0.7f
            dirtyDefaults = dirty and 0xf1ffffff.toInt()
            if (headerDefault != 0) {
                headerValue = DefaultSlots.header
            }
            // Default colors are read in this order: surface, three ColorToken values, then
            // outline. They fill GaugeColors positionally, so the order matters.
            if ((0x400 and defaults) != 0) {
                val colorsLocal = LocalColors
                val surface = (composerImpl.consume(colorsLocal) as Colors).surface()
                val unitsBackground = ColorToken.UnitsBackground.resolve(composerImpl)
                val unitsPrimary = ColorToken.UnitsPrimary.resolve(composerImpl)
                val climateHeating = ColorToken.ClimateHeating.resolve(composerImpl)
                val outline = (composerImpl.consume(colorsLocal) as Colors).outline()
                colorsValue = GaugeColors(surface, unitsBackground, unitsPrimary, climateHeating, outline)
            }
            if (footerDefault != 0) {
                footerValue = DefaultSlots.footer
            }
            // iconRes falls back to a fixed integer. All click callbacks and badgeCount fall back
            // to null.
            if ((defaults and 0x1000) != 0) {
                iconResValue = 2131231060
            }
            if (showIconDefault != 0) {
                showIconValue = true
            }
            if (onClickDefault != 0) {
                onClickValue = null
            }
            if (onSecondaryClickDefault != 0) {
                onSecondaryClickValue = null
            }
            if (onInfoClickDefault != 0) {
                onInfoClickValue = null
            }
            if (badgeCountDefault != 0) {
                badgeCountValue = null
            }
        }
        composerImpl.s()
        composerImpl.startReplaceableGroup(-526747300)
        // With pulsing on, the stroke width animates from 0 to half of GaugeDefaults.pulseSize in
        // pixels, with a duration derived from 1.2 seconds. When pulsing is off, pulseStroke stays
        // null and no transition is started in this group.
        val pulseStroke: O0.h_2?
        if (pulsing) {
            val transition = V.f_2.s("pulseAnimation", composerImpl, 0)
            composerImpl.startReplaceableGroup(1634290460)
            val targetWidth = Sizes.toPx(GaugeDefaults.pulseSize).toFloat() / 2
            val durationMillis = yu.a_2.e(app.screens2.J3_2.h(1.2, yu.c_2.SECONDS)).toInt()
            val strokeWidth = (V.f_2.g(
                transition, 0.0f, targetWidth,
                V.f_2.r(V.f_2.u(durationMillis, 0, V.v_2(0.4f, 0.0f, 0.6f), 2), 2, 4),
                "pulseAnimationStroke", composerImpl, 28728, 0
            ).g.value as Number).toFloat()
            pulseStroke = O0.h_2(strokeWidth, 0.0f, 0, 0, null, 30)
            composerImpl.endReplaceGroup()
        } else {
            pulseStroke = null
        }
        // The animatable is created once, at max(progress, minProgress), and kept across
        // recompositions. Later progress changes reach it only through the ProgressAnimation
        // effect below, not by recreation.
        var animatable = com.google.android.gms.internal.measurement.J0_2.i(-526741111, composerImpl, false)
        val empty = Composer.Empty
        if (animatable === empty) {
            animatable = V.f_2.a(Math.max(progress, minProgressValue))
            composerImpl.updateRememberedValue(animatable)
        }
        val progressAnimatable = animatable as V.e_2
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceableGroup(-526738397)
        // The effect block is rebuilt when the minProgress slot reads changed (131072), when the
        // animatable instance differs, or when the progress slot reads changed (256).
        val effectChanged = ((dirtyDefaults and 0x70000) == 131072) or
            (composerImpl.changedInstance(progressAnimatable) or ((dirtyDefaults and 0x380) == 256))
        var effect = composerImpl.rememberedValue()
        if (effectChanged || effect === empty) {
            effect = ProgressAnimation(progressAnimatable, progress, minProgressValue, null)
            composerImpl.updateRememberedValue(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        composerImpl.endReplaceGroup()
        // Keyed on progress, so the effect restarts with the new block each time progress changes.
        ComposeCalls.launchedEffect(progress, effectBlock, composerImpl)
        // The drawing modifier applies PulseDrawer with the pulse stroke (possibly null), colors,
        // thickness, track flag and animatable. Its width comes from maxWidthValue clamped to the
        // GaugeDefaults range, so 280 stays 280 only if it falls inside that range.
        val drawModifier = androidx.compose.ui.draw.a_2.a(
            androidx.compose.foundation.layout.d_2.j(
                androidx.compose.foundation.layout.a_2.m(
                    modifier, 0.0f, (composerImpl.consume(LocalDimensions) as Dimensions).spacing, 1
                ),
                Ranges.clamp(maxWidthValue, GaugeDefaults.minWidth, GaugeDefaults.maxWidth)
            ),
            PulseDrawer(pulseStroke, colorsValue, thicknessValue, showTrackValue, progressAnimatable)
        )
        // Three objects are remembered once each under the same group key (-3687241): a C1.x_2, a
        // C1.r_2, and a boolean state starting at false with structural equality. All three are
        // passed to Yt.H_2.h.
        composerImpl.startReplaceableGroup(-270267587)
        composerImpl.startReplaceableGroup(-3687241)
        var measurer = composerImpl.rememberedValue()
        if (measurer === empty) {
            measurer = C1.x_2()
            composerImpl.updateRememberedValue(measurer)
        }
        composerImpl.endReplaceGroup()
        val layoutMeasurer = measurer as C1.x_2
        composerImpl.startReplaceableGroup(-3687241)
        var scope = composerImpl.rememberedValue()
        if (scope === empty) {
            scope = C1.r_2()
            composerImpl.updateRememberedValue(scope)
        }
        composerImpl.endReplaceGroup()
        val layoutScope = scope as C1.r_2
        composerImpl.startReplaceableGroup(-3687241)
        var remeasureState = composerImpl.rememberedValue()
        if (remeasureState === empty) {
            remeasureState = mutableStateOf(false, structuralEqualityPolicy())
            composerImpl.updateRememberedValue(remeasureState)
        }
        composerImpl.endReplaceGroup()
        // Field d of the result is used as the measure policy for the layout, and field e is the
        // callback handed to GaugeContent.
        val measureResult = Yt.H_2.h(layoutScope, remeasureState as MutableState, layoutMeasurer, composerImpl)
        val measurePolicy = measureResult.d as Z0.K_2
        val onHelpersChanged = measureResult.e as Function0<*>
        // GaugeContent receives the resolved values, except enabled, title, text and progress,
        // which are passed straight through. It is wrapped in a composable lambda with a fixed key
        // so its identity is stable across recompositions.
        Z0.a0_2.a(
            h1.m_2.a(drawModifier, false, B8.j(layoutMeasurer, 10)),
            ComposeCalls.lambda(
                -819894182,
                GaugeContent(
                    layoutScope, onHelpersChanged, colorsValue, title, text, onInfoClickValue, progress,
                    minProgressValue, onSecondaryClickValue, thicknessValue, badgeCountValue, headerValue,
                    onClickValue, showIconValue, enabled, iconResValue, footerValue
                ),
                composerImpl
            ),
            measurePolicy,
            composerImpl,
            48
        )
        composerImpl.endReplaceGroup()
    }
    // The restart object captures the resolved values together with the original changed, changed1
    // and defaults masks. On restart, defaulted slots are therefore resolved again from the mask.
    val scopeUpdate = composerImpl.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(GaugeCardRestart(
            title, text, progress, pulsing, modifier, minProgressValue, thicknessValue, showTrackValue,
            maxWidthValue, headerValue, colorsValue, footerValue, iconResValue, enabled, showIconValue,
            onClickValue, onSecondaryClickValue, onInfoClickValue, badgeCountValue, changed, changed1, defaults
        ))
    }
}
