/*
 * Wraps a CompletionHandler so each playback completion notification is posted to the evaluation
 * context, where the wrapped handler later receives the same source and MediaPlayer.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

final class MediaStartListener implements CompletionListenerWrapper.CompletionHandler {

    private EvalContext evalContext;

    final CompletionListenerWrapper.CompletionHandler handler;

    MediaStartListener(EvalContext evalContext, CompletionListenerWrapper.CompletionHandler h) {
        this.evalContext = evalContext;
        handler = h;
    }

    @Override
    public final void handle(final CompletionListenerWrapper source, final MediaPlayer mediaPlayer) {
        evalContext.post(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                handler.handle(source, mediaPlayer);
            }
        });
    }
}
