package unnamed;

/**
 * Only a parameter type: it gives the public constructors of BlockCipher, BitslicedCipher and
 * BitslicedTransform a signature apart from their private ones. It is never stored or read.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
