/*
 * Stores and reads int, String, long and float values in the private "config_jh" SharedPreferences
 * file. Every method first checks the context, then opens the file through the application
 * context, so the caller's Activity is not kept. Writers call commit, which saves synchronously
 * before returning, and readers fall back to zero or an empty string when the key is missing.
 */
package com.briteto.roamtool.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

/**
 * Shared by every method and reassigned on each call, so it only holds the most recent lookup.
 */
private static SharedPreferences sp;
/**
 * Holds the editor from the latest write; each put starts a new one.
 */
private static SharedPreferences.Editor editor;

         public static void putIntSharePreferences(Context context, String key, int value){
                     // A null context makes every put a no-op and every get return its default.
                     if (context == null) {
                     return;
                 }
                     sp = context.getApplicationContext().getSharedPreferences("config_jh", Context.MODE_PRIVATE);
                     editor = sp.edit();
                     editor.putInt(key, value);
                     // commit blocks until the value is saved, so a caller on the main thread
                     // waits for storage.
                     editor.commit();
             }

         public static void putStringSharePreferences(Context context, String key, String value){
                     if (context == null) {
                     return;
                 }
                     sp = context.getApplicationContext().getSharedPreferences("config_jh", Context.MODE_PRIVATE);
                     editor = sp.edit();
                     editor.putString(key, value);
                     editor.commit();
             }

         public static void putLongSharePreferences(Context context, String key, long value){
                     if (context == null) {
                     return;
                 }
                     sp = context.getApplicationContext().getSharedPreferences("config_jh", Context.MODE_PRIVATE);
                     editor = sp.edit();
                     editor.putLong(key, value);
                     editor.commit();
             }

         public static void putFloatSharePreferences(Context context, String key, float value){
                     if (context == null) {
                     return;
                 }
                     sp = context.getApplicationContext().getSharedPreferences("config_jh", Context.MODE_PRIVATE);
                     editor = sp.edit();
                     editor.putFloat(key, value);
                     editor.commit();
             }

         /**
          * Returns 0 both for a missing key and for a null context, so a stored 0 cannot be told
          * apart from absence.
          */
         public static int getIntSharePreferences(Context context, String key) {
                     if (context == null) {
                     return 0;
                 }
                     sp = context.getApplicationContext().getSharedPreferences("config_jh", Context.MODE_PRIVATE);
                     return sp.getInt(key, 0);
             }

         /**
          * A missing key or null context yields "", the same value PhoneNumberNetForTencent writes
          * on failure, so callers see no difference between the two.
          */
         public static String getStringSharePreferences(Context context, String key) {
                     if (context == null) {
                     return "";
                 }
                     sp = context.getApplicationContext().getSharedPreferences("config_jh", Context.MODE_PRIVATE);
                     return sp.getString(key, "");
             }

         public static long getLongSharePreferences(Context context, String key){
                     if (context == null) {
                     return 0l;
                 }
                     sp = context.getApplicationContext().getSharedPreferences("config_jh", Context.MODE_PRIVATE);
                     // The int default 0 is widened to a long.
                     return sp.getLong(key, 0);
             }

         public static float getFloatSharePreferences(Context context, String key){
                     if (context == null) {
                     return 0;
                 }
                     sp = context.getApplicationContext().getSharedPreferences("config_jh", Context.MODE_PRIVATE);
                     // The int default 0 is widened to 0.0f.
                     return sp.getFloat(key, 0);
             }
}
