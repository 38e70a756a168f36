/*
 * Writes state.currentPage into source only when the value read through source.e.c differs,
 * skipping redundant writes.
 */
package app.quadaria

import app.onboarding3.OnboardingState
import compose.saver.B_2
import compose.saver.E_2
import u0.b0_2

suspend fun syncProfile(source: B_2, state: OnboardingState) {
    if ((source.e.c as b0_2).e() != state.currentPage) {
        B_2.g(source as E_2, state.currentPage)
    }
}
