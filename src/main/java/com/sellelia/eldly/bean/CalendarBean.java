package com.sellelia.eldly.bean;

/**
 * One day cell of the training calendar: the date and its weekday label.
 */
public class CalendarBean {
    private String date;
    private String week;

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }
}
