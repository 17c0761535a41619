/*
 * Draws a desktop with a background, a taskbar with a start icon, a clock, a network status icon,
 * and a selection rectangle dragged with the left mouse button. tick stores the drag anchor on
 * click and clears the drag on release. render draws the box from that anchor to the current mouse
 * position.
 */
package com.evtelin.engine.gui;

import com.evtelin.engine.Art;
import com.evtelin.engine.Bitmap;
import com.evtelin.engine.Engine;

import java.awt.Color;
import java.util.Date;

public class DesktopScreen extends Screen
{
	private int old_mouse_x;
	private int old_mouse_y;
	private boolean selected;
	/**
	 * Caches the network state so that Engine.checkNetwork runs only during part of each 255-tick
	 * cycle, not on every frame.
	 */
	private boolean checkNetwork;
	
	public DesktopScreen(){
	}
	
	@Override
	public void opened()
	{
		
	}

	@Override
	public void render(Bitmap screen)
	{
		screen.draw(Art.i.desktop_background, 0, 0);
		// Twenty 16-pixel tiles cover x from 0 to 319 along the bottom row.
		for(int i = 0;i<20;i++)
			screen.draw(new Bitmap(Art.i.gui[3][0]), i*16, Engine.HEIGHT-16);
		
		screen.draw(new Bitmap(Art.i.gui[0][1]),0,Engine.HEIGHT-18);
		Date date = new Date();
		// Minutes are padded to two digits and hours are not, so the clock reads, for example,
		// 9:05.
		this.engine.font.render(date.getHours()+":"+String.format("%02d", date.getMinutes()), Engine.WIDTH-32,Engine.HEIGHT-11,screen);
		// Polls while ticks modulo 255 is between 231 and 254, which is 24 frames per cycle.
		// Between polls the last result is shown.
		if(this.engine.ticks%255>230){
			if(Engine.checkNetwork()){
				this.checkNetwork = true;
			}
			else{
				this.checkNetwork = false;
			}
		}
		if(this.checkNetwork)
			screen.draw(new Bitmap(Art.i.gui[4][0]), Engine.WIDTH-50,Engine.HEIGHT-16);	
		else
			screen.draw(new Bitmap(Art.i.gui[5][0]), Engine.WIDTH-50,Engine.HEIGHT-16);	
		
		if(this.selected)
		{
			int x1 = this.engine.mouse.x;
			int y1 = this.engine.mouse.y;
			int x0 = this.old_mouse_x;
			int y0 = this.old_mouse_y;
			
			// order the corners so (x0, y0) is the top-left of the selection box
			if(x0 > x1)
			{
				int tmp= x0;
				x0 = x1;
				x1 = tmp;
			}
			
			if(y0 > y1)
			{
				int tmp= y0;
				y0 = y1;
				y1 = tmp;
			}
			
			screen.box(x0, y0, x1, y1, new Color(0,177,255,255).getRGB());
		}
		super.render(screen);
	}
	@Override
	public void tick()
	{
		// The anchor is set only on the click frame. After that, render uses the live mouse
		// position as the opposite corner.
		if(this.engine.mouse.b0Clicked){
			this.old_mouse_x = this.engine.mouse.x;
			this.old_mouse_y = this.engine.mouse.y;
			this.selected = true;
		}
		if(this.engine.mouse.b0Released){
			this.selected = false;
		}
		super.tick();
	}
	
	@Override
	public void actionListener(int id)
	{
		
	}

}
