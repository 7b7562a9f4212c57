/*
 * Stores and reads craving records, the triggers picked for each craving, a catalogue of triggers
 * and per-day non-entry flags in a Room database, implementing CravingDao. The constructor builds
 * one insert, delete or update helper per write operation, plus two converters, and every method
 * reuses them. Writes are wrapped in a Completable or Single whose callable opens a transaction,
 * runs one helper, marks success and ends the transaction, so nothing reaches the database until
 * someone subscribes. Reads bind their arguments when the method is called, run the query inside
 * the callable, and turn each cursor row into entity objects. The Flowable reads also run again
 * after any write that touches the tables they watch.
 */
package app.craving.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import app.data.entity.CravingEntity2;
import app.data.entity.CravingTriggerEntity;
import app.data.entity.CravingWithTrigger;
import app.data.entity.LocalDateConverter;
import app.data.entity.LocalDateTimeConverter;
import app.data.entity.NonEntryData;
import app.data.entity.SelectedCravingTriggerEntity;

public final class CravingDaoImpl extends CravingDao {
  /**
   * Database that every adapter, shared statement and query below is bound to; the transactions in
   * the write methods are opened on it.
   */
  private final RoomDatabase __db;

  /**
   * ABORT insert for cravings, used by insertCravingOnce; a constraint conflict throws instead of
   * overwriting.
   */
  private final EntityInsertionAdapter<CravingEntity2> __insertionAdapterOfCravingEntity2;

  /**
   * REPLACE insert for cravings with the same binding as the ABORT one, used by updateCravingOnce
   * so that a row with an existing craving_id is overwritten.
   */
  private final EntityInsertionAdapter<CravingEntity2> __insertionAdapterOfCravingEntity2_1;

  /**
   * REPLACE insert for the craving-to-trigger link table, used by insertSelectedTriggerOnce.
   */
  private final EntityInsertionAdapter<SelectedCravingTriggerEntity> __insertionAdapterOfSelectedCravingTriggerEntity;

  /**
   * REPLACE insert into the trigger catalogue, used by insertCravingTriggerOnce; a trigger with an
   * existing key overwrites the stored category and flags.
   */
  private final EntityInsertionAdapter<CravingTriggerEntity> __insertionAdapterOfCravingTriggerEntity;

  /**
   * IGNORE insert into the trigger catalogue, used by insertNewCravingTriggerOnce; a conflicting
   * row is left as it was.
   */
  private final EntityInsertionAdapter<CravingTriggerEntity> __insertionAdapterOfCravingTriggerEntity_1;

  /**
   * ABORT insert for non_entries, used by insertNonCravingDay.
   */
  private final EntityInsertionAdapter<NonEntryData> __insertionAdapterOfNonEntryData;

  /**
   * Deletes link rows matched on both craving_id and trigger_id, used by deleteCravingTriggerOnce.
   */
  private final EntityDeletionOrUpdateAdapter<SelectedCravingTriggerEntity> __deletionAdapterOfSelectedCravingTriggerEntity;

  /**
   * Reusable DELETE-by-id statement; callers must acquire it and release it after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCravingById;

  /**
   * Reusable statement that sets nonCraving for one date; it is acquired and released by
   * markDayAsCraving.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearNonCraving;

  /**
   * Converts LocalDateTime to and from epoch milliseconds for the cravings.entryDate column, both
   * when binding and when reading cursors.
   */
  private final LocalDateTimeConverter __dateTimeConverter = new LocalDateTimeConverter();

  /**
   * Converts LocalDate to and from the string stored in non_entries.date, both for binding query
   * arguments and for reading rows.
   */
  private final LocalDateConverter __dateConverter = new LocalDateConverter();

