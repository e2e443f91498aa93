/*
 * Room entity for the user_account table that holds a user's profile, price-visibility and
 * ordering flags, role and region. The last four flags have defaults, so a caller may leave them
 * out. The role checks are worked out from role on each call rather than stored.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.syvivex.b2b.data.enums.UserRole

@Entity(tableName = "user_account")
@Keep
class UserAccount(
    @PrimaryKey val id: Long,
    val name: String,
    val surname: String,
    val email: String,
    val patronymic: String?,
    val phone: String?,
    val viewOddments: Boolean,
    val viewPurchasePrice: Boolean,
    val viewIrPrice: Boolean,
    val viewBnPrice: Boolean,
    val deliveryToCustomer: Boolean,
    val allowNoOddmentsPurchase: Boolean,
    val role: UserRole,
    val regionId: Long,
    val regionRef:String,
    val regionName: String?,
    val regionRetailPriceRef: String,
    var userPurchasePriceVisible: Boolean = true,
    var allowOrder: Boolean = true,
    var allowReturnOrder: Boolean = true,
    var isOnlineSearch: Boolean = false
) {
    /**
     * Admits SUPER_ADMIN, ADMIN, MANAGER and REGION_DIRECTOR, and any other role gives false.
     */
    val hasManagerPermissions: Boolean
        get() = role == UserRole.SUPER_ADMIN
                || role == UserRole.ADMIN
                || role == UserRole.MANAGER
                || role == UserRole.REGION_DIRECTOR

    /**
     * Same as hasManagerPermissions except that MANAGER is left out, so a MANAGER gets true there
     * but false here.
     */
    fun isLikeRegionDirector(): Boolean {
        return role == UserRole.SUPER_ADMIN
                || role == UserRole.ADMIN
                || role == UserRole.REGION_DIRECTOR
    }

    /**
     * Returns true only when regionRef exactly equals this one fixed reference string.
     */
    fun isSantehportalUser(): Boolean {
        return  regionRef == "a707852c-de1e-11e6-81de-00155db18281"
    }
}
