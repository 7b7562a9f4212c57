/*
 * Reads and writes rows of the consumption_units table through Room; each row holds a unit name in
 * consumption_unit_id plus userEntered and visible flags stored as 1 or 0. The constructor builds
 * statement adapters bound to one RoomDatabase. Each write method wraps one adapter call in a
 * Completable that opens a transaction only when subscribed, so nothing is written until a caller
 * subscribes. Each read method returns a Flowable that runs a fixed query on subscription and
 * again whenever Room reports a write to a table listed for that query, mapping each cursor row
 * into an entity. streamLastEntered and streamWithFrequency also listen to the consumptions table,
 * so new consumptions re-emit them.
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

import app.data.entity.ConsumptionUnitEntity2;

public final class ConsumptionUnitDao extends ConsumptionUnitDaoBase {
    /**
     * Shared by every adapter and query below, so all transactions and change notifications go
     * through this one instance.
     */
    private final RoomDatabase database;

    /**
     * Used by insertOrUpdate: on a conflict with an existing row SQLite removes that row and
     * inserts the new values, so all three columns end up overwritten.
     */
    private final EntityInsertionAdapter<ConsumptionUnitEntity2> insertOrReplaceAdapter;

    /**
     * Used by insert: a conflicting row is left as it was and the new values are dropped without
     * an error.
     */
    private final EntityInsertionAdapter<ConsumptionUnitEntity2> insertOrIgnoreAdapter;

    /**
     * Used by updateVisibility; its bind puts the same name into the SET and WHERE parameters, so
     * only visible changes on the matched row.
     */
    private final EntityDeletionOrUpdateAdapter<ConsumptionUnitUpdate> updateVisibleAdapter;

    private final EntityDeletionOrUpdateAdapter<ConsumptionUnitEntity2> updateAdapter;


  public ConsumptionUnitDao(final RoomDatabase database) {
    this.database = database;
    this.insertOrReplaceAdapter =
          new EntityInsertionAdapter<ConsumptionUnitEntity2>(database) {
                @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `consumption_units` (`consumption_unit_id`,`userEntered`,`visible`) VALUES (?,?,?)";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, ConsumptionUnitEntity2 value) {
        // bindString rejects null, so a missing name is bound as SQL NULL instead.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final int tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // nonzero value back into true.
        tmp = value.getUserEntered() ? 1 : 0;
        stmt.bindLong(2, tmp);
        final int tmp_1;
        tmp_1 = value.getVisible() ? 1 : 0;
        stmt.bindLong(3, tmp_1);
      }
    };
    this.insertOrIgnoreAdapter =
          new EntityInsertionAdapter<ConsumptionUnitEntity2>(database) {
                @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `consumption_units` (`consumption_unit_id`,`userEntered`,`visible`) VALUES (?,?,?)";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, ConsumptionUnitEntity2 value) {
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
          new EntityDeletionOrUpdateAdapter<ConsumptionUnitUpdate>(database) {
                @Override
      public String createQuery() {
        // With UPDATE OR ABORT a constraint violation aborts the statement and the exception
        // propagates to the transaction in updateVisibility.
        return "UPDATE OR ABORT `consumption_units` SET `consumption_unit_id` = ?,`visible` = ? WHERE `consumption_unit_id` = ?";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, ConsumptionUnitUpdate value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final int tmp;
        tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(2, tmp);
        // A NULL bound into the WHERE clause makes name = NULL unknown in SQL, so a null name
        // updates no row.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.updateAdapter =
          new EntityDeletionOrUpdateAdapter<ConsumptionUnitEntity2>(database) {
                @Override
      public String createQuery() {
        return "UPDATE OR ABORT `consumption_units` SET `consumption_unit_id` = ?,`userEntered` = ?,`visible` = ? WHERE `consumption_unit_id` = ?";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, ConsumptionUnitEntity2 value) {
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
   * Static and stateless; returns the shared immutable empty list.
   */
  public static List<Class<?>> emptyTypeList() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final ConsumptionUnitEntity2 consumptionUnit) {
     return Completable.fromCallable(new Callable<Void>() {
        @Override
        public Void call() {
          // setTransactionSuccessful is reached only when the insert returns; if it throws,
          // endTransaction in the finally block rolls the write back and the Completable emits the
          // error.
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
  public Completable insertOrUpdate(final ConsumptionUnitEntity2 consumptionUnit) {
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
  public Flowable<List<ConsumptionUnitEntity2>> streamLastEntered() {
    // The WHERE on eventTime filters the LEFT JOIN, so only units joined to a consumption at the
    // newest eventTime come back. Example: consumptions at times 5 for unit a and 9 for unit b
    // return only b; two consumptions tied at 9 return two rows. With no consumptions,
    // max(eventTime) is NULL, the comparison is never true and the list is empty.
    final String _sql = "SELECT `consumption_units`.`consumption_unit_id`, `consumption_units`.`userEntered`, `consumption_units`.`visible` FROM consumption_units LEFT JOIN consumptions on consumptions.consumption_unit_id = consumption_units.consumption_unit_id WHERE eventTime = (SELECT max(eventTime) FROM consumptions)";
    // Zero bind arguments; the pooled statement is reused on every re-query until finalize
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are listed so a write to either one re-runs the query and emits a new list.
    return RxRoom.createFlowable(database, false, new String[] {"consumption_units",
        "consumptions"}, new Callable<List<ConsumptionUnitEntity2>>() {
      @Override
      public List<ConsumptionUnitEntity2> call()  {
        // Queries with no cancellation signal and without copying the cursor; the finally block
        // closes it even if mapping throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when a column is absent from the result, so a renamed
          // column fails here instead of reading the wrong index.
          final int _cursorIndexOfConsumptionUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_unit_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          // Capacity comes from getCount; an empty result yields an empty list, not null.
          final List<ConsumptionUnitEntity2> _result = new ArrayList<ConsumptionUnitEntity2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConsumptionUnitEntity2 _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfConsumptionUnitId)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfConsumptionUnitId);
            }
            final boolean _tmpUserEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
            // Any nonzero integer maps to true, for example 1 or 2; only 0 maps to false.
            _tmpUserEntered = _tmp != 0;
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            _item = new ConsumptionUnitEntity2(_tmpName,_tmpUserEntered,_tmpVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage collected, handing the statement back to Room's pool;
      // until then every emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ConsumptionUnitEntity2>> streamVisibleUserEntered() {
    // Matches only rows whose flags are both stored as exactly 1; only consumption_units is
    // observed, so consumption writes do not trigger a new emission.
    final String _sql = "SELECT `consumption_units`.`consumption_unit_id` AS `consumption_unit_id`, `consumption_units`.`userEntered` AS `userEntered`, `consumption_units`.`visible` AS `visible` FROM consumption_units WHERE userEntered = 1 AND visible = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, false, new String[] {"consumption_units"}, new Callable<List<ConsumptionUnitEntity2>>() {
      @Override
      public List<ConsumptionUnitEntity2> call()  {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfConsumptionUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_unit_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final List<ConsumptionUnitEntity2> _result = new ArrayList<ConsumptionUnitEntity2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConsumptionUnitEntity2 _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfConsumptionUnitId)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfConsumptionUnitId);
            }
            final boolean _tmpUserEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
            _tmpUserEntered = _tmp != 0;
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            _item = new ConsumptionUnitEntity2(_tmpName,_tmpUserEntered,_tmpVisible);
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
  public Flowable<List<ConsumptionUnitFrequency>> streamWithFrequency() {
    // count over the joined column skips the NULLs a LEFT JOIN produces, so a unit with no
    // consumptions still appears once with frequency 0. Example: unit a with three consumptions
    // and unit b with none give (a,3) and (b,0).
    final String _sql = "SELECT `consumption_units`.`consumption_unit_id` AS `consumption_unit_id`, `consumption_units`.`userEntered` AS `userEntered`, `consumption_units`.`visible` AS `visible` , count(consumptions.consumption_unit_id) AS frequency FROM consumption_units LEFT JOIN consumptions on consumptions.consumption_unit_id = consumption_units.consumption_unit_id GROUP BY consumption_units.consumption_unit_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, false, new String[] {"consumption_units", "consumptions"}, new Callable<List<ConsumptionUnitFrequency>>() {
      @Override
      public List<ConsumptionUnitFrequency> call()  {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfConsumptionUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_unit_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final List<ConsumptionUnitFrequency> _result = new ArrayList<ConsumptionUnitFrequency>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConsumptionUnitFrequency _item;
            final ConsumptionUnitEntity2 _tmpIntakeUnit;
            // The unit object is null only when all three unit columns are NULL; if only some are
            // NULL it is still built.
            if (! (_cursor.isNull(_cursorIndexOfConsumptionUnitId) && _cursor.isNull(_cursorIndexOfUserEntered) && _cursor.isNull(_cursorIndexOfVisible))) {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfConsumptionUnitId)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfConsumptionUnitId);
              }
              final boolean _tmpUserEntered;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
              _tmpUserEntered = _tmp != 0;
              final boolean _tmpVisible;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
              _tmpVisible = _tmp_1 != 0;
              _tmpIntakeUnit = new ConsumptionUnitEntity2(_tmpName,_tmpUserEntered,_tmpVisible);
            }  else  {
              _tmpIntakeUnit = null;
            }
            final int _tmpFrequency;
            // count never returns NULL, so this reads a real value of zero or more.
            _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
            _item = new ConsumptionUnitFrequency(_tmpIntakeUnit,_tmpFrequency);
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
  public Completable updateVisibility(final ConsumptionUnitUpdate update) {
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
