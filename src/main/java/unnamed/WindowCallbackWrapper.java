/*
 * Passes each Window.Callback call unchanged to the callback given at construction and returns
 * that callback's answer. With no callback given, nothing is passed on: boolean methods answer
 * false, methods returning a View or ActionMode answer null, and void methods do nothing. The
 * wrapper adds no handling of its own, so a subclass can override any method and call super to
 * keep the wrapped callback's behaviour.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/** A {@link android.view.Window.Callback} that hands every call to the callback it wraps, if any. */
public class WindowCallbackWrapper implements Window.Callback {

    /**
     * Set once at construction and never replaced, so every call goes to the same callback for the
     * wrapper's whole life; it is protected so subclasses can reach it directly.
     */
    protected final Window.Callback wrapped;

    /** @param wrapped the {@link android.view.Window.Callback} installed before, may be null */
    public WindowCallbackWrapper(Window.Callback wrapped) {
        // There is no null check here; each method handles the null case itself, so a window that
        // had no earlier callback can still be wrapped.
        this.wrapped = wrapped;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With no wrapped callback, false reports the key event as not handled.
        return wrapped == null ? false : wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return wrapped == null ? false : wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A subclass that overrides this without calling super stops touch events from reaching
        // the wrapped callback.
        return wrapped == null ? false : wrapped.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return wrapped == null ? false : wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return wrapped == null ? false : wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrapped == null ? false : wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // With no wrapped callback, null means no panel view is created for featureId.
        return wrapped == null ? null : wrapped.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped == null ? false : wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped == null ? false : wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped == null ? false : wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped == null ? false : wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        // A void callback has no answer to default to, so with no wrapped callback the
        // notification is simply dropped.
        if (wrapped != null) {
            wrapped.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if (wrapped != null) {
            wrapped.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (wrapped != null) {
            wrapped.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (wrapped != null) {
            wrapped.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (wrapped != null) {
            wrapped.onDetachedFromWindow();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (wrapped != null) {
            wrapped.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onSearchRequested() {
        return wrapped == null ? false : wrapped.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        // This SearchEvent overload is separate from the no-argument one above, and each passes
        // the call only to its own counterpart.
        return wrapped == null ? false : wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrapped == null ? null : wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // Both overloads answer null with no wrapped callback, so no action mode is supplied from
        // here.
        return wrapped == null ? null : wrapped.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (wrapped != null) {
            wrapped.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (wrapped != null) {
            wrapped.onActionModeFinished(mode);
        }
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        if (wrapped != null) {
            wrapped.onProvideKeyboardShortcuts(data, menu, deviceId);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Pointer capture changes follow the same rule as the other void methods: they are passed
        // on only when a callback was wrapped.
        if (wrapped != null) {
            wrapped.onPointerCaptureChanged(hasCapture);
        }
    }
}
