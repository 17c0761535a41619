/*
 * Renders a string by drawing it with AWT into a temporary ARGB image, then copying that with
 * Bitmap.draw, whose alpha test leaves the background untouched.
 */
package com.evtelin.engine;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Draws text in white with a small AWT font; only the lit pixels reach the bitmap.
 */
public class Font
{
	private java.awt.Font font = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9);

	public void render(String text, int x, int y, Bitmap screen)
	{
		// Allows 9 pixels per character plus one, and 11 rows; "Hi" gets a 19x11 image, and
		// anything drawn past those bounds is cut off.
		BufferedImage image = new BufferedImage(text.length() * 9 + 1, 11, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setFont(this.font);
		g.setColor(Color.WHITE);
		// Using the ascent as baseline puts the top of the glyphs at row 0, so y is the text's top
		// edge.
		g.drawString(text, 0, g.getFontMetrics().getAscent());
		g.dispose();
		screen.draw(new Bitmap(image), x, y);
	}
}
