/*
 * Unit checks for smaller pieces: the two sign-language adapters, the recognition-bar animators,
 * the compat helpers, the exception dialog helper and LanguageModel parceling. Adapters are hosted
 * in a horizontal RecyclerView built by show. The animators compute positions from the wall clock,
 * so tests move their private startTime back through reflection instead of waiting.
 */
package com.lanlevio.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Outline;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.LocaleList;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.languages.adapter.SignGifLngCustom_Adapter;
import com.lanlevio.languages.adapter.SignLngCustom_Adapter;
import com.lanlevio.languages.helper.AppExceptionHandling;
import com.lanlevio.languages.inputmethod.compat.EditorInfoCompatUtils;
import com.lanlevio.languages.inputmethod.compat.PreferenceManagerCompat;
import com.lanlevio.languages.inputmethod.compat.ViewOutlineProviderCompatUtils;
import com.lanlevio.languages.listener.DialogClickListener;
import com.lanlevio.languages.model.LanguageModel;
import com.lanlevio.languages.speechrecognitionview.RecognitionBar;
import com.lanlevio.languages.speechrecognitionview.animators.IdleAnimator;
import com.lanlevio.languages.speechrecognitionview.animators.RmsAnimator;
import com.lanlevio.languages.speechrecognitionview.animators.RotatingAnimator;
import com.lanlevio.languages.speechrecognitionview.animators.TransformAnimator;
import com.lanlevio.languages.voicetyping.AboutActivity;
import com.lanlevio.languages.voicetyping.keyboard.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sign-language adapters, recognition-bar animators, compat helpers, LanguageModel, dialog helper. */
public class PartsTest extends AppTest {

