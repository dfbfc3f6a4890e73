/*
 * Checks the saved-texts table through DBManager: insert, read back, update, delete and a refused
 * insert. Also checks that SavedAdapter shows titles and reports a text tap apart from a delete
 * tap, and that the country database finds a known language code and gives null for an unknown
 * one.
 */
package com.lanlevio.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.languages.adapter.SavedAdapter;
import com.lanlevio.languages.db.DBManager_Country;
import com.lanlevio.languages.helper.DBManager;
import com.lanlevio.languages.model.LanguageModel;
import com.lanlevio.languages.model.SavedRecord;
import com.lanlevio.languages.voicetyping.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The saved-texts store, its list adapter and the country database. */
public class StoreTest extends AppTest {

    /**
     * Returns the new row id, or -1 when the row is refused, as the partial insert at the end of
     * the first test shows.
     */
    private static long save(DBManager db, String text, String code, String locale) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        values.put("language_code", code);
        values.put("locale", locale);
        return db.insert("Saved_data", null, values);
    }

    @Test
    public void savedTextsComeBackChangeAndGo() {
        DBManager db = DBManager.getInstance(app);
        long first = save(db, "hello there", "en", "en-US");
        save(db, "hola", "es", "es-ES");
        ArrayList<SavedRecord> all = db.getAll();
        // The count of exactly two assumes the table starts empty in each test; the rows come back
        // in insertion order, with the id as a string.
        assertEquals(2, all.size());
        assertEquals("hello there", all.get(0).getTitle());
        assertEquals("en", all.get(0).code);
        assertEquals("en-US", all.get(0).locale);
        assertEquals(String.valueOf(first), all.get(0).id);

        // updateText takes an int id, so the long row id is narrowed.
        db.updateText((int) first, "hello again");
        assertEquals("hello again", ((SavedRecord) db.getAll().get(0)).getTitle());
        db.deleteById(String.valueOf(first));
        db.deleteById("999");
        // Deleting the unknown id "999" removes nothing, so only the one real delete lowers the
        // count from two to one.
        assertEquals(1, db.getAll().size());
        db.deleteAll();
        assertEquals(0, db.getAll().size());

        // A record missing a required column is refused.
        ContentValues partial = new ContentValues();
        partial.put("text", "no language");
        assertEquals(-1, db.insert("Saved_data", null, partial));
    }

    @Test
    public void savedListShowsTitlesAndTellsATapFromADelete() {
        ArrayList<SavedRecord> records = new ArrayList<>();
        records.add(new SavedRecord("first note", "en-US", "en", "1"));
        records.add(new SavedRecord("second note", "fr-FR", "fr", "2"));
        SavedAdapter adapter = new SavedAdapter(records, app);
        List<String> taps = new ArrayList<>();
        // The listener gets the row position and whether the tap was a delete.
        adapter.setItemClickListener((view, position, isDelete) -> taps.add(position + ":" + isDelete));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        new FrameLayout(app).addView(list);
        list.measure(0, 0);
        // Laying the list out at 480×800 binds both records as children 0 and 1.
        list.layout(0, 0, 480, 800);

        assertEquals("second note", ((TextView) list.getChildAt(1).findViewById(R.id.saved)).getText().toString());
        list.getChildAt(1).findViewById(R.id.saved).performClick();
        list.getChildAt(0).findViewById(R.id.mic_credit).performClick();
        // A tap on the text of row 1 gives "1:false", and a tap on mic_credit in row 0 gives
        // "0:true", so mic_credit is the delete control.
        assertEquals(List.of("1:false", "0:true"), taps);
    }

    @Test
    public void countryDatabaseFindsAKnownCodeOnly() {
        DBManager_Country countries = DBManager_Country.getInstance(app);
        // The database is opened before the lookups and closed after them.
        countries.open();
        LanguageModel japanese = countries.getLanguageByCode("ja");
        assertEquals("ja", japanese.getLanguageCode());
        assertEquals("\uD83C\uDDEF\uD83C\uDDF5", japanese.getFlag());
        assertNull(countries.getLanguageByCode("xx"));
        countries.close();
    }
}
