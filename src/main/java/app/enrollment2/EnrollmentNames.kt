package app.enrollment2

/** The enrollment-status action under the name the car state view model's Koin definition resolves it by. */
typealias EnrollmentStatusAction = Battery

/** The service partner banner's store under the name the car state view model's Koin definition resolves it by. */
typealias EnrollmentCodeAction = CarStatusRepository