    /**
     * getDeclaredField looks only at the runtime class, so the field must be declared there and
     * not inherited.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * A 2000 by 200 horizontal list is wide enough for every row in these adapters to be laid out
     * and reachable by getChildAt.
     */
    private static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        return list;
    }

    /**
     * Reads the Glide request stored in the image view's tag; its text is checked for the asset
     * path that was loaded.
     */
    private static String loaded(View row) {
        return String.valueOf(row.findViewById(R.id.imageView).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void signAdaptersShowLettersLoadTheirAssetsAndReportTaps() throws Exception {
        Activity activity = open(AboutActivity.class);
        List<String> taps = new ArrayList<>();
        com.lanlevio.languages.listener.onSignItemListener tapped = (position, letter) -> taps.add(position + letter);
        // The letters are 'h', a space and char 0; in mode 0 the letter label is hidden, and char
        // 0 gets a fixed drawable instead of an asset.
        SignLngCustom_Adapter signs = new SignLngCustom_Adapter(new char[] {'h', ' ', 0}, "asl", 0, tapped);
        RecyclerView list = show(activity, signs);
        assertTrue(loaded(list.getChildAt(0)).contains("file:///android_asset/asl/h.webp"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_letter).getVisibility());
        assertEquals(R.drawable.mr_dlg_airplay_icon_activate,
                shadowOf(((ImageView) list.getChildAt(2).findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        // Tapping 'h' reports position and letter, "0h"; tapping the space row reports nothing and
        // shows the not-supported toast.
        list.getChildAt(0).findViewById(R.id.container).performClick();
        list.getChildAt(1).findViewById(R.id.container).performClick();
        assertEquals(List.of("0h"), taps);
        assertEquals("Sorry this sign language alphabet chart not supported ", ShadowToast.getTextOfLatestToast());

        // Mode 1 shows the letter label and loads from the bsl folder.
        list = show(activity, new SignLngCustom_Adapter(new char[] {'h'}, "bsl", 1, tapped));
        assertEquals("h", ((TextView) list.getChildAt(0).findViewById(R.id.tv_letter)).getText().toString());
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_letter).isShown());
        assertTrue(loaded(list.getChildAt(0)).contains("file:///android_asset/bsl/h.webp"));

        // The GIF adapter loads from a folder named after the language plus "_gif", with a .gif
        // file per letter, and shows the letter.
        list = show(activity, new SignGifLngCustom_Adapter(new char[] {'z'}, "asl", tapped));
        assertTrue(loaded(list.getChildAt(0)).contains("file:///android_asset/asl_gif/z.gif"));
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_letter).isShown());
        list.getChildAt(0).findViewById(R.id.container).performClick();
        assertEquals(List.of("0h", "0z"), taps);
        // Confirms the bsl GIF folder holds the same letter file.
        assertNotNull(app.getAssets().open("bsl_gif/z.gif"));
    }

    /**
     * Bars differ only in x, each 20 px right of the previous, starting at 100.
     */
    private static List<RecognitionBar> bars(int count) {
        List<RecognitionBar> bars = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            bars.add(new RecognitionBar(100 + 20 * i, 200, 10, 100, 5));
        }
        return bars;
    }

    /** The animators time themselves by the wall clock: start them that many ms in the past. */
    private static void startedAgo(Object animator, long millis) throws Exception {
        set(animator, "startTime", System.currentTimeMillis() - millis);
    }

    @Test
    public void rmsLevelsGrowTheBarsThenTheyFallBackToRest() throws Exception {
        // Level 1 after 200 ms grows both bars to 20 high; 600 ms later with no new level they are
        // back at their rest height of 10.
        List<RecognitionBar> bars = bars(2);
        RmsAnimator animator = new RmsAnimator(bars);
        animator.start();
        animator.setRms(1f);
        Thread.sleep(200);
        animator.update();
        assertEquals(20, bars.get(0).getHeight());
        assertEquals(20, (int) bars.get(1).getRect().height());
        Thread.sleep(600);
        animator.update();
        assertEquals(10, bars.get(0).getHeight());

        // Level 8 grows the bar into the range 70 to 100.
        animator.setRms(8f);
        Thread.sleep(200);
        animator.update();
        assertTrue(bars.get(0).getHeight() >= 70 && bars.get(0).getHeight() <= 100);
        // A quieter level does not cut a taller bar short to its own height (20): the bar only
        // goes on shrinking by the clock, which has moved a few ms since it stopped growing.
        animator.setRms(1f);
        animator.update();
        assertTrue(bars.get(0).getHeight() > 20);
    }

    @Test
    public void idleBarsBobAThirdOfACycleApart() throws Exception {
        // After 375 ms bar 0 is at y 300, the top of its swing of 100 around 200; bars 1 and 2 sit
        // 120 and 240 degrees further on, at 210 and 330 degrees.
        List<RecognitionBar> bars = bars(3);
        IdleAnimator animator = new IdleAnimator(bars, 100);
        animator.start();
        startedAgo(animator, 375);
        animator.update();
        assertEquals(300, bars.get(0).getY(), 1);
        assertEquals(200 + Math.sin(Math.toRadians(210)) * 100, bars.get(1).getY(), 2);
        assertEquals(200 + Math.sin(Math.toRadians(330)) * 100, bars.get(2).getY(), 2);
        // Once stopped, update no longer moves the bars: with elapsed time reset to zero, bar 0
        // stays at 300.
        animator.stop();
        startedAgo(animator, 0);
        animator.update();
        assertEquals(300, bars.get(0).getY(), 1);
    }

    @Test
    public void transformMovesFiveBarsOntoACircleAndSaysWhenDone() throws Exception {
        List<RecognitionBar> bars = bars(5);
        // Centre (200, 200) and radius 50; after 150 ms bar 0 has moved from x 100 to about 150
        // and the listener has not fired.
        TransformAnimator animator = new TransformAnimator(bars, 200, 200, 50);
        boolean[] finished = {false};
        animator.setListener(() -> finished[0] = true);
        animator.start();
        startedAgo(animator, 150);
        animator.update();
        assertEquals(150, bars.get(0).getX(), 2);
        assertTrue(!finished[0]);
        // At 400 ms the move is done: bar 0 is at the top of the circle, (200, 150), bar 1 is 72
        // degrees (360 / 5) further round, and the listener has fired.
        startedAgo(animator, 400);
        animator.update();
        assertEquals(200, bars.get(0).getX());
        assertEquals(150, bars.get(0).getY());
        assertEquals(200 + (int) (50 * Math.sin(Math.toRadians(72))), bars.get(1).getX());
        assertTrue(finished[0]);
    }

    @Test
    public void rotationTurnsTheFirstBarAroundTheCenter() throws Exception {
        List<RecognitionBar> bars = new ArrayList<>();
        // One bar 50 px above the centre; after 500 ms it is 50 px below it, turned half a circle.
        bars.add(new RecognitionBar(200, 150, 10, 100, 5));
        RotatingAnimator animator = new RotatingAnimator(bars, 200, 200);
        animator.start();
        startedAgo(animator, 500);
        animator.update();
        assertEquals(200, bars.get(0).getX(), 2);
        assertEquals(250, bars.get(0).getY(), 1);
    }

    @Test
    public void compatHelpersGiveTheirDocumentedResults() {
        // A known action code maps to its name, and an unknown one such as 9 gives
        // "actionUnknown(9)".
        assertEquals("actionDone", EditorInfoCompatUtils.actionName(0x10000006));
        assertEquals("actionUnknown(9)", EditorInfoCompatUtils.actionName(9));
        EditorInfo info = new EditorInfo();
        // With no hint locales the result is null; otherwise it is the first locale in the list.
        assertNull(EditorInfoCompatUtils.getHintLocale(info));
        info.hintLocales = new LocaleList(Locale.GERMANY, Locale.FRANCE);
        assertEquals(Locale.GERMANY, EditorInfoCompatUtils.getHintLocale(info));

        // The compat default prefs keep their own store: the value 1 is read back there but not
        // from the platform's default shared preferences.
        PreferenceManagerCompat.getDefaultPrefs(app).edit().putInt("k", 1).commit();
        assertEquals(1, PreferenceManagerCompat.getDefaultPrefs(app).getInt("k", 0));
        assertEquals(0, android.preference.PreferenceManager.getDefaultSharedPreferences(app).getInt("k", 0));

        View view = new View(app);
        view.layout(0, 0, 300, 400);
        // A visible top inset of 120 on a 300 by 400 view clips the view's outline to start at y
        // 120.
        ViewOutlineProviderCompatUtils.InsetsUpdater updater = ViewOutlineProviderCompatUtils.createUpdater(view);
        InputMethodService.Insets insets = new InputMethodService.Insets();
        insets.visibleTopInsets = 120;
        updater.applyInsets(insets);
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        Rect rect = new Rect();
        outline.getRect(rect);
        assertEquals(new Rect(0, 120, 300, 400), rect);
    }

    @Test
    public void dialogButtonsReachTheirListener() throws Exception {
        List<String> clicks = new ArrayList<>();
        AppExceptionHandling handling = new AppExceptionHandling(open(AboutActivity.class), new DialogClickListener() {
            public void onDialogConfirm() { clicks.add("confirm"); }
            public void onDialogCancel() { clicks.add("cancel"); }
            public void onDialogDismiss() { clicks.add("dismiss"); }
        }, true);
        // The private builder is read through reflection and shown directly, so the buttons can be
        // clicked.
        Field builder = AppExceptionHandling.class.getDeclaredField("builder");
        builder.setAccessible(true);
        AlertDialog dialog = ((AlertDialog.Builder) builder.get(handling)).show();
        // Positive maps to confirm and negative to cancel, and the list ends up holding exactly
        // those two in that order.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertEquals(Arrays.asList("confirm", "cancel"), clicks);
    }

    @Test
    public void languageModelSurvivesAParcelWithItsLocale() {
        LanguageModel model = new LanguageModel(3, "pt", "BR", "\uD83C\uDDE7\uD83C\uDDF7", "Portuguese", true);
        // buildLocale must run first so the Locale written to the parcel is pt_BR.
        model.buildLocale();
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LanguageModel copy = LanguageModel.CREATOR.createFromParcel(parcel);
        assertEquals("pt", copy.getLanguageCode());
        assertEquals("\uD83C\uDDE7\uD83C\uDDF7", copy.getFlag());
        // The copy is written again to check the parcel layout: an int, four strings of which the
        // second is the country and the fourth the name, then the Locale as a serializable.
        Parcel again = Parcel.obtain();
        copy.writeToParcel(again, 0);
        again.setDataPosition(0);
        again.readInt();
        again.readString();
        assertEquals("BR", again.readString());
        again.readString();
        assertEquals("Portuguese", again.readString());
        assertEquals(new java.util.Locale("pt", "BR"), again.readSerializable());
    }
}
