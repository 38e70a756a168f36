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
