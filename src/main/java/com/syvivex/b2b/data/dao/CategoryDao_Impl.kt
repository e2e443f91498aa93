/*
 * Reads and writes the category table through Room, and builds categories joined with their plan
 * and fact rows. Single-table reads look up each column by name and turn each row into a Category,
 * with the level text and list columns converted by TypeConverter. Writes go through one update
 * adapter, always inside a transaction. The two LiveData methods rerun a query supplied by the
 * caller whenever their tables change. The plan/fact method first collects category refs from the
 * result, fills one list per ref with batched IN queries on new_plan and new_fact, and then walks
 * the cursor again to attach those lists to each category.
 */
package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.CategoryWithPlanFact
import com.syvivex.b2b.data.model.Level
import com.syvivex.b2b.data.model.NewFact
import com.syvivex.b2b.data.model.NewPlan
import java.util.concurrent.Callable

/**
 * Implements CategoryDao's abstract methods on top of the given RoomDatabase, which every query
 * and the update adapter use for the life of the object.
 */
class CategoryDao_Impl(__db: RoomDatabase) : CategoryDao() {
  val __db: RoomDatabase

  /**
   * Shared converter for the list columns, used through refsToValue when writing and valueToRefs
   * when reading; the level column is instead read through TypeConverter.valueToLevel, called on
   * the class.
   */
  val __typeConverter: TypeConverter

  /**
   * Used only by updateCategories. It matches rows by ref, so it changes rows that already exist
   * and never inserts new ones.
   */
  val __updateAdapterOfCategory: EntityDeletionOrUpdateAdapter<Category>

  init {
    this.__db = __db
    this.__typeConverter = TypeConverter()
    this.__updateAdapterOfCategory = object : EntityDeletionOrUpdateAdapter<Category>(__db) {
      public override fun createQuery(): String {
        // Twelve placeholders: the eleven SET columns, then ref again for the WHERE clause. OR
        // REPLACE means that if the new values hit a uniqueness conflict with another row, SQLite
        // deletes that row instead of failing the update.
        return "UPDATE OR REPLACE `category` SET `ref` = ?,`name` = ?,`level` = ?,`parentRef` = ?,`childRefs` = ?,`sortOrder` = ?,`available` = ?,`defectiveAvailable` = ?,`saleAvailable` = ?,`availableTagNamesToValues` = ?,`availablePriceTagNamesToValues` = ? WHERE `ref` = ?"
      }

      // Binds the Category fields in the exact order of the SET list above, so adding or
      // reordering a column means changing createQuery and these positions together.
      public override fun bind(stmt: SupportSQLiteStatement, value: Category) {
        if (value.ref == null) {
          stmt.bindNull(1)
        } else {
          stmt.bindString(1, value.ref)
        }
        if (value.name == null) {
          stmt.bindNull(2)
        } else {
          stmt.bindString(2, value.name)
        }
        // Level is stored as its enum constant name and read back through valueToLevel; a Category
        // whose level is null throws NullPointerException here before anything is written.
        val _tmp: String? = value.level!!.name
        if (_tmp == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindString(3, _tmp)
        }
        if (value.parentRef == null) {
          stmt.bindNull(4)
        } else {
          stmt.bindString(4, value.parentRef)
        }
        // The child ref list is stored as one text value made by refsToValue, the same form
        // valueToRefs parses when rows are read back.
        val _tmp_1: String? = __typeConverter.refsToValue(value.childRefs)
        stmt.bindString(5, _tmp_1)
        // sortOrder is stored as a floating-point value, so ordering by this column compares
        // numbers and not text.
        stmt.bindDouble(6, value.sortOrder)
        // Booleans are stored as 1 or 0, and the read paths treat any nonzero integer as true, so
        // for example a stored 2 reads back as true.
        val _tmp_2: Int = if (value.available) 1 else 0
        stmt.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (value.defectiveAvailable) 1 else 0
        stmt.bindLong(8, _tmp_3.toLong())
        val _tmp_4: Int = if (value.saleAvailable) 1 else 0
        stmt.bindLong(9, _tmp_4.toLong())
        val _tmp_5: String? = __typeConverter.refsToValue(value.availableTagNamesToValues)
        stmt.bindString(10, _tmp_5)
        val _tmp_6: String? = __typeConverter.refsToValue(value.availablePriceTagNamesToValues)
        stmt.bindString(11, _tmp_6)
        // Position 12 feeds WHERE `ref` = ?, so the row updated is the one whose ref equals the
        // object's own ref. A Category whose ref has no row matches nothing and changes nothing.
        if (value.ref == null) {
          stmt.bindNull(12)
        } else {
          stmt.bindString(12, value.ref)
        }
      }
    }
  }

