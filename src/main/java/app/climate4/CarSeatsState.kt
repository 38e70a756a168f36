package app.climate4

import app.state5.Listener
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

data class CarSeatsState(
    val leftSeat: SeatType,
    val rightSeat: SeatType,
    val leftRearSeat: SeatType?,
    val rightRearSeat: SeatType?,
    val steeringWheel: OpeningHoursMap,
    val isSaveAvailable: Boolean,
    val isDemoMode: Boolean,
    val seatAnimationDuration: Duration,
    val areBackSeatsAvailable: Boolean
) : Listener {
    /**
     * Java's form: the seats' animation duration in milliseconds (Java cannot pass a [Duration]; the primary
     * constructor is hidden from it).
     */
    constructor(
        leftSeat: SeatType,
        rightSeat: SeatType,
        leftRearSeat: SeatType?,
        rightRearSeat: SeatType?,
        steeringWheel: OpeningHoursMap,
        isSaveAvailable: Boolean,
        isDemoMode: Boolean,
        seatAnimationDurationMillis: Long?,
        areBackSeatsAvailable: Boolean,
    ) : this(
        leftSeat, rightSeat, leftRearSeat, rightRearSeat, steeringWheel, isSaveAvailable, isDemoMode,
        (seatAnimationDurationMillis ?: 0L).milliseconds, areBackSeatsAvailable,
    )

    /**
     * Front seat positions are computed once at construction from this and the side's value.
     */
    val leftSeatPosition: Int =
        setSchedule(
            this,
            leftSeat,
            OpeningHoursMap.Left
        )
    val rightSeatPosition: Int =
        setSchedule(
            this,
            rightSeat,
            OpeningHoursMap.Right
        )

    /**
     * A missing rear seat is treated as SeatType.Disabled; the flag is false for the left side and
     * true for the right.
     */
    val leftRearSeatPosition: Int =
        getTimeRemaining(
            this,
            leftRearSeat ?: SeatType.Disabled,
            false
        )
    val rightRearSeatPosition: Int =
        getTimeRemaining(
            this,
            rightRearSeat ?: SeatType.Disabled,
            true
        )

    /**
     * The derived position values are left out; only the constructor values are listed.
     */
    override fun toString(): String =
        "State(leftSeat=$leftSeat, rightSeat=$rightSeat, leftRearSeat=$leftRearSeat, " +
            "rightRearSeat=$rightRearSeat, steeringWheel=$steeringWheel, isSaveAvailable=$isSaveAvailable, " +
            "isDemoMode=$isDemoMode, seatAnimationDuration=$seatAnimationDuration, " +
            "areBackSeatsAvailable=$areBackSeatsAvailable)"
}

/** A front seat's position value: the seat's icon for its state and the steering wheel side (SeatMapUtils). */
private fun setSchedule(state: CarSeatsState, seat: SeatType, side: OpeningHoursMap): Int =
    state.seatIconRes(seat, side)

/** A rear seat's position value: the seat's background for its state and the side flag (SeatMapUtils). */
private fun getTimeRemaining(state: CarSeatsState, seat: SeatType, isRight: Boolean): Int =
    state.seatBackgroundRes(seat, isRight)
