/* Stand-in for the LitePal ORM (org.litepal, not served by any registry): only the members this app calls. */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stores LitePalSupport models in the app's SQLite database "litepal.db": one table per model
 * class (its simple name), one column per instance field of a number, boolean, char or String type,
 * plus an "id" key. Tables and missing columns are made on first use. Queries bind their values.
 */
public class LitePal {

    private static SQLiteOpenHelper sHelper;
    private static final Set<Class<?>> sReady = new HashSet<>();

    /** Starts a query: conditions[0] is the WHERE clause with ? marks, the rest its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static class FluentQuery {
        private final String[] conditions;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            SQLiteDatabase db = database(modelClass);
            String sql = "SELECT * FROM " + tableName(modelClass);
            String[] args = null;
            if (conditions != null && conditions.length > 0 && conditions[0] != null) {
                sql += " WHERE " + conditions[0];
                args = Arrays.copyOfRange(conditions, 1, conditions.length);
            }
            List<T> result = new ArrayList<>();
            Cursor cursor = db.rawQuery(sql, args);
            try {
                while (cursor.moveToNext()) result.add(fromCursor(modelClass, cursor));
            } finally {
                cursor.close();
            }
            return result;
        }
    }

    // ---- shared with LitePalSupport

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (sHelper == null) {
            // This stub always opens "litepal.db" at version 1 with empty create and upgrade
            // hooks, while LitePal itself takes the database name and version from litepal.xml and
            // builds and upgrades tables from the model classes listed there.
            sHelper = new SQLiteOpenHelper(application(), "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        // Here any model class gets its table, and any missing columns, on its first use in this
        // process; columns are added but never dropped or changed, unlike LitePal's own upgrades
        // when the litepal.xml version rises.
        if (sReady.add(modelClass)) prepareTable(db, modelClass);
        return db;
    }

    public static ContentValues toValues(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) values.putNull(name);
                else if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
                else if (value instanceof Character) values.put(name, value.toString());
                else if (value instanceof Double || value instanceof Float) values.put(name, ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(name, ((Number) value).longValue());
                else values.put(name, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    // ---- internals

    private static Context application() {
        // The application is found through ActivityThread by reflection, so this stub needs no
        // setup call, whereas LitePal itself needs LitePal.initialize with a context (or its
        // LitePalApplication) before any query.
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application for LitePal", e);
        }
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int m = field.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || field.isSynthetic()) continue;
                if (sqlType(field.getType()) == null || field.getName().equalsIgnoreCase("id")) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) return "INTEGER";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type == String.class || type == char.class || type == Character.class) return "TEXT";
        return null;
    }

    private static void prepareTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        List<Field> fields = columns(modelClass);
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) create.append(", ").append(columnDefinition(field));
        db.execSQL(create.append(')').toString());
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (existing.contains(field.getName().toLowerCase())) continue;
            Column column = field.getAnnotation(Column.class);
            // SQLite cannot add a UNIQUE column to an existing table
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
            if (column != null && column.unique()) {
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " + table + "_" + field.getName() + " ON " + table + "(" + field.getName() + ")");
            }
        }
    }

    private static String columnDefinition(Field field) {
        Column column = field.getAnnotation(Column.class);
        return field.getName() + " " + sqlType(field.getType()) + (column != null && column.unique() ? " UNIQUE" : "");
    }

    /** Makes the model through its no-argument constructor, or the shortest one given default values, then sets its fields. */
    private static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            T model = newInstance(modelClass);
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0) continue;
                field.set(model, read(cursor, index, field.getType()));
            }
            int id = cursor.getColumnIndex("id");
            if (model instanceof LitePalSupport && id >= 0) {
                java.lang.reflect.Method assign = LitePalSupport.class.getDeclaredMethod("assignBaseObjId", long.class);
                assign.setAccessible(true);
                assign.invoke(model, cursor.getLong(id));
            }
            return model;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) return null;
            return defaultValue(type);
        }
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        String text = cursor.getString(index);
        if (type == char.class || type == Character.class) return text.isEmpty() ? '\0' : text.charAt(0);
        return text;
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> modelClass) throws Exception {
        Constructor<?> shortest = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (constructor.isSynthetic()) continue;
            if (shortest == null || constructor.getParameterTypes().length < shortest.getParameterTypes().length) {
                shortest = constructor;
            }
        }
        if (shortest == null) throw new IllegalStateException("no constructor");
        shortest.setAccessible(true);
        Class<?>[] types = shortest.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i].isPrimitive() ? defaultValue(types[i]) : types[i] == String.class ? "" : null;
        }
        return (T) shortest.newInstance(args);
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        return 0;
    }
}
