/*
 * Reads and writes intake records, their daily schedule times and substitution entries in a Room
 * database, and reads past intake_events. Writes bind entity fields into prebuilt statements
 * inside a database transaction, wrapped in Completable or Single so nothing touches the database
 * until a caller subscribes. Streaming reads are Flowables that rerun their query whenever a table
 * they name changes, while one-shot reads are Singles. Each read maps cursor columns by name back
 * into entities, turning 0/1 integers into booleans and stored longs and strings into date-times
 * and schedule types through the two shared converters.
 */
package app.craving.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import app.data.entity.IntakeData;
import app.data.entity.IntakeScheduleData;
import app.data.entity.LocalDateTimeConverter;
import app.data.entity.ScheduleDataTypeConverter;
import app.data.entity.ScheduleEntity2;
import app.data.entity.SubstitutionData;

import library.storage.db.model.ScheduleDataType;

import org.threeten.bp.LocalDateTime;

/**
 * Every adapter and statement below is built once in the constructor against the same database and
 * reused by each call on this instance.
 */
public final class IntakeScheduleDao extends ScheduleDao {
	private final RoomDatabase database;
	private final EntityInsertionAdapter<ScheduleEntity2> scheduleInsertionAdapter;
	private final EntityInsertionAdapter<IntakeData> intakeInsertionAdapter;
	private final EntityInsertionAdapter<SubstitutionData> substitutionInsertionAdapter;
	private final EntityInsertionAdapter<SubstitutionData> substitutionIgnoreInsertionAdapter;
	private final EntityDeletionOrUpdateAdapter<SubstitutionData> substitutionDeleteAdapter;
	private final EntityDeletionOrUpdateAdapter<SubstitutionVisibility> substitutionUpdateAdapter;
	/**
	 * Shared by the schedule insertion adapter and every schedule read, so a value written through
	 * toEpochMillis is read back through fromEpochMillis of the same converter.
	 */
	private final LocalDateTimeConverter dateTimeConverter = new LocalDateTimeConverter();
	/**
	 * Turns the intake type into the string stored in the type column and back; two streaming
	 * queries compare that column with the literal 'SUBSTITUTION', so those intakes appear only if
	 * the converter writes exactly that string.
	 */
	private final ScheduleDataTypeConverter scheduleDataTypeConverter = new ScheduleDataTypeConverter();
	/**
	 * Handed out through acquire and release, so repeated calls to deleteAllSchedules can reuse
	 * one prepared DELETE instead of compiling it each time.
	 */
	private final SharedSQLiteStatement deleteSchedulesStatement;

