/*
 * Kotlin platform Random backed by the calling thread's ThreadLocalRandom, fetched again on each
 * getImpl call.
 */
package random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom tlr = ThreadLocalRandom.current();
        // Throws if current() ever returns null.
        Intrinsics.checkNotNullExpressionValue(tlr, "current()");
        return tlr;
    }
}
