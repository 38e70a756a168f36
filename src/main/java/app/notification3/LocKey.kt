/*
 * NotificationText variant given as a resource name plus a list of arguments of any type.
 */
package app.notification3


data class LocKey(val resName: String, val args: List<Any>) : NotificationText() {
}
