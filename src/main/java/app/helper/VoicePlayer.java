/*
 * Plays a raw resource through the shared TTSPlayer instance, passing 0 as first argument and a
 * listener that ignores the end event.
 */
package app.helper;

import com.blankj.utilcode.util.Utils;
import com.xt.common.utils.TTSPlayer;

public final class VoicePlayer {
    public static void playRawResource(int resourceId) {
        TTSPlayer.getInstance().play(0, Utils.getApp().getResources().openRawResourceFd(resourceId), new VoicePlayerListener());
    }
}
