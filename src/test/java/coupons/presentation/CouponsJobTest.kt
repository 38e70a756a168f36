/*
 * Drives CouponsViewModel with stubbed fetch and redeem functions and reads the screen state it
 * publishes. Each test builds its responses with response, starts the view model with a collector
 * on its state, then sends events. Before each read, the main looper is idled so the view model's
 * work has run. The cases cover a new user redeeming, the code format check with a refused code,
 * and a failed load recovered by retry.
 */
package coupons.presentation

import android.os.Looper
import app.charging2.Battery
import app.charging2.BffCoupon
import app.charging2.CouponsResponse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.loadingcontent.ErrorUiState

/** The charging coupons job: the user sees the subscription's coupons and redeems a code to add credit. */
@RunWith(RobolectricTestRunner::class)
class CouponsJobTest {

    private val coupon = BffCoupon("31.12.2027", "ABCD1234", "10 EUR", "Original", "10 EUR", "Redeemed", "1.1.2027", false)
    /**
     * Credit text is ten per active coupon, so one coupon gives 10 EUR and none gives 0 EUR; the
     * code pattern allows eight capitals or digits, and the inactive list is always empty.
     */
    private fun response(status: Battery, vararg active: BffCoupon) =
        CouponsResponse("${active.size * 10} EUR", "[A-Z0-9]{8}", status, active.toList(), emptyList())

    private fun CouponsViewModel.screen(): Any {
        // Runs the tasks queued on the main looper, where the view model's scope dispatches,
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return uiState.value.value
    }

    /**
     * The three trailing callbacks do nothing here, and the collector keeps uiState subscribed
     * from the view model's own scope.
     */
    private fun viewModel(fetch: () -> Result<CouponsResponse>, apply: (String) -> Result<CouponsResponse>) =
        CouponsViewModel({ fetch() }, { apply(it) }, {}, {}, {}).also { vm ->
            vm.viewModelScope.launch { vm.uiState.collect {} }
        }

    @Test
    fun `a new user types a code and redeeming it shows the active subscription with the coupon`() {
        val redeemed = mutableListOf<String>()
        val vm = viewModel({ Result.success(response(Battery.New)) }) {
            redeemed += it
            Result.success(response(Battery.Active, coupon))
        }
        assertTrue(vm.screen() is NewUser)

        // The code is typed in lower case, yet redeemed records ABCD1234, so the view model
        // capitalises the code before redeeming it.
        vm.onEvent(OnCouponCodeUpdate("abcd1234"))
        assertTrue((vm.screen() as NewUser).coupon.isRedeemCtaEnabled)
        vm.onEvent(OnRedeemClick)

        assertEquals(listOf("ABCD1234"), redeemed)
        val active = vm.screen() as ActiveSubscription
        assertEquals("10 EUR", active.remainingCredit)
        assertEquals("ABCD1234", (active.activeCoupons as CouponItems).items.single().code)
        assertEquals(NoCoupons, active.inactiveCoupons)
    }

    @Test
    fun `a code off the allowed format cannot be redeemed and a refused one keeps the coupons with its error`() {
        val vm = viewModel({ Result.success(response(Battery.Active, coupon)) }) { Result.failure(IllegalStateException("Code already used")) }
        // Three characters do not match the eight-character pattern, so the redeem button stays
        // disabled.
        vm.onEvent(OnCouponCodeUpdate("abc"))
        assertFalse((vm.screen() as ActiveSubscription).coupon.isRedeemCtaEnabled)

        vm.onEvent(OnCouponCodeUpdate("ZZZZ9999"))
        vm.onEvent(OnRedeemClick)
        val refused = vm.screen() as ActiveSubscription
        assertTrue(refused.coupon.isErrorVisible)
        assertEquals("Code already used", refused.coupon.errorText)
        assertEquals("ABCD1234", (refused.activeCoupons as CouponItems).items.single().code)

        // Any further edit of the code, here one character shorter, hides the refused code's
        // error.
        vm.onEvent(OnCouponCodeUpdate("ZZZZ999"))
        assertFalse((vm.screen() as ActiveSubscription).coupon.isErrorVisible)
    }

    @Test
    fun `a failed load shows the error screen and retry loads the coupons of an expired subscription`() {
        var answer: Result<CouponsResponse> = Result.failure(java.io.IOException("offline"))
        val vm = viewModel({ answer }) { error("not redeemed") }
        assertTrue(vm.screen() is ErrorUiState)

        answer = Result.success(response(Battery.Expired, coupon))
        vm.onEvent(OnRetryClick)
        // The reloaded response lists its coupon as active with no inactive ones, so the expired
        // screen's inactive list is NoCoupons.
        assertEquals(NoCoupons, (vm.screen() as ExpiredSubscription).inactiveCoupons)
    }
}
