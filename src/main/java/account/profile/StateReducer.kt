/*
 * Turns UiEvent values from SettingsViewModel flows into new UserProfileState values, with kind
 * choosing the mapping; StateObserver uses kind 0. Kind 0 handles a full profile load: Loading
 * sets isLoading, and SuccessResult maps a ContactSuggestion into display strings. ErrorResult
 * stores an error unless a sign-out is in progress. Any other kind updates only isRefreshing and
 * error. Each emit reads the owner's current state and writes back exactly one copy through
 * setState.
 */
package account.profile

import app.user.ContactSuggestion
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.polling.AndroidResources
import app.ui10.toErrorState
import app.ui10.formatMediumDate
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class StateReducer(
    val owner: SettingsViewModel,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val associatedEvent = value as UiEvent<*>
                val currentState = owner.state as UserProfileState

                val newState = when (associatedEvent) {
                    is Loading -> currentState.copy(isLoading = true)

                    is SuccessResult<*> -> {
                        val result = associatedEvent.value as ContactSuggestion
                        val location = result.dateOfBirth
                        // A null date of birth leaves birthday null.
                        val formattedBirthday = if (location != null) {
                            location.formatMediumDate()
                        } else {
                            null
                        }
                        val source = result.countryCode
                        val countryName = if (source != null) {
                            // An empty language with the country code gives the country's name in
                            // the default locale; for example, FR gives France under an English
                            // default.
                            Locale("", source).getDisplayCountry()
                        } else {
                            null
                        }
                        val selectorState = result.preferredContactChannel

                        // The label is picked by the channel enum's ordinal: 4 uses one string, 11
                        // or 12 share a second, and any other ordinal uses a third. Reordering
                        // that enum therefore changes the label shown.
                        val preferredContact = if (selectorState != null) {
                            val contactChannelCode = selectorState.ordinal
                            val errorEvent = (if (contactChannelCode == 4) {
                                2131888950
                            } else if (contactChannelCode == 11 || contactChannelCode == 12) {
                                2131888951
                            } else {
                                2131888952
                            })
                            (owner.preferences as AndroidResources).getString(errorEvent)
                        } else {
                            null
                        }
                        // A code such as de becomes its display name, German under an English
                        // default; a null code stays null.
                        val locale = result.preferredLanguageCode?.let { Locale(it).displayLanguage }
                        // Fields not named here, such as isSigningOut or error, carry over
                        // unchanged from the current state.
                        currentState.copy(
                            isLoading = false,
                            username = result.name,
                            nickname = result.nickname,
                            email = result.email,
                            phone = result.phoneNumber,
                            birthday = formattedBirthday,
                            country = countryName,
                            preferredContact = preferredContact,
                            contactLanguage = locale,
                            profilePictureUrl = result.profilePictureUrl,
                            contactChannelState = ContactChannelState(
                                email = result.email,
                                phone = result.phoneNumber ?: (owner.preferences as AndroidResources).getString(
                                    2131888949
                                ),
                                contactChannel = result.preferredContactChannel
                            )
                        )
                    }

                    is ErrorResult -> {
                        // During sign-out an error is dropped and the same state object is set
                        // again.
                        if (currentState.isSigningOut) currentState else currentState.copy(
                            isLoading = false,
                            error = associatedEvent.toErrorState(owner.preferences)
                        )
                    }
                }
                owner.setState(newState)
            }

            else -> {
                // Loading sets isRefreshing and any other event clears it; error is replaced every
                // time, so a non-error event wipes a previous error.
                val associatedEvent = value as UiEvent<*>
                val currentState = owner.state as UserProfileState

                owner.setState(
                    currentState.copy(
                        isRefreshing = associatedEvent is Loading,
                        error = (associatedEvent as? ErrorResult)?.let { it.toErrorState(owner.preferences) }
                    )
                )
            }
        }
    }
}
