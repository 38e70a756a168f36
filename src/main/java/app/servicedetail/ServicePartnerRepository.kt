package app.servicedetail

/**
 * The source of the user's service partners that the booking flow is built over
 * (BookingFlowFactory takes it; Koin passes the ServiceDataSource it registers).
 */
interface ServicePartnerRepository
