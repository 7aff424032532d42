/*
 * TTSPlayer end listener whose onPlayEnd does nothing, so every end reason is ignored.
 */
package app.helper;

import com.xt.common.utils.TTSPlayer;

public class VoicePlayerListener implements TTSPlayer.OnPlayEndListener<TTSPlayer.EndReason> {
    @Override
    public void onPlayEnd(TTSPlayer.EndReason endReason) {

    }
}
