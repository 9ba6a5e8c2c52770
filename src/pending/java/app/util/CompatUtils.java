/*
 * Static helpers of mixed purpose: a permission check that also consults app ops, lazily created
 * shared executors, combinatorial arithmetic that ranks a sequence of element widths, a run-length
 * penalty and clear-span checks over byte matrices, and small animation and layout-direction
 * utilities. Each executor getter builds its instance on first use and then returns the same one,
 * and widthsToValue relies on combinations for all its counting.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import n0.e_2;

public class CompatUtils {
    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
    public static int checkSelfPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // A plain permission denial returns before any app-op lookup.
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String op;
        // permissionToOp exists only from API 23; below that, or when the permission has no op,
        // the grant alone decides the result.
        if (sdkInt >= 23) {
            op = AppOpsManager.permissionToOp(permission);
        } else {
            op = null;
        }
        if (op == null) {
            return 0;
        }
        // Without a package name, the first package registered for this uid stands in, and a uid
        // with no packages counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int currentUid = android.os.Process.myUid();
        String currentPackageName = context.getPackageName();
        int mode;
        // Both uids come from Process.myUid, so this branch turns on whether getPackageName
        // matches packageName.
        if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
            if (sdkInt >= 29) {
                AppOpsManager appOpsManager = e_2.a_2.c(context);
                mode = e_2.a_2.a(appOpsManager, op, Binder.getCallingUid(), packageName);
                // On API 29 and later, an allowed first mode (0) triggers a second check for
                // myUid; a non-zero mode from either check ends as -2.
                if (mode == 0) {
                    mode = e_2.a_2.a(appOpsManager, op, myUid, e_2.a_2.b(context));
                }
            } else {
                mode = e_2.a(context, op, packageName);
            }
        } else {
            mode = e_2.a(context, op, packageName);
        }
        return mode == 0 ? 0 : -2;
    }

    public static Executor getExecutor() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating an instance.
        if (v.a_2.a == null) {
            synchronized (v.a_2.class) {
                if (v.a_2.a == null) {
                    v.a_2.a = new v.a_2();
                }
            }
        }
        return v.a_2.a;
    }

    public static Executor getAlternateExecutor() {
        if (v.c_2.b == null) {
            synchronized (v.c_2.class) {
                if (v.c_2.b == null) {
                    v.c_2.b = new v.c_2();
                }
            }
        }
        return v.c_2.b;
    }

    public static ScheduledExecutorService getMainThreadExecutor() {
        if (v.d_2.a == null) {
            synchronized (v.d_2.class) {
                if (v.d_2.a == null) {
                    // The executor is built around a Handler on the main looper.
                    v.d_2.a = new v.b_2(new Handler(Looper.getMainLooper()));
                }
            }
        }
        return v.d_2.a;
    }

    public static final int getVersion(LiveData liveData) {
        v.d_2.j(liveData, "<this>");
        return liveData.g;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    // Number of ways to choose r items out of n.
    public static int combinations(int n, int r) {
        // Only the smaller of r and n - r is divided out while multiplying n down to just above
        // the larger. Interleaving keeps products small, and each division is exact because k
        // consecutive integers are divisible by k!. The work is done in int, so inputs must keep
        // intermediate products in range. Example C(5,2): smaller 2, larger 3; 5/1 = 5, then 20/2
        // = 10.
        int smaller = n - r;
        int larger = r;
        if (smaller > larger) {
            int temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int result = 1;
        int divisor = 1;
        for (; n > larger; n--) {
            result *= n;
            if (divisor <= smaller) {
                result /= divisor;
                divisor++;
            }
        }
        for (; divisor <= smaller; divisor++) {
            result /= divisor;
        }
        return result;
    }

    // Converts a sequence of element widths into its combinatorial value.
    public static int widthsToValue(int[] widths, int maxWidth, boolean noNarrow) {
        int total = 0;
        for (int width : widths) {
            total += width;
        }
        int length = widths.length;
        int index = 0;
        int value = 0;
        int narrowMask = 0;
        while (true) {
            int lastIndex = length - 1;
            // The last element's width is fixed by what is left of the total, so it adds nothing
            // to the value.
            if (index >= lastIndex) {
                return value;
            }
            int bit = 1 << index;
            narrowMask |= bit;
            int elementWidth = 1;
            // For each narrower width this element could have taken, given the same earlier
            // widths, count the valid completions; the sum of these counts is the rank.
            while (elementWidth < widths[index]) {
                int remaining = total - elementWidth;
                int remainingElements = length - index;
                int slots = remainingElements - 2;
                int count = combinations(remaining - 1, slots);
                // narrowMask keeps a bit for each element still at width 1. The subtraction runs
                // only when neither the candidate width nor any earlier element is 1, and it
                // removes the completions in which every remaining element is at least 2 wide,
                // feasible only when remaining is at least twice the others.
                if (noNarrow && narrowMask == 0) {
                    int others = remainingElements - 1;
                    if (remaining - others >= others) {
                        count -= combinations(remaining - remainingElements, slots);
                    }
                }
                // Subtract the completions in which one remaining element exceeds maxWidth: for
                // each too-large width, count placements of the rest, multiplied by the positions
                // that width could occupy.
                if (remainingElements - 1 > 1) {
                    int tooWide = 0;
                    for (int width = remaining - slots; width > maxWidth; width--) {
                        tooWide += combinations(remaining - width - 1, remainingElements - 3);
                    }
                    count -= (lastIndex - index) * tooWide;
                } else if (remaining > maxWidth) {
                    count--;
                }
                value += count;
                elementWidth++;
                narrowMask &= ~bit;
            }
            // elementWidth now equals widths[index], so total becomes the width left for the later
            // elements.
            total -= elementWidth;
            index++;
        }
    }

    // Penalty for runs of five or more equal cells along each row or column.
    public static int applyRunPenalty(f6.b_2 matrix, boolean horizontal) {
        int outer;
        int inner;
        int height = matrix.c;
        int width = matrix.b;
        if (horizontal) {
            outer = height;
        } else {
            outer = width;
        }
        if (horizontal) {
            inner = width;
        } else {
            inner = height;
        }
        byte[][] cells = (byte[][]) matrix.d;
        int penalty = 0;
        for (int line = 0; line < outer; line++) {
            byte previous = -1;
            int runLength = 0;
            for (int position = 0; position < inner; position++) {
                byte current = horizontal ? cells[line][position] : cells[position][line];
                if (current == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        // A run of length n scores 3 + (n - 5), so a run of 7 adds 5.
                        penalty += (runLength - 5) + 3;
                    }
                    previous = current;
                    runLength = 1;
                }
            }
            // A run that reaches the end of a line has no differing cell to close it, so it is
            // scored here.
            if (runLength >= 5) {
                penalty += (runLength - 5) + 3;
            }
        }
        return penalty;
    }

    /**
     * True when no cell in [from, to) equals 1; the range is clipped to the row, so out-of-range
     * ends are allowed and an empty range counts as clear.
     */
    public static boolean isClearHorizontal(byte[] row, int from, int to) {
        int start = Math.max(from, 0);
        int end = Math.min(to, row.length);
        for (int position = start; position < end; position++) {
            if (row[position] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same check down one column, with the range clipped to the number of rows.
     */
    public static boolean isClearVertical(byte[][] cells, int column, int from, int to) {
        int start = Math.max(from, 0);
        int end = Math.min(to, cells.length);
        while (start < end) {
            if (cells[start][column] == 1) {
                return false;
            }
            start++;
        }
        return true;
    }

    // Adds a blank animator spanning the longest child so the set lasts the full duration.
    public static void playTogether(AnimatorSet animatorSet, List<Animator> list) {
        int size = list.size();
        long totalDuration = 0;
        for (int index = 0; index < size; index++) {
            Animator animator = list.get(index);
            long startDelay = animator.getStartDelay();
            // Each child ends at its start delay plus its duration, e.g. delay 0 with 300 and
            // delay 100 with 250 give 350.
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 0);
        valueAnimatorOfInt.setDuration(totalDuration);
        // The caller's list is modified in place, so it must be mutable.
        list.add(0, valueAnimatorOfInt);
        animatorSet.playTogether(list);
    }

    public static int mirrorForRtl(View view, int value) {
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, where the value is negated.
        return (view.getLayoutDirection() == 1 ? 1 : 0) != 0 ? -value : value;
    }
}
