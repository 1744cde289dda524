// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkLibLoader (ijkplayer is not served):
// the type of IjkMediaPlayer.loadLibrariesOnce's argument.
package tv.danmaku.ijk.media.player;

/**
 * Loads one native library by name.
 */
public interface IjkLibLoader {
    void loadLibrary(String libName);
}
