/*
 * Cross-checks possible finder pattern centers and collects them as candidates.
 * handlePossibleCenter takes five run widths seen along row i ending at column j, rescans
 * vertically, horizontally and diagonally through the estimated center, and keeps the point only
 * if every scan shows 1:1:3:1:1 proportions, merging it into a nearby candidate or adding it. All
 * rescans reuse the shared stateCounts array through resetCounts, so its contents last only until
 * the next scan.
 */
package detect.finder;

import f5.r_2;

import m5.b_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * <p>This class attempts to find finder patterns in a QR Code. Finder patterns are the square
 * markers at three corners of a QR Code.</p>
 */
public class FinderPatternFinder {

  /**
   * Told about each newly added candidate, not about merges; may be null.
   */
  public final r_2 callback;

  public final b_2 image;
  public boolean hasResult;
  public final List<FinderPattern> candidates;

  /**
   * Scratch run counts reused by every rescan.
   */
  public final int[] stateCounts;

  public FinderPatternFinder(b_2 image, r_2 resultPointCallback) {
    this.image = image;
    this.candidates = new ArrayList<>();
    this.stateCounts = new int[5];
    this.callback = resultPointCallback;
  }

  /**
   * end is the index just past the last run; runs 1,1,3,1,1 ending at 10 give 10-1-1-1.5 = 6.5,
   * the middle of the center run.
   */
  public static float centerFromEnd(int[] stateCount, int end) {
    return end - stateCount[4] - stateCount[3] - (stateCount[2] / 2.0f);
  }

  /**
   * Every run must be nonzero and the total at least 7; total 14 gives module 2, so outer runs
   * must lie strictly between 1 and 3 and the center strictly between 3 and 9.
   */
  public static boolean isFinderRatio(int[] stateCount) {
    int totalFinderSize = 0;
    for (int i = 0; i < 5; i++) {
      int count = stateCount[i];
      if (count == 0) {
        return false;
      }
      totalFinderSize += count;
    }
    if (totalFinderSize < 7) {
      return false;
    }

    float moduleSize = totalFinderSize / 7.0f;
    float maxVariance = moduleSize / 2.0f;

    return Math.abs(moduleSize - stateCount[0]) < maxVariance
        && Math.abs(moduleSize - stateCount[1]) < maxVariance
        && Math.abs(3.0f * moduleSize - stateCount[2]) < 3.0f * maxVariance
        && Math.abs(moduleSize - stateCount[3]) < maxVariance
        && Math.abs(moduleSize - stateCount[4]) < maxVariance;
  }

  public final void clearCounts(int[] counts) {
    for (int i = 0; i < counts.length; i++) {
      counts[i] = 0;
    }
  }

  /**
   * Moves the last three runs to the front and starts a new run of length 1 in slot 3.
   */
  public final void shiftCounts(int[] stateCount) {
    stateCount[0] = stateCount[2];
    stateCount[1] = stateCount[3];
    stateCount[2] = stateCount[4];
    stateCount[3] = 1;
    stateCount[4] = 0;
  }

  public final int[] resetCounts() {
    clearCounts(stateCounts);
    return stateCounts;
  }

  /**
   * Needs three candidates with count 2 or more; their summed size is averaged over all
   * candidates, e.g. three of size 4 give average 4, deviation 0 and true, since deviation may be
   * at most 5% of the sum.
   */
  public final boolean hasEnoughPatterns() {
    // At least 3 patterns and results are essentially stable
    int cc = 0;
    float skm = 0.0f;
    float deviation = 0.0f;
    int csz = candidates.size();
    for (FinderPattern fp: candidates) {
      if (fp.count >= 2) {
        skm += fp.estimatedModuleSize;
        cc++;
      }
    }
    if (cc < 3) {
      return false;
    }
    float average = skm / csz;
    for (FinderPattern fp: candidates) {
      deviation += Math.abs(fp.estimatedModuleSize - average);
    }
    return deviation <= skm * 0.05f;
  }

