/*
 * Holds an ARGB image as a flat row-major int array indexed x + y * width, and offers clearing,
 * clipped copying and outlined boxes; the engine renders each frame into one of these.
 */
package com.evtelin.engine;

import java.awt.image.BufferedImage;
import java.util.Arrays;

public class Bitmap
{
	public int width;
	public int height;
	public int[] pixels;

	public Bitmap(int width, int height)
	{
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	public Bitmap(BufferedImage image)
	{
		this(image.getWidth(), image.getHeight());
		image.getRGB(0, 0, this.width, this.height, this.pixels, 0, this.width);
	}

	public void clear(int colour)
	{
		Arrays.fill(this.pixels, colour);
	}

	public void draw(Bitmap bitmap, int x, int y)
	{
		// The bounds clip both sides: starting at max(0, -x) skips source columns left of the
		// target, and the second test stops at the target edge, so a 3-wide source at x = -2 draws
		// only its column 2.
		for(int yy = Math.max(0, -y); yy < bitmap.height && y + yy < this.height; yy++)
			for(int xx = Math.max(0, -x); xx < bitmap.width && x + xx < this.width; xx++)
			{
				int colour = bitmap.pixels[xx + yy * bitmap.width];
				// Zero-alpha pixels are skipped, so transparent areas keep what lies beneath.
				if(colour >>> 24 != 0)
					this.pixels[x + xx + (y + yy) * this.width] = colour;
			}
	}

	public void box(int x0, int y0, int x1, int y1, int colour)
	{
		// Corners are inclusive and may lie off the bitmap; set drops those pixels.
		for(int x = x0; x <= x1; x++)
		{
			this.set(x, y0, colour);
			this.set(x, y1, colour);
		}
		for(int y = y0; y <= y1; y++)
		{
			this.set(x0, y, colour);
			this.set(x1, y, colour);
		}
	}

	private void set(int x, int y, int colour)
	{
		if(x >= 0 && y >= 0 && x < this.width && y < this.height)
			this.pixels[x + y * this.width] = colour;
	}
}
