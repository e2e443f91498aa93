/*
 * Stores and loads Client and ClientUser records in the client and client_user tables through
 * Room. Writes go through two insertion adapters that bind ten columns each, turning the arrears,
 * recommended price and sale lists into JSON text, and through two shared DELETE statements; each
 * write runs inside a transaction. Reads map a cursor either by indexes resolved once with
 * getColumnIndexOrThrow (the fixed queries) or by tolerant name lookup (queryClients), decoding
 * the JSON columns back through the same TypeConverter instance. Two readers return LiveData that
 * Room queries again whenever the observed table changes, while the others run at once on the
 * calling thread.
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
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.model.Arrears
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.ClientUser
import com.syvivex.b2b.data.model.RecommendedPrice
import com.syvivex.b2b.data.model.Sale
import java.util.concurrent.Callable

/**
 * Concrete ClientDao bound to one RoomDatabase; the adapters, converter and shared statements
 * below are created once in init and reused by every call on this instance.
 */
class ClientDao_Impl(__db: RoomDatabase) : ClientDao() {
  private val __db: RoomDatabase

  /**
   * Turns a Client into one INSERT OR REPLACE on client; used by insertSomeClient and
   * insertClients.
   */
  private val __insertionAdapterOfClient: EntityInsertionAdapter<Client>

  /**
   * Same as the Client adapter but for client_user; used only by insertClientUser, and through it
   * by clearInsertClientUser.
   */
  private val __insertionAdapterOfClientUser: EntityInsertionAdapter<ClientUser>

  /**
   * Single converter shared by both adapters and all readers: writes use its gson to encode the
   * three list fields, and reads use its valueTo functions to decode them.
   */
  private val __typeConverter: TypeConverter = TypeConverter()

  /**
   * Pooled DELETE statements; each is acquired for one execution and must be released afterwards
   * so the next call can reuse it.
   */
  private val __preparedStmtOfClearClients: SharedSQLiteStatement

