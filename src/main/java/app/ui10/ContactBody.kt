package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.ListRepository
import app.booking.model.OpeningHours
import app.screens2.StyledText
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui9.OpeningHoursSection

/**
 * The body of the service partner's contact screen: its name and address, then one tappable line
 * for each of the phone number, e-mail address and website it has (a tap hands the value to the
 * matching callback), then its opening hours when it has any.
 */
@Composable
fun ContactBody(
    listRepository: ListRepository,
    paddingValues: PaddingValues,
    onPhone: (String) -> Unit,
    onEmail: (String) -> Unit,
    onWebsite: (String) -> Unit,
) {
    val dimensions = SurfaceStyle.style.current
    val typography = TypographyDefaults.style.current
    val colors = SemanticColorDefaults.style.current
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensions.medium)
    ) {
        StyledText(
            text = listRepository.serviceName,
            style = typography.headlineSmall,
            modifier = Modifier.padding(vertical = dimensions.medium)
        )
        listRepository.address?.let {
            StyledText(text = it, style = typography.bodyMedium, color = colors.onTertiary)
        }
        listRepository.phone?.let { ContactLine(it, onPhone) }
        listRepository.email?.let { ContactLine(it, onEmail) }
        listRepository.website?.let { ContactLine(it, onWebsite) }
        if (listRepository.hasOpeningHours) {
            OpeningHoursSection(
                hasRegularHours = false,
                openingHours = listRepository.openingHours.toDisplayMap()
            )
        }
    }
}

/** One contact value as a full-width line; a tap hands the value to [onClick]. */
@Composable
private fun ContactLine(value: String, onClick: (String) -> Unit) {
    StyledText(
        text = value,
        style = TypographyDefaults.style.current.bodyMedium,
        color = SemanticColorDefaults.style.current.primary,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(value) }
            .padding(vertical = SurfaceStyle.style.current.small)
    )
}

/** Day range -> its hours, the first opening hours and any further ones each on a line of their own. */
private fun List<OpeningHours>.toDisplayMap(): Map<String, String> =
    associateTo(LinkedHashMap()) { hours ->
        hours.dayRange to (listOf(hours.firstOpeningHours) + hours.otherOpeningHours.orEmpty()).joinToString("\n")
    }
