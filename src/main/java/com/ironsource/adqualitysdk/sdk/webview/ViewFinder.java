/*
 * Searches an activity's view hierarchy for views of a requested class, optionally narrowed by
 * allowed view ids, excluded class names and a class-name prefix. findViews first tries the view
 * with a given id and its subtree. Only when the result list is still empty does it climb from the
 * content view to the topmost ViewGroup ancestor and search the whole tree. collectViews does the
 * depth-first walk and appends matches to the caller's list, which is never cleared. getActivity
 * maps a view back to its hosting Activity through its Context chain.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewFinder {
    /**
     * A viewId of -1 skips the targeted lookup; the view found by id is checked only against
     * viewClass, not the id, prefix or exclusion filters, and is added before its descendants.
     */
    public static <E extends View> void findViews(Activity activity, Class<E> viewClass, int viewId, String classNamePrefix, boolean firstOnly, boolean searchInsideMatches, List<Integer> viewIds, List<String> excludedClassNames, List<E> result) {
        if (viewId != -1) {
            View view = activity.findViewById(viewId);
            // isInstance(null) is false and collectViews ignores a view that is not a ViewGroup,
            // so a missing id falls through to the full search.
            if (viewClass.isInstance(view)) {
                ((List) result).add(view);
                if (firstOnly) {
                    return;
                }
            }
            collectViews(view, viewClass, classNamePrefix, firstOnly, searchInsideMatches, viewIds, excludedClassNames, result);
            // Any entry in result, including ones the caller added earlier, skips the fallback
            // search.
            if (result.size() > 0) {
                return;
            }
        }
        // android.R.id.content is the activity's content frame; without one, nothing more is
        // searched.
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            findViewsInRoot(contentView, viewClass, classNamePrefix, firstOnly, searchInsideMatches, viewIds, excludedClassNames, result);
        }
    }

    /**
     * Returns null for a null view or when no Activity is found.
     */
    public static Activity getActivity(View view) {
        View contentView;
        if (view == null) {
            return null;
        }
        View current = view;
        while (true) {
            // Climbs until it reaches the content frame or a parent that is not a View, so the
            // context comes from the content frame when the view sits inside it.
            if (current.getId() == android.R.id.content || !(current.getParent() instanceof View)) {
                break;
            }
            current = (View) current.getParent();
        }
        Context context = current.getContext();
        // Unwraps ContextWrapper layers because a view's context can wrap the Activity rather than
        // be it; a context that is not a wrapper ends the loop.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Fallback for a view that holds the content frame in its own subtree; that frame's
        // context is returned if it is an Activity.
        if (view != null && (contentView = view.findViewById(android.R.id.content)) != null && (contentView.getContext() instanceof Activity)) {
            return (Activity) contentView.getContext();
        }
        return null;
    }

    /**
     * Climbs while the parent is a ViewGroup and searches from the topmost such ancestor, so
     * siblings of the content frame are searched too.
     */
    private static <E extends View> void findViewsInRoot(View view, Class<E> viewClass, String classNamePrefix, boolean firstOnly, boolean searchInsideMatches, List<Integer> viewIds, List<String> excludedClassNames, List<E> result) {
        View root = view;
        while (root.getParent() != null && (root.getParent() instanceof ViewGroup)) {
            root = (View) root.getParent();
        }
        collectViews(root, viewClass, classNamePrefix, firstOnly, searchInsideMatches, viewIds, excludedClassNames, result);
    }

    /**
     * Convenience form with no class-name prefix filter.
     */
    public static <E extends View> void collectViews(View view, Class<E> viewClass, boolean firstOnly, boolean searchInsideMatches, List<Integer> viewIds, List<String> excludedClassNames, List<E> result) {
        collectViews(view, viewClass, null, firstOnly, searchInsideMatches, viewIds, excludedClassNames, result);
    }

    /**
     * Tests only children, never view itself. Non-matching children are always descended into,
     * matching ones only when searchInsideMatches is set, and with firstOnly the walk stops at the
     * first match. Example: a group holding a matching VideoView and then a LinearLayout yields
     * the VideoView first, then matches from the LinearLayout subtree in child order.
     */
    public static <E extends View> void collectViews(View view, Class<E> viewClass, String classNamePrefix, boolean firstOnly, boolean searchInsideMatches, List<Integer> viewIds, List<String> excludedClassNames, List<E> result) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (matchesView(childAt, viewClass, classNamePrefix, viewIds, excludedClassNames)) {
                    ((List) result).add(childAt);
                    if (firstOnly) {
                        return;
                    }
                    if (searchInsideMatches) {
                        collectViews(childAt, viewClass, classNamePrefix, firstOnly, searchInsideMatches, viewIds, excludedClassNames, result);
                    }
                } else {
                    collectViews(childAt, viewClass, classNamePrefix, firstOnly, searchInsideMatches, viewIds, excludedClassNames, result);
                    // The recursive call may have added a match; returning here stops the sibling
                    // scan for firstOnly, and each enclosing call makes the same check on the way
                    // up.
                    if (result != null && result.size() > 0 && firstOnly) {
                        return;
                    }
                }
            }
        }
    }

    public static <E extends View> boolean matchesView(View view, Class<E> viewClass, String classNamePrefix, List<Integer> viewIds, List<String> excludedClassNames) {
        if (viewClass.isInstance(view)) {
            // Every filter must pass: an empty or null id list admits any id, and a null prefix
            // admits any class. Example: with ids [5] and prefix "android.widget.", a VideoView
            // with id 5 matches, but the same view with id 6 does not.
            return (isEmptyList(viewIds) || viewIds.contains(view.getId())) && !isExcluded(excludedClassNames, view) && (classNamePrefix == null || view.getClass().getName().startsWith(classNamePrefix));
        }
        return false;
    }

    private static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    private static boolean isExcluded(List<String> excludedClassNames, View view) {
        // Compares the fully qualified runtime class name exactly, so a subclass is not excluded
        // by its parent's name.
        return excludedClassNames != null && excludedClassNames.contains(view.getClass().getName());
    }
}
