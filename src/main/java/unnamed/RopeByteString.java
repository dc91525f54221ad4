/*
 * Represents a byte string as a binary tree node that joins a left and a right ByteString. Reads
 * by index below leftLength go to the left child, and the rest go to the right child shifted by
 * leftLength. partialHash, copyTo and substring split their ranges at that boundary and recurse
 * into the children. Equality, iteration and buffer export walk the leaf pieces in order with
 * RopePieceIterator, and depth and total length, fixed at construction, feed the Fibonacci balance
 * test.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzifs;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

public final class RopeByteString extends ByteString {
    // Fibonacci numbers: the minimum total length a rope of each depth needs to count as balanced.
    public static final int[] FIBONACCI = {
            1,
            1,
            2,
            3,
            5,
            8,
            13,
            21,
            34,
            55,
            89,
            144,
            233,
            377,
            610,
            987,
            1597,
            2584,
            4181,
            6765,
            10946,
            17711,
            28657,
            46368,
            75025,
            121393,
            196418,
            317811,
            514229,
            832040,
            1346269,
            2178309,
            3524578,
            5702887,
            9227465,
            14930352,
            24157817,
            39088169,
            63245986,
            102334155,
            165580141,
            267914296,
            433494437,
            701408733,
            1134903170,
            1836311903,
            Integer.MAX_VALUE
    };
    /**
     * Size of the left child, cached so each lookup can choose a side without calling size().
     */
    public final int leftLength;
    public final ByteString left;
    public final ByteString right;
    public final int totalLength;
    public final int depth;

    /**
     * Constructs a new rope node that has the two parameters as direct children.
     *
     * @param left the left child
     * @param right the right child
     */
    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        leftLength = left.size();
        totalLength = leftLength + right.size();
        // For example, children of depth 2 and 4 give depth 5.
        depth = Math.max(left.getDepth(), right.getDepth()) + 1;
    }

    public static int minLengthForDepth(int depth) {
        // Depths past the table, like the last entry, map to Integer.MAX_VALUE. For example, depth
        // 5 needs at least 8 bytes.
        return (depth >= FIBONACCI.length) ? Integer.MAX_VALUE : FIBONACCI[depth];
    }

    @Override
    public final String toIso88591String() {
        Charset charset = StandardCharsets.ISO_8859_1;
        // Flattens the whole rope with toByteArray before decoding, one char per byte.
        return new String(toByteArray(), charset);
    }

    @Override
    public boolean equalsBytes(ByteString other) {
        RopePieceIterator thisPieces = new RopePieceIterator(this);
        FlatByteString thisIterator = thisPieces.nextPiece();
        RopePieceIterator otherPieces = new RopePieceIterator(other);
        FlatByteString otherIterator = otherPieces.nextPiece();
        int thisOffset = 0;
        int otherOffset = 0;
        int bytesRead = 0;
        while (true) {
            int thisRemaining = thisIterator.size() - thisOffset;
            int otherRemaining = otherIterator.size() - otherOffset;
            boolean stillEqual;
            int bytesThisIteration = Math.min(thisRemaining, otherRemaining);

            // Compare starting from whichever piece is at its beginning
            if (thisOffset == 0) {
                stillEqual = thisIterator.equalsRange(otherIterator, otherOffset, bytesThisIteration);
            } else {
                stillEqual = otherIterator.equalsRange(thisIterator, thisOffset, bytesThisIteration);
            }

            if (!stillEqual) {
                return false;
            }

            bytesRead += bytesThisIteration;
            // Matching all totalLength bytes means the two are equal; going past that total is
            // treated as unreachable.
            if (bytesRead >= totalLength) {
                if (bytesRead == totalLength) {
                    return true;
                }
                Assertions.unreachable();
                return false;
            }

            // Move to this rope's next piece or advance within the current one
            if (bytesThisIteration == thisRemaining) {
                thisOffset = 0;
                thisIterator = thisPieces.nextPiece();
            } else {
                thisOffset += bytesThisIteration;
            }

            // Move to the other string's next piece or advance within the current one
            if (bytesThisIteration == otherRemaining) {
                otherOffset = 0;
                otherIterator = otherPieces.nextPiece();
            } else {
                otherOffset += bytesThisIteration;
            }
        }
    }

    @Override
    public int partialHash(int h /* start */, int offset, int length) {
        // Chains the hash across the split point. For example, with leftLength 10, offset 8 and
        // length 5, it hashes bytes 8-9 of left, then uses that hash as the start for bytes 0-2 of
        // right.
        if (offset + length <= leftLength) {
            return left.partialHash(h, offset, length);
        } else if (offset >= leftLength) {
            return right.partialHash(h, offset - leftLength, length);
        } else {
            int leftHash =
                    left.partialHash(h, offset, leftLength - offset);
            return right.partialHash(leftHash, 0, length - leftLength + offset);
        }
    }

    @Override
    public ByteInput toByteBufferIterable() {
        ArrayList list = new ArrayList<>();
        RopePieceIterator pieces = new RopePieceIterator(this);
        while (pieces.hasNext()) {
            list.add(pieces.nextPiece().asBuffer());
        }
        BufferList buffers = new BufferList(list);
        return new BufferListInput(buffers);
    }

    @Override
    public int getDepth() {
        return depth;
    }

    @Override
    public boolean isBalanced() {
        // A rope is balanced when it is long enough for its depth. For example, depth 5 with 7
        // bytes is unbalanced, and with 8 bytes it is balanced.
        return totalLength >= minLengthForDepth(depth);
    }

    @Override
    public zzifs newCodedInput() {
        return new RopeByteIterator(this);
    }

    /**
     * @return A read-only {@link Iterator} over the bytes represented by this {@link ByteString}.
     */
    @Override
    public Iterator iterator() {
        return new RopeByteIterator(this);
    }


    @Override
    public byte byteAt(int index) {
        // For example, with leftLength 10, index 12 reads right.byteAt(2).
        if (index < leftLength) {
            return left.byteAt(index);
        } else {
            return right.byteAt(index - leftLength);
        }
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return substringChecked(beginIndex, endIndex);
    }

    @Override
    public ByteString substringChecked(int beginIndex, int endIndex) {
        // checkRange validates the bounds against totalLength and yields the range length.
        final int length = ByteString.checkRange(beginIndex, endIndex, totalLength);

        if (length == 0) {
            return ByteString.EMPTY;
        }

        // A full-range request returns this rope itself rather than building a new one.
        if (length == totalLength) {
            return this;
        }

        // Proceed with a substring on a subtree.
        ByteString left = this.left;
        int leftLength = this.leftLength;
        // A range that lies wholly on one side returns that child's substring, so no new rope node
        // is created.
        if (endIndex <= leftLength) {
            // Substring on the left-hand side.
            return left.substring(beginIndex, endIndex);
        }

        final int ropeEndIndex = endIndex - leftLength;
        final ByteString right = this.right;
        if (beginIndex >= leftLength) {
            // Substring on the right-hand side.
            return right.substring(beginIndex - leftLength, ropeEndIndex);
        }

        // The result spans both sides: take a substring of left and a substring of right,
        // then join them.
        final ByteString leftSub = left.substring(beginIndex, left.size());
        final ByteString rightSub = right.substring(0, ropeEndIndex);
        // For example, with leftLength 10, the range 8-13 joins left bytes 8-9 and right bytes 0-2
        // in a new node.
        return new RopeByteString(leftSub, rightSub);
    }

    @Override
    public void copyTo(int sourceOffset, int targetOffset, int numberToCopy, byte[] target) {
        int leftLength = this.leftLength;
        // A copy that lies wholly within one child goes straight to it, with the offset shifted
        // for the right child.
        if (sourceOffset + numberToCopy <= leftLength) {
            left.copyTo(sourceOffset, targetOffset, numberToCopy, target);
        } else if (sourceOffset >= leftLength) {
            right.copyTo(sourceOffset - leftLength, targetOffset, numberToCopy, target);
        } else {
            // Split the copy into two parts: the first comes from left, the rest from right
            // starting at its first byte.
            int leftLengthToCopy = leftLength - sourceOffset;
            left.copyTo(sourceOffset, targetOffset, leftLengthToCopy, target);
            int rightLengthToCopy = numberToCopy - leftLengthToCopy;
            // For example, with leftLength 10, sourceOffset 8 and 5 bytes, 2 bytes come from left,
            // then 3 from right, written starting at targetOffset + 2.
            right.copyTo(0, targetOffset + leftLengthToCopy, rightLengthToCopy, target);
        }
    }

    @Override
    public void writeTo(ByteOutput output) throws IOException {
        // Writes left before right, so the output keeps the rope's byte order.
        left.writeTo(output);
        right.writeTo(output);
    }

}
