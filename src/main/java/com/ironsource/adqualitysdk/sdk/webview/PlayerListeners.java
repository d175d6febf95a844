/*
 * Declares the hooks one implementation supplies: it wraps MediaPlayer completion, seek-complete,
 * prepared and info listeners, and view click and touch listeners, each with a handler from the
 * matching wrapper class. It also finds an activity's view, builds a Subject from a target and a
 * Rule, and resolves a value from provider credentials.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface PlayerListeners {
    void wrapCompletionListener(MediaPlayer mediaPlayer, CompletionListenerWrapper.CompletionHandler completionHandler);

    void wrapClickListener(View view, ClickListenerWrapper.ClickHandler clickHandler);

    void wrapTouchListener(View view, TouchListenerWrapper.TouchCallback touchCallback);

    View getActivityView(Activity activity);

    <T> Subject<T> createSubject(Object target, Rule rule);

    void wrapSeekCompleteListener(MediaPlayer mediaPlayer, SeekCompleteListenerWrapper.SeekHandler seekHandler);

    void wrapPreparedListener(MediaPlayer mediaPlayer, PreparedListenerWrapper.PreparedCallback preparedHandler);

    String resolveValue(ProviderDetails.Credentials credentials, ValueListener valueListener);

    void wrapInfoListener(MediaPlayer mediaPlayer, InfoListenerWrapper.InfoHandler infoHandler);
}
