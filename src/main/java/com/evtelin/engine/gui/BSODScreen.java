/*
 * Shows an error screen for an exception. It prints the stack trace when opened, writes the
 * message in the top-left corner over a blue fill, and later switches back to a WelcomeScreen.
 */
package com.evtelin.engine.gui;

import com.evtelin.engine.Bitmap;

import java.awt.Color;

public class BSODScreen extends Screen
{
	
	private Exception error_code;

	public BSODScreen(Exception e) 
	{
		this.error_code = e;
	}
	
	@Override
	public void opened()
	{
		this.error_code.printStackTrace();
	}
	
	@Override
	public void render(Bitmap screen)
	{
		screen.clear(Color.blue.getRGB());
		this.engine.font.render("Error: "+this.error_code.getMessage(), 0, 0, screen);
		// The switch fires once the global tick count modulo 450 passes 420, so how long the
		// screen stays up depends on when it opened.
		if(this.engine.ticks % 450 > 420){
			this.engine.setCurrentScreen(new WelcomeScreen());	
			return;
		}
		super.render(screen);
	}

}
