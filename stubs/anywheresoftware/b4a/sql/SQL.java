// B4A runtime replacement: SQL on android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        String path = new java.io.File(dir, fileName).getAbsolutePath();
        db = SQLiteDatabase.openDatabase(path, null,
                createIfNecessary ? SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean IsInitialized() {
        return db != null;
    }

    public Cursor ExecQuery(String query) {
        return db.rawQuery(query, null);
    }

    public void ExecNonQuery2(String statement, anywheresoftware.b4a.objects.collections.List args) {
        db.execSQL(statement, args.getObject().toArray());
    }

    public void BeginTransaction() { db.beginTransaction(); }
    public void TransactionSuccessful() { db.setTransactionSuccessful(); }
    public void EndTransaction() { db.endTransaction(); }
    public void Close() { db.close(); }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() { return getObject().getCount(); }
        public int getPosition() { return getObject().getPosition(); }

        public void setPosition(int position) {
            if (!getObject().moveToPosition(position))
                throw new RuntimeException("Cursor position out of range: " + position);
        }

        public String GetString(String column) { return getObject().getString(getObject().getColumnIndexOrThrow(column)); }
        public int GetInt(String column) { return getObject().getInt(getObject().getColumnIndexOrThrow(column)); }
        public double GetDouble(String column) { return getObject().getDouble(getObject().getColumnIndexOrThrow(column)); }
        public double GetDouble2(int index) { return getObject().getDouble(index); }
        public void Close() { getObject().close(); }
    }
}
