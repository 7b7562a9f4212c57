/*
 * Stores and reads intake events. Each event's own fields and its intake's fields are flattened
 * into one intake_events row. COLUMNS fixes the column order that the insert binds by placeholder
 * and that read maps back by position, so all three must agree. A save replaces the row with the
 * same id, and a delete matches on the id alone. Reads are either a one-shot lookup by id or a
 * stream that re-emits on changes to the table.
 */
package app.craving.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.IntakeData;
import app.data.entity.IntakeEventActionConverter;
import app.data.entity.IntakeEventData;
import app.data.entity.LocalDateTimeConverter;
import app.data.entity.ScheduleDataTypeConverter;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public final class CravingTriggerDaoImpl extends CravingTriggerDao {
  // The column order every read below selects, and the insert binds.
  private static final String COLUMNS = "`intake_event_id`,`eventDate`,`eventAmount`,`eventAction`,`isDepotIntake`,`depotSize`,`intake_id`,`product`,`strength`,`isActive`,`medicineType`,`type`";

  private final RoomDatabase __db;

  /**
   * These three converters turn event time, action and schedule type into their stored forms on
   * insert, and back again in read.
   */
  private final LocalDateTimeConverter __dateTimeConverter = new LocalDateTimeConverter();

  private final IntakeEventActionConverter __intakeEventActionConverter = new IntakeEventActionConverter();

  private final ScheduleDataTypeConverter __scheduleDataTypeConverter = new ScheduleDataTypeConverter();

  private final EntityInsertionAdapter<IntakeEventData> __insertionAdapterOfIntakeEventData;

  private final EntityDeletionOrUpdateAdapter<IntakeEventData> __deletionAdapterOfIntakeEventData;

  public CravingTriggerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIntakeEventData = new EntityInsertionAdapter<IntakeEventData>(__db) {
      @Override
      public String createQuery() {
        // There are twelve placeholders in COLUMNS order. nullif binds NULL for an id of 0, and OR
        // REPLACE overwrites the row whose id already exists.
        return "INSERT OR REPLACE INTO `intake_events` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IntakeEventData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, __dateTimeConverter.toEpochMillis(value.getEventDate()));
        stmt.bindDouble(3, value.getEventAmount());
        stmt.bindString(4, __intakeEventActionConverter.fromActionType(value.getEventAction()));
        stmt.bindLong(5, value.isDepotIntake() ? 1 : 0);
        // Text fields are bound with bindString without a null check, so the depot size and the
        // intake's text fields must be non-null for the insert to succeed.
        stmt.bindString(6, value.getDepotSize());
        // The intake fills positions 7 to 12 of the same row; it is not written as a separate row.
        final IntakeData _intake = value.getIntake();
        stmt.bindLong(7, _intake.getId());
        stmt.bindString(8, _intake.getProduct());
        stmt.bindString(9, _intake.getStrength());
        stmt.bindLong(10, _intake.isActive() ? 1 : 0);
        stmt.bindString(11, _intake.getMedicineType());
        stmt.bindString(12, __scheduleDataTypeConverter.fromScheduleDataType(_intake.getType()));
      }
    };
    this.__deletionAdapterOfIntakeEventData = new EntityDeletionOrUpdateAdapter<IntakeEventData>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the event's other fields are ignored. An id with no row deletes
        // nothing, and no error is raised.
        return "DELETE FROM `intake_events` WHERE `intake_event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IntakeEventData value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable deleteIntakeEventForIdOnce(final IntakeEventData intakeEvent) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        __db.beginTransaction();
        try {
          __deletionAdapterOfIntakeEventData.handle(intakeEvent);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable saveIntakeEventOnce(final IntakeEventData intakeEvent) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        __db.beginTransaction();
        try {
          // Any exception from the insert skips setTransactionSuccessful, so the write is rolled
          // back and the Completable reports the error.
          __insertionAdapterOfIntakeEventData.insert(intakeEvent);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<IntakeEventData> getIntakeEventForIdOnce(final long intakeEventId) {
    // The statement is built and bound once per call of this method. Each subscription reuses it,
    // and it is released when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM intake_events WHERE intake_event_id = ? LIMIT 1", 1);
    _statement.bindLong(1, intakeEventId);
    return RxRoom.createSingle(new Callable<IntakeEventData>() {
      @Override
      public IntakeEventData call() {
        final List<IntakeEventData> _list = read(_statement);
        // If no row has the id, the Single fails with EmptyResultSetException rather than emitting
        // null.
        if (_list.isEmpty()) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _list.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<IntakeEventData>> getIntakeEventsOnceAndStream() {
    // eventDate holds epoch milliseconds, so descending numeric order puts the newest event first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM intake_events ORDER BY eventDate DESC", 0);
    return RxRoom.createFlowable(__db, false, new String[] {"intake_events"}, new Callable<List<IntakeEventData>>() {
      @Override
      public List<IntakeEventData> call() {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Rows are mapped by position in COLUMNS order: positions 0 to 5 are the event and 6 to 11 the
   * intake. For example, position 6 becomes the IntakeData id and position 1 the event time. The
   * statement is not released here; the caller that acquired it does that.
   */
  private List<IntakeEventData> read(final RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final List<IntakeEventData> _result = new ArrayList<IntakeEventData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntakeData _intake = new IntakeData(_cursor.getLong(6), _cursor.getString(7), _cursor.getString(8),
            _cursor.getInt(9) != 0, _cursor.getString(10), __scheduleDataTypeConverter.toScheduleDataType(_cursor.getString(11)));
        _result.add(new IntakeEventData(_cursor.getLong(0), _intake, __dateTimeConverter.fromEpochMillis(_cursor.getLong(1)),
            _cursor.getDouble(2), __intakeEventActionConverter.toActionType(_cursor.getString(3)), _cursor.getInt(4) != 0,
            _cursor.getString(5)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
