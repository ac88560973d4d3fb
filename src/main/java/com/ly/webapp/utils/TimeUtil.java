/*
 * Reads calendar values in the device's default time zone and locale.
 */
package com.ly.webapp.utils;

import java.util.Calendar;

public class TimeUtil {

    //当前年份，如 "2018"
    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }
}
