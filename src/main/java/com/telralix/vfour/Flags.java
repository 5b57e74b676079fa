/*
 * Holds one public boxed Boolean flag, fixed at TRUE.
 */
package com.telralix.vfour;

public final class Flags {

    public static final Boolean enabled = Boolean.TRUE;
}
