package unnamed;

/** The interstitial ad listener under the name some callers use. */
public interface AdListener extends InterFullListener {
}
