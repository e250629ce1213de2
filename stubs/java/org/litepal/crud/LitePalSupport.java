/* Stand-in for the LitePal ORM (org.litepal, not served by any registry): only the members this app calls. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

/**
 * Base of the stored models: save() writes this object's fields as one row of the table named
 * after its class (inserting the first time, updating that row afterwards).
 */
public class LitePalSupport {

    private transient long baseObjId;

    /** false when the row could not be written (for example a unique column clash). */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.database(getClass());
            ContentValues values = LitePal.toValues(this);
            String table = LitePal.tableName(getClass());
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            baseObjId = db.insertOrThrow(table, null, values);
            return baseObjId > 0;
        } catch (SQLException e) {
            return false;
        }
    }

    /** Sets the row id of an object read back from the table. */
    protected void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
