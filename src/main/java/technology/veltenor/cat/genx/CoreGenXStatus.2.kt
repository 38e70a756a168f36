package technology.veltenor.cat.genx

/**
 * Converts a raw status code from the native core into its named CoreGenXStatus. Every Int maps to
 * some status, so this never throws and never returns null.
 */
internal val Int.coreGenXStatus: CoreGenXStatus
    get() {
        // Branches are tested top to bottom. If two constants ever shared a raw value, the earlier
        // one would win and the later branch could never be reached.
        return when (this) {
            // A constant added to CoreGenXStatus but not listed here comes back as the "Unknown"
            // fallback instead of itself, so new codes need a branch here too.
            CoreGenXStatus.success.rawValue -> CoreGenXStatus.success
            CoreGenXStatus.badContext.rawValue -> CoreGenXStatus.badContext
            CoreGenXStatus.badAlloc.rawValue -> CoreGenXStatus.badAlloc
            CoreGenXStatus.internal.rawValue -> CoreGenXStatus.internal
            CoreGenXStatus.wrongMessageType.rawValue -> CoreGenXStatus.wrongMessageType
            CoreGenXStatus.wrongChannel.rawValue -> CoreGenXStatus.wrongChannel
            CoreGenXStatus.badMAC.rawValue -> CoreGenXStatus.badMAC
            CoreGenXStatus.decryptionFailure.rawValue -> CoreGenXStatus.decryptionFailure
            CoreGenXStatus.encryptionFailure.rawValue -> CoreGenXStatus.encryptionFailure
            CoreGenXStatus.badHeader.rawValue -> CoreGenXStatus.badHeader
            CoreGenXStatus.badMessageVariant.rawValue -> CoreGenXStatus.badMessageVariant
            CoreGenXStatus.badFrameCounter.rawValue -> CoreGenXStatus.badFrameCounter
            CoreGenXStatus.badClient.rawValue -> CoreGenXStatus.badClient
            CoreGenXStatus.badConnection.rawValue -> CoreGenXStatus.badConnection
            CoreGenXStatus.sendFailed.rawValue -> CoreGenXStatus.sendFailed
            CoreGenXStatus.connectFailed.rawValue -> CoreGenXStatus.connectFailed
            CoreGenXStatus.badAuthState.rawValue -> CoreGenXStatus.badAuthState
            CoreGenXStatus.badSession.rawValue -> CoreGenXStatus.badSession
            CoreGenXStatus.badNonce.rawValue -> CoreGenXStatus.badNonce
            CoreGenXStatus.badAuthCode.rawValue -> CoreGenXStatus.badAuthCode
            CoreGenXStatus.badMessageSize.rawValue -> CoreGenXStatus.badMessageSize
            CoreGenXStatus.badSignature.rawValue -> CoreGenXStatus.badSignature
            CoreGenXStatus.badDestination.rawValue -> CoreGenXStatus.badDestination
            CoreGenXStatus.badMessageId.rawValue -> CoreGenXStatus.badMessageId
            CoreGenXStatus.authenticationFailed.rawValue -> CoreGenXStatus.authenticationFailed
            CoreGenXStatus.keyUpdateFailed.rawValue -> CoreGenXStatus.keyUpdateFailed
            CoreGenXStatus.badConnectionState.rawValue -> CoreGenXStatus.badConnectionState
            CoreGenXStatus.cryptoOperationFailed.rawValue -> CoreGenXStatus.cryptoOperationFailed
            CoreGenXStatus.fcFrameDataTooSmall.rawValue -> CoreGenXStatus.fcFrameDataTooSmall
            CoreGenXStatus.fcFrameDataTooLarge.rawValue -> CoreGenXStatus.fcFrameDataTooLarge
            CoreGenXStatus.amFrameDataTooSmall.rawValue -> CoreGenXStatus.amFrameDataTooSmall
            CoreGenXStatus.amFrameDataTooLarge.rawValue -> CoreGenXStatus.amFrameDataTooLarge
            CoreGenXStatus.d1MessageTimedOut.rawValue -> CoreGenXStatus.d1MessageTimedOut
            CoreGenXStatus.d2MessageTimedOut.rawValue -> CoreGenXStatus.d2MessageTimedOut
            CoreGenXStatus.d3MessageTimedOut.rawValue -> CoreGenXStatus.d3MessageTimedOut
            CoreGenXStatus.d4MessageTimedOut.rawValue -> CoreGenXStatus.d4MessageTimedOut
            CoreGenXStatus.m1MessageTimedOut.rawValue -> CoreGenXStatus.m1MessageTimedOut
            CoreGenXStatus.m2MessageTimedOut.rawValue -> CoreGenXStatus.m2MessageTimedOut
            CoreGenXStatus.badSchedulingHandler.rawValue -> CoreGenXStatus.badSchedulingHandler
            CoreGenXStatus.attPayloadSizeInvalid.rawValue -> CoreGenXStatus.attPayloadSizeInvalid
            CoreGenXStatus.requiredPermissionsMissing.rawValue -> CoreGenXStatus.requiredPermissionsMissing
            CoreGenXStatus.clientDisabled.rawValue -> CoreGenXStatus.clientDisabled
            CoreGenXStatus.unbalancedStopCall.rawValue -> CoreGenXStatus.unbalancedStopCall
            CoreGenXStatus.lamResponseTimeout.rawValue -> CoreGenXStatus.lamResponseTimeout
            CoreGenXStatus.clientScanFailed.rawValue -> CoreGenXStatus.clientScanFailed
            CoreGenXStatus.serviceDiscoveryDataTooSmall.rawValue ->
                CoreGenXStatus.serviceDiscoveryDataTooSmall
            CoreGenXStatus.serviceDiscoveryInvalidData.rawValue ->
                CoreGenXStatus.serviceDiscoveryInvalidData
            CoreGenXStatus.serviceDiscoveryTimeOut.rawValue ->
                CoreGenXStatus.serviceDiscoveryTimeOut
            CoreGenXStatus.badMapping.rawValue -> CoreGenXStatus.badMapping
            CoreGenXStatus.qpM2TimeOut.rawValue -> CoreGenXStatus.qpM2TimeOut
            CoreGenXStatus.badSequenceNumber.rawValue -> CoreGenXStatus.badSequenceNumber
            CoreGenXStatus.badPriority.rawValue -> CoreGenXStatus.badPriority
            CoreGenXStatus.maximumSequenceSizeExceeded.rawValue ->
                CoreGenXStatus.maximumSequenceSizeExceeded
            CoreGenXStatus.unknownClient.rawValue -> CoreGenXStatus.unknownClient
            CoreGenXStatus.lamTimeout.rawValue -> CoreGenXStatus.lamTimeout
            CoreGenXStatus.qpM1TimeOut.rawValue -> CoreGenXStatus.qpM1TimeOut
            CoreGenXStatus.qpM1SHAMismatch.rawValue -> CoreGenXStatus.qpM1SHAMismatch
            CoreGenXStatus.advertisementFailed.rawValue -> CoreGenXStatus.advertisementFailed
            CoreGenXStatus.cantSendOnKeyExchange.rawValue -> CoreGenXStatus.cantSendOnKeyExchange
            CoreGenXStatus.badMessageData.rawValue -> CoreGenXStatus.badMessageData
            CoreGenXStatus.keyExchangeCanceled.rawValue -> CoreGenXStatus.keyExchangeCanceled
            CoreGenXStatus.qpM3TimeOut.rawValue -> CoreGenXStatus.qpM3TimeOut
            CoreGenXStatus.keyExchangeIsAlreadyGoingOn.rawValue ->
                CoreGenXStatus.keyExchangeIsAlreadyGoingOn
            CoreGenXStatus.aRegularConnectionIsAlreadyGoingOn.rawValue ->
                CoreGenXStatus.aRegularConnectionIsAlreadyGoingOn
            CoreGenXStatus.accessoryControlRegularConnectionRequired.rawValue ->
                CoreGenXStatus.accessoryControlRegularConnectionRequired
            CoreGenXStatus.mustBeInKeyExchange.rawValue -> CoreGenXStatus.mustBeInKeyExchange
            CoreGenXStatus.badChannel.rawValue -> CoreGenXStatus.badChannel
            CoreGenXStatus.bufferNotLargeEnough.rawValue -> CoreGenXStatus.bufferNotLargeEnough
            CoreGenXStatus.needToStartFirst.rawValue -> CoreGenXStatus.needToStartFirst
            CoreGenXStatus.notFound.rawValue -> CoreGenXStatus.notFound
            CoreGenXStatus.vehicleNotInPairingActive.rawValue -> CoreGenXStatus.vehicleNotInPairingActive
            CoreGenXStatus.connectFailedAndPairingIsInvalid.rawValue ->
                CoreGenXStatus.connectFailedAndPairingIsInvalid
            else -> {
                // An unmatched code keeps its raw value so callers can still log or compare it.
                // Each call builds a fresh instance, so compare fallback results by rawValue, not
                // by reference.
                CoreGenXStatus(
                    coreDescription = "Unknown",
                    rawValue = this,
                )
            }
        }
    }
