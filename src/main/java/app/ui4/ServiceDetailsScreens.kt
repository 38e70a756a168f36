/*
 * Renders the service details screen. The entry composable gets a BadgeDataViewModel from Koin,
 * collects its ActionModel state and passes it to ScreenScaffold, with one lambda per user action.
 * ScreenScaffold either shows an error screen or lays out a scrolling column of four sections.
 * Each section only reads the model and sends taps or edits back through its lambdas. Shown values
 * change only when the view model emits a new ActionModel, and the date picker dialog is opened
 * and closed only by the model's isOpen flag.
 */
package app.ui4

import androidx.compose.foundation.clickable
import app.R as Res
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ActionModel
import app.account.BadgeDataViewModel
import app.state5.ErrorInfo
import app.ui9.AppCard
import app.ui9.BackTopBar
import app.ui9.ConfirmBottomBar
import app.ui9.loadingPlaceholder
import app.ui10.ImageCarousel
import app.ui10.ImageCarouselDefaults
import app.ui10.ViewModelEventHandler
import app.screens2.ActionButtons
import app.screens2.SecondaryTextButton
import app.screens2.StyledText
import app.screens2.TextButton
import app.textfield.InputTextField
import app.theme2.AppTheme
import app.theme2.LocalAppTypography
import app.theme2.LocalDimensions
import app.ui9.WelviViaComposables
import app.dashboard2.UpcomingDates
import org.koin.androidx.compose.koinViewModel
import java.time.LocalDate
import app.theme2.body
import app.theme2.description
import app.theme2.headline
import app.theme2.title

/**
 * Groups the screen's composables as members of one object, so callers use them as
 * ServiceDetailsScreens.X. Besides the composables it holds only the two card size constants.
 */
object ServiceDetailsScreens {
    
    @Composable
    fun ServiceDetailsContent() {
        // koinViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
        // reuse the same view model instead of creating a new one.
        val vm = koinViewModel<BadgeDataViewModel>()
        ViewModelEventHandler(vm, false)
        // collectAsState turns the dataSource flow into Compose state. Each new ActionModel it
        // emits recomposes ScreenScaffold with the fresh data.
        val actionModel by vm.dataSource.collectAsState()
        ScreenScaffold(
            data = actionModel,
            onGoBack = { vm.onGoBack() },
            onErrorConsumed = { vm.onErrorConsumed() },
            onConfirm = { vm.onConfirm() },
            onPickupDate = { vm.onPickupDate() },
            onDatePicked = { vm.onDatePickerDialogSet(it) },
            onDatePickerDismiss = { vm.onDatePickerDismiss() },
            onInfoChange = { vm.onAdditionalInformationChange(it) },
            onSearch = { vm.onSearchServicePartner() },
            onSelectPartner = { vm.onSearchServicePartner() },
            onDetails = { vm.onViewServiceDetails() }
        )
    }

