/*
 * Contract for a single match: its whole value, its range, its group values and groups, with
 * next() giving the following match or null when there is none. MatchResult wraps a holder so it
 * can be passed around as a separate object, and MatchResultFactory.of simply calls that
 * constructor.
 */
package com.elrolix.guard;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MatchHolder {
    @NotNull
    List<String> getGroupValues();

    @NotNull
    MatchResult getMatchResult();

    @NotNull
    MatchGroups getMatcher();

    @NotNull
    IntegerRange getRange();

    @NotNull
    String getValue();

    @Nullable
    MatchHolder next();

    public static final class MatchResultFactory {
        @NotNull
        public static MatchResult of(@NotNull MatchHolder match) {
            return new MatchResult(match);
        }
    }

    public static final class MatchResult {
        @NotNull
        public final MatchHolder match;

        public MatchResult(@NotNull MatchHolder match) {
            NullChecks.checkNotNullParameter(match, "match");
            this.match = match;
        }

        @NotNull
        public final MatchHolder getMatch() {
            return this.match;
        }
    }
}
