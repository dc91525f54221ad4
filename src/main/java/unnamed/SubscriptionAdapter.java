/*
 * Feeds a RecyclerView with one flat list of rows built from subscription groups: a header row for
 * each group and, when a group is expanded, an optional announcement row followed by one row per
 * config. updateItems rebuilds that list and finds the longest runs of matching rows between the
 * old and new lists with a divide-and-conquer search. It then walks those runs backwards to report
 * removals, insertions, moves and changes to the adapter in merged batches. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read the shared rows list and agree on view type 0
 * for groups, 1 for configs and 2 for announcements. Group binding turns stored subscription user
 * info into traffic used, a usage percentage and the days left before expiry, through parseNumber
 * and formatExpiry.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.SubscriptionItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Holds the flattened rows that the RecyclerView displays; updateItems must be called to replace
 * them, because it also sends the change notifications that keep the view in step with the list.
 */
public final class SubscriptionAdapter extends RecyclerAdapterBase {
    /**
     * Uses the default locale and the same pattern that formatExpiry parses, so a date formatted
     * here from the "expire" seconds can be read back there.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Each element is a ConfigItem; which of its group, config or announcement parts is set
     * decides the view type reported for that position.
     */
    public final ArrayList rows;
    public final PreferenceMigrator listener;
    public final MultiCallbackAdapter settings;
    /**
     * The last list passed to updateItems, kept as given; it starts as an empty list so it is
     * never null before the first update.
     */
    public List subscriptions;
    /**
     * While true, onBindViewHolder disables the refresh and ping icons of each group row and dims
     * them to 0.4 alpha.
     */
    public boolean isLocked;
    public boolean isInitialized = false;

    /**
     * Both arguments are only stored here; the row list starts empty, so getItemCount reports 0
     * until updateItems runs.
     */
    public SubscriptionAdapter(PreferenceMigrator listener, MultiCallbackAdapter settings) {
        this.listener = listener;
        this.settings = settings;
        this.rows = new ArrayList();
        this.subscriptions = EmptyListHolder.EMPTY;
    }

