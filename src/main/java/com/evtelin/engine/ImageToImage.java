/*
 * Scales a source image, passed in directly or loaded from a URL, to a fixed width and height by
 * drawing it into an ARGB buffer. The result can be taken as a BufferedImage, a Bitmap or a Swing
 * ImageIcon.
 */
package com.evtelin.engine;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImageToImage  implements Serializable
{
	private static final long serialVersionUID = 1L;
	private BufferedImage image;
	private BufferedImage orj_image;
	private int width;
	private int height;

	public ImageToImage(BufferedImage img,int width,int height){
		this.orj_image = img;
		this.width = width;
		this.height = height;
		// The target buffer is created once here and reused, so each call to getResizableledImage
		// redraws into it and returns the same object.
		this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	public ImageToImage(URL img,int width,int height)
	{
		this.orj_image = getURLToImage(img);
		this.width = width;
		this.height = height;
		this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	public BufferedImage getResizableledImage() 
	{
		Graphics2D grb = this.image.createGraphics();
		    // The whole source is stretched to fill the buffer without keeping its aspect ratio.
		    // For example, a 16x16 source drawn at 64x32 becomes four times wider and twice as
		    // tall.
		    grb.drawImage(this.orj_image, 0,0,this.width,this.height,null);		    
		grb.dispose();
		return this.image;
	}

	public Bitmap getResizableledBitmap() 
	{
		return new Bitmap(this.getResizableledImage());
	}

	public ImageIcon getImageToIcon() 
	{
		return new ImageIcon(this.getResizableledImage());
	}

	/**
	 * Returns null, after printing the stack trace, if reading fails or ImageIO rejects the
	 * argument. ImageIO.read also returns null when no reader recognises the format.
	 */
	public static BufferedImage getURLToImage(URL url)
	{
		try {
		    return ImageIO.read(url);
		} catch (IOException | IllegalArgumentException   e) {
			e.printStackTrace();
		    return null;
		}
	}
}
