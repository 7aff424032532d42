/*
 * Reads and sets the music stream's volume as a fraction of its maximum.
 */
package app.tire.util;

import android.content.Context;
import android.media.AudioManager;

public class VolumeUtils {

    public static int setVolumeRatio(Context context, float volumeRatio) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The cast truncates: ratio 0.5 with a maximum of 15 gives 7.
        int desiredVolume = (int)(maxVolume * volumeRatio);

        // Ratios outside 0 to 1 and levels equal to the current one leave the volume unchanged.
        if (desiredVolume != originalVolume && !(volumeRatio < 0) && !(volumeRatio > 1)) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, desiredVolume, AudioManager.FLAG_VIBRATE);
        }

        // Returns the level from before any change, not the new one.
        return originalVolume;
    }

    public static float getVolumeRatio(Context context)
    {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return (float)originalVolume/maxVolume;
    }
}
