/*
 * Room DAO for the cached address reference data (areas, cities, streets, departments), each in
 * its own table. Rows come in through bulk inserts that replace existing keys, and cleanInsert
 * wraps a full wipe and reload in one transaction. Reads are either single rows by ref or raw SQL
 * that the caller builds and passes in. areaCount reports how many area rows the cache holds.
 */
package com.syvivex.b2b.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvivex.b2b.data.model.NovaPoshtaArea
import com.syvivex.b2b.data.model.NovaPoshtaCity
import com.syvivex.b2b.data.model.NovaPoshtaDepartment
import com.syvivex.b2b.data.model.NovaPoshtaStreet
import java.util.ArrayList

@Dao
abstract class NovaPoshtaDao {
    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing, so inserting
     * the same batch twice leaves one copy of each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAreas(areas: ArrayList<NovaPoshtaArea>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCities(cities: ArrayList<NovaPoshtaCity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertStreets(streets: ArrayList<NovaPoshtaStreet>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDepartments(areas: ArrayList<NovaPoshtaDepartment>)

    /**
     * Returns 0 when the table is empty, which lets a caller tell whether the area cache has been
     * filled.
     */
    @Query("SELECT COUNT(*) FROM np_area")
    abstract fun areaCount(): Int

    /**
     * The caller supplies the whole SQL text and its arguments. The selected columns must map onto
     * NovaPoshtaArea fields, because rows are read as that entity.
     */
    @RawQuery(observedEntities = [NovaPoshtaArea::class])
    abstract fun queryAreas(query: SimpleSQLiteQuery): ArrayList<NovaPoshtaArea>

    @RawQuery(observedEntities = [NovaPoshtaCity::class])
    abstract fun queryCities(query: SimpleSQLiteQuery): ArrayList<NovaPoshtaCity>

    @RawQuery(observedEntities = [NovaPoshtaStreet::class])
    abstract fun queryStreets(query: SimpleSQLiteQuery): ArrayList<NovaPoshtaStreet>

    @RawQuery(observedEntities = [NovaPoshtaDepartment::class])
    abstract fun queryDepartments(query: SimpleSQLiteQuery): ArrayList<NovaPoshtaDepartment>

    /**
     * All four deletes and inserts run in one transaction, so a failure rolls back to the old data
     * rather than leaving some tables empty.
     */
    @Transaction
    open fun cleanInsert(areas: ArrayList<NovaPoshtaArea>, cities: ArrayList<NovaPoshtaCity>, streets: ArrayList<NovaPoshtaStreet>, departments: ArrayList<NovaPoshtaDepartment>) {

        cleanAreas()
        cleanCities()
        cleanStreets()
        cleanDepartments()

        insertAreas(areas)
        // Each list is cleared right after its insert, so the caller's lists are always empty once
        // this returns.
        areas.clear()

        insertCities(cities)
        cities.clear()

        insertStreets(streets)
        streets.clear()

        insertDepartments(departments)
        departments.clear()
    }

    @Query("DELETE FROM np_area")
    abstract fun cleanAreas()

    @Query("DELETE FROM np_city")
    abstract fun cleanCities()

    @Query("DELETE FROM np_department")
    abstract fun cleanDepartments()

    @Query("DELETE FROM np_street")
    abstract fun cleanStreets()

    /**
     * Returns null when no row has the given ref; the other three lookups work the same way.
     */
    @Query("SELECT * FROM np_area WHERE ref=:ref")
    abstract fun getAreaByRef(ref: String): NovaPoshtaArea?

    @Query("SELECT * FROM np_city WHERE ref=:ref")
    abstract fun getCityByRef(ref: String): NovaPoshtaCity?

    @Query("SELECT * FROM np_street WHERE ref=:ref")
    abstract fun getStreetByRef(ref: String): NovaPoshtaStreet?

    @Query("SELECT * FROM np_department WHERE ref=:ref")
    abstract fun getDepartmentByRef(ref: String): NovaPoshtaDepartment?
}
