package com.mahfa.dnswitch;

/**
 *
 * Listener for day night switch buttons
 *
 */
public interface DayNightSwitchListener {
    void onSwitch(boolean isNight);
}