	public IntakeScheduleDao(final RoomDatabase database) {
		this.database = database;
		this.scheduleInsertionAdapter = new EntityInsertionAdapter<ScheduleEntity2>(
				database) {
			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final ScheduleEntity2 value) {
				// Bind positions follow the column list in createQuery below: id, hour, minute,
				// amount, intakeId, creationDateTime; changing one side without the other shifts
				// values into the wrong columns.
				statement.bindLong(1, value.getId());
				statement.bindLong(2, value.getHour());
				statement.bindLong(3, value.getMinute());
				statement.bindDouble(4, value.getAmount());
				statement.bindLong(5, value.getIntakeId());
				// creationDateTime is stored as the long the converter returns, and the schedule
				// reads turn it back with fromEpochMillis.
				statement.bindLong(6, IntakeScheduleDao.this.dateTimeConverter.toEpochMillis(value.getCreationDateTime()));
			}

			@Override
			public String createQuery() {
				// nullif turns a bound id of 0 into NULL, so a new entity carrying id 0 is not
				// written under key 0; an id that already exists makes OR REPLACE delete that row
				// and insert this one in its place.
				return "INSERT OR REPLACE INTO `schedules` (`schedule_id`,`hour`,`minute`,`amount`,`intakeId`,`creationDateTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
			}
		};
		this.intakeInsertionAdapter = new EntityInsertionAdapter<IntakeData>(
				database) {
			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final IntakeData value) {
				statement.bindLong(1, value.getId());
				// bindString does not take null, so each nullable text field chooses between
				// bindNull and bindString.
				if (value.getProduct() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getProduct());
				}
				if (value.getStrength() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getStrength());
				}
				final int _tmp;
				// SQLite has no boolean type, so isActive is stored as 1 or 0; the reads treat any
				// nonzero value as true.
				_tmp = value.isActive() ? 1 : 0;
				statement.bindLong(4, _tmp);
				if (value.getMedicineType() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getMedicineType());
				}
				// The type is stored as the converter's string, and a null result is written as
				// SQL NULL.
				final String _tmp_1 = IntakeScheduleDao.this.scheduleDataTypeConverter
						.fromScheduleDataType(value.getType());
				if (_tmp_1 == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, _tmp_1);
				}
			}

			@Override
			public String createQuery() {
				// Same nullif(?, 0) rule as schedules: id 0 inserts a new row, and
				// insertAndReturnId then hands back the id of the row it inserted.
				return "INSERT OR REPLACE INTO `intakes` (`intake_id`,`product`,`strength`,`isActive`,`medicineType`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
			}
		};
		this.substitutionInsertionAdapter = new EntityInsertionAdapter<SubstitutionData>(
				database) {
			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final SubstitutionData value) {
				// The substitution text itself is the key; with no nullif here, the caller's
				// string alone decides which existing row is replaced.
				if (value.getSubstitution() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getSubstitution());
				}
				final int _tmp;
				_tmp = value.getUserEntered() ? 1 : 0;
				statement.bindLong(2, _tmp);
				final int _tmp_1;
				_tmp_1 = value.getVisible() ? 1 : 0;
				statement.bindLong(3, _tmp_1);
			}

			@Override
			public String createQuery() {
				// OR REPLACE overwrites userEntered and visible of any existing entry with the
				// same substitution_id.
				return "INSERT OR REPLACE INTO `substitutions` (`substitution_id`,`userEntered`,`visible`) VALUES (?,?,?)";
			}
		};
		this.substitutionIgnoreInsertionAdapter = new EntityInsertionAdapter<SubstitutionData>(
				database) {
			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final SubstitutionData value) {
				if (value.getSubstitution() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getSubstitution());
				}
				final int _tmp;
				_tmp = value.getUserEntered() ? 1 : 0;
				statement.bindLong(2, _tmp);
				final int _tmp_1;
				_tmp_1 = value.getVisible() ? 1 : 0;
				statement.bindLong(3, _tmp_1);
			}

			@Override
			public String createQuery() {
				// Same binding as the adapter above but OR IGNORE: an existing substitution_id
				// keeps its stored userEntered and visible, and the insert does nothing without
				// raising an error.
				return "INSERT OR IGNORE INTO `substitutions` (`substitution_id`,`userEntered`,`visible`) VALUES (?,?,?)";
			}
		};
		this.substitutionDeleteAdapter = new EntityDeletionOrUpdateAdapter<SubstitutionData>(database) {
			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final SubstitutionData value) {
				if (value.getSubstitution() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getSubstitution());
				}
			}

			@Override
			public String createQuery() {
				// Deletes by key alone; only getSubstitution is bound, so the other fields of the
				// passed entry play no part.
				return "DELETE FROM `substitutions` WHERE `substitution_id` = ?";
			}
		};
		this.substitutionUpdateAdapter = new EntityDeletionOrUpdateAdapter<SubstitutionVisibility>(database) {
			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final SubstitutionVisibility value) {
				// The substitution is bound twice, as the new key in SET and as the WHERE key, so
				// the key is rewritten to itself and in effect only visible changes. Example:
				// ("x", false) runs SET substitution_id = 'x', visible = 0 WHERE substitution_id =
				// 'x'.
				if (value.getSubstitution() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getSubstitution());
				}
				final int _tmp;
				_tmp = value.getVisible() ? 1 : 0;
				statement.bindLong(2, _tmp);
				if (value.getSubstitution() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getSubstitution());
				}
			}

			@Override
			public String createQuery() {
				// OR ABORT makes a constraint conflict abort this statement with an exception,
				// which then skips setTransactionSuccessful and rolls back the transaction in
				// updateSubstitutionVisibility.
				return "UPDATE OR ABORT `substitutions` SET `substitution_id` = ?,`visible` = ? WHERE `substitution_id` = ?";
			}
		};
		this.deleteSchedulesStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// No WHERE clause: every schedule row of every intake is removed.
				final String _query = "DELETE FROM schedules";
				return _query;
			}
		};
	}

	@Override
	public Completable deleteAllSchedules() {
		// fromCallable defers the work, so the delete runs each time the Completable is
		// subscribed, and a thrown exception reaches the subscriber as onError.
		return Completable.fromCallable(() -> {
			final SupportSQLiteStatement stmt = this.deleteSchedulesStatement.acquire();
			// The statement is acquired before the transaction and released in finally after
			// endTransaction, so it goes back even when the delete throws; if
			// setTransactionSuccessful is not reached, endTransaction rolls the delete back.
			this.database.beginTransaction();
			try {
				stmt.executeUpdateDelete();
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
				this.deleteSchedulesStatement.release(stmt);
			}
			// Returning null completes the Completable; the value itself is discarded.
			return null;
		});
	}

	@Override
	public Flowable<List<IntakeData>> getActiveIntakeDataOnceAndStream() {
		// LIMIT 1 keeps at most one active intake, so the list has zero or one element; with
		// several rows at isActive = 1, no ORDER BY fixes which one is returned.
		final String sql = "SELECT `intakes`.`intake_id` AS `intake_id`, `intakes`.`product` AS `product`, `intakes`.`strength` AS `strength`, `intakes`.`isActive` AS `isActive`, `intakes`.`medicineType` AS `medicineType`, `intakes`.`type` AS `type` FROM intakes WHERE isActive = 1 LIMIT 1";
		// No arguments to bind; this one query object is kept for the Flowable's lifetime and
		// reused on every rerun.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

		// Only the intakes table is observed: the first emission comes on subscribe, and any later
		// write to intakes reruns call and emits a new list. The false argument means call is not
		// wrapped in a transaction.
		return RxRoom.createFlowable(this.database, false, new String[]{"intakes"}, new Callable<List<IntakeData>>() {
			@Override
			public List<IntakeData> call() {

				final Cursor cursor = DBUtil.query(IntakeScheduleDao.this.database,
						statement,
						false,
						null);

				try {
					// Column indexes are looked up by name on each run; getColumnIndexOrThrow
					// throws when a column is missing, which surfaces as a stream error.
					final int intakeIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intake_id");
					final int productColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product");
					final int strengthColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "strength");
					final int isActiveColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
					final int medicineTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medicineType");
					final int typeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
					// getCount only sizes the list; rows are read by moveToNext until the cursor
					// is exhausted, so an empty cursor yields an empty list.
					final List<IntakeData> result = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						final long id = cursor.getLong(intakeIdColumnIndex);
						final String intakeProduct;
						if (cursor.isNull(productColumnIndex)) {
							intakeProduct = null;
						} else {
							intakeProduct = cursor.getString(productColumnIndex);
						}
						final String intakeStrength;
						if (cursor.isNull(strengthColumnIndex)) {
							intakeStrength = null;
						} else {
							intakeStrength = cursor.getString(strengthColumnIndex);
						}
						final boolean isActive;
						isActive = cursor.getInt(isActiveColumnIndex) != 0;
						final String intakeMedicineType;
						if (cursor.isNull(medicineTypeColumnIndex)) {
							intakeMedicineType = null;
						} else {
							intakeMedicineType = cursor.getString(medicineTypeColumnIndex);
						}
						final ScheduleDataType type;
						final String _tmp;
						if (cursor.isNull(typeColumnIndex)) {
							_tmp = null;
						} else {
							_tmp = cursor.getString(typeColumnIndex);
						}
						// A NULL type column reaches the converter as null, and whatever it
						// returns for null is stored in the entity.
						type = scheduleDataTypeConverter.toScheduleDataType(_tmp);
						final IntakeData _item;
						_item = new IntakeData(id, intakeProduct, intakeStrength, isActive, intakeMedicineType, type);
						result.add(_item);
					}
					return result;
				} finally {
					// Closed in finally so the cursor is freed even when mapping a row throws.
					cursor.close();
				}
			}

			// Releases the query only when the callable is garbage collected, since the Flowable
			// may rerun the same statement at any time until then.
			@Override
			protected void finalize() {
				statement.release();
			}
		});
	}

	@Override
	public Single<List<IntakeData>> getIntakeDataForIdOnce(final long id) {
		// intake_id is bound here, before subscription, so the Single queries the id passed at
		// call time; no matching row gives an empty list rather than an error.
		final String _sql = "SELECT * FROM intakes WHERE intake_id = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

		_statement.bindLong(1, id);

		// createSingle runs call on subscribe; unlike getLastUsed, an empty result is emitted as
		// an empty list.
		return RxRoom.createSingle(new Callable<List<IntakeData>>() {
			@Override
			public List<IntakeData> call() {
				final Cursor _cursor = DBUtil.query(IntakeScheduleDao.this.database,
						_statement,
						false,
						null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "intake_id");
					final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
					final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
					final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
					final int _cursorIndexOfMedicineType = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineType");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final List<IntakeData> _result = new ArrayList<IntakeData>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final IntakeData _item;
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
						final boolean _tmpIsActive;
						final int _tmp;
						_tmp = _cursor.getInt(_cursorIndexOfIsActive);
						_tmpIsActive = _tmp != 0;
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
						_tmpType = IntakeScheduleDao.this.scheduleDataTypeConverter.toScheduleDataType(_tmp_1);
						_item = new IntakeData(_tmpId,_tmpProduct,_tmpStrength,_tmpIsActive,_tmpMedicineType,_tmpType);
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
	public Single<List<IntakeScheduleData>> getIntakeScheduleDataOnce(final long intakeId,
																	   final long scheduleId) {
		// SELECT * returns the columns of both tables side by side; they share no column name
		// (schedules uses intakeId, intakes uses intake_id), which lets the name lookups below
		// tell the two halves apart.
		final String _sql = "SELECT * FROM schedules INNER JOIN intakes ON schedules.intakeId = intakes.intake_id WHERE intakes.intake_id = ? AND schedules.schedule_id = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);

		// Both ids must match: the schedule with scheduleId is returned only if it belongs to
		// intakeId, otherwise the list is empty.
		_statement.bindLong(1, intakeId);
		_statement.bindLong(2, scheduleId);

		return RxRoom.createSingle(new Callable<List<IntakeScheduleData>>() {
			@Override
			public List<IntakeScheduleData> call() {
				final Cursor _cursor = DBUtil.query(IntakeScheduleDao.this.database,
						_statement,
						false,
						null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
					final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
					final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
					final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
					final int _cursorIndexOfIntakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "intakeId");
					final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
					final int _cursorIndexOfIdOne = CursorUtil.getColumnIndexOrThrow(_cursor, "intake_id");
					final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
					final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
					final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
					final int _cursorIndexOfMedicineType = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineType");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final List<IntakeScheduleData> _result = new ArrayList<IntakeScheduleData>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final IntakeScheduleData _item;
						final ScheduleEntity2 _tmpLeft;
						// The schedule half is built only if at least one of its six columns is
						// non-null. Example: all six NULL gives _tmpLeft = null while the intake
						// half may still be filled.
						if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfHour) && _cursor.isNull(_cursorIndexOfMinute) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfIntakeId) && _cursor.isNull(_cursorIndexOfCreationDateTime))) {
							final long _tmpId;
							_tmpId = _cursor.getLong(_cursorIndexOfId);
							final int _tmpHour;
							_tmpHour = _cursor.getInt(_cursorIndexOfHour);
							final int _tmpMinute;
							_tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
							final double _tmpAmount;
							_tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
							final long _tmpIntakeId;
							_tmpIntakeId = _cursor.getLong(_cursorIndexOfIntakeId);
							final long _tmp;
							// creationDateTime is read as a long and passed to fromEpochMillis,
							// mirroring the bind in the schedule insertion adapter.
							_tmp = _cursor.getLong(_cursorIndexOfCreationDateTime);
							final LocalDateTime _tmpCreationDateTime;
							_tmpCreationDateTime = IntakeScheduleDao.this.dateTimeConverter.fromEpochMillis(_tmp);
							_tmpLeft = new ScheduleEntity2(_tmpId,_tmpHour,_tmpMinute,_tmpAmount,_tmpIntakeId,_tmpCreationDateTime);
						}  else  {
							_tmpLeft = null;
						}
						final IntakeData _tmpRight;
						if (!(_cursor.isNull(_cursorIndexOfIdOne) && _cursor.isNull(_cursorIndexOfProduct) && _cursor.isNull(_cursorIndexOfStrength) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfMedicineType) && _cursor.isNull(_cursorIndexOfType))) {
							final long _tmpId_1;
							_tmpId_1 = _cursor.getLong(_cursorIndexOfIdOne);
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
							final boolean _tmpIsActive;
							final int _tmp_1;
							_tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
							_tmpIsActive = _tmp_1 != 0;
							final String _tmpMedicineType;
							if (_cursor.isNull(_cursorIndexOfMedicineType)) {
								_tmpMedicineType = null;
							} else {
								_tmpMedicineType = _cursor.getString(_cursorIndexOfMedicineType);
							}
							final ScheduleDataType _tmpType;
							final String _tmp_2;
							if (_cursor.isNull(_cursorIndexOfType)) {
								_tmp_2 = null;
							} else {
								_tmp_2 = _cursor.getString(_cursorIndexOfType);
							}
							_tmpType = IntakeScheduleDao.this.scheduleDataTypeConverter.toScheduleDataType(_tmp_2);
							_tmpRight = new IntakeData(_tmpId_1,_tmpProduct,_tmpStrength,_tmpIsActive,_tmpMedicineType,_tmpType);
						}  else  {
							_tmpRight = null;
						}
						// The constructor takes the intake first and the schedule second, the
						// reverse of the order the halves are read here.
						_item = new IntakeScheduleData(_tmpRight, _tmpLeft);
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
	public Flowable<List<IntakeScheduleData>> getIntakeSchedulesOnceAndStream() {
		// type is unqualified, and of the two joined tables only intakes has a type column, so
		// this keeps schedules of active intakes whose stored type is 'SUBSTITUTION', one row per
		// schedule.
		final String sql =
				"SELECT `intakes`.`intake_id` AS `intake_id`, `intakes`.`product` AS `product`, `intakes`.`strength` AS `strength`, `intakes`.`isActive` AS `isActive`, `intakes`.`medicineType` AS `medicineType`, `intakes`.`type` AS `type`, `schedules`.`schedule_id` AS `schedule_id`, `schedules`.`hour` AS `hour`, `schedules`.`minute` AS `minute`, `schedules`.`amount` AS `amount`, `schedules`.`intakeId` AS `intakeId`, `schedules`.`creationDateTime` AS `creationDateTime` FROM schedules INNER JOIN intakes ON schedules.intakeId = intakes.intake_id WHERE intakes.isActive = 1 AND type = 'SUBSTITUTION'";

		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

		// Both joined tables are observed, so a change to schedules or to intakes, such as
		// toggling isActive, reruns the query and emits a fresh list.
		return RxRoom.createFlowable(this.database, false, new String[]{"schedules", "intakes"},
				new Callable<List<IntakeScheduleData>>() {
					@Override
					public List<IntakeScheduleData> call() {

						final Cursor c = DBUtil.query(IntakeScheduleDao.this.database,
								statement, false, null);

						try {
							final int intakeIdIndex = CursorUtil.getColumnIndexOrThrow(c, "intake_id");
							final int productIndex = CursorUtil.getColumnIndexOrThrow(c, "product");
							final int strengthIndex = CursorUtil.getColumnIndexOrThrow(c, "strength");
							final int isActiveIndex = CursorUtil.getColumnIndexOrThrow(c, "isActive");
							final int medicineTypeIndex = CursorUtil.getColumnIndexOrThrow(c, "medicineType");
							final int intakeTypeIndex = CursorUtil.getColumnIndexOrThrow(c, "type");

							final int scheduleIdIndex = CursorUtil.getColumnIndexOrThrow(c, "schedule_id");
							final int hourIndex = CursorUtil.getColumnIndexOrThrow(c, "hour");
							final int minuteIndex = CursorUtil.getColumnIndexOrThrow(c, "minute");
							final int amountIndex = CursorUtil.getColumnIndexOrThrow(c, "amount");
							final int scheduleIntakeIdIndex = CursorUtil.getColumnIndexOrThrow(c, "intakeId");
							final int creationDateTimeIndex = CursorUtil.getColumnIndexOrThrow(c, "creationDateTime");

							final List<IntakeScheduleData> result = new ArrayList<>(c.getCount());
							while (c.moveToNext()) {

								// Intake part
								IntakeData intake = null;
								// An intake half whose six columns are all NULL stays null in the
								// pair; otherwise every column is read, with NULL text kept as
								// null.
								if (!(c.isNull(intakeIdIndex)
										&& c.isNull(productIndex)
										&& c.isNull(strengthIndex)
										&& c.isNull(isActiveIndex)
										&& c.isNull(medicineTypeIndex)
										&& c.isNull(intakeTypeIndex))) {
									long id = c.getLong(intakeIdIndex);
									final String outProduct;
									if (c.isNull(productIndex)) {
										outProduct = null;
									} else {
										outProduct = c.getString(productIndex);
									}
									final String outStrength;
									if (c.isNull(strengthIndex)) {
										outStrength = null;
									} else {
										outStrength = c.getString(strengthIndex);
									}
									final boolean outIsActive;
									outIsActive = c.getInt(isActiveIndex) != 0;
									final String outMedicineType;
									if (c.isNull(medicineTypeIndex)) {
										outMedicineType = null;
									} else {
										outMedicineType = c.getString(medicineTypeIndex);
									}
									final ScheduleDataType outIntakeType;
									final String tmp;
									if (c.isNull(intakeTypeIndex)) {
										tmp = null;
									} else {
										tmp = c.getString(intakeTypeIndex);
									}
									outIntakeType = IntakeScheduleDao.this.scheduleDataTypeConverter
											.toScheduleDataType(tmp);
									intake = new IntakeData(id, outProduct, outStrength,
											outIsActive, outMedicineType, outIntakeType);
								}

								// Schedule part
								ScheduleEntity2 schedule = null;
								// Same all-null rule for the schedule half, read after the intake
								// here and before it in getIntakeScheduleDataOnce; the pair is
								// built in (intake, schedule) order either way.
								if (!(c.isNull(scheduleIdIndex)
										&& c.isNull(hourIndex)
										&& c.isNull(minuteIndex)
										&& c.isNull(amountIndex)
										&& c.isNull(scheduleIntakeIdIndex)
										&& c.isNull(creationDateTimeIndex))) {
									long outId = c.getLong(scheduleIdIndex);
									int outHour = c.getInt(hourIndex);
									int outMinute = c.getInt(minuteIndex);
									double outAmount = c.getDouble(amountIndex);
									long outIntakeId = c.getLong(scheduleIntakeIdIndex);
									long creationTime = c.getLong(creationDateTimeIndex);
									LocalDateTime creationDateTime = dateTimeConverter.fromEpochMillis(creationTime);
									schedule = new ScheduleEntity2(outId, outHour, outMinute, outAmount,
											outIntakeId, creationDateTime);
								}
								result.add(new IntakeScheduleData(intake, schedule));
							}
							return result;
						} finally {
							c.close();
						}
					}

					@Override
					protected void finalize() {
						statement.release();
					}
				});
	}

	@Override
	public Flowable<List<SubstitutionData>> streamLastEntered() {
		// Keeps substitutions joined to events whose eventDate equals the latest eventDate in
		// intake_events. Several events on that latest date each yield a row, so one substitution
		// can appear more than once; with no events the max is NULL and the list is empty.
		final String sql = "SELECT `substitutions`.`substitution_id`, `substitutions`.`userEntered`, `substitutions`.`visible` FROM substitutions LEFT JOIN intake_events on intake_events.product = substitutions.substitution_id WHERE eventDate = (SELECT max(eventDate) FROM intake_events)";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
		// Both tables are observed, so recording a new event or changing a substitution reruns the
		// query.
		return RxRoom.createFlowable(this.database, false,
				new String[]{"substitutions", "intake_events"},
				new Callable<List<SubstitutionData>>() {
					@Override
					public List<SubstitutionData> call() {
						final Cursor _cursor = DBUtil.query(IntakeScheduleDao.this.database, _statement, false, null);
						try {
							final int _cursorIndexOfSubstitution = CursorUtil.getColumnIndexOrThrow(_cursor, "substitution_id");
							final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
							final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
							final List<SubstitutionData> _result = new ArrayList<SubstitutionData>(_cursor.getCount());
							while(_cursor.moveToNext()) {
								final SubstitutionData _item;
								final String _tmpSubstitution;
								if (_cursor.isNull(_cursorIndexOfSubstitution)) {
									_tmpSubstitution = null;
								} else {
									_tmpSubstitution = _cursor.getString(_cursorIndexOfSubstitution);
								}
								final boolean _tmpUserEntered;
								// userEntered and visible are stored as 0/1; any nonzero value
								// reads as true.
								final int _tmp;
								_tmp = _cursor.getInt(_cursorIndexOfUserEntered);
								_tmpUserEntered = _tmp != 0;
								final boolean _tmpVisible;
								final int _tmp_1;
								_tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
								_tmpVisible = _tmp_1 != 0;
								_item = new SubstitutionData(_tmpSubstitution,_tmpUserEntered,_tmpVisible);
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
	public Single<String> getLastUsed(final String product) {
		// Takes the medicineType of the newest event for the product by descending eventDate; when
		// two events share that date, no further ordering decides which one wins.
		final String _sql = "SELECT medicineType FROM intake_events WHERE product == ? ORDER BY eventDate DESC LIMIT 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		// A null product binds SQL NULL, and product == NULL is never true in SQL, so that call
		// always ends in EmptyResultSetException.
		if (product == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, product);
		}
		return RxRoom.createSingle(new Callable<String>() {
			@Override
			public String call() {
				final Cursor _cursor = DBUtil.query(IntakeScheduleDao.this.database, _statement, false, null);
				try {
					final String _result;
					// The cursor has the single selected column, so it is read by position 0.
					if(_cursor.moveToFirst()) {
						final String _tmp;
						if (_cursor.isNull(0)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(0);
						}
						_result = _tmp;
					}  else  {
						_result = null;
					}
					// Both no row and a row whose medicineType is NULL end here; a Single cannot
					// emit null, so the missing value is reported as an error carrying the SQL
					// text.
					if (_result == null) {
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
	public Flowable<List<ScheduleEntity2>> getSchedulesOnceAndStream() {
		// The subquery picks one active intake of type 'SUBSTITUTION'; with none it yields NULL,
		// intakeId = NULL matches nothing, and an empty list is emitted. With several, LIMIT 1
		// without ORDER BY leaves the choice unspecified.
		final String sql =
						"SELECT `schedules`.`schedule_id` AS `schedule_id`, `schedules`.`hour` AS `hour`, `schedules`.`minute` AS `minute`, `schedules`.`amount` AS `amount`, `schedules`.`intakeId` AS `intakeId`, `schedules`.`creationDateTime` AS `creationDateTime` FROM schedules WHERE intakeId = (SELECT intake_id FROM intakes WHERE isActive = 1 AND type = 'SUBSTITUTION' LIMIT 1)";

		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

		// intakes is observed as well as schedules because activating or deactivating an intake
		// changes which schedules the subquery selects even when no schedule row changes.
		return RxRoom.createFlowable(this.database, false, new String[]{"schedules", "intakes"},
				new Callable<List<ScheduleEntity2>>() {
					@Override
					public List<ScheduleEntity2> call() {
						final Cursor _cursor = DBUtil.query(IntakeScheduleDao.this.database, statement, false, null);
						try {
							final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
							final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
							final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
							final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
							final int _cursorIndexOfIntakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "intakeId");
							final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
							final List<ScheduleEntity2> _result = new ArrayList<ScheduleEntity2>(_cursor.getCount());
							// There is no all-null check here, since every column comes from
							// schedules, so each row always yields a schedule.
							while(_cursor.moveToNext()) {
								final ScheduleEntity2 _item;
								final long _tmpId;
								_tmpId = _cursor.getLong(_cursorIndexOfId);
								final int _tmpHour;
								_tmpHour = _cursor.getInt(_cursorIndexOfHour);
								final int _tmpMinute;
								_tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
								final double _tmpAmount;
								_tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
								final long _tmpIntakeId;
								_tmpIntakeId = _cursor.getLong(_cursorIndexOfIntakeId);
								final long _tmp;
								_tmp = _cursor.getLong(_cursorIndexOfCreationDateTime);
								final LocalDateTime _tmpCreationDateTime;
								_tmpCreationDateTime = IntakeScheduleDao.this.dateTimeConverter.fromEpochMillis(_tmp);
								_item = new ScheduleEntity2(_tmpId,_tmpHour,_tmpMinute,_tmpAmount,_tmpIntakeId,_tmpCreationDateTime);
								_result.add(_item);
							}
							return _result;
						} finally {
							_cursor.close();
						}
					}

					@Override
					protected void finalize() {
						statement.release();
					}
				});
	}

	@Override
	public Completable insertIfNotExists(final SubstitutionData substitution) {
		// OR IGNORE means repeated calls with the same substitution_id keep the first stored
		// flags, whereas insertSubstitution overwrites them.
		return Completable.fromCallable(() -> {
			this.database.beginTransaction();
			try {
				this.substitutionIgnoreInsertionAdapter.insert(substitution);
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
			}
			return null;
		});
	}

	/**
	 * Collections.emptyList returns one shared immutable list, so adding to the result throws
	 * UnsupportedOperationException.
	 */
	public static List<Class<?>> emptyClassList() {
		return Collections.emptyList();
	}

	@Override
	public Single<Long> insertIntakeEntityOnce(final IntakeData intake) {
		// Emits the id of the row insertAndReturnId inserted; with intake id 0 the nullif rule
		// inserts a new row and its fresh id is emitted.
		return Single.fromCallable(() -> {
			this.database.beginTransaction();
			try {
				// The transaction commits only if the insert returns; an exception skips
				// setTransactionSuccessful, endTransaction rolls back, and the exception reaches
				// the subscriber through Single.fromCallable.
				long id = this.intakeInsertionAdapter.insertAndReturnId(intake);
				this.database.setTransactionSuccessful();
				return id;
			} finally {
				this.database.endTransaction();
			}
		});
	}

	@Override
	public Completable insertScheduleDataOnce(final List<ScheduleEntity2> schedules) {
		return Completable.fromCallable(() -> {
			this.database.beginTransaction();
			try {
				// The whole list is inserted in one transaction, so either all schedules are
				// written or, if one fails, none are; an empty list commits with no change.
				this.scheduleInsertionAdapter.insert(schedules);
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
			}
			return null;
		});
	}

	@Override
	public Completable insertSubstitution(final SubstitutionData substitution) {
		return Completable.fromCallable(() -> {
			this.database.beginTransaction();
			try {
				// OR REPLACE: an existing entry with the same substitution_id gets its userEntered
				// and visible overwritten.
				this.substitutionInsertionAdapter.insert(substitution);
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
			}
			return null;
		});
	}

	@Override
	public Flowable<List<SubstitutionData>> streamVisibleUserEntered() {
		// Lists only entries with both flags set; changing visible through
		// updateSubstitutionVisibility makes an entry leave or rejoin this stream.
		final String sql = "SELECT `substitutions`.`substitution_id` AS `substitution_id`, `substitutions`.`userEntered` AS `userEntered`, `substitutions`.`visible` AS `visible` FROM substitutions WHERE userEntered = 1 AND visible = 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
		return RxRoom.createFlowable(this.database, false,
				new String[]{"substitutions"},
				new Callable<List<SubstitutionData>>() {
					@Override
					public List<SubstitutionData> call() {
						final Cursor _cursor = DBUtil.query(IntakeScheduleDao.this.database, _statement, false, null);
						try {
							final int _cursorIndexOfSubstitution = CursorUtil.getColumnIndexOrThrow(_cursor, "substitution_id");
							final int _cursorIndexOfUserEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntered");
							final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
							final List<SubstitutionData> _result = new ArrayList<SubstitutionData>(_cursor.getCount());
							while(_cursor.moveToNext()) {
								final SubstitutionData _item;
								final String _tmpSubstitution;
								if (_cursor.isNull(_cursorIndexOfSubstitution)) {
									_tmpSubstitution = null;
								} else {
									_tmpSubstitution = _cursor.getString(_cursorIndexOfSubstitution);
								}
								final boolean _tmpUserEntered;
								final int _tmp;
								_tmp = _cursor.getInt(_cursorIndexOfUserEntered);
								_tmpUserEntered = _tmp != 0;
								final boolean _tmpVisible;
								final int _tmp_1;
								_tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
								_tmpVisible = _tmp_1 != 0;
								_item = new SubstitutionData(_tmpSubstitution,_tmpUserEntered,_tmpVisible);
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
	public Single<Long> updateIntakeEntityOnce(final IntakeData intake) {
		return Single.fromCallable(() -> {
			this.database.beginTransaction();
			try {
				// Goes through the same INSERT OR REPLACE adapter as insertIntakeEntityOnce, so a
				// nonzero id deletes and reinserts the stored row under that id, while an id of 0
				// creates a new row.
				long id = this.intakeInsertionAdapter.insertAndReturnId(intake);
				this.database.setTransactionSuccessful();
				return id;
			} finally {
				this.database.endTransaction();
			}
		});
	}

	@Override
	public Completable updateSubstitutionVisibility(SubstitutionVisibility substitution) {
		return Completable.fromCallable(() -> {
			this.database.beginTransaction();
			try {
				// handle runs the UPDATE for the given entry and its count of changed rows is
				// discarded, so an unknown substitution_id completes normally with nothing
				// changed.
				this.substitutionUpdateAdapter.handle(substitution);
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
			}
			return null;
		});
	}
}
