/*
 * Checks the keyboard flow: buying it from EnableKeyboardActivity with a BillingClient whose paid
 * answer tests can switch, the three setup steps of ActivityEnableKeyboard driven by secure
 * settings and the input method manager, and picking a theme in ThemesActivity. A purchase goes
 * from a button tap through a confirm dialog to an asynchronous billing result, so buyNow taps
 * both and then idles. The paid answer is static, so it is reset after every test.
 */
package com.lanlevio.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.lanlevio.languages.voicetyping.ActivityEnableKeyboard;
import com.lanlevio.languages.voicetyping.EnableKeyboardActivity;
import com.lanlevio.languages.voicetyping.ThemesActivity;
import com.lanlevio.languages.voicetyping.keyboard.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The keyboard's purchase, its setup screen and its themes. */
public class KeyboardTest extends AppTest {

    /**
     * Runs after each test so a paid answer set by one test cannot make a later purchase succeed.
     */
    @After
    public void unpaid() {
        BillingClient.answerPaidForTest(false);
    }

    /**
     * Taps the enable button, confirms the dialog with its positive button, then idles so the
     * billing result is delivered; it needs a network, since offline no dialog appears.
     */
    private EnableKeyboardActivity buyNow() {
        EnableKeyboardActivity screen = open(EnableKeyboardActivity.class);
        screen.findViewById(R.id.enableKeyboardBtn).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        return screen;
    }

    @Test
    public void purchaseEndsCancelledUnlessPaid() {
        EnableKeyboardActivity screen = buyNow();
        // Unpaid: nothing is saved, the screen stays open and no activity is started.
        assertFalse(prefs().getBoolean("keyboard_purchased", false));
        assertFalse(screen.isFinishing());
        assertEquals(null, started(screen));

        // With a paid answer the same steps save the flag, show the success toast, start setup and
        // finish the screen.
        BillingClient.answerPaidForTest(true);
        screen = buyNow();
        assertTrue(prefs().getBoolean("keyboard_purchased", false));
        assertEquals(app.getString(R.string.purchased_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityEnableKeyboard.class.getName(), startedClass(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void purchaseOfflineOnlyTellsTheUser() {
        // A null active network makes the screen treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EnableKeyboardActivity screen = open(EnableKeyboardActivity.class);
        screen.findViewById(R.id.enableKeyboardBtn).performClick();
        assertEquals(app.getString(R.string.no_internet_msg), ShadowToast.getTextOfLatestToast());
        // The offline check runs before the confirm dialog, so only the toast is shown and no
        // dialog exists.
        assertEquals(null, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void setupShowsTheStepOfTheKeyboardsState() {
        // A profile where no default input method is set yet.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, null);
        // State 1: only the first step is shown, with the disabled message, and tapping it opens
        // the system input method settings.
        ActivityEnableKeyboard setup = open(ActivityEnableKeyboard.class);
        assertEquals(1, setup.keyboardState);
        assertTrue(setup.findViewById(R.id.activity_enable_keyboard_lyt_first).isShown());
        assertFalse(setup.findViewById(R.id.activity_enable_keyboard_lyt_content).isShown());
        assertEquals(app.getString(R.string.enable_keyboard_message_disabled), text(setup, R.id.activity_enable_keyboard_lyt_one_info));
        setup.findViewById(R.id.activity_enable_keyboard_lyt_first).performClick();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", started(setup).getAction());

        InputMethodManager methods = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // An enabled input method in the app's own package moves a freshly opened screen to state
        // 2.
        shadowOf(methods).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), "com.lanlevio.languages.voicetyping.LatinIME", "Voice Typing", null)));
        setup = open(ActivityEnableKeyboard.class);
        assertEquals(2, setup.keyboardState);
        assertTrue(setup.findViewById(R.id.activity_enable_keyboard_lyt_second).isShown());
        assertEquals(app.getString(R.string.choose_keyboard_message), text(setup, R.id.activity_enable_keyboard_lyt_one_info));
        // Tapping the second step sets state 3 on the spot, before any default input method is
        // chosen.
        setup.findViewById(R.id.activity_enable_keyboard_lyt_second).performClick();
        assertEquals(3, setup.keyboardState);

        // The default input method value is package name, slash, service class; with the keyboard
        // set as default a new screen opens straight in state 3.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.lanlevio.languages.voicetyping.keyboard/com.lanlevio.languages.voicetyping.LatinIME");
        setup = open(ActivityEnableKeyboard.class);
        assertEquals(3, setup.keyboardState);
        assertTrue(setup.findViewById(R.id.activity_enable_keyboard_lyt_content).isShown());
        assertFalse(setup.findViewById(R.id.activity_enable_keyboard_lyt_second).isShown());
        assertEquals(app.getString(R.string.enable_keyboard_message_enabled), text(setup, R.id.activity_enable_keyboard_lyt_one_info));
        // In state 3 the button leads on to ThemesActivity.
        setup.findViewById(R.id.activity_enable_keyboard_btn_please).performClick();
        assertEquals(ThemesActivity.class.getName(), startedClass(setup));
    }

    @Test
    public void aThemeTapSavesItAndMovesTheHighlight() {
        ThemesActivity themes = open(ThemesActivity.class);
        RecyclerView list = themesList(themes);
        // Four themes; with nothing saved, row 0 ("Ocean") is the selected one at full alpha and
        // other rows are dimmed to 0.09.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Ocean", text(list.getChildAt(0), R.id.item_theme_tv_selected));
        assertEquals(1.0f, list.getChildAt(0).findViewById(R.id.item_theme_icon).getAlpha(), 0);
        assertEquals(0.09f, list.getChildAt(2).findViewById(R.id.item_theme_icon).getAlpha(), 0.001);

        // The tap goes to the row's v_divider view; selecting row 2 dims row 0 and brightens row
        // 2.
        list.getChildAt(2).findViewById(R.id.v_divider).performClick();
        // The list is measured and laid out again so the rebound rows show the new alpha values.
        list = themesList(themes);
        assertEquals(1.0f, list.getChildAt(2).findViewById(R.id.item_theme_icon).getAlpha(), 0);
        assertEquals(0.09f, list.getChildAt(0).findViewById(R.id.item_theme_icon).getAlpha(), 0.001);

        // A fresh ThemesActivity still highlights row 2, so the pick must be saved rather than
        // held only in the adapter.
        list = themesList(open(ThemesActivity.class));
        assertEquals(1.0f, list.getChildAt(2).findViewById(R.id.item_theme_icon).getAlpha(), 0);

        // The logo view works as a back button and finishes the screen.
        themes.findViewById(R.id.activity_themes_m_lyt_no_data_logo).performClick();
        assertTrue(themes.isFinishing());
    }

    /**
     * A RecyclerView creates no child views until it is laid out, so the exact 480 by 2000 size
     * gives getChildAt real rows to return.
     */
    private static RecyclerView themesList(ThemesActivity themes) {
        RecyclerView list = themes.findViewById(R.id.activity_themes_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Reads a TextView's text from an activity; the view must be a TextView or the cast fails.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as above, but searches inside a single row view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
