/*
 * Runs an optional try sequence in a fresh child scope. Any Throwable it raises, Errors included,
 * is caught. If a catch sequence exists, it then runs in a new scope that binds the throwable
 * under a key derived from errorInfo. When there is no try sequence, or the throw has no catch
 * sequence, a null-valued EvalResult is returned.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchNode extends StatementNode {
    private SequenceNode tryNode;
    private SequenceNode catchNode;
    private StringLiteralExpression errorInfo;

    public TryCatchNode(SequenceNode tryNode, SequenceNode catchNode, StringLiteralExpression errorInfo) {
        this.tryNode = tryNode;
        this.catchNode = catchNode;
        this.errorInfo = errorInfo;
    }

    @Override
    public final EvalResult execute(Scope scope, EvalContext context) {
        // Exceptions thrown by the catch sequence itself are outside this try and propagate to the
        // caller.
        try {
            if (tryNode != null) {
                return tryNode.execute(new Scope(scope), context);
            }
        } catch (Throwable e) {
            if (catchNode != null) {
                // Binds the caught throwable under the declared error name for the catch block.
                Map<String, Object> variables = new HashMap<>();
                StringLiteralExpression errorName = errorInfo;
                if (errorName != null) {
                    // Without errorInfo the catch block still runs, but the throwable is bound to
                    // nothing.
                    variables.put(KeyHelper.keyOf(errorName.getValue()), e);
                }
                // This scope is built on the outer scope, not on the one the try block used.
                return catchNode.execute(new Scope(variables, scope), context);
            }
        }
        // Also reached when a throwable was caught but there is no catch sequence, so that error
        // is dropped silently.
        return new EvalResult(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            TryCatchNode other = (TryCatchNode) o;
            SequenceNode tryNode = this.tryNode;
            if (tryNode != null ? !tryNode.equals(other.tryNode) : other.tryNode != null) {
                return false;
            }
            SequenceNode catchNode = this.catchNode;
            if (catchNode != null ? !catchNode.equals(other.catchNode) : other.catchNode != null) {
                return false;
            }
            StringLiteralExpression errorInfo = this.errorInfo;
            StringLiteralExpression otherErrorInfo = other.errorInfo;
            if (errorInfo != null) {
                return errorInfo.equals(otherErrorInfo);
            }
            if (otherErrorInfo == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        SequenceNode tryNode = this.tryNode;
        // Nulls count as 0. With hashes 1, 2 and 3 the result is (1·31 + 2)·31 + 3 = 1026.
        int result = (tryNode != null ? tryNode.hashCode() : 0) * 31;
        SequenceNode catchNode = this.catchNode;
        int combined = (result + (catchNode != null ? catchNode.hashCode() : 0)) * 31;
        StringLiteralExpression errorInfo = this.errorInfo;
        return combined + (errorInfo != null ? errorInfo.hashCode() : 0);
    }
}
