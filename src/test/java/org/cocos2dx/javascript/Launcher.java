/*
 * Plays the host and the game scripts. It sets ANDROID_ID from a system property, starts
 * AppActivity and waits a second for the preload. Each line of the calls file then becomes a
 * static call whose result is printed, followed by three seconds of idling and any new toast.
 * Last, the activity is walked through pause, resume, pause and destroy.
 */
package org.cocos2dx.javascript;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The start: Robolectric is the Android host, and this class plays the host's and the game
 * scripts' part. Run it with
 * mvn -q test -Dtest=Launcher -DdeviceId=ID -Dcalls=FILE
 * where each line of FILE is one bridge call: {@code <class> <static method> [string arguments...]}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        // Sends every Log call, the stubs' included, to standard output.
        ShadowLog.stream = System.out;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, System.getProperty("deviceId"));
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        int toasts = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String[] words = line.trim().split("\\s+");
            // Blank lines and lines with only a class name are skipped. Trimming keeps indented
            // lines from giving an empty first word.
            if (words.length < 2) {
                continue;
            }
            // Arguments are always strings. The first public method with that name and argument
            // count is taken, so overloads that differ only in type are not told apart, and no
            // match throws NoSuchElementException.
            Object[] args = Arrays.copyOfRange(words, 2, words.length, Object[].class);
            Method method = Arrays.stream(Class.forName(words[0]).getMethods())
                    .filter(m -> m.getName().equals(words[1]) && m.getParameterCount() == args.length)
                    .findFirst().orElseThrow();
            System.out.println("> " + line + " -> " + method.invoke(null, args));
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // Only the latest toast is printed, so when one call raises several, the earlier ones
            // are counted but not shown.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        app.pause().resume().pause().stop().destroy();
    }
}
