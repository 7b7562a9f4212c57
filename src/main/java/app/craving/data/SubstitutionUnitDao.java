/*
 * Stores and observes substitution units in the substitution_units table, each with a name in
 * substitution_unit_id and userEntered and visible flags kept as 1 or 0. One RoomDatabase backs
 * both the statement adapters built in the constructor and the queries run by the stream methods.
 * Each write returns a Completable that runs its statement inside a transaction once subscribed
 * and commits only if the statement returns. Each stream returns a Flowable that queries on
 * subscription and re-queries whenever Room sees a write to a table it observes. Two streams join
 * intake_events through its medicineType column, to pick the latest unit or count events per unit.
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

import app.data.entity.SubstitutionUnitData;

public final class SubstitutionUnitDao extends ReminderDao {
    /**
     * Every adapter and query uses this database, so they share its transactions and its change
     * tracking.
     */
    private final RoomDatabase database;

    /**
     * Backs update: a row conflicting with the new one is removed and the new values are written
     * in its place.
     */
    private final EntityInsertionAdapter<SubstitutionUnitData> insertOrReplaceAdapter;

    /**
     * Backs insert: on conflict the statement skips the new row and raises no error.
     */
    private final EntityInsertionAdapter<SubstitutionUnitData> insertOrIgnoreAdapter;

    /**
     * Backs delete; its bind writes the name into both the SET and WHERE parameters, so the name
     * stays and only visible is rewritten.
     */
    private final EntityDeletionOrUpdateAdapter<SubstitutionUnitUpdate> updateVisibleAdapter;

    private final EntityDeletionOrUpdateAdapter<SubstitutionUnitData> updateAdapter;


  public SubstitutionUnitDao(final RoomDatabase database) {
    this.database = database;
    this.insertOrReplaceAdapter =
          new EntityInsertionAdapter<SubstitutionUnitData>(database) {
                @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `substitution_units` (`substitution_unit_id`,`userEntered`,`visible`) VALUES (?,?,?)";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, SubstitutionUnitData value) {
        // bindString rejects null, so a missing name goes through bindNull instead.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final int tmp;
        // Flags are written as 1 for true and 0 for false; the stream queries compare against 1
        // and read any nonzero value back as true.
        tmp = value.getUserEntered() ? 1 : 0;
        stmt.bindLong(2, tmp);
        final int tmp_1;
        tmp_1 = value.getVisible() ? 1 : 0;
        stmt.bindLong(3, tmp_1);
      }
    };
    this.insertOrIgnoreAdapter =
          new EntityInsertionAdapter<SubstitutionUnitData>(database) {
                @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `substitution_units` (`substitution_unit_id`,`userEntered`,`visible`) VALUES (?,?,?)";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, SubstitutionUnitData value) {
        // Parameter positions must follow the column order in the INSERT text above: name,
        // userEntered, visible.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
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
          new EntityDeletionOrUpdateAdapter<SubstitutionUnitUpdate>(database) {
                @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint failure throw, which skips setTransactionSuccessful
        // in delete and so rolls back its transaction.
        return "UPDATE OR ABORT `substitution_units` SET `substitution_unit_id` = ?,`visible` = ? WHERE `substitution_unit_id` = ?";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, SubstitutionUnitUpdate value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final int tmp;
        tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(2, tmp);
        // A null name in the WHERE clause compares as unknown in SQL, so the update matches no
        // row.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.updateAdapter =
          new EntityDeletionOrUpdateAdapter<SubstitutionUnitData>(database) {
                @Override
      public String createQuery() {
        return "UPDATE OR ABORT `substitution_units` SET `substitution_unit_id` = ?,`userEntered` = ?,`visible` = ? WHERE `substitution_unit_id` = ?";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, SubstitutionUnitData value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final int tmp;
        tmp = value.getUserEntered() ? 1 : 0;
        stmt.bindLong(2, tmp);
        final int tmp_1;
        tmp_1 = value.getVisible() ? 1 : 0;
        stmt.bindLong(3, tmp_1);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
  }

  /**
   * Static and stateless; hands back the shared immutable empty list.
   */
  public static List<Class<?>> emptyTypeList() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final SubstitutionUnitData substitutionUnit) {
     return Completable.fromCallable(new Callable<Void>() {
        @Override
        public Void call() {
          // Begin, mark successful, end: if the insert throws, the success mark is skipped and
          // endTransaction discards the write before the error reaches the subscriber.
          database.beginTransaction();
          try {
            insertOrIgnoreAdapter.insert(substitutionUnit);
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        }
      });
  }

  @Override
  public Completable update(final SubstitutionUnitData substitutionUnit) {
     return Completable.fromCallable(new Callable<Void>() {
        @Override
        public Void call() {
          database.beginTransaction();
          try {
            insertOrReplaceAdapter.insert(substitutionUnit);
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        }
      });
  }

  @Override
  public Flowable<List<SubstitutionUnitData>> streamLastEntered() {
    // The WHERE on the joined eventDate keeps only units joined to an intake event at the latest
    // eventDate, so units without events drop out. Example: events dated 3 for x and 7 for y
    // return [y]; two events tied at 7 return two rows. An empty intake_events makes max NULL and
    // the list empty.
    final String _sql = "SELECT `substitution_units`.`substitution_unit_id`, `substitution_units`.`userEntered`, `substitution_units`.`visible` FROM substitution_units LEFT JOIN intake_events on intake_events.medicineType = substitution_units.substitution_unit_id WHERE eventDate = (SELECT max(eventDate) FROM intake_events)";
    // No bind arguments; this pooled statement serves every re-run of the query and is released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing intake_events means a new intake event can change which unit is latest and triggers
    // a fresh emission.
    return RxRoom.createFlowable(database, false, new String[] {"substitution_units",
        "intake_events"}, new Callable<List<SubstitutionUnitData>>() {
      @Override
      public List<SubstitutionUnitData> call()  {
        // The cursor is closed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // A missing column throws here instead of silently reading the wrong index.
          final int _cursorIndexOfSubstitutionUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "substitution_unit_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final List<SubstitutionUnitData> _result = new ArrayList<SubstitutionUnitData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubstitutionUnitData _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfSubstitutionUnitId)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfSubstitutionUnitId);
            }
            final boolean _tmpUserEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
            // A stored 0 maps to false and any other integer to true.
            _tmpUserEntered = _tmp != 0;
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            _item = new SubstitutionUnitData(_tmpName,_tmpUserEntered,_tmpVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release happens only once this callable is garbage collected, so the statement outlives
      // each single emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<SubstitutionUnitData>> streamVisibleUserEntered() {
    // Matches rows whose flags are both stored as 1; only substitution_units is watched for
    // changes.
    final String _sql = "SELECT `substitution_units`.`substitution_unit_id` AS `substitution_unit_id`, `substitution_units`.`userEntered` AS `userEntered`, `substitution_units`.`visible` AS `visible` FROM substitution_units WHERE userEntered = 1 AND visible = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, false, new String[] {"substitution_units"}, new Callable<List<SubstitutionUnitData>>() {
      @Override
      public List<SubstitutionUnitData> call()  {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSubstitutionUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "substitution_unit_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          // Initial capacity from getCount; an empty result yields an empty list, not null.
          final List<SubstitutionUnitData> _result = new ArrayList<SubstitutionUnitData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubstitutionUnitData _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfSubstitutionUnitId)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfSubstitutionUnitId);
            }
            final boolean _tmpUserEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
            _tmpUserEntered = _tmp != 0;
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            _item = new SubstitutionUnitData(_tmpName,_tmpUserEntered,_tmpVisible);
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
  public Flowable<List<SubstitutionUnitFrequency>> streamWithFrequency() {
    // Grouping by unit and counting the joined medicineType gives the number of matching intake
    // events per unit; count ignores the NULLs a LEFT JOIN yields for units without events.
    // Example: unit x matched by two events and unit y by none yield (x,2) and (y,0).
    final String _sql = "SELECT `substitution_units`.`substitution_unit_id` AS `substitution_unit_id`, `substitution_units`.`userEntered` AS `userEntered`, `substitution_units`.`visible` AS `visible` , count(intake_events.medicineType) AS frequency FROM substitution_units LEFT JOIN intake_events on intake_events.medicineType = substitution_units.substitution_unit_id GROUP BY substitution_units.substitution_unit_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, false, new String[] {"substitution_units", "intake_events"}, new Callable<List<SubstitutionUnitFrequency>>() {
      @Override
      public List<SubstitutionUnitFrequency> call()  {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSubstitutionUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "substitution_unit_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final List<SubstitutionUnitFrequency> _result = new ArrayList<SubstitutionUnitFrequency>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubstitutionUnitFrequency _item;
            final SubstitutionUnitData _tmpIntakeUnit;
            // The unit is null only if all three unit columns are NULL; a row where just the name
            // is NULL still builds a unit with a null name.
            if (! (_cursor.isNull(_cursorIndexOfSubstitutionUnitId) && _cursor.isNull(_cursorIndexOfUserEntered) && _cursor.isNull(_cursorIndexOfVisible))) {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfSubstitutionUnitId)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfSubstitutionUnitId);
              }
              final boolean _tmpUserEntered;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
              _tmpUserEntered = _tmp != 0;
              final boolean _tmpVisible;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
              _tmpVisible = _tmp_1 != 0;
              _tmpIntakeUnit = new SubstitutionUnitData(_tmpName,_tmpUserEntered,_tmpVisible);
            }  else  {
              _tmpIntakeUnit = null;
            }
            final int _tmpFrequency;
            // count never yields NULL, so getInt reads a real value of zero or more.
            _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
            _item = new SubstitutionUnitFrequency(_tmpIntakeUnit,_tmpFrequency);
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
  public Completable delete(final SubstitutionUnitUpdate update) {
     return Completable.fromCallable(new Callable<Void>() {
        @Override
        public Void call() {
          database.beginTransaction();
          try {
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
