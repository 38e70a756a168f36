/*
 * Carries the booking selections and contact details, and builds the text shown in their summary.
 * The dealer block and the company-name flag are computed once, from the constructor values of
 * each instance.
 */
package app.contact

import app.state5.ErrorInfo
import app.state5.Listener
import app.testdrive.ContactDetails
import app.testdrive.CustomerType
import app.testdrive.FlowStep
import app.testdrive.TestDriveDealer
import java.time.LocalDate
import java.time.LocalTime

/**
 * State holding the booking selections, the contact details and the sending progress.
 *
 * It also provides a formatted dealer summary and whether a company name is given for company customers.
 */
data class ContactDetailsUiState(
    val selectedModel: HeaderSpec?,
    val selectedDealer: TestDriveDealer?,
    val selectedDate: LocalDate?,
    val selectedTime: LocalTime?,
    val additionalInformation: String?,
    val contactDetails: ContactDetails?,
    val formattedName: String?,
    val financeOptionsSummaryText: String?,
    val contactDetailsTradeInSummaryText: String?,
    val contactMethodText: String?,

    val error: ErrorInfo?,
    val isSending: Boolean,

    val flowSteps: FlowStep?,
    val flowStages: List<String>
) : Listener {
    /**
     * Null when no dealer is selected; otherwise lines are joined with newlines, e.g. name
     * "North", street "Main 1", zip "1000", city "Town" gives "North\nMain 1\n1000 Town".
     */
    val dealerSummaryText = selectedDealer?.let { dealer ->
        val address = dealer.address
        var addressText = dealer.name
        if (address?.street != null) {
            addressText = "$addressText\n${address.street}"
        }

        // See whether we have full address. If not, simply display the city.
        val city = address?.city
        // Without a city the zip code is dropped too, so a dealer with only a name and zip shows
        // just the name.
        if (city != null) {
            val zipCode = address.zipCode
            addressText = if (zipCode != null) "$addressText\n$zipCode $city"
            else "$addressText\n$city"
        }
        addressText
    }

    val hasCompanyName = run {
        val customerType = contactDetails?.customerType?.value?.name
        val companyName = contactDetails?.companyName?.value

        // False when the company name is missing, empty or only whitespace, and for any customer
        // type other than Company.
        customerType == CustomerType.Company && companyName != null && !companyName.isBlank()
    }

    /**
     * Lists only the constructor properties; dealerSummaryText and hasCompanyName are not printed.
     */
    override fun toString(): String =
        "State(selectedModel=$selectedModel, selectedDealer=$selectedDealer, selectedDate=$selectedDate, " +
            "selectedTime=$selectedTime, additionalInformation=$additionalInformation, " +
            "contactDetails=$contactDetails, formattedName=$formattedName, " +
            "financeOptionsSummaryText=$financeOptionsSummaryText, " +
            "contactDetailsTradeInSummaryText=$contactDetailsTradeInSummaryText, " +
            "contactMethodText=$contactMethodText, error=$error, isSending=$isSending, " +
            "flowSteps=$flowSteps, flowStages=$flowStages)"
}
