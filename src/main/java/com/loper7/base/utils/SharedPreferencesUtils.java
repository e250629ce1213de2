package com.loper7.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Key-value storage in one preferences file. init(Context) is called once by the Application,
 * so getParam and setParam need no context. saveObject and readObject keep a Serializable
 * object, Java-serialized and Base64-encoded.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private static Context context;

    public static void init(Context context) {
        SharedPreferencesUtils.context = context.getApplicationContext();
    }

    private static SharedPreferences preferences(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long under key; any other object is stored as
     * its toString().
     */
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * Reads key as the type of defaultObject, which is returned when the key is absent.
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = preferences(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * Stores a Serializable object (null removes the key).
     */
    public static void saveObject(Context ctx, String key, Object object) {
        SharedPreferences.Editor editor = preferences(ctx).edit();
        if (object == null) {
            editor.remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot store " + key, e);
        }
    }

    /**
     * The object stored under key, or null when there is none or it can no longer be read.
     */
    public static Object readObject(Context ctx, String key) {
        String value = preferences(ctx).getString(key, null);
        if (value == null) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            return null;
        }
    }
}
