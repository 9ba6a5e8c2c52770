package app.qrcode2;

import barcode.ChecksumFailure;

import reedsolomon.GaloisField;
import reedsolomon.RsDecodeException;
import reedsolomon.RsDecoder;

/**
 * Reed-Solomon解码器
 */
public final class ReedSolomonDecoder {

    public final RsDecoder decoder;

    public ReedSolomonDecoder() {
        decoder = new RsDecoder(GaloisField.DECODER_FIELD);
    }

    /**
     * Corrects the block in place from received[startIndex] over dataSize + twoS codewords. A
     * nonzero step picks every second byte, so step 1 takes even offsets and step 2 takes odd
     * ones, and all counts are halved.
     */
    public final void decode(byte[] received, int startIndex, int dataSize, int twoS, int step) throws ChecksumFailure {
        final int codewordsLength = dataSize + twoS;
        final int[] codewordsInts = new int[codewordsLength / (step == 0 ? 1 : 2)];

        for (int i = 0; i < codewordsLength; i++) {
            if (step == 0 || i % 2 == step - 1) {
                // Masking with 0xFF turns signed bytes into 0..255 values for the field.
                codewordsInts[i / (step == 0 ? 1 : 2)] = received[i + startIndex] & 0xFF;
            }
        }
        try {
            decoder.decode(codewordsInts, twoS / (step == 0 ? 1 : 2));
        } catch (RsDecodeException rse) {
            // Any decoder failure is reported as a checksum failure, and received is left as it
            // was.
            throw ChecksumFailure.getInstance();
        }

        // Copy back into array of bytes -- only need to worry about the bytes that were data
        // We don't care about errors in the error-correction codewords
        for (int i = 0; i < dataSize; i++) {
            if (step == 0 || i % 2 == step - 1) {
                received[i + startIndex] = (byte) codewordsInts[i / (step == 0 ? 1 : 2)];
            }
        }
    }
}
