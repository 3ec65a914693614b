import org.junit.jupiter.api.Test;

class StartedTest {

    @Test
    void startedGrowsTheIntervalAndRestartsItAfterASnooze() throws Exception {
        Program.remindAfter(Program.start(), "0.05");
        // Snooze is expected to shorten the interval below the set 0.05.
        Program.press("Snooze", 2500, "Interval: 0.04");
        Program.press("I started", 3600, "Interval: 0.06"); // restarts at 0.05 × 1.2
        Program.press("I started", 4320, "Interval: 0.07"); // grows: 0.06 × 1.2
    }
}
