/*
 * Wraps one discovered BLE device as a GenX Client. Connect, disconnect, channel discovery and
 * writes are posted to a dedicated HandlerThread, where an inner subclass of the Nordic BleManager
 * runs the GATT requests. During service discovery that manager looks for the HANDSHAKE and DATA
 * characteristic pairs in the service named by serviceID. It stores one ChannelConfig per pair
 * found and routes that pair's notifications back in as received data. Results and connection
 * events reach the ClientDelegate only through the Dispatcher, and only while a delegate is set. A
 * daemon timer hands the client back to BluetoothConnectionManager for removal once advertisements
 * stop and the delegate agrees, and close() tears down the manager, the timer and the thread.
 */
package technology.veltenor.cat.genx.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import technology.veltenor.cat.genx.Channel
import java.util.UUID
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import hex.toHexString
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.WriteRequest
import no.nordicsemi.android.ble.observer.ConnectionObserver
import technology.veltenor.cat.genx.Antenna
import technology.veltenor.cat.genx.Client
import technology.veltenor.cat.genx.ClientDelegate
import technology.veltenor.cat.genx.Dispatcher
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.lcclog.logDebug
import technology.veltenor.cat.lcclog.logError
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logVerbose
import technology.veltenor.cat.lcclog.logWarn
import java.io.Closeable
import java.time.Instant
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Maps a characteristic UUID back to its channel: the write UUID and the notify UUID of a pair
 * both give the same channel, and any other UUID gives null. It is the reverse of
 * notifyCharacteristicUUID() and writeCharacteristicUUID() in ChannelConfig.kt, so the three
 * mappings have to change together.
 */
fun UUID.channel(): Channel? = when (this) {
    Bluetooth.dataWriteCharacteristicUUID,
    Bluetooth.dataNotifyCharacteristicUUID -> {
        Channel.DATA
    }
    Bluetooth.handshakeWriteCharacteristicUUID,
    Bluetooth.handshakeNotifyCharacteristicUUID -> {
        Channel.HANDSHAKE
    }
    else -> {
        null
    }
}

/**
 * Turns a BLE request status or disconnect reason into a label followed by the raw number in
 * parentheses. For example, -5 gives "REASON_TIMEOUT(-5)" and 7 gives "STATE UNKNOWN(7)". Every
 * fail and disconnect reason logged in this file goes through it.
 */
val Int.failReasonDescription: String
    get() = when (this) {
        -100 -> {
            "REASON_BLUETOOTH_DISABLED"
        }
        -7 -> {
            "REASON_CANCELLED"
        }
        -6 -> {
            "REASON_VALIDATION"
        }
        -5 -> {
            "REASON_TIMEOUT"
        }
        -4 -> {
            "REASON_REQUEST_FAILED"
        }
        -3 -> {
            "REASON_NULL_ATTRIBUTE"
        }
        -2 -> {
            "REASON_DEVICE_NOT_SUPPORTED"
        }
        -1 -> {
            "REASON_DEVICE_DISCONNECTED"
        }
        else -> {
            "STATE UNKNOWN"
        }
    }.let {
        "$it($this)"
    }

/**
 * Detailed info for logging, use with caution!
 */
@get:SuppressLint("MissingPermission")
val BluetoothDevice.info: String
    get() = "[address = $address, name = $name, uuids = ${uuids?.joinToString()}]"

/**
 * MissingPermission is suppressed for the whole class. Permissions are checked in
 * BluetoothConnectionManager.startScanningForClients before scanning, and clients are only created
 * from scan results. bluetoothConnectRetryCount and bluetoothConnectRetryDelay are handed
 * unchanged to the retry of every connect request.
 */
