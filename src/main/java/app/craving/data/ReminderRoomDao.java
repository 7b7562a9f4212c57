/*
 * Reads and writes reminder rows and their reminder_time rows in a Room database, converting
 * between SQLite columns and ReminderData, ReminderTimeData and ReminderWithTimes objects. Writes
 * go through insertion adapters and a shared delete statement, each run inside a database
 * transaction. Reads return RxJava Single or Flowable sources whose callables run the query only
 * when subscribed. Every read makes two passes over its reminder cursor: the first collects
 * reminder ids, fillReminderTimes loads the matching reminder_time rows in one IN query (or
 * several for large id sets), and the second builds each result by pairing a reminder with the
 * time found for its id. Rule types are stored as the names SINGULAR and CYCLIC, creation times as
 * epoch milliseconds, and times of day as strings from LocalTimeConverter.
 */
package app.craving.data;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.LocalDateTimeConverter;
import app.data.entity.LocalTimeConverter;
import app.data.entity.ReminderData;
import app.data.entity.ReminderTimeData;
import app.data.entity.ReminderWithTimes;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import library.storage.db.model.ReminderRuleTypeData;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

/**
 * Room-backed implementation of ReminderDao2. Every adapter, statement and query in it is bound to
 * the one RoomDatabase passed to the constructor.
 */
public final class ReminderRoomDao extends ReminderDao2 {

    /**
     * The database that all statements, transactions and table-change tracking for the flowables
     * use.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ReminderData> __insertionAdapterOfReminderData;
    private final EntityInsertionAdapter<ReminderTimeData> __insertionAdapterOfReminderTimeData;
    /**
     * The converters are plain instances held by this DAO, and getRequiredConverters reports none,
     * so nothing outside has to supply them.
     */
    private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();
    private final LocalTimeConverter __localTimeConverter = new LocalTimeConverter();
    /**
     * Compiled once and reused: each delete acquires it, binds the id and releases it, so the next
     * call can take it again.
     */
    private final SharedSQLiteStatement deleteReminderStatement;

