/*
 * User roles keyed by numeric roleId, with a lenient lookup that never fails.
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep

import timber.log.Timber

@Keep
enum class UserRole(val roleId: Int) {
    SUPER_ADMIN(1),
    ADMIN(2),
    MANAGER(3),
    CLIENT(4),
    REGION_DIRECTOR(5);

    companion object {
        /**
         * An unknown id such as 7 does not throw. It falls back to CLIENT and logs an
         * IllegalArgumentException through Timber.
         */
        fun fromServerValue(roleId: Int): UserRole {
            return UserRole.values().find { it.roleId == roleId }
                    ?: UserRole.CLIENT.also {
                        Timber.e(IllegalArgumentException("Role id type not supported: $roleId, return default $it"))
                    }
        }
    }
}
