/*
 * Implements the DAO for area, city, street and department records kept in the np_area, np_city,
 * np_street and np_department tables. Writes go through per-table insertion adapters and shared
 * DELETE statements built once in init. Each write call runs in its own transaction and commits
 * only if every step succeeds. Reads either fetch one row by ref with a fixed SELECT, resolving
 * columns with getColumnIndexOrThrow, or run a caller-built SimpleSQLiteQuery whose rows are
 * converted by column name, with missing columns falling back to null or zero. cleanInsert wraps
 * the base class's logic in one outer transaction, so it commits or rolls back as a whole.
 */
package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.NovaPoshtaDepartmentType
import com.syvivex.b2b.data.model.NovaPoshtaArea
import com.syvivex.b2b.data.model.NovaPoshtaCity
import com.syvivex.b2b.data.model.NovaPoshtaDepartment
import com.syvivex.b2b.data.model.NovaPoshtaStreet

/**
 * Each instance is bound to one RoomDatabase. The adapters and statements below share that
 * database and are reused across calls rather than rebuilt.
 */
@Suppress("UNCHECKED_CAST")
class NovaPoshtaDao_Impl(
  private val __db: RoomDatabase,
) : NovaPoshtaDao() {
  private val __typeConverter: TypeConverter = TypeConverter()

  /**
   * Insertion adapters, one per table. Each holds its INSERT OR REPLACE statement and binds every
   * list element in turn.
   */
  private val __insertionAdapterOfNovaPoshtaArea: EntityInsertionAdapter<NovaPoshtaArea>

  private val __insertionAdapterOfNovaPoshtaCity: EntityInsertionAdapter<NovaPoshtaCity>

  private val __insertionAdapterOfNovaPoshtaStreet: EntityInsertionAdapter<NovaPoshtaStreet>

  private val __insertionAdapterOfNovaPoshtaDepartment: EntityInsertionAdapter<NovaPoshtaDepartment>

  /**
   * Shared DELETE statements, one per table. A statement must be acquired before use and released
   * afterwards so the next call can reuse it.
   */
  private val __preparedStmtOfCleanAreas: SharedSQLiteStatement

  private val __preparedStmtOfCleanCities: SharedSQLiteStatement

  private val __preparedStmtOfCleanStreets: SharedSQLiteStatement

  private val __preparedStmtOfCleanDepartments: SharedSQLiteStatement

  init {
    // Constructing the adapters and statements only stores the database. Each one compiles its SQL
    // when first acquired, so init does no database work.
    this.__insertionAdapterOfNovaPoshtaArea = NovaPoshtaAreaInsertionAdapter(__db)
    this.__insertionAdapterOfNovaPoshtaCity = NovaPoshtaCityInsertionAdapter(__db)
    this.__insertionAdapterOfNovaPoshtaStreet = NovaPoshtaStreetInsertionAdapter(__db)
    // Unlike the other three adapters, this one is defined inline. Besides strings it binds an
    // int, an enum index and two doubles; these are non-null, so they are bound without a null
    // check.
    this.__insertionAdapterOfNovaPoshtaDepartment = object :
        EntityInsertionAdapter<NovaPoshtaDepartment>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `np_department` (`ref`,`cityRef`,`description`,`number`,`typeOfWarehouse`,`maxVolumeAllowed`,`maxWeightAllowed`,`searchIndex`) VALUES (?,?,?,?,?,?,?,?)"

      // Slots 1 to 8 follow the column list in createQuery. Moving a column in one place but not
      // the other would write values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: NovaPoshtaDepartment) {
        val _tmpRef: String? = entity.ref
        if (_tmpRef == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpRef)
        }
        val _tmpCityRef: String? = entity.cityRef
        if (_tmpCityRef == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpCityRef)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpDescription)
        }
        // The value is widened to long for bindLong; a number of 12 is stored as 12.
        statement.bindLong(4, entity.number.toLong())
        val _tmpTypeOfWarehouse: NovaPoshtaDepartmentType = entity.typeOfWarehouse
        // The warehouse type is stored by its index
        statement.bindLong(5, _tmpTypeOfWarehouse.index.toLong())
        // Volume and weight limits are stored as SQLite REAL values through bindDouble.
        statement.bindDouble(6, entity.maxVolumeAllowed)
        statement.bindDouble(7, entity.maxWeightAllowed)
        val _tmpSearchIndex: String? = entity.searchIndex
        if (_tmpSearchIndex == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpSearchIndex)
        }
      }
    }
    this.__preparedStmtOfCleanAreas = NovaPoshtaCleanAreasStatement(__db)
    this.__preparedStmtOfCleanCities = NovaPoshtaCleanCitiesStatement(__db)
    this.__preparedStmtOfCleanStreets = NovaPoshtaCleanStreetsStatement(__db)
    this.__preparedStmtOfCleanDepartments = NovaPoshtaCleanDepartmentsStatement(__db)
  }

  /**
   * Inserts or replaces every area in one transaction, so either the whole list is written or none
   * of it is. An empty list commits a transaction with no changes.
   */
  public override fun insertAreas(list: ArrayList<NovaPoshtaArea>) {
    // Throws IllegalStateException if this blocking call is made while a suspending transaction is
    // in progress in the calling context.
    __db.assertNotSuspendingTransaction()
    // One transaction around the whole list also spares SQLite a separate commit for each row.
    __db.beginTransaction()
    try {
      __insertionAdapterOfNovaPoshtaArea.insert(list)
      // Reached only if insert returned normally. If any row throws, this is skipped and
      // endTransaction rolls back the rows already inserted.
      __db.setTransactionSuccessful()
    } finally {
      // Runs on both paths, so the transaction is never left open. It commits only after
      // setTransactionSuccessful has been called.
      __db.endTransaction()
    }
  }

  /**
   * Same transaction pattern as insertAreas, applied to cities; a failing row rolls back the whole
   * list.
   */
  public override fun insertCities(list: ArrayList<NovaPoshtaCity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfNovaPoshtaCity.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same pattern for streets: the list is written as a unit, and existing rows with a clashing key
   * are replaced.
   */
  public override fun insertStreets(list: ArrayList<NovaPoshtaStreet>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfNovaPoshtaStreet.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same pattern for departments, using the inline adapter that also binds the number, the
   * warehouse type index and both limits.
   */
  public override fun insertDepartments(list: ArrayList<NovaPoshtaDepartment>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfNovaPoshtaDepartment.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes every np_area row inside a transaction using the shared statement. The statement is
   * acquired first and released in finally, even if the delete throws.
   */
  public override fun cleanAreas() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfCleanAreas.acquire()
    __db.beginTransaction()
    try {
      // Returns the number of deleted rows, which this method discards. Deleting from an empty
      // table returns 0 and is not an error.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Released after endTransaction so the shared statement is free again. If it were left
      // marked in use, later acquire calls would have to compile a fresh statement each time.
      __preparedStmtOfCleanAreas.release(_stmt)
    }
  }

  /**
   * Same acquire, delete and release sequence as cleanAreas, applied to np_city.
   */
  public override fun cleanCities() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfCleanCities.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfCleanCities.release(_stmt)
    }
  }

  /**
   * Same acquire, delete and release sequence as cleanAreas, applied to np_street.
   */
  public override fun cleanStreets() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfCleanStreets.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfCleanStreets.release(_stmt)
    }
  }

  /**
   * Same acquire, delete and release sequence as cleanAreas, applied to np_department.
   */
  public override fun cleanDepartments() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfCleanDepartments.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfCleanDepartments.release(_stmt)
    }
  }

  // Runs the base implementation inside a single transaction
  public override fun cleanInsert(
    areas: ArrayList<NovaPoshtaArea>,
    cities: ArrayList<NovaPoshtaCity>,
    streets: ArrayList<NovaPoshtaStreet>,
    departments: ArrayList<NovaPoshtaDepartment>,
  ) {
    // Any transactions begun inside super.cleanInsert nest within this one, so nothing is
    // committed until the outer endTransaction. If the base call throws, setTransactionSuccessful
    // is skipped and all of its work rolls back.
    __db.beginTransaction()
    try {
      super.cleanInsert(areas, cities, streets, departments)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the number of rows in np_area; for example, it returns 0 right after cleanAreas.
   */
  public override fun areaCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM np_area"
    // Takes a pooled query object sized for zero arguments; release in finally returns it to the
    // pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // The false argument tells DBUtil not to copy the cursor, and null means no cancellation
    // signal.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _result: Int
      // COUNT(*) without GROUP BY always yields exactly one row, so the 0 branch is reached only
      // if that row is missing.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Looks up one city by its ref using a bound parameter, returning null when no row matches.
   */
  public override fun getCityByRef(ref: String): NovaPoshtaCity? {
    val _sql: String = "SELECT * FROM np_city WHERE ref=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // SELECT * returns every table column, so these lookups succeed while the entity and the
      // table agree. A missing column throws IllegalArgumentException.
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfAreaRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "areaRef")
      val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfSearchIndex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "searchIndex")
      // moveToFirst reads only the first row; if several rows share the ref, the rest are ignored.
      val _result: NovaPoshtaCity?
      if (_cursor.moveToFirst()) {
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpAreaRef: String?
        if (_cursor.isNull(_cursorIndexOfAreaRef)) {
          _tmpAreaRef = null
        } else {
          _tmpAreaRef = _cursor.getString(_cursorIndexOfAreaRef)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpSearchIndex: String?
        if (_cursor.isNull(_cursorIndexOfSearchIndex)) {
          _tmpSearchIndex = null
        } else {
          _tmpSearchIndex = _cursor.getString(_cursorIndexOfSearchIndex)
        }
        // Every column is required: a NULL in any of the four makes its !! throw
        // NullPointerException instead of returning a partial city.
        _result = NovaPoshtaCity(_tmpRef!!,_tmpAreaRef!!,_tmpDescription!!,_tmpSearchIndex!!)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same single-row lookup as getCityByRef, reading the three np_area columns.
   */
  public override fun getAreaByRef(ref: String): NovaPoshtaArea? {
    val _sql: String = "SELECT * FROM np_area WHERE ref=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfSearchIndex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "searchIndex")
      val _result: NovaPoshtaArea?
      if (_cursor.moveToFirst()) {
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpSearchIndex: String?
        if (_cursor.isNull(_cursorIndexOfSearchIndex)) {
          _tmpSearchIndex = null
        } else {
          _tmpSearchIndex = _cursor.getString(_cursorIndexOfSearchIndex)
        }
        // A NULL ref, description or searchIndex throws NullPointerException here.
        _result = NovaPoshtaArea(_tmpRef!!,_tmpDescription!!,_tmpSearchIndex!!)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Single-row lookup on np_street by ref; returns null when no row matches.
   */
  public override fun getStreetByRef(ref: String): NovaPoshtaStreet? {
    val _sql: String = "SELECT * FROM np_street WHERE ref=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfCityRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cityRef")
      val _cursorIndexOfStreetType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "streetType")
      val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfSearchIndex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "searchIndex")
      val _result: NovaPoshtaStreet?
      if (_cursor.moveToFirst()) {
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpCityRef: String?
        if (_cursor.isNull(_cursorIndexOfCityRef)) {
          _tmpCityRef = null
        } else {
          _tmpCityRef = _cursor.getString(_cursorIndexOfCityRef)
        }
        val _tmpStreetType: String?
        if (_cursor.isNull(_cursorIndexOfStreetType)) {
          _tmpStreetType = null
        } else {
          _tmpStreetType = _cursor.getString(_cursorIndexOfStreetType)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpSearchIndex: String?
        if (_cursor.isNull(_cursorIndexOfSearchIndex)) {
          _tmpSearchIndex = null
        } else {
          _tmpSearchIndex = _cursor.getString(_cursorIndexOfSearchIndex)
        }
        // All five string columns must be non-NULL, or the matching !! throws.
        _result = NovaPoshtaStreet(_tmpRef!!,_tmpCityRef!!,_tmpStreetType!!,_tmpDescription!!,_tmpSearchIndex!!)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Single-row lookup on np_department by ref, decoding the numeric columns as well as the
   * strings.
   */
  public override fun getDepartmentByRef(ref: String): NovaPoshtaDepartment? {
    val _sql: String = "SELECT * FROM np_department WHERE ref=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfCityRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cityRef")
      val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "number")
      val _cursorIndexOfTypeOfWarehouse: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfWarehouse")
      val _cursorIndexOfMaxVolumeAllowed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "maxVolumeAllowed")
      val _cursorIndexOfMaxWeightAllowed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWeightAllowed")
      val _cursorIndexOfSearchIndex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "searchIndex")
      val _result: NovaPoshtaDepartment?
      if (_cursor.moveToFirst()) {
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpCityRef: String?
        if (_cursor.isNull(_cursorIndexOfCityRef)) {
          _tmpCityRef = null
        } else {
          _tmpCityRef = _cursor.getString(_cursorIndexOfCityRef)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpNumber: Int
        // Numeric columns are read directly with no isNull check, unlike the string columns.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber)
        val _tmpTypeOfWarehouse: NovaPoshtaDepartmentType
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfTypeOfWarehouse)
        // The stored integer, written by bind as the type's index, is turned back into a
        // NovaPoshtaDepartmentType by TypeConverter.
        _tmpTypeOfWarehouse = TypeConverter.valueToDepartmentType(_tmp)
        val _tmpMaxVolumeAllowed: Double
        _tmpMaxVolumeAllowed = _cursor.getDouble(_cursorIndexOfMaxVolumeAllowed)
        val _tmpMaxWeightAllowed: Double
        _tmpMaxWeightAllowed = _cursor.getDouble(_cursorIndexOfMaxWeightAllowed)
        val _tmpSearchIndex: String?
        if (_cursor.isNull(_cursorIndexOfSearchIndex)) {
          _tmpSearchIndex = null
        } else {
          _tmpSearchIndex = _cursor.getString(_cursorIndexOfSearchIndex)
        }
        // ref, cityRef, description and searchIndex must be non-NULL, or their !! throws
        // NullPointerException.
        _result = NovaPoshtaDepartment(_tmpRef!!,_tmpCityRef!!,_tmpDescription!!,_tmpNumber,_tmpTypeOfWarehouse,_tmpMaxVolumeAllowed,_tmpMaxWeightAllowed,_tmpSearchIndex!!)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs a caller-built query and maps every row to a city. Columns are matched by name, so the
   * select list may be narrower than the table, but any missing string column throws when
   * converted.
   */
  public override fun queryCities(query: SimpleSQLiteQuery): ArrayList<NovaPoshtaCity> {
    __db.assertNotSuspendingTransaction()
    // Runs on the calling thread. The cursor is closed in finally even if a row fails to convert,
    // and the list built so far is then lost with the exception.
    val _cursor: Cursor = DBUtil.query(__db, query, false, null)
    try {
      // Presized to the row count: a result of 40 rows allocates capacity 40 and never regrows
      // while filling.
      val _result: ArrayList<NovaPoshtaCity> = ArrayList<NovaPoshtaCity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: NovaPoshtaCity
        _item = __entityCursorConverter_comSyvivexB2bDataModelNovaPoshtaCity(_cursor)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Same as queryCities but for areas. Here the row conversion is written inline and looks up each
   * column index anew on every row.
   */
  public override fun queryAreas(query: SimpleSQLiteQuery): ArrayList<NovaPoshtaArea> {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, query, false, null)
    try {
      val _result: ArrayList<NovaPoshtaArea> = ArrayList<NovaPoshtaArea>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: NovaPoshtaArea
        val _tmpRef: String?
        val _cursorIndexOfRef: Int = _cursor.getColumnIndex("ref")
        // getColumnIndex returns -1 when the query did not select the column, and that case is
        // treated like NULL.
        if (_cursorIndexOfRef == -1 || _cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpDescription: String?
        val _cursorIndexOfDescription: Int = _cursor.getColumnIndex("description")
        if (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpSearchIndex: String?
        val _cursorIndexOfSearchIndex: Int = _cursor.getColumnIndex("searchIndex")
        if (_cursorIndexOfSearchIndex == -1 || _cursor.isNull(_cursorIndexOfSearchIndex)) {
          _tmpSearchIndex = null
        } else {
          _tmpSearchIndex = _cursor.getString(_cursorIndexOfSearchIndex)
        }
        // Example: SELECT ref, description FROM np_area gives searchIndex an index of -1, so it
        // becomes null and !! throws NullPointerException on the first row. A query matching no
        // rows returns an empty list without throwing.
        _item = NovaPoshtaArea(_tmpRef!!,_tmpDescription!!,_tmpSearchIndex!!)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Maps every row of a caller-built query to a street through the companion converter; an empty
   * result gives an empty list.
   */
  public override fun queryStreets(query: SimpleSQLiteQuery): ArrayList<NovaPoshtaStreet> {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, query, false, null)
    try {
      val _result: ArrayList<NovaPoshtaStreet> = ArrayList<NovaPoshtaStreet>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: NovaPoshtaStreet
        _item = __entityCursorConverter_comSyvivexB2bDataModelNovaPoshtaStreet(_cursor)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Maps every row to a department through the instance converter, which fills absent numeric
   * columns with defaults.
   */
  public override fun queryDepartments(query: SimpleSQLiteQuery): ArrayList<NovaPoshtaDepartment> {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, query, false, null)
    try {
      val _result: ArrayList<NovaPoshtaDepartment> = ArrayList<NovaPoshtaDepartment>(_cursor.getCount())
      // The cursor starts before the first row, so the first moveToNext lands on row 0, and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        val _item: NovaPoshtaDepartment
        _item = __entityCursorConverter_comSyvivexB2bDataModelNovaPoshtaDepartment(_cursor)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * An instance member because it needs __typeConverter; the city and street converters need none
   * and live in the companion. Example: a query leaving out number, typeOfWarehouse and both
   * limits yields number 0, the type of index 0 and both limits 0.0.
   */
  private fun __entityCursorConverter_comSyvivexB2bDataModelNovaPoshtaDepartment(cursor: Cursor): NovaPoshtaDepartment {
    // Column positions are resolved by name each time this runs, which is once per row.
    val _cursorIndexOfRef: Int = cursor.getColumnIndex("ref")
    val _cursorIndexOfCityRef: Int = cursor.getColumnIndex("cityRef")
    val _cursorIndexOfDescription: Int = cursor.getColumnIndex("description")
    val _cursorIndexOfNumber: Int = cursor.getColumnIndex("number")
    val _cursorIndexOfTypeOfWarehouse: Int = cursor.getColumnIndex("typeOfWarehouse")
    val _cursorIndexOfMaxVolumeAllowed: Int = cursor.getColumnIndex("maxVolumeAllowed")
    val _cursorIndexOfMaxWeightAllowed: Int = cursor.getColumnIndex("maxWeightAllowed")
    val _cursorIndexOfSearchIndex: Int = cursor.getColumnIndex("searchIndex")
    val _tmpRef: String?
    if (_cursorIndexOfRef == -1 || cursor.isNull(_cursorIndexOfRef)) {
      _tmpRef = null
    } else {
      _tmpRef = cursor.getString(_cursorIndexOfRef)
    }
    val _tmpCityRef: String?
    if (_cursorIndexOfCityRef == -1 || cursor.isNull(_cursorIndexOfCityRef)) {
      _tmpCityRef = null
    } else {
      _tmpCityRef = cursor.getString(_cursorIndexOfCityRef)
    }
    val _tmpDescription: String?
    if (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription)
    }
    // An absent number column gives 0 rather than an error.
    val _tmpNumber: Int = if (_cursorIndexOfNumber == -1) {
      0
    } else {
      cursor.getInt(_cursorIndexOfNumber)
    }
    // When the column is absent, index 0 is read, as for the other numeric columns.
    val _tmpTypeOfWarehouse: NovaPoshtaDepartmentType?
    if (_cursorIndexOfTypeOfWarehouse == -1) {
      _tmpTypeOfWarehouse = TypeConverter.valueToDepartmentType(0)
    } else {
      val _tmp: Int
      _tmp = cursor.getInt(_cursorIndexOfTypeOfWarehouse)
      _tmpTypeOfWarehouse = TypeConverter.valueToDepartmentType(_tmp)
    }
    // Absent limit columns give 0.0, so a narrow select still yields a department, with zero
    // limits.
    val _tmpMaxVolumeAllowed: Double = if (_cursorIndexOfMaxVolumeAllowed == -1) {
      0.0
    } else {
      cursor.getDouble(_cursorIndexOfMaxVolumeAllowed)
    }
    val _tmpMaxWeightAllowed: Double = if (_cursorIndexOfMaxWeightAllowed == -1) {
      0.0
    } else {
      cursor.getDouble(_cursorIndexOfMaxWeightAllowed)
    }
    val _tmpSearchIndex: String?
    if (_cursorIndexOfSearchIndex == -1 || cursor.isNull(_cursorIndexOfSearchIndex)) {
      _tmpSearchIndex = null
    } else {
      _tmpSearchIndex = cursor.getString(_cursorIndexOfSearchIndex)
    }
    // An absent or NULL ref, cityRef, description or searchIndex makes its !! throw
    // NullPointerException.
    return NovaPoshtaDepartment(_tmpRef!!,_tmpCityRef!!,_tmpDescription!!,_tmpNumber,_tmpTypeOfWarehouse!!,_tmpMaxVolumeAllowed,_tmpMaxWeightAllowed,_tmpSearchIndex!!)
  }

  /**
   * Row converters that read no instance state, shared by queryCities and queryStreets.
   */
  companion object {
    /**
     * Matches city columns by name; any of the four that is absent or NULL makes the final !!
     * throw.
     */
    private fun __entityCursorConverter_comSyvivexB2bDataModelNovaPoshtaCity(cursor: Cursor): NovaPoshtaCity {
      val _cursorIndexOfRef: Int = cursor.getColumnIndex("ref")
      val _cursorIndexOfAreaRef: Int = cursor.getColumnIndex("areaRef")
      val _cursorIndexOfDescription: Int = cursor.getColumnIndex("description")
      val _cursorIndexOfSearchIndex: Int = cursor.getColumnIndex("searchIndex")
      val _tmpRef: String?
      if (_cursorIndexOfRef == -1 || cursor.isNull(_cursorIndexOfRef)) {
        _tmpRef = null
      } else {
        _tmpRef = cursor.getString(_cursorIndexOfRef)
      }
      val _tmpAreaRef: String?
      if (_cursorIndexOfAreaRef == -1 || cursor.isNull(_cursorIndexOfAreaRef)) {
        _tmpAreaRef = null
      } else {
        _tmpAreaRef = cursor.getString(_cursorIndexOfAreaRef)
      }
      val _tmpDescription: String?
      if (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription)
      }
      val _tmpSearchIndex: String?
      if (_cursorIndexOfSearchIndex == -1 || cursor.isNull(_cursorIndexOfSearchIndex)) {
        _tmpSearchIndex = null
      } else {
        _tmpSearchIndex = cursor.getString(_cursorIndexOfSearchIndex)
      }
      return NovaPoshtaCity(_tmpRef!!,_tmpAreaRef!!,_tmpDescription!!,_tmpSearchIndex!!)
    }

    /**
     * Street counterpart of the city converter, requiring all five string columns to be present
     * and non-NULL.
     */
    private fun __entityCursorConverter_comSyvivexB2bDataModelNovaPoshtaStreet(cursor: Cursor): NovaPoshtaStreet {
      val _cursorIndexOfRef: Int = cursor.getColumnIndex("ref")
      val _cursorIndexOfCityRef: Int = cursor.getColumnIndex("cityRef")
      val _cursorIndexOfStreetType: Int = cursor.getColumnIndex("streetType")
      val _cursorIndexOfDescription: Int = cursor.getColumnIndex("description")
      val _cursorIndexOfSearchIndex: Int = cursor.getColumnIndex("searchIndex")
      val _tmpRef: String?
      if (_cursorIndexOfRef == -1 || cursor.isNull(_cursorIndexOfRef)) {
        _tmpRef = null
      } else {
        _tmpRef = cursor.getString(_cursorIndexOfRef)
      }
      val _tmpCityRef: String?
      if (_cursorIndexOfCityRef == -1 || cursor.isNull(_cursorIndexOfCityRef)) {
        _tmpCityRef = null
      } else {
        _tmpCityRef = cursor.getString(_cursorIndexOfCityRef)
      }
      val _tmpStreetType: String?
      if (_cursorIndexOfStreetType == -1 || cursor.isNull(_cursorIndexOfStreetType)) {
        _tmpStreetType = null
      } else {
        _tmpStreetType = cursor.getString(_cursorIndexOfStreetType)
      }
      val _tmpDescription: String?
      if (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription)
      }
      val _tmpSearchIndex: String?
      if (_cursorIndexOfSearchIndex == -1 || cursor.isNull(_cursorIndexOfSearchIndex)) {
        _tmpSearchIndex = null
      } else {
        _tmpSearchIndex = cursor.getString(_cursorIndexOfSearchIndex)
      }
      return NovaPoshtaStreet(_tmpRef!!,_tmpCityRef!!,_tmpStreetType!!,_tmpDescription!!,_tmpSearchIndex!!)
    }
  }
}
