/*
 * Stand-in for EpMedia's VideoHandle.OnEditorListener (EpMedia is not served): the outcome of one
 * EpEditor run, delivered on the main thread.
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure(String msg);

    /** Percent of the media's duration written so far, 0..100. */
    void onProgress(int progress);
}
