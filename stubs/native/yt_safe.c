/*
 * Stand-in for libyt_safe, the native side of com.renreren.service.ssl.AssetFileInputStream (no
 * registry serves it). open() opens the named asset through the Context's AssetManager; the reads
 * hand out the asset's stored bytes as they are, by calling back into that Java InputStream. The
 * Java object's fid names its stream: an index (from 1) into a table of global references; 0 is
 * closed.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>

static jobject *streams;
static int capacity;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void throw_new(JNIEnv *env, const char *cls, const char *msg) {
    jclass c = (*env)->FindClass(env, cls);
    if (c != NULL) {
        (*env)->ThrowNew(env, c, msg);
    }
}

static jfieldID fid_field(JNIEnv *env, jobject self) {
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "fid", "I");
}

static jmethodID method(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    return (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, sig);
}

/* The open stream of self, or NULL with an IOException thrown. */
static jobject stream_of(JNIEnv *env, jobject self) {
    int fid = (*env)->GetIntField(env, self, fid_field(env, self));
    jobject stream = NULL;
    pthread_mutex_lock(&lock);
    if (fid > 0 && fid <= capacity) {
        stream = streams[fid - 1];
    }
    pthread_mutex_unlock(&lock);
    if (stream == NULL) {
        throw_new(env, "java/io/IOException", "Stream closed");
    }
    return stream;
}

/* Keeps stream in a free slot; returns its fid, or 0 when out of memory. */
static int keep(JNIEnv *env, jobject stream) {
    int i;
    pthread_mutex_lock(&lock);
    for (i = 0; i < capacity && streams[i] != NULL; i++) {
    }
    if (i == capacity) {
        jobject *grown = realloc(streams, (capacity + 8) * sizeof(jobject));
        if (grown == NULL) {
            pthread_mutex_unlock(&lock);
            return 0;
        }
        for (streams = grown; capacity < i + 8; capacity++) {
            streams[capacity] = NULL;
        }
    }
    streams[i] = (*env)->NewGlobalRef(env, stream);
    pthread_mutex_unlock(&lock);
    return i + 1;
}

/* context.getAssets().open(name); a missing asset throws FileNotFoundException(name). */
JNIEXPORT void JNICALL Java_com_renreren_service_ssl_AssetFileInputStream_open(JNIEnv *env, jobject self,
        jobject context, jstring name) {
    jobject assets, stream = NULL;
    int fid;
    if (context == NULL) {
        throw_new(env, "java/lang/NullPointerException", "context is null");
        return;
    }
    assets = (*env)->CallObjectMethod(env, context,
            method(env, context, "getAssets", "()Landroid/content/res/AssetManager;"));
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    if (assets != NULL) {
        stream = (*env)->CallObjectMethod(env, assets,
                method(env, assets, "open", "(Ljava/lang/String;)Ljava/io/InputStream;"), name);
    }
    if ((*env)->ExceptionCheck(env) || stream == NULL) {
        const char *chars;
        (*env)->ExceptionClear(env);
        chars = name != NULL ? (*env)->GetStringUTFChars(env, name, NULL) : NULL;
        throw_new(env, "java/io/FileNotFoundException", chars != NULL ? chars : "null");
        if (chars != NULL) {
            (*env)->ReleaseStringUTFChars(env, name, chars);
        }
        return;
    }
    fid = keep(env, stream);
    if (fid == 0) {
        (*env)->CallVoidMethod(env, stream, method(env, stream, "close", "()V"));
        (*env)->ExceptionClear(env);
        throw_new(env, "java/lang/OutOfMemoryError", "no room for another stream");
        return;
    }
    (*env)->SetIntField(env, self, fid_field(env, self), fid);
}

/* Closes the stream; closing a closed stream does nothing. */
JNIEXPORT void JNICALL Java_com_renreren_service_ssl_AssetFileInputStream_close0(JNIEnv *env, jobject self) {
    jfieldID field = fid_field(env, self);
    int fid = (*env)->GetIntField(env, self, field);
    jobject stream = NULL;
    pthread_mutex_lock(&lock);
    if (fid > 0 && fid <= capacity) {
        stream = streams[fid - 1];
        streams[fid - 1] = NULL;
    }
    pthread_mutex_unlock(&lock);
    (*env)->SetIntField(env, self, field, 0);
    if (stream != NULL) {
        (*env)->CallVoidMethod(env, stream, method(env, stream, "close", "()V"));
        (*env)->DeleteGlobalRef(env, stream);
    }
}

/* The next byte (0-255), or -1 at the end. */
JNIEXPORT jint JNICALL Java_com_renreren_service_ssl_AssetFileInputStream_readByte(JNIEnv *env, jobject self) {
    jobject stream = stream_of(env, self);
    if (stream == NULL) {
        return -1;
    }
    return (*env)->CallIntMethod(env, stream, method(env, stream, "read", "()I"));
}

/* Up to byteCount bytes into buffer from offset; the count read, or -1 at the end. */
JNIEXPORT jint JNICALL Java_com_renreren_service_ssl_AssetFileInputStream_readBytes(JNIEnv *env, jobject self,
        jbyteArray buffer, jint offset, jint byteCount) {
    jobject stream = stream_of(env, self);
    if (stream == NULL) {
        return -1;
    }
    return (*env)->CallIntMethod(env, stream, method(env, stream, "read", "([BII)I"), buffer, offset, byteCount);
}

/* Every byte from the current position to the end. */
JNIEXPORT jbyteArray JNICALL Java_com_renreren_service_ssl_AssetFileInputStream_readAll(JNIEnv *env, jobject self) {
    jobject stream = stream_of(env, self);
    jmethodID read;
    jbyteArray chunk, all = NULL;
    jbyte *bytes = NULL;
    jint size = 0, n;
    if (stream == NULL) {
        return NULL;
    }
    read = method(env, stream, "read", "([B)I");
    chunk = (*env)->NewByteArray(env, 8192);
    if (chunk == NULL) {
        return NULL;
    }
    while ((n = (*env)->CallIntMethod(env, stream, read, chunk)) >= 0 && !(*env)->ExceptionCheck(env)) {
        jbyte *grown = realloc(bytes, size + n + 1);
        if (grown == NULL) {
            free(bytes);
            throw_new(env, "java/lang/OutOfMemoryError", "asset too large");
            return NULL;
        }
        bytes = grown;
        (*env)->GetByteArrayRegion(env, chunk, 0, n, bytes + size);
        size += n;
    }
    if (!(*env)->ExceptionCheck(env)) {
        all = (*env)->NewByteArray(env, size);
        if (all != NULL) {
            (*env)->SetByteArrayRegion(env, all, 0, size, bytes);
        }
    }
    free(bytes);
    return all;
}
