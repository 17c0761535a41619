/*
 * Turns AWT mouse events into bitmap coordinates and latched left-button flags, with every handler
 * synchronized on the lock that Engine.step also takes.
 */
package com.evtelin.engine;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listens to the window's canvas; the engine clears the one-tick flags after each step.
 */
public class Mouse extends MouseAdapter
{
	public int x;
	public int y;
	public boolean b0Clicked;
	public boolean b0Released;

	@Override
	public synchronized void mousePressed(MouseEvent e)
	{
		// Press and release update the position too, so a click counts where it happened even
		// without a prior move event.
		this.mouseMoved(e);
		if(e.getButton() == MouseEvent.BUTTON1)
			this.b0Clicked = true;
	}

	@Override
	public synchronized void mouseReleased(MouseEvent e)
	{
		this.mouseMoved(e);
		if(e.getButton() == MouseEvent.BUTTON1)
			this.b0Released = true;
	}

	@Override
	public synchronized void mouseDragged(MouseEvent e)
	{
		this.mouseMoved(e);
	}

	@Override
	public synchronized void mouseMoved(MouseEvent e)
	{
		// Dividing by SCALE maps window pixels to bitmap pixels; window x 302 becomes 100.
		this.x = e.getX() / Engine.SCALE;
		this.y = e.getY() / Engine.SCALE;
	}
}
