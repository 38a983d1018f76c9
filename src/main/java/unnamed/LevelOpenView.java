/*
 * One call both shows a level's title and image and says how the level was reached.
 */
package unnamed;

/**
 * What shows a level being opened: its title and its three-star image; isRefresh is true when
 * the result first shows it and false when a revive reached the level.
 */
public interface LevelOpenView {
    void show(String title, String imgUrl, boolean isRefresh);
}
