/*
 * Drives the app's start screens under Robolectric. The splash is checked twice: once waiting for
 * an interstitial and a Next tap, and once with the remove-ads preference set, where it goes on
 * unaided. Further tests cover the app-open ad on reaching the foreground, the main screen's
 * speech, clear, language-list and drawer actions, and the push screen that opens a link. The
 * tests rely on AppTest helpers to open activities, advance the clock, set preferences and read
 * the intents an activity started.
 */
package com.lanlevio.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.google.android.material.navigation.NavigationView;
import com.lanlevio.languages.voicetyping.AboutActivity;
import com.lanlevio.languages.voicetyping.ActivityEnableKeyboard;
import com.lanlevio.languages.voicetyping.EnableKeyboardActivity;
import com.lanlevio.languages.voicetyping.LanguageActivity;
import com.lanlevio.languages.voicetyping.MainActivity;
import com.lanlevio.languages.voicetyping.PushNotification;
import com.lanlevio.languages.voicetyping.SettingsActivity;
import com.lanlevio.languages.voicetyping.SplashActivity;
import com.lanlevio.languages.voicetyping.keyboard.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start: the application, the splash, the main screen and the push-link screen. */
public class StartTest extends AppTest {

    @Test
    public void splashWaitsForNextThenOpensMainWithTheAlarmId() throws InterruptedException {
        // alarm_id 7 is checked again on the intent the splash finally starts, proving the extra
        // is passed through.
        Intent intent = new Intent(app, SplashActivity.class).putExtra("alarm_id", 7);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).create().start();
        SplashActivity splash = controller.get();
        View next = splash.findViewById(R.id.nextButton_txtv);
        // Before resume the splash shows only its loading layout, with Next hidden.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loading_layout).getVisibility());
        controller.resume().visible();
        // Real time passes here, not looper time, so work on other threads can finish before the
        // clock is advanced.
        Thread.sleep(300);
        // The interstitial has loaded, so the first timed check (2 s) ends the wait.
        idle(2500);
        assertTrue(next.isShown());
        assertFalse(splash.findViewById(R.id.loading_layout).isShown());
        assertTrue(((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress() > 0);
        // Although the wait has ended, nothing has started yet: the splash still waits for the
        // Next tap.
        assertNull(started(splash));

        next.performClick();
        Intent main = started(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(7, main.getIntExtra("alarm_id", 0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashGoesStraightOnWithRemoveAds() {
        // With remove-ads set, the splash starts the main screen by itself within 6.5 s, with no
        // tap.
        prefs().putBoolean("removeads", true);
        SplashActivity splash = open(SplashActivity.class);
        idle(6500);
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appOpenAdLoadsWhenTheAppComesToTheForeground() throws Exception {
        // A device installs the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lanlevio.languages.voicetyping.keyboard.androidx-startup");
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        // The manager is a private field of the application, so it and isAdAvailable are reached
        // by reflection.
        Object manager = field(app, "appOpenManager");
        assertTrue((Boolean) manager.getClass().getMethod("isAdAvailable").invoke(manager));
        // The process lifecycle reaches STARTED only because the startup provider was installed
        // above.
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED));
        main.pause().stop();
        // ProcessLifecycleOwner reports the stop after a short delay, so the clock is moved past
        // it; no assertion follows, so the test also fails if going to the background throws.
        idle(1000);
    }

    @Test
    public void speakPutsTheRecognizedTextIntoTheField() {
        // The stored locale is passed unchanged as the recognizer's EXTRA_LANGUAGE, as the
        // assertion below checks.
        prefs().putString("selectedLocale", "fr-FR");
        MainActivity main = open(MainActivity.class);
        EditText field = main.findViewById(R.id.inputeView);
        main.findViewById(R.id.speakBtn).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals("fr-FR", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        shadowOf(main).receiveResult(request, Activity.RESULT_OK, recognized("bonjour tout le monde"));
        assertEquals("bonjour tout le monde", field.getText().toString());

        // An empty result list leaves the earlier text in place rather than clearing the field.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, recognized());
        assertEquals("bonjour tout le monde", field.getText().toString());
    }

    @Test
    public void clearEmptiesTheField() {
        MainActivity main = open(MainActivity.class);
        EditText field = main.findViewById(R.id.inputeView);
        field.setText("some words");
        main.findViewById(R.id.clearBtn).performClick();
        assertEquals("", field.getText().toString());
    }

    @Test
    public void languageChosenInTheListShowsOnReturn() {
        // The controller is kept so the main screen can be paused and resumed around the language
        // screen, as a device would do.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.selectLanguageLinear).performClick();
        Intent intent = started(main);
        assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());
        controller.pause();

        // The language screen is built from the very intent the main screen started.
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = languages.findViewById(R.id.langaugeRecyclerView);
        list.measure(0, 0);
        // Laying the list out at 480×2000 creates its view holders; without it the holder for
        // position 2, the third entry, would be null.
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(100);
        assertTrue(languages.isFinishing());

        controller.resume();
        // The main screen shows the choice on resume: the flag characters, the name, two spaces
        // and the region in parentheses.
        assertEquals("\uD83C\uDDEA\uD83C\uDDF8 Spanish  (Spain)", ((TextView) main.findViewById(R.id.languageTextView)).getText().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = open(MainActivity.class);
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        assertEquals("1.0", ((TextView) main.findViewById(R.id.mVersionName_txtv)).getText().toString());
        drawer.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(), startedClass(main));
        drawer.getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertEquals(AboutActivity.class.getName(), startedClass(main));
        // With keyboard_purchased unset the keyboard item opens EnableKeyboardActivity; once it is
        // true the same item opens ActivityEnableKeyboard. The preference is read at each tap, so
        // no restart is needed.
        drawer.getMenu().performIdentifierAction(R.id.nav_keyboard, 0);
        assertEquals(EnableKeyboardActivity.class.getName(), startedClass(main));
        prefs().putBoolean("keyboard_purchased", true);
        drawer.getMenu().performIdentifierAction(R.id.nav_keyboard, 0);
        assertEquals(ActivityEnableKeyboard.class.getName(), startedClass(main));
    }

    @Test
    public void pushNotificationOpensItsLink() {
        Intent intent = new Intent(app, PushNotification.class).putExtra("LINK", "https://example.org/news");
        PushNotification push = Robolectric.buildActivity(PushNotification.class, intent).setup().get();
        // The push screen turns its LINK extra into an ACTION_VIEW intent whose data is that URI.
        Intent view = started(push);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/news"), view.getData());
    }

    /**
     * Called with no texts, this gives an empty list rather than none, which is the case the
     * speech test checks. The list is copied into an ArrayList because the extra needs one.
     */
    private static Intent recognized(String... texts) {
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(texts)));
    }
}
