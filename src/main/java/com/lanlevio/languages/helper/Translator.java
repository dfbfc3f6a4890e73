/*
 * Fetches a translation of one text over HTTP on an AsyncTask background thread, and hands the
 * joined result to a listener on the UI thread. The constructor loads the shared URL template into
 * Constants, configure sets the text and language codes, and execute then runs the request.
 * parseTranslation flattens the JSON array in the response into one string. Any failure produces
 * an empty string rather than a separate error callback.
 */
package com.lanlevio.languages.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.lanlevio.languages.voicetyping.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

public class Translator extends AsyncTask<String, Void, String> {

    private String text = "";
    private String toLanguage = "";
    private String fromLanguage = "";
    private TranslateListener listener;

    public Translator(Context context, TranslateListener listener) {
        this.listener = listener;
        // Reads the template only while the shared value is empty, so the first Translator loads
        // it and later ones reuse it.
        if (Constants.translationUrlTemplate.equals("")) {
            Constants.translationUrlTemplate = FileIOUtils.readProviderData(context);
        }
    }

    private String requestTranslation() throws IOException, JSONException {
        String trans = "";
        // Markers are swapped relative to the speech template: "##" takes the target code and "**"
        // the source code, and the encoded text is appended. For example, "t?tl=##&sl=**&q=" with
        // "de", "en" and "hi there" gives "t?tl=de&sl=en&q=hi+there".
        URL url = new URL(Constants.translationUrlTemplate.replace("##", toLanguage).replace("**", fromLanguage) + URLEncoder.encode(text, "UTF-8"));
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
            BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuffer jsonString = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                jsonString.append(line);
            }
            br.close();
            trans = parseTranslation(jsonString.toString());
        } finally {
            // Also closes the response stream when reading fails.
            urlConnection.disconnect();
        }
        return trans;
    }

    /**
     * Uses the first element of the top-level array as the segment list and the first string of
     * each segment. For example, [[["Hallo"],["Welt"]]] gives "Hallo Welt". A JSON null, which
     * getString returns as the text "null", is skipped.
     */
    private String parseTranslation(String jsonString) throws JSONException {
        String trans = "";
        JSONArray jsonArray = new JSONArray(jsonString);
        JSONArray segments = jsonArray.getJSONArray(0);
        for (int i = 0; i < segments.length(); i++) {
            String val = segments.getJSONArray(i).getString(0);
            if (val != null && !val.equals("null")) {
                trans = trans + " " + val;
            }
        }
        return trans.trim();
    }

    @Override
    protected String doInBackground(String... languages) {
        String result = "";
        try {
            result = requestTranslation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread; an empty result means the request or parsing failed, or no
        // segment had text.
        listener.onTranslated(result);
    }

    static public interface TranslateListener {
        void onTranslated(String result);
    }

    public void configure(String text, String toLanguage, String fromLanguage) {
        this.text = text;
        this.toLanguage = toLanguage;
        this.fromLanguage = fromLanguage;
    }
}
