package app.actions

import app.payment.PaymentOptionLogo
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import app.badges.BadgeDimensions
import app.billing.session.QuadaRiaScreens
import app.blocks.OverlayBlockState
import app.booking2.ServiceBookingIconState
import app.cards.OverlayCardState
import app.chargestatus.StatusCardState
import app.quadaria.QuadaRiaCardState
import app.colors.ColorToken
import app.components.WelviViaLists
import app.components.ColorTokens
import app.components.IntroScreen
import app.components.SectionBodies
import app.components.SectionTitles
import app.components.StatisticsCharts
import app.components.TextBlocks
import app.configuration.ConfigurationState
import app.containers.ContainerState
import app.content.ScreenContent
import app.countries.CountriesState
import app.countrylist.CountryViews
import app.destinations.Confirmation
import app.destinations.Destination
import app.destinations.Details
import app.destinations.Help
import app.destinations.Intro
import app.destinations.Outcome
import app.destinations.Overview
import app.destinations.Progress
import app.destinations.Settings
import app.expandable.ExpandableRowState
import app.garage.VehicleState
import app.images.ImageCardState
import app.info.IconTextItem
import app.info.IconTextList
import app.labels.LabelState
import app.labels.TextValue
import app.layout.Containers
import app.navigation.NavigationState
import app.onboarding3.OnboardingState
import app.overlays.BlockOverlay
import app.overlays.CardOverlay
import app.payment.PaymentOptionUiState
import app.profilepages.QuadaRiaPages
import app.schedule.BadgeState
import app.schedule.ScheduleValue
import app.sections.SectionState
import app.selection.SelectableIconState
import app.setup.IllustratedTextState
import app.setup.SelectorFieldState
import app.setup.StatusCheckState
import app.subscribe.WelviViaType
import app.texts.TitledText
import app.theme.AppColors
import app.theme.AppColorsLocal
import app.theme.AppSpacing
import app.theme.AppSpacingLocal
import app.theme.AppTypography
import app.theme.AppTypographyLocal
import app.trip.stats.TripStatisticsDataType
import app.ui.AppTheme
import app.ui.ConfirmationScreen
import app.ui.DetailsScreen
import app.ui.HelpScreen
import app.ui.OutcomeScreen
import app.screens2.OverviewScreen
import app.ui.ProgressScreen
import app.ui.SettingsScreen
import app.ui2.ServiceDetailsKt
import app.vehicle.ui.VehicleImages
import app.vehicle5.VehicleMode
import app.viewmodel6.ChartState
import app.widgets.Badges
import app.widgets.ConfigurationViews
import app.widgets.ContentHosts
import app.widgets.Illustrations
import app.widgets.LocalDateFormatter
import app.widgets.LocalTimeFormatter
import app.widgets.OffsetDateTimeFormatter
import app.widgets.StatusCheckViews
import com.google.android.gms.internal.measurement.J0_2
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import app.privorio.detail.g1_2
import app.ui9.B4_2
import app.ui9.G4_2
import app.screens2.S2_2
import app.screens2.q3_2
import app.ui10.j7_2
import s0.a1_2
import u0.P0_2

/**
 * One composable body per tag: the payload is cast to the state type that tag expects, so a
 * payload of the wrong type fails with ClassCastException on the first render, not at
 * construction. Tags 16 and 18 and 24 to 28 are moved into private methods, and any tag above 28
 * falls through to the navigation box in the else branch.
 */
class ComposeScreenLambda(@JvmField val payload: Any?, @JvmField val tag: Int) : mu.p_2<Any?, Any?, Any?> {

