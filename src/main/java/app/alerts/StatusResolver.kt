package app.alerts

import vehiclestate.GearPosition as DrivingDirection
import app.parking.ObstaclePosition
import app.parking.ObstaclePosition.BEHIND_THE_CAR
import app.parking.ObstaclePosition.IN_FRONT_OF_THE_CAR
import app.parking.ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND
import parking.WarningReason

/**
 * Maps different types of [WarningReason], [ObstaclePosition], and various
 * other relevant flags to the corresponding alert status.
 */
object StatusResolver {

    /**
     * Resolves the appropriate alert status based on the provided inputs.
     *
     * @param warningReason The reason for the warning that triggered the alert.
     * @param obstaclePosition The position of the obstacle, relative to the car.
     * @param direction The driving direction during the alert.
     * @param isUserActionRequired A flag indicating whether user action is required.
     * @param isCleared A flag indicating whether the alert has been cleared.
     * @param isSuppressed A flag indicating whether the alert is suppressed.
     * @param isNotApplicable A flag indicating if the alert is not applicable.
     * @return The resolved [ObstructionEvent], or null if none applies.
     */
    fun resolveStatus(
        warningReason: WarningReason?,
        obstaclePosition: ObstaclePosition,
        direction: DrivingDirection,
        isUserActionRequired: Boolean,
        isCleared: Boolean?,
        isSuppressed: Boolean?,
        isNotApplicable: Boolean?
    ): ObstructionEvent? {
        // Order of branches sets precedence: cleared beats user action, which beats any warning
        // reason, which beats a bare obstacle position; suppressed and not applicable only count
        // when nothing above matched.
        val status = when {
            // Handle alert being cleared
            isCleared == true -> AlertCleared

            // Handle scenarios requiring user action
            isUserActionRequired -> KeyOutOfRange()

            // Handle warning reason events, in declaration order of WarningReason
            warningReason != null -> {
                // Maps by ordinal, so reordering or inserting WarningReason constants silently
                // changes which alert is produced; the mapping must be kept in step with the enum.
                when (warningReason.ordinal) {
                    0 -> MalFunction()
                    1 -> FunctionNotAvailableAlert()
                    2 -> DoorsAndFlapsAlert()
                    3 -> TrafficDetectedAlt()
                    4 -> InteractionDetected()
                    5 -> IntrusionVehicleSystem()
                    6 -> TimeoutAlt()
                    7 -> ChargingPlugPluggedAlert()
                    8 -> ReceptionObstructed2()
                    9 -> KeySwitchOperated()
                    10 -> RouteNotTrained2()
                    11 -> GarageDoorOpenWarning()
                    12 -> KeyInsideInterior()
                    13 -> MultipleKeysDetectedAlt()
                    14 -> PPLossPOSOK2()
                    15 -> PPErrorKeyAuthorizer2()
                    16 -> OffRoadActive2()
                    17 -> AirSuspensionHeightNioAlert()
                    18 -> MaxDistanceReached()
                    19 -> ShuntingAreaTooSmall2()
                    20 -> ParkingSpaceTooSmall2()
                    21 -> MaxMovesReachedAlt()
                    22 -> ChargeLevelLowAlert()
                    23 -> TerminationTSKGradientAlt()
                    // Ordinal 24 yields the same event as the user-action branch.
                    24 -> KeyOutOfRange()
                    25 -> {
                        // Only this warning reason uses the obstacle position; all other reasons
                        // ignore it and the direction.
                        val sensorPosition = resolveSensorLocation(obstaclePosition, direction)
                        ObstacleDetected2(sensorPosition)
                    }

                    26 -> TerminationIncreasedDrivingResistanceAlt()
                    27 -> StandbyIncreasedDrivingResistance2()
                    28 -> TerminationEscInterventionAlt()
                    29 -> TerminationByGWSM2()
                    30 -> MultipleKeysDetectedAlt2()
                    31 -> TrailerDetectedAlt()
                    32 -> NoContinuationOfTheJourneyAlt()
                    33 -> CountryNotAllowedAlert()
                    34 -> PrimaryAlertVariantD()
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Obstacle position provided without a warning reason
            obstaclePosition != ObstaclePosition.NOT_PROVIDED -> {
                val sensorPosition = resolveSensorLocation(obstaclePosition, direction)
                ObstacleDetected2(sensorPosition)
            }

            // Handle conditions where the alert is suppressed
            isSuppressed == true -> AlertSuppressed

            // Handle conditions where the alert is not applicable
            isNotApplicable == true -> AlertNotApplicable

            // Handle the default case...
            else -> null
        }

        return status
    }

    /**
     * Translates the obstacle position into a position relative to the driving direction.
     */
    fun resolveSensorLocation(
        obstaclePosition: ObstaclePosition,
        direction: DrivingDirection
    ): ObstaclePosition = when {
        obstaclePosition == IN_FRONT_OF_THE_CAR && direction == DrivingDirection.D -> IN_FRONT_OF_THE_CAR
        obstaclePosition == BEHIND_THE_CAR && direction == DrivingDirection.R -> IN_FRONT_OF_THE_CAR
        obstaclePosition == IN_FRONT_OF_THE_CAR && direction == DrivingDirection.R -> BEHIND_THE_CAR
        obstaclePosition == BEHIND_THE_CAR && direction == DrivingDirection.D -> BEHIND_THE_CAR
        obstaclePosition == IN_FRONT_OF_THE_CAR_AND_BEHIND -> IN_FRONT_OF_THE_CAR_AND_BEHIND
        else -> ObstaclePosition.NOT_PROVIDED
    }
}
