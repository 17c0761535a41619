/*
 * Loads image resources from the classpath root once, through one shared instance: the backgrounds
 * become Bitmaps and the GUI sheet is sliced into 16x16 tiles.
 */
package com.evtelin.engine;

import java.awt.image.BufferedImage;

public class Art
{
	/**
	 * Created when the class loads, so every image is read before the first use of Art.
	 */
	public static Art i = new Art();

	public Bitmap welcome_background = new Bitmap(load("welcome_background.png"));
	public Bitmap desktop_background = new Bitmap(load("desktop_background.png"));
	// 16x16 tiles indexed [column][row]
	public BufferedImage[][] gui = cut(load("gui.png"), 16, 16);

	private static BufferedImage load(String name)
	{
		return ImageToImage.getURLToImage(Art.class.getResource("/" + name));
	}

	private static BufferedImage[][] cut(BufferedImage sheet, int width, int height)
	{
		// Integer division drops any partial tile at the right or bottom edge; a 40x20 sheet gives
		// a 2x1 array.
		BufferedImage[][] tiles = new BufferedImage[sheet.getWidth() / width][sheet.getHeight() / height];
		for(int x = 0; x < tiles.length; x++)
			for(int y = 0; y < tiles[x].length; y++)
				tiles[x][y] = sheet.getSubimage(x * width, y * height, width, height);
		return tiles;
	}
}
