/*
 * Holds plan and fact rows keyed by productRef and clientRef. Each set is replaced wholesale
 * through its clearInsert transaction. Queries look rows up by product alone, by product and
 * client, or return the full table.
 */
package com.syvivex.b2b.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.syvivex.b2b.data.model.NewFact
import com.syvivex.b2b.data.model.NewPlan

@Dao
interface NewPlanFactDao {

    /**
     * insertPlans uses Room's default ABORT strategy, so a duplicate key throws and rolls back the
     * clear too, leaving the old plans in place.
     */
    @Transaction
    fun clearInsertPlans(plans: List<NewPlan>) {
        clearPlans()
        insertPlans(plans)
    }

    /**
     * Same rule as clearInsertPlans: a duplicate key aborts and restores the previous facts.
     */
    @Transaction
    fun clearInsertFacts(facts: List<NewFact>) {
        clearFacts()
        insertFacts(facts)
    }

    @Insert
    fun insertPlans(plans: List<NewPlan>)

    @Query("DELETE FROM new_plan")
    fun clearPlans()

    @Insert
    fun insertFacts(facts: List<NewFact>)

    @Query("DELETE FROM new_fact")
    fun clearFacts()

    @Query("SELECT * FROM new_plan WHERE productRef=:productRef")
    fun getPlanForProduct(productRef: String): ArrayList<NewPlan>

    /**
     * Overload that narrows the product lookup to one client.
     */
    @Query("SELECT * FROM new_plan WHERE productRef=:productRef AND clientRef=:clientRef")
    fun getPlanForProduct(productRef: String, clientRef: String): ArrayList<NewPlan>

    @Query("SELECT * FROM new_plan")
    fun getPlans(): ArrayList<NewPlan>

    @Query("SELECT * FROM new_fact WHERE productRef=:productRef")
    fun getFactForProduct(productRef: String): ArrayList<NewFact>

    /**
     * Overload that narrows the fact lookup to one client.
     */
    @Query("SELECT * FROM new_fact WHERE productRef=:productRef AND clientRef=:clientRef")
    fun getFactForProduct(productRef: String, clientRef: String): ArrayList<NewFact>

    @Query("SELECT * FROM new_fact")
    fun getFacts(): ArrayList<NewFact>

}
