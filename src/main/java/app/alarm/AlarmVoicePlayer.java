/*
 * Queues tire alert ids, plays a sound clip for each in turn and repeats some on timers.
 * enqueueAlarm records new ids in the secondary queue and the pending list. startQueue sorts the
 * secondary queue and posts alarmRunnable, which takes the head, sets the play length in
 * startAlarmTask, moves the id to the primary queue and calls toggleAlarm. Starting and stopping
 * playback happen on alarmThread. Queue passes and busy timers run on postHandler and repeat tasks
 * on taskHandler, both bound to the constructing thread's Looper. initRunnables must run before
 * startQueue, because alarmRunnable and stopRunnable are only created there.
 */
package app.alarm;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import app.core.ble.PrefsHelper;

import app.tire.util.TireAlertHelper;
import app.tire.util.VolumeUtils;
import app.tire.util.LanguageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 预警播放类
 * <p>
 * 报警先加入辅队列，排序后依次播报，播报过的报警移入主队列。
 */
public class AlarmVoicePlayer {

    /**
     * Replaced by playRawResource on each start and set to null by stopAndReleasePlayer or a
     * failed load; the focus listener changes its volume only when it is non-null.
     */
    public MediaPlayer mediaPlayer;
    //是否正在响铃
    public boolean ringing = false;
    //独立线程任务
    public HandlerThread alarmThread = new HandlerThread("alarmThread");
    /**
     * Runs every toggleRunnable and autoStopRunnable, so start and stop requests are carried out
     * one at a time in the order they were posted.
     */
    public Handler alarmThreadHandler;
    //启动时间
    public long lastStartTime = -1;
    //主队列：已播报过的报警
    public ArrayList<Integer> primaryQueue;
    //辅队列：待播报的报警
    public ArrayList<Integer> secondaryQueue;
    /**
     * Every enqueued id is added here once, whether or not it gets played; removeAlarm and
     * removePendingHead are what shrink it, and stopRunnable checks it before clearing the current
     * id.
     */
    public ArrayList<Integer> pendingQueue;
    /**
     * Position in the secondary queue that alarmRunnable plays and advanceQueue moves; this class
     * only ever sets it to 0, so after sortSecondary the smallest waiting id goes first.
     */
    public int queueIndex = 0;
    //调度播报的handler
    public Handler postHandler;

    public Handler taskHandler = new Handler();
    /**
     * One repeat task per alarm id, kept so cancelAlarm and clearAll can remove the matching
     * callbacks from taskHandler.
     */
    public HashMap<Integer, AlarmTask> taskMap = new HashMap<>();
    public AlarmTask currentTask;

    //当前播放的报警音频
    public int alarmType;
    /**
     * 收到报警提醒后，如果在该时间内未收到同类型报警，则关闭语音播报
     */
    public int alarmDelay = 30 * 1000;

    /**
     * Sound resource for the head of the secondary queue; null or 0 means the id has no sound and
     * is skipped.
     */
    public Integer pendingAlarm;
    /**
     * Id being announced; stopRunnable resets it to 0 once nothing waits, and enqueueAlarm and
     * cancelAlarm compare against it.
     */
    public int currentAlarmId;
    //播报runnable
    public Runnable alarmRunnable;
    //结束播放
    public Runnable stopRunnable;

    /**
     * True from the start of an announcement until stopRunnable, stopAlarm or clearAll clears it;
     * while set, queue passes return at once and repeat tasks skip playback.
     */
    public boolean busy;

    //音频管理
    public AudioManager audioManager;


    //延时关闭音乐
    public Runnable autoStopRunnable = new Runnable() {

        @Override
        public void run() {
            // Passes alarmType along, but the stop branch of toggleAlarm does not use the id;
            // posted by scheduleStopAfter and also run directly on a full audio focus loss.
            alarmThreadHandler.removeCallbacks(this);
            toggleAlarm(false, alarmType);
        }

    };

