/*
 * Room data access for plan and fact figures. Rows from plan, fact and fact_today are filtered by
 * optional references and a date pattern through one shared SQL builder, and the matching
 * @RawQuery method runs the result. clearInsert replaces the plan, fact and rate tables with a new
 * PlanFact snapshot in one transaction, while fact_today is trimmed separately. The distinct
 * client and manager refs found in plan fit the refs parameter of getClients and getManagers.
 */
package com.syvivex.b2b.data.dao

import android.database.sqlite.SQLiteFullException
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.syvivex.b2b.data.PlanFactParameters
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.Fact
import com.syvivex.b2b.data.model.FactToday
import com.syvivex.b2b.data.model.FunctionalAttribute
import com.syvivex.b2b.data.model.Staff
import com.syvivex.b2b.data.model.Plan
import com.syvivex.b2b.data.model.PlanFact
import com.syvivex.b2b.data.model.PlanFactRate
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.extensions.and
import timber.log.Timber

@Dao
interface PlanFactDao {

    /**
     * Each non-null field of params becomes one condition on tableName with a ? placeholder, so
     * filter values stay out of the SQL text. Only tableName is written into the string, and the
     * three search wrappers pass it as a fixed literal. Example: with only clientRef set and
     * tableName fact, the result is SELECT * FROM fact WHERE fact.clientRef = ?, with that ref as
     * its single argument.
     */
    private fun buildQuery(params: PlanFactParameters, tableName: String): SimpleSQLiteQuery {
        val builder = StringBuilder()
        // Filter values are bound as query arguments, in the same order as their placeholders
        val args = ArrayList<Any>()

        params.productGroupRef?.let { br ->
            builder.and {
                builder.append("$tableName.productGroupRef = ?")
                args.add(br)
            }
        }

        params.functionalAttributeRef?.let { sb ->
            builder.and {
                builder.append("$tableName.functionalAttributeRef = ?")
                args.add(sb)
            }
        }

        params.departmentRef?.let { dep ->
            builder.and {
                builder.append("$tableName.departmentRef = ?")
                args.add(dep)
            }
        }

        params.managerRef?.let { dep ->
            builder.and {
                builder.append("$tableName.managerRef = ?")
                args.add(dep)
            }
        }

        params.clientRef?.let { client ->
            builder.and {
                builder.append("$tableName.clientRef = ?")
                args.add(client)
            }
        }

        params.date?.let { date ->
            builder.and {
                // LIKE lets the caller pass a pattern with % or _ wildcards. A value without
                // wildcards must match the whole stored string.
                builder.append("$tableName.date LIKE ?")
                args.add(date)
            }
        }

        val filter =
            buildString {
                // With no filters set, the builder is empty and so is the filter, and the query
                // returns every row of the table with no arguments.
                if (builder.isNotEmpty()) append("WHERE $builder") else append(builder.toString())
            }

        val query = "SELECT * FROM $tableName $filter"
        Timber.d("${query}query Plan Fact: ")
        return SimpleSQLiteQuery(query, args.toTypedArray())
    }

    @Query("DELETE FROM plan")
    fun clearPlan()

    @Query("DELETE FROM fact")
    fun clearFact()

    @Query("DELETE FROM fact_today")
    fun clearFactToday()

    /**
     * The comparison is strict, so rows whose timestamp equals lastValidTimestamp are kept.
     */
    @Query("DELETE FROM fact_today WHERE timestamp < :lastValidTimestamp")
    fun clearOldFactToday(lastValidTimestamp: Long)

    @Query("DELETE FROM plan_fact_rates")
    fun clearPlanFactRates()

    /**
     * REPLACE removes any stored row with a conflicting key before inserting, so repeated loads
     * overwrite rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlans(items: List<Plan>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFacts(items: List<Fact>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFactsToday(items: ArrayList<FactToday>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlanFactRates(items: List<PlanFactRate>)

    /**
     * Runs in one Room transaction: if any insert throws, the three clears roll back and the
     * previous data stays. fact_today is not touched here.
     */
    @Transaction
    fun clearInsert(items: PlanFact) {
        clearPlan()
        clearFact()
        clearPlanFactRates()
        try {
            insertPlans(items.plans)
            insertFacts(items.facts)
            insertPlanFactRates(items.rates)
        } catch (e: SQLiteFullException) {
            throw SQLiteFullException()
        }
    }

    @RawQuery
    fun searchFact(supportSQLiteQuery: SupportSQLiteQuery): ArrayList<Fact>

    @RawQuery
    fun searchFactToday(supportSQLiteQuery: SupportSQLiteQuery): ArrayList<FactToday>

    @RawQuery
    fun searchPlan(supportSQLiteQuery: SupportSQLiteQuery): ArrayList<Plan>

    fun searchFact(planFactParameters: PlanFactParameters): ArrayList<Fact> {
        return searchFact(buildQuery(planFactParameters, "fact"))
    }

    fun searchFactToday(planFactParameters: PlanFactParameters): ArrayList<FactToday> {
        return searchFactToday(buildQuery(planFactParameters, "fact_today"))
    }

    fun searchPlan(planFactParameters: PlanFactParameters): ArrayList<Plan> {
        return searchPlan(buildQuery(planFactParameters, "plan"))
    }

    /**
     * A null date makes LIKE evaluate to NULL, so no rows are returned.
     */
    @Query("SELECT * FROM plan_fact_rates WHERE date LIKE :date")
    fun getPlanFactRates(date: String?): ArrayList<PlanFactRate>

    @Query("SELECT * FROM functional_attributes")
    fun getFunctionalAttributes(): ArrayList<FunctionalAttribute>

    @Query("SELECT COUNT(*) FROM functional_attributes")
    fun getFunctionalAttributesCount(): Int

    @Query("SELECT * FROM product_group")
    fun getProductGroups(): ArrayList<ProductGroup>

    /**
     * Room expands refs into one placeholder per element, and the rows come back sorted by
     * description in ascending order.
     */
    @Query("SELECT * FROM client WHERE ref IN (:refs) ORDER BY client.description ASC")
    fun getClients(refs: List<String?>?): ArrayList<Client>

    /**
     * DISTINCT keeps each client ref once and folds all null refs into a single null entry.
     */
    @Query("SELECT DISTINCT plan.clientRef FROM plan")
    fun getClientRefsFromPlans(): ArrayList<String?>

    @Query("SELECT * FROM staffs WHERE ref IN (:refs) ORDER BY staffs.description ASC")
    fun getManagers(refs: List<String?>?): ArrayList<Staff>

    @Query("SELECT DISTINCT plan.managerRef FROM plan")
    fun getManagerRefsFromPlans(): ArrayList<String?>

    fun selectPlanDates() : ArrayList<String>?

}