    /**
     * Only builds the statement holders; no SQL runs until an insert, delete or query method is
     * called.
     */
    public ReminderRoomDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReminderData = new EntityInsertionAdapter<ReminderData>(__db) {

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh reminder_id.
                // Any other id replaces the row with that id, or inserts one with that id if none
                // exists. For example, id 0 adds a new row, while id 7 overwrites reminder 7.
                return "INSERT OR REPLACE INTO `reminder` (`reminder_id`,`title`,`body`,`ruleType`,`rule`,`creationDateTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReminderData value) {
                // Binding indexes must follow the column order in createQuery: 1 id, 2 title, 3
                // body, 4 ruleType, 5 rule, 6 creationDateTime.
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBody());
                }
                if (value.getRuleType() == null) {
                    stmt.bindNull(4);
                } else {
                    // Stores the enum as its name string, so reading it back through
                    // stringToRuleType yields the same constant.
                    stmt.bindString(4, ReminderRoomDao.this.ruleTypeToString(value.getRuleType()));
                }
                if (value.getRule() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRule());
                }
                // Unlike the text columns, the creation time has no null branch; it is bound as
                // the converter's epoch-millisecond long.
                stmt.bindLong(6, ReminderRoomDao.this.__localDateTimeConverter.toEpochMillis(value.getCreationDateTime()));
            }
        };
        this.__insertionAdapterOfReminderTimeData = new EntityInsertionAdapter<ReminderTimeData>(__db) {

            @Override
            public String createQuery() {
                // Uses the same id rule as the reminder insert: an id of 0 lets SQLite pick
                // reminder_time_id, and any other id replaces that row. reminderId holds the id of
                // the owning reminder.
                return "INSERT OR REPLACE INTO `reminder_time` (`reminder_time_id`,`reminderId`,`time`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReminderTimeData value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getReminderId());
                // The time is converted first, so a null result from the converter is bound as SQL
                // NULL instead of as a string.
                final String _tmp = ReminderRoomDao.this.__localTimeConverter.fromLocalTime(value.getTime());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };
        this.deleteReminderStatement = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                // A missing id deletes nothing and raises no error.
                return "DELETE FROM reminder WHERE reminder_id = ?";
            }
        };
    }

    /**
     * No type converters are declared as required, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Maps the enum to its stored text, and null stays null so the caller can bind SQL NULL. Any
     * other constant throws IllegalArgumentException from inside bind, before
     * setTransactionSuccessful, so the insert's transaction is not committed.
     */
    private String ruleTypeToString(ReminderRuleTypeData _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case SINGULAR:
                return "SINGULAR";
            case CYCLIC:
                return "CYCLIC";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * The inverse of ruleTypeToString: null maps to null, and any stored text other than the two
     * names throws IllegalArgumentException out of the reading callable, which fails the Single or
     * Flowable.
     */
    private ReminderRuleTypeData stringToRuleType(String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "SINGULAR":
                return ReminderRuleTypeData.SINGULAR;
            case "CYCLIC":
                return ReminderRuleTypeData.CYCLIC;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Takes a map whose keys are reminder ids and whose values start as null, and changes it in
     * place. After the call, each key with a reminder_time row holds a ReminderTimeData, and keys
     * with no row stay null.
     */
    private void fillReminderTimes(final LongSparseArray<ReminderTimeData> _map) {
        // With no ids there is nothing to look up, so no query runs.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks that fit into SQLite's bind-parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ReminderTimeData> _tmpInnerMap = new LongSparseArray<ReminderTimeData>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            // Copies keys into a chunk map. Each time the chunk reaches the limit, the method
            // recurses on it, now small enough to query directly, and copies the filled values
            // back. With a limit of 999, 2100 ids run as chunks of 999, 999 and 102.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fillReminderTimes(_tmpInnerMap);
                    // Every chunk key already exists in _map, so putAll only replaces null
                    // placeholders. The size and key order of _map do not change, which keeps
                    // _mapIndex valid for keyAt.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ReminderTimeData>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Handles the final partial chunk that is left when the key count is not a multiple of
            // the limit.
            if (_tmpIndex > 0) {
                fillReminderTimes(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            // The chunked branch must return here so that it never falls through to the single
            // query below.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `reminder_time_id`,`reminderId`,`time` FROM `reminder_time` WHERE `reminderId` IN (");
        final int _inputSize = _map.size();
        // Adds one ? per key; for example, three ids give IN (?,?,?). The loop below binds them in
        // key order, starting at index 1.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Equals the key count, which the chunking above keeps at or below MAX_BIND_PARAMETER_CNT.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reminderId");
            // Without a reminderId column there is no key to match rows to, so the method returns
            // and every value stays null.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_id");
            final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Keeps only rows whose reminderId is one of the requested keys.
                if (_map.containsKey(_tmpKey)) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfIdId);
                    final long _tmpReminderId;
                    _tmpReminderId = _cursor.getLong(_cursorIndexOfReminderId);
                    final String _tmp;
                    // A NULL time column is passed to the converter as null rather than read as a
                    // string.
                    if (_cursor.isNull(_cursorIndexOfTime)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfTime);
                    }
                    final LocalTime _tmpTime;
                    _tmpTime = __localTimeConverter.toLocalTime(_tmp);
                    final ReminderTimeData _item_1;
                    _item_1 = new ReminderTimeData(_tmpId,_tmpReminderId,_tmpTime);
                    // A reminder with several reminder_time rows gets one put per row, each
                    // replacing the previous one, so the map ends with whichever row the cursor
                    // returned last for that id.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a converter throws.
            _cursor.close();
        }
    }

    @Override
    public Completable deleteReminder(final long id) {
        return Completable.fromCallable(new Callable<Void>() {

            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = ReminderRoomDao.this.deleteReminderStatement.acquire();
                _stmt.bindLong(1, id);
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached; otherwise the delete is rolled back.
                ReminderRoomDao.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ReminderRoomDao.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ReminderRoomDao.this.__db.endTransaction();
                    // Released only after the transaction ends, which returns the statement for
                    // the next delete to acquire.
                    ReminderRoomDao.this.deleteReminderStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<ReminderWithTimes> getReminderWithTimes(final long id) {
        final String _sql = "SELECT * FROM reminder WHERE reminder_id = ? ORDER BY reminder.creationDateTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once here, and each subscription reruns the same bound statement.
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<ReminderWithTimes>() {

            @Override
            public ReminderWithTimes call() {
                final Cursor _cursor = DBUtil.query(ReminderRoomDao.this.__db, _statement, true, null);
                try {
                    final int _cursorIndexOfIdId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleType");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
                    final LongSparseArray<ReminderTimeData> _collectionReminderTimes = new LongSparseArray<ReminderTimeData>();
                    // The first pass only gathers ids, so that all their times can be fetched
                    // through one fillReminderTimes call instead of one query per row.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfIdId);
                        _collectionReminderTimes.put(_tmpKey, null);
                    }
                    // Rewinds to before the first row so that the cursor can be read a second
                    // time.
                    _cursor.moveToPosition(-1);
                    fillReminderTimes(_collectionReminderTimes);
                    final ReminderWithTimes _result;
                    // Only the first row becomes the result; any later rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final ReminderData _tmpReminderData;
                        // ReminderData is null only when every reminder column is NULL. If any
                        // column has a value the object is built, and NULL text columns become
                        // null fields.
                        if (_cursor.isNull(_cursorIndexOfIdId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfRuleType) && _cursor.isNull(_cursorIndexOfRule) && _cursor.isNull(_cursorIndexOfCreationDateTime)) {
                            _tmpReminderData = null;
                        } else {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfIdId);
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpBody;
                            if (_cursor.isNull(_cursorIndexOfBody)) {
                                _tmpBody = null;
                            } else {
                                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                            }
                            final ReminderRuleTypeData _tmpRuleType;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfRuleType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfRuleType);
                            }
                            // Throws for stored rule-type text other than SINGULAR or CYCLIC,
                            // which fails the Single.
                            _tmpRuleType = stringToRuleType(_tmp);
                            final String _tmpRule;
                            if (_cursor.isNull(_cursorIndexOfRule)) {
                                _tmpRule = null;
                            } else {
                                _tmpRule = _cursor.getString(_cursorIndexOfRule);
                            }
                            final LocalDateTime _tmpCreationDateTime;
                            final long _tmp_1;
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDateTime);
                            // Turns the stored epoch milliseconds back into a LocalDateTime.
                            _tmpCreationDateTime = __localDateTimeConverter.fromEpochMillis(_tmp_1);
                            _tmpReminderData = new ReminderData(_tmpId,_tmpTitle,_tmpBody,_tmpRuleType,_tmpRule,_tmpCreationDateTime);
                        }
                        final ReminderTimeData _tmpReminderTimeData_1;
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdId);
                        // Looks up the time loaded for this reminder id; it is null when the
                        // reminder has no reminder_time row.
                        _tmpReminderTimeData_1 = _collectionReminderTimes.get(_tmpKey_1);
                        _result = new ReminderWithTimes(_tmpReminderData,_tmpReminderTimeData_1);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // An empty result becomes an error on the Single, because an RxJava Single
                        // cannot emit null.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    public long insertReminder(final ReminderData reminder) {
        // Throws if called from inside a coroutine-based Room transaction, where this blocking
        // call is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfReminderData.insertAndReturnId(reminder);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertReminderTime(final ReminderTimeData reminderTime) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfReminderTimeData.insert(reminderTime);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertReminderAndData(final ReminderData reminder, final LocalTime time) {
        // Unlike the single-row inserts, this path has no assertNotSuspendingTransaction check
        // before the transaction begins.
        __db.beginTransaction();
        try {
            long __result = super.insertReminderAndData(reminder, time);
            __db.setTransactionSuccessful();
            return __result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<ReminderWithTimes>> streamReminderWithTimes() {
        final String _sql = "SELECT `reminder`.`reminder_id` AS `reminder_id`, `reminder`.`title` AS `title`, `reminder`.`body` AS `body`, `reminder`.`ruleType` AS `ruleType`, `reminder`.`rule` AS `rule`, `reminder`.`creationDateTime` AS `creationDateTime` FROM reminder ORDER BY reminder.creationDateTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Both tables are watched, so writing only a reminder_time row also produces a fresh list.
        return RxRoom.createFlowable(__db, false, new String[]{"reminder_time", "reminder"}, new Callable<List<ReminderWithTimes>>() {

            @Override
            public List<ReminderWithTimes> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfIdId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleType");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
                    final LongSparseArray<ReminderTimeData> _collectionReminderTimes = new LongSparseArray<ReminderTimeData>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfIdId);
                        _collectionReminderTimes.put(_tmpKey, null);
                    }
                    // Puts the cursor before the first row so the building loop's moveToNext
                    // starts from row one again; without this the loop would see no rows.
                    _cursor.moveToPosition(-1);
                    fillReminderTimes(_collectionReminderTimes);
                    // Sized to the row count, since each reminder row adds exactly one entry.
                    final List<ReminderWithTimes> _result = new ArrayList<ReminderWithTimes>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReminderData _tmpReminderData;
                        // Applies the same all-columns-NULL rule as getReminderWithTimes before
                        // building ReminderData.
                        if (_cursor.isNull(_cursorIndexOfIdId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfRuleType) && _cursor.isNull(_cursorIndexOfRule) && _cursor.isNull(_cursorIndexOfCreationDateTime)) {
                            _tmpReminderData = null;
                        } else {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfIdId);
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpBody;
                            if (_cursor.isNull(_cursorIndexOfBody)) {
                                _tmpBody = null;
                            } else {
                                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                            }
                            final ReminderRuleTypeData _tmpRuleType;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfRuleType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfRuleType);
                            }
                            _tmpRuleType = stringToRuleType(_tmp);
                            final String _tmpRule;
                            if (_cursor.isNull(_cursorIndexOfRule)) {
                                _tmpRule = null;
                            } else {
                                _tmpRule = _cursor.getString(_cursorIndexOfRule);
                            }
                            final LocalDateTime _tmpCreationDateTime;
                            final long _tmp_1;
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDateTime);
                            _tmpCreationDateTime = __localDateTimeConverter.fromEpochMillis(_tmp_1);
                            _tmpReminderData = new ReminderData(_tmpId,_tmpTitle,_tmpBody,_tmpRuleType,_tmpRule,_tmpCreationDateTime);
                        }
                        final ReminderTimeData _tmpReminderTimeData_1;
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdId);
                        // Each reminder id is its own key in the map, so every row gets its own
                        // time, or null if it has none.
                        _tmpReminderTimeData_1 = _collectionReminderTimes.get(_tmpKey_1);
                        final ReminderWithTimes _item;
                        _item = new ReminderWithTimes(_tmpReminderData,_tmpReminderTimeData_1);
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
    public Flowable<ReminderWithTimes> streamReminderWithTimes(final long id) {
        final String _sql = "SELECT * FROM reminder WHERE reminder_id = ? ORDER BY reminder.creationDateTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return RxRoom.createFlowable(__db, false, new String[]{"reminder_time", "reminder"}, new Callable<ReminderWithTimes>() {

            @Override
            public ReminderWithTimes call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfIdId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleType");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
                    final LongSparseArray<ReminderTimeData> _collectionReminderTimes = new LongSparseArray<ReminderTimeData>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfIdId);
                        _collectionReminderTimes.put(_tmpKey, null);
                    }
                    _cursor.moveToPosition(-1);
                    fillReminderTimes(_collectionReminderTimes);
                    final ReminderWithTimes _result;
                    // Maps only the first row, in the same way as getReminderWithTimes.
                    if (_cursor.moveToFirst()) {
                        final ReminderData _tmpReminderData;
                        if (_cursor.isNull(_cursorIndexOfIdId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfRuleType) && _cursor.isNull(_cursorIndexOfRule) && _cursor.isNull(_cursorIndexOfCreationDateTime)) {
                            _tmpReminderData = null;
                        } else {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfIdId);
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpBody;
                            if (_cursor.isNull(_cursorIndexOfBody)) {
                                _tmpBody = null;
                            } else {
                                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                            }
                            final ReminderRuleTypeData _tmpRuleType;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfRuleType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfRuleType);
                            }
                            _tmpRuleType = stringToRuleType(_tmp);
                            final String _tmpRule;
                            if (_cursor.isNull(_cursorIndexOfRule)) {
                                _tmpRule = null;
                            } else {
                                _tmpRule = _cursor.getString(_cursorIndexOfRule);
                            }
                            final LocalDateTime _tmpCreationDateTime;
                            final long _tmp_1;
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDateTime);
                            _tmpCreationDateTime = __localDateTimeConverter.fromEpochMillis(_tmp_1);
                            _tmpReminderData = new ReminderData(_tmpId,_tmpTitle,_tmpBody,_tmpRuleType,_tmpRule,_tmpCreationDateTime);
                        }
                        final ReminderTimeData _tmpReminderTimeData_1;
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdId);
                        _tmpReminderTimeData_1 = _collectionReminderTimes.get(_tmpKey_1);
                        _result = new ReminderWithTimes(_tmpReminderData,_tmpReminderTimeData_1);
                    } else {
                        _result = null;
                    }
                    // There is no empty check here, so a missing id yields null rather than an
                    // EmptyResultSetException.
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
}
