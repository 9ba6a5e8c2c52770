/*
 * Reads a Data Matrix symbol from an image and wraps the decoded content in a result tagged
 * DATA_MATRIX. With a PURE_BARCODE hint, it measures the module size from the first run of
 * positions where bits.c is true and samples a grid directly. Otherwise r5.a_2 supplies four
 * points, and the reader picks three corners from the two sides whose e() results sort first,
 * places the fourth, estimates the grid size and samples through r5.a_2.d. Both paths feed the one
 * d_2 decoder, then optional byte segments and error-correction level are attached.
 */
package datamatrix;

import f5.c_2;
import f5.e_2;
import f5.g_2;
import f5.k_2;
import f5.m_2;
import f5.o_2;
import f5.p_2;
import f5.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import m5.b_2;

import q5.d_2;

public final class DataMatrixReader implements m_2 {
    /**
     * A shared empty array, used as the points of every pure-path result.
     */
    public static final q_2[] NO_POINTS = new q_2[0];

    public final d_2 decoder = new d_2();

    @Override
    public o_2 a(c_2 image, Map<e_2, ?> hints) throws k_2, f5.d_2, g_2 {
        m5.e_2 decoderResult;
        q_2[] points;
        // Only the presence of the PURE_BARCODE key matters; its value is never read. A null map
        // takes the detector path.
        if (hints != null && hints.containsKey(e_2.PURE_BARCODE)) {
            b_2 bits = image.a();
            int[] leftTopBlack = bits.f();
            int[] rightBottomBlack = bits.d();
            // Both arrays are used as {x, y}, and either being null ends the read with k_2.c.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw k_2.c;
            }

            // Walk right from the top-left black pixel to measure the module size
            int width = bits.a;
            int scanX = leftTopBlack[0];
            int scanY = leftTopBlack[1];
            // Counts consecutive columns on the starting row that pass bits.c. For example, a
            // start at x 10 with the first failing x at 16 gives moduleSize 6. Reaching the image
            // width, or failing at the start column, throws.
            while (scanX < width && bits.c(scanX, scanY)) {
                scanX++;
            }
            if (scanX == width) {
                throw k_2.c;
            }
            int moduleSize = scanX - leftTopBlack[0];
            if (moduleSize == 0) {
                throw k_2.c;
            }

            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];
            // Integer division drops partial modules: corners at x 10 and 69 with moduleSize 6
            // give (69 - 10 + 1) / 6 = 10 columns.
            int matrixWidth = (right - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw k_2.c;
            }

            // Push in the "border" by half the module width so that we start
            // sampling in the middle of the module. Just in case the image is a
            // little off, this will help recover.
            int nudge = moduleSize >> 1;
            // With moduleSize 6 the nudge is 3, so column samples fall at x 13, 19, 25 and so on.
            top += nudge;
            left += nudge;

