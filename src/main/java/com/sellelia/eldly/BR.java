/*
 * Holds integer constants 0 to 2 for the names _all, view and vm.
 */
package com.sellelia.eldly;

public class BR {
    public static final int _all = 0;
    public static final int view = 1;
    public static final int vm = 2;
}
