// Stand-in for LitePal (not served here): a small ORM over Android's SQLite. A model class gets a
// table named after it, one column per field, created on first use; values go in as parameters.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LitePal {

    private static SQLiteDatabase database;
    private static final Set<Class<?>> created = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context context) {
        if (database != null) {
            database.close();
        }
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        created.clear();
    }

    public static Query limit(int count) {
        return new Query("id", count);
    }

    /**
     * Rows ordered by a column of the model, e.g. "id desc"; code gives it, never user input.
     */
    public static Query order(String column) {
        return new Query(column, Integer.MAX_VALUE);
    }

    /**
     * The model's own persisted fields, in declaration order (static and transient ones left out).
     */
    public static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    /**
     * The database, with the model's table created if it is not there yet.
     */
    public static synchronized SQLiteDatabase tableFor(Class<?> clazz) {
        if (database == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (created.add(clazz)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                    .append(clazz.getSimpleName().toLowerCase()).append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(clazz)) {
                sql.append(", \"").append(field.getName().toLowerCase()).append("\" ").append(sqlType(field.getType()));
            }
            database.execSQL(sql.append(")").toString());
        }
        return database;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    public static final class Query {
        private final String order;
        private final int limit;

        Query(String order, int limit) {
            this.order = order;
            this.limit = limit;
        }

        public Query limit(int count) {
            return new Query(order, count);
        }

        /**
         * Up to limit rows, in the order given (by default the order they were saved).
         */
        public <T> List<T> find(Class<T> clazz) {
            SQLiteDatabase db = tableFor(clazz);
            List<Field> fields = columns(clazz);
            List<T> result = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + clazz.getSimpleName().toLowerCase()
                    + "\" ORDER BY " + order + " LIMIT ?", new String[]{String.valueOf(limit)})) {
                while (cursor.moveToNext()) {
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < fields.size(); i++) {
                        values[i] = read(cursor, cursor.getColumnIndexOrThrow(fields.get(i).getName().toLowerCase()), fields.get(i).getType());
                    }
                    T row = create(clazz, fields, values);
                    ((org.litepal.crud.LitePalSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                    result.add(row);
                }
            }
            return result;
        }

        private static Object read(Cursor cursor, int index, Class<?> type) {
            if (cursor.isNull(index)) {
                return null;
            }
            if (type == String.class) {
                return cursor.getString(index);
            }
            if (type == boolean.class || type == Boolean.class) {
                return cursor.getLong(index) != 0;
            }
            if (type == int.class || type == Integer.class) {
                return cursor.getInt(index);
            }
            if (type == double.class || type == Double.class) {
                return cursor.getDouble(index);
            }
            if (type == float.class || type == Float.class) {
                return cursor.getFloat(index);
            }
            return cursor.getLong(index);
        }

        /**
         * Through the constructor that takes every field in order (Kotlin data classes), else the
         * no-argument one with the fields set after.
         */
        private static <T> T create(Class<T> clazz, List<Field> fields, Object[] values) {
            Class<?>[] types = new Class<?>[fields.size()];
            for (int i = 0; i < types.length; i++) {
                types[i] = fields.get(i).getType();
            }
            try {
                Constructor<T> all = clazz.getDeclaredConstructor(types);
                all.setAccessible(true);
                return all.newInstance(values);
            } catch (NoSuchMethodException e) {
                try {
                    Constructor<T> none = clazz.getDeclaredConstructor();
                    none.setAccessible(true);
                    T row = none.newInstance();
                    for (int i = 0; i < values.length; i++) {
                        fields.get(i).set(row, values[i]);
                    }
                    return row;
                } catch (ReflectiveOperationException inner) {
                    throw new IllegalStateException("cannot create " + clazz.getName(), inner);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + clazz.getName(), e);
            }
        }
    }
}
