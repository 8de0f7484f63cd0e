/*
 * Prints each notification the started service posts, as "title: text". The entries are written
 * and the adapter is closed before the service is built. The shadow notification manager is then
 * polled until both reminders appear.
 */
package tubes.yous.youstubes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The start: stores two entries, starts MyService in Robolectric as Android starts a service, and
 * prints the notifications it posts. Run it with: mvn -q test -Dtest=ReminderExample
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderExample {

	@Test
	public void run() throws InterruptedException {
		Context context = RuntimeEnvironment.getApplication();
		SQLiteAdapter adapter = new SQLiteAdapter(context).openToWrite();
		long now = System.currentTimeMillis();
		adapter.insert("Call Ann", now, "due now");
		adapter.insert("Water the plants", now + 1000, "due a second later");
		adapter.close();

		ServiceController<MyService> service = Robolectric.buildService(MyService.class,
				new Intent(context, MyService.class)).create().startCommand(0, 1);
		ShadowNotificationManager posted = shadowOf(
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
		// The loop waits at most 50 × 100 ms = 5 s and stops as soon as both notifications are
		// posted.
		for (int i = 0; i < 50 && posted.size() < 2; i++)
			Thread.sleep(100);
		for (Notification n : posted.getAllNotifications())
			System.out.println(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
					+ n.extras.getCharSequence(Notification.EXTRA_TEXT));
		// Ends the service's lifecycle so its timer thread does not run past the test.
		service.destroy();
	}
}
