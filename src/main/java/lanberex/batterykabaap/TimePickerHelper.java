/*
 * Wraps a TimePickerDialog in 12-hour mode that opens at the given hour and minute and forwards
 * the chosen time to the callback field.
 */
package lanberex.batterykabaap;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

public class TimePickerHelper {
	TimePickerDialog dialog;
	TimeSetCallback callback;

	public interface TimeSetCallback {
		void onTimeChosen(int hourOfDay, int minute);
	}

	public TimePickerHelper(Context context, int hour, int minute) {
		dialog = new TimePickerDialog(context,
				new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						// callback is read when the time is set, not at construction, so it must
						// be assigned before the user confirms, or this throws
						// NullPointerException.
						callback.onTimeChosen(hourOfDay, minute);
					}
				}, hour, minute, false);
	}

	public void setDialogTitle(String title) {
		dialog.setTitle(title);
	}
}
