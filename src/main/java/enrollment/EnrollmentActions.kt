package enrollment

/** The enrollment-status action under the name the enrollment actions' Koin definitions build it by. */
typealias Battery = app.enrollment2.Battery
