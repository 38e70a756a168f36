/*
 * Composes a fuel-range screen from view-model state and builds API clients chosen by an integer
 * kind. In previews, showRangeIceScreen shows a static container. Otherwise it gets a
 * PickerInitViewModel from Koin, binds it and collects its state, then passes that state to
 * showStateContent, which picks a renderer from the view mode's ordinal. ScreenFactory's
 * createSignInClient handles kinds 0 and 1 and sends any other kind through buildClientFallback to
 * createClientByKind. That method handles kinds 2 to 6 and sends the rest to buildClient.
 */
package app.ui

import android.accounts.Account
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.dashboard.FuelState
import app.dashboard.PickerInitViewModel
import app.screens2.renderCardDialog
import app.theme2.LocalSemanticColors
import app.ui10.BindViewModel
import app.ui9.ContentSurface
import app.ui9.alertBorder
import app.ui9.clipWithShape
import app.ui9.isInPreview
import app.ui9.render
import app.ui9.renderAlt
import app.ui9.renderAlt2
import app.ui9.renderRange
import app.ui9.renderWith
import ia.t_2
import org.koin.androidx.compose.koinViewModel

@Composable
fun showRangeIceScreen(modifier: Modifier) {
    // Previews return before koinViewModel runs, so no view model is resolved or bound there.
    if (isInPreview()) {
        showContentContainer(modifier)
        return
    }
    val vm = koinViewModel<PickerInitViewModel>()
    vm.BindViewModel()
    val state by vm.state.collectAsState()
    // The error border needs both flags to be set; a loading state that is not silent keeps the
    // caller's modifier as it is.
    val m = if (state.isLoading && state.isSilentLoading) alertBorder(
        modifier,
        LocalSemanticColors.current.error
    ) else modifier
    // The bound onOpenRangeIce reference becomes the click handler for every clickable renderer
    // below.
    showStateContent(state, m, vm::onOpenRangeIce)
}

@Composable
fun showStateContent(
    s: FuelState,
    modifier: Modifier,
    onRetry: () -> Unit = {},
) {
    // Dispatch is by ordinal, so reordering the view mode's enum constants changes which renderer
    // each mode gets. Ordinal 4 draws nothing, ordinals above 6 throw, and every renderer is given
    // false for enabled.
    when (s.viewMode.ordinal) {
        0 -> render(s.title, modifier, false)
        1 -> renderWith(
            s.title,
            modifier,
            enabled = false,
            onClick = onRetry
        )

        2 -> renderAlt(s.title, modifier, enabled = false, onClick = onRetry)
        3 -> renderAlt2(s.title, modifier, enabled = false, onClick = onRetry)
        4 -> {}
        5 -> renderCardDialog(s.title, modifier, false)
        6 -> {
            // The colour switches to the error colour only when isAdBlueCritical is set, and the
            // state's shape clips the modifier before rendering.
            val color = if (s.isAdBlueCritical) LocalSemanticColors.current.error else LocalSemanticColors.current.onSurface
            val m2 = clipWithShape(modifier, s.shape)
            renderRange(
                s.title,
                s.range,
                s.adBlueWarning,
                false,
                false,
                false,
                m2,
                color,
                onClick = onRetry
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun showContentContainer(modifier: Modifier) {
    ContentSurface(false) {
        RangeIcePreview(modifier)
    }
}

class ScreenFactory(val kind: Int) {

    fun createSignInClient(
        context: Context,
        looper: Looper,
        settings: dc.b_2,
        options: Any?,
        callbacks: U9.g_2,
        failureListener: U9.h_2,
    ): U9.c_2 = when (kind) {
        0 -> {

            // The cast accepts null, which only leaves the session id out of the bundle; any
            // non-Int value fails with ClassCastException.
            val sessionId = settings.j_2 as Int?
            val extrasBundle = Bundle()
            // The bundle carries the account and a fixed set of sign-in flags under the Play
            // services sign-in keys, with the string entries stored as null.
            extrasBundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", settings.e as Account?)
            if (sessionId != null) {
                extrasBundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId)
            }
            extrasBundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false)
            extrasBundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
            extrasBundle.putString("com.google.android.gms.signin.internal.serverClientId", null)
            extrasBundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
            extrasBundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false)
            extrasBundle.putString("com.google.android.gms.signin.internal.hostedDomain", null)
            extrasBundle.putString("com.google.android.gms.signin.internal.logSessionId", null)
            extrasBundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false)
            Da.a_2(context, looper, settings, extrasBundle, callbacks, failureListener)

        }
        1 -> {
            java.util.Objects.requireNonNull(options)
            throw NullPointerException()
        }
        else -> {
            // Kinds other than 0 and 1 are delegated, so a single factory instance can serve both
            // creation methods.
            buildClientFallback(context, looper, settings, options, callbacks, failureListener)
        }
    }

    fun createClientByKind(
        context: Context,
        looper: Looper,
        settings: dc.b_2,
        options: Any?,
        callbacks: U9.g_2,
        failureListener: U9.h_2,
    ): U9.c_2 = when (kind) {
        2 -> {

            Y9.c_2(context, looper, settings, options as W9.p_2, callbacks, failureListener)

        }
        3 -> {

            // The integer argument is passed through unchanged; kinds 3, 4 and 5 differ only in
            // the constructor called and this number.
            aa.i_2(context, looper, 308, settings, callbacks, failureListener)

        }
        4 -> {

            ia.m_2(context, looper, 19, settings, callbacks, failureListener)

        }
        5 -> {

            t_2(context, looper, 113, settings, callbacks, failureListener)

        }
        6 -> {

            ma.f_2(context, looper, settings, callbacks, failureListener)

        }
        else -> {
            // Kinds outside 2 to 6 reach buildClient and end in UnsupportedOperationException;
            // this includes 0 and 1 when this method is called directly.
            buildClient(context, looper, settings, options, callbacks, failureListener)
        }
    }

    fun buildClient(
        context: Context,
        looper: Looper,
        settings: dc.b_2,
        options: Any?,
        callbacks: U9.g_2,
        failureListener: U9.h_2,
    ): U9.c_2 =
        throw UnsupportedOperationException("buildClient must be implemented")

    fun buildClientFallback(
        context: Context,
        looper: Looper,
        settings: dc.b_2,
        options: Any?,
        callbacks: U9.g_2,
        failureListener: U9.h_2,
    ): U9.c_2 =
        createClientByKind(context, looper, settings, options, callbacks, failureListener)

}
