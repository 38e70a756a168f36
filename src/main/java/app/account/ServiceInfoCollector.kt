package app.account

import app.poi.DispatchingCollector

class ServiceInfoCollector(private val owner: ProfileViewModel) {

    suspend fun collect() {
        // Uses the referral code from the state current when collection starts.
        owner.profileMapper.loadProfile(owner.state.referralCode)
            // variant 16 of the shared collector forwards each value to the owner
            .collect(DispatchingCollector(owner, 16))
    }
}
