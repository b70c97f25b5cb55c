// Stand-in for the B4A SQL library (outside code): an SQLite database file opened through
// android.database.sqlite, with queries that take their values as parameters.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.File;

public class SQL {
    private SQLiteDatabase db;

    /** Opens dir/fileName; creates the file only when createIfNecessary. */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE;
        if (createIfNecessary) {
            flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
        }
        db = SQLiteDatabase.openDatabase(new File(dir, fileName).getPath(), null, flags);
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    private SQLiteDatabase db() {
        if (db == null) {
            throw new RuntimeException("SQL should first be initialized.");
        }
        return db;
    }

    public CursorWrapper ExecQuery(String query) {
        return ExecQuery2(query, null);
    }

    /** args fill the query's ? marks in order. */
    public CursorWrapper ExecQuery2(String query, String[] args) {
        CursorWrapper cursor = new CursorWrapper();
        cursor.setObject(db().rawQuery(query, args));
        return cursor;
    }

    /** The rows a query returned; Position picks the row that GetString reads. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public String GetString(String column) {
            Cursor c = getObject();
            return c.getString(c.getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
