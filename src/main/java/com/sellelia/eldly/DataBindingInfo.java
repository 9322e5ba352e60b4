/*
 * Declares a public class that has no fields or methods.
 */
package com.sellelia.eldly;

public class DataBindingInfo {
}
