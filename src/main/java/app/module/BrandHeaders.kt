/*
 * Adds the brand, platform, language, time zone and device headers to each outgoing request
 * builder. The locale and time zone are read afresh on every call, so a change shows up on the
 * next request. JalteVelFactory builds a JalteVel from a resolved OverviewService.
 */
package app.module

import android.os.Build
import app.registry.ServiceLocator
import app.jaltevel.JalteVel
import coupons.presentation.ActionRouter
import app.registry.ScopeResolver
import overview.OverviewService
import java.time.ZoneId
import okhttp3.Request
import java.util.Locale

internal class BrandHeaders(
    private val provider: () -> Locale,
) : (Request.Builder) -> Unit {
    private val brand = "acme"
    override fun invoke(headers: Request.Builder): Unit = headers.run {
        c("Content-Type", "application/json")
        c("Accept-Language", provider().toLanguageTag())
        c("X-Brand", brand)
        c("X-Platform", "android")
        c("X-Device-Timezone", ZoneId.systemDefault().id)
        c("X-Sdk-Version", "4.4.3-(2024.4.14)")
        c("X-Use-BffError-V2", "true")
        // Falls back to the manufacturer when the brand string is blank.
        c("X-Device-Manufacturer", Build.BRAND.takeIf(String::isNotBlank) ?: Build.MANUFACTURER)
        c("X-Device-Name", Build.MODEL)
        // Release builds report the codename "REL", so they send the release string; preview
        // builds send their codename.
        c("X-Device-OS-Name", Build.VERSION.CODENAME.takeIf { it != "REL" } ?: Build.VERSION.RELEASE)
        c("X-Device-OS-Version", Build.VERSION.SDK_INT.toString())
    }
}

internal class JalteVelFactory(
    private val id: String,
    private val router: ActionRouter,
) : (ServiceLocator) -> JalteVel {
    override fun invoke(serviceLocator: ServiceLocator): JalteVel {
        val overviewService = (serviceLocator as ScopeResolver).resolve(OverviewService::class) as OverviewService
        return JalteVel(id, overviewService::getOverview, router)
    }
}
