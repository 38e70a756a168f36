package app.layout

import app.p2c.Metadata
import app.phrase.PhraseHelper

/**
 * The payload descriptor of a C2P/P2C message by its kind, under the name the PPE vehicle data
 * response (C2PVehicleDataResponseMessage) holds it by: the message id and type code are those of
 * [PhraseHelper] of the same kind (24 for the PPE messages, as their Kotlin siblings build it).
 */
class LayoutRaw(@JvmField val kind: Int) : Metadata by PhraseHelper(kind)
