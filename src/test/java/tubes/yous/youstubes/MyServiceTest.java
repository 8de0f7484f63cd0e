/*
 * Checks under Robolectric that a started MyService posts a notification for each stored entry
 * whose time has come, and none once the service is destroyed. Each test stores entries through
 * startWith, which also creates and starts the service. It then reads what was posted through
 * posted, which polls the shadow notification manager until enough notifications arrive or the
 * time runs out.
 */
package tubes.yous.youstubes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

	private final Context context = RuntimeEnvironment.getApplication();

	// Stores each entry (name, milliseconds from now, status), then starts the service.
	private ServiceController<MyService> startWith(Object... entries) {
		long now = System.currentTimeMillis();
		// Arguments are read three at a time, and each offset is added to now so that the stored
		// time is absolute.
		SQLiteAdapter adapter = new SQLiteAdapter(context).openToWrite();
		for (int i = 0; i < entries.length; i += 3)
			adapter.insert((String) entries[i], now + (Long) entries[i + 1], (String) entries[i + 2]);
		adapter.close();
		return Robolectric.buildService(MyService.class, new Intent(context, MyService.class))
				.create().startCommand(0, 1);
	}

	// What the service has posted, as "title: text", after waiting up to the given milliseconds
	// for the given number of notifications.
	private Set<String> posted(ServiceController<MyService> service, int count, long millis)
			throws InterruptedException {
		NotificationManager manager = (NotificationManager) service.get().getSystemService(Context.NOTIFICATION_SERVICE);
		long end = System.currentTimeMillis() + millis;
		// The loop polls every 20 ms and returns early once count notifications exist, so a test
		// that expects fewer waits the full time.
		while (shadowOf(manager).size() < count && System.currentTimeMillis() < end)
			Thread.sleep(20);
		Set<String> posted = new HashSet<>();
		for (Notification n : shadowOf(manager).getAllNotifications())
			posted.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
					+ n.extras.getCharSequence(Notification.EXTRA_TEXT));
		return posted;
	}

	@Test
	public void remindsOfDueEntriesOnly() throws InterruptedException {
		// The offsets are one minute ago (-60000 ms), now (0), and one day ahead (86400000 ms).
		ServiceController<MyService> service = startWith("milk", -60000L, "buy milk",
				"bread", 0L, "bake bread", "tax", 86400000L, "pay tax");
		// Waiting for a third shows that the entry due tomorrow does not fire.
		assertEquals(Set.of("milk: buy milk", "bread: bake bread"), posted(service, 3, 1000));
		service.destroy();
	}

	@Test
	public void destroyedServiceRemindsOfNothing() throws InterruptedException {
		// The entry falls due two seconds out, so destroy runs before it fires, and the 2500 ms
		// wait outlasts its time.
		ServiceController<MyService> service = startWith("late", 2000L, "too late");
		service.destroy();
		assertEquals(Set.of(), posted(service, 1, 2500));
	}
}