    /**
     * Holds no state of its own: everything shown comes from data and every interaction leaves
     * through a callback. It can therefore run with a hand-built ActionModel, with no view model
     * behind it.
     */
    @Composable
    fun ScreenScaffold(
        data: ActionModel,
        onGoBack: () -> Unit,
        onErrorConsumed: () -> Unit,
        onConfirm: () -> Unit,
        onPickupDate: () -> Unit,
        onDatePicked: (LocalDate) -> Unit,
        onDatePickerDismiss: () -> Unit,
        onSelectPartner: () -> Unit,
        onDetails: () -> Unit,
        onSearch: () -> Unit,
        onInfoChange: (String) -> Unit
    ) {
         // Error Check
         val error = data.error
         // The return also skips the date picker below. A dialog flagged open stays hidden until
         // the model no longer carries an error.
         if (error != null) {
             ErrorInfo.ErrorLoadingDataScreen(error) { onErrorConsumed() }
             return
         }

        // The scaffold's padding keeps content clear of the top and bottom bars. verticalScroll
        // sits between the two paddings, so the inner large padding scrolls with the content
        // instead of staying fixed at the edges.
        Scaffold(
            topBar = { BackTopBar(onGoBack) },
            bottomBar = { ConfirmBottomBar(data, onConfirm) }
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(LocalDimensions.current.large),
                verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.large)
            ) {
                // Sections render top to bottom in this order. spacedBy puts one large gap between
                // neighbours, so four sections get three gaps.
                ScreenContainer(data, onDetails)
                AddressSection(data, onSearch, onSelectPartner, onDetails)
                ItemSummary(data, onPickupDate)
                InfoSection(data, onInfoChange)
            }
        }

        // Dialogs
        if (data.isOpen) {
            // Drawn over the scaffold while isOpen is true. initialDate is null when no pickup
            // date has been chosen yet, and UpcomingDates limits which days can be picked.
            WelviViaComposables.ShowDatePickerDialog(
                onConfirm = onDatePicked,
                onDismiss = onDatePickerDismiss,
                initialDate = data.pickupDate,
                selectableDates = UpcomingDates
            )
        }
    }

    /**
     * Tapping the date button only reports the tap through onPickupDate. The picker itself appears
     * when ScreenScaffold sees data.isOpen set.
     */
    @Composable
    fun ItemSummary(data: ActionModel, onPickupDate: () -> Unit) {
        Column(modifier = Modifier.fillMaxWidth()) {
            StyledText(stringResource(Res.string.label_badge_number), style = AppTheme.typography.title)
            Spacer(Modifier.height(AppTheme.dimensions.medium))
            StyledText(
                stringResource(Res.string.header_badge_number),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.description
            )
            Spacer(Modifier.height(AppTheme.dimensions.large))
            ActionButtons(onClick = onPickupDate) {
                // A null date gives an empty label. A set date prints in LocalDate's ISO form, a
                // four-digit year, then two-digit month and day.
                StyledText(data.pickupDate?.toString().orEmpty(), style = AppTheme.typography.body)
            }
            StyledText(
                stringResource(Res.string.label_more_information),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = AppTheme.dimensions.extraSmall),
                color = AppTheme.colors.hintText,
                style = AppTheme.typography.description
            )
        }
    }

    @Composable
    fun InfoSection(data: ActionModel, onInfoChange: (String) -> Unit) {
        Column(modifier = Modifier.fillMaxWidth()) {
            StyledText(stringResource(Res.string.header_annotation), style = LocalAppTypography.current.title)
            Spacer(Modifier.height(LocalDimensions.current.large))
            // A controlled field: the text always comes from data.additionalInformation, so an
            // edit appears only after onInfoChange feeds it back and a new model arrives. minLines
            // keeps the box five lines tall even when empty.
            InputTextField(
                value = data.additionalInformation,
                label = stringResource(Res.string.description_pickup_dates),
                onValueChange = onInfoChange,
                minLines = 5,
                maxLength = 999,
                showCounter = true
            )
        }
    }
    
    @Composable
    fun AddressSection(data: ActionModel, onSearch: () -> Unit, onChange: () -> Unit, onDetails: () -> Unit) {
        Column(modifier = Modifier.fillMaxWidth()) {
            StyledText(stringResource(2131888448), style = AppTheme.typography.headline)
            Spacer(Modifier.height(AppTheme.dimensions.small))
            StyledText(
                stringResource(2131888447),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.description
            )
            Spacer(Modifier.height(AppTheme.dimensions.large))
            // loadingPlaceholder is applied only to this inner column. The two header texts above
            // are not affected by data.isLoading.
            Column(modifier = Modifier.fillMaxWidth().loadingPlaceholder(data.isLoading)) {
                // Address
                data.contact?.let {
                    StyledText(it.name, style = AppTheme.typography.title)
                    Spacer(Modifier.height(AppTheme.dimensions.medium))
                    StyledText(it.address, style = AppTheme.typography.body)
                    Spacer(Modifier.height(AppTheme.dimensions.large))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextButton(stringResource(2131888452), onClick = onChange)
                        SecondaryTextButton(stringResource(2131888444), onClick = onDetails)
                    }
                }
                // Exactly one branch renders: the let block above for a non-null contact, or this
                // button for a null one.
                if (data.contact == null) {
                    // Add Button
                    TextButton(stringResource(Res.string.annotation_add_address), onClick = onSearch)
                }
            }
        }
    }

    /**
     * Fixed size of the service image in the summary card, 134 by 86 dp, a width-to-height ratio
     * of about 1.56.
     */
    val CardWidth = 134.dp
    val CardHeight = 86.dp

    @Composable
    fun ScreenContainer(data: ActionModel, onClick: () -> Unit) {
        AppCard {
            // clickable on the full-width column makes a tap anywhere on the card call onClick,
            // which ServiceDetailsContent wires to onViewServiceDetails.
            Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
                ServiceSummary(data)
            }
        }
    }

    @Composable
    fun ServiceSummary(data: ActionModel) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.large),
            verticalAlignment = Alignment.Top
        ) {
            // Shows the single service image, or nothing when there is none
            ImageCarousel(
                listOfNotNull(data.imageUrl),
                ImageCarouselDefaults.style(),
                Modifier.size(CardWidth, CardHeight),
                0f
            )
            // weight(1f) gives the text column all the width left after the fixed 134 dp image and
            // the large gap. Long titles wrap here instead of squeezing the image.
            Column(modifier = Modifier.weight(1f)) {
                StyledText(data.title, style = LocalAppTypography.current.title)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // amount is printed through its own toString, followed by a small gap and a
                    // fixed resource string.
                    StyledText(data.amount.toString(), style = LocalAppTypography.current.headline)
                    Spacer(Modifier.width(LocalDimensions.current.small))
                    StyledText(stringResource(2131888494), style = LocalAppTypography.current.body)
                }
            }
        }
    }
}
