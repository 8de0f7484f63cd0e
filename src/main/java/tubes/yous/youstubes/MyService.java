/*
 * Logs its creation and destruction, builds a new Reminder bound to itself on every start request,
 * and cancels its Timer field when the system destroys it.
 */
package tubes.yous.youstubes;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;

public class MyService extends Service {

	private static final String TAG = "MyService";
	private Handler mHandler = new Handler();
	private Context context;
	public String hhd;
	private String hh;

	AlertDialog.Builder AlertDialog1;
	public String hhhh;

	CharSequence contentText;
	Notification notification;
	NotificationManager mNotificationManager;
	CharSequence contentTitle;
	PendingIntent contentIntent;

	MediaPlayer player;

	public boolean tester = true;

	Timer timer = new Timer();

	int HELLO_ID = 1;

	private AudioManager audioManager = null;

	public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only through start
        // requests.
        return null;
    }

    public void onCreate() {
        Log.d(TAG, "onCreate");
    }

    public void onStart(@SuppressWarnings("deprecation") Intent intent,int startid){
        // Each start call makes a separate Reminder that no field keeps, so repeated starts create
        // several.
        new Reminder(this);
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Once cancelled, this Timer rejects any further scheduling.
        timer.cancel();
    }


}
