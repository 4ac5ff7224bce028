/* Native side of minelia.ra.NativeLib: sayHello returns "Hello " followed by the message. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jstring JNICALL Java_minelia_ra_NativeLib_sayHello( JNIEnv *env, jobject obj, jstring message ){
  const char *text = message == NULL ? NULL : (*env)->GetStringUTFChars( env, message, NULL );
  if ( text == NULL ){
    return NULL;
  }
  size_t size = strlen( "Hello " ) + strlen( text ) + 1;
  char *greeting = malloc( size );
  jstring result = NULL;
  if ( greeting != NULL ){
    snprintf( greeting, size, "Hello %s", text );
    result = (*env)->NewStringUTF( env, greeting );
    free( greeting );
  }
  (*env)->ReleaseStringUTFChars( env, message, text );
  return result;
}
