/*
 * Loads Resources.CERTIFICATE as a JKS keystore and prints its aliases, then opens a 600 by 400
 * window that paints the current background with the logo centred near the top, repainting every
 * 15 ms so that background changes appear.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.security.KeyStore;
import java.util.Collections;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import com.jalsavik.bananaclientinstaller.Resources;

/** Prints the keystore's aliases, then shows the fading background with the logo over it. */
public class Preview {

	public static void main(String[] args) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("JKS");
		keyStore.load(Resources.CERTIFICATE, "changeit".toCharArray());
		System.out.println("Keystore aliases: " + Collections.list(keyStore.aliases()));
		SwingUtilities.invokeLater(() -> {
			JPanel panel = new JPanel() {
				@Override
				protected void paintComponent(Graphics g) {
					super.paintComponent(g);
					g.drawImage(Resources.getBackgroundImage(), 0, 0, null);
					// The logo is centred horizontally: on the 600-pixel panel with a 100-pixel
					// logo, x is (600 - 100) / 2 = 250.
					g.drawImage(Resources.LOGO, (getWidth() - Resources.LOGO.getWidth(null)) / 2, 20, null);
				}
			};
			panel.setPreferredSize(new Dimension(600, 400));
			JFrame frame = new JFrame("Installer preview");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(panel);
			frame.pack();
			frame.setVisible(true);
			// Without this timer the panel would repaint only on window events.
			new Timer(15, e -> panel.repaint()).start();
		});
	}
}
