/*
 * Reads and writes intake records, their daily schedules and scheduled intake events in a
 * Room-backed SQLite database, exposed as RxJava streams and one-shot results. The constructor
 * builds two insertion adapters that flatten a ScheduledIntakeEvent and its embedded IntakeData
 * into ten statement slots, using shared converters for dates, action types and schedule data
 * types. Read methods run raw SQL, find each column's index by name and rebuild the same objects
 * with the reverse conversions. The Flowable queries re-emit whenever their listed tables change,
 * while the Single queries run once on subscription.
 */
package app.craving.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import library.storage.db.model.IntakeEventActionType;
import library.storage.db.model.ScheduleDataType;

import org.threeten.bp.LocalDateTime;

import app.data.entity.LocalDateTimeConverter;
import app.data.entity.IntakeData;
import app.data.entity.IntakeEventActionConverter;
import app.data.entity.IntakeScheduleData;
import app.data.entity.ScheduleDataTypeConverter;
import app.data.entity.ScheduleEntity2;
import app.data.entity.ScheduledIntakeEvent;

/**
 * Every method reuses the single database handle and the three converter instances held below, so
 * writes and reads encode dates and enums the same way.
 */
public final class IntakeScheduleDaoImpl extends IntakeDao {

  /**
   * All transactions, insert adapters and queries run against this database, so everything written
   * here is visible to the streams below.
   */
  private final RoomDatabase __db;

  /**
   * Adapter whose statement skips a row that would violate a uniqueness constraint instead of
   * failing; it binds columns exactly like the replacing adapter below.
   */
  private final EntityInsertionAdapter<ScheduledIntakeEvent> __insertionAdapterOfScheduledIntakeEvent;

  /**
   * Turns LocalDateTime into epoch milliseconds for storage and back when reading, so date columns
   * hold plain integers that sort and compare numerically.
   */
  private final LocalDateTimeConverter __dateTimeConverter = new LocalDateTimeConverter();

  /**
   * Maps IntakeEventActionType to and from its stored text form for the eventAction column.
   */
  private final IntakeEventActionConverter __intakeEventActionConverter = new IntakeEventActionConverter();

  /**
   * Maps ScheduleDataType to and from its stored text form for the type column of intakes and
   * embedded intakes.
   */
  private final ScheduleDataTypeConverter __scheduleDataTypeConverter = new ScheduleDataTypeConverter();

  /**
   * Adapter whose statement replaces a conflicting row; insertScheduledIntakeEventOnce writes
   * through this one.
   */
  private final EntityInsertionAdapter<ScheduledIntakeEvent> __insertionAdapterOfScheduledIntakeEvent_1;

