/*
 * Speaks text through one lazily made TextToSpeech engine shared by the whole app. The first speak
 * call starts the engine. Until the engine's asynchronous start succeeds, only the most recent
 * text is held in pending, and that text is spoken once the engine is ready. The engine's progress
 * events go to a single callback slot, which setCallback replaces.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.garrilix.common.app.AppSettings;

import java.util.Locale;

/** Reads a question aloud with the system's text-to-speech, in Chinese. */
public class SpeakHelper {
    private static SpeakHelper instance;

    private TextToSpeech tts;
    private boolean ready;
    private String pending;
    private SpeakCallback callback;

    public static synchronized SpeakHelper getInstance() {
        if (instance == null) {
            instance = new SpeakHelper();
        }
        return instance;
    }

    private void init() {
        // tts is made only once; later calls return here, even after a failed start.
        if (tts != null) {
            return;
        }
        tts = new TextToSpeech(AppSettings.getAppContext(), status -> {
            // A failed start leaves ready false and is reported through onError.
            ready = status == TextToSpeech.SUCCESS;
            if (ready) {
                tts.setLanguage(Locale.CHINA);
                if (pending != null) {
                    // speak now finds ready true, so it clears pending and reads the held text.
                    speak(pending);
                }
            } else if (callback != null) {
                callback.onError();
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onDone(String utteranceId) {
                if (callback != null) {
                    callback.onDone();
                }
            }

            @Override
            public void onError(String utteranceId) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    public void setCallback(SpeakCallback callback) {
        this.callback = callback;
    }

    /** Reads text aloud; before the engine is ready the latest text waits for it. */
    public void speak(String text) {
        init();
        if (!ready) {
            pending = text;
            return;
        }
        pending = null;
        // QUEUE_FLUSH cuts off any text still being read. Every utterance uses the same id, so the
        // callbacks cannot tell utterances apart.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "answer");
    }

    public void stop() {
        // Dropping pending keeps a text that was waiting for the engine from being read after
        // stop.
        pending = null;
        if (tts != null && ready) {
            tts.stop();
        }
    }
}
