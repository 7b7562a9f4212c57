/*
 * Room implementation of the delivery-method DAO over the deliveryMethods table, keyed by
 * deliveryMethod_id, which holds the method's name, with userEntered and visible stored as 1 or 0.
 * Writes run one of the statement adapters built in the constructor once the returned Completable
 * is subscribed. Reads build their query per call and wrap it in a Flowable watching
 * deliveryMethods, and for two of them also consumptions, mapping each cursor row back into
 * DeliveryMethodData.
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

import app.data.entity.DeliveryMethodData;

/**
 * Room access to the deliveryMethods table. Each write runs in its own transaction, and each
 * read is a Flowable that runs its query again whenever a table it watches changes.
 */
public final class DeliveryMethodDaoImpl extends DeliveryMethodDao {
    /**
     * Shared by every adapter and query; both the transactions and the change tracking that reruns
     * the Flowables go through it.
     */
    private final RoomDatabase database;

    /**
     * REPLACE resolves a clash on deliveryMethod_id by swapping in this row, so userEntered and
     * visible both take the new values.
     */
    private final EntityInsertionAdapter<DeliveryMethodData> insertOrReplaceAdapter;

    /**
     * IGNORE leaves an existing row with the same deliveryMethod_id as it is, and the insert
     * completes without error.
     */
    private final EntityInsertionAdapter<DeliveryMethodData> insertOrIgnoreAdapter;

    /**
     * Hides a row by name and touches no other column.
     */
    private final EntityDeletionOrUpdateAdapter<DeliveryMethodData> updateVisibleAdapter;

    /**
     * Rewrites all three columns of the row whose id equals the value's name.
     */
    private final EntityDeletionOrUpdateAdapter<DeliveryMethodData> updateAdapter;


