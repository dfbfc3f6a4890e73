/*
 * Tests the translator against a small HTTP server on the loopback address, and tests the speech
 * helper against Robolectric's text-to-speech and media-player shadows. translate() fills the
 * shared URL template, runs a Translator and polls until its callback fires. Each speech test
 * takes the process-wide helper through helper(), which clears its locale and starts it again on
 * this test's app. The remote-speech test swaps the helper's private URL template by reflection so
 * that playback asks the media-player shadow for a registered source.
 */
package com.lanlevio.languages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.lanlevio.languages.helper.TextToSpeechHelper;
import com.lanlevio.languages.helper.Translator;
import com.lanlevio.languages.voicetyping.Constants;
import com.lanlevio.languages.voicetyping.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Translator against a translation server on this machine, and the speech helper. */
public class SpeechTest extends AppTest {

    /**
     * Returns the callback's value, or null if none arrives within the polling bound. The template
     * is a static field, so every caller sets it again rather than relying on an earlier test.
     */
    private static String translate(String template, String text) throws Exception {
        Constants.translationUrlTemplate = template;
        // A one-element array, because the lambda may only capture an effectively final local.
        String[] result = {null};
        Translator translator = new Translator(RuntimeEnvironment.getApplication(), value -> result[0] = value);
        // With the template used below, "de" fills ## and "en" fills **, so the request becomes
        // tl=de&sl=en&q=… and the server echoes them back in that order.
        translator.configure(text, "de", "en");
        translator.execute();
        // 500 passes of 10 ms bound the wait at about five seconds. Idling the main looper on each
        // pass runs any task posted to it, so a result delivered through the main thread is seen.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return result[0];
    }

    /** The server answers each segment of the reply form: target, a null segment, source and text. */
    @Test
    public void translationReachesTheServerAndItsReplyIsJoined() throws Exception {
        // Port 0 lets the system pick a free port on loopback only, and backlog 0 takes the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        List<String> queries = new ArrayList<>();
        // Parses the raw query by position: "tl=de" minus three characters gives "de", "sl=en"
        // gives "en", and "q=" minus two gives the text. Splitting on & is sound only because an &
        // inside the text arrives encoded as %26.
        server.createContext("/translate", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            queries.add(query);
            String[] parts = query.split("&");
            // Decoding turns "good+day+%26+more" back into "good day & more".
            String text = URLDecoder.decode(parts[2].substring(2), "UTF-8");
            // For the test's call the reply is [["de"],[null],["en:good day & more"]]. The
            // expected "de en:good day & more" pins that the first item of each segment is joined
            // with a space and the null segment adds nothing.
            byte[] reply = ("[[[\"" + parts[0].substring(3) + "\"],[null],[\"" + parts[1].substring(3) + ":" + text + "\"]]]")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which can differ from the string's character
            // count.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            String template = "http://127.0.0.1:" + server.getAddress().getPort() + "/translate?tl=##&sl=**&q=";
            assertEquals("de en:good day & more", translate(template, "good day & more"));
            // A single recorded query proves exactly one request was made, with the space sent as
            // + and the & as %26.
            assertEquals(List.of("tl=de&sl=en&q=good+day+%26+more"), queries);
        } finally {
            // Stopping in finally, with no delay, frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void anUnreachableServerGivesAnEmptyTranslation() throws Exception {
        // An empty string, not null, shows that a failed connection still reaches the callback
        // rather than letting translate() time out.
        assertEquals("", translate("http://127.0.0.1:1/translate?q=", "hello"));
    }

    @Test
    public void speechInASupportedLanguageReachesTheEngine() throws Exception {
        Activity activity = open(MainActivity.class);
        // The shadow engine reports only registered locales as available; the offline and remote
        // tests use an unregistered "xx"/"YY" locale to reach the other path.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
        TextToSpeechHelper speech = helper();
        speech.setCallbacks(activity, null);
        speech.applyLocaleVoice(Locale.FRANCE, false, false);
        speech.speak("bonjour");
        assertEquals("bonjour", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        speech.release();
    }

    @Test
    public void unsupportedLanguageOfflineReportsAnError() throws Exception {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<String> errors = new ArrayList<>();
        TextToSpeechHelper speech = helper();
        speech.setCallbacks(open(MainActivity.class), new TextToSpeechHelper.iTextToSpeechHelper() {
            public void onSpeechStart(String id) { }
            public void onSpeechError(String id) { errors.add("error"); }
            public void onSpeechDone(String id) { }
        });
        speech.setLanguage(new Locale("xx", "YY"));
        speech.speak("hello");
        // One error callback, the toast, and nothing spoken on the engine together mark the
        // unsupported, offline case.
        assertEquals(List.of("error"), errors);
        assertEquals("Internet Connection Required", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    /** A language the engine lacks streams from the template: the latest request alone plays, and stop ends one still preparing. */
    @Test
    public void remoteSpeechPlaysOnlyTheLatestAndStopEndsItWhilePreparing() throws Exception {
        List<String> events = new ArrayList<>();
        TextToSpeechHelper speech = helper();
        speech.setCallbacks(open(MainActivity.class), new TextToSpeechHelper.iTextToSpeechHelper() {
            public void onSpeechStart(String id) { events.add("start"); }
            public void onSpeechError(String id) { events.add("error"); }
            public void onSpeechDone(String id) { events.add("done"); }
        });
        // ttsUrlTemplate is private, so reflection replaces it; here ** takes the language and ##
        // the text, giving the source registered below for "xx" and "hello".
        java.lang.reflect.Field template = TextToSpeechHelper.class.getDeclaredField("ttsUrlTemplate");
        template.setAccessible(true);
        template.set(speech, "http://localhost/tts?tl=**&q=##");
        // MediaInfo(1000, 100) gives the source a 1000 ms duration and a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost/tts?tl=xx&q=hello"), new ShadowMediaPlayer.MediaInfo(1000, 100));
        speech.setLanguage(new Locale("xx", "YY"));
        speech.speak("hello");
        speech.speak("hello");
        // 200 ms passes the 100 ms preparation but not the 1000 ms playback, so a single "start"
        // and no "done" show the earlier of the two requests was dropped.
        idle(200);
        assertEquals(List.of("start"), events);

        speech.speak("hello");
        speech.stop();
        // 2000 ms outlasts both preparation and playback, yet no start, done or error is added:
        // the stopped request never plays, and the one still playing reports no completion.
        idle(2000);
        assertEquals(List.of("start"), events);
    }

    /** The helper is a process-wide singleton: start it afresh on this test's app. */
    private TextToSpeechHelper helper() throws Exception {
        TextToSpeechHelper speech = TextToSpeechHelper.getInstance();
        java.lang.reflect.Field locale = TextToSpeechHelper.class.getDeclaredField("locale");
        locale.setAccessible(true);
        // The helper is a singleton, so clearing its private locale keeps an earlier test's
        // language from carrying into this one.
        locale.set(speech, null);
        speech.init(app);
        idle(10);
        return speech;
    }
}
