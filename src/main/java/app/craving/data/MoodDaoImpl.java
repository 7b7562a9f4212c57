/*
 * Room data-access implementation for moods, the reasons linked to each mood, and craving
 * triggers, backed by the SQLite tables moods, selected_mood_reason and craving_trigger. The
 * constructor builds one insert, delete or shared statement adapter per write strategy, and each
 * write method wraps one adapter call in a database transaction inside an RxJava Completable or
 * Single. No write runs until that Completable or Single is subscribed. Read methods join moods to
 * their reasons and triggers and map cursor rows back into MoodData, CravingTriggerEntity and
 * MoodRelation objects through the same two converter instances used for writes. The Flowable
 * reads re-run their query whenever an observed table changes.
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

import library.data.entity.mood.MoodValueScale;

import org.threeten.bp.LocalDateTime;

import app.data.entity.CravingTriggerEntity;
import app.data.entity.LocalDateTimeConverter;
import app.data.entity.MoodData;
import app.data.entity.MoodRelation;
import app.data.entity.MoodValueScaleConverter;
import app.data.entity.SelectedMoodReasonEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public final class MoodDaoImpl extends MoodDao {
  /**
   * Database that every adapter, shared statement and query here runs against; transactions are
   * begun and ended on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Writes a mood with INSERT OR ABORT, so a conflicting row makes the insert throw instead of
   * overwriting; used by insertMoodOnce.
   */
  private final EntityInsertionAdapter<MoodData> __insertionAdapterOfMoodData;

  /**
   * Same column binding as the adapter above but with INSERT OR REPLACE, so a row with a
   * conflicting key is overwritten; updateMoodOnce uses this to store an edited mood.
   */
  private final EntityInsertionAdapter<MoodData> __insertionAdapterOfMoodData_1;

  /**
   * Links a mood to a trigger with INSERT OR REPLACE, so inserting a link that conflicts with an
   * existing one replaces it instead of failing.
   */
  private final EntityInsertionAdapter<SelectedMoodReasonEntity> __insertionAdapterOfSelectedMoodReasonEntity;

  /**
   * Writes a trigger with INSERT OR REPLACE: on a conflict the stored category and flags are
   * overwritten by the new values.
   */
  private final EntityInsertionAdapter<CravingTriggerEntity> __insertionAdapterOfCravingTriggerEntity;

  /**
   * Writes a trigger with INSERT OR IGNORE: on a conflict the existing row is kept and the new
   * values are discarded.
   */
  private final EntityInsertionAdapter<CravingTriggerEntity> __insertionAdapterOfCravingTriggerEntity_1;

  /**
   * Deletes a mood-to-trigger link, matching both the mood id and the trigger id.
   */
  private final EntityDeletionOrUpdateAdapter<SelectedMoodReasonEntity> __deletionAdapterOfSelectedMoodReasonEntity;

  /**
   * Reusable compiled DELETE for a single mood id; callers must acquire and release it around each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMood;

  /**
   * Converts between MoodValueScale and the integer score stored in moodValue; the same instance
   * serves every read and write here.
   */
  private final MoodValueScaleConverter __MoodValueScale_app_craving_data_entity_MoodValueScaleConverter = new MoodValueScaleConverter();

  /**
   * Converts between LocalDateTime and the long stored in entryDate, in both directions.
   */
  private final LocalDateTimeConverter __LocalDateTime_app_craving_data_entity_LocalDateTimeConverter = new LocalDateTimeConverter();

  /**
   * Only builds the adapters and statements; none of them touches the database until a DAO method
   * runs.
   */
  public MoodDaoImpl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfMoodData = new EntityInsertionAdapter<MoodData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id is still 0 is not stored with
        // the literal key 0; any other id is written as given.
        return "INSERT OR ABORT INTO `moods` (`mood_id`,`moodValue`,`entryDate`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoodData value) {
        // Parameter order must match the column list in createQuery: id, score, then the date as a
        // long.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, __MoodValueScale_app_craving_data_entity_MoodValueScaleConverter.toScore(value.getMoodValue()));
        stmt.bindLong(3, __LocalDateTime_app_craving_data_entity_LocalDateTimeConverter.toEpochMillis(value.getEntryDate()));
      }
    };
    this.__insertionAdapterOfMoodData_1 = new EntityInsertionAdapter<MoodData>(__db) {
      @Override
      public String createQuery() {
        // Identical SQL to the ABORT adapter except for the conflict clause, including the nullif
        // handling of id 0.
        return "INSERT OR REPLACE INTO `moods` (`mood_id`,`moodValue`,`entryDate`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoodData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, __MoodValueScale_app_craving_data_entity_MoodValueScaleConverter.toScore(value.getMoodValue()));
        stmt.bindLong(3, __LocalDateTime_app_craving_data_entity_LocalDateTimeConverter.toEpochMillis(value.getEntryDate()));
      }
    };
    this.__insertionAdapterOfSelectedMoodReasonEntity = new EntityInsertionAdapter<SelectedMoodReasonEntity>(__db) {
      @Override
      public String createQuery() {
        // Both columns come from the entity, so the pair (mood_id, trigger_id) is written exactly
        // as supplied.
        return "INSERT OR REPLACE INTO `selected_mood_reason` (`mood_id`,`trigger_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedMoodReasonEntity value) {
        stmt.bindLong(1, value.getMoodId());
        // A null trigger id is stored as SQL NULL rather than an empty string.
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
        // The trigger's title is what gets written into the craving_trigger_id column, so the
        // title acts as the row's identifier.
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
        final int _tmp;
        // Booleans are stored as 1 or 0; the reads map any nonzero value back to true.
        _tmp = value.getUserEntered() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__insertionAdapterOfCravingTriggerEntity_1 = new EntityInsertionAdapter<CravingTriggerEntity>(__db) {
      @Override
      public String createQuery() {
        // With IGNORE, a skipped row makes insertAndReturnId report -1 instead of a row id.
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
        final int _tmp;
        _tmp = value.getUserEntered() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__deletionAdapterOfSelectedMoodReasonEntity = new EntityDeletionOrUpdateAdapter<SelectedMoodReasonEntity>(__db) {
      @Override
      public String createQuery() {
        // Because SQL equality with NULL is never true, a link whose trigger_id is null is not
        // matched by this delete.
        return "DELETE FROM `selected_mood_reason` WHERE `mood_id` = ? AND `trigger_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedMoodReasonEntity value) {
        stmt.bindLong(1, value.getMoodId());
        if (value.getTriggerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTriggerId());
        }
      }
    };
    this.__preparedStmtOfDeleteMood = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The mood id is the only parameter and is bound fresh by deleteMoodForIdOnce on each use.
        final String _query = "DELETE FROM moods WHERE mood_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one mood-reason link when subscribed; if the insert throws, setTransactionSuccessful
   * is skipped, endTransaction rolls back, and the Completable errors.
   */
  @Override
  public Completable insertSelectedReasonOnce(final SelectedMoodReasonEntity reason) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Marking success only after the insert returns ensures a failed insert leaves nothing
        // committed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSelectedMoodReasonEntity.insert(reason);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every given link in one transaction, so either all deletions commit or none do; an
   * empty list completes without changing anything.
   */
  @Override
  public Completable deleteMoodReasonOnce(final List<SelectedMoodReasonEntity> reasons) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the delete once per element, all inside the
          // transaction begun above.
          __deletionAdapterOfSelectedMoodReasonEntity.handleMultiple(reasons);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the row id of the new mood; a key conflict makes the insert throw, so the Single errors
   * and the transaction rolls back.
   */
  @Override
  public Single<Long> insertMoodOnce(final MoodData moodData) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite row id assigned to the inserted row, e.g. 5 when
          // the database picks 5 for a mood passed in with id 0.
          long _result = __insertionAdapterOfMoodData.insertAndReturnId(moodData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Stores the whole mood row, replacing any row with the same key, so all three columns take the
   * passed values.
   */
  @Override
  public Completable updateMoodOnce(final MoodData moodData) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMoodData_1.insert(moodData);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the row id of the written trigger; a conflicting trigger is overwritten, so this
   * succeeds even when the title already exists.
   */
  @Override
  public Single<Long> insertMoodReasonOnce(final CravingTriggerEntity trigger) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCravingTriggerEntity.insertAndReturnId(trigger);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Unlike insertMoodReasonOnce, an existing trigger is left untouched; callers can detect that
   * case by the emitted value.
   */
  @Override
  public Single<Long> insertNewMoodReasonOnce(final CravingTriggerEntity trigger) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // -1 here means the row was ignored because of a conflict, not that the insert failed.
          long _result = __insertionAdapterOfCravingTriggerEntity_1.insertAndReturnId(trigger);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes the mood with the given id when subscribed; an id with no matching row still completes
   * normally.
   */
  @Override
  public Completable deleteMoodForIdOnce(final long moodId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement; the parameter is bound before the
        // transaction begins.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMood.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, moodId);
        __db.beginTransaction();
        try {
          // The count of deleted rows is returned by executeUpdateDelete but discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release runs in finally, after the transaction ends, so the shared statement is
          // returned even when the delete throws.
          __preparedStmtOfDeleteMood.release(_stmt);
        }
      }
    });
  }

  /**
   * Streams the distinct triggers linked to the latest mood entry or entries, and re-emits after
   * any change to moods, selected_mood_reason or craving_trigger.
   */
  @Override
  public Flowable<List<CravingTriggerEntity>> getLastUsedReasons() {
    // MAX(entryDate) selects every mood sharing the newest stored date; GROUP BY removes repeated
    // triggers and HAVING drops the NULL rows the left joins produce for moods without reasons.
    // Example: two moods at the same newest date, both linked to trigger "A", yield one row "A".
    // With no moods, MAX is NULL and the result is empty.
    final String _sql = "SELECT `craving_trigger`.`craving_trigger_id`, `craving_trigger`.`category`, `craving_trigger`.`userEntered`, `craving_trigger`.`visible` FROM moods LEFT OUTER JOIN selected_mood_reason on selected_mood_reason.mood_id = moods.mood_id LEFT OUTER JOIN craving_trigger on selected_mood_reason.trigger_id = craving_trigger.craving_trigger_id WHERE moods.entryDate = (SELECT MAX(moods.entryDate) FROM moods) GROUP BY craving_trigger_id HAVING craving_trigger_id IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // These table names decide which changes re-run the query; a change elsewhere does not cause a
    // new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"moods","selected_mood_reason","craving_trigger"}, new Callable<List<CravingTriggerEntity>>() {
      @Override
      public List<CravingTriggerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "craving_trigger_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          // Presizing with getCount avoids list growth; the loop then adds exactly one entity per
          // cursor row.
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
            // Any nonzero stored value reads back as true, matching the 1/0 written by the trigger
            // adapters.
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
        // The pooled query is returned only when this callable is garbage collected, so the same
        // bound statement serves every re-run of the stream.
        _statement.release();
      }
    });
  }

  /**
   * Emits one MoodRelation per joined row for the given mood: a mood with three reasons yields
   * three entries, each with its own MoodData copy; a mood without reasons yields one entry with a
   * null detail; an unknown id yields an empty list.
   */
  @Override
  public Single<List<MoodRelation>> getMoodForIdOnce(final long moodId) {
    // category is selected twice, through craving_trigger.* and again explicitly, so the cursor
    // holds two columns with that name.
    final String _sql = "SELECT moods.*, craving_trigger.*, craving_trigger.category FROM moods LEFT OUTER JOIN selected_mood_reason on selected_mood_reason.mood_id = moods.mood_id LEFT OUTER JOIN craving_trigger on selected_mood_reason.trigger_id = craving_trigger.craving_trigger_id WHERE moods.mood_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when this method is called, not at subscription, so every subscription to
    // the returned Single queries that same id.
    _statement.bindLong(_argIndex, moodId);
    return RxRoom.createSingle(new Callable<List<MoodRelation>>() {
      @Override
      public List<MoodRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_id");
          final int _cursorIndexOfMoodValue = CursorUtil.getColumnIndexOrThrow(_cursor, "moodValue");
          final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "craving_trigger_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          // This lookup uses the same name as the earlier category lookup on the same cursor, so
          // both resolve to the same column index.
          final int _cursorIndexOfCategory_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<MoodRelation> _result = new ArrayList<MoodRelation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodRelation _item;
            final MoodData _tmpMoodEntry;
            // A mood object is built unless all three mood columns are NULL; since the query
            // starts from moods, a matched row normally has them set.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMoodValue) && _cursor.isNull(_cursorIndexOfEntryDate))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final MoodValueScale _tmpMoodValue;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfMoodValue);
              _tmpMoodValue = __MoodValueScale_app_craving_data_entity_MoodValueScaleConverter.fromScore(_tmp);
              final LocalDateTime _tmpEntryDate;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfEntryDate);
              _tmpEntryDate = __LocalDateTime_app_craving_data_entity_LocalDateTimeConverter.fromEpochMillis(_tmp_1);
              _tmpMoodEntry = new MoodData(_tmpId,_tmpMoodValue,_tmpEntryDate);
            }  else  {
              _tmpMoodEntry = null;
            }
            final CravingTriggerEntity _tmpDetail;
            // When the left joins find no link or no trigger, every trigger column is NULL and the
            // detail is set to null instead of an empty entity.
            if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfUserEntered) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfCategory_1))) {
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
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfUserEntered);
              _tmpUserEntered = _tmp_2 != 0;
              final boolean _tmpVisible;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfVisible);
              _tmpVisible = _tmp_3 != 0;
              // the extra category column is read but its value is not used
              if (!_cursor.isNull(_cursorIndexOfCategory_1)) {
                _cursor.getString(_cursorIndexOfCategory_1);
              }
              _tmpDetail = new CravingTriggerEntity(_tmpTitle,_tmpCategory,_tmpUserEntered,_tmpVisible);
            }  else  {
              _tmpDetail = null;
            }
            // The mood entry is assigned as a field while the detail goes through its setter.
            _item = new MoodRelation();
            _item.moodEntry = _tmpMoodEntry;
            _item.setDetail(_tmpDetail);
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

  /**
   * Returns the raw link rows for one mood, including any whose trigger_id is null; an id without
   * links gives an empty list.
   */
  @Override
  public Single<List<SelectedMoodReasonEntity>> getMoodReasonForMoodOnce(final long moodId) {
    // SELECT * relies on the table holding columns named mood_id and trigger_id; a missing one
    // makes getColumnIndexOrThrow throw.
    final String _sql = "SELECT * FROM selected_mood_reason WHERE selected_mood_reason.mood_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, moodId);
    return RxRoom.createSingle(new Callable<List<SelectedMoodReasonEntity>>() {
      @Override
      public List<SelectedMoodReasonEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_id");
          final int _cursorIndexOfTriggerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_id");
          final List<SelectedMoodReasonEntity> _result = new ArrayList<SelectedMoodReasonEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SelectedMoodReasonEntity _item;
            _item = new SelectedMoodReasonEntity();
            final long _tmpMoodId;
            _tmpMoodId = _cursor.getLong(_cursorIndexOfMoodId);
            _item.setMoodId(_tmpMoodId);
            final String _tmpTriggerId;
            // A NULL trigger_id is carried into the entity as null, mirroring how the insert
            // adapter binds a null id.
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

  /**
   * Streams every mood joined with each of its reasons, re-emitting on changes to any of the three
   * tables; rows map to MoodRelation exactly as in getMoodForIdOnce, just without an id filter.
   */
  @Override
  public Flowable<List<MoodRelation>> getMoodsOnceAndStream() {
    // The explicit aliases give each column the plain name the index lookups below expect; the
    // trailing unaliased craving_trigger.category again duplicates the category column.
    final String _sql = "SELECT `moods`.`mood_id` AS `mood_id`, `moods`.`moodValue` AS `moodValue`, `moods`.`entryDate` AS `entryDate`, `craving_trigger`.`craving_trigger_id` AS `craving_trigger_id`, `craving_trigger`.`category` AS `category`, `craving_trigger`.`userEntered` AS `userEntered`, `craving_trigger`.`visible` AS `visible`, craving_trigger.category FROM moods LEFT OUTER JOIN selected_mood_reason on selected_mood_reason.mood_id = moods.mood_id LEFT OUTER JOIN craving_trigger on selected_mood_reason.trigger_id = craving_trigger.craving_trigger_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false for the transaction flag runs each re-query outside an explicit transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"moods","selected_mood_reason","craving_trigger"}, new Callable<List<MoodRelation>>() {
      @Override
      public List<MoodRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_id");
          final int _cursorIndexOfMoodValue = CursorUtil.getColumnIndexOrThrow(_cursor, "moodValue");
          final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "craving_trigger_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfCategory_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // The result holds one entry per mood-reason pair, so a mood's MoodData repeats once for
          // each of its reasons.
          final List<MoodRelation> _result = new ArrayList<MoodRelation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodRelation _item;
            final MoodData _tmpMoodEntry;
            // Mood columns come from the left side of both outer joins, so they are filled on
            // every row; only the trigger columns can be all NULL.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMoodValue) && _cursor.isNull(_cursorIndexOfEntryDate))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final MoodValueScale _tmpMoodValue;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfMoodValue);
              _tmpMoodValue = __MoodValueScale_app_craving_data_entity_MoodValueScaleConverter.fromScore(_tmp);
              final LocalDateTime _tmpEntryDate;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfEntryDate);
              _tmpEntryDate = __LocalDateTime_app_craving_data_entity_LocalDateTimeConverter.fromEpochMillis(_tmp_1);
              _tmpMoodEntry = new MoodData(_tmpId,_tmpMoodValue,_tmpEntryDate);
            }  else  {
              _tmpMoodEntry = null;
            }
            final CravingTriggerEntity _tmpDetail;
            if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfUserEntered) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfCategory_1))) {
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
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfUserEntered);
              _tmpUserEntered = _tmp_2 != 0;
              final boolean _tmpVisible;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfVisible);
              _tmpVisible = _tmp_3 != 0;
              // the extra category column is read but its value is not used
              if (!_cursor.isNull(_cursorIndexOfCategory_1)) {
                _cursor.getString(_cursorIndexOfCategory_1);
              }
              _tmpDetail = new CravingTriggerEntity(_tmpTitle,_tmpCategory,_tmpUserEntered,_tmpVisible);
            }  else  {
              _tmpDetail = null;
            }
            _item = new MoodRelation();
            _item.moodEntry = _tmpMoodEntry;
            _item.setDetail(_tmpDetail);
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

  /**
   * Streams triggers whose userEntered and visible columns both equal 1, re-emitting only when
   * craving_trigger changes.
   */
  @Override
  public Flowable<List<CravingTriggerEntity>> getUserEnteredReasonOnceAndStream() {
    // Comparing with 1 matches the true values the adapters write; a row stored with any other
    // nonzero value would read back true yet be excluded here.
    final String _sql = "SELECT `craving_trigger`.`craving_trigger_id` AS `craving_trigger_id`, `craving_trigger`.`category` AS `category`, `craving_trigger`.`userEntered` AS `userEntered`, `craving_trigger`.`visible` AS `visible` FROM craving_trigger WHERE craving_trigger.userEntered = 1 AND craving_trigger.visible = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only craving_trigger is observed, since the query reads no other table.
    return RxRoom.createFlowable(__db, false, new String[]{"craving_trigger"}, new Callable<List<CravingTriggerEntity>>() {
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

  /**
   * Empty because both converters are created directly as fields of this class rather than
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
