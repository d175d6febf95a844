/*
 * Wraps a PreparedCallback so each prepared notification is posted to the evaluation context
 * rather than handled on the media player's thread. The wrapped callback later gets the same
 * source and MediaPlayer.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

final class MediaCompletionListener implements PreparedListenerWrapper.PreparedCallback {

    private EvalContext evalContext;

    final PreparedListenerWrapper.PreparedCallback callback;

    MediaCompletionListener(EvalContext evalContext, PreparedListenerWrapper.PreparedCallback c) {
        this.evalContext = evalContext;
        callback = c;
    }

    @Override
    public final void handlePrepared(final PreparedListenerWrapper source, final MediaPlayer mediaPlayer) {
        evalContext.post(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                callback.handlePrepared(source, mediaPlayer);
            }
        });
    }
}
