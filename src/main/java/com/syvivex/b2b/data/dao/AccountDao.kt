/*
 * Declares the Room queries for the user_account table, which is read as at most one row.
 * getAccount observes that row, getAccountDirectly reads it once, and clearInsert swaps in a new
 * account.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.syvivex.b2b.data.model.UserAccount

@Dao
interface AccountDao {
    @Query("SELECT * FROM user_account LIMIT 1")
    fun getAccount(): LiveData<UserAccount?>

    @Query("SELECT * FROM user_account LIMIT 1")
    fun getAccountDirectly(): UserAccount?

    @Transaction
    fun clearInsert(userAccount: UserAccount) {
        // Deleting first leaves exactly one row, and @Transaction keeps the swap atomic.
        clear()
        insert(userAccount)
    }

    @Query("DELETE FROM user_account")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userAccount: UserAccount)

    /**
     * There is no WHERE clause, so every row is updated.
     */
    @Query("UPDATE user_account SET userPurchasePriceVisible=:visible")
    fun setPurchasePriceVisible(visible: Boolean)

    @Query("UPDATE user_account SET isOnlineSearch=:isOnline")
    fun setIsOnlineSearch(isOnline: Boolean)

    @Query("UPDATE user_account SET viewIrPrice=:viewIrPrice, viewOddments=:viewOddments, deliveryToCustomer=:deliveryToCustomer, viewPurchasePrice=:viewPurchasePrice")
    fun updateAccountViews(viewIrPrice: Boolean, viewOddments: Boolean, deliveryToCustomer: Boolean, viewPurchasePrice: Boolean)
}
