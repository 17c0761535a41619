/*
 * A labelled clickable area whose bounds and hit tests come from Rectangle; renderMode starts
 * true.
 */
package com.evtelin.engine;

import java.awt.Rectangle;

public class Button extends Rectangle
{
	private static final long serialVersionUID = 1L;
	public String text;
	public boolean renderMode = true;

	public Button(String text, int x, int y, int width, int height)
	{
		super(x, y, width, height);
		this.text = text;
	}
}
