// Stand-in for tech.oom.idealrecorder.StatusListener (the IdealRecorder library, not served): the
// callbacks of a recording, all called on the main thread; override those you need.
package tech.oom.idealrecorder;

public abstract class StatusListener {
    public void onStartRecording() {
    }

    /** The loudness of the last stretch of sound, in decibels (0 to about 90). */
    public void onVoiceVolume(int volume) {
    }

    public void onRecordError(int code, String errorMsg) {
    }

    public void onFileSaveSuccess(String fileUri) {
    }

    public void onFileSaveFailed(String error) {
    }

    public void onStopRecording() {
    }
}
