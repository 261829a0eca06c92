package random;

import checks.NullChecks;
import randomsource.PlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Each call yields the calling thread's own ThreadLocalRandom, not one shared across threads.
 */
public final class RandomProvider extends PlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom tlr = ThreadLocalRandom.current();
        NullChecks.checkNotNull(tlr, "current()");
        return tlr;
    }
}
