/*
 * Shows the welcome background and plays a sound when opened. It switches to the desktop once the
 * engine's tick count exceeds 150.
 */
package com.evtelin.engine.gui;

import com.evtelin.engine.Art;
import com.evtelin.engine.Bitmap;
import com.evtelin.engine.Engine;

public class WelcomeScreen extends Screen
{

	@Override
	public void opened()
	{
		Engine.playSound("welcome.wav");
	}
	
	@Override
	public void render(Bitmap screen)
	{
		screen.draw(Art.i.welcome_background, 0, 0);
		if(this.engine.ticks>150){
			this.engine.setCurrentScreen(new DesktopScreen());
		}
		super.render(screen);
	}

}
