package com.norratia.truthordare.utils;

public class StringUtils {

    /**
     * Gives null for null or blank text, so callers can take null as no input.
     */
    public static String subNulls(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }
}
