// Stands in for FastBle's com.clj.fastble.utils.HexUtil (no registry serves FastBle).
package com.clj.fastble.utils;

public class HexUtil {

    /** Lowercase hex, two digits a byte, no separators: {0xAA, 0x05} gives "aa05". */
    public static String formatHexString(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