  /**
   * Builds every adapter and shared statement once against the given database, so that later calls
   * only bind values and execute.
   */
  public CravingDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCravingEntity2 = new EntityInsertionAdapter<CravingEntity2>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new entity with id 0 does not claim key 0
        // and the database supplies the key. Any other id, such as 7, is written as it is.
        return "INSERT OR ABORT INTO `cravings` (`craving_id`,`cravingIntensity`,`entryDate`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CravingEntity2 value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCravingIntensity());
        // The entry date is bound as a long, so the converter's result is used as a primitive
        // number of milliseconds.
        final long _tmp = __dateTimeConverter.toEpochMillis(value.getEntryDate());
        stmt.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfCravingEntity2_1 = new EntityInsertionAdapter<CravingEntity2>(__db) {
      @Override
      public String createQuery() {
        // Same columns as the ABORT insert, but on a key conflict the old row is replaced. Because
        // of nullif, an entity with id 0 still becomes a new row rather than replacing one.
        return "INSERT OR REPLACE INTO `cravings` (`craving_id`,`cravingIntensity`,`entryDate`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CravingEntity2 value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCravingIntensity());
        final long _tmp = __dateTimeConverter.toEpochMillis(value.getEntryDate());
        stmt.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfSelectedCravingTriggerEntity = new EntityInsertionAdapter<SelectedCravingTriggerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `selected_craving_trigger` (`craving_id`,`trigger_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedCravingTriggerEntity value) {
        stmt.bindLong(1, value.getCravingId());
        // A null trigger id is bound as SQL NULL instead of calling bindString with null.
        if (value.getTriggerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTriggerId());
        }
      }
    };
    this.__insertionAdapterOfCravingTriggerEntity = new EntityInsertionAdapter<CravingTriggerEntity>(__db) {
      @Override
      public String createQuery() {
        // The trigger's title is what fills the craving_trigger_id column, so titles act as the
        // catalogue key. The read methods map that column back into the title.
        return "INSERT OR REPLACE INTO `craving_trigger` (`craving_trigger_id`,`category`,`userEntered`,`visible`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CravingTriggerEntity value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        // Booleans are stored as 1 or 0, and the read methods turn any non-zero value back into
        // true.
        final int _tmp = value.getUserEntered() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = value.getVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__insertionAdapterOfCravingTriggerEntity_1 = new EntityInsertionAdapter<CravingTriggerEntity>(__db) {
      @Override
      public String createQuery() {
        // Same binding as the REPLACE variant, but a conflicting row is left untouched instead of
        // being overwritten.
        return "INSERT OR IGNORE INTO `craving_trigger` (`craving_trigger_id`,`category`,`userEntered`,`visible`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CravingTriggerEntity value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        final int _tmp = value.getUserEntered() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = value.getVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__insertionAdapterOfNonEntryData = new EntityInsertionAdapter<NonEntryData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `non_entries` (`date`,`nonConsumption`,`nonCraving`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NonEntryData value) {
        // The date goes through the string converter; a null result is bound as SQL NULL.
        final String _tmp = __dateConverter.fromLocalDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final int _tmp_1 = value.getNonConsumption() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        final int _tmp_2 = value.getNonCraving() ? 1 : 0;
        stmt.bindLong(3, _tmp_2);
      }
    };
    this.__deletionAdapterOfSelectedCravingTriggerEntity = new EntityDeletionOrUpdateAdapter<SelectedCravingTriggerEntity>(__db) {
      @Override
      public String createQuery() {
        // Both columns must match. A link row whose trigger_id is NULL is never removed here,
        // because `= NULL` is never true in SQL.
        return "DELETE FROM `selected_craving_trigger` WHERE `craving_id` = ? AND `trigger_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedCravingTriggerEntity value) {
        stmt.bindLong(1, value.getCravingId());
        if (value.getTriggerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTriggerId());
        }
      }
    };
    this.__preparedStmtOfDeleteCravingById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the cravings row with this id. The link rows in selected_craving_trigger
        // are not touched by this statement.
        final String _query = "DELETE FROM cravings WHERE craving_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearNonCraving = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets nonCraving to 1 on every non_entries row whose stored date string equals the bound
        // one. If no row matches, nothing is inserted.
        final String _query = "UPDATE non_entries SET nonCraving = 1 WHERE date = ?";
        return _query;
      }
    };
  }

  /**
   * This DAO needs no extra type converters from outside, because it creates its own converter
   * instances.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable deleteCravingForIdOnce(final long cravingId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken from its pool before the transaction starts. The finally
        // block hands it back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCravingById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cravingId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without marking the transaction successful, endTransaction would roll the delete back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCravingById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteCravingTriggerOnce(final List<SelectedCravingTriggerEntity> triggerIds) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSelectedCravingTriggerEntity.handleMultiple(triggerIds);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<CravingWithTrigger>> getCravingForIdOnce(final long cravingId) {
    // The LEFT OUTER JOINs keep a craving that has no selected trigger, filling the trigger
    // columns with NULL.
    final String _sql = "SELECT cravings.*, craving_trigger.*, craving_trigger.category FROM cravings LEFT OUTER JOIN selected_craving_trigger on selected_craving_trigger.craving_id = cravings.craving_id LEFT OUTER JOIN craving_trigger on selected_craving_trigger.trigger_id = craving_trigger.craving_trigger_id WHERE cravings.craving_id = ?";
    // The query is taken from Room's pool with room for one argument, and the id is bound now, at
    // call time. It runs only later, inside call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cravingId);
    return RxRoom.createSingle(new Callable<List<CravingWithTrigger>>() {
      @Override
      public List<CravingWithTrigger> call() throws Exception {
        // The cursor is read straight from the database without copying; no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, and a missing column throws here instead
          // of producing a wrong mapping later.
          final int _cursorIndexOfCravingEntryCravingId = CursorUtil.getColumnIndexOrThrow(_cursor, "craving_id");
          final int _cursorIndexOfCravingEntryCravingIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "cravingIntensity");
          final int _cursorIndexOfCravingEntryEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
          final int _cursorIndexOfCravingTriggerCravingTriggerId = CursorUtil.getColumnIndexOrThrow(_cursor, "craving_trigger_id");
          final int _cursorIndexOfCravingTriggerCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCravingTriggerUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfCravingTriggerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // The list is sized to the row count so that adding items does not reallocate it.
          final List<CravingWithTrigger> _result = new ArrayList<CravingWithTrigger>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CravingWithTrigger _item;
            final CravingEntity2 _tmpCravingEntry;
            // The craving part is built unless all three of its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfCravingEntryCravingId) && _cursor.isNull(_cursorIndexOfCravingEntryCravingIntensity) && _cursor.isNull(_cursorIndexOfCravingEntryEntryDate))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfCravingEntryCravingId);
              final int _tmpCravingIntensity;
              _tmpCravingIntensity = _cursor.getInt(_cursorIndexOfCravingEntryCravingIntensity);
              final LocalDateTime _tmpEntryDate;
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfCravingEntryEntryDate);
              // The stored milliseconds are turned back into a LocalDateTime by the same converter
              // used when writing.
              _tmpEntryDate = __dateTimeConverter.fromEpochMillis(_tmp);
              _tmpCravingEntry = new CravingEntity2(_tmpId,_tmpCravingIntensity,_tmpEntryDate);
            }  else  {
              _tmpCravingEntry = null;
            }
            final CravingTriggerEntity _tmpCravingTrigger;
            // The trigger is null only when every trigger column is NULL. That is exactly what the
            // LEFT JOIN produces for a craving without triggers.
            if (! (_cursor.isNull(_cursorIndexOfCravingTriggerCravingTriggerId) && _cursor.isNull(_cursorIndexOfCravingTriggerCategory) && _cursor.isNull(_cursorIndexOfCravingTriggerUserEntered) && _cursor.isNull(_cursorIndexOfCravingTriggerVisible) && _cursor.isNull(_cursorIndexOfCategory))) {
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfCravingTriggerCravingTriggerId)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfCravingTriggerCravingTriggerId);
              }
              final String _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfCravingTriggerCategory)) {
                _tmpCategory = null;
              } else {
                _tmpCategory = _cursor.getString(_cursorIndexOfCravingTriggerCategory);
              }
              final boolean _tmpUserEntered;
              final int _tmp_1;
              // userEntered and visible are read as ints, and any non-zero value counts as true.
              _tmp_1 = _cursor.getInt(_cursorIndexOfCravingTriggerUserEntered);
              _tmpUserEntered = _tmp_1 != 0;
              final boolean _tmpVisible;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfCravingTriggerVisible);
              _tmpVisible = _tmp_2 != 0;
              final String _tmpCategory_1;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory_1 = null;
              } else {
                _tmpCategory_1 = _cursor.getString(_cursorIndexOfCategory);
              }
              _tmpCravingTrigger = new CravingTriggerEntity(_tmpTitle,_tmpCategory,_tmpUserEntered,_tmpVisible);
            }  else  {
              _tmpCravingTrigger = null;
            }
            _item = new CravingWithTrigger();
            _item.cravingEntry = _tmpCravingEntry;
            // The craving is set through a field and the trigger through a setter, which is how
            // CravingWithTrigger exposes them.
            _item.setCravingTrigger(_tmpCravingTrigger);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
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
  public Single<List<SelectedCravingTriggerEntity>> getCravingTriggerForCravingOnce(
      final long cravingId) {
    final String _sql = "SELECT * FROM selected_craving_trigger WHERE selected_craving_trigger.craving_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cravingId);
    return RxRoom.createSingle(new Callable<List<SelectedCravingTriggerEntity>>() {
      @Override
      public List<SelectedCravingTriggerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCravingId = CursorUtil.getColumnIndexOrThrow(_cursor, "craving_id");
          final int _cursorIndexOfTriggerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_id");
          final List<SelectedCravingTriggerEntity> _result = new ArrayList<SelectedCravingTriggerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SelectedCravingTriggerEntity _item;
            _item = new SelectedCravingTriggerEntity();
            final long _tmpCravingId;
            _tmpCravingId = _cursor.getLong(_cursorIndexOfCravingId);
            _item.setCravingId(_tmpCravingId);
            final String _tmpTriggerId;
            // trigger_id may be NULL in the table, and it is passed on as a null string.
            if (_cursor.isNull(_cursorIndexOfTriggerId)) {
              _tmpTriggerId = null;
            } else {
              _tmpTriggerId = _cursor.getString(_cursorIndexOfTriggerId);
            }
            _item.setTriggerId(_tmpTriggerId);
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
  public Flowable<List<CravingWithTrigger>> getCravingsOnceAndStream() {
    // The explicit aliases give the cursor the column names that the index lookups below expect.
    // There is no WHERE clause, so all cravings are included.
    final String _sql = "SELECT `cravings`.`craving_id` AS `craving_id`, `cravings`.`cravingIntensity` AS `cravingIntensity`, `cravings`.`entryDate` AS `entryDate`, `craving_trigger`.`craving_trigger_id` AS `craving_trigger_id`, `craving_trigger`.`category` AS `category`, `craving_trigger`.`userEntered` AS `userEntered`, `craving_trigger`.`visible` AS `visible`, craving_trigger.category FROM cravings LEFT OUTER JOIN selected_craving_trigger on selected_craving_trigger.craving_id = cravings.craving_id LEFT OUTER JOIN craving_trigger on selected_craving_trigger.trigger_id = craving_trigger.craving_trigger_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without a wrapping transaction. The array names the tables whose
    // changes trigger another run.
    return RxRoom.createFlowable(__db, false, new String[] {"cravings","selected_craving_trigger","craving_trigger"}, new Callable<List<CravingWithTrigger>>() {
      @Override
      public List<CravingWithTrigger> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCravingEntryCravingId = CursorUtil.getColumnIndexOrThrow(_cursor, "craving_id");
          final int _cursorIndexOfCravingEntryCravingIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "cravingIntensity");
          final int _cursorIndexOfCravingEntryEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
          final int _cursorIndexOfCravingTriggerCravingTriggerId = CursorUtil.getColumnIndexOrThrow(_cursor, "craving_trigger_id");
          final int _cursorIndexOfCravingTriggerCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCravingTriggerUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfCravingTriggerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<CravingWithTrigger> _result = new ArrayList<CravingWithTrigger>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CravingWithTrigger _item;
            final CravingEntity2 _tmpCravingEntry;
            if (! (_cursor.isNull(_cursorIndexOfCravingEntryCravingId) && _cursor.isNull(_cursorIndexOfCravingEntryCravingIntensity) && _cursor.isNull(_cursorIndexOfCravingEntryEntryDate))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfCravingEntryCravingId);
              final int _tmpCravingIntensity;
              _tmpCravingIntensity = _cursor.getInt(_cursorIndexOfCravingEntryCravingIntensity);
              final LocalDateTime _tmpEntryDate;
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfCravingEntryEntryDate);
              _tmpEntryDate = __dateTimeConverter.fromEpochMillis(_tmp);
              _tmpCravingEntry = new CravingEntity2(_tmpId,_tmpCravingIntensity,_tmpEntryDate);
            }  else  {
              _tmpCravingEntry = null;
            }
            final CravingTriggerEntity _tmpCravingTrigger;
            if (! (_cursor.isNull(_cursorIndexOfCravingTriggerCravingTriggerId) && _cursor.isNull(_cursorIndexOfCravingTriggerCategory) && _cursor.isNull(_cursorIndexOfCravingTriggerUserEntered) && _cursor.isNull(_cursorIndexOfCravingTriggerVisible) && _cursor.isNull(_cursorIndexOfCategory))) {
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfCravingTriggerCravingTriggerId)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfCravingTriggerCravingTriggerId);
              }
              final String _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfCravingTriggerCategory)) {
                _tmpCategory = null;
              } else {
                _tmpCategory = _cursor.getString(_cursorIndexOfCravingTriggerCategory);
              }
              final boolean _tmpUserEntered;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCravingTriggerUserEntered);
              _tmpUserEntered = _tmp_1 != 0;
              final boolean _tmpVisible;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfCravingTriggerVisible);
              _tmpVisible = _tmp_2 != 0;
              final String _tmpCategory_1;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory_1 = null;
              } else {
                _tmpCategory_1 = _cursor.getString(_cursorIndexOfCategory);
              }
              _tmpCravingTrigger = new CravingTriggerEntity(_tmpTitle,_tmpCategory,_tmpUserEntered,_tmpVisible);
            }  else  {
              _tmpCravingTrigger = null;
            }
            _item = new CravingWithTrigger();
            _item.cravingEntry = _tmpCravingEntry;
            _item.setCravingTrigger(_tmpCravingTrigger);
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
  public Flowable<List<CravingTriggerEntity>> getLastUserTriggerOnceAndStream() {
    // GROUP BY removes duplicate trigger ids, and HAVING drops the NULL group that comes from
    // latest cravings with no trigger. With no cravings at all, MAX is NULL, nothing matches, and
    // the list is empty.
    final String _sql = "SELECT `craving_trigger`.`craving_trigger_id`, `craving_trigger`.`category`, `craving_trigger`.`userEntered`, `craving_trigger`.`visible` FROM cravings LEFT OUTER JOIN selected_craving_trigger on selected_craving_trigger.craving_id = cravings.craving_id LEFT OUTER JOIN craving_trigger on selected_craving_trigger.trigger_id = craving_trigger.craving_trigger_id WHERE cravings.entryDate = (SELECT MAX(cravings.entryDate) FROM cravings)  GROUP BY craving_trigger_id HAVING craving_trigger_id IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"cravings","selected_craving_trigger","craving_trigger"}, new Callable<List<CravingTriggerEntity>>() {
      @Override
      public List<CravingTriggerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The key column is mapped into the entity's title, matching how the catalogue insert
          // binds it.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "craving_trigger_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final List<CravingTriggerEntity> _result = new ArrayList<CravingTriggerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CravingTriggerEntity _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final boolean _tmpUserEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
            _tmpUserEntered = _tmp != 0;
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            _item = new CravingTriggerEntity(_tmpTitle,_tmpCategory,_tmpUserEntered,_tmpVisible);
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
  public Flowable<List<NonEntryData>> getNonCravingEntryForDay(final LocalDate date) {
    final String _sql = "SELECT * FROM non_entries WHERE date == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The date is converted and bound once, when the method is called, and every later emission
    // reuses that value.
    final String _tmp = __dateConverter.fromLocalDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"non_entries"}, new Callable<List<NonEntryData>>() {
      @Override
      public List<NonEntryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfNonConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "nonConsumption");
          final int _cursorIndexOfNonCraving = CursorUtil.getColumnIndexOrThrow(_cursor, "nonCraving");
          final List<NonEntryData> _result = new ArrayList<NonEntryData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NonEntryData _item;
            final LocalDate _tmpDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            // The stored string, or null, is turned back into a LocalDate by the same converter
            // that wrote it.
            _tmpDate = __dateConverter.toLocalDate(_tmp);
            final boolean _tmpNonConsumption;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNonConsumption);
            _tmpNonConsumption = _tmp_1 != 0;
            final boolean _tmpNonCraving;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfNonCraving);
            _tmpNonCraving = _tmp_2 != 0;
            _item = new NonEntryData(_tmpDate,_tmpNonConsumption,_tmpNonCraving);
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
  public Flowable<List<CravingTriggerEntity>> getUserEnteredTriggerOnceAndStream() {
    final String _sql = "SELECT `craving_trigger`.`craving_trigger_id` AS `craving_trigger_id`, `craving_trigger`.`category` AS `category`, `craving_trigger`.`userEntered` AS `userEntered`, `craving_trigger`.`visible` AS `visible` FROM craving_trigger WHERE craving_trigger.userEntered = 1 AND craving_trigger.visible = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"craving_trigger"}, new Callable<List<CravingTriggerEntity>>() {
      @Override
      public List<CravingTriggerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "craving_trigger_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final List<CravingTriggerEntity> _result = new ArrayList<CravingTriggerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CravingTriggerEntity _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final boolean _tmpUserEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
            _tmpUserEntered = _tmp != 0;
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            _item = new CravingTriggerEntity(_tmpTitle,_tmpCategory,_tmpUserEntered,_tmpVisible);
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
  public Single<Long> insertCravingOnce(final CravingEntity2 craving) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCravingEntity2.insertAndReturnId(craving);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertCravingTriggerOnce(final CravingTriggerEntity trigger) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCravingTriggerEntity.insertAndReturnId(trigger);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertNewCravingTriggerOnce(final CravingTriggerEntity trigger) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCravingTriggerEntity_1.insertAndReturnId(trigger);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertNonCravingDay(final NonEntryData nonEntry) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNonEntryData.insert(nonEntry);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertSelectedTriggerOnce(final SelectedCravingTriggerEntity selectedCravingTrigger) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSelectedCravingTriggerEntity.insert(selectedCravingTrigger);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> markDayAsCraving(final LocalDate date) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired and its argument bound before the transaction opens. It is
        // released in the finally block on every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearNonCraving.acquire();
        int _argIndex = 1;
        final String _tmp = __dateConverter.fromLocalDate(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of affected rows, which is boxed into the
          // emitted Integer.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearNonCraving.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<NonEntryData>> streamNonCravingEntries() {
    final String _sql = "SELECT `non_entries`.`date` AS `date`, `non_entries`.`nonConsumption` AS `nonConsumption`, `non_entries`.`nonCraving` AS `nonCraving` from non_entries WHERE nonCraving = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"non_entries"}, new Callable<List<NonEntryData>>() {
      @Override
      public List<NonEntryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfNonConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "nonConsumption");
          final int _cursorIndexOfNonCraving = CursorUtil.getColumnIndexOrThrow(_cursor, "nonCraving");
          final List<NonEntryData> _result = new ArrayList<NonEntryData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NonEntryData _item;
            final LocalDate _tmpDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpDate = __dateConverter.toLocalDate(_tmp);
            final boolean _tmpNonConsumption;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNonConsumption);
            _tmpNonConsumption = _tmp_1 != 0;
            final boolean _tmpNonCraving;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfNonCraving);
            _tmpNonCraving = _tmp_2 != 0;
            _item = new NonEntryData(_tmpDate,_tmpNonConsumption,_tmpNonCraving);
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
  public Completable updateCravingOnce(final CravingEntity2 craving) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCravingEntity2_1.insert(craving);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
