/*
 * Two vibration kinds, short and long, with no attached values.
 */
package com.syvivex.b2b.data.enums

enum class VibrationType {
    SHORT,
    LONG
}
