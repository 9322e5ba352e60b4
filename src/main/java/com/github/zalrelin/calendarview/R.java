package com.github.zalrelin.calendarview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int cv_dateFormatPattern = 2130969023;
        public static final int cv_dayBackground = 2130969024;
        public static final int cv_isChangeDateStatus = 2130969025;
        public static final int cv_selectDayBackground = 2130969026;
        public static final int cv_selectTextColor = 2130969027;
        public static final int cv_selectTextSize = 2130969028;
        public static final int cv_textColor = 2130969029;
        public static final int cv_textSize = 2130969030;
        public static final int wv_textColor = 2130970561;
        public static final int wv_textSize = 2130970562;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] CalendarView = new int[]{
                2130968842,
                2130968843,
                2130969023,
                2130969024,
                2130969025,
                2130969026,
                2130969027,
                2130969028,
                2130969029,
                2130969030,
                2130969037,
                2130969249,
                2130969450,
                2130969451,
                2130970221,
                2130970222,
                2130970223,
                2130970224,
                2130970237,
                2130970238,
                2130970297
        };

        public static final int[] WeekView = new int[]{
                2130970534,
                2130970537,
                2130970539,
                2130970561,
                2130970562
        };

        public static final int CalendarView_choose_color = 0;
        public static final int CalendarView_choose_type = 1;
        public static final int CalendarView_cv_dateFormatPattern = 2;
        public static final int CalendarView_cv_dayBackground = 3;
        public static final int CalendarView_cv_isChangeDateStatus = 4;
        public static final int CalendarView_cv_selectDayBackground = 5;
        public static final int CalendarView_cv_selectTextColor = 6;
        public static final int CalendarView_cv_selectTextSize = 7;
        public static final int CalendarView_cv_textColor = 8;
        public static final int CalendarView_cv_textSize = 9;
        public static final int CalendarView_day_bg = 10;
        public static final int CalendarView_holiday_color = 11;
        public static final int CalendarView_lunar_color = 12;
        public static final int CalendarView_lunar_size = 13;
        public static final int CalendarView_show_holiday = 14;
        public static final int CalendarView_show_last_next = 15;
        public static final int CalendarView_show_lunar = 16;
        public static final int CalendarView_show_term = 17;
        public static final int CalendarView_solar_color = 18;
        public static final int CalendarView_solar_size = 19;
        public static final int CalendarView_switch_choose = 20;

        public static final int WeekView_week_color = 0;
        public static final int WeekView_week_size = 1;
        public static final int WeekView_week_str = 2;
        public static final int WeekView_wv_textColor = 3;
        public static final int WeekView_wv_textSize = 4;
    }
}