  public final boolean handlePossibleCenter(int[] stateCount, int i, int j) {
    // Total width of the five runs found along the row
    int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
    int centerJ = (int) centerFromEnd(stateCount, j);
    // Center run width on the row, the limit for the other runs in the vertical and horizontal
    // rescans.
    int maxCount1 = stateCount[2];

    /* vertical axis*/
    int h1 = image.b;
    int[] stc1 = resetCounts();
    int w_i;
    // Walks up from row i while image.c holds at column centerJ, then through the run where it
    // fails, then the outer run; reaching index 0 before the outer run rejects.
    for (w_i = i; w_i >= 0 && image.c(centerJ, w_i); w_i--) {
      stc1[2]++;
    }
    if (w_i < 0) {return false;}
    while (w_i>=0 && !image.c(centerJ, w_i) && stc1[1]<=maxCount1) {
      stc1[1]++;
      --w_i;
    }
    if (w_i<0 || stc1[1]>maxCount1) {
      return false;
    }
    while (w_i>=0 && image.c(centerJ, w_i) && stc1[0]<=maxCount1) {
      stc1[0]++;
      --w_i;
    }
    if (stc1[0]>maxCount1) {return false;}

    // Same walk downwards, bounded by image.b; reaching the bound before the last run rejects.
    w_i = i + 1;
    while (w_i<h1 && image.c(centerJ, w_i)) {
      stc1[2]++;
      w_i++;
    }
    if (w_i==h1) { return false; }
    while (w_i<h1 && !image.c(centerJ, w_i) && stc1[3]<maxCount1) {
      stc1[3]++;
      w_i++;
    }
    if (w_i==h1 || stc1[3]>=maxCount1) { return false; }
    while (w_i<h1 && image.c(centerJ, w_i) && stc1[4]<maxCount1) {
      stc1[4]++;
      w_i++;
    }
    if (stc1[4]>=maxCount1) { return false; }

    int stateCountDelta = (stc1[0] + stc1[1] + stc1[2] + stc1[3] + stc1[4]) - stateCountTotal;
    // The vertical total must be within 40% of the row total: with 14, a difference of 5 passes
    // (25 < 28) and 6 fails.
    if ((Math.abs(stateCountDelta)) * 5 >= stateCountTotal * 2 || !isFinderRatio(stc1)) { return false; }
    float centerI = centerFromEnd(stc1, w_i);

    /* Horizontal Axis*/
    i = (int) centerI;
    int w1 = image.a;
    stc1 = resetCounts();
    for (w_i = centerJ; w_i >= 0 && image.c(w_i, i); w_i--) {
      stc1[2]++;
    }
    if (w_i<0) { return false; }
    while (w_i>=0 && !image.c(w_i, i) && stc1[1]<=maxCount1) {
      stc1[1]++;
      --w_i;
    }
    if (w_i<0 || stc1[1]> maxCount1) { return false; }

    while (w_i>=0 && image.c(w_i, i) && stc1[0]<=maxCount1) {
      stc1[0]++;
      --w_i;
    }
    if (stc1[0]>maxCount1) { return false; }

    w_i = centerJ + 1;
    while (w_i<w1 && image.c(w_i, i)) {
      stc1[2]++;
      w_i++;
    }
    if (w_i==w1) { return false; }
    while (w_i<w1 && !image.c(w_i, i) && stc1[3]<maxCount1) {
      stc1[3]++;
      w_i++;
    }
    if (w_i==w1 || stc1[3]>=maxCount1) { return false; }
    while (w_i<w1 && image.c(w_i, i) && stc1[4]<maxCount1) {
      stc1[4]++;
      w_i++;
    }
    if (stc1[4]>=maxCount1) { return false; }

    stateCountDelta = (stc1[0] + stc1[1] + stc1[2] + stc1[3] + stc1[4]) - stateCountTotal;
    // Tighter here, 20%: with total 14 a difference of 2 passes (10 < 14) and 3 fails (15).
    if ((Math.abs(stateCountDelta)) * 5 >= stateCountTotal || !isFinderRatio(stc1)) { return false; }
    float centerX2 = centerFromEnd(stc1, w_i);

    /* Diagonal, from the center towards the top left and then towards the bottom right */
    int x = (int) centerX2;
    stc1 = resetCounts();
    int k;
    // Steps both indices toward 0 together from (x, i); i >= k and x >= k keep them in range, and
    // each run found must be nonempty.
    for (k = 0; i >= k && x >= k && image.c(x - k, i - k); k++) {
      stc1[2]++;
    }
    if (stc1[2] == 0) { return false; }
    for (; i >= k && x >= k && !image.c(x - k, i - k); k++) {
      stc1[1]++;
    }
    if (stc1[1] == 0) { return false; }
    for (; i >= k && x >= k && image.c(x - k, i - k); k++) {
      stc1[0]++;
    }
    if (stc1[0] == 0) { return false; }

    h1 = image.b; w1 = image.a;
    k = 1;
    // Continues from one step past the center the other way, extending the center run before the
    // last two runs.
    while (i + k < h1 && x + k < w1 && image.c(x + k, i + k)) {
      stc1[2]++;
      k++;
    }
    while (i + k < h1 && x + k < w1 && !image.c(x + k, i + k)) {
      stc1[3]++;
      k++;
    }
    if (stc1[3] == 0) { return false; }
    while (i + k < h1 && x + k < w1 && image.c(x + k, i + k)) {
      stc1[4]++;
      k++;
    }
    if (stc1[4] == 0) { return false; }

    int diagonalTotal = 0;
    for (int index = 0; index < 5; index++) {
      int count = stc1[index];
      if (count == 0) {
        return false;
      }
      diagonalTotal += count;
    }
    if (diagonalTotal < 7) { return false; }
    float diagonalModuleSize = diagonalTotal / 7.0f;
    // Same test as isFinderRatio with a wider tolerance: total 14 gives module 2 and allowed
    // deviation near 1.5.
    float maxVariance = diagonalModuleSize / 1.333f;
    if (!(Math.abs(diagonalModuleSize - stc1[0]) < maxVariance
        && Math.abs(diagonalModuleSize - stc1[1]) < maxVariance
        && Math.abs(diagonalModuleSize * 3.0f - stc1[2]) < 3.0f * maxVariance
        && Math.abs(diagonalModuleSize - stc1[3]) < maxVariance
        && Math.abs(diagonalModuleSize - stc1[4]) < maxVariance)) {
      return false;
    }

    // The stored module size comes from the row total, not from the rescans.
    float moduleSize = stateCountTotal / 7.0f;
    boolean flag = false;
    // Only the first match is merged; x 10 with count 1 and new x 12 gives x 11 and count 2.
    for (int index = 0, max = candidates.size(); index < max; index++) {
      FinderPattern p = candidates.get(index);
      // A match needs the center within one module on both axes and a module size within 1 or
      // within the candidate's own size.
      if (Math.abs(centerI - p.y) <= moduleSize &&
          Math.abs(centerX2 - p.x) <= moduleSize &&
          (Math.abs(moduleSize - p.estimatedModuleSize) <= 1 || Math.abs(moduleSize - p.estimatedModuleSize) <= p.estimatedModuleSize)) {

        // Merge with the known pattern by averaging weighted by its count
        candidates.set(index,
            new FinderPattern(
                (p.x * p.count + centerX2) / (p.count + 1), (p.y * p.count + centerI) / (p.count + 1),
                (p.estimatedModuleSize * p.count + moduleSize)/ (p.count + 1), (p.count + 1)
            )
        );
        flag = true;
        break;
      }
    }
    if (!flag) {
      FinderPattern point = new FinderPattern(centerX2, centerI, moduleSize);
      candidates.add(point);
      if (callback != null) {
        callback.a(point);
      }
    }
    return true;
  }

  /** Orders patterns by count, highest first, then by closeness of module size to the average. */
  public static final class CountThenDistanceComparator implements Serializable, Comparator {
    public final float average;

    public CountThenDistanceComparator(float average) {
      this.average = average;
    }

    @Override
    public int compare(Object o, Object o1) {
      FinderPattern first = (FinderPattern) o;
      FinderPattern second = (FinderPattern) o1;
      // Arguments are swapped so higher counts come first.
      int compare = Integer.compare(second.count, first.count);
      return compare == 0
          ? Float.compare(Math.abs(first.estimatedModuleSize - average), Math.abs(second.estimatedModuleSize - average))
          : compare;
    }
  }

  /** Orders patterns by distance of module size from the average, furthest first. */
  public static final class FurthestFromAverageComparator implements Serializable, Comparator {
    public final float average;

    public FurthestFromAverageComparator(float average) {
      this.average = average;
    }

    @Override
    public int compare(Object o, Object o1) {
      FinderPattern first = (FinderPattern) o;
      return Float.compare(Math.abs(((FinderPattern) o1).estimatedModuleSize - average), Math.abs(first.estimatedModuleSize - average));
    }
  }
}