  public DeliveryMethodDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertOrReplaceAdapter =
          new EntityInsertionAdapter<DeliveryMethodData>(database) {
                @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `deliveryMethods` (`deliveryMethod_id`,`userEntered`,`visible`) VALUES (?,?,?)";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryMethodData value) {
        // A null name binds SQL NULL; booleans go in as 1 or 0, the form the read methods turn
        // back with != 0.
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
    // Same column binding as the REPLACE adapter; only the conflict rule differs.
    this.insertOrIgnoreAdapter =
          new EntityInsertionAdapter<DeliveryMethodData>(database) {
                @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `deliveryMethods` (`deliveryMethod_id`,`userEntered`,`visible`) VALUES (?,?,?)";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryMethodData value) {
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
          new EntityDeletionOrUpdateAdapter<DeliveryMethodData>(database) {
                @Override
      public String createQuery() {
        // Only the row of this name is hidden; a name not stored changes nothing.
        return "UPDATE `deliveryMethods` SET `visible` = 0 WHERE `deliveryMethod_id` = ?";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryMethodData value) {
        // The name fills the only placeholder, the WHERE key.
        stmt.bindString(1, value.getName());
      }
    };
    this.updateAdapter =
          new EntityDeletionOrUpdateAdapter<DeliveryMethodData>(database) {
                @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement with an error rather than
        // skipping or replacing rows.
        return "UPDATE OR ABORT `deliveryMethods` SET `deliveryMethod_id` = ?,`userEntered` = ?,`visible` = ? WHERE `deliveryMethod_id` = ?";
      }

                @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryMethodData value) {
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
        // The name is bound twice: slot 1 sets the key and slot 4 selects the row, so the row
        // keeps its key and only the flags change.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
  }

  public static List<Class<?>> emptyTypeList() {
    // Collections.emptyList is immutable, so callers cannot add to it.
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final DeliveryMethodData consumptionUnit) {
     // fromCallable does nothing until subscribed, and then runs on the subscribing thread.
     return Completable.fromCallable(new Callable<Void>() {
        @Override
        public Void call() {
          // setTransactionSuccessful runs only after the insert returns; if the insert throws,
          // endTransaction in finally rolls back and the Completable ends with that error.
          database.beginTransaction();
          try {
            // With IGNORE, inserting a name already stored keeps its old flags, so an existing row
            // with visible=0 stays hidden.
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
  public Completable insertOrUpdate(final DeliveryMethodData consumptionUnit) {
     return Completable.fromCallable(new Callable<Void>() {
        @Override
        public Void call() {
          database.beginTransaction();
          try {
            // With REPLACE, inserting a stored name overwrites both flags, so re-adding a hidden
            // method with visible=true shows it again.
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
  public Flowable<List<DeliveryMethodData>> streamLastEntered() {
    // The WHERE tests consumptions' eventTime, so methods with no consumption drop out. The rows
    // left are the methods of the consumptions at the latest eventTime, several if times tie, and
    // none when consumptions is empty, since max is then NULL.
    final String _sql = "SELECT `deliveryMethods`.`deliveryMethod_id`, `deliveryMethods`.`userEntered`, `deliveryMethods`.`visible` FROM deliveryMethods LEFT JOIN consumptions on consumptions.deliveryMethod_id = deliveryMethods.deliveryMethod_id WHERE eventTime = (SELECT max(eventTime) FROM consumptions)";
    // No arguments are bound; the statement is held until finalize releases it back to Room's
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches both tables, since a new consumption can change which method is last.
    return RxRoom.createFlowable(database, false, new String[] {"deliveryMethods",
        "consumptions"}, new Callable<List<DeliveryMethodData>>() {
      @Override
      public List<DeliveryMethodData> call()  {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails with an exception if a column is absent, rather than
          // reading a wrong index.
          final int _cursorIndexOfDeliveryMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMethod_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          // Sized to the row count; an empty cursor yields an empty list, not null.
          final List<DeliveryMethodData> _result = new ArrayList<DeliveryMethodData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeliveryMethodData _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfDeliveryMethodId)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfDeliveryMethodId);
            }
            final boolean _tmpUserEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
            // Any non-zero value reads as true.
            _tmpUserEntered = _tmp != 0;
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            _item = new DeliveryMethodData(_tmpName,_tmpUserEntered,_tmpVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement when the garbage collector finalizes the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<DeliveryMethodData>> streamVisibleUserEntered() {
    // Both flags must be 1, so hidden methods and methods not marked user-entered are left out;
    // only deliveryMethods is watched.
    final String _sql = "SELECT `deliveryMethods`.`deliveryMethod_id` AS `deliveryMethod_id`, `deliveryMethods`.`userEntered` AS `userEntered`, `deliveryMethods`.`visible` AS `visible` FROM deliveryMethods WHERE userEntered = 1 AND visible = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, false, new String[] {"deliveryMethods"}, new Callable<List<DeliveryMethodData>>() {
      @Override
      public List<DeliveryMethodData> call()  {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfDeliveryMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMethod_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final List<DeliveryMethodData> _result = new ArrayList<DeliveryMethodData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeliveryMethodData _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfDeliveryMethodId)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfDeliveryMethodId);
            }
            final boolean _tmpUserEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
            _tmpUserEntered = _tmp != 0;
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            _item = new DeliveryMethodData(_tmpName,_tmpUserEntered,_tmpVisible);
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
  public Flowable<List<DeliveryMethodFrequency>> streamWithFrequency() {
    // GROUP BY gives one row per method, and counting consumptions.deliveryMethod_id counts only
    // matched rows. A method with no consumptions therefore gets 0, not the 1 that count(*) would
    // give for its LEFT JOIN row; for example, A used three times and B never yields A 3 and B 0.
    final String _sql = "SELECT `deliveryMethods`.`deliveryMethod_id` AS `deliveryMethod_id`, `deliveryMethods`.`userEntered` AS `userEntered`, `deliveryMethods`.`visible` AS `visible` , count(consumptions.deliveryMethod_id) AS frequency FROM deliveryMethods LEFT JOIN consumptions on consumptions.deliveryMethod_id = deliveryMethods.deliveryMethod_id GROUP BY deliveryMethods.deliveryMethod_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches consumptions too, since any consumption insert or delete changes the counts.
    return RxRoom.createFlowable(database, false, new String[] {"deliveryMethods", "consumptions"}, new Callable<List<DeliveryMethodFrequency>>() {
      @Override
      public List<DeliveryMethodFrequency> call()  {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfDeliveryMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMethod_id");
          final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final List<DeliveryMethodFrequency> _result = new ArrayList<DeliveryMethodFrequency>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeliveryMethodFrequency _item;
            final DeliveryMethodData _tmpIntakeUnit;
            // The method object is built unless all three of its columns are NULL, in which case
            // null is passed in its place.
            if (! (_cursor.isNull(_cursorIndexOfDeliveryMethodId) && _cursor.isNull(_cursorIndexOfUserEntered) && _cursor.isNull(_cursorIndexOfVisible))) {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfDeliveryMethodId)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfDeliveryMethodId);
              }
              final boolean _tmpUserEntered;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfUserEntered);
              _tmpUserEntered = _tmp != 0;
              final boolean _tmpVisible;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
              _tmpVisible = _tmp_1 != 0;
              _tmpIntakeUnit = new DeliveryMethodData(_tmpName,_tmpUserEntered,_tmpVisible);
            }  else  {
              _tmpIntakeUnit = null;
            }
            final int _tmpFrequency;
            // frequency is read for every row, whether or not the method part was null.
            _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
            _item = new DeliveryMethodFrequency(_tmpIntakeUnit,_tmpFrequency);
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
  public Completable updateVisibility(final DeliveryMethodData update) {
     return Completable.fromCallable(new Callable<Void>() {
        @Override
        public Void call() {
          database.beginTransaction();
          try {
            // handle runs the visibility UPDATE; its row count is not used, so the Completable
            // completes the same whether a row changed or not.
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
