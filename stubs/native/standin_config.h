/*
 * Shared part of the stand-ins for the app's native configuration libraries (libcert_store_configuration,
 * libmqtt_configurations, libsalesforce_notifications_configurations), which ship per-environment settings
 * inside the release build and can't be had here. Each stand-in answers the same JNI call with values read
 * from Java system properties: "<prefix>.<environment>.<key>", else "<prefix>.<key>", else the given default.
 * So a test or tools/start.sh points the app at the local stand-ins by setting properties.
 */
#ifndef STANDIN_CONFIG_H
#define STANDIN_CONFIG_H

#include <jni.h>
#include <stdio.h>

/* System.getProperty(name), or NULL when the property is unset. */
static jstring standin_property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) return NULL;
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) return NULL;
    jstring key = (*env)->NewStringUTF(env, name);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, system);
    return value;
}

/*
 * Builds the String[] that the app's external getConfiguration call returns: one entry per key, in the
 * order of keys, for the environment the app names (its lowercase environment name).
 */
static jobjectArray standin_configuration(JNIEnv *env, jstring environment, const char *prefix,
                                          const char *const keys[], const char *const defaults[], int count) {
    const char *environmentName = (*env)->GetStringUTFChars(env, environment, NULL);
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jobjectArray result = (*env)->NewObjectArray(env, count, stringClass, NULL);
    char name[512];
    for (int i = 0; i < count; i++) {
        snprintf(name, sizeof name, "%s.%s.%s", prefix, environmentName, keys[i]);
        jstring value = standin_property(env, name);
        if (value == NULL) {
            snprintf(name, sizeof name, "%s.%s", prefix, keys[i]);
            value = standin_property(env, name);
        }
        if (value == NULL) {
            value = (*env)->NewStringUTF(env, defaults[i]);
        }
        (*env)->SetObjectArrayElement(env, result, i, value);
        (*env)->DeleteLocalRef(env, value);
    }
    (*env)->ReleaseStringUTFChars(env, environment, environmentName);
    return result;
}

#endif