    /**
     * This draws a card column with a title row holding the title and an optional target
     * state-of-charge value. Below it is a detail row with the description and an optional
     * ready-at time.
     */
    private fun quadaRiaCard(o1: Any?, o2: Any?): Any {
        val composer = o1 as u0.o_2
        if (((o2 as Number).toInt() and 3) == 2 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val start = G0.a_2.q
            val modifier = G0.j.d
            val cardModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                AppTheme.spacing(composer).cardPadding
            )
            val impl = composer as u0.r_2
            impl.X(-483455358)
            val columnPolicy = a0.x_2.a(a0.m_2.c, start, impl)
            impl.X(-1323940314)
            val columnHash = impl.P
            val columnLocals = impl.n()
            val nodeFactory = b1.i_2.b
            val columnContent = Z0.a0_2.k(cardModifier)
            val hasApplier = impl.a is u0.f_2
            if (!hasApplier) {
                u0.e_2.L()
                throw NullPointerException()
            }
            impl.a0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.j0()
            }
            val setMeasurePolicy = b1.i_2.f
            u0.e_2.Z(columnPolicy, setMeasurePolicy, impl)
            val setLocals = b1.i_2.e
            u0.e_2.Z(columnLocals, setLocals, impl)
            val setHash = b1.i_2.i
            if (impl.O || impl.K() != columnHash) {
                Kc.a_2.v(columnHash, impl, columnHash, setHash)
            }
            Kc.a_2.u(0, columnContent, u0.w0_2(impl), impl, 2058660585)
            val titleRowModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val centerVertically = G0.a_2.n
            val arrangement: U4.Y_2 = a0.m_2.g
            impl.X(693286680)
            val titleRowPolicy = a0.h0_2.a(arrangement, centerVertically, impl)
            impl.X(-1323940314)
            val titleRowHash = impl.P
            val titleRowLocals = impl.n()
            val titleRowContent = Z0.a0_2.k(titleRowModifier)
            if (!hasApplier) {
                u0.e_2.L()
                throw NullPointerException()
            }
            impl.a0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.j0()
            }
            u0.e_2.Z(titleRowPolicy, setMeasurePolicy, impl)
            u0.e_2.Z(titleRowLocals, setLocals, impl)
            if (impl.O || impl.K() != titleRowHash) {
                Kc.a_2.v(titleRowHash, impl, titleRowHash, setHash)
            }
            Kc.a_2.u(0, titleRowContent, u0.w0_2(impl), impl, 2058660585)
            val rowScope = a0.j0_2.a
            val title = app.screens2.G_2.i(impl, 2131889085)
            val titleStyle = AppTheme.typography(impl).titleStyle()
            q3_2.a(
                2, 1, 0, 24960, 45040, AppTheme.colors(impl).secondaryText(), 0L, 0L, 0L,
                c1.I_2.q(rowScope.a(modifier, 1.0f, true), "charging_profiles_card_title"), titleStyle, title, null,
                null, null, null, impl, null, null, false
            )
            G4_2.r(androidx.compose.foundation.layout.d_2.q(modifier, AppTheme.spacing(impl).medium), impl)
            val cardState = payload as QuadaRiaCardState
            val targetSoc = cardState.targetSoc
            impl.W(535151901)
            // The target icon and text are skipped entirely when targetSoc is null. The title then
            // takes the whole row because of its weight of 1.
            if (targetSoc != null) {
                val painter = app.screens2.E_2.d(impl, 2131231370)
                val tint = AppTheme.colors(impl).secondaryText()
                a1_2.a(painter, null, androidx.compose.foundation.layout.d_2.m(modifier, 20f), tint, impl, 432, 0)
                G4_2.r(androidx.compose.foundation.layout.d_2.q(modifier, AppTheme.spacing(impl).xSmall), impl)
                val captionStyle = AppTheme.typography(impl).captionStyle()
                q3_2.a(
                    2, 1, 384, 24960, 45040, AppTheme.colors(impl).secondaryText(), 0L, 0L, 0L,
                    c1.I_2.q(
                        c1.I_2.q(modifier, "charging_profiles_card_target_soc"),
                        "charging_profiles_card_target_soc"
                    ),
                    captionStyle, cardState.targetSoc, null, null, null, null, impl, null, null, false
                )
            }
            // This closes the title row before the detail row is opened. Moving it would nest the
            // detail row inside the title row.
            Kc.a_2.w(impl, false, false, true, false)
            impl.r(false)
            val detailRowModifier = J0_2.g(modifier, AppTheme.spacing(impl).small, impl, modifier, 1.0f)
            impl.X(693286680)
            val detailRowPolicy = a0.h0_2.a(arrangement, centerVertically, impl)
            impl.X(-1323940314)
            val detailRowHash = impl.P
            val detailRowLocals = impl.n()
            val detailRowContent = Z0.a0_2.k(detailRowModifier)
            if (!hasApplier) {
                u0.e_2.L()
                throw NullPointerException()
            }
            impl.a0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.j0()
            }
            u0.e_2.Z(detailRowPolicy, setMeasurePolicy, impl)
            u0.e_2.Z(detailRowLocals, setLocals, impl)
            if (impl.O || impl.K() != detailRowHash) {
                Kc.a_2.v(detailRowHash, impl, detailRowHash, setHash)
            }
            Kc.a_2.u(0, detailRowContent, u0.w0_2(impl), impl, 2058660585)
            val descriptionStyle = AppTheme.typography(impl).smallBodyStyle()
            val readyAt = cardState.readyAt
            // When readyAt is absent the description may wrap to 2 lines. With a ready-at time it
            // is limited to 1 line, which leaves room for the trailing time.
            q3_2.a(
                2, if (readyAt == null) 2 else 1, 0, 384, 45048, 0L, 0L, 0L, 0L,
                c1.I_2.q(rowScope.a(modifier, 1.0f, true), "charging_profiles_card_description"), descriptionStyle,
                cardState.description, null, null, null, null, impl, null, null, false
            )
            G4_2.r(androidx.compose.foundation.layout.d_2.q(modifier, AppTheme.spacing(impl).medium), impl)
            impl.W(535207181)
            if (readyAt != null) {
                val painter = app.screens2.E_2.d(impl, 2131231308)
                val tint = AppTheme.colors(impl).secondaryText()
                a1_2.a(painter, null, androidx.compose.foundation.layout.d_2.m(modifier, 20f), tint, impl, 432, 0)
                G4_2.r(androidx.compose.foundation.layout.d_2.q(modifier, AppTheme.spacing(impl).xSmall), impl)
                val captionStyle = AppTheme.typography(impl).captionStyle()
                val textColor = AppTheme.colors(impl).secondaryText()
                val readyAtModifier = c1.I_2.q(modifier, "charging_profiles_card_ready_at")
                val textAlign = u1.i_2(6)
                q3_2.a(
                    2, 1, 384, 24960, 44016, textColor, 0L, 0L, 0L, readyAtModifier, captionStyle, cardState.readyAt,
                    null, null, null, null, impl, textAlign, null, false
                )
            }
            // The first call closes the detail row and the second closes the card column. Their
            // order must match the order in which the nodes were opened.
            Kc.a_2.w(impl, false, false, true, false)
            Kc.a_2.w(impl, false, false, true, false)
            impl.r(false)
        }
        return Xt.D_2.a
    }

    /**
     * This draws a row holding a column at 0.6 width with the title and a status line, followed by
     * a row with an icon and a detail caption.
     */
    private fun statusCard(o1: Any?, o2: Any?): Any {
        val composer = o1 as u0.o_2
        if (((o2 as Number).toInt() and 3) == 2 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val modifier = G0.j.d
            val cardModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                AppTheme.spacing(composer).cardPadding
            )
            val bottom = G0.a_2.o
            val impl = composer as u0.r_2
            impl.X(693286680)
            val rowPolicy = a0.h0_2.a(a0.m_2.a, bottom, impl)
            impl.X(-1323940314)
            val rowHash = impl.P
            val rowLocals = impl.n()
            val nodeFactory = b1.i_2.b
            val rowContent = Z0.a0_2.k(cardModifier)
            val hasApplier = impl.a is u0.f_2
            if (!hasApplier) {
                u0.e_2.L()
                throw NullPointerException()
            }
            impl.a0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.j0()
            }
            val setMeasurePolicy = b1.i_2.f
            u0.e_2.Z(rowPolicy, setMeasurePolicy, impl)
            val setLocals = b1.i_2.e
            u0.e_2.Z(rowLocals, setLocals, impl)
            val setHash = b1.i_2.i
            if (impl.O || impl.K() != rowHash) {
                Kc.a_2.v(rowHash, impl, rowHash, setHash)
            }
            Kc.a_2.u(0, rowContent, u0.w0_2(impl), impl, 2058660585)
            val columnModifier = androidx.compose.foundation.layout.d_2.d(modifier, 0.6f)
            impl.X(-483455358)
            val columnPolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
            impl.X(-1323940314)
            val columnHash = impl.P
            val columnLocals = impl.n()
            val columnContent = Z0.a0_2.k(columnModifier)
            if (!hasApplier) {
                u0.e_2.L()
                throw NullPointerException()
            }
            impl.a0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.j0()
            }
            u0.e_2.Z(columnPolicy, setMeasurePolicy, impl)
            u0.e_2.Z(columnLocals, setLocals, impl)
            if (impl.O || impl.K() != columnHash) {
                Kc.a_2.v(columnHash, impl, columnHash, setHash)
            }
            Kc.a_2.u(0, columnContent, u0.w0_2(impl), impl, 2058660585)
            val titleModifier = androidx.compose.foundation.layout.d_2.v(modifier, null, 3)
            val title = app.screens2.G_2.i(impl, 2131886946)
            val titleStyle = AppTheme.typography(impl).titleStyle()
            q3_2.a(
                2, 0, 384, 384, 61424, AppTheme.colors(impl).secondaryText(), 0L, 0L, 0L, titleModifier, titleStyle,
                title, null, null, null, null, impl, null, null, false
            )
            G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, AppTheme.spacing(impl).small), impl)
            val status = payload as StatusCardState
            val statusColor: Long
            // A highlighted status uses the positive color and any other status uses primary text.
            // Each choice sits in its own group so that switching between them stays consistent.
            if (status.highlighted) {
                impl.W(-1496235539)
                statusColor = AppTheme.colors(impl).positive()
                impl.r(false)
            } else {
                impl.W(-1496158039)
                statusColor = AppTheme.colors(impl).primaryText()
                impl.r(false)
            }
            val statusModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.v(modifier, null, 3),
                0.0f, 0.0f, AppTheme.spacing(impl).small, 0.0f, 11
            )
            // The status value is passed as the single format argument to the status string
            // resource.
            val statusText = app.screens2.G_2.h(2131886947, arrayOf<Any?>(status.statusValue), impl)
            q3_2.a(
                2, 2, 0, 24960, 44016, statusColor, 0L, 0L, 0L, statusModifier, AppTheme.typography(impl).smallBodyStyle(),
                statusText, null, null, null, null, impl, u1.i_2(1), null, false
            )
            Kc.a_2.w(impl, false, true, false, false)
            val detailRowModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val endArrangement: a0.f_2 = a0.m_2.b
            impl.X(693286680)
            val detailRowPolicy = a0.h0_2.a(endArrangement, G0.a_2.m, impl)
            impl.X(-1323940314)
            val detailRowHash = impl.P
            val detailRowLocals = impl.n()
            val detailRowContent = Z0.a0_2.k(detailRowModifier)
            if (!hasApplier) {
                u0.e_2.L()
                throw NullPointerException()
            }
            impl.a0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.j0()
            }
            u0.e_2.Z(detailRowPolicy, setMeasurePolicy, impl)
            u0.e_2.Z(detailRowLocals, setLocals, impl)
            if (impl.O || impl.K() != detailRowHash) {
                Kc.a_2.v(detailRowHash, impl, detailRowHash, setHash)
            }
            Kc.a_2.u(0, detailRowContent, u0.w0_2(impl), impl, 2058660585)
            val iconModifier = androidx.compose.foundation.layout.d_2.m(modifier, 20f)
            val iconTint = AppTheme.colors(impl).secondaryText()
            g1_2.a(app.screens2.E_2.d(impl, 2131231678), null, iconModifier, iconTint, impl, 432, 0)
            G4_2.r(androidx.compose.foundation.layout.d_2.q(modifier, AppTheme.spacing(impl).xSmall), impl)
            val detailModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.v(modifier, null, 3),
                0.0f, AppTheme.spacing(impl).xxSmall, 0.0f, 0.0f, 13
            )
            val captionStyle = AppTheme.typography(impl).captionStyle()
            val detailColor = AppTheme.colors(impl).secondaryText()
            val textAlign = u1.i_2(6)
            q3_2.a(
                2, 2, 0, 24960, 44016, detailColor, 0L, 0L, 0L, detailModifier, captionStyle, status.detail, null, null,
                null, null, impl, textAlign, null, false
            )
            Kc.a_2.w(impl, false, true, false, false)
            Kc.a_2.w(impl, false, true, false, false)
        }
        return Xt.D_2.a
    }

    /**
     * This draws a full-size column with the identifier and description on top, a weighted spacer,
     * and then a footer row with the logo and an optional expiry date.
     */
    private fun paymentOptionCard(o1: Any?, o2: Any?): Any {
        val composer = o1 as u0.o_2
        if (((o2 as Number).toInt() and 3) == 2 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val modifier = G0.j.d
            val cardModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
            val impl = composer as u0.r_2
            impl.X(-483455358)
            val columnPolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
            impl.X(-1323940314)
            val columnHash = impl.P
            val columnLocals = impl.n()
            val nodeFactory = b1.i_2.b
            val columnContent = Z0.a0_2.k(cardModifier)
            val hasApplier = impl.a is u0.f_2
            if (!hasApplier) {
                u0.e_2.L()
                throw NullPointerException()
            }
            impl.a0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.j0()
            }
            val setMeasurePolicy = b1.i_2.f
            u0.e_2.Z(columnPolicy, setMeasurePolicy, impl)
            val setLocals = b1.i_2.e
            u0.e_2.Z(columnLocals, setLocals, impl)
            val setHash = b1.i_2.i
            if (impl.O || impl.K() != columnHash) {
                Kc.a_2.v(columnHash, impl, columnHash, setHash)
            }
            Kc.a_2.u(0, columnContent, u0.w0_2(impl), impl, 2058660585)
            val paymentOption = payload as PaymentOptionUiState
            val identifier = paymentOption.identifier
            val typographyLocal: P0_2 = AppTypographyLocal.local
            val identifierStyle = (impl.l(typographyLocal) as AppTypography).bodyStyle()
            val colorsLocal: P0_2 = AppColorsLocal.local
            val identifierColor = (impl.l(colorsLocal) as AppColors).primaryText()
            val padding = 16f
            q3_2.a(
                0, 0, 384, 0, 65520, identifierColor, 0L, 0L, 0L,
                c1.I_2.q(
                    androidx.compose.foundation.layout.a_2.n(modifier, padding, padding, padding, 8f),
                    "payment_option_identifier"
                ),
                identifierStyle, identifier, null, null, null, null, impl, null, null, false
            )
            val descriptionStyle = (impl.l(typographyLocal) as AppTypography).captionStyle()
            // The description reuses the test tag of the identifier, so a lookup by that tag
            // matches two nodes.
            q3_2.a(
                0, 0, 384, 0, 65520, (impl.l(colorsLocal) as AppColors).secondaryText(), 0L, 0L, 0L,
                c1.I_2.q(androidx.compose.foundation.layout.a_2.m(modifier, padding, 0.0f, 2), "payment_option_identifier"),
                descriptionStyle, paymentOption.description, null, null, null, null, impl, null, null, false
            )
            if (!(1.0f > 0.0)) {
                val message = j0.g_2.e("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // The weighted spacer takes all the free height, which keeps the footer pinned to the
            // bottom of the card.
            G4_2.r(LayoutWeightElement(B4_2.h(1.0f, Float.MAX_VALUE), true), impl)
            val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val start = G0.a_2.q
            val footerModifier = androidx.compose.foundation.layout.a_2.k(fullWidth.E(HorizontalAlignElement(start)), padding)
            val centerVertically = G0.a_2.n
            val arrangement: a0.f_2 = a0.m_2.a
            impl.X(693286680)
            val footerPolicy = a0.h0_2.a(arrangement, centerVertically, impl)
            impl.X(-1323940314)
            val footerHash = impl.P
            val footerLocals = impl.n()
            val footerContent = Z0.a0_2.k(footerModifier)
            if (!hasApplier) {
                u0.e_2.L()
                throw NullPointerException()
            }
            impl.a0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.j0()
            }
            u0.e_2.Z(footerPolicy, setMeasurePolicy, impl)
            u0.e_2.Z(footerLocals, setLocals, impl)
            if (impl.O || impl.K() != footerHash) {
                Kc.a_2.v(footerHash, impl, footerHash, setHash)
            }
            Kc.a_2.u(0, footerContent, u0.w0_2(impl), impl, 2058660585)
            val inspectionMode = impl.l(U4.P_2.d) as Boolean
            impl.X(1484416690)
            val changed = impl.h(inspectionMode)
            var remembered = impl.K()
            // The logo loader is rebuilt only when inspection mode changes, or on the first
            // composition when nothing is remembered yet.
            if (changed || remembered == u0.n_2.a) {
                remembered = I8.n_2(20, inspectionMode)
                impl.g0(remembered)
            }
            val logoLoader = remembered as mu.l_2<*, *>
            impl.r(false)
            val logoModifier = androidx.compose.foundation.layout.d_2.e(modifier, padding)
            PaymentOptionLogo(paymentOption.type, logoLoader, logoModifier, impl, 384)
            impl.X(1484422046)
            // The expiry icon and text appear only when hasExpiryDate is true. The logo is always
            // drawn.
            if (paymentOption.hasExpiryDate) {
                val painter = app.screens2.E_2.d(impl, 2131231493)
                val tint = (impl.l(colorsLocal) as AppColors).iconTint()
                val colorFilter = M0.l_2(
                    tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) M0.m_2.a.a(tint, 5)
                    else PorterDuffColorFilter(M0.H_2.A(tint), M0.H_2.C(5))
                )
                j7_2.a(
                    painter, null,
                    androidx.compose.foundation.layout.d_2.m(
                        androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, 0.0f, 0.0f, 14), 20f
                    ),
                    null, null, 0.0f, colorFilter, impl, 432, 56
                )
                // The expiry text is the label and the date joined by a single space, for example
                // "Expires 12/27".
                val expiry = "${paymentOption.expiryLabel} ${paymentOption.expiryDate}"
                val expiryModifier = c1.I_2.q(
                    androidx.compose.foundation.layout.a_2.o(modifier, 4f, 0.0f, 0.0f, 0.0f, 14)
                        .E(VerticalAlignElement(centerVertically)),
                    "payment_option_expiry_date"
                )
                val expiryStyle = (impl.l(typographyLocal) as AppTypography).captionStyle()
                q3_2.a(
                    0, 1, 0, 24576, 49136, (impl.l(colorsLocal) as AppColors).secondaryText(), 0L, 0L, 0L,
                    expiryModifier, expiryStyle, expiry, null, null, null, null, impl, null, null, false
                )
            }
            Kc.a_2.w(impl, false, false, true, false)
            Kc.a_2.w(impl, false, false, true, false)
            impl.r(false)
        }
        return Xt.D_2.a
    }

    /**
     * The three page actions and the page callback are each remembered once, on first composition
     * only, so recomposition does not replace them.
     */
    private fun quadaRiaPages(o1: Any?, o2: Any?): Any {
        val composer = o1 as u0.o_2
        if (((o2 as Number).toInt() and 3) == 2 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            // The pages are passed in a fixed order: first, second, then third.
            val pages = Yt.p_2.j(QuadaRiaPages.first, QuadaRiaPages.second, QuadaRiaPages.third)
            val impl = composer as u0.r_2
            impl.X(-454126334)
            var firstRemembered = impl.K()
            val empty = u0.n_2.a
            if (firstRemembered == empty) {
                firstRemembered = O5.i_2(25)
                impl.g0(firstRemembered)
            }
            val firstAction = firstRemembered as mu.a_2<*>
            var secondRemembered = J0_2.i(-454125342, impl, false)
            if (secondRemembered == empty) {
                secondRemembered = O5.i_2(25)
                impl.g0(secondRemembered)
            }
            val secondAction = secondRemembered as mu.a_2<*>
            var thirdRemembered = J0_2.i(-454124382, impl, false)
            if (thirdRemembered == empty) {
                thirdRemembered = O5.i_2(25)
                impl.g0(thirdRemembered)
            }
            val thirdAction = thirdRemembered as mu.a_2<*>
            var pageRemembered = J0_2.i(-454123518, impl, false)
            if (pageRemembered == empty) {
                pageRemembered = U7.a_2(19)
                impl.g0(pageRemembered)
            }
            val pageAction = pageRemembered as mu.l_2<*, *>
            impl.r(false)
            QuadaRiaScreens.Pager(
                payload as OnboardingState, pages, firstAction, secondAction, thirdAction, pageAction, impl, 224688
            )
        }
        return Xt.D_2.a
    }

    /**
     * This draws a row with a weighted text column and a weighted vehicle image. Both take weight
     * 1, so each gets half of the row width.
     */
    private fun garageCard(o1: Any?, o2: Any?): Any {
        val composer = o1 as u0.o_2
        if (((o2 as Number).toInt() and 3) == 2 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val modifier = G0.j.d
            val startPadding = AppTheme.spacing(composer).medium
            val endPadding = AppTheme.spacing(composer).small
            val cardModifier = androidx.compose.foundation.layout.a_2.n(
                modifier, startPadding, AppTheme.spacing(composer).small, endPadding, AppTheme.spacing(composer).small
            )
            val impl = composer as u0.r_2
            impl.X(693286680)
            val rowPolicy = a0.h0_2.a(a0.m_2.a, G0.a_2.m, impl)
            impl.X(-1323940314)
            val rowHash = impl.P
            val rowLocals = impl.n()
            val nodeFactory = b1.i_2.b
            val rowContent = Z0.a0_2.k(cardModifier)
            val hasApplier = impl.a is u0.f_2
            if (!hasApplier) {
                u0.e_2.L()
                throw NullPointerException()
            }
            impl.a0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.j0()
            }
            val setMeasurePolicy = b1.i_2.f
            u0.e_2.Z(rowPolicy, setMeasurePolicy, impl)
            val setLocals = b1.i_2.e
            u0.e_2.Z(rowLocals, setLocals, impl)
            val setHash = b1.i_2.i
            if (impl.O || impl.K() != rowHash) {
                Kc.a_2.v(rowHash, impl, rowHash, setHash)
            }
            Kc.a_2.u(0, rowContent, u0.w0_2(impl), impl, 2058660585)
            val rowScope = a0.j0_2.a
            val textColumnModifier = androidx.compose.foundation.layout.d_2.d(
                rowScope.a(
                    androidx.compose.foundation.layout.d_2.v(rowScope.b(modifier, G0.a_2.n), null, 3),
                    1.0f, true
                ),
                1.0f
            )
            impl.X(-483455358)
            val columnPolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
            impl.X(-1323940314)
            val columnHash = impl.P
            val columnLocals = impl.n()
            val columnContent = Z0.a0_2.k(textColumnModifier)
            if (!hasApplier) {
                u0.e_2.L()
                throw NullPointerException()
            }
            impl.a0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.j0()
            }
            u0.e_2.Z(columnPolicy, setMeasurePolicy, impl)
            u0.e_2.Z(columnLocals, setLocals, impl)
            if (impl.O || impl.K() != columnHash) {
                Kc.a_2.v(columnHash, impl, columnHash, setHash)
            }
            Kc.a_2.u(0, columnContent, u0.w0_2(impl), impl, 2058660585)
            impl.W(492270897)
            val vehicle = payload as VehicleState
            // The name and the spacer below it are skipped when the vehicle name is empty. The
            // description then starts at the top of the column.
            if (vehicle.vehicleName.length > 0) {
                q3_2.a(
                    0, 0, 384, 0, 65528, 0L, 0L, 0L, 0L, c1.I_2.q(modifier, "settings_garage_card_vehicle_name"),
                    AppTheme.typography(impl).smallBodyStyle(), vehicle.vehicleName, null, null, null, null, impl,
                    null, null, false
                )
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, AppTheme.spacing(impl).xxSmall), impl)
            }
            impl.r(false)
            val descriptionModifier = c1.I_2.q(modifier, "settings_garage_card_description")
            val description = app.screens2.G_2.i(impl, 2131889605)
            q3_2.a(
                0, 0, 384, 0, 65520, AppTheme.colors(impl).secondaryText(), 0L, 0L, 0L, descriptionModifier,
                AppTheme.typography(impl).bodyStyle(), description, null, null, null, null, impl, null, null, false
            )
            Kc.a_2.w(impl, false, true, false, false)
            // The image is 75 tall at full width within its half of the row.
            VehicleImages.VehicleImage(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.e(rowScope.a(modifier, 1.0f, true), 75f), 1.0f
                ),
                vehicle.render, null, impl, 64, 4
            )
            Kc.a_2.w(impl, false, true, false, false)
        }
        return Xt.D_2.a
    }

    /**
     * This always charts the FuelChargingCosts data type for the given chart state.
     */
    private fun fuelChargingCostsChart(o1: Any?, o2: Any?): Any {
        val composer = o1 as u0.o_2
        if (((o2 as Number).toInt() and 3) == 2 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val modifier = G0.j.d
            val dataType = TripStatisticsDataType.FuelChargingCosts
            StatisticsCharts.Chart(modifier, payload as ChartState, null, dataType, null, composer, 28038)
        }
        return Xt.D_2.a
    }

    /**
     * A null icon resource emits nothing. Otherwise the icon is drawn with an end padding of the
     * medium spacing before the card content.
     */
    private fun leadingIcon(o1: Any?, o2: Any?): Any {
        val composer = o1 as u0.o_2
        if (((o2 as Number).toInt() and 3) == 2 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val iconRes = payload as Int?
            if (iconRes != null) {
                val painter = app.screens2.E_2.d(composer, iconRes)
                val colorsLocal: P0_2 = AppColorsLocal.local
                val impl = composer as u0.r_2
                val tint = (impl.l(colorsLocal) as AppColors).primaryText()
                a1_2.a(
                    painter, null,
                    c1.I_2.q(
                        androidx.compose.foundation.layout.a_2.o(
                            G0.j.d, 0.0f, 0.0f, (impl.l(AppSpacingLocal.local) as AppSpacing).medium, 0.0f, 11
                        ),
                        "card_leading_icon"
                    ),
                    tint, composer, 48, 0
                )
            }
        }
        return Xt.D_2.a
    }

    /**
     * Each branch first tests whether the low two bits of the change flags equal 2. If they do and
     * the composer reports it may skip, the branch skips and returns Unit without emitting
     * anything. A change to these flags must keep that test in every branch.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val rectangle = M0.H_2.a
        // formatted is only assigned by tag 19 and stays null everywhere else. There a null value
        // falls back to the placeholder string.
        var formatted: String? = null
        val modifier = G0.j.d
        val unit = Xt.D_2.a
        val state = payload
        when (tag) {
            0 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val iconState = state as SelectableIconState
                // The selected and unselected states use different drawables as well as different
                // tints, accent versus primary text.
                val painter = app.screens2.E_2.d(composer, if (iconState.selected) 2131231623 else 2131231622)
                val impl: u0.r_2
                val tint: Long
                if (iconState.selected) {
                    impl = composer as u0.r_2
                    impl.W(1826986734)
                    tint = (impl.l(AppColorsLocal.local) as AppColors).accent()
                } else {
                    impl = composer as u0.r_2
                    impl.W(1826987853)
                    tint = (impl.l(AppColorsLocal.local) as AppColors).primaryText()
                }
                impl.r(false)
                a1_2.a(painter, null, androidx.compose.foundation.layout.d_2.m(modifier, 20f), tint, composer, 432, 0)
                return unit
            }
            1 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                // The overlay is drawn only while showOverlay is true. When it is false this
                // branch emits nothing.
                if ((state as OverlayBlockState).showOverlay) {
                    U4.b_2.e(U4.b_2.q(composer), BlockOverlay.content, composer, 48)
                }
                return unit
            }
            2 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                if ((state as OverlayCardState).showOverlay) {
                    U4.b_2.e(U4.b_2.q(composer), CardOverlay.content, composer, 48)
                }
                return unit
            }
            3 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val titledText = state as TitledText
                TextBlocks.Title(titledText.title, composer, 0)
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, 4f), composer)
                TextBlocks.Subtitle(titledText.subtitle, composer, 0)
                return unit
            }
            4 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val imageCard = state as ImageCardState
                val imageUrl = imageCard.imageUrl
                // With no image URL the fallback drawable is drawn as a plain image. The same
                // drawable is also passed to the URL branch as its placeholder.
                if (imageUrl != null) {
                    val impl = composer as u0.r_2
                    impl.X(-1655871699)
                    val uri = Uri.parse(imageUrl)
                    val imageSize = 56f
                    // The parsed URI is loaded into a 56 by 56 box. Both width and height are set
                    // to the same imageSize value.
                    pa.q6_2.a(
                        uri,
                        androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.d_2.q(modifier, imageSize), imageSize
                        ),
                        null, null, null, null, false, null, null, Z0.i_2.a, null, null, null,
                        app.screens2.E_2.d(impl, 2131231229), false, false, impl, 805306416, 0, 56828
                    )
                    impl.r(false)
                } else {
                    val impl = composer as u0.r_2
                    impl.X(-1655518020)
                    j7_2.a(app.screens2.E_2.d(impl, 2131231229), null, null, null, null, 0.0f, null, impl, 48, 124)
                    impl.r(false)
                }
                return unit
            }
            5 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                SectionTitles.SectionTitle(6, modifier, U4.P_2.e(composer, 2131888314), composer)
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, 8f), composer)
                SectionBodies.SectionBody((state as SectionState).body, composer, 0)
                return unit
            }
            6 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                var index = 0
                // The index is a manual counter, so the negative check only fires if it overflows
                // past Int.MAX_VALUE items.
                for (item in state as List<*>) {
                    val nextIndex = index + 1
                    if (index < 0) {
                        Yt.p_2.q()
                        throw NullPointerException()
                    }
                    val iconState = item as ServiceBookingIconState
                    val impl = composer as u0.r_2
                    impl.W(1940310597)
                    // The spacer goes only between items, never before the first one. With three
                    // icons that gives two gaps.
                    if (index > 0) {
                        G4_2.r(
                            androidx.compose.foundation.layout.d_2.e(
                                modifier, (impl.l(AppSpacingLocal.local) as AppSpacing).small
                            ),
                            impl
                        )
                    }
                    impl.r(false)
                    val resId = iconState.resId
                    impl.W(1940317219)
                    val tintToken: ColorToken? = iconState.tint
                    val tint: M0.s_2?
                    if (tintToken == null) {
                        tint = null
                    } else {
                        val tintValue = ColorTokens.resolve(tintToken, impl)
                        tint = M0.s_2(tintValue)
                    }
                    impl.r(false)
                    ServiceDetailsKt.ServiceIconRow(resId, tint, iconState.description, impl, 0)
                    index = nextIndex
                }
                return unit
            }
            7 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val baseModifier = G0.j.d
                val colorsLocal: P0_2 = AppColorsLocal.local
                val impl = composer as u0.r_2
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    baseModifier, (impl.l(colorsLocal) as AppColors).background(), rectangle
                )
                val spacingLocal: P0_2 = AppSpacingLocal.local
                val listModifier = androidx.compose.foundation.layout.a_2.o(
                    backgroundModifier, 0.0f, (impl.l(spacingLocal) as AppSpacing).large, 0.0f,
                    (impl.l(spacingLocal) as AppSpacing).large, 5
                )
                impl.X(-483455358)
                val columnPolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
                impl.X(-1323940314)
                val columnHash = impl.P
                val columnLocals = impl.n()
                val nodeFactory = b1.i_2.b
                val columnContent = Z0.a0_2.k(listModifier)
                val hasApplier = impl.a is u0.f_2
                if (!hasApplier) {
                    u0.e_2.L()
                    throw NullPointerException()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                u0.e_2.Z(columnPolicy, b1.i_2.f, impl)
                u0.e_2.Z(columnLocals, b1.i_2.e, impl)
                val setHash = b1.i_2.i
                if (impl.O || impl.K() != columnHash) {
                    Kc.a_2.v(columnHash, impl, columnHash, setHash)
                }
                Kc.a_2.u(0, columnContent, u0.w0_2(impl), impl, 2058660585)
                impl.X(-1526738482)
                // One Unit is collected per item only because the loop is written as a map. The
                // resulting list is never read afterwards.
                val items = (state as IconTextList).items as Iterable<*>
                val results = ArrayList<Any>(Yt.p_2.d(items, 10))
                for (entry in items) {
                    val item = entry as IconTextItem
                    impl.X(693286680)
                    val rowPolicy = a0.h0_2.a(a0.m_2.a, G0.a_2.m, impl)
                    impl.X(-1323940314)
                    val rowHash = impl.P
                    val rowLocals = impl.n()
                    val rowNodeFactory = b1.i_2.b
                    val rowContent = Z0.a0_2.k(baseModifier)
                    if (!hasApplier) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    impl.a0()
                    if (impl.O) {
                        impl.m(rowNodeFactory)
                    } else {
                        impl.j0()
                    }
                    u0.e_2.Z(rowPolicy, b1.i_2.f, impl)
                    u0.e_2.Z(rowLocals, b1.i_2.e, impl)
                    val setRowHash = b1.i_2.i
                    if (impl.O || impl.K() != rowHash) {
                        Kc.a_2.v(rowHash, impl, rowHash, setRowHash)
                    }
                    Kc.a_2.u(0, rowContent, u0.w0_2(impl), impl, 2058660585)
                    val icon = item.icon
                    impl.X(-1549878653)
                    if (icon != null) {
                        val iconTint = (impl.l(AppColorsLocal.local) as AppColors).secondaryText()
                        g1_2.a(
                            icon, null,
                            androidx.compose.foundation.layout.a_2.o(
                                baseModifier, 0.0f, 0.0f, (impl.l(AppSpacingLocal.local) as AppSpacing).xSmall, 0.0f, 11
                            ),
                            iconTint, impl, 48, 0
                        )
                    }
                    impl.r(false)
                    q3_2.a(
                        0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                        (impl.l(AppTypographyLocal.local) as AppTypography).bodyStyle(), item.text, null, null, null,
                        null, impl, null, null, false
                    )
                    Kc.a_2.w(impl, false, true, false, false)
                    G4_2.r(
                        androidx.compose.foundation.layout.d_2.e(
                            baseModifier, (impl.l(AppSpacingLocal.local) as AppSpacing).medium
                        ),
                        impl
                    )
                    results.add(unit)
                }
                Kc.a_2.w(impl, false, false, true, false)
                impl.r(false)
                return unit
            }
            8 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val spacingLocal: P0_2 = AppSpacingLocal.local
                val impl = composer as u0.r_2
                val rowModifier = androidx.compose.foundation.layout.a_2.l(
                    fullWidth, 12f, (impl.l(spacingLocal) as AppSpacing).medium
                )
                val startArrangement: a0.f_2 = a0.m_2.a
                val spacedArrangement: a0.h_2 = a0.m_2.g((impl.l(spacingLocal) as AppSpacing).medium)
                val centerVertically = G0.a_2.n
                impl.X(693286680)
                val rowPolicy = a0.h0_2.a(spacedArrangement, centerVertically, impl)
                impl.X(-1323940314)
                val rowHash = impl.P
                val rowLocals = impl.n()
                val nodeFactory = b1.i_2.b
                val rowContent = Z0.a0_2.k(rowModifier)
                if (impl.a !is u0.f_2) {
                    u0.e_2.L()
                    throw NullPointerException()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                u0.e_2.Z(rowPolicy, b1.i_2.f, impl)
                u0.e_2.Z(rowLocals, b1.i_2.e, impl)
                val setHash = b1.i_2.i
                if (impl.O || impl.K() != rowHash) {
                    Kc.a_2.v(rowHash, impl, rowHash, setHash)
                }
                Kc.a_2.u(0, rowContent, u0.w0_2(impl), impl, 2058660585)
                val fieldState = state as SelectorFieldState
                val textColor: Long
                // The color is decided by selectedValue while the text comes from selectedLabel.
                // The two can disagree, for example a selected value with a null label renders the
                // placeholder in the primary color.
                if (fieldState.selectedValue != null) {
                    impl.X(1611292788)
                    textColor = (impl.l(AppColorsLocal.local) as AppColors).primaryText()
                } else {
                    impl.X(1611293878)
                    textColor = (impl.l(AppColorsLocal.local) as AppColors).secondaryText()
                }
                impl.r(false)
                impl.X(1611296098)
                val selectedLabel = fieldState.selectedLabel
                // When nothing is selected, the placeholder resource is used as the label. The
                // color chosen above likewise falls back to secondary whenever selectedValue is
                // null.
                val label = selectedLabel ?: app.screens2.G_2.i(impl, 2131888443)
                impl.r(false)
                val labelStyle = (impl.l(AppTypographyLocal.local) as AppTypography).bodyStyle()
                // This guard can never fail because the weight is the constant 1.0. It mirrors the
                // check that the weight modifier performs.
                if (!(1.0f > 0.0)) {
                    val message = j0.g_2.e("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The label takes weight 1 with fill set, so it consumes the row's remaining width
                // and pushes the trailing icon to the end.
                q3_2.a(
                    0, 0, 0, 0, 65520, textColor, 0L, 0L, 0L,
                    LayoutWeightElement(B4_2.h(1.0f, Float.MAX_VALUE), true), labelStyle, label, null, null, null,
                    null, impl, null, null, false
                )
                a1_2.a(app.screens2.E_2.d(impl, 2131231464), null, null, textColor, impl, 48, 4)
                Kc.a_2.w(impl, false, true, false, false)
                return unit
            }
            9 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val baseModifier = G0.j.d
                val spacingLocal: P0_2 = AppSpacingLocal.local
                val impl = composer as u0.r_2
                val columnModifier = androidx.compose.foundation.layout.a_2.k(
                    baseModifier, (impl.l(spacingLocal) as AppSpacing).medium
                )
                impl.X(-483455358)
                val columnPolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
                impl.X(-1323940314)
                val columnHash = impl.P
                val columnLocals = impl.n()
                val nodeFactory = b1.i_2.b
                val columnContent = Z0.a0_2.k(columnModifier)
                if (impl.a !is u0.f_2) {
                    u0.e_2.L()
                    throw NullPointerException()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                u0.e_2.Z(columnPolicy, b1.i_2.f, impl)
                u0.e_2.Z(columnLocals, b1.i_2.e, impl)
                val setHash = b1.i_2.i
                if (impl.O || impl.K() != columnHash) {
                    Kc.a_2.v(columnHash, impl, columnHash, setHash)
                }
                Kc.a_2.u(0, columnContent, u0.w0_2(impl), impl, 2058660585)
                ra.h6_2.a(0, 1, null, impl)
                S2_2.a(
                    0, 0,
                    androidx.compose.foundation.layout.a_2.o(
                        baseModifier, 0.0f, (impl.l(spacingLocal) as AppSpacing).medium, 0.0f, 12f, 5
                    ),
                    impl
                )
                val check = state as StatusCheckState
                // Loading takes precedence over the result. Only once loading has finished does a
                // null result show NoResult, true show Positive and false show Negative.
                if (check.isLoading) {
                    impl.X(-346476399)
                    StatusCheckViews.Loading(impl, 0)
                    impl.r(false)
                } else {
                    val result: Boolean? = check.result
                    if (result == null) {
                        impl.X(-346474283)
                        StatusCheckViews.NoResult(impl, 0)
                        impl.r(false)
                    } else if (result == true) {
                        impl.X(-346472039)
                        StatusCheckViews.Positive(check, impl, 0)
                        impl.r(false)
                    } else {
                        impl.X(-346470385)
                        StatusCheckViews.Negative(check, impl, 0)
                        impl.r(false)
                    }
                }
                Kc.a_2.w(impl, false, true, false, false)
                return unit
            }
            10 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val colorsLocal: P0_2 = AppColorsLocal.local
                val impl = composer as u0.r_2
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    modifier, (impl.l(colorsLocal) as AppColors).surface(), rectangle
                )
                val spacingLocal: P0_2 = AppSpacingLocal.local
                val columnModifier = androidx.compose.foundation.layout.a_2.k(
                    backgroundModifier, (impl.l(spacingLocal) as AppSpacing).cardPadding
                )
                impl.X(-483455358)
                val columnPolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
                impl.X(-1323940314)
                val columnHash = impl.P
                val columnLocals = impl.n()
                val nodeFactory = b1.i_2.b
                val columnContent = Z0.a0_2.k(columnModifier)
                if (impl.a !is u0.f_2) {
                    u0.e_2.L()
                    throw NullPointerException()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                u0.e_2.Z(columnPolicy, b1.i_2.f, impl)
                u0.e_2.Z(columnLocals, b1.i_2.e, impl)
                val setHash = b1.i_2.i
                if (impl.O || impl.K() != columnHash) {
                    Kc.a_2.v(columnHash, impl, columnHash, setHash)
                }
                Kc.a_2.u(0, columnContent, u0.w0_2(impl), impl, 2058660585)
                val illustrated = state as IllustratedTextState
                Illustrations.Illustration(
                    illustrated.illustration, Illustrations.defaultStyle(impl), null, 160f,
                    illustrated.illustrationMode, impl, 3072, 4
                )
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, (impl.l(spacingLocal) as AppSpacing).large), impl)
                q3_2.a(
                    0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                    (impl.l(AppTypographyLocal.local) as AppTypography).headlineStyle(), illustrated.text, null, null,
                    null, null, impl, null, null, false
                )
                // This call closes the column and the two groups opened before it, then adds a
                // spacer of the small spacing.
                J0_2.s(modifier, (impl.l(spacingLocal) as AppSpacing).small, impl, false, true)
                impl.r(false)
                impl.r(false)
                return unit
            }
            11 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                Containers.Container(
                    null, (state as ContainerState).content, null, null, null, null, null, null, false, null,
                    composer, 0, 1021
                )
                return unit
            }
            12 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                // The country list is passed straight through with no filtering in this branch.
                CountryViews.CountryList((state as CountriesState).countries, composer, 0)
                return unit
            }
            13 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                (state as ScreenContent).Content(composer, 0)
                return unit
            }
            14 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val types = state as Array<WelviViaType>
                // The types are copied before they are checked and mapped, so the checks and the
                // mapping work on this copy rather than on the payload array itself.
                val welviViaTypes = Arrays.copyOf(types, types.size)
                // An empty array is rejected before the uniqueness check, so an empty set is never
                // compared against an empty array and allowed through.
                if (welviViaTypes.size == 0) {
                    throw IllegalArgumentException("Requires at least one charging history type")
                }
                // The capacity comes from the array size so that the set holds every type without
                // growing while it is filled.
                val uniqueTypes = LinkedHashSet<WelviViaType>(Yt.C_2.g(welviViaTypes.size))
                Yt.o_2.M(welviViaTypes, uniqueTypes)
                // The set built from the array keeps one entry per distinct type, so a shorter
                // size means a repeated type. For example [Public, Home, Public] gives a set of 2
                // against an array of 3 and throws.
                if (Yt.t_2.v0(uniqueTypes).size != welviViaTypes.size) {
                    throw IllegalArgumentException("All charging history types need to be unique")
                }
                val modes = ArrayList<VehicleMode>(welviViaTypes.size)
                for (type in welviViaTypes) {
                    val ordinal = type.ordinal
                    val mode: VehicleMode
                    // Ordinal 0 maps to PublicCharging and ordinal 1 to HomeCharging. Any other
                    // ordinal throws, so a new WelviViaType constant must get a branch here
                    // before it can be passed in.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw Bu.x_2()
                        }
                        mode = VehicleMode.HomeCharging
                    } else {
                        mode = VehicleMode.PublicCharging
                    }
                    modes.add(mode)
                }
                WelviViaLists.WelviVia(modes, composer, 0)
                return unit
            }
            15 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                // The content host receives the state after only a cast; no other checks are
                // applied here.
                ContentHosts.ContentHost(state as C0.f_2, composer, 6)
                return unit
            }
            16 -> return quadaRiaCard(o1, o2)
            17 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                // The state image is drawn first and the fixed drawable second. Only the first one
                // gets the computed modifier.
                val imageModifier: C2.q_2 = app.screens2.F_2.e(C2.o_2.b)
                pa.g0_2.a(state as C2.u_2, imageModifier, 0, null, composer, 48, 16)
                pa.g0_2.a(C2.a_2(2131231079), null, 0, null, composer, 48, 28)
                return unit
            }
            18 -> return statusCard(o1, o2)
            19 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val schedule = state as ScheduleValue
                val impl: u0.r_2
                val textColor: Long
                // The text uses the primary color only when dateTime is present. A schedule that
                // has only a date or only a time still gets the secondary color, even though its
                // value is formatted and shown.
                if (schedule.dateTime() != null) {
                    impl = composer as u0.r_2
                    impl.X(1241278969)
                    textColor = (impl.l(AppColorsLocal.local) as AppColors).primaryText()
                } else {
                    impl = composer as u0.r_2
                    impl.X(1241280059)
                    textColor = (impl.l(AppColorsLocal.local) as AppColors).secondaryText()
                }
                impl.r(false)
                // An offset date-time takes precedence over the separate date and time. It is
                // formatted after normalizing to UTC.
                if (schedule.dateTime() != null) {
                    val time: OffsetDateTime? = schedule.dateTime()
                    if (time != null) {
                        val id: ZoneId = ZoneOffset.UTC.normalized()
                        formatted = OffsetDateTimeFormatter.format(time, id)
                    }
                } else {
                    val time: LocalTime? = schedule.time
                    val date: LocalDate? = schedule.date
                    // Only a date alone or a time alone is formatted. If both are set, or neither
                    // is, formatted stays null and the placeholder string is shown.
                    if (date != null && time == null) {
                        formatted = LocalDateFormatter.format(date)
                    } else if (date == null && time != null) {
                        formatted = LocalTimeFormatter.format(time)
                    }
                }
                val textImpl = composer as u0.r_2
                textImpl.X(1241282286)
                val text = formatted ?: app.screens2.G_2.i(textImpl, 2131889786)
                textImpl.r(false)
                val textStyle = (textImpl.l(AppTypographyLocal.local) as AppTypography).bodyStyle()
                q3_2.a(
                    0, 0, 0, 0, 65520, textColor, 0L, 0L, 0L,
                    androidx.compose.foundation.layout.a_2.l(
                        modifier, 12f, (textImpl.l(AppSpacingLocal.local) as AppSpacing).medium
                    ),
                    textStyle, text, null, null, null, null, textImpl, null, null, false
                )
                return unit
            }
            20 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val label: TextValue? = (state as LabelState).label
                // A missing label, or a label whose value is null, renders as an empty string
                // instead of being skipped.
                val text = (label?.value() as String?) ?: ""
                val typographyLocal: P0_2 = AppTypographyLocal.local
                q3_2.a(
                    0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                    ((composer as u0.r_2).l(typographyLocal) as AppTypography).bodyStyle(), text, null, null, null,
                    null, composer, null, null, false
                )
                return unit
            }
            21 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                Badges.Badge(
                    (state as BadgeState).badge,
                    androidx.compose.foundation.layout.d_2.e(modifier, BadgeDimensions.height),
                    null, composer, 48, 4
                )
                return unit
            }
            22 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                ConfigurationViews.Configuration(state as ConfigurationState, composer, 0)
                return unit
            }
            23 -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val painter = app.screens2.E_2.d(composer, 2131231369)
                val colorsLocal: P0_2 = AppColorsLocal.local
                val tint = ((composer as u0.r_2).l(colorsLocal) as AppColors).primaryText()
                // From API 29 the blend-mode filter is built with the platform BlendMode API.
                // Below that the same tint and mode are mapped to a PorterDuffColorFilter.
                val colorFilter = M0.l_2(
                    tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) M0.m_2.a.a(tint, 5)
                    else PorterDuffColorFilter(M0.H_2.A(tint), M0.H_2.C(5))
                )
                val centerVertically = G0.a_2.n
                j7_2.a(
                    painter, null,
                    app.ui9.O6_2.h(VerticalAlignElement(centerVertically), (state as ExpandableRowState).iconRotation),
                    null, null, 0.0f, colorFilter, composer, 48, 56
                )
                return unit
            }
            24 -> return paymentOptionCard(o1, o2)
            25 -> return quadaRiaPages(o1, o2)
            26 -> return garageCard(o1, o2)
            27 -> return fuelChargingCostsChart(o1, o2)
            28 -> return leadingIcon(o1, o2)
            else -> {
                val composer = o1 as u0.o_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as u0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return unit
                    }
                }
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                val impl = composer as u0.r_2
                impl.X(733328855)
                // The box is aligned top-start and does not propagate minimum constraints. It
                // fills the whole available size through the fill element.
                val boxPolicy = a0.r_2.c(G0.a_2.d, false, impl)
                impl.X(-1323940314)
                val boxHash = impl.P
                val boxLocals = impl.n()
                val nodeFactory = b1.i_2.b
                val boxContent = Z0.a0_2.k(fillMaxSize)
                if (impl.a !is u0.f_2) {
                    u0.e_2.L()
                    throw NullPointerException()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                u0.e_2.Z(boxPolicy, b1.i_2.f, impl)
                u0.e_2.Z(boxLocals, b1.i_2.e, impl)
                val setHash = b1.i_2.i
                if (impl.O || impl.K() != boxHash) {
                    Kc.a_2.v(boxHash, impl, boxHash, setHash)
                }
                Kc.a_2.u(0, boxContent, u0.w0_2(impl), impl, 2058660585)
                // Each destination is rendered in its own group keyed by a distinct constant, so
                // switching screens replaces the group instead of reusing the previous screen's
                // slots.
                val destination: Destination? = (state as NavigationState).destination
                if (destination == Intro) {
                    impl.W(-949789186)
                    IntroScreen.Content(impl, 0)
                    impl.r(false)
                } else if (destination == Overview) {
                    impl.W(-949787081)
                    OverviewScreen.Content(null, impl, 0)
                    impl.r(false)
                } else if (destination == Details) {
                    impl.W(-949785061)
                    DetailsScreen.Content(null, impl, 0)
                    impl.r(false)
                } else if (destination == Settings) {
                    impl.W(-949782752)
                    SettingsScreen.Content(null, impl, 0)
                    impl.r(false)
                } else if (destination == Confirmation) {
                    impl.W(-949780453)
                    ConfirmationScreen.Content(null, impl, 0)
                    impl.r(false)
                } else if (destination == Progress) {
                    impl.W(-949778148)
                    ProgressScreen.Content(impl, 0)
                    impl.r(false)
                } else if (destination == Outcome) {
                    impl.W(-949775779)
                    OutcomeScreen.Content(impl, 0)
                    impl.r(false)
                } else if (destination == Help) {
                    impl.W(-949773441)
                    HelpScreen.Content(impl, 0)
                    impl.r(false)
                } else {
                    // A null destination renders an empty box. A destination that matches none of
                    // the listed ones throws, so a new destination needs its own branch here.
                    if (destination != null) {
                        throw s0.P0_2.d(-949790758, impl, false)
                    }
                    impl.W(-949771707)
                    impl.r(false)
                }
                Kc.a_2.w(impl, false, true, false, false)
                return unit
            }
        }
    }
}
