/*
 * Schedules one notification for each stored entry on the service's timer. The constructor reads
 * every row once and copies out its id, name and status. It then schedules a task for the row's
 * stored time. Each task later calls remind, which builds the notification and posts it under the
 * row's id, using the manager the constructor stored on the service.
 */
package tubes.yous.youstubes;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;

import java.util.Date;
import java.util.TimerTask;

/**
 * Reminds of every entry stored in MY_TABLE: at its time (Content2), it posts a notification with
 * its name (Content1) as title and its status (Content3) as text.
 */
public class Reminder {

	private static final String CHANNEL_ID = "reminders";

	private MyService service;

	public Reminder(Context context) {
		// The context must be a MyService, or this cast throws ClassCastException.
		service = (MyService) context;
		service.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		service.mNotificationManager.createNotificationChannel(
				new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));

		SQLiteAdapter adapter = new SQLiteAdapter(context);
		adapter.openToRead();
		Cursor cursor = adapter.queueAll();
		while (cursor.moveToNext()) {
			// Values are copied into locals now because the cursor is closed before any task runs.
			final int id = cursor.getInt(0);
			final String name = cursor.getString(1);
			final String status = cursor.getString(3);
			// The service's timer: onDestroy cancels it, so nothing fires after that. A time
			// already past runs at once.
			service.timer.schedule(new TimerTask() {
				public void run() {
					remind(id, name, status);
				}
			}, new Date(cursor.getLong(2)));
		}
		cursor.close();
		adapter.close();
	}

	// Runs on the timer's one thread, so the service's fields are set by one task at a time.
	private void remind(int id, String name, String status) {
		service.contentTitle = name;
		service.contentText = status;
		service.notification = new Notification.Builder(service, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle(service.contentTitle)
				.setContentText(service.contentText)
				.build();
		// The row id is also the notification id, so each entry gets its own notification, and a
		// second post with the same id replaces the first.
		service.mNotificationManager.notify(id, service.notification);
	}
}
