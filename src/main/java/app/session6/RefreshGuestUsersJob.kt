/*
 * Refreshes GuestUsersState from the favourite repository flow, folding each emission into the
 * list, error and refreshing flag; isLoading is never changed here.
 */
package app.session6

import app.action3.FlowHelper

class RefreshGuestUsersJob(
    private val viewModel: RouteListViewModel,
) {
    suspend fun run() {
        // Set before collecting so the refresh shows while the first emission is pending.
        viewModel.setState {
            requireState<GuestUsersState>().copy(
                isRefreshing = true,
            )
        }
        viewModel.favouriteRepository.toFlow().collect { state ->
            viewModel.setState {
                when (state) {
                    is IsInitialized -> {
                        requireState<GuestUsersState>().copy(
                            isRefreshing = true,
                            error = null,
                        )
                    }

                    is IsSuccess -> {
                        requireState<GuestUsersState>().copy(
                            isRefreshing = false,
                            guestUsers = state.data.users.filter { it.isOwner == false }.map {
                                GuestUser(
                                    id = it.userId.orEmpty(),
                                    nickname = it.nickname.orEmpty(),
                                    fullName = it.login.orEmpty(),
                                    profilePictureUrl = it.profileImage?.url,
                                    isActive = it.isAccessValid ?: false,
                                    vehicleUser = it,
                                )
                            },
                            error = null,
                        )
                    }

                    is IsError -> {
                        // An error drops the list entirely, so both derived lists become null.
                        requireState<GuestUsersState>().copy(
                            isRefreshing = false,
                            guestUsers = null,
                            error = GenericError,
                        )
                    }
                }
            }
        }
        // Ends refreshing once the flow completes, even if it never emitted a success or error.
        viewModel.setState {
            requireState<GuestUsersState>().copy(
                isRefreshing = false,
            )
        }
    }
}
