package com.mahfa.dnswitch;

/**
 *
 * Listener for switch theme animation changes
 *
 */
public interface DayNightSwitchAnimListener {

    /**
     * Called when switch theme animation starts
     */
    void onAnimStart();

    /**
     * Called when switch animation value change
     */
    void onAnimValueChanged();

    /**
     * Called when switch theme animation end
     */
    void onAnimEnd();
}
