package com.example.untils;

/**
 * String checks.
 */
public class StringUtils {
    /**
     * True when the text is null, empty or only whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
