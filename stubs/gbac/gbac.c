/*
 * Stand-in for the native library gbac, whose own strings and emulator engine are not to be had.
 * Each Imagine* string is the environment variable of the same name upper-cased (IMAGINE_FULL, ...),
 * empty when unset; ImagineSigNumber is the app's sigHash(); ImagineCheck always refuses.
 */
#include <jni.h>
#include <stdlib.h>

static jstring env_string(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

#define IMAGINE_STRING(method, variable) \
    JNIEXPORT jstring JNICALL Java_com_syvefen_ImagineApplication_##method(JNIEnv *env, jclass cls) { \
        return env_string(env, variable); \
    }

IMAGINE_STRING(ImagineBanner, "IMAGINE_BANNER")
IMAGINE_STRING(ImagineFull, "IMAGINE_FULL")
IMAGINE_STRING(ImagineNative, "IMAGINE_NATIVE")
IMAGINE_STRING(ImagineReward, "IMAGINE_REWARD")
IMAGINE_STRING(ImagineWikie, "IMAGINE_WIKIE")
IMAGINE_STRING(ImagineMore, "IMAGINE_MORE")

JNIEXPORT jint JNICALL Java_com_syvefen_ImagineApplication_ImagineSigNumber(JNIEnv *env, jclass cls) {
    jmethodID sigHash = (*env)->GetStaticMethodID(env, cls, "sigHash", "()I");
    return sigHash == NULL ? 0 : (*env)->CallStaticIntMethod(env, cls, sigHash);
}

JNIEXPORT jint JNICALL Java_com_syvefen_ImagineApplication_ImagineCheck(JNIEnv *env, jclass cls) {
    return 0;
}
