package app.enrollment

/**
 * The marker that an enrollment was started from the vehicle screen: the annotation store holds it while the VIN
 * input screen opens (app.vehicle5.OpenEnrollmentVinInputAction sets it before navigating there).
 */
object EnrollmentStart {
    override fun toString(): String = "EnrollmentStart"
}
