/*
 * Implements AccountDao against a Room database by turning each DAO call into SQL on the
 * user_account table. Writes go through reusable compiled statements held in fields; each
 * statement is bound, run inside its own transaction and then handed back. clearInsert nests clear
 * and insert inside one outer transaction, so both commit or roll back together. Reads build a
 * UserAccount by looking up every column by name and turning stored integers back into booleans.
 * They run either once on the caller's thread or repeatedly through LiveData that re-queries
 * whenever user_account changes.
 */
package com.syvivex.b2b.data.dao

import android.database.Cursor

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.UserAccount

import java.util.concurrent.Callable

class AccountDao_Impl : AccountDao {
  /**
   * Every statement and transaction in this class runs against this database; it is set once in
   * the constructor.
   */
  val __db: RoomDatabase

  /**
   * Binds a UserAccount to the 21-placeholder INSERT OR REPLACE statement used by insert.
   */
  val __insertionAdapterOfUserAccount: EntityInsertionAdapter<UserAccount>

  val __typeConverter: TypeConverter = TypeConverter()

  /**
   * Shared DELETE statement for clear; it is acquired on each call and released afterwards so it
   * can be reused.
   */
  val __preparedStmtOfClear: SharedSQLiteStatement

  /**
   * Shared UPDATE statement for setPurchasePriceVisible, bound with one 0 or 1 value per call.
   */
  val __preparedStmtOfSetPurchasePriceVisible: SharedSQLiteStatement

  val __preparedStmtOfSetIsOnlineSearch: SharedSQLiteStatement

  /**
   * The four-placeholder UPDATE used by updateAccountViews; its placeholder order differs from the
   * INSERT column order.
   */
  val __preparedStmtOfUpdateAccountViews: SharedSQLiteStatement

