/*
 * True when some element equals value, null matching null; a null array throws
 * NullPointerException.
 */
package com.ixdevel.mwsdk.utils;

public class Arrays {
    public static <T> boolean contain(T[] array, T value) {
        return java.util.Arrays.asList(array).contains(value);
    }
}
