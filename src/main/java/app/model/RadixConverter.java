package app.model;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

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
        boolean negative = text.startsWith("-");
        if (negative) {
            text = text.substring(1);
        }
        int point = text.indexOf('.');
        String integerPart = point < 0 ? text : text.substring(0, point);
        String fractionPart = point < 0 ? "" : text.substring(point + 1);
        if (integerPart.isEmpty() && fractionPart.isEmpty()) {
            throw new NumberFormatException("empty number: " + number);
        }
        BigInteger integer = integerPart.isEmpty() ? BigInteger.ZERO : new BigInteger(integerPart, fromRadix);

        // The fraction as a decimal value in [0, 1): sum of digit * fromRadix^-position.
        MathContext context = new MathContext(precision * 4 + 20);
        BigDecimal fraction = BigDecimal.ZERO;
        BigDecimal weight = BigDecimal.ONE;
        BigDecimal from = BigDecimal.valueOf(fromRadix);
        for (int i = 0; i < fractionPart.length(); i++) {
            int digit = Character.digit(fractionPart.charAt(i), fromRadix);
            if (digit < 0) {
                throw new NumberFormatException("bad digit in " + number);
            }
            weight = weight.divide(from, context);
            fraction = fraction.add(weight.multiply(BigDecimal.valueOf(digit)), context);
        }

        StringBuilder result = new StringBuilder();
        if (negative) {
            result.append('-');
        }
        result.append(integer.toString(toRadix));
        StringBuilder digits = new StringBuilder();
        BigDecimal to = BigDecimal.valueOf(toRadix);
        for (int i = 0; i < precision && fraction.signum() != 0; i++) {
            fraction = fraction.multiply(to, context);
            int digit = fraction.intValue();
            digits.append(Character.forDigit(digit, toRadix));
            fraction = fraction.subtract(BigDecimal.valueOf(digit));
        }
        int end = digits.length();
        while (end > 0 && digits.charAt(end - 1) == '0') {
            end--;
        }
        if (end > 0) {
            result.append('.').append(digits, 0, end);
        }
        return result.toString();
    }
}
