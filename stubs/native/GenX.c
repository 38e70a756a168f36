/*
 * Stand-in for the native GenX core (libGenX) that the car SDK of technology.veltenor.cat.genx loads and calls
 * through JNI; it can't be had here. The car's side of the Bluetooth link is simulated by standin.car.GenXCar
 * (stubs/standin/car/GenXCar.kt): each JNI call that needs the car or real state is forwarded to a static method of it,
 * the calls that only report success or fixed sizes answer here. The Bluetooth client layer of the SDK is not used:
 * the simulated car talks to the SDK's vehicle objects directly.
 */
#include <jni.h>
#include <stddef.h>

/* Looks up a static method of standin.car.GenXCar; NULL (with the Java exception pending) when it is missing. */
static jmethodID car_method(JNIEnv *env, jclass *car, const char *name, const char *signature) {
    *car = (*env)->FindClass(env, "standin/car/GenXCar");
    if (*car == NULL) return NULL;
    return (*env)->GetStaticMethodID(env, *car, name, signature);
}

JNIEXPORT jlong JNICALL
Java_technology_veltenor_cat_genx_ClientKt_nativeMaximumMTUBytes(JNIEnv *env, jclass cls) {
    (void) cls;
    jclass car;
    jmethodID method = car_method(env, &car, "maximumMtuBytes", "()J");
    if (method == NULL) return 1;
    return (*env)->CallStaticLongMethod(env, car, method);
}

JNIEXPORT jstring JNICALL
Java_technology_veltenor_cat_genx_CoreGenXStatusExtensionsKt_nativeGetLastStatusMessage(JNIEnv *env, jclass cls, jint cgxStatus) {
    (void) cls;
    jclass car;
    jmethodID method = car_method(env, &car, "lastStatusMessage", "(I)Ljava/lang/String;");
    if (method == NULL) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, car, method, cgxStatus);
}

JNIEXPORT void JNICALL
Java_technology_veltenor_cat_genx_Logging_nativeSetCoreGenXLogging(JNIEnv *env, jobject self, jboolean isEnabled) {
    (void) env; (void) self; (void) isEnabled;
}

JNIEXPORT void JNICALL
Java_technology_veltenor_cat_genx_Logging_nativeSetJNILogging(JNIEnv *env, jobject self, jboolean isEnabled) {
    (void) env; (void) self; (void) isEnabled;
}

