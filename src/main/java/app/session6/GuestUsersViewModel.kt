/*
 * Drives an AvailabilityState. At construction it loads whether guest management is available and
 * the user's role, and separately collects its own readState through a TransformCollector. The
 * count text comes from onGuestUsersCountResult, which turns a LoadableData into a plural string
 * or a dash and stores it in the state. The two open methods only invoke the injected navigation
 * objects.
 */
package app.session6

import app.account2.UserNameFetcher
import app.account2.UserProfileFetcher
import app.R
import app.action3.FlowHelper
import app.flow3.LoadableData
import app.resources.StringResource
import app.climate4.EffectCollector2
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.search.GuestUsersCountValidator
import app.search.GuestUsersNavigation
import app.search.PrimaryUserNavigation
import app.state5.BaseViewModel
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.capability.hasCapability
import flow.TransformCollector

class GuestUsersViewModel(
    private val userRepository: UserProfileFetcher,
    private val userMetadataRepository: UserNameFetcher,
    private val getGuestUsersCountUseCase: GuestUsersCountValidator,
    private val getGuestLimitUseCase: PrimaryUserNavigation,
    private val guestUserActionsFactory: GuestUsersNavigation,
    private val stringProvider: StringResource,
) : BaseViewModel<AvailabilityState>(initialState = AvailabilityState()) {
    /**
     * Starts the feature load and the collection of readState as two separate runAction calls.
     */
    init {
        runAction {
            loadGuestUsersFeature()
        }
        runAction {
            readState.collect(TransformCollector(EffectCollector2(this@GuestUsersViewModel, 26), 21))
        }
    }

    private suspend fun loadGuestUsersFeature() {
        // A failed profile fetch hides the feature and clears any role, leaving no error in the
        // state.
        when (val userProfile = userRepository.fetchProfile()) {
            is ErrorResult -> {
                setState {
                    copy(
                        isAvailable = false,
                        userRole = null,
                    )
                }
            }

            is SuccessResult<*> -> {
                // Maps the vehicle access role to the user's role in guest management.
                val userRole = when ((userProfile.value as DeliveredVehicle).state.ordinal) {
                    0, 5 -> UserRole.Primary
                    3 -> UserRole.Guest
                    else -> null
                }
                // Availability depends only on the GuestUserManagement capability of fetchName's
                // result, so a user whose role maps to null can still see the feature as
                // available.
                val used = userMetadataRepository.fetchName()
                val available = used.hasCapability(CapabilityId.GuestUserManagement)
                // Only isAvailable and userRole change; a count already set by
                // onGuestUsersCountResult is kept.
                setState {
                    copy(
                        isAvailable = available,
                        userRole = userRole,
                    )
                }
            }
        }
    }

    /** The guest users count's results (GuestUsersCountValidator's flow), collected for a primary user (EffectCollector2 26). */
    fun guestUsersCount() = FlowHelper.asFlow(getGuestUsersCountUseCase)

    /** The row's count: "Shared with n people" once loaded; loading, an error or no result show a dash. */
    fun onGuestUsersCountResult(result: LoadableData<*>?) {
        // Example: a SuccessResult holding 3 picks the plural form for 3; a null result fails the
        // is check and takes the dash.
        val count = if (result is SuccessResult<*>) stringProvider.getQuantityString(R.plurals.guest_users_shared_count, result.value as Int)
            else stringProvider.getString(R.string.dash_placeholder)
        setState { copy(guestUsersCount = count) }
    }

    /** Opens the list of the vehicle's guest users. */
    fun onOpenGuestUsers() {
        guestUserActionsFactory.invoke()
    }

    /** Opens the primary user's detail screen. */
    fun onOpenPrimaryUser() {
        getGuestLimitUseCase.invoke()
    }
}
