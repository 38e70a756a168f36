package ui.loadingcontent

/**
 * A recovery action that an error screen may offer, under the code the backend names it by.
 */
enum class CarStatus(val code: String) {
    Cancel("CANCEL"),
    Retry("RETRY"),
}
