package app.biometric.spin

/**
 * SpinRotation's last step names the S-PIN reset notifier by the name R8 gave it: once the new S-PIN is
 * committed and the caches are cleared, the reset notifier runs its handlers and tells its observers (the
 * biometric prompt reads its setup again, since the S-PIN it keeps is the old one).
 * Assumption: the notifier SpinRotation holds is [SpinResetter] (the one reset notifier of the S-PIN flow).
 */
typealias ParkingManeuverDirectionSideStatus = SpinResetter

/** Runs the reset handlers, then notifies the observers ([SpinResetter.reset]). */
suspend fun SpinResetter.dispatch() = reset()
