/*
 * Opens the app's Room database under Robolectric and checks four things: its schema version, an
 * upgrade from version 132, what erase empties, and a raw query through the Nova Poshta DAO. Each
 * test builds its own database with openAppDatabase and closes it. The open helper, erase and the
 * DAO calls run inside onWorker.
 */
package com.syvivex.b2b.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvivex.b2b.data.enums.NovaPoshtaDepartmentType
import com.syvivex.b2b.data.model.NovaPoshtaDepartment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** Room refuses the main thread, as the app's builder leaves it; the tests query on a worker. */
fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

/**
 * Because of the destructive fallback, a missing migration would wipe the file instead of failing.
 * The migration test catches this by checking that a row survives.
 */
fun openAppDatabase(): AppDatabase = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "database.db")
    .fallbackToDestructiveMigration().build()

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {

    @Test
    fun opensAtVersion133AndMigratesA132FileKeepingItsRows() {
        val path = RuntimeEnvironment.getApplication().getDatabasePath("database.db").path
        openAppDatabase().run {
            // A new file is created at the current version, 133.
            assertEquals(133, onWorker { openHelper.writableDatabase.version })
            close()
        }
        // a version-132 file: price_policy without clientOnly, one region row that a destructive rebuild would lose
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).run {
            execSQL("ALTER TABLE price_policy DROP COLUMN clientOnly")
            execSQL("INSERT INTO region (ref, name) VALUES ('r1', 'Kyiv')")
            // Setting the version to 132 makes the next open run Room's upgrade path on this file.
            version = 132
            close()
        }
        openAppDatabase().run {
            // Opening the database writable is what starts the upgrade.
            val db = onWorker { openHelper.writableDatabase }
            assertEquals(133, db.version)
            // A destructive rebuild would leave region empty and make moveToFirst return false.
            db.query("SELECT ref FROM region").use { assertEquals(true, it.moveToFirst()); assertEquals("r1", it.getString(0)) }
            close()
        }
    }

    @Test
    fun eraseEmptiesRecipientsSearchesMarkersAndTodaysFacts() = openAppDatabase().run {
        val db = onWorker { openHelper.writableDatabase }
        // The inserts are positional, so they depend on each table's current column order and
        // count.
        db.execSQL("INSERT INTO recipient_data VALUES (1, 'Ivan', 'Petrenko', 'Ivanovych', '+380671234567', '100', '')")
        db.execSQL("INSERT INTO user_search VALUES (1, 'glue', 2, 0)")
        db.execSQL("INSERT INTO markers VALUES (1, 'm1', 'New', 1.0, 'new', '', '{}')")
        db.execSQL("INSERT INTO fact_today VALUES (0, 1, 'g1', 'fa1', 'd1', 'm1', 'c1', '2024-05', 'USD', 1, 1, 1)")
        // erase runs on the worker, like every other access to the database in these tests.
        onWorker { erase() }
        listOf("recipient_data", "user_search", "markers", "fact_today").forEach { table ->
            db.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); assertEquals(table, 0, it.getInt(0)) }
        }
        close()
    }

    @Test
    fun departmentsAreReadFromAQueryThatLeavesOutTheWarehouseType() = openAppDatabase().run {
        val dao = novaPoshtaDao()
        val rows = onWorker {
            dao.insertDepartments(arrayListOf(NovaPoshtaDepartment("d1", "c1", "No. 1", 1, NovaPoshtaDepartmentType.MAIL_DEPARTMENT, 30.0, 1.0, "no. 1")))
            // The projection leaves out the department type column. The assertion checks that the
            // DAO still maps rows from this narrower select.
            dao.queryDepartments(SimpleSQLiteQuery("SELECT ref, cityRef, description, searchIndex FROM np_department WHERE cityRef=?", arrayOf<Any>("c1")))
        }
        assertEquals(listOf("No. 1"), rows.map { it.description })
        close()
    }
}
