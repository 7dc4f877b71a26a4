/*
 * Checks three things about Resources against fixed expectations: the pixel sizes of the two
 * backgrounds and the logo, that the certificate stream loads as a JKS keystore with the password
 * "changeit", and that getBackgroundImage passes through blended frames before settling on
 * BACKGROUND2.
 */
package com.jalsavik.bananaclientinstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.security.KeyStore;

import org.junit.Test;

/** One test a job of {@link Resources}, on the placeholder resources the README names. */
public class ResourcesTest {

	@Test
	public void imagesAreScaledKeepingTheAspectRatio() {
		assertEquals(600, Resources.BACKGROUND1.getWidth(null));
		assertEquals(400, Resources.BACKGROUND1.getHeight(null));
		assertEquals(600, Resources.BACKGROUND2.getWidth(null));
		assertEquals(400, Resources.BACKGROUND2.getHeight(null));
		assertEquals(100, Resources.LOGO.getWidth(null));
		assertEquals(100, Resources.LOGO.getHeight(null));
	}

	@Test
	public void certificateLoadsAsAKeyStore() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("JKS");
		keyStore.load(Resources.CERTIFICATE, "changeit".toCharArray());
		assertTrue(keyStore.isCertificateEntry("placeholder"));
	}

	@Test
	public void backgroundCrossFadesToTheSecondImage() throws Exception {
		boolean sawFadeFrame = false;
		// A 15-second deadline bounds the loop so that a fade that never finishes fails the test
		// instead of hanging.
		long end = System.currentTimeMillis() + 15 * 1000;
		Image image = Resources.getBackgroundImage();
		while (image != Resources.BACKGROUND2 && System.currentTimeMillis() < end) {
			if (image instanceof BufferedImage) {
				// Red runs from 0x20 in background1.png to 0xE0 in background2.png
				int red = ((BufferedImage) image).getRGB(300, 200) >> 16 & 0xFF;
				// A red value strictly between the two source values can come only from a blended
				// frame.
				sawFadeFrame |= red > 0x20 && red < 0xE0;
			}
			// The short sleep samples the fade often enough to catch intermediate frames.
			Thread.sleep(2);
			image = Resources.getBackgroundImage();
		}
		assertTrue("no cross-fade frame seen", sawFadeFrame);
		// After the fade, the method must return the BACKGROUND2 instance itself, not an equal
		// copy.
		assertSame(Resources.BACKGROUND2, image);
	}
}