  /**
   * Both adapters are created against the given database and capture the converter fields, which
   * are already initialised when this body runs because field initialisers run first.
   */
  public IntakeScheduleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduledIntakeEvent = new EntityInsertionAdapter<ScheduledIntakeEvent>(__db) {
      @Override
      public String createQuery() {
        // The ten columns are listed in the same order as the bind slots 1 to 10 below; adding or
        // reordering a column means changing both the list and every bind index.
        return "INSERT OR IGNORE INTO `scheduled_intake_events` (`scheduleDate`,`eventDate`,`eventAmount`,`eventAction`,`intake_id`,`product`,`strength`,`isActive`,`medicineType`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduledIntakeEvent value) {
        // Dates are stored as epoch milliseconds through the shared converter, so slots 1 and 2
        // always receive longs, never null bindings.
        stmt.bindLong(1, __dateTimeConverter.toEpochMillis(value.getScheduleDate()));
        stmt.bindLong(2, __dateTimeConverter.toEpochMillis(value.getEventDate()));
        // The amount is stored as a REAL; an amount of 1.5 goes into slot 3 unchanged.
        stmt.bindDouble(3, value.getEventAmount());
        // A null converter result is written as SQL NULL rather than as text, so the column can
        // later be read back as a null action.
        final String _tmp = __intakeEventActionConverter.fromActionType(value.getEventAction());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The intake is embedded in the event row: its fields fill slots 5 to 10 instead of being
        // stored as a separate row.
        final IntakeData _tmpIntake = value.getIntake();
        if (_tmpIntake != null) {
          stmt.bindLong(5, _tmpIntake.getId());
          if (_tmpIntake.getProduct() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpIntake.getProduct());
          }
          if (_tmpIntake.getStrength() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpIntake.getStrength());
          }
          // The boolean is stored as an integer, true as 1 and false as 0, which is the form the
          // reads test with != 0.
          final int _tmp_1 = _tmpIntake.isActive() ? 1 : 0;
          stmt.bindLong(8, _tmp_1);
          if (_tmpIntake.getMedicineType() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpIntake.getMedicineType());
          }
          // The schedule data type goes through its converter; a null result is stored as SQL NULL
          // so reads can tell it apart from a text value.
          final String _tmp_2 = __scheduleDataTypeConverter.fromScheduleDataType(_tmpIntake.getType());
          if (_tmp_2 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_2);
          }
        } else {
          // With no intake every embedded column is NULL, including isActive, so the reads see all
          // six columns null and rebuild the intake as null, keeping the round trip symmetric.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    // Same slot layout as the ignoring adapter; only the conflict clause of the statement differs.
    this.__insertionAdapterOfScheduledIntakeEvent_1 = new EntityInsertionAdapter<ScheduledIntakeEvent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a uniqueness constraint and
        // inserts this one, so writing the same key twice keeps only the latest values.
        return "INSERT OR REPLACE INTO `scheduled_intake_events` (`scheduleDate`,`eventDate`,`eventAmount`,`eventAction`,`intake_id`,`product`,`strength`,`isActive`,`medicineType`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduledIntakeEvent value) {
        // Bind order mirrors the ignoring adapter exactly; a change to one bind method has to be
        // copied into the other to keep both statements consistent.
        stmt.bindLong(1, __dateTimeConverter.toEpochMillis(value.getScheduleDate()));
        stmt.bindLong(2, __dateTimeConverter.toEpochMillis(value.getEventDate()));
        stmt.bindDouble(3, value.getEventAmount());
        final String _tmp = __intakeEventActionConverter.fromActionType(value.getEventAction());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final IntakeData _tmpIntake = value.getIntake();
        // Only reached when an intake is present; its id is bound as a long, so intake_id is never
        // null for rows written with an intake.
        if (_tmpIntake != null) {
          stmt.bindLong(5, _tmpIntake.getId());
          if (_tmpIntake.getProduct() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpIntake.getProduct());
          }
          if (_tmpIntake.getStrength() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpIntake.getStrength());
          }
          final int _tmp_1 = _tmpIntake.isActive() ? 1 : 0;
          stmt.bindLong(8, _tmp_1);
          if (_tmpIntake.getMedicineType() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpIntake.getMedicineType());
          }
          final String _tmp_2 = __scheduleDataTypeConverter.fromScheduleDataType(_tmpIntake.getType());
          if (_tmp_2 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_2);
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
  }

  /**
   * Both converters and the date converter are created here as fields, so no extra converter
   * classes have to be supplied from outside, hence the empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The returned Completable does nothing until subscribed; each subscription runs the insert once
   * and completes, or signals the error thrown by the insert.
   */
  @Override
  public Completable insertScheduledIntakeEventOnce(final ScheduledIntakeEvent scheduledIntakeEvent) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert runs inside a transaction so it is committed as one unit; the finally block
        // ends the transaction even if the insert throws.
        __db.beginTransaction();
        try {
          // Uses the replacing adapter, so an event that conflicts with an existing row overwrites
          // it rather than being dropped.
          __insertionAdapterOfScheduledIntakeEvent_1.insert(scheduledIntakeEvent);
          // Marking success before endTransaction is what commits; if insert throws, this line is
          // skipped and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Lists every schedule joined with its intake, limited to intakes whose isActive column equals
   * 1, and re-emits the whole list whenever the schedules or intakes table changes.
   */
  @Override
  public Flowable<List<IntakeScheduleData>> getAllIntakeSchedulesOnceAndStream() {
    // Each column is aliased to its bare name so the cursor lookups below can find intake_id and
    // intakeId separately; the INNER JOIN drops schedules whose intakeId matches no intake.
    final String _sql = "SELECT `intakes`.`intake_id` AS `intake_id`, `intakes`.`product` AS `product`, `intakes`.`strength` AS `strength`, `intakes`.`isActive` AS `isActive`, `intakes`.`medicineType` AS `medicineType`, `intakes`.`type` AS `type`, `schedules`.`schedule_id` AS `schedule_id`, `schedules`.`hour` AS `hour`, `schedules`.`minute` AS `minute`, `schedules`.`amount` AS `amount`, `schedules`.`intakeId` AS `intakeId`, `schedules`.`creationDateTime` AS `creationDateTime` FROM schedules INNER JOIN intakes ON schedules.intakeId = intakes.intake_id WHERE intakes.isActive = 1";
    // The statement has no placeholders, so zero arguments are reserved; it is released in
    // finalize rather than after the first call because each table change re-runs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names are the invalidation set: a write to either table triggers a new query and a
    // new list emission.
    return RxRoom.createFlowable(__db, false, new String[]{"schedules","intakes"}, new Callable<List<IntakeScheduleData>>() {
      @Override
      public List<IntakeScheduleData> call() throws Exception {
        // Each emission opens a fresh cursor over the current rows; the finally block closes it
        // even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, so the mapping does not depend on
          // the SELECT order, but a missing column throws instead of being silently skipped.
          final int _cursorIndexOfIntakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "intake_id");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfMedicineType = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfIntakeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "intakeId");
          final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
          // The list is presized to the row count; an empty join yields an empty list rather than
          // an error.
          final List<IntakeScheduleData> _result = new ArrayList<IntakeScheduleData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IntakeData _tmpIntake;
            // The intake is rebuilt unless all six of its columns are NULL; a single non-null
            // column, such as product alone, is enough to create an IntakeData.
            if (!(_cursor.isNull(_cursorIndexOfIntakeId) && _cursor.isNull(_cursorIndexOfProduct) && _cursor.isNull(_cursorIndexOfStrength) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfMedicineType) && _cursor.isNull(_cursorIndexOfType))) {
              final long _tmpId;
              // intake_id is read without a null check; getLong on a NULL column returns zero.
              _tmpId = _cursor.getLong(_cursorIndexOfIntakeId);
              final String _tmpProduct;
              if (_cursor.isNull(_cursorIndexOfProduct)) {
                _tmpProduct = null;
              } else {
                _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
              }
              final String _tmpStrength;
              if (_cursor.isNull(_cursorIndexOfStrength)) {
                _tmpStrength = null;
              } else {
                _tmpStrength = _cursor.getString(_cursorIndexOfStrength);
              }
              final boolean _tmpActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfActive);
              // Any nonzero stored value counts as active, so 1 and 2 both map to true; with the
              // WHERE clause every row here has 1.
              _tmpActive = _tmp != 0;
              final String _tmpMedicineType;
              if (_cursor.isNull(_cursorIndexOfMedicineType)) {
                _tmpMedicineType = null;
              } else {
                _tmpMedicineType = _cursor.getString(_cursorIndexOfMedicineType);
              }
              final ScheduleDataType _tmpType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfType);
              }
              // The converter receives the raw text or null, so it decides what a missing type
              // becomes.
              _tmpType = __scheduleDataTypeConverter.toScheduleDataType(_tmp_1);
              _tmpIntake = new IntakeData(_tmpId,_tmpProduct,_tmpStrength,_tmpActive,_tmpMedicineType,_tmpType);
            }  else  {
              _tmpIntake = null;
            }
            final ScheduleEntity2 _tmpSchedule;
            // Same all-null rule for the schedule half of the join: it becomes null only when all
            // six schedule columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfHour) && _cursor.isNull(_cursorIndexOfMinute) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfIntakeId_1) && _cursor.isNull(_cursorIndexOfCreationDateTime))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
              final int _tmpHour;
              _tmpHour = _cursor.getInt(_cursorIndexOfHour);
              final int _tmpMinute;
              _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
              final double _tmpAmount;
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
              final long _tmpIntakeId;
              _tmpIntakeId = _cursor.getLong(_cursorIndexOfIntakeId_1);
              final LocalDateTime _tmpCreationDateTime;
              final long _tmp_2;
              // creationDateTime is read as epoch milliseconds and converted back, the inverse of
              // how dates are written.
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreationDateTime);
              _tmpCreationDateTime = __dateTimeConverter.fromEpochMillis(_tmp_2);
              _tmpSchedule = new ScheduleEntity2(_tmpId_1,_tmpHour,_tmpMinute,_tmpAmount,_tmpIntakeId,_tmpCreationDateTime);
            }  else  {
              _tmpSchedule = null;
            }
            // Each joined row becomes one pair, so an intake with three schedules appears in three
            // entries.
            _result.add(new IntakeScheduleData(_tmpIntake,_tmpSchedule));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when the callable is garbage collected,
      // because the Flowable may keep running the query for as long as it is subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams all stored scheduled intake events with their embedded intake, re-emitting the full
   * list after each change to the events table.
   */
  @Override
  public Flowable<List<ScheduledIntakeEvent>> getAllScheduledIntakeEventsOnceAndStream() {
    // The embedded intake columns are selected unprefixed from the same table; ORDER BY
    // scheduleDate DESC puts the largest stored millisecond value first, so later schedule dates
    // come before earlier ones.
    final String _sql = "SELECT `intake_id`, `product`, `strength`, `isActive`, `medicineType`, `type`, `scheduled_intake_events`.`scheduleDate` AS `scheduleDate`, `scheduled_intake_events`.`eventDate` AS `eventDate`, `scheduled_intake_events`.`eventAmount` AS `eventAmount`, `scheduled_intake_events`.`eventAction` AS `eventAction` FROM scheduled_intake_events ORDER BY scheduleDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the events table is observed, so changes to the intakes table alone do not trigger a
    // new emission here.
    return RxRoom.createFlowable(__db, false, new String[]{"scheduled_intake_events"}, new Callable<List<ScheduledIntakeEvent>>() {
      @Override
      public List<ScheduledIntakeEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIntakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "intake_id");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfMedicineType = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDate");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfEventAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventAmount");
          final int _cursorIndexOfEventAction = CursorUtil.getColumnIndexOrThrow(_cursor, "eventAction");
          // Rows are mapped in cursor order, so the list keeps the descending scheduleDate order
          // of the query.
          final List<ScheduledIntakeEvent> _result = new ArrayList<ScheduledIntakeEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalDateTime _tmpScheduleDate;
            final long _tmp;
            // Both dates are read as longs without null checks, matching the writes, which always
            // bind a long for them.
            _tmp = _cursor.getLong(_cursorIndexOfScheduleDate);
            _tmpScheduleDate = __dateTimeConverter.fromEpochMillis(_tmp);
            final LocalDateTime _tmpEventDate;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEventDate);
            _tmpEventDate = __dateTimeConverter.fromEpochMillis(_tmp_1);
            final double _tmpEventAmount;
            _tmpEventAmount = _cursor.getDouble(_cursorIndexOfEventAmount);
            final IntakeEventActionType _tmpEventAction;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEventAction)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventAction);
            }
            // A NULL action column reaches the converter as null, which decides the resulting
            // action value.
            _tmpEventAction = __intakeEventActionConverter.toActionType(_tmp_2);
            final IntakeData _tmpIntake;
            // An event written without an intake has all six embedded columns NULL and so comes
            // back with a null intake.
            if (!(_cursor.isNull(_cursorIndexOfIntakeId) && _cursor.isNull(_cursorIndexOfProduct) && _cursor.isNull(_cursorIndexOfStrength) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfMedicineType) && _cursor.isNull(_cursorIndexOfType))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfIntakeId);
              final String _tmpProduct;
              if (_cursor.isNull(_cursorIndexOfProduct)) {
                _tmpProduct = null;
              } else {
                _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
              }
              final String _tmpStrength;
              if (_cursor.isNull(_cursorIndexOfStrength)) {
                _tmpStrength = null;
              } else {
                _tmpStrength = _cursor.getString(_cursorIndexOfStrength);
              }
              final boolean _tmpActive;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_3 != 0;
              final String _tmpMedicineType;
              if (_cursor.isNull(_cursorIndexOfMedicineType)) {
                _tmpMedicineType = null;
              } else {
                _tmpMedicineType = _cursor.getString(_cursorIndexOfMedicineType);
              }
              final ScheduleDataType _tmpType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __scheduleDataTypeConverter.toScheduleDataType(_tmp_4);
              _tmpIntake = new IntakeData(_tmpId,_tmpProduct,_tmpStrength,_tmpActive,_tmpMedicineType,_tmpType);
            }  else  {
              _tmpIntake = null;
            }
            // The constructor order here is intake, scheduleDate, eventDate, amount and action,
            // which differs from the column order of the SELECT.
            _result.add(new ScheduledIntakeEvent(_tmpIntake,_tmpScheduleDate,_tmpEventDate,_tmpEventAmount,_tmpEventAction));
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

  /**
   * Looks up events for one intake id and one scheduleDate in epoch milliseconds and emits them
   * once as a list.
   */
  @Override
  public Single<List<ScheduledIntakeEvent>> getScheduledIntakeEventForIdOnce(final long id,
      final long date) {
    // LIMIT 1 caps the result, so the list holds zero or one event; an empty list is a normal
    // success, not an error.
    final String _sql = "SELECT * FROM scheduled_intake_events WHERE scheduled_intake_events.intake_id = ? AND scheduled_intake_events.scheduleDate = ? LIMIT 1";
    // Two placeholders, so two arguments are reserved and bound by 1-based index: the intake id to
    // slot 1 and the date to slot 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    // The Single runs the query once per subscription and emits the list or the thrown error.
    return RxRoom.createSingle(new Callable<List<ScheduledIntakeEvent>>() {
      @Override
      public List<ScheduledIntakeEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * returns the table's own column order, which is why the indexes are looked up
          // by name rather than assumed.
          final int _cursorIndexOfScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDate");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfEventAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventAmount");
          final int _cursorIndexOfEventAction = CursorUtil.getColumnIndexOrThrow(_cursor, "eventAction");
          final int _cursorIndexOfIntakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "intake_id");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfMedicineType = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // With LIMIT 1 the loop runs at most once, but the list form keeps the mapping identical
          // to the streaming query.
          final List<ScheduledIntakeEvent> _result = new ArrayList<ScheduledIntakeEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalDateTime _tmpScheduleDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfScheduleDate);
            _tmpScheduleDate = __dateTimeConverter.fromEpochMillis(_tmp);
            final LocalDateTime _tmpEventDate;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEventDate);
            _tmpEventDate = __dateTimeConverter.fromEpochMillis(_tmp_1);
            final double _tmpEventAmount;
            _tmpEventAmount = _cursor.getDouble(_cursorIndexOfEventAmount);
            final IntakeEventActionType _tmpEventAction;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEventAction)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventAction);
            }
            _tmpEventAction = __intakeEventActionConverter.toActionType(_tmp_2);
            final IntakeData _tmpIntake;
            if (!(_cursor.isNull(_cursorIndexOfIntakeId) && _cursor.isNull(_cursorIndexOfProduct) && _cursor.isNull(_cursorIndexOfStrength) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfMedicineType) && _cursor.isNull(_cursorIndexOfType))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfIntakeId);
              final String _tmpProduct;
              if (_cursor.isNull(_cursorIndexOfProduct)) {
                _tmpProduct = null;
              } else {
                _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
              }
              final String _tmpStrength;
              if (_cursor.isNull(_cursorIndexOfStrength)) {
                _tmpStrength = null;
              } else {
                _tmpStrength = _cursor.getString(_cursorIndexOfStrength);
              }
              final boolean _tmpActive;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_3 != 0;
              final String _tmpMedicineType;
              if (_cursor.isNull(_cursorIndexOfMedicineType)) {
                _tmpMedicineType = null;
              } else {
                _tmpMedicineType = _cursor.getString(_cursorIndexOfMedicineType);
              }
              final ScheduleDataType _tmpType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __scheduleDataTypeConverter.toScheduleDataType(_tmp_4);
              _tmpIntake = new IntakeData(_tmpId,_tmpProduct,_tmpStrength,_tmpActive,_tmpMedicineType,_tmpType);
            }  else  {
              _tmpIntake = null;
            }
            // Each matched row is rebuilt with the same all-null rule for the embedded intake as
            // the streaming query.
            _result.add(new ScheduledIntakeEvent(_tmpIntake,_tmpScheduleDate,_tmpEventDate,_tmpEventAmount,_tmpEventAction));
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

  /**
   * Fetches the intake with the given id once; the Single succeeds with it or fails when no row
   * matches.
   */
  @Override
  public Single<IntakeData> getIntakeForIdOnce(final long id) {
    // intake_id identifies the row here, and LIMIT 1 means only the first match is read even if
    // several rows share it.
    final String _sql = "SELECT * FROM intakes WHERE intakes.intake_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Unlike the list queries, this result is a single object, so the absence of a row has to be
    // signalled as an error.
    return RxRoom.createSingle(new Callable<IntakeData>() {
      @Override
      public IntakeData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "intake_id");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfMedicineType = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final IntakeData _result;
          // moveToFirst returns false on an empty result, which leaves the result null and
          // triggers the exception below.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProduct;
            if (_cursor.isNull(_cursorIndexOfProduct)) {
              _tmpProduct = null;
            } else {
              _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
            }
            final String _tmpStrength;
            if (_cursor.isNull(_cursorIndexOfStrength)) {
              _tmpStrength = null;
            } else {
              _tmpStrength = _cursor.getString(_cursorIndexOfStrength);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final String _tmpMedicineType;
            if (_cursor.isNull(_cursorIndexOfMedicineType)) {
              _tmpMedicineType = null;
            } else {
              _tmpMedicineType = _cursor.getString(_cursorIndexOfMedicineType);
            }
            final ScheduleDataType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __scheduleDataTypeConverter.toScheduleDataType(_tmp_1);
            _result = new IntakeData(_tmpId,_tmpProduct,_tmpStrength,_tmpActive,_tmpMedicineType,_tmpType);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an id with no row, for example an id that was never
          // stored, produces an EmptyResultSetException carrying the SQL text instead.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released in finalize like the other queries, so the pooled statement stays bound while the
      // Single may still be subscribed again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
