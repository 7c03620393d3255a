package tv.lansator.tvapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, not a test (the test run leaves it out): starts the API server stand-in, launches
 * the manifest's launcher activity with the app's own ApplicationClass as a phone would, runs the
 * main looper until the splash screen has its answer and prints what the screen then shows.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.startHost();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the manifest's launch intent, so this starts whichever activity the
        // manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launched: " + launcher.getName());

        // Stops at the first toast, or when the screen finishes to hand over to the next one.
        // waitUntil fails the run after 15 seconds.
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > 0 || activity.isFinishing());
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        printButtons(activity.getWindow().getDecorView());
        // This is null when nothing was started, and then the launched activity is still the one
        // in front.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("In front: " + (next != null ? next.getComponent().getClassName() : activity.getClass().getName()));
    }

    private static void printButtons(View view) {
        // isShown also needs every ancestor to be visible, so buttons in hidden layouts are not
        // printed.
        if (view instanceof Button && view.isShown()) {
            System.out.println("Button shown: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                printButtons(((ViewGroup) view).getChildAt(index));
            }
        }
    }
}
