/*
 * Runs under Robolectric to check that every generated resource constant resolves to its own name
 * and that each layout inflates. It also checks that the package's launch intent opens
 * MainActivity. That activity must show its title and banner view, and its options menu must offer
 * the Settings item.
 */
package lorviren.bootanimation.bootanimationchange;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so a null receiver reads them.
                int id = field.getInt(null);
                // For the field activity_main in R.layout the expected name is the package name
                // followed by ":layout/activity_main".
                assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                        app.getResources().getResourceName(id));
                // Inflating with a null parent fails the test if any layout cannot be built.
                if (type == R.layout.class) LayoutInflater.from(app).inflate(id, null);
            }
        }
    }

    @Test
    public void launchShowsMainScreenAndMenu() {
        // A null result here, meaning no launcher activity, would make the next line throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume before it is returned.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("Boot Animation Change", activity.getTitle());
        assertNotNull(activity.findViewById(R.id.startAppBanner1));
        // An in-memory menu lets onCreateOptionsMenu be called directly and its items looked up.
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
    }
}
