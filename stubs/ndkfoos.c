/*
 * Stand-in for the game's native core, libndkfoos, whose source is not in this repository: it plays
 * no game. Each call of JungletacAndroidMain draws one frame through pack_fun, as the core does:
 * the road (ACT entry 0) as a background, the car (ACT entry 1) at BallView.people_x, people_y,
 * then WaitBlk posts the frame. It sleeps one frame (10 ms) and returns WaitBlk's answer.
 */
#include <jni.h>
#include <time.h>

#define ROAD 0
#define CAR 1

static jint static_int(JNIEnv *env, jclass cls, const char *name)
{
	return (*env)->GetStaticIntField(env, cls, (*env)->GetStaticFieldID(env, cls, name, "I"));
}

JNIEXPORT jstring JNICALL Java_com_brivotra_ndkfoocar_NdkfoosActivity_JungletacAndroidMain(JNIEnv *env, jclass activity)
{
	/* Looked up inside the call, from the caller's class loader. */
	jclass pack = (*env)->FindClass(env, "com/brivotra/ndkfoocar/pack_fun");
	jclass view = (*env)->FindClass(env, "com/brivotra/ndkfoocar/BallView");
	jmethodID canvas = (*env)->GetStaticMethodID(env, pack, "GetCanvas", "()Landroid/graphics/Canvas;");
	jmethodID write = (*env)->GetStaticMethodID(env, pack, "WriteAct", "(IFFIFF)Ljava/lang/String;");
	jmethodID wait = (*env)->GetStaticMethodID(env, pack, "WaitBlk", "()Ljava/lang/String;");
	struct timespec frame = {0, 10 * 1000 * 1000};
	jobject answer;

	(*env)->DeleteLocalRef(env, (*env)->CallStaticObjectMethod(env, pack, canvas));
	(*env)->DeleteLocalRef(env, (*env)->CallStaticObjectMethod(env, pack, write, ROAD, 0.0f, 0.0f,
		static_int(env, pack, "BackGroundLever00"), 0.0f, 0.0f));
	(*env)->DeleteLocalRef(env, (*env)->CallStaticObjectMethod(env, pack, write, CAR,
		(jfloat) static_int(env, view, "people_x"), (jfloat) static_int(env, view, "people_y"),
		static_int(env, pack, "ActLever00"), 0.0f, 0.0f));
	answer = (*env)->CallStaticObjectMethod(env, pack, wait);
	nanosleep(&frame, NULL);
	return (jstring) answer;
}
