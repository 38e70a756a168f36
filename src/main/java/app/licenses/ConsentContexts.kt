package app.licenses

// What the consent contexts of app.bookinglist are: each pairs the API client with the loader of
// one consents API (vehicle ePrivacy, dealer location access, contact marketing, terms of use,
// third-party offers).

/** The vehicle's ePrivacy consent context. */
interface VehicleLicenses

/** The location access consent context. */
interface DealerLicenses

/** The marketing consent context. */
interface ContactLicenses

/** The terms of use consent context. */
interface InvoiceLicenses

/** The third-party offers consent context. */
interface ReminderLicenses

// The consent view models' dependencies name the same contexts by the names of the licence layer
// (app.di7.ModuleFactories): the ePrivacy context with the account builds the ePrivacy sources,
// the location access context the location access sources, and so on.

/** The vehicle's ePrivacy consent context ([app.bookinglist.VehicleContext]). */
typealias LicenseProvider = VehicleLicenses

/** The location access consent context ([app.bookinglist.DealerContext]). */
typealias Battery = DealerLicenses

/** The marketing consent context ([app.bookinglist.ContactContext]). */
typealias LicenseStore = ContactLicenses

/** The terms of use consent context ([app.bookinglist.InvoiceContext]). */
typealias StoppingReasonStatus = InvoiceLicenses

/** The third-party offers consent context ([app.bookinglist.ReminderContext]). */
typealias SettingsViewModel = ReminderLicenses
