package app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The time of day ("HH:mm") the given hours after time, past midnight into the next day; null
     * when time is null or no such time.
     */
    public static String addToTime(String time, int hours) {
        if (time == null) return null;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        format.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(time));
            calendar.add(Calendar.HOUR_OF_DAY, hours);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /** date, read in inFormat, written in outFormat; date itself when it is not in inFormat. */
    public static String formatDate(String date, String inFormat, String outFormat) {
        Date parsed = parseDate(date, inFormat);
        return parsed == null ? date : new SimpleDateFormat(outFormat, Locale.US).format(parsed);
    }

    /** date read in format; null when it is not in that format. */
    public static Date parseDate(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
