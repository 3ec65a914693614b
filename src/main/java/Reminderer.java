/*
 * Reminderer.java opens the Input window, polls its volatile interval every millisecond until Set
 * stores a positive value, then builds a reminder window whose buttons change minutesInterval. A
 * busy loop on the main thread shows the window each time minutesInterval minutes pass, while the
 * button handlers rewrite the field on the event thread. Being volatile, it lets each thread see
 * the other's writes.
 */
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Reminderer extends JFrame {

    public volatile double minutesInterval; // in minutes

    public Reminderer() {
        super("Alarm Clock");
    }

    public static void main(String[] args) throws InterruptedException {

        Input inputwindow = new Input();

        while(inputwindow.interval == -1) {
            Thread.sleep(1);
        }

        final double interval = inputwindow.interval;

        final Reminderer window = new Reminderer();
        window.minutesInterval = interval;
        window.setSize(600, 600);

        JPanel panel = new JPanel();
        panel.setBackground(Color.BLACK);

        window.setContentPane(panel);

        JButton snooze = new JButton("Snooze");
        JButton started = new JButton("I started");
        JButton cancel = new JButton("Cancel");
        JLabel message = new JLabel("");

        snooze.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Each snooze shortens the wait by a factor of 1.2, e.g. 10 → 8.33 → 6.94 minutes.
                window.minutesInterval = window.minutesInterval/1.2;

                try {
                    Thread.sleep(250);
                } catch (InterruptedException ex) {

                }

                window.setVisible(false);
            }
        });
        snooze.setBackground(Color.YELLOW);

        started.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // After snoozing, growth restarts from the first interval. With interval 10 and
                // one snooze (8.33), this gives 12 rather than 10.
                if(window.minutesInterval < interval) {
                    window.minutesInterval = interval * 1.2;
                }
                else {
                    window.minutesInterval = window.minutesInterval * 1.2;
                }

                try {
                    Thread.sleep(250);
                } catch (InterruptedException ex) {

                }

                window.setVisible(false);
            }
        });
        started.setBackground(Color.GREEN);

        cancel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                try {
                    Thread.sleep(250);
                } catch (InterruptedException ex) {
                }

                window.setVisible(false);

                System.exit(-1);
            }
        });
        cancel.setBackground(Color.RED);

        panel.add(message);
        panel.add(snooze);
        panel.add(started);
        panel.add(cancel);

        // Timing restarts as soon as the window appears, not when a button hides it.
        while(true) {
            long beginTime = System.currentTimeMillis();
            while(true) {
                // The field is reread on every pass, so a click during a countdown changes the
                // current wait too. 10 minutes means 600000 ms.
                if(System.currentTimeMillis() - beginTime >= window.minutesInterval * 60 * 1000) {
                    // The interval is shown to two decimals, e.g. 8.3333 → 833 → 8.33.
                    message.setText("Interval: " + (Math.round(window.minutesInterval*100.0)/100.0));
                    message.setForeground(Color.WHITE);
                    window.setVisible(true);
                    break;
                }
            }
        }
    }
}
