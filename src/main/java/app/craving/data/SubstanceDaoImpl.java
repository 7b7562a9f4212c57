/*
 * Room data access for the substances table, built around one database handle. The constructor
 * prepares four statement adapters: two inserts that differ only in their conflict rule, an update
 * of the visible flag keyed by name, and a full-row update. Each write method wraps one adapter
 * call in a Completable, which runs it in a transaction when subscribed. Each read method acquires
 * its query once and gives RxRoom a callable that maps cursor rows to SubstanceData or
 * SubstanceFrequencyData. RxRoom runs that callable again whenever a listed table is invalidated,
 * and the query is released when the callable is finalized.
 */
package app.craving.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.SubstanceData;
import dao.SubstanceFrequencyData;
import dao.SubstanceNameData;

/**
 * Room access to the substances table. Each write runs in its own transaction, and each
 * read is a Flowable that runs its query again whenever a table it watches changes.
 */
public final class SubstanceDaoImpl extends ConsumptionDao2 {
    /**
     * The database that every adapter and query is bound to; the write methods begin and end their
     * transactions on it.
     */
    private final RoomDatabase database;

    /**
     * REPLACE resolves a clash on substance_id by swapping in this row, so userEntered and
     * visible both take the new values.
     */
    private final EntityInsertionAdapter<SubstanceData> insertOrReplaceAdapter;

    /**
     * IGNORE leaves an existing row with the same substance_id as it is, and the insert
     * completes without error.
     */
    private final EntityInsertionAdapter<SubstanceData> insertOrIgnoreAdapter;

    /**
     * Writes only the visible column of the row named by SubstanceNameData.name, so the row is
     * hidden or shown but never removed.
     */
    private final EntityDeletionOrUpdateAdapter<SubstanceNameData> updateVisibleAdapter;

    /**
     * Rewrites all three columns of the row whose substance_id equals the value's own substance.
     */
    private final EntityDeletionOrUpdateAdapter<SubstanceData> updateAdapter;