  /**
   * Adds to each list in _map the new_fact rows whose categoryRef equals that list's key. The
   * caller supplies the keys with empty lists already in place, and results are added to those
   * lists directly rather than returned.
   */
  fun __fetchRelationshipnewFactAscomSyvivexB2bDataModelNewFact(_map: ArrayMap<String, ArrayList<NewFact>>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to look up, so no statement is built or run.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Splits large key sets so that no single statement binds more than
    // RoomDatabase.MAX_BIND_PARAMETER_CNT parameters. With a limit of 999, for example, 2100 keys
    // become recursive calls with 999, 999 and 102 keys.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      var _tmpInnerMap: ArrayMap<String, ArrayList<NewFact>> = ArrayMap<String, ArrayList<NewFact>>(
          RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size
      while (_mapIndex < _limit) {
        // Each batch map holds the very same ArrayList objects as _map, so rows added during a
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipnewFactAscomSyvivexB2bDataModelNewFact(_tmpInnerMap)
          _tmpInnerMap = ArrayMap<String, ArrayList<NewFact>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      // Sends the final partial batch; it is skipped when the key count is an exact multiple of
      // the limit and the loop already flushed everything.
      if (_tmpIndex > 0) {
        __fetchRelationshipnewFactAscomSyvivexB2bDataModelNewFact(_tmpInnerMap)
      }
      // Stops here so the whole oversized map is not also queried in one statement below.
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    // The columns are listed in a fixed order because the row reader below reads them by position
    // 0 to 6, not by name.
    _stringBuilder.append("SELECT `id`,`productRef`,`clientRef`,`proceeds`,`quantity`,`brandRef`,`categoryRef` FROM `new_fact` WHERE `categoryRef` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Writes one comma-separated ? per key; for three keys the SQL ends in IN (?,?,?), and the
    // statement is sized to match.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmtTotalSize: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _stmtTotalSize)
    var _argIndex: Int = 1
    // Binding is 1-based in SQLite, so the first key goes to index 1 and each later key to the
    // next index.
    for (_item: String? in __mapKeySet) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "categoryRef")
      // If the result has no categoryRef column, rows cannot be matched to keys, so every list is
      // left as it was.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // A row whose categoryRef is not a key in this batch is skipped, so each row is added only
        // to the list of its own category.
        val _tmpRelation: ArrayList<NewFact>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: NewFact
          val _tmpId: Long = _cursor.getLong(0)
          val _tmpProductRef: String?
          if (_cursor.isNull(1)) {
            _tmpProductRef = null
          } else {
            _tmpProductRef = _cursor.getString(1)
          }
          val _tmpClientRef: String?
          if (_cursor.isNull(2)) {
            _tmpClientRef = null
          } else {
            _tmpClientRef = _cursor.getString(2)
          }
          val _tmpProceeds: String?
          if (_cursor.isNull(3)) {
            _tmpProceeds = null
          } else {
            _tmpProceeds = _cursor.getString(3)
          }
          val _tmpQuantity: String?
          if (_cursor.isNull(4)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _cursor.getString(4)
          }
          val _tmpBrandRef: String?
          if (_cursor.isNull(5)) {
            _tmpBrandRef = null
          } else {
            _tmpBrandRef = _cursor.getString(5)
          }
          val _tmpCategoryRef: String?
          if (_cursor.isNull(6)) {
            _tmpCategoryRef = null
          } else {
            _tmpCategoryRef = _cursor.getString(6)
          }
          // productRef, clientRef, proceeds and quantity must be present; a row with any of them
          // null throws NullPointerException and ends the fetch. brandRef and categoryRef may be
          // null.
          _item_1 = NewFact(_tmpId, _tmpProductRef!!, _tmpClientRef!!, _tmpProceeds!!, _tmpQuantity!!, _tmpBrandRef, _tmpCategoryRef)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Same steps as the new_fact fetch above, applied to new_plan: each key's list receives the
   * new_plan rows whose categoryRef matches it.
   */
  fun __fetchRelationshipnewPlanAscomSyvivexB2bDataModelNewPlan(_map: ArrayMap<String, ArrayList<NewPlan>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Batches keys under RoomDatabase.MAX_BIND_PARAMETER_CNT in the same way as the fact fetch,
    // recursing once per full batch and once for the remainder.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      var _tmpInnerMap: ArrayMap<String, ArrayList<NewPlan>> = ArrayMap<String, ArrayList<NewPlan>>(
          RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipnewPlanAscomSyvivexB2bDataModelNewPlan(_tmpInnerMap)
          _tmpInnerMap = ArrayMap<String, ArrayList<NewPlan>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipnewPlanAscomSyvivexB2bDataModelNewPlan(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    // Reads columns by fixed position just as the fact fetch does, so this column order must match
    // the reads below.
    _stringBuilder.append("SELECT `id`,`productRef`,`clientRef`,`proceeds`,`quantity`,`brandRef`,`categoryRef` FROM `new_plan` WHERE `categoryRef` IN (")
    val _inputSize: Int = __mapKeySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmtTotalSize: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _stmtTotalSize)
    var _argIndex: Int = 1
    for (_item: String? in __mapKeySet) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "categoryRef")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<NewPlan>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: NewPlan
          val _tmpId: Long = _cursor.getLong(0)
          val _tmpProductRef: String?
          if (_cursor.isNull(1)) {
            _tmpProductRef = null
          } else {
            _tmpProductRef = _cursor.getString(1)
          }
          val _tmpClientRef: String?
          if (_cursor.isNull(2)) {
            _tmpClientRef = null
          } else {
            _tmpClientRef = _cursor.getString(2)
          }
          val _tmpProceeds: String?
          if (_cursor.isNull(3)) {
            _tmpProceeds = null
          } else {
            _tmpProceeds = _cursor.getString(3)
          }
          val _tmpQuantity: String?
          if (_cursor.isNull(4)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _cursor.getString(4)
          }
          val _tmpBrandRef: String?
          if (_cursor.isNull(5)) {
            _tmpBrandRef = null
          } else {
            _tmpBrandRef = _cursor.getString(5)
          }
          val _tmpCategoryRef: String?
          if (_cursor.isNull(6)) {
            _tmpCategoryRef = null
          } else {
            _tmpCategoryRef = _cursor.getString(6)
          }
          _item_1 = NewPlan(_tmpId, _tmpProductRef!!, _tmpClientRef!!, _tmpProceeds!!, _tmpQuantity!!, _tmpBrandRef, _tmpCategoryRef)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns every category row as a new list in cursor order, or an empty list when the table is
   * empty. Column positions are looked up by name once, so the column order of SELECT * does not
   * matter, but a missing column throws IllegalArgumentException.
   */
  public override fun getCategories(): ArrayList<Category> {
    val _sql: String = "SELECT * FROM category"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Guards against running this blocking read inside a suspending transaction, where Room
    // expects database access to go through coroutines.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfLevel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "level")
      val _cursorIndexOfParentRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRef")
      val _cursorIndexOfChildRefs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "childRefs")
      val _cursorIndexOfSortOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "available")
      val _cursorIndexOfDefectiveAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "defectiveAvailable")
      val _cursorIndexOfSaleAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "saleAvailable")
      val _cursorIndexOfAvailableTagNamesToValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTagNamesToValues")
      val _cursorIndexOfAvailablePriceTagNamesToValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "availablePriceTagNamesToValues")
      // The capacity is set to the row count, so adding rows never grows the list.
      val _result: ArrayList<Category> = ArrayList<Category>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Category
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpLevel: Level
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLevel)
        }
        // Level is required: a row with a null level fails at !! before valueToLevel is called.
        _tmpLevel = TypeConverter.valueToLevel(_tmp!!)
        val _tmpParentRef: String?
        if (_cursor.isNull(_cursorIndexOfParentRef)) {
          _tmpParentRef = null
        } else {
          _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef)
        }
        val _tmpChildRefs: List<String>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfChildRefs)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChildRefs)
        }
        // Possibly null text goes to valueToRefs, and the Category field is nullable, so an absent
        // list can stay null.
        _tmpChildRefs = __typeConverter.valueToRefs(_tmp_1)
        val _tmpSortOrder: Double = _cursor.getDouble(_cursorIndexOfSortOrder)
        val _tmpAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfAvailable)
        _tmpAvailable = _tmp_2 != 0
        val _tmpDefectiveAvailable: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfDefectiveAvailable)
        _tmpDefectiveAvailable = _tmp_3 != 0
        val _tmpSaleAvailable: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSaleAvailable)
        _tmpSaleAvailable = _tmp_4 != 0
        val _tmpAvailableTagNamesToValues: List<String>?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfAvailableTagNamesToValues)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAvailableTagNamesToValues)
        }
        _tmpAvailableTagNamesToValues = __typeConverter.valueToRefs(_tmp_5)
        val _tmpAvailablePriceTagNamesToValues: List<String>?
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
        }
        _tmpAvailablePriceTagNamesToValues = __typeConverter.valueToRefs(_tmp_6)
        // ref and name must be non-null; one bad row throws and aborts the whole read.
        _item = Category(_tmpRef!!, _tmpName!!, _tmpLevel, _tmpParentRef, _tmpChildRefs, _tmpSortOrder, _tmpAvailable, _tmpDefectiveAvailable, _tmpSaleAvailable, _tmpAvailableTagNamesToValues, _tmpAvailablePriceTagNamesToValues)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closes the cursor and returns the statement to Room's pool on both success and failure, so
      // a thrown conversion error does not leak either of them.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Applies every update as one unit. If any row update throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back all of them; an empty list commits with no change.
   */
  public override fun updateCategories(categories: ArrayList<Category>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfCategory.handleMultiple(categories)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the category whose ref equals the argument, or null when no row matches. The
   * conversion rules are the same as in getCategories.
   */
  public override fun getCategoryByRef(ref: String): Category? {
    val _sql: String = "SELECT * FROM category WHERE ref=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfLevel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "level")
      val _cursorIndexOfParentRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRef")
      val _cursorIndexOfChildRefs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "childRefs")
      val _cursorIndexOfSortOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "available")
      val _cursorIndexOfDefectiveAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "defectiveAvailable")
      val _cursorIndexOfSaleAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "saleAvailable")
      val _cursorIndexOfAvailableTagNamesToValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTagNamesToValues")
      val _cursorIndexOfAvailablePriceTagNamesToValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "availablePriceTagNamesToValues")
      val _result: Category?
      if (_cursor.moveToFirst()) {
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpLevel: Level
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLevel)
        }
        _tmpLevel = TypeConverter.valueToLevel(_tmp!!)
        val _tmpParentRef: String?
        if (_cursor.isNull(_cursorIndexOfParentRef)) {
          _tmpParentRef = null
        } else {
          _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef)
        }
        val _tmpChildRefs: List<String>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfChildRefs)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChildRefs)
        }
        _tmpChildRefs = __typeConverter.valueToRefs(_tmp_1)
        val _tmpSortOrder: Double = _cursor.getDouble(_cursorIndexOfSortOrder)
        val _tmpAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfAvailable)
        _tmpAvailable = _tmp_2 != 0
        val _tmpDefectiveAvailable: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfDefectiveAvailable)
        _tmpDefectiveAvailable = _tmp_3 != 0
        val _tmpSaleAvailable: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSaleAvailable)
        _tmpSaleAvailable = _tmp_4 != 0
        val _tmpAvailableTagNamesToValues: List<String>?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfAvailableTagNamesToValues)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAvailableTagNamesToValues)
        }
        _tmpAvailableTagNamesToValues = __typeConverter.valueToRefs(_tmp_5)
        val _tmpAvailablePriceTagNamesToValues: List<String>?
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
        }
        _tmpAvailablePriceTagNamesToValues = __typeConverter.valueToRefs(_tmp_6)
        _result = Category(_tmpRef!!, _tmpName!!, _tmpLevel, _tmpParentRef, _tmpChildRefs, _tmpSortOrder, _tmpAvailable, _tmpDefectiveAvailable, _tmpSaleAvailable, _tmpAvailableTagNamesToValues, _tmpAvailablePriceTagNamesToValues)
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
   * Runs the caller's query, which must return category columns and must not be null, or !!
   * throws. The result is wrapped in LiveData that reruns whenever new_plan, new_fact, product or
   * category change, and each category is paired with its plan and fact rows.
   */
  public override fun queryCategoryWithPlanFactSelection(query: SimpleSQLiteQuery?): LiveData<List<CategoryWithPlanFact>> {
    val _internalQuery: SupportSQLiteQuery = query!!
    return __db.getInvalidationTracker().createLiveData(arrayOf("new_plan","new_fact","product","category"), false, object : Callable<List<CategoryWithPlanFact>> {
      public override fun call(): List<CategoryWithPlanFact> {
        val _cursor: Cursor = DBUtil.query(__db, _internalQuery, true, null)
        try {
          // getColumnIndex returns -1 instead of throwing, because a custom query may select only
          // some category columns; each -1 is handled below with a null or default value.
          val _cursorIndexOfRef: Int = CursorUtil.getColumnIndex(_cursor, "ref")
          val _cursorIndexOfName: Int = CursorUtil.getColumnIndex(_cursor, "name")
          val _cursorIndexOfLevel: Int = CursorUtil.getColumnIndex(_cursor, "level")
          val _cursorIndexOfParentRef: Int = CursorUtil.getColumnIndex(_cursor, "parentRef")
          val _cursorIndexOfChildRefs: Int = CursorUtil.getColumnIndex(_cursor, "childRefs")
          val _cursorIndexOfSortOrder: Int = CursorUtil.getColumnIndex(_cursor, "sortOrder")
          val _cursorIndexOfAvailable: Int = CursorUtil.getColumnIndex(_cursor, "available")
          val _cursorIndexOfDefectiveAvailable: Int = CursorUtil.getColumnIndex(_cursor, "defectiveAvailable")
          val _cursorIndexOfSaleAvailable: Int = CursorUtil.getColumnIndex(_cursor, "saleAvailable")
          val _cursorIndexOfAvailableTagNamesToValues: Int = CursorUtil.getColumnIndex(_cursor, "availableTagNamesToValues")
          val _cursorIndexOfAvailablePriceTagNamesToValues: Int = CursorUtil.getColumnIndex(_cursor, "availablePriceTagNamesToValues")
          val _collectionNewPlans: ArrayMap<String, ArrayList<NewPlan>> = ArrayMap<String, ArrayList<NewPlan>>()
          val _collectionNewFacts: ArrayMap<String, ArrayList<NewFact>> = ArrayMap<String, ArrayList<NewFact>>()
          // First pass: records each distinct ref once with an empty plan list and an empty fact
          // list, so two rows with the same ref share one pair of lists.
          while (_cursor.moveToNext()) {
            val _tmpKey: String = _cursor.getString(_cursorIndexOfRef)
            if (_collectionNewPlans.get(_tmpKey) == null) {
              _collectionNewPlans.put(_tmpKey, ArrayList<NewPlan>())
            }
            val _tmpKey_1: String = _cursor.getString(_cursorIndexOfRef)
            if (_collectionNewFacts.get(_tmpKey_1) == null) {
              _collectionNewFacts.put(_tmpKey_1, ArrayList<NewFact>())
            }
          }
          // Rewinds to before the first row so that the second pass's moveToNext starts again at
          // row 0.
          _cursor.moveToPosition(-1)
          // The plan and fact lists must be filled before the second pass, which only reads the
          // finished lists out of the two maps.
          __fetchRelationshipnewPlanAscomSyvivexB2bDataModelNewPlan(_collectionNewPlans)
          __fetchRelationshipnewFactAscomSyvivexB2bDataModelNewFact(_collectionNewFacts)
          val _result: ArrayList<CategoryWithPlanFact> = ArrayList<CategoryWithPlanFact>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CategoryWithPlanFact
            // A Category is null only when every category column is either absent or null in this
            // row; that null then meets the !! when the result item is built and throws.
            val _tmpCategory: Category?
            if ((_cursorIndexOfRef == -1 || _cursor.isNull(_cursorIndexOfRef))
                && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName))
                && (_cursorIndexOfLevel == -1 || _cursor.isNull(_cursorIndexOfLevel))
                && (_cursorIndexOfParentRef == -1 || _cursor.isNull(_cursorIndexOfParentRef))
                && (_cursorIndexOfChildRefs == -1 || _cursor.isNull(_cursorIndexOfChildRefs))
                && (_cursorIndexOfSortOrder == -1 || _cursor.isNull(_cursorIndexOfSortOrder))
                && (_cursorIndexOfAvailable == -1 || _cursor.isNull(_cursorIndexOfAvailable))
                && (_cursorIndexOfDefectiveAvailable == -1 || _cursor.isNull(_cursorIndexOfDefectiveAvailable))
                && (_cursorIndexOfSaleAvailable == -1 || _cursor.isNull(_cursorIndexOfSaleAvailable))
                && (_cursorIndexOfAvailableTagNamesToValues == -1 || _cursor.isNull(_cursorIndexOfAvailableTagNamesToValues))
                && (_cursorIndexOfAvailablePriceTagNamesToValues == -1 || _cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues))) {
              _tmpCategory = null
            } else {
              val _tmpRef: String?
              if (_cursorIndexOfRef == -1 || _cursor.isNull(_cursorIndexOfRef)) {
                _tmpRef = null
              } else {
                _tmpRef = _cursor.getString(_cursorIndexOfRef)
              }
              val _tmpName: String?
              if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpLevel: Level?
              if (_cursorIndexOfLevel == -1) {
                _tmpLevel = null
              } else {
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                  _tmp = null
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfLevel)
                }
                _tmpLevel = TypeConverter.valueToLevel(_tmp!!)
              }
              val _tmpParentRef: String?
              if (_cursorIndexOfParentRef == -1 || _cursor.isNull(_cursorIndexOfParentRef)) {
                _tmpParentRef = null
              } else {
                _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef)
              }
              val _tmpChildRefs: List<String>?
              if (_cursorIndexOfChildRefs == -1) {
                _tmpChildRefs = null
              } else {
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfChildRefs)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfChildRefs)
                }
                _tmpChildRefs = __typeConverter.valueToRefs(_tmp_1)
              }
              val _tmpSortOrder: Double
              // Absent numeric and boolean columns fall back to 0.0 and false instead of null,
              // because those Category fields are not nullable.
              if (_cursorIndexOfSortOrder == -1) {
                _tmpSortOrder = 0.0
              } else {
                _tmpSortOrder = _cursor.getDouble(_cursorIndexOfSortOrder)
              }
              val _tmpAvailable: Boolean
              val _tmp_2: Int
              if (_cursorIndexOfAvailable == -1) {
                _tmpAvailable = false
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfAvailable)
                _tmpAvailable = _tmp_2 != 0
              }
              val _tmpDefectiveAvailable: Boolean
              val _tmp_3: Int
              if (_cursorIndexOfDefectiveAvailable == -1) {
                _tmpDefectiveAvailable = false
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfDefectiveAvailable)
                _tmpDefectiveAvailable = _tmp_3 != 0
              }
              val _tmpSaleAvailable: Boolean
              val _tmp_4: Int
              if (_cursorIndexOfSaleAvailable == -1) {
                _tmpSaleAvailable = false
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfSaleAvailable)
                _tmpSaleAvailable = _tmp_4 != 0
              }
              val _tmpAvailableTagNamesToValues: List<String>?
              if (_cursorIndexOfAvailableTagNamesToValues == -1) {
                _tmpAvailableTagNamesToValues = null
              } else {
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfAvailableTagNamesToValues)) {
                  _tmp_5 = null
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfAvailableTagNamesToValues)
                }
                _tmpAvailableTagNamesToValues = __typeConverter.valueToRefs(_tmp_5)
              }
              val _tmpAvailablePriceTagNamesToValues: List<String>?
              if (_cursorIndexOfAvailablePriceTagNamesToValues == -1) {
                _tmpAvailablePriceTagNamesToValues = null
              } else {
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
                  _tmp_6 = null
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
                }
                _tmpAvailablePriceTagNamesToValues = __typeConverter.valueToRefs(_tmp_6)
              }
              _tmpCategory = Category(_tmpRef!!, _tmpName!!, _tmpLevel!!, _tmpParentRef, _tmpChildRefs, _tmpSortOrder, _tmpAvailable, _tmpDefectiveAvailable, _tmpSaleAvailable, _tmpAvailableTagNamesToValues, _tmpAvailablePriceTagNamesToValues)
            }
            val _tmpNewPlansCollection: ArrayList<NewPlan>
            // Looks up the lists by the same ref as the first pass, so each category receives the
            // rows fetched for its own ref.
            val _tmpKey_2: String = _cursor.getString(_cursorIndexOfRef)
            val _tmpNewPlansCollection_: ArrayList<NewPlan>? = _collectionNewPlans.get(_tmpKey_2)
            if (_tmpNewPlansCollection_ != null) {
              _tmpNewPlansCollection = _tmpNewPlansCollection_
            } else {
              _tmpNewPlansCollection = ArrayList<NewPlan>()
            }
            val _tmpNewFactsCollection: ArrayList<NewFact>
            val _tmpKey_3: String = _cursor.getString(_cursorIndexOfRef)
            val _tmpNewFactsCollection_: ArrayList<NewFact>? = _collectionNewFacts.get(_tmpKey_3)
            if (_tmpNewFactsCollection_ != null) {
              _tmpNewFactsCollection = _tmpNewFactsCollection_
            } else {
              _tmpNewFactsCollection = ArrayList<NewFact>()
            }
            // Built with the no-argument constructor and then filled in; the category, plans and
            // facts all come from this cursor row.
            _item = CategoryWithPlanFact()
            _item.category = _tmpCategory!!
            _item.newPlans = _tmpNewPlansCollection
            _item.newFacts = _tmpNewFactsCollection
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns the first column of each row of the caller's query as an Int, with SQL NULL read as
   * null. The LiveData reruns when product or category change, and query must not be null.
   */
  public override fun queryGradeSelection(query: SimpleSQLiteQuery?): LiveData<List<Int>> {
    val _internalQuery: SupportSQLiteQuery = query!!
    return __db.getInvalidationTracker().createLiveData<List<Int>>(arrayOf("product","category"), false, object : Callable<List<Int>> {
      public override fun call(): List<Int> {
        val _cursor: Cursor = DBUtil.query(__db, _internalQuery, false, null)
        try {
          val _result: ArrayList<Int?> = ArrayList<Int?>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Int?
            if (_cursor.isNull(0)) {
              _item = null
            } else {
              _item = _cursor.getInt(0)
            }
            _result.add(_item)
          }
          // The list is returned in cursor row order, with one entry per row.
          return _result as List<Int>
        } finally {
          _cursor.close()
        }
      }
    })
  }
}
