/*
 * Drives the real program from outside it: start runs Reminderer.main on its own thread, window
 * polls for a given window type, and set, click and post feed input through the AWT event queue
 * and wait until it is dispatched. The static fields carry state between calls, so remindAfter
 * must run before press or message.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.security.Permission;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.function.Executable;

/** Runs the real program from Reminderer.main and works its windows as a user would. */
class Program {

    static Reminderer window;
    static long shown; // when the last reminder showed
    static Integer status; // what the program last gave System.exit

    /**
     * Main runs on a separate thread so that this thread can poll for the input window; an
     * interrupt there simply ends that thread.
     */
    static Input start() throws Exception {
        new Thread(() -> {
            try {
                Reminderer.main(new String[0]);
            } catch (InterruptedException e) {
            }
        }).start();
        return window(Input.class);
    }

    static void set(Input input, String minutes) throws Exception {
        // Takes the second component of the content pane as the text field; invokeAndWait returns
        // only once the text is set on the event thread, so Set sees it.
        SwingUtilities.invokeAndWait(() -> ((JTextField) input.getContentPane().getComponent(1)).setText(minutes));
        click(input, "Set");
    }

    /** Sets the interval and returns the milliseconds until the first reminder shows. */
    static long remindAfter(Input input, String minutes) throws Exception {
        set(input, minutes);
        // Timing starts after the Set click has been handled, so only the wait for the reminder
        // window is counted.
        long begin = System.currentTimeMillis();
        window = window(Reminderer.class);
        shown = System.currentTimeMillis();
        return shown - begin;
    }

    /** Presses a button of the reminder; the next one comes after about that many milliseconds. */
    static void press(String button, long millis, String message) throws Exception {
        long last = shown;
        click(window, button);
        assertFalse(window.isVisible());
        window(Reminderer.class);
        shown = System.currentTimeMillis();
        // Accepts a gap from 50 ms early to 400 ms late: for 2500 it must be strictly between 2450
        // and 2900.
        assertTrue(shown - last > millis - 50 && shown - last < millis + 400, "after " + (shown - last));
        assertEquals(message, message());
    }

    static String message() {
        return ((JLabel) window.getContentPane().getComponent(0)).getText();
    }

    /** Sends a real MOUSE_CLICKED through the event queue and waits until it is handled. */
    static void click(JFrame frame, String button) throws Exception {
        for(Component each : frame.getContentPane().getComponents()) {
            if(each instanceof JButton && ((JButton) each).getText().equals(button)) {
                // Every button with exactly that text gets a click at (5, 5); if none matches,
                // nothing is posted or waited for.
                post(new MouseEvent(each, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false,
                        MouseEvent.BUTTON1));
            }
        }
    }

    /** Sends an event through the event queue, as the window system does, and waits until it is handled. */
    static void post(AWTEvent event) throws Exception {
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
        // The empty task is queued behind the posted event, so when it has run, the event has been
        // dispatched.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Does a step with System.exit caught, so that the program goes on and its status is kept. */
    static void catchingExit(Executable step) throws Throwable {
        // Permits everything except exit, which records the status and throws, so the JVM keeps
        // running.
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
            step.execute();
        } finally {
            // Removed in finally, so that exits outside the step are not caught.
            System.setSecurityManager(null);
        }
    }

    /** Waits until the window of that type shows, and returns it. */
    static <T extends Window> T window(Class<T> type) throws InterruptedException {
        long begin = System.currentTimeMillis();
        while(true) {
            for(Window each : Window.getWindows()) {
                if(type.isInstance(each) && each.isDisplayable() && each.isVisible()) {
                    return type.cast(each);
                }
            }
            // Fails the test after 10 seconds; until then it polls every 5 ms.
            assertTrue(System.currentTimeMillis() - begin < 10000, "no " + type.getName());
            Thread.sleep(5);
        }
    }
}
