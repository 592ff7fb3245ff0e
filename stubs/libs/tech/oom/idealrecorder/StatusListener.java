/* Stand-in for IdealRecorder (tech.oom.idealrecorder, not served): told how a recording goes, on the main thread. */
package tech.oom.idealrecorder;

public interface StatusListener {
    void onStartRecording();

    void onRecordData(short[] data, int length);

    void onVoiceVolume(int volume);

    void onRecordError(int code, String errorMsg);

    void onFileSaveFailed(String error);

    void onFileSaveSuccess(String fileUrl);

    void onStopRecording();
}
