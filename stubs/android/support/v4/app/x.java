package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

/**
 * Stand-in for the support library's NotificationCompat (short name).
 */
public class x {

    /** Builder: hands on to the framework's {@link Notification.Builder}. */
    public static class b {

        private final Notification.Builder builder;

        @SuppressWarnings("deprecation")
        public b(Context context, String channelId) {
            // The channel exists from Android 8.0 on; older systems take the builder without it.
            builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, channelId)
                    : new Notification.Builder(context);
        }

        /** setContentTitle */
        public b a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentText */
        public b b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setAutoCancel */
        public b a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** setSound */
        @SuppressWarnings("deprecation")
        public b a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** setSmallIcon */
        public b a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setContentIntent */
        public b a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** build */
        public Notification b() {
            return builder.build();
        }
    }
}
