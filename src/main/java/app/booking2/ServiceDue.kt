package app.booking2

/** Whether the service dashboard shows the service as due or as overdue. */
class ServiceDue(private val overdue: Boolean) {
    fun isOverdue(): Boolean = overdue
}
