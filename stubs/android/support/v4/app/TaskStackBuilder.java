/*
 * Wraps the framework TaskStackBuilder and passes each call to it unchanged, returning itself for
 * chaining.
 */
package android.support.v4.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the support library's TaskStackBuilder; hands on to the framework's.
 */
public class TaskStackBuilder {

    private final android.app.TaskStackBuilder builder;

    private TaskStackBuilder(android.app.TaskStackBuilder builder) {
        this.builder = builder;
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(android.app.TaskStackBuilder.create(context));
    }

    public TaskStackBuilder addParentStack(Class<?> sourceActivityClass) {
        builder.addParentStack(sourceActivityClass);
        return this;
    }

    public TaskStackBuilder addNextIntent(Intent nextIntent) {
        builder.addNextIntent(nextIntent);
        return this;
    }

    public PendingIntent getPendingIntent(int requestCode, int flags) {
        return builder.getPendingIntent(requestCode, flags);
    }
}