@SuppressLint("MissingPermission")
class BluetoothClient(
    context: Context,
    val connectionManager: BluetoothConnectionManager,
    override val dispatcher: Dispatcher,
    override val antenna: Antenna,
    internal val serviceID: UUID,
    internal val bluetoothDevice: BluetoothDevice,
    internal val bluetoothConnectRetryCount: Int,
    internal val bluetoothConnectRetryDelay: Int
) : Client, Closeable {

    /**
     * Read from the timer thread, the BLE handler thread and dispatched blocks. Every callback
     * below checks it at call time and skips all delegate work while it is null, including the
     * removal from the connection manager on disconnect.
     */
    override var delegate: ClientDelegate? = null
    /**
     * Volatile because the MTU callback writes it on the BLE handler thread, while
     * maximumATTPayloadSize() reads it on whatever thread calls it.
     */
    @Volatile
    var currentUsableMtu: Int = 23 // set to the negotiated MTU minus 5 once the MTU request completes

    /**
     * Owns the looper on which every Nordic request and callback of this client runs. It is
     * started in init and quit in close().
     */
    private val bleManagerHandlerThread = HandlerThread("BCManagerHandlerThread")

    /**
     * Fair lock guarding lastAdvertisement, which dispatched blocks write and the timer thread
     * reads.
     */
    private val lastAdvertisementLock = ReentrantLock(true)
    /**
     * Starts at construction time, so a client that never sees a later advertisement becomes
     * eligible for removal about 5 seconds after it was created.
     */
    private var lastAdvertisement: Instant = Instant.now()

    private val bleManagerHandler: Handler
    private val bleManager: Manager
    private var advertisementCheckTimer: Timer

    /**
     * The Bluetooth address is also the key under which BluetoothConnectionManager stores this
     * client, so removeClient(identifier) matches on it.
     */
    override val identifier: String
        get() = bluetoothDevice.address

    /**
     * Order matters here: the thread must be started before its looper is read, and the Handler
     * must exist before the Manager is built on it.
     */
    init {
        bleManagerHandlerThread.start()
        bleManagerHandler = Handler(bleManagerHandlerThread.looper)

        bleManager = Manager(context, bleManagerHandler)
        // Connection events from the library are logged and, for three of them, forwarded.
        // Connected and disconnected go to the delegate, a failed connect triggers disconnect(),
        // and the remaining events are only logged.
        bleManager.setConnectionObserver(object : ConnectionObserver {
            override fun onDeviceConnected(device: BluetoothDevice) {
                logInfo("GenX", null) { "connectionObserver.onDeviceConnected(): device = ${device.info}" }
                onDeviceConnected()
            }

            override fun onDeviceConnecting(device: BluetoothDevice) {
                logVerbose("GenX", null) { "connectionObserver.onDeviceConnecting(): device = ${device.info}" }
            }

            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                logInfo("GenX", null) {
                    "connectionObserver.onDeviceDisconnected(): device = ${device.info}, reason = ${
                        reason.failReasonDescription
                    }"
                }
                onDeviceDisconnected()
            }

            override fun onDeviceDisconnecting(device: BluetoothDevice) {
                logVerbose("GenX", null) { "connectionObserver.onDeviceDisconnecting(): device = ${device.info}" }
            }

            override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                logWarn("GenX", null) {
                    "connectionObserver.onDeviceFailedToConnect(): device = ${device.info}, reason = ${
                        reason.failReasonDescription
                    }"
                }
                // A failed connect is answered with disconnect(). If that request fails as well,
                // its fail callback still reports onDeviceDisconnected().
                disconnect()
            }

            override fun onDeviceReady(device: BluetoothDevice) {
                logVerbose("GenX", null) { "connectionObserver.onDeviceReady(): device = ${device.info}" }
            }
        })

        // Removes the client once no advertisement was seen for 5 seconds, if the delegate asks for it
        val timer = Timer("BCAdvertisementCheckTimer", true)
        // Runs every 2500 ms, starting 2500 ms after creation, and compares against a 5000 ms
        // threshold, so removal comes between 5 and 7.5 seconds after the last advertisement. For
        // example, with the last advertisement at t=1 s and checks at 2.5, 5.0 and 7.5 s, only the
        // check at 7.5 s finds it older than 5 s.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                var lastAdv: Instant
                // Copies the timestamp under the lock and compares it outside, so the lock is held
                // only for the read.
                lastAdvertisementLock.withLock {
                    lastAdv = lastAdvertisement
                }

                if (Instant.now() > lastAdv.plusMillis(5000)) {
                    // A null delegate, or a delegate answering false, keeps the client. Because
                    // let is inline, the return leaves run(), and the check repeats on the next
                    // tick.
                    delegate?.let { handler ->
                        if (!handler.shouldClientBeRemovedAfterAdvertisementStopped()) {
                            return
                        }

                        // The removal runs on the dispatcher, the same place where advertisement
                        // updates and delegate calls run.
                        dispatcher.dispatch {
                            logVerbose("GenX", null) {
                                "advertisementCheckTimer: '$bluetoothDevice' should be removed after advertisement stopped"
                            }
                            // cancel() here is TimerTask.cancel() of this task, so the check stops
                            // even before the manager acts. The manager then removes the client
                            // and, if it is still in its map, closes it, which cancels the whole
                            // timer.
                            cancel()
                            connectionManager.deviceShouldBeRemovedAfterAdvertisementStopped(this@BluetoothClient)
                        }
                    }
                }
            }
        }, 2500, 2500)
        // Kept so close() can cancel it. The timer thread is a daemon, so it does not keep the
        // process alive.
        advertisementCheckTimer = timer
    }

    /**
     * Closes the BLE manager first, so notification callbacks and stored channels are dropped. It
     * then stops the advertisement timer and lets the handler thread finish the messages already
     * queued before its looper quits. Once the looper has quit, Handler.post fails, so requests
     * from connect(), disconnect() or send() after this point never run.
     */
    override fun close() {
        logVerbose("GenX", null) { "close()" }
        bleManager.close()

        advertisementCheckTimer.cancel()
        advertisementCheckTimer.purge()

        bleManagerHandlerThread.quitSafely()
    }

    /**
     * Returns at once. The connect request is built and queued on the BLE handler thread, and its
     * outcome only reaches the log here; the delegate learns of it through the connection
     * observer.
     */
    override fun connect() {
        bleManagerHandler.post {
            logDebug("GenX", null) { "connect(): Connecting to device '${bluetoothDevice.info}'..." }

            // useAutoConnect(false) asks for a direct connection. On failure the library retries
            // bluetoothConnectRetryCount times, waiting bluetoothConnectRetryDelay milliseconds
            // between attempts, before the fail callback runs.
            bleManager.connect(bluetoothDevice)
                .retry(bluetoothConnectRetryCount, bluetoothConnectRetryDelay)
                .useAutoConnect(false)
                .done { device ->
                    logInfo("GenX", null) { "connect(): Successfully connected to device '${device.info}'" }
                }
                .fail { device, status ->
                    logError("GenX", null) {
                        "connect(): Failed to connect to device '${device.info}' with status = ${
                            status.failReasonDescription
                        }"
                    }
                }
                .enqueue()
        }
    }

    /**
     * Like connect(), this runs on the handler thread and returns immediately.
     */
    override fun disconnect() {
        bleManagerHandler.post {
            logDebug("GenX", null) { "disconnect(): Disconnecting from device '${bluetoothDevice.info}'..." }

            bleManager.disconnect()
                .done { device ->
                    logVerbose("GenX", null) { "disconnect(): Successfully disconnected device '${device.info}'" }
                }
                .fail { device, status ->
                    logError("GenX", null) {
                        "disconnect(): Failed to disconnect device '${device.info}' with status = ${
                            status.failReasonDescription
                        }. -> Still notify 'onDeviceDisconnected()'"
                    }
                    // Reports the disconnect even though the request failed, so the delegate and
                    // BluetoothConnectionManager.deviceDisconnected still treat the client as
                    // gone.
                    onDeviceDisconnected()
                }
                .enqueue()
        }
    }

    /**
     * Returns the usable payload per write, not the raw MTU: 23 until the MTU request in
     * Manager.initialize() completes, then the negotiated value minus 5.
     */
    override fun maximumATTPayloadSize(): Int {
        return currentUsableMtu
    }

    /**
     * Takes one of two paths. If service discovery already stored a config, notifications are
     * enabled now, or the channel is reported as discovered at once if they already are. Otherwise
     * the channel is only recorded, and Manager.isRequiredServiceSupported enables it when the
     * services arrive. In both cases the delegate's onClientDiscoveredChannel is the only result.
     */
    override fun discoverChannel(channel: Channel) {
        val config = bleManager.channelConfig(channel)
        if (config != null) {
            logInfo("GenX", null) {
                "discoverChannel(): Channel '$channel' has been discovered already -> Enabled notifications if not enabled - device = ${
                    bluetoothDevice.info
                }"
            }
            enableNotificationsIfNotEnabled(config)
        } else {
            logInfo("GenX", null) {
                "discoverChannel(): Channel '$channel' has not be discovered yet -> Wait for service discovery to complete - device = ${
                    bluetoothDevice.info
                }"
            }
            // Adds the channel to the Manager's pending set; nothing else happens until services
            // are discovered.
            bleManager.discoverChannel(channel)
        }
    }

    /**
     * Returns null as soon as the write is queued, not when it completes, so a failed write is
     * only logged and never reaches the delegate. The only error returned is ChannelNotFound, when
     * service discovery has not stored a config for the channel.
     */
    override fun send(data: ByteArray, channel: Channel): GenXError? {
        val config = bleManager.channelConfig(channel)
        return if (config != null) {
            bleManagerHandler.post {
                // The random UUID only ties together the log lines of one send.
                val uuid = UUID.randomUUID()
                logVerbose("GenX", null) {
                    "send(): Sending '${data.toHexString(false)}' on channel '$channel' to device '${
                        bluetoothDevice.info
                    }' (uuid: $uuid)"
                }

                // Writes the whole array as one write without response. Keeping data within
                // maximumATTPayloadSize() is up to the caller.
                bleManager.sendData(config, data)
                    .fail { device, status ->
                        logError("GenX", null) {
                            "send(): Failed to send '${data.toHexString(false)}' on channel '$channel' to to device '${
                                device.info
                            }' with status = ${status.failReasonDescription} (uuid: $uuid)"
                        }
                    }
                    .done { device ->
                        logVerbose("GenX", null) {
                            "send(): Successfully sent data on channel '$channel' to device '${
                                device.info
                            }' (uuid: $uuid)"
                        }
                    }
                    .enqueue()
            }
            null
        } else {
            logWarn("GenX", null) {
                "send(): Failed to send '${data.toHexString(false)}' on channel '$channel' to device '${
                    bluetoothDevice.info
                }' because channel has not been found"
            }
            GenXError.Bluetooth(BluetoothError.ChannelNotFound(channel))
        }
    }

    override fun toString(): String {
        return "BluetoothClient(bluetoothDevice=$bluetoothDevice)"
    }


    // region internal

    internal fun enableNotificationsIfNotEnabled(channelConfig: ChannelConfig) {
        val channel = channelConfig.channel
        // If notifications are already on, the delegate is told at once without any GATT request.
        // Otherwise the flag is set only in the done callback of the enable request.
        if (!channelConfig.notifyCharacteristicEnabled) {
            bleManagerHandler.post {
                logInfo("GenX", null) {
                    "enableNotificationsIfNotEnabled(): Notifications for channel '$channel' not enabled. -> Enable notifications - device = ${
                        bluetoothDevice.info
                    }"
                }

                bleManager.enableNotifications(channelConfig)
                    .done {
                        logVerbose("GenX", null) {
                            "enableNotificationsIfNotEnabled(): Successfully enabled notifications for channel '$channel'"
                        }
                        // Marks the config before telling the delegate, so a later
                        // discoverChannel() for the same channel takes the already-enabled path.
                        channelConfig.enabledNotifications()
                        onChannelDiscovered(channel)
                    }
                    .fail { device, status ->
                        logError("GenX", null) {
                            "enableNotificationsIfNotEnabled(): Failed to enable notifications for channel '$channel' with status = ${
                                status.failReasonDescription
                            }. - device = ${device.info}"
                        }
                        // The delegate receives success=false with the status code in its message.
                        // The config stays stored with notifications off, so a later
                        // discoverChannel() tries again.
                        onChannelDiscoveryFailed(channel, status)
                    }
                    .enqueue()
            }
        } else {
            logDebug("GenX", null) {
                "enableNotificationsIfNotEnabled(): Channel '$channel' already discovered. -> Ignore - device = ${
                    bluetoothDevice.info
                }"
            }
            onChannelDiscovered(channel)
        }
    }

    /**
     * Called from the notification callbacks set in the Manager. Data arrives on the BLE handler
     * thread and is handed to the delegate on the dispatcher. A null characteristic value arrives
     * here as an empty array.
     */
    internal fun onChannelDataReceived(channel: Channel, data: ByteArray) {
        logVerbose("GenX", null) {
            "onChannelDataReceived(): Received data '${
                data.toHexString(false)
            }' on channel '$channel' - device = ${bluetoothDevice.info}"
        }
        delegate?.also {
            dispatcher.dispatch { it.onClientReceivedDataOnChannel(data, channel) }
        }
    }

    /**
     * Reports success with an empty message. It is called only from
     * enableNotificationsIfNotEnabled, once notifications are known to be on.
     */
    private fun onChannelDiscovered(channel: Channel) {
        logInfo("GenX", null) { "onChannelDiscovered(): '$channel' - device = ${bluetoothDevice.info}" }
        delegate?.also {
            dispatcher.dispatch { it.onClientDiscoveredChannel(channel, true, "") }
        }
    }

    /**
     * The Manager passes status 0 when the characteristics are missing; other values come from a
     * failed enable-notifications request.
     */
    internal fun onChannelDiscoveryFailed(channel: Channel, status: Int) {
        logInfo("GenX", null) {
            "onChannelDiscoveryFailed(): '$channel' - device = ${bluetoothDevice.info} - status = $status"
        }
        delegate?.also {
            dispatcher.dispatch {
                it.onClientDiscoveredChannel(
                    channel,
                    false,
                    "Channel discovery failed for device = '${bluetoothDevice.info}' with status code $status"
                )
            }
        }
    }

    /**
     * Called from the connection observer on the BLE handler thread.
     */
    internal fun onDeviceConnected() {
        delegate?.also { dispatcher.dispatch { it.onClientConnected() } }
    }

    /**
     * The delegate callback runs before the manager drops and closes the client. Both run in one
     * dispatched block, and only while a delegate is set.
     */
    internal fun onDeviceDisconnected() {
        delegate?.also {
            dispatcher.dispatch {
                it.onClientDisconnected()
                connectionManager.deviceDisconnected(this)
            }
        }
    }

    /**
     * BluetoothConnectionManager calls this for each scan result of a device it already holds. The
     * timestamp is refreshed inside the dispatched block, and only when a delegate is set. The
     * advertisement timer also needs a delegate before it removes anything, so the two stay
     * consistent.
     */
    internal fun updateAdvertisement(advertisement: ByteArray) {
        delegate?.also {
            dispatcher.dispatch {
                lastAdvertisementLock.withLock {
                    lastAdvertisement = Instant.now()
                }
                it.onClientUpdated(advertisement)
            }
        }
    }

    // endregion internal


    // region Manager

    internal inner class Manager(context: Context, handler: Handler) :
        BleManager(context, handler) {

        /**
         * Channels the delegate asked to discover before services were known. It is a thread-safe
         * set because discoverChannel() adds to it from the caller's thread while discovery reads
         * it on the handler thread. Only close() clears it, so it survives service invalidation
         * and still applies to later rediscovery.
         */
        private val channelToDiscover = CopyOnWriteArraySet<Channel>()

        /**
         * Set during service discovery when both characteristics of the channel exist, and cleared
         * on invalidation and close. send() and discoverChannel() treat null as not yet
         * discovered.
         */
        var handshakeConfig: ChannelConfig? = null

        var dataConfig: ChannelConfig? = null

        /**
         * Handles three cases. On first discovery with both characteristics found, it stores the
         * config, registers the notification callback and enables notifications if the channel was
         * requested. If the characteristics are missing, it reports failure with status 0, but
         * only for a requested channel. If a config is already stored, it is reused and only
         * re-enabled when requested, so the callback is registered once per stored config.
         */
        private fun checkIfHandshakeChannelIsAvailable(service: BluetoothGattService) {
            val handshakeConfig = this.handshakeConfig
            if (handshakeConfig == null) {
                val channel = Channel.HANDSHAKE
                val config = ChannelConfig(channel, service)
                if (config != null) {
                    logVerbose("GenX", null) {
                        "checkIfHandshakeChannelIsAvailable(): '${config.channel}' channel found -> Setting 'NotificationCallback'"
                    }
                    // Registered before notifications are enabled, so notifications arriving right
                    // after enabling already have a receiver.
                    setNotificationCallback(config.notifyCharacteristic).with { _, data ->
                        onChannelDataReceived(config.channel, data.value ?: ByteArray(0))
                    }
                    this.handshakeConfig = config

                    if (shouldDiscoverChannel(config.channel)) {
                        logDebug("GenX", null) {
                            "checkIfHandshakeChannelIsAvailable(): Channel '${config.channel}' should be discovered -> Enabling notifications if not enabled"
                        }
                        enableNotificationsIfNotEnabled(config)
                    }
                } else {
                    logWarn("GenX", null) {
                        "checkIfHandshakeChannelIsAvailable(): '${Channel.HANDSHAKE}' channel not found"
                    }
                    if (shouldDiscoverChannel(channel)) {
                        onChannelDiscoveryFailed(channel, 0)
                    }
                    this.handshakeConfig = null
                }
            } else {
                if (shouldDiscoverChannel(Channel.HANDSHAKE)) {
                    logDebug("GenX", null) {
                        "checkIfHandshakeChannelIsAvailable(): Channel '${Channel.HANDSHAKE}' already found -> Enabling notifications if not enabled"
                    }
                    enableNotificationsIfNotEnabled(handshakeConfig)
                }
            }
        }

        /**
         * Follows the same three cases as the handshake check, applied to the DATA pair.
         */
        private fun checkIfDataChannelIsAvailable(service: BluetoothGattService) {
            val dataConfig = this.dataConfig
            if (dataConfig == null) {
                val channel = Channel.DATA
                val config = ChannelConfig(channel, service)
                if (config != null) {
                    logVerbose("GenX", null) {
                        "checkIfDataCharacteristicIsAvailable(): '${config.channel}' channel found -> Setting 'NotificationCallback'"
                    }
                    setNotificationCallback(config.notifyCharacteristic).with { _, data ->
                        onChannelDataReceived(Channel.DATA, data.value ?: ByteArray(0))
                    }
                    this.dataConfig = config

                    if (shouldDiscoverChannel(channel)) {
                        logDebug("GenX", null) {
                            "checkIfHandshakeChannelIsAvailable(): Channel '${config.channel}' should be discovered -> Enabling notifications if not enabled"
                        }
                        enableNotificationsIfNotEnabled(config)
                    }
                } else {
                    logWarn("GenX", null) {
                        "checkIfDataCharacteristicIsAvailable(): '${Channel.DATA}' channel not found"
                    }
                    if (shouldDiscoverChannel(channel)) {
                        onChannelDiscoveryFailed(channel, 0)
                    }
                    this.dataConfig = null
                }
            } else {
                if (shouldDiscoverChannel(Channel.DATA)) {
                    logDebug("GenX", null) {
                        "checkIfHandshakeChannelIsAvailable(): Channel '${Channel.DATA}' already found -> Enabling notifications if not enabled"
                    }
                    enableNotificationsIfNotEnabled(dataConfig)
                }
            }
        }

        private fun shouldDiscoverChannel(channel: Channel): Boolean {
            return channelToDiscover.contains(channel)
        }

        /**
         * The when needs no else because it covers both Channel values; a new channel would need
         * its own config field here.
         */
        fun channelConfig(forChannel: Channel): ChannelConfig? {
            return when (forChannel) {
                Channel.HANDSHAKE -> handshakeConfig
                Channel.DATA -> dataConfig
            }
        }

        /**
         * Unlike onServicesInvalidated, this also forgets pending channel requests, then lets the
         * library close the connection.
         */
        override fun close() {
            logInfo("GenX", null) { "close() - device = ${this@BluetoothClient.bluetoothDevice.info}" }
            removeNotificationCallback(handshakeConfig?.notifyCharacteristic)
            removeNotificationCallback(dataConfig?.notifyCharacteristic)
            handshakeConfig = null
            dataConfig = null
            channelToDiscover.clear()
            super.close()
        }

        fun discoverChannel(channel: Channel) {
            channelToDiscover.add(channel)
        }

        fun enableNotifications(channelConfig: ChannelConfig): WriteRequest {
            return this.enableNotifications(channelConfig.notifyCharacteristic)
        }

        /**
         * VERBOSE lets every library message reach log() below, where it is given a new level.
         */
        override fun getMinLogPriority(): Int {
            return Log.VERBOSE
        }

        /**
         * Queues a high connection priority request, then an MTU request, on the library's request
         * queue. A failed priority request is only logged, while a failed MTU request disconnects.
         */
        public override fun initialize() {
            logInfo("GenX", null) { "initialize() - device = ${this@BluetoothClient.bluetoothDevice.info}" }
            requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                .done {
                    logVerbose("GenX", null) {
                        "onConnectionPriorityRequested(): Successfully requested high connection priority"
                    }
                }
                .fail { device, status ->
                    logWarn("GenX", null) {
                        "onMtuChanged(): Failed to request high connection priority with status = ${
                            status.failReasonDescription
                        } - device = ${device.info}"
                    }
                }
                .enqueue()

            // Asks for the client's largest payload plus 5 bytes of header, the same value as
            // Bluetooth.ATT_HEADER_SIZE_IN_BYTES.
            val requestedMtu = Client.maximumMTUInBytes + 5
            requestMtu(requestedMtu)
                .with { device, receivedMtu ->
                    val usableMtu = minOf(receivedMtu, requestedMtu) - 5
                    currentUsableMtu = usableMtu
                    logInfo("GenX", null) {
                        "onMtuChanged(): Received MTU = $receivedMtu - Used MTU = $usableMtu  - device = ${device.info}"
                    }
                }
                .fail { device, status ->
                    logError("GenX", null) {
                        "onMtuChanged(): Failed with status = ${
                            status.failReasonDescription
                        }. -> Disconnect - device = ${device.info}"
                    }
                    // This disconnect() is the outer client's, posted to the handler thread; its
                    // failure path still reports a disconnect.
                    disconnect()
                }
                .enqueue()
        }

        /**
         * Looks only in the service named by serviceID, which the connection manager sets to the
         * inner or outer antenna service UUID. Returning true when at least one channel pair
         * exists lets the connection proceed; false means neither pair was found.
         */
        public override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            logInfo("GenX", null) {
                "isRequiredServiceSupported() - device = ${this@BluetoothClient.bluetoothDevice.info}"
            }
            val service: BluetoothGattService? = gatt.getService(serviceID)
            if (service != null) {
                checkIfHandshakeChannelIsAvailable(service)
                checkIfDataChannelIsAvailable(service)
            }

            return handshakeConfig != null || dataConfig != null
        }

        /**
         * Maps library priorities onto the app logger with the device appended. INFO is logged at
         * debug level, and unknown priorities at warn.
         */
        override fun log(priority: Int, message: String) {
            when (priority) {
                Log.VERBOSE -> {
                    logVerbose("GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.info}" }
                }

                Log.DEBUG -> {
                    logDebug("GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.info}" }
                }

                Log.INFO -> {
                    logDebug("GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.info}" }
                }

                Log.WARN -> {
                    logWarn("GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.info}" }
                }

                Log.ERROR -> {
                    logError("GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.info}" }
                }

                else -> {
                    logWarn("GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.info}" }
                }
            }
        }

        /**
         * Keeps channelToDiscover, so requested channels are enabled again when the library
         * discovers services anew.
         */
        public override fun onServicesInvalidated() {
            logInfo("GenX", null) {
                "onServicesInvalidated() - device = ${this@BluetoothClient.bluetoothDevice.info}"
            }

            removeNotificationCallback(handshakeConfig?.notifyCharacteristic)
            removeNotificationCallback(dataConfig?.notifyCharacteristic)

            handshakeConfig = null
            dataConfig = null
        }

        /**
         * Writes without response, so the device sends no write response and done only reflects
         * the local side of the write.
         */
        fun sendData(channelConfig: ChannelConfig, data: ByteArray): WriteRequest {
            return this.writeCharacteristic(
                channelConfig.writeCharacteristic,
                data,
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            )
        }
    }

    // endregion Manager

    /** Log message builders of the client, its connection observer and its BLE manager. */
    companion object {
        /**
         * The companion builders return the same texts that the inline log lambdas of the client,
         * its observer and Manager build; they only build strings and do not log. A text changed
         * in one place has to be changed in the other.
         */
        @JvmStatic fun dataMessage(data: ByteArray, channel: Channel, client: BluetoothClient): String =
            "onChannelDataReceived(): Received data '${data.toHexString(false)}' on channel '$channel' - device = ${client.bluetoothDevice.info}"
        @JvmStatic fun dataChannelMessage(data: ByteArray, channel: Channel, client: BluetoothClient): String =
            "send(): Failed to send '${data.toHexString(false)}' on channel '$channel' to device '${client.bluetoothDevice.info}' because channel has not been found"
        @JvmStatic fun clientMessage(client: BluetoothClient): String =
            "connect(): Connecting to device '${client.bluetoothDevice.info}'..."
        @JvmStatic fun clientStateMessage(client: BluetoothClient): String =
            "disconnect(): Disconnecting from device '${client.bluetoothDevice.info}'..."
        @JvmStatic fun channelMessage(channel: Channel, client: BluetoothClient): String =
            "discoverChannel(): Channel '$channel' has been discovered already -> Enabled notifications if not enabled - device = ${client.bluetoothDevice.info}"
        @JvmStatic fun channelClientMessage(channel: Channel, client: BluetoothClient): String =
            "discoverChannel(): Channel '$channel' has not be discovered yet -> Wait for service discovery to complete - device = ${client.bluetoothDevice.info}"
        @JvmStatic fun channelStateMessage(channel: Channel, client: BluetoothClient): String =
            "enableNotificationsIfNotEnabled(): Notifications for channel '$channel' not enabled. -> Enable notifications - device = ${client.bluetoothDevice.info}"
        @JvmStatic fun channelInfoMessage(channel: Channel, client: BluetoothClient): String =
            "enableNotificationsIfNotEnabled(): Channel '$channel' already discovered. -> Ignore - device = ${client.bluetoothDevice.info}"
        @JvmStatic fun channelDetailsMessage(channel: Channel, client: BluetoothClient): String =
            "onChannelDiscovered(): '$channel' - device = ${client.bluetoothDevice.info}"
        @JvmStatic fun channelLogMessage(channel: Channel): String =
            "enableNotificationsIfNotEnabled(): Successfully enabled notifications for channel '$channel'"
        @JvmStatic fun delegateMessage(delegate: ClientDelegate): String = "delegate = $delegate"
        @JvmStatic fun delegateChannelMessage(delegate: ClientDelegate, channel: Channel): String =
            "delegate = $delegate - channel '$channel' discovered"
        @JvmStatic fun delegateClientMessage(delegate: ClientDelegate, client: BluetoothClient): String =
            "delegate = $delegate - client = $client"
        @JvmStatic fun characteristicDataMessage(data: ByteArray, channel: Channel, device: BluetoothDevice, status: Int, uuid: UUID): String =
            "send(): Failed to send '${data.toHexString(false)}' on channel '$channel' to to device '${device.info}' with status = ${status.failReasonDescription} (uuid: $uuid)"
        @JvmStatic fun deviceMessage(device: BluetoothDevice): String =
            "connect(): Successfully connected to device '${device.info}'"
        @JvmStatic fun deviceInfoMessage(device: BluetoothDevice): String =
            "disconnect(): Successfully disconnected device '${device.info}'"
        @JvmStatic fun deviceStatusMessage(status: Int, device: BluetoothDevice): String =
            "connect(): Failed to connect to device '${device.info}' with status = ${status.failReasonDescription}"
        @JvmStatic fun disconnectedLogMessage(status: Int, device: BluetoothDevice): String =
            "disconnect(): Failed to disconnect device '${device.info}' with status = ${status.failReasonDescription}. -> Still notify 'onDeviceDisconnected()'"
        @JvmStatic fun closeLogMessage(): String = "close()"
        @JvmStatic fun observerDeviceMessage(device: BluetoothDevice): String =
            "connectionObserver.onDeviceConnected(): device = ${device.info}"
        @JvmStatic fun observerDeviceInfoMessage(device: BluetoothDevice): String =
            "connectionObserver.onDeviceConnecting(): device = ${device.info}"
        @JvmStatic fun observerDeviceStateMessage(device: BluetoothDevice): String =
            "connectionObserver.onDeviceDisconnecting(): device = ${device.info}"
        @JvmStatic fun observerDeviceDetailsMessage(device: BluetoothDevice): String =
            "connectionObserver.onDeviceReady(): device = ${device.info}"
        @JvmStatic fun observerStatusMessage(reason: Int, device: BluetoothDevice): String =
            "connectionObserver.onDeviceDisconnected(): device = ${device.info}, reason = ${reason.failReasonDescription}"
        @JvmStatic fun observerStatusDetailsMessage(reason: Int, device: BluetoothDevice): String =
            "connectionObserver.onDeviceFailedToConnect(): device = ${device.info}, reason = ${reason.failReasonDescription}"
        // Messages of the inner Manager (an inner class has no companion of its own).
        @JvmStatic fun textMessage(message: String, client: BluetoothClient): String =
            "$message - device = ${client.bluetoothDevice.info}"
        /**
         * All five forward to textMessage and yield the same text.
         */
        @JvmStatic fun textStateMessage(message: String, client: BluetoothClient): String = textMessage(message, client)
        @JvmStatic fun textInfoMessage(message: String, client: BluetoothClient): String = textMessage(message, client)
        @JvmStatic fun textDetailsMessage(message: String, client: BluetoothClient): String = textMessage(message, client)
        @JvmStatic fun textStatusMessage(message: String, client: BluetoothClient): String = textMessage(message, client)
        @JvmStatic fun textResultMessage(message: String, client: BluetoothClient): String = textMessage(message, client)
        @JvmStatic fun closeDeviceLogMessage(client: BluetoothClient): String =
            "close() - device = ${client.bluetoothDevice.info}"
        @JvmStatic fun initializeLogMessage(client: BluetoothClient): String =
            "initialize() - device = ${client.bluetoothDevice.info}"
        @JvmStatic fun servicesInvalidatedLogMessage(client: BluetoothClient): String =
            "onServicesInvalidated() - device = ${client.bluetoothDevice.info}"
        @JvmStatic fun requiredServiceLogMessage(client: BluetoothClient): String =
            "isRequiredServiceSupported() - device = ${client.bluetoothDevice.info}"
        @JvmStatic fun priorityFailedLogMessage(status: Int, device: BluetoothDevice): String =
            "onMtuChanged(): Failed to request high connection priority with status = ${status.failReasonDescription} - device = ${device.info}"
        @JvmStatic fun mtuFailedLogMessage(status: Int, device: BluetoothDevice): String =
            "onMtuChanged(): Failed with status = ${status.failReasonDescription}. -> Disconnect - device = ${device.info}"
        @JvmStatic fun handshakeAlreadyFoundLogMessage(): String =
            "checkIfHandshakeChannelIsAvailable(): Channel '${Channel.HANDSHAKE}' already found -> Enabling notifications if not enabled"
        @JvmStatic fun handshakeNotFoundLogMessage(): String =
            "checkIfHandshakeChannelIsAvailable(): '${Channel.HANDSHAKE}' channel not found"
        @JvmStatic fun dataAlreadyFoundLogMessage(): String =
            "checkIfHandshakeChannelIsAvailable(): Channel '${Channel.DATA}' already found -> Enabling notifications if not enabled"
        @JvmStatic fun dataNotFoundLogMessage(): String =
            "checkIfDataCharacteristicIsAvailable(): '${Channel.DATA}' channel not found"
        @JvmStatic fun priorityRequestedLogMessage(): String =
            "onConnectionPriorityRequested(): Successfully requested high connection priority"
        @JvmStatic fun handshakeDiscoveryLogMessage(config: ChannelConfig): String =
            "checkIfHandshakeChannelIsAvailable(): Channel '${config.channel}' should be discovered -> Enabling notifications if not enabled"
        @JvmStatic fun handshakeFoundLogMessage(config: ChannelConfig): String =
            "checkIfHandshakeChannelIsAvailable(): '${config.channel}' channel found -> Setting 'NotificationCallback'"
        @JvmStatic fun dataDiscoveryLogMessage(config: ChannelConfig): String =
            "checkIfHandshakeChannelIsAvailable(): Channel '${config.channel}' should be discovered -> Enabling notifications if not enabled"
        @JvmStatic fun dataFoundLogMessage(config: ChannelConfig): String =
            "checkIfDataCharacteristicIsAvailable(): '${config.channel}' channel found -> Setting 'NotificationCallback'"
    }
}
