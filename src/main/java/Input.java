import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class Input extends JFrame {

    /**
     * The value -1 means nothing has been entered yet; main waits until this field holds anything
     * else.
     */
    public volatile double interval;

    public Input() {
        super("Alarm Clock");
        interval = -1;
        setSize(500, 500);
        // Closed before Set, this window ends the program; else main would wait unseen for ever.
        setDefaultCloseOperation(EXIT_ON_CLOSE);

        JLabel textToUser = new JLabel("How often should I remind you (minutes)? ");
        textToUser.setForeground(Color.WHITE);

        JTextField textField = new JTextField();
        textField.setPreferredSize(new Dimension(100, 20));

        JButton setter = new JButton("Set");
        setter.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A number above 0 hides the window for main to read. Anything else (-1 would leave
                // main waiting, 0 or less would remind without end, and text that is not a number
                // makes parseDouble throw) leaves the field and the window as they were.
                double entered = Double.parseDouble(textField.getText());
                if(entered > 0) {
                    interval = entered;
                    setVisible(false);
                }
            }
        });

        JPanel panel = new JPanel();
        panel.setBackground(Color.BLACK);

        setContentPane(panel);

        panel.add(textToUser);
        panel.add(textField);
        panel.add(setter);

        setVisible(true);
    }

}
