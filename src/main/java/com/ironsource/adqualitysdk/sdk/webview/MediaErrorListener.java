/*
 * Wraps an InfoHandler so each media info event, with its two integer codes, is posted to the
 * evaluation context and handled there later, not on the calling thread.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

final class MediaErrorListener implements InfoListenerWrapper.InfoHandler {

    private EvalContext evalContext;

    final InfoListenerWrapper.InfoHandler handler;

    MediaErrorListener(EvalContext evalContext, InfoListenerWrapper.InfoHandler c) {
        this.evalContext = evalContext;
        handler = c;
    }

    @Override
    public final boolean handle(final InfoListenerWrapper source, final MediaPlayer mediaPlayer, final int mediaState, final int status) {
        evalContext.post(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                handler.handle(source, mediaPlayer, mediaState, status);
            }
        });
        // Returns false at once, since the handler has not run yet and its own result is
        // discarded.
        return false;
    }
}
