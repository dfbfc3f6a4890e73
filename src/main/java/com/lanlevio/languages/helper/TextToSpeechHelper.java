/*
 * Wraps the platform TextToSpeech engine in a single shared instance, and falls back to streaming
 * remote audio through MediaPlayer when the current locale is not supported locally. init or
 * initTts must run first to create the engine. Its asynchronous onInit marks the helper ready and
 * installs the utterance listener. setLanguage records the locale and whether the engine supports
 * it, and speak uses that flag to choose between the local engine and a URL built from a template
 * loaded at init. Both paths report start, error and done to the one callback registered through
 * setCallbacks, and engine events are posted to that activity's UI thread.
 */
package com.lanlevio.languages.helper;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.util.Log;
import android.widget.Toast;

import com.lanlevio.languages.voicetyping.Constants;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class TextToSpeechHelper {

    /**
     * Created when the class loads, so every getInstance call returns this same object, and the
     * locale, callback and engine set by one caller are seen by all callers.
     */
    private static final TextToSpeechHelper instance = new TextToSpeechHelper();
    /**
     * Stays false until an engine's onInit reports SUCCESS, and is set back to false when an
     * onInit reports failure.
     */
    private boolean ready = false;
    private TextToSpeech tts;
    private Context context;
    private iTextToSpeechHelper callback;
    private MediaPlayer mediaPlayer;
    private Activity activity;
    /**
     * Written by stop on the caller's thread and read or cleared in engine callbacks on another
     * thread, so volatile keeps each side's write visible to the other.
     */
    private volatile boolean interrupted = false;
    /**
     * Null until setLanguage runs while an engine exists; speak's remote path passes its language
     * code into the URL template.
     */
    private Locale locale;
    public Voice maleVoice1;
    public Voice maleVoice2;
    public Voice femaleVoice1;
    public Voice femaleVoice2;
    /**
     * Loaded in init, or in the first initTts when init has not run, and filled in by buildTtsUrl.
     */
    private String ttsUrlTemplate;
    /**
     * True only when the engine's last setLanguage result was neither LANG_MISSING_DATA nor
     * LANG_NOT_SUPPORTED; until then speak takes the remote path.
     */
    private boolean languageSupported = false;

    private TextToSpeechHelper() {
    }

    /**
     * Builds four fixed US English Voice descriptors, of high quality and low latency, with a
     * network requirement set. They are applied only when the locale
     * equals Locale.US.
     */
    private void initVoices() {
        // Both male voices are built with this same set as their feature set; the female voices
        // get their own set below.
        Set<String> entryMaleLocations = new HashSet<>();
        entryMaleLocations.add("male");
        maleVoice1 = new Voice("en-us-x-sfg#male_1-local", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, entryMaleLocations);
        maleVoice2 = new Voice("en-us-x-sfg#male_2-local", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, entryMaleLocations);

        Set<String> entryFemaleLocations = new HashSet<>();
        entryFemaleLocations.add("female");
        femaleVoice1 = new Voice("en-us-x-sfg#female_1-local", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, entryFemaleLocations);
        femaleVoice2 = new Voice("en-us-x-sfg#female_2-local", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, entryFemaleLocations);
    }

    /**
     * Each call releases the previous MediaPlayer, creates a new one and replaces the field. Any
     * setup failure, including a null URL template, is reported as onSpeechError with an empty id.
     */
    private void playRemoteAudio(final String msg, final String lang) {
        try {
            // Frees the player left by an earlier call, so the field holds at most one player that
            // this method created.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            String url = buildTtsUrl(msg, lang);
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; onPrepared below reports the start and begins playback
            // when the stream is ready.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        if (TextToSpeechHelper.this.callback != null) {
                            // Remote playback has no utterance id, so this path always reports an
                            // empty string, and these calls are not posted through runOnUiThread
                            // as engine events are.
                            TextToSpeechHelper.this.callback.onSpeechStart("");
                        }
                        TextToSpeechHelper.this.mediaPlayer.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (TextToSpeechHelper.this.callback != null) {
                        TextToSpeechHelper.this.callback.onSpeechError("");
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener and onSpeechDone is not reported after an error.
                    return true;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Stops and frees the native player once playback ends, before reporting done.
                    TextToSpeechHelper.this.mediaPlayer.stop();
                    TextToSpeechHelper.this.mediaPlayer.release();
                    if (TextToSpeechHelper.this.callback != null) {
                        TextToSpeechHelper.this.callback.onSpeechDone("");
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onSpeechError("");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            if (this.callback != null) {
                this.callback.onSpeechError("");
            }
        }
    }

    /**
     * Returns the shared instance; it cannot speak until init or initTts has created an engine.
     */
    public static TextToSpeechHelper getInstance() {
        return instance;
    }

    private String buildTtsUrl(String msg, String lang) throws UnsupportedEncodingException {
        return ttsUrlTemplate.replace("**", lang).replace("##", URLEncoder.encode(msg, "UTF-8"));
    }

    /**
     * Installed only after a successful onInit. The engine calls these methods off the UI thread,
     * so each event is posted to the registered activity, and events are dropped while callback or
     * activity is null.
     */
    private void setUtteranceListener() {
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

            @Override
            public void onDone(final String utteranceId) {
                if (callback != null && activity != null) {
                    // Suppresses the done report for an utterance that stop cut short. The flag is
                    // cleared afterwards whether or not anything was delivered, so the next
                    // utterance reports normally.
                    if (!interrupted) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSpeechDone(utteranceId);
                            }
                        });
                    }
                }
                interrupted = false;
            }

            @Override
            public void onError(final String utteranceId) {
                // Errors are delivered even after stop, unlike onDone.
                if (callback != null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSpeechError(utteranceId);
                        }
                    });
                }
            }

            @Override
            public void onStart(final String utteranceId) {
                // Cleared on the engine thread, before this utterance's onDone can arrive, so a
                // stop() from an earlier utterance cannot suppress this one's completion.
                interrupted = false;
                if (callback != null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSpeechStart(utteranceId);
                        }
                    });
                }
            }
        });
    }

    /**
     * QUEUE_FLUSH drops whatever is speaking or queued, so the new text starts at once. Every
     * utterance uses the same fixed id, so callbacks cannot tell utterances apart by id.
     */
    private void speakLocal(String msg) {
        if (tts != null) {
            tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
        }
    }


    /**
     * Keeps the application context rather than the caller's, because the shared instance outlives
     * any one screen. It passes no listener, so readiness here is visible only through isReady,
     * and any exception from creating the engine is shown as a toast.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        initVoices();
        ttsUrlTemplate = FileIOUtils.readOProviderData(this.context);
        try {
            initTts(context, null);
        } catch (Exception e) {
            Toast.makeText(this.context, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When init has not run, adopts the given context unchanged and does the same voice and
     * template setup. Each call assigns a new engine, and onInit later reports the outcome through
     * ttsListener when one is given.
     */
    public void initTts(Context context, final iTtsListener ttsListener) {
        if (this.context == null) {
            this.context = context;
            initVoices();
            ttsUrlTemplate = FileIOUtils.readOProviderData(this.context);
        }
        tts = new TextToSpeech(this.context, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (tts != null) {
                    if (status == TextToSpeech.SUCCESS) {
                        ready = true;
                        setUtteranceListener();
                        if (ttsListener != null) {
                            ttsListener.onInitSuccess();
                        }
                    } else {
                        ready = false;
                        if (ttsListener != null) {
                            ttsListener.onInitFailure();
                        }
                    }
                }
            }
        }, "com.google.android.tts");
    }


    /**
     * True once an engine's onInit has reported SUCCESS and no later onInit has reported failure.
     */
    public boolean isReady() {
        return this.ready;
    }


    /**
     * Has effect only when the locale recorded by setLanguage is exactly Locale.US; for any other
     * locale, such as en_GB, the call is ignored. Only femaleVoice2 and maleVoice2 are ever
     * applied.
     */
    public void useFemaleVoice() {
        if (tts != null && this.locale != null && this.locale.equals(Locale.US)) {
            tts.setVoice(femaleVoice2);
        }
    }

    public void useMaleVoice() {
        if (tts != null && this.locale != null && this.locale.equals(Locale.US)) {
            tts.setVoice(maleVoice2);
        }
    }

    /**
     * Calls the engine only when the locale differs from the recorded one, so repeating a locale
     * keeps the earlier support result. For example, French returning LANG_NOT_SUPPORTED sets the
     * flag false and sends later speech to remote audio. With no engine, the locale is not
     * recorded.
     */
    public void setLanguage(Locale locale) {
        if (tts != null) {
            if (this.locale == null || !this.locale.equals(locale)) {
                this.locale = locale;
                int result = tts.setLanguage(locale);
                languageSupported = (result != TextToSpeech.LANG_MISSING_DATA) && (result != TextToSpeech.LANG_NOT_SUPPORTED);

                if (!languageSupported) {
                    Log.e("TTS", "This Language is not supported");
                }
            }
        }
    }

    /**
     * Switches the voice only when isUsAccent is true and locale equals Locale.US; otherwise the
     * engine keeps the voice that setLanguage leaves. locale must be non-null because equals is
     * called on it.
     */
    public void applyLocaleVoice(Locale locale, boolean isUsAccent, boolean isMale) {
        setLanguage(locale);
        if (isUsAccent && locale.equals(Locale.US)) {
            if (isMale) {
                useMaleVoice();
            } else {
                useFemaleVoice();
            }
        }
    }

    /**
     * Replaces any earlier pair. Engine events need both values, while remote-playback and offline
     * errors need only callback.
     */
    public void setCallbacks(Activity activity, TextToSpeechHelper.iTextToSpeechHelper callback) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Exceptions from shutdown or player release are logged and swallowed. A player that is still
     * preparing is released too.
     */
    public void release() {
        try {
            if (this.tts != null) {
                this.tts.shutdown();
            }
            if (this.mediaPlayer != null) {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                }
                this.mediaPlayer.release();
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Takes the engine path only when languageSupported is true, which it never is before
     * setLanguage runs. Otherwise the text is streamed remotely when a network is available, or a
     * toast is shown and onSpeechError("") is reported.
     */
    public void speak(String value) {
        if(languageSupported) {
            speakLocal(value);
        }else {
            if (Constants.isNetworkAvailable(context)) {
                playRemoteAudio(value, locale.getLanguage());
            } else {
                Constants.showToast(context, "Internet Connection Required");
                if (this.callback != null) {
                    this.callback.onSpeechError("");
                }
            }
        }
    }

    /**
     * The interrupted flag is set before stopping so the pending onDone does not report
     * completion. The player is stopped if it is playing, and released even while it is still
     * preparing, so it cannot start afterwards.
     */
    public void stop() {
        try {
            // interrupted is set only while the engine is speaking, so calling stop when nothing
            // is playing does not suppress a later utterance's done report.
            if (this.tts != null && this.tts.isSpeaking()) {
                interrupted = true;
                this.tts.stop();
            }
            if (this.mediaPlayer != null) {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                    this.mediaPlayer.stop();
                }
                this.mediaPlayer.release();
                // Clearing the field lets the next playRemoteAudio skip the release step and start
                // from a fresh player.
                this.mediaPlayer = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Each engine created by initTts with a non-null listener makes exactly one of these two calls
     * when its onInit runs.
     */
    public interface iTtsListener {
        void onInitSuccess();

        void onInitFailure();
    }

    /**
     * For engine speech the id is the fixed id from speakLocal; for remote playback and the
     * offline error it is empty.
     */
    public interface iTextToSpeechHelper {
        void onSpeechStart(String utteranceId);

        void onSpeechError(String utteranceId);

        void onSpeechDone(String utteranceId);
    }
}
