/*
 * Checks the input window: closing it before Set exits with 0, blank or non-numeric minutes keep
 * it open with interval -1, and a valid value hides it and shows the reminder after that time.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;

import org.junit.jupiter.api.Test;

class SetTest {

    @Test
    void setHidesTheInputAndRemindsAfterTheInterval() throws Throwable {
        Input input = Program.start();
        // the close button, before Set, ends the program
        Program.catchingExit(() -> Program.post(new WindowEvent(input, WindowEvent.WINDOW_CLOSING)));
        assertEquals(0, Program.status);

        for(String wrong : new String[] {"", "soon"}) {
            Program.set(input, wrong);
            assertTrue(input.isVisible());
            assertEquals(-1, input.interval);
        }

        long waited = Program.remindAfter(input, "0.0234"); // 1404 ms
        assertFalse(input.isVisible());
        assertTrue(waited > 1350 && waited < 2400, "after " + waited);
        // The label shows the interval to two decimals, so 0.0234 reads 0.02.
        assertEquals("Interval: 0.02", Program.message());
    }
}
