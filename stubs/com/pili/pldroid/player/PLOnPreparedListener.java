/*
 * Stand-in for com.pili.pldroid.player.PLOnPreparedListener of the Qiniu PLDroidPlayer (not
 * served): the callback a player gives once its media is ready to play.
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    /**
     * @param preparedTime how long preparing took, in milliseconds
     */
    void onPrepared(int preparedTime);
}