JNIEXPORT void JNICALL
Java_technology_veltenor_cat_genx_Logging_nativeSetCoreGenXLogLevel(JNIEnv *env, jobject self, jint logLevel) {
    (void) env; (void) self; (void) logLevel;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_Dispatcher_execute(JNIEnv *env, jobject self, jlong atWorkFunc, jlong atWorkRef) {
    (void) env; (void) self; (void) atWorkFunc; (void) atWorkRef;
    return 0;
}

JNIEXPORT jlong JNICALL
Java_technology_veltenor_cat_genx_crypto_EdDSASigningKt_nativePrivateKeyLength(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    return 32;
}

JNIEXPORT jlong JNICALL
Java_technology_veltenor_cat_genx_crypto_EdDSASigningKt_nativePublicKeyLength(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    return 32;
}

JNIEXPORT jlong JNICALL
Java_technology_veltenor_cat_genx_crypto_EdDSASigningKt_nativeSignatureLength(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    return 64;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_crypto_EdDSASigningKt_nativeCreateED25519SigningKeyPair(JNIEnv *env, jclass cls, jbyteArray privateKey, jbyteArray publicKey) {
    (void) cls;
    jclass car;
    jmethodID method = car_method(env, &car, "createKeyPair", "([B[B)I");
    if (method == NULL) return 1;
    return (*env)->CallStaticIntMethod(env, car, method, privateKey, publicKey);
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_crypto_EdDSASigningKt_nativeCreateEdDSAED25519Signature(JNIEnv *env, jclass cls, jbyteArray signature, jbyteArray message, jbyteArray privateKey, jbyteArray publicKey) {
    (void) cls;
    jclass car;
    jmethodID method = car_method(env, &car, "sign", "([B[B[B[B)I");
    if (method == NULL) return 1;
    return (*env)->CallStaticIntMethod(env, car, method, signature, message, privateKey, publicKey);
}

JNIEXPORT jboolean JNICALL
Java_technology_veltenor_cat_genx_crypto_EdDSASigningKt_nativeValidateEdDSAED25519Signature(JNIEnv *env, jclass cls, jbyteArray publicKey, jbyteArray signature, jbyteArray message) {
    (void) cls;
    jclass car;
    jmethodID method = car_method(env, &car, "validate", "([B[B[B)Z");
    if (method == NULL) return 1;
    return (*env)->CallStaticBooleanMethod(env, car, method, publicKey, signature, message);
}

JNIEXPORT jlong JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeCreate(JNIEnv *env, jobject self, jobject clientManager, jobject credentialStore, jobject keyPair, jstring deviceName, jstring appName) {
    (void) clientManager; (void) credentialStore; (void) keyPair; (void) deviceName; (void) appName;
    jclass car;
    jmethodID method = car_method(env, &car, "managerCreate", "(Ljava/lang/Object;)J");
    if (method == NULL) return 1;
    return (*env)->CallStaticLongMethod(env, car, method, self);
}

JNIEXPORT jboolean JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeIsClientManagerEnabled(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeGetConnectionTimeout(JNIEnv *env, jobject self) {
    (void) self;
    jclass car;
    jmethodID method = car_method(env, &car, "managerConnectionTimeout", "()I");
    if (method == NULL) return 1;
    return (*env)->CallStaticIntMethod(env, car, method);
}

JNIEXPORT void JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeSetConnectionTimeout(JNIEnv *env, jobject self, jint connectionTimeout) {
    (void) self;
    jclass car;
    jmethodID method = car_method(env, &car, "managerSetConnectionTimeout", "(I)V");
    if (method == NULL) return;
    (*env)->CallStaticVoidMethod(env, car, method, connectionTimeout);
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeSetDelegate(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    return 0;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeSetDispatcher(JNIEnv *env, jobject self, jobject coreDispatcher) {
    (void) env; (void) self; (void) coreDispatcher;
    return 0;
}

JNIEXPORT jlong JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeRegisterVehicle(JNIEnv *env, jobject self, jstring vin, jint cgxAntenna, jobject remoteCredentials) {
    (void) remoteCredentials;
    jclass car;
    jmethodID method = car_method(env, &car, "managerRegisterVehicle", "(Ljava/lang/Object;Ljava/lang/String;I)J");
    if (method == NULL) return 1;
    return (*env)->CallStaticLongMethod(env, car, method, self, vin, cgxAntenna);
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeUnregisterVehicle(JNIEnv *env, jobject self, jstring vin, jint cgxAntenna) {
    jclass car;
    jmethodID method = car_method(env, &car, "managerUnregisterVehicle", "(Ljava/lang/Object;Ljava/lang/String;I)I");
    if (method == NULL) return 1;
    return (*env)->CallStaticIntMethod(env, car, method, self, vin, cgxAntenna);
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeExchangeKeys(JNIEnv *env, jobject self, jstring vin, jint cgxAntenna, jobject remoteCredentials, jshort qrCodeVersionMajor, jshort qrCodeVersionMinor, jshort qrCodeVersionPatch) {
    (void) qrCodeVersionMajor; (void) qrCodeVersionMinor; (void) qrCodeVersionPatch;
    jclass car;
    jmethodID method = car_method(env, &car, "managerExchangeKeys", "(Ljava/lang/Object;Ljava/lang/String;ILjava/lang/Object;)I");
    if (method == NULL) return 1;
    return (*env)->CallStaticIntMethod(env, car, method, self, vin, cgxAntenna, remoteCredentials);
}

JNIEXPORT jbyteArray JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeCreateQPM1(JNIEnv *env, jobject self, jbyteArray lamSecretOfQPM0) {
    (void) self;
    jclass car;
    jmethodID method = car_method(env, &car, "managerCreateQpm1", "([B)[B");
    if (method == NULL) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, car, method, lamSecretOfQPM0);
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeStartScanningForClients(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    return 0;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeStopScanningForClients(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    return 0;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_nativeCancelKeyExchange(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    return 0;
}

JNIEXPORT void JNICALL
Java_technology_veltenor_cat_genx_VehicleManagerImpl_destroy(JNIEnv *env, jobject self) {
    jclass car;
    jmethodID method = car_method(env, &car, "managerDestroy", "(Ljava/lang/Object;)V");
    if (method == NULL) return;
    (*env)->CallStaticVoidMethod(env, car, method, self);
}

JNIEXPORT void JNICALL
Java_technology_veltenor_cat_genx_VehicleImpl_destroy(JNIEnv *env, jobject self) {
    jclass car;
    jmethodID method = car_method(env, &car, "vehicleDestroy", "(Ljava/lang/Object;)V");
    if (method == NULL) return;
    (*env)->CallStaticVoidMethod(env, car, method, self);
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleImpl_nativeConnect(JNIEnv *env, jobject self) {
    jclass car;
    jmethodID method = car_method(env, &car, "vehicleConnect", "(Ljava/lang/Object;)I");
    if (method == NULL) return 1;
    return (*env)->CallStaticIntMethod(env, car, method, self);
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleImpl_nativeDisconnect(JNIEnv *env, jobject self) {
    jclass car;
    jmethodID method = car_method(env, &car, "vehicleDisconnect", "(Ljava/lang/Object;)I");
    if (method == NULL) return 1;
    return (*env)->CallStaticIntMethod(env, car, method, self);
}

JNIEXPORT jlongArray JNICALL
Java_technology_veltenor_cat_genx_VehicleImpl_nativeGetAddressesFor(JNIEnv *env, jobject self, jlong globalServiceId) {
    (void) self;
    jclass car;
    jmethodID method = car_method(env, &car, "vehicleAddressesFor", "(J)[J");
    if (method == NULL) return NULL;
    return (jlongArray) (*env)->CallStaticObjectMethod(env, car, method, globalServiceId);
}

JNIEXPORT jobject JNICALL
Java_technology_veltenor_cat_genx_VehicleImpl_nativeGetFunctionState(JNIEnv *env, jobject self, jlong globalServiceId) {
    (void) env; (void) self; (void) globalServiceId;
    return NULL;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleImpl_nativeGetLamVersion(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    return 2;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleImpl_nativeIsAddressRegistered(JNIEnv *env, jobject self, jlong globalServiceId, jlong address) {
    (void) self;
    jclass car;
    jmethodID method = car_method(env, &car, "vehicleIsAddressRegistered", "(JJ)I");
    if (method == NULL) return 1;
    return (*env)->CallStaticIntMethod(env, car, method, globalServiceId, address);
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleImpl_nativeSend(JNIEnv *env, jobject self, jlong address, jboolean requiresQueuing, jbyte priority, jbyteArray data) {
    (void) requiresQueuing;
    jclass car;
    jmethodID method = car_method(env, &car, "vehicleSend", "(Ljava/lang/Object;JB[B)I");
    if (method == NULL) return 1;
    return (*env)->CallStaticIntMethod(env, car, method, self, address, priority, data);
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleImpl_nativeSetCallbacks(JNIEnv *env, jobject self) {
    jclass car;
    jmethodID method = car_method(env, &car, "vehicleSetCallbacks", "(Ljava/lang/Object;)I");
    if (method == NULL) return 1;
    return (*env)->CallStaticIntMethod(env, car, method, self);
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_VehicleImpl_nativeUpdateRemoteCredentials(JNIEnv *env, jobject self, jobject remoteCredentials) {
    (void) env; (void) self; (void) remoteCredentials;
    return 0;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_ClientCrossDelegate_nativeClientDidConnect(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    return 0;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_ClientCrossDelegate_nativeClientDidDisconnect(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    return 0;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_ClientCrossDelegate_nativeClientDidDiscover(JNIEnv *env, jobject self, jobject channel, jboolean success, jstring message) {
    (void) env; (void) self; (void) channel; (void) success; (void) message;
    return 0;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_ClientCrossDelegate_nativeClientDidReceive(JNIEnv *env, jobject self, jbyteArray data, jobject channel) {
    (void) env; (void) self; (void) data; (void) channel;
    return 0;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_ClientCrossDelegate_nativeClientDidUpdateAdvertisement(JNIEnv *env, jobject self, jbyteArray data) {
    (void) env; (void) self; (void) data;
    return 0;
}

JNIEXPORT jboolean JNICALL
Java_technology_veltenor_cat_genx_ClientCrossDelegate_nativeClientShouldBeRemovedAfterAdvertisementDidStop(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    return JNI_TRUE;
}

JNIEXPORT void JNICALL
Java_technology_veltenor_cat_genx_ClientCrossDelegate_destroy(JNIEnv *env, jobject self) {
    (void) env; (void) self;
}

JNIEXPORT void JNICALL
Java_technology_veltenor_cat_genx_ClientManagerCrossDelegate_destroy(JNIEnv *env, jobject self) {
    (void) env; (void) self;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_ClientManagerCrossDelegate_nativeClientManagerDidBecomeReachable(JNIEnv *env, jobject self, jobject client, jbyteArray advertisement, jint antenna) {
    (void) env; (void) self; (void) client; (void) advertisement; (void) antenna;
    return 0;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_ClientManagerCrossDelegate_nativeClientManagerDidBecomeUnreachable(JNIEnv *env, jobject self, jobject client) {
    (void) env; (void) self; (void) client;
    return 0;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_ClientManagerCrossDelegate_nativeClientManagerDidEncounterError(JNIEnv *env, jobject self, jobject error) {
    (void) env; (void) self; (void) error;
    return 0;
}

JNIEXPORT jint JNICALL
Java_technology_veltenor_cat_genx_ClientManagerCrossDelegate_nativeClientManagerDidUpdateState(JNIEnv *env, jobject self, jboolean isEnabled) {
    (void) env; (void) self; (void) isEnabled;
    return 0;
}
