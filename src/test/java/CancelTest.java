/*
 * Checks that pressing Cancel on the first reminder, with exit caught, hides the reminder and
 * makes the program exit with status -1.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class CancelTest {

    @Test
    void cancelHidesTheReminderAndExitsWithMinusOne() throws Throwable {
        Program.remindAfter(Program.start(), "0.02");
        Program.catchingExit(() -> Program.click(Program.window, "Cancel"));
        assertFalse(Program.window.isVisible());
        assertEquals(-1, Program.status);
    }
}