            // Now just read off the bits
            b_2 bits2 = new b_2(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                int iOffset = top + y * moduleSize;
                for (int x = 0; x < matrixWidth; x++) {
                    // Each grid cell is judged by one sampled position, and bits2.g(x, y) is
                    // called only where bits.c is true there.
                    if (bits.c(left + x * moduleSize, iOffset)) {
                        bits2.g(x, y);
                    }
                }
            }
            decoderResult = decoder.a(bits2);
            points = NO_POINTS;

        } else {
            // r5.a_2 is built from image.a(), as in the pure path, and indexes 0 to 3 of
            // detector.b.b() are read as points A, B, C and D.
            r5.a_2 detector = new r5.a_2(image.a());
            q_2[] cornerPoints = detector.b.b();
            q_2 pointA = cornerPoints[0];
            q_2 pointB = cornerPoints[1];
            q_2 pointC = cornerPoints[2];
            q_2 pointD = cornerPoints[3];

            List<r5.a_2.b_2> transitions = new ArrayList<>(4);
            // The four sides compared are AB, AC, BD and CD, so AD and BC are treated as
            // diagonals.
            transitions.add(detector.e(pointA, pointB));
            transitions.add(detector.e(pointA, pointC));
            transitions.add(detector.e(pointB, pointD));
            transitions.add(detector.e(pointC, pointD));
            // The list is sorted by r5.a_2.c_2, and only its first two entries are used below.
            Collections.sort(transitions, new r5.a_2.c_2(null));

            // The two sides with the fewest transitions share one corner
            r5.a_2.b_2 shortestSide = transitions.get(0);
            r5.a_2.b_2 secondSide = transitions.get(1);
            // Each endpoint of the two chosen sides goes through r5.a_2.b. The loop below treats
            // an entry whose value is 2 as the corner both sides share.
            HashMap<q_2, Integer> pointCount = new HashMap<>();
            r5.a_2.b(pointCount, shortestSide.a);
            r5.a_2.b(pointCount, shortestSide.b);
            r5.a_2.b(pointCount, secondSide.a);
            r5.a_2.b(pointCount, secondSide.b);

            q_2 firstCorner = null;
            q_2 sharedCorner = null;
            q_2 secondCorner = null;
            // HashMap order is unspecified, so which other point becomes firstCorner can vary;
            // q_2.b reorders them afterwards. Fewer than three distinct keys leaves a null and
            // throws.
            for (Map.Entry<q_2, Integer> entry : pointCount.entrySet()) {
                q_2 point = entry.getKey();
                if (entry.getValue().intValue() == 2) {
                    sharedCorner = point;
                    continue;
                }
                if (firstCorner == null) {
                    firstCorner = point;
                    continue;
                }
                secondCorner = point;
            }
            if (firstCorner == null || sharedCorner == null || secondCorner == null) {
                throw k_2.c;
            }

            q_2[] corners = {firstCorner, sharedCorner, secondCorner};
            // q_2.b rearranges the array in place, and the three names below are taken by position
            // from its result.
            q_2.b(corners);
            q_2 bottomRight = corners[0];
            q_2 bottomLeft = corners[1];
            q_2 topLeft = corners[2];

            // The remaining corner is the one not touched by the two shortest sides
            q_2 topRight = pointA;
            // Picks the first of A, B, C and D that is not a key. For example, if A, B and C are
            // keys, D is chosen.
            if (pointCount.containsKey(pointA)) {
                if (!pointCount.containsKey(pointB)) {
                    topRight = pointB;
                } else if (!pointCount.containsKey(pointC)) {
                    topRight = pointC;
                } else {
                    topRight = pointD;
                }
            }

            int dimensionTop = detector.e(topLeft, topRight).c;
            int dimensionRight = detector.e(bottomRight, topRight).c;
            // Odd counts round up to even and then 2 is added, so 17 becomes 20 and 16 becomes 18.
            int width = ((dimensionTop & 1) == 1 ? dimensionTop + 1 : dimensionTop) + 2;
            int height = ((dimensionRight & 1) == 1 ? dimensionRight + 1 : dimensionRight) + 2;
            b_2 sourceImage;
            int dimensionX;
            int dimensionY;
            // A symbol counts as square when each side is under 7/4 of the other. Width 20 and
            // height 30 give 80 < 210 and 120 < 140, which is square; height 36 gives 144, not
            // under 140, which is rectangular.
            if (width * 4 < height * 7 && height * 4 < width * 7) {
                // Roughly square symbol
                int dimension = Math.min(height, width);
                float bottomDistance = r5.a_2.a(bottomLeft, bottomRight);
                float dimensionF = dimension;
                float corrTop = bottomDistance / dimensionF;
                int normTop = r5.a_2.a(topLeft, topRight);
                float topRightX = topRight.a;
                float dxTop = topRightX - topLeft.a;
                float normTopF = normTop;
                float topRightY = topRight.b;
                float dyTop = (topRightY - topLeft.b) / normTopF;
                q_2 candidate1 = new q_2(dxTop / normTopF * corrTop + topRightX, corrTop * dyTop + topRightY);
                float corrRight = r5.a_2.a(bottomLeft, topLeft) / dimensionF;
                int normRight = r5.a_2.a(bottomRight, topRight);
                float topRightX2 = topRight.a;
                float dxRight = topRightX2 - bottomRight.a;
                float normRightF = normRight;
                float topRightY2 = topRight.b;
                float dyRight = (topRightY2 - bottomRight.b) / normRightF;
                q_2 candidate2 = new q_2(dxRight / normRightF * corrRight + topRightX2, corrRight * dyRight + topRightY2);
                // A candidate is used only if detector.c accepts it. When both are accepted,
                // candidate1 wins if the gap between its e() counts from topLeft and bottomRight
                // is no larger than candidate2's, so ties favour candidate1. If neither is
                // accepted, the earlier topRight stays.
                if (!detector.c(candidate1)) {
                    if (!detector.c(candidate2)) {
                        candidate2 = null;
                    }
                } else if (!detector.c(candidate2) || Math.abs(detector.e(topLeft, candidate1).c - detector.e(bottomRight, candidate1).c)
                        <= Math.abs(detector.e(topLeft, candidate2).c - detector.e(bottomRight, candidate2).c)) {
                    candidate2 = candidate1;
                }
                if (candidate2 != null) {
                    topRight = candidate2;
                }
                // The larger count plus one, rounded up to even, sets both axes, so 13 becomes 14
                // and 14 becomes 16.
                int dimensionCorrected = Math.max(detector.e(topLeft, topRight).c, detector.e(bottomRight, topRight).c) + 1;
                dimensionX = (dimensionCorrected & 1) == 1 ? dimensionCorrected + 1 : dimensionCorrected;
                sourceImage = detector.a;
                dimensionY = dimensionX;
            } else {
                // Rectangular symbol
                float corrTop = (float) r5.a_2.a(bottomLeft, bottomRight) / width;
                // This is the same extrapolation as the square case, except that corrTop above is
                // scaled by width and corrRight by height.
                int normTop = r5.a_2.a(topLeft, topRight);
                float topRightX = topRight.a;
                float dxTop = topRightX - topLeft.a;
                float normTopF = normTop;
                float topRightY = topRight.b;
                float dyTop = (topRightY - topLeft.b) / normTopF;
                q_2 candidate1 = new q_2(dxTop / normTopF * corrTop + topRightX, corrTop * dyTop + topRightY);
                float corrRight = (float) r5.a_2.a(bottomLeft, topLeft) / height;
                int normRight = r5.a_2.a(bottomRight, topRight);
                float topRightX2 = topRight.a;
                float dxRight = topRightX2 - bottomRight.a;
                float normRightF = normRight;
                float topRightY2 = topRight.b;
                float dyRight = (topRightY2 - bottomRight.b) / normRightF;
                q_2 candidate2 = new q_2(dxRight / normRightF * corrRight + topRightX2, corrRight * dyRight + topRightY2);
                if (!detector.c(candidate1)) {
                    if (!detector.c(candidate2)) {
                        candidate2 = null;
                    }
                } else if (detector.c(candidate2)) {
                    // When both are accepted, the candidate whose counts land closer to width and
                    // height in total wins, with candidate1 taking ties.
                    int topDiff1 = Math.abs(width - detector.e(topLeft, candidate1).c);
                    int diffSum1 = Math.abs(height - detector.e(bottomRight, candidate1).c) + topDiff1;
                    int topDiff2 = Math.abs(width - detector.e(topLeft, candidate2).c);
                    if (diffSum1 <= Math.abs(height - detector.e(bottomRight, candidate2).c) + topDiff2) {
                        candidate2 = candidate1;
                    }
                } else {
                    candidate2 = candidate1;
                }
                if (candidate2 != null) {
                    topRight = candidate2;
                }
                int dimensionTopCorrected = detector.e(topLeft, topRight).c;
                int dimensionRightCorrected = detector.e(bottomRight, topRight).c;
                // Each axis is rounded up to even on its own, with no +1 or +2 here.
                dimensionX = (dimensionTopCorrected & 1) == 1 ? dimensionTopCorrected + 1 : dimensionTopCorrected;
                dimensionY = (dimensionRightCorrected & 1) == 1 ? dimensionRightCorrected + 1 : dimensionRightCorrected;
                sourceImage = detector.a;
            }
            // Corners go to r5.a_2.d in the order topLeft, bottomLeft, bottomRight, topRight, and
            // the result's points keep that order.
            b_2 bits = r5.a_2.d(sourceImage, topLeft, bottomLeft, bottomRight, topRight, dimensionX, dimensionY);
            points = new q_2[]{topLeft, bottomLeft, bottomRight, topRight};
            decoderResult = decoder.a(bits);
        }

        // decoderResult.c and .a fill the result's first two fields.
        o_2 result = new o_2(decoderResult.c,
                decoderResult.a,
                points,
                f5.a_2.DATA_MATRIX);

        List<byte[]> byteSegments = decoderResult.d;
        // Byte segments and error-correction level are attached only when the decoder produced
        // them.
        if (byteSegments != null) {
            result.b(p_2.BYTE_SEGMENTS, byteSegments);
        }

        String ecLevel = decoderResult.e;
        if (ecLevel != null) {
            result.b(p_2.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    @Override
    public o_2 b(c_2 image) throws k_2, f5.d_2, g_2 {
        // Null hints send every call made here down the detector path.
        return a(image, null);
    }

    /**
     * reset has no effect.
     */
    @Override
    public void reset() {

    }

}
