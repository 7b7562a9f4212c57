/*
 * Stores and reads objectives, their weekly repeat events and per-day accomplishment records
 * through Room, with RxJava types as the interface. Each write is wrapped in a Completable or
 * Single that does nothing until subscribed; on subscription it runs one adapter call inside a
 * transaction. Each read returns a Flowable that runs its query again whenever one of the tables
 * it names changes, so a write made through this class pushes fresh lists to open readers. Two
 * shared converters turn dates into strings and weekdays into integers, both when binding and when
 * reading rows back, so the stored formats stay consistent. Event and history rows carry the
 * objective id that insertObjective returns.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import app.data.entity.DayOfWeekConverter;
import app.data.entity.LocalDateConverter;
import app.data.entity.ObjectiveData;
import app.data.entity.ObjectiveEventData;
import app.data.entity.ObjectiveHistoryData;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

public final class ObjectiveDaoImpl extends ObjectiveDao {
  /**
   * Single database shared by every adapter and query; all transactions and change notifications
   * go through it.
   */
  private final RoomDatabase database;

  /**
   * Writes whole objective rows; used only by insertObjective, which needs the new row id back.
   */
  private final EntityInsertionAdapter<ObjectiveData> objectiveInsertionAdapter;

  /**
   * Shared by every date bind and every date read, so a stored date string is always read back
   * with the same format it was written with.
   */
  private final LocalDateConverter dateConverter = new LocalDateConverter();

  /**
   * Writes one accomplishment record per objective and date; OR REPLACE turns a conflict with an
   * existing row into an overwrite instead of an error.
   */
  private final EntityInsertionAdapter<ObjectiveHistoryData> historyInsertionAdapter;

  /**
   * Maps a weekday to the integer stored in repeatWeekday and back; used both when inserting
   * events and when filtering by weekday.
   */
  private final DayOfWeekConverter dayOfWeekConverter = new DayOfWeekConverter();

  private final EntityInsertionAdapter<ObjectiveEventData> eventInsertionAdapter;

  /**
   * Deletes history rows by the objective id and date pair, so callers need only an IdAndDate
   * rather than a full history row.
   */
  private final EntityDeletionOrUpdateAdapter<IdAndDate> historyDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<ObjectiveEventData> eventDeletionAdapter;

  /**
   * Updates an objective from a title-only value, leaving creationDate untouched because that
   * column is not in the SET list.
   */
  private final EntityDeletionOrUpdateAdapter<ObjectiveTitleData> objectiveUpdateAdapter;

  public ObjectiveDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.objectiveInsertionAdapter = new EntityInsertionAdapter<ObjectiveData>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new objective is stored without an explicit key,
        // while a nonzero id targets an existing row that OR REPLACE overwrites.
        return "INSERT OR REPLACE INTO `objectives` (`objective_id`,`title`,`creationDate`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectiveData value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // The converter's result can be null, which is bound as SQL NULL rather than passed to
        // bindString.
        final String _tmp = dateConverter.fromLocalDate(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.historyInsertionAdapter = new EntityInsertionAdapter<ObjectiveHistoryData>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `objective_history` (`objectiveId`,`date`,`accomplished`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectiveHistoryData value) {
        stmt.bindLong(1, value.getObjectiveId());
        final String _tmp = dateConverter.fromLocalDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The flag is stored as 1 or 0; getAccomplishedObjectivesForDay filters on accomplished =
        // 1 and getObjectiveByIdAndDate turns it back into a Boolean.
        final int _tmp_1 = value.getAccomplished() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.eventInsertionAdapter = new EntityInsertionAdapter<ObjectiveEventData>(database) {
      @Override
      public String createQuery() {
        // Same nullif rule as objectives: an event with id 0 is stored without an explicit key, so
        // a batch of new events can all carry id 0.
        return "INSERT OR REPLACE INTO `objective_events` (`objective_event_id`,`objectiveId`,`repeatWeekday`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectiveEventData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getObjectiveId());
        // The stored integer is what getUnaccomplishedObjectivesForDay compares against its
        // weekday argument, so both sides go through the same converter.
        stmt.bindLong(3, dayOfWeekConverter.fromDayOfWeek(value.getRepeatWeekday()));
      }
    };
    this.historyDeletionAdapter = new EntityDeletionOrUpdateAdapter<IdAndDate>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `objective_history` WHERE `objectiveId` = ? AND `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdAndDate value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = dateConverter.fromLocalDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.eventDeletionAdapter = new EntityDeletionOrUpdateAdapter<ObjectiveEventData>(database) {
      @Override
      public String createQuery() {
        // Matches on the event id alone; the objective id and weekday of the passed event are
        // ignored.
        return "DELETE FROM `objective_events` WHERE `objective_event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectiveEventData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.objectiveUpdateAdapter = new EntityDeletionOrUpdateAdapter<ObjectiveTitleData>(database) {
      @Override
      public String createQuery() {
        // The id is written back to itself, so only the title actually changes; a row that does
        // not match the id is left alone, and OR ABORT undoes this statement on a constraint
        // conflict.
        return "UPDATE OR ABORT `objectives` SET `objective_id` = ?,`title` = ? WHERE `objective_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectiveTitleData value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // The id fills both the SET value and the WHERE placeholder, so the two must stay equal.
        stmt.bindLong(3, value.getId());
      }
    };
  }

  public static List<Class<?>> dependencies() {
    return Collections.emptyList();
  }

  @Override
  public Completable deleteAccomplishedObjective(final IdAndDate idAndDate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          historyDeletionAdapter.handle(idAndDate);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteObjectiveEvents(final List<ObjectiveEventData> events) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          eventDeletionAdapter.handleMultiple(events);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<ObjectiveData>> getAccomplishedObjectivesForDay(final LocalDate day) {
    final String _sql = "SELECT * FROM objective_history LEFT JOIN objectives ON objective_id = objectiveId WHERE date = ? AND accomplished = 1";
    // The statement is acquired and bound once here and reused on every re-query; it goes back to
    // Room's pool only in finalize, when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = dateConverter.fromLocalDate(day);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The table names decide which writes re-run the query; false means the query is not wrapped
    // in a transaction.
    return RxRoom.createFlowable(database, false, new String[] {"objective_history","objectives"}, new Callable<List<ObjectiveData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ObjectiveData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "objective_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          // A day with no matching rows yields an empty list, which the Flowable emits like any
          // other result.
          final List<ObjectiveData> _result = new ArrayList<ObjectiveData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate);
            }
            final LocalDate _tmpCreationDate;
            _tmpCreationDate = dateConverter.toLocalDate(_tmp_1);
            final ObjectiveData _item;
            _item = new ObjectiveData(_tmpId,_tmpTitle,_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<ObjectiveEventData>> getObjectedEventsByObjectiveId(final long objectiveId) {
    final String _sql = "SELECT * FROM objective_events WHERE objectiveId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectiveId);
    return RxRoom.createFlowable(database, false, new String[] {"objective_events"}, new Callable<List<ObjectiveEventData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ObjectiveEventData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "objective_event_id");
          final int _cursorIndexOfObjectiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectiveId");
          final int _cursorIndexOfRepeatWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWeekday");
          final List<ObjectiveEventData> _result = new ArrayList<ObjectiveEventData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpObjectiveId;
            _tmpObjectiveId = _cursor.getLong(_cursorIndexOfObjectiveId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRepeatWeekday);
            final DayOfWeek _tmpRepeatWeekday;
            // Reverses the integer mapping used by the insertion adapter to rebuild the weekday.
            _tmpRepeatWeekday = dayOfWeekConverter.toDayOfWeek(_tmp);
            final ObjectiveEventData _item;
            _item = new ObjectiveEventData(_tmpId,_tmpObjectiveId,_tmpRepeatWeekday);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<ObjectiveDetailData>> getObjectiveByIdAndDate(final long objectiveId,
      final LocalDate day) {
    final String _sql = "SELECT objective_id, title, accomplished FROM objectives LEFT JOIN objective_history ON objective_id = objectiveId AND objective_history.date = ? WHERE objective_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding order follows the placeholders in the SQL: the date fills the first one, in the
    // join, and the objective id the second.
    final String _tmp = dateConverter.fromLocalDate(day);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectiveId);
    return RxRoom.createFlowable(database, false, new String[] {"objectives","objective_history"}, new Callable<List<ObjectiveDetailData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ObjectiveDetailData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfObjectiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "objective_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAccomplished = CursorUtil.getColumnIndexOrThrow(_cursor, "accomplished");
          final List<ObjectiveDetailData> _result = new ArrayList<ObjectiveDetailData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpObjectiveId;
            _tmpObjectiveId = _cursor.getLong(_cursorIndexOfObjectiveId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Boolean _tmpAccomplished;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccomplished)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAccomplished);
            }
            // Null means no history row for that day; 0 reads as false and any other value as
            // true.
            _tmpAccomplished = _tmp_1 == null ? null : _tmp_1 != 0;
            final ObjectiveDetailData _item;
            _item = new ObjectiveDetailData(_tmpObjectiveId,_tmpTitle,_tmpAccomplished);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<ObjectiveData>> getUnaccomplishedObjectivesForDay(final LocalDate day,
      final DayOfWeek dayOfWeek) {
    // creationDate <= ? compares the stored strings as text, so the result follows the string
    // ordering of the date converter's format.
    final String _sql = "SELECT * FROM objectives INNER JOIN objective_events ON objective_id = objective_events.objectiveId LEFT JOIN objective_history ON objective_id = objective_history.objectiveId AND objective_history.date = ? WHERE objective_history.objectiveId is NULL AND repeatWeekday = ? AND creationDate <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp = dateConverter.fromLocalDate(day);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, dayOfWeekConverter.fromDayOfWeek(dayOfWeek));
    _argIndex = 3;
    // The same day is bound a second time because the SQL uses it twice: in the history join and
    // in the creationDate filter.
    final String _tmp_2 = dateConverter.fromLocalDate(day);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    // Watching all three tables lets an objective drop out of the list as soon as
    // insertAccomplishedObjective records it for that day.
    return RxRoom.createFlowable(database, false, new String[] {"objectives","objective_events","objective_history"}, new Callable<List<ObjectiveData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ObjectiveData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "objective_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final List<ObjectiveData> _result = new ArrayList<ObjectiveData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate);
            }
            final LocalDate _tmpCreationDate;
            _tmpCreationDate = dateConverter.toLocalDate(_tmp_3);
            final ObjectiveData _item;
            _item = new ObjectiveData(_tmpId,_tmpTitle,_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Completable insertAccomplishedObjective(final ObjectiveHistoryData history) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          historyInsertionAdapter.insert(history);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertObjectEvents(final List<ObjectiveEventData> events) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          eventInsertionAdapter.insert(events);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertObjective(final ObjectiveData objective) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          long _result = objectiveInsertionAdapter.insertAndReturnId(objective);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateObjectiveById(final ObjectiveTitleData title) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          objectiveUpdateAdapter.handle(title);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }
}
