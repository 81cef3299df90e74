package android.support.v4.app;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the support library's TaskStackBuilder (short name); hands on to the framework's.
 */
public class af {

    private final TaskStackBuilder builder;

    private af(TaskStackBuilder builder) {
        this.builder = builder;
    }

    /** create */
    public static af a(Context context) {
        return new af(TaskStackBuilder.create(context));
    }

    /** addParentStack */
    public af a(Class<?> sourceActivityClass) {
        builder.addParentStack(sourceActivityClass);
        return this;
    }

    /** addNextIntent */
    public af a(Intent nextIntent) {
        builder.addNextIntent(nextIntent);
        return this;
    }

    /** getPendingIntent */
    public PendingIntent a(int requestCode, int flags) {
        return builder.getPendingIntent(requestCode, flags);
    }
}
