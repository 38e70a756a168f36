/*
 * Builds 4x4 transform matrices, converts them to and from flat 16-float arrays, and derives
 * climate screen states from an existing one. The climate functions return copies made with copy
 * rather than assigning fields. createAirConditioningState builds a base state and passes it
 * through withTargetTemperature. composeTransform and the array converters share the vector order
 * x, y, z, w of Matrix4Value, with the translation held in w.
 */
@file:JvmName("ModelUtils")

package app.screens2

import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.climate4.ClimateScreenState2
import app.climate4.GaugeState
import app.climate4.OperationState
import app.climate4.OperationType
import app.climate4.PowerState
import common.getCapability
import math.Matrix4Value
import math.QuaternionValue
import math.Vector3Value
import math.Vector4Value
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.emitter.AcAction
import resources.StringProvider
import scene.Vec3Value
import shared.normalize
import vehicle.getCapabilityStatus

// Builds translation * rotation * scale.
internal fun composeTransform(
    position: Vector3Value,
    quaternion: QuaternionValue,
    scale: Vector3Value,
): Matrix4Value {
    val translationMatrix = Matrix4Value(
        w = Vector4Value(position, 1.0f),
    )
    // Normalizing first keeps the rotation part free of scaling. With the identity quaternion (0,
    // 0, 0, 1), every off-diagonal term below is 0 and each diagonal term is 1.
    val normalizedRotation = quaternion.normalize()
    val x = normalizedRotation.x
    val y = normalizedRotation.y
    val z = normalizedRotation.z
    val w = normalizedRotation.w
    val rotationMatrix = Matrix4Value(
        x = Vector4Value(
            x = 1f - (2f * (y * y + z * z)),
            y = 2f * (x * y + z * w),
            z = 2f * (x * z - y * w),
        ),
        y = Vector4Value(
            x = 2f * (x * y - z * w),
            y = 1f - (2f * (x * x + z * z)),
            z = 2f * (y * z + x * w),
        ),
        z = Vector4Value(
            x = 2f * (x * z + y * w),
            y = 2f * (y * z - x * w),
            z = 1f - (2f * (x * x + y * y)),
        ),
    )
    val scaleMatrix = Matrix4Value(
        x = Vector4Value(
            x = scale.x,
        ),
        y = Vector4Value(
            y = scale.y,
        ),
        z = Vector4Value(
            z = scale.z,
        ),
    )

    return translationMatrix
        .times(rotationMatrix)
        .times(scaleMatrix)
}

fun ClimateScreenState2.withOperation(
    stringResource: StringProvider,
    operation: AcAction,
): ClimateScreenState2 {
    // Only ordinals 2 and 3 switch to Sending; every other action keeps the current operation
    // state.
    val operationState = when (operation.ordinal) {
        2, 3 -> OperationState.Sending
        else -> this.operationState
    }

    // Ordinals 0, 1 and 4 set a type, while 2, 3 and any other keep the current one, so ordinal 2
    // changes only the state.
    val type = when (operation.ordinal) {
        0 -> OperationType.SendingStart
        1 -> OperationType.SendingStop
        4 -> OperationType.SetTargetTemperature
        else -> operationType
    }

    // Every call sets the same status title and clears the subtitle, whatever the action.
    return copy(
        operationState = operationState,
        operationType = type,
        statusTitle = stringResource.getString(2131886173),
        statusSubtitle = null,
    )
}

fun ClimateScreenState2.withTargetTemperature(
    climateStatus: ClimateStatus?,
    stringResource: StringProvider,
): ClimateScreenState2 {
    // A null status yields a placeholder gauge that is unavailable, with progress 0. It is built
    // fresh, not copied from the current gauge.
    val gauge = if (climateStatus == null) {
        GaugeState(
            label = stringResource.getString(
                2131886457,
            ),
            valueText = stringResource.getRawString(
                2131886431,
            ),
            progress = 0f,
            isAvailable = false,
            isPlaceholder = true,
        )
    } else {
        // The minimum is tested before the maximum, so when both bounds equal the value, the
        // minimum text is shown.
        val isLower =
            climateStatus.value == TemperatureFormatter.minimum(climateStatus)

        val gaugeText = when {
            isLower -> {
                stringResource.getString(2131886218)
            }

            climateStatus.value == TemperatureFormatter.maximum(climateStatus) -> {
                stringResource.getString(2131886217)
            }

            else -> {
                TemperatureFormatter.format(
                    value = climateStatus,
                    stringResource = stringResource,
                )
            }
        }

        // Copying the current gauge carries over any fields not set here.
        this.gauge.copy(
            label = stringResource.getString(
                2131886147,
            ),
            valueText = gaugeText,
            progress = TemperatureFormatter.progress(
                climateStatus,
            ),
            isAvailable = true,
            isPlaceholder = false,
        )
    }

    return copy(
        gauge = gauge,
    )
}

fun Capabilities.createAirConditioningState(
    stringResource: StringProvider,
): ClimateScreenState2 {
    // The state starts Off and Enabled, with status and capability read from the receiver for
    // AirConditioning.
    val baseState = ClimateScreenState2(
        powerState = PowerState.Off,
        operationState = OperationState.Enabled,
        capabilityStatus = getCapabilityStatus(CapabilityId.AirConditioning),
        capability = getCapability(CapabilityId.AirConditioning),
    )

    // The gauge is filled from a fixed 22.0 Celsius value, not from anything in the receiver.
    val preparedState = baseState.withTargetTemperature(
        climateStatus = ClimateStatus(
            value = 22.0,
            unit = TemperatureUnit.Celsius,
        ),
        stringResource = stringResource,
    )

    return preparedState
}

/**
 * Writes vectors x, y, z, w in turn, four components each. The translation that composeTransform
 * stores in w therefore sits at indices 12 to 14, and index 15 holds its 1.
 */
fun Matrix4Value.toFloatArray(): FloatArray =
    floatArrayOf(
        x.x,
        x.y,
        x.z,
        x.w,
        y.x,
        y.y,
        y.z,
        y.w,
        z.x,
        z.y,
        z.z,
        z.w,
        w.x,
        w.y,
        w.z,
        w.w,
    )

/**
 * Reverses toFloatArray, so elements 0 to 3 become x and so on. The array needs at least 16
 * elements or indexing throws ArrayIndexOutOfBoundsException, and any extra elements are ignored.
 */
fun FloatArray.toBindEvent4(): Matrix4Value =
    Matrix4Value(
        Vector4Value(
            x = this[0],
            y = this[1],
            z = this[2],
            w = this[3],
        ),
        Vector4Value(
            x = this[4],
            y = this[5],
            z = this[6],
            w = this[7],
        ),
        Vector4Value(
            x = this[8],
            y = this[9],
            z = this[10],
            w = this[11],
        ),
        Vector4Value(
            x = this[12],
            y = this[12 + 1],
            z = this[12 + 2],
            w = this[12 + 3],
        ),
    )

val Vector3Value.vec3: Vec3Value
    get() = Vec3Value(x = x, y = y, z = z)
