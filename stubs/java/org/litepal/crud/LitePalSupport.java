// Stand-in for LitePal's model base class (not served here): save() inserts the row.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.List;

public class LitePalSupport {

    /**
     * The row id once saved or loaded, else 0.
     */
    public transient long baseObjId;

    /**
     * Inserts this object as a new row; false when the insert fails.
     */
    public boolean save() {
        SQLiteDatabase db = LitePal.tableFor(getClass());
        List<Field> fields = LitePal.columns(getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        Object[] args = new Object[fields.size()];
        try {
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                names.append(i == 0 ? "" : ", ").append('"').append(field.getName().toLowerCase()).append('"');
                marks.append(i == 0 ? "?" : ", ?");
                Object value = field.get(this);
                args[i] = value instanceof Boolean ? (((Boolean) value) ? 1 : 0) : value;
            }
            db.execSQL("INSERT INTO \"" + getClass().getSimpleName().toLowerCase() + "\" (" + names + ") VALUES (" + marks + ")", args);
            try (android.database.Cursor cursor = db.rawQuery("SELECT last_insert_rowid()", null)) {
                cursor.moveToFirst();
                baseObjId = cursor.getLong(0);
            }
            return true;
        } catch (IllegalAccessException | android.database.SQLException e) {
            return false;
        }
    }
}
