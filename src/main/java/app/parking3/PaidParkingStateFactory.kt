package app.parking3

// The Java class under a second name, so the call below reaches its constructor and not the
// function of the same name.
private typealias JavaPaidParkingState = PaidParkingState

/** Kotlin callers name the Java constructor's one argument: the pay-to-park toggle's selection. */
fun PaidParkingState(isSelected: Boolean): PaidParkingState = JavaPaidParkingState(isSelected)
