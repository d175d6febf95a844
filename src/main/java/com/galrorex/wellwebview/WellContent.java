/*
 * Builds a web view inside a full-screen FrameLayout, adds it on top of the Unity activity's
 * content, and keeps the system bars hidden. If pull-to-refresh is allowed, the web view is
 * wrapped in a SwipeRefreshLayout, and a pull reloads the page. SetSize stores the on-screen
 * top-left in Position. Show and Hide later slide the container between Position and an off-screen
 * edge, with an optional alpha fade, and then report to the web view's listener with the caller's
 * ID. GoBack and GoForward work on the popup web view while one exists and fall back to the main
 * one otherwise. The ShowNavigationBar flag is shared by hideSystemUI, the size queries and
 * SetSize.
 */
package com.galrorex.wellwebview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import static com.unity3d.player.UnityPlayer.currentActivity;
import static java.util.Objects.requireNonNull;

public class WellContent {
    /**
     * While this is non-null, GoBack and GoForward act on it instead of the main web view. GoBack
     * destroys it and sets it to null once its history runs out.
     */
    public WellWebView PopupWebView;
    /**
     * Root container added to the activity. Every move, fade, resize and visibility change in this
     * class acts on this view, not on the web view directly.
     */
    public FrameLayout content;
    /**
     * Non-null only between ShowProgressBar and HideProgressBar, which uses null as the "nothing
     * shown" marker.
     */
    public ProgressBar progressBar;
    /**
     * Stays null unless pull-to-refresh was allowed at construction.
     */
    public SwipeRefreshLayout swipeContent;
    public WellWebView webView;
    /**
     * Top-left of the container as last set by SetSize. It is (0,0) until then. Show slides end at
     * this point and Hide slides start from it.
     */
    public Point Position;
    /**
     * Starts false. The listeners installed in the constructor call hideSystemUI, which reads this
     * flag when it runs, so later changes made through ShowNavigationBar(boolean) take effect
     * there.
     */
    private boolean ShowNavigationBar = false;
    /**
     * Kept so SetSize can pass each new container height to it.
     */
    private AndroidBug5497Workaround workaround;

