/*
 * A single Function1 whose behaviour depends on the integer kind, with argument as the value each
 * branch captures. p1 is cast to whatever that kind expects, so passing another type throws
 * ClassCastException. Kinds 0, 5, 6, 13, 14 and 15 look up dependencies in a ServiceLocator and
 * build a view model around argument; 5, 6 and 13 also launch a collector in that view model's
 * scope right after construction. The remaining kinds act on the object passed in, return a
 * string, or test availability, and the value of each branch is the function's result.
 */
package app.vehicle.viewmodel

import app.auth.remote.RemoteAuthRepository
import app.charging.ValueSupplier
import app.charging.session.MessagesDependencies
import app.chargingstation.api.ChargingStationRepository
import app.compose3.NavigatorBinding
import app.location.model.FetchLocationContinuation
import app.location.model.SettingsViewModel
import app.location.model.UpdateLocationContinuation
import app.mqtt.Available
import app.mqtt.CustomDriveAvailability
import app.lanvezo.offline.LanveZoOfflineRepository
import app.registry.ServiceLocator
import app.remotestart.CollectPricingContinuation
import app.remotestart.FetchScreenInfoContinuation
import app.remotestart.PricingSource
import app.remotestart.RemoteStartViewModel
import app.remotestop.ObserveSessionCoroutine
import app.remotestop.RemoteStopViewModel
import app.remotestop.SessionFetchCoroutine
import app.remotestop.StopCall
import app.privorio.onboarding.AutomaticUpdateRequestCoroutine
import app.privorio.onboarding.PrivorioOnboardingAutomaticUpdateViewModel
import androidx.lifecycle.viewModelScope
import android.content.Intent
import android.net.Uri
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import tariff.TariffRepository
import message.MessageBuilder
import message.setFlags
import message.setText
import label.ItemLabel
import kola.overview.FetchTariffsCoroutine
import kola.overview.KolaOverviewViewModel
import kola.overview.ObserveTariffsCoroutine
import kotlinx.coroutines.launch

// Each kind selects one factory or callback body; argument is the value it captures.
class ViewModelInitializer(
    private val argument: String,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Branch order does not matter; any kind not listed, including negatives, falls through to the
     * availability check.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            val sl = p1 as ServiceLocator
            val repo = sl.get(LanveZoOfflineRepository::class)
            // argument becomes the vin, and the three function references are bound to this
            // repository instance.
            ContractViewModel(argument, repo::getOverview, repo::postActivateContract, repo::postDeactivateContract)
        }

        5 -> {
            val sl = p1 as ServiceLocator
            val dep = sl.get(MessagesDependencies::class)
            val remote = sl.get(RemoteAuthRepository::class)
            val vm = RemoteStartViewModel(
                vin = argument,
                pricingSource = PricingSource(dep),
                fetchScreenInfo = FetchScreenInfoContinuation(dep),
                fetchVehicle = remote::getOverview,
            )
            // The collector runs in the view model's own scope, so it is cancelled when the view
            // model is cleared.
            vm.viewModelScope.launch { CollectPricingContinuation(vm)() }
            vm
        }

        6 -> {
            val sl = p1 as ServiceLocator
            val dep = sl.get(MessagesDependencies::class)
            val vm = RemoteStopViewModel(
                argument,
                StopCall(dep),
                SessionFetchCoroutine(dep, argument),
                ValueSupplier(23),
                ValueSupplier(24),
            )
            vm.viewModelScope.launch { ObserveSessionCoroutine(vm)() }
            vm
        }

        9 -> {
            val registrationEditor = p1 as RegistrationManager.Editor
            registrationEditor.setContactKey(argument)
            // Unit is returned explicitly because the branch value is the function result.
            Unit
        }

        // Only builds and returns a message string; p1 is ignored.
        12 -> "Opening webview with '$argument'"

        13 -> {
            val sl = p1 as ServiceLocator
            val repo = sl.get(TariffRepository::class)
            val vm = KolaOverviewViewModel(FetchTariffsCoroutine(repo, argument))
            vm.viewModelScope.launch { ObserveTariffsCoroutine(vm)() }
            vm
        }

        8 -> {
            val manager = p1 as PushMessageManager
            // Whatever setPushToken returns becomes the function result.
            manager.setPushToken(argument)
        }

        14 -> {
            val sl = p1 as ServiceLocator
            val repo = sl.get(ChargingStationRepository::class)
            SettingsViewModel(
                FetchLocationContinuation(repo, argument),
                UpdateLocationContinuation(repo, argument),
                )
        }

        15 -> {
            val sl = p1 as ServiceLocator
            val repo = sl.get(ChargingStationRepository::class)
            PrivorioOnboardingAutomaticUpdateViewModel(AutomaticUpdateRequestCoroutine(repo, argument))
        }

        10 -> {
            val binding = p1 as NavigatorBinding
            // The ItemLabel wraps the raw argument text.
            binding.clipboard.add(ItemLabel(text = argument))
        }

        11 -> {
            val binding = p1 as NavigatorBinding
            // Failures such as no activity handling the view intent are caught and dropped, so
            // this branch returns Unit either way.
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(argument))
                binding.context.startActivity(intent)
            }
            Unit
        }

        // These kinds ignore p1 and return argument unchanged.
        1, 2, 3, 4 -> argument

        7 -> {
            val messageBuilder = p1 as MessageBuilder
            messageBuilder.setText(argument)
            // The value of setFlags is the function result.
            messageBuilder.setFlags(5)
        }

        else -> {
            val availability = p1 as CustomDriveAvailability
            // Returns false for any availability that is not Available, and for an Available whose
            // value differs from argument.
            availability is Available && availability.value == argument
        }
    }
}
