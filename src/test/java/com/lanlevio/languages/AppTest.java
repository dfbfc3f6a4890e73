package com.lanlevio.languages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.lanlevio.languages.helper.LifecycleHandler;
import com.lanlevio.languages.sharedPreference.SharedPref;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each test on a fresh app: the app's singletons are static, so they are cleared first. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void freshApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The singletons are cleared before any test code can touch them, so getInstance builds
        // new ones on this test's application.
        SharedPref.instance = null;
        setStatic(LifecycleHandler.class, "resumed", 0);
        setStatic(com.lanlevio.languages.helper.DBManager.class, "instance", null);
        setStatic(com.lanlevio.languages.db.DBManager_Country.class, "instance", null);
        // As on a device, some keyboard is the default input method.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
    }

    /**
     * Writes a private static field through reflection, so a renamed field fails here with
     * NoSuchFieldException.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected SharedPref prefs() {
        return SharedPref.getInstance(app);
    }

    protected static void idle(long millis) {
        // Only the looper clock advances; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so it counts as resumed.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        // Each call takes the intent off the queue, so a second call returns the one started
        // before it.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String startedClass(Activity activity) {
        Intent intent = started(activity);
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Reads a field, declared in the object's class or one of its superclasses. */
    protected static Object field(Object target, String name) throws Exception {
        // The search starts at the object's own class, so a subclass field hides a superclass
        // field of the same name.
        for (Class<?> type = target.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
    }
}
