/*
 * Snooze turns 0.05 minutes into 0.05 / 1.2, about 2500 ms, shown as 0.04.
 */
import org.junit.jupiter.api.Test;

class SnoozeTest {

    @Test
    void snoozeHidesTheReminderAndDividesTheIntervalBy1point2() throws Exception {
        Program.remindAfter(Program.start(), "0.05");
        Program.press("Snooze", 2500, "Interval: 0.04");
    }
}
