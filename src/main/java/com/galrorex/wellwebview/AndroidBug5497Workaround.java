package com.galrorex.wellwebview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

// Android bug 5497: in full screen the window is not resized for the soft keyboard, so a web view under
// the keyboard can't show the field being typed in. The frame shrinks while the keyboard covers it and
// goes back to the height set when the keyboard hides.
public class AndroidBug5497Workaround {
	private final FrameLayout Frame;
	private final View DecorView;
	private int HeightFrame = ViewGroup.LayoutParams.MATCH_PARENT;

	public static AndroidBug5497Workaround assistFrameLayout(FrameLayout frame, Activity activity) {
		return new AndroidBug5497Workaround(frame, activity);
	}

	private AndroidBug5497Workaround(FrameLayout frame, Activity activity) {
		Frame = frame;
		DecorView = activity.getWindow().getDecorView();
		Frame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				ResizeFrame();
			}
		});
	}

	public void SetHeightFrame(int height) {
		HeightFrame = height;
		ResizeFrame();
	}

	private void ResizeFrame() {
		Rect visible = new Rect();
		DecorView.getWindowVisibleDisplayFrame(visible);
		int windowHeight = DecorView.getHeight();
		int top = (int) Frame.getY();
		int height = HeightFrame;
		// more than a quarter of the window hidden at the bottom: the keyboard shows
		if (windowHeight - visible.bottom > windowHeight / 4) {
			int fullHeight = HeightFrame >= 0 ? HeightFrame : windowHeight - top;
			height = Math.min(fullHeight, visible.bottom - top);
		}
		ViewGroup.LayoutParams lp = Frame.getLayoutParams();
		if (lp.height != height) {
			lp.height = height;
			Frame.requestLayout();
		}
	}
}
