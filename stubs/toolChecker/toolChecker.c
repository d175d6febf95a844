/*
 * Stand-in for toolChecker, the device-side native library behind MilalorRootDetectionNative (the real one is
 * part of the device build and is not rebuilt here). The build compiles it with gcc into target/native, which
 * the tests' java.library.path names.
 *
 * checkForRoot(Object[] args) counts the arguments that are paths existing on this machine: the caller names
 * the su binaries and root tools to look for, and any count above 0 means the device looks rooted.
 * setLogLevel(int) takes an android.util.Log priority; at DEBUG or below each path found is printed.
 */
#include <jni.h>
#include <stdio.h>
#include <unistd.h>

#define LOG_DEBUG 3

static jint logLevel = 6;

JNIEXPORT jint JNICALL
Java_com_milalor_mobile_sdk_root_MilalorRootDetectionNative_checkForRoot(JNIEnv *env, jobject self, jobjectArray args)
{
    if (args == NULL) {
        return 0;
    }
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jsize count = (*env)->GetArrayLength(env, args);
    jint found = 0;
    for (jsize i = 0; i < count; i++) {
        jobject arg = (*env)->GetObjectArrayElement(env, args, i);
        if (arg != NULL && (*env)->IsInstanceOf(env, arg, stringClass)) {
            const char *path = (*env)->GetStringUTFChars(env, (jstring) arg, NULL);
            if (path != NULL) {
                if (access(path, F_OK) == 0) {
                    found++;
                    if (logLevel <= LOG_DEBUG) {
                        fprintf(stderr, "toolChecker: found %s\n", path);
                    }
                }
                (*env)->ReleaseStringUTFChars(env, (jstring) arg, path);
            }
        }
        (*env)->DeleteLocalRef(env, arg);
    }
    return found;
}

JNIEXPORT void JNICALL
Java_com_milalor_mobile_sdk_root_MilalorRootDetectionNative_setLogLevel(JNIEnv *env, jobject self, jint level)
{
    logLevel = level;
}
