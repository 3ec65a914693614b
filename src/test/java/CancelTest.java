import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.security.Permission;

import org.junit.jupiter.api.Test;

class CancelTest {

    int status;

    @Test
    void cancelHidesTheReminderAndExitsWithMinusOne() throws Exception {
        Program.remindAfter(Program.start(), "0.02");
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int exitStatus) {
                status = exitStatus;
                throw new SecurityException("exit " + exitStatus);
            }
        });
        try {
            Program.click(Program.window, "Cancel");
        } finally {
            System.setSecurityManager(null);
        }
        assertFalse(Program.window.isVisible());
        assertEquals(-1, status);
    }
}
