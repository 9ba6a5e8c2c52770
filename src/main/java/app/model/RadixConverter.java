/*
 * Splits the text into sign, integer part and fraction, converts the integer with BigInteger and
 * the fraction by exact repeated multiplication, then joins them and restores the sign. The shared
 * instance holds no state, so one object serves every call.
 */
package app.model;

import java.math.BigInteger;

/**
 * Converts a number written in one radix (2..36) into another, fractional part included: the
 * fraction is given with at most {@code precision} digits, trailing zeros dropped.
 */
public final class RadixConverter {

    public static final RadixConverter instance = new RadixConverter();

    /**
     * @throws NumberFormatException when number is empty or has a digit outside fromRadix
     */
    public String Convert(int fromRadix, int toRadix, String number, int precision) {
        String text = number.trim();
        // The magnitude is converted and the minus is put back in front, so "-101" from base 2 to
        // base 10 gives "-5".
        boolean negative = text.startsWith("-");
        if (negative) {
            text = text.substring(1);
        }
        // Only the first point splits the number; a second point ends up in the fraction and fails
        // its digit check.
        int point = text.indexOf('.');
        String integerPart = point < 0 ? text : text.substring(0, point);
        String fractionPart = point < 0 ? "" : text.substring(point + 1);
        if (integerPart.isEmpty() && fractionPart.isEmpty()) {
            throw new NumberFormatException("empty number: " + number);
        }
        BigInteger integer = integerPart.isEmpty() ? BigInteger.ZERO : new BigInteger(integerPart, fromRadix);

        // The fraction as an exact ratio fraction / weight in [0, 1), weight = fromRadix^length.
        BigInteger fraction = BigInteger.ZERO;
        BigInteger weight = BigInteger.ONE;
        BigInteger from = BigInteger.valueOf(fromRadix);
        for (int i = 0; i < fractionPart.length(); i++) {
            int digit = Character.digit(fractionPart.charAt(i), fromRadix);
            if (digit < 0) {
                throw new NumberFormatException("bad digit in " + number);
            }
            weight = weight.multiply(from);
            fraction = fraction.multiply(from).add(BigInteger.valueOf(digit));
        }

        StringBuilder result = new StringBuilder();
        if (negative) {
            result.append('-');
        }
        result.append(integer.toString(toRadix));
        StringBuilder digits = new StringBuilder();
        BigInteger to = BigInteger.valueOf(toRadix);
        // Each step multiplies the remainder by toRadix and takes the quotient over weight as the
        // next digit. For example, 0.625 from base 10 to base 2 has fraction 625 and weight 1000,
        // giving 1250→1 r250, 500→0 r500, 1000→1 r0, so the result is "0.101". The loop stops
        // early once the remainder is zero.
        for (int i = 0; i < precision && fraction.signum() != 0; i++) {
            BigInteger[] quotientAndRemainder = fraction.multiply(to).divideAndRemainder(weight);
            int digit = quotientAndRemainder[0].intValue();
            digits.append(Character.forDigit(digit, toRadix));
            fraction = quotientAndRemainder[1];
        }
        int end = digits.length();
        // Trailing zeros are cut, and if all of them go no point is written: "0.1" from base 10 to
        // base 2 at precision 3 yields digits "000" and returns "0".
        while (end > 0 && digits.charAt(end - 1) == '0') {
            end--;
        }
        if (end > 0) {
            result.append('.').append(digits, 0, end);
        }
        return result.toString();
    }
}
