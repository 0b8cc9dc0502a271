/*
 * Robolectric tests that read captured log lines through ShadowLog. One checks that NO_OP logs
 * nothing while DEFAULT logs each report at error level with the same throwable. The other checks
 * that one completion callback yields three lines under three tags, in a fixed order.
 */
package com.elrolix.guard;

import static org.junit.Assert.*;

import android.media.MediaPlayer;
import android.util.Log;
import com.chartboost.sdk.impl.i0;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class GuardAndroidTest {
    @Test
    public void errorReportersLogOrStaySilent() {
        Exception error = new Exception("boom");
        // ShadowLog keeps earlier lines of the run, so counts are compared with this baseline
        // rather than with zero.
        int logged = ShadowLog.getLogs().size();
        ErrorReporter.NO_OP.reportError(error);
        ErrorReporter.NO_OP.reportErrorWithMessage(error, "quiet");
        assertEquals(logged, ShadowLog.getLogs().size());

        ErrorReporter.DEFAULT.reportError(error);
        ErrorReporter.DEFAULT.reportErrorWithMessage(error, "while saving");
        List<LogItem> logs = ShadowLog.getLogsForTag("ErrorReporter");
        // The two DEFAULT calls add exactly two lines in all, and both carry the ErrorReporter
        // tag.
        assertEquals(logged + 2, ShadowLog.getLogs().size());
        assertEquals(2, logs.size());
        for (LogItem item : logs) {
            assertEquals(Log.ERROR, item.type);
            assertSame(error, item.throwable);
        }
        assertEquals("while saving", logs.get(1).msg);
    }

    @Test
    public void mediaCompletionLogsReportsThenHandsOnThePlayer() {
        MediaPlayer player = new MediaPlayer();
        new MediaCompletionListener(new i0()).onCompletion(player);
        // Keeping only the three tags ignores any other lines the run produced.
        List<LogItem> logs = ShadowLog.getLogs().stream()
                .filter(l -> l.tag.equals("SafeDK") || l.tag.equals("CreativeInfoManager") || l.tag.equals("i0"))
                .collect(Collectors.toList());
        assertEquals(3, logs.size());
        assertEquals("SafeDK", logs.get(0).tag);
        assertTrue(logs.get(0).msg.contains("onCompletion"));
        assertEquals("CreativeInfoManager", logs.get(1).tag);
        // The middle line holds the player's toString text after a fixed prefix.
        assertTrue(logs.get(1).msg.contains("com.applovin " + player));
        assertEquals("i0", logs.get(2).tag);
        assertTrue(logs.get(2).msg.endsWith(String.valueOf(player)));
    }
}
