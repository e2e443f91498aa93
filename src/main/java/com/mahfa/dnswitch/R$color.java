/*
 * Holds fixed integer identifiers for two color resources, as constants.
 */
package com.mahfa.dnswitch;

public final class R$color {
    public static final int colorAccent = 0x7f0600e2;
    public static final int switch_light = 0x7f0604f3;
}
