package com.zaldaro.switchdn;

/**
 *
 * Listener for day night switch buttons
 *
 */
public interface DayNightSwitchListener {
}
