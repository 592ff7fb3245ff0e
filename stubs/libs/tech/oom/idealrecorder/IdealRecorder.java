/*
 * Stand-in for IdealRecorder (tech.oom.idealrecorder, not served): a recorder with no microphone.
 * While recording it reports silence every volume interval; stop() (or the max record time) writes
 * the silence of the whole recording as a WAV file at the record path, in the RecordConfig's format,
 * and reports it saved, then stopped. Callbacks come on the main thread.
 */
package tech.oom.idealrecorder;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class IdealRecorder {
    private static final IdealRecorder INSTANCE = new IdealRecorder();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String recordFilePath;
    private RecordConfig recordConfig = new RecordConfig(MediaRecorder.AudioSource.MIC, 16000,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private long maxRecordTime = 60000;
    private int volumeInterval = 200;
    private StatusListener statusListener;
    private boolean recording;
    private long startTime;

    /** Hands on one volume interval of silence while recording. */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            int samples = recordConfig.sampleRate * recordConfig.channels() * volumeInterval / 1000;
            statusListener.onRecordData(new short[samples], samples);
            statusListener.onVoiceVolume(0);
            main.postDelayed(this, volumeInterval);
        }
    };

    private final Runnable timeUp = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public IdealRecorder setRecordFilePath(String path) {
        recordFilePath = path;
        return this;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        recordConfig = config;
        return this;
    }

    /** Stops by itself after this many milliseconds. */
    public IdealRecorder setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
        return this;
    }

    /** How often, in milliseconds, the volume is reported. */
    public IdealRecorder setVolumeInterval(int interval) {
        volumeInterval = interval;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        statusListener = listener;
        return this;
    }

    public void start() {
        if (recording) {
            return;
        }
        recording = true;
        startTime = SystemClock.uptimeMillis();
        final StatusListener listener = statusListener;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStartRecording();
            }
        });
        main.postDelayed(ticker, volumeInterval);
        main.postDelayed(timeUp, maxRecordTime);
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        main.removeCallbacks(ticker);
        main.removeCallbacks(timeUp);
        final StatusListener listener = statusListener;
        final String path = recordFilePath;
        try {
            writeSilence(path, SystemClock.uptimeMillis() - startTime);
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFileSaveSuccess(path);
                }
            });
        } catch (final IOException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFileSaveFailed(e.getMessage());
                }
            });
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStopRecording();
            }
        });
    }

    /** Writes a PCM WAV file of millis milliseconds of silence. */
    private void writeSilence(String path, long millis) throws IOException {
        int channels = recordConfig.channels();
        int bits = recordConfig.audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        int blockAlign = channels * bits / 8;
        int dataLength = (int) (recordConfig.sampleRate * millis / 1000) * blockAlign;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(recordConfig.sampleRate).putInt(recordConfig.sampleRate * blockAlign)
                .putShort((short) blockAlign).putShort((short) bits)
                .put("data".getBytes()).putInt(dataLength);
        byte[] silence = new byte[4096];
        // Unsigned 8-bit samples are silent at their middle value.
        Arrays.fill(silence, bits == 8 ? (byte) 0x80 : 0);
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(header.array());
            for (int left = dataLength; left > 0; left -= silence.length) {
                out.write(silence, 0, Math.min(left, silence.length));
            }
        }
    }

    public static class RecordConfig {
        private final int sampleRate;
        private final int channelConfig;
        private final int audioFormat;

        /**
         * @param audioSource   a MediaRecorder.AudioSource; there is no microphone here to pick
         * @param channelConfig AudioFormat.CHANNEL_IN_MONO or CHANNEL_IN_STEREO
         * @param audioFormat   AudioFormat.ENCODING_PCM_16BIT or ENCODING_PCM_8BIT
         */
        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }

        private int channels() {
            return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        }
    }
}