  /**
   * All four adapters share this database; createQuery supplies each SQL text once, and bind fills
   * its placeholders on every call.
   */
  public SubstanceDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertOrReplaceAdapter =
          new EntityInsertionAdapter<SubstanceData>(database) {
                @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `substances` (`substance_id`,`userEntered`,`visible`) VALUES (?,?,?)";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, SubstanceData value) {
        // A null name is bound as SQL NULL, because bindString rejects null.
        if (value.getSubstance() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubstance());
        }
        final int tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reads below turn
        // any non-zero value back into true.
        tmp = value.getUserEntered() ? 1 : 0;
        stmt.bindLong(2, tmp);
        final int tmp_1;
        tmp_1 = value.getVisible() ? 1 : 0;
        stmt.bindLong(3, tmp_1);
      }
    };
    this.insertOrIgnoreAdapter =
          new EntityInsertionAdapter<SubstanceData>(database) {
                @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `substances` (`substance_id`,`userEntered`,`visible`) VALUES (?,?,?)";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, SubstanceData value) {
        if (value.getSubstance() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubstance());
        }
        final int tmp;
        tmp = value.getUserEntered() ? 1 : 0;
        stmt.bindLong(2, tmp);
        final int tmp_1;
        tmp_1 = value.getVisible() ? 1 : 0;
        stmt.bindLong(3, tmp_1);
      }
    };
    this.updateVisibleAdapter =
          new EntityDeletionOrUpdateAdapter<SubstanceNameData>(database) {
                @Override
      public String createQuery() {
        // Only the row of this name changes; a name not stored changes nothing.
        return "UPDATE `substances` SET `visible` = ? WHERE `substance_id` = ?";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, SubstanceNameData value) {
        // The name is a non-null Kotlin String, so it needs no null branch; parameter 2 is the
        // WHERE key.
        stmt.bindLong(1, value.getVisible() ? 1 : 0);
        stmt.bindString(2, value.getName());
      }
    };
    this.updateAdapter =
          new EntityDeletionOrUpdateAdapter<SubstanceData>(database) {
                @Override
      public String createQuery() {
        // OR ABORT undoes only this statement on a constraint clash and raises an error.
        return "UPDATE OR ABORT `substances` SET `substance_id` = ?,`userEntered` = ?,`visible` = ? WHERE `substance_id` = ?";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, SubstanceData value) {
        if (value.getSubstance() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubstance());
        }
        final int tmp;
        tmp = value.getUserEntered() ? 1 : 0;
        stmt.bindLong(2, tmp);
        final int tmp_1;
        tmp_1 = value.getVisible() ? 1 : 0;
        stmt.bindLong(3, tmp_1);
        // Parameter 4 is the WHERE key, bound to the same value as the new key in parameter 1, so
        // this update can never rename a substance.
        if (value.getSubstance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubstance());
        }
      }
    };
  }

  /**
   * Returns the shared immutable empty list, so adding to it throws UnsupportedOperationException.
   */
  public static List<Class<?>> emptyTypeList() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final SubstanceData consumptionUnit) {
     return Completable.fromCallable(new Callable<Void>() {
        @Override
        public Void call() {
          // endTransaction commits only if setTransactionSuccessful was reached; if insert throws,
          // that call is skipped and the transaction rolls back.
          database.beginTransaction();
          try {
            insertOrIgnoreAdapter.insert(consumptionUnit);
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        }
      });
  }

  @Override
  public Completable insertOrUpdate(final SubstanceData consumptionUnit) {
     return Completable.fromCallable(new Callable<Void>() {
        @Override
        public Void call() {
          database.beginTransaction();
          try {
            insertOrReplaceAdapter.insert(consumptionUnit);
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        }
      });
  }

  @Override
  public Flowable<List<SubstanceData>> getLastEntered() {
    final String _sql = "SELECT `substances`.`substance_id`, `substances`.`userEntered`, `substances`.`visible` FROM substances LEFT JOIN consumptions on consumptions.substance_id = substances.substance_id WHERE eventTime = (SELECT max(eventTime) FROM consumptions)";
    // The SQL has no placeholders, so the statement takes 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A write to either listed table runs the query again and emits a fresh list; false means the
    // read is not wrapped in a transaction.
    return RxRoom.createFlowable(database, false, new String[] {"substances",
        "consumptions"}, new Callable<List<SubstanceData>>() {
      @Override
      public List<SubstanceData> call()  {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSubstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "substance_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          // The list is sized up front from the cursor's row count.
          final List<SubstanceData> _result = new ArrayList<SubstanceData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubstanceData _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfSubstanceId)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfSubstanceId);
            }
            final boolean _tmpUserEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
            _tmpUserEntered = _tmp != 0;
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            _item = new SubstanceData(_tmpName,_tmpUserEntered,_tmpVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every re-query of the Flowable, so it goes back to
      // RoomSQLiteQuery's pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<SubstanceData>> streamVisibleUserEntered() {
    final String _sql = "SELECT `substances`.`substance_id` AS `substance_id`, `substances`.`userEntered` AS `userEntered`, `substances`.`visible` AS `visible` FROM substances WHERE userEntered = 1 AND visible = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, false, new String[] {"substances"}, new Callable<List<SubstanceData>>() {
      @Override
      public List<SubstanceData> call()  {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSubstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "substance_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final List<SubstanceData> _result = new ArrayList<SubstanceData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubstanceData _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfSubstanceId)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfSubstanceId);
            }
            final boolean _tmpUserEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
            _tmpUserEntered = _tmp != 0;
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            _item = new SubstanceData(_tmpName,_tmpUserEntered,_tmpVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<SubstanceFrequencyData>> getFrequencyOfSubstancesInConsumptions() {
    final String _sql = "SELECT `substances`.`substance_id` AS `substance_id`, `substances`.`userEntered` AS `userEntered`, `substances`.`visible` AS `visible` , count(consumptions.substance_id) AS frequency FROM substances LEFT JOIN consumptions on consumptions.substance_id = substances.substance_id GROUP BY substances.substance_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, false, new String[] {"substances", "consumptions"}, new Callable<List<SubstanceFrequencyData>>() {
      @Override
      public List<SubstanceFrequencyData> call()  {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSubstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "substance_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final List<SubstanceFrequencyData> _result = new ArrayList<SubstanceFrequencyData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubstanceFrequencyData _item;
            final SubstanceData _tmpIntakeUnit;
            // The SubstanceData is built unless all three substance columns are NULL; in that case
            // the row's count is paired with a null substance.
            if (! (_cursor.isNull(_cursorIndexOfSubstanceId) && _cursor.isNull(_cursorIndexOfUserEntered) && _cursor.isNull(_cursorIndexOfVisible))) {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfSubstanceId)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfSubstanceId);
              }
              final boolean _tmpUserEntered;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
              _tmpUserEntered = _tmp != 0;
              final boolean _tmpVisible;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
              _tmpVisible = _tmp_1 != 0;
              _tmpIntakeUnit = new SubstanceData(_tmpName,_tmpUserEntered,_tmpVisible);
            }  else  {
              _tmpIntakeUnit = null;
            }
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
            _item = new SubstanceFrequencyData(_tmpIntakeUnit,_tmpFrequency);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteSubstance(final SubstanceNameData update) {
     return Completable.fromCallable(new Callable<Void>() {
        @Override
        public Void call() {
          database.beginTransaction();
          try {
            // handle returns the number of changed rows, which is discarded here, so a name that
            // is not stored still completes normally.
            updateVisibleAdapter.handle(update);
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        }
      });
  }
}
