/*
 * Immutable value pair of a challenge length and a streak length, with equality, hashing and text
 * form derived from both.
 */
package rewards;

import text.QueryParamBuilder;

public final class DailyCheckInChallenge {

    /**
     * Arguments are stored as given with no range check, so zero or negative lengths are accepted.
     */
    public DailyCheckInChallenge(int i, int i2) {
        this.challengeLength = i;
        this.streakLength = i2;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DailyCheckInChallenge)) {
            return false;
        }

        DailyCheckInChallenge dailyCheckInChallenge = (DailyCheckInChallenge) obj;
        int i = this.challengeLength;
        int i2 = dailyCheckInChallenge.challengeLength;
        return i == i2 && this.streakLength == dailyCheckInChallenge.streakLength;
    }

    @Override
    public final int hashCode() {
        // Hash is challengeLength * 31 + streakLength, since Integer.hashCode returns the int
        // itself; for example (7, 3) gives 7 * 31 + 3 = 220.
        return Integer.hashCode(this.streakLength) + (Integer.hashCode(this.challengeLength) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DailyCheckInChallenge(challengeLength=");
        sb.append(this.challengeLength);
        sb.append(", streakLength=");
        return QueryParamBuilder.build(sb, this.streakLength, ")");
    }

    public final int challengeLength;
    public final int streakLength;
}
