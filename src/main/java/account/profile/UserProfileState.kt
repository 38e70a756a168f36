package account.profile

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Holds the profile screen's data; every profile field is nullable, so an absent value must be
 * handled by the screen rather than assumed present.
 */
data class UserProfileState(
    val isDeleteUserConfirmationVisible: Boolean,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isSigningOut: Boolean,
    val username: String?,
    val nickname: String?,
    val email: String?,
    val phone: String?,
    val birthday: String?,
    val country: String?,
    val preferredContact: String?,
    val contactLanguage: String?,
    val profilePictureUrl: String?,
    val showBottomSheet: Boolean,
    val hideBottomSheet: Boolean,
    val addUserPhoneDialogVisible: Boolean,
    val contactChannelState: ContactChannelState?,
    val error: ErrorInfo?
): Listener
