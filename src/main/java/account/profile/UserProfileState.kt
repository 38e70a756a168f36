/*
 * Holds the profile settings screen's immutable state: progress flags, dialog and bottom-sheet
 * visibility, the user's profile text fields, contact-channel state and an error. Callers build a
 * new state rather than mutating one. Three computed properties expose fields under the names the
 * screen reads. A static copy lets Java callers change selected properties, with a bitmask
 * choosing which ones keep their current values.
 */
package account.profile

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * As a data class, equals and copy cover all eighteen constructor properties.
 * collectContactChannel reads contactChannelState through the view model's state to skip a channel
 * that is already current. A null here or in a text field simply carries no value, since nothing
 * in this class checks them.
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
{
    /** The contact channels' state under the name the profile screen reads it by ([contactChannelState]). */
    val contactChannel: ContactChannelState? get() = contactChannelState

    /** Whether the missing-phone dialog shows ([addUserPhoneDialogVisible]). */
    val showUserPhoneDialog: Boolean get() = addUserPhoneDialogVisible

    /** Whether the delete-user question shows ([isDeleteUserConfirmationVisible]). */
    val showDeleteUserConfirmation: Boolean get() = isDeleteUserConfirmationVisible

    // Each mask bit matches a constructor property in declaration order, from 1 for
    // isDeleteUserConfirmationVisible up to 131072 for error. For example, mask 2 keeps only
    // isLoading and takes every other property from the arguments. Mask 262142, which is every bit
    // except 1, takes only isDeleteUserConfirmationVisible from its argument. Mask 0 replaces
    // every property, and bits above 131072 have no effect.
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: UserProfileState, isDeleteUserConfirmationVisible: Boolean, isLoading: Boolean, isRefreshing: Boolean, isSigningOut: Boolean, username: String?, nickname: String?, email: String?, phone: String?, birthday: String?, country: String?, preferredContact: String?, contactLanguage: String?, profilePictureUrl: String?, showBottomSheet: Boolean, hideBottomSheet: Boolean, addUserPhoneDialogVisible: Boolean, contactChannelState: ContactChannelState?, error: ErrorInfo?, mask: Int): UserProfileState = state.copy(
            isDeleteUserConfirmationVisible = if ((mask and 1) != 0) state.isDeleteUserConfirmationVisible else isDeleteUserConfirmationVisible,
            isLoading = if ((mask and 2) != 0) state.isLoading else isLoading,
            isRefreshing = if ((mask and 4) != 0) state.isRefreshing else isRefreshing,
            isSigningOut = if ((mask and 8) != 0) state.isSigningOut else isSigningOut,
            username = if ((mask and 16) != 0) state.username else username,
            nickname = if ((mask and 32) != 0) state.nickname else nickname,
            email = if ((mask and 64) != 0) state.email else email,
            phone = if ((mask and 128) != 0) state.phone else phone,
            birthday = if ((mask and 256) != 0) state.birthday else birthday,
            country = if ((mask and 512) != 0) state.country else country,
            preferredContact = if ((mask and 1024) != 0) state.preferredContact else preferredContact,
            contactLanguage = if ((mask and 2048) != 0) state.contactLanguage else contactLanguage,
            profilePictureUrl = if ((mask and 4096) != 0) state.profilePictureUrl else profilePictureUrl,
            showBottomSheet = if ((mask and 8192) != 0) state.showBottomSheet else showBottomSheet,
            hideBottomSheet = if ((mask and 16384) != 0) state.hideBottomSheet else hideBottomSheet,
            addUserPhoneDialogVisible = if ((mask and 32768) != 0) state.addUserPhoneDialogVisible else addUserPhoneDialogVisible,
            contactChannelState = if ((mask and 65536) != 0) state.contactChannelState else contactChannelState,
            error = if ((mask and 131072) != 0) state.error else error,
        )
    }
}
