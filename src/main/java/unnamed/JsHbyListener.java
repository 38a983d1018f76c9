package unnamed;

/** The calls a red envelope rain page makes through JsInteraction. */
public interface JsHbyListener {
    /** The page asks to hide itself from the status bar styling (it went invisible). */
    void onInvisible();

    /** The page sends the app a JSON message. */
    void onCallNative(String data);
}
