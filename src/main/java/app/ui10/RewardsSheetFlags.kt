package app.ui10

import app.account.RewardsState

/**
 * The rewards screen's terms sheet shows the loyalty consent once it is loaded: the state's [RewardsState.showLoyaltyConsentSheet]
 * (set with the consent's text by the consent collector), under the name the screen reads.
 */
val RewardsState.isTermsBottomSheetVisible: Boolean
    get() = showLoyaltyConsentSheet

/** Whether the delete-account question is shown, under the name the screen reads. */
val RewardsState.isDeleteAccountConfirmDialogVisible: Boolean
    get() = isShowDeleteAccountConfirmDialogVisible
