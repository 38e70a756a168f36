package technology.veltenor.cat.genx

/**
 * Status code paired with its display name; rawValue is the integer passed to native code, so each
 * value must stay fixed and unique.
 */
data class CoreGenXStatus(
    val name: String,
    val rawValue: Int
) {
    /**
     * Predefined statuses numbered 0 through 71 with no gaps; a new entry takes the next free
     * number rather than reusing or shifting one, since callers compare by rawValue.
     */
    companion object {
        /**
         * Zero is the only success value; every other code is a failure.
         */
        val success = CoreGenXStatus("Success", 0);
        val badContext = CoreGenXStatus("BadContext", 1);
        val badAlloc = CoreGenXStatus("BadAlloc", 2);
        /**
         * Backticks are needed because internal is a Kotlin keyword.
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
        /**
         * The timeout codes from 32 to 37 are consecutive, one per message kind, ordered D1 to D4
         * and then M1 and M2.
         */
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
         * The QP timeouts are not contiguous: M2 is 49, M1 is 55 and M3 is 61, so no range check
         * over them holds.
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
         * Being a data class, two instances with the same name and rawValue are equal, so a status
         * built elsewhere from a raw code matches these constants only when its name string is
         * identical too.
         */
        val connectFailedAndPairingIsInvalid = CoreGenXStatus("ConnectFailedAndPairingIsInvalid", 71);
    }
}