  /**
   * Creates all statement holders up front; each one compiles its SQL only when it is first
   * acquired.
   */
  public constructor(__db: RoomDatabase) : super() {
    this.__db = __db
    this.__insertionAdapterOfUserAccount = object : EntityInsertionAdapter<UserAccount>(__db) {
      // The column list and the placeholder count must match bind below: placeholder n receives
      // the value bound at index n.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_account` (`id`,`name`,`surname`,`email`,`patronymic`,`phone`,`viewOddments`,`viewPurchasePrice`,`viewIrPrice`,`viewBnPrice`,`deliveryToCustomer`,`allowNoOddmentsPurchase`,`role`,`regionId`,`regionRef`,`regionName`,`regionRetailPriceRef`,`userPurchasePriceVisible`,`allowOrder`,`allowReturnOrder`,`isOnlineSearch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 21 in column order. Nullable strings get bindNull, so SQLite
      // stores NULL; booleans become 1 or 0.
      public override fun bind(statement: SupportSQLiteStatement, entity: UserAccount) {
        statement.bindLong(1, entity.id)
        // Example: a UserAccount with phone = null binds NULL at index 6, while its non-null name
        // binds the string at index 2.
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.name!!)
        }
        if (entity.surname == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.surname!!)
        }
        if (entity.email == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.email!!)
        }
        if (entity.patronymic == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.patronymic!!)
        }
        if (entity.phone == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.phone!!)
        }
        // Booleans are stored as INTEGER: true binds 1 and false binds 0, and the readers below
        // turn them back with != 0.
        val _tmp: Int = if (entity.viewOddments) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.viewPurchasePrice) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.viewIrPrice) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.viewBnPrice) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.deliveryToCustomer) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.allowNoOddmentsPurchase) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        // role is stored as its numeric roleId; the readers rebuild it with
        // UserRole.fromServerValue.
        statement.bindLong(13, entity.role.roleId.toLong())
        // regionId is bound as a number with no null branch, unlike the region strings around it.
        statement.bindLong(14, entity.regionId)
        if (entity.regionRef == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.regionRef!!)
        }
        if (entity.regionName == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.regionName!!)
        }
        if (entity.regionRetailPriceRef == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.regionRetailPriceRef!!)
        }
        val _tmp_7: Int = if (entity.userPurchasePriceVisible) 1 else 0
        statement.bindLong(18, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.allowOrder) 1 else 0
        statement.bindLong(19, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.allowReturnOrder) 1 else 0
        statement.bindLong(20, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isOnlineSearch) 1 else 0
        statement.bindLong(21, _tmp_10.toLong())
      }
    }
    // There is no WHERE clause, so every account row is removed.
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM user_account"
    }
    // Statement for viewPurchasePrice updates; created but not kept by any method
    SetViewPurchasePriceStatement(__db)
    // This UPDATE and the two below have no WHERE clause and change every row in user_account.
    this.__preparedStmtOfSetPurchasePriceVisible = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE user_account SET userPurchasePriceVisible=?"
    }
    this.__preparedStmtOfSetIsOnlineSearch = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE user_account SET isOnlineSearch=?"
    }
    this.__preparedStmtOfUpdateAccountViews = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE user_account SET viewIrPrice=?, viewOddments=?, deliveryToCustomer=?, viewPurchasePrice=?"
    }
  }

  /**
   * Runs clear and insert in one outer transaction. Their own begin and end calls nest inside it,
   * so nothing commits until this outer level ends successfully. If insert throws,
   * setTransactionSuccessful is skipped and the delete rolls back with it.
   */
  public override fun clearInsert(userAccount: UserAccount) {
    __db.beginTransaction()
    try {
      // Order matters: clearing after the insert would delete the new account too.
      clear()
      insert(userAccount)
      // Without this call, the outer endTransaction rolls back both the delete and the insert.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * With REPLACE conflict handling, a row that clashes on a unique key is deleted and the new one
   * written in its place.
   */
  public override fun insert(userAccount: UserAccount): Unit {
    // Room throws here when the thread carries a suspending transaction that this blocking call is
    // not part of.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The adapter compiles its INSERT on first use and fills it through bind above.
      __insertionAdapterOfUserAccount.insert(userAccount)
      __db.setTransactionSuccessful()
    } finally {
      // When called from clearInsert, this only ends the nested level; the outer call decides
      // whether to commit.
      __db.endTransaction()
    }
  }

  /**
   * The statement is acquired before the transaction and released in finally after endTransaction,
   * so it is returned even when the delete throws.
   */
  public override fun clear(): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
    __db.beginTransaction()
    try {
      // The affected-row count is discarded, so an empty table is not an error.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClear.release(_stmt)
    }
  }

  /**
   * Binds the flag as 1 or 0 before opening the transaction; for example, visible = true runs
   * UPDATE user_account SET userPurchasePriceVisible=1.
   */
  public override fun setPurchasePriceVisible(visible: Boolean): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetPurchasePriceVisible.acquire()
    // The statement has a single placeholder, so only index 1 is bound.
    var _argIndex: Int = 1
    val _tmp: Int = if (visible) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    __db.beginTransaction()
    try {
      // Runs the UPDATE; the number of rows changed is not reported back to the caller.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfSetPurchasePriceVisible.release(_stmt)
    }
  }

  /**
   * Same pattern as setPurchasePriceVisible, applied to the isOnlineSearch column.
   */
  public override fun setIsOnlineSearch(isOnline: Boolean): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetIsOnlineSearch.acquire()
    var _argIndex: Int = 1
    val _tmp: Int = if (isOnline) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfSetIsOnlineSearch.release(_stmt)
    }
  }

  /**
   * Binds the four flags in the order the UPDATE names its columns, not the INSERT order. For
   * example, updateAccountViews(true, false, true, false) sets viewIrPrice=1, viewOddments=0,
   * deliveryToCustomer=1 and viewPurchasePrice=0. Reordering the SET list requires reordering
   * these binds.
   */
  public override fun updateAccountViews(
    viewIrPrice: Boolean,
    viewOddments: Boolean,
    deliveryToCustomer: Boolean,
    viewPurchasePrice: Boolean,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAccountViews.acquire()
    // Placeholder indices are 1-based and each is set just before its bind.
    var _argIndex: Int = 1
    val _tmp: Int = if (viewIrPrice) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    val _tmp_1: Int = if (viewOddments) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 3
    val _tmp_2: Int = if (deliveryToCustomer) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_2.toLong())
    _argIndex = 4
    val _tmp_3: Int = if (viewPurchasePrice) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_3.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Released in finally so the next caller can reuse the same compiled statement.
      __preparedStmtOfUpdateAccountViews.release(_stmt)
    }
  }

  /**
   * Returns LiveData that runs the query on Room's query executor when observed, and again
   * whenever a write invalidates user_account. An empty table emits null.
   */
  public override fun getAccount(): LiveData<UserAccount?> {
    // Same SQL as the interface annotation; LIMIT 1 keeps at most one row in the cursor.
    val _sql: String = "SELECT * FROM user_account LIMIT 1"
    // The pooled query must live as long as the LiveData's callable, so it is released in finalize
    // rather than after each run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means the query runs outside a transaction; the table-name array is what the
    // invalidation tracker watches.
    return __db.invalidationTracker.createLiveData(arrayOf("user_account"), false, object :
        Callable<UserAccount?> {
      // The LiveData invokes this each time it needs fresh data, off the main thread.
      public override fun call(): UserAccount? {
        // Each run opens a fresh cursor and closes it in finally, so repeated emissions do not
        // leak cursors.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Columns are resolved by name, so their order in the table does not matter; a missing
          // column throws IllegalArgumentException.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSurname: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "surname")
          val _cursorIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfPatronymic: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "patronymic")
          val _cursorIndexOfPhone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfViewOddments: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOddments")
          val _cursorIndexOfViewPurchasePrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "viewPurchasePrice")
          val _cursorIndexOfViewIrPrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "viewIrPrice")
          val _cursorIndexOfViewBnPrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "viewBnPrice")
          val _cursorIndexOfDeliveryToCustomer: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryToCustomer")
          val _cursorIndexOfAllowNoOddmentsPurchase: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "allowNoOddmentsPurchase")
          val _cursorIndexOfRole: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "role")
          val _cursorIndexOfRegionId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId")
          val _cursorIndexOfRegionRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "regionRef")
          val _cursorIndexOfRegionName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName")
          val _cursorIndexOfRegionRetailPriceRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "regionRetailPriceRef")
          val _cursorIndexOfUserPurchasePriceVisible: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userPurchasePriceVisible")
          val _cursorIndexOfAllowOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "allowOrder")
          val _cursorIndexOfAllowReturnOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "allowReturnOrder")
          val _cursorIndexOfIsOnlineSearch: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineSearch")
          // Only the first row is read; when the table is empty, moveToFirst is false and the
          // result is null.
          val _result: UserAccount?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpSurname: String?
            if (_cursor.isNull(_cursorIndexOfSurname)) {
              _tmpSurname = null
            } else {
              _tmpSurname = _cursor.getString(_cursorIndexOfSurname)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpPatronymic: String?
            if (_cursor.isNull(_cursorIndexOfPatronymic)) {
              _tmpPatronymic = null
            } else {
              _tmpPatronymic = _cursor.getString(_cursorIndexOfPatronymic)
            }
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            // Any nonzero integer reads as true, so a stored 2 also gives true, while 0 gives
            // false.
            val _tmpViewOddments: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfViewOddments)
            _tmpViewOddments = _tmp != 0
            val _tmpViewPurchasePrice: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfViewPurchasePrice)
            _tmpViewPurchasePrice = _tmp_1 != 0
            val _tmpViewIrPrice: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfViewIrPrice)
            _tmpViewIrPrice = _tmp_2 != 0
            val _tmpViewBnPrice: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewBnPrice)
            _tmpViewBnPrice = _tmp_3 != 0
            val _tmpDeliveryToCustomer: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeliveryToCustomer)
            _tmpDeliveryToCustomer = _tmp_4 != 0
            val _tmpAllowNoOddmentsPurchase: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfAllowNoOddmentsPurchase)
            _tmpAllowNoOddmentsPurchase = _tmp_5 != 0
            val _tmpRole: UserRole
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfRole)
            // fromServerValue maps the stored roleId back to a UserRole; what an unknown number
            // yields is decided there.
            _tmpRole = UserRole.fromServerValue(_tmp_6)
            val _tmpRegionId: Long
            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId)
            val _tmpRegionRef: String?
            if (_cursor.isNull(_cursorIndexOfRegionRef)) {
              _tmpRegionRef = null
            } else {
              _tmpRegionRef = _cursor.getString(_cursorIndexOfRegionRef)
            }
            val _tmpRegionName: String?
            if (_cursor.isNull(_cursorIndexOfRegionName)) {
              _tmpRegionName = null
            } else {
              _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName)
            }
            val _tmpRegionRetailPriceRef: String?
            if (_cursor.isNull(_cursorIndexOfRegionRetailPriceRef)) {
              _tmpRegionRetailPriceRef = null
            } else {
              _tmpRegionRetailPriceRef = _cursor.getString(_cursorIndexOfRegionRetailPriceRef)
            }
            val _tmpUserPurchasePriceVisible: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfUserPurchasePriceVisible)
            _tmpUserPurchasePriceVisible = _tmp_7 != 0
            val _tmpAllowOrder: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfAllowOrder)
            _tmpAllowOrder = _tmp_8 != 0
            val _tmpAllowReturnOrder: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfAllowReturnOrder)
            _tmpAllowReturnOrder = _tmp_9 != 0
            val _tmpIsOnlineSearch: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsOnlineSearch)
            _tmpIsOnlineSearch = _tmp_10 != 0
            // name, surname, email, regionRef and regionRetailPriceRef are forced non-null with
            // !!. A NULL in any of those columns therefore throws NullPointerException instead of
            // returning an account. patronymic, phone and regionName may stay null.
            _result = UserAccount(_tmpId,_tmpName!!,_tmpSurname!!,_tmpEmail!!,_tmpPatronymic,_tmpPhone,_tmpViewOddments,_tmpViewPurchasePrice,_tmpViewIrPrice,_tmpViewBnPrice,_tmpDeliveryToCustomer,_tmpAllowNoOddmentsPurchase,_tmpRole,_tmpRegionId,_tmpRegionRef!!,_tmpRegionName,_tmpRegionRetailPriceRef!!,_tmpUserPurchasePriceVisible,_tmpAllowOrder,_tmpAllowReturnOrder,_tmpIsOnlineSearch)
          } else {
            // For an empty table, observers receive null.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled query to RoomSQLiteQuery's pool once the callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking counterpart of getAccount: it runs once on the calling thread and returns the first
   * row, or null when the table is empty.
   */
  public override fun getAccountDirectly(): UserAccount? {
    val _sql: String = "SELECT * FROM user_account LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // The cursor and the pooled query are both released in finally, whether mapping succeeds or
    // throws.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // The by-name column lookup and row mapping mirror the LiveData reader above, so a change to
      // one should be copied to the other.
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfSurname: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "surname")
      val _cursorIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email")
      val _cursorIndexOfPatronymic: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "patronymic")
      val _cursorIndexOfPhone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "phone")
      val _cursorIndexOfViewOddments: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOddments")
      val _cursorIndexOfViewPurchasePrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "viewPurchasePrice")
      val _cursorIndexOfViewIrPrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "viewIrPrice")
      val _cursorIndexOfViewBnPrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "viewBnPrice")
      val _cursorIndexOfDeliveryToCustomer: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryToCustomer")
      val _cursorIndexOfAllowNoOddmentsPurchase: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "allowNoOddmentsPurchase")
      val _cursorIndexOfRole: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "role")
      val _cursorIndexOfRegionId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId")
      val _cursorIndexOfRegionRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "regionRef")
      val _cursorIndexOfRegionName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName")
      val _cursorIndexOfRegionRetailPriceRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "regionRetailPriceRef")
      val _cursorIndexOfUserPurchasePriceVisible: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userPurchasePriceVisible")
      val _cursorIndexOfAllowOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "allowOrder")
      val _cursorIndexOfAllowReturnOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "allowReturnOrder")
      val _cursorIndexOfIsOnlineSearch: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineSearch")
      // As in getAccount, only the first row is mapped, booleans come from != 0 and role comes
      // from fromServerValue.
      val _result: UserAccount?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpSurname: String?
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname)
        }
        val _tmpEmail: String?
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
        }
        val _tmpPatronymic: String?
        if (_cursor.isNull(_cursorIndexOfPatronymic)) {
          _tmpPatronymic = null
        } else {
          _tmpPatronymic = _cursor.getString(_cursorIndexOfPatronymic)
        }
        val _tmpPhone: String?
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
        }
        val _tmpViewOddments: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfViewOddments)
        _tmpViewOddments = _tmp != 0
        val _tmpViewPurchasePrice: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfViewPurchasePrice)
        _tmpViewPurchasePrice = _tmp_1 != 0
        val _tmpViewIrPrice: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfViewIrPrice)
        _tmpViewIrPrice = _tmp_2 != 0
        val _tmpViewBnPrice: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfViewBnPrice)
        _tmpViewBnPrice = _tmp_3 != 0
        val _tmpDeliveryToCustomer: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeliveryToCustomer)
        _tmpDeliveryToCustomer = _tmp_4 != 0
        val _tmpAllowNoOddmentsPurchase: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfAllowNoOddmentsPurchase)
        _tmpAllowNoOddmentsPurchase = _tmp_5 != 0
        val _tmpRole: UserRole
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfRole)
        _tmpRole = UserRole.fromServerValue(_tmp_6)
        val _tmpRegionId: Long
        _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId)
        val _tmpRegionRef: String?
        if (_cursor.isNull(_cursorIndexOfRegionRef)) {
          _tmpRegionRef = null
        } else {
          _tmpRegionRef = _cursor.getString(_cursorIndexOfRegionRef)
        }
        val _tmpRegionName: String?
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _tmpRegionName = null
        } else {
          _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName)
        }
        val _tmpRegionRetailPriceRef: String?
        if (_cursor.isNull(_cursorIndexOfRegionRetailPriceRef)) {
          _tmpRegionRetailPriceRef = null
        } else {
          _tmpRegionRetailPriceRef = _cursor.getString(_cursorIndexOfRegionRetailPriceRef)
        }
        val _tmpUserPurchasePriceVisible: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfUserPurchasePriceVisible)
        _tmpUserPurchasePriceVisible = _tmp_7 != 0
        val _tmpAllowOrder: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfAllowOrder)
        _tmpAllowOrder = _tmp_8 != 0
        val _tmpAllowReturnOrder: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfAllowReturnOrder)
        _tmpAllowReturnOrder = _tmp_9 != 0
        val _tmpIsOnlineSearch: Boolean
        val _tmp_10: Int
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsOnlineSearch)
        _tmpIsOnlineSearch = _tmp_10 != 0
        // The same !! rules apply as in getAccount: a NULL name, surname, email, regionRef or
        // regionRetailPriceRef throws NullPointerException.
        _result = UserAccount(_tmpId,_tmpName!!,_tmpSurname!!,_tmpEmail!!,_tmpPatronymic,_tmpPhone,_tmpViewOddments,_tmpViewPurchasePrice,_tmpViewIrPrice,_tmpViewBnPrice,_tmpDeliveryToCustomer,_tmpAllowNoOddmentsPurchase,_tmpRole,_tmpRegionId,_tmpRegionRef!!,_tmpRegionName,_tmpRegionRetailPriceRef!!,_tmpUserPurchasePriceVisible,_tmpAllowOrder,_tmpAllowReturnOrder,_tmpIsOnlineSearch)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
