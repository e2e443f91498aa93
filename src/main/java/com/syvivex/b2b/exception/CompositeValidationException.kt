/*
 * Gathers several field validation failures into one handled exception whose text joins every
 * failure's message.
 */
package com.syvivex.b2b.exception

import android.content.Context

class CompositeValidationException(list: ArrayList<ValidationException>) :
    HandledException(0) {

    val list: List<ValidationException> = list

    override fun getText(context: Context): String {
        // Each message gets a leading newline, so failures "A" and "B" give "\nA\nB", and an empty
        // list gives "".
        var text = ""
        for (exception in list) {
            text += "\n" + exception.getText(context)
        }
        return text
    }

}
