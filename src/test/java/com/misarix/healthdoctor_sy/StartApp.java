package com.misarix.healthdoctor_sy;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does (README): the backend stand-in on 127.0.0.1 with HttpHelper
 * pointed at it, then the launcher activity of the manifest; prints what the screen shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("backend at " + server.host());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==\n" + screen());
    }
}
