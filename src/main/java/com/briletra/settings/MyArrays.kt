/*
 * Holds fixed time and date pattern strings in two arrays.
 */
package com.briletra.settings

object MyArrays {

    /**
     * Indices 0 and 1 use a 12-hour clock with an AM/PM marker, and 2 and 3 use a 24-hour clock.
     */
    val timeFormats = arrayOf(
        "hh:mm a",//normal
        "hh:mm:ss a",//normal
        "HH:mm",//24
        "HH:mm:ss",//24
    )

    val dateFormats = arrayOf(
        "MMM, dd yyyy",
        "MM/dd/yyyy",
        "dd/MM/yyyy",
        "dd/MM/yy",
        "yyyy/MM/dd",
        "yy/MM/dd",
        "MM/dd/yy",
        "d/M/yyy",
        "ddMMyyyy",
        "ddMMyy",
        "EEE, d MMM yyyy",
        "d MMM yyyy, EEE",
        "yyyy.MM.dd G",
    )

}
