package technology.veltenor.cat.genx

import org.json.JSONObject
import json.toJson
import serialization.ValueSerializable

/**
 * Describes the state a client is in and can be used to react upon the relevant state.
 */
enum class ConnectionState(override val value: Int) : ValueSerializable {
    /**
     * The client has been removed, forgotten or e.g. unpaired to or invalidated
     * by a third party.
     *
     * The client cant be connected anymore. A new discovery is required.
     */
    INVALIDATED(-1),

    /**
     * The client has been lost and cant be connected. It might be paired and
     * connectable again after a new discovery.
     */
    UNREACHABLE(0),

    /**
     * The client has been discovered but the client was not yet
     * properly prepared for connection.
     *
     * You must not attempt to connect.
     */
    AWAITING_PAIRING(1),

    /**
     * The client is reachable and can be connected.
     */
    REACHABLE(2),

    /**
     * The client is about to get connected.
     *
     * Once done the client will transition to the connected state.
     */
    CONNECTING(3),

    /**
     * The client is connected.
     *
     * You can now invoke functionality that requires client connection.
     */
    CONNECTED(4),

    /**
     * The client is about to get disconnected.
     */
    DISCONNECTING(5);

    /**
     * The JSON form comes from the external helper, not from the numeric value alone.
     */
    override fun serialize(): JSONObject = toJson()
}
