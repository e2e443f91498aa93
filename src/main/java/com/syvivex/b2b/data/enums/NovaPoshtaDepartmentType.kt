/*
 * Department types, each with a numeric index and a fixed ref string.
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep

@Keep
enum class NovaPoshtaDepartmentType(val index: Int, val ref: String) {
    /**
     * Index values run from 0 to 4 in declaration order, equal to each ordinal.
     */
    PARCEL_SHOP(0, "6f8c7162-4b72-4b0a-88e5-906948c6a92f"),
    MAIL_DEPARTMENT(1, "841339c7-591a-42e2-8233-7a0a00f0ed6f"),
    PRIVAT_BANK_POSHTOMAT(2, "95dc212d-479c-4ffb-a8ab-8c1b9073d0bc"),
    CARGO_DEPARTMENT(3, "9a68df70-0267-42a8-bb5c-37f427e36ee4"),
    POSTHOMAT(4, "f9316480-5f2d-425d-bc2c-ac7cd29decf0");

    companion object
}