    /**
     * Rebuilds rows from items in three steps: build newRows, compute the matching runs between a
     * snapshot of the old rows and newRows, then swap the list contents and dispatch the
     * differences. Each element of items must be a SubscriptionGroup, or the cast in the loop
     * fails.
     */
    public final void updateItems(List items) {
        this.subscriptions = items;
        ArrayList rows = this.rows;
        // The snapshot is needed because rows itself is cleared and refilled before dispatch,
        // while the comparison has to see the rows as they were.
        ArrayList oldRows = new ArrayList<>(rows);
        ArrayList newRows = new ArrayList<>();
        Iterator iterator = ((Iterable) items).iterator();
        while (iterator.hasNext()) {
            SubscriptionGroup group = (SubscriptionGroup) iterator.next();
            // Every group gets a header row, whether or not it is expanded; only expanded groups
            // add rows below it.
            SubscriptionGroup groupCopy = SubscriptionGroup.copy(group, null, 511);
            newRows.add(new ConfigItem(groupCopy, null, null, 6));
            if (group.expanded) {
                // The announcement comes from the stored subscription item with the same id; a
                // group with no stored item never shows an announcement row.
                SubscriptionItem item = AppPrefs.findItem(group.id);
                String announcement;
                if (item != null) {
                    announcement = item.getAnnouncement();
                } else {
                    announcement = null;
                }
                // The announcement row appears only when the "show_announcements" preference is on
                // (it defaults to true) and the text is non-null and not blank.
                if (AppPrefs.getPreferences().getBoolean("show_announcements", true) && announcement != null
                        && !StringExtensions.isBlank(announcement)) {
                    // Announcements may be base64 encoded, either marked with a prefix or plain
                    decode: {
                        // The text was already checked as not blank on entry, so in practice this
                        // branch leaves it unchanged and decoding is attempted.
                        if (StringExtensions.isBlank(announcement)) {
                            announcement = null;
                        } else {
                            try {
                                String decoded;
                                // Without the prefix, the whole text is tried as base64; ordinary
                                // text that base64 cannot decode throws and is caught below,
                                // leaving the original text.
                                if (!StringComparisons.startsWith(announcement, "base64:", true)) {
                                    byte[] bytes = Base64.decode(announcement, Base64.DEFAULT);
                                    decoded = new String(bytes, TextEncoding.CHARSET);
                                    // Keep the original text if the decoded one is not readable
                                    for (int index = 0; index < decoded.length(); index++) {
                                        char charAt = decoded.charAt(index);
                                        // Any decoded character that is not a letter, digit,
                                        // whitespace or one of the listed punctuation marks makes
                                        // the labelled break skip the assignment below, so the
                                        // original text is shown.
                                        if (!Character.isLetterOrDigit(charAt) && !CharChecks.isWhitespace(charAt)
                                                && !StringExtensions.contains(",.?!:;-_@#%&*()[]{}/\\\"'", charAt)) {
                                            break decode;
                                        }
                                    }
                                } else {
                                    // The 7 characters skipped are the length of "base64:"; the
                                    // rest is trimmed and decoded, and unlike the unprefixed case
                                    // the result is used without the readability check.
                                    byte[] bytes = Base64.decode(
                                            StringExtensions.trim(announcement.substring(7)).toString(), Base64.DEFAULT);
                                    decoded = new String(bytes, TextEncoding.CHARSET);
                                }
                                // Reached only when decoding succeeded and, for unprefixed text,
                                // every character passed the check.
                                announcement = decoded;
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The announcement row carries only the text, so getItemViewType sees a
                    // non-null announcement and reports type 2 for it.
                    newRows.add(new ConfigItem(null, null, announcement, 3));
                }
                // Config rows follow the announcement row, in the order the group lists its
                // configs, and carry only the config part, so they report view type 1.
                for (ConfigKey config : (List<ConfigKey>) group.configs) {
                    ConfigKey configCopy = ConfigKey.copy(config, null, 0L, 511);
                    newRows.add(new ConfigItem(null, configCopy, null, 5));
                }
            }
        }

        // Compute the differences between the old and the new rows (Myers' algorithm)
        ListDiffCallback callback = new ListDiffCallback(oldRows, 8, newRows);
        // Sizes of the full lists; the work stack below starts with one range covering both of
        // them completely.
        int oldSize = oldRows.size();
        int newSize = newRows.size();
        ArrayList diagonals = new ArrayList<>();
        ArrayList stack = new ArrayList<>();
        DiffRange initialRange = new DiffRange();
        initialRange.oldStart = 0;
        initialRange.oldEnd = oldSize;
        initialRange.newStart = 0;
        initialRange.newEnd = newSize;
        stack.add(initialRange);
        // Sizes the two path arrays for every diagonal a range can reach, indexed k + mid. For
        // example, old size 3 and new size 4 give (3 + 4 + 1) / 2 * 2 + 1 = 9, and mid = 4, so k
        // runs from -4 to 4.
        int max = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[max];
        int mid = max / 2;
        int[] backward = new int[max];
        // Ranges that yield no snake are kept here and reused when a split needs a new range, so
        // fewer range objects are created while the stack is processed.
        ArrayList rangePool = new ArrayList<>();
        // Each pass pops one range, finds its middle snake, records the matching run in that
        // snake, then pushes the parts before and after the snake. It ends when every remaining
        // range has an empty side or no snake.
        while (!stack.isEmpty()) {
            DiffRange range = (DiffRange) stack.remove(stack.size() - 1);
            DiffSnake snake;
            findSnake: {
                // A range with no old items or no new items has nothing to match, so it gets no
                // snake; its items become pure removals or insertions in the dispatch.
                if (range.oldSize() >= 1 && range.newSize() >= 1) {
                    int oldRangeSize = range.oldSize();
                    // Upper bound on d for this range; with sizes 3 and 4 it is (4 + 3 + 1) / 2 =
                    // 4, so at most d = 0 to 3 are tried.
                    int dMax = (range.newSize() + oldRangeSize + 1) / 2;
                    // Seeds diagonal 1 so that at d = 0 and k = 0 the forward pass starts at
                    // oldStart and the backward pass at oldEnd.
                    forward[1 + mid] = range.oldStart;
                    backward[1 + mid] = range.oldEnd;
                    for (int d = 0; d < dMax; d++) {
                        // Forward pass
                        boolean checkInForward = Math.abs(range.oldSize() - range.newSize()) % 2 == 1;
                        int delta = range.oldSize() - range.newSize();
                        // Diagonals -d to d in steps of two are the ones reachable with d edits; k
                        // is the old offset minus the new offset.
                        int kStart = -d;
                        int k = kStart;
                        while (true) {
                            if (k > d) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // At k = -d only a step down from k + 1 (an insertion) is possible,
                            // and at k = d only a step right from k - 1 (a removal); in between,
                            // the neighbour that has reached further in the old list is taken.
                            if (k != kStart && (k == d || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                startX = forward[k - 1 + mid];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + mid];
                                x = startX;
                            }
                            int newStart = range.newStart;
                            // Derived from k = (x - oldStart) - (y - newStart); with both starts
                            // at 0, x = 3 and k = 1, this gives y = 2.
                            int y = x - range.oldStart + newStart - k;
                            int startY;
                            // When the step was downward (x unchanged) the edit was in the new
                            // list, so the snake's start lies one row above y; at d = 0 there is
                            // no edit, so it starts at y.
                            if (d != 0 && x == startX) {
                                startY = y - 1;
                            } else {
                                startY = y;
                            }
                            // Slides down the diagonal while the old and new rows match according
                            // to the callback; this run is the diagonal part of the snake.
                            for (; x < range.oldEnd && y < range.newEnd && callback.areItemsTheSame(x, y); x++, y++) {
                            }
                            // Stores how far this diagonal reached in the old list, which later
                            // values of d and the backward overlap check read.
                            forward[k + mid] = x;
                            if (checkInForward) {
                                int backwardK = delta - k;
                                // The forward path on k meets the backward path on the same
                                // diagonal, which the backward array indexes as delta - k; if the
                                // backward path has come back to x or less, the two paths overlap
                                // and this step is the middle snake.
                                if (backwardK >= kStart + 1 && backwardK <= d - 1 && backward[backwardK + mid] <= x) {
                                    snake = new DiffSnake();
                                    snake.startOld = startX;
                                    snake.startNew = startY;
                                    snake.endOld = x;
                                    snake.endNew = y;
                                    snake.reverse = false;
                                    break;
                                }
                            }
                            // Steps by two because diagonals reachable with d edits all share the
                            // parity of d.
                            k += 2;
                        }
                        if (snake != null) {
                            break findSnake;
                        }
                        // Backward pass
                        boolean checkInBackward = (range.oldSize() - range.newSize()) % 2 == 0;
                        int backwardDelta = range.oldSize() - range.newSize();
                        int backwardK = kStart;
                        while (true) {
                            if (backwardK > d) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // The mirror of the forward choice: the edge diagonals have one
                            // possible neighbour, and otherwise the neighbour that has come
                            // further back, the smaller x, is taken.
                            if (backwardK != kStart && (backwardK == d
                                    || backward[backwardK + 1 + mid] >= backward[backwardK - 1 + mid])) {
                                startX = backward[backwardK - 1 + mid];
                                x = startX - 1;
                            } else {
                                startX = backward[backwardK + 1 + mid];
                                x = startX;
                            }
                            // The backward counterpart of the forward formula, measuring the
                            // diagonal from the range ends; the slide below then moves x and y
                            // toward the range start.
                            int y = range.newEnd - (range.oldEnd - x - backwardK);
                            // An upward step means the edit was in the new list, so the snake ends
                            // one row below y.
                            int startY = d != 0 && x == startX ? y + 1 : y;
                            // Compares the rows just before x and y, because the backward path
                            // stands on the far side of the rows it has matched.
                            for (; x > range.oldStart && y > range.newStart
                                    && callback.areItemsTheSame(x - 1, y - 1); x--, y--) {
                            }
                            backward[backwardK + mid] = x;
                            if (checkInBackward) {
                                int forwardK = backwardDelta - backwardK;
                                // The backward result on this diagonal meets the forward path when
                                // the forward path on the corresponding diagonal has reached at
                                // least this x; the snake then runs from the meeting point to
                                // where this step started.
                                if (forwardK >= kStart && forwardK <= d && forward[forwardK + mid] >= x) {
                                    snake = new DiffSnake();
                                    snake.startOld = x;
                                    snake.startNew = y;
                                    snake.endOld = startX;
                                    snake.endNew = startY;
                                    snake.reverse = true;
                                    break;
                                }
                            }
                            backwardK += 2;
                        }
                        if (snake != null) {
                            break findSnake;
                        }
                    }
                }
                // Reached when the range has an empty side or all dMax values of d ran without
                // either pass finding a meeting point.
                snake = null;
            }
            if (snake != null) {
                // A snake made of only one insertion or removal adds no diagonal, but the range is
                // still split around it.
                if (snake.diagonalSize() > 0) {
                    int endNew = snake.endNew;
                    int startNew = snake.startNew;
                    int yDiff = endNew - startNew;
                    int endOld = snake.endOld;
                    int startOld = snake.startOld;
                    int xDiff = endOld - startOld;
                    DiffDiagonal diagonal;
                    // When the lengths differ, the snake includes one insertion or removal besides
                    // its matching run, and the diagonal must begin after that step.
                    if (yDiff != xDiff) {
                        // A backward snake's extra step lies at its end, so its matching run
                        // starts at the snake's own start.
                        if (snake.reverse) {
                            int size = snake.diagonalSize();
                            diagonal = new DiffDiagonal(startOld, startNew, size);
                        } else if (yDiff > xDiff) {
                            startNew++;
                            int size = snake.diagonalSize();
                            diagonal = new DiffDiagonal(startOld, startNew, size);
                        } else {
                            // Otherwise the forward snake began with a removal, so the matching
                            // run starts one row later in the old list.
                            startOld++;
                            int size = snake.diagonalSize();
                            diagonal = new DiffDiagonal(startOld, startNew, size);
                        }
                    } else {
                        // Equal lengths mean the snake is only a matching run, so its full length
                        // is the diagonal size.
                        diagonal = new DiffDiagonal(startOld, startNew, xDiff);
                    }
                    diagonals.add(diagonal);
                }
                // Splits the range at the snake: this range covers everything before the snake,
                // and the popped range object is reused for everything after it.
                DiffRange left;
                if (rangePool.isEmpty()) {
                    left = new DiffRange();
                } else {
                    left = (DiffRange) rangePool.remove(rangePool.size() - 1);
                }
                // Both parts are pushed, so the part after the snake is popped first; the recorded
                // diagonals are sorted afterwards, so the order they are found in does not matter.
                left.oldStart = range.oldStart;
                left.newStart = range.newStart;
                left.oldEnd = snake.startOld;
                left.newEnd = snake.startNew;
                stack.add(left);
                range.oldEnd = range.oldEnd;
                range.newEnd = range.newEnd;
                range.oldStart = snake.endOld;
                range.newStart = snake.endNew;
                stack.add(range);
            } else {
                // No snake means no further split is possible, so the range object goes back to
                // the pool.
                rangePool.add(range);
            }
        }
        // The dispatch loop reads the diagonals from the last index down and moves positions
        // backwards, so it depends on this sort order.
        Collections.sort(diagonals, SortOrders.DIAGONAL_ORDER);
        DiffOutcome result = new DiffOutcome(callback, diagonals, forward, backward);
        // Rows are replaced before any notification is sent, so getItemCount and onBindViewHolder
        // already see the new list when the RecyclerView reacts.
        rows.clear();
        rows.addAll(newRows);

        // Dispatch the differences to the adapter as batched update events
        AdapterNotifier notifier = new AdapterNotifier(2, this);
        // Tracks the list size after the events sent so far; each removal lowers it and each
        // insertion raises it.
        int currentListSize = result.oldSize;
        BatchingUpdateCallback batching = new BatchingUpdateCallback(notifier);
        // Holds moves whose other end has not been reached yet; each entry stores its position
        // counted from the list end, which later changes at smaller indexes leave unchanged.
        ArrayDeque postponed = new ArrayDeque<>();
        int posNew = result.newSize;
        // Walks from the end of both lists toward the start, handling the rows between each
        // diagonal and the previous position before the diagonal itself.
        int diagonalIndex = diagonals.size() - 1;
        int posOld = currentListSize;
        while (diagonalIndex >= 0) {
            DiffDiagonal diagonal = (DiffDiagonal) diagonals.get(diagonalIndex);
            int diagonalOld = diagonal.oldStart;
            int diagonalNew = diagonal.newStart;
            int diagonalSize = diagonal.size;
            int endX = diagonalOld + diagonalSize;
            int endY = diagonalNew + diagonalSize;
            // Old rows past the end of this diagonal are not matched in place; the status flags
            // decide whether each is moved or removed.
            while (posOld > endX) {
                posOld--;
                // The code reads forward as per-old-position status here: bits 0xc mark a move,
                // bit 4 a move whose contents also changed, and the bits above the lowest four
                // give the partner position.
                int status = forward[posOld];
                if ((status & 0xc) != 0) {
                    // If the new side of this move was already reached, it is paired now;
                    // otherwise the old side is saved until the new side is reached.
                    PendingMove update = DiffOutcome.findPending(postponed, status >> 4, false);
                    if (update != null) {
                        // Turns the saved distance from the end back into an index at the current
                        // list size. For example, size 10 and a saved distance of 2 give position
                        // 7.
                        int updatedNewPos = currentListSize - update.currentPosition - 1;
                        batching.onMoved(posOld, updatedNewPos);
                        if ((status & 4) != 0) {
                            batching.onChanged(updatedNewPos, 1);
                        }
                    } else {
                        // Saves the position as a distance from the end, here currentListSize -
                        // posOld - 1, because later events happen at smaller indexes.
                        postponed.add(new PendingMove(posOld, currentListSize - posOld - 1, true));
                    }
                } else {
                    // Removal, merged with the previous removal when adjacent
                    int lastPosition;
                    // Merges with the pending removal when it starts at posOld or posOld + 1. For
                    // example, a removal at 5 followed by one at 4 becomes a single removal of 2
                    // rows at 4.
                    if (batching.eventType == 2 && (lastPosition = batching.eventPosition) >= posOld
                            && lastPosition <= posOld + 1) {
                        batching.eventCount++;
                        batching.eventPosition = posOld;
                    } else {
                        batching.flush();
                        batching.eventPosition = posOld;
                        batching.eventCount = 1;
                        batching.eventType = 2;
                    }
                    // Lowered only for real removals; a move leaves the size unchanged.
                    currentListSize--;
                }
            }
            // New rows past the end of this diagonal are either the new side of a move or fresh
            // insertions at the current old position.
            while (posNew > endY) {
                posNew--;
                // The new-position statuses use the same bit layout as the old-position statuses
                // read above.
                int status = ((int[]) result.newStatuses)[posNew];
                if ((status & 0xc) != 0) {
                    PendingMove update = DiffOutcome.findPending(postponed, status >> 4, true);
                    if (update == null) {
                        // Saves the insertion side of a move until its old side is reached,
                        // measured from the list end like the old-side entries.
                        postponed.add(new PendingMove(posNew, currentListSize - posOld, false));
                        continue;
                    }
                    // The old side was saved earlier, so the move goes from its restored index to
                    // posOld, followed by a change event if bit 4 is set.
                    batching.onMoved(currentListSize - update.currentPosition - 1, posOld);
                    if ((status & 4) != 0) {
                        batching.onChanged(posOld, 1);
                    }
                    continue;
                }
                // Insertion, merged with the previous insertion when adjacent
                insert: {
                    // Merges with the pending insertion when posOld falls within [eventPosition,
                    // eventPosition + eventCount]. Because insertions here share the same posOld,
                    // two inserts at 3 become one insertion of 2 rows at 3.
                    if (batching.eventType == 1) {
                        int lastPosition = batching.eventPosition;
                        if (posOld >= lastPosition) {
                            int count = batching.eventCount;
                            if (posOld <= lastPosition + count) {
                                count++;
                                batching.eventCount = count;
                                batching.eventPosition = Math.min(posOld, lastPosition);
                                break insert;
                            }
                        }
                    }
                    // Any other pending event is sent first, so events reach the adapter in the
                    // order they were produced.
                    batching.flush();
                    batching.eventPosition = posOld;
                    batching.eventCount = 1;
                    batching.eventType = 1;
                }
                // Raised only for real insertions; the paired-move branch above continues before
                // reaching this line.
                currentListSize++;
            }
            // Rows on a diagonal stay where they are; the only event they can produce is a change.
            int position = diagonalOld;
            for (int step = 0; step < diagonalSize; step++) {
                // A low-four-bits value of 2 is treated as a row that matched in place but whose
                // contents differ, so it gets a single change event.
                if ((forward[position] & 0xf) == 2) {
                    batching.onChanged(position, 1);
                }
                position++;
            }
            diagonalIndex--;
            // Continues from the start of the diagonal just handled, so the next diagonal's gap
            // ends where this one began.
            posOld = diagonalOld;
            posNew = diagonalNew;
        }
        // Sends the last merged insertion or removal that is still pending.
        batching.flush();
    }

    /**
     * Removes all whitespace, then tries a whole number and then a decimal rounded to the nearest
     * long: "1 024" gives 1024, "12.6" gives 13, and "abc" gives 0.
     */
    public static final long parseNumber(SubscriptionAdapter subscriptionAdapter, String value) {
        // Remove any whitespace from the input
        String cleanedValue = Pattern.compile("\\s").matcher(value).replaceAll("");
        // Try to parse as long
        try {
            // Long.parseLong also fails on values beyond the long range, which then fall through
            // to the decimal parse.
            return Long.parseLong(cleanedValue);
        } catch (NumberFormatException e) {
            // If parsing as long fails, try parsing as double and round to nearest long
            try {
                // Double.parseDouble also accepts forms like "1e3", which rounds to 1000; anything
                // it rejects returns 0.
                return Math.round(Double.parseDouble(cleanedValue));
            } catch (Exception ex) {
                // If all parsing fails, return 0
                return 0;
            }
        }
    }

    /**
     * Throws ParseException when expiryDate does not match yyyy-MM-dd; the caller catches it and
     * shows the infinity sign instead.
     */
    public static String formatExpiry(Context context, String expiryDate) throws ParseException {
        // Parse the expiry date
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The parsed date is midnight at the start of that day in the default time zone, so
        // remaining time is measured to that instant.
        Date expiryDateObj = formatter.parse(expiryDate);

        Date currentDate = new Date();
        // Whole days are found by integer division, which truncates toward zero. An expiry 36
        // hours ahead gives 1, 10 hours ahead gives 0, and 10 hours past also gives 0, so only
        // more than a full day past counts as negative.
        long remainingDays = (expiryDateObj.getTime() - currentDate.getTime()) / (1000 * 60 * 60 * 24);

        // Days left, last day, or expired
        if (remainingDays > 0) {
            return remainingDays + " " + context.getString(R.string.txt_configAdapter_daysLeft);
        } else if (remainingDays == 0) {
            // Covers anything from just under a day ahead to just under a day past, because of the
            // truncation above.
            return context.getString(R.string.txt_configAdapter_todayIsTheLastDate);
        } else {
            return context.getString(R.string.txt_configAdapter_expired);
        }
    }

    /**
     * Counts every flattened row, so collapsed groups contribute only their header.
     */
    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The announcement check comes first because an announcement row has neither a parent nor
        // a child; a row with a parent is a group header and anything else is a config row.
        ConfigItem configItem = (ConfigItem)this.rows.get(position);
        if (configItem.announcement != null) return 2; // Return type for announcements
        return (configItem.parent != null) ? 0 : 1; // type for group and config respectively
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, final int position) {
        // Each holder type reads only the part of the row that matches it: the text, the config or
        // the group.
        if (holder instanceof AnnouncementViewHolder) {
            AnnouncementViewHolder viewHolder = (AnnouncementViewHolder) holder;
            ConfigItem configItem = (ConfigItem)this.rows.get(position);
            String announcement = configItem.announcement;
            // The binding's primary view is the announcement text and its secondary view is the
            // info button, as built in onCreateViewHolder for type 2.
            DuplexStream binding = viewHolder.binding;
            ((TextView) binding.primary).setText(announcement);
            ((ImageView) binding.secondary).setOnClickListener(new ViewHolderClickListener(2, viewHolder));
        }
        if (holder instanceof ConfigViewHolder) {
            ConfigViewHolder viewHolder = (ConfigViewHolder)holder;
            ConfigItem configItem = (ConfigItem)this.rows.get(position);
            ConfigKey config = configItem.child;
            viewHolder.bind(config);
        }
        // Group rows have the most work: visibility depends on whether the group is the local one
        // and whether its subscription is loading, and the usage and expiry texts are parsed from
        // stored user info.
        if (holder instanceof GroupViewHolder) {
            final GroupViewHolder viewHolder = (GroupViewHolder)holder;
            ConfigItem configItem = (ConfigItem)this.rows.get(position);
            SubscriptionGroup subscriptionGroup = configItem.parent;
            SubscriptionAdapter subscriptionAdapter = viewHolder.adapter;
            String sub_id = subscriptionGroup.id;
            String sub_title1 = subscriptionGroup.title;
            ItemServerGroupBinding binding = viewHolder.binding;

            // A group whose title is exactly "Local" followed by its config count in brackets,
            // such as "Local (3)", gets no progress, refresh, description or update views.
            if (ValueChecks.areEqual(sub_title1, "Local" + " (" + subscriptionGroup.configs.size() + ")")) {
                binding.serverProgress.setVisibility(View.GONE);
                binding.icRefresh.setVisibility(View.GONE);
                binding.linDescription.setVisibility(View.GONE);
                binding.progressUpdating.setVisibility(View.GONE);
                binding.relUpdate.setVisibility(View.GONE);

            } else {
                // Every other group shows its description, usage progress and update area again,
                // because a reused view may have had them hidden by a local group.
                binding.linDescription.setVisibility(View.VISIBLE);
                binding.serverProgress.setVisibility(View.VISIBLE);
                binding.relUpdate.setVisibility(View.VISIBLE);
                // With no stored subscription item, the group is treated as not loading, so the
                // refresh icon shows and the spinner stays hidden.
                SubscriptionItem subscriptionItem = AppPrefs.findItem(sub_id);

                boolean updateFlag = false;
                if (subscriptionItem != null)
                    updateFlag = subscriptionItem.isLoading();

                // The refresh icon and the loading spinner are shown one at a time, never
                // together.
                binding.icRefresh.setVisibility(updateFlag ? View.GONE : View.VISIBLE);
                binding.progressUpdating.setVisibility(updateFlag ? View.VISIBLE : View.GONE);
            }
            TextView textView3 = binding.tvTitle;
            ImageView imageView4 = binding.icArrow;
            final TextView textView = binding.tvDescription;
            View pingView = binding.icPingGroup;
            final View imageView2 = binding.icRefresh;
            View rootView = binding.root;
            textView3.setText(sub_title1);
            textView.setText(subscriptionGroup.description);

            // INVISIBLE rather than GONE keeps the pin's space in the layout when the group is not
            // pinned.
            if (subscriptionGroup.pinned) {
                binding.icPin.setVisibility(View.VISIBLE);
            } else {
                binding.icPin.setVisibility(View.INVISIBLE);
            }

            // The nested config list and the arrow icon both follow the expanded flag, so they
            // change together on rebind.
            binding.rvConfigs.setVisibility(subscriptionGroup.expanded ? View.VISIBLE : View.GONE);

            imageView4.setImageResource(subscriptionGroup.expanded ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right);
            // The whole card and the arrow get the same listener class with different mode values,
            // 0 and 1.
            binding.parentLayout.setOnClickListener(new GroupClickListener(viewHolder, subscriptionGroup, 0));
            imageView4.setOnClickListener(new GroupClickListener(viewHolder, subscriptionGroup, 1));

            // The user info is read again from the stored item; with no item, the usage texts are
            // not set and the days text shows the no-expiration message.
            SubscriptionItem subscription = AppPrefs.findItem(sub_id);
            String group_stat = subscription != null ? subscription.getUserInfo() : null;

            StringBuilder infoText = new StringBuilder();
            // Default days text, kept when the user info is empty or contains no "expire" entry.
            String remaining_days = rootView.getContext().getString(R.string.txt_configAdapter_noExpiration);

            // Expects entries like "upload=100; download=400; total=1000", which give 500 used out
            // of 1000 and a progress of 50.
            if (group_stat != null && group_stat.length() != 0) {
                // The string is trimmed once before splitting on ";", and keys are trimmed again
                // below, so spaces around entries do not break the key match.
                Iterator entries = ((Iterable) StringExtensions.split(
                        StringExtensions.trim(group_stat).toString(), new String[]{";"}, 6)).iterator();
                long totalUsage = 0L;
                long totalGB_usage = 0L;

                while (entries.hasNext()) {
                    // Each entry is split on "="; an entry without "=" yields fewer than two parts
                    // and is skipped.
                    List item = StringExtensions.split((String) entries.next(), new String[]{"="}, 6);

                    // Handle missing values
                    if (item.size() < 2) {
                        continue;
                    }

                    // The value is not trimmed here because parseNumber strips all whitespace
                    // itself.
                    String value = (String) item.get(1);
                    String key = StringExtensions.trim((String) item.get(0)).toString();

                    // Unknown keys are ignored, and a repeated key counts again for upload and
                    // download but replaces the earlier value for total.
                    switch (key) {
                        case "expire":
                            try {
                                // The expire value is seconds since the epoch; 0 or an unparseable
                                // value falls through to the infinity sign below.
                                long expireDate = parseNumber(subscriptionAdapter, value);
                                if (expireDate != 0L) {
                                    Context rootContext = rootView.getContext();
                                    // Convert seconds to milliseconds
                                    String date = SubscriptionAdapter.dateFormat.format(Long.valueOf(expireDate * 1000L));
                                    // Formatting to a date and parsing it back inside formatExpiry
                                    // counts days from the start of the expiry day, not from the
                                    // exact expiry time.
                                    remaining_days = formatExpiry(rootContext, date);
                                    // This break leaves the switch, skipping the infinity fallback
                                    // below.
                                    break;
                                }
                            } catch (Exception e) {
                            }
                            // Reached when expire is 0 or when formatting or parsing threw, so the
                            // days text shows no end.
                            remaining_days = "\u221E";
                            break;
                        case "upload":
                            // Upload and download are added together into one used total.
                            totalUsage = parseNumber(subscriptionAdapter, value) + totalUsage;
                            break;
                        case "total":
                            // A total of 0 shows the infinity sign as the limit in the text below.
                            totalGB_usage = parseNumber(subscriptionAdapter, value);
                            break;
                        case "download":
                            totalUsage = parseNumber(subscriptionAdapter, value) + totalUsage;
                            break;
                        default:
                            break;
                    }
                }

                // Usage is shown as used over total, each formatted as a byte size.
                binding.txtProgressGb.setText(AppUtils.formatByteSize(totalUsage) +
                        " / " +
                        (totalGB_usage != 0L
                                ? AppUtils.formatByteSize(totalGB_usage)
                                : "\u221E"));
                // Without a total, a fixed divisor is used for the percentage
                binding.progressBarServer.setProgress(
                        (int) (totalUsage * 100L / (totalGB_usage == 0L ? 1072668082176L : totalGB_usage)));
            }

            // Set on every bind, so a reused view never keeps the days text of a different group.
            binding.txtProgressDays.setText(remaining_days);
            if (StringExtensions.endsWith(infoText, ",")) {
                infoText.delete(infoText.length() - 1, infoText.length());
            }
            String descriptionText = infoText.length() == 0
                    ? rootView.getContext().getString(R.string.txt_configAdapter_noInformation)
                    : infoText.toString();
            textView.setText(descriptionText);
            binding.icInfo.setOnClickListener(new ServerClickListener(viewHolder, subscriptionGroup, subscriptionAdapter, 2, false));
            // The refresh icon and the ping icon get the same listener class, with modes 0 and 1.
            imageView2.setOnClickListener(new ConfigClickListener(subscriptionAdapter, subscriptionGroup, 0));
            // Refresh depends only on the lock; the ping icon below also needs at least one config
            // in the group.
            imageView2.setEnabled(!subscriptionAdapter.isLocked);
            imageView2.setAlpha(subscriptionAdapter.isLocked ? 0.4f : 1f);
            pingView.setOnClickListener(new ConfigClickListener(subscriptionAdapter, subscriptionGroup, 1));
            boolean pingEnabled = !subscriptionAdapter.isLocked && !subscriptionGroup.configs.isEmpty();
            pingView.setEnabled(pingEnabled);
            pingView.setAlpha(pingEnabled ? 1f : 0.4f);
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a config row, type 2 an announcement row, and any other value, including 0,
        // builds a group row.
        if (viewType == 1) {
            // ConfigViewHolder for Config type
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_config, parent, false);

            // viewId always holds the ID being looked up, so when a lookup returns null it names
            // the missing view in the log below.
            int viewId = R.id.config_actions;
            // Each view must exist before the next is looked up; the first missing one stops the
            // chain and leads to the error path.
            LinearLayout configActions = (LinearLayout) ViewFinder.find(itemView, R.id.config_actions);
            if (configActions != null) {
                viewId = R.id.config_body_layout;
                ConstraintLayout configLayout = (ConstraintLayout) ViewFinder.find(itemView, R.id.config_body_layout);
                if (configLayout != null) {
                    viewId = R.id.config_delete;
                    CardView configDelete = (CardView) ViewFinder.find(itemView, R.id.config_delete);
                    if (configDelete != null) {
                        viewId = R.id.config_delete_icon;
                        ShapeableImageView deleteIcon = (ShapeableImageView) ViewFinder.find(itemView, R.id.config_delete_icon);
                        if (deleteIcon != null) {
                            viewId = R.id.config_description;
                            TextView configDescription = (TextView) ViewFinder.find(itemView, R.id.config_description);
                            if (configDescription != null) {
                                viewId = R.id.config_edit;
                                CardView configEdit = (CardView) ViewFinder.find(itemView, R.id.config_edit);
                                if (configEdit != null) {
                                    viewId = R.id.config_lock;
                                    CardView configLock = (CardView) ViewFinder.find(itemView, R.id.config_lock);
                                    if (configLock != null) {
                                        viewId = R.id.config_lock_icon;
                                        ImageView lockIcon = (ImageView) ViewFinder.find(itemView, R.id.config_lock_icon);
                                        if (lockIcon != null) {
                                            viewId = R.id.config_ping;
                                            TextView configPing = (TextView) ViewFinder.find(itemView, R.id.config_ping);
                                            if (configPing != null) {
                                                viewId = R.id.config_progressbar;
                                                TextView progressBar = (TextView) ViewFinder.find(itemView, R.id.config_progressbar);
                                                if (progressBar != null) {
                                                    viewId = R.id.config_share;
                                                    CardView configShare = (CardView) ViewFinder.find(itemView, R.id.config_share);
                                                    if (configShare != null) {
                                                        viewId = R.id.config_share_icon;
                                                        ShapeableImageView shareIcon = (ShapeableImageView) ViewFinder.find(itemView, R.id.config_share_icon);
                                                        if (shareIcon != null) {
                                                            viewId = R.id.config_title;
                                                            TextView configTitle = (TextView) ViewFinder.find(itemView, R.id.config_title);
                                                            if (configTitle != null) {
                                                                viewId = R.id.constraintLayout;
                                                                LinearLayout constraintLayout = (LinearLayout) ViewFinder.find(itemView, R.id.constraintLayout);
                                                                if (constraintLayout != null) {
                                                                    viewId = R.id.tv_protocol;
                                                                    TextView tvProtocol = (TextView) ViewFinder.find(itemView, R.id.tv_protocol);
                                                                    if (tvProtocol != null) {
                                                                        // The root is cast to LinearLayout, so the layout's
                                                                        // top-level view must be one.
                                                                        ItemServerConfigBinding binding = new ItemServerConfigBinding(
                                                                                (LinearLayout) itemView,
                                                                                configLayout,
                                                                                configDelete,
                                                                                configDescription,
                                                                                configEdit,
                                                                                configLock,
                                                                                lockIcon,
                                                                                configPing,
                                                                                progressBar,
                                                                                configShare,
                                                                                configTitle,
                                                                                constraintLayout,
                                                                                tvProtocol
                                                                        );
                                                                        // The holder gets this adapter together with the
                                                                        // binding of all the views found.
                                                                        return new ConfigViewHolder(this, binding);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only the first missing view is reported, because the chain stops at the first null
            // lookup.
            String missingId = itemView.getResources().getResourceName(viewId);
            Logger2.error("Missing required view with ID: ".concat(missingId));
            // Returns null instead of a holder after logging the missing view.
            return null;

        } else if (viewType == 2) {
            // AnnouncementViewHolder for announcement type
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_announcement, parent, false);

            // All five views must exist, but only the text and the info button are passed into the
            // binding; the rest are checked for presence only.
            int viewId = R.id.announcement_content;
            TextView announcementContent = (TextView) ViewFinder.find(itemView, R.id.announcement_content);
            if (announcementContent != null) {
                viewId = R.id.announcement_info_btn;
                ImageView infoBtn = (ImageView) ViewFinder.find(itemView, R.id.announcement_info_btn);
                if (infoBtn != null) {
                    viewId = R.id.announcement_title;
                    TextView announcementTitle = (TextView) ViewFinder.find(itemView, R.id.announcement_title);
                    if (announcementTitle != null) {
                        viewId = R.id.constraintLayout;
                        LinearLayout constraintLayout = (LinearLayout) ViewFinder.find(itemView, R.id.constraintLayout);
                        if (constraintLayout != null) {
                            viewId = R.id.title_layout;
                            LinearLayout titleLayout = (LinearLayout) ViewFinder.find(itemView, R.id.title_layout);
                            if (titleLayout != null) {
                                // The root, the text and the info button become the primary and
                                // secondary views that onBindViewHolder reads for announcements.
                                DuplexStream binding = new DuplexStream((LinearLayout) itemView, announcementContent, infoBtn, 10);
                                return new AnnouncementViewHolder(binding);
                            }
                        }
                    }
                }
            }
            // Reports the announcement view whose lookup failed, found the same way as for config
            // rows.
            String missingId = itemView.getResources().getResourceName(viewId);
            Logger2.error("Missing required view with ID: ".concat(missingId));
            return null;

        } else {
            // GroupViewHolder for default type (group)
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_group, parent, false);
            // Same lookup chain as the other types, here for the seventeen views that a group row
            // binds.
            int viewId = R.id.constServerProgress;
            ConstraintLayout constServerProgress = (ConstraintLayout) ViewFinder.find(itemView, R.id.constServerProgress);
            if (constServerProgress != null) {
                viewId = R.id.ic_arrow;
                ImageView icArrow = (ImageView) ViewFinder.find(itemView, R.id.ic_arrow);
                if (icArrow != null) {
                    viewId = R.id.ic_info;
                    ImageView icInfo = (ImageView) ViewFinder.find(itemView, R.id.ic_info);
                    if (icInfo != null) {
                        viewId = R.id.icPin;
                        ImageView icPin = (ImageView) ViewFinder.find(itemView, R.id.icPin);
                        if (icPin != null) {
                            viewId = R.id.ic_ping_group;
                            ImageView icPingGroup = (ImageView) ViewFinder.find(itemView, R.id.ic_ping_group);
                            if (icPingGroup != null) {
                                viewId = R.id.ic_refresh;
                                ImageView icRefresh = (ImageView) ViewFinder.find(itemView, R.id.ic_refresh);
                                if (icRefresh != null) {
                                    viewId = R.id.lin_description;
                                    LinearLayout linDescription = (LinearLayout) ViewFinder.find(itemView, R.id.lin_description);
                                    if (linDescription != null) {
                                        viewId = R.id.linear;
                                        LinearLayout linear = (LinearLayout) ViewFinder.find(itemView, R.id.linear);
                                        if (linear != null) {
                                            viewId = R.id.parent_layout;
                                            CardView parentLayout = (CardView) ViewFinder.find(itemView, R.id.parent_layout);
                                            if (parentLayout != null) {
                                                viewId = R.id.progress_bar_server;
                                                ProgressBar progressBarServer = (ProgressBar) ViewFinder.find(itemView, R.id.progress_bar_server);
                                                if (progressBarServer != null) {
                                                    viewId = R.id.progress_updating;
                                                    ProgressBar progressUpdating = (ProgressBar) ViewFinder.find(itemView, R.id.progress_updating);
                                                    if (progressUpdating != null) {
                                                        viewId = R.id.relUpdate;
                                                        RelativeLayout relUpdate = (RelativeLayout) ViewFinder.find(itemView, R.id.relUpdate);
                                                        if (relUpdate != null) {
                                                            viewId = R.id.rv_configs;
                                                            RecyclerView rvConfigs = (RecyclerView) ViewFinder.find(itemView, R.id.rv_configs);
                                                            if (rvConfigs != null) {
                                                                viewId = R.id.tv_description;
                                                                TextView tvDescription = (TextView) ViewFinder.find(itemView, R.id.tv_description);
                                                                if (tvDescription != null) {
                                                                    viewId = R.id.tv_title;
                                                                    TextView tvTitle = (TextView) ViewFinder.find(itemView, R.id.tv_title);
                                                                    if (tvTitle != null) {
                                                                        viewId = R.id.txt_progress_days;
                                                                        TextView progressDays = (TextView) ViewFinder.find(itemView, R.id.txt_progress_days);
                                                                        if (progressDays != null) {
                                                                            viewId = R.id.txt_progress_gb;
                                                                            TextView progressGb = (TextView) ViewFinder.find(itemView, R.id.txt_progress_gb);
                                                                            if (progressGb != null) {
                                                                                // Field order must match the ItemServerGroupBinding
                                                                                // constructor, since many of the arguments share the
                                                                                // same view types.
                                                                                ItemServerGroupBinding binding = new ItemServerGroupBinding(
                                                                                        (LinearLayout) itemView,
                                                                                        constServerProgress,
                                                                                        icArrow,
                                                                                        icInfo,
                                                                                        icPin,
                                                                                        icPingGroup,
                                                                                        icRefresh,
                                                                                        linDescription,
                                                                                        parentLayout,
                                                                                        progressBarServer,
                                                                                        progressUpdating,
                                                                                        relUpdate,
                                                                                        rvConfigs,
                                                                                        tvDescription,
                                                                                        tvTitle,
                                                                                        progressDays,
                                                                                        progressGb
                                                                                );
                                                                                return new GroupViewHolder(this, binding);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reports the group view whose lookup failed, and null is returned in place of a
            // holder.
            String missingId = itemView.getResources().getResourceName(viewId);
            Logger2.error("Missing required view with ID: ".concat(missingId));
            return null;
        }
    }
}
