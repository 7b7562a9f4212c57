/*
 * Runs the SQL for consumptions, their reasons and non-consumption days on a RoomDatabase. Writes
 * use insertion adapters and shared statements prepared once in the constructor, each inside a
 * transaction that commits only if no exception escapes, and the Rx methods defer that work until
 * subscription. insertConsumptionWithReason opens an outer transaction around the inherited steps,
 * whose own transactions nest inside it. Reads map cursor rows into entities. The full list is
 * rebuilt whenever any of its three tables changes, and each consumption's reasons come from a
 * second query per row.
 */
package app.craving.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

import app.data.entity.ConsumptionData;
import app.data.entity.ConsumptionWithReasonsData;
import app.data.entity.CravingTriggerEntity;
import app.data.entity.LocalDateConverter;
import app.data.entity.LocalDateTimeConverter;
import app.data.entity.NonEntryData;
import app.data.entity.SelectedConsumptionReasonData;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import org.threeten.bp.LocalDate;

public final class ConsumptionDaoImpl extends ConsumptionDao {
  private final RoomDatabase __db;

  /**
   * Converts eventTime to and from epoch milliseconds for the consumptions table.
   */
  private final LocalDateTimeConverter __dateTimeConverter = new LocalDateTimeConverter();

  /**
   * Turns a LocalDate into the text stored in non_entries.date and back. The day lookup and the
   * day update both match on this text.
   */
  private final LocalDateConverter __dateConverter = new LocalDateConverter();

  private final EntityInsertionAdapter<ConsumptionData> __insertionAdapterOfConsumptionData;

  private final EntityInsertionAdapter<CravingTriggerEntity> __insertionAdapterOfCravingTriggerEntity;

  private final EntityInsertionAdapter<SelectedConsumptionReasonData> __insertionAdapterOfSelectedConsumptionReasonData;

  private final EntityInsertionAdapter<NonEntryData> __insertionAdapterOfNonEntryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConsumption;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReasons;

  private final SharedSQLiteStatement __preparedStmtOfMarkNonConsumption;

