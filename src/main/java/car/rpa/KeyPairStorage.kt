package car.rpa

import car.storage.KeyNotFoundException
import storage.SecureStorage
import technology.veltenor.cat.genx.crypto.EdDSASigning

/** Stores the phone's own key pair of the car-to-phone pairing under [storagePrefix]. */
suspend fun SecureStorage.storeLocalKeyPair(storagePrefix: String, keyPair: EdDSASigning.KeyPair): Result<Unit> =
    storeAsync(storagePrefix + "_C2P_PAIRING_LOCAL_KEYPAIR", keyPair, EdDSASigning.KeyPair.serializer())

/** Reads the key pair stored under [key]; fails with [KeyNotFoundException] when none is stored. */
suspend fun SecureStorage.readKeyPair(key: String): Result<EdDSASigning.KeyPair> =
    if (!contains(key)) Result.failure(KeyNotFoundException(key))
    else serializeAsync(key, EdDSASigning.KeyPair.serializer())
