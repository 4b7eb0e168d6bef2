package lib.core.app.base.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Times of the XMLTV guide.
 */
public class TimeUtils {

    /**
     * An XMLTV time such as "20240101120000 +0000" in milliseconds, or 0 when it can't be read.
     */
    public static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