    /**
     * Holds the runnable built by the latest toggleAlarm call, so clearAll can remove it from
     * alarmThreadHandler.
     */
    public Runnable toggleRunnable;


    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            // A full loss stops the sound, a transient loss is ignored, a duck request halves the
            // volume and regaining focus restores full volume.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    autoStopRunnable.run();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:

                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (null != mediaPlayer) {
                        mediaPlayer.setVolume(0.5f, 0.5f);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (null != mediaPlayer) {
                        mediaPlayer.setVolume(1f, 1f);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The instance is built on first use by SingletonHolder's static initializer, which the JVM
     * runs once.
     */
    public static AlarmVoicePlayer getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * Must run on a thread with a Looper: new Handler() here and in the taskHandler initializer
     * binds to the calling thread's Looper and throws if there is none.
     */
    public AlarmVoicePlayer() {
        Handler handler = new Handler(Looper.getMainLooper());
        primaryQueue = new ArrayList<>();
        secondaryQueue = new ArrayList<>();
        pendingQueue = new ArrayList<>();
        // The thread must be started before getLooper, which then blocks until its Looper is
        // ready.
        alarmThread.start();
        alarmThreadHandler = new Handler(alarmThread.getLooper());
        postHandler = new Handler();
        audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
    }

    public void initRunnables() {

        alarmRunnable = new Runnable() {
            @Override
            public void run() {
                /**如果正在播放报警则不播放**/
                if (busy) {
                    return;
                }
                if (secondaryQueue.size() == 0) {
                    return;
                }
                // The head id is mapped to a sound through one of two lookup tables, chosen by
                // whether the app language is Chinese.
                if (LanguageUtils.isChinese(Utils.getApp())) {
                    pendingAlarm = TireAlertHelper.getAlertSound(secondaryQueue.get(queueIndex));
                } else {
                    pendingAlarm = TireAlertHelper.getAlertSoundSecondary(secondaryQueue.get(queueIndex));
                }

                // Stops any current sound first; when the id has no sound, it is dropped from the
                // secondary queue and the next pass runs.
                toggleAlarm(false, 99);
                if (pendingAlarm == null || pendingAlarm == 0) {
                    secondaryQueue.remove(queueIndex);
                    // This chain ends at the empty-queue check once every remaining id has been
                    // skipped.
                    postHandler.post(alarmRunnable);
                    return;
                }
                // The current id is set before startAlarmTask reads it to choose the play length,
                // and before advanceQueue, so startAlarmTask can still see whether the id was in
                // the primary queue from an earlier announcement.
                setCurrentAlarmId(secondaryQueue.get(queueIndex));
                startAlarmTask();
                advanceQueue();
                //播放报警语音
                toggleAlarm(true, pendingAlarm);
                // Both toggleAlarm calls in this pass only post to alarmThread, so the stop is
                // carried out there before the start.
                busy = true;

                postHandler.removeCallbacks(stopRunnable);
                postHandler.removeCallbacks(alarmRunnable);
                // stopRunnable fires 10 ms before the next pass, so busy is already false when
                // that pass arrives; with the default 30000 ms they fire at 29990 and 30000 ms,
                // and with a 2000 ms length at 1990 and 2000 ms.
                postHandler.postDelayed(stopRunnable, alarmDelay - 10);
                postHandler.postDelayed(alarmRunnable, alarmDelay);
            }
        };
        stopRunnable = new Runnable() {
            @Override
            public void run() {
                busy = false;
                // While ids still wait, the current id is kept until the next pass replaces it.
                if (secondaryQueue.size() == 0 && pendingQueue.size() == 0) setCurrentAlarmId(0);

            }
        };

        busy = false;
    }

    public boolean isQueueEmpty() {
        // Ignores pendingQueue; only the played and waiting queues count.
        return primaryQueue.size() == 0 && secondaryQueue.size() == 0;
    }

    public boolean isPendingEmpty() {
        return pendingQueue.size() == 0;
    }

    public void removePendingHead() {
        // Throws IndexOutOfBoundsException on an empty list, so check isPendingEmpty first.
        pendingQueue.remove(0);
    }

    public int getFirstAlarmId() {
        // Returns the smallest id across both queues; sorting a copy leaves the queues' own order
        // alone, and with both empty get(0) throws IndexOutOfBoundsException, so check
        // isQueueEmpty first.
        ArrayList<Integer> queueTemp = new ArrayList<>();
        if (primaryQueue == null || secondaryQueue == null) return 0;
        queueTemp.addAll(primaryQueue);
        queueTemp.addAll(secondaryQueue);
            Collections.sort(queueTemp);
        return queueTemp.get(0);
    }

    public final void sortSecondary() {
        //将辅队列重新排序
        Collections.sort(secondaryQueue);
    }

    /**
     * Only records the id, and nothing plays until startQueue runs; an id already waiting or
     * already announced is not added again, except in the re-announce case below.
     */
    public void enqueueAlarm(int alarmId) {

        /**辅队列添加**/
        /**不在主队列和辅队列时直接添加**/
        if (!secondaryQueue.contains(alarmId) && !primaryQueue.contains(alarmId)) {
            secondaryQueue.add(alarmId);
            Log.d("语音报警", "报警队列添加了1" + alarmId);

        }

        /**已在主队列中的报警，满足条件时重新加入辅队列**/
        if ((primaryQueue.contains(alarmId) && alarmId == 11) || (primaryQueue.contains(alarmId) && alarmId == 21)
                || (primaryQueue.contains(alarmId) && alarmId == 31) || (primaryQueue.contains(alarmId) && alarmId == 41)
                || (primaryQueue.contains(alarmId) && alarmId == 51) || (primaryQueue.contains(alarmId) && alarmId == 61)) {


            /**不是主队列最后一个、不在辅队列、且不是当前播报中的才添加**/
            if (primaryQueue.indexOf(alarmId) < (primaryQueue.size() - 1)
                    && !secondaryQueue.contains(alarmId)
                    && getCurrentAlarmId() != alarmId) {
                // Example: with primary [11, 23], a new 11 has indexOf 0 < 1 and is queued again;
                // with primary [23, 11] it is the last entry and is skipped.
                secondaryQueue.add(alarmId);
                Log.d("语音报警", "报警队列添加了2" + alarmId);
            }

        }
        // Every id lands here once, including ids that both rules above left out.
        if (!pendingQueue.contains(alarmId)) {
            pendingQueue.add(alarmId);
        }

    }


    //开始预警
    public void startQueue() {
        //将辅队列排序
        sortSecondary();

        // Posts instead of running, so the pass happens on postHandler's Looper after the current
        // message; alarmRunnable itself returns early while busy is set.
        alarmThreadHandler.removeCallbacks(alarmRunnable);
        postHandler.post(alarmRunnable);
    }

    //结束预警
    public void stopAlarm() {
        // Clearing busy lets the pass posted by startQueue play the next waiting id at once
        // instead of waiting for the scheduled pass.
        toggleAlarm(false, 99);
        busy = false;
        startQueue();
    }

    /**
     * 把当前报警从辅队列移到主队列
     */
    public final void advanceQueue() {
        // remove(int) on this Integer list removes by position, not by value; no duplicate check
        // is made, so a re-announced id appears twice in the primary queue.
        primaryQueue.add(secondaryQueue.get(queueIndex));
        secondaryQueue.remove(queueIndex);

    }


    //取消预警
    public void cancelAlarm(int alarmId) {

        // stopAlarm only posts a new queue pass, so when this runs on postHandler's thread,
        // removeAlarm below finishes before that pass picks a head.
        if (getCurrentAlarmId() == alarmId) {
            stopAlarm();
        }

        // Drops any one-minute repeat for this id before its map entry goes.
        taskHandler.removeCallbacks(taskMap.get(alarmId));

        removeAlarm(alarmId);
        taskMap.remove(alarmId);

    }

    /**
     * 清理所有预警
     */
    public void clearAll() {

        // Scheduled passes, busy timers, auto-stops and repeats are removed before the queues are
        // emptied, so none of them runs later on the cleared state.
        postHandler.removeCallbacks(stopRunnable);
        postHandler.removeCallbacks(alarmRunnable);
        alarmThreadHandler.removeCallbacks(autoStopRunnable);
        alarmThreadHandler.removeCallbacks(toggleRunnable);
        for (AlarmTask done : taskMap.values()) {
            taskHandler.removeCallbacks(done);
        }
        queueIndex = 0;
        secondaryQueue.clear();
        primaryQueue.clear();
        toggleAlarm(false, 99);
        busy = false;
        taskMap.clear();
        pendingQueue.clear();
    }

    public int getCurrentAlarmId() {
        return currentAlarmId;
    }

    public void setCurrentAlarmId(int alarmId) {
        this.currentAlarmId = alarmId;
    }

    /**
     * 报警之间队列删除警报
     */
    public void removeAlarm(int alarmId) {

        /*
         * 删除辅助队列里面的警报
         */
        if (secondaryQueue.contains(alarmId)) {
            // Checks every entry because a queue can hold the same id more than once; i-- undoes
            // the shift that remove(int) causes, and == unboxes the Integer, so values are
            // compared.
            for (int i = 0; i < secondaryQueue.size(); i++) {
                if (secondaryQueue.get(i) == alarmId) {
                    secondaryQueue.remove(i);
                    i--;
                }

            }
        }

        /*
         * 删除正式队列里面的警报
         */
        if (primaryQueue.contains(alarmId)) {
            for (int i = 0; i < primaryQueue.size(); i++) {
                if (primaryQueue.get(i) == alarmId) {
                    primaryQueue.remove(i);
                    i--;
                }

            }
        }

        /*
         * 删除暂存队列里面的警报
         */
        if (pendingQueue.contains(alarmId)) {
            for (int i = 0; i < pendingQueue.size(); i++) {
                if (pendingQueue.get(i) == alarmId) {
                    pendingQueue.remove(i);
                    i--;
                }

            }
        }
    }

    public ArrayList<Integer> getPendingQueue() {
        return pendingQueue;
    }

    /**
     * Only builds and posts a runnable, so the work runs later on alarmThread in posting order,
     * with start and alarmId captured at call time.
     */
    public synchronized void toggleAlarm(final boolean start, final int alarmId) {

        toggleRunnable = new Runnable() {
            @Override
            public void run() {
                Application context = Utils.getApp();
                if (start) {
                    //未在响铃，或距上次开始已超过播报时长
                    if (!ringing || SystemClock.elapsedRealtime() - lastStartTime > alarmDelay) {
                        // If a sound is still ringing within alarmDelay of its start, no new clip
                        // starts and only the auto-stop is pushed back.
                        ringing = true;

                        // -1 means voice off: ringing and lastStartTime are still updated, but no
                        // focus is taken and nothing plays; the default 0 counts as on.
                        if (PrefsHelper.getInt("PER_KEY_ARALM_VOICE", 0) != -1) {
                            //当前为开启状态
                            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            // A volume ratio of 0 is raised to 0.1 so the alert can be heard.
                            if (VolumeUtils.getVolumeRatio(context) == 0) {
                                VolumeUtils.setVolumeRatio(context, 0.1f);
                            }
                            // Stored so autoStopRunnable has an id to pass, and set only when a
                            // clip actually starts.
                            alarmType = alarmId;
                            playRawResource(context, alarmId);
                        }

                        //播放时间
                        lastStartTime = SystemClock.elapsedRealtime();
                    }
                    //延迟关闭
                    scheduleStopAfter(alarmDelay);
                } else {
                    // Cleanup runs only when something rings or plays, and ringing is cleared
                    // either way.
                    if (ringing || (mediaPlayer != null && mediaPlayer.isPlaying())) {
                        alarmThreadHandler.removeCallbacks(autoStopRunnable);
                        audioManager.abandonAudioFocus(focusListener);
                        stopAndReleasePlayer();
                    }
                    ringing = false;
                }
            }

        };
        alarmThreadHandler.removeCallbacks(toggleRunnable);
        alarmThreadHandler.post(toggleRunnable);
    }


    /**
     * 延迟关闭报警
     *
     * @param delay 时间
     */
    public final void scheduleStopAfter(long delay) {
            Log.d("语音报警", "关闭语音");
            // In toggleAlarm's start branch ringing is true by this point, so the clip stops after
            // delay unless a newer start pushes it back; with alarmDelay 4000 it stops 4 s after
            // the latest start request.
            if (ringing) {
            alarmThreadHandler.removeCallbacks(autoStopRunnable);
            alarmThreadHandler.postDelayed(autoStopRunnable, delay);
        }
    }

    /**
     * 播放响铃
     *
     * @param context 上下文
     */
    public final synchronized void playRawResource(Context context, final int resId) {

        // A fresh player is created on each call and stored in the field that stopAndReleasePlayer
        // and the focus listener use.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        // The descriptor is closed in finally, which the MediaPlayer API allows once setDataSource
        // has returned.
        AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.start();
            // After the first full play the clip restarts with looping on, so it repeats until
            // stopAndReleasePlayer ends it.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (null == mp) {
                        return;
                    }
                    mp.start();
                    mp.setLooping(true);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            // On a failed load the player is released and the field nulled, so later stop calls
            // find nothing to release.
            mediaPlayer.release();
            mediaPlayer = null;
        } finally {
            try {
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 安全释放
     */
    public final synchronized void stopAndReleasePlayer() {
        // stop() can throw if the player is in the wrong state; the catch lets the caller carry
        // on, and the final assignment clears the field even then.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer = null;
    }

    public final void startAlarmTask() {

        // Each announcement starts from 30000 ms; the checks below override it, and a later check
        // wins when an id matches more than one.
        alarmDelay = 3000 * 10;

        /**
         * 主队列中已有且为漏气报警时，缩短播报时长
         */
        if (primaryQueue.contains(getCurrentAlarmId()) && TireAlertHelper.isLeakAlert(getCurrentAlarmId())) {
            // This test runs before advanceQueue moves the id, so it is true only for an id that
            // was announced before and queued again.
            alarmDelay = 2000;
        }

        /**
         * 当前播报的是极限胎压时，每分钟重复播报
         */
        if (TireAlertHelper.isPressureAlert(getCurrentAlarmId())) {

            //移除原有记录
            taskHandler.removeCallbacks(taskMap.get(getCurrentAlarmId()));

            // The task keeps the id it was created with, because the current id changes as the
            // queue moves on.
            currentTask = new AlarmTask(getCurrentAlarmId()) {

                @Override
                public void run() {
                        // Each run shortens later announcements to 2000 ms and reschedules itself
                        // a minute ahead before the busy check, so a busy minute is skipped but
                        // the repeat goes on until cancelAlarm or clearAll removes it.
                        alarmDelay = 2000;
                        taskHandler.removeCallbacks(this);
                        taskHandler.postDelayed(this, 60000L);
                        if (busy) {
                            return;
                        }

                    // Stops the current sound, then replays this id's clip, with the lookup table
                    // chosen by language as in alarmRunnable.
                    toggleAlarm(false, 99);
                    if (LanguageUtils.isChinese(Utils.getApp())) {
                        toggleAlarm(true, TireAlertHelper.getAlertSound(alarmId));
                    } else {
                        toggleAlarm(true, TireAlertHelper.getAlertSoundSecondary(alarmId));
                    }

                }
            };
            taskHandler.removeCallbacks(currentTask);
            taskHandler.postDelayed(currentTask, 60000L);
            taskMap.put(getCurrentAlarmId(), currentTask);
        }


        // Example lengths: a code that passes the side check gets 4500 ms and any other no-alert
        // code gets 4000 ms; the low-battery values below, 4900 or 4100 ms, replace any value set
        // above.
        if (TireAlertHelper.isNoAlertCode(getCurrentAlarmId())) {
            if (TireAlertHelper.isSideNoAlertCode(getCurrentAlarmId())) {
                alarmDelay = 4500;
            } else {
                alarmDelay = 4000;
            }
        }


        if (TireAlertHelper.isLowBatteryAlert(getCurrentAlarmId())) {
            if (TireAlertHelper.isSideBatteryAlert(getCurrentAlarmId())) {
                alarmDelay = 4900;
            } else {
                alarmDelay = 4100;
            }
        }
            Log.d("语音报警", "当前正在报警(时长): " + alarmDelay);
            Log.d("语音报警", "当前正在报警: " + getCurrentAlarmId());

    }


    public static class SingletonHolder {
        public static final AlarmVoicePlayer INSTANCE = new AlarmVoicePlayer();

        public static AlarmVoicePlayer getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Runnable that carries the alarm id it repeats; subclasses supply run.
     */
    public static abstract class AlarmTask implements Runnable {

        public int alarmId;

        public AlarmTask(int alarmId) {
            this.alarmId = alarmId;
        }
    }
}
