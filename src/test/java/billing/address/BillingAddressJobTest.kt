package billing.address

import android.os.Looper
import app.addressform.Address
import app.addressform.Country
import app.addressform.OnCityInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The billing address form (BillingAddressViewModel over the address form's controller and AddressFormValidity):
 * started from the user's address (street and house number as its two lines), its button enabled while the name,
 * street, postal code, city and country are filled in; a required field cleared disables it; the button goes on to
 * the delivery address.
 */
@RunWith(RobolectricTestRunner::class)
class BillingAddressJobTest {

    private val germany = Country("Germany", "DE")
    private val address = Address("Jana", "Novak", null, "Hauptstrasse", "12", "10115", "Berlin", germany, null, null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the filled-in billing address goes on to the delivery address, a cleared city holds the button back`() {
        var wentOn = 0
        val viewModel = BillingAddressViewModel(address, germany, addressRequired = true) { wentOn++ }
        idle()

        val form = viewModel.uiState.value.addressForm
        assertEquals(listOf("Jana", "Novak", "Hauptstrasse", "12", "10115", "Berlin"),
            listOf(form.firstname, form.lastname, form.addressLine1, form.addressLine2, form.zip, form.city))
        assertEquals(germany, form.country)
        assertTrue(viewModel.uiState.value.isCtaEnabled)

        viewModel.onUiEvent(BillingAddressEvent.AddAddress)
        idle()
        assertEquals(1, wentOn)

        viewModel.onUiEvent(OnCityInput(" "))
        idle()
        assertFalse(viewModel.uiState.value.isCtaEnabled)
        viewModel.onUiEvent(OnCityInput("Potsdam"))
        idle()
        assertTrue(viewModel.uiState.value.isCtaEnabled)
        assertEquals("Potsdam", viewModel.uiState.value.addressForm.city)
    }
}
