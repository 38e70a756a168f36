package cz.beldavik.prinenix.app.main.system

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner

/**
 * The charging service's coupons flow, from the program's start (signed in as SignInJobTest does); the flow opens
 * through the app's navigator, as the multi-charge SDK's own screens open it (no control of the app's leads there).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChargingCouponsJobTest : JobScreen() {

    /**
     * The coupons screen (the app's, drawn by the SDK's coupons flow over CouponsViewModel) lists the user's coupons
     * that the stand-in keeps: the credit left and the welcome coupon, the expired one under the past tab. A code typed
     * in that no coupon has is refused (the field shows the error); the code of the stand-in's unredeemed coupon is
     * redeemed with the keyboard's Go key: the coupon is the user's, listed, and the credit grows by it.
     */
    @Test
    fun `the coupons flow lists the user's coupons and redeems a code typed in, refusing a wrong one`() {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.ZensaniaCouponsFlow)
        waitFor(activity, "WELCOME1", attempts = 1000)
        waitFor(activity) { texts -> texts.count { it == "7.50 EUR" } == 2 }
        click(activity, activity.getString(app.R.string.coupon_tab_coupons))
        waitFor(activity) { texts -> "SUMMER24" in texts && "WELCOME1" !in texts }
        click(activity, activity.getString(app.R.string.coupon_tab_credit))
        waitFor(activity, "WELCOME1")

        redeem(activity, "wrongcd1")
        assertTrue("the wrong code is refused", waitUntil { codeField(activity)?.let { SemanticsProperties.Error in it.config } == true })
        assertTrue("CHARGE25" !in screenTexts(activity))

        redeem(activity, "charge25")
        waitFor(activity) { texts -> "CHARGE25" in texts && "32.50 EUR" in texts }
        assertEquals("user-1", BackendStandIn.state.chargingCoupons.single { it.code == "CHARGE25" }.redeemedBy)
        assertTrue("the field's error is gone", codeField(activity)?.let { SemanticsProperties.Error !in it.config } == true)
    }

    /** The coupon code's field (tagged redeem_input_text), once it is on screen. */
    private fun codeField(activity: Activity): SemanticsNode? = views(activity).flatMap { nodes(it) }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "redeem_input_text" && SemanticsActions.SetText in it.config }

    /** Types [code] into the coupon code's field and presses the keyboard's Go key. */
    private fun redeem(activity: Activity, code: String) {
        assertTrue("the coupon code's field", waitUntil { codeField(activity) != null })
        codeField(activity)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        // The screen keeps the code in capitals
        assertTrue(waitUntil { codeField(activity)?.config?.getOrNull(SemanticsProperties.EditableText)?.text == code.uppercase() })
        codeField(activity)!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        idle()
    }
}
