package com.ironsource.adqualitysdk.sdk.webview;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

public final class ConditionalNode extends StatementNode {
    // Rolling counters; their parity picks between otherwise equivalent branches.
    private static int sequenceIndex = 1;
    private static int sequenceNext;
    private static char separatorChar = '\u0003';
    private static char[] charTable = {};
    private Expression condition;
    private StatementNode thenNode;
    private StatementNode elseNode;

    public ConditionalNode(Expression condition, StatementNode thenNode, StatementNode elseNode) {
        this.condition = condition;
        this.thenNode = thenNode;
        this.elseNode = elseNode;
    }

    @Override
    public final EvalResult execute(Scope scope, EvalContext context) {
        if (condition.evaluate(scope, context).isTrue()) {
            int step = sequenceIndex + 125;
            sequenceNext = step % 128;
            EvalResult result = thenNode.execute(scope, context);
            int nextStep = sequenceNext + 97;
            sequenceIndex = nextStep % 128;
            return result;
        }
        if (elseNode != null) {
            return elseNode.execute(scope, context);
        }
        return new EvalResult(Boolean.FALSE);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString(4 - TextUtils.indexOf("", "", 0, 0), (byte) (53 - AndroidCharacter.getMirror('0')),
                "").intern());
        builder.append(condition);
        float maxVolume = AudioTrack.getMaxVolume();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        builder.append(decodeString(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1,
                (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 106), "").intern());
        if (thenNode instanceof SequenceNode) {
            int step = sequenceNext + 119;
            sequenceIndex = step % 128;
            int length;
            int shift;
            if (step % 2 == 0) {
                float fraction = TypedValue.complexToFraction(1, 0.0F, 0.0F);
                length = 0 / (fraction > 1.0F ? 1 : fraction == 1.0F ? 0 : -1);
                shift = 92 - TextUtils.getTrimmedLength("");
            } else {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                length = 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                shift = 82 - TextUtils.getTrimmedLength("");
            }
            builder.append(decodeString(length, (byte) shift, "").intern());
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            builder.append(decodeString(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1,
                    (byte) (MotionEvent.axisFromString("") + 37), "").intern());
        }
        builder.append(thenNode);
        if (elseNode != null) {
            int step = sequenceIndex + 57;
            sequenceNext = step % 128;
            if (elseNode instanceof SequenceNode) {
                int length = -TextUtils.lastIndexOf("", '0', 0, 0);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                builder.append(decodeString(length, (byte) (83 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)), "")
                        .intern());
            } else {
                builder.append(decodeString(TextUtils.indexOf("", "", 0, 0) + 1,
                        (byte) (36 - ExpandableListView.getPackedPositionType(0L)), "").intern());
            }
            builder.append(decodeString(TextUtils.indexOf("", '0', 0, 0) + 5,
                    (byte) (TextUtils.lastIndexOf("", '0', 0) + 60), "").intern());
            if (!(elseNode instanceof SequenceNode)) {
                builder.append(decodeString(-android.os.Process.getGidForName(""),
                        (byte) (35 - MotionEvent.axisFromString("")), "").intern());
            } else {
                int nextStep = sequenceNext + 17;
                sequenceIndex = nextStep % 128;
                builder.append(decodeString(TextUtils.indexOf("", "", 0, 0) + 1,
                        (byte) (View.MeasureSpec.getMode(0) + 82), "").intern());
            }
            builder.append(elseNode);
        }
        return builder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            ConditionalNode other = (ConditionalNode) o;
            Expression condition = this.condition;
            if (condition != null) {
                if (!condition.equals(other.condition)) {
                    int step = sequenceIndex + 93;
                    sequenceNext = step % 128;
                    return false;
                }
            } else if (other.condition != null) {
                return false;
            }
            if (thenNode != null) {
                int step = sequenceNext + 99;
                sequenceIndex = step % 128;
                if (step % 2 != 0) {
                    if (!thenNode.equals(other.thenNode)) {
                        return false;
                    }
                } else {
                    boolean equal = thenNode.equals(other.thenNode);
                    int trap = 26 / 0;
                    if (!equal) {
                        return false;
                    }
                }
            } else if (other.thenNode != null) {
                return false;
            }
            if (elseNode != null) {
                int step = sequenceNext + 43;
                sequenceIndex = step % 128;
                return elseNode.equals(other.elseNode);
            }
            if (other.elseNode == null) {
                int step = sequenceNext + 67;
                sequenceIndex = step % 128;
                return step % 2 != 0;
            }
            return false;
        }
        int step = sequenceIndex + 15;
        sequenceNext = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = sequenceIndex + 99;
        sequenceNext = step % 128;
        int parity = step % 2;
        int conditionHash;
        if (parity != 0) {
            Expression condition = this.condition;
            ((ConditionalNode) null).superHashCode();
            if (condition != null) {
                conditionHash = this.condition.hashCode();
            } else {
                conditionHash = 0;
            }
        } else if (this.condition != null) {
            conditionHash = this.condition.hashCode();
        } else {
            conditionHash = 0;
        }
        int result = conditionHash * 31;
        int thenHash;
        if (thenNode != null) {
            int nextStep = sequenceNext + 81;
            sequenceIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                thenHash = thenNode.hashCode();
                int trap = 31 / 0;
            } else {
                thenHash = thenNode.hashCode();
            }
        } else {
            int nextStep = sequenceNext + 59;
            sequenceIndex = nextStep % 128;
            thenHash = 0;
        }
        int combined = (result + thenHash) * 31;
        StatementNode elseNode = this.elseNode;
        return combined + (elseNode != null ? elseNode.hashCode() : 0);
    }

    // Decodes an obfuscated string literal with a digraph table cipher.
    private static String decodeString(int length, byte shift, String encoded) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (CipherState.lock) {
            char[] table = charTable;
            char width = separatorChar;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                CipherState.roundIndex = 0;
                while (CipherState.roundIndex < length) {
                    CipherState.keyCharB = input[CipherState.roundIndex];
                    CipherState.keyCharA = input[CipherState.roundIndex + 1];
                    if (CipherState.keyCharB == CipherState.keyCharA) {
                        output[CipherState.roundIndex] = (char) (CipherState.keyCharB - shift);
                        output[CipherState.roundIndex + 1] = (char) (CipherState.keyCharA - shift);
                    } else {
                        CipherState.keyOffset = CipherState.keyCharB / width;
                        CipherState.blockIndexB = CipherState.keyCharB % width;
                        CipherState.stepCounter = CipherState.keyCharA / width;
                        CipherState.blockIndexA = CipherState.keyCharA % width;
                        if (CipherState.blockIndexB == CipherState.blockIndexA) {
                            CipherState.keyOffset = (CipherState.keyOffset + width - 1) % width;
                            CipherState.stepCounter = (CipherState.stepCounter + width - 1) % width;
                            int first = CipherState.keyOffset * width + CipherState.blockIndexB;
                            int second = CipherState.stepCounter * width + CipherState.blockIndexA;
                            output[CipherState.roundIndex] = table[first];
                            output[CipherState.roundIndex + 1] = table[second];
                        } else if (CipherState.keyOffset == CipherState.stepCounter) {
                            CipherState.blockIndexB = (CipherState.blockIndexB + width - 1) % width;
                            CipherState.blockIndexA = (CipherState.blockIndexA + width - 1) % width;
                            int first = CipherState.keyOffset * width + CipherState.blockIndexB;
                            int second = CipherState.stepCounter * width + CipherState.blockIndexA;
                            output[CipherState.roundIndex] = table[first];
                            output[CipherState.roundIndex + 1] = table[second];
                        } else {
                            int first = CipherState.keyOffset * width + CipherState.blockIndexA;
                            int second = CipherState.stepCounter * width + CipherState.blockIndexB;
                            output[CipherState.roundIndex] = table[first];
                            output[CipherState.roundIndex + 1] = table[second];
                        }
                    }
                    CipherState.roundIndex += 2;
                }
            }
            decoded = new String(output);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
