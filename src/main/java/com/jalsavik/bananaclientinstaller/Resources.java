/*
 * Loads the bundled images and a keystore stream once, when the class initializes. The two
 * backgrounds are scaled to 600 pixels wide and the logo to 100, keeping their aspect ratio. Once
 * both backgrounds are loaded, a separate thread keeps alternating and blending them. It publishes
 * each frame through a shared volatile field that callers poll with getBackgroundImage.
 */
package com.jalsavik.bananaclientinstaller;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Resources {

	public static final Image BACKGROUND1;
	public static final Image BACKGROUND2;
	public static final Image LOGO;
	public static final InputStream CERTIFICATE;

	/**
	 * Written only by the fade thread but read from other threads, hence volatile. Stays null if
	 * either background failed to load, because the thread is then never started.
	 */
	private static volatile Image backgroundImage;

	static {
		Image background1 = null;
		try {
			background1 = ImageIO.read(Resources.class.getResource("/resources/background1.png"));
			background1 = background1.getScaledInstance(600, -1, Image.SCALE_SMOOTH);
		} catch (IOException e) {
			e.printStackTrace();
		}
		BACKGROUND1 = background1;
		Image background2 = null;
		try {
			background2 = ImageIO.read(Resources.class.getResource("/resources/background2.png"));
			background2 = background2.getScaledInstance(600, -1, Image.SCALE_SMOOTH);
		} catch (IOException e) {
			e.printStackTrace();
		}
		BACKGROUND2 = background2;
		// Must run after BACKGROUND1 and BACKGROUND2 are assigned, since the thread's null check
		// and loop read them.
		startBackgroundFadeThread();
		Image logo = null;
		try {
			logo = ImageIO.read(Resources.class.getResource("/resources/logo.png"));
			logo = logo.getScaledInstance(100, -1, Image.SCALE_SMOOTH);
		} catch (IOException e) {
			e.printStackTrace();
		}
		LOGO = logo;
		CERTIFICATE = Resources.class.getResourceAsStream("/resources/keystore.jks");
	}

	/**
	 * Returns whichever frame is current at the moment, so callers must call again to see the
	 * animation progress.
	 */
	public static Image getBackgroundImage() {
		return backgroundImage;
	}

	// Alternates the background between the two images every 10 seconds, cross-fading in between
	private static void startBackgroundFadeThread() {
		if (BACKGROUND1 == null || BACKGROUND2 == null) return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					backgroundImage = BACKGROUND1;
					sleep(10 * 1000);
					fade(BACKGROUND1, BACKGROUND2);
					backgroundImage = BACKGROUND2;
					sleep(10 * 1000);
					fade(BACKGROUND2, BACKGROUND1);
				}
			}

			private void fade(Image start, Image end) {
				// Runs 101 frames 15 ms apart, so a fade takes about 1.5 seconds; at fade 50 the
				// end image is drawn at alpha 0.5 over the start.
				for (int fade = 0; fade <= 100; fade++) {
					// Each frame is a fresh image, published only after both draws finish, so
					// readers get complete frames.
					BufferedImage newImage = new BufferedImage(start.getWidth(null), start.getHeight(null),
					        BufferedImage.TYPE_INT_ARGB);
					Graphics2D graphics = newImage.createGraphics();
					graphics.drawImage(start, 0, 0, null);
					graphics.setComposite(AlphaComposite.SrcOver.derive(fade / 100f));
					graphics.drawImage(end, 0, 0, null);
					backgroundImage = newImage;
					sleep(15);
				}
			}

			private void sleep(long millis) {
				try {
					Thread.sleep(millis);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

}
