package unnamed;

/**
 * One step over a shared state, as BlockCipher, BitslicedCipher and BitslicedTransform implement
 * it. The arrays are part of the signature; those classes read and write neither.
 */
public interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
