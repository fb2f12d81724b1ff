// Stand-in for TimeSelector (org.feezu.liuli.timeselector), written for this project; not the
// library's code. A dialog with a date picker and a time picker limited to [startDate, endDate];
// OK hands the chosen time, formatted "yyyy-MM-dd HH:mm", to the ResultHandler.
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a plain AlertDialog holding the platform DatePicker and a 24-hour TimePicker. The library
 * instead draws its own scrolling wheel pickers in a custom dialog, so the look and the way a user
 * picks a time differ here.
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    /** YMDHM (default) picks date and time; YMD hides the time picker and keeps the initial time. */
    public enum MODE {
        YMD, YMDHM
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler resultHandler;
    private final Date start;
    private final Date end;
    private MODE mode = MODE.YMDHM;

    /** startDate and endDate are "yyyy-MM-dd HH:mm". */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.resultHandler = resultHandler;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        if (now.getTime().before(start)) {
            now.setTime(start);
        } else if (now.getTime().after(end)) {
            now.setTime(end);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(start.getTime());
        datePicker.setMaxDate(end.getTime());
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(now.get(Calendar.MINUTE));
        timePicker.setVisibility(mode == MODE.YMDHM ? View.VISIBLE : View.GONE);
        layout.addView(datePicker);
        layout.addView(timePicker);
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute(), 0);
                    Date time = picked.getTime();
                    if (time.before(start)) {
                        time = start;
                    } else if (time.after(end)) {
                        time = end;
                    }
                    resultHandler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(time));
                })
                .show();
    }

    private static Date parse(String date) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("expected " + FORMAT + ": " + date, e);
        }
    }
}
