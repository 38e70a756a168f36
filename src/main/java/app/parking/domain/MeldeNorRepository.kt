package app.parking.domain

/**
 * The card-status producer's dependency (CollectCardStatus.flow, which ParkingPaymentViewModel holds as its
 * zoneRepository). No caller reads a member of it: it is only held, so it carries none.
 */
class MeldeNorRepository
