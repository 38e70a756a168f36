package app.zendavo.order

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.addressform.Address
import app.addressform.Country
import app.addressform.OnAddressLine1Input
import app.addressform.OnAddressLine2Input
import app.addressform.OnCityInput
import app.addressform.OnFirstNameInput
import app.addressform.OnLastNameInput
import app.addressform.OnZipInput
import app.zendavo.api.OrderCompleteRequest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.loadingcontent.ErrorUiState
import zendavo.models.ZendaVoOrderInitResponse

/**
 * The charging card order job: the form opens on the preselected shipping country, can be sent once the name, street,
 * postal code and city are given, and sends that address with the card's id; a refused order shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class CardOrderJobTest {

    private val looper get() = shadowOf(Looper.getMainLooper())
    private val czechia = Country("Czechia", "CZ")
    private val sent = mutableListOf<OrderZendaVoRequest>()
    private var completed = false

    /** The order screen's model for card "card-7", its backend calls answered here (the order refused when [refuse]). */
    private fun model(refuse: Boolean = false): OrderZendaVoViewModel {
        val model = OrderZendaVoViewModel(
            { Result.success(ZendaVoOrderInitResponse(listOf(Country("Germany", "DE"), czechia), "CZ")) },
            { request -> sent += request; if (refuse) Result.failure(java.io.IOException("offline")) else Result.success(Unit) },
            { completed = true }, {}, "card-7",
        )
        model.viewModelScope.launch { model.uiState.collect {} }
        looper.idle()
        return model
    }

    private fun OrderZendaVoViewModel.form() = uiState.value.value as OrderZendaVoUiState

    /** The user types the address (the street last), as the screen's field updates reach the form. */
    private fun OrderZendaVoViewModel.type(street: Boolean = true) {
        listOf(OnFirstNameInput("Jana"), OnLastNameInput("Nováková"), OnAddressLine2Input("12"), OnZipInput("110 00"),
            OnCityInput("Praha")).forEach { formState.set(it) }
        if (street) formState.set(OnAddressLine1Input("Dlouhá"))
        looper.idle()
    }

    @Test
    fun `the filled form sends the address with the card's id`() {
        val model = model()
        assertEquals(czechia, model.form().addressForm.country)
        model.type(street = false)
        assertFalse(model.form().isCtaEnabled)

        model.formState.set(OnAddressLine1Input("Dlouhá"))
        looper.idle()
        assertTrue(model.form().isCtaEnabled)
        model.submitCoroutine()
        looper.idle()

        val address = Address("Jana", "Nováková", null, "Dlouhá", "12", "110 00", "Praha", czechia, null, null)
        assertEquals(listOf(OrderZendaVoRequest(OrderCompleteRequest(address), "card-7")), sent)
        assertTrue(completed)
    }

    @Test
    fun `a refused order shows the error and does not complete`() {
        val model = model(refuse = true)
        model.type()
        model.submitCoroutine()
        looper.idle()

        assertEquals(1, sent.size)
        assertFalse(completed)
        assertTrue(model.uiState.value.value is ErrorUiState)
    }
}
