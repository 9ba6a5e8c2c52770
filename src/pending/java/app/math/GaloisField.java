/*
 * Arithmetic modulo 929 with exponent and logarithm tables, so multiplication and inversion are
 * table lookups. The constructor fills both tables from the generator before any method is called.
 * Inputs are assumed to lie in 0..928.
 */
package app.math;

import o1.l_2;

/**
 * Arithmetic over the prime field of 929 elements, backed by exponent and logarithm tables.
 */
public final class GaloisField {

	public static final GaloisField INSTANCE = new GaloisField(929, 3);

	public final int[] expTable;
	public final int[] logTable;
	public final l_2 zeroPoly;
	public final l_2 onePoly;

	public GaloisField(int size, int generator) {
		expTable = new int[size];
		logTable = new int[size];
		int x = 1;
		for (int i = 0; i < size; i++) {
			expTable[i] = x;
			// Powers run 1, 3, 9, 27 and so on; entry 928 wraps back to 1.
			x = (x * generator) % size;
		}
		// The loop stops before the last entry, so logTable[1] stays 0 instead of 928.
		for (int i = 0; i < size - 1; i++) {
			logTable[expTable[i]] = i;
		}
		zeroPoly = new l_2(this, new int[] { 0 });
		onePoly = new l_2(this, new int[] { 1 });
	}

	public l_2 monomial(int degree, int coefficient) {
		if (degree < 0) {
			throw new IllegalArgumentException();
		}
		if (coefficient == 0) {
			return zeroPoly;
		}
		// The array has degree + 1 slots, with the coefficient at index 0 and zeros after it.
		int[] coefficients = new int[degree + 1];
		coefficients[0] = coefficient;
		return new l_2(this, coefficients);
	}

	public int inverse(int a) {
		if (a == 0) {
			throw new ArithmeticException();
		}
		// Since exp[928] = 1, exp[928 - log a] is the inverse; for a = 3, exp[927] * 3 = 1.
		return expTable[929 - logTable[a] - 1];
	}

	public int add(int a, int b) {
		return (a + b) % 929;
	}

	public int subtract(int a, int b) {
		// Adding 929 keeps the result non-negative: subtract(2, 5) = 926.
		return (a + 929 - b) % 929;
	}

	public int multiply(int a, int b) {
		if (a == 0 || b == 0) {
			return 0;
		}
		// Exponents add modulo 928; multiply(3, 9) gives log 1 + 2 = 3, so the result is 27.
		return expTable[(logTable[a] + logTable[b]) % 928];
	}

}
