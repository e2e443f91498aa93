/*
 * Dagger module that supplies two singletons for the data layer: the Room database, and a
 * DataEraser that wipes it together with the stored preference values. Each nested Migration class
 * raises the schema by one version with raw SQL. provideAppDatabase registers these classes so
 * Room can chain consecutive steps, for example 121 to 122 and then 122 to 123. When Room finds no
 * chain of migrations from the file's version to the current one, fallbackToDestructiveMigration
 * drops and recreates the tables instead of failing, and the local rows are lost.
 */
package com.syvivex.b2b.data

import android.content.Context

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.CatalogSchedulePrefs
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.preference.DeveloperFeatures
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.PlanFactUpdate
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.data.preference.Warehouses

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DataModule {

    /**
     * SQLite needs a non-null default when a NOT NULL column is added to a table that already has
     * rows, so existing price policies get currency 'UAH'. The new column must match what the
     * PricePolicy entity expects, or Room's schema check fails after migrating.
     */
    class Migration120To121 : Migration(120, 121) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE price_policy ADD COLUMN `currency` TEXT NOT NULL DEFAULT 'UAH'")
        }
    }

    class Migration121To122 : Migration(121, 122) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Columns, types and nullability must match the Marker entity exactly, because Room
            // compares the created table with the expected schema once the migration finishes.
            database.execSQL(
                "CREATE TABLE markers " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`idRemote` TEXT NOT NULL, " +
                        "`label` TEXT NOT NULL, " +
                        "`sortOrder` REAL NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, " +
                        "`style` TEXT NOT NULL)"
            )
            // A nullable column with DEFAULT NULL leaves existing product and reserved_product
            // rows with no markers.
            database.execSQL("ALTER TABLE product ADD COLUMN `markers` TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE reserved_product ADD COLUMN `markers` TEXT DEFAULT NULL")
        }
    }

    class Migration122To123 : Migration(122, 123) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing accounts read 0 for isOnlineSearch, because a NOT NULL column added to rows
            // that already exist needs this default.
            database.execSQL("ALTER TABLE user_account ADD COLUMN isOnlineSearch INTEGER NOT NULL DEFAULT 0")
        }
    }

    class Migration123To124 : Migration(123, 124) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // product and reserved_product gain the same column in one step, as they do for
            // markers and attributeValues, so the two tables keep matching shapes.
            database.execSQL("ALTER TABLE product ADD COLUMN `characteristicRef` TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE reserved_product ADD COLUMN `characteristicRef` TEXT DEFAULT NULL")
        }
    }

    class Migration124To125 : Migration(124, 125) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // new_plan and new_fact are created with identical columns, and proceeds and quantity
            // are stored as TEXT rather than numbers.
            database.execSQL(
                "CREATE TABLE new_plan " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`productRef` TEXT NOT NULL, " +
                        "`clientRef` TEXT NOT NULL, " +
                        "`proceeds` TEXT NOT NULL, " +
                        "`quantity` TEXT NOT NULL" +
                        ")"
            )
            database.execSQL(
                "CREATE TABLE new_fact " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`productRef` TEXT NOT NULL, " +
                        "`clientRef` TEXT NOT NULL, " +
                        "`proceeds` TEXT NOT NULL, " +
                        "`quantity` TEXT NOT NULL" +
                        ")"
            )
        }
    }

    class Migration125To126 : Migration(125, 126) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // brandRef and categoryRef are added as nullable, so rows carried over from version
            // 125 hold null in both.
            database.execSQL("ALTER TABLE new_plan ADD COLUMN `brandRef` TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE new_plan ADD COLUMN `categoryRef` TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE new_fact ADD COLUMN `brandRef` TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE new_fact ADD COLUMN `categoryRef` TEXT DEFAULT NULL")
        }
    }

    class Migration126To127 : Migration(126, 127) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every text column is NOT NULL with no default, so each insert into recipient_data
            // must supply all six values.
            database.execSQL(
                "CREATE TABLE recipient_data " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`firstName` TEXT NOT NULL, " +
                        "`lastName` TEXT NOT NULL, " +
                        "`thirdName` TEXT NOT NULL, " +
                        "`phone` TEXT NOT NULL, " +
                        "`money` TEXT NOT NULL, " +
                        "`other` TEXT NOT NULL" +
                        ")"
            )
        }
    }

    class Migration127To128 : Migration(127, 128) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // attributes is keyed by its ref text rather than an autoincrement id, so inserting a
            // ref that already exists hits the primary key. product_attributes uses an
            // autoincrement id and can hold many rows for one productRef.
            database.execSQL(
                "CREATE TABLE attributes (" +
                        "`ref` TEXT PRIMARY KEY NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`isFilter` INTEGER NOT NULL, " +
                        "`sort` INTEGER NOT NULL" +
                        ")"
            )
            database.execSQL(
                "CREATE TABLE product_attributes (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`productRef` TEXT NOT NULL, " +
                        "`attribute` TEXT NOT NULL, " +
                        "`value` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL" +
                        ")"
            )
        }
    }

    class Migration128To129 : Migration(128, 129) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE product ADD COLUMN `attributeValues` TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE reserved_product ADD COLUMN `attributeValues` TEXT DEFAULT NULL")
        }
    }

    /**
     * A singleton, so the whole app shares one Room instance on the file database.db. Building a
     * second instance on the same file would open a second set of connections to it.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(
        context: Context,
    ): AppDatabase {
        // Each addMigrations call adds to the builder's set, so the order of these calls does not
        // decide the order the steps run. Room picks the path by each migration's from and to
        // versions.
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "database.db")
            .addMigrations(Migration120To121())
            .addMigrations(Migration121To122())
            .addMigrations(Migration122To123())
            .addMigrations(Migration123To124())
            .addMigrations(Migration124To125())
            .addMigrations(Migration125To126())
            .addMigrations(Migration126To127())
            .addMigrations(Migration127To128())
            .addMigrations(Migration128To129())
            .fallbackToDestructiveMigration()
        // build opens nothing yet. Room opens the file and runs any needed migrations on first
        // access, so errors in the SQL above show up then, not here.
        return database.build()
    }

    /**
     * Argument order is the order erase runs: the database is cleared first, then each preference
     * store. Every argument must be an ErasableData to fit DataEraser's vararg.
     */
    @Singleton
    @Provides
    fun provideDataEraser(
        appDatabase: AppDatabase,
        authToken: AuthToken,
        refreshToken: RefreshToken,
        catalogUpdate: CatalogUpdate,
        planFactUpdate: PlanFactUpdate,
        exchangeRate: ExchangeRate,
        userBalance: UserBalance,
        warehouses: Warehouses,
        settings: Settings,
        developerFeatures: DeveloperFeatures,
        catalogSchedulePrefs: CatalogSchedulePrefs,
    ): DataEraser = DataEraser(
        appDatabase, authToken, refreshToken,
        catalogUpdate, planFactUpdate, exchangeRate,
        userBalance, warehouses, settings,
        developerFeatures, catalogSchedulePrefs,
    )
}
