/*
 * Holds a set of named integer status codes and turns raw integers back into those named values.
 * The companion object creates one shared instance for each known code, numbered 0 through 71 with
 * no gaps. The Int extension at the bottom compares a raw code against each of those instances and
 * returns the one that matches. A code that matches none is still accepted: it becomes a new
 * status named Unknown that keeps the original number, so the value is not lost. The companion
 * list and the when branches are separate hand-written lists and must be changed together.
 */
package technology.veltenor.cat.genx



/**
 * Because this is a data class, equals, hashCode and toString are built from both properties. So
 * CoreGenXStatus("Success", 0) created elsewhere equals success, and toString prints
 * CoreGenXStatus(name=Success, rawValue=0). The constructor is public, so nothing stops a caller
 * from pairing a name and rawValue that disagree with the companion list.
 */
data class CoreGenXStatus(
    val name: String,
    val rawValue: Int
) {
    /**
     * Each constant is created once, when the companion initializes, and the Int lookup hands back
     * these same objects. Known codes therefore compare equal both by value and by identity.
     * rawValue must stay unique across entries: a repeated number would make the lookup return
     * whichever entry appears first in its when.
     */
    companion object {
        /**
         * Code 0 is the first branch of the lookup, so 0.coreGenXStatus returns this instance
         * after a single comparison.
         */
        val success = CoreGenXStatus("Success", 0);
        val badContext = CoreGenXStatus("BadContext", 1);
        val badAlloc = CoreGenXStatus("BadAlloc", 2);
        /**
         * internal is a Kotlin modifier keyword, so the declaration wraps it in backticks. Uses
         * such as CoreGenXStatus.internal in the lookup below compile without them.
         */
        val `internal` = CoreGenXStatus("Internal", 3);
        val wrongMessageType = CoreGenXStatus("WrongMessageType", 4);
        val wrongChannel = CoreGenXStatus("WrongChannel", 5);
        val badMAC = CoreGenXStatus("BadMAC", 6);
        val decryptionFailure = CoreGenXStatus("DecryptionFailure", 7);
        val encryptionFailure = CoreGenXStatus("EncryptionFailure", 8);
        val badHeader = CoreGenXStatus("BadHeader", 9);
        val badMessageVariant = CoreGenXStatus("BadMessageVariant", 10);
        val badFrameCounter = CoreGenXStatus("BadFrameCounter", 11);
        val badClient = CoreGenXStatus("BadClient", 12);
        val badConnection = CoreGenXStatus("BadConnection", 13);
        val sendFailed = CoreGenXStatus("SendFailed", 14);
        val connectFailed = CoreGenXStatus("ConnectFailed", 15);
        val badAuthState = CoreGenXStatus("BadAuthState", 16);
        val badSession = CoreGenXStatus("BadSession", 17);
        val badNonce = CoreGenXStatus("BadNonce", 18);
        val badAuthCode = CoreGenXStatus("BadAuthCode", 19);
        val badMessageSize = CoreGenXStatus("BadMessageSize", 20);
        val badSignature = CoreGenXStatus("BadSignature", 21);
        val badDestination = CoreGenXStatus("BadDestination", 22);
        val badMessageId = CoreGenXStatus("BadMessageId", 23);
        val authenticationFailed = CoreGenXStatus("AuthenticationFailed", 24);
        val keyUpdateFailed = CoreGenXStatus("KeyUpdateFailed", 25);
        val badConnectionState = CoreGenXStatus("BadConnectionState", 26);
        val cryptoOperationFailed = CoreGenXStatus("CryptoOperationFailed", 27);
        val fcFrameDataTooSmall = CoreGenXStatus("FCFrameDataTooSmall", 28);
        val fcFrameDataTooLarge = CoreGenXStatus("FCFrameDataTooLarge", 29);
        val amFrameDataTooSmall = CoreGenXStatus("AMFrameDataTooSmall", 30);
        val amFrameDataTooLarge = CoreGenXStatus("AMFrameDataTooLarge", 31);
        val d1MessageTimedOut = CoreGenXStatus("D1MessageTimedOut", 32);
        val d2MessageTimedOut = CoreGenXStatus("D2MessageTimedOut", 33);
        val d3MessageTimedOut = CoreGenXStatus("D3MessageTimedOut", 34);
        val d4MessageTimedOut = CoreGenXStatus("D4MessageTimedOut", 35);
        val m1MessageTimedOut = CoreGenXStatus("M1MessageTimedOut", 36);
        val m2MessageTimedOut = CoreGenXStatus("M2MessageTimedOut", 37);
        val badSchedulingHandler = CoreGenXStatus("BadSchedulingHandler", 38);
        val attPayloadSizeInvalid = CoreGenXStatus("ATTPayloadSizeInvalid", 39);
        val requiredPermissionsMissing = CoreGenXStatus("RequiredPermissionsMissing", 40);
        val clientDisabled = CoreGenXStatus("ClientDisabled", 41);
        val unbalancedStopCall = CoreGenXStatus("UnbalancedStopCall", 42);
        val lamResponseTimeout = CoreGenXStatus("LAMResponseTimeout", 43);
        val clientScanFailed = CoreGenXStatus("ClientScanFailed", 44);
        val serviceDiscoveryDataTooSmall = CoreGenXStatus("ServiceDiscoveryDataTooSmall", 45);
        val serviceDiscoveryInvalidData = CoreGenXStatus("ServiceDiscoveryInvalidData", 46);
        val serviceDiscoveryTimeOut = CoreGenXStatus("ServiceDiscoveryTimeOut", 47);
        val badMapping = CoreGenXStatus("BadMapping", 48);
        /**
         * qpM2TimeOut is 49 while qpM1TimeOut is 55 and qpM3TimeOut is 61. Codes follow
         * declaration order, not the digit in the name, so a code cannot be worked out from its
         * name.
         */
        val qpM2TimeOut = CoreGenXStatus("QPM2TimeOut", 49);
        val badSequenceNumber = CoreGenXStatus("BadSequenceNumber", 50);
        val badPriority = CoreGenXStatus("BadPriority", 51);
        val maximumSequenceSizeExceeded = CoreGenXStatus("MaximumSequenceSizeExceeded", 52);
        val unknownClient = CoreGenXStatus("UnknownClient", 53);
        val lamTimeout = CoreGenXStatus("LAMTimeout", 54);
        val qpM1TimeOut = CoreGenXStatus("QPM1TimeOut", 55);
        val qpM1SHAMismatch = CoreGenXStatus("QPM1SHAMismatch", 56);
        val advertisementFailed = CoreGenXStatus("AdvertisementFailed", 57);
        val cantSendOnKeyExchange = CoreGenXStatus("CantSendOnKeyExchange", 58);
        val badMessageData = CoreGenXStatus("BadMessageData", 59);
        val keyExchangeCanceled = CoreGenXStatus("KeyExchangeCanceled", 60);
        val qpM3TimeOut = CoreGenXStatus("QPM3TimeOut", 61);
        val keyExchangeIsAlreadyGoingOn = CoreGenXStatus("KeyExchangeIsAlreadyGoingOn", 62);
        val aRegularConnectionIsAlreadyGoingOn = CoreGenXStatus("ARegularConnectionIsAlreadyGoingOn", 63);
        val accessoryControlRegularConnectionRequired = CoreGenXStatus("AccessoryControlRegularConnectionRequired", 64);
        val mustBeInKeyExchange = CoreGenXStatus("MustBeInKeyExchange", 65);
        val badChannel = CoreGenXStatus("BadChannel", 66);
        val bufferNotLargeEnough = CoreGenXStatus("BufferNotLargeEnough", 67);
        val needToStartFirst = CoreGenXStatus("NeedToStartFirst", 68);
        val notFound = CoreGenXStatus("NotFound", 69);
        val vehicleNotInPairingActive = CoreGenXStatus("VehicleNotInPairingActive", 70);
        /**
         * This is the highest known code, 71. A new entry would take 72 and also needs a matching
         * branch in the lookup; without that branch, code 72 comes back as Unknown.
         */
        val connectFailedAndPairingIsInvalid = CoreGenXStatus("ConnectFailedAndPairingIsInvalid", 71);
    }
}

/**
 * Converts a raw integer code into a status object; because it is marked internal, only code in
 * the same module can use it. The getter runs again on every access. For 0 through 71 it returns
 * the shared companion instance; for example, 19.coreGenXStatus is badAuthCode.
 */
internal val Int.coreGenXStatus: CoreGenXStatus
    get() {
        // Branches are tested from top to bottom against each constant's rawValue. Every rawValue
        // is unique, so at most one branch can match, and order affects only how many comparisons
        // run: code 71 needs 72 comparisons before it matches.
        return when (this) {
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
            // Longer names are split across two lines; the split is only formatting, and the
            // branch behaves the same as the one-line branches.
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
                // This fallback catches any value that is not listed, including negative numbers
                // and numbers above 71; for example, 99 yields CoreGenXStatus(name = "Unknown",
                // rawValue = 99). A new object is built on each call. Two such results with the
                // same code are equal by value but are never the same object. They also never
                // equal a companion constant, because no known code reaches this branch.
                CoreGenXStatus(
                    name = "Unknown",
                    rawValue = this,
                )
            }
        }
    }
