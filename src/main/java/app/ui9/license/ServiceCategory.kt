package app.ui9.license

/**
 * The group a service is listed under on the services profile screen (mobile online services,
 * maps, fuel), derived from the backend's [app.license.ServiceCategory].
 */
enum class ServiceCategory {
    MOBILE,
    MAPS,
    FUEL;

    companion object {
        /**
         * Assumption (in the backend's order): connect services are the mobile services, functions
         * on demand the maps group and infotainment apps the fuel group.
         */
        @JvmStatic
        fun from(category: app.license.ServiceCategory): ServiceCategory =
            when (category) {
                app.license.ServiceCategory.SkodaConnectServices -> MOBILE
                app.license.ServiceCategory.FunctionsOnDemand -> MAPS
                app.license.ServiceCategory.InfotainmentApps -> FUEL
            }
    }
}