  public ConsumptionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsumptionData = new EntityInsertionAdapter<ConsumptionData>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL for the key when the id is 0. Any other id meets its existing row,
        // which OR REPLACE overwrites. For example, id 0 writes a new row, and id 12 replaces row
        // 12 if it exists.
        return "INSERT OR REPLACE INTO `consumptions` (`consumption_id`,`substance_id`,`amount`,`consumption_unit_id`,`deliveryMethod_id`,`eventTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsumptionData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getSubstance());
        stmt.bindDouble(3, value.getAmount());
        // Unit and delivery method may be null and are stored as NULL. Substance, amount and time
        // are bound without a null check.
        if (value.getUnit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnit());
        }
        if (value.getDeliveryMethod() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeliveryMethod());
        }
        stmt.bindLong(6, __dateTimeConverter.toEpochMillis(value.getEventTime()));
      }
    };
    this.__insertionAdapterOfCravingTriggerEntity = new EntityInsertionAdapter<CravingTriggerEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a trigger that conflicts with a stored row, so the stored category and
        // flags are kept and not overwritten.
        return "INSERT OR IGNORE INTO `craving_trigger` (`craving_trigger_id`,`category`,`userEntered`,`visible`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CravingTriggerEntity value) {
        stmt.bindString(1, value.getTitle());
        stmt.bindString(2, value.getCategory());
        stmt.bindLong(3, value.getUserEntered() ? 1 : 0);
        stmt.bindLong(4, value.getVisible() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfSelectedConsumptionReasonData = new EntityInsertionAdapter<SelectedConsumptionReasonData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, linking the same consumption and trigger twice leaves one row instead
        // of failing.
        return "INSERT OR REPLACE INTO `selected_consumption_reason` (`consumption_id`,`trigger_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedConsumptionReasonData value) {
        stmt.bindLong(1, value.getConsumptionId());
        stmt.bindString(2, value.getTriggerId());
      }
    };
    this.__insertionAdapterOfNonEntryData = new EntityInsertionAdapter<NonEntryData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a day that conflicts with a stored row fail the insert, and
        // insertNonConsumptionDay's Completable then reports the error.
        return "INSERT OR ABORT INTO `non_entries` (`date`,`nonConsumption`,`nonCraving`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NonEntryData value) {
        stmt.bindString(1, __dateConverter.fromLocalDate(value.getDate()));
        stmt.bindLong(2, value.getNonConsumption() ? 1 : 0);
        stmt.bindLong(3, value.getNonCraving() ? 1 : 0);
      }
    };
    // Shared statements are compiled once and handed out by acquire. Each use binds its own
    // arguments and must release the statement afterwards, which the methods below do in finally.
    this.__preparedStmtOfDeleteConsumption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM consumptions WHERE consumption_id = ?";
      }
    };
    this.__preparedStmtOfDeleteReasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM selected_consumption_reason WHERE consumption_id = ?";
      }
    };
    this.__preparedStmtOfMarkNonConsumption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE non_entries SET nonConsumption = 1 WHERE date = ?";
      }
    };
  }

  /**
   * No type converters need to be supplied from outside; both converters are created in the fields
   * above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertConsumption(final ConsumptionData consumption) {
    // This opens its own transaction, and when called from insertConsumptionWithReason it nests
    // inside the outer one. The returned id is the one the reasons are then linked to.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfConsumptionData.insertAndReturnId(consumption);
      // The transaction is marked successful only after the insert returns. An exception skips
      // this line, so endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReasonIfAbsent(final CravingTriggerEntity reason) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCravingTriggerEntity.insert(reason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSelectedReason(final SelectedConsumptionReasonData selectedReason) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectedConsumptionReasonData.insert(selectedReason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReasonsOfConsumption(final long consumptionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReasons.acquire();
    _stmt.bindLong(1, consumptionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so it can be
      // acquired again.
      __preparedStmtOfDeleteReasons.release(_stmt);
    }
  }

  @Override
  public void insertConsumptionWithReason(final ConsumptionWithReasonsData data) {
    // One outer transaction makes the consumption write, the deletion of old reasons and every
    // reason insert commit together. If any step throws, none of them is kept.
    __db.beginTransaction();
    try {
      super.insertConsumptionWithReason(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteCravingForIdOnce(final long consumptionId) {
    // Nothing runs until the Completable is subscribed. Only the consumptions row is deleted; this
    // statement does not touch selected_consumption_reason.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConsumption.acquire();
        _stmt.bindLong(1, consumptionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteConsumption.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable insertNonConsumptionDay(final NonEntryData nonEntry) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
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
  public Single<Integer> markDayAsNonConsumption(final LocalDate date) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkNonConsumption.acquire();
        _stmt.bindString(1, __dateConverter.fromLocalDate(date));
        __db.beginTransaction();
        try {
          // This is the number of updated rows. It is 0 when no non_entries row has that date,
          // since the statement only updates and never inserts.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkNonConsumption.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<NonEntryData>> getNonConsumptionEntryForDay(final LocalDate date) {
    // The statement is acquired and bound once, when this method is called. Every re-query of the
    // Flowable reuses it, and it is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM non_entries WHERE date == ?", 1);
    _statement.bindString(1, __dateConverter.fromLocalDate(date));
    // The query runs again and a new list is emitted whenever non_entries changes.
    return RxRoom.createFlowable(__db, false, new String[] {"non_entries"}, new Callable<List<NonEntryData>>() {
      @Override
      public List<NonEntryData> call() {
        // Columns are looked up by name here, so their order in non_entries does not matter.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfNonConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "nonConsumption");
          final int _cursorIndexOfNonCraving = CursorUtil.getColumnIndexOrThrow(_cursor, "nonCraving");
          final List<NonEntryData> _result = new ArrayList<NonEntryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new NonEntryData(__dateConverter.toLocalDate(_cursor.getString(_cursorIndexOfDate)),
                _cursor.getInt(_cursorIndexOfNonConsumption) != 0, _cursor.getInt(_cursorIndexOfNonCraving) != 0));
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
  public Single<String> getLastUsedUnitForSubstanceOnce(final String substance) {
    return lastUsedColumn("consumption_unit_id", substance);
  }

  @Override
  public Single<String> getLastUsedDeliveryMethodForSubstanceOnce(final String substance) {
    return lastUsedColumn("deliveryMethod_id", substance);
  }

  // The value of the given column in the substance's latest consumption; none, or NULL there,
  // fails with EmptyResultSetException.
  private Single<String> lastUsedColumn(final String column, final String substance) {
    // The column name is spliced into the SQL, and only the two fixed names passed above reach it.
    // For example, if one substance has a consumption with unit mg at an earlier time and one with
    // NULL at a later time, the NULL row is picked and the Single fails instead of returning mg.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + column + " FROM consumptions WHERE substance_id == ? ORDER BY eventTime DESC LIMIT 1", 1);
    _statement.bindString(1, substance);
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty result and a NULL value both end in the same exception.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getString(0);
          }
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Flowable<List<ConsumptionWithReasonsData>> getConsumptionsOnceAndStream() {
    // With inTransaction true and all three tables observed, a change to consumptions, links or
    // triggers re-emits the whole list, newest first.
    return RxRoom.createFlowable(__db, true, new String[] {"selected_consumption_reason", "craving_trigger", "consumptions"}, new Callable<List<ConsumptionWithReasonsData>>() {
      @Override
      public List<ConsumptionWithReasonsData> call() {
        return queryConsumptions("SELECT * FROM consumptions ORDER BY eventTime DESC", -1);
      }
    });
  }

  @Override
  public Single<ConsumptionWithReasonsData> getConsumptionForIdOnce(final long consumptionId) {
    return RxRoom.createSingle(new Callable<ConsumptionWithReasonsData>() {
      @Override
      public ConsumptionWithReasonsData call() {
        // A missing id makes the Single fail with EmptyResultSetException.
        final List<ConsumptionWithReasonsData> _list = queryConsumptions("SELECT * FROM consumptions WHERE consumption_id = ?", consumptionId);
        if (_list.isEmpty()) {
          throw new EmptyResultSetException("Query returned empty result set: consumption " + consumptionId);
        }
        return _list.get(0);
      }
    });
  }

  // Reads the consumptions, then each one's reasons, inside one transaction so both reads see the
  // same state. A negative id reads all rows.
  private List<ConsumptionWithReasonsData> queryConsumptions(final String sql, final long id) {
    __db.beginTransaction();
    try {
      // For example, id 7 acquires one argument and binds 7, while id -1 acquires none and binds
      // nothing, which fits the list query that has no placeholder.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, id < 0 ? 0 : 1);
      if (id >= 0) {
        _statement.bindLong(1, id);
      }
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      final List<ConsumptionWithReasonsData> _result = new ArrayList<ConsumptionWithReasonsData>();
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_id");
        final int _cursorIndexOfSubstance = CursorUtil.getColumnIndexOrThrow(_cursor, "substance_id");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_unit_id");
        final int _cursorIndexOfDeliveryMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMethod_id");
        final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
        while (_cursor.moveToNext()) {
          final ConsumptionData _consumption = new ConsumptionData(_cursor.getLong(_cursorIndexOfId),
              _cursor.getString(_cursorIndexOfSubstance), _cursor.getDouble(_cursorIndexOfAmount),
              _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit),
              _cursor.isNull(_cursorIndexOfDeliveryMethod) ? null : _cursor.getString(_cursorIndexOfDeliveryMethod),
              __dateTimeConverter.fromEpochMillis(_cursor.getLong(_cursorIndexOfEventTime)));
          // One reasons query runs per consumption row, inside the same transaction.
          _result.add(new ConsumptionWithReasonsData(_consumption, queryReasons(_consumption.getId())));
        }
      } finally {
        _cursor.close();
        // This statement is acquired per call, so it is released here together with the cursor.
        _statement.release();
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private List<CravingTriggerEntity> queryReasons(final long consumptionId) {
    // The inner join gives an empty list for a consumption with no linked reasons.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `craving_trigger`.* FROM `craving_trigger` INNER JOIN `selected_consumption_reason` ON (`craving_trigger`.`craving_trigger_id` = `selected_consumption_reason`.`trigger_id`) WHERE `selected_consumption_reason`.`consumption_id` = ?", 1);
    _statement.bindLong(1, consumptionId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CravingTriggerEntity> _result = new ArrayList<CravingTriggerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are read by position from craving_trigger.*. This relies on the table holding
        // the id, category, userEntered and visible in that order, which is also the order the
        // trigger insert names them.
        _result.add(new CravingTriggerEntity(_cursor.getString(0), _cursor.getString(1), _cursor.getInt(2) != 0, _cursor.getInt(3) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
