/*
 * Implements the Room DAO for the consumptions and non_entries tables and wraps each operation in
 * an RxJava type, so no SQL runs until the result is subscribed. The constructor builds the
 * insertion adapters and shared statements once against the given database. Each write runs in its
 * own transaction. Each read acquires and binds a pooled RoomSQLiteQuery when the method is called
 * and releases it in the callable's finalize. Both converters are used for writing and for
 * reading, so stored dates and times round-trip in one encoding. getAll and getNonEntriesByDate
 * emit again whenever Room reports a change to their table.
 */
package library.storage.db.dao;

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

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import library.storage.db.model.ConsumptionData;
import library.storage.db.model.LocalDateConverters;
import library.storage.db.model.LocalDateTimeConverters;
import library.storage.db.model.NonEntryData;

import org.threeten.bp.LocalDate;

public final class ConsumptionDaoImpl extends ConsumptionDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ConsumptionData> consumptionInsertion;
    private final EntityInsertionAdapter<NonEntryData> nonEntryInsertion;
    /**
     * The same converter instances encode values in the bind methods and decode them in the query
     * callables, so both directions agree on the format.
     */
    private final LocalDateTimeConverters dateTimeConverter = new LocalDateTimeConverters();
    private final LocalDateConverters dateConverter = new LocalDateConverters();
    private final SharedSQLiteStatement deleteConsumptionStatement;
    private final SharedSQLiteStatement setNonConsumptionStatement;

    public ConsumptionDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        consumptionInsertion = new EntityInsertionAdapter<ConsumptionData>(roomDatabase) {
            // nullif(?, 0) lets SQLite assign a new id when the entity's id is 0
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique key is replaced rather than
                // causing the insert to fail.
                return "INSERT OR REPLACE INTO `consumptions` (`consumption_id`,`substance`,`amount`,`unit`,`deliveryMethod`,`eventTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ConsumptionData consumptionData) {
                supportSQLiteStatement.bindLong(1, consumptionData.getId());
                if (consumptionData.getSubstance() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, consumptionData.getSubstance());
                }
                supportSQLiteStatement.bindDouble(3, consumptionData.getAmount());
                if (consumptionData.getUnit() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, consumptionData.getUnit());
                }
                if (consumptionData.getDeliveryMethod() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, consumptionData.getDeliveryMethod());
                }
                // eventTime is stored as a long of epoch milliseconds, and getById and getAll turn
                // it back with epochMillisToLocalDateTime.
                supportSQLiteStatement.bindLong(6, dateTimeConverter.localDateTimeToEpochMillis(consumptionData.getEventTime()));
            }
        };
        nonEntryInsertion = new EntityInsertionAdapter<NonEntryData>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR ABORT, a conflicting row makes insert throw, so insertNonEntry reports
                // an error instead of overwriting.
                return "INSERT OR ABORT INTO `non_entries` (`date`,`nonConsumption`,`nonCraving`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NonEntryData nonEntryData) {
                // When the converter returns null, the column is bound to SQL NULL rather than
                // passed to bindString.
                String localDateToString = dateConverter.localDateToString(nonEntryData.getDate());
                if (localDateToString == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, localDateToString);
                }
                // Booleans are stored as 1 or 0 and read back in getNonEntriesByDate with a test
                // for != 0.
                supportSQLiteStatement.bindLong(2, nonEntryData.getNonConsumption() ? 1 : 0);
                supportSQLiteStatement.bindLong(3, nonEntryData.getNonCraving() ? 1 : 0);
            }
        };
        // A SharedSQLiteStatement is compiled once and handed out through acquire and release, so
        // every acquire in deleteById is matched by a release in its finally block.
        deleteConsumptionStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM consumptions WHERE consumption_id= ?";
            }
        };
        setNonConsumptionStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // This only changes rows that already exist. A date with no non_entries row
                // updates 0 rows and inserts nothing.
                return "UPDATE non_entries SET nonConsumption = 1 WHERE date = ?";
            }
        };
    }

    @Override
    public Completable insertConsumption(ConsumptionData consumptionData) {
        // fromCallable defers the body until subscription, and each subscription runs the insert
        // again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                ConsumptionDaoImpl.this.database.beginTransaction();
                try {
                    ConsumptionDaoImpl.this.consumptionInsertion.insert(consumptionData);
                    // The transaction is marked successful only after the insert returns. If the
                    // insert throws, endTransaction in the finally block rolls it back and the
                    // exception reaches the subscriber as onError.
                    ConsumptionDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    ConsumptionDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable insertNonEntry(NonEntryData nonEntryData) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                ConsumptionDaoImpl.this.database.beginTransaction();
                try {
                    // Because the query uses OR ABORT, a conflicting row throws here. The
                    // transaction is then rolled back and the Completable fails.
                    ConsumptionDaoImpl.this.nonEntryInsertion.insert(nonEntryData);
                    ConsumptionDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    ConsumptionDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteById(long j) {
        final long j2 = j;
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is acquired inside call, so each subscription binds its own id and
                // gives the statement back in the finally block.
                SupportSQLiteStatement ident = ConsumptionDaoImpl.this.deleteConsumptionStatement.acquire();
                ident.bindLong(1, j2);
                ConsumptionDaoImpl.this.database.beginTransaction();
                try {
                    // The affected-row count is discarded, so deleting an id that does not exist
                    // still completes normally.
                    ident.executeUpdateDelete();
                    ConsumptionDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    ConsumptionDaoImpl.this.database.endTransaction();
                    ConsumptionDaoImpl.this.deleteConsumptionStatement.release(ident);
                }
            }
        });
    }

    @Override
    public Single<ConsumptionData> getById(long j) {
        // The query is acquired and bound as soon as getById is called, not at subscription. It
        // goes back to the pool only when the callable is finalized.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT `consumptions`.`consumption_id` AS `consumption_id`, `consumptions`.`substance` AS `substance`, `consumptions`.`amount` AS `amount`, `consumptions`.`unit` AS `unit`, `consumptions`.`deliveryMethod` AS `deliveryMethod`, `consumptions`.`eventTime` AS `eventTime` FROM consumptions WHERE consumption_id = ? LIMIT 1", 1);
        sqlQuery.bindLong(1, j);
        return RxRoom.createSingle(new Callable<ConsumptionData>() {
            @Override
            protected void finalize() {
                sqlQuery.release();
            }

            @Override
            public ConsumptionData call() {
                int i;
                ConsumptionData consumptionData;
                // Passing null means no cancellation signal is attached to the query.
                Cursor query = DBUtil.query(ConsumptionDaoImpl.this.database, sqlQuery, false, null);
                try {
                    // Columns are located by name, so the order of the SELECT list does not
                    // matter, and a missing column throws IllegalArgumentException.
                    i = CursorUtil.getColumnIndexOrThrow(query, "consumption_id");
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "substance");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "amount");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "unit");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "deliveryMethod");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "eventTime");
                    // LIMIT 1 yields at most one row, and moveToFirst returns false when no
                    // consumption has the id.
                    if (query.moveToFirst()) {
                        consumptionData = new ConsumptionData(query.getLong(i), query.getString(columnIndexOrThrow), query.getDouble(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), ConsumptionDaoImpl.this.dateTimeConverter.epochMillisToLocalDateTime(query.getLong(columnIndexOrThrow5)));
                    } else {
                        consumptionData = null;
                    }
                    if (consumptionData != null) {
                        return consumptionData;
                    }
                    // A Single cannot emit null, so a missing row becomes an error. For example,
                    // getById(42) with no row 42 fails with EmptyResultSetException.
                    throw new EmptyResultSetException("Query returned empty result set: " + sqlQuery.getSql());
                } finally {
                    // The cursor is closed in the finally block whether mapping succeeds or
                    // throws.
                    query.close();
                }
            }
        });
    }

    @Override
    public Flowable<List<ConsumptionData>> getAll() {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT `consumptions`.`consumption_id` AS `consumption_id`, `consumptions`.`substance` AS `substance`, `consumptions`.`amount` AS `amount`, `consumptions`.`unit` AS `unit`, `consumptions`.`deliveryMethod` AS `deliveryMethod`, `consumptions`.`eventTime` AS `eventTime` FROM consumptions", 0);
        // The Flowable watches the consumptions table and runs call again after every change to
        // it, emitting a fresh full list each time.
        return RxRoom.createFlowable(this.database, false, new String[]{"consumptions"}, new Callable<List<ConsumptionData>>() {
            @Override
            protected void finalize() {
                sqlQuery.release();
            }

            @Override
            public List<ConsumptionData> call() {
                int i;
                Cursor query = DBUtil.query(ConsumptionDaoImpl.this.database, sqlQuery, false, null);
                try {
                    i = CursorUtil.getColumnIndexOrThrow(query, "consumption_id");
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "substance");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "amount");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "unit");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "deliveryMethod");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "eventTime");
                    // The list is pre-sized from the row count, and an empty table gives an empty
                    // list rather than an error.
                    List<ConsumptionData> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new ConsumptionData(query.getLong(i), query.getString(columnIndexOrThrow), query.getDouble(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), ConsumptionDaoImpl.this.dateTimeConverter.epochMillisToLocalDateTime(query.getLong(columnIndexOrThrow5))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public Single<String> getUnitBySubstance(String str) {
        // Ordering by eventTime ascending with LIMIT 1 picks the unit of the earliest consumption
        // of that substance. A null argument binds NULL, and "substance == NULL" matches no row.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT unit FROM consumptions WHERE substance == ? ORDER BY eventTime ASC LIMIT 1", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return RxRoom.createSingle(new Callable<String>() {
            @Override
            protected void finalize() {
                acquire.release();
            }

            @Override
            public String call() {
                String string;
                Cursor query = DBUtil.query(ConsumptionDaoImpl.this.database, acquire, false, null);
                try {
                    if (query.moveToFirst()) {
                        string = query.getString(0);
                    } else {
                        string = null;
                    }
                    // A matching row whose unit is NULL is treated the same as no row and fails
                    // with EmptyResultSetException.
                    if (string != null) {
                        return string;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + acquire.getSql());
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public Flowable<List<NonEntryData>> getNonEntriesByDate(LocalDate localDate) {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT `non_entries`.`date` AS `date`, `non_entries`.`nonConsumption` AS `nonConsumption`, `non_entries`.`nonCraving` AS `nonCraving` FROM non_entries WHERE date == ?", 1);
        // The date is encoded with the same converter that insertNonEntry uses, so the string
        // comparison matches the stored values.
        String localDateToString = this.dateConverter.localDateToString(localDate);
        if (localDateToString == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, localDateToString);
        }
        // The Flowable re-queries on any write to non_entries, including the update made by
        // setNonConsumption, and emits the new list for the same date.
        return RxRoom.createFlowable(this.database, false, new String[]{"non_entries"}, new Callable<List<NonEntryData>>() {
            @Override
            protected void finalize() {
                sqlQuery.release();
            }

            @Override
            public List<NonEntryData> call() {
                Cursor query = DBUtil.query(ConsumptionDaoImpl.this.database, sqlQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "nonConsumption");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nonCraving");
                    List<NonEntryData> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Stored integers are turned into booleans by comparing with != 0, so 1
                        // becomes true and 0 becomes false.
                        arrayList.add(new NonEntryData(ConsumptionDaoImpl.this.dateConverter.stringToLocalDate(query.getString(columnIndexOrThrow)), query.getInt(columnIndexOrThrow2) != 0, query.getInt(columnIndexOrThrow3) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public Single<Integer> setNonConsumption(final LocalDate localDate) {
        // Single.fromCallable runs the update on subscription and emits the number of rows it
        // changed.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                int i;
                SupportSQLiteStatement ident = ConsumptionDaoImpl.this.setNonConsumptionStatement.acquire();
                String localDateToString = ConsumptionDaoImpl.this.dateConverter.localDateToString(localDate);
                if (localDateToString == null) {
                    ident.bindNull(1);
                } else {
                    ident.bindString(1, localDateToString);
                }
                ConsumptionDaoImpl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the count of changed rows. It is 0 when no row
                    // has that date, and it is 2 if two rows share the date.
                    Integer valueOf = ident.executeUpdateDelete();
                    ConsumptionDaoImpl.this.database.setTransactionSuccessful();
                    i = valueOf;
                    return i;
                } finally {
                    ConsumptionDaoImpl.this.database.endTransaction();
                    // The statement is released only after the transaction ends, so it is returned
                    // for reuse whether the update succeeds or throws.
                    ConsumptionDaoImpl.this.setNonConsumptionStatement.release(ident);
                }
            }
        });
    }
}
