/*
 * Checks LanguageActivity: it shows 16 languages, each with a display name and a flag, filters
 * them through its SearchView, and on a pick saves the locale and a flag-plus-name string to
 * preferences before finishing. buildFlagEmojis is tested on its own as a static method.
 */
package com.lanlevio.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.languages.voicetyping.LanguageActivity;
import com.lanlevio.languages.voicetyping.keyboard.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The language chooser: its list from lang.json, the search filter, the flags and a pick. */
public class LanguageTest extends AppTest {

    /**
     * The height of 4000 is enough to bind all 16 rows, so findViewHolderForAdapterPosition can
     * return position 5 without scrolling.
     */
    private static RecyclerView list(LanguageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.langaugeRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /**
     * The tv_code view holds the display name, with two spaces before the country in brackets, as
     * the assertions show.
     */
    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_code)).getText().toString();
    }

    @Test
    public void pickingALanguageSavesItAndReturns() {
        // The pick is run once with ads removed and once without, and both must end the same way.
        for (boolean removeAds : new boolean[] {false, true}) {
            prefs().putBoolean("removeads", removeAds);
            LanguageActivity activity = open(LanguageActivity.class);
            RecyclerView list = list(activity);
            assertEquals(16, list.getAdapter().getItemCount());
            assertEquals("Italian  (Italy)", row(list, 5));
            assertEquals("\uD83C\uDDEE\uD83C\uDDF9", ((TextView) list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_name)).getText().toString());

            // Picking row 5 saves "it-IT" as the locale and its flag, a space and the display name
            // as selectedCountry, then finishes.
            list.findViewHolderForAdapterPosition(5).itemView.performClick();
            idle(10);
            assertEquals("it-IT", prefs().getString("selectedLocale", null));
            assertEquals("\uD83C\uDDEE\uD83C\uDDF9 Italian  (Italy)", prefs().getString("selectedCountry", null));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void searchNarrowsTheListAndAnEmptySearchRestoresIt() {
        LanguageActivity activity = open(LanguageActivity.class);
        RecyclerView list = list(activity);
        SearchView search = activity.findViewById(R.id.languageSearchView);
        // Matching ignores case: "GERM" leaves only German.
        search.setQuery("GERM", false);
        // The list is laid out again so row 0 is bound to the filtered data.
        list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("German  (Germany)", row(list, 0));
        search.setQuery("united", false);
        assertEquals(2, list.getAdapter().getItemCount());
        // An empty query brings back all 16 rows.
        search.setQuery("", false);
        assertEquals(16, list.getAdapter().getItemCount());
        // The "cmn" language shows as Mandarin and is found under that name.
        search.setQuery("mandarin", false);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void flagsComeFromTheCountryCodeOrTheThirdPart() {
        // For "ja-JP" the flag comes from the second part; for the three-part "cmn-Hans-CN" it
        // comes from the third.
        ArrayList flags = LanguageActivity.buildFlagEmojis(new ArrayList<>(Arrays.asList("ja-JP", "cmn-Hans-CN")));
        assertEquals(Arrays.asList("\uD83C\uDDEF\uD83C\uDDF5", "\uD83C\uDDE8\uD83C\uDDF3"), flags);
    }
}
