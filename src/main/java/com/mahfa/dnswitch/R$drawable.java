/*
 * Holds fixed integer identifiers for four drawable resources, as static constants.
 */
package com.mahfa.dnswitch;

public final class R$drawable {
    public static final int dark_background = 0x7f0800a1;
    public static final int img_clouds = 0x7f08010d;
    public static final int img_moon = 0x7f08010e;
    public static final int img_sun = 0x7f08010f;
}