  private val __preparedStmtOfClearClientUser: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfClient = object : EntityInsertionAdapter<Client>(__db) {
      protected override fun createQuery(): String {
        // With OR REPLACE, a row whose key or unique column collides with the new one is removed
        // first, so inserting the same client again overwrites it instead of failing; the column
        // order here fixes the bind indexes 1 to 10 used below.
        return "INSERT OR REPLACE INTO `client` (`ref`,`description`,`code`,`searchData`,`arrears`,`recommendedPrices`,`sales`,`lastUpdate`,`isLastUpdateDone`,`arrearType`) VALUES (?,?,?,?,?,?,?,?,?,?)"
      }

      protected override fun bind(stmt: SupportSQLiteStatement, value: Client?) {
        // The adapter only passes in entities handed to insert, so value is asserted non-null once
        // and then used smart-cast for the rest of the bind.
        if (value!!.ref == null) {
          stmt.bindNull(1)
        } else {
          stmt.bindString(1, value.ref)
        }
        if (value.description == null) {
          stmt.bindNull(2)
        } else {
          stmt.bindString(2, value.description)
        }
        if (value.code == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindString(3, value.code)
        }
        if (value.searchData == null) {
          stmt.bindNull(4)
        } else {
          stmt.bindString(4, value.searchData)
        }
        // Columns 5 to 7 always get a string, never SQL NULL, because Gson produces JSON text for
        // any list; for example an empty arrears list is stored as [].
        val _tmp: String = __typeConverter.gson.toJson(value.arrears)
        stmt.bindString(5, _tmp)
        val _tmp_1: String = __typeConverter.gson.toJson(value.recommendedPrices)
        stmt.bindString(6, _tmp_1)
        val _tmp_2: String = __typeConverter.gson.toJson(value.sales)
        stmt.bindString(7, _tmp_2)
        if (value.lastUpdate == null) {
          stmt.bindNull(8)
        } else {
          stmt.bindLong(8, value.lastUpdate!!)
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; readers
        // turn any nonzero value back into true.
        val _tmp_3: Int = if (value.isLastUpdateDone) 1 else 0
        stmt.bindLong(9, _tmp_3.toLong())
        if (value.arrearType == null) {
          stmt.bindNull(10)
        } else {
          // arrearType is a nullable Int widened to Long for binding; a null type becomes SQL NULL
          // in column 10.
          stmt.bindLong(10, value.arrearType!!.toLong())
        }
      }
    }
    // Binds the same ten columns in the same order as the Client adapter, so a client_user row has
    // the same shape as a client row and the readers use the same column names for both.
    this.__insertionAdapterOfClientUser = object : EntityInsertionAdapter<ClientUser>(__db) {
      protected override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `client_user` (`ref`,`description`,`code`,`searchData`,`arrears`,`recommendedPrices`,`sales`,`lastUpdate`,`isLastUpdateDone`,`arrearType`) VALUES (?,?,?,?,?,?,?,?,?,?)"
      }

      protected override fun bind(stmt: SupportSQLiteStatement, value: ClientUser?) {
        if (value!!.ref == null) {
          stmt.bindNull(1)
        } else {
          stmt.bindString(1, value.ref)
        }
        if (value.description == null) {
          stmt.bindNull(2)
        } else {
          stmt.bindString(2, value.description)
        }
        if (value.code == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindString(3, value.code)
        }
        if (value.searchData == null) {
          stmt.bindNull(4)
        } else {
          stmt.bindString(4, value.searchData)
        }
        val _tmp: String = __typeConverter.gson.toJson(value.arrears)
        stmt.bindString(5, _tmp)
        val _tmp_1: String = __typeConverter.gson.toJson(value.recommendedPrices)
        stmt.bindString(6, _tmp_1)
        val _tmp_2: String = __typeConverter.gson.toJson(value.sales)
        stmt.bindString(7, _tmp_2)
        if (value.lastUpdate == null) {
          stmt.bindNull(8)
        } else {
          stmt.bindLong(8, value.lastUpdate!!)
        }
        val _tmp_3: Int = if (value.isLastUpdateDone) 1 else 0
        stmt.bindLong(9, _tmp_3.toLong())
        if (value.arrearType == null) {
          stmt.bindNull(10)
        } else {
          stmt.bindLong(10, value.arrearType!!.toLong())
        }
      }
    }
    // The DELETE statements are wrapped in pooled objects rather than built per call; clearClients
    // and clearClientUser acquire and release them.
    this.__preparedStmtOfClearClients = ClearClientsStatement(__db)
    this.__preparedStmtOfClearClientUser = ClearClientUserStatement(__db)
  }

  // Reads a Client from a cursor in which any column may be missing.
  fun __entityCursorConverter_comSyvivexB2bDataModelClient(cursor: Cursor): Client {
    // Used by queryClients, where the caller's query may select any subset of columns, so every
    // index is looked up by name and a missing column is tolerated instead of thrown on.
    val _entity: Client
    // getColumnIndex yields -1 for a column the cursor lacks; every read below checks for -1
    // before touching the cursor.
    val _cursorIndexOfRef: Int = cursor.getColumnIndex("ref")
    val _cursorIndexOfDescription: Int = cursor.getColumnIndex("description")
    val _cursorIndexOfCode: Int = cursor.getColumnIndex("code")
    val _cursorIndexOfSearchData: Int = cursor.getColumnIndex("searchData")
    val _cursorIndexOfArrears: Int = cursor.getColumnIndex("arrears")
    val _cursorIndexOfRecommendedPrices: Int = cursor.getColumnIndex("recommendedPrices")
    val _cursorIndexOfSales: Int = cursor.getColumnIndex("sales")
    val _cursorIndexOfLastUpdate: Int = cursor.getColumnIndex("lastUpdate")
    val _cursorIndexOfIsLastUpdateDone: Int = cursor.getColumnIndex("isLastUpdateDone")
    val _cursorIndexOfArrearType: Int = cursor.getColumnIndex("arrearType")
    val _tmpRef: String?
    if (_cursorIndexOfRef == -1 || cursor.isNull(_cursorIndexOfRef)) {
      _tmpRef = null
    } else {
      _tmpRef = cursor.getString(_cursorIndexOfRef)
    }
    val _tmpDescription: String?
    if (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription)
    }
    val _tmpCode: String?
    if (_cursorIndexOfCode == -1 || cursor.isNull(_cursorIndexOfCode)) {
      _tmpCode = null
    } else {
      _tmpCode = cursor.getString(_cursorIndexOfCode)
    }
    val _tmpSearchData: String?
    if (_cursorIndexOfSearchData == -1 || cursor.isNull(_cursorIndexOfSearchData)) {
      _tmpSearchData = null
    } else {
      _tmpSearchData = cursor.getString(_cursorIndexOfSearchData)
    }
    // For the JSON columns a missing column and a SQL NULL are handled apart: missing leaves the
    // list null, while a present NULL reaches the non-null assertion below and throws before the
    // converter runs.
    val _tmpArrears: List<Arrears>?
    if (_cursorIndexOfArrears == -1) {
      _tmpArrears = null
    } else {
      val _tmp: String?
      if (cursor.isNull(_cursorIndexOfArrears)) {
        _tmp = null
      } else {
        _tmp = cursor.getString(_cursorIndexOfArrears)
      }
      // The stored JSON text is decoded by the shared converter; the same pattern repeats for
      // recommendedPrices and sales.
      _tmpArrears = __typeConverter.valueToArrears(_tmp!!)
    }
    val _tmpRecommendedPrices: List<RecommendedPrice>?
    if (_cursorIndexOfRecommendedPrices == -1) {
      _tmpRecommendedPrices = null
    } else {
      val _tmp_1: String?
      if (cursor.isNull(_cursorIndexOfRecommendedPrices)) {
        _tmp_1 = null
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfRecommendedPrices)
      }
      _tmpRecommendedPrices = __typeConverter.valueToRecommendedPrices(_tmp_1!!)
    }
    val _tmpSales: List<Sale>?
    if (_cursorIndexOfSales == -1) {
      _tmpSales = null
    } else {
      val _tmp_2: String?
      if (cursor.isNull(_cursorIndexOfSales)) {
        _tmp_2 = null
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfSales)
      }
      _tmpSales = __typeConverter.valueToSales(_tmp_2!!)
    }
    val _tmpLastUpdate: Long?
    if (_cursorIndexOfLastUpdate == -1 || cursor.isNull(_cursorIndexOfLastUpdate)) {
      _tmpLastUpdate = null
    } else {
      _tmpLastUpdate = cursor.getLong(_cursorIndexOfLastUpdate)
    }
    val _tmpIsLastUpdateDone: Boolean
    // A missing flag column defaults to false rather than null because the field is a non-null
    // Boolean; when present, any nonzero integer means true.
    if (_cursorIndexOfIsLastUpdateDone == -1) {
      _tmpIsLastUpdateDone = false
    } else {
      _tmpIsLastUpdateDone = cursor.getInt(_cursorIndexOfIsLastUpdateDone) != 0
    }
    val _tmpArrearType: Int?
    if (_cursorIndexOfArrearType == -1 || cursor.isNull(_cursorIndexOfArrearType)) {
      _tmpArrearType = null
    } else {
      _tmpArrearType = cursor.getInt(_cursorIndexOfArrearType)
    }
    // Construction asserts that the four strings and three lists are non-null, so in effect the
    // query must select ref, description, code, searchData, arrears, recommendedPrices and sales
    // with values; lastUpdate, isLastUpdateDone and arrearType may be missing.
    _entity = Client(_tmpRef!!, _tmpDescription!!, _tmpCode!!, _tmpSearchData!!, _tmpArrears!!,
        _tmpRecommendedPrices!!, _tmpSales!!, _tmpLastUpdate, _tmpIsLastUpdateDone,
        _tmpArrearType)
    return _entity
  }

  /**
   * Inserts or replaces one client in its own transaction, so a failure inside the adapter rolls
   * back and endTransaction still runs through finally.
   */
  public override fun insertSomeClient(client: Client) {
    // Room rejects this blocking call when the current thread is inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfClient.insert(client)
      // Only when this line is reached before endTransaction does the insert commit; an exception
      // skips it and the work is rolled back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Runs the base class's clearInsert inside one transaction, so all database work it performs
   * commits or rolls back as one unit.
   */
  public override fun clearInsert(clients: List<Client>) {
    __db.beginTransaction()
    try {
      super.clearInsert(clients)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Replaces the stored client user: the table is emptied and the new row written under one outer
   * transaction, so the two steps commit together and a failure in the insert leaves the previous
   * row in place.
   */
  public override fun clearInsertClientUser(clientUser: ClientUser) {
    __db.beginTransaction()
    try {
      // clearClientUser and insertClientUser each open their own transaction; inside this outer
      // one those nest, and nothing is committed until the outer endTransaction.
      clearClientUser()
      insertClientUser(clientUser)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Loads the client whose ref matches, reading only the first row if several match.
   */
  public override fun getClientsByRef(ref: String): Client {
    val _sql: String = "SELECT * FROM client WHERE ref=?"
    // Takes a pooled query holding one bind argument; it is returned to the pool in the finally
    // block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    __db.assertNotSuspendingTransaction()
    // Runs the query on the calling thread with no cancellation signal; the cursor must be closed,
    // which the finally block does.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Indexes are resolved once by name before any row is read; since this query selects every
      // column, a missing one throws at once instead of being misread later.
      val _cursorIndexOfRef: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfDescription: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "code")
      val _cursorIndexOfSearchData: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "searchData")
      val _cursorIndexOfArrears: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "arrears")
      val _cursorIndexOfRecommendedPrices: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedPrices")
      val _cursorIndexOfSales: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sales")
      val _cursorIndexOfLastUpdate: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate")
      val _cursorIndexOfIsLastUpdateDone: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isLastUpdateDone")
      val _cursorIndexOfArrearType: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "arrearType")
      // moveToFirst returns false on an empty result, which leaves the result null.
      val _result: Client?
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
        val _tmpCode: String?
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode)
        }
        val _tmpSearchData: String?
        if (_cursor.isNull(_cursorIndexOfSearchData)) {
          _tmpSearchData = null
        } else {
          _tmpSearchData = _cursor.getString(_cursorIndexOfSearchData)
        }
        val _tmpArrears: List<Arrears>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfArrears)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArrears)
        }
        // The stored JSON text is turned back into the list; a NULL in this column fails at the
        // assertion before decoding.
        _tmpArrears = __typeConverter.valueToArrears(_tmp!!)
        val _tmpRecommendedPrices: List<RecommendedPrice>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfRecommendedPrices)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRecommendedPrices)
        }
        _tmpRecommendedPrices = __typeConverter.valueToRecommendedPrices(_tmp_1!!)
        val _tmpSales: List<Sale>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfSales)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSales)
        }
        _tmpSales = __typeConverter.valueToSales(_tmp_2!!)
        val _tmpLastUpdate: Long?
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmpLastUpdate = null
        } else {
          _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate)
        }
        val _tmpIsLastUpdateDone: Boolean
        val _tmp_3: Int
        // Stored as 0 or 1 by the adapter; any nonzero value reads as true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLastUpdateDone)
        _tmpIsLastUpdateDone = _tmp_3 != 0
        var _tmpArrearType: Int?
        if (_cursor.isNull(_cursorIndexOfArrearType)) {
          _tmpArrearType = null
        } else {
          _tmpArrearType = _cursor.getInt(_cursorIndexOfArrearType)
        }
        _result = Client(_tmpRef!!, _tmpDescription!!, _tmpCode!!, _tmpSearchData!!, _tmpArrears!!,
            _tmpRecommendedPrices!!, _tmpSales!!, _tmpLastUpdate, _tmpIsLastUpdateDone, _tmpArrearType)
      } else {
        _result = null
      }
      // With no matching row the result is null and this assertion throws, so callers must only
      // ask for a ref known to exist.
      return _result!!
    } finally {
      // Runs on both success and failure, so the cursor is closed and the pooled query returned
      // even when a column lookup or assertion throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns a LiveData over the whole client table; Room runs the query off the main thread while
   * the LiveData is active and runs it again each time the client table is changed.
   */
  public override fun getAllClients(): LiveData<List<Client>> {
    val _sql: String = "SELECT * FROM client"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table name array tells the invalidation tracker which table changes trigger a reload;
    // false means the query is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData<List<Client>>(arrayOf("client"), false,
        object : Callable<List<Client>?> {
      // The pooled query is reused by every reload, so it cannot be released after one call; it is
      // released only when this callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }

      // Each invocation builds a fresh list from the current table contents, which becomes the
      // LiveData's new value.
      public override fun call(): List<Client>? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRef: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfCode: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "code")
          val _cursorIndexOfSearchData: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "searchData")
          val _cursorIndexOfArrears: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "arrears")
          val _cursorIndexOfRecommendedPrices: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedPrices")
          val _cursorIndexOfSales: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "sales")
          val _cursorIndexOfLastUpdate: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate")
          val _cursorIndexOfIsLastUpdateDone: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "isLastUpdateDone")
          val _cursorIndexOfArrearType: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "arrearType")
          // The list is sized to the row count up front; for example 250 clients allocate 250
          // slots once instead of growing as rows are added.
          val _result: MutableList<Client> = ArrayList<Client>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits every row and the loop
          // body never runs on an empty table, giving an empty list.
          while (_cursor.moveToNext()) {
            val _item: Client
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
            val _tmpCode: String?
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode)
            }
            val _tmpSearchData: String?
            if (_cursor.isNull(_cursorIndexOfSearchData)) {
              _tmpSearchData = null
            } else {
              _tmpSearchData = _cursor.getString(_cursorIndexOfSearchData)
            }
            val _tmpArrears: List<Arrears>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfArrears)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArrears)
            }
            _tmpArrears = __typeConverter.valueToArrears(_tmp!!)
            val _tmpRecommendedPrices: List<RecommendedPrice>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfRecommendedPrices)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRecommendedPrices)
            }
            _tmpRecommendedPrices = __typeConverter.valueToRecommendedPrices(_tmp_1!!)
            val _tmpSales: List<Sale>?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSales)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSales)
            }
            _tmpSales = __typeConverter.valueToSales(_tmp_2!!)
            val _tmpLastUpdate: Long?
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmpLastUpdate = null
            } else {
              _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate)
            }
            val _tmpIsLastUpdateDone: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLastUpdateDone)
            _tmpIsLastUpdateDone = _tmp_3 != 0
            var _tmpArrearType: Int?
            if (_cursor.isNull(_cursorIndexOfArrearType)) {
              _tmpArrearType = null
            } else {
              _tmpArrearType = _cursor.getInt(_cursorIndexOfArrearType)
            }
            // Every row must have non-null strings and lists, or the whole load fails at these
            // assertions.
            _item = Client(_tmpRef!!, _tmpDescription!!, _tmpCode!!, _tmpSearchData!!, _tmpArrears!!,
                _tmpRecommendedPrices!!, _tmpSales!!, _tmpLastUpdate, _tmpIsLastUpdateDone,
                _tmpArrearType)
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
   * Same query as getAllClients but run once, synchronously, on the calling thread, returning a
   * snapshot that later table changes do not update.
   */
  public override fun getAllClientsNow(): ArrayList<Client> {
    val _sql: String = "SELECT * FROM client"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfDescription: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "code")
      val _cursorIndexOfSearchData: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "searchData")
      val _cursorIndexOfArrears: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "arrears")
      val _cursorIndexOfRecommendedPrices: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedPrices")
      val _cursorIndexOfSales: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sales")
      val _cursorIndexOfLastUpdate: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate")
      val _cursorIndexOfIsLastUpdateDone: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isLastUpdateDone")
      val _cursorIndexOfArrearType: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "arrearType")
      // Declared as ArrayList because the method returns that concrete type; sized to the row
      // count as in getAllClients.
      val _result: ArrayList<Client> = ArrayList<Client>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Client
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
        val _tmpCode: String?
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode)
        }
        val _tmpSearchData: String?
        if (_cursor.isNull(_cursorIndexOfSearchData)) {
          _tmpSearchData = null
        } else {
          _tmpSearchData = _cursor.getString(_cursorIndexOfSearchData)
        }
        val _tmpArrears: List<Arrears>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfArrears)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArrears)
        }
        _tmpArrears = __typeConverter.valueToArrears(_tmp!!)
        val _tmpRecommendedPrices: List<RecommendedPrice>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfRecommendedPrices)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRecommendedPrices)
        }
        _tmpRecommendedPrices = __typeConverter.valueToRecommendedPrices(_tmp_1!!)
        val _tmpSales: List<Sale>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfSales)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSales)
        }
        _tmpSales = __typeConverter.valueToSales(_tmp_2!!)
        val _tmpLastUpdate: Long?
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmpLastUpdate = null
        } else {
          _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate)
        }
        val _tmpIsLastUpdateDone: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLastUpdateDone)
        _tmpIsLastUpdateDone = _tmp_3 != 0
        var _tmpArrearType: Int?
        if (_cursor.isNull(_cursorIndexOfArrearType)) {
          _tmpArrearType = null
        } else {
          _tmpArrearType = _cursor.getInt(_cursorIndexOfArrearType)
        }
        _item = Client(_tmpRef!!, _tmpDescription!!, _tmpCode!!, _tmpSearchData!!, _tmpArrears!!,
            _tmpRecommendedPrices!!, _tmpSales!!, _tmpLastUpdate, _tmpIsLastUpdateDone,
            _tmpArrearType)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Inserts or replaces all given clients inside one transaction, so a list either lands
   * completely or not at all; an empty list commits nothing.
   */
  public override fun insertClients(clients: List<Client>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The adapter reuses one compiled statement for every element, rebinding the ten columns per
      // client.
      __insertionAdapterOfClient.insert(clients)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes every client row inside a transaction using the shared DELETE statement.
   */
  public override fun clearClients() {
    __db.assertNotSuspendingTransaction()
    // Acquired before the transaction begins and released only after it ends, so the statement is
    // held for the whole delete.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearClients.acquire()
    __db.beginTransaction()
    try {
      // The returned count of deleted rows is not used.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Releasing in finally returns the statement to its pool even when the delete throws, so
      // later calls can acquire it again.
      __preparedStmtOfClearClients.release(_stmt)
    }
  }

  /**
   * Inserts or replaces the client user row in its own transaction; clearInsertClientUser calls it
   * after emptying the table.
   */
  public override fun insertClientUser(clientUser: ClientUser) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfClientUser.insert(clientUser)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Empties client_user with the shared statement, with the same acquire, transaction and release
   * order as clearClients.
   */
  public override fun clearClientUser() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearClientUser.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearClientUser.release(_stmt)
    }
  }

  /**
   * Emits the first client_user row, or null when the table is empty, and emits again after every
   * change to client_user.
   */
  public override fun getClientUserLiveData(): LiveData<ClientUser> {
    // LIMIT 1 makes the table act as a single-row store; when several rows exist, which one is
    // returned is left to SQLite since no ORDER BY is given.
    val _sql: String = "SELECT * FROM client_user LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData<ClientUser>(arrayOf("client_user"), false,
        object : Callable<ClientUser?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): ClientUser? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRef: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfCode: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "code")
          val _cursorIndexOfSearchData: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "searchData")
          val _cursorIndexOfArrears: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "arrears")
          val _cursorIndexOfRecommendedPrices: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedPrices")
          val _cursorIndexOfSales: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "sales")
          val _cursorIndexOfLastUpdate: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate")
          val _cursorIndexOfIsLastUpdateDone: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "isLastUpdateDone")
          val _cursorIndexOfArrearType: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "arrearType")
          val _result: ClientUser?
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
            val _tmpCode: String?
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode)
            }
            val _tmpSearchData: String?
            if (_cursor.isNull(_cursorIndexOfSearchData)) {
              _tmpSearchData = null
            } else {
              _tmpSearchData = _cursor.getString(_cursorIndexOfSearchData)
            }
            val _tmpArrears: List<Arrears>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfArrears)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArrears)
            }
            _tmpArrears = __typeConverter.valueToArrears(_tmp!!)
            val _tmpRecommendedPrices: List<RecommendedPrice>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfRecommendedPrices)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRecommendedPrices)
            }
            _tmpRecommendedPrices = __typeConverter.valueToRecommendedPrices(_tmp_1!!)
            val _tmpSales: List<Sale>?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSales)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSales)
            }
            _tmpSales = __typeConverter.valueToSales(_tmp_2!!)
            var _tmpArrearType: Int?
            if (_cursor.isNull(_cursorIndexOfArrearType)) {
              _tmpArrearType = null
            } else {
              _tmpArrearType = _cursor.getInt(_cursorIndexOfArrearType)
            }
            // ClientUser's constructor takes eight values, so lastUpdate and isLastUpdateDone are
            // not passed here and are assigned as properties right after construction.
            _result = ClientUser(_tmpRef!!, _tmpDescription!!, _tmpCode!!, _tmpSearchData!!,
                _tmpArrears!!, _tmpRecommendedPrices!!, _tmpSales!!, _tmpArrearType)
            val _tmpLastUpdate: Long?
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmpLastUpdate = null
            } else {
              _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate)
            }
            // lastUpdate may be SQL NULL and is then stored as null.
            _result.lastUpdate = _tmpLastUpdate
            val _tmpIsLastUpdateDone: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLastUpdateDone)
            _tmpIsLastUpdateDone = _tmp_3 != 0
            _result.isLastUpdateDone = _tmpIsLastUpdateDone
          } else {
            // An empty table yields null rather than an error, unlike getClientsByRef.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Synchronous counterpart of getClientUserLiveData: one read on the calling thread that returns
   * null when no client user is stored.
   */
  public override fun getClientUser(): ClientUser? {
    val _sql: String = "SELECT * FROM client_user LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfDescription: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "code")
      val _cursorIndexOfSearchData: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "searchData")
      val _cursorIndexOfArrears: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "arrears")
      val _cursorIndexOfRecommendedPrices: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedPrices")
      val _cursorIndexOfSales: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sales")
      val _cursorIndexOfLastUpdate: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate")
      val _cursorIndexOfIsLastUpdateDone: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isLastUpdateDone")
      val _cursorIndexOfArrearType: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "arrearType")
      val _result: ClientUser?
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
        val _tmpCode: String?
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode)
        }
        val _tmpSearchData: String?
        if (_cursor.isNull(_cursorIndexOfSearchData)) {
          _tmpSearchData = null
        } else {
          _tmpSearchData = _cursor.getString(_cursorIndexOfSearchData)
        }
        val _tmpArrears: List<Arrears>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfArrears)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArrears)
        }
        _tmpArrears = __typeConverter.valueToArrears(_tmp!!)
        val _tmpRecommendedPrices: List<RecommendedPrice>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfRecommendedPrices)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRecommendedPrices)
        }
        _tmpRecommendedPrices = __typeConverter.valueToRecommendedPrices(_tmp_1!!)
        val _tmpSales: List<Sale>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfSales)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSales)
        }
        _tmpSales = __typeConverter.valueToSales(_tmp_2!!)
        var _tmpArrearType: Int?
        if (_cursor.isNull(_cursorIndexOfArrearType)) {
          _tmpArrearType = null
        } else {
          _tmpArrearType = _cursor.getInt(_cursorIndexOfArrearType)
        }
        _result = ClientUser(_tmpRef!!, _tmpDescription!!, _tmpCode!!, _tmpSearchData!!, _tmpArrears!!,
            _tmpRecommendedPrices!!, _tmpSales!!, _tmpArrearType)
        val _tmpLastUpdate: Long?
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmpLastUpdate = null
        } else {
          _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate)
        }
        _result.lastUpdate = _tmpLastUpdate
        val _tmpIsLastUpdateDone: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLastUpdateDone)
        _tmpIsLastUpdateDone = _tmp_3 != 0
        _result.isLastUpdateDone = _tmpIsLastUpdateDone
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
   * Runs a query built by the caller, such as a filtered or sorted SELECT on client, and maps each
   * row through the tolerant converter above.
   */
  public override fun queryClients(query: SimpleSQLiteQuery): ArrayList<Client> {
    __db.assertNotSuspendingTransaction()
    // The caller owns the query object, so unlike the fixed queries nothing is released here; only
    // the cursor is closed.
    val _cursor: Cursor = DBUtil.query(__db, query, false, null)
    try {
      val _result: ArrayList<Client> = ArrayList<Client>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Client
        // Columns are looked up again for every row because the converter works on one row at a
        // time; the query must still supply the non-null fields the Client constructor asserts.
        _item = __entityCursorConverter_comSyvivexB2bDataModelClient(_cursor)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }
}
