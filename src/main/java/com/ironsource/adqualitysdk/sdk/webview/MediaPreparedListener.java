/*
 * Wraps a SeekHandler so each seek-complete notification is posted to the evaluation context,
 * where the wrapped handler later receives the same source and MediaPlayer.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

final class MediaPreparedListener implements SeekCompleteListenerWrapper.SeekHandler {

    private EvalContext evalContext;

    final SeekCompleteListenerWrapper.SeekHandler handler;

    MediaPreparedListener(EvalContext evalContext, SeekCompleteListenerWrapper.SeekHandler c) {
        this.evalContext = evalContext;
        handler = c;
    }

    @Override
    public final void handle(final SeekCompleteListenerWrapper source, final MediaPlayer mediaPlayer) {
        evalContext.post(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                handler.handle(source, mediaPlayer);
            }
        });
    }
}