    /**
     * The web view must be created and AllowSwipeToRefresh set before CreateWebViewContent runs,
     * because that method chooses its layout from the flag.
     */
    public WellContent(Activity _act, String identifier, UnityCallbackListener listener, boolean _allowSwipetoRefresh) {
        // Init WebView
        webView = new WellWebView(currentActivity, identifier, listener);
        // Links the web view to this container and its chrome and view clients back to the web
        // view, so those objects can reach each other.
        webView.Content = this;
        webView.AllowSwipeToRefresh = _allowSwipetoRefresh;
        webView.ChromeClient.WellWb = webView;
        webView.ViewClient.WellWb = webView;
        //======= Init position =============
        Position = new Point();
        CreateWebViewContent();
        // The field is still false at this point, so this branch runs on every construction and
        // installs a listener that re-hides the bars whenever they reappear.
        if (!ShowNavigationBar) {
            final View decorView = requireNonNull(currentActivity.getWindow()).getDecorView();
            // API 30 and later report bar visibility through WindowInsets. Older levels use the
            // system UI visibility flags in the other branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                        // Passing the insets through the view's own handler keeps the decor view's
                        // default inset processing. The insets that come back are the ones checked
                        // and returned.
                        insets = v.onApplyWindowInsets(insets);
                        // When either the status bar or the navigation bar has become visible, for
                        // example after the user swipes from an edge, the bars are hidden again
                        // two seconds later through Invoke.
                        if (insets.isVisible(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars())) {
                            Invoke(new Runnable() {
                                @Override
                                public void run() {
                                    hideSystemUI();
                                }
                            }, 2000);
                        }
                        return insets;
                    }
                });
            } else {
                decorView
                        .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                            @Override
                            public void onSystemUiVisibilityChange(int visibility) {
                                // On older levels a cleared HIDE_NAVIGATION bit means the
                                // navigation bar came back, so the same two-second delayed hide is
                                // scheduled.
                                if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                                    Invoke(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideSystemUI();
                                        }
                                    }, 2000);
                                }
                            }
                        });
            }
            // Hides the bars right away instead of waiting for the first listener event.
            hideSystemUI();
        }
    }

    /**
     * Completion reporting shared by all slide animations. When the animator ends it sends the ID
     * with an empty string and "0" to the listener, then strips every listener from that animator,
     * this one included.
     */
    private void AddCallbacks(final ValueAnimator animator, final String IDCallback) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                webView.listener.OnCallbackActionFinished(IDCallback, "", "0");
                animator.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * After the delay, clears any view Animation on the activity's android.R.id.content view, not
     * on the container field. The no-argument Handler binds to the calling thread's Looper, so the
     * caller needs a thread that has one.
     */
    private void CancelAnimation(int delay) {
        Handler mHandler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                View view = requireNonNull(currentActivity.getWindow()).getDecorView().findViewById(android.R.id.content);
                view.clearAnimation();
            }
        };
        mHandler.postDelayed(r, delay);
    }

    /* Create WebView Layout
    ------------------------------------------------------------------------------------------------*/
    private void CreateWebViewContent() {
        // Builds the hierarchy content > (swipeContent >) webView. addContentView places it over
        // the activity's existing views rather than replacing them.
        content = new FrameLayout(currentActivity);
        // One MATCH_PARENT params object is used for the container, the web view and the addView
        // calls, so the container fills its parent until SetSize gives it a real size.
        FrameLayout.LayoutParams rotateParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(rotateParams);
        webView.setLayoutParams(rotateParams);
        // With pull-to-refresh, the SwipeRefreshLayout sits between the container and the web
        // view, so the swipe gesture is detected above the page.
        if (webView.AllowSwipeToRefresh) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.swipeContent = new SwipeRefreshLayout(currentActivity);
            this.swipeContent.setLayoutParams(lp);

            this.swipeContent.addView(this.webView);
            content.addView(this.swipeContent, rotateParams);
            this.swipeContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // A pull reloads the main web view even while a popup web view is open.
                    webView.reload();
                }
            });

        } else {
            content.addView(webView);
        }
        currentActivity.addContentView(content, rotateParams);
        content.requestLayout();
        // Created only after the container is attached to the activity. The returned object is
        // kept for SetSize.
        workaround = AndroidBug5497Workaround.
                assistFrameLayout(content, currentActivity);
    }

    /**
     * On API 30 and later, returns the height of the maximum window bounds regardless of the flag.
     * On older levels it returns the usable display height when the navigation bar is to be shown,
     * and the full physical height otherwise. Show and Hide use it as the off-screen position for
     * downward slides.
     */
    public int GetNativeHeight() {
        Window window = currentActivity.getWindow();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = window.getWindowManager().getMaximumWindowMetrics().getBounds();
            return bounds.height();
        }
        Display display = requireNonNull(window).getWindowManager().getDefaultDisplay();
        Point screenResolution = new Point();
        if(ShowNavigationBar) {
            display.getSize(screenResolution);
        }
        else
        {
            display.getRealSize(screenResolution);
        }
        return screenResolution.y;
    }

    /**
     * Same rules as GetNativeHeight, but returns the width. Show and Hide use it as the off-screen
     * x for rightward slides.
     */
    public int GetNativeWidth() {
        Window window = currentActivity.getWindow();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = window.getWindowManager().getMaximumWindowMetrics().getBounds();
            return bounds.width();
        }
        Display display = requireNonNull(window).getWindowManager().getDefaultDisplay();
        Point screenResolution = new Point();
        if(ShowNavigationBar) {
            display.getSize(screenResolution);
        }
        else
        {
            display.getRealSize(screenResolution);
        }
        return screenResolution.x;
    }

    /**
     * Returns true when the back action was handled here. With a popup open it always returns
     * true: the popup either goes back or is closed. It returns false only when there is no popup
     * and the main web view has no history, so the caller can handle back itself.
     */
    public boolean GoBack() {
        if (PopupWebView != null) {
            if (PopupWebView.canGoBack())
                PopupWebView.goBack();
            else {
                // Close WebView
                PopupWebView.stopLoading();
                // The popup is stopped and destroyed before it is detached. It must still have a
                // ViewGroup parent, or the cast on the next line fails.
                PopupWebView.destroy();
                ((ViewGroup) PopupWebView.getParent()).removeView(PopupWebView);
                // Clearing the field sends later back and forward calls to the main web view. The
                // listener is told the extra window closed, and the main web view is made visible.
                PopupWebView = null;
                webView.listener.OnMultipleWindowClosed();
                webView.setVisibility(View.VISIBLE);
            }
            return true;
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * While a popup exists, this returns true even when the popup cannot go forward, so the main
     * web view's forward history is not used until the popup is closed.
     */
    public boolean GoForward() {
        if (PopupWebView != null) {
            if (PopupWebView.canGoForward())
                PopupWebView.goForward();
            return true;
        } else {
            if (webView.canGoForward()) {
                webView.goForward();
                return true;
            }
        }
        return false;
    }

    /**
     * The work is posted through WellWebViewInterface.runOnUnityThread. The duration in seconds is
     * truncated to milliseconds, so 0.25 becomes 250. Only the hide_* values and None match a
     * branch. Any other value does nothing and sends no callback. For slides, the callback comes
     * from AddCallbacks when the movement ends. A slide without fade leaves the container visible
     * but off-screen.
     */
    public void Hide(final boolean _fade, final float _duration, final AnimationType animType, final String ID) {
        WellWebViewInterface.runOnUnityThread(new Runnable() {
            @Override
            public void run() {
                final int duration = (int) (_duration * 1000);
                final int height = GetNativeHeight();
                final int width = GetNativeWidth();
                if (animType == AnimationType.hide_Slide_Right) {
                    // The fade and the slide below run at the same time with the same duration.
                    // Only the fade's end sets the container INVISIBLE.
                    if (_fade) {
                        Animation anim = new AlphaAnimation(1.0f, 0.0f);
                        anim.setFillAfter(true); // Stay after animation
                        anim.setDuration(duration); // animation duration
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                content.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        content.startAnimation(anim);
                    }
                    // Moves x from the stored position to the screen width. For example,
                    // Position.x 0 with a native width of 1080 goes 0 to 1080, which puts the left
                    // edge just past the right side of the screen.
                    final ValueAnimator animator = ValueAnimator.ofInt(Position.x, width);
                    animator.setDuration(duration);
                    AddCallbacks(animator, ID);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // ofInt produces Integer values, and setX takes the unboxed value as a
                            // float.
                            Integer value = (Integer) animation.getAnimatedValue();
                            content.setX(value);
                            content.requestLayout();
                        }
                    });
                    animator.start();
                } else if (animType == AnimationType.hide_Slide_Left) {
                    if (_fade) {
                        Animation anim = new AlphaAnimation(1.0f, 0.0f);
                        anim.setFillAfter(true); // Stay after animation
                        anim.setDuration(duration); // animation duration
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                content.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        content.startAnimation(anim);

                    }

                    // Uses the container's laid-out width rather than the screen width. A
                    // 600-pixel-wide panel at x 100 goes to -600, just far enough to leave the
                    // left edge.
                    final ValueAnimator animator = ValueAnimator.ofInt(Position.x, -content.getWidth());
                    animator.setDuration(duration);
                    AddCallbacks(animator, ID);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer value = (Integer) animation.getAnimatedValue();
                            content.setX(value);
                            content.requestLayout();
                        }
                    });
                    animator.start();
                } else if (animType == AnimationType.hide_Slide_Up) {
                    if (_fade) {
                        Animation anim = new AlphaAnimation(1.0f, 0.0f);
                        anim.setFillAfter(true); // Stay after animation
                        anim.setDuration(duration); // animation duration
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                content.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        content.startAnimation(anim);
                    }
                    // Same idea vertically: the target is minus the container's own height, which
                    // puts its bottom edge at the top of the screen.
                    final ValueAnimator animator = ValueAnimator.ofInt(Position.y, -content.getHeight());
                    animator.setDuration(duration);
                    AddCallbacks(animator, ID);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer value = (Integer) animation.getAnimatedValue();
                            content.setY(value);
                            content.requestLayout();
                        }
                    });
                    animator.start();
                } else if (animType == AnimationType.hide_Slide_Down) {
                    if (_fade) {
                        Animation anim = new AlphaAnimation(1.0f, 0.0f);
                        anim.setFillAfter(true); // Stay after animation
                        anim.setDuration(duration); // animation duration
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                content.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        content.startAnimation(anim);
                    }

                    // Moves y down to the native screen height, so the top edge ends at the bottom
                    // of the screen.
                    final ValueAnimator animator = ValueAnimator.ofInt(Position.y, height);
                    animator.setDuration(duration);
                    AddCallbacks(animator, ID);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer value = (Integer) animation.getAnimatedValue();
                            content.setY(value);
                            content.requestLayout();
                        }
                    });
                    animator.start();
                }
                else if (animType == AnimationType.None)
                {
                    // With None the container does not move. Only its alpha and visibility change.
                    if(_fade)
                    {
                        Animation anim = new AlphaAnimation(1.0f, 0.0f);
                        anim.setFillAfter(true); // Stay after animation
                        anim.setDuration(duration); // animation duration
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The callback is sent before the container is made INVISIBLE, at
                                // the end of the fade. Without fade, both happen at once.
                                webView.listener.OnCallbackActionFinished(ID, "", "0");
                                content.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        content.startAnimation(anim);

                    }
                    else
                    {
                        webView.listener.OnCallbackActionFinished(ID, "", "0");
                        content.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no bar is shown. The bar is removed from the container, and the field is
     * set to null so a second call also does nothing.
     */
    public void HideProgressBar() {
        if (progressBar != null) {
            content.removeView(progressBar);
            content.requestLayout();
            progressBar = null;
        }
    }

    /**
     * Runs Action after delay milliseconds on the Looper of the thread that called this method.
     * The constructor's listeners call it from the thread that delivers window events.
     */
    public void Invoke(final Runnable Action, final long delay) {
        Handler mHandler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Action.run();
            }
        };
        mHandler.postDelayed(r, delay);
    }

    /**
     * Resizes the window to the full display size, real or usable per the flag, on every API
     * level. It then sizes and places the container and records x and y in Position. For example,
     * after SetSize(0, 200, 1080, 1600), Show with Slide_Down animates y from the native height to
     * 200.
     */
    public void SetSize(int x, int y, int width, int height) {
        Window window = currentActivity.getWindow();
        Display display = requireNonNull(window).getWindowManager().getDefaultDisplay();
        Point screenResolution = new Point();
        if(ShowNavigationBar) {
            display.getSize(screenResolution);
        }
        else
        {
            display.getRealSize(screenResolution);
        }
        currentActivity.getWindow().setLayout(screenResolution.x, screenResolution.y);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        lp.width = width;
        lp.height = height;
        content.setLayoutParams(lp);
        // setX and setY set the visual position, and Position mirrors it so later slides know
        // where to return.
        content.setX(x);
        content.setY(y);
        Position.x = x;
        Position.y = y;
        content.requestLayout();
        // The new container height is passed on so that object works with the same size.
        workaround.SetHeightFrame(height);
    }

    public void SetVisibleRect(int x, int y, int width, int height) {
    }
    /**
     * First makes the container visible and removes any fade kept after a Hide. Each slide then
     * places the container at its entry edge and animates it to Position. Only Slide_* values and
     * None match a branch. Other values leave the container visible where it is and send no
     * callback. Slides report through AddCallbacks. None reports at the fade's end, or immediately
     * without fade.
     */
    public void Show(final boolean _fade, final float _duration, final AnimationType animType, final String ID) {
        WellWebViewInterface.runOnUnityThread(new Runnable() {
            @Override
            public void run() {
                content.setVisibility(View.VISIBLE);
                content.clearAnimation(); // a fade-out kept after Hide
                final int duration = (int) (_duration * 1000);
                final int height = GetNativeHeight();
                final int width = GetNativeWidth();
                if (animType == AnimationType.Slide_Right) {
                    // This fade-in has no listener because the completion callback comes from the
                    // slide animator.
                    if (_fade) {
                        Animation anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setFillAfter(true); // Stay after animation
                        anim.setDuration(duration); // animation duration
                        content.startAnimation(anim);
                    }
                    // Sets the other axis to the stored position before the first frame, so the
                    // slide runs along one axis only, starting from the screen's right edge.
                    content.setY(Position.y);
                    content.setX(width);
                    final ValueAnimator animator = ValueAnimator.ofInt(width, Position.x);
                    animator.setDuration(duration);
                    AddCallbacks(animator, ID);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer value = (Integer) animation.getAnimatedValue();
                            content.setX(value);
                            content.requestLayout();
                        }
                    });
                    animator.start();

                } else if (animType == AnimationType.Slide_Left) {
                    if (_fade) {
                        Animation anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setFillAfter(true); // Stay after animation
                        anim.setDuration(duration); // animation duration
                        content.startAnimation(anim);
                    }
                    content.setY(Position.y);
                    // Starts one container-width left of the screen and slides right to
                    // Position.x.
                    content.setX(-content.getWidth());
                    final ValueAnimator animator = ValueAnimator.ofInt(-content.getWidth(), Position.x);
                    animator.setDuration(duration);
                    AddCallbacks(animator, ID);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer value = (Integer) animation.getAnimatedValue();
                            content.setX(value);
                            content.requestLayout();
                        }
                    });
                    animator.start();

                } else if (animType == AnimationType.Slide_Up) {
                    if (_fade) {
                        Animation anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setFillAfter(true); // Stay after animation
                        anim.setDuration(duration); // animation duration
                        content.startAnimation(anim);
                    }
                    // Starts one container-height above the screen and slides down to Position.y.
                    content.setY(-content.getHeight());
                    content.setX(Position.x);
                    final ValueAnimator animator = ValueAnimator.ofInt(-content.getHeight(), Position.y);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(duration);
                    AddCallbacks(animator, ID);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer value = (Integer) animation.getAnimatedValue();
                            content.setY(value);
                            content.requestLayout();
                        }
                    });
                    animator.start();
                } else if (animType == AnimationType.Slide_Down) {
                    if (_fade) {
                        Animation anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setFillAfter(true); // Stay after animation
                        anim.setDuration(duration); // animation duration
                        content.startAnimation(anim);
                    }
                    // Starts at the native screen height, below the visible area, and slides up to
                    // Position.y.
                    content.setY(height);
                    content.setX(Position.x);
                    final ValueAnimator animator = ValueAnimator.ofInt(height, Position.y);
                    animator.setDuration(duration);
                    AddCallbacks(animator, ID);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer value = (Integer) animation.getAnimatedValue();
                            content.setY(value);
                            content.requestLayout();
                        }
                    });
                    animator.start();
                }
                else if (animType == AnimationType.None)
                {
                    // Snaps back to the stored position, because an earlier slide hide may have
                    // left the container off-screen.
                    content.setY(Position.y);
                    content.setX(Position.x);
                    content.requestLayout();
                    if(_fade) {
                        Animation anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setFillAfter(true); // Stay after animation
                        anim.setDuration(duration); // animation duration
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // With fade, the callback waits until the container is fully
                                // opaque.
                                webView.listener.OnCallbackActionFinished(ID, "", "0");
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        content.startAnimation(anim);
                    }
                    else
                    {
                        webView.listener.OnCallbackActionFinished(ID, "", "0");
                    }
                }
            }
        });
    }

    /**
     * Stores the flag and applies it at once. True shows the navigation bar and keeps the status
     * bar hidden. False hides both. On older API levels the flag also changes the sizes returned
     * by GetNativeHeight, GetNativeWidth and SetSize.
     */
    public void ShowNavigationBar(boolean data) {
        ShowNavigationBar = data;
        hideSystemUI();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it does not recognise, such as
     * an empty string; "#FF0000" is accepted. The bar spans the width and is 20 pixels tall. It is
     * added after the web view, so the FrameLayout draws it on top.
     */
    public void ShowProgressBar(String color) {
        LinearLayout.LayoutParams progressBarLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 20);
        progressBarLayout.gravity = Gravity.CENTER;
        progressBar = new ProgressBar(currentActivity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(progressBarLayout);
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(color)));
        content.addView(progressBar);
        content.requestLayout();
    }
    /**
     * On API 30 and later this uses the compat insets controller. It returns early if the
     * controller is null. Older levels set the decor view's system UI visibility flags instead.
     */
    public void hideSystemUI() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(requireNonNull(currentActivity.getWindow()).getDecorView());
            if (windowInsetsController == null) {
                return;
            }
            // With this behavior a swipe from an edge brings the bars back only for a short time,
            // which also triggers the constructor's listener.
            windowInsetsController.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            );
            // Hide the status bar, and the navigation bar unless it is to be shown
            if (ShowNavigationBar) {
                windowInsetsController.show(WindowInsetsCompat.Type.navigationBars());
            }
            // systemBars covers the status and navigation bars, so with the flag false both are
            // hidden. With it true only the status bar is.
            windowInsetsController.hide(ShowNavigationBar ? WindowInsetsCompat.Type.statusBars() : WindowInsetsCompat.Type.systemBars());
        } else {
            final View decorView = requireNonNull(currentActivity.getWindow()).getDecorView();
            // Existing flags are kept. In the hidden case the new flags are ORed in. In the shown
            // case & binds tighter than |, so the two hide-navigation bits are cleared first and
            // then the layout and fullscreen bits are added, which keeps the status bar hidden.
            int uiOptions = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(!ShowNavigationBar ? uiOptions |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 256
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 512
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 2
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 1024
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE : uiOptions
                    & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
            // With the navigation bar hidden, the window also gets the translucent navigation
            // flag.
            if (!ShowNavigationBar) {
                currentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }
}
